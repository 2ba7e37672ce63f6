/*
 * Shows a student's study plans as a level map or, for plans whose showModel is "2", as a paged
 * task list with progress bars. updateExclusiveView starts the chain. loadLearnPlanStatus picks
 * the professional or non-professional layout, and the professional path loads the child list and
 * then the first page of plans. handlePlanData chooses the plan to show from studyPlanId, the
 * cached plan or the cached index, and starts either loadPlanLevels (map) or loadUnlockTaskList
 * (list). A tap on a map node runs identity, child-info and precondition checks, then loads task
 * details into a popup. The popup's button snapshots the node into fields that
 * checkTaskStatusAndSubmit and submitTaskFinish read later, when EventBus events report that the
 * task page has finished.
 */
package com.pridavan.dyzx.activity.student.study;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pridavan.dyzx.activity.student.study.adapter.StudyPathAdapter;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.model.TaskDetailsBean;
import com.pridavan.dyzx.activity.student.study.net.StudyPlanRepository;
import com.pridavan.dyzx.activity.student.study.view.NodeDetailPopupWindow;
import com.pridavan.dyzx.activity.student.study.view.StudyMapHomeView;
import com.pridavan.dyzx.activity.student.study.view.StudyPathLayoutDecoration;
import com.pridavan.dyzx.activity.student.study.view.StudyPathMapBgDecoration;
import com.pridavan.dyzx.activity.student.study.view.StudyPathRoadDecoration;
import com.pridavan.dyzx.activity.student.study.view.SwitchPlansView;
import com.pridavan.dyzx.adapter.student.study.HomeLevelAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.ExclusivePlanNewTaskNoticeBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.interfaces.CustomPlanTaskJump;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.presenter.ExclusiveCustomMadePresenter;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.PunchDialogHelper;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.StudyLevelNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.AddChildInfoDialogView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import www.yishanxiang.R;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import com.google.gson.Gson;
import com.pridavan.dyzx.utils.DeviceParams;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.pridavan.dyzx.bean.CheckedAdvanEvaluaPerBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckedAdvanEvaluaPermView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskLevelCourseView;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.TaskPreConditionChecker;
import com.pridavan.dyzx.view.student.pay.AccountController;
import android.view.Gravity;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.dialog.AgeLimitConfirmDialog;
import com.pridavan.dyzx.dialog.AgeLimitSelectDialog;
import com.pridavan.dyzx.dialog.AgeLimitTipDialog;
import com.pridavan.dyzx.dialog.ExclusivePlanIssuedTodoDialog;
import com.pridavan.dyzx.dialog.IdentityNotSupportTaskDialog;
import com.pridavan.dyzx.dialog.TodoTaskDialog;
import com.pridavan.dyzx.activity.student.study.net.IStudyPlanView;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.student.ExclCusFamChildListBean;
import com.pridavan.dyzx.bean.student.ExclCusIsXyUsiPefBean;
import com.pridavan.dyzx.interfaces.IFmGuBoardEntrSwView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusIsUsiPefDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyFamChildListDataView;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.NumberUtils;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.pridavan.dyzx.bean.DateBaseBean;
import com.pridavan.dyzx.bean.DictionBean;
import com.pridavan.dyzx.bean.student.ExclCusLearnPLanClockInDataBean;
import com.pridavan.dyzx.bean.student.LearnPlanStatusDataBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusLearnPlanClockInDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnPlanStatusDataView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.Logger2;
import android.Manifest;
import android.graphics.Color;
import android.os.Handler;
import com.pridavan.dyzx.activity.student.study.model.StudyCompareStatus;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.ITaskFinishStateMsgView;
import com.pridavan.dyzx.utils.GlideImageUtils;
import java.util.Random;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.pridavan.dyzx.dialog.OneOnOneSatisfyEvaluateDialog;
import com.pridavan.dyzx.interfaces.OnSatisfyEvaluateListener;
import com.pridavan.dyzx.utils.PermissionUtils2;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.event.student.AddChildSuccessEvent;
import com.pridavan.dyzx.event.student.ChildXyEvaluEvent;
import com.pridavan.dyzx.event.student.ChooseEvaluEvent;
import com.pridavan.dyzx.event.student.CreateFamilySuccessEvent;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.event.student.LearningProgressEvent;
import com.pridavan.dyzx.event.student.LevelLikeEvent;
import com.pridavan.dyzx.event.student.RetestAnimEvent;
import com.pridavan.dyzx.event.student.StagCompleteNextLevelEvent;
import com.pridavan.dyzx.event.student.XyUserInfoPerfectStateEvent;
import com.pridavan.dyzx.event.student.onOnOneXyEvaluEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISelectLetterIsGenerateView;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习地图首页
 * 学习地图首页 Fragment
 *
 * This fragment shows the study map home. It loads unlocked levels page by page, where pageIndex2
 * == 1 means a fresh list. It also opens the evaluation, form and retest pages for tasks.
 *
 * Study map home screen. It loads a plan's levels as one flat node list, places the doll marker
 * and progress card, and opens task details and other pages.
 *
 * Study map home screen. It switches between the professional and non-professional layouts by plan
 * status, and shows level and task progress, explanation images, clock-ins and evaluation reports
 * for the selected plan.
 *
 * Shows the student's study plans either as a level map or, when a plan's showModel is "2", as a
 * task list with progress. A paged popup list lets the user switch plans.
 *
 * Study map home screen: it wires refreshing, title and board scroll state, and the dispatch from
 * a tapped level task to its page or dialog.
 */
public class StudyMapHomeFragment extends BaseFragment {
    /**
     * Root view created in getLayoutView. Almost every method here reaches its child views
     * directly, so they all assume getLayoutView has run before them.
     */
    private StudyMapHomeView mapView;
    /**
     * Created on the first showLevelMap call and reused after that. It wraps the fragment's own
     * flat node list, so later loads refill that list instead of building a new adapter.
     */
    private StudyPathAdapter pathAdapter;
    private StudyPathMapBgDecoration bgDecoration;
    /**
     * Built once in setupNodeDetailPopup. Closing it clears the node highlight that showNodeDetail
     * set on pathAdapter.
     */
    private NodeDetailPopupWindow nodeDetailPopup;
    // 学习地图请求库
    private StudyPlanRepository studyPlanRequest;
    /**
     * Non-null only while the plan-switch popup is open, and nulled by the popup's dismiss
     * listener and by a refreshing loadPlanPage. handlePlanData uses it to choose between feeding
     * the open popup, opening a new one, and making the initial selection.
     */
    private SwitchPlansView switchPlansView;

    // 当前选中的方案信息
    private StudyPlanBean.DataBean.PlanListBean selectedPlan;//当前选中的计划
    /**
     * List-mode adapter for showModel "2" plans, created in initAdapter. The task click listener
     * in initListeners and the search fallback list both read its data.
     */
    HomeLevelAdapter levelAdapter;

    //需要申请的权限
    private String[] permissions = {"android.permission.RECORD_AUDIO"};
    /**
     * Kept so that checkRecordAudioPermission does not stack a second microphone prompt on top of
     * one that is still showing. The requested permission is RECORD_AUDIO, sent with request code
     * 168.
     */
    private Dialog permissionDialog = null;
    // 当前关卡列表（缓存给 NodeDetailPopupWindow 用）
    // 关卡任务列表
    private List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList = new ArrayList<>();// 微课数据
    // 方案列表
    private List<StudyPlanBean.DataBean.PlanListBean> allPlans = new ArrayList<>();
    // 界面展示的方案列表
    private List<StudyPlanBean.DataBean.PlanListBean> displayedPlans = new ArrayList<>();
    // 方案列表请求页码
    private int pageIndex = 1;
    // 是否还有更多数据
    private boolean firstLoad = true;
    /**
     * Punch dialog helper that showCustomTaskDialog sets. updatePunchData forwards result data to
     * it when it exists.
     */
    private PunchDialogHelper filterView;
    private Dialog dialog;
    // 设置是否正在加载
    private boolean loading = false;
    /**
     * Read and reset at the start of every loadPlanLevels call; the captured value decides whether
     * the switch-plan success event is tracked after the load.
     */
    private boolean hasMore = false;
    // 当前选中的方案位置
    private int currentPage = 0;
    // State
    private int pageIndex2 = 1;
    /**
     * Default "0". It is overwritten by the flag from checkUserInfoPerfect and by
     * XyUserInfoPerfectStateEvent. enterEvaluation sends the user to the info-completion page
     * while it is "0", and task pages receive it as "isState".
     */
    private String evaluateMode = "0";

    /**
     * Flat-list index of the node whose popup button was tapped last.
     * isCurrentLevelTasksCompleted, isExclusiveTodoCurrent and the retry in submitTaskFinish
     * measure from it, so it must stay valid after levelList reloads.
     */
    int currentIndex;
    // 专属定制presenter
    private ExclusiveCustomMadePresenter customMadePresenter;//定制服务Presenter
    // Dependencies
    private ExclusiveInforMadePresenter inforMadePresenter;
    /**
     * Execution plan id of the tapped task, submitted with taskId when the status check does not
     * resolve to 1.
     */
    String fallbackTaskId;

    /**
     * Level id of the tapped node. The popup handler clears it to "" for try-now taps, and
     * checkTaskStatusAndSubmit does nothing while it is empty.
     */
    String levelId;
    boolean needRefresh = false;
    /**
     * 任务完成后，检查状态，然后提交完成
     */
    String taskId;
    String currTaskName;
    String indexNoName;
    // 需要定位的方案ID
    private String studyPlanId;// 定制服务ID
    /**
     * taskId of the next uncompleted node after the tapped one. checkTaskStatusAndSubmit submits
     * it when the server reports that the tapped task is already complete.
     */
    String fallbackTaskIdAlt;
    /**
     * Virtual-task flag of the node that getNextTaskId found last; it resets to "0" on every
     * lookup. When it is "1", submitTaskFinish retries with the following task if the server
     * rejects the submission.
     */
    String nextTaskVirtualFlag;

    /**
     * Holds the studyExecutionPlanId of the next uncompleted node, taken from
     * getNextTaskStudyExecutionPlanId. It is paired with fallbackTaskIdAlt when that task is
     * submitted.
     */
    String fallbackLevelId;
    /**
     * Set in openTaskDetail to the shared CustomPlanTaskJump instance, so that updatePunchData can
     * reach the punch dialog it opened.
     */
    private CustomPlanTaskJump customPlanTaskJump;
    /**
     * Raised by submitTaskFinish when the caller passes true. loadPlanLevels reads it once to
     * decide whether to open the stage-complete page, then sets it back to false.
     */
    private Boolean finishedFlag = Boolean.FALSE;

    /**
     * Stores the flag from the learn-plan status response. Nothing else in this class reads it.
     */
    private String planFlag;
    /**
     * Set together with configId just before checkRecordAudioPermission; openEvaluationWeb puts
     * both into the check-in page URL.
     */
    private String taskName;
    /**
     * Taken from each list-mode response. When it equals "true", tapping a level card whose unlock
     * state is "2" opens the level page instead of the unlock confirmation.
     */
    private String isAnswerRequired;

    // 自动滚动开关：false 时用 notifyItemRangeChanged 局部刷新
    // 标志：控制是否自动滚动到娃娃位置（每次加载完成后恢复为 true）
    private boolean autoScrollEnabled = true;

    // 是否已展示过方案评价弹窗
    private boolean evaluateShown = false;

    /**
     * Map-mode search hits as flat node indexes, kept parallel to the displayed result rows, so
     * row i maps to clearedPositions.get(i).
     */
    private List<Integer> clearedPositions = new ArrayList<>();
    /**
     * List-mode search hits. Entry i pairs with clearedIndexes.get(i), which gives the level's
     * position in levelAdapter.
     */
    private List<LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean> clearedItems = new ArrayList<>();
    /**
     * Level positions in levelAdapter for each list-mode hit. scrollToTaskItem uses them as
     * adapter positions.
     */
    private List<Integer> clearedIndexes = new ArrayList<>();
    /**
     * This holds the levels from the latest successful non-empty load and is reassigned in
     * showLevelList.
     * Source for the non-model search; updateSearch reads it but never clears it.
     */
    private List<LearnTaskLevelBean.DataBean.LevelListBean> clearedLevels = new ArrayList<>();

    // 添加孩子信息弹窗相关字段
    private Dialog ageLimitDialog = null;// 年龄限制弹框
    /**
     * Node whose detail popup is open. openTask sets it before the popup shows, and the popup's
     * primary button reads it to build the task bundle.
     */
    private StudyLevelTaskListBean.DataBean.LevelListBean selectedLevel;
    private String extraText;
    // ==================== 添加孩子信息弹窗视图 ====================
    private AddChildInfoDialogView addChildDialog = null;// 添加孩子dialog

    /**
     * Birthday picker for the add-child dialog, created on first use by initTimePicker and
     * dismissed in onDestroy.
     */
    private TimePickerView timePicker = null;// 时间选择器
    private Runnable pendingAction = null;
    private boolean pendingFlag = false;
    /**
     * Prefix for the evaluation web pages. Each caller appends the current time in seconds and
     * then its own query parameters.
     */
    private static final String EVALUATION_BASE_URL = "https://learning.example/ai/index?timestamp=";
    /**
     * Query parameter name under which the logged-in student's id is sent to the evaluation pages.
     */
    private static final String EXCELLENCE_STUDENT_ID_KEY = "StudyExcellenceStudentId";
    private String entrance;
    private String selectedPlanId;
    /**
     * Holds the action to continue with after the child-info dialog, not a class. The skip and
     * close handlers take it and clear it before running it, so it runs at most once.
     */
    private Runnable targetActivityClass = null;
    /**
     * Set when the user confirms an out-of-range age. The next successful submitChildInfo then
     * shows the age tip dialog instead of refreshing the view directly.
     */
    private boolean isShowingDialog = false;
    /**
     * Punch dialog that showCustomTaskDialog built last.
     */
    private Dialog formDialog;

    private String searchKeyword;

    // 节点详情弹窗
    private NodeDetailPopupWindow nodeDetailPopupWindow;
    // 切换方案后加载关卡时置为true
    private boolean planSwitched = false;

    /**
     * Config id of the tapped list-mode task that needs a recording, copied into the check-in URL
     * by openEvaluationWeb.
     */
    private String configId;

    /**
     * Cleared in onDestroy.
     */
    private Runnable delayedTask = null;

