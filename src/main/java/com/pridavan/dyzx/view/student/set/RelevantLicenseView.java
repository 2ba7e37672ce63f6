/*
 * Builds, entirely in code, a white scrolling page listing three fixed license rows, each an inner
 * MyItemView appended to the vertical parentLlay inside a ScrollView. Each row forwards taps on
 * its row body and on its title to the single listener set through setiRelevaLicenseListener. The
 * tapped view is passed along, so the receiver can tell rows apart by view id. A row can also show
 * an info line set by setInfo and, when asked, a copy button that puts that line on the system
 * clipboard through copyContent. All four constructors run the same init, so the layout exists as
 * soon as the view is constructed.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.pridavan.dyzx.interfaces.IRelevaLicenseListener;
import com.pridavan.dyzx.utils.ToastHelper;

import www.yishanxiang.R;

public class RelevantLicenseView extends RelativeLayout {
    private Context mContext;
    public LinearLayout parentLlay;

    /**
     * Read at click time, not at construction, so it may be set or replaced after the rows exist;
     * while it is null, row taps do nothing.
     */
    private IRelevaLicenseListener iRelevaLicenseListener;

    public void setiRelevaLicenseListener(IRelevaLicenseListener iRelevaLicenseListener) {
        this.iRelevaLicenseListener = iRelevaLicenseListener;
    }

    public RelevantLicenseView(Context context) {
        super(context);
        init(context);
    }

    public RelevantLicenseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelevantLicenseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RelevantLicenseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }


    /**
     * Rows are created in display order, and each gets its own row id and title id, which is what
     * lets the listener identify the tapped row. Every row here passes showArrow true, showCopy
     * false and isLastView true, so each gets the arrow icon, no copy button and the grey bottom
     * line.
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ScrollView scrollView = new ScrollView(mContext);
        addView(scrollView, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        /*营业执照*/
        RelevantLicenseView.MyItemView myItemView2 = new RelevantLicenseView.MyItemView(mContext, "营业执照", true, false, true, R.id.about_business_license_tv, R.id.about_business_license_title_tv);
        // Every row is added with the same full-width params and the same top margin, so the rows
        // stack evenly with a gap above each one.
        parentLlay.addView(myItemView2, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));
        RelevantLicenseView.MyItemView myItemView = new RelevantLicenseView.MyItemView(mContext, "陇ICP备13000288号-2", true, false, true, R.id.about_icp_tv,  R.id.about_icp_title_tv);
        parentLlay.addView(myItemView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));
        /*移动APP许可证*/
        RelevantLicenseView.MyItemView myItemView3 = new RelevantLicenseView.MyItemView(mContext, "陇ICP备13000288号-7A", true, false, true, R.id.about_app_icp_tv, R.id.about_app_icp_title_tv);
        parentLlay.addView(myItemView3, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));


    }


    private void setData() {

    }


    /**
     * Non-static inner class: it reads the outer listener and context and calls the outer
     * copyContent, so it can only be built from a RelevantLicenseView instance. Its vertical
     * layout holds the clickable content row followed by a bottom line.
     */
    public class MyItemView extends LinearLayout {
        private TextView client;

        public MyItemView(Context context, String titleStr, boolean showArrow, boolean showCopy, boolean isLastView, int id, int titleId) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            init(context, titleStr, showArrow, showCopy, isLastView, id, titleId);
        }

        /**
         * Several children get the same fixed ids in every row (client, right container, copy,
         * arrow). This works because RelativeLayout resolves START_OF and END_OF only among
         * siblings of the same content row.
         */
        private void init(final Context context, String titleStr, boolean showArrow, boolean showCopy, boolean isLastView, int id, int titleId) {
            RelativeLayout content = new RelativeLayout(context);
            // The caller-supplied id is what the listener sees as v.getId() when the row body is
            // tapped.
            content.setId(id);
            content.setGravity(Gravity.CENTER_VERTICAL);
            addView(content, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iRelevaLicenseListener != null)
                        iRelevaLicenseListener.mOnClick(v);
                }
            });
            TextView title = new TextView(mContext);
            title.setText(titleStr);
            title.setId(titleId);
            title.setTextColor(mContext.getResources().getColor(R.color.black));
            title.setTextSize(15);
            title.setTextIsSelectable(true);
            RelativeLayout.LayoutParams titleLP = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLP.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
            titleLP.addRule(ALIGN_PARENT_START, RelativeLayout.TRUE);
            content.addView(title, titleLP);
            // The title has its own click listener, so a tap on the title reaches the listener
            // with the title view and its titleId rather than with the row id.
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iRelevaLicenseListener != null)
                        iRelevaLicenseListener.mOnClick(v);
                }
            });

            // Holds the per-row info text; it starts empty and is filled only by setInfo, and the
            // copy button reads it at click time.
            client = new TextView(mContext);
            client.setId(R.id.about_client_tv);
            client.setText("");
            client.setTextColor(mContext.getResources().getColor(R.color.color_767676));
            client.setTextSize(15);
            client.setLines(1);
            client.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            // Full width, constrained between the title and the right container, with
            // right-aligned single-line text. The info therefore sits next to the arrow or copy
            // button and is kept to one line.
            RelativeLayout.LayoutParams infoLP = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            infoLP.rightMargin = TrackingCodes.dpInPixels.get(5);
            infoLP.leftMargin = TrackingCodes.dpInPixels.get(5);
            infoLP.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
            infoLP.addRule(START_OF,R.id.about_right_rly);
            infoLP.addRule(END_OF,R.id.about_title_tv);
            content.addView(client, infoLP);


            RelativeLayout right = new RelativeLayout(mContext);
            right.setId(R.id.about_right_rly);
            RelativeLayout.LayoutParams rightLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rightLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
            rightLp.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
            content.addView(right, rightLp);
            // The copy button and the arrow are mutually exclusive: when showCopy is true, the
            // check below skips the arrow.
            if (showCopy) {
                TextView copy = new TextView(mContext);
                copy.setId(R.id.copy_code_manage_info_code_tv);
                copy.setTextColor(mContext.getResources().getColor(R.color.color_f93929));
                copy.setTextSize(14);
                copy.setText("复制");
                copy.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
                copy.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.copybtnbg, 0, 0, 0);
                RelativeLayout.LayoutParams containerLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                infoLP.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
                right.addView(copy, containerLp);
                copy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimmed at click time, so the current text from setInfo is what gets
                        // copied; an empty or whitespace-only value returns without touching the
                        // clipboard or showing a toast.
                        String text = client.getText().toString().trim();
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        copyContent(mContext, text);
                    }
                });
            }

            if (showArrow && !showCopy) {
                ImageView arrows = new ImageView(mContext);
                arrows.setId(R.id.set_arrows_iv);
                arrows.setBackgroundResource(R.mipmap.right_arrows_icon);
                RelativeLayout.LayoutParams imgLP = LayoutParamsUtils.relativeLayoutParamsSize(18, 18);
                imgLP.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
                right.addView(arrows, imgLP);
            }

            View bottomLine = new View(mContext);
            // Only the line colour depends on isLastView: true gives the light grey line, false a
            // white one that blends into the page background.
            if (isLastView)
                bottomLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
            else
                bottomLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            addView(bottomLine, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1f, 0f, 15f, 0f, 0f));
        }

        /**
         * Overwrites this row's info text; a later copy tap copies the new value after trimming.
         */
        public void setInfo(String info) {
            client.setText(info);

        }
    }

    /**
     * Puts the text on the system clipboard as plain text with no label, then shows a success
     * toast. Any exception from building or setting the clip, including one from a null clipboard
     * manager, is printed and swallowed, so no toast appears.
     */
    private void copyContent(Context context, String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(null, content);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastHelper.showTipToast("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
