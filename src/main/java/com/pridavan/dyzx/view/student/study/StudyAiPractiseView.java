/*
 * Builds a vertical page whose RelativeLayout root layers four pieces: a hidden bottom bar, an
 * X5WebView placed above that bar, a hidden panel for the unpurchased case, and a hidden draggable
 * button near the bottom-right corner. Views added later draw on top, so the panel covers the web
 * view and the button stays above both. All pieces are public fields and only the web view starts
 * visible, so callers decide what to show. The panel height and drag limit both come from the
 * screen size minus a 212:377 area.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.view.DraggableImageView;

import www.yishanxiang.R;

public class StudyAiPractiseView extends LinearLayout {

    private Context context;
    public RelativeLayout parentLay;

    public LinearLayout notBuyLayout;
    public TextView tipText;
    // AI 相关

    //前往AI 指导拖曳布局
    public DraggableImageView moveImageView;


    //底部布局，WebView 位于其上方
    public LinearLayout layout;

    //AI 学习页面 x5 WebView
    public X5WebView webView;
    public NestedScrollView nestedScrollView;


    public StudyAiPractiseView(Context context) {
        super(context);
        this.context = context;

        // init builds the whole tree in the constructor; moveImgFloatWin runs last, so its button
        // is the topmost child of parentLay.
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOverScrollMode(OVER_SCROLL_NEVER);
        parentLay = new RelativeLayout(context);
        parentLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(parentLay);

        layout = new LinearLayout(context);
        layout.setVisibility(GONE);
        // The id lets the web view's ABOVE rule find this bar; while the bar is visible the web
        // view ends at its top edge and the bar keeps the bottom of parentLay.
        layout.setId(R.id.vp_study);
        RelativeLayout.LayoutParams mLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentLay.addView(layout, mLayoutParams);

        webView = new X5WebView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.vp_study);
        webView.setId(R.id.x5_web_view);
        parentLay.addView(webView, layoutParams);
        webView.initWebViewSettings();

        // Added after the web view without rules, so when VISIBLE it covers the upper part of the
        // web view from the top-left, getWebViewHi pixels tall.
        notBuyLayout = new LinearLayout(context);
        notBuyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getWebViewHi()));
        notBuyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6ffffff));
        notBuyLayout.setOrientation(LinearLayout.VERTICAL);
        notBuyLayout.setVisibility(GONE);
        parentLay.addView(notBuyLayout);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLayoutParams.topMargin = TrackingCodes.dpInPixels.get(70);
        // The panel sets no gravity of its own, so the image is centred by this per-child gravity
        // instead.
        imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setImageResource(R.mipmap.ai_learn_no_buy_icon);
        notBuyLayout.addView(imageView);

        tipText = new TextView(context);
        LinearLayout.LayoutParams tipTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tipTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        tipTextLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(50);
        tipTextLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(50);
        tipText.setLayoutParams(tipTextLayoutParams);
        tipText.setText("我们可以为您提供课程疑问解答、学习成长路径指引、作业点评。陪练。购买课程后进行咨询哦~");
        tipText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tipText.setTextSize(15);
        tipText.setGravity(Gravity.CENTER);
        notBuyLayout.addView(tipText);

        moveImgFloatWin();
    }

    //拖动
    private void moveImgFloatWin() {
        // Vertical drag limit: the screen height minus the 212:377 area, 54.5dp and 100dp. On a
        // 720x1600 screen at density 2 this is 720*212/377 = 404, then 1600 - 404 - 109 - 200 =
        // 887.
        int h = ScreenUtils2.getScreenHeight(context)
                - (ScreenUtils2.getScreenWidth(context) * 212) / 377 - ScreenUtils2.dp2px(context, 54.5f) - ScreenUtils2.dp2px(context, 100f);
        moveImageView = new DraggableImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(110),
                TrackingCodes.dpInPixels.get(27));
        // These two rules pin the button to the
        // bottom-right corner.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // The margin of 90 from dpInPixels lifts the button above the bottom edge of parentLay.
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(90);
        moveImageView.setLayoutParams(layoutParams);
        moveImageView.setImageResource(R.mipmap.ai_learn_goback_aidoctor_icon);
        // The range 0 to h is passed as floats; h is computed once here, so a later change in
        // screen size does not reach it.
        moveImageView.setDragRange(0f, h);
        parentLay.addView(moveImageView);
        // Hidden after being added; callers set it VISIBLE when it is needed.
        moveImageView.setVisibility(GONE);
    }


    /*WebView 高度*/
    private int getWebViewHi() {
        //屏幕高度减去 212:377 比例的视频区域高度和 45dp
        int height = ScreenUtils2.getScreenWidth(context);
        // Same formula as StudyAiLookView: for 1080x2340 at density 3 this yields 2340 - 607 - 135
        // = 1598 pixels.
        return (ScreenUtils2.getScreenHeight(context) - (height * 212) / 377)
                - ScreenUtils2.dp2px(context, 45f);
    }
}
