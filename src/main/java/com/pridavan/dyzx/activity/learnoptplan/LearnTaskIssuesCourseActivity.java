/*
 * Shows one practice task as a list of grouped items and sends each item tap to the matching page
 * or server action. getData loads the list through the presenter on resume and on pull-to-refresh,
 * and showTaskList fills the adapter; load-more fetches nothing. A tap branches on the tapped view
 * id and on the item's taskType. It may open a web page, first ask the server whether content is
 * generated, clock in and show a punch dialog, or open course, baike or evaluation screens. The
 * needReload and retryDone flags and the pending check-in fields are shared by the click handler,
 * the network callbacks and the permission result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.ExclusStudiesNewAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskIssuesCourseView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.PunchDialogHelper;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.LearnTaskIssuesCourseRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/learntaskissuescourse")
public class LearnTaskIssuesCourseActivity extends BaseActivity {
    /**
     * Created in getLayoutView. It holds the recycler view, the empty-state layout and the refresh
     * and load-more controls.
     */
    private LearnTaskIssuesCourseRecycler contentView;
    private ExclusiveInforMadePresenter presenter;
    /**
     * Reset to 1 on pull-to-refresh. getData and showTaskList use it to choose between replacing
     * the list (page 1) and appending to it.
     */
    private int pageNum = 1;
    /**
     * Read from the "id" intent extra. It is sent as the only request parameter of
     * selectTaskSecondList and is passed on when a type 12 item reopens the issues screen.
     */
    private String taskId;
    private ExclusStudiesNewAdapter courseAdapter;
    private String studentName;
    private String studentId;
    private String taskName;

    /**
     * configId, taskName and personExplainId are stored from the tapped item before the microphone
     * permission check. openCheckInBox reads them from these fields, either at once or later from
     * onRequestPermissionsResult.
     */
    private String configId;
    private String personExplainId;
    /**
     * Points to the helper behind the open punch dialog. onActivityResult passes picked media to
     * it.
     */
    private PunchDialogHelper mediaDialogHelper;
    private Dialog planDialog;
    /**
     * When false, the next onResume calls getData and sets it to true. Each page opener resets it
     * to false, so coming back from that page reloads the list.
     */
    private boolean needReload = false;
    /**
     * Package-private so that GenerateStatusCallback and RetryRunnable can read and set it.
     */
    boolean retryDone = false; // 是否已经延迟重试过生成校验
    /**
     * Requested with code 168 in applyForRecordAudioPermissions. The storage set below is checked
     * under code 163.
     */
    private String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Kept so that a tap while the rationale dialog is showing does not open a second one.
     * onDestroy dismisses it.
     */
    private Dialog permissionDialog = null;

    @Override
    public View getLayoutView() {
        // initAdapter and initListeners both use contentView, so it has to be built here before
        // either of them runs.
        contentView = new LearnTaskIssuesCourseRecycler(mInstance);
        return contentView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        // Creates courseAdapter. initListeners attaches its click listener to it, so this must run
        // first.
        initAdapter();
    }

    @Override
    public void initListeners() {
        contentView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh fetches from the first page again, which clears the adapter in
                // getData.
                pageNum = 1;
                getData();
            }
        });
        contentView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests nothing. It only stops the footer's loading state.
                contentView.finishLoadMore();
            }
        });

        // pos indexes the group in the adapter, and childpos indexes the item inside that group's
        // itemList.
        courseAdapter.setOnAdapterClickListener((pos, view1, childpos) -> {
            if (courseAdapter.getData().get(pos) != null && courseAdapter.getData().get(pos).getItemList() != null) {
                // The adapter has already dropped rapid taps; a second check here would drop the
                // tap itself whenever the two fall in different milliseconds.
                if(!CommonUtils.checkLogin(mInstance)){
                    return;
                }
                // The tapped view id chooses the branch: card 4, card 3, card 0, or any other
                // view.
                LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean planListBean = courseAdapter.getData().get(pos).getItemList().get(childpos);
                    if (view1.getId() == R.id.excl_cust_card_plan_4) {
                        // The article opens only after the server accepts the mark-as-finished
                        // call.
                        openBaikeArticle(planListBean.getId(), planListBean.getBaikeManageId(), planListBean.getBaikeManageUrl());
                    } else {
                        // Card 3 routes by taskType. Types 13, 10 and 18 go to the generated
                        // letter with one retry. Type 11 goes to the trumpet page, 20 and 21 to
                        // the evaluation, and 12 to the detailed issues view.
                        if (view1.getId() == R.id.excl_cust_card_plan_3) {
                            String task_type = planListBean.getTaskType();
                            if(task_type.equals("13") || task_type.equals("10") || task_type.equals("18")){
                                // Cleared on each tap so that this request gets its own single
                                // delayed retry.
                                retryDone = false;
                                generateThenOpenLetter(planListBean.getId(), planListBean.getPersonExplainId());
                            }
                            else if(task_type.equals("11")){
                                openTrumpetTask(planListBean.getConfigId(), planListBean.getId(),planListBean.getTaskType(),planListBean.getPersonExplainId());
                            }
                            else if(task_type.equals("20") || task_type.equals("21")){
                                // An evaluation that is already done opens its result record and
                                // skips the info form.
                                if(TextUtils.equals("1", planListBean.getIsCompleteEva())){
                                    openEvaluation(planListBean.getEvaluationListRecordId(), planListBean.getEvaluationListId(), planListBean.getEvaluationName());
                                    return;
                                }
                                // Here task_type is "20" or "21", so versionType becomes 20 or 21.
                                int versionType = 0;
                                if (!TextUtils.isEmpty(task_type)) {
                                    versionType = Integer.parseInt(task_type);
                                }
                                // This line runs only when isCompleteEva is not "1", so
                                // openChildInfo goes straight to navigation.
                                openChildInfo(versionType, planListBean.getIsCompleteEva());
                            }
                            else if(task_type.equals("12")){
                                Bundle bundle = new Bundle();
                                bundle.putString("id", taskId);
                                bundle.putString("studentName", studentName);
                                bundle.putString("isDetailed", "1");
                                // Opens the issues screen for this activity's own taskId, with
                                // isDetailed "1".
                                RouteNavigator.navigate(mInstance, "0", "/activity/learntaskissues", bundle, "0");
                            }
                        } else {
                            if (view1.getId() == R.id.excl_cust_card_plan_0) {
                                // On card 0, type 31 checks generation and then opens the trumpet
                                // page. Without a doctorHomeConfigId the item is clocked in and
                                // gets a punch dialog. With one, the check-in page opens behind
                                // the microphone permission.
                                if(planListBean.getTaskType().equals("31")){
                                    generateThenOpenTrumpet(planListBean.getId(),planListBean.getPlanType(),planListBean.getTaskType(),planListBean.getPersonExplainId());
                                }
                                else {
                                    if (TextUtils.isEmpty(planListBean.getDoctorHomeConfigId())) {
                                        // completeTask runs asynchronously. The dialog below is
                                        // created without waiting for the clock-in reply.
                                        completeTask(planListBean.getId());
                                        // isPunch "1" skips the punch dialog after clocking in.
                                        if (TextUtils.equals("1", planListBean.getIsPunch())) {
                                            return;
                                        }
                                        showPlanDialog(planListBean);
                                    } else {
                                        // Stored in fields because the permission grant may come
                                        // back later in onRequestPermissionsResult.
                                        configId = planListBean.getConfigId();
                                        taskName = planListBean.getTaskName();
                                        personExplainId = planListBean.getPersonExplainId();
                                        String id = planListBean.getId();
                                        applyForRecordAudioPermissions();
                                    }
                                }
                            } else {
                                // Any other view routes by taskType. Type 6 opens the offline
                                // schedule detail. Types 7 and 8 open the course detail with
                                // courseType 4 for 7 and 5 for 8.
                                String front = "";
                                Bundle bundle = new Bundle();
                                if (TextUtils.equals("6", planListBean.getTaskType())) {
                                    bundle.putString("id", planListBean.getCourseScheduleId());
                                    front = "/activity/stuofflinedetails";
                                } else if (TextUtils.equals("7", planListBean.getTaskType()) || TextUtils.equals("8", planListBean.getTaskType())) {
                                    bundle.putString("title", planListBean.getScheduleNum());
                                    bundle.putString("courseType", "5");
                                    if (planListBean.getTaskType().equals("7")) {
                                        bundle.putString("courseType", "4");
                                    }
                                    bundle.putString("scheduleId", planListBean.getCourseScheduleId());
                                    // Only the first chapter's id is passed, and only when the
                                    // list has at least one entry.
                                    if (planListBean.getChapterList() != null && planListBean.getChapterList().size() > 0) {
                                        bundle.putString("chapterId", planListBean.getChapterList().get(0).getChapterId());
                                    }
                                    front = "/activity/coursedetail";
                                }
                                RouteNavigator.navigate(mInstance, "0", front, bundle, "0");
                            }
                        }
                    }
            }
        });
    }

    @Override
    public void initView() {
        // The right-hand title text shows the student name that mIntent sets from the extras.
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.titleText.setText("践行功课");
        setTopVis(1, View.GONE);
        // Sets taskId, which getData sends, so it has to run before the first onResume load.
        mIntent();
    }

    private void showTaskList(LearnTaskIssuesCourseBean result) {
        // Emptiness is judged by taskList, but the adapter is filled from groupList.
        if (result.getData() == null || result.getData().getTaskList() == null || result.getData().getTaskList().size() == 0) {
            // An empty first page shows the no-data layout. An empty later page switches to the
            // no-more-data footer.
            if (pageNum == 1) {
                contentView.recyclerView.setVisibility(View.GONE);
                contentView.noDataLay.setVisibility(View.VISIBLE);
            } else {
                contentView.setNoMoreData(true);
                contentView.finishLoadMoreWithNoMoreData();
                contentView.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            setLoadGone();
            if (pageNum == 1) {
                contentView.topIssuesItemLay.setVisibility(View.VISIBLE);
                contentView.subtitleTv.setText(result.getData().getTaskName());
                // Page 1 replaces the adapter's list; later pages append their groups.
                courseAdapter.setNewInstance(result.getData().getGroupList());
            } else {
                courseAdapter.addData(result.getData().getGroupList());
            }
            // A page with fewer than 15 tasks is taken as the last one. For example, 9 tasks turns
            // on the no-more-data footer.
            if (result.getData().getTaskList().size() < 15) {
                contentView.setNoMoreData(true);
                contentView.finishLoadMoreWithNoMoreData();
                contentView.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    /**
     * 打开 aLetter 类型的网页
     */
    final void openAiLetter(String taskId, String personExplainId){
        // The query string starts with a timestamp in whole seconds; for example, 12345678 ms
        // becomes 12345. type=aLetter and the task, student and explanation ids follow.
        Bundle bundle = new Bundle();
        String url = "https://h5.example/ai/index?timestamp="+Long.toString(System.currentTimeMillis()/1000);
        url += "&type=aLetter";
        url += "&taskId="+taskId;
        url += "&StudyExcellenceStudentId="+userInfo.getStudentId();
        url += "&personExplainId="+personExplainId;
        // The device request parameters built for the current user are sent in the appHeader query
        // value.
        String appHeader = DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        url += "&appHeader="+appHeader;

        bundle.putString("url",url);
        // The web view receives these extras. sourceAc is 4 here, 1 for the two trumpet openers
        // and 3 for the check-in box.
        bundle.putString("isNeedToken","1");
        bundle.putString("isShowShareBtn","0");
        bundle.putString("isGoBackDialog","0"); // 返回是否弹窗：1=是 0=否
        bundle.putString("sourceAc","4");
        RouteNavigator.navigate(mInstance,"0", "/activity/evaluationwv", bundle, "1");
        // Lets onResume reload the list when the user returns from the letter page.
        needReload = false;
    }

    /**
     * 打开小号宣言页面。
     */
    private void openTrumpetIndex(String configTypeId, String planType, String taskType, String personExplainId) {
        // Sends the task id as configTypeId with configType=true, together with planType. Unlike
        // the other openers, it leaves needReload unchanged, so coming back from this page does
        // not reload the list.
        Bundle bundle = new Bundle();
        String url = "https://h5.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        url += "&type=trumpetIndex";
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url += "&configType=true";
        url += "&configTypeId="+configTypeId;
        url += "&planType="+planType;
        url += "&taskType="+taskType;
        url += "&personExplainId="+personExplainId;

        String appHeader = DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        url += "&appHeader=" + appHeader;
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0"); // 返回是否弹窗：1=是 0=否
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * 打开小号宣言页面。
     */
    private void openTrumpetTask(String configId, String taskId, String taskType, String personExplainId) {
        // Opens the same trumpetIndex page type, but identifies the task by configId and taskId
        // instead of configTypeId.
        Bundle bundle = new Bundle();
        String url = "https://h5.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        url += "&type=trumpetIndex";
        url += "&configId="+configId;
        url += "&taskId="+taskId;
        url += "&taskType="+taskType;
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url += "&personExplainId="+personExplainId;

        String appHeader = DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        url += "&appHeader=" + appHeader;
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0"); // 返回是否弹窗：1=是 0=否
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        needReload = false;
    }

    private void openCheckInBox(){
        // Reads the check-in fields instead of parameters because it is also called after an
        // asynchronous permission grant.
        Bundle bundle = new Bundle();
        String url = "https://h5.example/ai/index?timestamp="+Long.toString(System.currentTimeMillis()/1000);
        url += "&type=checkInBox";
        url += "&StudyExcellenceStudentId="+userInfo.getStudentId();
        url += "&taskName="+taskName;
        url += "&configId="+configId;
        url += "&personExplainId="+personExplainId;

        String appHeader = DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        url += "&appHeader="+appHeader;
        bundle.putString("url",url);
        bundle.putString("isNeedToken","1");
        bundle.putString("isShowShareBtn","0");
        bundle.putString("isGoBackDialog","0"); // 返回是否弹窗：1=是 0=否
        bundle.putString("sourceAc","3");
        RouteNavigator.navigate(mInstance,"0", "/activity/evaluationwv", bundle, "1");
        needReload = false;
    }

    private void getData() {
        // The presenter is created on the first load and reused after that.
        LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new ExclusiveInforMadePresenter(mInstance);
        }

        HashMap<String, Object> params = new HashMap<>();
        // Only the task id is sent; no page number is part of the request.
        params.put("id", taskId);

        presenter.selectTaskSecondList(params, new IELearnTaskIssuesCourseView() {
            @Override
            public void rspMemberData(LearnTaskIssuesCourseBean result) {
                // Loading and the refresh controls are stopped, and the list is made visible,
                // before the result is checked.
                LoadingUtils.dismissLoading();
                contentView.finishRefresh();
                contentView.finishLoadMore();
                contentView.recyclerView.setVisibility(View.VISIBLE);
                contentView.noDataLay.setVisibility(View.GONE);
                try {
                    // The first page clears the old items and restores the normal footer, which an
                    // earlier end-of-list may have replaced with HomeFooterView.
                    if (pageNum == 1) {
                        courseAdapter.setNewInstance(new ArrayList<>());
                        contentView.setNoMoreData(false);
                        contentView.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    // Only code 0 counts as success here, while the other calls in this class also
                    // accept 200.
                    if (result.getCode() == 0) {
                        showTaskList(result);
                    } else {
                        if (pageNum == 1) {
                            contentView.recyclerView.setVisibility(View.GONE);
                            contentView.noDataLay.setVisibility(View.VISIBLE);
                        } else {
                            ToastHelper.showTipToast(result.getMsg());
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void rspMemberDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
                if (pageNum == 1) {
                    // Code -1 shows the network-unavailable string in the full-page load view. Any
                    // other code shows the server message.
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }

                } else {
                    ToastHelper.showTipToast(msg);
                }
                contentView.finishRefresh();
                contentView.finishLoadMore();
            }
        });
    }

    public void openBaikeArticle(String id, String baiKeId, String shareLink) {
        LoadingUtils.showLoading(mInstance);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        String baiKeIsRead = ApiUrls.updateIsFinishStatusUrl;
        String replace = TextUtils.replace(baiKeIsRead, new String[]{"@1"}, new String[]{params.get("id").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(replace);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String string) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(final String string) {
                // Loading is dismissed before parsing, so a bad or unparsable reply does nothing
                // after that.
                LoadingUtils.dismissLoading();
                try {
                    BaseStringBean baseBean = new Gson().fromJson(string, BaseStringBean.class);
                    if (baseBean == null) {
                        return;
                    }
                    if (baseBean.getCode() == 200 || baseBean.getCode() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("baikeID", baiKeId);
                        bundle.putString("shareLink", shareLink);
                        RouteNavigator.navigate(mInstance, "0", "/activity/baikeagearticledetails", bundle, "1");
                        needReload = false;
                    } else {
                        ToastHelper.showActivityToast(mInstance, baseBean.getMsg());
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void initAdapter() {
        // The adapter gets this activity, and initListeners later attaches the click listener to
        // it.
        courseAdapter = new ExclusStudiesNewAdapter(this);
        //设置recyclerview
        contentView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        contentView.recyclerView.setAdapter(courseAdapter);
    }

    private void mIntent() {
        Intent intent = getIntent();
        // With no intent or no extras, taskId stays null and the later load sends a null id.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        taskId = bundle.getString("id");
        String planName = bundle.getString("planName");
        studentName = bundle.getString("studentName");
        studentId = bundle.getString("studentId");
        baseView.topView.rightText.setText(studentName);
    }


    /**
     * Builds the punch dialog for a clock-in item. The fields go in under the helper's keys, with
     * expectEffect as taskContent.
     */
    private void showPlanDialog(LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemListBean) {
        Map<String, String> param = new HashMap<>();
        if (itemListBean == null) {
            return;
        }
        param.put("id", itemListBean.getId());
        param.put("planTaskType", itemListBean.getTaskType());
        param.put("planType", itemListBean.getPlanType());
        param.put("taskName", itemListBean.getTaskName());
        param.put("taskContent", itemListBean.getExpectEffect());
        // The shared helper is bound to this activity and kept in mediaDialogHelper, so
        // onActivityResult can pass picked media back to it.
        PunchDialogHelper mediaDialogHelper2 = PunchDialogHelper.getInstance();
        mediaDialogHelper2.withActivity(mInstance);
        mediaDialogHelper = mediaDialogHelper2;
        mediaDialogHelper2.bindTaskInfo(param);
        // planDialog is kept only so that onDestroy can dismiss it; the click listener does
        // nothing.
        planDialog = mediaDialogHelper2.createPunchDialog(new DialogParamClickListener() {
            @Override
            public void click(int which, Dialog dialog, Object... args) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1011 carries the media picker's result. Only the first selected item is
            // looked at.
            if (requestCode == 1011) {
                try {
                    if (data == null) {
                        return;
                    }
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list != null && list.size() > 0) {
                        LocalMedia localMedia = list.get(0);
                        Map<String, Object> param = new HashMap<>();
                        String mineType = localMedia.getMimeType();
                        int circleType = 1; // 1为图片，5为视频
                        // The MIME type decides circleType. For example, "video/mp4" gives 5, and
                        // "image/jpeg" keeps 1.
                        if (mineType.startsWith("video/")) {
                            circleType = 5;
                            PunchDialogHelper mediaDialogHelper2 = PunchDialogHelper.getInstance();
                            mediaDialogHelper2.withActivity(mInstance);
                            boolean isSizeTooBig = mediaDialogHelper2.checkVideoSize(list);
                            // An oversized video clears the selection and returns without telling
                            // the dialog helper.
                            if (isSizeTooBig) {
                                list.clear();
                                return;
                            }
                        }
                        param.put("resultData", list);
                        param.put("circleType", circleType);
                        // Results are only forwarded if showPlanDialog has set up a helper.
                        if (mediaDialogHelper != null) {
                            mediaDialogHelper.handleResultData(param);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void openEvaluation(String evaluationListRecordId, String evaluationListId, String evaluationName) {
        String routeUrl = "/activity/myevalmapdetailnew";
        // One fixed record id is routed to a separate detail page. Every other id opens
        // myevalmapdetailnew.
        if(evaluationListRecordId.equals("733211ed80804dcebd7ec8da4311dee1")){
            routeUrl = "/activity/myevalmapdetailnewattack";
        }

        Bundle bundle = new Bundle();
        bundle.putString("isEdit", "1");
        bundle.putString("evaluaId", evaluationListRecordId);
        bundle.putString("evalId", evaluationListId);
        bundle.putString("evalName", evaluationName);
        RouteNavigator.navigate(mInstance, "0", routeUrl, bundle, "0");
    }

    private void openChildInfo(int versionType, String isCompleteEva){
        // A finished evaluation only gets a toast and no navigation.
        if(TextUtils.equals("1", isCompleteEva)){
            ToastHelper.showActivityToast(mInstance,"您已完成测评，不可重复测评");
            return;
        }

        String ChildID = studentId;
        // A null studentId is sent as an empty string.
        if (ChildID == null) {
            ChildID = "";
        }
        Bundle bundle = new Bundle();
        bundle.putInt("versionType", versionType);
        bundle.putString("ChildID", ChildID);
        RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanchildinfo", bundle, "1");
    }

    public void generateThenOpenTrumpet(String taskId, String planType, String taskType, String personExplainId){
        // Uses the same generation check as generateThenOpenLetter, but with no delayed retry. A
        // "not generated" reply only shows a toast.
        LoadingUtils.showLoadingText(mInstance,"生成中...");
        final HashMap<String, Object> params = new HashMap<>();
        params.put("id", taskId);
        String checkGenerate = ApiUrls.selectLetterIsGenerateUrl;
        String replace = TextUtils.replace(checkGenerate, new String[]{"@1"}, new String[]{params.get("id").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(replace);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String string) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(final String string) {
                try {
                    BaseStringBean baseBean = new Gson().fromJson(string, BaseStringBean.class);
                    if (baseBean == null) {
                        LoadingUtils.dismissLoading();
                        return;
                    }
                    if (baseBean.getCode() == 200 || baseBean.getCode() == 0) {
                        // If data or isGenerate is null, the exception is caught and loading is
                        // dismissed.
                        String isGenerate = baseBean.getData().getIsGenerate();
                        if (isGenerate.equals("1")) {
                            LoadingUtils.dismissLoading();
                            openTrumpetIndex(taskId, planType, taskType, personExplainId);
                        } else {
                            LoadingUtils.dismissLoading();
                            ToastHelper.showActivityToast(mInstance, "此践行功课正在生成中，您可稍后重试");
                        }
                    } else {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showActivityToast(mInstance, baseBean.getMsg());
                    }
                } catch (Exception ignored) {
                    LoadingUtils.dismissLoading();
                }
            }
        });
    }

    /**
     * 测试生成是否成功，当生成成功时调用打开宣言内容页
     */
    public void generateThenOpenLetter(String taskId, String personExplainId) {
        // Shows the generating text and sends the check. GenerateStatusCallback handles the reply
        // and may call this method once more through RetryRunnable.
        LoadingUtils.showLoadingText(mInstance,"生成中...");
        final HashMap<String, Object> params = new HashMap<>();
        params.put("id", taskId);

        String checkGenerate = ApiUrls.selectLetterIsGenerateUrl;
        String replace = TextUtils.replace(checkGenerate, new String[]{"@1"}, new String[]{params.get("id").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(replace);
        // The callback keeps this activity and both ids so that it can open the letter or retry
        // with the same arguments.
        request.getEncrypted(params, new GenerateStatusCallback(this, taskId, personExplainId));
    }

    /**
     * 完成任务
     */
    public void completeTask(String taskId){
        // Clocks the item in with an encrypted POST to clockInUrl.
        LoadingUtils.showLoading(mInstance);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("id", taskId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.clockInUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String string) {
                LoadingUtils.dismissLoading();
                // A failure shows the callback's raw string as a tip toast.
                ToastHelper.showTipToast(string);
            }

            @Override
            public void onSuccess(final String string) {
                LoadingUtils.dismissLoading();
                // The new Handler uses the looper of the thread running this callback, so parsing
                // and the reload run after this callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        BaseBean baseBean = null;
                        try {
                            baseBean = new Gson().fromJson(string, BaseBean.class);
                            if (baseBean == null) {
                                return;
                            }
                            if (baseBean.getCode() == 200 || baseBean.getCode() == 0) {
                                // On success the list is reloaded, and
                                // ExclCustomPlanFormEvent(true) is posted on the default EventBus
                                // for any subscribers.
                                getData();
                                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                            } else {
                                ToastHelper.showActivityToast(mInstance, baseBean.getMsg());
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
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so that they do not outlive the activity window.
        if(permissionDialog != null){
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if(planDialog != null){
            planDialog.dismiss();
            planDialog = null;
        }
        if(mediaDialogHelper != null){
            // Only this activity's reference is dropped; the helper comes from getInstance.
            mediaDialogHelper = null;
        }
    }

    public void applyForRecordAudioPermissions() {
        // Without the microphone permission, a rationale dialog is shown if none is showing
        // already. Confirming it (which == 1) requests the permission with code 168. With the
        // permission already held, the check-in page opens at once.
        if (!PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                permissionDialog = DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能打卡发送语音消息", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        if (which == 1) {
                            PermissionUtils2.requestPermissions(mInstance, audioPermissions, 168);
                        }
                    }
                });
            }
        } else {
            openCheckInBox();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 168 covers the microphone. Granted, it opens the check-in page and clears the
        // stored denial marker. A first denial stores "1". A later denial, when "1" is already
        // stored, shows the permission dialog instead.
        if (requestCode == 168) {
            if (PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
                openCheckInBox();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            } else { // 请求权限失败
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    // 首次被拒绝，记录标记
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                } else {
                    // 再次被拒绝，显示提示
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == 163) {
            // Code 163 follows the same pattern for storage, using the WRITE_EXTERNAL_STORAGE key
            // and the other permission utility's tips dialog.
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
    protected void onResume() {
        super.onResume();
        // Loads on the first resume, and again after any opener has reset needReload. For example,
        // opening a baike article sets it to false, and coming back reloads the list and sets it
        // to true.
        if (!needReload) {
            getData();
            needReload = true;
        }
    }
}
