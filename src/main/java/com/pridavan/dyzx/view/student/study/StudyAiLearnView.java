/*
 * Builds a white full-screen view in which a RelativeLayout holds a web view, a hidden bottom bar,
 * a hidden notice panel drawn over the top of the web view, and a draggable image near the
 * bottom-right corner. The constructor stores the context and calls init, which creates these in
 * drawing order and ends with moveImgFloatWin. Both computed heights subtract screenWidth*212/377
 * and a dp amount from the screen height, so they are fixed by the screen size at construction.
 * Callers use the public fields to load the web view, fill and show the bottom bar, and show the
 * notice panel.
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
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.DraggableImageView;

import www.yishanxiang.R;

public class StudyAiLearnView extends LinearLayout {
    private Context context;
    public NestedScrollView nestedScrollView;
    public RelativeLayout parentLay;
    public X5WebView webView;
    public LinearLayout layout,notBuyLayout;
    public TextView tipText;
    public DraggableImageView moveImageView;

    public StudyAiLearnView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    /**
     * Screen height minus screenWidth*212/377 minus 45 dp. The multiplication happens before the
     * integer division, so little precision is lost. For example, with a 1080 x 2340 screen and 45
     * dp giving 135 px: 1080*212 = 228960, /377 = 607, and 2340 - 607 - 135 = 1598.
     */
    private int getWebViewHi(){
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        return ScreenUtils2.getScreenHeight(context) - screenWidth*212/377 - ScreenUtils2.dp2px(context, 45);
    }
    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        parentLay = new RelativeLayout(context);
        parentLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(parentLay);

        // Starts GONE and is pinned to the parent's bottom edge; its id is what the web view's
        // ABOVE rule points to, so changing either id breaks the stacking.
        layout = new LinearLayout(context);
        layout.setVisibility(GONE);
        layout.setId(R.id.vp_study);
        RelativeLayout.LayoutParams layoutParams123 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams123.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentLay.addView(layout, layoutParams123);

        webView = new X5WebView(context);
        layoutParams123 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // While layout is GONE, RelativeLayout does not bound the web view by it, so the web view
        // fills the parent; once layout is shown, the web view ends at layout's top.
        layoutParams123.addRule(RelativeLayout.ABOVE,R.id.vp_study);
        webView.setId(R.id.x5_web_view);
        parentLay.addView(webView, layoutParams123);

        notBuyLayout = new LinearLayout(context);
        // Plain ViewGroup params carry no RelativeLayout rules, so the panel sits at the top-left
        // at getWebViewHi height. Because it is added after the web view, it is drawn over the web
        // view whenever it is visible.
        notBuyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWebViewHi()));
        notBuyLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f6ffffff));
        notBuyLayout.setOrientation(VERTICAL);
        notBuyLayout.setVisibility(View.GONE);
        parentLay.addView(notBuyLayout);

        ImageView noBuyImg = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(70);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        noBuyImg.setLayoutParams(layoutParams);
        noBuyImg.setImageResource(R.mipmap.ai_learn_no_buy_icon);
        notBuyLayout.addView(noBuyImg);

        tipText = new TextView(context);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(50);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(50);
        tipText.setLayoutParams(layoutParams);
        tipText.setText("我们可以为您提供课程疑问解答、学习成长路径指引、作业点评。陪练。购买课程后进行咨询哦~");
        tipText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tipText.setTextSize(15);
        tipText.setGravity(Gravity.CENTER);
        notBuyLayout.addView(tipText);
        // Runs last so the image is added after every other child and is therefore drawn above the
        // web view and the notice panel.
        moveImgFloatWin();
    }
    private void moveImgFloatWin(){
        // Like getWebViewHi, but it subtracts 54.5 dp and 100 dp instead of 45 dp, each converted
        // by ScreenUtils2.dp2px. The result becomes the upper value of the drag range below.
        int bottomHei = ScreenUtils2.getScreenHeight(context) - ScreenUtils2.getScreenWidth(context)*212/377 - ScreenUtils2.dp2px(context, 54.5f)-ScreenUtils2.dp2px(context, 100);
        moveImageView = new DraggableImageView(context);
        // Fixed size of dpInPixels.get(110) wide by dpInPixels.get(27) tall.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(110), TrackingCodes.dpInPixels.get(27));
        // This pins the image to the right and bottom edges.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        // Lifts the image 90 units above the parent's bottom edge as its starting spot.
        params.bottomMargin = TrackingCodes.dpInPixels.get(90);
        moveImageView.setLayoutParams(params);
        moveImageView.setImageResource(R.mipmap.ai_learn_goback_aidoctor_icon);
        // Passes 0 and bottomHei to DraggableImageView as the two bounds of its drag range.
        moveImageView.setDragRange(0, bottomHei);
        parentLay.addView(moveImageView);
    }
}
