/*
 * Shows one tab of a paged online-course list inside DaidongCourseListActivity, casting mInstance
 * to that activity to drive its refreshLayout and pageNumber. initData fills the adapter with null
 * placeholder rows. lazyLoad, refresh, searchCourses and switchTabUpData set pageIndex to 1 and
 * call loadCourseList, which sends the mapped tab type, a page size of 15 and the stored keyword
 * through the presenter. The callback replaces the list on page 1, appends on later pages and
 * treats a page of fewer than 15 rows as the last one. Clicking a row opens one of two detail
 * routes chosen by course type, and a PaySuccessEvent redraws the rows.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridavan.dyzx.activity.student.daidong.DaidongCourseListActivity;
import com.pridavan.dyzx.adapter.student.daidong.DaidongCourseListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.bean.student.daidong.DaidongOnLineCourseAllBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongCourseListView;
import com.pridavan.dyzx.presenter.DaidongCourseListPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.daidong.DaidongCourseListFrgView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 课程列表Fragment
 */
public class DaidongCourseListFragment extends BaseLazyFragment {
    
    private DaidongCourseListFrgView courseView;
    private DaidongCourseListAdapter adapter;
    private DaidongCourseListPresenter presenter;
    private DaidongOnLineCourseAllBean.DataBean cachedData = null;
    /**
     * Page number for the next request. A value of 1 means the response replaces the list, and a
     * higher value means it is appended. Every reload entry point resets it, and a failed later
     * page decrements it.
     */
    public int pageIndex = 1;
    /**
     * Tab type from the constructor. loadCourseList maps 0, 1 and 2 to the query values "0", "5"
     * and "4", and any other value sends an empty string.
     */
    private int selectType = 0;
    /**
     * Stays empty until searchCourses sets it. It is sent with every page request, including
     * refreshes.
     */
    private String searchKeyword = ""; // 搜索关键词
    
    public DaidongCourseListFragment(int type) {
        selectType = type;
    }

    @Override
    public View getLayoutView() {
        // initData reads courseView.recyclerView and the load callbacks read courseView's views,
        // so this view must exist before either runs.
        courseView = new DaidongCourseListFrgView(mInstance);
        return courseView;
    }

