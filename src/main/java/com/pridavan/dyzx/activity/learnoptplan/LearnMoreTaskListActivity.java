/*
 * Shows a paged list of plan tasks for the sub-plan whose id comes in the launch extras. getData
 * asks the presenter for 15 rows at a time, and bindRows fills the adapter; pull-to-refresh and
 * load-more move the shared page counter. Tapping a row's check-in does one of two things: legacy
 * rows record the check-in through completeTask and open a punch dialog, and rows with a home
 * config id ask for microphone permission and then open a web check-in page. Other taps route to a
 * course detail screen. Media picked for the punch dialog returns through onActivityResult to the
 * helper kept in planDialogHelper.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.LearnMoreTaskAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.study.LearnMoreTaskInforBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IElearnMoreTaskView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.PunchDialogHelper;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.LearnMoreTaskRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

//未来优选课程-培养计划
@Route(path = "/activity/learnmoretasklist")
public class LearnMoreTaskListActivity extends BaseActivity {
    /**
     * Created in getLayoutView and used by almost every later step (listeners, adapter setup,
     * refresh state, empty view), so those steps rely on getLayoutView having run first.
     */
    private LearnMoreTaskRecycler recycler;
    /**
     * Built in initAdapter, reached from initData; initListeners calls setAdapterClickListener on
     * it, so it depends on initData having run before it.
     */
    private LearnMoreTaskAdapter adapter;
    /**
     * Created lazily on the first getData call and reused for every later page request.
     */
    private ExclusiveInforMadePresenter presenter;
    //存储权限
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * One-based page number shared by getData, bindRows and both response callbacks. Load-more
     * increments it before the request, and a failed load-more decrements it again, so a retry
     * asks for the same page; e.g. a failed request for page 3 sets page back to 2, and the next
     * load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Read from the "id" extra in mIntent and sent as "id" with every list request; it stays null
     * when the activity starts without extras.
     */
    private String taskId;//子计划id
    /**
     * Keeps the helper from the last showPunchDialog call so onActivityResult can hand picked
     * media to it; null until a legacy row's check-in is tapped.
     */
    private PunchDialogHelper planDialogHelper;//打卡Dialog
    private Dialog punchDialog = null;
    /**
     * Set together with taskName in the row click handler and read later by openCheckInWeb, which
     * may run only after the permission result arrives, so both values must live in fields rather
     * than locals.
     */
    private String configId;//打卡配置id
    private String taskName;//任务名称
    //录音权限
    private String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    //权限提示弹窗
    private Dialog permissionDialog = null;

    @Override
    public View getLayoutView() {
        recycler = new LearnMoreTaskRecycler(mInstance);
        return recycler;
    }

    /**
     * Dismisses any dialogs still held and drops the helper reference so they do not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (punchDialog != null) {
            punchDialog.dismiss();
            punchDialog = null;
        }
        if (planDialogHelper != null) {
            planDialogHelper = null;
        }
    }

    /**
     * Code 168 is the one passed by applyForRecordAudioPermissions. In both branches a grant
     * clears the cached denial flag, a first denial stores "1" under the permission name, and a
     * denial while that flag is set shows the permission prompt instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When microphone access is granted here, the web check-in page opens at once using the
        // configId and taskName stored before the request.
        if (requestCode == 168) {//录音权限
            if (PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
                openCheckInWeb();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == 163) {//存储权限
            if (PermissionUtils.checkPermissions(mInstance, storagePermissions)) {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    PermissionUtils.showTipsDialog(mInstance);
                }
            }
        }
    }

    @Override
    public void initView() {
        setTopVis(1, View.GONE);
        // Reads the launch extras here so taskId is already set when initData runs its first
        // getData.
        mIntent();
    }

    @Override
    public void initData() {
        setPageTitle("未来优选养成计划践行功课");
        initAdapter();
        getData();
    }

    @Override
    public void initListeners() {
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes the response callback clear the adapter
                // and restore the normal footer.
                page = 1;
                getData();
            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        adapter.setAdapterClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View view, int type) {
                // Ignores taps that come too close together, so one tap cannot start two check-ins
                // or two navigations.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Type 0 is the check-in action and any other type opens course details. An empty
                // doctorHomeConfigId selects the legacy flow, where completeTask is sent before
                // the punched check, so even an already punched row records a check-in; only
                // unpunched rows then get the dialog.
                if (type == 0) {
                    if (TextUtils.isEmpty(adapter.getData().get(position).getDoctorHomeConfigId())) {//旧版打卡
                        completeTask(adapter.getData().get(position).getId());//提交打卡任务记录
                        if (TextUtils.equals("1", adapter.getData().get(position).getIsPunch())) {//已打卡
                            return;
                        }
                        LearnMoreTaskInforBean.DataBean.RowsBean rowsBean = adapter.getData().get(position);
                        showPunchDialog(rowsBean);
                    } else {//打卡
                        // Both values are stored before the permission check because
                        // openCheckInWeb may be reached later from onRequestPermissionsResult
                        // rather than from this call.
                        configId = adapter.getData().get(position).getConfigId();
                        taskName = adapter.getData().get(position).getTaskName();
                        applyForRecordAudioPermissions();
                    }
                } else {//跳转课程详情
                    Bundle bundle = new Bundle();
                    String url = "";
                    // Course type "1" passes the schedule id as "id" to the offline detail route.
                    // Types "4" and "5" pass title, courseType and scheduleId to the course detail
                    // route. Any other type reaches navigate with an empty path and an empty
                    // bundle.
                    if (TextUtils.equals("1", adapter.getData().get(position).getCourseType())) {
                        bundle.putString("id", adapter.getData().get(position).getScheduleId());
                        url = "/activity/stuofflinedetails";
                    } else if (TextUtils.equals("4", adapter.getData().get(position).getCourseType()) || TextUtils.equals("5", adapter.getData().get(position).getCourseType())) {
                        bundle.putString("title", adapter.getData().get(position).getScheduleNum());
                        bundle.putString("courseType", adapter.getData().get(position).getCourseType());
                        bundle.putString("scheduleId", adapter.getData().get(position).getScheduleId());
                        url = "/activity/coursedetail";
                    }
                    RouteNavigator.navigate(mInstance, "0", url, bundle, "0");
                }
            }
        });
    }

    @Override
    public void refresh() {

    }

    /**
     * Each call sends the current taskId and page with a fixed page size of 15; bindRows uses the
     * same 15 to decide that the last page has arrived.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        if (null == presenter) {
            presenter = new ExclusiveInforMadePresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", taskId);
        map.put("pageNum", page);
        map.put("pageSize", 15);
        presenter.selectLearnMoreTaskList(map, new IElearnMoreTaskView() {
            @Override
            public void rspMemberData(LearnMoreTaskInforBean dataBean) {
                LoadingUtils.dismissLoading();
                recycler.finishRefresh();
                recycler.finishLoadMore();
                try {
                    // On the first page the list is cleared and the no-more-data state and classic
                    // footer are restored, undoing the end-of-list footer a previous pass through
                    // bindRows may have set.
                    if (page == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        recycler.setNoMoreData(false);
                        recycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    // Only code 0 counts as success here. A failed first page shows the empty
                    // view, and a failed later page rolls page back and shows the server message.
                    if (dataBean.getCode() == 0) {//请求成功
                        bindRows(dataBean);
                    } else {//请求失败
                        if (page == 1) {//首次加载
                            setLoadShow(getString(R.string.no_data_pr_text), 1);
                        } else { //加载更多
                            page--;
                            ToastHelper.showToast(dataBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void rspMemberDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
                if (page == 1) {//首次加载
                    // Code -1 is treated as a lost connection and gets the network message instead
                    // of the server text.
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else { //加载更多
                    page--;
                    ToastHelper.showToast(msg);
                }
                // Both spinners are stopped in the error path as well, so the list never stays in
                // a loading state.
                recycler.finishRefresh();
                recycler.finishLoadMore();
            }
        });
    }

    //初始化adapter
    private void initAdapter() {
        adapter = new LearnMoreTaskAdapter();
        recycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        recycler.recyclerView.setAdapter(adapter);
    }

    //获取传递的值
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        taskId = bundle.getString("id");
        bundle.getString("studentId");
    }

    //展示打卡dialog
    private void showPunchDialog(LearnMoreTaskInforBean.DataBean.RowsBean rowsBean) {
        // Builds the task map for the dialog from the row's id, name and expectEffect (sent as
        // taskContent), with empty plan types. The shared helper instance is bound to this
        // activity and kept in planDialogHelper before the dialog is created.
        Map<String, String> dataMap = new HashMap<>();
        if (rowsBean == null) {
            return;
        }
        dataMap.put("id", rowsBean.getId());
        dataMap.put("planTaskType", "");
        dataMap.put("planType", "");
        dataMap.put("taskName", rowsBean.getTaskName());
        dataMap.put("taskContent", rowsBean.getExpectEffect());
        PunchDialogHelper dialogHelper = PunchDialogHelper.getInstance();
        dialogHelper.withActivity(mInstance);
        planDialogHelper = dialogHelper;
        dialogHelper.bindTaskInfo(dataMap);
        punchDialog = dialogHelper.createPunchDialog(new DialogParamClickListener() {
            @Override
            public void click(int i, Dialog dialog, Object... objs) {

            }
        });
    }

    //赋值
    private void bindRows(LearnMoreTaskInforBean bean) {
        // An empty or missing row list means no data on page 1 and the end of the list on later
        // pages. Otherwise page 1 replaces the adapter contents, later pages append, and fewer
        // than 15 rows marks the last page. For 37 rows, page 3 returns 7 and loading stops; for
        // exactly 30 rows, page 3 comes back empty and the first branch ends loading.
        if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
            if (page == 1) {
                setLoadShow(getString(R.string.no_data_pr_text), 1);
            } else {
                recycler.setNoMoreData(true);
                recycler.finishLoadMoreWithNoMoreData();
                recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            setLoadGone();
            if (page == 1) {
                adapter.setNewInstance(bean.getData().getRows());
            } else {
                adapter.addData(bean.getData().getRows());
            }
            if (bean.getData().getRows().size() < 15) {
                recycler.setNoMoreData(true);
                recycler.finishLoadMoreWithNoMoreData();
                recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }


    /**
     * 录音权限校验
     */
    public void applyForRecordAudioPermissions() {
        // Without microphone access, an explanation dialog is shown, unless one is already
        // showing, and its confirm button (pos 1) requests the permission with code 168. The
        // outcome is handled in onRequestPermissionsResult. With access already granted, the
        // check-in page opens directly.
        if (!PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                permissionDialog = DialogUtils.showDialog(mInstance, "提示",
                        "此功能需要您授权麦克风权限，才能打卡发送语音消息", "取消", "确认", new DialogClickListener() {
                            @Override
                            public void click(int pos, Dialog dialog) {
                                if (pos == 1) {
                                    PermissionUtils2.requestPermissions(mInstance, audioPermissions, 168);
                                }
                            }
                        });
            }
        } else {
            openCheckInWeb();
        }
    }

    /**
     * 跳转到打卡的webView页面
     */
    private void openCheckInWeb() {
        Bundle bundle = new Bundle();
        // The timestamp is in whole seconds since the epoch, taken from the current millisecond
        // clock divided by 1000.
        String timeStamp = Long.toString(System.currentTimeMillis() / 1000L);
        String urlParams = "https://app.example/ai/index?timestamp=" + timeStamp;
        urlParams = urlParams + "&type=checkInBox";
        // The student id, task name, config id and a request header built from the user id are
        // appended to the query string as they are, after the fixed type parameter.
        urlParams = urlParams + "&StudyExcellenceStudentId=" + userInfo.getStudentId(); //经训学员id
        urlParams = urlParams + "&taskName=" + taskName;//任务名称
        urlParams = urlParams + "&configId=" + configId; //打卡配置id
        urlParams = urlParams + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());//appHeader
        bundle.putString("url", urlParams);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "3");
        // The bundle asks the web view to send the token and turns off its share button and back
        // dialog.
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }


    //打卡完成任务记录
    public void completeTask(String id) {
        // Posts the task id encrypted to the clock-in URL, showing a loading indicator until
        // either callback dismisses it.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.clockInUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(msg);
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                // Parsing is posted as a later message on the Looper of the thread that runs this
                // callback, rather than done inside the callback itself.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(data, BaseBean.class);
                            // Both 200 and 0 count as success. The list is reloaded with the
                            // current page value, and an ExclCustomPlanFormEvent(true) is posted
                            // so subscribers can update after the check-in.
                            if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                                getData();
                                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                            } else {
                                ToastHelper.showToastWithContext(mInstance, bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1011 with RESULT_OK and non-null data is handled. The MIME type of
            // the first picked item alone decides the type: 1 for image and text, 5 when it starts
            // with "video/".
            if (requestCode == 1011) {
                if (data != null) {
                    try {
                        List<LocalMedia> resultData = PictureSelector.obtainMultipleResult(data);
                        if (resultData != null && resultData.size() > 0) {
                            LocalMedia tempMedia = resultData.get(0);
                            Map<String, Object> dataMap = new HashMap<>();
                            int circleType = 1;//默认图文
                            if (tempMedia.getMimeType().startsWith("video/")) {//视频
                                circleType = 5;//视频
                                //校验视频文件大小
                                PunchDialogHelper dialogHelper = PunchDialogHelper.getInstance();
                                dialogHelper.withActivity(mInstance);
                                // When checkVideoSize reports the video as too large, the
                                // selection is cleared and nothing reaches the punch dialog.
                                if (dialogHelper.checkVideoSize(resultData)) {
                                    resultData.clear();
                                    return;
                                }
                            }
                            dataMap.put("resultData", resultData);
                            dataMap.put("circleType", circleType);
                            // The picked list and its type go only to the helper saved by
                            // showPunchDialog; without one, the result is dropped.
                            if (null != planDialogHelper) {
                                planDialogHelper.handleResultData(dataMap);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
