/*
 * Shows a paged, label-filtered list of courses that the user can multi-select and add to a plan.
 * Label tabs are fetched first, with an "all" tab prepended; picking a tab, pulling to refresh,
 * loading more or searching by name all go through loadStudyList, which requests pages of 15 rows.
 * Rows from page one become classList, and later pages are appended to it; the selection flags on
 * those rows drive countSelected, setAllSelected and the add button. Pressing add turns the
 * selected rows into course entries and posts them with the plan id and name. On success the host
 * activity is finished and an AddTaskEvent is posted.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.learnoptplan.CustomPlanProfessionalActivity;
import com.pridavan.dyzx.adapter.student.study.CustomStudyClassListAdapter;
import com.pridavan.dyzx.adapter.student.study.CustomStudyListAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.bean.student.study.CustomizeAddCoursesInforBean;
import com.pridavan.dyzx.event.student.AddTaskEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.professionalcourse.IProfessionalCourseView;
import com.pridavan.dyzx.interfaces.professionalcourse.IStudyListView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.study.CustomStudyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class CustomStudyListFragment extends BaseLazyFragment {
    /**
     * Root view built in getLayoutView; initData and every listener read its child views, so it
     * must exist before either runs.
     */
    CustomStudyListView studyListView;

    private CustomStudyClassListAdapter labelAdapter;
    /**
     * Label tabs shown by labelAdapter; exactly one entry is marked selected after a tab click,
     * and its id becomes courseLabel.
     */
    private List<LabelListBean.DataBean> labelList = new ArrayList<>();
    private CustomStudyListAdapter studyListAdapter;
    /**
     * 1-based page index sent with each request; reset to 1 by refresh, tab change and search, and
     * rolled back when a later page fails.
     */
    private int pageNum = 1;
    private String firstCourseLabel;
    /**
     * Label id of the current tab, sent as courseLabel in every list request.
     */
    private String courseLabel;
    private ProfessionalCoursePresenter presenter;
    private String scheduleType = "5";
    private String planId;
    private String planName;
    /**
     * Rows of the loaded pages; on page one it is the same list handed to the adapter, so
     * selection flags set on it show in the adapter once it is notified.
     */
    List<StudyClassListBean.ListBean> classList;
    /**
     * Read only in initData, so it must be set before initData runs to have any effect.
     */
    private int refreshMode = -1;//为0时禁用下拉刷新
    private String courseName = "";
    /**
     * Rebuilt from classList on each add press and serialised into the update request.
     */
    private List<CustomizeAddCoursesInforBean.DataBean.RowsBean> selectedCourses = new ArrayList<>();

    @Override
    public View getLayoutView() {
        studyListView = new CustomStudyListView(mInstance);
        return studyListView;
    }


    @Override
    public void initData() {
        removeTopView();
        if (presenter == null) {
            presenter = new ProfessionalCoursePresenter(mInstance);
        }
        //设置类型数据源
        labelAdapter = new CustomStudyClassListAdapter(labelList);
        studyListView.typeView.setAdapter(labelAdapter);
        // Five null rows act as placeholders until the first page arrives; item clicks ignore null
        // rows, and page one clears them.
        List<StudyClassListBean.ListBean> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        //设置中间教学列表展示数据源
        studyListAdapter = new CustomStudyListAdapter(2);
        studyListView.recyclerView.setAdapter(studyListAdapter);
        studyListAdapter.setNewInstance(list);
        studyListView.refreshLayout.setEnableRefresh(true);
        // Refresh is enabled first, so only refreshMode 0 turns it off.
        if (refreshMode == 0) {
            studyListView.refreshLayout.setEnableRefresh(false);
        }
    }


    @Override
    public void initListeners() {
        //标签列表的点击事件
        setLabelClickListener();
        //刷新相关监听
        initRefreshListeners();
        //教学课程的点击事件
        setCourseClickListener();
        studyListView.addTaskRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Guards against an empty request, since countSelected treats a null classList as
                // zero selected.
                if (countSelected() == 0) {
                    ToastHelper.showActivityToast(mInstance,"请选择要添加的计划");
                    return;
                }
                if (classList!=null&&classList.size()>0){
                    // Cleared first so repeated presses do not send the same course twice.
                    selectedCourses.clear();
                    for (int i = 0; i < classList.size(); i++) {
                        if (classList.get(i).getIsSelected().equals("1")){
                            CustomizeAddCoursesInforBean.DataBean.RowsBean rowsBean=new CustomizeAddCoursesInforBean.DataBean.RowsBean();
                            rowsBean.setCourseId(classList.get(i).getCourseId());
                            rowsBean.setScheduleId(classList.get(i).getId());
                            // Every entry is sent with course type "5", matching the type used
                            // when opening course details.
                            rowsBean.setCourseType("5");
                            selectedCourses.add(rowsBean);
                        }
                    }
                }
                submitAddTask();
            }
        });

        //RecyclerView中列表项的点击事件专用监听器 - 用于在每个列表项内部设置可独立点击的控件
        studyListAdapter.addChildClickViewIds(R.id.excm_plan_selected_iv);
        //为RecyclerView的列表项内部控件设置点击事件监听器
        //点击列表项中的选择按钮时，切换其选中状态
        studyListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                if (view.getId()==R.id.excm_plan_selected_iv){
                    // Toggling is posted rather than run inline, passing the fragment, tapped
                    // position and adapter to SelectToggleTask.
                    AndroidUtilities.post(new SelectToggleTask(CustomStudyListFragment.this, position, adapter));
                }

            }
        });
    }

    /**
     * 统计选中数量
     */
    public int countSelected() {
        // Compares with "1".equals, so a row whose flag is null counts as unselected.
        int count = 0;
        if (classList == null) {
            return count;
        }
        for (int i = 0; i < classList.size(); i++) {
            if ("1".equals(classList.get(i).getIsSelected())) {
                count++;
            }
        }
        return count;
    }

    public void setAllSelected(Boolean isAll) {
        // Each row gets the same flag; the counter text becomes n/n or 0/n, for example "12/12" or
        // "0/12" for twelve rows.
        if (classList != null && classList.size() > 0) {
            for (int i = 0; i < classList.size(); i++) {
                if (isAll) {
                    studyListView.stageMsgNmbTv.setText(classList.size() + "/" + classList.size());
                    classList.get(i).setIsSelected("1");
                } else {
                    studyListView.stageMsgNmbTv.setText("0/" + classList.size());
                    classList.get(i).setIsSelected("0");
                }
            }
            studyListAdapter.notifyDataSetChanged();
        }

    }

    public CustomStudyListFragment() {

    }

    /**
     * 刷新分为选择标签加载刷新操作和列表下拉刷新加载监听
     */
    private void initRefreshListeners() {
        studyListView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                ((CustomPlanProfessionalActivity)getActivity()).resetSelectAllState();
                pageNum = 1;
                // If the labels never loaded, refreshing fetches them first; addAllLabelItem then
                // loads the list itself.
                if (labelList.size() == 0) {
                    loadLabels();
                } else {
                    loadStudyList();
                }
            }
        });
        studyListView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Skips the request while one is in flight, so pageNum is not advanced twice for
                // one page.
                if (isLoadding) {
                    return;
                }
                pageNum++;
                loadStudyList();

            }
        });
    }


    // 添加全部选项
    private void addAllLabelItem() {
        LabelListBean.DataBean allItem = new LabelListBean.DataBean();
        allItem.setLabelName("全部");
        allItem.setId(""); // 空ID代表全部
        // Index 0 puts the "all" tab before the fetched labels, and selecting it keeps exactly one
        // tab selected.
        labelList.add(0, allItem); // 添加到第一个位置
        labelList.get(0).setSelect(true); // 默认选中
        labelAdapter.notifyDataSetChanged();
        // 初始化时courseLabel为空，加载完整数据
        courseLabel = labelList.get(0).getId();
        showLoaddingDialog();
        loadStudyList();
    }

    /**
     * 选择菜单
     */
    private void setLabelClickListener() {
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rapid repeat taps are dropped so they do not start overlapping loads.
                if (ClickUtils.isRapidClick()) {
                    return;
                }
                ((CustomPlanProfessionalActivity)getActivity()).resetSelectAllState();
                // Tapping the already-selected tab does nothing, though the select-all state above
                // has already been reset.
                if (labelList.get(position).isSelect()) {
                    return;
                }
                for (int i = 0; i < labelList.size(); i++) {
                    labelList.get(i).setSelect(false);
                }
                labelList.get(position).setSelect(true);
                labelAdapter.notifyDataSetChanged();
                courseLabel = labelList.get(position).getId();
                pageNum = 1;
                showLoaddingDialog();
                loadStudyList();
            }
        });
    }

    private void setCourseClickListener() {
        studyListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Placeholder rows are null and must not open a page.
                if (studyListAdapter.getData().get(position) == null){
                    return;
                }

                // A showFlag of "0" sends the user to the course shelves route instead of the
                // course detail.
                if (TextUtils.equals("0", studyListAdapter.getData().get(position).getShowFlag())){
                    //跳转到课架页面
                    RouteNavigator.navigateSimple(mInstance,"0","/activity/courseshelves","0");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("courseType", "5");
                // The detail page receives the schedule id, with the row's schedule number as the
                // title.
                bundle.putString("scheduleId", studyListAdapter.getData().get(position).getId());
                bundle.putString("title", studyListAdapter.getData().get(position).getScheduleNum());
                RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
            }
        });
    }

    private void loadStudyList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseLabel", courseLabel);
        map.put("firstCourseLabel", firstCourseLabel);
        map.put("courseName", courseName);
        map.put("scheduleType", scheduleType);
        // Page size 15 here must match the check against 15 below, which decides whether more
        // pages exist.
        map.put("params", HttpUtils.buildPageParams(pageNum, 15));
        presenter.getSelecteMajorCourseScheduleApp(map, new IStudyListView() {
            @Override
            public void getStudyListData(StudyClassListBean bean) {
                // On page one, the adapter is emptied and placeholders removed, and the footer and
                // no-more-data flag are reset before the result is examined, so a refresh clears
                // stale rows even if it then finds nothing.
                if (pageNum == 1) {
                    studyListAdapter.setNewInstance(new ArrayList<StudyClassListBean.ListBean>());
                    studyListAdapter.clearPlaceholders();
                    studyListView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    studyListView.refreshLayout.setNoMoreData(false);
                }

                if (bean.getCode() == 0) {
                    if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
                        // Only an empty first page shows the no-data layout; an empty later page
                        // just ends paging.
                        if (pageNum == 1) {
                            studyListView.refreshLayout.setNoMoreData(true);
                            studyListView.refreshLayout.finishLoadMoreWithNoMoreData();
                            studyListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            showNoDataLay(studyListView.recyclerView, studyListView.baseNoDataView, getString(R.string.no_data_pr_text), 7);
                        } else {
                            studyListView.refreshLayout.setNoMoreData(true);
                            studyListView.refreshLayout.finishLoadMoreWithNoMoreData();
                            studyListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        showListLay(studyListView.recyclerView, studyListView.baseNoDataView);
                        if (pageNum == 1) {
                            // The adapter shares this list, so appending to it on later pages also
                            // grows the adapter's data.
                            classList= bean.getData().getRows();
                            // The counter restarts at 0 over the total loaded, e.g. "0/15" after
                            // page one and "0/30" after page two.
                            studyListView.stageMsgNmbTv.setText("0/"+classList.size());
                            studyListAdapter.setNewInstance(bean.getData().getRows());
                        } else {
                            for (StudyClassListBean.ListBean storeBean : bean.getData().getRows()) {
                                classList.add(storeBean);
                            }
                            studyListView.stageMsgNmbTv.setText("0/"+classList.size());
                            studyListAdapter.setList(classList);
                        }
                        // A short page means the end, e.g. 7 rows on page 3 stops further
                        // load-more.
                        if (bean.getData().getRows().size() < 15) {
                            studyListView.refreshLayout.setNoMoreData(true);
                            studyListView.refreshLayout.finishLoadMoreWithNoMoreData();
                            studyListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }

                    }
                } else {
                    // Rolling back lets the next load-more request the same page again; for
                    // example a failed page 3 returns pageNum to 2, and the next pull asks for 3
                    // again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void getStudyListError(int code, String msg) {
                cancelLoadingDialog();
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastHelper.showTipToast(msg);
                // Both indicators are finished because the failed call may have come from either
                // pull-to-refresh or load-more.
                studyListView.refreshLayout.finishRefresh();
                studyListView.refreshLayout.finishLoadMore();
            }

            @Override
            public void getStudyListRefresh() {
                // Runs after each request to dismiss the dialog and stop both refresh animations.
                cancelLoadingDialog();
                studyListView.refreshLayout.finishRefresh();
                studyListView.refreshLayout.finishLoadMore();
            }
        });
    }


    private void loadLabels() {
        // Fetches the label tabs for firstCourseLabel; a non-zero code or an error leaves
        // labelList empty, so the next pull-to-refresh tries again.
        presenter.getChapterHomework("3", firstCourseLabel, new IProfessionalCourseView() {
            @Override
            public void getHomeWorkData(LabelListBean bean) {
                if (bean.getCode() == 0) {
                    // Fetched labels are appended, and the "all" tab is then put in front of them.
                    labelList.addAll(bean.getData());
                    addAllLabelItem();
                }
            }

            @Override
            public void getHomeWorkError(int code, String msg) {
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first visible load starts with the labels, which in turn trigger the first list
        // load.
        loadLabels();
    }

    public CustomStudyListFragment(String firstCourseLabel, String id, String planName, String scheduleType) {
        // Stores the parent label used in both the label and list requests, and the plan id and
        // name sent by submitAddTask.
        this.firstCourseLabel = firstCourseLabel;
        this.planId = id;
        this.planName = planName;
    }



    @Override
    public void refresh() {
        // Reloads page one with the current tab and search name.
        this.pageNum = 1;
        loadStudyList();
    }
    public void searchByName(String courseName) {
        // The name stays in effect for later pages and refreshes until it is searched again.
        this.courseName = courseName;
        this.pageNum = 1;
        loadStudyList();
    }
    public void submitAddTask() {
        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> params = new HashMap<>();

        // The plan is identified by the id and name given to the constructor.
        params.put("id", planId);
        params.put("planName", planName);
        // The selected courses travel as a parsed JSON array, not as a string.
        params.put("bizEvaluatePackageResultRecommendCourseList", toJsonArray(selectedCourses));

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);

        // 设置接口
        apiRequest.setUrl(ApiUrls.updatePlanUrl);

        // 发送请求
        apiRequest.postEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.hideLoading();
                // The response is handled in a posted runnable; parse errors are caught and only
                // printed, leaving the screen open.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean dataBean = gson.fromJson(response, BaseBean.class);
                            if (dataBean != null) {
                                if (dataBean.getCode() == 0) {
                                    // The activity is finished before the event is posted, so
                                    // listeners hear of the added task after this screen closes.
                                    getActivity().finish();
                                    EventBus.getDefault().post(new AddTaskEvent(true));
                                } else {
                                    ToastHelper.showTipToast(dataBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Serialises the list with Gson and re-parses the text with fastjson, so the result is a JSON
     * structure that can sit in the request map; it returns null for a null list or if either step
     * throws.
     */
    public static Object toJsonArray(List<CustomizeAddCoursesInforBean.DataBean.RowsBean> list) {
        if (list == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            String jsonString = gson.toJson(list);
            return JSON.parse(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
