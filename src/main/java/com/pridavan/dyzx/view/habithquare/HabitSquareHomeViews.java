/*
 * Builds the same habit-square home screen in code as a RelativeLayout, but the child switcher is
 * a text-and-arrow box placed just left of the age box instead of a tab strip. Each constructor
 * runs initView, which stacks a header image, a status-bar spacer, a title bar with a back icon, a
 * selector row, a decorative band and a pull-to-refresh area. The refresh area's single scroll
 * child holds a 3-column category grid, a habit list and a hidden empty-state view. The vertical
 * order comes from BELOW rules chained through statu_view, layout_top_title and layout_selector.
 * The refresh area and its content get no background color, so the band and header can show
 * through behind them. Only the widgets other code binds to are public fields; the title bar,
 * selector row and band stay local.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class HabitSquareHomeViews extends RelativeLayout {

    /**
     * Spacer as tall as the status bar; the title bar is placed below it by id, so R.id.statu_view
     * must stay on it.
     */
    public View statuView;

    /**
     * Both labels start as "--" and show nothing real until outside code sets their text.
     */
    public TextView ageTextView;
    public TextView childTextView;
    /**
     * The two picker boxes are exposed so outside code can attach click handling to the whole box,
     * not just the label.
     */
    public LinearLayout selectAgeLayout;
    public LinearLayout selectChildLayout;

    public ImageView backImage;

    public ImageView homeBgImage;
    public SmartRefreshLayout refreshLayout;
    public NestedScrollView nsv;
    public RecyclerView categoryView;
    public RecyclerView habitRecyclerView;
    public TextView tvHabitPlanTitle;

    public BaseNoDataView baseNoDataView;

    /**
     * All four constructors call initView, so every public field is non-null as soon as
     * construction returns.
     */
    public HabitSquareHomeViews(Context context) {
        super(context);
        initView(context);
    }

    public HabitSquareHomeViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HabitSquareHomeViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HabitSquareHomeViews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }




    private void initView(Context mContext) {

        // First child with no rules, so it lies at the top-left beneath all later children and
        // acts as the backdrop for the top area.
        homeBgImage = new ImageView(mContext);
        homeBgImage.setImageResource(R.mipmap.growth_detail_top_bg);
        //计算高度
        homeBgImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (ScreenUtils2.getScreenWidth(mContext) * 0.45)));
        // The height above is 45% of the screen width as an int, for example 720 px wide gives 324
        // px; FIT_XY fills that box and may distort the image.
        homeBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(homeBgImage);

        statuView = new View(mContext);
        statuView.setId(R.id.statu_view);
        statuView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext)));
        addView(statuView);


        RelativeLayout topTitleLayout = new RelativeLayout(mContext);
        topTitleLayout.setGravity(Gravity.CENTER_VERTICAL);
        topTitleLayout.setId(R.id.layout_top_title);
        // The horizontal padding is 16 dp, while the vertical padding and the 44-key height come
        // from TrackingCodes.dimensionValues.
        topTitleLayout.setPadding(ScreenUtils2.dp2px(mContext, 16), TrackingCodes.dimensionValues.get(10), ScreenUtils2.dp2px(mContext, 16), TrackingCodes.dimensionValues.get(10));
        topTitleLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dimensionValues.get(44)));
        ((LayoutParams) topTitleLayout.getLayoutParams()).addRule(BELOW, R.id.statu_view);
        // The BELOW rule relies only on statuView's id, because RelativeLayout resolves rules
        // during layout rather than in addView order.
        addView(topTitleLayout);


        backImage = new ImageView(mContext);
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backImage.setPadding(0, 0, TrackingCodes.dimensionValues.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setId(R.id.iv_base_back);
        // The back icon is as tall as the bar, with right padding from the 15 key; its id lets
        // outside code look it up.
        topTitleLayout.addView(backImage);


        RelativeLayout selectorLayout = new RelativeLayout(mContext);
        // Both layoutBg and refreshLayout attach below this id, so they move with any change to
        // this row.
        selectorLayout.setId(R.id.layout_selector);
        LayoutParams rlSelectParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlSelectParams.addRule(BELOW, R.id.layout_top_title);
        rlSelectParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rlSelectParams.setMargins(0, ScreenUtils2.dp2px(mContext, 16), 0, ScreenUtils2.dp2px(mContext, 16));
        selectorLayout.setLayoutParams(rlSelectParams);
        addView(selectorLayout);


        selectAgeLayout = new LinearLayout(mContext);
        selectAgeLayout.setId(R.id.layout_age_group_select);
        selectAgeLayout.setOrientation(LinearLayout.HORIZONTAL);
        selectAgeLayout.setGravity(Gravity.CENTER_VERTICAL);
        selectAgeLayout.setPadding(ScreenUtils2.dp2px(mContext, 16), 0, ScreenUtils2.dp2px(mContext, 16), 0);
        LayoutParams layoutAgeParams = new LayoutParams(TrackingCodes.dimensionValues.get(110), TrackingCodes.dimensionValues.get(34));
        layoutAgeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The age box sits at the right edge with 16 dp margins, in a fixed box from the 110 and
        // 34 lookups.
        layoutAgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutAgeParams.setMargins(ScreenUtils2.dp2px(mContext, 16), 0, ScreenUtils2.dp2px(mContext, 16), 0);
        selectAgeLayout.setBackgroundResource(R.drawable.shape_border_line_ffffff_15);
        selectAgeLayout.setLayoutParams(layoutAgeParams);
        selectorLayout.addView(selectAgeLayout);


        ageTextView = new TextView(mContext);
        ageTextView.setTextSize(14);
        ageTextView.setGravity(Gravity.CENTER_VERTICAL);
        // A zero width with weight 1 gives the label whatever width the arrow leaves, so the arrow
        // keeps its own size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        ageTextView.setText("--");
        ageTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        ageTextView.setLayoutParams(layoutParams);
        selectAgeLayout.addView(ageTextView);


        ImageView ageArrowView = new ImageView(mContext);
        LinearLayout.LayoutParams layoutArrowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ageArrowView.setImageResource(R.mipmap.iv_select_age_group_white);
        ageArrowView.setLayoutParams(layoutArrowParams);
        selectAgeLayout.addView(ageArrowView);

        //孩子切换的位置
        selectChildLayout = new LinearLayout(mContext);
        // Its id must differ from layout_age_group_select, since the LEFT_OF rule below points at
        // the age box by that id.
        selectChildLayout.setId(R.id.layout_child_group_select);
        selectChildLayout.setOrientation(LinearLayout.HORIZONTAL);
        selectChildLayout.setGravity(Gravity.CENTER_VERTICAL);
        selectChildLayout.setPadding(ScreenUtils2.dp2px(mContext, 16), 0, ScreenUtils2.dp2px(mContext, 16), 0);
        LayoutParams layoutChildParams = new LayoutParams(TrackingCodes.dimensionValues.get(110), TrackingCodes.dimensionValues.get(34));
        layoutChildParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // LEFT_OF chains this box to the age box: it ends where the age box's 16 dp left margin
        // begins, so moving the age box moves both.
        layoutChildParams.addRule(RelativeLayout.LEFT_OF, R.id.layout_age_group_select);
        selectChildLayout.setBackgroundResource(R.drawable.shape_border_line_ffffff_15);
        selectChildLayout.setLayoutParams(layoutChildParams);
        selectorLayout.addView(selectChildLayout);


        childTextView = new TextView(mContext);
        childTextView.setTextSize(14);
        childTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Same sizing as the age label: the label takes the leftover width and the arrow keeps its
        // natural width.
        LinearLayout.LayoutParams layoutParamsChild = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsChild.weight = 1;
        childTextView.setText("--");
        childTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        childTextView.setLayoutParams(layoutParamsChild);
        selectChildLayout.addView(childTextView);


        ImageView childArrowView = new ImageView(mContext);
        LinearLayout.LayoutParams layoutChildArrowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // It reuses the age group's arrow image, so both boxes look the same.
        childArrowView.setImageResource(R.mipmap.iv_select_age_group_white);
        childArrowView.setLayoutParams(layoutChildArrowParams);
        selectChildLayout.addView(childArrowView);


        RelativeLayout layoutBg = new RelativeLayout(mContext);
        LayoutParams bgLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 55));
        bgLayoutParams.addRule(RelativeLayout.BELOW, selectorLayout.getId());
        layoutBg.setLayoutParams(bgLayoutParams);
        // The 55 dp band under the selector row stays visible through refreshLayout, which has no
        // background here; only its top 6 dp lies outside the refresh area.
        layoutBg.setBackgroundResource(R.mipmap.bg_full_system_title_1);
        addView(layoutBg);


        refreshLayout = new SmartRefreshLayout(mContext);
        LayoutParams refreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshParams.topMargin = ScreenUtils2.dp2px(mContext, 6);
        refreshParams.addRule(RelativeLayout.BELOW, selectorLayout.getId());
        // The refresh area is placed 6 dp below the selector row and fills the rest of the screen.
        refreshLayout.setLayoutParams(refreshParams);
        //冲头部
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        //内容嵌套nsv
        nsv = new NestedScrollView(mContext);
        nsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LayoutParams layoutParamsScrollParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The scroll view is the refresh layout's content, so its scroll position decides when a
        // pull triggers refresh or load-more.
        refreshLayout.addView(nsv, layoutParamsScrollParams);
        //滚动内容与展示区分成两块进行布局
        RelativeLayout lyTopLayout = new RelativeLayout(mContext);
        // NestedScrollView allows one direct child, so everything scrolling is nested under this
        // single wrapper.
        lyTopLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));


        LinearLayout topLayout = new LinearLayout(mContext);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        // No background is set here, unlike a white container, so the band and header image can
        // show behind the grid and list.
        LayoutParams topLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topLayoutParams.topMargin = ScreenUtils2.dp2px(mContext, 6);
        topLayout.setLayoutParams(topLayoutParams);
        lyTopLayout.addView(topLayout);
