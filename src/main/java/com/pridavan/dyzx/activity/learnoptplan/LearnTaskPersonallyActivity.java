/*
 * Shows the grouped task list for one plan and student, and sends each tapped task to the page its
 * task type needs. Intent extras supply the task id, task type, plan name and student. getData
 * sends the id and type to the presenter, and its response replaces or extends the adapter through
 * showTaskList. Most H5 and article launchers clear needReload, so onResume reloads the list once
 * after the user returns. Punching in goes through PunchDialogHelper and a clock-in POST, voice
 * punching in first needs microphone permission, and EventBus events trigger either a reload or a
 * short animation.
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
import com.pridavan.dyzx.adapter.student.study.ExclusStudiesNew1Adapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.event.student.RetestAndSuppleEvaluEvent;
import com.pridavan.dyzx.event.student.RetestAnimEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskIssuesCourseView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.PunchDialogHelper;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.LearnTaskPersonallyRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Registered under its own route, so openTaskPersonally can open a nested instance of this same
 * screen for task type 37 and pass the current isState along to it.
 */
@Route(path = "/activity/learntaskpersonally")
public class LearnTaskPersonallyActivity extends BaseActivity {

    /**
     * Created in getLayoutView and holds every view the screen touches. showAnimGif and
     * setAnimVisible check it for null because they can run from delayed callbacks.
     */
    private LearnTaskPersonallyRecycler contentLayout;
    private ExclusStudiesNew1Adapter adapter;
    private ExclusiveInforMadePresenter presenter;
    /**
     * Filled from the intent in mIntent. taskId and taskType form the request in getData. isState
     * chooses between the two plan routes in openOptPlanPage.
     */
    private String taskId, planName, taskType, studentName, studentId, isState;
    /**
     * Checked only when a permission result arrives with request code 163 in
     * onRequestPermissionsResult.
     */
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Copied from the tapped item before the microphone check, because openCheckInBox may run
     * later from onRequestPermissionsResult, after the click handler has returned.
     */
    private String configId, taskName, personExplainId;
    /**
     * Set only by showPunchDialog. onActivityResult passes picked media to it, so picked media is
     * handled only after a punch dialog has been shown on this screen.
     */
    private PunchDialogHelper dialogHelper;
    /**
     * Kept so onDestroy can dismiss the punch dialog if it is still open.
     */
    private Dialog planDialog;

    @Override
    public View getLayoutView() {
        // initView and mIntent write into this layout's views, so they depend on this having run
        // first.
        contentLayout = new LearnTaskPersonallyRecycler(mInstance);
        return contentLayout;
    }

    @Override
    public void initView() {
        // mIntent must run before the title is set, because the title comes from planName.
        removeTopView();
        mIntent();
        String str = "个性解读";
        if (!TextUtils.isEmpty(planName)) {
            // Limits the title to 10 characters plus an ellipsis. A 12-character name keeps its
            // first 10 characters and becomes 11 characters long. A null or empty name keeps the
            // default label.
            planName = planName.length() > 10 ? planName.substring(0, 10) + "…" : planName;
            str = planName;
        }
        contentLayout.titleText.setText(str);
    }

    /**
     * Starts at 1 and is set back to 1 on pull-to-refresh. While it is 1, each response clears the
     * adapter before filling it. Load-more only closes the footer, so no shown path moves it past
     * 1.
     */
    private int pageIndex = 1;
    //为false时在onResume中重新加载
    private boolean needReload = false;

    @Override
    public void initData() {
        // initListeners sets a click listener on the adapter, so the adapter must be created here
        // before that call.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume loads the list. Later resumes load again only after a launcher has
        // cleared needReload, for example after returning from an H5 page or an article.
        if (!needReload) {
            getData();
            needReload = true;
        }
    }

