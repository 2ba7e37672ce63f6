/*
 * Shows a lazily loaded, paged list of the courses of one class, passed in as classId. Before the
 * first response, the list holds placeholder rows. lazyLoad, refresh and pull-to-refresh reset
 * pageNum to 1, and load-more raises it. All of them call loadCourseList, whose callback replaces
 * the list on page 1 or appends rows on later pages. A page shorter than 15 rows ends paging. Taps
 * on a course or on a schedule entry open a course route with a Bundle of ids.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.SeminarListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.interfaces.ISeminarSubListClickListener;
import com.pridavan.dyzx.interfaces.learn.ITeacherMainStudyCourseListInfoView;
import com.pridavan.dyzx.presenter.LearnPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.question.QuestionHelpListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import www.yishanxiang.R;

/**
 * 班级课列表
 */
public class StudyClassListFragment extends BaseLazyFragment {

    private LearnPresenter learnPresenter;
    private SeminarListAdapter adapter;
    /**
     * One-based page index read by loadCourseList. It is reset to 1 on any full reload, raised by
     * load-more and stepped back when a later page fails, so a retry asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Sent with every list request, so all pages come from this one class.
     */
    private String classId;
    /**
     * Public view holding the RecyclerView, the refresh layout and the no-data view used below. It
     * exists only after getLayoutView has run.
     */
    public QuestionHelpListView listView;

    public StudyClassListFragment(String classId) {
        this.classId = classId;
    }


    @Override
    public View getLayoutView() {
        listView = new QuestionHelpListView(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        removeTopView();
        if (learnPresenter == null)
            learnPresenter = new LearnPresenter(mInstance);
        adapter = new SeminarListAdapter(0);
        listView.recyclerView.setAdapter(adapter);
        listView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        // Seven null rows act as placeholders until the first response. Both click handlers return
        // early on a null row, so tapping a placeholder does nothing. Page 1 results clear them
        // through setNewInstance and clearPlaceholders.
        List<StudyClassListBean.ListBean> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        adapter.setNewInstance(list);
        showLoaddingDialog();
    }

    @Override
    public void initListeners() {
        listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadCourseList();
            }
        });
        listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While the inherited isLoadding flag is set, load-more returns without touching
                // pageNum, so the page number is not raised with no request sent.
                if (isLoadding) {
                    return;
                }
                pageNum += 1;
                loadCourseList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This handler reads from the fragment's own adapter, not the listener parameter,
                // and skips placeholder rows.
                if (StudyClassListFragment.this.adapter.getData().get(position) == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("courseId", StudyClassListFragment.this.adapter.getData().get(position).getCourseId());
                // Course taps always open the course list route with type "4".
                bundle.putString("courseType", "4");
                RouteNavigator.navigate(mInstance, "0", "/activity/coursedetaillist", bundle, "0");
            }
        });

        adapter.setClickListener(new ISeminarSubListClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This listener receives the sub-list's own adapter, whose rows are schedule
                // beans, hence the cast below.
                if (adapter.getData().get(position) == null)
                    return;
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                StudyClassListBean.ListBean.BusinessCourseSchedulesBean bean = (StudyClassListBean.ListBean.BusinessCourseSchedulesBean) adapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                String path ;
                Bundle bundle = new Bundle();
                // A courseId of "-100" marks an entry that opens the next level, using the parent
                // course id. Any other entry opens that schedule's detail, titled by its schedule
                // number.
                if (Objects.equals(bean.getCourseId(), "-100")) {
                    //跳转下一层级
                    bundle.putString("courseId", bean.getUpLevelCourseId());
                    bundle.putString("courseType", "4");
                    path = "/activity/coursedetaillist";
                } else {
                    bundle.putString("title", bean.getScheduleNum());
                    bundle.putString("courseType", bean.getScheduleType());
                    bundle.putString("scheduleId", bean.getScheduleId());
                    path = "/activity/coursedetail";
                }
                RouteNavigator.navigate(mInstance, "0", path,bundle, "0");
            }
        });
    }

    @Override
    protected void lazyLoad() {
        pageNum = 1;
        showLoaddingDialog();
        loadCourseList();
    }

    /**
     * Sends the request for the current pageNum. The callbacks read pageNum when they fire, so
     * they branch on the page that was asked for.
     */
    private void loadCourseList() {
        learnPresenter.getTeacherMainStudyCourseListInfo(pageNum, classId, new ITeacherMainStudyCourseListInfoView() {
            @Override
            public void getFinish() {
                // Stops the dialog and both the refresh and load-more animations once the request
                // is done.
                cancelLoadingDialog();
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
            }

            @Override
            public void getStudyCourseListInfo(StudyClassListBean bean) {
                // On page 1 the list is emptied, placeholders are removed, no-more-data is cleared
                // and the classic footer is restored before the result is checked. A page-1 error
                // code therefore also leaves an empty list.
                if (pageNum == 1) {
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.clearPlaceholders();
                    listView.refreshLayout.setNoMoreData(false);
                    listView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
                        setLoadGone();
                        if (pageNum == 1) {
                            adapter.setNewInstance(bean.getData().getRows());
                        } else {
                            adapter.addData(bean.getData().getRows());
                        }
                        // A page with fewer than 15 rows is taken as the last one. For example, 15
                        // rows keep load-more on, and 9 rows mark no more data and swap in the
                        // home footer.
                        if (bean.getData().getRows().size() < 15) {
                            listView.refreshLayout.setNoMoreData(true);
                            listView.refreshLayout.finishLoadMoreWithNoMoreData();
                            listView.refreshLayout.setRefreshFooter(new  HomeFooterView(mInstance,""));
                        }
                    } else {
                        // An empty first page shows the no-data view. An empty later page only
                        // ends paging.
                        if (pageNum == 1) {
                            setLoadShow("暂无数据", 1, R.color.white);
                            showNoDataLay(listView.recyclerView, listView.baseNoDataView, "暂无数据", 1);
                        } else {
                            listView.refreshLayout.setNoMoreData(true);
                            listView.refreshLayout.finishLoadMoreWithNoMoreData();
                            listView.refreshLayout.setRefreshFooter(new  HomeFooterView(mInstance,""));
                        }
                    }
                } else {
                    // A non-zero code replaces the whole list on page 1, but on later pages it
                    // shows a toast, so the rows already loaded stay, and steps the page back, so
                    // the next load-more asks for the same page again.
                    if (pageNum == 1) {
                        setLoadShow(bean.getMsg(), 1, R.color.white);
                        showNoDataLay(listView.recyclerView, listView.baseNoDataView, bean.getMsg(), 1);
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                        pageNum--;
                    }
                }
            }

            @Override
            public void getStudyCourseListInfoError(int code, String str) {
                cancelLoadingDialog();
                if (pageNum == 1) {
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                    } else {
                        setLoadShow(str, 0, R.color.white);
                    }
                } else {
                    ToastHelper.showTipToast(str);
                    pageNum--;
                }
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void refresh() {
        pageNum = 1;
        showLoaddingDialog();
        loadCourseList();
    }
}