//        顶部标签
        categoryView = new RecyclerView(mContext);
        categoryView.setId(R.id.rv_category);
        LinearLayout.LayoutParams recyclerViewCategoryParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        categoryView.setLayoutParams(recyclerViewCategoryParams);
        // The grid has three spans, so 5 categories fill one row of 3 and one row of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        categoryView.setLayoutManager(gridLayoutManager);
        categoryView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        categoryView.setPadding(ScreenUtils2.dp2px(mContext, 14), 0, ScreenUtils2.dp2px(mContext, 14), ScreenUtils2.dp2px(mContext, 14));
        topLayout.addView(categoryView);
        // The wrapper is attached once topLayout holds the grid; refreshLayout is added after the
        // band, so it draws above it.
        nsv.addView(lyTopLayout);
        addView(refreshLayout);


//        习惯信息数据
        RelativeLayout layoutHabitTitle = new RelativeLayout(mContext);
        layoutHabitTitle.setId(R.id.layout_habit_title);
        LinearLayout.LayoutParams layoutHabitTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 46));
        layoutHabitTitleParams.setMargins(0, ScreenUtils2.dp2px(mContext, 4), 0, 0);
        layoutHabitTitle.setLayoutParams(layoutHabitTitleParams);


        ImageView ivBgArrowView = new ImageView(mContext);
        ivBgArrowView.setImageResource(R.mipmap.iv_full_system_title_point_bg);
        LayoutParams bgLayoutArrowParams = new LayoutParams(ScreenUtils2.dp2px(mContext, 30), ScreenUtils2.dp2px(mContext, 30));
        bgLayoutArrowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivBgArrowView.setLayoutParams(bgLayoutArrowParams);
        layoutHabitTitle.addView(ivBgArrowView);

        LayoutParams layoutCatalogTitleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutCatalogTitleParams.setMargins(ScreenUtils2.dp2px(mContext, 14), 0, 0, ScreenUtils2.dp2px(mContext, 6));
        layoutCatalogTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvHabitPlanTitle = new TextView(mContext);
        tvHabitPlanTitle.setLayoutParams(layoutCatalogTitleParams);
        tvHabitPlanTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tvHabitPlanTitle.setTextSize(20);
        tvHabitPlanTitle.setText("");
        tvHabitPlanTitle.setTypeface(Typeface.DEFAULT_BOLD);
        layoutHabitTitle.setVisibility(View.GONE);
        layoutHabitTitle.addView(tvHabitPlanTitle);

//        习惯课程列表
        habitRecyclerView = new RecyclerView(mContext);
        habitRecyclerView.setId(R.id.rv_habit_view);
        LinearLayout.LayoutParams recyclerViewHabitParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        habitRecyclerView.setLayoutParams(recyclerViewHabitParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        habitRecyclerView.setLayoutManager(linearLayoutManager);
        habitRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        habitRecyclerView.setPadding(ScreenUtils2.dp2px(mContext, 14), 0, ScreenUtils2.dp2px(mContext, 14), ScreenUtils2.dp2px(mContext, 14));
        // The habit list follows the category grid because topLayout is vertical and stacks
        // children in the order they are added.
        topLayout.addView(habitRecyclerView);

//        空数据
        baseNoDataView = new BaseNoDataView(mContext);
        // Hidden at first so it takes no space; setBgColor gets the transparent color resource id,
        // so the backdrop stays visible when it is shown.
        baseNoDataView.setVisibility(GONE);
        baseNoDataView.setBgColor(R.color.translate);
        topLayout.addView(baseNoDataView);

    }

}
