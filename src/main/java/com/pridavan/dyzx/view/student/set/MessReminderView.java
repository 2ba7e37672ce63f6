/*
 * Builds a settings screen in code: a scroll container holding a white column of MyItemView rows,
 * which here contains one row with an arrow. Each row lays out a title on the left, a value text
 * that fills the middle and, on the right, either a copy button or an arrow. Tapping the row goes
 * to the outer IAboutListener, which gets the row's inner layout and the id given to the row's
 * constructor. Tapping the copy button instead copies the row's value text to the clipboard
 * through copyContent.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.interfaces.IAboutListener;
import com.pridavan.dyzx.utils.ToastHelper;

import www.yishanxiang.R;

public class MessReminderView extends RelativeLayout {

    private Context mContext;
    public LinearLayout parentLlay;
    /**
     * Read by each row's click handler when the tap happens, so setting it after the rows exist
     * still takes effect.
     */
    private IAboutListener iAboutListener;

    public MessReminderView(Context context) {
        super(context);
        init(context);
    }

    public MessReminderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessReminderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MessReminderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        // The grey shows through below parentLlay, which wraps its content and is white, so the
        // white rows stand out on a grey page.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        //总布局
        ScrollView scrollView = new ScrollView(mContext);
        addView(scrollView, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        scrollView.addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(mContext);
        line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        // A grey band in the page colour heads the column, separating the first row from the top
        // edge.
        parentLlay.addView(line, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, 10, Gravity.CENTER_HORIZONTAL));

        // One row with an arrow, no copy button and a grey divider. Its id reaches the listener as
        // the tapped view's id.
        MyItemView instationMess = new MyItemView(mContext, "站内信消息提醒设置", true, false, true,R.id.set_instation_mess_tv);
        parentLlay.addView(instationMess, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));
    }

    /**
     * Puts the text on the clipboard as plain text with no label. The success toast shows only if
     * setPrimaryClip returns; any exception is printed and swallowed, and no toast appears.
     */
    private void copyContent(Context context, String content) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            ClipData clipData = ClipData.newPlainText(null, content);
            clip.setPrimaryClip(clipData);
            ToastHelper.showTipToast("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Non-static inner class, so each row uses the outer view's mContext, iAboutListener and
     * copyContent.
     */
    public class MyItemView extends LinearLayout {

        private TextView client;

        public MyItemView(Context context, String title, boolean isArrows, boolean isShowCopyBtn, boolean backgroundColorDiff,int id) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            init(context, title, isArrows, isShowCopyBtn, backgroundColorDiff,id);
        }

        private void init(Context context, String title, boolean isArrows, boolean isShowCopyBtn, boolean backgroundColorDiff,int linIay) {
            // itemLly receives the id passed to the constructor and is the view handed to the
            // listener. Every row reuses the same child ids inside its own itemLly, and
            // RelativeLayout resolves its rules among siblings only, so rows don't clash.
            RelativeLayout itemLly = new RelativeLayout(context);
            itemLly.setId(linIay);
            itemLly.setGravity(Gravity.CENTER_VERTICAL);
            addView(itemLly, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

            // The copy button takes its own taps, so tapping it copies text without reporting a
            // row click.
            itemLly.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iAboutListener != null) {
                        iAboutListener.mOnClick(view);
                    }
                }
            });
            TextView tvTitle = new TextView(mContext);
            tvTitle.setText(title);
            tvTitle.setId(R.id.about_title_tv);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            tvTitle.setTextSize(15);
            RelativeLayout.LayoutParams titleParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            itemLly.addView(tvTitle, titleParams);

            client = new TextView(mContext);
            client.setId(R.id.about_client_tv);
            client.setText("");
            client.setTextColor(mContext.getResources().getColor(R.color.color_767676));
            client.setTextSize(15);
            client.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            RelativeLayout.LayoutParams contentParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.rightMargin = TrackingCodes.dpInPixels.get(5);
            contentParams.leftMargin = TrackingCodes.dpInPixels.get(5);
            contentParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // RelativeLayout resolves these rules at layout time, so pointing at about_right_rly
            // before zoneRly is added works. client stretches from the end of the title to the
            // start of the right-hand area.
            contentParams.addRule(RelativeLayout.START_OF, R.id.about_right_rly);
            contentParams.addRule(RelativeLayout.END_OF, R.id.about_title_tv);
            itemLly.addView(client, contentParams);

            RelativeLayout zoneRly = new RelativeLayout(mContext);
            zoneRly.setId(R.id.about_right_rly);
            RelativeLayout.LayoutParams zoneParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            zoneParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            zoneParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            itemLly.addView(zoneRly, zoneParams);

            // The copy button and the arrow exclude each other: the arrow needs isShowCopyBtn to
            // be false.
            if (isShowCopyBtn) {
                TextView copyBtn = new TextView(mContext);
                copyBtn.setId(R.id.copy_code_manage_info_code_tv);
                copyBtn.setTextColor(mContext.getResources().getColor(R.color.color_f93929));
                copyBtn.setTextSize(14);
                copyBtn.setText("");
                copyBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
                copyBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.copybtnbg, 0, 0, 0);
                // setCompoundDrawableTintList exists only from API 23, so on older devices the
                // icon keeps its own colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    copyBtn.setCompoundDrawableTintList(context.getColorStateList(R.color.color_333333));
                RelativeLayout.LayoutParams copyBtnParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                zoneRly.addView(copyBtn, copyBtnParams);
                copyBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the trimmed text, for example "ab" after setInfo("  ab "). Since
                        // client starts empty, tapping copy does nothing until setInfo supplies
                        // text that is not blank.
                        String copyContent = client.getText().toString().trim();
                        if(TextUtils.isEmpty(copyContent))
                            return;
                        copyContent(mContext, copyContent);
                    }
                });
            }
            if (isArrows && !isShowCopyBtn) {
                ImageView arrowIv = new ImageView(mContext);
                arrowIv.setId(R.id.set_arrows_iv);
                arrowIv.setBackgroundResource(R.mipmap.right_arrows_icon);
                RelativeLayout.LayoutParams arrowParams = LayoutParamsUtils.relativeLayoutParamsSize(18, 18);
                arrowParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                zoneRly.addView(arrowIv, arrowParams);
            }
            View line = new View(mContext);
            // White matches parentLlay's background, so with backgroundColorDiff false the divider
            // is invisible.
            if (backgroundColorDiff)
                line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
            else
                line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

            addView(line, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 15, 0, 0));
        }

        /**
         * The text set here is also what the copy button copies.
         */
        public void setInfo(String content) {
            client.setText(content);
        }
    }



    /**
     * Shared by every row in this view; it replaces any earlier listener, and null stops row taps
     * from being reported.
     */
    public void setiAboutListener(IAboutListener iAboutListener) {
        this.iAboutListener = iAboutListener;
    }
}
