package com.pridavan.dyzx.activity.student.study;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.study.adapter.StudyPathAdapter;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.model.TaskDetailsBean;
import com.pridavan.dyzx.activity.student.study.view.NodeDetailPopupWindow;
import com.pridavan.dyzx.activity.student.study.view.StudyMapHomeView;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.ExclusivePlanNewTaskNoticeBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.dialog.AgeLimitConfirmDialog;
import com.pridavan.dyzx.dialog.AgeLimitSelectDialog;
import com.pridavan.dyzx.dialog.AgeLimitTipDialog;
import com.pridavan.dyzx.dialog.ExclusivePlanIssuedTodoDialog;
import com.pridavan.dyzx.dialog.IdentityNotSupportTaskDialog;
import com.pridavan.dyzx.dialog.TodoTaskDialog;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.AddChildInfoDialogView;
import com.pridavan.dyzx.view.student.pay.AccountController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import www.yishanxiang.R;

/**
 * 学习地图首页 Fragment
 */
public class StudyMapHomeFragment extends BaseFragment {

    private StudyMapHomeView mapView;

    // 当前关卡列表（缓存给 NodeDetailPopupWindow 用）
    private List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList = new ArrayList<>();

    private String studyPlanId;
    private NodeDetailPopupWindow nodeDetailPopup;
    private StudyLevelTaskListBean.DataBean.LevelListBean selectedLevel;
    private StudyPathAdapter pathAdapter;
    private String selectedPlanId;
    private StudyPlanBean.DataBean.PlanListBean selectedPlan;
    /**
     * "0" selects the route-based evaluation entry in enterEvaluation.
     */
    private String evaluateMode = "0";

    private Dialog ageLimitDialog = null;
    private AddChildInfoDialogView addChildDialog = null;
    private TimePickerView timePicker = null;
    /**
     * Despite its name, this holds a Runnable. It is kept until skip or close consumes it.
     */
    private Runnable targetActivityClass = null;
    /**
     * Set only on the age-confirm path and cleared after a successful submit.
     */
    private boolean isShowingDialog = false;

