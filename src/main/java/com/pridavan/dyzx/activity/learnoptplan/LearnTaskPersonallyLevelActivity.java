/*
 * Shows one student's study plan as a list of levels, each holding task groups and tasks, and lets
 * the user unlock levels and open each task by its type. initView copies the intent extras into
 * fields. The first onResume calls loadUnlockList, whose response goes through handleLevelList
 * into the adapter, then loadLevelProgress fills the header counts and progress bars. Clicks
 * arrive through the adapter listener and lead to a direct unlock, an unlock-rule notice, or a
 * per-task-type handler that navigates by route or builds a web-page URL, sometimes after a server
 * status check. The needReload flag is shared: most navigation helpers clear it, so the next
 * onResume reloads the list.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.pridavan.dyzx.adapter.student.study.HomeLevelAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.CheckedAdvanEvaluaPerBean;
import com.pridavan.dyzx.bean.DateBaseBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.event.student.LearningProgressEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckedAdvanEvaluaPermView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskLevelCourseView;
import com.pridavan.dyzx.presenter.ExclusiveCustomMadePresenter;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.PunchDialogHelper;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.LearnTaskPersonallyLevelRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Registered under this route path so other screens can open it through RouteNavigator with a
 * Bundle of plan and student extras.
 */
@Route(path = "/activity/learntaskpersonallevel")
public class LearnTaskPersonallyLevelActivity extends BaseActivity {
    /**
     * Custom root view created in getLayoutView; it holds the title, back button, refresh layout,
     * recycler view, empty-state view and the header text views and progress bars filled by
     * loadLevelProgress.
     */
    private LearnTaskPersonallyLevelRecycler learnTaskRecycler;
    /**
     * Created in initAdapter, which initData calls; initListeners dereferences it, so it must
     * already exist when listeners are attached.
     */
    HomeLevelAdapter levelAdapter;
    /**
     * Most of these are copied from intent extras in mIntent and passed unchanged as request
     * parameters in loadUnlockList. planId and studentId also key the unlock, progress and notice
     * requests. isAnswerRequired is the exception: handleLevelList sets it from each list
     * response. The click handler reads it to choose between opening a level page and asking to
     * unlock directly.
     */
    private String planId, timestamp, planType, zyRights,
            planStudentId, answerStudentId, packageResultId,
            isAnswerRequired, taskType, studentName, studentId,
            isState, canAdvancedXY, isHaveZYMemberRights, userLabelGroupCountsQinZi
            , userLabelGroupCountsHunYin, isOtherRights, retestGroupIdsNum,
            studentAge, isYouXuan, isAdvancedPermission, isStudyPlanId;
    /**
     * Created lazily by loadLevelProgress or loadUnlockList, whichever runs first, and reused
     * after that.
     */
    private ExclusiveInforMadePresenter infoPresenter;
    /**
     * Created on the first advanced-permission check and reused for later checks.
     */
    private ExclusiveCustomMadePresenter customPresenter;

    /**
     * Checked again in onRequestPermissionsResult when request code 163 comes back.
     */
    private String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set by the click handler just before the microphone permission request, because
     * openCheckInBox may run later from onRequestPermissionsResult and reads them from here
     * instead of from the clicked item.
     */
    private String taskName, configId;
    /**
     * Reset to 1 on pull-to-refresh. Each response handler treats 1 as the first page: it clears
     * the adapter and shows the empty view instead of a toast.
     */
    private int pageNum = 1;
    //回来是否刷新
    private boolean needReload = false;

    /**
     * Lets generateEvalReport retry only once. The click handler sets it to false before each
     * first call, and the delayed retry sets it to true.
     */
    boolean retryGenerate = false;
    /**
     * Holds the punch dialog helper from showPunchDialog so onActivityResult can pass picked
     * images or videos back to it. It is null until a punch dialog has been opened and is cleared
     * in onDestroy.
     */
    private PunchDialogHelper mediaPicker;

