/*
 * Routes a study-plan task to its screen or flow, based on the task type code the server returns.
 * startPlanTask packs plan and level data into a Bundle and fetches the task details. It fills in
 * a missing form address from the level data, then hands the details and the bundle to clockIn.
 * clockIn copies the bundle into instance fields and locals, then branches on the type code to a
 * route, a web page built from a query string, a server status check, a punch dialog or a
 * microphone permission prompt. The shared instance keeps the current activity, user and task
 * fields, and asynchronous callbacks read them when they fire. Many branches end by posting
 * ExclCustomPlanFormEvent.
 */
package com.pridavan.dyzx.interfaces;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.model.TaskDetailsBean;
import com.pridavan.dyzx.activity.student.study.net.IStudyPlanView;
import com.pridavan.dyzx.activity.student.study.net.StudyPlanRepository;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.CheckedAdvanEvaluaPerBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckedAdvanEvaluaPermView;
import com.pridavan.dyzx.presenter.ExclusiveCustomMadePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.PunchDialogHelper;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TaskPreConditionChecker;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Used as a process-wide singleton through getInstance. Callers either set the activity and user
 * through the fluent setters, or pass both to startPlanTask, which assigns them before any request
 * is made.
 */
public class CustomPlanTaskJump {

    /**
     * Bundle key. When its value is "1", type 3 tasks go to the microphone check-in flow and type
     * 38 tasks go to the mini evaluation web page.
     */
    private static final String KEY_LIVE_STUDY_MINI_EVAL = "isLiveStudyMiniEval";
    /**
     * Bundle key read in clockIn and passed on as the recommendTaskId query value of the mini
     * evaluation page.
     */
    private static final String KEY_RECOMMEND_TASK_ID = "recommendTaskId";
    /**
     * Compared with the evaluation list id in jumpLiveStudyMiniEvalH5. A completed evaluation
     * whose list id equals this value gets a different page type from the answer record page.
     */
    private static final String EVAL_REPORT_LIST_ID = "356bc1bba39a3b48aa124a6bed0089ba";
    /**
     * clockIn overwrites planId, studentId, isState, mTaskId and mLevelId on every call that has a
     * bundle. Later helpers and callbacks read them back, so starting another task before a
     * callback fires changes what that callback uses.
     */
    private String planId;//计划id
    private String studentId;//学员id
    /**
     * mTaskId, mLevelId and mTaskType are the values most jump helpers put into
     * ExclCustomPlanFormEvent after navigating.
     */
    private String mTaskId;//任务id
    /**
     * Holds the decimal string form of the type returned by the details request, for example "40".
     * Every branch in clockIn compares against this string.
     */
    private String mTaskType;//任务类型
    private String mLevelId;//关口id
    /**
     * Filled from the bundle's "isState" key, which buildTaskBundle fills from its studentId
     * argument. evaPlanEntra treats "0" as the case that opens the plan confirmation page.
     */
    private String isState;//状态
    /**
     * mConfigId and mTaskName are set only on the check-in paths, right before
     * applyForRecordAudioPermissions. xYClockInData reads them later to build its page address.
     */
    private String mConfigId;//configId
    private String mTaskName;//任务名称
    private UserInfoBean userInfo;
    /**
     * Public and static, so the shared instance can also be read or replaced directly. getInstance
     * creates it lazily the first time it is requested.
     */
    public static CustomPlanTaskJump customPlanTaskJump;
    /**
     * Kept so that onActivityResult can hand picked media to the dialog that punchDialog opened.
     * It stays null until punchDialog has run at least once.
     */
    private PunchDialogHelper custPunchDialog;
    /**
     * Activity used for every toast, loading indicator, request, dialog and navigation call.
     * setContext or startPlanTask must set it before clockIn runs.
     */
    private Activity mInstance;
    /**
     * Dialog created by the punch helper in punchDialog and exposed through getCpDialog, so the
     * owning activity can reach it.
     */
    private Dialog cpDialog;

    /**
     * Private, so instances can only come from getInstance.
     */
    private CustomPlanTaskJump() {
    }

    /**
     * Copies plan and level fields into string keys that clockIn reads back under the same names,
     * including the spelling "studenId". Plan fields are skipped when planBean is null.
     * levelListBean must be non-null because its getters are called unconditionally, and
     * startPlanTask checks this before calling. Two derived longs are also added: finishNumber
     * (play progress in whole seconds) and videoLength, plus the relearn flag.
     */
    private Bundle buildTaskBundle(StudyPlanBean.DataBean.PlanListBean planBean, StudyLevelTaskListBean.DataBean.LevelListBean levelListBean, String studentId, boolean isRelearn) {
        Bundle bundle = new Bundle();
        if (planBean != null) {
            bundle.putString("planId", planBean.getId());
            bundle.putString("studenId", planBean.getPlanStudentId());
            bundle.putString("planType", planBean.getPlanType());
            bundle.putString("planName", planBean.getPlanName());
            bundle.putString("planStudentName", planBean.getPlanStudentName());
        }
        // The studentId argument is stored under "isState" rather than as a student id. The
        // student id itself comes from the plan's getPlanStudentId under "studenId".
        bundle.putString("isState", studentId);
        bundle.putString("levelId", levelListBean.getLevelId());
        bundle.putString("configId", levelListBean.getConfigId());
        bundle.putString("isCompleteEvaluation", levelListBean.getIsCompleteEvaluation());
        bundle.putString("baikeManageId", levelListBean.getBaikeManageId());
        bundle.putString("baikeManageUrl", levelListBean.getBaikeManageUrl());
        bundle.putString("evaluationListId", levelListBean.getEvaluationListId());
        bundle.putString("evaluationAgeType", levelListBean.getEvaluationAgeType());
        bundle.putString("personExplainId", levelListBean.getPersonExplainId());
        bundle.putString("doctorHomeConfigId", levelListBean.getDoctorHomeConfigId());
        bundle.putString("isPunch", levelListBean.getIsPunch());
        bundle.putString("expectEffect", levelListBean.getExpectEffect());
        bundle.putString("courseScheduleId", levelListBean.getCourseScheduleId());
        bundle.putString("taskId", levelListBean.getTaskId());
        bundle.putString("taskName", levelListBean.getTaskName());
        bundle.putString("evaluateReportUrl", levelListBean.getEvaluateReportUrl());
        bundle.putString("detailAdvanceReportStatus", levelListBean.getDetailAdvanceReportStatus());
        bundle.putString("evaluationCount", levelListBean.getEvaluationCount());
        bundle.putString("evaluatePackageId", levelListBean.getEvaluatePackageId());
        bundle.putString("isCompleteEva", levelListBean.getIsCompleteEva());
        bundle.putString("evaluationListRecordId", levelListBean.getEvaluationListRecordId());
        bundle.putString("evaluationName", levelListBean.getEvaluationName());
        bundle.putString("levelName", levelListBean.getLevelName());
        bundle.putString("videoId", levelListBean.getTaskVideoId());
        bundle.putString("videoUrl", levelListBean.getTaskVideoUrl());
        bundle.putString("videoCoverImg", levelListBean.getTaskVideoCoverImg());
        bundle.putString("fileUrl", levelListBean.getTaskFileUrl());
        bundle.putInt("isAgree", levelListBean.getTaskIsAgree());
        bundle.putInt("agreeNum", levelListBean.getTaskAgreeNum());
        bundle.putString("isNeedAddChild", levelListBean.getIsNeedAddChild());
        bundle.putString("richTextContent", levelListBean.getRichTextContent());
        // 获取currentPosition用于设置finishNumber
        String currentPosition = levelListBean.getLastPlayPosition();
        // When relearning, the last play position wins, and the finish number is only a fallback
        // when that position is empty. When not relearning, the finish number is always used and
        // the last position is ignored.
        if (isRelearn) {
            // 从lastPlayPosition获取currentPosition
            if (TextUtils.isEmpty(currentPosition)) {
                currentPosition = levelListBean.getTaskFinishNumber();
            }
        }else {
            currentPosition = levelListBean.getTaskFinishNumber();
        }
        // The chosen text is parsed as a decimal and cast to long, which drops the fraction, so
        // "125.9" becomes 125 seconds. Null, blank or unparsable text leaves 0. clockIn forwards
        // this value as playProgress to the video page.
        long playProgressSeconds = 0;
        if (currentPosition != null && !currentPosition.trim().isEmpty()) {
            try {
                double position = Double.parseDouble(currentPosition);
                playProgressSeconds = (long) position;
            } catch (NumberFormatException ignored) {}
        }
        bundle.putLong("finishNumber", playProgressSeconds);
        bundle.putBoolean("isRelearn", isRelearn);
        // Only the first chapter's id is forwarded. clockIn adds it to the course detail bundle
        // for types 7 and 8, and only when it is non-empty.
        if (levelListBean.getChapterList() != null && levelListBean.getChapterList().size() > 0) {
            bundle.putString("chapterId", levelListBean.getChapterList().get(0).getChapterId());
        }
        // Parsed the same way as the progress: "600.5" becomes 600, and null, blank or bad text
        // becomes 0. It is forwarded as videoLength to the video page.
        String videoTimeLength = levelListBean.getTaskVideoTimeLength();
        long videoLengthSeconds = 0;
        if (videoTimeLength != null && !videoTimeLength.trim().isEmpty()) {
            try {
                double length = Double.parseDouble(videoTimeLength);
                videoLengthSeconds = (long) length;
            } catch (NumberFormatException ignored) {}
        }
        bundle.putLong("videoLength", videoLengthSeconds);
        return bundle;
    }

