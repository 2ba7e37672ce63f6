/*
 * Shows a paged list of offline class schedules for one courseType, fetched through
 * StudyOfflineClassPresenter, with this fragment as the IStudyOfflineListView callback. lazyLoad
 * fetches page 1 behind a loading dialog. Pull-to-refresh resets pageIndex to 1 and load-more
 * increments it. getDataList replaces rows on page 1 and appends them on later pages. Failures on
 * page 1 cover the list with a status view, while failures on later pages show a toast and step
 * pageIndex back. Row taps, taps on views inside a row, and a payment event either open a detail
 * route or reload the list.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.StudyOfflineListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.StudyOfflineListBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineListView;
import com.pridavan.dyzx.presenter.StudyOfflineClassPresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class StudyOfflineListFragment extends BaseLazyFragment implements AdapterClickListener, IStudyOfflineListView {

    /**
     * Passed to both the presenter and the adapter, and chooses the status style when the first
     * page comes back empty.
     */
    private String courseType;
    private BaseRefreshRecycler refreshRecycler;
    /**
     * One-based page number, moved back by one when a later page fails.
     */
    private int pageIndex = 1;
    private StudyOfflineListAdapter offlineListAdapter;
    private StudyOfflineClassPresenter presenter;

    /**
     * The only constructor, so the fragment must always be created with a course type.
     */
    public StudyOfflineListFragment(String courseType) {
        this.courseType = courseType;
    }

    /**
     * Asks for 15 rows starting at pageIndex; results arrive in getDataList, getError and
     * getRefresh.
     */
    private void loadList() {
        presenter.getBusinessCourseSchedules(courseType, HttpUtils.buildPageParams(pageIndex, 15), this);
    }

    @Override
    protected void lazyLoad() {
        showLoaddingDialog();
        loadList();
    }

    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();
        if (presenter == null) {
            presenter = new StudyOfflineClassPresenter(mInstance);
        }
        // Seven null rows act as placeholders until page 1 arrives; the row click handler skips
        // them, and getDataList clears them on page 1.
        List<StudyOfflineListBean.ItemBean> tempList = new ArrayList<>();
        tempList.add(null);
        tempList.add(null);
        tempList.add(null);
        tempList.add(null);
        tempList.add(null);
        tempList.add(null);
        tempList.add(null);

        offlineListAdapter = new StudyOfflineListAdapter(courseType, this);
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        refreshRecycler.recyclerView.setAdapter(offlineListAdapter);
        ItemDecoration itemDecoration = new ItemDecoration(mInstance, R.drawable.shape_study_offline_divider);
        refreshRecycler.recyclerView.addItemDecoration(itemDecoration);
        offlineListAdapter.setNewInstance(tempList);
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadList();
            }
        });

        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While the inherited isLoadding flag is set, load-more is dropped so the same
                // page is not requested twice.
                if (isLoadding) {
                    return;
                }
                pageIndex++;
                loadList();
            }
        });

        offlineListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Placeholder rows are null and ignore taps.
                if (offlineListAdapter.getData().get(position) == null) {
                    return;
                }
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The row opens the detail route with the id of its first schedule; a row with no
                // schedules still navigates, with no id in the bundle.
                if (offlineListAdapter.getData().get(position).getBusinessCourseSchedules() != null
                        && offlineListAdapter.getData().get(position).getBusinessCourseSchedules().size() > 0) {
                    bundle.putString("id", offlineListAdapter.getData().get(position).getBusinessCourseSchedules().get(0).getId());
                }
                RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
            }
        });
    }

    @Override
    public void getDataList(StudyOfflineListBean bean) {
        // Rows and footer are reset on page 1 before the code is checked, so a failed first page
        // leaves no stale rows.
        if (pageIndex == 1) {
            offlineListAdapter.setNewInstance(new ArrayList<>());
            offlineListAdapter.clearPlaceholders();
            refreshRecycler.setNoMoreData(false);
            refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
        }
        if (bean.getCode() == 0) {
            if (bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
                setLoadGone();
                if (pageIndex == 1) {
                    offlineListAdapter.setNewInstance(bean.getData().getRows());
                } else {
                    offlineListAdapter.addData(bean.getData().getRows());
                }

                // A short page ends paging. For example, if page 2 returns 4 rows, load-more stops
                // and the plain footer is shown.
                if (bean.getData().getRows().size() < 15) {
                    refreshRecycler.setNoMoreData(true);
                    refreshRecycler.finishLoadMoreWithNoMoreData();
                    refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                }
            } else {
                // An empty first page shows a status view with the server message, using a
                // different style argument when courseType is "1". An empty later page only ends
                // paging.
                if (pageIndex == 1) {
                    if (courseType.equals("1")) {
                        //课程集合为空
                        setLoadShow(bean.getMsg(), 7);
                    } else {
                        setLoadShow(bean.getMsg(), 1);
                    }
                } else {
                    refreshRecycler.setNoMoreData(true);
                    refreshRecycler.finishLoadMoreWithNoMoreData();
                    refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                }
            }
        } else {
            // A non-zero code covers the whole screen on page 1; on later pages it shows a toast
            // and steps the page back.
            if (pageIndex == 1) {
                setLoadShow(bean.getMsg(), 1);
            } else {
                ToastHelper.showTipToast(bean.getMsg());
                pageIndex--;
            }
        }
    }

    @Override
    public void getError(int code, String msg) {
        cancelLoadingDialog();
        // On page 1, code -1 shows the network-unavailable string and any other code shows msg. A
        // failed later page steps back: a failed request for page 3 leaves pageIndex at 2, so the
        // next load-more asks for page 3 again.
        if (pageIndex == 1) {
            if (code == -1) {
                setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
            } else {
                setLoadShow(msg, 0);
            }
        } else {
            ToastHelper.showTipToast(msg);
            pageIndex--;
        }
        // Both indicators are stopped on any failure, since either gesture may have started the
        // request.
        refreshRecycler.finishRefresh();
        refreshRecycler.finishLoadMore();
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        // Unlike pull-to-refresh, an external refresh shows the loading dialog.
        showLoaddingDialog();
        loadList();
    }

    @Override
    public void getRefresh() {
        // End-of-request callback; getDataList never hides the loading dialog or calls
        // finishRefresh itself.
        cancelLoadingDialog();
        refreshRecycler.finishRefresh();
        refreshRecycler.finishLoadMore();
    }

    @Override
    public void onMessageEvent(Object event) {
        // The base class handles the event first, then this fragment checks for its own case.
        super.onMessageEvent(event);

        if (event instanceof PaySuccessEvent) {
            PaySuccessEvent event1 = (PaySuccessEvent) event;
            // Only a type 1 event whose course type is "1" reloads page 1.
            if (event1.getType() == 1) {
                if (TextUtils.equals("1", event1.getCourseType())) {
                    pageIndex = 1;
                    loadList();
                }
            }
        }
    }

    /**
     * For the class-item and class-apply views, position picks the row and index picks a schedule
     * inside it. For the introduce, share and apply views, index picks the row and its first
     * schedule is used. Every branch opens the same detail route, and the share branch also adds
     * strShare "1".
     */
    @Override
    public void onAdapterClick(int index, View view, int position) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.rl_study_offline_class_item) {
            bundle.putString("id", offlineListAdapter.getData().get(position).getBusinessCourseSchedules().get(index).getId());
            RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
        } else if (view.getId() == R.id.tv_study_offline_introduce) {
            bundle.putString("id", offlineListAdapter.getData().get(index).getBusinessCourseSchedules().get(0).getId());
            RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
        } else if (view.getId() == R.id.tv_study_offline_share) {
            bundle.putString("id", offlineListAdapter.getData().get(index).getBusinessCourseSchedules().get(0).getId());
            bundle.putString("strShare", "1");
            RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
        } else if (view.getId() == R.id.tv_study_offline_class_apply) {
            bundle.putString("id", offlineListAdapter.getData().get(position).getBusinessCourseSchedules().get(index).getId());
            RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
        } else if (view.getId() == R.id.tv_study_offline_apply) {
            bundle.putString("id", offlineListAdapter.getData().get(index).getBusinessCourseSchedules().get(0).getId());
            RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
        }
    }
}
