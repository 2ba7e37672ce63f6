/*
 * Builds the plan square screen in code: a pull-to-refresh container holding a NestedScrollView,
 * whose content is a category grid, a habit section title, a habit list and an empty-data view.
 * Every constructor runs initView, and the widgets that callers fill or toggle are kept in public
 * fields. Inside the inner RelativeLayout, vertical order comes from BELOW rules keyed on view
 * ids, so each anchor's id must be set before a dependent rule reads it.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class PlanSquareView extends RelativeLayout {
    /**
     * Public references to the built widgets; they are assigned only in initView, so they are
     * non-null once any constructor returns.
     */
    public NestedScrollView nsv;
    public RecyclerView categoryView;
    public TextView tvHabitPlanTitle;
    public RecyclerView habitRecyclerView;
    public BaseNoDataView baseNoDataView;
    public SmartRefreshLayout refreshLayout;

    // 构造函数
    public PlanSquareView(Context context) {
        super(context);
        initView(context);
    }

    public PlanSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlanSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PlanSquareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // 初始化整个布局的LayoutParams
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        //刷新
        refreshLayout = new SmartRefreshLayout(context);
        LayoutParams refreshLayoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshLayoutLp);
        // The refresh layout gets both a header and a footer view, so both pull-down and pull-up
        // indicators exist.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));


        nsv = new NestedScrollView(context);
        // Over-scroll effects are turned off on the scroller and on both lists.
        nsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LayoutParams nsvLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.addView(nsv,nsvLp);


        // 初始化外层RelativeLayout
        RelativeLayout nsvRl = new RelativeLayout(context);
        // nsvRl becomes the one child of nsv; it wraps its content height, so the scroller can
        // scroll once the lists grow taller than the visible area.
        LayoutParams nsvRlLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nsvRl.setLayoutParams(nsvRlLp);

        // 初始化内层RelativeLayout
        RelativeLayout categoryViewRl = new RelativeLayout(context);
        LayoutParams categoryViewRlLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        categoryViewRl.setLayoutParams(categoryViewRlLp);
        nsvRl.addView(categoryViewRl);

        // 初始化RecyclerView
        categoryView = new RecyclerView(context);
        // The id must be set before titleRl's BELOW rule reads categoryView.getId(); without it
        // the rule would get View.NO_ID and the title would sit at the top, over the grid.
        categoryView.setId(R.id.rv_category);
        LayoutParams categoryViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        categoryViewLp.topMargin = ScreenUtils2.dp2px(context, 12);
        categoryView.setLayoutParams(categoryViewLp);
        // Three columns per row in the category grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        categoryView.setLayoutManager(gridLayoutManager);
        categoryView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Left, right and bottom padding of 14 through dp2px and no top padding; the gap above
        // comes from the 12 top margin instead.
        categoryView.setPadding(ScreenUtils2.dp2px(context,14),0,ScreenUtils2.dp2px(context, 14),ScreenUtils2.dp2px(context, 14));
        categoryViewRl.addView(categoryView);


        // 将外层RelativeLayout添加到NestedScrollView
        nsv.addView(nsvRl);

        // 添加刷新布局到当前RelativeLayout
        this.addView(refreshLayout);

        // 添加其他控件
        RelativeLayout titleRl = new RelativeLayout(context);
        // Set before habitRecyclerView and baseNoDataView read titleRl.getId() for their BELOW
        // rules.
        titleRl.setId(R.id.layout_habit_title);
        LayoutParams titleRlLp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,46));
        titleRlLp.setMargins(0, ScreenUtils2.dp2px(context,14), 0, 0);
        // Anchored to categoryView, which is a sibling inside categoryViewRl, so the rule
        // resolves.
        titleRlLp.addRule(RelativeLayout.BELOW,categoryView.getId());
        titleRl.setLayoutParams(titleRlLp);

        ImageView titleIv = new ImageView(context);
        titleIv.setImageResource(R.mipmap.iv_full_system_title_point_bg);
        LayoutParams titleIvLp = new LayoutParams(ScreenUtils2.dp2px(context,30),ScreenUtils2.dp2px(context,30));
        // The icon and the title are both pinned to the bottom of the 46-high row; the title's
        // margins move it 14 right and 6 up from that corner.
        titleIvLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        titleIv.setLayoutParams(titleIvLp);
        titleRl.addView(titleIv);

        tvHabitPlanTitle = new TextView(context);
        LayoutParams tvHabitPlanTitleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvHabitPlanTitleLp.setMargins(ScreenUtils2.dp2px(context,14), 0, 0, ScreenUtils2.dp2px(context,6));
        tvHabitPlanTitleLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvHabitPlanTitle.setLayoutParams(tvHabitPlanTitleLp);
        tvHabitPlanTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvHabitPlanTitle.setTextSize(20);
        tvHabitPlanTitle.setText("学习习惯");
        tvHabitPlanTitle.setTypeface(Typeface.DEFAULT_BOLD);
        titleRl.addView(tvHabitPlanTitle);

        categoryViewRl.addView(titleRl);

        habitRecyclerView = new RecyclerView(context);
        habitRecyclerView.setId(R.id.rv_habit_view);
        LayoutParams habitRecyclerViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        habitRecyclerViewLp.topMargin = ScreenUtils2.dp2px(context,12);
        // Placed below the title row with a 12 top gap; baseNoDataView uses the same anchor, so
        // the two share the same slot.
        habitRecyclerViewLp.addRule(RelativeLayout.BELOW,titleRl.getId());
        habitRecyclerView.setLayoutParams(habitRecyclerViewLp);
        LinearLayoutManager linearLa = new LinearLayoutManager(context);
        habitRecyclerView.setLayoutManager(linearLa);
        habitRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        habitRecyclerView.setPadding(ScreenUtils2.dp2px(context,14),0,ScreenUtils2.dp2px(context, 14),ScreenUtils2.dp2px(context, 14));
        categoryViewRl.addView(habitRecyclerView);

        baseNoDataView = new BaseNoDataView(context);
        LayoutParams baseNoDataViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        baseNoDataViewLp.addRule(RelativeLayout.BELOW,titleRl.getId());
        // The 50 bottom margin leaves space under the empty view inside the wrap-content parent.
        baseNoDataViewLp.bottomMargin = ScreenUtils2.dp2px(context, 50);
        baseNoDataView.setBgColor(R.color.translate);
        baseNoDataView.setLayoutParams(baseNoDataViewLp);
        // Starts hidden; once a caller makes it visible, it lays out below the title row, over the
        // same area as the habit list.
        baseNoDataView.setVisibility(View.GONE);
        categoryViewRl.addView(baseNoDataView);
    }
}
