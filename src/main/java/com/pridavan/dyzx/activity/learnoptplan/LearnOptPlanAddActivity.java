/*
 * Shows one student's study plan as a nested list with a progress bar, and lets the user refresh
 * it, open an evaluation report, stop the plan and check in on tasks. Launch extras read in
 * mIntent fill planId and the other fields that later requests and web page URLs send. A check-in
 * event from EventBus takes one of two paths. It either marks the task complete on the server and
 * opens a punch dialog, or it asks for microphone permission and then opens a web check-in page.
 * Media picked in another screen comes back through onActivityResult and goes to the dialog helper
 * kept from showPlanDialog.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.ExclusCusMadePlanAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.study.ExclusiveInforBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.event.student.xyClockinEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclusiveInfoView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.PunchDialogHelper;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.student.member.ExclusiveInformationView;
import com.pridavan.dyzx.view.student.mine.CustomizeListMenuView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Registered with ARouter under this path so other screens can open it by route string, passing
 * plan data as bundle extras.
 */
@Route(path = "/activity/learnoptadd")
public class LearnOptPlanAddActivity extends BaseActivity {

    /**
     * Root content view built in getLayoutView; it holds the refresh layout, plan list, progress
     * bar and report button used throughout.
     */
    public ExclusiveInformationView infoView;
    private ExclusiveInforMadePresenter presenter;
    /**
     * Top-level plan groups from the last successful getData; replaced only when the server
     * returns a non-empty list.
     */
    private List<ExclusiveInforBean.DataBean.LevelOneBean> levelOneList;
    private ExclusCusMadePlanAdapter adapter;
    /**
     * Plan id from the "id" extra; sent as "id" by getData, refreshProgress and discontinuePlan
     * and as personExplainId in both web URLs, and stays null if the extras are missing.
     */
    private String planId;
    private String studentName;
    /**
     * Kept as a string from the extras and parsed to a whole number in initView.
     */
    private String completionPercentage;
    private String packageResultId;
    private ExclusiveInforBean.DataBean dataBean;
    /**
     * Dialog created by showPlanDialog, kept so onDestroy can dismiss it.
     */
    private Dialog paramDialog;
    /**
     * Helper kept after showPlanDialog so onActivityResult can hand picked media back to the open
     * punch dialog; null until a dialog has been shown.
     */
    private PunchDialogHelper planDialogManager;
    private String stageName;
    /**
     * taskName and configId are copied from the check-in event just before the permission request,
     * so openCheckInBox can put them in its URL.
     */
    private String taskName;
    private String configId;
    /**
     * Requested with code 168; the grant result is handled in onRequestPermissionsResult.
     */
    private String[] recordAudioPermissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Storage permissions checked for request code 163 in onRequestPermissionsResult.
     */
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};//存储权限
    /**
     * Remembered so a second tap while the explanation dialog is showing does not stack another
     * one.
     */
    private Dialog permissionDialog = null;

    @Override
    public View getLayoutView() {
        // View and presenter are both bound to this activity; the presenter serves getData.
        infoView = new ExclusiveInformationView(mInstance);
        presenter = new ExclusiveInforMadePresenter(mInstance);
        return infoView;
    }

    @Override
    public void initData() {
        // The adapter must exist before getData, because its success callback calls
        // adapter.setNewInstance.
        initAdapter();
        getData();
    }

    @Override
    public void initListeners() {
        // Load-more is turned off, so pull-to-refresh is the only gesture the layout answers.
        infoView.refreshLayout.setEnableAutoLoadMore(false);
        infoView.refreshLayout.setEnableLoadMore(false);
        infoView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both the list and the progress; the refresh spinner is
                // closed at once and the loading overlay from each request shows progress instead.
                getData();
                refreshProgress();
                infoView.refreshLayout.finishRefresh();
            }
        });

        infoView.viewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEvaluationPage(packageResultId, stageName, planId);
            }
        });

        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeat taps so only one menu popup opens.
                if (ActivityStack.isFastClick()) {
                    return;
                }
                showMenuPop(v);
            }
        });

    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText("未来学优养成计划");
        baseView.topView.rightImage.setVisibility(View.VISIBLE);
        baseView.topView.rightImage.setImageResource(R.mipmap.base_top_right_icon);

        setTopVis(1, View.GONE);

        // Extras must be read here, before studentName and completionPercentage are used below.
        mIntent();

        infoView.progressBarLlay.setVisibility(View.GONE);
        // Percentage is clamped to at most 100, for example "85" gives 85, "130" gives 100 and a
        // missing value gives 0.
        int c = 0;
        if (null != completionPercentage) {
            c = Integer.parseInt(completionPercentage);
        }
        if (c > 100) {
            c = 100;
        }
        infoView.ccTitleTv.setText(studentName);
        infoView.progressBar.setProgress(c);
    }

    private void initAdapter() {
        adapter = new ExclusCusMadePlanAdapter(this);
        infoView.futurePlanRv.setAdapter(adapter);
    }


    /**
     * Copies launch extras into fields; with no intent or no bundle it returns early and every
     * field stays null.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        planId = bundle.getString("id");
        bundle.getString("studentId");
        studentName = bundle.getString("studentName");
        completionPercentage = bundle.getString("completionPercentage");
        packageResultId = bundle.getString("packageResultId");
        stageName = bundle.getString("stageName");
    }

    /**
     * packageResultId  评测的ID
     */
    private void openEvaluationPage(String packageResultId, String stageName, String personExplainId) {
        // Builds the evaluation web page URL from query parameters and opens it through the web
        // view route with these bundle flags.
        Bundle bundle = new Bundle();
        String baseUrl = "https://h5.example/ai/index?";
        // Timestamp is in seconds, for example 1700000000123 ms divided by 1000 gives 1700000000.
        String url = baseUrl + "timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        url += "&type=evaluationNewPage";
        url += "&packageResultId=" + packageResultId;
        url += "&stageName=" + stageName;
        url += "&personExplainId=" + personExplainId;
        // appHeader carries request parameters built from the device and the current user id.
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        // sourceAc differs from openCheckInBox, which sends "3", so the web view can tell the two
        // entry points apart.
        bundle.putString("sourceAc", "4");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * 打开打卡页面
     **/
    private void openCheckInBox() {
        // Opens the web check-in page for the task chosen in onEvent; taskName and configId must
        // already be set, or the URL carries "null".
        Bundle bundle = new Bundle();
        String baseUrl = "https://h5.example/ai/index?";
        String url = baseUrl + "timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        url += "&type=checkInBox";
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url += "&taskName=" + taskName;
        url += "&configId=" + configId;
        url += "&personExplainId=" + planId;
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "3");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * 显示打卡弹窗
     */
    private void showPlanDialog(ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean itemBean) {
        // Fills a task map from the course item and shows a punch dialog; a null item returns
        // before planDialogManager is touched, so an earlier helper stays in place.
        Map<String, String> dataMap = new HashMap<>();
        if (null == itemBean) {
            return;
        }
        dataMap.put("id", itemBean.getId());
        dataMap.put("planTaskType", itemBean.getTaskType());
        // planType is always sent as an empty string.
        dataMap.put("planType", "");
        dataMap.put("taskName", itemBean.getTaskName());
        dataMap.put("taskContent", itemBean.getExpectEffect());

        // The shared helper is bound to this activity and given the task data before the dialog is
        // created.
        planDialogManager = PunchDialogHelper.getInstance();
        planDialogManager.withActivity(mInstance);
        planDialogManager.bindTaskInfo(dataMap);
        paramDialog = planDialogManager.createPunchDialog(new DialogParamClickListener() {
            @Override
            public void click(int i, Dialog dialog, Object... o) {
            }
        });
    }


    public void refreshProgress() {//刷新进度
        // Fetches the plan's progress for planId and updates the progress bar.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("id", planId);
        ApiRequest request = ApiRequest.with(mInstance);
        request.setUrl(ApiUrls.PLAN_PROGRESS);
        request.postEncrypted(datas, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.show(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                // Parsing runs in a posted runnable; any exception is caught and printed, so a bad
                // planProgress value leaves the bar as it was.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean dataBean = new Gson().fromJson(response, BaseStringBean.class);
                            // Only code 0 counts as success here, unlike getData, which also
                            // accepts 200.
                            if (null == dataBean || null == dataBean.getData() || dataBean.getCode() != 0) {
                                ToastHelper.show(dataBean.getMsg());
                                return;
                            }
                            int c = 0;
                            if (null != dataBean) {
                                c = Integer.parseInt(dataBean.getData().getPlanProgress());
                            }
                            // Same clamp as initView: a server value of 120 shows as 100.
                            if (c > 100) {
                                c = 100;
                            }
                            infoView.progressBar.setProgress(c);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 申请麦克风权限
     */
    public void applyForRecordAudioPermissions() {
        // When the microphone permission is already granted, the check-in page opens at once;
        // otherwise the user sees an explanation first.
        if (!PermissionUtils2.hasPermissions(mInstance, recordAudioPermissions)) {
            // A new dialog is built only if none exists or the last one was closed.
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                permissionDialog = DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能打卡发送语音消息", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        // Index 1 is the confirm button; on cancel nothing is requested.
                        if (index == 1) {
                            PermissionUtils2.requestPermissions(mInstance, recordAudioPermissions, 168);
                        }
                    }
                });
            }
        } else {
            openCheckInBox();
        }
    }

    /**
     * Loads the plan tree for planId through the presenter and feeds it to the adapter.
     */
    public void getData() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("id", planId);
        presenter.getExclusiveData(datas, new IExclusiveInfoView() {
            @Override
            public void rspMemberData(ExclusiveInforBean bean) {
                try {
                    // Codes 200 and 0 both count as success.
                    if (null != bean && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        // An empty or missing levelOne list keeps the list already shown instead
                        // of clearing it.
                        if (null != bean.getData() && null != bean.getData().getLevelOne() && bean.getData().getLevelOne().size() > 0) {
                            dataBean = bean.getData();
                            levelOneList = dataBean.getLevelOne();
                            adapter.setNewInstance(levelOneList);
                        }
                        // On success the loading overlay closes after 800 ms; on error or failure
                        // it closes at once.
                        AndroidUtilities.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LoadingUtils.dismissLoading();
                            }
                        },800);
                    } else {
                        ToastHelper.show(bean.getMsg());
                        LoadingUtils.dismissLoading();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LoadingUtils.dismissLoading();
                }
            }

            @Override
            public void rspMemberDataError(int i, String msg) {
                LoadingUtils.dismissLoading();
            }
        });
    }

    @Override
    public void refresh() {

    }

    /**
     * Handles media picked with request code 1011 and forwards it to the open punch dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1011) {
                if (data != null) {
                    try {
                        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                        if (localMediaList != null && localMediaList.size() > 0) {
                            // circleType is 1 by default and becomes 5 when the first picked
                            // item's MIME type starts with "video/".
                            int circleType = 1;
                            LocalMedia local = localMediaList.get(0);
                            Map<String, Object> params = new HashMap<>();
                            if (local.getMimeType().startsWith("video/")) {//视频
                                circleType = 5;
                                PunchDialogHelper videoChecker = PunchDialogHelper.getInstance();
                                videoChecker.withActivity(mInstance);
                                // When checkVideoSize returns true, the list is cleared and
                                // nothing is forwarded.
                                if (videoChecker.checkVideoSize(localMediaList)) {
                                    localMediaList.clear();
                                    return;
                                }
                            }
                            params.put("resultData", localMediaList);//返回类型为 LocalMedia
                            params.put("circleType", circleType);
                            // Media is forwarded only if showPlanDialog has created a helper.
                            if (null != planDialogManager) {
                                planDialogManager.handleResultData(params);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses both dialogs and drops the helper reference.
        if (null != permissionDialog) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (null != paramDialog) {
            paramDialog.dismiss();
            paramDialog = null;
        }
        if (null != planDialogManager) {
            planDialogManager = null;
        }
    }

    /**
     * Runs on the main thread when a check-in event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(xyClockinEvent event) {
        if (null != event) {
            if (event.isUpData()) {
                // The upData flag is cleared so this event object is not handled a second time.
                event.setUpData(false);
                // An empty doctor home config id means an in-app task; otherwise the web check-in
                // page is used after the microphone permission is granted.
                if (TextUtils.isEmpty(event.getItem().getDoctorHomeConfigId())) {
                    /**
                     * 完成任务往后台传
                     * */
                    completeTask(event.getItem().getId());
                    ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean itemBean = event.getItem();
                    if (TextUtils.equals("1", itemBean.getIsPunch())) return;
                    showPlanDialog(itemBean);
                } else {
                    configId = event.getItem().getConfigId();
                    taskName = event.getItem().getTaskName();
                    applyForRecordAudioPermissions();
                }
            }
        }
    }

    /**
     * Each request code follows the same pattern: a grant clears a stored flag, the first denial
     * only stores "1", and a later denial shows a settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 168) {
            if (PermissionUtils2.hasPermissions(mInstance, recordAudioPermissions)) {
                openCheckInBox();
                // Example: deny once and "1" is stored silently; deny again and the flag is found,
                // so the dialog shows; a later grant removes the flag and the cycle starts over.
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        } else if (requestCode == 163) {
            // Storage uses the same flag cycle, keyed by WRITE_EXTERNAL_STORAGE.
            if (PermissionUtils.checkPermissions(mInstance, storagePermissions)) {
                //同意
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    return;
                }
                PermissionUtils.showTipsDialog(mInstance);
            }
        }
    }

    /**
     * Builds and shows the top-right menu popup; any exception is caught and printed, so the tap
     * then does nothing.
     */
    public void showMenuPop(View v) {
        try {
            LayoutInflater menuInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (null == menuInflater) {
                return;
            }
            CustomizeListMenuView popView = new CustomizeListMenuView(this);
            popView.setFocusable(true);
            popView.setFocusableInTouchMode(true);
            // The modify item is hidden, so discontinue is the only visible action.
            popView.modify.setVisibility(View.GONE);
            RelativeLayout.LayoutParams rvParams = (RelativeLayout.LayoutParams) popView.linearLayout.getLayoutParams();
            rvParams.height = TrackingCodes.dimens.get(80);
            PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup takes focus so its view receives the back key handled below, and outside
            // taps do not close it.
            popWindow.setFocusable(true);// 取得焦点
            popWindow.setOutsideTouchable(false);
            popView.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    /** 如果点击了popwindow的返回键,则将popwindow消失 **/
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popView.discontinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ActivityStack.isFastClick()) {
                        return;
                    }
                    // Asks for confirmation before stopping the plan; index 1 is the confirm
                    // button.
                    DialogUtils.showDialog(mInstance, "提示", "确定终止计划并重新测评制定新计划", "取消", "确定", new DialogClickListener() {
                        @Override
                        public void click(int index, Dialog dialog) {
                            if (index == 1) {
                                discontinuePlan();
                            }
                        }
                    });
                    // The popup closes right after the dialog opens, whatever the user picks.
                    popWindow.dismiss();
                }
            });
            popView.modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ActivityStack.isFastClick()) {
                        return;
                    }
                }
            });
            //显示
            popWindow.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, 15, 130);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts planId to stop the plan; on code 0 the activity finishes, otherwise the server message
     * is shown.
     */
    public void discontinuePlan() {//终止计划
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("id", planId);
        ApiRequest request = ApiRequest.with(mInstance);
        request.setUrl(ApiUrls.DISCONTINUE_PLAN);
        request.postEncrypted(datas, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.show(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean dataBean = new Gson().fromJson(response, BaseBean.class);
                            if (null == dataBean || dataBean.getCode() != 0) {
                                ToastHelper.show(dataBean.getMsg());
                                return;
                            }
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Marks a task complete by its id. On success it reloads the list and progress and posts
     * ExclCustomPlanFormEvent(true) so other subscribers can refresh. On failure it shows the
     * server message.
     */
    public void completeTask(String taskId) {//完成任务
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("id", taskId);
        ApiRequest request = ApiRequest.with(mInstance);
        request.setUrl(ApiUrls.COMPLETE_TASK);
        request.postEncrypted(datas, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.show(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean dataBean = new Gson().fromJson(response, BaseBean.class);
                            if (null != dataBean && (dataBean.getCode() == 200 || dataBean.getCode() == 0)) {
                                getData();
                                refreshProgress();
                                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                            } else {
                                ToastHelper.showWithContext(mInstance, dataBean.getMsg());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
