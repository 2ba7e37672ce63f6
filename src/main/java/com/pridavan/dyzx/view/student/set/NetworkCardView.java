/*
 * Builds, entirely in code, a white scrolling settings page with one rounded card holding a single
 * tappable row for the national network identity authentication service. The outer view owns the
 * card container and a hidden label. The inner MyItemView builds the row and stores its right-hand
 * status text in the outer field client, which the optional copy button reads back when tapped.
 * Taps on the row or its icon go to the IAboutListener registered through setiAboutListener; until
 * one is set, they are ignored.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.IAboutListener;
import com.pridavan.dyzx.utils.ToastHelper;

import www.yishanxiang.R;

/**
 * Every constructor goes through init, so the whole view tree exists as soon as the object is
 * constructed, whether from code or from XML inflation.
 */
public class NetworkCardView extends RelativeLayout {
    private Context mContext;
    public LinearLayout parentLlay;
    public TextView itemNameTv;
    /**
     * Shared by every MyItemView of this instance, so one listener receives the clicks of all
     * rows; while it is null, taps do nothing.
     */
    private IAboutListener iAboutListener;
    /**
     * Assigned by MyItemView while it builds its row, not by this class; it holds the status view
     * of whichever row was built last, and both setInfo and the copy button go through it.
     */
    public TextView client;
    public NetworkCardView(Context context) {
        super(context);
        this.init(context);
    }

