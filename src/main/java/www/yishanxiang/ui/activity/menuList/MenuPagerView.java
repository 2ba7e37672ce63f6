/*
 * Shows one tab's courses, filtered by a ClassifyList tag and courseType, in a pull-to-refresh,
 * load-more list with an overlaid empty-state view. initData starts the page once by putting the
 * swipe layout into refreshing. onRefresh and onLoadMore ask this page's own presenter for page
 * curpager. onCourseData replaces or appends adapter rows depending on which gesture is active,
 * then stops the indicators and decides whether more pages may exist. Tapping a course opens
 * CourseInfoActivity.
 */
package www.yishanxiang.ui.activity.menuList;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassifyList;
import www.yishanxiang.model.Course;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.adapters.RecommendCourseAdapter;
import www.yishanxiang.ui.cell.newHome.HomeRecommendItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;

public class MenuPagerView extends NavBasePage implements MenuListView {
    private MenuListPresenter presenter;
    private Context context;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final DefaultView defaultPageView;
    private final RecommendCourseAdapter learnAdapter;
    private ClassifyList classifyList;
    private boolean inited;
    /**
     * The 1-based page number of the last request; reset by onRefresh and advanced before each
     * load-more request.
     */
    private int curpager = 1;
    private int courseType;

    public MenuPagerView(Context context, ClassifyList classifyList, int courseType) {
        super(context);
        this.context = context;
        this.courseType = courseType;
        this.classifyList = classifyList;
        // With a null classifyList the base title is kept, and onRefresh, onLoadMore and initData
        // then do nothing, so the page stays empty.
        if (classifyList != null) title = classifyList.getTagName();

        final FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        layout.setBackgroundColor(Color.WHITE);
        addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) layout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        MRecyclerView mRecyclerView = (MRecyclerView) layout.findViewById(R.id.swipe_target);
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        mRecyclerView.setHasFixedSize(true);
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 默认是Vertical，可以不写
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        learnAdapter = new RecommendCourseAdapter(context);
        learnAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(learnAdapter);

        defaultPageView = new DefaultView(context);
        // Added after the list in the same FrameLayout so it draws on top; it stays hidden until a
        // first page comes back empty.
        defaultPageView.setVisibility(GONE);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.showBtn(false);
        layout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        presenter = new MenuListPresenter(this, null);
    }

    public ClassifyList getClassifyList() {
        return classifyList;
    }

    @Override
    public void onError(int status) {

    }

    @Override
    public void setData(Course data) {

    }

    @Override
    public void onCourseType(List<ClassifyList> data) {

    }

    @Override
    public void onCourseData(CcApiResult.MSCoursePager data) {
        if (data != null) {
            List<RecommendCourse> courseList = data.getCourseList();
            // Page 1 or a refresh replaces the rows, and an empty first page shows the no-data
            // view instead. Otherwise a non-empty load-more result is appended, and an empty one
            // adds nothing.
            if (swipeToLoadLayout.isRefreshing() || curpager == 1) {
                if (courseList != null && !courseList.isEmpty()) {
                    learnAdapter.setList(courseList);
                    defaultPageView.setVisibility(GONE);
                } else {
                    defaultPageView.show(DefaultType.NONETDATA);
                }
            } else if (swipeToLoadLayout.isLoadingMore() && courseList != null && !courseList.isEmpty()) {
                learnAdapter.addList(courseList);
            }
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
            // Fewer rows than the API page size means this was the last page: with a page size of
            // 10, a reply of 7 turns load-more off, while 10 keeps it on. A later refresh can turn
            // it back on.
            if (courseList != null) {
                swipeToLoadLayout.setLoadMoreEnabled(courseList.size() < ApplicationLoader.apiClient.pageSize ? false : true);
            }
        }
        // Repeated here so the indicators also stop when data is null.
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
    }


    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void initData() {
        // Runs only once per page, even if the pager selects it again. The flag is set before the
        // null check, so a page without a tag is marked started too.
        if (inited) return;
        inited = true;
        if (classifyList == null) return;
        // The first load goes through the refreshing state, which relies on the layout calling
        // onRefresh, so page 1 takes the same path as a pull.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        if (classifyList == null) return;
        // The page number advances before the request, so after a refresh the following calls ask
        // for 2, 3 and so on.
        curpager += 1;
        presenter.getCourseList(courseType, classifyList.getTagNo(), curpager);
    }

    @Override
    public void onRefresh() {
        if (classifyList == null) return;
        this.curpager = 1;
        presenter.getCourseList(courseType, classifyList.getTagNo(), curpager);
    }

    /**
     * 子项点击事件监听
     */
    private BaseRecycleAdapter.OnItemClickListener<Course, HomeRecommendItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<Course, HomeRecommendItem>() {
        @Override
        public void onClick(Course value, int position, HomeRecommendItem recycleItem) {
            // Requires the context to be a BaseActivity, since the cast is what starts the course
            // page with the course number in a bundle.
            if (value != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", value.getCourseNo());
                ((BaseActivity) context).startPage(new CourseInfoActivity(), bundle);
            }
        }
    };

    /**
     * Insets every item by dp(15) left and right and dp(10) on top, with nothing below.
     */
    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), 0);
        }
    }
}