    @Override
    public void initListeners() {
        contentLayout.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always loads from the first page, so the callback replaces the list
                // instead of adding to it.
                pageIndex = 1;
                getData();
            }
        });
        contentLayout.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only stops the footer spinner; it sends no request.
                contentLayout.refreshLayout.finishLoadMore();
            }
        });
        contentLayout.backImage.setOnClickListener(v -> {
            // Drops the back tap if it follows another tap too quickly, so a double tap cannot
            // finish this screen and the one below it.
            if (!ActivityStack.isRapidClick()) {
                finish();
            }
        });
        // The adapter has already dropped rapid taps (a second check here would drop the tap
        // itself whenever the two fall in different milliseconds). The null checks run first, then
        // the login check. The item is read only after all of them pass.
        adapter.setOnAdapterClickListener((parentPos, v, chlidPos) -> {
            if (adapter.getData().get(parentPos) == null
                    || adapter.getData().get(parentPos).getItemList() == null) {
                return;
            }
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemBean =
                    adapter.getData().get(parentPos).getItemList().get(chlidPos);
            //点击进入百科文章详情
            if (v.getId() == R.id.excl_cust_card_plan_4) {
                openBaikeArticle(itemBean.getId(), itemBean.getBaikeManageId(), itemBean.getBaikeManageUrl());
            } else if (v.getId() == R.id.excl_cust_card_plan_3) {   //去完成
                // This local taskType is the tapped item's type and hides the screen's field.
                // openTaskPersonally below receives it, so the nested screen asks for task label
                // type 37.
                String taskType = itemBean.getTaskType();
                // These four types first ask the server whether the AI letter has been generated.
                // hasRetried is cleared so this click can get its own automatic retry.
                if (taskType.equals("13") || taskType.equals("10")
                       || taskType.equals("18")|| taskType.equals("36")) {    //打开AI发动函
                    hasRetried = false;
                    checkGenerateStatus(itemBean.getId(), itemBean.getPersonExplainId());
                } else if (taskType.equals("11")) {  //打开AI喇叭
                    openTrumpetTask(itemBean.getConfigId(), itemBean.getId(), itemBean.getTaskType(), itemBean.getPersonExplainId());
                } else if (taskType.equals("37")) {
                    openTaskPersonally(itemBean.getId(), studentName, taskType, studentId,itemBean.getTaskName());
                } else if (taskType.equals("38")) { //AI复测
                    // An item whose isCompleteEvaluation is "1" cannot be retested; every other
                    // value opens the retest page.
                    if (TextUtils.equals("1", itemBean.getIsCompleteEvaluation())) {
                        ToastHelper.showToastWithContext(mInstance, "您已完成测评，不可重复测评");
                        return;
                    }
                    openRetest(itemBean, studentId);
                } else if (taskType.equals("20") || taskType.equals("21")) {
                    // Type 20 or 21 with isCompleteEva "1" opens the finished evaluation. Any
                    // other value opens the plan page, with the type parsed to 20 or 21 as
                    // versionType.
                    if (TextUtils.equals("1", itemBean.getIsCompleteEva())) {
                        //已完成则打开测评详情
                        openEvalMapDetail(itemBean.getEvaluationListRecordId(), itemBean.getEvaluationListId(), itemBean.getEvaluationName());
                    } else {
                        int type = !TextUtils.isEmpty(taskType) ? Integer.parseInt(taskType) : 0;
                        openOptPlanPage(type, itemBean.getIsCompleteEva());
                    }
                } else if (taskType.equals("12")) {
                    // Type 12 opens the issues page with this screen's own taskId, not the item's
                    // id, and marks it as the detailed view.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", taskId);
                    bundle.putString("studentName", studentName);
                    bundle.putString("isDetailed", "1");
                    RouteNavigator.navigate(mInstance, "0", "/activity/learntaskissues", bundle, "0");
                }
            } else if (v.getId() == R.id.excl_cust_card_plan_0) {    //去打卡
                // Type 31 checks the generation status before opening the full trumpet page.
                if(itemBean.getTaskType().equals("31")) {
                    openTrumpetWhenReady(itemBean.getId(),itemBean.getPlanType(),itemBean.getTaskType(),itemBean.getPersonExplainId());
                } else {
                    // An empty doctorHomeConfigId leads to the punch dialog, unless isPunch is
                    // already "1". A non-empty one leads to voice check-in, which needs the
                    // microphone.
                    if (TextUtils.isEmpty(itemBean.getDoctorHomeConfigId())) {
                        if (TextUtils.equals("1", itemBean.getIsPunch())) {
                            ToastHelper.showToastWithContext(mInstance, "已有打卡记录");
                            return;
                        }
                        String taskId = itemBean.getId();
                        showPunchDialog(itemBean);
                    } else {
                        // Stored in fields because openCheckInBox may run only after the
                        // permission result returns.
                        configId = itemBean.getConfigId();
                        taskName = itemBean.getTaskName();
                        personExplainId = itemBean.getPersonExplainId();
                        String taskId = itemBean.getId();
                        applyForRecordAudioPermissions();
                    }
                }

            } else {    //进入线下课详情或课程详情
                Bundle bundle = new Bundle();
                String path = "";
                // Type 6 opens the offline lesson detail for the item's course schedule. Types 7
                // and 8 open the course detail.
                if (TextUtils.equals("6", itemBean.getTaskType())) {
                    path = "/activity/stuofflinedetails";
                    bundle.putString("id", itemBean.getCourseScheduleId());
                } else if (TextUtils.equals("7", itemBean.getTaskType()) || TextUtils.equals("8", itemBean.getTaskType())) {
                    path = "/activity/coursedetail";
                    bundle.putString("title", itemBean.getScheduleNum());
                    bundle.putString("courseType", "5");
                    // Type 7 overwrites the default courseType, giving "4". Type 8 keeps "5". The
                    // first chapter, if there is one, becomes the starting chapterId.
                    if (itemBean.getTaskType().equals("7")) {
                        bundle.putString("courseType", "4");
                    }
                    bundle.putString("scheduleId", itemBean.getCourseScheduleId());
                    if (itemBean.getChapterList() != null && itemBean.getChapterList().size() > 0) {
                        bundle.putString("chapterId", itemBean.getChapterList().get(0).getChapterId());
                    }
                }
                RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
            }
        });
    }

    /**
     * The isState parameter is the item's completion flag, while this.isState is the screen's
     * state from the intent. Only this.isState equal to "0" opens the first route. Any other
     * value, null included, opens the child-info route.
     */
    private void openOptPlanPage(int type, String isState) {
        if (TextUtils.equals("1", isState)) {
            ToastHelper.showToastWithContext(mInstance, "您已完成测评，不可重复测评");
            return;
        }
        String studentId = LearnTaskPersonallyActivity.this.studentId;
        // A missing student id is sent as an empty string, so the target page always receives a
        // string.
        if (studentId == null) {
            studentId = "";
        }
        if (TextUtils.equals("0", this.isState)) {
            Bundle bundle = new Bundle();
            bundle.putInt("versionType", type);
            bundle.putString("ChildID", studentId);
            RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanconio", bundle, "1");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("versionType", type);
            bundle.putString("ChildID", studentId);
            RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanchildinfo", bundle, "1");
        }
    }

    /**
     * Passes this screen's isState on, so the nested screen picks the same plan route in
     * openOptPlanPage.
     */
    private void openTaskPersonally(String taskId, String studentName, String taskType, String studentId,String titleName) {
        Bundle bundle = new Bundle();
        bundle.putString("id", taskId);
        bundle.putString("studentName", studentName);
        bundle.putString("studentId", studentId);
        bundle.putString("taskType", taskType);
        bundle.putString("planName", titleName);
        bundle.putString("isState", isState);
        RouteNavigator.navigate(mInstance, "0", "/activity/learntaskpersonally", bundle, "0");
    }

    //打开测评详情
    private void openEvalMapDetail(String corrEvalId, String evalId, String evalName) {
        String pagePath = "/activity/myevalmapdetailnew";
        // One particular evaluation record id opens a different detail route. Every other id uses
        // the default route.
        if (corrEvalId.equals("733211ed80804dcebd7ec8da4311dee1")) {
            pagePath = "/activity/myevalmapdetailnewattack";
        }
        Bundle bundle = new Bundle();
        bundle.putString("isEdit", "1");
        bundle.putString("evaluaId", corrEvalId);
        bundle.putString("evalId", evalId);
        bundle.putString("evalName", evalName);
        RouteNavigator.navigate(mInstance, "0", pagePath, bundle, "0");
    }

    /**
     * 打开ai发动函html
     */
    void openAiLetter(String id,String personExplainId) {
        Bundle bundle = new Bundle();
        String dstBaseUrl = "https://h5.example/";
        // Converts milliseconds to whole seconds. For example, 12345678 ms becomes "12345".
        long time = System.currentTimeMillis() / 1000;
        String stringTime = Long.toString(time);
        String url = dstBaseUrl + "ai/index?timestamp=" + stringTime;
        url += "&type=aLetter";
        url += "&taskId=" + id;
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url += "&personExplainId="+personExplainId;
        // appHeader carries the device request parameters built for the current user's id.
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance,userInfo.getUserId());
        bundle.putString("url", url);
        // All H5 launchers set the same flags: a token is required, the share button is hidden and
        // there is no back-confirm dialog. Only sourceAc differs between them: 4 here, 1 for
        // trumpet and retest, 3 for check-in.
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "4");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");

        // Clearing the flag makes onResume reload the list when the user comes back from the
        // letter page.
        needReload = false;
    }
    /**
     * 打开ai喇叭彻底h5
     *
     */
    private void openTrumpetPage(String id,String planType,String taskType,String personExplainId) {
        Bundle bundle = new Bundle();
        String dstBaseUrl = "https://h5.example/";
        long time = System.currentTimeMillis() / 1000;
        String stringTime = Long.toString(time);
        String url = dstBaseUrl + "ai/index?timestamp=" + stringTime;
        url += "&type=trumpetIndex";
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url+="&configType=true";
        url+= "&configTypeId=" + id;
        url+= "&planType=" + planType;
        url+= "&taskType=" + taskType;
        url+= "&personExplainId=" + personExplainId;

        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance,userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");

    }

    /**
     * 打开ai喇叭h5单任务
     *
     */
    private void openTrumpetTask(String configId,String taskId,String taskType,String personExplainId) {
        Bundle bundle = new Bundle();
        String dstBaseUrl = "https://h5.example/";
        long time = System.currentTimeMillis() / 1000;
        String stringTime = Long.toString(time);
        String url = dstBaseUrl + "ai/index?timestamp=" + stringTime;
        url += "&type=trumpetIndex";
        url += "&configId=" + configId;
        url+= "&taskId=" + taskId;
        url+=  "&taskType=" + taskType;
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url+= "&personExplainId=" + personExplainId;

        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance,userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");

        needReload = false;
    }


    /**
     * 打开AI复测h5
     * */
    private void openRetest(LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemBean,String stutentId) {
        Bundle bundle = new Bundle();
        String dstBaseUrl = "https://h5.example/";
        long time = System.currentTimeMillis() / 1000;
        String stringTime = Long.toString(time);
        String url = dstBaseUrl + "ai/index?timestamp=" + stringTime;
        url+= "&type=retest";
        url+= "&useStudentId=" + stutentId;
        url+= "&evaluationCount=" + itemBean.getEvaluationCount();
        url+="&evaluatePackageId="+itemBean.getEvaluatePackageId();
        url+="&evaluationListId="+itemBean.getEvaluationListId();
        url+= "&personExplainId=" + itemBean.getPersonExplainId();
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance,userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * 打卡
     * */
    private void punchCard(String id, String isState, int isClickPos) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.clockInUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismissLoading();
               // new Handler() uses the Looper of the calling thread, so parsing and UI updates
               // run as a later message on that thread.
               new Handler().post(new Runnable() {
                  @Override
                  public void run() {
                      try {
                          BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                          // Both 200 and 0 count as success. A null or other code shows the server
                          // message, or the default failure text when that message is empty.
                          if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                              String msg = bean.getMsg();
                              if (TextUtils.isEmpty(msg)) {
                                  msg = "打卡成功";
                              }
                              if (TextUtils.equals("1", isState)|| isClickPos == 2) {
                                  ToastHelper.showMessage(msg);
                              }
                              // After a successful punch, reloads this list and posts
                              // ExclCustomPlanFormEvent(true) so other subscribers can refresh.
                              getData();
                              EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                          } else {
                              String str = "打卡失败";
                              if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                                  str = bean.getMsg();
                              }
                              ToastHelper.showToastWithContext(mInstance, str);
                          }
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                  }
              });
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed request only hides the loading view and shows the message from the
                // request layer.
                LoadingUtils.dismissLoading();
                ToastHelper.showMessage(message);
            }
        });

    }

    /**
     * Plays one randomly chosen GIF three times over the list, then hides it after 3 × 2000 = 6000
     * ms. Exceptions are only printed, so a load failure never breaks the screen.
     */
    private void showAnimGif() {
        if (contentLayout == null) {
            return;
        }
        try {
            String gifUrl = "https://h5.example/ai-test/static/image/gif/g0.gif";
            // The random index picks which GIF address to load; the default address stays in place
            // if no case matches.
            int n = new Random().nextInt(2);
            switch (n) {
                case 0:
                    gifUrl = "https://h5.example/ai-test/static/image/gif/g0.gif";
                    break;
                case 1:
                    gifUrl = "https://h5.example/ai-test/static/image/gif/g1.gif";
                    break;
                case 2:
                    gifUrl = "https://h5.example/ai-test/static/image/gif/g2.gif";
                    break;
            }
            GlideImageUtils.getInstance().loadGifWithLoopCount(mInstance, gifUrl, contentLayout.animIv, 3);
            //显示
            setAnimVisible(true);
            //3次6000
            AndroidUtilities.runOnUIThread(() -> {
                //隐藏
                setAnimVisible(false);
            }, 3 * 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the item's id, type, plan type, name and expected effect to the shared punch helper.
     * On confirm, it closes the dialog and punches with click position 1. A null item returns
     * before the helper is touched.
     */
    private void showPunchDialog(LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemBean) {
        Map<String, String> taskDataMap = new HashMap<>();
        if (itemBean == null) return;
        taskDataMap.put("id", itemBean.getId());
        taskDataMap.put("planTaskType", itemBean.getTaskType());
        taskDataMap.put("planType", itemBean.getPlanType());
        taskDataMap.put("taskName", itemBean.getTaskName());
        taskDataMap.put("taskContent", itemBean.getExpectEffect());

        // getInstance returns a shared helper, so it is bound to this activity again each time
        // before it is used.
        PunchDialogHelper dialogHelper = PunchDialogHelper.getInstance();
        dialogHelper.withActivity(mInstance);
        this.dialogHelper = dialogHelper;
        dialogHelper.bindTaskInfo(taskDataMap);
        planDialog = dialogHelper.createPunchDialog(new DialogParamClickListener() {
            @Override
            public void click(int which, Dialog dialog, Object... args) {
                //确定
                dialog.dismiss();
                punchCard(itemBean.getId(), itemBean.getIsPunch(), 1);
            }
        });
    }

    /**
     * is->是否显示 true:显示，false：不显示
     */
    private void setAnimVisible(boolean is) {
        if (contentLayout == null) return;
        if (is) {
            contentLayout.animViewLay.setVisibility(View.VISIBLE);
        } else {
            contentLayout.animViewLay.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or missing task list on page 1 shows the no-data view. On later pages it only marks
     * the footer as having no more data.
     */
    private void showTaskList(LearnTaskIssuesCourseBean bean) {
        if (bean.getData() == null || bean.getData().getTaskList() == null
                || bean.getData().getTaskList().size() == 0) {
            if (pageIndex == 1) {
                showNoDataLay(contentLayout.recyclerView, contentLayout.baseNoDataView, "暂无相关内容哦~", 1);
            } else {
                contentLayout.refreshLayout.setNoMoreData(true);
                contentLayout.refreshLayout.finishLoadMoreWithNoMoreData();
                contentLayout.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
            return;
        }
        setLoadGone();
        if (pageIndex == 1) {
            contentLayout.topIssuesItemLay.setVisibility(View.GONE);
            // The subtitle shows the label of the first task in the response.
            contentLayout.subtitleTv.setText(bean.getData().getTaskList().get(0).getTaskLabel());
            // groupList is used when it has entries; otherwise taskGroupList fills the adapter.
            // Page 1 replaces the items and later pages add to them.
            if (bean.getData().getGroupList() != null && !bean.getData().getGroupList().isEmpty()) {
                adapter.setNewInstance(bean.getData().getGroupList());
            } else {
                adapter.setNewInstance(bean.getData().getTaskGroupList());
            }
        } else {
            if (bean.getData().getGroupList() != null && !bean.getData().getGroupList().isEmpty()) {
                adapter.addData(bean.getData().getGroupList());
            } else {
                adapter.addData(bean.getData().getTaskGroupList());
            }
        }

        // Fewer than 15 tasks means the last page. For example, 12 tasks turn off load-more and
        // switch to the plain footer, while 15 tasks leave load-more on.
        if (bean.getData().getTaskList().size() < 15) {
            contentLayout.refreshLayout.setNoMoreData(true);
            contentLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            contentLayout.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
        }
    }

    private void initAdapter() {
        adapter = new ExclusStudiesNew1Adapter(LearnTaskPersonallyActivity.this);
        // Uses a vertical list that is not reversed.
        contentLayout.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        contentLayout.recyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh() {

    }

    /**
     * With no intent or no extras, it returns early and every field stays null. The right-hand
     * text shows the student's name.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        taskId = bundle.getString("id");
        planName = bundle.getString("planName");
        studentName = bundle.getString("studentName");
        studentId = bundle.getString("studentId");
        taskType = bundle.getString("taskType");
        isState = bundle.getString("isState");
        contentLayout.rightText.setText(studentName);
    }

    /**
     * The presenter is created on the first call and reused after that. Each call sends the
     * screen's taskId and taskType; pageIndex is not part of the request.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new ExclusiveInforMadePresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", taskId);
        map.put("taskLabelType", taskType);
        presenter.selectTaskPersonallyList(map, new IELearnTaskIssuesCourseView() {
            @Override
            public void rspMemberData(LearnTaskIssuesCourseBean bean) {
                LoadingUtils.dismissLoading();
                contentLayout.refreshLayout.finishRefresh();
                contentLayout.refreshLayout.finishLoadMore();
                showListLay(contentLayout.recyclerView, contentLayout.baseNoDataView);
                try {
                    if (pageIndex == 1) {
                        // On page 1, empties the list and brings back load-more and the classic
                        // footer, undoing a no-more-data state left from the last load before
                        // showTaskList fills the list again.
                        adapter.setNewInstance(new ArrayList<LearnTaskIssuesCourseBean.DataBean.GroupListBean>());
                        contentLayout.refreshLayout.setNoMoreData(false);
                        contentLayout.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    // Only code 0 counts as success here. Other codes show the no-data view on
                    // page 1, or the message on later pages. Exceptions in this block are ignored.
                    if (bean.getCode() == 0) {
                        showTaskList(bean);
                    } else {
                        if (pageIndex == 1) {
                            showNoDataLay(contentLayout.recyclerView, contentLayout.baseNoDataView, "暂无相关内容哦~", 1);
                        } else {
                            ToastHelper.showMessage(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void rspMemberDataError(int code, String error_msg) {
                LoadingUtils.dismissLoading();
                // On page 1 the full load-error view appears, with the network message for code
                // -1. Later pages show only a toast.
                if (pageIndex == 1) {
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(error_msg, 0);
                    }
                } else {
                    ToastHelper.showMessage(error_msg);
                }
                // Both indicators are stopped on error, so the refresh header does not keep
                // spinning.
                contentLayout.refreshLayout.finishRefresh();
                contentLayout.refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * 打开语音打卡h5
     */
    private void openCheckInBox() {
        Bundle bundle = new Bundle();
        String studentId = userInfo.getStudentId();
        String dstBaseUrl = "https://h5.example/";
        long time = System.currentTimeMillis() / 1000;
        String stringTime = Long.toString(time);
        String url = dstBaseUrl + "ai/index?timestamp=" + stringTime;
        url += "&type=checkInBox";
        url += "&StudyExcellenceStudentId=" + studentId;
        url+="&taskName="+taskName;
        url+="&configId="+configId;
        url+="&personExplainId="+personExplainId;
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance,userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "3");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        needReload = false;
    }

    /**
     * 更新任务完成状态后打开百科文章详情
     */
    public void openBaikeArticle(String id, String baikeId, String shareLink) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        String url = ApiUrls.updateIsFinishStatusUrl;
        // Puts the task id into the "@1" placeholder of the endpoint. For example, "status/@1"
        // with id 42 becomes "status/42". The id is also sent as a parameter.
        url = TextUtils.replace(url, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    BaseStringBean bean = new Gson().fromJson(json, BaseStringBean.class);
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("baikeID", baikeId);
                        bundle.putString("shareLink", shareLink);
                        RouteNavigator.navigate(mInstance, "0", "/activity/baikeagearticledetails", bundle, "1");
                        needReload = false;
                    } else {
                        ToastHelper.showToastWithContext(mInstance, bean.getMsg());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
            }
        });
    }

    /**
     * 检测AI发动函是否生成成功
     */
    public void checkGenerateStatus(String id,String personExplainId) {
        LoadingUtils.showLoadingWithText(mInstance, "生成中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        String url = ApiUrls.generateStatusUrl;
        url = TextUtils.replace(url, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.getEncrypted(map, new PersonallyGenerateStatusCallback(this, id, personExplainId));
    }

    /**
     * Cleared on each AI-letter click and set by PersonallyRetryRunnable, so each click gets at most one
     * automatic retry.
     */
    boolean hasRetried = false;

    /**
     * AI喇叭如果是准备好的彻底h5单任务获取生成状态接口
     */
    public void openTrumpetWhenReady(String taskId,String planType,String taskType,String personExplainId) {
        LoadingUtils.showLoadingWithText(mInstance, "生成中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", taskId);
        String url = ApiUrls.generateStatusUrl;

        url = TextUtils.replace(url, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
            }
            @Override
            public void onSuccess(String json) {
                try {
                    BaseStringBean bean = new Gson().fromJson(json, BaseStringBean.class);
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        if(bean.getData().getIsGenerate().equals("1")) {
                            LoadingUtils.dismissLoading();
                            openTrumpetPage(taskId,planType,taskType,personExplainId);
                        }
                        else {
                            LoadingUtils.dismissLoading();
                            ToastHelper.showToastWithContext(mInstance, "此践行功课正在生成中，您可稍后重试");
                        }
                    } else {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showToastWithContext(mInstance, bean.getMsg());
                    }
                } catch (Exception ignored) {
                    LoadingUtils.dismissLoading();
                }
            }
        });
    }


    /**
     * 正式获取录音权限
     */
    private String[] recordAudioPermissions = {Manifest.permission.RECORD_AUDIO};

    /**
     * If the microphone permission is already granted, check-in opens straight away. Otherwise an
     * explanation dialog is shown, unless one is already open, and only the confirm button (which
     * 1) requests the permission with code 168.
     */
    public void applyForRecordAudioPermissions() {
        boolean hasPermissions = PermissionUtils2.hasPermissions(mInstance, recordAudioPermissions);
        if (!hasPermissions) {
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                permissionDialog = DialogUtils.showDialog(mInstance, "提示",
                        "此功能需要您授权麦克风权限，才能打卡发送语音消息",
                        "取消", "确认", new DialogClickListener() {
                            @Override
                            public void click(int which, Dialog dialog) {
                                //确定
                                if (which == 1) {
                                    PermissionUtils2.requestPermissions(mInstance, recordAudioPermissions,
                                            168);
                                }
                            }
                        });
            }
            return;
        }
        // 跳转
        openCheckInBox();
    }

    /**
     * Kept so a second tap does not open a second explanation dialog, and so onDestroy can dismiss
     * it.
     */
    private Dialog permissionDialog = null;

    @Override
    protected void onDestroy() {
        // Dismissing the dialogs here keeps them from outliving the activity's window.
        super.onDestroy();
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (planDialog != null) {
            planDialog.dismiss();
            planDialog = null;
        }
        if (dialogHelper != null) {
            dialogHelper = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For code 168, a grant opens check-in and clears the stored flag. The first denial saves
        // "1". A denial while the flag is already saved shows the dialog that sends the user to
        // system settings.
        if (requestCode == 168) {
            if (PermissionUtils2.hasPermissions(mInstance, recordAudioPermissions)) {
                //跳转录音页面
                openCheckInBox();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            } else {
                String hasValue = CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO);
                if (TextUtils.isEmpty(hasValue)) {
                    //允许弹框
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                } else {
                    //不允许弹框 ,去设置页面开启权限
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == 163) {
            // Code 163 works the same way for storage, except a grant only clears the stored flag
            // and opens nothing.
            if (PermissionUtils.checkPermissions(mInstance, storagePermissions)) {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                //弹框提示去设置页面获取权限
                String str = CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (TextUtils.isEmpty(str)) { //允许弹框
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else { //不允许弹框  ,去设置页面开启权限
                    PermissionUtils.showTipsDialog(mInstance);
                }
            }
        }
    }

    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);
        // A retest or supplement event reloads the list, and a retest animation event plays the
        // GIF.
        if (object instanceof RetestAndSuppleEvaluEvent) {
            getData();
        } else if (object instanceof RetestAnimEvent) {
            showAnimGif();
        }
    }

    /**
     * 图片，视频 选择返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1011 with RESULT_OK and data is handled. The MIME type of the
            // first picked item decides the type: 1 for an image, 5 for a video.
            if (requestCode == 1011 && data != null) {   //图片、视频选择结果回调
                try {
                    // 图片选择结果回调
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    if (selectLists == null || selectLists.size() <= 0) {
                        return;
                    }
                    LocalMedia media = selectLists.get(0);
                    Map<String, Object> map = new HashMap<>();
                    int type = 1;
                    if (media.getMimeType().startsWith("video/")) {
                        type = 5;
                        PunchDialogHelper dialogHelper = PunchDialogHelper.getInstance();
                        dialogHelper.withActivity(mInstance);
                        // A video that checkVideoSize rejects empties the selection and stops
                        // here, so nothing reaches the punch dialog.
                        if (dialogHelper.checkVideoSize(selectLists)) {
                            selectLists.clear();
                            return;
                        }
                    }
                    map.put("resultData", selectLists);
                    map.put("circleType", type);
                    // The picked list and its type go to the helper stored by showPunchDialog. If
                    // no punch dialog has been shown on this screen, the result is dropped.
                    if (dialogHelper != null) {
                        dialogHelper.handleResultData(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
