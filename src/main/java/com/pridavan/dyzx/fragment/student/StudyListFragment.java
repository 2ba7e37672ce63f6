/*
 * Shows a paged list of course schedules, filtered by a first-level course label, a second-level
 * label picked from a label list, and an optional course name. On lazy load it fetches the labels,
 * puts a selected entry at the front, and then requests page 1 of schedules through
 * ProfessionalCoursePresenter. Refresh, label taps, setCourseName and setFirstCourseLabel all
 * reset pageIndex to 1 before reloading, while load-more increments it. The data callback replaces
 * adapter rows on page 1 and appends them on later pages. Pages hold 15 rows, and a shorter page
 * switches the footer to its no-more-data state.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.adapter.student.study.StudyClassListAdapter;
import com.pridavan.dyzx.adapter.student.study.StudyListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.interfaces.professionalcourse.IProfessionalCourseView;
import com.pridavan.dyzx.interfaces.professionalcourse.IStudyListView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.study.StudyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

public class StudyListFragment extends BaseLazyFragment {

    private String firstCourseLabel;
    private StudyListView studyListView;
    private StudyClassListAdapter labelAdapter;
    private List<LabelListBean.DataBean> labelList = new ArrayList<>();
    /**
     * Id of the selected label, sent as courseLabel with every list request; it is set only from
     * entries of labelList.
     */
    private String selectedLabelId;
    /**
     * One-based page number; every reload path resets it to 1 and load-more increments it.
     */
    private int pageIndex = 1;
    private ProfessionalCoursePresenter presenter;
    /**
     * Sent unchanged as scheduleType in every list request.
     */
    private String scheduleType = "5";
    private StudyListAdapter studyListAdapter;
    /**
     * Set only by the two-argument constructor; 0 turns off pull-to-refresh in initData, and any
     * other value leaves it on.
     */
    private int refreshMode = -1;
    private String courseName = "";

    public StudyListFragment() {
    }

    public StudyListFragment(String firstCourseLabel) {
        this.firstCourseLabel = firstCourseLabel;
    }

    public StudyListFragment(String firstCourseLabel, int refreshMode) {
        this.firstCourseLabel = firstCourseLabel;
        this.refreshMode = refreshMode;
    }

    /**
     * On code 0 the returned labels are appended to labelList, and insertAllLabel then starts the
     * first list load. The error callback is empty, so labelList stays empty, and the next
     * pull-to-refresh or setFirstCourseLabel call fetches labels again.
     */
    private void loadLabels() {
        presenter.getChapterHomework("3", firstCourseLabel, new IProfessionalCourseView() {
            @Override
            public void getHomeWorkData(LabelListBean bean) {
                if (bean.getCode() == 0) {
                    labelList.addAll(bean.getData());
                    insertAllLabel();
                }
            }

            @Override
            public void getHomeWorkError(int code, String msg) {

            }
        });
    }

    /**
     * Puts a new entry with an empty id at index 0 and selects it, so the first list request sends
     * that empty id as courseLabel. notifyDataSetChanged redraws the adapter built from labelList.
     */
    private void insertAllLabel() {
        LabelListBean.DataBean dataBean = new LabelListBean.DataBean();
        dataBean.setLabelName("全部");
        dataBean.setId("");
        labelList.add(0, dataBean);
        labelList.get(0).setSelect(true);
        labelAdapter.notifyDataSetChanged();
        selectedLabelId = labelList.get(0).getId();
        showLoaddingDialog();
        loadStudyList();
    }

    /**
     * Reads the current label, first-level label, course name, schedule type and pageIndex at call
     * time, so callers set those fields first; each request asks for 15 rows.
     */
    private void loadStudyList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseLabel", selectedLabelId);
        params.put("firstCourseLabel", firstCourseLabel);//一级课程标签
        params.put("courseName", courseName);//课程名称
        params.put("scheduleType", scheduleType);
        params.put("params", HttpUtils.buildPageParams(pageIndex, 15));
        presenter.getSelecteMajorCourseScheduleApp(params, new IStudyListView() {
            @Override
            public void getStudyListData(StudyClassListBean bean) {
                // On page 1 the placeholder rows and any old rows are cleared, and the loading
                // footer is restored, before the code is checked. A failed or empty first page
                // therefore leaves no stale rows.
                if (pageIndex == 1) {
                    studyListAdapter.setNewInstance(new ArrayList<>());
                    studyListAdapter.clearPlaceholders();
                    studyListView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    studyListView.refreshLayout.setNoMoreData(false);
                }
                if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
                        showListLay(studyListView.recyclerView, studyListView.baseNoDataView);
                        if (pageIndex == 1) {
                            studyListAdapter.setNewInstance(bean.getData().getRows());
                        } else {
                            studyListAdapter.addData(bean.getData().getRows());
                        }

                        // A page shorter than 15 rows is the last one. For example, if page 3
                        // returns 9 rows, load-more is turned off and the plain footer replaces
                        // the loading one.
                        if (bean.getData().getRows().size() < 15) {
                            studyListView.refreshLayout.setNoMoreData(true);
                            studyListView.refreshLayout.finishLoadMoreWithNoMoreData();
                            studyListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // An empty first page replaces the list with the no-data view; an empty
                        // later page only ends paging.
                        if (pageIndex == 1) {
                            studyListView.refreshLayout.setNoMoreData(true);
                            studyListView.refreshLayout.finishLoadMoreWithNoMoreData();
                            studyListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));

                            showNoDataLay(studyListView.recyclerView, studyListView.baseNoDataView, getString(R.string.no_data_pr_text), 7);
                        } else {
                            studyListView.refreshLayout.setNoMoreData(true);
                            studyListView.refreshLayout.finishLoadMoreWithNoMoreData();
                            studyListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void getStudyListError(int code, String msg) {
                cancelLoadingDialog();
                ToastHelper.showTipToast(msg);
                studyListView.refreshLayout.finishRefresh();
                studyListView.refreshLayout.finishLoadMore();
            }

            // Separate end-of-request callback that hides the dialog and stops both indicators;
            // getStudyListData never hides the dialog or calls finishRefresh itself.
            @Override
            public void getStudyListRefresh() {
                cancelLoadingDialog();
                studyListView.refreshLayout.finishRefresh();
                studyListView.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        loadLabels();
    }

    @Override
    public View getLayoutView() {
        studyListView = new StudyListView(mInstance);
        return studyListView;
    }

    @Override
    public void initData() {
        removeTopView();
        // The presenter is created once and reused if initData runs again.
        if (presenter == null) {
            presenter = new ProfessionalCoursePresenter(mInstance);
        }
        labelAdapter = new StudyClassListAdapter(labelList);
        studyListView.typeView.setAdapter(labelAdapter);

        // Five null rows act as placeholders until page 1 arrives; the item click handler skips
        // null rows, and getStudyListData clears them on page 1.
        List<StudyClassListBean.ListBean> tempList = new ArrayList<>();
        tempList.add(null);
        tempList.add(null);
        tempList.add(null);
        tempList.add(null);
        tempList.add(null);

        studyListAdapter = new StudyListAdapter(2);
        studyListView.recyclerView.setAdapter(studyListAdapter);
        studyListAdapter.setNewInstance(tempList);
        // Pull-to-refresh is on by default and is turned off only when refreshMode is 0.
        studyListView.refreshLayout.setEnableRefresh(true);
        if (refreshMode == 0) {
            studyListView.refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void initListeners() {
        bindLabelClick();
        bindRefreshListeners();
        bindStudyClick();
    }

    private void bindStudyClick() {
        studyListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Placeholder rows are null and ignore taps.
                if (studyListAdapter.getData().get(i) == null) {
                    return;
                }
                // A row whose showFlag is "0" opens the course shelves route instead of its own
                // detail page.
                if (TextUtils.equals("0", studyListAdapter.getData().get(i).getShowFlag())) {
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/courseshelves", "0");
                    return;
                }

                // Other rows open the course detail route with courseType "5", the row's schedule
                // id, and its schedule number as the title.
                Bundle bundle = new Bundle();
                bundle.putString("courseType", "5");
                bundle.putString("scheduleId", studyListAdapter.getData().get(i).getId());
                bundle.putString("title", studyListAdapter.getData().get(i).getScheduleNum());
                RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
            }
        });
    }

    private void bindRefreshListeners() {
        // If the labels never loaded, a pull fetches them first, and insertAllLabel then loads
        // page 1; otherwise page 1 is reloaded with the current filters.
        studyListView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            if (labelList.size() == 0) {
                loadLabels();
                return;
            }
            loadStudyList();
        });

        studyListView.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // While the inherited isLoadding flag is set, load-more is dropped so pageIndex does
            // not advance twice for one page.
            if (isLoadding) {
                return;
            }
            pageIndex++;
            loadStudyList();
        });
    }

    private void bindLabelClick() {
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Tapping the already selected label does nothing. Any other tap clears every
                // flag, selects the tapped label and reloads page 1 with its id.
                if (!labelList.get(position).isSelect()) {
                    for (int i = 0; i < labelList.size(); i++) {
                        labelList.get(i).setSelect(false);
                    }
                    labelList.get(position).setSelect(true);
                    labelAdapter.notifyDataSetChanged();

                    selectedLabelId = labelList.get(position).getId();
                    pageIndex = 1;
                    showLoaddingDialog();
                    loadStudyList();
                }
            }
        });
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        loadStudyList();
    }

    /**
     * Replaces the course-name filter and reloads page 1 under the current label.
     */
    public void setCourseName(String courseName) {
        this.courseName = courseName;
        pageIndex = 1;
        loadStudyList();
    }

    /**
     * When labels are already loaded they are kept and only the list reloads under the new
     * first-level label; otherwise the label fetch runs first, using the new value.
     */
    public void setFirstCourseLabel(String firstCourseLabel) {
        this.firstCourseLabel = firstCourseLabel;
        pageIndex = 1;
        if (labelList.size() == 0) {
            loadLabels();
            return;
        }
        loadStudyList();
    }
}