    /**
     * 检测当前登录用户的 ownRights 中是否含有权限码 11、4 或 7 之一。
     */
    private boolean hasManageRight()
    {
        try
        {
            // Reads the cached user. A missing user or an empty ownRights string returns false
            // before any parsing.
            UserInfoBean info = CacheStore.getUserInfo();
            String ownRights = info == null ? "" : info.getOwnRights();
            if (TextUtils.isEmpty(ownRights)) return false;
            // ownRights is a comma-separated list of codes. For example " 4, 9" splits into " 4"
            // and " 9", the trim turns the first into "4", and that matches.
            String[] parts = ownRights.split(",");
            for (String p : parts)
            {
                String code = p.trim();
                // Any one of the three codes is enough. The result drives the background
                // decoration's VIP look.
                if ("11".equals(code) || "4".equals(code) || "7".equals(code))
                {
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            // An exception while reading the cache ends in the false return below.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Marks the delivery notice for one task as read. Both buttons of showIssuedTodoDialog call
     * it, so the notice is cleared whether the user views now or later.
     */
    private void notifyTaskViewed(String taskId)
    {
        if (TextUtils.isEmpty(taskId))
        {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        // The request goes out as an encrypted POST; nothing in the UI waits for it.
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.readEvaluationExclusivePlanDeliveryNoticeUrl);
        request.postEncrypted(params, new HttpStringCallBack()
        {
            @Override
            public void onSuccess(String response)
            {
                try
                {
                    ExclusivePlanNewTaskNoticeBean notice = new com.google.gson.Gson().fromJson(response, ExclusivePlanNewTaskNoticeBean.class);
                    // A code of 0 is accepted and needs no follow-up. Failures and parse errors
                    // are ignored as well.
                    if (notice != null && notice.getCode() == 0)
                    {
                        // 成功后无需额外处理
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg)
            {

            }
        });
    }

    /**
     * Builds the birthday picker. The adapter-click callback copies the chosen label and value
     * into the add-child dialog, and the button callback closes the picker and brings that dialog
     * back.
     */
    private void initTimePicker() {
        timePicker = DialogUtils.createTimePicker(mInstance, true, true, new IEvaluaSelectFamilyInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int position, View v, EvaluaFamilyInfoTypeSelectBean.DataBean data) {
                // The add-child dialog may already be gone if it was dismissed while the picker
                // was open, so the chosen date is dropped.
                if (addChildDialog == null||data==null) return;
                addChildDialog.setBirthdayDisplay(data.getDictLabel(), data.getDictValue());
            }

            @Override
            public void onBtnClick(View view) {
                if (view==null)
                {
                    return;
                }

                // Only the finish button commits the date through returnData. Any other button
                // just closes the picker without changing the birthday.
                if (view.getId() == R.id.tv_finish)
                {
                    if (timePicker != null) {
                        timePicker.returnData();
                    }
                }

                if (timePicker != null) {
                    timePicker.dismiss();
                }
                // 恢复显示添加孩子信息弹窗
                if (ageLimitDialog != null && !ageLimitDialog.isShowing()) {
                    // onPickDate opened the picker over this dialog, so it is shown again if it is
                    // no longer visible.
                    ageLimitDialog.show();
                }
            }
        });
    }

    /**
     * 通知后端已查看新计划
     */
    private void notifyPlanViewed()
    {
        HashMap<String, Object> params = new HashMap<>();

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.readExclusivePlanNewTaskNoticeUrl);
        request.postEncrypted(params, new HttpStringCallBack()
        {
            @Override
            public void onSuccess(String response)
            {
                try
                {
                    ExclusivePlanNewTaskNoticeBean noticeBean = new com.google.gson.Gson().fromJson(response, ExclusivePlanNewTaskNoticeBean.class);
                    if (noticeBean != null && noticeBean.getCode() == 0)
                    {
                        // 成功后无需额外处理
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg)
            {
                // 忽略失败，不影响正常流程
            }
        });
    }


    /**
     * Creates the task detail popup once. It wires the dismiss handler and the primary and retest
     * buttons, which both end in openTaskDetail.
     */
    private void setupNodeDetailPopup() {
        nodeDetailPopup = new NodeDetailPopupWindow(getContext());
        // Dismissing the popup undoes the highlight that showNodeDetail set, so the map never
        // shows a selected node without its popup.
        nodeDetailPopup.setOnDismissListener(() -> {
            // 收起后清除适配器的选中状态
            if (pathAdapter != null) {
                pathAdapter.clearSelection();
            }
        });
        nodeDetailPopup.setOnRelearnClickListener(new NodeDetailPopupWindow.OnRelearnClickListener() {
            @Override
            public void onPrimaryClick(View btnRelearn, int index, int isTryNow, TaskDetailsBean taskDta) {

                // A button tagged "retest" makes openTaskDetail overwrite both evaluation-complete
                // flags with "0", so the task page treats the evaluation as not yet done.
                boolean flag = btnRelearn != null && TextUtils.equals("retest", String.valueOf(btnRelearn.getTag()));
                nodeDetailPopup.dismiss();
                // These fields snapshot the tapped node. checkTaskStatusAndSubmit reads them
                // later, when a completion event arrives after the task page closes. A missing
                // value becomes "".
                levelId = (selectedLevel == null || selectedLevel.getLevelId() == null) ? "" : selectedLevel.getLevelId();
                fallbackTaskId = (selectedLevel == null || selectedLevel.getStudyExecutionPlanId() == null) ? "" : selectedLevel.getStudyExecutionPlanId();
                taskId = (selectedLevel == null || selectedLevel.getTaskId() == null) ? "" : selectedLevel.getTaskId();
                currTaskName = (selectedLevel == null || selectedLevel.getLevelName() == null) ? "" : selectedLevel.getLevelName();
                indexNoName = (selectedLevel == null || selectedLevel.getIndexNoName() == null) ? "" : selectedLevel.getIndexNoName();
                // The popup reports the node index, which is the same flat index used in
                // levelList.
                currentIndex = index;
                // Finds the next uncompleted node after index, wrapping to the start. For example,
                // with 5 nodes, a tap at 3, node 4 complete and node 0 incomplete, the result is
                // node 0.
                fallbackTaskIdAlt = getNextTaskId(index);
                fallbackLevelId = getNextTaskStudyExecutionPlanId(index);

                // A try-now tap clears levelId, so checkTaskStatusAndSubmit skips the completion
                // submission for this run.
                if (isTryNow == 1) {
                    levelId = "";
                }

                // A virtual task of type 18 cannot start until its evaluation is done; the user
                // gets a toast and nothing opens.
                if (selectedLevel.getIsVirtualTask().equals("1") && selectedLevel.getTaskType() == 18) {
                    ToastHelper.showTipToast("请先完成测评");
                    return;
                }


                // Tracking properties. Each missing value is sent as "" so that every key is
                // always present in the event.
                Map<String, String> map = new HashMap<>();


                map.put("planId", selectedPlan == null || selectedPlan.getId() == null ? "" : selectedPlan.getId());
                map.put("planName", selectedPlan == null || selectedPlan.getPlanName() == null ? "" : selectedPlan.getPlanName());

                map.put("levelId", selectedLevel == null || selectedLevel.getLevelId() == null ? "" : selectedLevel.getLevelId());
                map.put("levelName", selectedLevel == null || selectedLevel.getLevelName() == null ? "" : selectedLevel.getLevelName());

                map.put("taskName", selectedLevel == null || selectedLevel.getTaskName() == null ? "" : selectedLevel.getTaskName());
                map.put("taskId", selectedLevel == null || selectedLevel.getTaskId() == null ? "" : selectedLevel.getTaskId());
                map.put("taskStatus", String.valueOf(selectedLevel == null ? "" : selectedLevel.getType()));
                EventTracker.trackEvent("app_Customized_ClickExecuteTask", map);
                // The detail bean from the popup goes to CustomPlanTaskJump along with the bundle
                // built from the plan and the node.
                openTaskDetail(selectedPlan, selectedLevel, taskDta.getData(), isTryNow == 1, flag);

            }

            @Override
            public void onRetestClick(View btnt, int index, int isTryNow, TaskDetailsBean taskDta)
            {
                // Retest uses the same path; only the button's tag tells the two apart.
                onPrimaryClick(btnt, index, isTryNow, taskDta);
            }
        });
    }

    /**
     * 刷新背景装饰的完成态与权限态。
     */
    private void refreshMapDecorations()
    {
        // Both flags are recomputed from the current levelList and the user's rights. A null
        // decoration means showLevelMap has not built the map yet.
        if (bgDecoration != null)
        {
            bgDecoration.setDone(isAllLevelsCompleted());
            bgDecoration.setVip(hasManageRight());
        }
    }


    private void setupSearchListener() {
        // Search callbacks from the map view. Each one works on whichever layout
        // isShowModelAllowed selects.
        mapView.setOnSearchListener(new StudyMapHomeView.OnSearchListener() {
            @Override
            public void onSearchCancel() {

                // Cancelling clears all three hit lists, so a late result tap cannot use indexes
                // from the previous query.
                clearedPositions.clear();
                clearedItems.clear();
                clearedIndexes.clear();
            }

            @Override
            public void onQueryChanged(String keyword) {
                // Every change of the query rebuilds the result list from scratch.
                updateSearch(keyword);
            }

            @Override
            public void onResultClick(int index) {

                // The index is a row in the displayed results, not a node index;
                // onSearchResultSelected converts it.
                onSearchResultSelected(index);

            }
        });
    }

    /**
     * Re-shows the existing add-child view with the data already entered. It is used when the age
     * confirmation is cancelled after dismissChildInfoDialog(true) kept the view.
     */
    private void showAddChildInfoDialog() {
        // 若弹窗未初始化则直接返回
        if (addChildDialog == null) return;

        // 若弹窗已有父级，先移除，避免 "child already has a parent" 异常
        ViewGroup parent = (ViewGroup) addChildDialog.getParent();
        // A view can have only one parent, and the earlier dialog's window still holds this one.
        if (parent != null) {
            parent.removeView(addChildDialog);
        }

        // 创建对话框
        ageLimitDialog = new Dialog(mInstance, R.style.default_dialog_style);

        // 设置对话框宽度
        int popupWidth = (int) (ScreenUtils2.getScreenWidth(mInstance) * 0.85);
        // The width is 85% of the screen; on a 1080 px wide screen that is 918 px, and the height
        // wraps the content.
        ageLimitDialog.getWindow().setLayout(popupWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        // Touches outside do not dismiss the dialog; it closes only through its own buttons.
        ageLimitDialog.setCanceledOnTouchOutside(false);

        ageLimitDialog.setContentView(addChildDialog);
        ageLimitDialog.show();
    }


    private void showLevelMap(List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList) {
        // Two paths. The first call creates the adapter, layout manager and three decorations;
        // later calls only swap the data in the existing adapter.
        LogUtils.print("initStudyMapView - levelList size: " + (levelList == null ? "null" : levelList.size()));

        // 如果 adapter 已存在，更新数据而不是重新创建
        if (pathAdapter != null) {
            // Reusing the adapter keeps the decorations and scroll listener attached to the
            // RecyclerView.
            LogUtils.print("initStudyMapView - 更新现有 adapter");
            LogUtils.print("initStudyMapView - 更新前 allLevelTaskNodes size: " + this.levelList.size());

            // 创建新列表副本
            List<StudyLevelTaskListBean.DataBean.LevelListBean> newData = new ArrayList<>(levelList);
            // The argument is copied first, so clear() cannot empty the source even if the caller
            // passed this same list.
            this.levelList.clear();
            this.levelList.addAll(newData);
            LogUtils.print("initStudyMapView - 更新后 allLevelTaskNodes size: " + this.levelList.size());

            // 在主线程更新 UI
            requireActivity().runOnUiThread(() -> {
                // 记录更新前的 item 数量
                int oldItemCount = pathAdapter.getItemCount();
                // 重置装饰器的缓存，强制重新计算
                if (bgDecoration != null) {
                    // The background anchors are computed from item layout, so they must be
                    // recalculated for the new data.
                    bgDecoration.resetAnchors();
                }
                // 使用 updateData 方法更新数据
                pathAdapter.setData(this.levelList);
                // 如果禁用自动滚动，使用更温和的更新方式
                if (!autoScrollEnabled) {
                    // The notified range is the larger of the old and new counts. For example, 12
                    // old items and 9 new ones notify positions 0 to 11, while
                    // notifyDataSetChanged is used when auto-scroll is on.
                    int newItemCount = pathAdapter.getItemCount();
                    // 通知新旧数量中较大的范围内的全部 item
                    pathAdapter.notifyItemRangeChanged(0, Math.max(oldItemCount, newItemCount));
                } else {
                    // 如果允许自动滚动，使用 notifyDataSetChanged
                    pathAdapter.notifyDataSetChanged();
                }
                LogUtils.print("initStudyMapView - 已调用 updateData + " + (autoScrollEnabled ? "notifyDataSetChanged" : "notifyItemRangeChanged"));
                // 更新背景装饰器状态
                refreshMapDecorations();
            });
        } else {
            // 首次创建 adapter
            this.levelList.clear();
            this.levelList.addAll(levelList);
            LogUtils.print("initStudyMapView - allLevelTaskNodes size: " + this.levelList.size());
            // The adapter is given this.levelList itself, so the clear and addAll calls in later
            // loads feed the same list object.
            pathAdapter = new StudyPathAdapter(requireContext(), this.levelList,
                    new StudyPathAdapter.OnNodeClickListener() {
                        @Override
                        public void onNodeClick(int position, StudyLevelTaskListBean.DataBean.LevelListBean node, View nodeView) {
                            // 若当前用户 familyType=1，且 isInSmallFamily 未开启，
                            // 且该任务的 isNeedAddChildConfig 为 1/2，则直接弹窗并阻止进入任务
                            boolean identityNotSupported = false;
                            // A learning member (familyType "1") who is not in a small family
                            // cannot open tasks whose child-config flag is "1" or "2".
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getFamilyId())) {
                                boolean isLearningMember = TextUtils.equals("1", userInfo.getFamilyType());
                                if (isLearningMember) {
                                    // isFlagOn treats only "1" as on, so null or any other value
                                    // counts as not being in a small family.
                                    boolean isInSmallFamily = isFlagOn(userInfo.getIsInSmallFamily());
                                    if (!isInSmallFamily) {
                                        String need = node.getIsNeedAddChildConfig();
                                        if ("1".equals(need) || "2".equals(need)) {
                                            identityNotSupported = true;
                                        }
                                    }
                                }
                            }

                            // The identity dialog replaces every other step; nothing else runs for
                            // this tap.
                            if (identityNotSupported) {
                                showIdentityNotSupportDialog();
                                return;
                            }
                            // Child-info requirement for the task: "1" shows the form with a skip
                            // button, "2" shows it without one, and anything else needs no form.
                            String configVal = node.getIsNeedAddChild();
                            // 统一封装继续执行逻辑：先弹提示，再打开任务
                            Runnable continueAction = () -> showAlertDialog(node.getTaskId(), true,
                                    () -> openTask(position, node, nodeView));

                            // A real child who matches the age limit first goes through the
                            // age-range picker; the option chosen there decides between the child
                            // form, continuing, and recycling the plan.
                            if (node.getHasRealChild().equals("1") && node.getHasChildMatchAgeLimit().equals("1")) {
                                showAgeLimitSelectDialog(configVal, continueAction);
                                return;
                            }

                            // 需添加孩子则直接拦截并弹窗
                            if ("1".equals(configVal)) {
                                // The add-child form comes up; continueAction runs only after a
                                // skip, or after a close when skipping is allowed.
                                showAddChildInfoDialog(true, continueAction);
                                return;
                            } else if ("2".equals(configVal)) {
                                showAddChildInfoDialog(false, continueAction);
                                return;
                            }

                            // Type 38 tasks with age type "1" on a completed node (type 1) first
                            // check for a delivery notice; continueAction runs only when no notice
                            // popup is shown.
                            if (node.getTaskType() == 38) {
                                if (node.getEvaluationAgeType().equals("1") && node.getType() == 1) {
                                    checkTaskNotice(node, continueAction);
                                    return;
                                }


                            }

                            // 其余情况直接继续
                            continueAction.run();
                        }
                    }, new StudyPathAdapter.OnHeaderClickListener() {
                @Override
                public void onHeaderClick(int sectionIndex, List<StudyLevelTaskListBean.DataBean.LevelListBean> levels) {

                    // A header tap opens the content of the first node in the tapped section.
                    // sectionIndex was set in flattenLevelTasks as indexNo - 1.
                    if (StudyMapHomeFragment.this.levelList == null || StudyMapHomeFragment.this.levelList.isEmpty()) {
                        return;
                    }

                    // 从 sectionIndex 找到对应的 level 任务
                    StudyLevelTaskListBean.DataBean.LevelListBean clickedLevel = null;
                    for (StudyLevelTaskListBean.DataBean.LevelListBean level : StudyMapHomeFragment.this.levelList) {
                        // The first match is enough, because every node of a level carries that
                        // level's sectionIndex.
                        if (level.getSectionIndex() == sectionIndex) {
                            clickedLevel = level;
                            break;
                        }
                    }

                    if (clickedLevel == null) {
                        return;
                    }

                    // 打开关卡内容
                    StudyLevelNavigator.openLevelContent(getContext(), clickedLevel, selectedPlan);
                }
            }, new StudyPathAdapter.OnInsightClickListener() {
                @Override
                public void onInsightClick(int sectionIndex, List<StudyLevelTaskListBean.DataBean.LevelListBean> levels) {

                    // The insight entry uses the same section lookup as the header tap.
                    if (StudyMapHomeFragment.this.levelList == null || StudyMapHomeFragment.this.levelList.isEmpty()) {
                        return;
                    }

                    // 从 sectionIndex 找到对应的 level 任务
                    StudyLevelTaskListBean.DataBean.LevelListBean clickedLevel = null;
                    for (StudyLevelTaskListBean.DataBean.LevelListBean level : StudyMapHomeFragment.this.levelList) {
                        if (level.getSectionIndex() == sectionIndex) {
                            clickedLevel = level;
                            break;
                        }
                    }

                    if (clickedLevel == null) {
                        return;
                    }

                    // 进入关卡打卡洞察页面
                    Bundle bundle = new Bundle();
                    // The level id is sent under the key "deliverId"; a null id becomes "".
                    bundle.putString("deliverId", clickedLevel.getLevelId() != null ? clickedLevel.getLevelId() : "");
                    bundle.putString("studyExecutionPlanId", clickedLevel.getStudyExecutionPlanId() != null ? clickedLevel.getStudyExecutionPlanId() : "");
                    RouteNavigator.navigate(getContext(), "0", "/activity/levelcheckininsight", bundle, "0");
                }
            });


            // 布局完成后更新背景装饰器的滚动偏移
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
                @Override
                public void onLayoutCompleted(RecyclerView.State state) {
                    // The background decoration draws relative to the scroll offset, so it
                    // re-reads the offset after every layout pass, including ones without a scroll
                    // event.
                    super.onLayoutCompleted(state);
                    if (bgDecoration != null) {
                        bgDecoration.updateScrollOffset();
                    }
                }
            };
            mapView.recyclerView.setLayoutManager(layoutManager);

            // dp values are converted to pixels; at density 3 a node is 192 × 222 px and the step
            // is 360 px.
            int resW = ScreenUtils2.dp2px(mInstance, 64);
            int resH = ScreenUtils2.dp2px(mInstance, 74);
            int step = ScreenUtils2.dp2px(mInstance, 120);
            // Decorations run in the order they were added: node layout first, then background,
            // then road.
            mapView.recyclerView.addItemDecoration(new StudyPathLayoutDecoration(pathAdapter, resW, resH, step));

            // The completion state is taken when the map is created; later changes come in through
            // refreshMapDecorations.
            bgDecoration = new StudyPathMapBgDecoration(requireContext(), resH, isAllLevelsCompleted());
            bgDecoration.setVip(hasManageRight());
            mapView.recyclerView.addItemDecoration(bgDecoration);
            float density = getResources().getDisplayMetrics().density;
            // The road decoration gets this.levelList itself, so it sees every later refill of
            // that list.
            mapView.recyclerView.addItemDecoration(new StudyPathRoadDecoration(this.levelList, density, resW, resH));
            // 设置适配器
            mapView.recyclerView.setAdapter(pathAdapter);
        }
    }

    /**
     * 判断当前是否所有关都已完成（所有关类型 type==1 才算完成）。
     */
    private boolean isAllLevelsCompleted()
    {
        // An empty or missing list does not count as completed.
        if (levelList == null || levelList.isEmpty())
        {
            return false;
        }
        for (StudyLevelTaskListBean.DataBean.LevelListBean lv : levelList)
        {
            // Any null node or any node whose type is not 1 means not done. loadPlanLevels forces
            // the doll node to type 2, so a map with a doll never counts as completed.
            if (lv == null) return false;
            if (lv.getType() != 1)
            {
                return false;
            }
        }
        return true;
    }


    private void savePlanPageState(String studyExecutionPlanId) {
        // Without a plan id there is nothing to save.
        if (TextUtils.isEmpty(studyExecutionPlanId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("studyExecutionPlanId", studyExecutionPlanId);
        // Sends the current plan-list page with a fixed page size of 15. The response is only
        // logged.
        params.put("pageNum", pageIndex);
        params.put("pageSize", 15);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.savePlanPageStateUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    BaseBean bean = new com.google.gson.Gson().fromJson(response, BaseBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        LogUtils.print("savePlanPageState - 已保存: " + response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // 保存状态失败不影响主流程
            }
        });
    }

    /**
     * 判断儿童年龄是否超出当前计划的年龄区间
     */
    private boolean isAgeOutOfRange() {
        // Returns false, meaning no warning, when the form or plan is missing, the birthday is
        // unset or the plan limits do not parse.
        if (addChildDialog == null || selectedPlan == null) {
            return false;
        }
        String birthDate = addChildDialog.getBirthDateValue();
        int age = calculateAge(birthDate);
        if (age < 0) {
            return false;
        }
        // Limits are inclusive. With a minimum of 3 and a maximum of 6, ages 3 to 6 pass and ages
        // 2 and 7 are out of range.
        int minAge = parseIntOrDefault(selectedPlan.getMinAgeLimit(), -1);
        int maxAge = parseIntOrDefault(selectedPlan.getMaxAgeLimit(), -1);
        if (minAge < 0 || maxAge < 0) {
            return false;
        }
        return age < minAge || age > maxAge;
    }
    
    /**
     * 保存选中的计划到SharedPreferences
     */
    private void saveSelectedPlan(StudyPlanBean.DataBean.PlanListBean plan) {
        try {
            // Stores the whole plan bean as JSON under "selected_plan". handlePlanData reads it
            // back with loadSelectedPlan to restore the selection.
            if (getContext() == null || plan == null) {
                return;
            }
            android.content.SharedPreferences sp = getContext().getSharedPreferences("study_map_home", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = sp.edit();
            String planJson = new com.google.gson.Gson().toJson(plan);
            editor.putString("selected_plan", planJson);
            // apply() writes in the background; the value is readable from the preferences right
            // away.
            editor.apply();
            LogUtils.log("saveSelectedPlan - 已保存: " + plan.getStudyPlanId());
        } catch (Exception e) {
            LogUtils.log("saveSelectedPlan - 异常: " + e.getMessage());
        }
    }
    
    /**
     * 判断当前用户是否已绑定家庭且 familyType 为 1
     */
    private boolean isFamilyAccount() {
        // True only for a bound family whose familyType is "1". onFamilyClick then opens
        // add-member instead of create-family.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getFamilyId())
                && TextUtils.equals("1", userInfo.getFamilyType());
    }
    
    /**
     * 保存当前选中的计划位置到SharedPreferences
     */
    private void saveSelectedPlanIndex(int index) {
        // Stores the plan's position in the loaded list. handlePlanData falls back to it when the
        // cached plan cannot be matched, and uses it for the card colour.
        try {
            if (getContext() == null) {
                return;
            }
            // 保存选中的计划位置
            android.content.SharedPreferences sp = getContext().getSharedPreferences("study_map_home", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = sp.edit();
            editor.putInt("selected_plan_index", index);
            editor.apply();
            LogUtils.log("saveSelectedPlanIndex - 已保存: " + index);
        } catch (Exception e) {
            LogUtils.log("saveSelectedPlanIndex - 异常: " + e.getMessage());
        }
    }
    
    /**
     * 滚动到任务Item
     */
    private void scrollToTaskItem(LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean taskItem, int position) {
        // Convenience wrapper with no completion callback; list-mode search results use it.
        scrollToTaskItemWithCallback(taskItem, position, null);
    }

    /**
     * 滚动到任务项：先滚到页面中央，待视图布局完成后再将任务视图微调到中央，完成后执行回调。
     */
    private void scrollToTaskItemWithCallback(LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean taskItem, int position, Runnable onComplete) {
        // Works on the list-mode RecyclerView. position is a level's index in levelAdapter, not a
        // flat node index.
        RecyclerView recyclerView = mapView.futurePlanRv;
        if (recyclerView == null || recyclerView.getLayoutManager() == null || levelAdapter == null) {
            return;
        }
        // Positions outside the adapter are ignored, for example a stale search hit after a
        // reload.
        if (position < 0 || position >= levelAdapter.getItemCount()) {
            return;
        }
        androidx.recyclerview.widget.LinearLayoutManager layoutManager =
                (androidx.recyclerview.widget.LinearLayoutManager) recyclerView.getLayoutManager();
        int recyclerViewHeight = recyclerView.getHeight();
        // Height is 0 before the first layout. The call re-posts itself each frame until the view
        // has been measured.
        if (recyclerViewHeight <= 0) {
            recyclerView.post(() -> scrollToTaskItemWithCallback(taskItem, position, onComplete));
            return;
        }
        // Offset is half the height; in a 1600 px view the level's top edge lands at y = 800.
        int centerOffset = recyclerViewHeight / 2;
        layoutManager.scrollToPositionWithOffset(position, centerOffset);
        // Waits 150 ms so the new layout exists before views are measured on screen.
        recyclerView.postDelayed(() -> {
            if (recyclerView == null || recyclerView.getLayoutManager() == null) {
                return;
            }
            androidx.recyclerview.widget.LinearLayoutManager lm =
                    (androidx.recyclerview.widget.LinearLayoutManager) recyclerView.getLayoutManager();
            View levelItemView = lm.findViewByPosition(position);
            if (levelItemView == null) {
                return;
            }
            // Looks for a descendant whose tag equals the task item. If none is found, the whole
            // level view is centred instead.
            View targetView = findViewByTag(levelItemView, taskItem);
            if (targetView == null) {
                int[] rvLoc = new int[2];
                recyclerView.getLocationOnScreen(rvLoc);
                int[] itemLoc = new int[2];
                levelItemView.getLocationOnScreen(itemLoc);
                int viewCenter = itemLoc[1] + levelItemView.getHeight() / 2;
                // Difference between the level's centre and the RecyclerView's centre; for
                // example, a centre at 1200 in a view centred at 900 scrolls by 300.
                int scrollDy = viewCenter - (rvLoc[1] + recyclerViewHeight / 2);
                if (scrollDy != 0) {
                    recyclerView.smoothScrollBy(0, scrollDy);
                }
                if (onComplete != null) {
                    // The callback waits 550 ms, or 600 ms when a smooth scroll was started, so it
                    // runs after the movement settles.
                    recyclerView.postDelayed(onComplete, scrollDy == 0 ? 550 : 600);
                }
                return;
            }
            int[] rvLoc = new int[2];
            recyclerView.getLocationOnScreen(rvLoc);
            int[] taskLoc = new int[2];
            targetView.getLocationOnScreen(taskLoc);
            int taskCenterY = taskLoc[1] + targetView.getHeight() / 2;
            int rvCenterY = rvLoc[1] + recyclerViewHeight / 2;
            int scrollOffset = taskCenterY - rvCenterY;
            if (scrollOffset != 0) {
                recyclerView.smoothScrollBy(0, scrollOffset);
            }
            if (onComplete != null) {
                recyclerView.postDelayed(onComplete, scrollOffset == 0 ? 550 : 600);
            }
        }, 150);
    }

    /**
     * 打开 trumpetIndex 页面（sourceAc=1），传 StudyExcellenceStudentId、configTypeId、planType、taskType
     */
    private void openTrumpetIndex(String crId, String configType, String trId) {
        // Builds the trumpetIndex page URL. The timestamp is in seconds, and crId, configType and
        // trId go into configTypeId, planType and taskType.
        Bundle bundle = new Bundle();
        final String url = EVALUATION_BASE_URL
                + Long.toString(System.currentTimeMillis() / 1000)
                + "&type=trumpetIndex"
                + "&" + EXCELLENCE_STUDENT_ID_KEY + "=" + userInfo.getStudentId()
                + "&configType=true"
                + "&configTypeId=" + crId
                + "&planType=" + configType
                + "&taskType=" + trId;
        // Device and user parameters are appended last as appHeader.
        bundle.putString("url", url + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        // Source code "1" and a token-required flag tell the web page how it was opened.
        bundle.putString("sourceAc", "1");
        bundle.putString("taskType", trId);
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    private int getNodeStyle(int index) {
        // Cycles every four nodes: 0→2, 1→1, 2→0, 3→1. For example, index 6 has remainder 2 and
        // gets style 0.
        int position = index % 4;
        if (position == 0) return 2;
        if (position == 2) return 0;
        return 1;
    }

    /**
     * 检查并显示待办任务弹窗，不需要显示弹窗时执行 onDone 回调
     */
    private void checkTaskNotice(StudyLevelTaskListBean.DataBean.LevelListBean item, Runnable onDone) {
        HashMap<String, Object> map = new HashMap<>();
        // Asks whether a delivery notice is pending for this task before it opens.
        map.put("taskId", item.getTaskId());
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.selectEvaluationExclusivePlanDeliveryUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ExclusivePlanNewTaskNoticeBean noticeBean = new Gson().fromJson(result, ExclusivePlanNewTaskNoticeBean.class);
                            boolean hasAction = false;
                            // Codes 0 and 200 both count as success.
                            if (noticeBean != null && (noticeBean.getCode() == 0 || noticeBean.getCode() == 200)) {
                                ExclusivePlanNewTaskNoticeBean.DataBean data = noticeBean.getData();
                                if (data != null) {
                                    // A popup is shown only when the server asks for one and the
                                    // delivery list is not empty; only its first delivery is used.
                                    if (data.isShowPopup() && data.getDeliveryList() != null && data.getDeliveryList().size() > 0) {
                                        ExclusivePlanNewTaskNoticeBean.DeliveryListBean delivery =
                                                data.getDeliveryList().get(0);
                                        hasAction = true;
                                        showIssuedTodoDialog(delivery, item.getTaskId());
                                    }
                                }
                            }
                            // 没有弹窗时执行回调
                            if (!hasAction && onDone != null) {
                                // When no popup is shown, the caller's action runs. A failed
                                // request or an exception leaves the tap without any result.
                                onDone.run();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }
                });
    }


    /**
     * 高亮关键词（查询词显示红色）
     */
    private CharSequence highlightKeyword(String text, String keyword) {
        // Empty input returns the text unchanged, or "" when the text is null.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text == null ? "" : text;
        }
        // Matching ignores case, while the spans are applied to the original text.
        String lowerText = text.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        SpannableString spannable = new SpannableString(text);
        int highlightColor = 0xFFFF4D4D; // 红色高亮
        int startIndex = 0;
        int index;
        // Each match is coloured. For "Abcab" with keyword "ab", the spans cover 0–2 and 3–5.
        while ((index = lowerText.indexOf(lowerKeyword, startIndex)) >= 0) {
            spannable.setSpan(new ForegroundColorSpan(highlightColor), index, index + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search continues after the match, so matches never overlap.
            startIndex = index + keyword.length();
        }
        return spannable;
    }

    /**
     * Opens the child info page with the plan version type and the child id.
     */
    private void openLearnOptPlanChildInfo(int versionType, String childId) {
        Bundle bundle = new Bundle();
        bundle.putInt("versionType", versionType);
        bundle.putString("ChildID", childId);
        RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanchildinfo", bundle, "1");
    }

    /**
     * The finish argument is sent as "studentName"; isState carries the current evaluateMode.
     */
    private void openLearnTaskPersonally(String id, String finish, String taskType, String studentId, String isJump) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("studentName", finish);
        bundle.putString("studentId", studentId);
        bundle.putString("taskType", taskType);
        bundle.putString("isState", evaluateMode);
        RouteNavigator.navigate(mInstance, "0", "/activity/learntaskpersonally", bundle, "0");
    }

    /**
     * 查询新任务通知
     */
    private void checkNewTaskPopup() {
        // Asks whether new plan tasks should be announced.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.selectExclusivePlanNewTaskNoticeUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ExclusivePlanNewTaskNoticeBean noticeBean = new Gson().fromJson(result, ExclusivePlanNewTaskNoticeBean.class);
                            if (noticeBean != null && (noticeBean.getCode() == 0 || noticeBean.getCode() == 200)) {
                                ExclusivePlanNewTaskNoticeBean.DataBean data = noticeBean.getData();
                                // The dialog shows the total count of new tasks; nothing is shown
                                // when showPopup is false.
                                if (data != null && data.isShowPopup()) {
                                    int totalNewTask = data.getTotalNewTaskCount();
                                    showTodoTaskDialog(totalNewTask);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // 忽略错误
                    }
                });
    }

    /**
     * 根据生日计算年龄（周岁），格式 yyyy-MM-dd
     */
    private int calculateAge(String birthDateStr) {
        // Expects "yyyy-MM-dd". An empty input returns -1, which callers treat as unknown.
        if (TextUtils.isEmpty(birthDateStr)) return -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date birthDate = sdf.parse(birthDateStr);
            if (birthDate == null) return -1;
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthDate);
            Calendar today = Calendar.getInstance();
            // The year difference is reduced by one when this year's birthday has not come yet; a
            // difference of 8 with the birthday still ahead gives 7.
            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
                    (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                            today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            // A birth date in the future is clamped to 0.
            return Math.max(age, 0);
        } catch (ParseException e) {
            // Unparseable text also returns -1.
            return -1;
        }
    }

    /**
     * 打开测评地图详情
     * evaluationId 为 733211ed80804dcebd7ec8da4311dee1 时跳转到攻坚版地图详情
     */
    private void openEvalMapDetail(String evaluationId, String levelId, String examSessionDescription) {
        String path;
        // One fixed evaluation id routes to the alternate map-detail page; all others use the
        // standard one.
        if (evaluationId.equals("733211ed80804dcebd7ec8da4311dee1")) {
            path = "/activity/myevalmapdetailnewattack";
        } else {
            path = "/activity/myevalmapdetailnew";
        }
        Bundle bundle = new Bundle();
        bundle.putString("isEdit", "1");
        bundle.putString("evaluaId", evaluationId);
        bundle.putString("evalId", levelId);
        bundle.putString("evalName", examSessionDescription);
        RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
    }

    /**
     * 刷新未读任务角标
     */
    private void refreshUnreadBadge() {
        // Global unread-task count for the badge on the plan switch button.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.selectExclusivePlanUnreadTaskCountUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ExclusivePlanNewTaskNoticeBean noticeBean = new Gson().fromJson(result, ExclusivePlanNewTaskNoticeBean.class);
                            if (noticeBean != null && (noticeBean.getCode() == 0 || noticeBean.getCode() == 200)) {
                                ExclusivePlanNewTaskNoticeBean.DataBean data = noticeBean.getData();
                                if (data != null) {
                                    int unreadCount = data.getUnreadTaskCount();
                                    // Counts above 99 show as "99+", and zero hides the badge.
                                    if (unreadCount > 0) {
                                        mapView.switchPlanBadgeTv.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
                                        mapView.switchPlanBadgeTv.setVisibility(View.VISIBLE);
                                    } else {
                                        mapView.switchPlanBadgeTv.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // 忽略错误
                    }
                });
    }

    /**
     * 按学习执行计划刷新未读任务角标
     */
    private void refreshPlanUnreadBadge(String studyExecutionPlanId) {
        // Same badge as refreshUnreadBadge, but counted for one execution plan. Whichever response
        // arrives last decides what is shown.
        HashMap<String, Object> map = new HashMap<>();
        map.put("studyExecutionPlanId", studyExecutionPlanId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.selectExclusivePlanUnreadTaskCountByPlanUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ExclusivePlanNewTaskNoticeBean noticeBean = new Gson().fromJson(result, ExclusivePlanNewTaskNoticeBean.class);
                            if (noticeBean != null && (noticeBean.getCode() == 0 || noticeBean.getCode() == 200)) {
                                ExclusivePlanNewTaskNoticeBean.DataBean data = noticeBean.getData();
                                if (data != null) {
                                    int unreadCount = data.getUnreadTaskCount();
                                    if (unreadCount > 0) {
                                        mapView.switchPlanBadgeTv.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
                                        mapView.switchPlanBadgeTv.setVisibility(View.VISIBLE);
                                    } else {
                                        mapView.switchPlanBadgeTv.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // 忽略错误
                    }
                });
    }

    /**
     * 打开测评报告PDF
     */
    final void openTestReportPdf(String url, String studentName, String mId) {
        // Opens a PDF report in the reader page with vertical scrolling.
        Bundle bundle = new Bundle();
        bundle.putString("title", "测评报告");
        bundle.putString("url", url);
        bundle.putInt("sourceAc", 1);
        bundle.putString("StudentName", studentName);
        bundle.putString("mId", mId);
        bundle.putBoolean("isSwipeHorizontal", false);
        RouteNavigator.navigate(mInstance, "0", "/activity/pdffilehorreader", bundle, "0");
    }

    /**
     * 打开测评页面（默认应用认证参数）
     */
    private void openEvaluationPage(String url, String studentName, String mId) {
        // The url argument is sent as packageResultId, studentName as stageName and mId as the
        // extension.
        Bundle bundle = new Bundle();
        final String urlString = EVALUATION_BASE_URL + Long.toString(System.currentTimeMillis() / 1000) +
                "&type=evaluationNewPage&packageResultId=" + url +
                "&stageName=" + studentName;
        bundle.putString("url", urlString + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "4");
        bundle.putString("extension", mId);
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * 打开测评简洁页面（默认应用认证参数）
     */
    private void openTerseEvaluationPage(String url, String studentName, String mId) {
        // Same as openEvaluationPage, but for the terse report page type.
        Bundle bundle = new Bundle();
        final String urlString = EVALUATION_BASE_URL + Long.toString(System.currentTimeMillis() / 1000) +
                "&type=evaluationTersePage&packageResultId=" + url +
                "&stageName=" + studentName;
        bundle.putString("url", urlString + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "4");
        bundle.putString("extension", mId);
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * 打开 aLetter 页面
     */
    final void openALetter(String trId) {
        // Opens the letter page for one task and the logged-in student.
        Bundle bundle = new Bundle();
        final String url = EVALUATION_BASE_URL + Long.toString(System.currentTimeMillis() / 1000) +
                "&type=aLetter" +
                "&taskId=" + trId +
                "&" + EXCELLENCE_STUDENT_ID_KEY + "=" + userInfo.getStudentId();
        bundle.putString("url", url + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "4");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * 将 recyclerView 滚动到目标节点顶部
     */
    private void scrollToPositionTop(int nodeIndex) {
        // Scrolls a map node to the top of the list; nodeIndex is a flat index into levelList.
        if (mapView.recyclerView == null) {
            LogUtils.log("scrollToPositionTop - recyclerView为空");
            return;
        }
        if (pathAdapter == null) {
            LogUtils.log("scrollToPositionTop - adapter为空");
            return;
        }
        // 将节点索引转换为Adapter位置
        int adapterPosition = pathAdapter.getItemPosition(nodeIndex);
        // Node indexes and adapter positions differ, so the node is converted first; -1 means the
        // adapter has no item for it.
        if (adapterPosition == -1) {
            LogUtils.log("scrollToPositionTop - 无效的节点索引: " + nodeIndex);
            return;
        }
        LogUtils.log("scrollToPositionTop - 节点索引: " + nodeIndex + " → Adapter位置: " + adapterPosition);
        // 使用post确保在RecyclerView布局完成后再滚动
        mapView.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The scroll runs on the next frame, after the data just set has been laid
                    // out.
                    RecyclerView.LayoutManager layoutManager = mapView.recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                        // 滚动到目标位置
                        llm.scrollToPositionWithOffset(adapterPosition, 0);
                        LogUtils.log("scrollToPositionTop - 已滚动到顶部 - adapterPosition: " + adapterPosition);
                    } else {
                        LogUtils.log("scrollToPositionTop - LayoutManager不是LinearLayoutManager");
                    }
                } catch (Exception e) {
                    LogUtils.log("scrollToPositionTop - 异常: " + e.getMessage());
                }
            }
        });
    }

    /**
     * 将 recyclerView 滚动到指定节点正中，完成后执行回调
     */
    private void scrollToNodeIndex(int nodeIndex, Runnable onComplete) {
        // Entry point for map search; onComplete runs once the node is centred.
        if (pathAdapter == null || mapView == null || mapView.recyclerView == null) {
            return;
        }
        int adapterPosition = pathAdapter.getItemPosition(nodeIndex);
        // A negative position means the node is not in the adapter.
        if (adapterPosition < 0) {
            return;
        }
        final RecyclerView recyclerView = mapView.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        final LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
        int recyclerViewHeight = recyclerView.getHeight();
        // Not measured yet, so the centring is retried on the next frame; scrollToPositionCentered
        // gives up if it is still 0.
        if (recyclerViewHeight <= 0) {
            recyclerView.post(() -> scrollToPositionCentered(adapterPosition, onComplete));
            return;
        }
        scrollToPositionCentered(adapterPosition, onComplete);
    }

    /**
     * 将 RecyclerView 中指定 adapter 位置滚动到视图正中央。
     * 先以中心偏移滚动到该位置，再根据实际 itemView 与 RecyclerView 的位置差精确微调。
     */
    private void scrollToPositionCentered(int adapterPosition, Runnable onComplete) {
        final RecyclerView recyclerView = mapView.recyclerView;
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        final LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Centres one adapter position with the same two steps as the list-mode version.
        final int recyclerViewHeight = recyclerView.getHeight();
        if (recyclerViewHeight <= 0) {
            return;
        }
        // 先滚动到该位置（offset=中心），再 post 后根据目标 view 与 RV 中心差做精确位移
        llm.scrollToPositionWithOffset(adapterPosition, recyclerViewHeight / 2);
        // After 150 ms the view exists, and the remaining distance between the two centres is
        // scrolled smoothly.
        recyclerView.postDelayed(() -> {
            if (recyclerView == null || recyclerView.getLayoutManager() == null) return;
            View targetView = llm.findViewByPosition(adapterPosition);
            if (targetView == null) return;
            int[] rvLoc = new int[2];
            recyclerView.getLocationOnScreen(rvLoc);
            int[] targetLoc = new int[2];
            targetView.getLocationOnScreen(targetLoc);
            int viewCenterY = targetLoc[1] + targetView.getHeight() / 2;
            int rvCenterY = rvLoc[1] + recyclerViewHeight / 2;
            // Positive values mean the node sits below centre; a centre at 700 against a view
            // centre of 900 scrolls by -200.
            int scrollOffset = viewCenterY - rvCenterY;
            if (scrollOffset != 0) {
                recyclerView.smoothScrollBy(0, scrollOffset);
            }
            if (onComplete != null) {
                // The callback waits for the smooth scroll, 600 ms, or 550 ms when no scroll was
                // needed.
                recyclerView.postDelayed(onComplete, scrollOffset != 0 ? 600 : 550);
            }
        }, 150);
    }

    /**
     * No plan selected counts as map mode, so search falls back to the flat map list.
     */
    private boolean isShowModelAllowed() {
        // showModel 不为 2 时返回 true
        return selectedPlan == null || !"2".equals(selectedPlan.getShowModel());
    }

    /**
     * Loads the list-mode levels for a showModel "2" plan into levelAdapter.
     */
    private void loadUnlockTaskList(StudyPlanBean.DataBean.PlanListBean planDataBean) {
        LoadingUtils.show(mInstance);
        // The presenter is created on first use.
        if (inforMadePresenter == null) {
            inforMadePresenter = new ExclusiveInforMadePresenter(mInstance);
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", planDataBean.getId());
        hashMap.put("isAllLevels", planDataBean.getIsAllLevels());
        hashMap.put("timestamp", planDataBean.getTimestamp());

        // A plan with an empty id is sent with planType "-99"; otherwise the plan's own type is
        // used.
        if (planDataBean.getId().equals("")) {
            hashMap.put("planType", "-99");
        } else {
            hashMap.put("planType", planDataBean.getPlanType());
        }
        // The server is always asked to include virtual tasks.
        hashMap.put("isAddVirtualTask", "1");
        hashMap.put("zyRights", planDataBean.getZyRights());
        hashMap.put("planStudentId", planDataBean.getPlanStudentId());
        hashMap.put("answerStudentId", planDataBean.getAnswerStudentId());
        hashMap.put("canAdvancedXY", planDataBean.getCanAdvancedXY());
        hashMap.put("isHaveZYMemberRights", planDataBean.getIsHaveZYMemberRights());
        hashMap.put("userLabelGroupIdCountsQinZi", planDataBean.getUserLabelGroupIdCountsQinZi());
        hashMap.put("userLabelGroupIdCountsHunYin", planDataBean.getUserLabelGroupIdCountsHunYin());
        hashMap.put("isOtherRights", planDataBean.getIsOtherRights());
        hashMap.put("retestGroupIdsNum", planDataBean.getRetestGroupIdsNum());
        hashMap.put("studentAge", planDataBean.getStudentAge());
        hashMap.put("isYouXuan", planDataBean.getIsYouXuan());
        hashMap.put("isAdvancedPermission", planDataBean.getIsAdvancedPermission());
        hashMap.put("isStudyPlanId", planDataBean.getIsStudyPlanId());
        hashMap.put("planStudentName", planDataBean.getPlanStudentName());
        hashMap.put("packageResultId", planDataBean.getPackageResultId());
        System.out.println("===========hashMap============" + hashMap);

        inforMadePresenter.selectUnLockTaskList(hashMap, new IELearnTaskLevelCourseView() {
            @Override
            public void rspMemberData(LearnTaskLevelBean evaluationV2Bean) {
                LoadingUtils.hide();
                // The list layout is shown before parsing, so an error result can still replace it
                // with the empty layout.
                showListLay(mapView.futurePlanRv, mapView.baseNoDataView);
                try {
                    // On the first page the old levels are cleared first, so they never stay
                    // visible next to an error.
                    if (pageIndex2 == 1) {
                        levelAdapter.setNewInstance(new ArrayList<LearnTaskLevelBean.DataBean.LevelListBean>());
                    }
                    int code = evaluationV2Bean.getCode();
                    // Only code 0 fills the list. On the first page any other code shows the empty
                    // layout; on later pages it shows a toast.
                    if (code == 0) {
                        showLevelList(evaluationV2Bean);
                    } else {
                        if (pageIndex2 == 1) {
                            showNoDataLay(mapView.futurePlanRv, mapView.baseNoDataView, "暂无相关内容哦~", 1);
                        } else {
                            ToastHelper.showTipToast(evaluationV2Bean.getMsg());
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void rspMemberDataError(int i, String result) {
                LoadingUtils.hide();
                // On the first page a failure fills the screen with the load message; -1 chooses
                // the no-network text.
                if (pageIndex2 == 1) {
                    // -1 means the network could not be reached
                    if (i == -1) {
                        setLoadShow(getString(www.yishanxiang.R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(result, 0);
                    }
                } else {
                    ToastHelper.showTipToast(result);
                }
            }
        });
    }

    private void showAlertDialog(String title, boolean cancelable, Runnable onConfirm) {
        // The first argument is the task id that TaskPreConditionChecker checks; onConfirm runs
        // when the check lets the task open.
        TaskPreConditionChecker.checkTaskPreCondition(mInstance, title, cancelable, onConfirm);
    }

    private void openTrumpetIndexPage(String levelId, String parentId, String id) {
        Bundle bundle = new Bundle();
        // levelId is sent as configId, parentId as taskId and id as taskType.
        String url = "https://app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        url += "&type=trumpetIndex";
        url += "&configId=" + levelId;
        url += "&taskId=" + parentId;
        url += "&taskType=" + id;
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        String params = DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        url += "&appHeader=" + params;
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    private void setAnimViewVisible(boolean isVisible) {
        if (mapView == null) {
            return;
        }

        // The overlay holding the retest animation.
        if (isVisible) {
            mapView.animViewLay.setVisibility(View.VISIBLE);
        } else {
            mapView.animViewLay.setVisibility(View.GONE);
        }
    }

    private void handleRightsResult(int requestCode, String mobile, Object... args) {
        // Only request code 1 is handled. args[0] must be an Integer; a missing or wrong value is
        // caught by the try block.
        if (requestCode == 1) {
            try {
                int isOpen = (Integer) args[0];
                // 1 opens the membership page and records right event "7"; any other value dials
                // the given number.
                if (isOpen == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("defType", 4);
                    RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                    AccountController.getInstance().setRightEvent("7");
                } else {
                    dialPhone(mobile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the child, identity and task values to the retest supplement page.
     */
    private void openRetestSuppleEvaluation(String childStudentId,
                                            String famIdentityNum, String taskId,
                                            String taskType, String titleName) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        bundle.putString("taskType", taskType);
        bundle.putString("titleName", titleName);
        bundle.putString("childStudentId", childStudentId);
        bundle.putString("famIdentityNum", famIdentityNum);
        RouteNavigator.navigate(mInstance, "0", "/activity/retestsuppleevaluac", bundle, "1");
    }

    private void showLevelList(LearnTaskLevelBean evaluationV2Bean) {

        // An empty result leaves the adapter alone; on the first page the empty layout is shown.
        if (evaluationV2Bean.getData() == null
                || evaluationV2Bean.getData().getLevelList() == null
                || evaluationV2Bean.getData().getLevelList().size() == 0) {
            if (pageIndex2 == 1) {
                showNoDataLay(mapView.futurePlanRv, mapView.baseNoDataView, "暂无相关内容哦~", 1);
            }
            return;
        }
        // The answer requirement is refreshed on every page; the card click handler reads it.
        isAnswerRequired = evaluationV2Bean.getData().getIsAnswerRequired();

        setLoadGone();
        // The first page replaces the data; later pages append to it.
        if (pageIndex2 == 1) {
            levelAdapter.setNewInstance(evaluationV2Bean.getData().getLevelList());
        } else {
            levelAdapter.addData(evaluationV2Bean.getData().getLevelList());
        }

        try {
            // Points at the adapter's own list, so pages appended later are also searched in list
            // mode.
            clearedLevels = levelAdapter.getData();
        } catch (Exception e) {
            clearedLevels = evaluationV2Bean.getData().getLevelList();
        }

    }

    /**
     * Every failure path opens openLearnOptPlanChildInfo with the same flag and configId. These are a null
     * presenter, a request error, a null body, a code other than 200 or 0, null data, or an
     * exception. The same happens when canAdvancedTest is true. Only a successful response with
     * canAdvancedTest false goes on to checkEvaluationPermission.
     */
    private void checkAdvancedEvaluaPermiss(int flag, String configId) {
        String studentId = userInfo != null && !TextUtils.isEmpty(userInfo.getStudentId()) ? userInfo.getStudentId() : "";
        // Loading is shown for the permission request; each callback hides it before choosing a
        // page.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> dataMap = new HashMap<>();
        // Only the student id is sent; "" when the user or id is missing.
        dataMap.put("studentId", studentId);

        if (customMadePresenter == null) {
            openLearnOptPlanChildInfo(flag, configId);
            return;
        }
        customMadePresenter.checkedAdvanEvaluaPermiss(dataMap, new ICheckedAdvanEvaluaPermView() {
            @Override
            public void rspCaepError(int i, String result) {
                LoadingUtils.hide();
                openLearnOptPlanChildInfo(flag, configId);
            }

            @Override
            public void rspCaepSuccess(CheckedAdvanEvaluaPerBean checkedAdvanEvaluaPerBean) {
                try {
                    LoadingUtils.hide();
                    if (checkedAdvanEvaluaPerBean == null || (checkedAdvanEvaluaPerBean.getCode() != 200 && checkedAdvanEvaluaPerBean.getCode() != 0)) {
                        openLearnOptPlanChildInfo(flag, configId);
                        return;
                    }
                    if (checkedAdvanEvaluaPerBean.getData() == null) {
                        openLearnOptPlanChildInfo(flag, configId);
                        return;
                    }
                    if (checkedAdvanEvaluaPerBean.getData().getCanAdvancedTest()) {
                        openLearnOptPlanChildInfo(flag, configId);
                        return;
                    }
                    // Only this path shows a rights dialog instead of opening the child info page.
                    checkEvaluationPermission(checkedAdvanEvaluaPerBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    openLearnOptPlanChildInfo(flag, configId);
                }
            }
        });
    }

    private void openEvaluationPage(LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean itemListBean, String studentId) {
        Bundle bundle = new Bundle();
        String url = "https://app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        // Age type "1" builds the one-to-six evaluation link; any other value builds a retest link
        // with package and record ids.
        if (TextUtils.equals("1", itemListBean.getEvaluationAgeType())) {
            url += "&type=AIExcellenceOneSix";
            url += "&evaluationListId=" + itemListBean.getEvaluationListId();
            url += "&childId=" + studentId;
            url += "&packageResultRecommendTaskId=" + itemListBean.getId();
            url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        } else {
            url += "&type=retest";
            url += "&useStudentId=" + studentId;
            url += "&evaluationCount=" + itemListBean.getEvaluationCount();
            url += "&evaluatePackageId=" + itemListBean.getEvaluatePackageId();
            url += "&evaluationListId=" + itemListBean.getEvaluationListId();
            url += "&personExplainId=" + itemListBean.getPersonExplainId();
        }
        String params = DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        url += "&appHeader=" + params;
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    private void openFormPage(String formUrl, String idn) {
        // A missing form link only shows a toast.
        if (TextUtils.isEmpty(formUrl)) {
            ToastHelper.showActivityToast(mInstance, "暂无表单地址");
            return;
        }
        // The task id is appended with the right separator: "form?x=1" becomes
        // "form?x=1&taskId=9", and "form" becomes "form?taskId=9".
        String separator = formUrl.contains("?") ? "&" : "?";
        String url = formUrl + separator + "taskId=" + idn;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * Expands each level's taskList into one node per task. Each node carries its level's fields
     * as well as the task's.
     */
    private List<StudyLevelTaskListBean.DataBean.LevelListBean> flattenLevelTasks(List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList) {
        LogUtils.log("convertToFlatList - levelList size: " +
                (levelList == null ? "null" : levelList.size()));

        List<StudyLevelTaskListBean.DataBean.LevelListBean> taskNodeList = new ArrayList<>();

        // An empty or null input returns an empty list; showLevelMap then shows an empty map.
        if (levelList == null || levelList.isEmpty()) {
            LogUtils.log("convertToFlatList - levelList is empty");
            return taskNodeList;
        }

        // 遍历第一层：关卡 (levelList)
        for (int levelIndex = 0; levelIndex < levelList.size(); levelIndex++) {
            StudyLevelTaskListBean.DataBean.LevelListBean levelBean = levelList.get(levelIndex);
            // Selected media holds the level's like counts; it may be absent.
            StudyLevelTaskListBean.DataBean.LevelListBean.SelectedMediaBean taskGroupBean = levelBean.getSelectedMedia();

            LogUtils.log("处理关卡 " + levelIndex + ": " + levelBean.getLevelName() +
                    ", taskList size: " + (levelBean.getTaskList() == null ? "null" : levelBean.getTaskList().size()));

            // Levels with no tasks add no nodes, so they do not appear on the map.
            if (levelBean.getTaskList() != null && !levelBean.getTaskList().isEmpty()) {
                int allTasksInLevel = levelBean.getTaskList().size();
                LogUtils.log("  任务组: " + levelBean.getLevelName() + ", taskList size: " + allTasksInLevel);

                for (int taskIndex = 0; taskIndex < levelBean.getTaskList().size(); taskIndex++) {
                    StudyLevelTaskListBean.DataBean.LevelListBean.TaskListBean taskItemBean = levelBean.getTaskList().get(taskIndex);

                    // A fresh bean is made for every task, so changes to one node do not affect
                    // the others of the same level.
                    StudyLevelTaskListBean.DataBean.LevelListBean taskNodeBean = new StudyLevelTaskListBean.DataBean.LevelListBean();
                    taskNodeBean.setLevelId(levelBean.getLevelId());
                    taskNodeBean.setLevelName(levelBean.getLevelName());
                    taskNodeBean.setIndexNo(levelBean.getIndexNo());
                    taskNodeBean.setIndexNoName(levelBean.getIndexNoName());
                    taskNodeBean.setIsUnlock(levelBean.getIsUnlock());
                    taskNodeBean.setVideoCoverImg(levelBean.getVideoCoverImg());
                    taskNodeBean.setVideoUrl(levelBean.getVideoUrl());
                    taskNodeBean.setVideoName(levelBean.getVideoName());
                    taskNodeBean.setVideoId(levelBean.getVideoId());
                    taskNodeBean.setFileName(levelBean.getFileName());
                    taskNodeBean.setFileUrl(levelBean.getFileUrl());
                    taskNodeBean.setStorageFileType(levelBean.getStorageFileType());
                    taskNodeBean.setOriginalFileName(levelBean.getOriginalFileName());
                    taskNodeBean.setVideoStorageUrl(levelBean.getVideoStorageUrl());
                    taskNodeBean.setLevelIndexNoName(levelBean.getLevelIndexNoName());
                    taskNodeBean.setCloseLevelPrefix(levelBean.getCloseLevelPrefix());
                    taskNodeBean.setVideoPlayUrl(levelBean.getVideoPlayUrl());
                    taskNodeBean.setVideoTimeLength(levelBean.getVideoTimeLength());
                    taskNodeBean.setFileSize(levelBean.getFileSize());
                    taskNodeBean.setUnlockTime(levelBean.getUnlockTime());
                    taskNodeBean.setIsLatestUnlocked(levelBean.isIsLatestUnlocked());
                    taskNodeBean.setFileType(levelBean.getFileType());
                    taskNodeBean.setIsExclusiveTodo(levelBean.getIsExclusiveTodo());

                    if (taskGroupBean != null) {
                        taskNodeBean.setAgreeNum(taskGroupBean.getAgreeNum());
                        taskNodeBean.setIsAgree(taskGroupBean.getIsAgree());
                    }

                    taskNodeBean.setTaskFileUrl(taskItemBean.getFileUrl());
                    taskNodeBean.setTaskIsAgree(taskItemBean.getIsAgree());
                    taskNodeBean.setTaskAgreeNum(taskItemBean.getAgreeNum());
                    taskNodeBean.setTaskVideoUrl(taskItemBean.getVideoUrl());
                    taskNodeBean.setTaskVideoId(taskItemBean.getVideoId());
                    taskNodeBean.setTaskVideoCoverImg(taskItemBean.getVideoCoverImg());
                    taskNodeBean.setTaskFinishNumber(taskItemBean.getFinishNumber());
                    taskNodeBean.setTaskVideoTimeLength(taskItemBean.getVideoTimeLength());
                    taskNodeBean.setPackageResultId(taskItemBean.getPackageResultId());
                    taskNodeBean.setCourseType(taskItemBean.getCourseType());
                    taskNodeBean.setChapterNum(taskItemBean.getChapterNum());
                    taskNodeBean.setScheduleNum(taskItemBean.getScheduleNum());
                    // Numbers are stored as strings by appending "".
                    taskNodeBean.setTodayIsPunch(taskItemBean.getTodayIsPunch() + "");
                    taskNodeBean.setEvaluationQuestionOptionIds(taskItemBean.getEvaluationQuestionOptionIds());
                    taskNodeBean.setConfigId(taskItemBean.getConfigId());
                    taskNodeBean.setAppId(taskItemBean.getAppId());
                    taskNodeBean.setTaskId(taskItemBean.getId());
                    taskNodeBean.setTaskLabel(taskItemBean.getTaskLabel());
                    taskNodeBean.setExecuteWay(taskItemBean.getExecuteWay());
                    taskNodeBean.setCourseId(taskItemBean.getCourseId());
                    taskNodeBean.setFinishTime(taskItemBean.getFinishTime());
                    taskNodeBean.setStudyExecutionPlanId(taskItemBean.getStudyExecutionPlanId());
                    taskNodeBean.setParentId(taskItemBean.getParentId());
                    taskNodeBean.setSortNo(taskItemBean.getSortNo());
                    taskNodeBean.setCourseName(taskItemBean.getCourseName());
                    taskNodeBean.setCreateTime(taskItemBean.getCreateTime());
                    taskNodeBean.setTaskDays(taskItemBean.getTaskDays() + "");
                    taskNodeBean.setTaskTypeName(taskItemBean.getTaskTypeName());
                    taskNodeBean.setRetestGroupIdsNum(taskItemBean.getRetestGroupIdsNum() + "");
                    taskNodeBean.setSendType(taskItemBean.getSendType());
                    taskNodeBean.setChildConfigIds(taskItemBean.getChildConfigIds());
                    taskNodeBean.setIsCurrentTask(taskItemBean.getIsCurrentTask());
                    taskNodeBean.setIsNeedAddChild(taskItemBean.getIsNeedAddChild());
                    taskNodeBean.setRichTextContent(taskItemBean.getRichTextContent());
                    taskNodeBean.setIsNeedAddChildConfig(taskItemBean.getIsNeedAddChildConfig());
                    taskNodeBean.setHasChildMatchAgeLimit(taskItemBean.getHasChildMatchAgeLimit());
                    taskNodeBean.setHasRealChild(taskItemBean.getHasRealChild());
                    taskNodeBean.setTaskName(taskItemBean.getTaskName());
                    taskNodeBean.setTaskType(taskItemBean.getTaskType());
                    taskNodeBean.setTaskLabelType(taskItemBean.getTaskLabelType());
                    taskNodeBean.setCompletedNum(taskItemBean.getCompletedNum());
                    taskNodeBean.setExpectEffect(taskItemBean.getExpectEffect());
                    taskNodeBean.setIsCompleteEvaluation(taskItemBean.getIsCompleteEvaluation());
                    taskNodeBean.setBaikeManageId(taskItemBean.getBaikeManageId());
                    taskNodeBean.setBaikeManageUrl(taskItemBean.getBaikeManageUrl());
                    taskNodeBean.setEvaluationListId(taskItemBean.getEvaluationListId());
                    taskNodeBean.setEvaluationAgeType(taskItemBean.getEvaluationAgeType());
                    taskNodeBean.setPersonExplainId(taskItemBean.getPersonExplainId());
                    taskNodeBean.setDoctorHomeConfigId(taskItemBean.getDoctorHomeConfigId());
                    taskNodeBean.setIsPunch(taskItemBean.getIsPunch() + "");
                    taskNodeBean.setCourseScheduleId(taskItemBean.getCourseScheduleId());
                    taskNodeBean.setEvaluateReportUrl(taskItemBean.getEvaluateReportUrl());
                    taskNodeBean.setDetailAdvanceReportStatus(taskItemBean.getDetailAdvanceReportStatus());
                    taskNodeBean.setEvaluationCount(taskItemBean.getEvaluationCount());
                    taskNodeBean.setEvaluatePackageId(taskItemBean.getEvaluatePackageId());
                    taskNodeBean.setIsCompleteEva(taskItemBean.getIsCompleteEva());
                    taskNodeBean.setChapterList(taskItemBean.getChapterList());
                    taskNodeBean.setEvaluationListRecordId(taskItemBean.getEvaluationListRecordId());
                    taskNodeBean.setEvaluationName(taskItemBean.getEvaluationName());
                    taskNodeBean.setCourseIsFinish(taskItemBean.getCourseIsFinish());
                    taskNodeBean.setIsVirtualTask(taskItemBean.getIsVirtualTask());
                    taskNodeBean.setFinishNumber(taskItemBean.getFinishNumber());
                    taskNodeBean.setFormUrl(taskItemBean.getFormUrl());

                    String lastPlayPosition = taskItemBean.getLastPlayPosition();
                    // The task's play position wins; the level's value is the fallback.
                    if (TextUtils.isEmpty(lastPlayPosition)) {
                        lastPlayPosition = levelBean.getLastPlayPosition();
                    }
                    taskNodeBean.setLastPlayPosition(lastPlayPosition);
                    taskNodeBean.setIsCompleteEva(taskItemBean.getIsCompleteEva());
                    taskNodeBean.setIsFinish(taskItemBean.getIsFinish());
                    // sectionIndex is indexNo - 1, so a level numbered 3 gets 2. Header and
                    // insight taps and the progress counts match on it.
                    taskNodeBean.setSectionIndex(levelBean.getIndexNo() - 1);
                    taskNodeBean.setTaskLabel(taskItemBean.getTaskLabel());
                    // levelIndex, taskIndexInLevel and totalTasksInLevel feed the progress card;
                    // for example, the second of four tasks gives 1 and 4.
                    taskNodeBean.setLevelIndex(levelIndex);
                    taskNodeBean.setTaskIndexInLevel(taskIndex);
                    taskNodeBean.setTotalTasksInLevel(allTasksInLevel);

                    // Status 0 means not done, 1 done and 2 in progress. The arguments map to
                    // taskType, courseIsFinish, isCompleteEva, isCompleteEvaluation, isPunch and
                    // isFinish.
                    int itemViewType = resolveEvaluateStatus(taskItemBean.getTaskType(), taskItemBean.getCourseIsFinish(),
                            taskItemBean.getIsCompleteEva(), taskItemBean.getIsCompleteEvaluation(),
                            taskItemBean.getIsPunch(), taskItemBean.getIsFinish());
                    taskNodeBean.setType(itemViewType);

                    // Tasks without a name show their level's name.
                    String itemTitle = !TextUtils.isEmpty(taskItemBean.getTaskName()) ? taskItemBean.getTaskName() : levelBean.getLevelName();
                    taskNodeBean.setTitle(itemTitle);

                    LogUtils.log("    创建节点: " + itemTitle + ", type=" + itemViewType +
                            ", levelIndex=" + levelIndex + ", taskIndexInLevel=" + taskIndex
                            + ", totalTasksInLevel=" + allTasksInLevel);

                    // Nodes keep the order of levels and then of tasks within each level.
                    taskNodeList.add(taskNodeBean);
                }
            }
        }

        LogUtils.log("convertToFlatList - 最终节点数: " + taskNodeList.size());
        return taskNodeList;
    }

    /**
     * 显示补填信息弹窗
     */
    private void showAddChildInfoDialog(boolean isShowSkipBtn, Runnable targetActivity) {
        // The continuation is stored for the skip and close handlers. A new form view is built
        // each time, so any earlier entry is discarded.
        this.targetActivityClass = targetActivity;
        // The picker is created on the first form.
        if (timePicker == null) initTimePicker();
        ageLimitDialog = new Dialog(mInstance, R.style.default_dialog_style);
        int width = (int) (ScreenUtils2.getScreenWidth(mInstance) * 0.85);
        ageLimitDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        ageLimitDialog.setCanceledOnTouchOutside(false);

        addChildDialog = new AddChildInfoDialogView(mInstance);
        // true lets the user skip the form; false makes the form required.
        addChildDialog.showSkipButton(isShowSkipBtn);
        if (selectedPlan != null) {
            // The family identity is locked to the plan's own value.
            addChildDialog.setLockedFamilyIdentity(selectedPlan.getFamilyIdentity());
        }
        addChildDialog.setOnDialogActionListener(new AddChildInfoDialogView.OnDialogActionListener() {
            @Override
            public void onSkip(View v) {
                // Skip runs the continuation, so the task still opens.
                Runnable target = targetActivityClass;
                targetActivityClass = null;
                dismissChildInfoDialog(false);
                if (target != null) target.run();
            }

            @Override
            public void onClose(View v) {
                // With a skip button, closing also continues; without one, closing only dismisses
                // the form and the task stays closed.
                if (isShowSkipBtn) {
                    Runnable target = targetActivityClass;
                    targetActivityClass = null;
                    dismissChildInfoDialog(false);
                    if (target != null) target.run();
                } else {
                    dismissChildInfoDialog(false);
                }
            }

            @Override
            public void onSubmit(View v) {
                if (addChildDialog == null) return;
                // A non-empty validation message blocks submission.
                String err = addChildDialog.validate();
                if (!TextUtils.isEmpty(err)) {
                    ToastHelper.show(err);
                    return;
                }
                // An out-of-range age asks for confirmation first; otherwise the form is submitted
                // right away.
                if (isAgeOutOfRange()) {
                    showAgeLimitConfirmDialog();
                } else {
                    submitChildInfo();
                }
            }

            @Override
            public void onPickDate(View target) {
                if (timePicker != null) {
                    // The picker is anchored to the birthday row and its window is moved to the
                    // bottom of the screen.
                    timePicker.show(addChildDialog.findViewById(R.id.tv_birthday_value));
                    Dialog dialog = timePicker.getDialog();
                    if (dialog != null && dialog.getWindow() != null) {
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.gravity = Gravity.BOTTOM;
                        dialog.getWindow().setAttributes(params);
                    }
                }
            }
        });

        ageLimitDialog.setContentView(addChildDialog);
        ageLimitDialog.show();
    }

    private int resolveEvaluateStatus(int studyPlanType,
                                      String isPermissionStatus,
                                      String oneTestStatus,
                                      String threeTestStatus,
                                      String arrangeCheckedStatus,
                                      String overEvaluateStatus) {
        try {
            // Status "2" wins over every type-specific rule and returns 2.
            if ("2".equals(overEvaluateStatus)) {
                return 2;
            }
            // Course types 6 to 8 use only the course-finished flag.
            if (studyPlanType == 6 || studyPlanType == 7 || studyPlanType == 8) {
                return "1".equals(isPermissionStatus) ? 1 : 0;
            }
            // Types 20 and 21 are done when either evaluation flag is "1"; for example "0" and "1"
            // gives 1.
            if (studyPlanType == 20 || studyPlanType == 21) {
                return "1".equals(oneTestStatus) || "1".equals(threeTestStatus) ? 1 : 0;
            }
            // Types 38, 16 and 17 look only at the second evaluation flag.
            if (studyPlanType == 38 || studyPlanType == 16 || studyPlanType == 17) {
                return "1".equals(threeTestStatus) ? 1 : 0;
            }
            // Types 2, 3 and 30 are done when the punch flag is "1" or "2", or when the finish
            // flag is "1".
            if (studyPlanType == 2 || studyPlanType == 3 || studyPlanType == 30) {
                return "1".equals(arrangeCheckedStatus) ||
                        "2".equals(arrangeCheckedStatus) ||
                        "1".equals(overEvaluateStatus) ? 1 : 0;
            }
            // All other types use the finish flag alone.
            return "1".equals(overEvaluateStatus) ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private void showAgeLimitConfirmDialog() {
        // The age is read before the form is dismissed. keepData true keeps the view, so
        // cancelling can show it again with the same input.
        if (selectedPlan == null) return;
        int age = calculateAge(addChildDialog.getBirthDateValue());
        dismissChildInfoDialog(true);
        AgeLimitConfirmDialog dialog = new AgeLimitConfirmDialog();
        dialog.setData(selectedPlan.getMinAgeLimit(), selectedPlan.getMaxAgeLimit(),
                addChildDialog != null ? addChildDialog.getNickname() : "", age,
                new AgeLimitConfirmDialog.OnAgeLimitConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The flag makes a successful submit show the age tip dialog before
                        // refreshing.
                        isShowingDialog = true;
                        submitChildInfo();
                    }

                    @Override
                    public void onCancel() {
                        // Cancel re-shows the kept form for editing.
                        showAddChildInfoDialog();
                    }
                });
        dialog.show(getChildFragmentManager(), "AgeLimitConfirmDialog");
    }

    private void dismissChildInfoDialog(boolean keepData) {
        // keepData false drops the form view, so the next form starts empty.
        if (ageLimitDialog != null && ageLimitDialog.isShowing()) {
            ageLimitDialog.dismiss();
        }
        ageLimitDialog = null;
        if (!keepData) addChildDialog = null;
    }

    /**
     * 年龄段选择弹窗（先选年龄段，再回调）
     */
    private void showAgeLimitSelectDialog(String studyPlanType, Runnable targetActivity) {
        // The first argument is the task's child-info requirement, not a plan type.
        if (getContext() == null) return;
        String minAge = "", maxAge = "", childName = "";
        if (selectedPlan != null) {
            minAge = selectedPlan.getMinAgeLimit();
            maxAge = selectedPlan.getMaxAgeLimit();
            childName = selectedPlan.getPlanStudentName();
        }
        AgeLimitSelectDialog selectDialog = new AgeLimitSelectDialog();
        // Option 1 goes to the form when one is needed and continues directly otherwise; option 2
        // recycles the plan. Cancel does nothing.
        selectDialog.setData(minAge, maxAge, childName, new AgeLimitSelectDialog.OnAgeLimitSelectListener() {
            @Override
            public void onConfirm(int selectedIndex) {
                if (selectedIndex == 1) {
                    if ("1".equals(studyPlanType)) {
                        showAddChildInfoDialog(true, targetActivity);
                    } else if ("2".equals(studyPlanType)) {
                        showAddChildInfoDialog(false, targetActivity);
                    } else if (targetActivity != null) {
                        targetActivity.run();
                    }
                } else if (selectedIndex == 2) {
                    recyclePlan();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        selectDialog.show(getChildFragmentManager(), "AgeLimitSelectDialog");
    }

    /**
     * 提交孩子信息
     */
    private void submitChildInfo() {
        // Validated again, because the confirm dialog also reaches this method.
        if (addChildDialog == null) return;
        String err = addChildDialog.validate();
        if (!TextUtils.isEmpty(err)) {
            ToastHelper.show(err);
            return;
        }
        // A plan id is required, since the child is bound to this execution plan.
        if (selectedPlan == null || TextUtils.isEmpty(selectedPlan.getId())) {
            ToastHelper.show("计划信息缺失，无法回收");
            return;
        }
        LoadingUtils.show(mInstance);
        HashMap<String, Object> body = new HashMap<>();
        body.put("studyExecutionPlanId", selectedPlan.getId());
        // The family id comes from the cached user.
        body.put("familyId", CacheStore.getUserInfo().getFamilyId());
        body.put("name", addChildDialog.getNickname());
        body.put("birthday", addChildDialog.getBirthDateValue());
        body.put("studentSex", String.valueOf(addChildDialog.getSexSelected()));
        // Identity and relation are fixed values; the parent identity comes from the form.
        body.put("familyIdentity", "7");
        body.put("familyParentsIdentity", addChildDialog.getFamilyIdentity());
        body.put("familyRelation", "7");
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.boundFamilyNoPhoneByStudentIdV3Url);
        request.postEncrypted(body, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    BaseStringBean baseBean = gson.fromJson(result, BaseStringBean.class);
                    // Codes 0 and 200 count as success. On success the form closes with its data
                    // kept, and then either the tip dialog shows or the view refreshes.
                    if (baseBean.getCode() == 0 || baseBean.getCode() == 200) {
                        ToastHelper.show(baseBean.getMsg());
                        dismissChildInfoDialog(true);
                        if (isShowingDialog) {
                            isShowingDialog = false;
                            showAgeLimitTipDialog();
                        } else {
                            updateExclusiveView();
                        }
                    } else {
                        String msg = !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "添加失败";
                        ToastHelper.show(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.show("数据解析异常");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.dismiss();
                // Network failures show a tip dialog with the server message, or a default
                // message.
                DialogUtils.showTipDialog(mInstance, "提示", TextUtils.isEmpty(errorMsg) ? "网络异常，请重试" : errorMsg, "确定", null);
            }
        });
    }

    private void showAgeLimitTipDialog() {
        // Shows the plan's age limits; confirming refreshes the whole view.
        if (selectedPlan == null) return;
        AgeLimitTipDialog tipDialog = new AgeLimitTipDialog();
        tipDialog.setData(selectedPlan.getMinAgeLimit(), selectedPlan.getMaxAgeLimit(), new AgeLimitTipDialog.OnAgeLimitTipListener() {
            @Override
            public void onConfirm() {
                updateExclusiveView();
            }
        });
        tipDialog.show(getChildFragmentManager(), "AgeLimitTipDialog");
    }

    private void recyclePlan() {
        // A plan id is required for the recall request.
        if (selectedPlan == null || TextUtils.isEmpty(selectedPlan.getId())) {
            ToastHelper.show("计划信息缺失，无法回收");
            return;
        }
        LoadingUtils.show(mInstance);
        HashMap<String, Object> body = new HashMap<>();
        body.put("studyExecutionPlanId", selectedPlan.getId());
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.recallStudyExecutionPlanUrl);
        request.postEncrypted(body, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    BaseStringBean baseBean = gson.fromJson(result, BaseStringBean.class);
                    // On success the whole exclusive view reloads, so the recalled plan
                    // disappears.
                    if (baseBean != null && (baseBean.getCode() == 0 || baseBean.getCode() == 200)) {
                        String msg = !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "计划回收成功";
                        ToastHelper.show(msg);
                        updateExclusiveView();
                    } else {
                        String msg = baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "回收失败";
                        ToastHelper.show(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.show("数据解析异常");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.dismiss();
                ToastHelper.show(TextUtils.isEmpty(errorMsg) ? "网络异常，请重试" : errorMsg);
            }
        });
    }

    /**
     * 显示已下发待办弹窗
     */
    private void showIssuedTodoDialog(ExclusivePlanNewTaskNoticeBean.DeliveryListBean delivery, String noticeIds) {
        // noticeIds is the task id that was checked; both buttons mark it read.
        if (delivery == null) return;
        com.pridavan.dyzx.dialog.ExclusivePlanIssuedTodoDialog dialog = new com.pridavan.dyzx.dialog.ExclusivePlanIssuedTodoDialog();
        dialog.setTodoData(delivery.getLevelName(), delivery.getTaskIndexRange(), new com.pridavan.dyzx.dialog.ExclusivePlanIssuedTodoDialog.OnIssuedTodoListener() {
            @Override
            public void onViewNow() {
                notifyTaskViewed(noticeIds);
                String newPlanId = delivery.getStudyPlanId();
                // Setting studyPlanId makes the next handlePlanData select that plan. It is used
                // only once.
                studyPlanId = newPlanId;
                // Reloads the first page of plans without a spinner and without the switch popup.
                loadPlanPage(false, false, 1, 15);
                refreshPlanUnreadBadge(delivery.getStudyExecutionPlanId());
            }

            @Override
            public void onLater() {
                notifyTaskViewed(noticeIds);
            }
        });
        dialog.show(getChildFragmentManager(), "ExclusivePlanIssuedTodoDialog");
    }

    /**
     * 进入测评
     */
    private void enterEvaluation(int studyPlanType, String isPermissionStatus) {
        // Already-done evaluations only show a toast.
        if (TextUtils.equals("1", isPermissionStatus)) {
            ToastHelper.showWithContext(mInstance, "您已完成测评，不可重复测评");
            return;
        }
        // Needs a selected plan; the child id falls back to "".
        String childId = (selectedPlan.getPlanStudentId()!= null) ? selectedPlan.getPlanStudentId() : "";
        // Mode "0" sends the user to the info-completion page before any evaluation.
        if (TextUtils.equals("0", evaluateMode)) {
            Bundle bundle = new Bundle();
            bundle.putInt("versionType", studyPlanType);
            bundle.putString("ChildID", childId);
            RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanconio", bundle,"1");
            return;
        }
        EventTracker.trackEvent("clickEnterEvaluationProcess");
        if (studyPlanType == 2 || studyPlanType == 3) {
            // This test matches the upgrade branch of checkEvaluationPermission, so passing null
            // there shows the upgrade dialog.
            if (userInfo != null &&
                    TextUtils.equals("0", userInfo.getIsZYRight()) &&
                    TextUtils.equals("1", userInfo.getIsHaveZYouRight()) &&
                    !TextUtils.equals("0", AccountController.getInstance().getRemainSecond()) &&
                    AccountController.getInstance().getPlanState().equals("1")) {
                checkEvaluationPermission(null);
            } else {
                checkAdvancedEvaluaPermiss(studyPlanType, childId);
            }
        } else {
            // Types other than 2 and 3 open the child info page directly.
            openLearnOptPlanChildInfo(studyPlanType, childId);
        }
    }

    private void openEvaluateReport(StudyPlanBean.DataBean.PlanListBean item) {
        // Reads the cached user rather than the field.
        UserInfoBean userInfo = CacheStore.getUserInfo();
        // Users with both rights flags at "0" always get the full evaluation page.
        if (userInfo != null
                && TextUtils.equals("0", userInfo.getIsZYRight())
                && TextUtils.equals("0", userInfo.getIsHaveZYouRight())) {
            openEvaluationPage(item.getPackageResultId(), item.getStageName(), item.getEvaluateReportUrl());
            return;
        }
        // Otherwise the terse page opens only when the plan's basic report status is "1".
        if (!TextUtils.equals("1", item.getAppBasicReportStatus())) {
            openEvaluationPage(item.getPackageResultId(), item.getStageName(), item.getEvaluateReportUrl());
            return;
        }
        openTerseEvaluationPage(item.getPackageResultId(), item.getStageName(), item.getEvaluateReportUrl());
    }


    private void showTodoTaskDialog(int versionType) {
        // The argument is the number of new tasks shown in the dialog.
        if (getContext() == null) return;
        TodoTaskDialog dialog = new TodoTaskDialog();
        dialog.setTaskCountAndListener(versionType, new TodoTaskDialog.OnTodoTaskListener() {
            @Override
            public void onConfirm() {
                notifyPlanViewed();
                // isRefresh true reaches handlePlanData as isLoadMore with no popup open, so
                // confirming opens the plan-switch popup.
                loadPlanPage(true, true, 1, 15);
            }

            @Override
            public void onLater() {
                notifyPlanViewed();
            }
        });
        dialog.show(getChildFragmentManager(), "TodoTaskDialog");
    }

    /**
     * 查找下一个未完成的任务（type != 1），如果全部完成则返回第一个任务
     *
     * @param startIndex 起始位置
     * @return 下一个未完成任务的位置；列表为空时返回 -1
     */
    private int findNextUncompletedTaskPosition(int startIndex) {
        // Returns -1 only for an empty list; the callers then return null ids.
        if (levelList == null || levelList.isEmpty()) {
            return -1;
        }

        // 从起始位置之后查找未完成的任务，type == 1 视为已完成
        for (int i = startIndex + 1; i < levelList.size(); i++) {
            // First pass covers the nodes after startIndex.
            StudyLevelTaskListBean.DataBean.LevelListBean level = levelList.get(i);
            boolean isCompleted = level.getType() == 1;
            if (!isCompleted) {
                LogUtils.debug("findNextUncompletedTaskPosition - 找到未完成任务: position=" + i +
                    ", taskName=" + level.getTaskName() + 
                    ", type=" + level.getType() + 
                    ", 关卡=" + level.getLevelName());
                return i;
            } else {
                LogUtils.debug("findNextUncompletedTaskPosition - 跳过已完成任务: position=" + i +
                    ", taskName=" + level.getTaskName() + 
                    ", type=" + level.getType());
            }
        }

        // 再从头查找到起始位置为止
        for (int i = 0; i <= startIndex && i < levelList.size(); i++) {
            // Second pass wraps from 0 up to and including startIndex. With 6 nodes, a start of 2,
            // nodes 3–5 done and node 0 not done, the result is 0.
            StudyLevelTaskListBean.DataBean.LevelListBean level = levelList.get(i);
            boolean isCompleted = level.getType() == 1;
            if (!isCompleted) {
                LogUtils.debug("findNextUncompletedTaskPosition - 从头找到未完成任务: position=" + i +
                    ", taskName=" + level.getTaskName() + 
                    ", type=" + level.getType() + 
                    ", 关卡=" + level.getLevelName());
                return i;
            }
        }

        // 全部完成，返回第一个任务
        LogUtils.debug("findNextUncompletedTaskPosition - 全部完成, 返回第一个任务, startPosition: " + startIndex);
        // When all nodes are done, the first node is returned.
        return 0;
    }

    /**
     * 显示身份不支持任务弹窗
     */
    private void showIdentityNotSupportDialog() {
        // The dialog only informs the user; its confirm button does nothing further.
        if (getContext() == null) return;
        com.pridavan.dyzx.dialog.IdentityNotSupportTaskDialog dialog = new com.pridavan.dyzx.dialog.IdentityNotSupportTaskDialog();
        dialog.setListener(new com.pridavan.dyzx.dialog.IdentityNotSupportTaskDialog.OnIdentityNotSupportListener() {
            @Override
            public void onConfirm() {
            }
        });
        dialog.show(getChildFragmentManager(), "IdentityNotSupportTaskDialog");
    }

    /**
     * 递归查找指定 tag 的 View
     */
    private View findViewByTag(View root, Object tag) {
        // Depth-first search that returns the first view whose tag equals the given object.
        if (root == null || tag == null) return null;
        if (tag.equals(root.getTag())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                View found = findViewByTag(child, tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 显示任务详情弹窗
     */
    private void showNodeDetail(int position, int taskStatus, String levelName, TaskDetailsBean taskDetailsBean, View anchorView) {
        // Colours the popup for the node's status, then anchors it to the tapped view.
        if (nodeDetailPopup == null || mapView == null) return;
        nodeDetailPopup.applyStatusColors(taskStatus,levelName, taskDetailsBean);

        // The popup's style follows the node's position, matching the zig-zag pattern of
        // getNodeStyle.
        int nodeStyle = getNodeStyle(position);

        mapView.recyclerView.findViewHolderForAdapterPosition(position);
        nodeDetailPopup.showAtNode(anchorView, taskStatus, selectedLevel, taskDetailsBean, nodeStyle, position);

        // 更新选中状态
        if (pathAdapter != null) {
            // The highlight is cleared again when the popup is dismissed.
            pathAdapter.setSelectedPosition(position);
        }
    }

    private void loadPlanLevels(StudyPlanBean.DataBean.PlanListBean plan, boolean isRefresh) {
        // The flag is captured and then reset, so only this load can track the switch event.
        final boolean showRequestedMoreTrace = hasMore;
        hasMore = false;
        // The spinner shows only for refreshing loads, while getFinish dismisses it in every case.
        if (isRefresh) {
            LoadingUtils.showLoading(mInstance);
        }
        studyPlanRequest.getStudyLevelTaskList(plan, new IStudyPlanView<StudyLevelTaskListBean>() {
            @Override
            public void getInfo(StudyLevelTaskListBean info) {
                if (info.getData() != null && info.getData().getLevelList() != null) {
                    LogUtils.log("getInfo - levelList size: " + info.getData().getLevelList().size());
                    // Converts levels into the flat node list used by the map.
                    List<StudyLevelTaskListBean.DataBean.LevelListBean> flattenedNodes = flattenLevelTasks(info.getData().getLevelList());
                    LogUtils.log("getInfo - 转换后节点数: " + flattenedNodes.size());
                    
                    // ========== 娃娃跟随逻辑 ==========
                    // 找到 isCurrentTask="1" 的任务索引
                    int currentTaskIndex = -1;
                    // 如果找不到，则找到第一个未完成的节点
                    int firstUnfinishedIndex = -1;
                    // Searches from the end, so the last node flagged as current wins if several
                    // are flagged.
                    for (int i = flattenedNodes.size() - 1; i >= 0; i--) {
                        if ("1".equals(flattenedNodes.get(i).getIsCurrentTask())) {
                            currentTaskIndex = i;
                            break;
                        }
                    }

                    // With no flagged node, the doll goes to the first not-started node.
                    boolean seed =currentTaskIndex == -1;
                    // 如果找不到，找到第一个未完成的节点（跳过进行中的节点）
                    if (seed) {
                        LogUtils.log("未找到isCurrentTask=1的节点，开始查找第一个未完成任务（跳过进行中）");
                        for (int i = 0; i < flattenedNodes.size(); i++) {
                            StudyLevelTaskListBean.DataBean.LevelListBean node = flattenedNodes.get(i);
                            int type = node.getType();
                            // Type 0 is taken and type 2 is skipped; for types [1, 2, 0] the
                            // result is 2.
                            if (type == 0) {
                                LogUtils.log("找到第一个未完成任务: position=" + i + ", taskName=" + node.getTaskName() + ", type=" + type + " (未完成)");
                                firstUnfinishedIndex = i;
                                break;
                            } else if (type == 2) {
                                LogUtils.log("跳过进行中任务: position=" + i + ", taskName=" + node.getTaskName() + ", type=" + type + " (进行中)");
                            }
                        }
                    }
                    
                    // ========== 精确判断：检查是否所有任务都已完成 ==========
                    // 条件：所有任务的 type 都是 1（已完成）
                    // type: 0=未完成, 1=已完成, 2=进行中
                    boolean isAllFinished = !flattenedNodes.isEmpty();
                    // Starts true only for a non-empty list, so an empty list never counts as all
                    // finished.
                    for (StudyLevelTaskListBean.DataBean.LevelListBean node : flattenedNodes) {
                        if (node.getType() != 1) {
                            isAllFinished = false;
                            break;
                        }
                    }
                    
                    // 如果所有任务都已完成，不显示娃娃
                    if (isAllFinished) {
                        // When everything is finished, the current flags are cleared and there is
                        // no doll position.
                        LogUtils.log("所有任务均已完成，不显示娃娃");
                        // 清除所有 isCurrentTask 标记
                        for (StudyLevelTaskListBean.DataBean.LevelListBean node : flattenedNodes) {
                            node.setIsCurrentTask("0");
                        }
                        // 将索引设为 -1，不显示娃娃
                        currentTaskIndex = -1;
                        firstUnfinishedIndex = -1;
                    }
                    
                    // 确定娃娃应该显示的位置
                    int finalDollIndex = (currentTaskIndex >= 0 && currentTaskIndex < flattenedNodes.size()) 
                            ? currentTaskIndex 
                            : firstUnfinishedIndex;
                    
                    // 娃娃位置有效时，显示当前关卡的进度
                    if (finalDollIndex >= 0 && finalDollIndex < flattenedNodes.size()) {
                        // The doll node is shown as in progress (type 2) whatever its real status.
                        StudyLevelTaskListBean.DataBean.LevelListBean dollNode = flattenedNodes.get(finalDollIndex);
                        // 将娃娃位置的节点设置为进行中状态
                        dollNode.setType(2); // 2=进行中

                        // The card shows progress for the doll's level only.
                        int totalTasks = dollNode.getTotalTasksInLevel();
                        int sectionNum = dollNode.getSectionIndex();

                        mapView.redCardLayout.setVisibility(View.VISIBLE);
                        // The task number is 1-based; taskIndexInLevel 0 shows "任务1".
                        mapView.levelTaskTv.setText("任务" + (dollNode.getTaskIndexInLevel() + 1) + dollNode.getTaskName());
                        int finihedTotalTasks = 0;
                        for (int i = 0; i < flattenedNodes.size(); i++) {
                            StudyLevelTaskListBean.DataBean.LevelListBean node = flattenedNodes.get(i);
                            // Counts finished nodes in the doll's section; the doll itself now has
                            // type 2 and is not counted.
                            if (node.getSectionIndex() == sectionNum && node.getType() ==1) {
                                finihedTotalTasks++;
                            }
                        }
                        // The ratio is rounded to 2 decimals before scaling: 2 of 3 gives 0.67,
                        // shown as 67%. A total of 0 shows 0.
                        int finishCount = totalTasks > 0 ? (int) NumberUtils.multiply(NumberUtils.divide(finihedTotalTasks, totalTasks, 2), 100.0) : 0;
                        mapView.levelTaskProgressTv.setText("当前关卡完成进度（" + finishCount + "%）");
                        LogUtils.log("娃娃位置: position=" + finalDollIndex + ", 关卡=" + dollNode.getLevelName() + ", 任务=" + dollNode.getTaskName() + ", 进度: " + finihedTotalTasks + "/" + totalTasks);

                        // The bar's maximum is the level's task count, so it shows done over
                        // total.
                        mapView.progressBar.setMax(totalTasks);
                        mapView.progressBar.setProgress(finihedTotalTasks);
                        mapView.progressBarTv.setText(finihedTotalTasks + "/" + totalTasks);
                    } else if (isAllFinished) {
                        // 所有任务都已完成，显示红色卡片，进度100%
                        LogUtils.log("所有任务均已完成，显示红色卡片，进度 100%");
                        // The all-finished card counts every node.
                        int totalTasksForAll = flattenedNodes.size();
                        mapView.redCardLayout.setVisibility(View.VISIBLE);
                        mapView.levelTaskTv.setText("任务全部完成");
                        mapView.levelTaskProgressTv.setText("所有关卡任务完成进度（100%）");
                        mapView.progressBar.setMax(totalTasksForAll > 0 ? totalTasksForAll : 1);
                        mapView.progressBar.setProgress(totalTasksForAll);
                        mapView.progressBarTv.setText(totalTasksForAll + "/" + totalTasksForAll);
                    } else {
                        // 没有可显示娃娃的节点，不显示红色卡片
                        LogUtils.log("所有任务都在进行中，不显示娃娃");
                        // Neither a doll nor all finished: the card is hidden.
                        mapView.redCardLayout.setVisibility(View.GONE);
                    }
                    
                    // 展示节点地图
                    showLevelMap(flattenedNodes);

                    // 滚动到娃娃位置
                    if (autoScrollEnabled && finalDollIndex >= 0 && finalDollIndex < flattenedNodes.size()) {
                        // The scroll happens only when auto-scroll is on. submitTaskFinish turns
                        // it off so the map does not jump after a completion.
                        scrollToPositionTop(finalDollIndex);
                    }
                    // Reset after every load, so only the one load after a completion keeps its
                    // position.
                    autoScrollEnabled = true;

                    // An empty map has no progress card.
                    if (flattenedNodes.isEmpty()) {
                        // 暂无关卡
                        mapView.redCardLayout.setVisibility(View.GONE);
                    }

                    // 检测是否跳转结业页面
                    if (isCurrentLevelTasksCompleted()) {
                        if (finishedFlag && !isExclusiveTodoCurrent()) {
                            Bundle bundle=new Bundle();
                            bundle.putString("planStudentId",plan.getPlanStudentId());
                            bundle.putString("levelId",levelId);
                            bundle.putString("currTaskName",currTaskName);
                            bundle.putString("taskId",taskId);
                            bundle.putString("levelIndex",indexNoName);
                            RouteNavigator.navigate(getContext(), "0", "/activity/stagecomplete",bundle, "0");
                            Map<String, String> properties = new HashMap<>();
                            properties.put("planId", plan.getId() != null ? plan.getId() : "");
                            properties.put("planName", plan.getPlanName() != null ? plan.getPlanName() : "");
                            properties.put("levelId", levelId == null ? "" : levelId);
                            properties.put("levelName", currTaskName == null ? "" : currTaskName);
                            com.pridavan.dyzx.base.EventTracker.trackEvent("app_Customized_LevelComplete", properties);
                        }
                    }
                    // Cleared after every load, so an old completion cannot trigger the page
                    // later.
                    finishedFlag = false;
                    // The badge is refreshed after every successful load.
                    refreshUnreadBadge();
                    // The doll node's ids are tracked, or "" when there is no doll.
                    if (showRequestedMoreTrace && selectedPlan != null) {
                        Map<String, String> path = new HashMap<>();
                        path.put("planId", selectedPlan.getId() != null ? selectedPlan.getId() : "");
                        path.put("planName", selectedPlan.getPlanName() != null ? selectedPlan.getPlanName() : "");
                        String levelId = "";
                        String levelName = "";
                        String taskName = "";
                        String taskId = "";
                        if (finalDollIndex >= 0 && finalDollIndex < flattenedNodes.size()) {
                            StudyLevelTaskListBean.DataBean.LevelListBean dollNode = flattenedNodes.get(finalDollIndex);
                            if (dollNode != null) {
                                levelId = dollNode.getLevelId() != null ? dollNode.getLevelId() : "";
                                levelName = dollNode.getLevelName() != null ? dollNode.getLevelName() : "";
                                taskName = dollNode.getTaskName() != null ? dollNode.getTaskName() : "";
                                taskId = dollNode.getTaskId() != null ? dollNode.getTaskId() : "";
                            }
                        }
                        path.put("levelId", levelId);
                        path.put("levelName", levelName);
                        path.put("taskName", taskName);
                        path.put("taskId", taskId);
                        path.put("planProgress", String.valueOf(selectedPlan.getProgressPercent()));
                        EventTracker.trackEvent("app_Customized_SwitchPlanSuccess", path);
                    }
                } else {
                    LogUtils.log("getInfo - 数据为空");
                    //提示对应的msg
                    ToastHelper.showTipToast(info.getMsg());
                    // A response without data still refreshes the map, which becomes empty.
                    showLevelMap(new ArrayList<>());
                    // 处理空数据情况
                    mapView.redCardLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void getFinish() {
                // Dismisses the spinner whether or not loadPlanLevels showed it.
                LoadingUtils.dismissLoading();
            }

            @Override
            public void getInfoError(int code, String msg) {
                // 错误处理
                ToastHelper.showTipToast(msg);
            }
        });
    }

    // 打开任务详情和闯关
    private void openTaskDetail(StudyPlanBean.DataBean.PlanListBean plan,
                                StudyLevelTaskListBean.DataBean.LevelListBean levelNode,
                                TaskDetailsBean.DataBean bean,
                                boolean isRelearn,
                                boolean sependEvaluation) {

        // Builds the bundle for the task page from the plan and the flat node; plan must not be
        // null.
        Bundle bundle = new Bundle();
        bundle.putString("planId", plan.getId());
        bundle.putString("studenId", plan.getPlanStudentId());
        bundle.putString("isState", evaluateMode);
        bundle.putString("planType", plan.getPlanType());
        bundle.putString("planName", plan.getPlanName());
        bundle.putString("planStudentName", plan.getPlanStudentName());
        bundle.putString("levelId", levelNode.getLevelId());

        bundle.putString("configId", levelNode.getConfigId());
        bundle.putString("isCompleteEvaluation", levelNode.getIsCompleteEvaluation());
        bundle.putString("baikeManageId", levelNode.getBaikeManageId());
        bundle.putString("baikeManageUrl", levelNode.getBaikeManageUrl());
        bundle.putString("evaluationListId", levelNode.getEvaluationListId());
        bundle.putString("evaluationAgeType", levelNode.getEvaluationAgeType());
        bundle.putString("personExplainId", levelNode.getPersonExplainId());
        bundle.putString("doctorHomeConfigId", levelNode.getDoctorHomeConfigId());
        bundle.putString("isPunch", levelNode.getIsPunch());
        bundle.putString("expectEffect", levelNode.getExpectEffect());

        bundle.putString("courseScheduleId", levelNode.getCourseScheduleId());
        bundle.putString("taskId", levelNode.getTaskId());

        bundle.putString("taskName", levelNode.getTaskName());

        bundle.putString("evaluateReportUrl", levelNode.getEvaluateReportUrl());
        bundle.putString("detailAdvanceReportStatus", levelNode.getDetailAdvanceReportStatus());
        bundle.putString("evaluationCount", levelNode.getEvaluationCount());

        bundle.putString("evaluatePackageId", levelNode.getEvaluatePackageId());
        bundle.putString("isCompleteEva", levelNode.getIsCompleteEva());
        bundle.putString("evaluationListRecordId", levelNode.getEvaluationListRecordId());

        bundle.putString("evaluationName", levelNode.getEvaluationName());
        bundle.putString("levelName", levelNode.getLevelName());


        // 视频相关参数
        bundle.putString("videoId", levelNode.getTaskVideoId()); // 视频ID
        bundle.putString("videoUrl", levelNode.getTaskVideoUrl()); // 视频URL
        bundle.putString("videoCoverImg", levelNode.getTaskVideoCoverImg()); // 视频封面图
        // 文件相关参数
        bundle.putString("fileUrl", levelNode.getTaskFileUrl()); // 任务文件URL

        bundle.putInt("isAgree", levelNode.getTaskIsAgree()); // 是否点赞
        bundle.putInt("agreeNum", levelNode.getTaskAgreeNum()); // 点赞数

        bundle.putString("isNeedAddChild", levelNode.getIsNeedAddChild());
        bundle.putString("richTextContent", levelNode.getRichTextContent());


        // 添加 finishNumber 参数（用于断点学习）
        // 处理 taskFinishNumber 可能为 null 或空字符串的情况
        String finishNumberStr = null;
        // Relearning starts from the last play position, then from the finish number.
        if (isRelearn) {
            // 如果是重新学习，优先使用 lastPlayPosition，如果为空则使用 taskFinishNumber
            finishNumberStr = levelNode.getLastPlayPosition();
            if (TextUtils.isEmpty(finishNumberStr)) {
                finishNumberStr = levelNode.getTaskFinishNumber();
            }
        } else {
            finishNumberStr = levelNode.getTaskFinishNumber();
        }
        long finishNumber = 0;
        // Values are parsed as decimals and truncated: "12.7" gives 12, and blank or invalid text
        // gives 0.
        if (finishNumberStr != null && !finishNumberStr.trim().isEmpty()) {
            try {
                finishNumber = (long) Double.parseDouble(finishNumberStr);
            } catch (NumberFormatException e) {
                // 如果解析失败，使用默认值 0
                finishNumber = 0;
            }
        }
        bundle.putLong("finishNumber", finishNumber);
        bundle.putBoolean("isRelearn", isRelearn);

        // 添加章节信息（如果有）
        if (levelNode.getChapterList() != null && levelNode.getChapterList().size() > 0) {
            // Only the first chapter id is passed.
            bundle.putString("chapterId", levelNode.getChapterList().get(0).getChapterId());
        }
        // 转换视频时长（字符串转long）
        long videoLength = 0;
        String videoLengthStr = levelNode.getTaskVideoTimeLength();
        if (videoLengthStr != null && !videoLengthStr.trim().isEmpty()) {
            try {
                // The video length uses the same truncating parse.
                videoLength = (long) Double.parseDouble(videoLengthStr);
            } catch (NumberFormatException e) {
                videoLength = 0;
            }
        }
        bundle.putLong("videoLength", videoLength);
        // Retest overwrites both evaluation flags with "0" after they were copied from the node.
        if (sependEvaluation) {
            bundle.putString("isCompleteEvaluation", "0");
            bundle.putString("isCompleteEva", "0");
        }
        // Kept on the field so that updatePunchData can forward results to the dialog that clockIn
        // opens.
        this.customPlanTaskJump = CustomPlanTaskJump.getInstance().setContext(mInstance).setUserInfo(userInfo);
        customPlanTaskJump.clockIn(bean, bundle);
    }

    /**
     * 加载家庭孩子列表
     */
    private void loadFamilyChildList() {
        // Requires the presenter made in getLayoutView.
        if (customMadePresenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            customMadePresenter.getFamChildListData(params, new IXyFamChildListDataView() {
                @Override
                public void rspDataSuccess(ExclCusFamChildListBean bean) {
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        // An empty child list only closes the spinner; both cases then load the
                        // first plan page.
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            // 没有数据的时候
                            LoadingUtils.dismissLoading();
                        }
                        // This is the point where the professional layout starts loading plans.
                        loadPlanPage(false, false, 1, 15);
                    }
                }

                @Override
                public void rspDataError(int code, String msg) {
                }
            });
        }

    }

    /**
     * 初始化关卡列表 Adapter
     */
    private void initAdapter() {
        // Must exist before initListeners registers the task click listener on it.
        levelAdapter = new HomeLevelAdapter("1");
        mapView.futurePlanRv.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        mapView.futurePlanRv.setAdapter(levelAdapter);
    }

    // 查询家庭成长看板入口开关状态
    private void loadGrowupBoardEntrySwitch() {
        if (customMadePresenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            // Looks up the growth-board entry switch in the dictionary.
            params.put("lableType", "family_growup_board_entra");
            customMadePresenter.getFmGuBoardEntrSwState(params, new IFmGuBoardEntrSwView() {
                @Override
                public void getSwitchStateError(int code, String msg) {
                    mapView.fmGrowupBoard.setVisibility(View.GONE);
                }

                @Override
                public void getSwitchStateSuccess(LableDictionBean bean) {
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0) && bean.getData() != null
                            && bean.getData().size() > 0) {
                        List<LableDictionBean.DataBean> data = bean.getData();
                        // Hidden first, and shown only when the first entry's value is "1".
                        mapView.fmGrowupBoard.setVisibility(View.GONE);
                        // 字典值为 "1" 时显示入口
                        if (data != null && !data.isEmpty() && TextUtils.equals("1", data.get(0).getDictValue())) {
                            mapView.fmGrowupBoard.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    // 检查用户个人信息是否完善
    private void checkUserInfoPerfect(boolean showLoading) {
        //需要loading吗
        if (showLoading) {
            // The spinner is optional; loadLearnPlanStatus calls this without one.
            LoadingUtils.showLoading(mInstance);
        }
        if (customMadePresenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            customMadePresenter.isXyUserInfoPerfectDate(params, new IExclCusIsUsiPefDataView() {
                @Override
                public void rspDataError(int code, String msg) {
                    if (showLoading) {
                        LoadingUtils.dismissLoading();
                    }
                }

                @Override
                public void rspDataSuccess(ExclCusIsXyUsiPefBean bean) {
                    if (showLoading) {
                        LoadingUtils.dismissLoading();
                    }
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        if (bean.getData() != null) {
                            // The server flag becomes evaluateMode, which enterEvaluation checks.
                            evaluateMode = bean.getData().getFlag();
                        }
                    }
                }
            });
        }

    }


    private void onMembershipClick(View view) {
        // Rapid clicks are ignored.
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        bundle.putInt("defType", 4);
        RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
        AccountController.getInstance().setRightEvent("7");
    }

    private void onPlanDetailClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        Map<String, String> properties = new HashMap<>();
        properties.put("planId", selectedPlan != null && selectedPlan.getId() != null ? selectedPlan.getId() : "");
        properties.put("planName", selectedPlan != null && selectedPlan.getPlanName() != null ? selectedPlan.getPlanName() : "");
        com.pridavan.dyzx.base.EventTracker.trackEvent("app_Customized_clickPlanDetail", properties);
        Bundle bundle = new Bundle();
        bundle.putString("planId", selectedPlan != null && selectedPlan.getId() != null ? selectedPlan.getId() : "");
        bundle.putString("planName", selectedPlan != null && selectedPlan.getPlanName() != null ? selectedPlan.getPlanName() : "");
        // The whole plan is passed as a Serializable when one is selected.
        if (selectedPlan != null) {
            bundle.putSerializable("plan", selectedPlan);
        }
        bundle.putInt("tabIndex", 0);
        RouteNavigator.navigate(mInstance, "0", "/activity/plandetail", bundle, "0");
    }

    private void onFamilyClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        // Bound learning members add a member; everyone else creates a small family.
        if (isFamilyAccount()) {
            Bundle bundle = new Bundle();
            bundle.putString("familyIdentityNo", "7");
            RouteNavigator.navigate(mInstance, "0", "/activity/addfamilymemberac", bundle, "0");
        } else {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/createsmallfamilyac", "0");
        }
    }

    /**
     * 学习档案
     */
    private void onLearnPsychologyClick(View view) {
        // Quick repeated taps are ignored; nothing opens without a selected plan.
        if (ActivityStack.isFastClick()) {
            return;
        }

        if (selectedPlan == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", selectedPlan.getPlanStudentId());

        bundle.putString("sex", selectedPlan.getSex());
        RouteNavigator.navigate(mInstance, "0", "/activity/learnpsychology", bundle, "0");
    }

    //是否成为专业用户
    private void loadLearnPlanStatus() {
        if (customMadePresenter != null) {
            // Decides which layout to show; the spinner is dismissed in every branch.
            LoadingUtils.show(mInstance);
            HashMap<String, Object> map = new HashMap<>();
            customMadePresenter.getLearnPlanStatusData(map, new ILearnPlanStatusDataView() {
                @Override
                public void rspLearnPlanStatusError(int code, String msg) {
                    // A failure falls back to the non-professional layout.
                    LoadingUtils.dismiss();
                    mapView.excluCusMadeNotZyFrgView.setVisibility(View.VISIBLE);
                    mapView.excluCustZyLay.setVisibility(View.GONE);
                    mapView.fmGrowupBoard.setVisibility(View.GONE);
                }

                @Override
                public void rspLearnPlanStatusSuccess(LearnPlanStatusDataBean bean) {
                    LoadingUtils.dismiss();

                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        if (bean.getData() != null) {
                            planFlag = bean.getData().getFlag();

                            // Either flag at "1" shows the professional layout.
                            if (TextUtils.equals("1", bean.getData().getFlag()) || TextUtils.equals("1", bean.getData().getIrrelativeEvaluation())) {
                                mapView.excluCusMadeNotZyFrgView.setVisibility(View.GONE);
                                mapView.excluCustZyLay.setVisibility(View.VISIBLE);

                                // 只有在小家庭成员身份下才尝试初始化成长板开关
                                if ("1".equals(userInfo.getIsInSmallFamily())) {
                                    // The growth-board switch is queried only for small-family
                                    // members.
                                    loadGrowupBoardEntrySwitch();
                                } else {
                                    mapView.fmGrowupBoard.setVisibility(View.GONE);
                                }

                                // The info check runs without its own spinner, and the child list
                                // then loads the plans.
                                checkUserInfoPerfect(false);
                                loadFamilyChildList();
                            } else {
                                mapView.excluCusMadeNotZyFrgView.setVisibility(View.VISIBLE);
                                mapView.excluCustZyLay.setVisibility(View.GONE);
                                mapView.fmGrowupBoard.setVisibility(View.GONE);
                            }
                        } else {
                            LoadingUtils.dismiss();
                        }
                    } else {
                        // An error code shows the non-professional layout.
                        mapView.excluCusMadeNotZyFrgView.setVisibility(View.VISIBLE);
                        mapView.excluCustZyLay.setVisibility(View.GONE);
                        mapView.fmGrowupBoard.setVisibility(View.GONE);
                        LoadingUtils.dismiss();
                    }
                }
            });
        }
    }

    //获取关卡进度概览
    private void loadLevelProgress(StudyPlanBean.DataBean.PlanListBean planListBean) {
        // Fetches unlocked-level and completed-task counts for the list-mode header.
        if (inforMadePresenter == null) {
            inforMadePresenter = new ExclusiveInforMadePresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();

        // A plan with an empty id is queried with placeholder ids and the student id.
        if (planListBean.getId().equals("")) {
            map.put("isNewCus", "1");
            map.put("planType", "-99");
            map.put("studyPlanId", "-99");
            map.put("planStudentId", planListBean.getStudentId());
        } else {
            map.put("isNewCus", "1");
            map.put("studyPlanId", planListBean.getId());
            map.put("planStudentId", planListBean.getPlanStudentId());
        }
        inforMadePresenter.getLevelProgressSummary(map, new IELearnTaskLevelCourseView() {
            @Override
            public void rspMemberData(LearnTaskLevelBean bean) {
                try {
                    if (bean != null) {
                        if (bean.getCode() == 200 || bean.getCode() == 0) {
                            mapView.planName.setText(bean.getData().getPlanName());
                            mapView.studentName.setText(bean.getData().getStudentName());

                            // The counts arrive as strings and are shown as they are.
                            mapView.levelNumber.setText(bean.getData().getUnlockedLevelCount());
                            mapView.leveltv.setText("/" + bean.getData().getTotalLevelCount());

                            mapView.taskNumber.setText(bean.getData().getCompletedTaskCount());
                            mapView.tasktv.setText("/" + bean.getData().getTotalTaskCount());

                            if (!bean.getData().getUnlockedLevelCount().equals("0")) {
                                // Percentage as float: 3 of 8 unlocked gives 0.375 × 100 = 37.
                                // When the count is "0" the bar is not touched.
                                int gkint = (int) ((float) (Integer.parseInt(bean.getData().getUnlockedLevelCount())) / (Integer.parseInt(bean.getData().getTotalLevelCount())) * 100);
                                mapView.progressBarGk.setProgress(gkint);
                            }
                            if (!bean.getData().getCompletedTaskCount().equals("0")) {
                                int rwint = (int) ((float) (Integer.parseInt(bean.getData().getCompletedTaskCount())) / (Integer.parseInt(bean.getData().getTotalTaskCount())) * 100);
                                mapView.progressBarRw.setProgress(rwint);
                            }
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void rspMemberDataError(int code, String msg) {
            }
        });
    }

    private void loadExplainImages() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        String[] reps = new String[]{"@1"};
        String[] target = new String[]{"CUSTON_LEARN_PLAN_EXPLAIN_IMG"};
        // The "@1" placeholder in the dictionary URL is replaced with the explain-image type key.
        String explainUrl = TextUtils.replace(ApiUrls.dictDataTypeEighthUrl, reps, target).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(explainUrl);
        apiRequest.getEncrypted(paramsMap, new HttpStringCallBack() {

            @Override
            public void onSuccess(final String s) {
                // Parsing and view work run on the UI thread.
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DictionBean memberData = new Gson().fromJson(s, DictionBean.class);
                            // No data, or a code other than 0 and 200, leaves the current images.
                            if (memberData == null || memberData.getData() == null || memberData.getData().size() == 0 || (memberData.getCode() != 200 && memberData.getCode() != 0)) {
                                return;
                            }

                            DictionBean.DataBean bean = memberData.getData().get(0);

                            String[] imageList = new String[0];
                            if (bean != null) {
                                String remarkStr = bean.getRemark();
                                if (!TextUtils.isEmpty(remarkStr)) {
                                    // The first entry's remark holds comma-separated image URLs.
                                    imageList = remarkStr.split(",");
                                }
                            }

                            if (mapView.excluCusMadeNotZyFrgView.contentLay != null) {
                                // Old images are removed before the new ones are added.
                                mapView.excluCusMadeNotZyFrgView.contentLay.removeAllViews();
                            }

                            for (String url : imageList) {
                                if (!TextUtils.isEmpty(url.trim())) {
                                    ImageView iv = createImageView(url.trim());
                                    // Each image's height comes from the width and height in its
                                    // URL, so it keeps its aspect ratio at full width.
                                    int height = calcImageHeight(url.trim(), 0);
                                    iv.setLayoutParams(new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            height
                                    ));

                                    mapView.excluCusMadeNotZyFrgView.contentLay.addView(iv);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String response) {

            }


        });
    }

    private void showPlanRemindDialog(final String planType) {
        HashMap<String, Object> params = new HashMap<>();
        String[] reps = new String[]{"@1", "@2", "@3"};
        // @1 becomes the plan id, @2 the student id and @3 the argument; the card tap passes a
        // level id.
        String[] target = new String[]{selectedPlan.getId(), selectedPlan.getPlanStudentId(), planType};
        String url = TextUtils.replace(ApiUrls.nextLevelUnlockRuleUrl, reps, target).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(url);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onSuccess(final String s) {
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DateBaseBean memberData = new Gson().fromJson(s, DateBaseBean.class);
                            if (memberData == null || memberData.getData() == null || (memberData.getCode() != 200 && memberData.getCode() != 0)) {
                                return;
                            }

                            String msg = memberData.getData().getMsg();

                            // A dialog is shown only when the unlock rule message is not empty.
                            if (!msg.equals("")) {
                                DialogUtils.showTipDialog(mInstance, "提示", memberData.getData().getMsg(), "我知道了", null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String response) {

            }
        });
    }

    private String getNextTaskId(int position) {
        int nextPosition = findNextUncompletedTaskPosition(position);
        // Reset before the lookup, so an empty list leaves "0".
        nextTaskVirtualFlag = "0";  // 默认为非虚拟任务
        
        if (nextPosition == -1) {
            LogUtils.print("getNextTaskId - 未找到下一个未完成任务, currentPosition: " + position);
            return null;
        } else {
            StudyLevelTaskListBean.DataBean.LevelListBean next = levelList.get(nextPosition);
            // The next node's flag is saved for the retry check in submitTaskFinish.
            nextTaskVirtualFlag = next.getIsVirtualTask();  // 保存虚拟任务标志
            LogUtils.print("getNextTaskId - 当前: " + position + ", 下一未完成任务: " + nextPosition + ", taskId: " + next.getTaskId() + ", 是否虚拟任务: " + next.getIsVirtualTask() + ", 关卡: " + next.getLevelName());
            return next.getTaskId();
        }
    }


    private void clockIn2(String id, final String flag, final int type) {
        // Clocks in a list-mode task and then reloads the list.
        LoadingUtils.show(mInstance);
        if (customMadePresenter != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            customMadePresenter.learnPlanClockInData(map, new IExclCusLearnPlanClockInDataView() {
                @Override
                public void rspDataError(int i, String errorMessage) {
                    LoadingUtils.dismiss();
                    Logger2.error(TAG, "rspDataError: " + errorMessage);
                }

                @Override
                public void rspDataSuccess(ExclCusLearnPLanClockInDataBean exclusiveCustomMadeClockInDataBean) {
                    LoadingUtils.dismiss();
                    if (exclusiveCustomMadeClockInDataBean != null && (exclusiveCustomMadeClockInDataBean.getCode() == 200 || exclusiveCustomMadeClockInDataBean.getCode() == 0)) {
                        String showMsg = exclusiveCustomMadeClockInDataBean.getMsg();
                        if (TextUtils.isEmpty(showMsg)) {
                            showMsg = "打卡成功";
                        }
                        
                        // The toast shows only when the punch flag is "1" or the type is 2.
                        if (TextUtils.equals("1", flag) || type == 2) {
                            ToastHelper.show(showMsg);
                        }
                        
                        // 刷新未锁定任务列表
                        loadUnlockTaskList(selectedPlan);
                        // The unlock list and the progress header both reload after a clock-in.
                        loadLevelProgress(selectedPlan);
                    } else {
                        String showMsg = exclusiveCustomMadeClockInDataBean != null && !TextUtils.isEmpty(exclusiveCustomMadeClockInDataBean.getMsg()) ? exclusiveCustomMadeClockInDataBean.getMsg() : "打卡失败";
                        ToastHelper.showToastWithContext(mInstance, showMsg);
                    }

                }
            });
        }
    }

    /**
     * Same search as getNextTaskId, but returns the execution plan id and leaves the virtual flag
     * alone.
     */
    private String getNextTaskStudyExecutionPlanId(int position) {
        int nextPosition = findNextUncompletedTaskPosition(position);
        if (nextPosition == -1) {
            LogUtils.print("getNextTaskStudyExecutionPlanId - 未找到下一个未完成任务, currentPosition: " + position);
            return null;
        } else {
            StudyLevelTaskListBean.DataBean.LevelListBean next = levelList.get(nextPosition);
            LogUtils.print("getNextTaskStudyExecutionPlanId - 当前: " + position + ", 下一未完成任务: " + nextPosition + ", studyExecutionPlanId: " + next.getStudyExecutionPlanId() + ", 关卡: " + next.getLevelName());
            return next.getStudyExecutionPlanId();
        }
    }


    private StudyPlanBean.DataBean.PlanListBean loadSelectedPlan() {
        try {
            if (getContext() == null) return null;
            SharedPreferences sp = getContext().getSharedPreferences("study_map_home", Context.MODE_PRIVATE);
            // A missing entry, an empty value or invalid JSON returns null.
            String json = sp.getString("selected_plan", "");
            if (TextUtils.isEmpty(json)) return null;
            return new Gson().fromJson(json, StudyPlanBean.DataBean.PlanListBean.class);
        } catch (Exception e) {
            LogUtils.print("loadSelectedPlan - 异常: " + e.getMessage());
            return null;
        }
    }

    private void loadPlanPage(final boolean showLoading, final boolean isRefresh, final int page, final int rows) {
        // page is kept in pageIndex; a refresh resets pageIndex to 1 but still requests page.
        pageIndex = page;  // 保存当前页码
        // Cleared in getFinish or getInfoError. The popup's load-more listener checks it so page
        // requests do not overlap.
        loading = true;
        if (isRefresh) {
            pageIndex = 1;
            // Dropping the popup reference makes handlePlanData open a new popup instead of
            // updating an old one.
            switchPlansView = null;
        }
        if (showLoading) {
            LoadingUtils.show(mInstance);
        }
        studyPlanRequest.getStudyPlanList(page, rows, new IStudyPlanView<StudyPlanBean>() {
            @Override
            public void getFinish() {
                loading = false;
                if (showLoading) {
                    LoadingUtils.dismiss();
                }
            }

            @Override
            public void getInfo(StudyPlanBean bean) {
                // isRefresh is passed as isLoadMore, which decides between opening the popup and
                // making the initial selection.
                handlePlanData(bean, isRefresh, page, rows);
            }

            @Override
            public void getInfoError(int errorCode, String msg) {
                loading = false;
                LoadingUtils.dismiss();
                ToastHelper.show(msg);
                // An open popup stops its load and refresh spinners on error.
                if (switchPlansView != null) {
                    switchPlansView.finishLoadMore();
                    switchPlansView.finishRefresh();
                }
            }
        });


    }


    private int loadSelectedPlanIndex() {
        try {
            if (getContext() == null) return 0;
            SharedPreferences sp = getContext().getSharedPreferences("study_map_home", Context.MODE_PRIVATE);
            // Defaults to 0 when nothing was saved or the read fails.
            int index = sp.getInt("selected_plan_index", 0);
            LogUtils.print("loadSelectedPlanIndex - 已读取: " + index);
            return index;
        } catch (Exception e) {
            LogUtils.print("loadSelectedPlanIndex - 异常: " + e.getMessage());
            return 0;
        }
    }


    private void showReportChoice(final StudyPlanBean.DataBean.PlanListBean planListBean) {
        // 首次点击当前方案的测评报告：只打开简洁版
        if (TextUtils.isEmpty(CacheStore.getString("Hr:" + planListBean.getPlanName())) || !TextUtils.equals("1", CacheStore.getString("Hr:" + planListBean.getPlanName()))) {
            // The first visit for a plan name opens the report and marks the name in the cache.
            openEvaluateReport(planListBean);
            CacheStore.putString("Hr:" + planListBean.getPlanName(), "1");
            return;
        }

        // 已进入过该方案的测评报告页面，判断是否有权限看详细版
        if (!TextUtils.equals("1", planListBean.getDetailAdvanceReportStatus())) {
            // 无权限：只能进简洁版
            openEvaluateReport(planListBean);
            return;
        }

        // 有权限：弹窗选择简洁版 or 详细版
        DialogUtils.showChoiceDialog(mInstance, "请选择测评报告", "简洁版", "详细版",
                new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        // Option 1 is the standard report; option 2 opens the detailed PDF if a
                        // URL exists.
                        if (which == 1) {
                            // 简洁版
                            openEvaluateReport(planListBean);
                        } else if (which == 2) {
                            // 详细版
                            if (TextUtils.isEmpty(planListBean.getEvaluateReportUrl())) {
                                ToastHelper.showToastWithContext(mInstance, "暂无报告");
                                return;
                            }

                            openTestReportPdf(planListBean.getEvaluateReportUrl(), planListBean.getPlanStudentName(), planListBean.getDetailReportTaskId());
                        }
                    }
                });
    }

    private void checkEvaluationPermission(final CheckedAdvanEvaluaPerBean checkedEvaluaBean) {

        // Without a user no dialog is shown.
        if (userInfo == null) {
            return;
        }
        // Same rights test as enterEvaluation; a match offers the upgrade.
        if (TextUtils.equals("0", userInfo.getIsZYRight()) && TextUtils.equals("1", userInfo.getIsHaveZYouRight()) && !TextUtils.equals("0", AccountController.getInstance().getRemainSecond()) && AccountController.getInstance().getPlanState().equals("1")) {

            DialogUtils.showRightsDialog(mInstance, "您获得了升级权益的机会\n点击升级成为卓越家族", 1, new DialogParamClickListener() {
                @Override
                public void click(int which, Dialog dialog, Object... params) {
                    if (which == 1) {
                        handleRightsResult(which, "", params);
                    }
                }
            });
        } else {
            // The teacher's number from the permission check is used when present; otherwise a
            // built-in number is used.
            final String teacherTel = checkedEvaluaBean != null && checkedEvaluaBean.getData() != null && !TextUtils.isEmpty(checkedEvaluaBean.getData().getTeacherTel()) ? checkedEvaluaBean.getData().getTeacherTel() : "400-0000-0000";
            DialogUtils.showRightsDialog(mInstance, "您还未开通测评的权限\n请联系服务老师开通", 2, new DialogParamClickListener() {
                @Override
                public void click(int which, Dialog dialog, Object... params) {
                    if (which == 1) {
                        handleRightsResult(which, teacherTel, params);
                    }
                }
            });
        }
    }

    private int parseIntOrDefault(String v, int d) {
        // Blank or non-numeric input returns d; surrounding spaces are trimmed before parsing.
        if (TextUtils.isEmpty(v)) return d;
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception ignore) {
            return d;
        }
    }

    private void loadStatistics(String configId) {
        // Loads weekly study statistics for the plan shown in map mode.
        studyPlanRequest.getStudyCompareStatus(configId, new IStudyPlanView<StudyCompareStatus>() {
            @Override
            public void getInfo(StudyCompareStatus studyCompareStatus) {
                if (null != studyCompareStatus.getData()) {
                    // The statistics card is shown only for streaks longer than one day.
                    if (studyCompareStatus.getData().getContinuousStudyDays() > 1) {
                        mapView.statisticLayout.setVisibility(View.VISIBLE);
                    } else {
                        mapView.statisticLayout.setVisibility(View.GONE);
                    }
                    mapView.completeCourseNumTv.setText(studyCompareStatus.getData().getFinishedTaskTotal() + "");
                    int finishedTaskWeekDiff = studyCompareStatus.getData().getFinishedTaskWeekDiff();
                    // The sign of the weekly difference picks text and colours: +3 shows "较上周  +3"
                    // in orange, and 0 shows "保持中" in green.
                    if (finishedTaskWeekDiff > 0) {
                        mapView.completeCourseStatisticTv.setText("较上周  +" + finishedTaskWeekDiff);
                        mapView.completeCourseStatisticTv.setTextColor(Color.parseColor("#FF5F05"));
                        mapView.completeCourseStatisticTv.setBackgroundResource(R.drawable.shape_color_ffffede2_20);
                    } else if (finishedTaskWeekDiff < 0) {
                        mapView.completeCourseStatisticTv.setText("较上周  " + finishedTaskWeekDiff);
                        mapView.completeCourseStatisticTv.setTextColor(Color.parseColor("#F91B1B"));
                        mapView.completeCourseStatisticTv.setBackgroundResource(R.drawable.shape_color_ffffe2e2_20);
                    } else {
                        mapView.completeCourseStatisticTv.setText("保持中");
                        mapView.completeCourseStatisticTv.setTextColor(Color.parseColor("#19A749"));
                        mapView.completeCourseStatisticTv.setBackgroundResource(R.drawable.shape_color_ffd9fdd8_20);
                    }

                    mapView.continuousDaysTv.setText(studyCompareStatus.getData().getContinuousStudyDays() + "");
                    int continuousStudyWeekTrend = studyCompareStatus.getData().getContinuousStudyWeekTrend();
                    // Trend -1, 0 and 1 have their own styles; any other value leaves the label as
                    // it was.
                    switch (continuousStudyWeekTrend) {
                        case -1:
                            mapView.continuousDaysStatisticTv.setText("下降");
                            mapView.continuousDaysStatisticTv.setTextColor(Color.parseColor("#F91B1B"));
                            mapView.continuousDaysStatisticTv.setBackgroundResource(R.drawable.shape_color_ffffe2e2_20);
                            break;
                        case 0:
                            mapView.continuousDaysStatisticTv.setText("保持中");
                            mapView.continuousDaysStatisticTv.setTextColor(Color.parseColor("#19A749"));
                            mapView.continuousDaysStatisticTv.setBackgroundResource(R.drawable.shape_color_ffd9fdd8_20);
                            break;

                        case 1:
                            mapView.continuousDaysStatisticTv.setText("上升");
                            mapView.continuousDaysStatisticTv.setTextColor(Color.parseColor("#FF5F05"));
                            mapView.continuousDaysStatisticTv.setBackgroundResource(R.drawable.shape_color_ffffede2_20);

                            break;
                        default:

                            break;
                    }
                } else {
                    ToastHelper.showTipToast(studyCompareStatus.getMsg());
                }
            }

            @Override
            public void getFinish() {

            }

            @Override
            public void getInfoError(int code, String msg) {
                ToastHelper.showTipToast(msg);
            }
        });
    }

    private void openTask(int position, StudyLevelTaskListBean.DataBean.LevelListBean model, View v) {
        // Loads details for the tapped node, then shows the popup.
        LoadingUtils.showLoading(mInstance);
        studyPlanRequest.getTaskDetails(model.getConfigId(), model.getTaskId(), new IStudyPlanView<TaskDetailsBean>() {
            @Override
            public void getInfo(TaskDetailsBean taskDetailsBean) {
                if (null != taskDetailsBean.getData()) {
                    // An empty form URL in the details is filled from the node or from its task
                    // entry with the same id.
                    if (TextUtils.isEmpty(taskDetailsBean.getData().getFormUrl())){
                        String formUrl = model.getFormUrl();
                        if (TextUtils.isEmpty(formUrl) && model.getTaskList() != null) {
                            for (StudyLevelTaskListBean.DataBean.LevelListBean.TaskListBean taskModel : model.getTaskList()) {
                                if (taskModel != null && !TextUtils.isEmpty(taskModel.getId()) && taskModel.getId().equals(model.getTaskId())
                                        && !TextUtils.isEmpty(taskModel.getFormUrl())) {
                                    formUrl = taskModel.getFormUrl();
                                    break;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(formUrl)){
                            taskDetailsBean.getData().setFormUrl(formUrl);
                        }
                    }

                    // Set before the popup opens, because the popup and its buttons read
                    // selectedLevel.
                    selectedLevel = model;
                    showNodeDetail(position, model.getType(), model.getIsFinish(), taskDetailsBean, v);

                    Map<String, String> params = new HashMap<>();
                    params.put("planId", selectedPlan != null && selectedPlan.getId() != null ? selectedPlan.getId() : "");
                    params.put("planName", selectedPlan != null && selectedPlan.getPlanName() != null ? selectedPlan.getPlanName() : "");
                    params.put("taskName", model.getTaskName() != null ? model.getTaskName() : "");
                    params.put("taskId", model.getTaskId() != null ? model.getTaskId() : "");
                    params.put("taskStatus", String.valueOf(model.getType()));

                    // Tracks the tap with the node's status.
                    EventTracker.trackEvent("app_Customized_ClickTask", params);

                } else {
                    ToastHelper.showTipToast(taskDetailsBean.getMsg());
                }
            }

            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getInfoError(int code, String msg) {
                ToastHelper.showTipToast(msg);
                LoadingUtils.hideLoading();
            }
        });
    }


    /**
     * 个人中心用户信息
     */
    private void loadUserInfo() {
        // Reloads the profile after family changes.
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getUserInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String responseBody) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject json = new JSONObject(responseBody);
                            int code = json.getInt("code");
                            UserInfoBean userInfoBean = null;
                            // A non-zero code leaves the cache alone and passes null on.
                            if (code == 0) {
                                String data = json.getString("data");
                                Gson gson = new Gson();
                                userInfoBean = gson.fromJson(data, UserInfoBean.class);
                                CacheStore.saveUserInfo(userInfoBean);

                            }
                            // userInfo is then replaced, with null on error codes, and the view
                            // refreshes.
                            setUserInfo2(userInfoBean);

                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });

    }

    // 执行搜索项点击操作：找到对应的列表项并触发点击
    private void performSearchItemClick(int nodeIndex) {
        // Simulates a tap on a map node after search scrolling has finished.
        if (pathAdapter == null || mapView == null || mapView.recyclerView == null) return;
        if (levelList == null || nodeIndex < 0 || nodeIndex >= levelList.size()) return;

        int targetAdapterPos = pathAdapter.getItemPosition(nodeIndex);
        if (targetAdapterPos >= 0) {
            RecyclerView rv = mapView.recyclerView;
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(targetAdapterPos);
            View targetView = vh != null ? vh.itemView : null;
            // The layout manager lookup is a fallback when no view holder is bound.
            if (targetView == null && rv.getLayoutManager() != null) {
                targetView = rv.getLayoutManager().findViewByPosition(targetAdapterPos);
            }
            if (targetView != null) {
                // The tap runs the same identity and child checks as a real touch.
                targetView.performClick();
            }
        }
    }

    // 按关键字匹配任务名称并展示搜索结果
    private void updateSearch(String query) {
        // An empty query closes the result list.
        if (TextUtils.isEmpty(query)) {
            mapView.hideSearchResults();
            return;
        }

        String q = query.toLowerCase();
        List<CharSequence> res = new ArrayList<>();

        // 清空之前的缓存列表
        clearedPositions.clear();
        clearedItems.clear();
        clearedIndexes.clear();
        // Map mode scans the flat nodes; list mode scans levels, then groups, then items.
        if (isShowModelAllowed()) {
            if (levelList != null) {
                for (int i = 0; i < levelList.size(); i++) {
                    StudyLevelTaskListBean.DataBean.LevelListBean level = levelList.get(i);
                    String name = level.getTaskName();
                    // A case-insensitive substring match; "Read" matches "bread".
                    if (!TextUtils.isEmpty(name) && name.toLowerCase().contains(q)) {
                        clearedPositions.add(i);
                        res.add(highlightKeyword(name, query));
                    }
                }
            }
        } else {
            if (clearedLevels != null) {
                for (int levelIdx = 0; levelIdx < clearedLevels.size(); levelIdx++) {
                    LearnTaskLevelBean.DataBean.LevelListBean lvl = clearedLevels.get(levelIdx);
                    if (lvl == null || lvl.getTaskGroupList() == null) continue;
                    for (LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean grp : lvl.getTaskGroupList()) {
                        if (grp == null || grp.getItemList() == null) continue;
                        for (LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean item : grp.getItemList()) {
                            if (item == null) continue;
                            String name = item.getTaskName();
                            // The hit and its level position are added together so the two lists
                            // stay parallel.
                            if (!TextUtils.isEmpty(name) && name.toLowerCase().contains(q)) {
                                clearedItems.add(item);
                                clearedIndexes.add(levelIdx);
                                res.add(highlightKeyword(name, query));
                            }
                        }
                    }
                }
            }
        }
        mapView.showSearchResults(res);
    }



    private void showLoadingGif() {

        // Plays the retest animation for 6 seconds.
        if (mapView == null) return;
        try {
            Random random = new Random();
            // nextInt(2) returns 0 or 1, which picks one of two GIFs.
            int randomNum = random.nextInt(2);
            String u = "https://cdn.example/ai-test/static/image/gif/g0.gif";
            switch (randomNum) {
                case 0:
                    u = "https://cdn.example/ai-test/static/image/gif/g0.gif";
                    break;

                case 1:
                    u = "https://cdn.example/ai-test/static/image/gif/g1.gif";
                    break;

                case 2:
                    u = "https://cdn.example/ai-test/static/image/gif/g2.gif";
                    break;

                default:
                    break;
            }
            // The GIF loops three times; the overlay hides after 6000 ms.
            GlideImageUtils.getInstance().loadGifWithLoopCount(mInstance, u, mapView.animIv, 3);
            setAnimViewVisible(true);
            AndroidUtilities.postDelayed(() -> setAnimViewVisible(false), 6000L);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 处理搜索结果被选中时的逻辑（滚动到指定位置并执行点击）
    private void onSearchResultSelected(int resultIndex) {
        String selectedTitle = null;
        if (isShowModelAllowed()) {
            // Checks the row index against the stored hits.
            if (clearedPositions != null && resultIndex >= 0 && resultIndex < clearedPositions.size()) {
                int nodeIndex = clearedPositions.get(resultIndex);

                if (levelList != null && nodeIndex >= 0 && nodeIndex < levelList.size()) {
                    StudyLevelTaskListBean.DataBean.LevelListBean selected = levelList.get(nodeIndex);
                    selectedTitle = selected.getTaskName();
                    if (!TextUtils.isEmpty(selectedTitle) && mapView != null) {
                        // The input shows the chosen task's full name.
                        mapView.setSearchInputText(selectedTitle);
                    }
                }

                // Centres the node, then taps it once the scroll has finished.
                scrollToNodeIndex(nodeIndex, () -> performSearchItemClick(nodeIndex));
            }
        } else {
            if (clearedItems != null && clearedIndexes != null && resultIndex >= 0 && resultIndex < clearedItems.size()) {
                LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean item = clearedItems.get(resultIndex);
                int nodeIndex = clearedIndexes.get(resultIndex);
                if (item != null) {
                    selectedTitle = item.getTaskName();
                    if (!TextUtils.isEmpty(selectedTitle) && mapView != null) {
                        mapView.setSearchInputText(selectedTitle);
                    }
                }
                // List mode only scrolls to the task and does not tap it.
                scrollToTaskItem(item, nodeIndex);
            }
        }
        // Tracks the selection with the chosen name.
        if (!TextUtils.isEmpty(selectedTitle)) {
            Map<String, String> params = new HashMap<>();
            params.put("planId", selectedPlan != null && selectedPlan.getId() != null ? selectedPlan.getId() : "");
            params.put("planName", selectedPlan != null && selectedPlan.getPlanName() != null ? selectedPlan.getPlanName() : "");
            params.put("searchkeyword", selectedTitle);

            EventTracker.trackEvent("app_Customized_searchTask", params);
        }
    }

    private void showCustomTaskDialog(LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean item) {

        Map<String, String> params = new HashMap<>();
        // The check comes after the map is created; a null item does nothing.
        if (item == null) return;

        params.put("id", item.getId());
        params.put("planTaskType", item.getTaskType());
        params.put("planType", item.getPlanType());
        params.put("taskName", item.getTaskName());
        params.put("taskContent", item.getExpectEffect());

        filterView = PunchDialogHelper.getInstance();
        filterView.withActivity(mInstance);
        filterView.bindTaskInfo(params);
        // Confirming the punch dialog clocks the task in with type 1.
        formDialog = filterView.createPunchDialog(new DialogParamClickListener() {
            @Override
            public void click(int flag, Dialog dialog, Object... params) {
                dialog.dismiss();
                clockIn2(item.getId(), item.getIsPunch(), 1);
            }
        });
    }


    public void finishTaskAndOpenRichText(String taskId, String taskName, String richTextContent) {

        // Marks a rich-text task done, then opens it.
        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", taskId);

        if (null == customMadePresenter) return;
        customMadePresenter.updateIsFinishStatus(params, new ITaskFinishStateMsgView() {
            @Override
            public void rspTaskFinishStateError(int code, String msg) {
                LoadingUtils.hideLoading();
            }

            @Override
            public void rspTaskFinishStateSuccess(BaseStringBean info) {
                LoadingUtils.hideLoading();
                LoadingUtils.hideLoading();
                try {
                    // On success the page opens, and the event makes this fragment reload its
                    // list.
                    if (null != info && (info.getCode() == 200 || info.getCode() == 0)) {
                        //跳转到富文本详情页
                        Bundle bundle = new Bundle();
                        bundle.putString("taskName", taskName);
                        bundle.putString("richTextContent", richTextContent);
                        RouteNavigator.navigate(mInstance, "0", "/activity/richtexttask", bundle, "0");
                        EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                    } else {  // 失败了
                        ToastHelper.showActivityToast(mInstance, info.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public boolean isExclusiveTodoCurrent() {
        if (levelList == null || levelList.isEmpty()) return false;
        if (currentIndex < 0 || currentIndex >= levelList.size()) return false;
        StudyLevelTaskListBean.DataBean.LevelListBean level = levelList.get(currentIndex);
        if (level != null) {
            if (level.getIsExclusiveTodo() == 1) {
                return true;
            }
        }
        return false;
    }

    public void submitTaskFinish(Boolean finishedFlag, String taskId, String studyExecutionPlanId) {

        // With both ids, the learning position is saved before reloading; otherwise it just
        // reloads.
        if(!TextUtils.isEmpty(studyExecutionPlanId) &&!TextUtils.isEmpty(taskId)){
            HashMap<String, Object> params = new HashMap<>();
            params.put("studyExecutionPlanId", studyExecutionPlanId);
            params.put("taskId", taskId);
            ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
            apiRequest.setUrl(ApiUrls.saveStudyPlanLearningPositionUrl);
            apiRequest.postEncrypted(params, new HttpStringCallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    LoadingUtils.hideLoading();
                    ToastHelper.showTipToast(msg);
                }

                @Override
                public void onSuccess(String responseBody) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                BaseBean baseBean = new Gson().fromJson(responseBody, BaseBean.class);
                                // On success the completion flag is kept, auto-scroll is turned
                                // off, and statistics and levels reload.
                                if (null != baseBean && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                                    if (selectedPlan == null) return;
                                    if (finishedFlag) {
                                        StudyMapHomeFragment.this.finishedFlag = true;
                                    }
                                    autoScrollEnabled = false;
                                    loadStatistics(selectedPlan.getId());
                                    loadPlanLevels(selectedPlan, false);

                                } else if ("1".equals(nextTaskVirtualFlag) && selectedPlan != null) {
                                    // A rejected save on a virtual next task reloads and then
                                    // retries with the following task.
                                    autoScrollEnabled = false;
                                    loadPlanLevels(selectedPlan, false);

                                    // After 500 ms the next task is recomputed from the current
                                    // levelList, measured from currentIndex.
                                    new Handler().postDelayed(() -> {
                                        String nextTaskId = getNextTaskId(currentIndex);
                                        String nextTaskStudyExecutionPlanId = getNextTaskStudyExecutionPlanId(currentIndex);

                                        submitTaskFinish(finishedFlag, nextTaskId, nextTaskStudyExecutionPlanId);
                                    }, 500);

                                } else {
                                    // Any other rejection shows the server message.
                                    ToastHelper.showActivityToast(mInstance, baseBean.getMsg());

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });


        }else{
            // The path without ids behaves like the success branch.
            if (selectedPlan == null) return;
            if (finishedFlag) {
                this.finishedFlag = true;
            }
            autoScrollEnabled = false;
            loadStatistics(selectedPlan.getId());
            loadPlanLevels(selectedPlan, false);
        }
    }

    /**
     * 判断当前关卡所有任务是否已完成
     *
     * @return true表示当前关卡所有任务已完成，false表示有未完成的任务或列表、位置无效
     */
    public boolean isCurrentLevelTasksCompleted() {
        // Counts only the nodes in the tapped node's section.
        if (levelList == null || levelList.isEmpty()) {
            LogUtils.debug("isCurrentLevelTasksCompleted - 任务列表为空");
            return false;
        }

        if (currentIndex < 0 || currentIndex >= levelList.size()) {
            LogUtils.debug("isCurrentLevelTasksCompleted - selectPosition无效: " + currentIndex);
            return false;
        }

        // 获取当前关卡的sectionIndex
        StudyLevelTaskListBean.DataBean.LevelListBean currentLevel = levelList.get(currentIndex);
        // Every node of a level has the same sectionIndex.
        int currentSectionIndex = currentLevel.getSectionIndex();
        String levelName = currentLevel.getLevelName();

        int totalTasks = 0;
        int unfinishedTasks = 0;
        int finishedTasks = 0;

        // 遍历所有任务，只统计当前关卡的任务（sectionIndex相同）
        for (int i = 0; i < levelList.size(); i++) {
            StudyLevelTaskListBean.DataBean.LevelListBean item = levelList.get(i);
            // 只统计当前关卡的任务
            if (item.getSectionIndex() == currentSectionIndex) {
                totalTasks++;
                // Only type 1 counts as finished; in-progress type 2 is unfinished.
                if (item.getType() == 1) {
                    // 已完成
                    finishedTasks++;
                } else {
                    // 未完成
                    unfinishedTasks++;
                    LogUtils.debug("isCurrentLevelTasksCompleted - 当前关卡未完成任务: 关卡=" + levelName +
                            "(sectionIndex=" + currentSectionIndex + "), 位置=" + i +
                            ", 任务名=" + item.getTaskName() + ", type=" + item.getType());
                }
            }
        }

        // 判断当前关卡所有任务是否已完成
        boolean isCurrentLevelCompleted = (unfinishedTasks == 0 && totalTasks > 0);

        LogUtils.debug("isCurrentLevelTasksCompleted - 当前关卡: " + levelName + " (sectionIndex=" + currentSectionIndex + "), 总任务数: " + totalTasks +
                ", 已完成: " + finishedTasks + ", 未完成: " + unfinishedTasks +
                ", 是否全部完成: " + isCurrentLevelCompleted + ", selectPosition: " + currentIndex);

        // For a section of 3 with 3 finished, the result is true; an empty section returns false.
        return isCurrentLevelCompleted;
    }

    /**
     * 判断带有是、否的参数是否打开
     * true：打开
     * false：关闭或者传入参数值错误
     */
    public boolean isFlagOn(String flagValue) {
        // Only "1" counts as on; null and anything else are off.
        if (TextUtils.equals("1", flagValue)) {
            return true;
        }
        return false;
    }

    /**
     * 检测录音权限
     */
    public void checkRecordAudioPermission() {
        if (PermissionUtils2.hasPermissions(mInstance, permissions)) {
            // When permission is granted, the denial marker is cleared and the check-in page
            // opens.
            if (!TextUtils.isEmpty(CacheStore.getString("StudyMapRecordAudioDenied"))) {
                // 清除点击拒绝麦克风权限标识
                CacheStore.remove("StudyMapRecordAudioDenied");
            }
            openEvaluationWeb();
        } else { //权限已被拒绝
            // No new prompt while one is still showing.
            if (permissionDialog == null || (permissionDialog != null && !permissionDialog.isShowing())) {
                permissionDialog = DialogUtils.showConfirmDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能打卡发送语音消息", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        if (position == 1) {
                            // The first confirm records the marker and asks the system; later
                            // confirms point the user to settings.
                            if (!TextUtils.isEmpty(CacheStore.getString("StudyMapRecordAudioDenied"))) {
                                // 提示到设置里打开权限
                                ToastHelper.showWithContext(mInstance, "请您在设置权限里打开麦克风权限，才能打卡发送语音消息");
                            } else {
                                // 记录点击拒绝麦克风权限标识
                                CacheStore.putString("StudyMapRecordAudioDenied", "1");
                                PermissionUtils2.requestPermissions(mInstance, permissions, 168);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 调起客服电话
     */
    public void dialPhone(String mobile) {
        // An empty number falls back to the built-in service line.
        if (TextUtils.isEmpty(mobile)) {
            mobile = "400-0000-0000";
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // 查询任务状态后提交任务完成
    public void checkTaskStatusAndSubmit(Boolean isFinish) {
        // Needs the task and level ids from the popup tap; try-now taps cleared levelId, so they
        // stop here.
        if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(levelId)) {
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("taskId", taskId);
            parms.put("levelId", levelId);
            ApiRequest request = ApiRequest.newInstance(mInstance);
            request.setUrl(ApiUrls.TASK_STATE_URL);
            request.postEncrypted(parms, new HttpStringCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    ToastHelper.showMessage(strMsg);
                }

                @Override
                public void onSuccess(final String result) {
                    final Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                BaseStringBean baseBean = new Gson().fromJson(result, BaseStringBean.class);
                                // Only code 0 is handled; anything else drops the result.
                                if (baseBean == null || baseBean.getCode() != 0) {
                                    return;
                                }
                                // If the task is already done (status 1), the next task is
                                // submitted; otherwise this task is submitted with its own
                                // execution plan id.
                                if (resolveEvaluateStatus(baseBean.getData().getTaskType(),
                                        baseBean.getData().getCourseIsFinish(), baseBean.getData().getIsCompleteEva(),
                                        baseBean.getData().getIsCompleteEvaluation(), baseBean.getData().getIsPunch(),
                                        baseBean.getData().getIsFinish()) == 1) {
                                    submitTaskFinish(isFinish, fallbackTaskIdAlt, fallbackLevelId);
                                } else {
                                    submitTaskFinish(isFinish, taskId, fallbackTaskId);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    // 定制评价满意度
    public void showSatisfyEvaluate(StudyPlanBean.DataBean.PlanListBean item) {
        // Asks whether the plan can be rated.
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("studyExecutionPlanId", item.getId()); // 方案id

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.PLAN_EVALUATE_URL);
        request.postEncrypted(parms, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                ToastHelper.showMessage(strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean baseBean = new Gson().fromJson(result, BaseStringBean.class);
                            // The rating dialog appears only when canEvaluate is "1".
                            if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0) && baseBean.getData() != null && baseBean.getData().getCanEvaluate() != null && baseBean.getData().getCanEvaluate().equals("1")) {
                                // 弹出满意度评价弹窗
                                OneOnOneSatisfyEvaluateDialog dialog = new OneOnOneSatisfyEvaluateDialog();
                                dialog.setEvaluateInfo(item.getPlanName(), baseBean.getData().getBelongS4Name(), new OnSatisfyEvaluateListener() {
                                    @Override
                                    public void onSubmit(int starNum, String tagName, int chooseNum, String content) {
                                        // 留空即可
                                    }
                                });
                                // The dialog gets the evaluation record id.
                                dialog.setSignInInfo(1, 0, baseBean.getData().getId());
                                dialog.show(getChildFragmentManager(), "OneOnOneSatisfyEvaluateDialog");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    // 打卡弹窗
    public void updatePunchData(Map<String, Object> parms) {
        // Forwards punch results to both dialogs that may be open.
        if (filterView != null) {
            filterView.handleResultData(parms);
        }
        if (customPlanTaskJump != null) {
            customPlanTaskJump.getCustPunchDialog().handleResultData(parms);
        }
    }

    // 创建图片布局
    public ImageView createImageView(String imagePath) {
        // Loads the image with Glide; the caller replaces these layout params.
        ImageView imageView = new ImageView(mInstance);
        // 设置布局参数为填充父容器
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        // 使用Glide加载图片
        GlideImageUtils.getInstance().loadImage(mInstance, imagePath, imageView);
        return imageView;
    }

    /**
     * 处理方案列表数据，并根据showModel进行展示
     */
    public void handlePlanData(StudyPlanBean baseBeanMap, boolean isLoadMore, int page, int size) {
        // isLoadMore is the isRefresh flag from loadPlanPage.
        boolean isFirstPage = (page == 1);
        // Only page 1 clears the lists, so later pages append.
        if (isFirstPage) {
            // 只有首次加载才清空之前的所有列表数据
            allPlans.clear();
            displayedPlans.clear();
        }
        // A non-empty page shows the map list and the red card.
        if (baseBeanMap.getData() != null
                && baseBeanMap.getData().getPlanList() != null
                && baseBeanMap.getData().getPlanList().size() > 0) {
            // 显示布局
            showListLay(mapView.recyclerView, mapView.mapNoDataView);
            mapView.redCardLayout.setVisibility(View.VISIBLE);

            // allPlans grows page by page; displayedPlans is passed as it is.
            allPlans.addAll(baseBeanMap.getData().getPlanList());
            // 判断是否有更多数据
            firstLoad = baseBeanMap.getData().getPlanList().size() >= size;
            // A page for the open popup only updates its data and spinners.
            if (switchPlansView != null) {
                switchPlansView.setSelectedPlan(selectedPlan);
                switchPlansView.setPlanData(allPlans, currentPage);
                switchPlansView.setNewPlanData(displayedPlans);
                // 设置是否还有更多数据
                switchPlansView.setEnableLoadMore(firstLoad);
                // 通知列表加载更多完成
                switchPlansView.finishLoadMore();
                // 刷新完成
                switchPlansView.finishRefresh();
            } else {
                // Otherwise true opens the popup and false makes the initial selection.
                if (isLoadMore) {
                    // 弹出切换方案列表
                    SwitchPlansView switchPlansView = new SwitchPlansView(getContext());
                    switchPlansView.setSelectedPlan(selectedPlan);
                    switchPlansView.setPlanData(allPlans, currentPage);
                    switchPlansView.setNewPlanData(displayedPlans);
                    // 获取屏幕高度
                    int screenHeight = ScreenUtils2.getScreenHeight(getContext());
                    // The popup is 58% of the screen height; 2000 px gives 1160.
                    int listHeight = (int) (screenHeight * 0.58f);

                    // 创建PopupWindow，使用固定高度而不是MATCH_PARENT
                    PopupWindow popupWindow = new PopupWindow(
                            switchPlansView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            listHeight
                    );

                    // Focusable and outside-touchable, so a tap outside closes it.
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setOutsideTouchable(true);

                    // 选中方案
                    switchPlansView.setOnPlanSelectedListener((position, switchItem) -> {
                        // 切换计划
                        popupWindow.dismiss();

                        // 退出搜索模式
                        if (mapView != null) {
                            // Leaving search mode drops any stale hit indexes.
                            mapView.hideSearchMode();
                        }

                        selectedPlan = switchItem;
                        // Negative positions are not saved to the cache.
                        if (position >= 0) {
                            // 记住当前选中的方案位置
                            currentPage = position;
                            // 保存当前选中的方案位置到缓存
                            saveSelectedPlanIndex(position);
                            // 保存当前选中的方案信息到缓存
                            saveSelectedPlan(switchItem);
                            // 保存PlanPage页面状态到缓存
                            savePlanPageState(switchItem.getId());
                        }
                        // Map mode by default; list mode switches below.
                        mapView.contentLayout.setVisibility(View.GONE);
                        mapView.mapLayout.setVisibility(View.VISIBLE);
                        if (position != -1) {
                            mapView.setPlanTitleWithStudent(switchItem.getPlanName(), switchItem.getPlanStudentName());
                            mapView.setRedCardBackgroundColor(position);
                            // Plans with showModel "2" use the list layout and load levels and
                            // progress.
                            if (switchItem.getShowModel().equals("2")) {
                                // 设置mapView显示/隐藏
                                mapView.contentLayout.setVisibility(View.VISIBLE);
                                mapView.mapLayout.setVisibility(View.GONE);
                                mapView.addTaskRlay.setVisibility(View.VISIBLE);
                                // 加载关卡列表数据
                                loadUnlockTaskList(switchItem);
                                loadLevelProgress(switchItem);
                            } else {
                                // 地图模式
                                mapView.contentLayout.setVisibility(View.GONE);
                                mapView.mapLayout.setVisibility(View.VISIBLE);
                                mapView.addTaskRlay.setVisibility(View.GONE);
                                loadStatistics(switchItem.getId());
                                // Switching loads with the spinner and then scrolls to the doll.
                                planSwitched = true;
                                loadPlanLevels(switchItem, true);
                            }
                            // Each switch asks for a rating and refreshes the plan's badge.
                            showSatisfyEvaluate(switchItem);
                            refreshPlanUnreadBadge(switchItem.getId());
                        }
                    });
                    switchPlansView.setOnLoadMoreListener(refreshLayout1 -> {
                        // Loads the next page only when more pages exist and no request is
                        // running.
                        if (firstLoad && !loading) {
                            pageIndex = pageIndex + 1;
                            loadPlanPage(false, false, pageIndex, 15);
                        }
                    });
                    switchPlansView.setOnRefreshListener(refreshLayout2 -> {
                        // Pull-to-refresh reloads page 1 with the spinner.
                        pageIndex = 1;
                        loadPlanPage(true, false, pageIndex, 15);
                    });
                    // "切换方案"使用
                    popupWindow.showAsDropDown(mapView.studyPlanSwitchIv, 0, 10);

                    // Dims the screen while the popup is open; dismissing resets it.
                    mInstance.setImageAlpha(0.5f);

                    // 设置PopupWindow关闭监听
                    popupWindow.setOnDismissListener(() -> {
                        mInstance.setImageAlpha(0.0f);
                        // Nulling the reference makes the next page load open a new popup.
                        this.switchPlansView = null; // 清空引用
                    });
                    this.switchPlansView = switchPlansView;
                    this.switchPlansView.setEnableLoadMore(firstLoad);
                } else {
                    // 初始化第一个方案
                    int position = -1;
                    // 如果指定了方案，则直接获取方案index进行处理
                    if (!TextUtils.isEmpty(studyPlanId) && allPlans.size() > 0) {
                        // The requested plan is matched by studyPlanId, not by id.
                        for (int i = 0; i < allPlans.size(); i++) {
                            if (studyPlanId.equals(allPlans.get(i).getStudyPlanId())) {
                                position = i;
                                break;
                            }
                        }
                    }
                    // Saving before the cache read below makes the requested plan win.
                    if (position >= 0) {
                        // 记住当前选中的方案位置
                        currentPage = position;
                        // 保存当前选中的方案位置到缓存
                        saveSelectedPlanIndex(position);
                        // 保存当前选中的方案信息到缓存
                        saveSelectedPlan(allPlans.get(position));
                    }
                    // studyPlanId只使用一次，使用完后置空
                    studyPlanId = null;
                    // The request is used once; without plans nothing is selected.
                    if (allPlans.size() > 0) {
                        // 尝试从缓存中恢复方案信息
                        StudyPlanBean.DataBean.PlanListBean cachedPlan = loadSelectedPlan();
                        // The fresh list entry matching the cached plan takes precedence over
                        // currentPage. Only without one is the cached index used.
                        StudyPlanBean.DataBean.PlanListBean freshPlan = null;
                        if (cachedPlan != null && !TextUtils.isEmpty(cachedPlan.getId())) {
                            for (StudyPlanBean.DataBean.PlanListBean p : allPlans) {
                                // The cached plan is matched by id against the fresh list, so
                                // current data replaces stale data.
                                if (p != null && cachedPlan.getId().equals(p.getId())) {
                                    freshPlan = p;
                                    break;
                                }
                            }
                        }
                        // Only the first page of plans is loaded here; a plan picked from a later
                        // page is kept from the cache.
                        if (freshPlan == null && firstLoad) freshPlan = cachedPlan;
                        // The cached plan is used when there is no fresh match and more pages
                        // exist.
                        if (freshPlan != null) {
                            // 使用缓存中的方案
                            selectedPlan = freshPlan;
                        } else {
                            // 使用缓存的索引
                            currentPage = loadSelectedPlanIndex();
                            // A saved index beyond the list falls back to 0.
                            if (currentPage >= allPlans.size()) {
                                currentPage = 0;
                            }
                            selectedPlan = allPlans.get(currentPage);
                        }
                    }

                    // 设置顶部方案名称
                    mapView.setPlanTitleWithStudent(selectedPlan.getPlanName(), selectedPlan.getPlanStudentName());

                    // 设置初始背景色
                    int cachedIndex = loadSelectedPlanIndex();
                    // The card colour follows the saved index.
                    mapView.setRedCardBackgroundColor(cachedIndex);
                    // Mode dispatch for the initial plan, like the switch handler.
                    if (selectedPlan.getShowModel().equals("2")) {
                        // 设置mapView显示/隐藏
                        mapView.contentLayout.setVisibility(View.VISIBLE);
                        mapView.mapLayout.setVisibility(View.GONE);
                        mapView.addTaskRlay.setVisibility(View.VISIBLE);
                        // 加载关卡列表数据
                        loadUnlockTaskList(selectedPlan);
                        loadLevelProgress(selectedPlan);
                    } else {
                        // 地图模式
                        mapView.contentLayout.setVisibility(View.GONE);
                        mapView.mapLayout.setVisibility(View.VISIBLE);
                        mapView.addTaskRlay.setVisibility(View.GONE);
                        loadStatistics(selectedPlan.getId());
                        loadPlanLevels(selectedPlan, false);
                    }

                    // The rating request runs once per fragment on initial selection.
                    if (!evaluateShown) {
                        evaluateShown = true;
                        showSatisfyEvaluate(selectedPlan);
                    }
                }
            }
        } else {
            if (switchPlansView != null) {
                // An empty page in the popup ends load-more.
                firstLoad = false;
                switchPlansView.setEnableLoadMore(firstLoad);
                // 通知列表加载更多完成
                switchPlansView.finishLoadMore();
                // 刷新完成
                switchPlansView.finishRefresh();
            } else {
                // No plans at all: every card is hidden and the empty layout is shown.
                mapView.statisticLayout.setVisibility(View.GONE);
                mapView.redCardLayout.setVisibility(View.GONE);
                mapView.contentLayout.setVisibility(View.GONE);
                mapView.mapLayout.setVisibility(View.VISIBLE);
                mapView.addTaskRlay.setVisibility(View.GONE);
                showNoDataLay(mapView.recyclerView, mapView.mapNoDataView, "暂无相关内容哦~", 1);
                ToastHelper.showMessage("暂无相关内容哦~");
            }
        }
    }

    /**
     * 更新完成状态并跳转百科文章详情
     */
    public void updateFinishStatusAndJump(String studentServerId, String serverId, String shareLink) {
        // Marks a wiki task done, then opens the article.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("id", studentServerId);
        if (customMadePresenter == null) {
            return;
        }
        customMadePresenter.updateIsFinishStatus(parms, new ITaskFinishStateMsgView() {
            @Override
            public void rspTaskFinishStateError(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
            }

            @Override
            public void rspTaskFinishStateSuccess(BaseStringBean baseStringBean) {
                LoadingUtils.dismiss();
                LoadingUtils.dismiss();
                try {
                    // Success opens the article and posts the reload event.
                    if (baseStringBean != null && (baseStringBean.getCode() == 200 || baseStringBean.getCode() == 0)) {
                        // 跳转百科文章详情页面
                        Bundle bundle = new Bundle();
                        bundle.putString("baikeID", serverId);
                        bundle.putString("shareLink", shareLink);
                        RouteNavigator.navigate(mInstance, "0", "/activity/baikeagearticledetails", bundle, "1");
                        EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                    } else {
                        ToastHelper.showWithContext(mInstance, baseStringBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View getLayoutView() {
        // Creates the root view and the presenter; methods that check for a null presenter depend
        // on this.
        mapView = new StudyMapHomeView(getContext());
        customMadePresenter = new ExclusiveCustomMadePresenter(mInstance);
        return mapView;
    }

    /**
     * 直接解锁关卡
     *
     * @param levelId 关卡ID
     */
    public void unlockLevelDirectly(String levelId) {
        // Unlocks a level at once; requires a selected plan.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("id", selectedPlan.getId());
        parms.put("levelId", levelId);
        parms.put("studentId", selectedPlan.getPlanStudentId());
        parms.put("isDirectUnlock", "1"); // 是直接解锁
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.UNLOCK_LEVEL_URL);
        request.postEncrypted(parms, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showMessage(strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                LoadingUtils.dismiss();
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                            // Only code 0 reloads the list and header.
                            if (baseBean != null && baseBean.getCode() == 0) {
                                // 刷新关卡列表
                                loadUnlockTaskList(selectedPlan);
                                loadLevelProgress(selectedPlan);
                            } else {
                                ToastHelper.showMessage(baseBean.getMsg());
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
    public void initData() {
        // 页面埋点
        Map<String, String> properties = new HashMap<>();
        properties.put("title", "定制化页面");
        // Page tracking with a fixed title.
        GrowingAutotracker.get().autotrackPage(this, StudyMapHomeFragment.class.getSimpleName(), properties);

        // 移除TopView
        removeTopView();

        // 初始化网络请求管理类
        studyPlanRequest = new StudyPlanRepository(getContext());

        // Adapter, popup and search are wired before data arrives.
        initAdapter();
        setupNodeDetailPopup();
        setupSearchListener();
        loadExplainImages();

        // Starts the status, child list and plan loading chain.
        updateExclusiveView();

        // 设置背景图片
        mInstance.setBaseBgImg(1);
    }
    @Override
    public void initListeners() {
        // Pull-to-refresh reloads the user from cache and the whole view.
        mapView.refreshLayout.setEnableAutoLoadMore(false);
        mapView.refreshLayout.setEnableLoadMore(false);
        mapView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                userInfo = CacheStore.getUserInfo();
                updateExclusiveView();
                mapView.refreshLayout.finishRefresh();
            }
        });

        mapView.excluCusMadeNotZyFrgView.refreshLayout.setEnableAutoLoadMore(false);
        mapView.excluCusMadeNotZyFrgView.refreshLayout.setEnableLoadMore(false);
        mapView.excluCusMadeNotZyFrgView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The non-professional layout has its own refresh.
                updateExclusiveView();
                mapView.excluCusMadeNotZyFrgView.refreshLayout.finishRefresh();
            }
        });
        mapView.excluCusMadeNotZyFrgView.bottomBtnTv.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onMembershipClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$0$GIO0");
        });

        mapView.planDetailEntryLay.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onPlanDetailClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$1$GIO1");
        });

        mapView.excluCusMadeNotZyFrgView.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title hides after scrolling past the status bar and returns within 20 px of
                // the top; between those, it stays as it is.
                int statusBarHeight = ScreenUtils2.getStatusBarHeight(mInstance);
                // 滚动到状态栏高度时隐藏标题栏
                if (scrollY >= statusBarHeight) {
                    mapView.excluCusMadeNotZyFrgView.titleLay.setVisibility(View.GONE);
                } else if (scrollY < 20) { // 接近顶部时显示标题栏
                    mapView.excluCusMadeNotZyFrgView.titleLay.setVisibility(View.VISIBLE);
                }
            }
        });

        mapView.createFamBtnTv.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onFamilyClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$2$GIO2");
        });

        mapView.studyPlanSwitchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) return;
                // Both switch entries reload page 1 and open the popup.
                loadPlanPage(true, true,1, 15);
            }
        });

        mapView.switchPlanBadgeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) return;
                loadPlanPage(true, true,1, 15);
            }
        });

        mapView.fmGrowupBoard.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onLearnPsychologyClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$3$GIO3");
        });

        // 未来规划列表滚动时，切换仪表盘的滚动状态
        mapView.futurePlanRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Marks the growth board as scrolling while the list moves.
            private long lastScrollTime = 0;
            private Handler handler = new Handler();
            private Runnable hideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (System.currentTimeMillis() - lastScrollTime > 500) {
                        mapView.fmGrowupBoard.setPageScrolling(false);
                    }
                }
            };

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 开始拖拽
                    mapView.fmGrowupBoard.setPageScrolling(true);
                    lastScrollTime = System.currentTimeMillis();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 惯性滚动中
                    mapView.fmGrowupBoard.setPageScrolling(true);
                    lastScrollTime = System.currentTimeMillis();
                    // 延时兜底：500ms 内没有新的滚动则关闭滚动状态
                    handler.postDelayed(hideRunnable, 600);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 完全停止
                    mapView.fmGrowupBoard.setPageScrolling(false);
                    // An idle state clears the state at once and cancels the fallback.
                    handler.removeCallbacks(hideRunnable);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 记录最近一次滚动时间
                lastScrollTime = System.currentTimeMillis();
            }});
        // 关卡列表滚动监听，并把滚动距离传给背景装饰
        mapView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private long lastScrollTime = 0;
            private Handler handler = new Handler();
            private Runnable hideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (System.currentTimeMillis() - lastScrollTime > 500) {
                        mapView.fmGrowupBoard.setPageScrolling(false);
                    }
                }
            };
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mapView.fmGrowupBoard.setPageScrolling(true);
                    lastScrollTime = System.currentTimeMillis();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    mapView.fmGrowupBoard.setPageScrolling(true);
                    lastScrollTime = System.currentTimeMillis();
                    handler.postDelayed(hideRunnable, 600);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mapView.fmGrowupBoard.setPageScrolling(false);
                    handler.removeCallbacks(hideRunnable);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastScrollTime = System.currentTimeMillis();
                if (bgDecoration != null) {
                    // The background decoration follows each scroll step.
                    bgDecoration.addScrollDelta(dy);
                }
            }
        });

        // 关卡列表点击任务item事件
        levelAdapter.setClickListener((position, nestedPosition, view, thirdPosition) -> {
            // Guards against missing level data before indexing.
            if(levelAdapter.getData() == null||levelAdapter.getData().get(position)==null||levelAdapter.getData().get(position).getTaskGroupList()==null)return;
            if (ActivityStack.isRapidClick()) return;
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            // The three indexes pick level, group and item.
            LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean listBean = levelAdapter.getData().get(position).getTaskGroupList().get(nestedPosition).getItemList().get(thirdPosition);
            // 家庭类型为1且不在小家庭中时，需要添加孩子配置的任务不可进入
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getFamilyId()) &&
                    TextUtils.equals("1", userInfo.getFamilyType()) && !isFlagOn(userInfo.getIsInSmallFamily())) {
                   // Same identity block as the map nodes.
                   String isNeedAddChildConfig = listBean.getIsNeedAddChildConfig();
                if ("1".equals(isNeedAddChildConfig) || "2".equals(isNeedAddChildConfig)) {
                    showIdentityNotSupportDialog();
                    return;
                }
            }
            String isNeedAddChild = listBean.getIsNeedAddChild();
            Runnable acceptDialog = () -> {
                // Only the plan card view reacts.
                if(view.getId()==R.id.excl_cust_card_plan_1){
                    // 关卡解锁状态
                    String isUnlock = levelAdapter.getData().get(position).getIsUnlock();
                    // State "2" can be unlocked, "0" is locked, and anything else is open.
                    if(isUnlock.equals("2")){
                        if(TextUtils.equals("true",isAnswerRequired)){
                            Bundle bundle = new Bundle();
                            bundle.putString("planId", selectedPlan.getId());
                            bundle.putString("levelId", levelAdapter.getData().get(position).getLevelId());
                            bundle.putString("id",   listBean.getId());
                            bundle.putString("studentId", selectedPlan.getPlanStudentId());
                            bundle.putString("isDetailed", "0");
                            RouteNavigator.navigate(mInstance, "0", "/activity/learntasklevel", bundle, "0");
                        }else{
                            // Without a required answer, the user confirms the unlock in a dialog.
                            DialogUtils.showDialog(mInstance, "提示", "是否解锁新关卡？", "取消", "确认",new LevelClickListener(this,position));
                        }
                    }else if(isUnlock.equals("0")){// 还在锁定中
                        // 提示用户
                        showPlanRemindDialog(levelAdapter.getData().get(position).getLevelId());
                    }else{
                        Map<String, String> param = new HashMap<>();
                        param.put("planName", selectedPlan.getPlanName());
                        param.put("taskId",   listBean.getId());
                        if(selectedPlan!=null&&selectedPlan.getId()!=null){
                            param.put("planId", selectedPlan.getId());
                        }else{
                            param.put("planId","");
                        }
                        // 任务类型
                        param.put("taskType", listBean.getTaskType());
                        // 关卡名称
                        if(levelAdapter.getData() != null && levelAdapter.getData().size()>0){
                            param.put("levelName", levelAdapter.getData().get(position).getLevelName());
                        }else{
                            param.put("levelName", "");
                        }
                        // 任务名称
                        param.put("taskName", listBean.getTaskName());
                        EventTracker.trackEvent("planDetailPageClickEnterTask", param);
                        String taskType  = listBean.getTaskType();
                        // Dispatch by task type to a page, dialog or request.
                        if (taskType.equals("13") || taskType.equals("10") || taskType.equals("18") || taskType.equals("36")) {
                            requestGenerateById(listBean.getId());
                        } else if (taskType.equals("11")) {
                            openTrumpetIndexPage(listBean.getConfigId(), listBean.getId(),listBean.getTaskType());
                        } else if (taskType.equals("16")) {
                            enterEvaluation(2, listBean.getIsCompleteEvaluation());
                        } else if (taskType.equals("17")) {
                            enterEvaluation(3,listBean.getIsCompleteEvaluation());
                        } else if (taskType.equals("19")) {
                            updateFinishStatusAndJump(listBean.getId(), listBean.getBaikeManageId(), listBean.getBaikeManageUrl());
                        } else if (taskType.equals("34")) { // 查看测评报告
                            boolean canViewAdvanced = TextUtils.equals("1",listBean.getDetailAdvanceReportStatus());
                            boolean canViewBasic = TextUtils.equals("1",listBean.getDetailBasicReportStatus());
                            // With both report kinds, the user chooses between them.
                            if (canViewAdvanced && canViewBasic) {
                                DialogUtils.showTripleButtonDialog(mInstance,
                                        "请选择测评报告",
                                        "详细版",
                                        "详细基础版",new ReportClickListener(this,listBean));
                            } else if(canViewAdvanced) {
                            if (TextUtils.isEmpty(listBean.getEvaluateReportUrl())) {
                                ToastHelper.showActivityToast(mInstance, "暂无报告");
                            } else {
                                openTestReportPdf(listBean.getEvaluateReportUrl(),listBean.getPlanStudentName(),listBean.getId());
                            }
                             } else if (canViewBasic) {
                                // 只能查看基础版
                                if (TextUtils.isEmpty(listBean.getDetailBasicReportPdfUrl())) {
                                    ToastHelper.showActivityToast(mInstance, "暂无报告");
                                } else {
                                    // 查看基础版报告
                                    openTestReportPdf(listBean.getDetailBasicReportPdfUrl(),listBean.getPlanStudentName(),listBean.getId());
                                }
                            } else {
                                ToastHelper.showActivityToast(mInstance, "暂无报告");
                            }
                        }else if(taskType.equals("35")) {
                            openRetestSuppleEvaluation(selectedPlan.getPlanStudentId(),userInfo.getFamilyIdentity(), listBean.getId(), listBean.getTaskType(), listBean.getTaskName());
                        }else if(taskType.equals("37")) {
                            openLearnTaskPersonally(listBean.getId(),selectedPlan.getPlanStudentName(),taskType,selectedPlan.getPlanStudentId(),listBean.getTaskName());
                        }else if(taskType.equals("38")) {
                            // A completed type 38 task shows a toast and does not reopen.
                            if(TextUtils.equals("1", listBean.getIsCompleteEvaluation())){
                                ToastHelper.showActivityToast(mInstance,"您已完成测评，不可重复测评");return;
                            }
                            EventTracker.trackEvent("clickEnterEvaluationProcess");
                            openEvaluationPage(listBean, selectedPlan.getPlanStudentId());
                        } else if(taskType.equals("20")||taskType.equals("21")){
                            // A finished evaluation shows its map detail; otherwise it enters the
                            // evaluation.
                            if(TextUtils.equals("1", listBean.getIsCompleteEva())) {
                                openEvalMapDetail(listBean.getEvaluationListRecordId(),listBean.getEvaluationListId(),listBean.getEvaluationName());
                            } else {
                                enterEvaluation(!TextUtils.isEmpty(taskType) ? Integer.parseInt(taskType) : 0, listBean.getIsCompleteEva());
                            }
                        } else if(taskType.equals("41")) {
                            // Status 3 or 4 opens the report choice; 1 passes type -1.
                            if(listBean.getEvaluationStatus().equals("3")||listBean.getEvaluationStatus().equals("4")){
                                if(selectedPlan==null)return;
                                showReportChoice(selectedPlan);
                            } else if(listBean.getEvaluationStatus().equals("1")){
                                enterEvaluation(-1,null);
                            } else {
                                enterEvaluation(1, null);
                            }
                        }
                        else if(taskType.equals("40")) { // 视频任务
                            Bundle bundle = new Bundle();
                            bundle.putInt("isLiked", listBean.getIsAgree()); // 是否已点赞
                            bundle.putInt("likeCount", listBean.getAgreeNum()); // 点赞数
                            bundle.putString("videoUrl",listBean.getVideoUrl());
                            bundle.putString("levelId", levelAdapter.getData().get(position).getLevelId());
                            bundle.putString("videoTitle",levelAdapter.getData().get(position).getLevelName()); // 视频标题
                            bundle.putInt("taskType",Integer.parseInt(taskType));
                            bundle.putString("taskId",listBean.getId()!=null?listBean.getId():"");
                            bundle.putString("recommendTaskId",listBean.getId()!=null?listBean.getId():"");
                            bundle.putString("videoId",listBean.getVideoId()!=null?listBean.getVideoId():"");
                            long playProgressValue = 0L;
                            String finishNumber = listBean.getFinishNumber();
                            // Decimal progress is truncated to whole units.
                            if (finishNumber != null && !finishNumber.trim().isEmpty()) {
                                try {
                                    playProgressValue = (long) Double.parseDouble(finishNumber); // 处理浮点数并转换为整数
                                } catch (NumberFormatException e) {
                                    playProgressValue = 0L;// 解析失败赋默认值 0
                                }
                            }
                            bundle.putLong("playProgress",playProgressValue);

                            long videoTimeLengthValue = 0L;
                            String videoTimeLength = listBean.getVideoTimeLength();
                            if (videoTimeLength != null && !videoTimeLength.trim().isEmpty()) {
                                try {
                                    videoTimeLengthValue = (long) Double.parseDouble(videoTimeLength); // 处理浮点数并转换为整数
                                } catch (NumberFormatException e) {
                                    videoTimeLengthValue = 0L;// 解析失败赋默认值 0
                                }
                            }
                            bundle.putInt("sourceAc",1);
                            bundle.putLong("videoLength",videoTimeLengthValue);
                            bundle.putString("planId",selectedPlan!=null&&selectedPlan.getId()!=null?selectedPlan.getId():"");
                            bundle.putString("planName",selectedPlan!=null&&selectedPlan.getPlanName()!=null?selectedPlan.getPlanName():"");
                            bundle.putString("taskName",listBean.getTaskName()!=null?listBean.getTaskName():"");
                            RouteNavigator.navigate(mInstance, "0", "/activity/videoplayer", bundle, "0");
                        }else if(taskType.equals("42")){
                            // 跳转富文本页面
                            finishTaskAndOpenRichText(listBean.getId(),listBean.getTaskName(),listBean.getRichTextContent());
                        }else if(taskType.equals("46")){
                            // 跳转表单链接
                            String formUrl = listBean.getFormUrl();
                            // A missing form URL is generated from the task id.
                            if(TextUtils.isEmpty(formUrl)){
                                // 没有链接时按任务 id 生成
                                formUrl = TaskPreConditionChecker.getFormUrl2(listBean.getId());
                            }
                            openFormPage(formUrl,listBean.getId());
                        } else if(taskType.equals("12")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("planId", selectedPlan.getId());
                            bundle.putString("levelId", levelAdapter.getData().get(position).getLevelId());
                            bundle.putString("id",   listBean.getParentId());
                            bundle.putString("studentId", selectedPlan.getPlanStudentId());
                            bundle.putString("isDetailed", "1");
                            RouteNavigator.navigate(mInstance, "0", "/activity/learntasklevel", bundle, "1");
                        } else if(taskType.equals("2")||taskType.equals("3")||taskType.equals("4")
                                  ||taskType.equals("30")||taskType.equals("31")) {
                            if(taskType.equals("31")){
                                checkLetterIsGenerated(listBean.getId(),listBean.getPlanType(), listBean.getTaskType());
                            }else{
                                // Without a doctor config, the punch dialog opens unless already
                                // punched; with one, the microphone check comes first.
                                if (TextUtils.isEmpty(listBean.getDoctorHomeConfigId())) {
                                    if(TextUtils.equals("1", listBean.getIsPunch())){
                                        ToastHelper.showActivityToast(mInstance,"已有打卡记录");return;
                                    } else {
                                        showCustomTaskDialog(listBean);
                                    }
                                } else {
                                    configId = listBean.getConfigId();
                                    taskName = listBean.getTaskName();
                                    checkRecordAudioPermission();
                                }
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            String url = "";
                            if ( TextUtils.equals("6",listBean.getTaskType())){
                               //线下课
                               bundle.putString("id", listBean.getCourseScheduleId());
                               url = "/activity/stuofflinedetails";
                            } else if(TextUtils.equals("7",listBean.getTaskType())||TextUtils.equals("8",listBean.getTaskType())){ // 跳转课程详情
                                bundle.putString("title",listBean.getTaskName());
                                bundle.putString("courseType","5");
                                if (listBean.getTaskType().equals("7")) {
                                    bundle.putString("courseType","4");
                                }
                                bundle.putString("scheduleId",listBean.getCourseScheduleId());
                                if(listBean.getChapterList()!=null&&listBean.getChapterList().size()>0){
                                    bundle.putString("chapterId",listBean.getChapterList().get(0).getChapterId());
                                }
                                bundle.putString("taskId",listBean.getId());
                                url = "/activity/coursedetail";
                            }
                            RouteNavigator.navigate(mInstance, "0", url, bundle, "0");
                        }
                    }
                }
            };
            // Every path runs the precondition check before the card action.
            Runnable alertDialog = ()->{showAlertDialog(listBean.getId(),false,acceptDialog);};
            // Age-range selection comes first, then the child form, then the direct run.
            if(listBean.getHasRealChild().equals("1")&&listBean.getHasChildMatchAgeLimit().equals("1")){
                showAgeLimitSelectDialog(isNeedAddChild,alertDialog);
            }else{
                if ("1".equals(isNeedAddChild)) {
                    showAddChildInfoDialog(true,alertDialog);
                } else if ("2".equals(isNeedAddChild)) {
                    showAddChildInfoDialog(false,alertDialog);
                } else{// 其余情况直接进入
                    alertDialog.run();
                }
            }

        });
    }

    /**
     * Reads width and height from the URL; width precedes "&height=".
     */
    public int calcImageHeight(String imageUrl, int i) {
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        int imageHeight;
        if (imageUrl.contains("width=") && imageUrl.contains("&height=")) {
            String width = imageUrl.substring(imageUrl.indexOf("width=") + 6, imageUrl.indexOf("&height"));
            String height = imageUrl.substring(imageUrl.indexOf("&height=") + 8);
            // i dp is added to the width; 750 × 1500 at i = 0 on a 1080 px screen gives 2160.
            float w = CommonUtils.parseFloatOrDefault(width, 1.0F) + ScreenUtils2.dp2px(mInstance, i);
            float h = CommonUtils.parseFloatOrDefault(height, 1.0F);
            imageHeight = (int) (screenWidth * (h / w));
        } else {
            // Without dimensions, the image height is one full screen.
            imageHeight = ScreenUtils2.getScreenHeight(mInstance);
        }
        return imageHeight;
    }

    public void updateExclusiveView() {
        // Only logged-in users load the plan status.
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            // 已登录时加载学习计划状态
            loadLearnPlanStatus();
        } else {
            mapView.excluCusMadeNotZyFrgView.setVisibility(View.VISIBLE);
            mapView.excluCustZyLay.setVisibility(View.GONE);
            mapView.fmGrowupBoard.setVisibility(View.GONE);
        }
    }

    public void setUserInfo2(UserInfoBean userInfo2) {
        // Replaces the user and refreshes the view.
        this.userInfo = userInfo2;
        updateExclusiveView();
    }

    public void openEvaluationWeb() {
        // Builds the check-in page URL from the stored task name and config id.
        Bundle bundle = new Bundle();
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        String url = "https://eval.example/ai/index?timestamp=" + timestamp;
        url += "&type=" + "checkInBox";
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url += "&taskName=" + taskName;
        url += "&configId=" + configId;
        String information = DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        url += "&appHeader=" + information;
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "3");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bgDecoration != null) {
            // Frees the decoration's bitmaps and closes any open dialogs.
            bgDecoration.recycleBitmaps();
            bgDecoration = null;
        }
        if (ageLimitDialog != null && ageLimitDialog.isShowing()) {
            ageLimitDialog.dismiss();
        }
        ageLimitDialog = null;
        addChildDialog = null;
        delayedTask = null;
        if (timePicker != null) {
            timePicker.dismiss();
            timePicker = null;
        }
        // Restores the activity's default background.
        mInstance.setBaseBgImg(0);
    }

    @Override
    public void refresh() {
    }

    // ==================== EventBus 公共方法 ====================

    /**
     * 点赞事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLevelLikeEvent(LevelLikeEvent event) {
        // Updates the like state of the first node with a matching level id.
        if (event == null || levelList == null || levelList.isEmpty()) {
            return;
        }
        try {
            for (int i = 0; i < levelList.size(); i++) {
                StudyLevelTaskListBean.DataBean.LevelListBean levelItem = levelList.get(i);
                if (levelItem.getLevelId() != null && levelItem.getLevelId().equals(event.getLevelId())) {
                    levelItem.setIsAgree(event.getIsLiked());
                    levelItem.setAgreeNum(event.getLikeCount());
                    levelItem.getSelectedMedia().setAgreeNum(event.getLikeCount());
                    levelItem.getSelectedMedia().setIsAgree(event.getIsLiked());
                    break;
                }
            }

            if (pathAdapter != null) {
                // Redraws every node.
                pathAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理消息事件
     */
    @Override
    public void onMessageEvent(Object event) {
        // Dispatches EventBus events by type; each branch returns.
        super.onMessageEvent(event);
        if (event instanceof XyUserInfoPerfectStateEvent) {
            evaluateMode = ((XyUserInfoPerfectStateEvent) event).getIsXyUserInfoPerfectState();
            return;
        }
        if (event instanceof ChooseEvaluEvent) {
            // Selects the chosen plan on the next page-1 load.
            studyPlanId = ((ChooseEvaluEvent) event).getStudyPlanId();
            loadPlanPage(false, false, 1, 15);
            return;
        }
        if (event instanceof ChildXyEvaluEvent) {
            if (selectedPlan == null) {
                return;
            }
            // List mode reloads plans; map mode submits and checks new tasks.
            if (selectedPlan.getShowModel().equals("2")) {
                loadPlanPage(false, false, 1, 15);
            } else {
                checkTaskStatusAndSubmit(Boolean.TRUE);
                checkNewTaskPopup();
            }
            return;
        }
        if (event instanceof onOnOneXyEvaluEvent) {
            if (selectedPlan == null) {
                return;
            }
            showSatisfyEvaluate(selectedPlan);
            return;
        }
        if (event instanceof LearningProgressEvent) {
            if (selectedPlan == null) {
                return;
            }
            if (selectedPlan.getShowModel().equals("2")) {
                loadUnlockTaskList(selectedPlan);
                loadLevelProgress(selectedPlan);
            } else {
                checkTaskStatusAndSubmit(Boolean.TRUE);
            }
            return;
        }
        if (event instanceof AddChildSuccessEvent) {
            // Type 1 offers matching plans after 200 ms.
            if (((AddChildSuccessEvent) event).getType() == 1) {
                AndroidUtilities.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.showAddLevelDialog(mInstance, "为您推荐精准匹配计划", new DialogClickListener() {
                            @Override
                            public void click(int which, Dialog dialog) {
                                if (which == 1) {
                                    updateExclusiveView();
                                }
                            }
                        });
                    }
                }, 200);
            }
            return;
        }
        if (event instanceof StagCompleteNextLevelEvent) {
            // false submits without opening the stage-complete page.
            checkTaskStatusAndSubmit(Boolean.FALSE);
            return;
        }
        if (event instanceof ExclCustomPlanFormEvent) {//定制化表单事件
            if (selectedPlan == null) {
                return;
            }
            if (selectedPlan.getShowModel().equals("2")) {
                loadUnlockTaskList(selectedPlan);
                loadLevelProgress(selectedPlan);
            } else {
                // Map mode reloads levels and then submits.
                loadPlanLevels(selectedPlan, false);
                checkTaskStatusAndSubmit(Boolean.TRUE);
            }
            return;
        }
        if (event instanceof CreateFamilySuccessEvent) {
            AndroidUtilities.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadUserInfo();
                }
            }, 200);
            return;
        }
        if (event instanceof FamilyAddMemberEvent) {
            AndroidUtilities.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadUserInfo();
                }
            }, 200);
            return;
        }
        // 重测功能
        if (event instanceof RetestAnimEvent) {
            // Retest plays the animation.
            showLoadingGif();
            return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the board as scrolling while paused.
        mapView.fmGrowupBoard.setPageScrolling(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the board again 200 ms after resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mapView.fmGrowupBoard.ensureVisible();
            }
        }, 200);
    }


    public void requestGenerateById(String id) {
        // @1 in the URL is replaced with the letter id.
        LoadingUtils.showLoading(mInstance, "生成中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        String url = ApiUrls.selectLetterIsGenerateUrl;
        String pathReplace = "@1";
        String pathVal = params.get("id").toString();
        url = TextUtils.replace(url, new String[]{pathReplace}, new String[]{pathVal}).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(url);
        apiRequest.getEncrypted(params, new GenerateStatusCallback(this, id));
    }

    public void checkLetterIsGenerated(String letterId, String taskName, String configId) {
        // The arguments arrive as id, planType and taskType and go to openTrumpetIndex in that
        // order.
        LoadingUtils.showLoading(mInstance, "生成中...");

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", letterId);

        if (customMadePresenter == null) {
            return;
        }
        customMadePresenter.getSelectLetterIsGenerate(params, new ISelectLetterIsGenerateView() {
            @Override
            public void rspLetterGenerateError(int code, String msg) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void rspLetterGenerateSuccess(BaseStringBean baseBean) {
                try {
                    if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                        // Opens the letter only when it has been generated; otherwise a toast asks
                        // the user to retry.
                        if (baseBean.getData().getIsGenerate().equals("1")) { // 已生成
                            LoadingUtils.dismissLoading();
                            openTrumpetIndex(letterId, taskName, configId);
                        } else {
                            LoadingUtils.dismissLoading();
                            ToastHelper.showActivityToast(mInstance, "此践行功课正在生成中，您可稍后重试");
                        }
                    } else {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showActivityToast(mInstance, baseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingUtils.dismissLoading();
                }
            }
        });
    }

    public void reloadWhenLoggedIn() {
        // Checks new tasks only with a token.
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            checkNewTaskPopup();
        }
    }

}