    /**
     * Creates the shared instance on first use and returns the same object afterwards. Fields set
     * by earlier callers stay until they are overwritten.
     */
    public static CustomPlanTaskJump getInstance() {
        if (customPlanTaskJump == null)
            customPlanTaskJump = new CustomPlanTaskJump();
        return customPlanTaskJump;
    }

    /**
     * Fluent setter needed before calling clockIn directly. clockIn's login check and its toasts,
     * requests and navigation all use this activity.
     */
    public CustomPlanTaskJump setContext(Activity mInstance) {
        this.mInstance = mInstance;
        return this;
    }

    /**
     * Fluent setter. Several jump helpers read the student id and user id from this object to
     * build page addresses.
     */
    public CustomPlanTaskJump setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    /**
     * 启动任务的路由跳转流程
     *
     * @param context     上下文
     * @param userInfo    用户信息
     * @param planBean    任务计划bean
     * @param levelBean   关卡bean
     * @param studentId   状态标识，存为isState
     * @param isRelearn   是否重学
     */
    public void startPlanTask(Activity context, UserInfoBean userInfo, StudyPlanBean.DataBean.PlanListBean planBean, StudyLevelTaskListBean.DataBean.LevelListBean levelBean, String studentId, boolean isRelearn) {
        // Null context, null level or an empty task id returns silently before the loading
        // indicator is shown, so nothing is left to hide.
        if (context == null) {
            return;
        }
        if (levelBean == null) {
            return;
        }
        if (TextUtils.isEmpty(levelBean.getTaskId())) {
            return;
        }
        // Stored on the shared instance before the request, so clockIn and every helper it reaches
        // use this activity and user.
        this.mInstance = context;
        this.userInfo = userInfo;
        LoadingUtils.showLoading(context);
        // Built before the request so the callback can capture it and pass it to clockIn together
        // with the fetched details.
        Bundle param = buildTaskBundle(planBean, levelBean, studentId, isRelearn);
        StudyPlanRepository repo = new StudyPlanRepository(context);
        // Details are looked up by the level's config id and task id. The type code clockIn
        // branches on comes from this response, not from the bundle.
        repo.getTaskDetails(levelBean.getConfigId(), levelBean.getTaskId(), new IStudyPlanView<TaskDetailsBean>() {
            @Override
            public void getInfo(TaskDetailsBean bean) {
                // A null response or null data hides the loading indicator and shows the server
                // message. When the response is null or has no message, a fixed empty-data text is
                // shown instead.
                if (bean == null || bean.getData() == null) {
                    LoadingUtils.hideLoading();
                    ToastHelper.showActivityToast(context, bean == null || TextUtils.isEmpty(bean.getMsg()) ? "数据为空" : bean.getMsg());
                    return;
                }
                // Missing form address in the details: first the level's own form address is used.
                // If that is empty, the first task-list entry whose id equals the level's task id
                // and that has a form address is used. A value found is written back into the
                // details, where the type 46 branch reads it.
                if (TextUtils.isEmpty(bean.getData().getFormUrl())) {
                    String formUrl = levelBean.getFormUrl();
                    if (TextUtils.isEmpty(formUrl) && levelBean.getTaskList() != null) {
                        for (StudyLevelTaskListBean.DataBean.LevelListBean.TaskListBean task : levelBean.getTaskList()) {
                            if (task != null && !TextUtils.isEmpty(task.getId()) && task.getId().equals(levelBean.getTaskId()) && !TextUtils.isEmpty(task.getFormUrl())) {
                                formUrl = task.getFormUrl();
                                break;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(formUrl)) {
                        bean.getData().setFormUrl(formUrl);
                    }
                }
                // This path does not hide the loading indicator; getFinish does that. Branches
                // that start their own request show the indicator again.
                clockIn(bean.getData(), param);
            }

            @Override
            public void getInfoError(int code, String msg) {
                LoadingUtils.hideLoading();
                // Shows the server message, or a fixed network-error text when the message is
                // empty.
                ToastHelper.showActivityToast(context, TextUtils.isEmpty(msg) ? "网络异常，请稍后重试" : msg);
            }

            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }
        });
    }

    /**
     * 根据任务类型进行打卡跳转
     *
     * @param bean      任务详情数据
     * @param bundle    数据bundle，包含必要的跳转参数
     */
    public void clockIn(TaskDetailsBean.DataBean bean, Bundle bundle) {
        // Delegates with isFromLiveRoom false, so the rapid-click guard applies.
        clockIn(bean, bundle, false);
    }

    /**
     * 根据任务类型进行打卡跳转
     *
     * @param bean          任务详情数据
     * @param bundle        数据bundle，包含必要的跳转参数
     * @param isFromLiveRoom 为true时跳过防重复点击检查
     */
    public void clockIn(TaskDetailsBean.DataBean bean, Bundle bundle, boolean isFromLiveRoom) {
        // All locals start as empty strings or zero, so a missing bundle key or a null bundle
        // never leaves them null. The exceptions are configId and detailAdvanceReportStatus, which
        // are read without a default. Instance fields are then overwritten from the bundle and
        // read by the helpers each branch calls.
        long currentTime = 0; // 默认播放进度
        long totalDuration = 0; // 默认视频总时长
        String evaluationListRecordId = "", richTextContent = "", isCompleteEva = "", detailAdvanceReportStatus = "", isLiveStudyMiniEval = "";
        String baikeManageId = "", baikeManageUrl = "", studentName = "", taskName = "", evaluationListId = "", isCompleteEvalua = "";
        String configId = "", planType = "", evalutaRePageUrl = "", evaluationCount = "";
        String evaluatePackageId = "", age = "", personExplainId = "", confTypeId = "", fileUrl = "", expectEffect = "";
        String videoUrl = "", chapterId = "", recommendTaskId = "", isPunch = "", evaluationName = "", courseScheduleId = "", videoId = "";
        int goodCount = 0, parseIntQ = 0, goodStatus = 0;
        // With a null bundle, every local keeps its default and the instance fields keep whatever
        // the previous call stored.
        if (bundle != null) {
            planId = bundle.getString("planId", "");
            studentId = bundle.getString("studenId", "");
            isState = bundle.getString("isState", "");
            mTaskId = bundle.getString("taskId", "");
            mLevelId = bundle.getString("levelId", "");
            planType = bundle.getString("planType", "");
            bundle.getString("planName", "");
            // configId and detailAdvanceReportStatus are read without a default and may be null.
            // The TextUtils checks later on treat null like an empty string.
            configId = bundle.getString("configId");
            isCompleteEvalua = bundle.getString("isCompleteEvaluation", "");
            baikeManageId = bundle.getString("baikeManageId", "");
            baikeManageUrl = bundle.getString("baikeManageUrl", "");
            evalutaRePageUrl = bundle.getString("evaluateReportUrl", "");
            detailAdvanceReportStatus = bundle.getString("detailAdvanceReportStatus");
            evaluationCount = bundle.getString("evaluationCount", "");
            evaluatePackageId = bundle.getString("evaluatePackageId", "");
            evaluationListId = bundle.getString("evaluationListId", "");
            age = bundle.getString("evaluationAgeType", "");
            personExplainId = bundle.getString("personExplainId", "");
            isCompleteEva = bundle.getString("isCompleteEva", "");
            evaluationListRecordId = bundle.getString("evaluationListRecordId", "");
            evaluationName = bundle.getString("evaluationName", "");
            confTypeId = bundle.getString("doctorHomeConfigId", "");
            isPunch = bundle.getString("isPunch", "");
            expectEffect = bundle.getString("expectEffect", "");
            courseScheduleId = bundle.getString("courseScheduleId", "");
            chapterId = bundle.getString("chapterId", "");
            studentName = bundle.getString("planStudentName", "");
            parseIntQ = bundle.getInt("isAgree", 0);
            goodCount = bundle.getInt("agreeNum", 0);
            videoUrl = bundle.getString("videoUrl", "");
            videoId = bundle.getString("videoId", "");
            bundle.getString("levelName", "");
            currentTime = bundle.getLong("finishNumber", 0);
            totalDuration = bundle.getLong("videoLength", 0);
            fileUrl = bundle.getString("fileUrl", "");
            taskName = bundle.getString("taskName", "");
            richTextContent = bundle.getString("richTextContent", "");
            isLiveStudyMiniEval = bundle.getString(KEY_LIVE_STUDY_MINI_EVAL, "");
            recommendTaskId = bundle.getString(KEY_RECOMMEND_TASK_ID, "");
        }
        // The shared fields are already updated at this point, so even a call with null details
        // changes what later callbacks read.
        if (bean == null)
            return;
        // Live-room callers skip the rapid-click guard. The login check then uses mInstance, so
        // the activity must already be set.
        if (!isFromLiveRoom) {
            if (ActivityStack.isRapidClick()) return;
        }
        if (!CommonUtils.checkLogin(mInstance)) return;
        // The type is turned into a string and matched against fixed codes. A code that matches no
        // branch falls into the final else branch.
        mTaskType = "" + bean.getTaskType();
        // Letter-generation types reset the one-retry flag before the check.
        // getSelectLetterIsGenerate can then wait and ask once more before it gives up.
        if (mTaskType.equals("13") || mTaskType.equals("10") || mTaskType.equals("18") || mTaskType.equals("36")) {
            IsBuildStatus = false;
            getSelectLetterIsGenerate(mTaskId);
            return;
        } else if (mTaskType.equals("11")) {
            // Type 11 opens the AI web page with the config id, task id and type.
            jumpH5YbDoctorAi(configId, mTaskId, "" + bean.getTaskType());
            return;
        } else if (mTaskType.equals("16")) {
            // Types 16 and 17 enter the evaluation with versions 2 and 3, which go through the
            // permission check in evaPlanEntra. Type 41 uses version 1, which skips that check.
            evaPlanEntra(2, isCompleteEvalua);
            return;
        } else if (mTaskType.equals("17")) {
            evaPlanEntra(3, isCompleteEvalua);
            return;
        } else if (mTaskType.equals("30") || mTaskType.equals("31") || mTaskType.equals("2") || mTaskType.equals("3")) {
            if (isLiveStudyMiniEval.equals("1") && mTaskType.equals("3")) {
                mConfigId =  configId;
                mTaskName =  bean.getTaskName();
                applyForRecordAudioPermissions();
                return;
            }
            if (mTaskType.equals("31")) {
                getSelectMoreIsGenerate(mTaskId, planType, "" + bean.getTaskType());
                return;
            }
            if (TextUtils.isEmpty(confTypeId)) {
                if (TextUtils.equals("1", isPunch)) {
                    ToastHelper.showActivityToast(mInstance, "已有打卡记录");
                    return;
                }
                if (TextUtils.equals("2", isPunch)) {
                    ToastHelper.showActivityToast(mInstance, "已完成打卡");
                    return;
                }
                punchDialog(planType, mTaskId, "" + bean.getTaskType(), bean.getTaskName(), expectEffect, isPunch);
                return;
            }
            // With a doctor home config id present, the config id and task name are kept for
            // xYClockInData. That method runs only once microphone permission is granted.
            mConfigId = configId;
            mTaskName = bean.getTaskName();
            applyForRecordAudioPermissions();
            return;
        } else if (mTaskType.equals("19")) {//百科
            foundationUpdate(mTaskId, baikeManageId, baikeManageUrl);
            return;
        } else if (mTaskType.equals("34")) {//评测报告
            // A report opens only when the address is non-empty and the advance status is exactly
            // "1". Either failure shows the same no-report toast.
            if (TextUtils.isEmpty(evalutaRePageUrl)) {
                ToastHelper.showActivityToast(mInstance, "暂无报告");
                return;
            }
            if (!TextUtils.equals("1", detailAdvanceReportStatus)) {
                ToastHelper.showActivityToast(mInstance, "暂无报告");
                return;
            }
            jumpFullReport(evalutaRePageUrl, studentName, mTaskId);
            return;
        } else if (mTaskType.equals("35")) {//复测补测
            // Reads the family identity from userInfo, so this branch needs userInfo to be set
            // beforehand.
            jumpRetestAndSuppleEvalua(studentId, userInfo.getFamilyIdentity(), mTaskId, "" + bean.getTaskType(), bean.getTaskName());
            return;
        } else if (mTaskType.equals("37")) {
            // Type 37 opens the personal task list. That helper also forwards the current isState
            // field.
            jumpEctsTaskMoreList(mTaskId, studentName, mTaskType, studentId, bean.getTaskName());
            return;
        } else if (mTaskType.equals("38")) {
            // Type 38, tested in order. First, with the mini evaluation flag set, the task counts
            // as completed when either completion key is "1". Next, an incomplete evaluation logs
            // the tracking event and opens the retest page. Otherwise the detail page opens for
            // the saved record.
            if (TextUtils.equals("1", isLiveStudyMiniEval)) {
                jumpLiveStudyMiniEvalH5(
                        TextUtils.equals("1", isCompleteEvalua) || TextUtils.equals("1", isCompleteEva),
                        taskName,
                        configId,
                        mTaskId,
                        evaluationListId,
                        recommendTaskId
                );
                return;
            }
            if (!TextUtils.equals("1", isCompleteEvalua)) {
                EventTracker.trackEvent("clickEnterEvaluationProcess");
                // The task id is passed in the recommendTaskId position and ends up as the package
                // result recommendation id when the age type is "1".
                jumpRetestEvalHome(evaluationCount, evaluatePackageId, evaluationListId, personExplainId, studentId, age, mTaskId);
                return;
            }
            jumpEvaluaDetailAc(evaluationListRecordId, evaluationListId, taskName);
            return;
        } else if (mTaskType.equals("41")) {
            evaPlanEntra(1, null);
            return;
        } else if (mTaskType.equals("42")) {//富文本任务
            richTextTaskUpdate(mTaskId, bean.getTaskName(), richTextContent);
            return;
        }else if (mTaskType.equals("46")) {//表单任务
            // When the details have no form address, it is looked up by the details id. An empty
            // result is still passed on, and jumpTaskFormH5 shows a toast for it.
            String formUrl = bean.getFormUrl();
            if (TextUtils.isEmpty(formUrl)) {
                formUrl = TaskPreConditionChecker.getFormUrl2(bean.getId());
            }
            jumpTaskFormH5(formUrl, mTaskId);
            return;
        }else if (mTaskType.equals("40")) {//视频任务
            // 视频文件
            Bundle bundleV = new Bundle();
            bundleV.putInt("isLiked", parseIntQ);
            bundleV.putInt("likeCount", goodCount);
            bundleV.putString("videoUrl", videoUrl);
            bundleV.putString("levelId", mLevelId);
            bundleV.putString("videoTitle", taskName);
            bundleV.putString("taskId", mTaskId == null ? "" : mTaskId);
            bundleV.putString("recommendTaskId", mTaskId == null ? "" : mTaskId);
            bundleV.putString("videoId", videoId == null ? "" : videoId); // 视频ID
            bundleV.putLong("playProgress", currentTime); // 播放进度
            bundleV.putLong("videoLength", totalDuration); // 视频总时长
            bundleV.putInt("taskType", bean.getTaskType());
            bundleV.putInt("sourceAc", 1);
            // The relearn flag set by buildTaskBundle is copied unchanged, so the player knows
            // which progress source was used.
            boolean isRelearn = bundle.getBoolean("isRelearn", false);
            bundleV.putBoolean("isRelearn", isRelearn);
            // Route choice: both video id and video address present opens the player. If either is
            // missing and a file address exists, the image detail page opens with the image keys
            // added. With neither, the player still opens.
            String url;
            // 图片和视频显示
            if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(videoUrl)) {
                // 如果没有videoId或videoUrl，但有fileUrl，则切换到图片详情页
                if (!TextUtils.isEmpty(fileUrl)) {
                    bundleV.putString("imageUrl", fileUrl);
                    bundleV.putString("imageTitle", taskName);
                    bundleV.putInt("taskType", bean.getTaskType());
                    bundleV.putInt("isLiked", parseIntQ);
                    bundleV.putInt("likeCount", goodCount);
                    bundleV.putString("taskId", mTaskId == null ? "" : mTaskId);
                    bundleV.putString("videoId", videoId);
                    bundleV.putInt("sourceAc", 1);
                    bundleV.putString("levelId", mLevelId); // 关卡ID

                    url = "/activity/imagedetail";
                } else {
                    // 使用默认的视频播放器
                    url = "/activity/videoplayer";
                }
            } else {
                // 使用默认的视频播放器
                url = "/activity/videoplayer";
            }

            // The same bundle goes to either page. On the image path, the repeated keys only
            // overwrite values with the same content, except imageUrl and imageTitle.
            RouteNavigator.navigate(mInstance, "0", url, bundleV, "0");
            return;
        } else if (mTaskType.equals("20") || mTaskType.equals("21")) {
            // Types 20 and 21: a completed evaluation ("1") opens the saved record using the
            // evaluation name. Otherwise evaPlanEntra runs with version 20 or 21, which takes its
            // non-permission path.
            if (TextUtils.equals("1", isCompleteEva)) {
                jumpEvaluaDetailAc(evaluationListRecordId, evaluationListId, evaluationName);
                return;
            }
            // mTaskType has already matched "20" or "21" here, so the parse gives 20 or 21 and the
            // fallback of 0 is not reached.
            evaPlanEntra(!TextUtils.isEmpty(mTaskType) ? Integer.parseInt(mTaskType) : 0, isCompleteEva);
            return;
        } else {
            // Type 12 opens the level task list in detailed mode and posts no event. Type 6 opens
            // offline course details by schedule id. Types 7 and 8 open course details. Any other
            // code navigates with an empty route and an empty bundle and still posts the event.
            if (mTaskType.equals("12")) {
                Bundle bundleM = new Bundle();
                bundleM.putString("planId", planId);
                bundleM.putString("levelId", mLevelId);
                bundleM.putString("id", mTaskId);
                bundleM.putString("studentId", studentId);
                bundleM.putString("isDetailed", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/learntasklevel", bundleM, "1");
            } else {
                String url = "";
                Bundle bundle1 = new Bundle();
                if (TextUtils.equals("6", "" + bean.getTaskType())) {
                    url = "/activity/stuofflinedetails";
                    bundle1.putString("id", courseScheduleId);
                } else if (TextUtils.equals("7", "" + bean.getTaskType()) || TextUtils.equals("8", "" + bean.getTaskType())) {
                    url = "/activity/coursedetail";
                    bundle1.putString("title", bean.getTaskName());
                    // "5" is the default course type, and it is replaced with "4" when the type is
                    // 7. So type 7 sends 4 and type 8 sends 5.
                    bundle1.putString("courseType", "5");
                    if (TextUtils.equals("7", "" + bean.getTaskType())) {
                        bundle1.putString("courseType", "4");
                    }
                    bundle1.putString("scheduleId", courseScheduleId);
                    if (!TextUtils.isEmpty(chapterId))
                        bundle1.putString("chapterId", chapterId);
                    bundle1.putString("taskId", mTaskId);
                }
                RouteNavigator.navigate(mInstance, "0", url, bundle1, "0");
                // Posted right after navigation, before any result from the opened page, marking
                // the task state "1" for listeners.
                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true, mTaskId, mLevelId, "1", mTaskType));
            }
        }
    }

    /**
     * 评测入口
     */
    private void evaPlanEntra(int version, String isCom) {
        // A completion flag of "1" blocks a repeat evaluation. Versions 2 and 3 show the upgrade
        // dialog at once when the user qualifies locally, and otherwise ask the server. Other
        // versions open the plan confirmation page when isState is "0", and the child info page
        // otherwise. A null studentId field becomes an empty child id.
        String childId = studentId == null ? "" : studentId;
        if (TextUtils.equals("1", isCom)) {
            ToastHelper.showActivityToast(mInstance, "您已完成测评，不可重复测评");
            return;
        }
        EventTracker.trackEvent("clickEnterEvaluationProcess");//埋点事件
        if (version == 2 || version == 3) {
            // Same four-part test as in moveForwardEvaluaPrDialog: the first right flag is "0",
            // the second is "1", the remaining seconds are not "0", and the plan state is "1".
            // Passing null is enough because this test sends it to the upgrade dialog, which never
            // reads the bean.
            if (userInfo != null && TextUtils.equals("0", userInfo.getIsZYRight()) && TextUtils.equals("1", userInfo.getIsHaveZYouRight()) && !TextUtils.equals("0", AccountController.getInstance().getRemainSecond()) && AccountController.getInstance().getPlanState().equals("1")) {
                moveForwardEvaluaPrDialog(null);
                return;
            }
            checkedAdvanEvaluaPermiss(version, childId);//获取当前是否可以进入评测权限
        } else {
            if (TextUtils.equals("0", isState)) {
                Bundle bundle = new Bundle();
                bundle.putInt("versionType", version);
                bundle.putString("ChildID", childId);
                RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanconio", bundle, "1");
                return;
            }
            jumpChildSureInfo(version, childId);
        }
    }

    /**
     * 检查是否可以进入测评
     *
     * @param version 评测版本
     */
    private void checkedAdvanEvaluaPermiss(int version, String childId) {
        // This local shadows the field. The request sends the logged-in user's student id from
        // userInfo, or an empty string. childId is only forwarded to the child info page.
        String studentId;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getStudentId())) {
            studentId = userInfo.getStudentId();
        } else {
            studentId = "";
        }
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("studentId", studentId);
        ExclusiveCustomMadePresenter ecp = new ExclusiveCustomMadePresenter(mInstance);
        // Request callback. Both the success and the error path hide the loading indicator before
        // any navigation or dialog.
        ecp.checkedAdvanEvaluaPermiss(params, new ICheckedAdvanEvaluaPermView() {
            @Override
            public void rspCaepSuccess(CheckedAdvanEvaluaPerBean bean) {
                // Only a valid response (code 200 or 0, non-null data) with canAdvancedTest false
                // shows the permission dialog. A null bean, another code, null data, a thrown
                // exception or a request error all open the child info page.
                try {
                    LoadingUtils.hideLoading();
                    if (bean == null) {
                        jumpChildSureInfo(version, childId);
                        return;
                    }
                    if (bean.getCode() != 200 && bean.getCode() != 0) {
                        jumpChildSureInfo(version, childId);
                        return;
                    }
                    if (bean.getData() == null) {
                        jumpChildSureInfo(version, childId);
                        return;
                    }
                    if (bean.getData().getCanAdvancedTest()) {
                        jumpChildSureInfo(version, childId);
                        return;
                    }
                    moveForwardEvaluaPrDialog(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    jumpChildSureInfo(version, childId);
                }
            }

            @Override
            public void rspCaepError(int code, String msg) {
                LoadingUtils.hideLoading();
                jumpChildSureInfo(version, childId);
            }
        });
    }

    /**
     * 跳转到孩子信息确认页
     *
     * @param version 版本
     * @param childId 孩子id
     */
    private void jumpChildSureInfo(int version, String childId) {
        // Opens the child info page with the evaluation version and child id under the keys the
        // page reads.
        Bundle bundle = new Bundle();
        bundle.putInt("versionType", version);
        bundle.putString("ChildID", childId);
        RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanchildinfo", bundle, "1");
    }

    /**
     * Two dialogs. When the user passes the same four-part test as evaPlanEntra, the upgrade
     * dialog opens with style 1. Otherwise a contact-teacher dialog opens with style 2, using the
     * teacher phone from the response or a fixed fallback number. Only button flag 1 acts, and the
     * extra click objects are forwarded.
     */
    private void moveForwardEvaluaPrDialog(CheckedAdvanEvaluaPerBean bean) {//弹窗提示
        if (userInfo == null) return;
        if (TextUtils.equals("0", userInfo.getIsZYRight()) && TextUtils.equals("1", userInfo.getIsHaveZYouRight()) && !TextUtils.equals("0", AccountController.getInstance().getRemainSecond()) && (AccountController.getInstance().getPlanState().equals("1"))) {
            DialogUtils.showMoveForwardDialog(mInstance, "您获得了升级权益的机会\n点击升级成为卓越家族", 1, new DialogParamClickListener() {
                @Override
                public void click(int flag, Dialog dialog, Object... objects) {
                    if (flag == 1) {
                        checkedAdvanEvalPremJump(flag, "", objects);
                    }
                }
            });
        } else {
            String finalSeviceTel;
            if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getTeacherTel())) {
                finalSeviceTel = bean.getData().getTeacherTel();
            } else {
                finalSeviceTel = "400-000-0000";
            }
            DialogUtils.showMoveForwardDialog(mInstance, "您还未开通测评的权限\n请联系服务老师开通", 2, new DialogParamClickListener() {
                @Override
                public void click(int flag, Dialog dialog, Object... objects) {
                    if (flag == 1) {
                        checkedAdvanEvalPremJump(flag, finalSeviceTel, objects);
                    }
                }
            });
        }
    }

    /**
     * 检查测评权限后跳转逻辑：类型为1时跳转会员页，否则拨打电话
     */
    private void checkedAdvanEvalPremJump(int flag, String seviceTel, Object... objects) {
        // The first click extra must be an Integer. A value of 1 opens the member page with
        // defType 4, and any other value dials the given number. A missing or non-Integer extra
        // throws, is caught and printed, and nothing happens.
        if (flag == 1) {
            try {
                Integer type = (Integer) objects[0];
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("defType", 4);
                    RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                } else {
                    callPhone(seviceTel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ACTION_DIAL only fills the number into the dialer and places no call. An empty number falls
     * back to the fixed number. NEW_TASK is set on the intent before starting it from the stored
     * activity.
     */
    public void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            phone = "400-000-0000";
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mInstance.startActivity(intent);
    }

    public void foundationUpdate(String id, String baikeManageId, String baikeManageUrl) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        String[] names = new String[]{"@1"};
        String[] values = new String[]{params.get("id").toString()};
        String replaceUrl = TextUtils.replace(ApiUrls.updateIsFinishStatusUrl, names, values).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(replaceUrl);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                try {
                    BaseStringBean bean = new Gson().fromJson(result, BaseStringBean.class);
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("baikeID", baikeManageId);
                        bundle.putString("shareLink", baikeManageUrl);
                        RouteNavigator.navigate(mInstance, "0", "/activity/baikeagearticledetails", bundle, "1");
                        EventBus.getDefault().post(new ExclCustomPlanFormEvent(true, mTaskId, mLevelId, "1", mTaskType));
                    } else {
                        ToastHelper.showActivityToast(mInstance, bean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                LoadingUtils.hideLoading();
            }
        });
    }

    /**
     * 跳转到评测表单详情页面
     */
    private void jumpEvaluaDetailAc(String id, String infoId, String name) {
        // One fixed record id selects an alternate detail page, and every other id gets the
        // standard page. clockIn reads the record id with an empty default, so equals is never
        // called on null from there.
        String urlFull = "";
        if (id.equals("733211ed80804dcebd7ec8da4311dee1")) {
            urlFull = "/activity/myevalmapdetailnewattack";
        } else {
            urlFull = "/activity/myevalmapdetailnew";
        }
        Bundle bundle = new Bundle();
        bundle.putString("isEdit", "1");
        bundle.putString("evaluaId", id);
        bundle.putString("evalId", infoId);
        bundle.putString("evalName", name);
        RouteNavigator.navigate(mInstance, "0", urlFull, bundle, "0");
        EventBus.getDefault().post(new ExclCustomPlanFormEvent(true, mTaskId, mLevelId, "1", mTaskType));
    }

    /**
     * 跳转到任务列表
     */
    private void jumpEctsTaskMoreList(String id, String studentName, String taskType, String studentId, String taskName) {
        // Opens the personal task list and then posts the event with the shared task fields, not
        // the id argument.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("studentName", studentName);
        bundle.putString("studentId", studentId);
        bundle.putString("taskType", taskType);
        bundle.putString("isState", isState);
        RouteNavigator.navigate(mInstance, "0", "/activity/learntaskpersonally", bundle, "0");
        EventBus.getDefault().post(new ExclCustomPlanFormEvent(true, mTaskId, mLevelId, "1", mTaskType));
    }

    /**
     * 跳转到再测评页
     */
    private void jumpRetestEvalHome(String evluationCount, String evaluatePackageId, String evaluationListId, String personExplainId, String childId, String age, String recommendTaskId) {
        // Age type "1" builds the AI excellence page with list, child and recommendation ids and
        // the user's student id. Other values build the retest page with user, count, package,
        // list and explanation ids. Both variants add a timestamp and the appHeader. Both need a
        // non-null userInfo, because its ids are read.
        Bundle bundle = new Bundle();
        String url = "";
        // The timestamp is whole seconds since the epoch, from integer division of milliseconds:
        // 12345678 ms becomes 12345.
        String baiHost = "https://h5.app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        if (TextUtils.equals("1", age)) {
            url = baiHost + "&type=AIExcellenceOneSix";
            url += "&evaluationListId=" + evaluationListId;
            url += "&childId=" + childId;
            url += "&packageResultRecommendTaskId=" + recommendTaskId;
            url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        } else {
            url = baiHost + "&type=retest";
            url += "&useStudentId=" + childId;//使用者ID
            url += "&evaluationCount=" + evluationCount;//测评次数
            url += "&evaluatePackageId=" + evaluatePackageId;//测评包Id
            url += "&evaluationListId=" + evaluationListId;//测评列表Id
            url += "&personExplainId=" + personExplainId;
        }
        // appHeader is built by DeviceParams from the activity and the user id and appended to the
        // query.
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        // The web view page reads these four flags. Across the helpers in this class, only
        // sourceAc varies: "1" here, "3" for check-in and mini evaluation, "4" for generated
        // letters.
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * 跳转到复测补测
     */
    private void jumpRetestAndSuppleEvalua(String studentId, String identityName, String taskId, String taskType, String taskatName) {
        // Opens the retest and supplement page with the child's student id and family identity,
        // then posts the event.
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        bundle.putString("taskType", taskType);
        bundle.putString("titleName", taskatName);
        bundle.putString("childStudentId", studentId);
        bundle.putString("famIdentityNum", identityName);
        RouteNavigator.navigate(mInstance, "0", "/activity/retestsuppleevaluac", bundle, "1");
        EventBus.getDefault().post(new ExclCustomPlanFormEvent(true, mTaskId, mLevelId, "1", mTaskType));
    }

    /**
     * 跳转到测评报告阅读页
     */
    private void jumpFullReport(String url, String studentName, String id) {
        // Opens the PDF reader with a fixed report title and horizontal swipe turned off, then
        // posts the event.
        Bundle bundle = new Bundle();
        bundle.putString("title", "测评报告");
        bundle.putString("url", url);
        bundle.putInt("sourceAc", 1);
        bundle.putString("StudentName", studentName);
        bundle.putString("mId", id);
        bundle.putBoolean("isSwipeHorizontal", false);
        RouteNavigator.navigate(mInstance, "0", "/activity/pdffilehorreader", bundle, "0");
        EventBus.getDefault().post(new ExclCustomPlanFormEvent(true, mTaskId, mLevelId, "1", mTaskType));
    }

    /**
     * 进入AI的H5页面
     */
    private void jumpH5YbDoctorAi(String configId, String taskId, String taskType) {
        // Builds the AI page address with config id, task id, type and the user's ids. Unlike
        // jumpRetestEvalHome, no event is posted after navigating.
        Bundle bundle = new Bundle();
        String baiHost = "https://h5.app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        String url = baiHost + "&type=trumpetIndex";
        url += "&configId=" + configId;
        url += "&taskId=" + taskId;
        url += "&taskType=" + taskType;
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * 在activity的onActivityResult中调用此方法
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The owning activity must forward its results here. Only an OK result for request code
        // 1011 with data is handled. If the first item's MIME type starts with "video/",
        // circleType is 5 and the size check runs; otherwise it is 1 for images. Returns true when
        // the result was consumed, including when an oversized video list is cleared.
        if (resultCode == Activity.RESULT_OK && requestCode == 1011 && data != null) {
            try {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result == null || result.size() == 0) return false;
                LocalMedia localMedia = result.get(0);
                String mimeType = localMedia == null ? null : localMedia.getMimeType();
                int circleType;
                if (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("video/")) {
                    circleType = 5;
                    // Only the first item's type is inspected, but the whole list is handed over.
                    // When checkVideoSize reports true, the list is emptied and nothing is handed
                    // over.
                    if (custPunchDialog != null && custPunchDialog.checkVideoSize(result)) {
                        result.clear();
                        return true;
                    }
                } else {
                    circleType = 1;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("resultData", result);
                map.put("circleType", circleType);
                // The media list and circle type are passed as a map under the keys the punch
                // helper reads. Without a prior punchDialog the result is still reported as
                // consumed.
                if (custPunchDialog != null) custPunchDialog.handleResultData(map);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }


    /**
     * Public entry for the recommended agents page. A null doctor config id becomes an empty query
     * value. userInfo must already be set.
     */
    public void jumpH5HomeRecommendedAgents(String doctorConfigId) {
        Bundle bundle = new Bundle();
        String url;
        String baiHost = "https://h5.app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        url = baiHost + "&type=HomeRecommendedAgents";
        url += "&doctorConfigId=" + (doctorConfigId == null ? "" : doctorConfigId);
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * One-retry flag for the letter-generation check. clockIn resets it to false. The delayed
     * retry sets it to true before asking again, so a second not-generated reply shows a toast
     * instead of scheduling another wait.
     */
    private boolean IsBuildStatus = false;


    //富文本
    public void richTextTaskUpdate(String id, String taskName,String richTextContent) {
        // Same finish-status update as foundationUpdate, on the same URL template with the task
        // id. On code 200 or 0 it opens the rich text page with the task name and content and
        // posts the event. Other codes show the server message.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        String[] names = new String[]{"@1"};
        String[] values = new String[]{params.get("id").toString()};
        String replaceUrl = TextUtils.replace(ApiUrls.updateIsFinishStatusUrl, names, values).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(replaceUrl);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                try {
                    BaseStringBean bean = new Gson().fromJson(result, BaseStringBean.class);
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("taskName", taskName);
                        bundle.putString("richTextContent", richTextContent);
                        RouteNavigator.navigate(mInstance, "0", "/activity/richtexttask", bundle, "0");
                        EventBus.getDefault().post(new ExclCustomPlanFormEvent(true, mTaskId, mLevelId, "1", mTaskType));
                    } else {
                        ToastHelper.showActivityToast(mInstance, bean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                LoadingUtils.hideLoading();
            }
        });
    }

    public void getSelectLetterIsGenerate(String Ids) {
        LoadingUtils.showLoading(mInstance, "生成中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", Ids);
        String[] names = new String[]{"@1"};
        String[] values = new String[]{params.get("id").toString()};
        String replaceUrl = TextUtils.replace(ApiUrls.selectLetterIsGenerateUrl, names, values).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(replaceUrl);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    BaseStringBean bean = new Gson().fromJson(result, BaseStringBean.class);
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        // When isGenerate is "1", the result page opens. Otherwise the first reply
                        // schedules one more check after 4000 ms, and the second shows a try-later
                        // toast. A null data object throws inside the try, and the catch only
                        // hides the loading indicator.
                        if (bean.getData().getIsGenerate().equals("1")) {
                            LoadingUtils.hideLoading();
                            jumpH5Generate(Ids);
                        } else {
                            // The flag is still false only on the first reply after clockIn resets
                            // it. The retry sets it before calling again, so there are at most two
                            // requests.
                            if (!IsBuildStatus) {
                                // 未生成时延迟重试一次
                                AndroidUtilities.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        IsBuildStatus = true;
                                        getSelectLetterIsGenerate(Ids);
                                    }
                                }, 4000);
                            } else {
                                LoadingUtils.hideLoading();
                                ToastHelper.showActivityToast(mInstance, "页面内容生成中，请您几分钟后再试");
                            }
                        }
                    } else {
                        LoadingUtils.hideLoading();
                        ToastHelper.showActivityToast(mInstance, bean.getMsg());
                    }
                } catch (Exception ignored) {
                    LoadingUtils.hideLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                LoadingUtils.hideLoading();
            }
        });
    }

    /**
     * Same status endpoint as the letter check, but with no retry. A generated result opens the
     * multi-pattern page with plan type and task type. Otherwise a try-later toast is shown.
     */
    public void getSelectMoreIsGenerate(String Ids, String planType, String taskType) {
        LoadingUtils.showLoading(mInstance, "生成中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", Ids);
        String[] names = new String[]{"@1"};
        String[] values = new String[]{params.get("id").toString()};
        String replaceUrl = TextUtils.replace(ApiUrls.selectLetterIsGenerateUrl, names, values).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(replaceUrl);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    BaseStringBean bean = new Gson().fromJson(result, BaseStringBean.class);
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        if (bean.getData().getIsGenerate().equals("1")) {
                            LoadingUtils.hideLoading();
                            jumpH5MorePattern(Ids, planType, taskType);
                        } else {
                            LoadingUtils.hideLoading();
                            ToastHelper.showActivityToast(mInstance, "此践行功课正在生成中，您可稍后重试");
                        }
                    } else {
                        LoadingUtils.hideLoading();
                        ToastHelper.showActivityToast(mInstance, bean.getMsg());
                    }
                } catch (Exception ignored) {
                    LoadingUtils.hideLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                LoadingUtils.hideLoading();
            }
        });
    }

    private void jumpH5MorePattern(String configTypeId, String planType, String taskType) {
        Bundle bundle = new Bundle();
        String url = "";
        String baiHost = "https://h5.app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        url = baiHost + "&type=trumpetIndex";
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        // Concatenating the boolean literal appends the text "true".
        url += "&configType=" + true;
        url += "&configTypeId=" + configTypeId;
        url += "&planType=" + planType;
        url += "&taskType=" + taskType;
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    //生成完成后进入结果页面
    private void jumpH5Generate(String Ids) {
        // Opens the generated-letter page with sourceAc "4" and then posts the event with the
        // shared task fields.
        Bundle bundle = new Bundle();
        String url;
        String baiHost = "https://h5.app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        url = baiHost + "&type=aLetter";
        url += "&taskId=" + Ids;
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "4");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        EventBus.getDefault().post(new ExclCustomPlanFormEvent(true, mTaskId, mLevelId, "1", mTaskType));
    }

    //极简评测和评测报告
    private void jumpLiveStudyMiniEvalH5(boolean isCompleted, String evaName, String configId, String taskId, String evalListId,String taskId2) {
        // Page type: an incomplete evaluation opens the answer page. A completed one opens the
        // alternate page when the list id equals EVAL_REPORT_LIST_ID, and the answer record page
        // otherwise. Null values become empty query values, and a null userInfo gives empty ids.
        String baiHost = "https://h5.app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        String url = baiHost;
        //答题 AIExcellenceMiniAnswer
        if (!isCompleted) {
            url += "&type=AIExcellenceMiniAnswer";
        }else {
            //answer列表中单独判断
            if (TextUtils.equals(EVAL_REPORT_LIST_ID, evalListId))
                url += "&type=AIExcellenceMiniTestPageNew";
            //评测报告 AIExcellenceMiniAnswerRecord
            else
                url += "&type=AIExcellenceMiniAnswerRecord";
        }

        //任务名字
        url += "&taskName=" + nullToEmpty(evaName);
        //configId
        url += "&configId=" + nullToEmpty(configId);
        //task id
        url += "&taskId=" + nullToEmpty(taskId);
        //测评包id
        url += "&evaluationListId=" + nullToEmpty(evalListId);
        //测评任务卡片
        url += "&recommendTaskId=" + nullToEmpty(taskId2);
        url += "&StudyExcellenceStudentId=" + (userInfo == null ? "" : nullToEmpty(userInfo.getStudentId()));
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo == null ? "" : userInfo.getUserId());
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "3");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    //表单填写
    private void jumpTaskFormH5(String formUrl, String taskId) {
        // An empty address shows a toast and opens nothing.
        if (TextUtils.isEmpty(formUrl)) {
            ToastHelper.showActivityToast(mInstance, "暂无表单地址");
            return;
        }

        // The task id is appended with "&" or "?", depending on whether a query is already
        // present. "a/form" becomes "a/form?taskId=7", and "a/form?x=1" becomes
        // "a/form?x=1&taskId=7".
        String url = formUrl;
        // 如果 formUrl 已经包含参数，则追加 taskId
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        url += "taskId=" + taskId;

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * Turns null into an empty string so the query builders never append the text "null".
     */
    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    //任务点打卡
    private void learnPlanClockInData(String id, String isPunch, int clockInType, String taskType) {
        // Posts the task id encrypted to the clock-in URL. Success parsing runs through a Handler
        // built with the no-argument constructor, which is bound to the calling thread's Looper.
        // On code 200 or 0, a tip toast appears only when isPunch is "1" or clockInType is 2, and
        // the event is posted with the given id and type. A request failure shows the error text
        // as a tip.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.CLOCK_IN_URL);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                Handler mainHandler = new Handler();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                            if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                                String msg = baseBean.getMsg();
                                if (TextUtils.isEmpty(msg))
                                    msg = "打卡成功";
                                if (TextUtils.equals("1", isPunch) || (clockInType == 2))
                                    ToastHelper.showTipToast(msg);
                                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true, id, mLevelId, "1", taskType));
                            } else {
                                // A failed code shows the server message, or a fixed failure text
                                // when there is no message.
                                String msg = "";
                                if (baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()))
                                    msg = baseBean.getMsg();
                                else
                                    msg = "打卡失败";
                                ToastHelper.showActivityToast(mInstance, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String error) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(error);
            }
        });
    }

    /**
     * Fills the punch helper's shared instance with the task id, types, name and expected effect
     * as content, and keeps it for onActivityResult. Any dialog click dismisses the dialog and
     * submits the clock-in with type 1, whatever the click flag.
     */
    private void punchDialog(String planType, String id, String taskType, String taskName, String effect, String isPunch) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("planTaskType", taskType);
        map.put("planType", planType);
        map.put("taskName", taskName);
        map.put("taskContent", effect);
        custPunchDialog = PunchDialogHelper.getInstance();
        custPunchDialog.withActivity(mInstance);
        custPunchDialog.bindTaskInfo(map);
        cpDialog = custPunchDialog.createPunchDialog(new DialogParamClickListener() {
            @Override
            public void click(int flag, Dialog dialog, Object... params) {
                dialog.dismiss();
                learnPlanClockInData(id, isPunch, 1, taskType);
            }
        });
    }

    //进入打卡H5页面
    private void xYClockInData() {
        // Builds the check-in page address from mTaskName and mConfigId set just before the
        // permission step, plus the user's ids. It needs a non-null userInfo and opens with
        // sourceAc "3".
        Bundle bundle = new Bundle();
        String h5Url;
        String baiHost = "https://h5.app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        h5Url = baiHost + "&type=checkInBox";
        h5Url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        h5Url += "&taskName=" + mTaskName;
        h5Url += "&configId=" + mConfigId;
        h5Url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", h5Url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "3");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * Request code passed to requestPermissions. The activity's permission callback receives the
     * result; nothing in this class reads it.
     */
    private final int REQUEST_RECORD_AUDIO_PERMISSIONS = 2581;
    private final String[] recordAudioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
    /**
     * Cache key set just before the system microphone prompt is requested. While it is present,
     * confirming the hint only points the user to the settings.
     */
    private static final String KEY_RECORD_AUDIO_DENIED = "StudyMapRecordAudioDenied";
    private Dialog permissHintDialog = null;

    //申请麦克风权限
    public void applyForRecordAudioPermissions() {
        // Permission already granted: the denied mark is cleared and the check-in page opens.
        // Otherwise a hint dialog opens, unless one is already showing. Confirming (button 1)
        // requests the permission once and sets the mark, and later confirmations show the
        // settings toast until a granted check clears the mark.
        if (PermissionUtils2.hasPermissions(mInstance, recordAudioPermissions)) {
            if (!TextUtils.isEmpty(CacheStore.getStringValue(KEY_RECORD_AUDIO_DENIED))) {
                CacheStore.removeKey(KEY_RECORD_AUDIO_DENIED);
            }
            xYClockInData();
            return;
        }

        boolean hasShowDialog = permissHintDialog != null && permissHintDialog.isShowing();
        if (hasShowDialog) return;
        permissHintDialog = DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能打卡发送语音消息", "取消", "确认", new DialogClickListener() {
            @Override
            public void click(int i, Dialog dialog) {
                if (i == 1) {
                    if (!TextUtils.isEmpty(CacheStore.getStringValue(KEY_RECORD_AUDIO_DENIED))) {
                        //不在询问
                        ToastHelper.showActivityToast(mInstance, "请您在设置权限里打开麦克风权限，才能打卡发送语音消息");
                    } else {
                        //再次申请一次，就不询问了
                        CacheStore.saveString(KEY_RECORD_AUDIO_DENIED, "1");
                        PermissionUtils2.requestPermissions(mInstance, recordAudioPermissions, REQUEST_RECORD_AUDIO_PERMISSIONS);
                    }
                }
            }
        });
    }

    /**
     * Exposes the punch dialog created by punchDialog, or null before the first one.
     */
    public Dialog getCpDialog() {
        return cpDialog;
    }

    /**
     * Exposes the punch helper stored by punchDialog, or null before the first one.
     */
    public PunchDialogHelper getCustPunchDialog() {
        return custPunchDialog;
    }

    /**
     * Exposes the microphone hint dialog, or null before applyForRecordAudioPermissions first
     * shows it.
     */
    public Dialog getPermissHintDialog() {
        return permissHintDialog;
    }
}
