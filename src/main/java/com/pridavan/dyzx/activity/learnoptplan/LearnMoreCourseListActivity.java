/*
 * Shows a paged list of courses for a list id taken from the launch extras, 15 rows per page.
 * Pull-to-refresh resets to page 1 and load-more advances pageNum before calling getData, whose
 * callback either replaces or appends rows and decides whether more pages exist. Failures on later
 * pages roll pageNum back so the same page is asked for again. Tapping a row's detail area opens
 * an offline or online course detail screen depending on the row's course type.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.LearnMoreCourseAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.study.LearnMoreTaskInforBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IElearnMoreTaskView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.LearnMoreCourseRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;

import www.yishanxiang.R;

@Route(path = "/activity/learnmorecourselist")
public class LearnMoreCourseListActivity extends BaseActivity {
    private LearnMoreCourseRecycler courseRecycler;
    private LearnMoreCourseAdapter courseAdapter;
    /**
     * Read from the "id" extra in mIntent; sent to the server as the list id on every page
     * request.
     */
    private String listId;
    /**
     * One-based page index shared by the listeners and the response callback.
     */
    private int pageNum = 1;
    private ExclusiveInforMadePresenter presenter;

    @Override
    public View getLayoutView() {
        courseRecycler = new LearnMoreCourseRecycler(mInstance);
        return courseRecycler;
    }

    @Override
    public void initData() {
        // Loads the first page straight away, after the adapter is attached so the callback can
        // fill it.
        setPageTitle("未来优选养成计划课程清单");
        initAdapter();
        getData();
    }

    private void getData() {
        LoadingUtils.show(mInstance);
        if (presenter == null) {
            presenter = new ExclusiveInforMadePresenter(mInstance);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", listId);
        params.put("pageNum", pageNum);
        // Page size 15 must match the 15 used in showCourseRows to detect the last page.
        params.put("pageSize", 15);
        presenter.selectLearnMoreCourseList(params, new IElearnMoreTaskView() {
            @Override
            public void rspMemberData(LearnMoreTaskInforBean result) {
                LoadingUtils.hide();
                courseRecycler.finishRefresh();
                courseRecycler.finishLoadMore();
                try {
                    // A page-1 response always empties the list, re-enables loading more and
                    // restores the standard footer first, even if the result code is an error.
                    if (pageNum == 1) {
                        courseAdapter.setNewInstance(new ArrayList<LearnMoreTaskInforBean.DataBean.RowsBean>());
                        courseRecycler.setNoMoreData(false);
                        courseRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (result.getCode() == 0) {
                        showCourseRows(result);
                    } else if (pageNum == 1) {
                        setLoadShow(getString(R.string.no_data_pr_text), 1);
                    } else {
                        // Undoes the increment from onLoadMore: if page 3 fails, pageNum returns
                        // to 2 and the next load-more asks for page 3 again.
                        pageNum--;
                        ToastHelper.showTipToast(result.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void rspMemberDataError(int code, String msg) {
                LoadingUtils.hide();
                if (pageNum == 1) {
                    // Code -1 gets the no-network text; any other code shows the server message in
                    // the full-page placeholder.
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    pageNum--;
                    ToastHelper.showTipToast(msg);
                }
                courseRecycler.finishRefresh();
                courseRecycler.finishLoadMore();
            }
        });
    }

    private void initAdapter() {
        courseAdapter = new LearnMoreCourseAdapter();
        courseRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        courseRecycler.recyclerView.setAdapter(courseAdapter);
    }

    @Override
    public void initListeners() {
        courseRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, discarding appended pages.
                pageNum = 1;
                getData();
            }
        });
        courseRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getData();
            }
        });
        courseAdapter.setAdapterClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View v, int classify) {
                if (ActivityStack.isRapidClick()) return;
                // Classify 0 only shows a toast; every other value opens a detail screen.
                if (classify == 0) {//点击事件
                    ToastHelper.showTipToast("去打卡点击事件" + position);
                } else {
                    Bundle data = new Bundle();
                    String route = "";

                    // Course type "1" opens the offline detail with scheduleId as "id"; types "4"
                    // and "5" open the course detail with scheduleNum as the title plus type and
                    // scheduleId.
                    if (TextUtils.equals("1", courseAdapter.getData().get(position).getCourseType())) {
                        data.putString("id", courseAdapter.getData().get(position).getScheduleId());
                        route = "/activity/stuofflinedetails";
                    } else if (TextUtils.equals("4", courseAdapter.getData().get(position).getCourseType()) ||
                            TextUtils.equals("5", courseAdapter.getData().get(position).getCourseType())) {
                        data.putString("title", courseAdapter.getData().get(position).getScheduleNum());
                        data.putString("courseType", courseAdapter.getData().get(position).getCourseType());
                        data.putString("scheduleId", courseAdapter.getData().get(position).getScheduleId());
                        route = "/activity/coursedetail";
                    }
                    RouteNavigator.navigate(mInstance, "0", route, data, "0");
                }
            }
        });
    }

    @Override
    public void initView() {
        setTopVis(1, 8);
        mIntent();
    }

    @Override
    public void refresh() {

    }

    /**
     * Leaves listId null when there is no intent or no extras.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle data = intent.getExtras();
        if (data == null) {
            return;
        }
        listId = data.getString("id");
    }

    private void showCourseRows(LearnMoreTaskInforBean result) {
        // Only a non-empty row list hides the placeholder; page 1 replaces the adapter's data and
        // later pages append.
        if (result.getData() != null && result.getData().getRows() != null && result.getData().getRows().size() != 0) {
            setLoadGone();
            if (pageNum == 1) {
                courseAdapter.setNewInstance(result.getData().getRows());
            } else {
                courseAdapter.addData(result.getData().getRows());
            }

            // A short page marks the end: for example 12 rows on page 2 stops load-more and swaps
            // in the end-of-list footer.
            if (result.getData().getRows().size() < 15) {
                courseRecycler.setNoMoreData(true);
                courseRecycler.finishLoadMoreWithNoMoreData();
                courseRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            // An empty first page shows the no-data placeholder; an empty later page just marks
            // that there is no more data.
            if (pageNum == 1) {
                setLoadShow(getString(R.string.no_data_pr_text), 1);
            } else {
                courseRecycler.setNoMoreData(true);
                courseRecycler.finishLoadMoreWithNoMoreData();
                courseRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }
}
