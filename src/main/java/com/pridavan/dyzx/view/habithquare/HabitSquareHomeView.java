/*
 * Builds the habit-square home screen entirely in code, inside one RelativeLayout. The stacked
 * parts are a header image, a status-bar spacer, a title bar with a back icon, and a selector row
 * with a child tab strip on the left and an age box on the right. Below them sit a decorative band
 * and a pull-to-refresh area, whose single scroll child holds a 3-column category grid, a habit
 * list and a hidden empty-state view. Every constructor runs initView once, and the vertical order
 * comes from BELOW rules chained through the ids statu_view, layout_top_title and layout_selector.
 * The class holds no data logic; callers reach the public fields to bind adapters, text and
 * listeners.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.graphics.Color;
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class HabitSquareHomeView extends RelativeLayout {

    /**
     * Spacer as tall as the status bar; its id is the anchor for the title bar's BELOW rule, so it
     * must keep R.id.statu_view.
     */
    public View statuView;

    /**
     * Shows the chosen age group; initView fills it with "--" until other code sets real text.
     */
    public TextView ageTextView;

    public RelativeLayout topTitleLayout;

    public ImageView backImage;
    public ImageView homeBgImage;
    public RelativeLayout layoutBg;
    public RelativeLayout rlSelect;
    public LinearLayout selectAgeLayout;
    /**
     * initView adds no tabs to this strip, so any tabs must come from code outside this class.
     */
    public TabLayout childTabLayout;
    public SmartRefreshLayout refreshLayout;
    public NestedScrollView nsv;
    public RecyclerView categoryView;
    public RecyclerView habitRecyclerView;
    public TextView tvHabitPlanTitle;
    public BaseNoDataView baseNoDataView;

    /**
     * Each of the four constructors calls initView, so the full child tree exists as soon as the
     * view is built, whether in code or from XML.
     */
    public HabitSquareHomeView(Context context) {
        super(context);
        initView(context);
    }

    public HabitSquareHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HabitSquareHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HabitSquareHomeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * 初始化控件
     */
    private void initView(Context mContext) {

        // Added first with no position rules, so it sits at the top-left and is drawn under every
        // later child, forming the backdrop behind the spacer, title bar and selector row.
        homeBgImage = new ImageView(mContext);
        homeBgImage.setImageResource(R.mipmap.growth_detail_top_bg);
        //计算高度
        homeBgImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (ScreenUtils2.getScreenWidth(mContext) * 0.45)));
        // The height above is 45% of the screen width, cut to an int: a 1080 px wide screen gives
        // 486 px. FIT_XY stretches the image to exactly that box, ignoring its aspect ratio.
        homeBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(homeBgImage);

        statuView = new View(mContext);
        statuView.setId(R.id.statu_view);
        statuView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext)));
        addView(statuView);


        topTitleLayout = new RelativeLayout(mContext);
        topTitleLayout.setGravity(Gravity.CENTER_VERTICAL);
        topTitleLayout.setId(R.id.layout_top_title);
        // Side padding is 16 dp through dp2px, while the vertical padding and the bar height come
        // from TrackingCodes.dimensionValues lookups keyed 10 and 44.
        topTitleLayout.setPadding(ScreenUtils2.dp2px(mContext, 16), TrackingCodes.dimensionValues.get(10), ScreenUtils2.dp2px(mContext, 16), TrackingCodes.dimensionValues.get(10));
        topTitleLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dimensionValues.get(44)));
        ((LayoutParams) topTitleLayout.getLayoutParams()).addRule(BELOW, R.id.statu_view);
        // RelativeLayout resolves BELOW at layout time, so the order of addView calls does not
        // matter here, but statuView must already carry its id.
        addView(topTitleLayout);


        backImage = new ImageView(mContext);
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backImage.setPadding(0, 0, TrackingCodes.dimensionValues.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setId(R.id.iv_base_back);
        // The back icon fills the bar's height and has 15-key padding on its right only; its id
        // lets outside code find it.
        topTitleLayout.addView(backImage);


        //筛选框
        rlSelect = new RelativeLayout(mContext);
        // This id anchors both layoutBg and refreshLayout, so renaming it means updating both
        // BELOW rules.
        rlSelect.setId(R.id.layout_selector);
        LayoutParams rlSelectParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlSelectParams.addRule(BELOW, R.id.layout_top_title);
        rlSelectParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rlSelectParams.setMargins(0, ScreenUtils2.dp2px(mContext, 16), 0, ScreenUtils2.dp2px(mContext, 16));
        rlSelect.setLayoutParams(rlSelectParams);
        addView(rlSelect);


        selectAgeLayout = new LinearLayout(mContext);
        selectAgeLayout.setId(R.id.layout_age_group_select);
        selectAgeLayout.setOrientation(LinearLayout.HORIZONTAL);
        selectAgeLayout.setGravity(Gravity.CENTER_VERTICAL);
        selectAgeLayout.setPadding(ScreenUtils2.dp2px(mContext, 16), 0, ScreenUtils2.dp2px(mContext, 16), 0);
        LayoutParams layoutAgeParams = new LayoutParams(TrackingCodes.dimensionValues.get(110), TrackingCodes.dimensionValues.get(34));
        layoutAgeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The age box is pinned to the right edge with a 16 dp margin on each side, and its size
        // comes from the 110 and 34 lookups.
        layoutAgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutAgeParams.setMargins(ScreenUtils2.dp2px(mContext, 16), 0, ScreenUtils2.dp2px(mContext, 16), 0);
        selectAgeLayout.setBackgroundResource(R.drawable.shape_border_line_ffffff_15);
        selectAgeLayout.setLayoutParams(layoutAgeParams);
        rlSelect.addView(selectAgeLayout);


        ageTextView = new TextView(mContext);
        ageTextView.setTextSize(14);
        ageTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 gives the text all the width the arrow icon leaves inside the
        // fixed-size box, so the arrow keeps its natural size.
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
        childTabLayout = new TabLayout(mContext);
        childTabLayout.setId(R.id.layout_child_group_select);
        // Scrollable mode lets tabs run past the fixed-width box and scroll sideways instead of
        // being squeezed; unselected tab text is grey and selected text is white.
        childTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        childTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        childTabLayout.setTabTextColors(
                ContextCompat.getColor(mContext, R.color.color_999999), // Unselected text color
                ContextCompat.getColor(mContext, R.color.colorWhite) // Selected text color
        );
        LayoutParams childParams = new LayoutParams(TrackingCodes.dimensionValues.get(200), TrackingCodes.dimensionValues.get(34));
        childParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The tab strip is pinned to the left edge with a 16 dp left margin, opposite the
        // right-aligned age box in the same row.
        childParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        childParams.setMargins(ScreenUtils2.dp2px(mContext, 16), 0, 0, 0);
        childTabLayout.setLayoutParams(childParams);
        rlSelect.addView(childTabLayout);


        layoutBg = new RelativeLayout(mContext);
        LayoutParams bgLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 55));
        bgLayoutParams.addRule(RelativeLayout.BELOW, rlSelect.getId());
        layoutBg.setLayoutParams(bgLayoutParams);
        // This 55 dp band sits under the selector row. refreshLayout is anchored to the same row
        // and added later, so it paints over the band everywhere except the 6 dp gap left by its
        // top margin.
        layoutBg.setBackgroundResource(R.mipmap.bg_full_system_title_1);
        addView(layoutBg);


        refreshLayout = new SmartRefreshLayout(mContext);
        LayoutParams refreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshParams.topMargin = ScreenUtils2.dp2px(mContext, 6);
        refreshParams.addRule(RelativeLayout.BELOW, rlSelect.getId());
        refreshLayout.setLayoutParams(refreshParams);
        // The opaque white background is what hides layoutBg below that 6 dp gap.
        refreshLayout.setBackgroundColor(Color.WHITE);
        //冲头部
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        //内容嵌套nsv
        nsv = new NestedScrollView(mContext);
        nsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LayoutParams layoutParamsScrollParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // nsv is the refresh layout's content, so its scroll position decides when pulling starts
        // a refresh or a load.
        refreshLayout.addView(nsv, layoutParamsScrollParams);
        //滚动内容与展示区分成两块进行布局
        RelativeLayout lyTopLayout = new RelativeLayout(mContext);
        // NestedScrollView takes only one direct child, so lyTopLayout is that child and all
        // scrolling content goes into topLayout inside it.
        lyTopLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));


        LinearLayout topLayout = new LinearLayout(mContext);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        topLayout.setBackgroundColor(Color.WHITE);
        LayoutParams topLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topLayoutParams.topMargin = ScreenUtils2.dp2px(mContext, 6);
        topLayout.setLayoutParams(topLayoutParams);
        lyTopLayout.addView(topLayout);
//        顶部标签
        categoryView = new RecyclerView(mContext);
        categoryView.setId(R.id.rv_category);
        LinearLayout.LayoutParams recyclerViewCategoryParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        categoryView.setLayoutParams(recyclerViewCategoryParams);
        // Three columns: 7 categories lay out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        categoryView.setLayoutManager(gridLayoutManager);
        categoryView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        categoryView.setPadding(ScreenUtils2.dp2px(mContext, 14), 0, ScreenUtils2.dp2px(mContext, 14), ScreenUtils2.dp2px(mContext, 14));
        topLayout.addView(categoryView);
        // nsv receives its child only after topLayout holds the grid; refreshLayout joins this
        // view after layoutBg, which is why it draws over the band.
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
        // Added after categoryView, so in the vertical topLayout the habit list follows the
        // category grid.
        topLayout.addView(habitRecyclerView);

//        空数据
        baseNoDataView = new BaseNoDataView(mContext);
        // Starts GONE so it takes no space under the list until code makes it visible; setBgColor
        // is passed a color resource id, not a resolved color.
        baseNoDataView.setVisibility(GONE);
        baseNoDataView.setBgColor(R.color.white);
        topLayout.addView(baseNoDataView);

    }

}