    public NetworkCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public NetworkCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public NetworkCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context);
    }

    private void init(Context context) {
        // mContext must be set before createView runs, because both the outer builder and the
        // inner MyItemView read it instead of their own context argument.
        mContext = context;
        createView();
    }

    private void createView() {
        // The scroll view fills this layout and supplies the white page background; the card
        // inside it can scroll if it grows taller than the screen.
        ScrollView mScrollView = new ScrollView(mContext);
        mScrollView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        addView(mScrollView, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Public so callers can add more rows to the card below the built-in one.
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setBackgroundResource(R.drawable.shape_round_color_eb4035_8);
        parentLlay.setPadding(0,TrackingCodes.dpInPixels.get(18),0,TrackingCodes.dpInPixels.get(18));
        mScrollView.addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 15, 15, 15, 0));

        // With these flags the row gets no arrow, no copy button and no divider. Its id
        // set_cert_rlay goes on the tappable row, which lets a listener tell this row apart.
        MyItemView mNetworkCard = new MyItemView(mContext, "国家网络身份认证公共服务", false, false, false, R.id.set_cert_rlay);
        parentLlay.addView(mNetworkCard, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 0, 15, 0));

        // Created hidden; a caller holding the public field must set its text and make it visible
        // before it appears under the row.
        itemNameTv = new TextView(mContext);
        itemNameTv.setVisibility(GONE);
        itemNameTv.setId(R.id.name_textview);
        itemNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        itemNameTv.setTextSize(14);
        itemNameTv.setGravity(15);
        parentLlay.addView(itemNameTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 15, 15, 0, 0));
    }

    /**
     * Can be called any time after construction, because the click handlers read the field at tap
     * time rather than capturing it when they are built.
     */
    public void setiAboutListener(IAboutListener iAboutListener) {
        this.iAboutListener = iAboutListener;
    }


    /**
     * A non-static inner class, so its handlers can reach the outer iAboutListener, client and
     * copyContent. It builds one row: an icon-prefixed title, a tappable icon beside it, status
     * text on the right, plus an optional copy button, arrow or divider chosen by the flags.
     */
    public class MyItemView extends LinearLayout {


        public MyItemView(Context context, String titleStr, boolean showImage, boolean isRtn, boolean showDivier, int id) {
            super(context);
            this.setOrientation(LinearLayout.VERTICAL);
            init(context, titleStr, showImage, isRtn, showDivier, id);
        }

        private void init(Context context, String titleStr, boolean showImage, boolean isRtn, boolean showDivier, int id) {
            // The caller's id becomes the id of the clicked view handed to the listener, so it
            // must be distinct from the other ids used in the row.
            RelativeLayout mHomeRlay = new RelativeLayout(context);
            mHomeRlay.setId(id);
            mHomeRlay.setGravity(Gravity.CENTER_VERTICAL);
            addView(mHomeRlay, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            mHomeRlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the tap to the GrowingIO autotrack SDK first, then forwards the same
                    // view so the listener can switch on its id.
                    ViewClickInjector.viewOnClick(this, v);
                    if (iAboutListener != null) {
                        iAboutListener.mOnClick(v);
                    }
                }
            });
            TextView mAboutTitleTv = new TextView(mContext);
            mAboutTitleTv.setId(R.id.about_title_tv);
            mAboutTitleTv.setText(titleStr);
            mAboutTitleTv.setTextColor(mContext.getResources().getColor(R.color.white));
            mAboutTitleTv.setTextSize(14);
            mAboutTitleTv.setGravity(Gravity.CENTER_VERTICAL);
            mAboutTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
            mAboutTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.set_identity_bg, 0, 0, 0);
            // Only a vertical-centring rule is added, so the title sits at the row's start.
            RelativeLayout.LayoutParams params = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mHomeRlay.addView(mAboutTitleTv, params);

            // The text is empty, so this view shows only its drawable. The icon is placed to the
            // right of the title through the RIGHT_OF rule on about_title_tv.
            TextView title = new TextView(mContext);
            title.setText("");
            title.setId(R.id.about_app_tv);
            title.setTextColor(mContext.getResources().getColor(R.color.white));
            title.setTextSize(14);
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
            title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.set_content_details, 0, 0, 0);
            RelativeLayout.LayoutParams aboutTitleParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            aboutTitleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            aboutTitleParams.addRule(RelativeLayout.RIGHT_OF, R.id.about_title_tv);
            aboutTitleParams.leftMargin = TrackingCodes.dpInPixels.get(5);
            mHomeRlay.addView(title, aboutTitleParams);
            // This view has its own handler, so a tap on the icon reports about_app_tv rather than
            // the row id; a listener can therefore see two different ids from one row.
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (iAboutListener != null) {
                        iAboutListener.mOnClick(v);
                    }
                }
            });


            // Full width with right gravity, so the text always ends at the row's right edge
            // whatever its length; "去绑定" stays only until setInfo replaces it.
            client = new TextView(mContext);
            client.setId(R.id.about_client_tv);
            client.setText("去绑定");
            client.setTextColor(mContext.getResources().getColor(R.color.white));
            client.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
            client.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.set_arrows_bg, 0);
            client.setTextSize(14);
            client.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            RelativeLayout.LayoutParams params2 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mHomeRlay.addView(client, params2);


            // Holder at the row's end for the optional copy button or arrow; when neither flag
            // asks for one, it stays empty.
            RelativeLayout rlay = new RelativeLayout(mContext);
            rlay.setId(R.id.about_right_rly);
            RelativeLayout.LayoutParams aboutRightParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            aboutRightParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            aboutRightParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            mHomeRlay.addView(rlay, aboutRightParams);

            if (isRtn) {
                // Copy button: copies the text shown in client
                TextView mCopyCodeTv = new TextView(mContext);
                mCopyCodeTv.setId(R.id.copy_code_manage_info_code_tv);
                mCopyCodeTv.setTextColor(mContext.getResources().getColor(R.color.color_f93929));
                mCopyCodeTv.setTextSize(14);
                mCopyCodeTv.setText("");
                mCopyCodeTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
                mCopyCodeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.copybtnbg, 0, 0, 0);
                // The tint is applied only from API 23 up, because setCompoundDrawableTintList and
                // Context.getColorStateList need that level; older devices show the icon untinted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mCopyCodeTv.setCompoundDrawableTintList(context.getColorStateList(R.color.color_333333));
                }
                RelativeLayout.LayoutParams imageParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                imageParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                rlay.addView(mCopyCodeTv, imageParams);
                mCopyCodeTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewClickInjector.viewOnClick(this, v);
                        // Reads client at tap time, so the copied text is whatever setInfo last
                        // wrote. Blank or whitespace-only text returns early with no copy and no
                        // toast.
                        String textStr = client.getText().toString().trim();
                        if (TextUtils.isEmpty(textStr)) {
                            return;
                        }
                        copyContent(mContext, textStr);
                    }
                });
            }
            // The arrow needs showImage set and isRtn clear, so a row never gets both an arrow and
            // a copy button in the same holder.
            if (showImage && !isRtn) {
                ImageView mBackArrowsIv = new ImageView(mContext);
                mBackArrowsIv.setId(R.id.set_arrows_iv);
                mBackArrowsIv.setBackgroundResource(R.mipmap.right_arrows_icon);
                RelativeLayout.LayoutParams arrowsParams = LayoutParamsUtils.relativeLayoutParamsSize(18, 18);
                arrowsParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                rlay.addView(mBackArrowsIv, arrowsParams);
            }
            // The divider is added to this vertical LinearLayout below the row, not inside the
            // row.
            if (showDivier) {
                View mLineView = new View(mContext);
                mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
                addView(mLineView, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 15, 0, 0));
            }
        }

        /**
         * Writes the outer client field, which is the status view of the most recently built row.
         */
        public void setInfo(String s) {
            client.setText(s);
        }

    }


    /**
     * Puts info on the clipboard as plain text with a null label, then shows the "复制成功" toast. Any
     * exception, including one from a null clipboard service, is caught and printed, so no toast
     * appears when the copy fails.
     */
    private void copyContent(Context context, String info) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            ClipData mClipData = ClipData.newPlainText(null, info);
            cm.setPrimaryClip(mClipData);
            ToastHelper.showTipToast("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
