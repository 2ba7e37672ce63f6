/*
 * Builds a page shell in a vertical LinearLayout: a status-bar spacer, a BaseTopView title bar,
 * and a RelativeLayout content area that fills the remaining height. The content area holds
 * overlays that all start GONE: a centred payment-result error panel, a general error panel with
 * an icon, retry text, a scrollable stack of three images and an action button, and a transparent
 * black layer. Callers show the panel they need, fill its images and text through the public
 * fields, and add their own page content to contentLayout. setBackgtounds keeps the spacer and the
 * title bar the same colour.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class BaseActivityView extends LinearLayout {

    private Context context;
    public BaseTopView topView;
    public ImageView errImage, payerrImage;
    public ImageView errImgView1, errImgView2, errImgView3, popupWinBgImage;
    public TextView errText, actionText, payerrText;
    public RelativeLayout contentLayout;
    public NestedScrollView errSv;
    /**
     * linearLayout is the general error panel and paylinearLayout the payment-result panel; both
     * are hidden when init finishes.
     */
    public NestedLinearLayout linearLayout, paylinearLayout;
    public View statuView;

    public BaseActivityView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        statuView = new View(context);
        LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.getStatusBarHeight(context)
        );
        statuView.setLayoutParams(topLayoutParams);
        statuView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(statuView);

        topView = new BaseTopView(context);
        addView(topView);

        contentLayout = new RelativeLayout(context);
        // After the spacer and title bar, MATCH_PARENT height in this vertical layout takes the
        // remaining height.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        linearLayout = new NestedLinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // 中间icon
        errImage = new ImageView(context);
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // The icon width is 250/375 of the screen width; for example a 360 px screen gives 360 *
        // 250 / 375 = 240 px, with integer division dropping any remainder.
        LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(screenWidth * 250 / 375, ViewGroup.LayoutParams.WRAP_CONTENT);
        lLayoutParams.topMargin = TrackingCodes.dpInPixels.get(60);
        errImage.setLayoutParams(lLayoutParams);
        linearLayout.addView(errImage);

        // center text
        errText = new TextView(context);
        LinearLayout.LayoutParams lLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lLayoutParams1.setMargins(0, TrackingCodes.dpInPixels.get(0), 0, 0);
        errText.setTextColor(ContextCompat.getColor(context, R.color.color_b1c4ce));
        errText.setTextSize(14);
        errText.setLayoutParams(lLayoutParams1);
        errText.setText(context.getString(R.string.click_retry));
        linearLayout.addView(errText);

        // The order matters: payResultErrBg adds its panel to contentLayout before linearLayout is
        // added, so the payment panel is drawn beneath the general panel and the dim layer.
        // Calling parentErrBg here places the image scroller between the retry text and the action
        // button.
        payResultErrBg();
        parentErrBg();

        // 去报名按钮
        actionText = new TextView(context);
        LinearLayout.LayoutParams lLayoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lLayoutParams2.setMargins(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        actionText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        actionText.setBackgroundResource(R.drawable.shape_round_box_f92c1b_50);
        actionText.setPadding(
                TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(5)
        );
        actionText.setTextSize(16);
        actionText.setLayoutParams(lLayoutParams2);
        actionText.setText(context.getString(R.string.to_sign_up));
        // Stays hidden even when its panel is shown; callers reveal it on their own.
        actionText.setVisibility(GONE);
        linearLayout.addView(actionText);

        // The whole general error panel starts hidden; its children's own visibility matters only
        // once it is shown.
        linearLayout.setVisibility(GONE);
        contentLayout.addView(linearLayout);

        // The overlay's top offset is the status bar height plus two values looked up by index in
        // TrackingCodes.dpInPixels.
        int top = ScreenUtils2.getStatusBarHeight(context) + TrackingCodes.dpInPixels.get(60) + TrackingCodes.dpInPixels.get(12);
        popupWinBgImage = new ImageView(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The margin counts from the top of contentLayout, which already sits below the spacer and
        // title bar, so the layer leaves that much of the content area uncovered.
        lp.topMargin = top;
        popupWinBgImage.setLayoutParams(lp);
        popupWinBgImage.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        // Alpha 0 together with GONE means making it visible alone still shows nothing; the alpha
        // has to be raised as well to dim the page.
        popupWinBgImage.setAlpha(0f);
        contentLayout.addView(popupWinBgImage);
        popupWinBgImage.setVisibility(GONE);
        // contentLayout is attached last, after all its overlays, and fills the space under the
        // title bar.
        addView(contentLayout);
    }

    /*** 父页模块背景*/
    private void parentErrBg() {
        errSv = new NestedScrollView(context);
        // Zero height with weight 1 lets the scroller take whatever height the panel has left
        // after the icon, text and button.
        LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lLayoutParams.weight = 1f;
        errSv.setLayoutParams(lLayoutParams);
        errSv.setOverScrollMode(OVER_SCROLL_NEVER);
        linearLayout.addView(errSv);
        errSv.setVisibility(GONE);

        // This local hides the field of the same name, so below this line linearLayout means the
        // inner image column, not the error panel.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        errSv.addView(linearLayout);

        errImgView1 = new ImageView(context);
        // FIT_XY stretches each image to its view bounds without keeping proportions; the same
        // applies to the other two images.
        errImgView1.setScaleType(ImageView.ScaleType.FIT_XY);
        linearLayout.addView(errImgView1);

        errImgView2 = new ImageView(context);
        errImgView2.setScaleType(ImageView.ScaleType.FIT_XY);
        linearLayout.addView(errImgView2);

        errImgView3 = new ImageView(context);
        errImgView3.setScaleType(ImageView.ScaleType.FIT_XY);
        linearLayout.addView(errImgView3);
    }

    /*** 支付结果模块背景*/
    private void payResultErrBg() {
        paylinearLayout = new NestedLinearLayout(context);
        paylinearLayout.setVisibility(GONE);
        paylinearLayout.setOrientation(LinearLayout.VERTICAL);
        paylinearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        paylinearLayout.setGravity(Gravity.CENTER);
        paylinearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Needs contentLayout to exist already, which is why init creates it before calling this
        // method.
        contentLayout.addView(paylinearLayout);

        // 中间icon
        payerrImage = new ImageView(context);
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(screenWidth * 250 / 375, ViewGroup.LayoutParams.WRAP_CONTENT);
        payerrImage.setLayoutParams(lLayoutParams);
        paylinearLayout.addView(payerrImage);

        // center text
        payerrText = new TextView(context);
        LinearLayout.LayoutParams lLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the general panel's icon, this icon has no top margin, because Gravity.CENTER
        // already centres the icon and text vertically.
        lLayoutParams1.setMargins(0, TrackingCodes.dpInPixels.get(25), 0, 0);
        payerrText.setTextColor(ContextCompat.getColor(context, R.color.color_b1c4ce));
        payerrText.setTextSize(15);
        payerrText.setLayoutParams(lLayoutParams1);
        payerrText.setText(context.getString(R.string.click_retry));
        paylinearLayout.addView(payerrText);
    }

    /**
     * 设置状态栏背景颜色与顶部背景相同
     */
    public void setBackgtounds(int color) {
        // Takes a resolved ARGB colour int, not a resource id; both views get the same value so
        // the spacer and title bar read as one band.
        statuView.setBackgroundColor(color);
        topView.bgLayout.setBackgroundColor(color);
    }
}
