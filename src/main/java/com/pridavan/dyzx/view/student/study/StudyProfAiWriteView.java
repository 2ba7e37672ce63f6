/*
 * Builds a page in which a web view fills a RelativeLayout above a hidden bottom bar, with a
 * hidden notice panel and a draggable floating image drawn over it. Children are added to
 * parentLay in the order bottom bar, web view, notice panel, image. RelativeLayout draws later
 * children on top, so the panel covers the web view and the image stays above both. Nothing in
 * this class changes the visibility of layout or notBuyLayout after init, so that is left to the
 * owner.
 */
package com.pridavan.dyzx.view.student.study;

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

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.view.DraggableImageView;

import www.yishanxiang.R;

public class StudyProfAiWriteView extends LinearLayout {
    public X5WebView aiWwebView;
    public DraggableImageView moveImageView;
    public NestedScrollView nestedScrollView;
    public RelativeLayout parentLay;
    public LinearLayout layout, notBuyLayout;
    public TextView tipText;
    private Context context;

    public StudyProfAiWriteView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        parentLay = new RelativeLayout(context);
        parentLay.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        addView(parentLay);

        layout = new LinearLayout(context);
        layout.setVisibility(GONE);
        // The web view's ABOVE rule refers to this id, so both views must stay siblings in
        // parentLay for that rule to resolve when parentLay lays them out.
        layout.setId(R.id.vp_study);
        RelativeLayout.LayoutParams layoutParams =
                LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentLay.addView(layout, layoutParams);

        aiWwebView = new X5WebView(context);
        RelativeLayout.LayoutParams webLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webLayoutParams.addRule(RelativeLayout.ABOVE, R.id.vp_study);
        aiWwebView.setId(R.id.x5_web_view1);
        parentLay.addView(aiWwebView, webLayoutParams);

        //未购买时显示的提示层
        notBuyLayout = new LinearLayout(context);
        // Plain ViewGroup params carry no RelativeLayout rules, so the panel sits at parentLay's
        // top-left, full width and getWebViewHi() tall.
        notBuyLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, getWebViewHi()));
        notBuyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6ffffff));
        notBuyLayout.setOrientation(VERTICAL);
        notBuyLayout.setVisibility(GONE);
        parentLay.addView(notBuyLayout);

        ImageView img = new ImageView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(70);
        layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        img.setLayoutParams(layoutParams1);
        img.setImageResource(R.mipmap.ai_learn_no_buy_icon);
        notBuyLayout.addView(img);

        tipText = new TextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(50);
        layoutParams2.rightMargin = TrackingCodes.dpInPixels.get(50);
        tipText.setLayoutParams(layoutParams2);
        tipText.setText("我们可以为您提供课程疑问解答、学习成长路径指引、作业点评。陪练。购买课程后进行咨询哦~");
        tipText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tipText.setTextSize(15);
        tipText.setGravity(Gravity.CENTER);
        notBuyLayout.addView(tipText);

        moveImgFloatWin();
    }

    /*
      移动按钮浮窗
     */
    private void moveImgFloatWin() {
        // Subtracts from the screen height a block 212/377 of the screen width tall, plus
        // dp2px(54.5) and dp2px(100). Multiplying before the integer division keeps the result
        // exact to one pixel: a width of 1080 gives 228960 / 377 = 607.
        int h = ScreenUtils2.getScreenHeight(context) - 212 * ScreenUtils2.getScreenWidth(context) / 377 - ScreenUtils2.dp2px(context, 54.5f) - ScreenUtils2.dp2px(context, 100f);
        moveImageView = new DraggableImageView(context);
        // Anchored to parentLay's bottom-right corner and lifted by dpInPixels entry 90, with a
        // size taken from entries 110 by 27.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(110), TrackingCodes.dpInPixels.get(27));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(90);
        moveImageView.setLayoutParams(layoutParams);
        moveImageView.setImageResource(R.mipmap.ai_learn_goback_aidoctor_icon);
        // h is computed once during construction, so the drag range reflects the screen size at
        // that moment.
        moveImageView.setDragRange(0, h);
        parentLay.addView(moveImageView);
    }

    //计算网页高度
    private int getWebViewHi() {
        // Uses the same 212/377-of-width block as moveImgFloatWin, minus dp2px(45); for a
        // 1080×2340 screen this gives 2340 − 607 − dp2px(45).
        int h = ScreenUtils2.getScreenHeight(context) - 212 * ScreenUtils2.getScreenWidth(context) / 377 - ScreenUtils2.dp2px(context, 45f);
        return h;
    }
}