    /**
     * Requested with code 168 in applyForRecordAudioPermissions and checked again when that result
     * returns.
     */
    private String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};


    /**
     * Kept so a second microphone rationale dialog is not stacked while one is still showing, and
     * so onDestroy can dismiss it.
     */
    private Dialog permissionDialog = null;

    /**
     * Set in initData and cleared after the first successful scroll in handleLevelList, so later
     * reloads do not jump the list back to the latest unlocked level.
     */
    private boolean needScrollToUnlocked = false;

    /**
     * The returned view becomes the screen content, and the field is kept because every other
     * method reaches its child views through it.
     */
    @Override
    public View getLayoutView() {
        learnTaskRecycler = new LearnTaskPersonallyLevelRecycler(mInstance);
        return learnTaskRecycler;
    }


    /**
     * Called from LearnTaskLevelClickListener after the user confirms the unlock dialog. It posts
     * the plan, level and student ids with isDirectUnlock set to "1". After a success it reloads
     * the level list and the header progress, and posts an event so other screens showing the plan
     * can refresh.
     */
    public void unlockLevel(String levelId) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", planId);
        param.put("levelId", levelId);
        param.put("studentId", studentId);
        param.put("isDirectUnlock", "1");
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.unlockLevelUrl);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                // Parsing and view updates are posted through a Handler instead of being done
                // inside the network callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                            // Only code 0 counts as success here, while most other handlers in
                            // this screen also accept 200.
                            if (baseBean != null && baseBean.getCode() == 0) {
                                loadUnlockList();
                                loadLevelProgress();
                                // Carries true; subscribers elsewhere use it as a signal that plan
                                // data changed.
                                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                            } else {
                                ToastHelper.showTipToast(baseBean.getMsg());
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
     * Sets the header title and attaches the adapter. It also arms the one-time scroll to the
     * latest unlocked level for the first list that arrives.
     */
    @Override
    public void initData() {
        learnTaskRecycler.titleText.setText("解锁关卡");
        initAdapter();
        needScrollToUnlocked = true;
    }

    /**
     * Wires the back button, the refresh layout and the adapter's click callback. The click
     * callback holds all the per-state and per-task-type routing.
     */
    @Override
    public void initListeners() {
        // The rapid-click guard stops a double tap from finishing the screen twice.
        learnTaskRecycler.backImage.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                finish();
            }
        });
        // Resetting pageNum before reloading makes the response handler clear the adapter and
        // reset the footer, as for a first load.
        learnTaskRecycler.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadUnlockList();
            }
        });
        // Load-more only ends the footer animation; no request is made, so the list always holds
        // what the first-page response returned.
        learnTaskRecycler.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                learnTaskRecycler.refreshLayout.finishLoadMore();
            }
        });
        // The callback passes the level index, the task group index, the clicked view and the item
        // index. Null level data or a null group list drops the click before the login and
        // rapid-click checks run.
        levelAdapter.setClickListener((firstLevelClick, secondLevelClick, view, thirdLevelClick) -> {
            if (levelAdapter.getData() == null
                    || levelAdapter.getData().get(firstLevelClick) == null
                    || levelAdapter.getData().get(firstLevelClick).getTaskGroupList() == null) {
                return;
            }
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            // The group and item lists are indexed directly; only the level entry and its group
            // list were null-checked above.
            LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean item =
                    levelAdapter.getData().get(firstLevelClick)
                            .getTaskGroupList().get(secondLevelClick).getItemList().get(thirdLevelClick);

            // Only taps on the task card are handled; other views reported by the adapter fall
            // through without action.
            if (view.getId() == R.id.excl_cust_card_plan_1) {
                // The level's isUnlock value picks the branch. "2" leads to unlocking, "0" shows
                // the server's unlock rule, and any other value opens the tapped task.
                if (levelAdapter.getData().get(firstLevelClick)
                        .getIsUnlock().equals("2")) {
                    // When the latest list response says answers are required, the level page is
                    // opened with isDetailed "0" instead of confirming an unlock. needReload is
                    // cleared so returning reloads the list.
                    if (TextUtils.equals("true", isAnswerRequired)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("planId", planId);
                        bundle.putString("levelId", levelAdapter.getData().get(firstLevelClick).getLevelId());
                        bundle.putString("id", item.getId());
                        bundle.putString("studentId", studentId);
                        bundle.putString("isDetailed", "0");
                        RouteNavigator.navigate(mInstance, "0", "/activity/learntasklevel", bundle, "0");
                        needReload = false;
                    } else {
                        // On confirm, the listener gets this activity and the level index and
                        // calls unlockLevel with that level's id.
                        DialogUtils.showDialog(mInstance, "提示",
                                "是否解锁新关卡？",
                                "取消", "确认",
                                new LearnTaskLevelClickListener(this, firstLevelClick));
                    }
                } else if (levelAdapter.getData().get(firstLevelClick)
                        .getIsUnlock().equals("0")) {
                    // A locked level only shows the server's explanation of its unlock rule,
                    // fetched with the level id.
                    requestLevelNotice(levelAdapter.getData().get(firstLevelClick).getLevelId());
                } else {
                    // This local variable shadows the taskType field read from the intent; every
                    // branch below uses the item's own type.
                    String taskType = item.getTaskType();
                    // Types 13, 10, 18 and 36 share one path: check whether the generated content
                    // exists, allowing one delayed retry, then open the letter page. The retry
                    // flag is cleared first so each tap gets its own retry.
                    if (taskType.equals("13") || taskType.equals("10")
                            || taskType.equals("18") || taskType.equals("36")) {
                        retryGenerate = false;
                        generateEvalReport(item.getId());
                    } else if (taskType.equals("11")) {
                        // Type 11 opens the web page built from the item's config id, task id and
                        // task type, with no server check first.
                        openConfigTrumpet(item.getConfigId(), item.getId(), item.getTaskType());
                    } else if (taskType.equals("16")) {
                        // Types 16 and 17 map to evaluation version 2 and 3. Only those versions
                        // go through the membership and advanced-permission checks in
                        // enterEvaluation.
                        enterEvaluation(2, item.getIsCompleteEvaluation());
                    } else if (taskType.equals("17")) {
                        enterEvaluation(3, item.getIsCompleteEvaluation());
                    } else if (taskType.equals("19")) {
                        // Opening the article first marks the task finished on the server; the
                        // article opens only if that call succeeds.
                        openBaikeArticle(item.getId(), item.getBaikeManageId(), item.getBaikeManageUrl());
                    } else if (taskType.equals("34")) {
                        // Type 34 needs both a report URL and a detail report status of "1"; if
                        // either is missing, the same toast is shown and nothing opens.
                        if (TextUtils.isEmpty(item.getEvaluateReportUrl())) {
                            ToastHelper.showActivityToast(mInstance, "暂无报告");
                            return;
                        }
                        if (!TextUtils.equals("1", item.getDetailAdvanceReportStatus())) {
                            ToastHelper.showActivityToast(mInstance, "暂无报告");
                            return;
                        }
                        openEvaluateReport(item.getEvaluateReportUrl(), item.getPlanStudentName(), item.getId());
                    } else if (taskType.equals("35")) {
                        // The family identity comes from the logged-in user's info, while the
                        // student id is this screen's intent value.
                        openRetestSupple(studentId, userInfo.getFamilyIdentity(), item.getId(), item.getTaskType(), item.getTaskName());
                    } else if (taskType.equals("37")) {
                        // Passes the screen's studentName and studentId, not values from the item,
                        // together with the item id and type.
                        openTaskPersonally(item.getId(), studentName, taskType, studentId, item.getTaskName());
                    } else if (taskType.equals("38")) {
                        // Type 38 refuses a repeat once the item's evaluation is complete.
                        // Otherwise it records the tracking event and opens the retest web page
                        // with the item's evaluation ids.
                        if (TextUtils.equals("1", item.getIsCompleteEvaluation())) {
                            ToastHelper.showActivityToast(mInstance, "您已完成测评，不可重复测评");
                            return;
                        }
                        EventTracker.trackEvent("clickEnterEvaluationProcess");
                        openRetest(item, studentId);
                    } else if (taskType.equals("20") || taskType.equals("21")) {
                        if (TextUtils.equals("1", item.getIsCompleteEva())) {
                            openEvalMapDetail(item.getEvaluationListRecordId(),
                                    item.getEvaluationListId(),
                                    item.getEvaluationName());
                        } else {
                            enterEvaluation(Integer.parseInt(!TextUtils.isEmpty(taskType) ? taskType : "0"), item.getIsCompleteEva());
                        }
                    } else if (taskType.equals("12")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("planId", planId);
                        bundle.putString("levelId", levelAdapter.getData().get(firstLevelClick).getLevelId());
                        bundle.putString("id", item.getParentId());
                        bundle.putString("studentId", studentId);
                        bundle.putString("isDetailed", "1");
                        RouteNavigator.navigate(mInstance, "0", "/activity/learntasklevel", bundle, "1");
                    } else if (taskType.equals("2") || taskType.equals("3") || taskType.equals("30") || taskType.equals("31")) {
                        if (taskType.equals("31")) {
                            checkReportGenerated(item.getId(), item.getPlanType(), item.getTaskType());
                        } else {
                            if (TextUtils.isEmpty(item.getDoctorHomeConfigId())) {
                                // An item already punched gets a toast instead of a second dialog.
                                // This guard is also why punchCard, called from that dialog, never
                                // sees isPunch "1" on this path.
                                if (TextUtils.equals("1", item.getIsPunch())) {
                                    ToastHelper.showActivityToast(mInstance, "已有打卡记录");
                                    return;
                                }
                                item.getId();
                                showPunchDialog(item);
                            } else {
                                // Stored in fields because the check-in page may only open later,
                                // from the permission result callback.
                                configId = item.getConfigId();
                                taskName = item.getTaskName();
                                item.getId();
                                applyForRecordAudioPermissions();
                            }
                        }
                    } else {
                        // Type 6 opens the offline schedule page by schedule id. Types 7 and 8
                        // open the course page with courseType "4" for 7 and "5" for 8. Any other
                        // type leaves targetRoute empty, and that empty route is still passed to
                        // the navigator.
                        Bundle bundle = new Bundle();
                        String targetRoute = "";
                        if (TextUtils.equals("6", item.getTaskType())) {
                            bundle.putString("id", item.getCourseScheduleId());
                            targetRoute = "/activity/stuofflinedetails";
                        } else if (TextUtils.equals("7", item.getTaskType())
                                || TextUtils.equals("8", item.getTaskType())) {
                            bundle.putString("title", item.getTaskName());
                            bundle.putString("courseType", "5");
                            if (item.getTaskType().equals("7")) {
                                bundle.putString("courseType", "4");
                            }
                            bundle.putString("scheduleId", item.getCourseScheduleId());
                            // Only the first chapter's id is passed; with no chapters the key is
                            // left out of the bundle.
                            if (item.getChapterList() != null && item.getChapterList().size() > 0) {
                                bundle.putString("chapterId", item.getChapterList().get(0).getChapterId());
                            }
                            targetRoute = "/activity/coursedetail";
                        }
                        RouteNavigator.navigate(mInstance, "0", targetRoute, bundle, "0");
                    }
                }
            }
        });
    }

    /**
     * Removes the base top bar and then reads the intent extras into fields; mIntent also writes
     * the student name into the base view's right-hand text.
     */
    @Override
    public void initView() {
        removeTopView();
        mIntent();
    }

    /**
     * Acts only on button index 1. The first extra parameter supplied by the dialog picks the
     * action: 1 opens the membership page with defType 4, and any other value dials phoneNumber. A
     * missing or non-Integer parameter throws inside the try and is ignored.
     */
    private void onDialogResult(int buttonPosition, String phoneNumber, Object... extraParams) {
        if (buttonPosition == 1) {
            try {
                int params = (Integer) extraParams[0];
                if (params == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("defType", 4);
                    RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                } else {
                    dialPhone(phoneNumber);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The permission request carries the logged-in user's student id, or "" when there is none,
     * while navigation uses the studentId argument. A request error, a response code other than
     * 200 or 0, null data or a thrown exception all still open the child info page. Only an
     * explicit false from getCanAdvancedTest shows the permission dialog.
     */
    private void checkAdvancedPermission(int i, String studentId) {
        String studentId1;
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getStudentId())) {
                studentId1 = "";
            } else {
                studentId1 = userInfo.getStudentId();
            }

        } else {
            studentId1 = "";
        }
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> param = new HashMap<>();
        param.put("studentId", studentId1);
        if (customPresenter == null) {
            customPresenter = new ExclusiveCustomMadePresenter(mInstance);
        }
        customPresenter.checkedAdvanEvaluaPermiss(param, new ICheckedAdvanEvaluaPermView() {
            @Override
            public void rspCaepError(int code, String msg) {
                LoadingUtils.hideLoading();
                openChildInfoPage(i, studentId);
            }

            @Override
            public void rspCaepSuccess(CheckedAdvanEvaluaPerBean bean) {
                try {
                    LoadingUtils.hideLoading();
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        if (bean.getData() != null) {
                            if (bean.getData().getCanAdvancedTest()) {
                                openChildInfoPage(i, studentId);
                            } else {
                                showPermissionDialog(bean);
                            }
                        } else {
                            openChildInfoPage(i, studentId);
                        }
                    } else {
                        openChildInfoPage(i, studentId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    openChildInfoPage(i, studentId);
                }
            }
        });
    }

    /**
     * Blocks a repeat evaluation when isCompleteEva is "1". With isState "0" it opens the plan
     * page instead of the child info page. Otherwise only versions 2 and 3 are gated: the
     * membership upgrade dialog shows directly, or the server permission check runs. Every other
     * version opens the child info page at once.
     */
    private void enterEvaluation(int i, String isCompleteEva) {
        if (TextUtils.equals("1", isCompleteEva)) {
            ToastHelper.showActivityToast(mInstance, "您已完成测评，不可重复测评");
            return;
        }
        // A null screen student id becomes "" so the bundle and the permission path always get a
        // non-null id.
        String studentId1;
        if (this.studentId != null) {
            studentId1 = this.studentId;
        } else {
            studentId1 = "";
        }
        if (TextUtils.equals("0", isState)) {
            Bundle bundle = new Bundle();
            bundle.putInt("versionType", i);
            bundle.putString("ChildID", studentId1);
            RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanconio", bundle, "1");
            needReload = false;
        } else {
            EventTracker.trackEvent("clickEnterEvaluationProcess");
            if (i == 2 || i == 3) {
                // These are the same four conditions as the first branch of showPermissionDialog,
                // so passing null there always shows the upgrade dialog and never reads the absent
                // bean.
                if (userInfo != null
                        && TextUtils.equals("0", userInfo.getIsZYRight())
                        && TextUtils.equals("1", userInfo.getIsHaveZYouRight())
                        && !TextUtils.equals("0", AccountController.getInstance().getRemainSecond())
                        && AccountController.getInstance().getPlanState().equals("1")) {
                    showPermissionDialog(null);
                } else {
                    checkAdvancedPermission(i, studentId1);
                }
            } else {
                openChildInfoPage(i, studentId1);
            }
        }
    }

    /**
     * Fetches the plan summary and fills the header: plan and student names, unlocked and total
     * level counts, completed and total task counts, and two progress bars. Errors leave the
     * header as it was, and any parse or null failure is swallowed by the empty catch.
     */
    private void loadLevelProgress() {
        if (infoPresenter == null) {
            infoPresenter = new ExclusiveInforMadePresenter(mInstance);
        }
        HashMap<String, Object> params = new HashMap();
        params.put("studyPlanId", planId);
        params.put("planStudentId", studentId);
        params.put("isNewCus", "1");
        infoPresenter.getLevelProgressSummary(params, new IELearnTaskLevelCourseView() {
            @Override
            public void rspMemberData(LearnTaskLevelBean baseBean) {
                try {
                    if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                        learnTaskRecycler.planName.setText(baseBean.getData().getPlanName());
                        learnTaskRecycler.studentName.setText(baseBean.getData().getStudentName());
                        learnTaskRecycler.levelNumber.setText(baseBean.getData().getUnlockedLevelCount());
                        learnTaskRecycler.leveltv.setText("/" + baseBean.getData().getTotalLevelCount());
                        learnTaskRecycler.taskNumber.setText(baseBean.getData().getCompletedTaskCount());
                        learnTaskRecycler.tasktv.setText("/" + baseBean.getData().getTotalTaskCount());
                        if (!baseBean.getData().getUnlockedLevelCount().equals("0")) {
                            // Counts arrive as strings. With "3" unlocked out of "8", 3f / 8 =
                            // 0.375, times 100 gives 37.5, and the int cast makes 37. A count of
                            // "0" skips the update, so the bar keeps its earlier value.
                            int progress = (int) (((float) Integer.parseInt(baseBean.getData().getUnlockedLevelCount()) / Integer.parseInt(baseBean.getData().getTotalLevelCount())) * 100);
                            learnTaskRecycler.progressBarGk.setProgress(progress);
                        }
                        if (!baseBean.getData().getCompletedTaskCount().equals("0")) {
                            int progress = (int) (((float) Integer.parseInt(baseBean.getData().getCompletedTaskCount()) / Integer.parseInt(baseBean.getData().getTotalTaskCount())) * 100);
                            learnTaskRecycler.progressBarRw.setProgress(progress);
                        }
                    }
                } catch (Exception e) {
                }
            }


            @Override
            public void rspMemberDataError(int code, String msg) {
            }
        });
    }

    private void requestLevelNotice(String levelId) {
        HashMap<String, Object> param = new HashMap<>();
        String[] str = new String[]{"@1", "@2", "@3"};
        String[] str1 = new String[]{planId, studentId, levelId};
        String url = TextUtils.replace(ApiUrls.nextLevelUnlockRuleUrl, str, str1).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.getEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(final String result) {
                // The dialog is built inside a Runnable posted through AndroidUtilities, not
                // directly in the network callback.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DateBaseBean baseBean = new Gson().fromJson(result, DateBaseBean.class);
                            if (baseBean != null && baseBean.getData() != null
                                    && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                                // The dialog appears only when the server sends a non-empty
                                // message. A null data message throws and is caught, so no dialog
                                // shows.
                                if (!baseBean.getData().getMsg().equals("")) {
                                    DialogUtils.showHighlightedDialog(mInstance,
                                            "提示", baseBean.getData().getMsg(),
                                            "我知道了", null);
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
     * Opens the child info page with the evaluation version and child id. It clears needReload so
     * returning reloads the list.
     */
    private void openChildInfoPage(int i, String studentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("versionType", i);
        bundle.putString("ChildID", studentId);
        RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanchildinfo", bundle, "1");
        needReload = false;
    }

    /**
     * Passes the screen-level isState field along with the item and student values so the next
     * page can make the same state decision.
     */
    private void openTaskPersonally(String itemId, String planStudentName, String taskType, String planStudentId, String taskName) {
        Bundle bundle = new Bundle();
        bundle.putString("id", itemId);
        bundle.putString("studentName", planStudentName);
        bundle.putString("studentId", planStudentId);
        bundle.putString("taskType", taskType);
        bundle.putString("isState", isState);
        RouteNavigator.navigate(mInstance, "0", "/activity/learntaskpersonally", bundle, "0");
        needReload = false;
    }

    /**
     * One fixed record id selects the alternate detail route, and every other id uses the standard
     * one. The page always opens in edit mode with isEdit "1", and needReload is left unchanged.
     */
    private void openEvalMapDetail(String evaluaId, String evalId, String evalName) {
        String route = evaluaId.equals("733211ed80804dcebd7ec8da4311dee1") ?
                "/activity/myevalmapdetailnewattack" :
                "/activity/myevalmapdetailnew";
        Bundle bundle = new Bundle();
        bundle.putString("isEdit", "1");
        bundle.putString("evaluaId", evaluaId);
        bundle.putString("evalId", evalId);
        bundle.putString("evalName", evalName);
        RouteNavigator.navigate(mInstance, "0", route, bundle, "0");
    }

    /**
     * Opens the report in the PDF reader with horizontal swiping turned off and sourceAc 1.
     * needReload is left unchanged, so returning does not reload the list.
     */
    private void openEvaluateReport(String reportUrl, String planStudentName, String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "测评报告");
        bundle.putString("url", reportUrl);
        bundle.putInt("sourceAc", 1);
        bundle.putString("StudentName", planStudentName);
        bundle.putString("mId", itemId);
        bundle.putBoolean("isSwipeHorizontal", false);
        RouteNavigator.navigate(mInstance, "0", "/activity/pdffilehorreader", bundle, "0");
    }

    /**
     * Builds the letter web-page URL with a timestamp in whole seconds. For example, 12345678 ms
     * divided by 1000 gives 12345. The URL carries the task id and the logged-in student id, and
     * appHeader holds the device parameters built for the current user id. The web page is told it
     * needs a token and should show no share button or back dialog.
     */
    final void openAiLetter(String taskId) {
        Bundle bundle = new Bundle();
        String strUrl = "https://service.example/ai/index" + "?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L);
        strUrl += "&type=aLetter" + "&taskId=" + taskId +
                "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        bundle.putString("url", strUrl + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "4");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        needReload = false;
    }

    /**
     * Opened after checkReportGenerated confirms the content exists. configType is fixed to
     * "true", configTypeId is the task id, and the plan type and task type are passed through,
     * with sourceAc "1".
     */
    private void openTrumpetPage(String id, String planType, String taskType) {
        Bundle bundle = new Bundle();
        String strUrl = "https://service.example/ai/index" + "?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L);
        strUrl += "&type=trumpetIndex";
        strUrl += "&StudyExcellenceStudentId="
                + userInfo.getStudentId();
        strUrl += "&configType=" + "true";
        strUrl += "&configTypeId=" + id;
        strUrl += "&planType=" + planType;
        strUrl += "&taskType=" + taskType;
        bundle.putString("url", strUrl + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        needReload = false;
    }

    /**
     * Unlike openTrumpetPage, this sends the item's configId and the task id under taskId, and it
     * runs without any generation check.
     */
    private void openConfigTrumpet(String configId, String id, String type) {
        Bundle bundle = new Bundle();
        String strUrl = "https://service.example/ai/index" + "?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L);
        strUrl += "&type=trumpetIndex";
        strUrl += "&configId=" + configId;
        strUrl += "&taskId=" + id;
        strUrl += "&taskType=" + type;
        strUrl += "&StudyExcellenceStudentId="
                + userInfo.getStudentId();
        bundle.putString("url", strUrl + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        needReload = false;
    }

    /**
     * Passes the child's student id and the family identity to the supplementary retest page.
     * needReload is left unchanged.
     */
    private void openRetestSupple(String studentId, String familyIdentity, String id, String taskType, String taskName) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", id);
        bundle.putString("taskType", taskType);
        bundle.putString("titleName", taskName);
        bundle.putString("childStudentId", studentId);
        bundle.putString("famIdentityNum", familyIdentity);
        RouteNavigator.navigate(mInstance, "0", "/activity/retestsuppleevaluac", bundle, "1");
    }

    /**
     * Sends the plan student's id as useStudentId, together with the item's evaluation count,
     * package, list and explanation ids, to the retest web page.
     */
    private void openRetest(LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean item, String studentId) {
        Bundle bundle = new Bundle();
        String strUrl = "https://service.example/ai/index" + "?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L);
        strUrl += "&type=retest";
        strUrl += "&useStudentId=" + studentId;
        strUrl += "&evaluationCount=" + item.getEvaluationCount();
        strUrl += "&evaluatePackageId=" + item.getEvaluatePackageId();
        strUrl += "&evaluationListId=" + item.getEvaluationListId();
        strUrl += "&personExplainId=" + item.getPersonExplainId();
        bundle.putString("url", strUrl + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        needReload = false;
    }

    /**
     * Posts the punch for the item id. On success it reloads the list and posts the plan-changed
     * event. The success toast shows only when isPunch is "1" or sourceType is 2. From the punch
     * dialog, sourceType is 1 and isPunch was already checked not to be "1", so that path stays
     * silent. A failure shows the server message, or a default text when there is none.
     */
    private void punchCard(String itemId, String isPunch, int sourceType) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", itemId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.clockInUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(final String result) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        BaseBean baseBean = null;
                        try {
                            baseBean = new Gson().fromJson(result, BaseBean.class);
                            if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                                String msg = baseBean.getMsg();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "打卡成功";
                                }
                                if (TextUtils.equals("1", isPunch) || sourceType == 2) {
                                    ToastHelper.showTipToast(msg);
                                }
                                loadUnlockList();
                                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                            } else {
                                String message;
                                if (baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                                    message = baseBean.getMsg();
                                } else {
                                    message = "打卡失败";
                                }
                                ToastHelper.showActivityToast(mInstance, message);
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
     * Does nothing without user info. A user with the upgrade right, remaining time that is not
     * "0" and plan state "1" sees the upgrade dialog of type 1. Everyone else sees the contact
     * dialog of type 2 with the teacher's phone number. Both listeners forward only button index 1
     * to onDialogResult.
     */
    private void showPermissionDialog(CheckedAdvanEvaluaPerBean checkedAdvanEvaluaPerBean) {
        if (userInfo == null) {
            return;
        }
        if (TextUtils.equals("0", userInfo.getIsZYRight())
                && TextUtils.equals("1", userInfo.getIsHaveZYouRight())
                && !TextUtils.equals("0", AccountController.getInstance().getRemainSecond())
                && AccountController.getInstance().getPlanState().equals("1")) {
            DialogUtils.showMoveForwardDialog(mInstance,
                    "您获得了升级权益的机会\n点击升级成为卓越家族", 1,
                    new DialogParamClickListener() {
                        @Override
                        public void click(int buttonIndex, Dialog dialog, Object... params) {
                            if (buttonIndex == 1) {
                                onDialogResult(buttonIndex, "", params);
                            }
                        }
                    });
        } else {
            String phoneNum;
            if (checkedAdvanEvaluaPerBean != null && checkedAdvanEvaluaPerBean.getData() != null &&
                    !TextUtils.isEmpty(checkedAdvanEvaluaPerBean.getData().getTeacherTel())) {
                phoneNum = checkedAdvanEvaluaPerBean.getData().getTeacherTel();
            } else {
                // Used when the permission response has no teacher phone number, including when
                // the bean passed in is null.
                phoneNum = "400-0000-0000";
            }

            DialogUtils.showMoveForwardDialog(mInstance,
                    "您还未开通测评的权限\n请联系服务老师开通", 2,
                    new DialogParamClickListener() {
                        @Override
                        public void click(int buttonIndex, Dialog dialog, Object... params) {
                            if (buttonIndex == 1) {
                                onDialogResult(buttonIndex, phoneNum, params);
                            }
                        }
                    });
        }
    }

    /**
     * Copies the launch extras into fields. A missing intent or missing extras returns early,
     * leaving every field null, and those nulls are then sent as parameters by loadUnlockList. Two
     * keys map to shorter field names: userLabelGroupIdCountsQinZi and
     * userLabelGroupIdCountsHunYin.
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
        timestamp = bundle.getString("timestamp");
        planType = bundle.getString("planType");
        zyRights = bundle.getString("zyRights");
        planStudentId = bundle.getString("planStudentId");
        answerStudentId = bundle.getString("answerStudentId");
        String planName = bundle.getString("planName");
        packageResultId = bundle.getString("packageResultId");
        studentName = bundle.getString("studentName");
        studentId = bundle.getString("studentId");
        taskType = bundle.getString("taskType");
        isState = bundle.getString("isState");
        canAdvancedXY = bundle.getString("canAdvancedXY");
        isHaveZYMemberRights = bundle.getString("isHaveZYMemberRights");
        userLabelGroupCountsQinZi = bundle.getString("userLabelGroupIdCountsQinZi");
        userLabelGroupCountsHunYin = bundle.getString("userLabelGroupIdCountsHunYin");
        isOtherRights = bundle.getString("isOtherRights");
        retestGroupIdsNum = bundle.getString("retestGroupIdsNum");
        studentAge = bundle.getString("studentAge");
        isYouXuan = bundle.getString("isYouXuan");
        isAdvancedPermission = bundle.getString("isAdvancedPermission");
        isStudyPlanId = bundle.getString("isStudyPlanId");
        baseView.topView.rightText.setText(studentName);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. An empty
     * number falls back to the same fixed number used by showPermissionDialog.
     */
    public void dialPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            phoneNum = "400-0000-0000";
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void openBaikeArticle(String id, String baikeId, String shareLink) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        String[] strings = new String[]{"@1"};
        String[] strings1 = new String[]{params.get("id").toString()};
        String url = TextUtils.replace(ApiUrls.updateIsFinishStatusUrl, strings, strings1).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hideLoading();
            }

            @Override
            public void onSuccess(final String result) {
                LoadingUtils.hideLoading();
                try {
                    BaseStringBean baseBean = new Gson().fromJson(result, BaseStringBean.class);
                    if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("baikeID", baikeId);
                        bundle.putString("shareLink", shareLink);
                        RouteNavigator.navigate(mInstance, "0", "/activity/baikeagearticledetails", bundle, "1");
                        needReload = false;
                    } else {
                        ToastHelper.showActivityToast(mInstance, baseBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Polls generation at most twice. Suppose the first reply's isGenerate is not "1": after 4000
     * ms the flag becomes true and this method runs again, and the loading view stays up through
     * the wait. If the second reply is still not ready, the loading view hides and a try-later
     * toast shows. A ready reply opens the letter page at once.
     */
    public void generateEvalReport(final String id) {
        LoadingUtils.showLoading(mInstance, "生成中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        String[] strings = new String[]{"@1"};
        String[] strings1 = new String[]{params.get("id").toString()};
        String url = TextUtils.replace(
                ApiUrls.selectLetterIsGenerateUrl
                , strings, strings1).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hideLoading();
            }

            @Override
            public void onSuccess(final String result) {
                try {
                    BaseStringBean baseBean = new Gson().fromJson(result, BaseStringBean.class);
                    if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                        if (baseBean.getData().getIsGenerate().equals("1")) {
                            LoadingUtils.hideLoading();
                            openAiLetter(id);
                        } else {
                            if (!retryGenerate) {
                                AndroidUtilities.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        retryGenerate = true;
                                        generateEvalReport(id);
                                    }
                                }, 4000L);
                            } else {
                                LoadingUtils.hideLoading();
                                ToastHelper.showActivityToast(mInstance, "页面内容生成中，请您几分钟后再试");
                            }
                        }
                    } else {
                        LoadingUtils.hideLoading();
                        ToastHelper.showActivityToast(mInstance, baseBean.getMsg());
                    }
                } catch (Exception e) {
                    LoadingUtils.hideLoading();
                }
            }
        });
    }

    /**
     * Uses the same generation endpoint as generateEvalReport but never retries. A not-ready reply
     * hides the loading view and shows a toast, while a ready reply opens the page with the task
     * id, plan type and task type.
     */
    public void checkReportGenerated(final String id, final String planType, final String taskType) {
        LoadingUtils.showLoading(mInstance, "生成中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        String[] strings = new String[]{"@1"};
        String[] strings1 = new String[]{params.get("id").toString()};
        String url = TextUtils.replace(
                ApiUrls.selectLetterIsGenerateUrl
                , strings, strings1).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hideLoading();
            }


            @Override
            public void onSuccess(final String result) {
                try {
                    BaseStringBean baseBean = new Gson().fromJson(result, BaseStringBean.class);
                    if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                        if (baseBean.getData().getIsGenerate().equals("1")) {
                            LoadingUtils.hideLoading();
                            openTrumpetPage(id, planType, taskType);
                        } else {
                            LoadingUtils.hideLoading();
                            ToastHelper.showActivityToast(mInstance, "此践行功课正在生成中，您可稍后重试");
                        }
                    } else {
                        LoadingUtils.hideLoading();
                        ToastHelper.showActivityToast(mInstance, baseBean.getMsg());
                    }
                } catch (Exception e) {
                    LoadingUtils.hideLoading();
                }
            }
        });
    }


    /**
     * With the microphone already granted, the check-in page opens at once. Otherwise a rationale
     * dialog asks first, and confirming requests the permission with code 168.
     * onRequestPermissionsResult then opens the page if the user grants it.
     */
    public void applyForRecordAudioPermissions() {
        //检查是否有语音权限
        if (!PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                permissionDialog =
                        DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能打卡发送语音消息", "取消", "确认", new DialogClickListener() {
                            @Override
                            public void click(int buttonIndex, Dialog dialog) {
                                if (buttonIndex == 1) {
                                    PermissionUtils2.requestPermissions(mInstance, audioPermissions, 168);
                                }
                            }
                        });
            }
        } else {
            openCheckInBox();
        }
    }

    /**
     * Reads the taskName and configId fields stored by the click handler rather than taking
     * parameters, because it can also be reached from the permission callback. It opens with
     * sourceAc "3".
     */
    private void openCheckInBox() {
        Bundle bundle = new Bundle();
        String strUrl = "https://service.example/ai/index" + "?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L);
        strUrl += "&type=checkInBox";
        strUrl += "&StudyExcellenceStudentId="
                + userInfo.getStudentId();

        strUrl += "&taskName=" + taskName;

        strUrl += "&configId=" + configId;

        bundle.putString("url", strUrl + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "3");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        needReload = false;
    }

    /**
     * Handles only RESULT_OK with request code 1011 from the media picker. The first picked item's
     * MIME type decides the circleType. For video, an oversized selection is cleared and dropped
     * before anything reaches the punch dialog. Otherwise the list and type go to the helper kept
     * in mediaPicker, and nothing is forwarded when no punch dialog was opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1011 && intent != null) {
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia firstLocalMedia = selectList.get(0);
                        Map<String, Object> map = new HashMap<>();
                        int fromWhere = 1; // 1 图片 5 视频
                        if (firstLocalMedia.getMimeType().startsWith("video/")) {
                            fromWhere = 5;
                            //检查视频大小
                            PunchDialogHelper punchDialogHelper = PunchDialogHelper.getInstance();
                            punchDialogHelper.withActivity(mInstance);
                            if (punchDialogHelper.checkVideoSize(selectList)) {
                                selectList.clear();
                                return;
                            }
                        }

                        map.put("resultData", selectList);
                        map.put("circleType", fromWhere);
                        if (mediaPicker != null) {
                            mediaPicker.handleResultData(map);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Dismisses the rationale and punch dialogs if they are still open, and drops the helper
     * reference, so neither dialog outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放 Dialog 引用
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }

        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }

        if (mediaPicker != null) {
            mediaPicker = null;
        }

    }


    /**
     * A progress event from elsewhere reloads the list; pageNum is not reset first, so it uses
     * whatever page value is current.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LearningProgressEvent) {
            loadUnlockList();
        }
    }


    /**
     * The punch dialog created in showPunchDialog, kept only so onDestroy can dismiss it.
     */
    private Dialog pendingDialog;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For code 168, a grant opens the check-in page and removes the stored denial marker.
        if (requestCode == 168) {
            if (PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
                openCheckInBox();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            } else {
                //已经点击过不再提醒且拒绝则弹窗提醒，否则仅第一次不再提醒且拒绝
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }

        } else if (requestCode == 163) {
            // For storage, code 163 follows the same marker scheme as the microphone, but a grant
            // triggers no further action here.
            if (PermissionUtils.checkPermissions(mInstance, storagePermissions)) {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                //已经点击过不再提醒且拒绝则弹窗提醒，否则仅第一次不再提醒且拒绝
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    PermissionUtils.showTipsDialog(mInstance);
                }
            }
        }
    }

    /**
     * needReload starts false, so the first resume loads the list. The flag is then set to true,
     * and later resumes reload only after a navigation helper has cleared it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!needReload) {
            loadUnlockList();
            needReload = true;
        }
    }

    /**
     * The parameter map is created before the null check but filled only for a real item; the task
     * content comes from the item's expected-effect text. The shared helper is bound to this
     * activity and kept in mediaPicker so picked media reach it. Confirming dismisses the dialog
     * and punches with sourceType 1.
     */
    private void showPunchDialog(LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean item) {
        Map<String, String> params = new HashMap<>();
        if (item == null) {
            return;
        }
        params.put("id", item.getId());
        params.put("planTaskType", item.getTaskType());
        params.put("planType", item.getPlanType());
        params.put("taskName", item.getTaskName());
        params.put("taskContent", item.getExpectEffect());
        PunchDialogHelper punchDialogHelper = PunchDialogHelper.getInstance();
        punchDialogHelper.withActivity(mInstance);
        mediaPicker = punchDialogHelper;
        mediaPicker.bindTaskInfo(params);
        pendingDialog = punchDialogHelper.createPunchDialog(new DialogParamClickListener() {
            @Override
            public void click(int buttonIndex, Dialog dialog, Object... params) {
                dialog.dismiss();
                punchCard(item.getId(), item.getIsPunch(), 1);
            }
        });
    }

    /**
     * An offset of 0 puts the target row at the top. With any layout manager other than a
     * LinearLayoutManager, nothing happens.
     */
    private void scrollToPosition(int position) {
        RecyclerView.LayoutManager layoutManager = learnTaskRecycler.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Sends every intent-derived value as a parameter; the taskType field goes under the key
     * isAllLevels. Both outcomes end the refresh and load-more animations. Code -1 on the first
     * page shows the fixed network-error text in the load view, and other first-page errors show
     * the server message there. Errors on later pages only toast.
     */
    private void loadUnlockList() {
        LoadingUtils.showLoading(mInstance);
        if (infoPresenter == null) {
            infoPresenter = new ExclusiveInforMadePresenter(mInstance);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", planId);
        params.put("isAllLevels", taskType);
        params.put("timestamp", timestamp);
        params.put("planType", planType);
        params.put("zyRights", zyRights);
        params.put("planStudentId", planStudentId);
        params.put("answerStudentId", answerStudentId);
        params.put("canAdvancedXY", canAdvancedXY);
        params.put("isHaveZYMemberRights", isHaveZYMemberRights);
        params.put("userLabelGroupIdCountsQinZi", userLabelGroupCountsQinZi);
        params.put("userLabelGroupIdCountsHunYin", userLabelGroupCountsHunYin);
        params.put("isOtherRights", isOtherRights);
        params.put("retestGroupIdsNum", retestGroupIdsNum);
        params.put("studentAge", studentAge);
        params.put("isYouXuan", isYouXuan);
        params.put("isAdvancedPermission", isAdvancedPermission);
        params.put("isStudyPlanId", isStudyPlanId);
        params.put("planStudentName", studentName);
        params.put("packageResultId", packageResultId);
        infoPresenter.selectUnLockTaskList(params, new IELearnTaskLevelCourseView() {
            @Override
            public void rspMemberData(LearnTaskLevelBean studentBean) {
                LoadingUtils.hideLoading();
                learnTaskRecycler.refreshLayout.finishRefresh();
                learnTaskRecycler.refreshLayout.finishLoadMore();
                showListLay(learnTaskRecycler.recyclerView, learnTaskRecycler.baseNoDataView);
                try {
                    // On the first page the adapter is emptied and the no-more-data state and
                    // footer are reset before the response is applied, so a failed response leaves
                    // an empty list.
                    if (pageNum == 1) {
                        levelAdapter.setNewInstance(new ArrayList<>());
                        learnTaskRecycler.refreshLayout.setNoMoreData(false);
                        learnTaskRecycler.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    // Only code 0 fills the list. Any other code shows the empty view on the first
                    // page or a toast on later pages, and exceptions are swallowed.
                    if (studentBean.getCode() == 0) {
                        handleLevelList(studentBean);
                    } else {
                        if (pageNum == 1) {
                            showNoDataLay(learnTaskRecycler.recyclerView, learnTaskRecycler.baseNoDataView, "暂无相关内容哦~", 1);
                        } else {
                            ToastHelper.showTipToast(studentBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void rspMemberDataError(int code, String msg) {
                LoadingUtils.hideLoading();
                if (pageNum == 1) {
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }
                learnTaskRecycler.refreshLayout.finishRefresh();
                learnTaskRecycler.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * An empty or missing level list shows the empty view on the first page, or marks no more data
     * on later pages. A non-empty list stores isAnswerRequired for the click handler, then sets or
     * appends the levels, schedules the one-time scroll and refreshes the header progress.
     */
    private void handleLevelList(LearnTaskLevelBean studentBean) {
        if (studentBean.getData() == null
                || studentBean.getData().getLevelList() == null
                || studentBean.getData().getLevelList().size() == 0) {
            if (pageNum == 1) {
                showNoDataLay(learnTaskRecycler.recyclerView, learnTaskRecycler.baseNoDataView, "暂无相关内容哦~", 1);
            } else {
                learnTaskRecycler.refreshLayout.setNoMoreData(true);
                learnTaskRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
                learnTaskRecycler.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            isAnswerRequired = studentBean.getData().getIsAnswerRequired();
            setLoadGone();
            if (pageNum == 1) {
                levelAdapter.setNewInstance(studentBean.getData().getLevelList());
            } else {
                levelAdapter.addData(studentBean.getData().getLevelList());
            }

            // Posted to the recycler view so the scroll runs after the adapter's new data has been
            // laid out.
            learnTaskRecycler.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Takes the first level whose isLatestUnlocked is "true", as an index within
                    // this response's list. On the first page that index equals the adapter
                    // position because the adapter was just replaced with this list.
                    int maxUnlockedIndex = -1;
                    List<LearnTaskLevelBean.DataBean.LevelListBean> levelList = studentBean.getData().getLevelList();
                    for (int index = 0; index < levelList.size(); index++) {
                        if (levelList.get(index).getIsLatestUnlocked().equals("true")) {
                            maxUnlockedIndex = index;
                            break;
                        }
                    }

                    if (maxUnlockedIndex != -1 && needScrollToUnlocked) {
                        needScrollToUnlocked = false;
                        scrollToPosition(maxUnlockedIndex);
                    }
                }
            });

            loadLevelProgress();
            // A page with fewer than 15 levels is treated as the last one. For example, 8 levels
            // switch the footer to the end-of-list view and stop further loading.
            if (studentBean.getData().getLevelList().size() < 15) {
                learnTaskRecycler.refreshLayout.setNoMoreData(true);
                learnTaskRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
                learnTaskRecycler.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    /**
     * The vertical LinearLayoutManager set here is what lets scrollToPosition use
     * scrollToPositionWithOffset.
     */
    private void initAdapter() {
        levelAdapter = new HomeLevelAdapter("1");
        learnTaskRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        learnTaskRecycler.recyclerView.setAdapter(levelAdapter);
    }

    /**
     * Left empty, so the base class's refresh hook does nothing here; reloading goes through
     * pull-to-refresh, onResume and the progress event.
     */
    @Override
    public void refresh() {
    }
}
