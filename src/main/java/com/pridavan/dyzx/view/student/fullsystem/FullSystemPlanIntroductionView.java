/*
 * Builds a full-screen page entirely in code: a scrollable column of banner images with a
 * three-label age selector between them, an action button pinned to the bottom, and a status
 * spacer plus a back row drawn over the top of the scroll area. Every constructor calls init,
 * which creates the whole tree once, so creating the view in code or inflating it from XML gives
 * the same children. The child views are kept in public fields so outside code can attach handlers
 * and swap the selector and banner images; besides them the class keeps only the context. The
 * order in which children are added to this RelativeLayout is also their drawing order: the button
 * and scroll view go first, and the spacer and title row are drawn above them.
 */
package com.pridavan.dyzx.view.student.fullsystem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FullSystemPlanIntroductionView extends RelativeLayout {

    private Context context;
    public View statuView;
    public LinearLayout backLayout;
    public ImageView backImage;
    public NestedScrollView nsv;
    public ImageView bannerImage;
    public ImageView bannerCenter;
    public ImageView bannerBottom;
    public LinearLayout layoutCheck;
    public TextView tvCheck_0_6;
    public TextView tvCheck_6_12;
    public TextView tvCheck_12_18;
    public Button btnEvaluation;

    public FullSystemPlanIntroductionView(Context context) {
        super(context);
        init(context);

    }

    public FullSystemPlanIntroductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullSystemPlanIntroductionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FullSystemPlanIntroductionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The steps run in a fixed order: the button gets its id before the scroll view's ABOVE rule
     * reads it, and views added later draw over earlier siblings where they overlap.
     */
    private void init(Context context) {
        this.context = context;
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_fdeacc));

        // 底部按钮
        btnEvaluation = new Button(context);
        // The id is set before the scroll view's params call btnEvaluation.getId(); without it
        // getId() returns View.NO_ID and the ABOVE rule would not keep the scroll view clear of
        // the button.
        btnEvaluation.setId(R.id.btn_jump_evaluation);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48));
        params.setMargins(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(20));
        // Pinned to the bottom edge, the button and its margins take 48 + 20 + 20 = 88 dpInPixels
        // units of height, which the scroll view leaves free.
        params.addRule(ALIGN_PARENT_BOTTOM);
        btnEvaluation.setLayoutParams(params);
        btnEvaluation.setBackgroundResource(R.mipmap.btn_fullsystem_customization);
        btnEvaluation.setText("制定计划");
        btnEvaluation.setTextSize(16);
        btnEvaluation.setTypeface(Typeface.DEFAULT_BOLD);
        btnEvaluation.setTextColor(Color.WHITE);
        btnEvaluation.setGravity(Gravity.CENTER);
        addView(btnEvaluation);

        // 内容NestedScorll
        nsv = new NestedScrollView(context);
        // OVER_SCROLL_NEVER turns off the edge effect shown when the content is dragged past
        // either end.
        nsv.setOverScrollMode(OVER_SCROLL_NEVER);
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Only the bottom edge is constrained, so the scroll view starts at the very top of this
        // layout and the spacer and title row added later cover its first content instead of
        // pushing it down.
        params2.addRule(ABOVE, btnEvaluation.getId());
        addView(nsv, params2);

        // 内容
        LinearLayout layoutContentList = new LinearLayout(context);
        layoutContentList.setOrientation(LinearLayout.VERTICAL);
        layoutContentList.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nsv.addView(layoutContentList);

        bannerImage = new ImageView(context);
        bannerImage.setImageResource(R.mipmap.system_growth_banner);
        bannerImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // With WRAP_CONTENT height and adjustViewBounds, the banner's height follows the image's
        // aspect ratio at full width.
        bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bannerImage.setAdjustViewBounds(true);
        layoutContentList.addView(bannerImage);

        layoutCheck = new LinearLayout(context);
        layoutCheck.setOrientation(LinearLayout.HORIZONTAL);
        // The selector row has a fixed height of 75 and uneven margins, 7 on the left and 24 on
        // the right, and its starting background is the 0_6 variant.
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(75));
        p1.leftMargin = TrackingCodes.dpInPixels.get(7);
        p1.rightMargin = TrackingCodes.dpInPixels.get(24);
        layoutCheck.setLayoutParams(p1);
        layoutCheck.setBackgroundResource(R.mipmap.system_layout_switch_0_6);
        layoutContentList.addView(layoutCheck);

        tvCheck_0_6 = new TextView(context);
        tvCheck_0_6.setText("0-6岁");
        // The 0-6 label starts white at size 20, while the other two use color_f92c1b at size 16,
        // which matches the 0_6 row background and the 0_6 banners. Code that changes the
        // selection should update these label styles, the row background and both banner images
        // together.
        tvCheck_0_6.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvCheck_0_6.setTextSize(20);
        tvCheck_0_6.setGravity(Gravity.CENTER);
        tvCheck_0_6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Each label has width 0 and weight 1, so the three share the row's width equally once
        // margins are taken out. The top margin of 30 pushes the text down inside the 75-high row,
        // and the end labels' extra margins (18 on the left here, 12 on the right of the last)
        // move them inward.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.weight = 1;
        lp1.leftMargin = TrackingCodes.dpInPixels.get(18);
        lp1.topMargin = TrackingCodes.dpInPixels.get(30);
        tvCheck_0_6.setLayoutParams(lp1);
        layoutCheck.addView(tvCheck_0_6);

        tvCheck_6_12 = new TextView(context);
        tvCheck_6_12.setText("6-12岁");
        tvCheck_6_12.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tvCheck_6_12.setTextSize(16);
        tvCheck_6_12.setGravity(Gravity.CENTER);
        tvCheck_6_12.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.weight = 1;
        lp2.topMargin = TrackingCodes.dpInPixels.get(30);
        tvCheck_6_12.setLayoutParams(lp2);
        layoutCheck.addView(tvCheck_6_12);

        tvCheck_12_18 = new TextView(context);
        tvCheck_12_18.setText("12-18岁");
        tvCheck_12_18.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tvCheck_12_18.setTextSize(16);
        tvCheck_12_18.setGravity(Gravity.CENTER);
        tvCheck_12_18.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp3.weight = 1;
        lp3.topMargin = TrackingCodes.dpInPixels.get(30);
        lp3.rightMargin = TrackingCodes.dpInPixels.get(12);
        tvCheck_12_18.setLayoutParams(lp3);
        layoutCheck.addView(tvCheck_12_18);

        bannerCenter = new ImageView(context);
        bannerCenter.setImageResource(R.mipmap.system_growth_banner_center_0_6);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls this image 20 up so it overlaps the bottom of the selector
        // row; because it is added after the row, it draws over that strip.
        params3.topMargin = -TrackingCodes.dpInPixels.get(20);
        params3.leftMargin = TrackingCodes.dpInPixels.get(16);
        params3.rightMargin = TrackingCodes.dpInPixels.get(16);
        bannerCenter.setLayoutParams(params3);
        bannerCenter.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bannerCenter.setAdjustViewBounds(true);
        layoutContentList.addView(bannerCenter);


        bannerBottom = new ImageView(context);
        bannerBottom.setImageResource(R.mipmap.system_growth_banner_bottom_0_6);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params4.leftMargin = TrackingCodes.dpInPixels.get(16);
        params4.rightMargin = TrackingCodes.dpInPixels.get(16);
        bannerBottom.setLayoutParams(params4);
        // FIT_CENTER together with adjustViewBounds keeps the whole bottom image visible without
        // cropping, unlike the CENTER_CROP banners above.
        bannerBottom.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bannerBottom.setAdjustViewBounds(true);
        layoutContentList.addView(bannerBottom);


        // The spacer's height comes from ScreenUtils2.getStatusBarHeight, and its id lets the
        // title row anchor BELOW it; it is added after the scroll view, so it covers the top of
        // the content.
        statuView = new View(context);
        statuView.setId(R.id.statu_view);
        LayoutParams rl1 = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context));
        statuView.setLayoutParams(rl1);
        addView(statuView);

        RelativeLayout layoutTitle = new RelativeLayout(context);
        layoutTitle.setGravity(Gravity.CENTER_VERTICAL);
        layoutTitle.setId(R.id.layout_baike_top_title);
        layoutTitle.setPadding(ScreenUtils2.dp2px(context, 16), TrackingCodes.dpInPixels.get(10),
                ScreenUtils2.dp2px(context, 16), TrackingCodes.dpInPixels.get(10));
        // Casting getLayoutParams() back and adding the rule afterwards works because
        // setLayoutParams keeps the object it was given, and LayoutParams here resolves to
        // RelativeLayout.LayoutParams.
        layoutTitle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        ((LayoutParams) layoutTitle.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.statu_view);
        addView(layoutTitle);

        // 返回
        backLayout = new LinearLayout(context);
        backLayout.setGravity(Gravity.CENTER_VERTICAL);
        backLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backLayout.setOrientation(LinearLayout.HORIZONTAL);
        backImage = new ImageView(context);
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The right padding of 12 on the icon puts a gap between it and the label.
        backImage.setPadding(0, 0, TrackingCodes.dpInPixels.get(12), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setId(R.id.iv_base_back);
        backLayout.addView(backImage);

        TextView backTv = new TextView(context);
        backTv.setText("返回");
        backTv.setTextColor(Color.WHITE);
        backTv.setTextSize(12);
        backTv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backTv.setGravity(Gravity.CENTER_VERTICAL);
        backLayout.addView(backTv);
        layoutTitle.addView(backLayout);
    }
}