    /**
     * 显示补填信息弹窗
     */
    private void showAddChildInfoDialog(boolean isShowSkipBtn, Runnable targetActivity) {
        this.targetActivityClass = targetActivity;
        // The time picker is created once and reused across dialog openings.
        if (timePicker == null) initTimePicker();
        ageLimitDialog = new Dialog(mInstance, R.style.default_dialog_style);
        // Use 85% of the screen width. For example, a 1080 px screen gives 918 px.
        int width = (int) (ScreenUtils2.getScreenWidth(mInstance) * 0.85);
        ageLimitDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches are disabled, so the dialog closes only through the listener paths,
        // which handle the pending action.
        ageLimitDialog.setCanceledOnTouchOutside(false);

        addChildDialog = new AddChildInfoDialogView(mInstance);
        addChildDialog.showSkipButton(isShowSkipBtn);
        if (selectedPlan != null) {
            addChildDialog.setLockedFamilyIdentity(selectedPlan.getFamilyIdentity());
        }
        addChildDialog.setOnDialogActionListener(new AddChildInfoDialogView.OnDialogActionListener() {
            @Override
            public void onSkip(View v) {
                // The target is read and the field cleared before dismissing and running it. The
                // action then runs at most once, and if it opens this dialog again, the new target
                // it stores is not wiped.
                Runnable target = targetActivityClass;
                targetActivityClass = null;
                dismissChildInfoDialog(false);
                if (target != null) target.run();
            }

            @Override
            public void onClose(View v) {
                // With the skip button shown, closing behaves like skipping and still runs the
                // pending action. Without it, closing only dismisses and the action is dropped.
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
                // addChildDialog becomes null once the dialog is dismissed without keeping data.
                if (addChildDialog == null) return;
                String err = addChildDialog.validate();
                if (!TextUtils.isEmpty(err)) {
                    ToastHelper.show(err);
                    return;
                }
                // An age outside the plan's limits needs explicit confirmation before submitting.
                if (isAgeOutOfRange()) {
                    showAgeLimitConfirmDialog();
                } else {
                    submitChildInfo();
                }
            }

            @Override
            public void onPickDate(View target) {
                if (timePicker != null) {
                    // The picker is anchored to the birthday value view. Its window gravity is set
                    // to bottom after it is shown.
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
            // An overEvaluateStatus of "2" wins for every plan type. Otherwise the result is 1 or
            // 0. For example, type 20 with threeTestStatus "1" gives 1. Null strings never equal a
            // literal, so they count as 0.
            if ("2".equals(overEvaluateStatus)) {
                return 2;
            }
            if (studyPlanType == 6 || studyPlanType == 7 || studyPlanType == 8) {
                return "1".equals(isPermissionStatus) ? 1 : 0;
            }
            if (studyPlanType == 20 || studyPlanType == 21) {
                return "1".equals(oneTestStatus) || "1".equals(threeTestStatus) ? 1 : 0;
            }
            if (studyPlanType == 38 || studyPlanType == 16 || studyPlanType == 17) {
                return "1".equals(threeTestStatus) ? 1 : 0;
            }
            if (studyPlanType == 2 || studyPlanType == 3 || studyPlanType == 30) {
                return "1".equals(arrangeCheckedStatus) ||
                        "2".equals(arrangeCheckedStatus) ||
                        "1".equals(overEvaluateStatus) ? 1 : 0;
            }
            return "1".equals(overEvaluateStatus) ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private void showAgeLimitConfirmDialog() {
        if (selectedPlan == null) return;
        int age = calculateAge(addChildDialog.getBirthDateValue());
        // keepData is true so addChildDialog survives: onCancel can reopen it with the entered
        // values, and submitChildInfo after onConfirm still reads them. The age is computed before
        // this.
        dismissChildInfoDialog(true);
        AgeLimitConfirmDialog dialog = new AgeLimitConfirmDialog();
        dialog.setData(selectedPlan.getMinAgeLimit(), selectedPlan.getMaxAgeLimit(),
                addChildDialog != null ? addChildDialog.getNickname() : "", age,
                new AgeLimitConfirmDialog.OnAgeLimitConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // This flag makes a successful submit show the age tip dialog instead of
                        // refreshing directly. The refresh then happens from the tip's confirm.
                        isShowingDialog = true;
                        submitChildInfo();
                    }

                    @Override
                    public void onCancel() {
                        showChildInfoDialogAgain();
                    }
                });
        dialog.show(getChildFragmentManager(), "AgeLimitConfirmDialog");
    }

    /**
     * ageLimitDialog is always released. addChildDialog, and with it the user's input, is kept
     * only when keepData is true.
     */
    private void dismissChildInfoDialog(boolean keepData) {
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
        // Nothing is shown once the fragment is detached.
        if (getContext() == null) return;
        // Empty strings are passed when no plan is selected.
        String minAge = "", maxAge = "", childName = "";
        if (selectedPlan != null) {
            minAge = selectedPlan.getMinAgeLimit();
            maxAge = selectedPlan.getMaxAgeLimit();
            childName = selectedPlan.getPlanStudentName();
        }
        AgeLimitSelectDialog selectDialog = new AgeLimitSelectDialog();
        selectDialog.setData(minAge, maxAge, childName, new AgeLimitSelectDialog.OnAgeLimitSelectListener() {
            @Override
            public void onConfirm(int selectedIndex) {
                // Index 1 opens the info dialog, with a skip button only for type "1". For type
                // "2" it has no skip button, so closing it never reaches targetActivity. Any other
                // type runs targetActivity directly. Index 2 recalls the plan. Any other index
                // does nothing.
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
        // Validation runs again here because the age-confirm path reaches this method without
        // passing through onSubmit.
        if (addChildDialog == null) return;
        String err = addChildDialog.validate();
        if (!TextUtils.isEmpty(err)) {
            ToastHelper.show(err);
            return;
        }
        if (selectedPlan == null || TextUtils.isEmpty(selectedPlan.getId())) {
            ToastHelper.show("计划信息缺失，无法回收");
            return;
        }
        LoadingUtils.show(mInstance);
        HashMap<String, Object> body = new HashMap<>();
        body.put("studyExecutionPlanId", selectedPlan.getId());
        body.put("familyId", CacheStore.getUserInfo().getFamilyId());
        body.put("name", addChildDialog.getNickname());
        body.put("birthday", addChildDialog.getBirthDateValue());
        body.put("studentSex", String.valueOf(addChildDialog.getSexSelected()));
        // familyIdentity and familyRelation are always sent as "7". The parent's chosen identity
        // goes in familyParentsIdentity.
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
                    // Both 0 and 200 count as success.
                    if (baseBean.getCode() == 0 || baseBean.getCode() == 200) {
                        ToastHelper.show(baseBean.getMsg());
                        dismissChildInfoDialog(true);
                        // The flag is reset before the tip is shown, so a later plain submit
                        // refreshes directly.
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
                DialogUtils.showTipDialog(mInstance, "提示", TextUtils.isEmpty(errorMsg) ? "网络异常，请重试" : errorMsg, "确定", null);
            }
        });
    }

    private void showAgeLimitTipDialog() {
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
        // A recall needs a selected plan with a non-empty id. Otherwise only a toast is shown.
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
                    // A null parse result is treated as failure.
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
        if (delivery == null) return;
        com.pridavan.dyzx.dialog.ExclusivePlanIssuedTodoDialog dialog = new com.pridavan.dyzx.dialog.ExclusivePlanIssuedTodoDialog();
        dialog.setTodoData(delivery.getLevelName(), delivery.getTaskIndexRange(), new com.pridavan.dyzx.dialog.ExclusivePlanIssuedTodoDialog.OnIssuedTodoListener() {
            @Override
            public void onViewNow() {
                // The notice is marked viewed on both buttons, so it is reported once whichever
                // button is chosen.
                notifyTaskViewed(noticeIds);
                String newPlanId = delivery.getStudyPlanId();
                // studyPlanId is switched to the delivered plan before the page is reloaded.
                studyPlanId = newPlanId;
                loadPlanPage(false, false, 1, 15);
                refreshPlanBadge(delivery.getStudyExecutionPlanId());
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
        // "1" means the evaluation is already done, so it cannot be repeated.
        if (TextUtils.equals("1", isPermissionStatus)) {
            ToastHelper.showWithContext(mInstance, "您已完成测评，不可重复测评");
            return;
        }
        String childId = (selectedPlan.getPlanStudentId()!= null) ? selectedPlan.getPlanStudentId() : "";
        // The default evaluateMode "0" navigates by route and returns before event tracking and
        // the rights checks below.
        if (TextUtils.equals("0", evaluateMode)) {
            Bundle bundle = new Bundle();
            bundle.putInt("versionType", studyPlanType);
            bundle.putString("ChildID", childId);
            RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanconio", bundle,"1");
            return;
        }
        EventTracker.trackEvent("clickEnterEvaluationProcess");
        // Only types 2 and 3 go through the rights and account checks. All other types open child
        // info directly.
        if (studyPlanType == 2 || studyPlanType == 3) {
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
            openPlanChildInfo(studyPlanType, childId);
        }
    }

    /**
     * The terse report opens only when the user does not have both rights flags at "0" and the app
     * basic report status is "1". Every other case opens the full evaluation page.
     */
    private void openEvaluateReport(StudyPlanBean.DataBean.PlanListBean item) {
        UserInfoBean userInfo = CacheStore.getUserInfo();
        if (userInfo != null
                && TextUtils.equals("0", userInfo.getIsZYRight())
                && TextUtils.equals("0", userInfo.getIsHaveZYouRight())) {
            openEvaluationPage(item.getPackageResultId(), item.getStageName(), item.getEvaluateReportUrl());
            return;
        }
        if (!TextUtils.equals("1", item.getAppBasicReportStatus())) {
            openEvaluationPage(item.getPackageResultId(), item.getStageName(), item.getEvaluateReportUrl());
            return;
        }
        openTerseEvaluationPage(item.getPackageResultId(), item.getStageName(), item.getEvaluateReportUrl());
    }


    private void showTodoTaskDialog(int versionType) {
        if (getContext() == null) return;
        TodoTaskDialog dialog = new TodoTaskDialog();
        dialog.setTaskCountAndListener(versionType, new TodoTaskDialog.OnTodoTaskListener() {
            @Override
            public void onConfirm() {
                // Both buttons mark the plan viewed. Only confirm reloads the page.
                notifyPlanViewed();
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
        // The search wraps around. With 5 levels, startIndex 2 and types [1,0,1,1,1], indexes 3
        // and 4 are completed, so the scan restarts at 0 and returns 1. A null or empty list gives
        // -1, and an all-complete list gives 0.
        if (levelList == null || levelList.isEmpty()) {
            return -1;
        }

        // 从起始位置之后查找未完成的任务，type == 1 视为已完成
        for (int i = startIndex + 1; i < levelList.size(); i++) {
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
        return 0;
    }

    /**
     * 显示身份不支持任务弹窗
     */
    private void showIdentityNotSupportDialog() {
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
        // The search is depth-first in child order, and the root itself is checked first. A null
        // root or tag gives null.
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
        // This returns silently until both the popup and the map view exist.
        if (nodeDetailPopup == null || mapView == null) return;
        nodeDetailPopup.applyStatusColors(taskStatus,levelName, taskDetailsBean);

        int nodeStyle = getNodeStyle(position);

        mapView.recyclerView.findViewHolderForAdapterPosition(position);
        nodeDetailPopup.showAtNode(anchorView, taskStatus, selectedLevel, taskDetailsBean, nodeStyle, position);

        // 更新选中状态
        if (pathAdapter != null) {
            // The adapter's selection follows the node whose detail popup was just shown.
            pathAdapter.setSelectedPosition(position);
        }
    }
}
