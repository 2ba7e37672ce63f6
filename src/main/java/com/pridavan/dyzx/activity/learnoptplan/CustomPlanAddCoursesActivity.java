/*
 * Lets the user pick courses or tasks and add them to an existing plan. The screen reads the plan
 * id, plan name, add type and student name from the intent extras, then loads 15-row pages of
 * candidates into the shared courseRows list that backs the adapter. Search, clear,
 * pull-to-refresh and load-more all change pageNum and call getData. Each row keeps its selection
 * as the string flag "1" or "0" in its bean, which both the select-all button and the add button
 * read. On add, the selected rows are copied into slim beans in selectedRows and posted encrypted
 * to the update-plan URL. On success the screen closes and posts two EventBus events.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pridavan.dyzx.adapter.student.study.CustomPlanAddCoursesAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.study.CustomizeAddCoursesInforBean;
import com.pridavan.dyzx.event.student.AddTaskEvent;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IECoursesInfoView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.member.CustomPlanAddCoursesView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/customaddcourses")
public class CustomPlanAddCoursesActivity extends BaseActivity {
    /**
     * Root content view created in getLayoutView, and its child views are used directly by every
     * handler below.
     */
    public CustomPlanAddCoursesView planView;
    /**
     * State of the select-all toggle, flipped by the top-right button handler. It picks which way
     * the next press goes.
     */
    boolean allSelected = false;
    /**
     * Rebuilt on every add press. It holds new beans carrying only the ids the server needs, not
     * the displayed rows themselves.
     */
    private List<CustomizeAddCoursesInforBean.DataBean.RowsBean> selectedRows = new ArrayList<>();
    private CustomPlanAddCoursesAdapter adapter;
    private ExclusiveInforMadePresenter presenter;
    private String planId;
    private String planName;
    private String addType;
    private String studentName;
    /**
     * Taken from the server on page 1 and appended to in place on later pages, so the adapter,
     * countSelected and the select-all loop all work on the same row objects. An empty first page
     * replaces it with an empty list.
     */
    List<CustomizeAddCoursesInforBean.DataBean.RowsBean> courseRows;


    /**
     * 1-based page index sent to the server. Refresh, search and clear reset it to 1, load-more
     * increments it, and a failed load decrements it again.
     */
    private int pageNum = 1;


    /**
     * Serializes the rows with Gson and parses the text back with fastjson, so the request map
     * holds a JSON array structure rather than bean objects. Because Gson skips null fields by
     * default, the slim beans built on add send only the ids set on them. A null list or any
     * exception yields null.
     */
    public static Object toJsonObject(List<CustomizeAddCoursesInforBean.DataBean.RowsBean> list) {
        if (list == null) return null;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(list);
            return JSON.parse(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void initAdapter() {
        adapter = new CustomPlanAddCoursesAdapter(this);
        // Stable ids let the RecyclerView keep item views matched to rows across
        // notifyDataSetChanged calls.
        adapter.setHasStableIds(true);
        planView.futurePlanRv.setAdapter(adapter);

    }

    /**
     * Fills planId, planName, addType and studentName from the extras. It returns early, leaving
     * them null, when there is no intent or no extras. getData and the add handler need addType
     * and planId, so this must run before the first load.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        planId = extras.getString("id");
        planName = extras.getString("planName");
        addType = extras.getString("addType");
        studentName = extras.getString("studentName");
        // addType "3" is task mode. The same check in getData, the add handler and
        // submitSelectedItems chooses the row flag, the copied ids and the request key.
        if (addType.equals("3")) {
            baseView.topView.titleText.setText("添加任务");
            planView.editText.setHint("请输入任务名称或任务描述");
        } else {
            baseView.topView.titleText.setText("添加课程");
            planView.editText.setHint("请搜索课程名称或老师姓名");
        }
    }


    /**
     * 提交选中的课程或任务
     */
    public void submitSelectedItems() {
        // The loading dialog opened here is hidden in both the failure and the success callback.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", planId);
        params.put("planName", planName);

        // The same selectedRows payload goes under a task key in task mode and under a course-list
        // key otherwise.
        if (addType.equals("3")) {
            params.put("bizEvaluatePackageResultRecommendTask", toJsonObject(selectedRows));
        } else {
            params.put("bizEvaluatePackageResultRecommendCourseList", toJsonObject(selectedRows));
        }

        ApiRequest api = ApiRequest.newInstance(mInstance);
        api.setUrl(ApiUrls.updatePlanUrl);
        api.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String message) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.hideLoading();
                // The Handler is bound to the looper of the thread running this callback, so
                // parsing and finish run as a later message on that thread.
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                            // Only code 0 counts as success here. The screen finishes and then
                            // posts AddTaskEvent and ExclCustomPlanFormEvent, each built with
                            // true, for any subscribers.
                            if (baseBean != null && baseBean.getCode() == 0) {
                                finish();
                                EventBus.getDefault().post(new AddTaskEvent(true));
                                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                            } else {
                               ToastHelper.showTipToast(baseBean.getMsg());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Counts rows whose flag equals "1", and returns 0 when no rows have loaded yet. For example,
     * flags "1","0","1" give 2. The add button uses a zero result to refuse the submit.
     */
    public int countSelected() {
        int count = 0;
        if (courseRows == null) return count;
        for (int i = 0; i < courseRows.size(); i++) {
            if ("1".equals(courseRows.get(i).getIsSelected())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Compares every row's flag with the first row's flag. It returns true when all match or when
     * the list is null or empty. For example, "1","1","0" returns false at the third row.
     */
    public boolean isUniformSelection() {
        if (courseRows != null && courseRows.size() > 0) {
            String firstSelectionState = courseRows.get(0).getIsSelected();
            for (int i = 1; i < courseRows.size(); i++) {
                if (!firstSelectionState.equals(courseRows.get(i).getIsSelected())) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }


    /**
     * Builds the query from the trimmed search text, plan id, add type, current pageNum and a
     * fixed page size of 15, then hands it to the presenter. The callback decides whether to
     * replace or append rows based on pageNum.
     */
    public void getData() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("searchValue", planView.editText.getText().toString().trim());
        params.put("id", planId);
        params.put("addType", addType);
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        presenter.getselectBusinessCourseScheduleMapList(params, new IECoursesInfoView() {
            @Override
            public void rspMemberData(CustomizeAddCoursesInforBean bean) {
                LoadingUtils.hideLoading();
                planView.refreshLayout.finishRefresh();
                planView.refreshLayout.finishLoadMore();
                try {

                    // A first page clears the adapter, re-enables load-more and installs a fresh
                    // footer. An earlier last page may have swapped in the end-of-list footer.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<CustomizeAddCoursesInforBean.DataBean.RowsBean>());
                        planView.refreshLayout.setNoMoreData(false);
                        MClassicsFooter mFooter = new MClassicsFooter(mInstance);
                        planView.refreshLayout.setRefreshFooter(mFooter);
                    }


                    // Unlike submit, this accepts either 200 or 0 as a success code.
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        if (bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
                            planView.growUpGenerateLay.setVisibility(View.GONE);
                            planView.futurePlanRv.setVisibility(View.VISIBLE);


                            if (pageNum == 1) {
                                // Page 1 adopts the server's list object as courseRows directly
                                // and passes it to the adapter.
                                courseRows = bean.getData().getRows();

                                // Stamps isPractice "1" on every row in task mode and "0"
                                // otherwise.
                                for (int i = 0; i < courseRows.size(); i++) {
                                    if (addType.equals("3")) {
                                        //任务类型设置
                                        courseRows.get(i).setIsPractice("1");
                                    } else {
                                        courseRows.get(i).setIsPractice("0");
                                    }
                                }
                                adapter.setNewInstance(courseRows);

                            } else {
                                // Later pages are appended to courseRows. The loop below then
                                // re-stamps isPractice on the whole list, earlier pages included.
                                for (CustomizeAddCoursesInforBean.DataBean.RowsBean rowsBean : bean.getData().getRows()) {
                                    courseRows.add(rowsBean);
                                }
                                // Resets the counter text to zero over the new total. For example,
                                // 15 rows plus 7 more shows "0/22".
                                planView.stageMsgNmbTv.setText("0/" + courseRows.size());

                                for (int i = 0; i < courseRows.size(); i++) {
                                    if (addType.equals("3")) {
                                        //任务类型
                                        courseRows.get(i).setIsPractice("1");
                                    } else {
                                        courseRows.get(i).setIsPractice("0");
                                    }
                                }
                                adapter.setList(courseRows);
                            }
                            // A page with fewer than 15 rows is treated as the last one: load-more
                            // is disabled and the end footer is shown. For example, pages of 15
                            // then 7 stop after the second. A final page of exactly 15 leaves
                            // load-more on until an empty page reaches the else branch below.
                            if (bean.getData().getRows().size() < 15) {
                                planView.refreshLayout.setNoMoreData(true);
                                planView.refreshLayout.finishLoadMoreWithNoMoreData();
                                planView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            // An empty first page shows the empty-state layout and hides the list.
                            // An empty later page only ends paging.
                            if (pageNum == 1) {
                                courseRows = new ArrayList<>();
                                planView.growUpGenerateLay.setVisibility(View.VISIBLE);
                                planView.futurePlanRv.setVisibility(View.GONE);
                            }else{
                                planView.refreshLayout.setNoMoreData(true);
                                planView.refreshLayout.finishLoadMoreWithNoMoreData();
                                planView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                        LoadingUtils.hideLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingUtils.hideLoading();
                }
            }

            @Override
            public void rspMemberDataError(int errorNo, String message) {
                LoadingUtils.hideLoading();
                planView.refreshLayout.finishRefresh();
                planView.refreshLayout.finishLoadMore();
                // Undoing the increment makes the next load-more request the same page again. Page
                // 1 never goes below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public View getLayoutView() {
        // Creates the view and the presenter that initView, initData and initListeners use
        // afterwards.
        planView = new CustomPlanAddCoursesView(mInstance);
        presenter = new ExclusiveInforMadePresenter(mInstance);
        return planView;
    }

    @Override
    public void initData() {
        // The adapter is created before getData so its callback can call setNewInstance on it.
        initAdapter();
        getData();
        setData();
    }

    @Override
    public void initListeners() {

        planView.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 with the current search text.
                pageNum = 1;
                getData();
            }
        });
        planView.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getData();
            }
        });


        planView.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon refuses to search on blank or whitespace-only text.
                if (TextUtils.isEmpty(planView.editText.getText().toString().trim())) {
                    ToastHelper.showTipToast("请先输入搜索内容");
                    return;
                }
                pageNum = 1;
                getData();

            }
        });
        planView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
                // The clear icon is shown only while the field holds any text.
                String temp = planView.editText.getText().toString();
                planView.clearImage.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(temp)) {
                    planView.clearImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the field becomes empty, for example by deleting every character, page 1 is
                // reloaded without a filter.
                if (TextUtils.isEmpty(planView.editText.getText().toString().trim())) {
                    if (editable == null || TextUtils.isEmpty(editable.toString())) {
                        pageNum = 1;
                        getData();
                    }
                }
            }

        });
        planView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A rapid repeat returns false without searching, so the IME action is not
                // consumed.
                if (ActivityStack.isRapidClick()) {
                    return false;
                }
                // Blank text shows a prompt and returns true, consuming the action.
                if(TextUtils.isEmpty(planView.editText.getText().toString().trim())){
                    ToastHelper.showTipToast("请先输入搜索文本");
                    return true;
                }
                // Searches on the send or search IME action or on an Enter key event. It returns
                // false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    pageNum = 1;
                    getData();
                }
                return false;
            }
        });
        planView.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planView.editText.setText("");
                pageNum = 1;
                getData();
            }
        });
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //首先确认改计划下是否有课程待选
                if (courseRows != null && courseRows.size() > 0) {
                    //点击一次判断是否是全选状态，如果非全选，就设置为全选，如果是，则设为全不选,
                    if (!allSelected) {
                        allSelected = true;
                        baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_selected, 0, 0, 0);
                        planView.stageMsgNmbTv.setText(courseRows.size() + "/" + courseRows.size());
                        for (int i = 0; i < courseRows.size(); i++) {
                            courseRows.get(i).setIsSelected("1");
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        allSelected = false;
                        baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_not_selected, 0, 0, 0);
                        planView.stageMsgNmbTv.setText("0/" + courseRows.size());
                        for (int i = 0; i < courseRows.size(); i++) {
                            courseRows.get(i).setIsSelected("0");
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });


        planView.addTaskRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refuses to submit when no row is flagged "1".
                if (countSelected() == 0) {
                    //未选择内容时
                    ToastHelper.showActivityToast(mInstance, "请选择要添加的计划");
                    return;
                }

                if (courseRows != null && courseRows.size() > 0) {
                    // Cleared first so rows selected on an earlier press are not sent twice.
                    selectedRows.clear();
                    for (int i = 0; i < courseRows.size(); i++) {
                        if (courseRows.get(i).getIsSelected().equals("1")) {
                            // Tasks send only configId, taken from the row id. Courses send
                            // courseId, scheduleId (taken from the row id) and courseType.
                            CustomizeAddCoursesInforBean.DataBean.RowsBean bean = new CustomizeAddCoursesInforBean.DataBean.RowsBean();
                            if (addType.equals("3")) {
                                bean.setConfigId(courseRows.get(i).getId());
                            } else {
                                bean.setCourseId(courseRows.get(i).getCourseId());
                                bean.setScheduleId(courseRows.get(i).getId());
                                bean.setCourseType(courseRows.get(i).getCourseType());
                            }
                            selectedRows.add(bean);
                        }
                    }
                }

                submitSelectedItems();
            }
        });


        // Registers the selection icon so its clicks reach the child-click listener rather than
        // being ignored.
        adapter.addChildClickViewIds(R.id.excm_plan_selected_iv);
        OnItemChildClickListener mItemClickListener = (adapter, view, position) -> {
            if (view.getId() == R.id.excm_plan_selected_iv) {

                // The toggle task receives this activity, the clicked position and the adapter,
                // and is posted through AndroidUtilities instead of running inside the click.
                AndroidUtilities.post(new CustomPlanCourseToggleTask(this, position, adapter));
            }
        };

        adapter.setOnItemChildClickListener(mItemClickListener);
    }


    @Override
    public void initView() {
        // The top-right text acts as the select-all button and starts with the unselected icon.
        // Its icon padding comes from dpInPixels at key 5.
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("全选");
        baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_not_selected, 0, 0, 0);
        baseView.topView.rightText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        setTopVis(1, 8);
        // mIntent must run before the next two lines, which display the planName and studentName
        // it reads.
        mIntent();
        planView.customizeTv.setText(planName);
        planView.ccTitleTv.setText(studentName);
    }

    private void setData() {


    }

    @Override
    public void refresh() {

    }


}
