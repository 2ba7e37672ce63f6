/*
 * Shows one tab of grouped learning tasks, reloaded on lazy load, on pull-to-refresh, on refresh,
 * or when a SearchEventNew carries this tab's position. Each load calls the presenter with a fixed
 * id and label type and no page parameter, so every response is the whole list. Load-more only
 * closes the footer, which means pageNum is always set to 1 before a request and the page-1
 * branches are the ones that run. Row clicks are filtered by null row, rapid tap and login before
 * a toast reports the view that was hit.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.HomeWorkAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.event.student.SearchEventNew;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskIssuesCourseView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.HomeWorkRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class HomeWorkNewFragment extends BaseLazyFragment {

    /**
     * Tab index set by the host through setPosition; getMessage compares it with each search
     * event.
     */
    private int position;

    private HomeWorkRecycler recycler;
    /**
     * Starts at 0 and is set to 1 by every caller before loadTasks runs.
     */
    private int pageNum;

    private HomeWorkAdapter adapter;
    private ExclusiveInforMadePresenter presenter;

    private void initAdapter() {
        adapter = new HomeWorkAdapter();
        recycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        recycler.recyclerView.setAdapter(adapter);
    }

    /**
     * Each call shows a loading indicator that both callbacks hide. The request map holds only a
     * fixed id and a task label type, with no paging or search words.
     */
    private void loadTasks() {
        LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new ExclusiveInforMadePresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", "94f8b18cc1b1426880b2c0b1aab73f08");
        map.put("taskLabelType", "24");
        presenter.selectTaskPersonallyList(map, new IELearnTaskIssuesCourseView() {
            @Override
            public void rspMemberData(LearnTaskIssuesCourseBean bean) {
                LoadingUtils.hideLoading();
                recycler.finishRefresh();
                recycler.finishLoadMore();
                // The list is made visible and the no-data layout hidden before the response is
                // checked; the branches below hide the list again if there is nothing to show.
                recycler.recyclerView.setVisibility(View.VISIBLE);
                recycler.noDataLay.setVisibility(View.GONE);
                try {
                    // Page 1 clears the previous rows and restores the normal footer before the
                    // new data is applied.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        recycler.setNoMoreData(false);
                        recycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (bean.getCode() == 0) {
                        showTaskList(bean);
                    } else {
                        if (pageNum == 1) {
                            recycler.recyclerView.setVisibility(View.GONE);
                            recycler.noDataLay.setVisibility(View.VISIBLE);
                        } else {
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void rspMemberDataError(int code, String msg) {
                LoadingUtils.hideLoading();
                if (pageNum == 1) {
                    // Code -1 shows the fixed network-unavailable text; other errors show the
                    // server message. Later pages only toast.
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }
                recycler.finishRefresh();
                recycler.finishLoadMore();
            }
        });

    }

    /**
     * Emptiness and the end-of-list test use getTaskList, but the rows given to the adapter come
     * from getTaskGroupList. For example, 20 tasks in 3 groups show the 3 groups and leave
     * load-more on, while 10 tasks mark the end.
     */
    private void showTaskList(LearnTaskIssuesCourseBean bean) {
        if (bean.getData() != null && bean.getData().getTaskList() != null && bean.getData().getTaskList().size() != 0) {
            setLoadGone();
            if (pageNum == 1) {
                adapter.setNewInstance(bean.getData().getTaskGroupList());
            } else {
                adapter.addData(bean.getData().getTaskGroupList());
            }
            if (bean.getData().getTaskList().size() < 15) {
                recycler.setNoMoreData(true);
                recycler.finishLoadMoreWithNoMoreData();
                recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else if (pageNum == 1) {
            recycler.recyclerView.setVisibility(View.GONE);
            recycler.noDataLay.setVisibility(View.VISIBLE);
        } else {
            recycler.setNoMoreData(true);
            recycler.finishLoadMoreWithNoMoreData();
            recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
        }
    }

    @Override
    public View getLayoutView() {
        recycler = new HomeWorkRecycler(mInstance);
        return recycler;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SearchEventNew et) {
        String searchWords = et.getWords();
        int position = et.getPosition();
        if (this.position == position) {
            pageNum = 1;
            loadTasks();
        }
    }

    @Override
    public void initData() {
        removeTopView();
        initAdapter();
    }

    @Override
    public void initListeners() {
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadTasks();
            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more closes the footer straight away without a request, because loadTasks
                // has no page parameter.
                recycler.finishLoadMore();
            }
        });
        // Clicks on null rows, rapid repeats, and clicks from logged-out users are dropped before
        // the clicked view id selects the toast.
        adapter.setClickListener((int posi, View v, int type) -> {
            if (adapter.getData().get(posi) == null) return;
            if (ActivityStack.isRapidClick()) return;
            boolean b = CommonUtils.checkLogin(mInstance);
            if (!b) return;

            if (v.getId() == R.id.excl_cust_card_plan_1) { //  列表
                ToastHelper.showTipToast("列表点击" + posi + "和" + type);
            } else if (v.getId() == R.id.layout_right_more) { // 更多
                ToastHelper.showTipToast("更多点击" + posi);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        pageNum = 1;
        loadTasks();
    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadTasks();
    }

    /**
     * The tab's position, as the host pages it; a SearchEventNew for this position reloads the tab.
     */
    public void setPosition(int position) {
        this.position = position;
    }

}