    @Override
    public void initData() {
        removeTopView();
        // The presenter is created once and kept if initData runs again.
        if (presenter == null) {
            presenter = new DaidongCourseListPresenter(mInstance);
        }
        
        // A new adapter is made on every initData call, so any rows already shown are dropped and
        // replaced by the placeholders below.
        adapter = new DaidongCourseListAdapter();
        courseView.recyclerView.setAdapter(adapter);
        courseView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        
        // 数据加载前显示的占位项
        List<DaidongListBean.DataBean.BusinessCourseOnLineListBean> initialData = new ArrayList<>();
        // These five nulls are placeholder rows. The click listener ignores null rows, and the
        // first page-1 response removes them through clearPlaceholders.
        initialData.add(null); // 占位项1
        initialData.add(null); // 占位项2
        initialData.add(null); // 占位项3
        initialData.add(null); // 占位项4
        initialData.add(null); // 占位项5
        adapter.setNewInstance(initialData);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initListeners() {
        // 课程项目点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // position indexes the adapter's current data, which can still contain placeholder
            // nulls before the first page arrives.
            DaidongListBean.DataBean.BusinessCourseOnLineListBean model = (DaidongListBean.DataBean.BusinessCourseOnLineListBean) adapter1.getData().get(position);
            
            // 占位项不响应点击
            if (model == null) {
                return;
            }
            
            Bundle bundle = new Bundle();
            String who = "";
            
            // 根据课程类型确定跳转路由
            if (TextUtils.equals(model.getCourseType(), "4")) {
                // 类型为4的课程跳转到coursedetaillist
                bundle.putString("courseId", model.getCourseId());
                bundle.putString("courseType", "4");
                who = "/activity/coursedetaillist";
            } else {
                // 其他课程跳转到coursedetail
                bundle.putString("courseType", model.getCourseType());
                bundle.putString("scheduleId", model.getCourseScheduleId());
                bundle.putString("sourceType", "0");
                who = "/activity/coursedetail";
            }
            
            RouteNavigator.navigate(mInstance, "0", who, bundle, "0");
        });
    }

    @Override
    protected void lazyLoad() {
        // The first lazy load always starts from page 1, so it replaces the placeholder rows.
        pageIndex = 1;
        loadCourseList();
    }

    @Override
    public void onMessageEvent(Object messageEvent) {
        super.onMessageEvent(messageEvent);
        
        if (messageEvent instanceof PaySuccessEvent) {
            PaySuccessEvent paySuccessEvent = (PaySuccessEvent) messageEvent;
            AndroidUtilities.post(new Runnable() {
                @Override
                public void run() {
                    // 安全检查：确保事件不为空
                    if (paySuccessEvent == null) {
                        return;
                    }
                    
                    // 安全检查：确保adapter和数据不为空
                    try {
                        // Logs each row's schedule id and then redraws all rows. If a null
                        // placeholder is still in the list, the getter throws, and the catch below
                        // ends the run before notifyDataSetChanged.
                        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                Logger2.error("devlog", "----------- adapter.getData().get(i).getCourseScheduleId()--------" + adapter.getData().get(i).getCourseScheduleId());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 加载课程列表
     */
    public void loadCourseList() {
        // Every callback path calls cancelLoadingDialog first, so this dialog is closed whatever
        // the outcome.
        showLoaddingDialog();
        
        // 将selectType映射为接口的查询类型
        String querySelectType = "";
        // For example, selectType 1 sends "5". A selectType of 3 matches no branch and sends "".
        if (selectType == 0) {
            querySelectType = "0";
        } else if (selectType == 1) {
            querySelectType = "5";
        } else if (selectType == 2) {
            querySelectType = "4";
        }
        
        HashMap<String, Object> paramList = new HashMap<>();
        paramList.put("selectType", querySelectType);
        // 添加搜索关键词到params中
        paramList.put("params", HttpUtils.buildPageParamsWithSearchAndTeacher(pageIndex, 15, searchKeyword, "李华"));
        
        presenter.getSeminarDetailList(paramList, new IDaidongCourseListView() {
            @Override
            public void getSeminarDetailInfo(DaidongOnLineCourseAllBean model) {
                cancelLoadingDialog();
                
                // A null model only closes the dialog. The placeholders, footer state and refresh
                // animation are left as they are.
                if (model == null) {
                    return;
                }
                
                // 第一页时清理占位项并重置底部视图
                if (pageIndex == 1) {
                    // On page 1 the placeholders are cleared, the footer is restored and the
                    // no-more-data flag is reopened before the code is checked. This way a new
                    // first page never inherits the end-of-list state of an earlier search or tab.
                    adapter.clearPlaceholders();
                    ((DaidongCourseListActivity) mInstance).refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    ((DaidongCourseListActivity) mInstance).refreshLayout.setNoMoreData(false);
                }
                
                if (model.getCode() == 0) {
                    if (model.getData() == null || model.getData().getRows() == null
                            || model.getData().getRows().size() == 0) {
                        // An empty first page shows the empty view and turns load-more off. An
                        // empty later page keeps the rows, marks the end and swaps in the
                        // end-of-list footer.
                        if (pageIndex == 1) {
                            showNoDataLay(courseView.recyclerView, courseView.baseNoDataView, "暂无数据", 1);
                            disableLoadMore();
                        } else {
                            ((DaidongCourseListActivity) mInstance).refreshLayout.setNoMoreData(true);
                            ((DaidongCourseListActivity) mInstance).refreshLayout.finishLoadMoreWithNoMoreData();
                            ((DaidongCourseListActivity) mInstance).refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        showListLay(courseView.recyclerView, courseView.baseNoDataView);
                        enableLoadMore();
                        
                        if (pageIndex == 1) {
                            // Page 1 replaces the whole list, while later pages are appended after
                            // the existing rows.
                            adapter.setNewInstance(model.getData().getRows());
                        } else {
                            adapter.addData(model.getData().getRows());
                        }
                        
                        // For example, 15 rows leave load-more open for another page, while 9 rows
                        // mark this page as the last one.
                        if (model.getData().getRows().size() < 15) {
                            ((DaidongCourseListActivity) mInstance).refreshLayout.setNoMoreData(true);
                            ((DaidongCourseListActivity) mInstance).refreshLayout.finishLoadMoreWithNoMoreData();
                            ((DaidongCourseListActivity) mInstance).refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    // On the first page a server error replaces the list with the empty view,
                    // using the server message or "暂无数据" if that is empty. On later pages the
                    // loaded rows stay, a toast appears and the page steps back with the
                    // activity's counter, so the next load-more asks for it again.
                    if (pageIndex == 1) {
                        String msg = model.getMsg();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "暂无数据";
                        }
                        showNoDataLay(courseView.recyclerView, courseView.baseNoDataView, msg, 1);
                        disableLoadMore();
                    } else {
                        ToastHelper.showTipToast(model.getMsg());
                        pageIndex--;
                        ((DaidongCourseListActivity) mInstance).pageNumber = pageIndex;
                    }
                }
            }

            @Override
            public void getSeminarDetailInfoError(int code, String msg) {
                // Unlike the success path, this path always finishes both the refresh and the
                // load-more animations at its end.
                cancelLoadingDialog();
                enableLoadMore();
                
                if (pageIndex == 1) {
                    // A code of -1 shows the app's network-unavailable string. Any other code
                    // shows the message from the callback.
                    if (code == -1) {
                        showNoDataLay(courseView.recyclerView, courseView.baseNoDataView,
                                getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(courseView.recyclerView, courseView.baseNoDataView, msg, 0);
                    }
                    ((DaidongCourseListActivity) mInstance).refreshLayout.setNoMoreData(false);
                    // The no-more-data flag is cleared before load-more is disabled, so a later
                    // successful first page can turn load-more on again cleanly.
                    disableLoadMore();
                } else {
                    ToastHelper.showTipToast(msg);
                    // Rolls back the page the same way the server-error branch does, so the next
                    // load-more requests the failed page again.
                    pageIndex--;
                    ((DaidongCourseListActivity) mInstance).pageNumber = pageIndex;
                }
                
                ((DaidongCourseListActivity) mInstance).refreshLayout.finishRefresh();
                ((DaidongCourseListActivity) mInstance).refreshLayout.finishLoadMore();
            }
        });
    }
    
    /**
     * 禁用加载更多功能
     */
    private void disableLoadMore() {
        // The cast requires mInstance to be a DaidongCourseListActivity and would throw otherwise.
        // The null checks only cover the view and the layout.
        if (courseView != null && ((DaidongCourseListActivity) mInstance).refreshLayout != null) {
            ((DaidongCourseListActivity) mInstance).refreshLayout.setEnableAutoLoadMore(false);
            ((DaidongCourseListActivity) mInstance).refreshLayout.setEnableLoadMore(false);
        }
    }
    
    /**
     * 启用加载更多功能
     */
    private void enableLoadMore() {
        if (courseView != null && ((DaidongCourseListActivity) mInstance).refreshLayout != null) {
            ((DaidongCourseListActivity) mInstance).refreshLayout.setEnableAutoLoadMore(true);
            ((DaidongCourseListActivity) mInstance).refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // A refresh keeps the current searchKeyword and selectType, so it reloads the same
        // filtered list from page 1.
        pageIndex = 1;
        loadCourseList();
    }
    
    /**
     * 搜索课程
     * @param keyword 搜索关键词
     */
    public void searchCourses(String keyword) {
        // The keyword is kept, so every later page and refresh is filtered by it until it is
        // replaced. The search starts again from page 1, so its first page replaces the list; the
        // activity's page counter restarts with it.
        this.searchKeyword = keyword;
        pageIndex = 1;
        ((DaidongCourseListActivity) mInstance).pageNumber = 1;
        loadCourseList();
    }
    
    /**
     * 切换Tab时更新数据
     * @param selectType 列表类型
     */
    public void switchTabUpData(int selectType) {
        // The new type takes effect on the next loadCourseList call. When cachedData already holds
        // rows, this method returns without requesting anything.
        this.selectType = selectType;
        if (cachedData != null && cachedData.getRows() != null && cachedData.getRows().size() > 0) {
            // 数据已加载，不需要重新请求
            return;
        }
        // Otherwise the new tab loads from page 1, and that first response replaces the current
        // rows.
        pageIndex = 1;
        loadCourseList();
    }
}
