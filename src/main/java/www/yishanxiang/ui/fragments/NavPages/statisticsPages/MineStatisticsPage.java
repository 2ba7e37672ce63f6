/*
 * Shows one tab of the statistics screen: a task list with pull-to-refresh and load-more, where
 * each entry can open ClassHomeWorkActivity. The constructor builds the views and creates the
 * StatisticsPresenter last, so initData must run after construction. Each request passes type 2
 * and currentPage to presenter.staticsList. Pages come back through taskList and failures through
 * taskError or onError. These use the SwipeToLoadLayout state to decide whether a page replaces or
 * extends the list. askList, tempList and currentPage are the state these callbacks share.
 */
package www.yishanxiang.ui.fragments.NavPages.statisticsPages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.TaskList;
import www.yishanxiang.ui.activity.classhomework.ClassHomeWorkActivity;
import www.yishanxiang.ui.adapters.MineStatisticsAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class MineStatisticsPage extends BaseSmartTabLayout implements StatisticsHomeView {
    private Context mContext;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Reads the record number, title and content from adapter.objectList at position rather than
     * from bean, and adds the page's own studyClassNo and studyTaskNo. position must therefore
     * index the adapter's current list.
     */
    private MineStatisticsAdapter.EditerListener editListener = new MineStatisticsAdapter.EditerListener() {
        @Override
        public void edit(TaskList bean, int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("studyClassNo", studyClassNo);
            bundle.putInt("studyTaskRecordNo", adapter.objectList.get(position).getStudyTaskRecordNo());
            bundle.putInt("studyTaskNo", studyTaskNo);
            bundle.putString("taskTitle", adapter.objectList.get(position).getTaskTitle());
            bundle.putString("userTaskContent", adapter.objectList.get(position).getUserTaskContent());
            baseActivity.startPage(new ClassHomeWorkActivity(), bundle);
        }
    };
    private MRecyclerView mRecycler;
    private MineStatisticsAdapter adapter;
    private int studyClassNo;
    private int studyTaskNo;
    /**
     * Page index starting at 1. onRefresh resets it to 1, and onLoadMore increments it before
     * requesting; an empty load-more page steps it back.
     */
    private int currentPage = 1;
    private StatisticsPresenter presenter;
    private DefaultView defaultPageView;
    /**
     * Holds the list object of the last page that replaced the adapter's list, and each later
     * load-more page is appended into that same object.
     */
    private List<TaskList> tempList;
    private List<TaskList> askList;

    public MineStatisticsPage(Context context, int studyClassNo, int studyTaskNo) {
        super(context);
        this.studyClassNo = studyClassNo;
        this.studyTaskNo = studyTaskNo;
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        mRecycler = (MRecyclerView) view.findViewById(R.id.swipe_target);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.addItemDecoration(new MineSpacingDecoration());
        adapter = new MineStatisticsAdapter(context);
        adapter.setOnEditerListener(editListener);
        mRecycler.setAdapter(adapter);


        // Full-page overlay over the list. It shows loading first, a no-data view for an empty
        // result, and a network error view when the first load fails.
        defaultPageView = new DefaultView(mContext);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.showBtn(false);
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                // Retry re-requests currentPage, which is still 1 when the first load failed. The
                // list stays hidden until taskList shows it again.
                defaultPageView.show(DefaultType.LOADING);
                presenter.staticsList(studyClassNo, studyTaskNo, 2, currentPage);
                mRecycler.setVisibility(GONE);
            }
        });
        view.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));
        defaultPageView.show(DefaultType.LOADING);

        // Assigned last, so nothing may call the presenter before the constructor finishes.
        presenter = new StatisticsPresenter(this, null);
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public String getTitle() {
        return "我的作业";
    }

    /**
     * On the first load neither refresh nor load-more is active, so the reply takes the plain
     * replace branch in taskList.
     */
    @Override
    public void initData() {
        presenter.staticsList(studyClassNo, studyTaskNo, 2, currentPage);
        mRecycler.setVisibility(GONE);
    }

    @Override
    public void onError(int errorCode) {
        defaultPageView.dismiss();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // Only error code 1 or codes of 500 and above produce a message; other codes just stop the
        // spinners. A full-page network error shows only when nothing has loaded yet (askList null
        // and page 1). Otherwise a toast keeps the existing list on screen.
        if (errorCode == 1 || errorCode >= 500) {
            if (askList == null && currentPage == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ToastUtils.show(mContext, "网络异常,请检查网络");
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the reply is for the next page; an empty reply undoes
        // this in taskList.
        currentPage++;
        presenter.staticsList(studyClassNo, studyTaskNo, 2, currentPage);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, and taskList's refreshing branch replaces the list
        // instead of appending.
        currentPage = 1;
        presenter.staticsList(studyClassNo, studyTaskNo, 2, 1);
    }

    @Override
    public void taskList(List<TaskList> askList) {
        defaultPageView.dismiss();
        // A null or empty page leaves askList, tempList and the adapter unchanged. After a
        // load-more it only stops the spinner and steps the page back; otherwise it shows the
        // no-data view.
        if (askList == null || askList.size() <= 0) {
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                currentPage--;
                return;
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                mRecycler.setVisibility(GONE);
            }
            defaultPageView.show(DefaultType.NONETDATA);
            return;
        }
        this.askList = askList;
        if (askList != null && askList.size() > 0) {
            mRecycler.setVisibility(VISIBLE);
            // A presenter.getRows() of 0 turns pull-to-refresh off; any other value turns it back
            // on.
            if (presenter.getRows() == 0) {//不让刷新
                swipeToLoadLayout.setRefreshEnabled(false);
            } else {
                swipeToLoadLayout.setRefreshEnabled(true);
            }
            // The swipe state tells which request this reply answers. A refresh replaces the list,
            // a load-more appends to it, and a reply to neither (first load or retry) also
            // replaces it.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                adapter.setList(this.askList);
                tempList = this.askList;
                // Load-more stays on only while presenter.getRows() exceeds the items shown. For
                // example, with getRows() returning 25, 20 items keep it on and 25 turn it off.
                if (presenter.getRows() > adapter.getItemCount())
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                else
                    swipeToLoadLayout.setLoadMoreEnabled(false);

            } else if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addList(this.askList);
                // tempList holds the first page's list object, so this appends into that object as
                // well.
                tempList.addAll(this.askList);
                if (presenter.getRows() > adapter.getItemCount()) {
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                } else {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            } else {
                adapter.setList(this.askList);
                tempList = this.askList;
                if (presenter.getRows() > adapter.getItemCount())
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                else
                    swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        }
    }

    /**
     * Same as onError, except the toast goes through BaseActivity.showToast, so mContext must be a
     * BaseActivity or the cast throws.
     */
    @Override
    public void taskError(int errorCode) {
        defaultPageView.dismiss();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (errorCode == 1 || errorCode >= 500) {
            if (askList == null && currentPage == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ((BaseActivity) mContext).showToast("网络异常,请检查网络");
            }
        }
    }

    /**
     * Puts a 10dp gap above every item, including the first.
     */
    public class MineSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, AndroidUtilities.dp(10.0F), 0, 0);
        }
    }
}
