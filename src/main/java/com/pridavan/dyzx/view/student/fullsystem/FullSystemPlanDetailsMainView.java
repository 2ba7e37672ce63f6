/*
 * Builds a full page in code: a top background image, a status-bar spacer, a title bar with a back
 * icon and a right-aligned label, two selector pills, a decorative strip, a bottom button, and a
 * pull-to-refresh list. All four constructors call init, which creates the views, assigns the ids
 * later rules point to, and exposes callers' handles as public fields. Placement is a chain of
 * BELOW rules from spacer to title bar to selector row to refresh area, whose bottom is pinned by
 * an ABOVE rule on the button. RelativeLayout draws children in add order, so later views paint
 * over earlier ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class FullSystemPlanDetailsMainView extends RelativeLayout {

    public ImageView homeBgImage;
    public View statuView;
    public ImageView backImage;
    public Button btnEvaluation;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout layoutContent;
    public BaseNoDataView baseNoDataView;
    public LinearLayout selectAgeLayout;
    public TextView ageTextView;
    public LinearLayout selectChildLayout;
    public TextView childTextView;
    public TextView rightGrowth;

    private Context context;

    public FullSystemPlanDetailsMainView(Context context) {
        super(context);
        init(context);
    }

    public FullSystemPlanDetailsMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullSystemPlanDetailsMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * RelativeLayout gained this four-argument constructor in API level 21, so this overload is
     * only usable from that level.
     */
    public FullSystemPlanDetailsMainView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        
        homeBgImage = new ImageView(context);
        homeBgImage.setImageResource(R.mipmap.growth_detail_top_bg);
        // The height is 45% of the screen width, truncated by the int cast; for example, a
        // 1080px-wide screen gives 486px. The LinearLayout params carry no RelativeLayout rules,
        // so the image sits at the top-left.
        homeBgImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils2.getScreenWidth(context) * 0.45)));
        // FIT_XY stretches the picture to exactly that box, ignoring its aspect ratio.
        homeBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added first, so every later child is drawn on top of this background.
        addView(homeBgImage);

        statuView = new View(context);
        statuView.setId(R.id.statu_view);
        // The spacer is exactly as tall as the status bar. The title bar is placed BELOW it, so
        // the title bar starts under that strip.
        statuView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        addView(statuView);
        
        RelativeLayout layout = new RelativeLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setId(R.id.layout_top_title);
        // The sides use dp2px(16), while the vertical padding and the 44 height come from
        // TrackingCodes.dpInPixels lookups.
        layout.setPadding(ScreenUtils2.dp2px(context,16f), TrackingCodes.dpInPixels.get(10), ScreenUtils2.dp2px(context,16f), TrackingCodes.dpInPixels.get(10));
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        ((RelativeLayout.LayoutParams)layout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.statu_view);
        addView(layout);

        backImage = new ImageView(context);
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Right-only padding widens the back icon's tappable area toward the centre without moving
        // the icon away from the left edge.
        backImage.setPadding(0, 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        // A fixed id so a caller or shared back-handling code can find the back icon.
        backImage.setId(R.id.iv_base_back);
        layout.addView(backImage);

        rightGrowth = new TextView(context);
        // A fixed label given as Unicode escapes.
        rightGrowth.setText("\u4f53\u7cfb\u4ecb\u7ecd");
        rightGrowth.setTextSize(14);
        rightGrowth.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        RelativeLayout.LayoutParams  layoutparams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutparams2.addRule(RelativeLayout.CENTER_VERTICAL);
        // Pinned to the title bar's right edge, opposite the back icon.
        layoutparams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightGrowth.setLayoutParams(layoutparams2);
        layout.addView(rightGrowth);
        
        RelativeLayout layout2 = new RelativeLayout(context);
        layout2.setId(R.id.layout_selector);
        ViewGroup.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ((RelativeLayout.LayoutParams)layoutParams1).addRule(RelativeLayout.BELOW, R.id.layout_top_title);
        ((RelativeLayout.LayoutParams)layoutParams1).addRule(RelativeLayout.CENTER_VERTICAL);
        ((ViewGroup.MarginLayoutParams)layoutParams1).setMargins(0, ScreenUtils2.dp2px(context,16f), 0, ScreenUtils2.dp2px(context,16f));
        layout2.setLayoutParams(layoutParams1);
        addView(layout2);
        selectAgeLayout = new LinearLayout(context);
        selectAgeLayout.setId(R.id.layout_age_group_select);
        selectAgeLayout.setOrientation(LinearLayout.HORIZONTAL);
        selectAgeLayout.setGravity(Gravity.CENTER_VERTICAL);
        selectAgeLayout.setPadding(ScreenUtils2.dp2px(context,16f), 0, ScreenUtils2.dp2px(context,16f), 0);
        // Here both pills use key 110 for width and 34 for height, so they come out the same size.
        ViewGroup.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(110), TrackingCodes.dpInPixels.get(34));
        ((RelativeLayout.LayoutParams)layoutParams2).addRule(RelativeLayout.CENTER_VERTICAL);
        ((RelativeLayout.LayoutParams)layoutParams2).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ((ViewGroup.MarginLayoutParams)layoutParams2).setMargins(ScreenUtils2.dp2px(context,16f), 0, ScreenUtils2.dp2px(context,16f), 0);

        // This variant uses the white-border background, white text and white arrows, matching the
        // white back icon and title label.
        selectAgeLayout.setBackgroundResource(R.drawable.shape_border_line_ffffff_15);
        selectAgeLayout.setLayoutParams(layoutParams2);
        layout2.addView(selectAgeLayout);
        
        ageTextView = new TextView(context);
        // Both labels here are 14sp.
        ageTextView.setTextSize(14f);
        ageTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 gives the label the pill's remaining width after the arrow.
        LinearLayout.LayoutParams  layoutParams10 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams10.weight = 1;
        // The placeholder is shown until a caller sets the real value.
        ageTextView.setText("--");
        ageTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        ageTextView.setLayoutParams(layoutParams10);
        selectAgeLayout.addView(ageTextView);


        ImageView textView12 = new ImageView(context);
        LinearLayout.LayoutParams  layoutParams122 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView12.setImageResource(R.mipmap.iv_select_age_group_white);
        textView12.setLayoutParams(layoutParams122);
        selectAgeLayout.addView(textView12);


        selectChildLayout = new LinearLayout(context);
        selectChildLayout.setId(R.id.layout_child_group_select);
        selectChildLayout.setOrientation(LinearLayout.HORIZONTAL);
        selectChildLayout.setGravity(Gravity.CENTER_VERTICAL);
        selectChildLayout.setPadding(ScreenUtils2.dp2px(context,16f), 0, ScreenUtils2.dp2px(context,16f), 0);
        ViewGroup.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(110), TrackingCodes.dpInPixels.get(34));
        ((RelativeLayout.LayoutParams)layoutParams3).addRule(RelativeLayout.CENTER_VERTICAL);
        ((RelativeLayout.LayoutParams)layoutParams3).addRule(RelativeLayout.LEFT_OF, R.id.layout_age_group_select);

        selectChildLayout.setBackgroundResource(R.drawable.shape_border_line_ffffff_15);
        selectChildLayout.setLayoutParams(layoutParams3);
        layout2.addView(selectChildLayout);

        childTextView = new TextView(context);
        childTextView.setTextSize(14f);
        childTextView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams  layoutParams101 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams101.weight = 1;
        childTextView.setText("--");
        childTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        childTextView.setLayoutParams(layoutParams101);
        selectChildLayout.addView(childTextView);


        ImageView textView121 = new ImageView(context);
        LinearLayout.LayoutParams  layoutParams1231 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView121.setImageResource(R.mipmap.iv_select_age_group_white);
        textView121.setLayoutParams(layoutParams1231);
        selectChildLayout.addView(textView121);

        RelativeLayout layout12 = new RelativeLayout(context);
        // A 55dp strip under the selector row. refreshLayout is also placed BELOW the row and is
        // added later, so the list is drawn over this strip.
        RelativeLayout.LayoutParams  layoutParams111 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,55f));
        layoutParams111.addRule(RelativeLayout.BELOW, layout2.getId());
        layout12.setLayoutParams(layoutParams111);
        layout12.setBackgroundResource(R.mipmap.bg_full_system_title_1);
        addView(layout12);

        btnEvaluation = new Button(context);
        // The id must be set before the refresh layout reads btnEvaluation.getId() for its ABOVE
        // rule. Without it the rule has no anchor and the list would extend behind the button.
        btnEvaluation.setId(R.id.btn_jump_evaluation);
        RelativeLayout.LayoutParams  layoutParams42 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48));
        // Inset 40 on each side and 20 from the bottom edge. RelativeLayout's ABOVE rule honours
        // the anchor's top margin, so a 20 gap also separates the list from the button.
        layoutParams42.setMargins(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(20));
        layoutParams42.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnEvaluation.setLayoutParams(layoutParams42);
        // The background image replaces the default button background.
        btnEvaluation.setBackgroundResource(R.mipmap.btn_fullsystem_customization);
        // A fixed label given as Unicode escapes.
        btnEvaluation.setText("\u5b9a\u5236\u5316\u6d4b\u8bc4");
        btnEvaluation.setTextSize(16);
        btnEvaluation.setTypeface(Typeface.DEFAULT_BOLD);
        btnEvaluation.setTextColor(Color.WHITE);
        btnEvaluation.setGravity(Gravity.CENTER);
        addView(btnEvaluation);

        layoutContent = new LinearLayout(context);
        layoutContent.setOrientation(LinearLayout.VERTICAL);

        // Plain ViewGroup.LayoutParams that fill the refresh layout, which pulls and scrolls this
        // container.
        layoutContent.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setId(R.id.refresh_layout);
        RelativeLayout.LayoutParams  layoutParamsHttp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParamsHttp.addRule(RelativeLayout.BELOW, layout2.getId());
        // With BELOW and ABOVE together, the refresh area's height is whatever lies between the
        // selector row and the button.
        layoutParamsHttp.addRule(RelativeLayout.ABOVE, btnEvaluation.getId());

        refreshLayout.setLayoutParams(layoutParamsHttp);
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // The header and footer supply the pull-down and pull-up indicators. Refresh is enabled
        // next so that pull-down triggers it.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        refreshLayout.setEnableRefresh(true);

        // layoutContent is the refresh layout's single content child, so the list and the no-data
        // view move as one when pulled.
        refreshLayout.addView(layoutContent);

        mRecyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams  layoutParamsmRecyclerView = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsmRecyclerView.addRule(RelativeLayout.BELOW, layout2.getId());
        mRecyclerView.setLayoutParams(layoutParamsmRecyclerView);

        layoutContent.addView(mRecyclerView);
        // Added after layout12 and btnEvaluation, so where they overlap the list paints over the
        // strip.
        addView(refreshLayout);

        baseNoDataView = new BaseNoDataView(context);
        // GONE keeps the no-data view from taking space in layoutContent until a caller shows it.
        baseNoDataView.setVisibility(GONE);
        layoutContent.addView(baseNoDataView);

    }
}
