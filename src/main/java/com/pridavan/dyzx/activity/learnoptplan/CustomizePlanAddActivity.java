/*
 * Screen for editing one custom learning plan, identified by the plan id, name and student name
 * read from the launching intent. getData fetches the plan's courses and tasks through the
 * presenter, regroups them into four fixed groups and hands them to the adapter. Pull-to-refresh
 * and an AddTaskEvent both rerun getData. Deleting an item (a deleteTaskEvent followed by a
 * confirm dialog) and renaming the plan each post an encrypted request; on a zero code they reload
 * or update the title and post ExclCustomPlanFormEvent. initView must run before initData, and
 * initData before initListeners, because planId is read in initView and the adapter is built in
 * initData.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.CustomizeMadePlanAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.HotSearchBean;
import com.pridavan.dyzx.bean.student.study.CustomizeAddCoursesInforBean;
import com.pridavan.dyzx.bean.student.study.CustomizeInforBean;
import com.pridavan.dyzx.event.student.AddTaskEvent;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.event.student.deleteTaskEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IECustomizeInfoView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.member.CustomizeInformationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

@Route(path = "/activity/customizeplanadd")
public class CustomizePlanAddActivity extends BaseActivity {

    /**
     * Holds the title, edit box, clear and edit icons, refresh layout and list; it is created in
     * getLayoutView, so members that touch it depend on that having run.
     */
    public CustomizeInformationView informationView;

    /**
     * Used only by getData to load the plan's item list.
     */
    private ExclusiveInforMadePresenter exclusivePresenter;

    private CustomizeMadePlanAdapter planAdapter;
    /**
     * The four groups shown by the adapter, in the order getData builds them; each load clears and
     * refills this list rather than replacing it, so the adapter keeps the same list instance.
     */
    private List<CustomizeInforBean.ListBean> planGroups = new ArrayList<>();
    /**
     * Scratch list reused by deleteItem; it is cleared before each delete and then holds just the
     * one row being removed.
     */
    private List<CustomizeAddCoursesInforBean.DataBean.RowsBean> selectedCourses = new ArrayList<>();

    //此处id 为任务单id ，刷新数据， 添加课程使用
    private String planId, planName, studentName;

    @Override
    public void initListeners() {

        // Load-more is turned off because getData sends no paging parameter, so pull-to-refresh is
        // the only gesture offered.
        informationView.refreshLayout.setEnableAutoLoadMore(false);
        informationView.refreshLayout.setEnableLoadMore(false);
        informationView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
                // The refresh indicator is closed as soon as the request is sent, not when it
                // returns; the loading overlay shown by getData covers the wait.
                informationView.refreshLayout.finishRefresh();
            }
        });

        informationView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text; the untrimmed text is
                // checked here, so a box of spaces still shows it.
                String name = informationView.editText.getText().toString();
                informationView.clearImage.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(name)) {
                    informationView.clearImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        informationView.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Validation works on trimmed text: "   " becomes empty and is rejected, and more
                // than 20 characters after trimming is rejected, so 20 is the longest name
                // accepted.
                String name = informationView.editText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastHelper.showTipToast("请先输入修改内容");
                    return;
                }
                if (informationView.editText.getText().toString().trim().length() > 20) {
                    ToastHelper.showTipToast("修改内容不能大于20个字");
                    return;
                }
                renamePlan(name);
            }
        });
        informationView.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Emptying the box fires onTextChanged, which hides this icon again.
                informationView.editText.setText("");
            }
        });
        // Registers the add button as a child click target; without this the listener below would
        // not receive its clicks.
        planAdapter.addChildClickViewIds(R.id.excm_plan_add_task_tv);
        planAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //添加按钮
            if (view.getId() == R.id.excm_plan_add_task_tv) {
                // position is the group's index in planGroups as built by getData, so 2 is the
                // group made from the specialized list (content type "5") and opens the
                // /activity/customaddprofcour route, while the other groups open
                // /activity/customaddcourses. Both get position as addType plus the plan's id,
                // name and student name.
                if (position == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("addType", "" + position);
                    bundle.putString("id", planId);
                    bundle.putString("planName", planName);
                    bundle.putString("studentName", studentName);
                    RouteNavigator.navigate(mInstance,"0","/activity/customaddprofcour",bundle,"0");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("addType", "" + position);
                    bundle.putString("id", planId);
                    bundle.putString("planName", planName);
                    bundle.putString("studentName", studentName);
                    RouteNavigator.navigate(mInstance,"0","/activity/customaddcourses",bundle,"0");
                }
            }
        });
    }


    @Override
    public View getLayoutView() {
        // View and presenter are created here because initView, initData and initListeners all use
        // them.
        informationView = new CustomizeInformationView(mInstance);
        exclusivePresenter = new ExclusiveInforMadePresenter(mInstance);
        return informationView;
    }

    @Override
    public void initData() {
        initAdapter();
        getData();
    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText("自定义计划");
        setTopVis(1, View.GONE);
        // mIntent must run first so the header shows the plan and student names and the edit box
        // is prefilled with the current plan name.
        mIntent();
        informationView.customizeTv.setText(planName);
        informationView.ccTitleTv.setText(studentName);
        informationView.editText.setText(planName);
    }

    /**
     * Reads id, planName and studentName from the extras; with no intent or no extras it returns
     * early and leaves all three null.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        planId = bundle.getString("id");
        planName = bundle.getString("planName");
        studentName = bundle.getString("studentName");
    }

    private void initAdapter() {
        planAdapter = new CustomizeMadePlanAdapter();
        informationView.futurePlanRv.setAdapter(planAdapter);
    }

    public void getData() {
        // The overlay shown here is closed on every path the response takes, including errors and
        // exceptions.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", planId);
        exclusivePresenter.getselectEvaluateGrowthPlanTaskCourseList(params, new IECustomizeInfoView() {
            @Override
            public void rspMemberData(CustomizeInforBean data) {
                try {
                    // Codes 200 and 0 both count as success here, whereas delete and rename accept
                    // only 0; any other code shows the server message and closes the overlay.
                    if (data == null || (data.getCode() != 200 && data.getCode()!=0)) {
                        ToastHelper.showTipToast(data.getMsg());
                        LoadingUtils.hideLoading();
                        return;
                    }
                    LoadingUtils.hideLoading();
                    if (data.getData() == null) {
                        return;
                    }
                    // If data or its courseMap is missing, the list keeps what it already shows.
                    if (data.getData().getCourseMap()!=null) {
                        // Builds exactly four groups in fixed order, offline "1", service "4",
                        // specialized "5" and task "-1", even when a source list is empty; an
                        // empty or missing list is stored as null so each group keeps its slot and
                        // positions stay 0 to 3. For example, a response with only two tasks
                        // yields three groups with null lists and a task group of two.
                        planGroups.clear();

                        //按线下、服务、专项、任务分组
                        CustomizeInforBean.ListBean listBean = new CustomizeInforBean.ListBean();
                        listBean.setContentType("1");
                        if (data.getData().getCourseMap().getOfflineList() != null && data.getData().getCourseMap().getOfflineList().size() > 0) {
                            listBean.setList(data.getData().getCourseMap().getOfflineList());
                        } else {
                            listBean.setList(null);
                        }
                        planGroups.add(listBean);
                        CustomizeInforBean.ListBean listBean1 = new CustomizeInforBean.ListBean();
                        listBean1.setContentType("4");
                        if (data.getData().getCourseMap().getServiceList() != null && data.getData().getCourseMap().getServiceList().size() > 0) {
                            listBean1.setList(data.getData().getCourseMap().getServiceList());
                        } else {
                            listBean1.setList(null);
                        }
                        planGroups.add(listBean1);
                        CustomizeInforBean.ListBean listBean2 = new CustomizeInforBean.ListBean();
                        listBean2.setContentType("5");
                        if (data.getData().getCourseMap().getSpecializedList() != null && data.getData().getCourseMap().getSpecializedList().size() > 0) {
                            listBean2.setList(data.getData().getCourseMap().getSpecializedList());
                        } else {
                            listBean2.setList(null);
                        }
                        planGroups.add(listBean2);
                        CustomizeInforBean.ListBean listBean3 = new CustomizeInforBean.ListBean();
                        listBean3.setContentType("-1");
                        if (data.getData().getCourseMap().getTaskList() != null && data.getData().getCourseMap().getTaskList().size() > 0) {
                            listBean3.setList(data.getData().getCourseMap().getTaskList());
                        } else {
                            listBean3.setList(null);
                        }
                        planGroups.add(listBean3);

                        planAdapter.setNewInstance(planGroups);
                        planAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // An exception while building the groups is only logged, and the overlay is
                    // closed.
                    e.printStackTrace();
                    LoadingUtils.hideLoading();
                }
             }

            @Override
            public void rspMemberDataError(int code, String msg) {
                // On a request error the overlay is closed and no message is shown.
                LoadingUtils.hideLoading();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(deleteTaskEvent event) {
        if (event == null)
            return;
        // The flag is cleared on the event object before the dialog opens, so subscribers handling
        // the same event afterwards see it as already handled. A courseType of "-1" picks the task
        // wording; any other value is treated as a course.
        if (event.isUpData()) {
            event.setUpData(false);
            DialogUtils.showDialog(mInstance, "提示", event.getItem().getCourseType().equals("-1")? "是否删除该任务":"是否删除该课程", "取消", "确定", new DialogClickListener() {
                @Override
                public void click(int i, Dialog dialog) {
                    //i 为 1 时为确认按钮
                    if (i == 1) {
                        //确认
                        deleteItem(event.getItem());
                    }

                }
            });
        }
    }

    public void  deleteItem(HotSearchBean.HotSearch item) {
        LoadingUtils.showLoading(mInstance);
        // Builds a one-element list holding only the item's id.
        selectedCourses.clear();
        CustomizeAddCoursesInforBean.DataBean.RowsBean rowsBean = new CustomizeAddCoursesInforBean.DataBean.RowsBean();
        rowsBean.setId(item.getId());
        selectedCourses.add(rowsBean);

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", planId);
        // The id goes under the task key when courseType is "-1" and under the course list key
        // otherwise; both cases post to the same update URL.
        if (item.getCourseType().equals("-1")) {
            params.put("bizEvaluatePackageResultRecommendTask", toJsonArray(selectedCourses));
        } else {
            params.put("bizEvaluatePackageResultRecommendCourseList", toJsonArray(selectedCourses));
        }

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.updateEvaluateGrowthPlanTaskCourseListUrl);
        request.postEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                // Parsing and the follow-up are posted to a Handler built on the calling thread's
                // looper, so they run after onSuccess returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            if (baseBean == null || baseBean.getCode() != 0) {
                                ToastHelper.showTipToast(baseBean.getMsg());
                                return;
                            }
                            // Only code 0 reaches here; the list is reloaded and
                            // ExclCustomPlanFormEvent(true) notifies other subscribers that the
                            // plan changed.
                            getData();
                            EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    public void renamePlan(String newPlanName) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", planId);
        // The name arrives already trimmed and length-checked by the edit icon's click handler.
        params.put("planName", newPlanName);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.updatePlanUrl);
        request.postEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            if (baseBean == null || baseBean.getCode() != 0) {
                                ToastHelper.showTipToast(baseBean.getMsg());
                                return;
                            }
                            // On code 0, planName is updated so later add-screen launches carry
                            // the new name, the header shows it, and the edit box is emptied,
                            // which also hides the clear icon.
                            planName = newPlanName;
                            ToastHelper.showTipToast("修改成功");
                            informationView.customizeTv.setText(planName);
                            informationView.editText.setText("");
                            EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddTaskEvent event) {
        if (event == null)
            return;
        // Only an event with its flag set triggers a reload; the flag is cleared afterwards so the
        // same event object does not trigger again.
        if (event.isUpData()) {
            getData();
            event.setUpData(false);
        }
    }
    /**
     * 上传对象 转 jsonarray数值 并去除多余参数
     */
    public static Object toJsonArray(List<CustomizeAddCoursesInforBean.DataBean.RowsBean> obj) {
        if (obj == null)
            return null;
        try {
            // Round-trips through Gson and fastjson: Gson skips null fields by default, so a row
            // with only its id set serializes to little more than that id, and JSON.parse turns
            // the text into a fastjson array object for the params map. Null input or any failure
            // returns null.
            Gson gson = new Gson();
            return JSON.parse(gson.toJson(obj));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void refresh() {

    }
}
