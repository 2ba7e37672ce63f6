/*
 * Gates a click on a plan task behind a chain of checks and dialogs before the caller's onPassed
 * action may run. onTaskClick picks one branch: a blocking identity notice, an age-limit choice,
 * an add-child form with or without a skip option, a server check for a new-task notice, or
 * running the action at once. The add-child form shares state across dialogs through the dialog,
 * childDialogView, timePicker and pendingAction fields, so the form can be hidden behind the
 * age-limit confirm dialog and shown again. The plan given to setPlan feeds the age limits,
 * submission and recycling; network outcomes end in Callback.onFinished or Callback.onPlanIssued.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.ExclusivePlanNewTaskNoticeBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.dialog.AgeLimitConfirmDialog;
import com.pridavan.dyzx.dialog.AgeLimitSelectDialog;
import com.pridavan.dyzx.dialog.AgeLimitTipDialog;
import com.pridavan.dyzx.dialog.ExclusivePlanIssuedTodoDialog;
import com.pridavan.dyzx.dialog.IdentityNotSupportTaskDialog;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.view.AddChildInfoDialogView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import www.yishanxiang.R;

public class PlanTaskClickGuardHelper {

    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final Callback callback;
    // 场景上下文
    private StudyPlanBean.DataBean.PlanListBean plan;
    // 弹窗引用
    private Dialog dialog = null;
    /**
     * Form shown inside the current dialog; it survives dismissChildDialog(true) so the age-limit
     * confirm dialog can hand it back to showChildDialogView.
     */
    private AddChildInfoDialogView childDialogView = null;
    private TimePickerView timePicker = null;
    /**
     * onPassed saved by showAddChildFlow; only skip, or close when skipping is allowed, runs it,
     * and each clears it first so it runs at most once.
     */
    private Runnable pendingAction = null;
    /**
     * Set when the user accepts an out-of-range age; consumed after a successful submit to show
     * the age tip before finishing.
     */
    private boolean ageLimitConfirmed = false;

    public PlanTaskClickGuardHelper(Activity activity, FragmentManager fragmentManager, Callback callback) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    public void setPlan(StudyPlanBean.DataBean.PlanListBean plan) {
        this.plan = plan;
    }

    /**
     * Checks run in a fixed order and the first match wins, so later branches never see the click.
     * Example: familyId set, familyType "1", isInSmallFamily not "1" and isNeedAddChildConfig "2"
     * ends in the identity notice and onPassed never runs.
     */
    public void onTaskClick(UserInfoBean userInfoBean, StudyLevelTaskListBean.DataBean.LevelListBean levelListBean, Runnable onPassed) {
        if (activity == null || levelListBean == null) {
            return;
        }
        // 该家长身份不支持需添加孩子的任务时，提示并拦截
        if (userInfoBean != null
                && !TextUtils.isEmpty(userInfoBean.getFamilyId())
                && TextUtils.equals("1", userInfoBean.getFamilyType())
                && !isYesFlag(userInfoBean.getIsInSmallFamily())) {
            String isNeedAddChildConfig = levelListBean.getIsNeedAddChildConfig();
            if ("1".equals(isNeedAddChildConfig) || "2".equals(isNeedAddChildConfig)) {
                showIdentityNotSupport();
                return;
            }
        }
        // Read before the age check because the age-limit dialog passes it on to pick the
        // add-child branch after option 1.
        String isNeedAddChild = levelListBean.getIsNeedAddChild();
        // 年龄限制优先（双1）
        if (TextUtils.equals("1", levelListBean.getHasRealChild()) && TextUtils.equals("1", levelListBean.getHasChildMatchAgeLimit())) {
            showAgeLimitSelect(isNeedAddChild, onPassed);
            return;
        }
        if ("1".equals(isNeedAddChild)) {
            showAddChildFlow(true, onPassed);
            return;
        }

        if ("2".equals(isNeedAddChild)) {
            showAddChildFlow(false, onPassed);
            return;
        }
        // 新增任务提醒
        if (levelListBean.getTaskType() == 38
                && TextUtils.equals("1", levelListBean.getEvaluationAgeType())
                && levelListBean.getType() == 1) {
            checkNewTaskNotice(levelListBean, onPassed);
            return;
        }
        // No guard matched, so the action runs synchronously on this call.
        if (onPassed != null) {
            onPassed.run();
        }
    }

    /**
     * Dismisses a showing form and drops its view; the picker is rebuilt on the next add-child
     * flow.
     */
    public void reset() {
        dismissChildDialog(false);
        timePicker = null;
        pendingAction = null;
    }

    /**
     * Item clicks write the chosen label and value into the form; any button closes the picker,
     * the finish button first commits the data, and the form dialog is shown again if it is not
     * showing.
     */
    private void initTimePicker() {
        timePicker = DialogUtils.createTimePicker(activity, true, true, new IEvaluaSelectFamilyInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int pos, View view, EvaluaFamilyInfoTypeSelectBean.DataBean item) {
                if (childDialogView != null && item != null) {
                    childDialogView.setBirthdayDisplay(item.getDictLabel(), item.getDictValue());
                }
            }

            @Override
            public void onBtnClick(View view) {
                if (view == null) {
                    return;
                }
                if (view.getId() == R.id.tv_finish && timePicker != null) {
                    timePicker.returnData();
                }
                if (timePicker != null) {
                    timePicker.dismiss();
                }
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    private boolean isActivityAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Only the exact string "1" counts; null or any other value is false.
     */
    private boolean isYesFlag(String flag) {
        return TextUtils.equals("1", flag);
    }

    private void runAction(Runnable onPassed) {
        if (onPassed != null) {
            onPassed.run();
        }
    }

    private void notifyFlowDone() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Trims before parsing, so " 6 " gives 6; null, empty or non-numeric text such as "abc" gives
     * defaultValue.
     */
    private int parseIntOr(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    // 读取通知 标记已查看
    private void markTaskViewed(String taskId) {
        if (!isActivityAlive() || TextUtils.isEmpty(taskId)) {
            return;
        }
        // Fire and forget: both callbacks ignore the result.
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("taskId", taskId);
        ApiRequest request = ApiRequest.newInstance(activity);
        request.setUrl(ApiUrls.readEvaluationExclusivePlanDeliveryNoticeUrl);
        request.postEncrypted(body, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    // 新增任务提醒
    private void checkNewTaskNotice(final StudyLevelTaskListBean.DataBean.LevelListBean levelListBean, final Runnable onPassed) {
        if (!isActivityAlive()) {
            return;
        }
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("taskId", levelListBean.getTaskId());
        ApiRequest request = ApiRequest.newInstance(activity);
        request.setUrl(ApiUrls.selectEvaluationExclusivePlanDeliveryUrl);
        request.postEncrypted(body, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    ExclusivePlanNewTaskNoticeBean noticeBean = new Gson().fromJson(response, ExclusivePlanNewTaskNoticeBean.class);
                    // A popup needs code 0 or 200, showPopup true and a non-empty delivery list;
                    // only the first delivery is shown and onPassed is then not run on this path.
                    if (noticeBean != null
                            && (noticeBean.getCode() == 0 || noticeBean.getCode() == 200)
                            && noticeBean.getData() != null
                            && noticeBean.getData().isShowPopup()
                            && noticeBean.getData().getDeliveryList() != null
                            && noticeBean.getData().getDeliveryList().size() > 0) {
                        ExclusivePlanNewTaskNoticeBean.DeliveryListBean first = noticeBean.getData().getDeliveryList().get(0);
                        showIssuedTodoDialog(first, levelListBean.getTaskId());
                        return;
                    }
                    // No popup needed, an unparsable response or a failed request all let the
                    // click through.
                    runAction(onPassed);
                } catch (Exception e) {
                    e.printStackTrace();
                    runAction(onPassed);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                runAction(onPassed);
            }
        });
    }

    /**
     * Posts the execution plan id to the new-task read endpoint; the response is ignored.
     */
    private void removeExecutionPlan(String executionPlanId) {
        if (!isActivityAlive()) {
            return;
        }
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("studyExecutionPlanId", executionPlanId);
        ApiRequest request = ApiRequest.newInstance(activity);
        request.setUrl(ApiUrls.readExclusivePlanNewTasksUrl);
        request.postEncrypted(body, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    // 新增孩子流程
    private void showAddChildFlow(final boolean showSkip, Runnable onPassed) {
        if (!isActivityAlive()) {
            return;
        }
        pendingAction = onPassed;
        if (timePicker == null) {
            initTimePicker();
        }
        dialog = new Dialog(activity, R.style.default_dialog_style);
        // Width is 85% of the screen, for example 918 px on a 1080 px screen; -2 is WRAP_CONTENT
        // height.
        dialog.getWindow().setLayout((int) (ScreenUtils2.getScreenWidth(activity) * 0.85), -2);
        dialog.setCanceledOnTouchOutside(false);
        childDialogView = new AddChildInfoDialogView(activity);
        childDialogView.showSkipButton(showSkip);
        if (plan != null) {
            // The form's family identity is locked to the plan's when a plan is set.
            childDialogView.setLockedFamilyIdentity(plan.getFamilyIdentity());
        }
        childDialogView.setOnDialogActionListener(new AddChildInfoDialogView.OnDialogActionListener() {
            @Override
            public void onPickDate(View view) {
                if (timePicker == null) {
                    return;
                }
                // The picker is anchored on the birthday value view, then its own dialog window is
                // pinned to the bottom; this local dialog shadows the field.
                timePicker.show(childDialogView.findViewById(R.id.tv_birthday_value));
                Dialog dialog = timePicker.getDialog();
                if (dialog != null && dialog.getWindow() != null) {
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    layoutParams.gravity = Gravity.BOTTOM;
                    dialog.getWindow().setAttributes(layoutParams);
                }
            }

            @Override
            public void onSubmit(View view) {
                if (childDialogView == null) {
                    return;
                }
                // validate returns a non-empty message when the form is incomplete.
                String validate = childDialogView.validate();
                if (!TextUtils.isEmpty(validate)) {
                    ToastHelper.showTipToast(validate);
                    return;
                }
                // An out-of-range age diverts to the confirm dialog instead of submitting.
                if (isOutOfAgeLimit()) {
                    showAgeLimitConfirm();
                    return;
                }
                submitChildInfo();
            }

            @Override
            public void onSkip(View view) {
                // The action is taken and the field cleared before dismissing, so it runs once and
                // after the form is gone.
                Runnable action = pendingAction;
                pendingAction = null;
                dismissChildDialog(false);
                if (action != null) {
                    action.run();
                }
            }

            @Override
            public void onClose(View view) {
                // With skipping allowed, closing acts like skip; otherwise the saved action stays
                // unrun.
                if (showSkip) {
                    Runnable action = pendingAction;
                    pendingAction = null;
                    dismissChildDialog(false);
                    if (action != null) {
                        action.run();
                    }
                } else {
                    dismissChildDialog(false);
                }
            }
        });
        dialog.setContentView(childDialogView);
        dialog.show();
    }

    /**
     * Re-hosts the kept form in a fresh dialog; the view must leave its old parent first since a
     * view can only have one parent.
     */
    private void showChildDialogView() {
        if (!isActivityAlive() || childDialogView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) childDialogView.getParent();
        if (parent != null) {
            parent.removeView(childDialogView);
        }
        dialog = new Dialog(activity, R.style.default_dialog_style);
        dialog.getWindow().setLayout((int) (ScreenUtils2.getScreenWidth(activity) * 0.85), -2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(childDialogView);
        dialog.show();
    }

    // 身份不支持任务提示
    private void showIdentityNotSupport() {
        if (!isActivityAlive() || fragmentManager == null) {
            return;
        }
        IdentityNotSupportTaskDialog dialog = new IdentityNotSupportTaskDialog();
        // Confirming only closes the notice; the click stays blocked.
        dialog.setListener(new IdentityNotSupportTaskDialog.OnIdentityNotSupportListener() {
            @Override
            public void onConfirm() {
            }
        });
        dialog.show(fragmentManager, "IdentityNotSupportTaskDialog");
    }

    // 年龄判断
    private int calculateAge(String birthdayText) {
        if (TextUtils.isEmpty(birthdayText)) {
            return -1;
        }
        try {
            Date birthday = new SimpleDateFormat("yyyy-MM-dd").parse(birthdayText);
            if (birthday == null) {
                return -1;
            }
            Calendar today = Calendar.getInstance();
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthday);
            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                    || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age -= 1;
            }
            return Math.max(age, 0);
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Returns false whenever age or either limit is missing or invalid, so submission goes ahead.
     * Bounds are inclusive: with min 3 and max 6, age 6 is inside and age 7 is out.
     */
    private boolean isOutOfAgeLimit() {
        if (childDialogView == null || plan == null) {
            return false;
        }
        int age = calculateAge(childDialogView.getBirthDateValue());
        if (age < 0) {
            return false;
        }
        int min = parseIntOr(plan.getMinAgeLimit(), -1);
        int max = parseIntOr(plan.getMaxAgeLimit(), -1);
        if (min < 0 || max < 0) {
            return false;
        }
        return age < min || age > max;
    }

    /**
     * keepView true keeps the form for a later showChildDialogView; false also drops it.
     */
    private void dismissChildDialog(boolean keepView) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        if (!keepView) {
            childDialogView = null;
        }
    }

    /**
     * Validates again because the age-limit confirm dialog reaches this without the form's submit
     * check.
     */
    private void submitChildInfo() {
        if (!isActivityAlive() || childDialogView == null) {
            return;
        }
        String validate = childDialogView.validate();
        if (!TextUtils.isEmpty(validate)) {
            ToastHelper.showTipToast(validate);
            return;
        }
        if (plan == null || TextUtils.isEmpty(plan.getId())) {
            ToastHelper.showTipToast("计划信息缺失，无法回收");
            return;
        }
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getFamilyId())) {
            ToastHelper.showTipToast("家庭信息缺失，无法添加");
            return;
        }
        LoadingUtils.show(activity);
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("studyExecutionPlanId", plan.getId());
        body.put("familyId", userInfoBean.getFamilyId());
        body.put("name", childDialogView.getNickname());
        body.put("birthday", childDialogView.getBirthDateValue());
        body.put("studentSex", String.valueOf(childDialogView.getSexSelected()));
        // familyIdentity and familyRelation are sent as fixed values; the chosen parent identity
        // travels separately.
        body.put("familyIdentity", "7");
        body.put("familyParentsIdentity", childDialogView.getFamilyIdentity());
        body.put("familyRelation", "7");
        ApiRequest request = ApiRequest.newInstance(activity);
        request.setUrl(ApiUrls.boundFamilyNoPhoneByStudentIdV3Url);
        request.postEncrypted(body, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                LoadingUtils.hide();
                try {
                    BaseStringBean resp = new Gson().fromJson(response, BaseStringBean.class);
                    if (resp.getCode() != 0 && resp.getCode() != 200) {
                        ToastHelper.showTipToast(!TextUtils.isEmpty(resp.getMsg()) ? resp.getMsg() : "添加失败");
                        return;
                    }
                    ToastHelper.showTipToast(resp.getMsg());
                    // Success closes the form but keeps the view; pendingAction is not run, and
                    // with an accepted age the tip dialog finishes the flow instead of this call.
                    dismissChildDialog(true);
                    if (ageLimitConfirmed) {
                        ageLimitConfirmed = false;
                        showAgeLimitTip();
                        return;
                    }
                    notifyFlowDone();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showTipToast("数据解析异常");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.hide();
                // Failure shows a dialog and leaves the form state as it was.
                DialogUtils.showHighlightedDialog(activity, "提示", TextUtils.isEmpty(errorMsg) ? "网络异常，请重试" : errorMsg, "确定", null);
            }
        });
    }

    // 回收计划
    private void recyclePlan() {
        if (!isActivityAlive()) {
            return;
        }
        if (plan == null || TextUtils.isEmpty(plan.getId())) {
            ToastHelper.showTipToast("计划信息缺失，无法回收");
            return;
        }
        LoadingUtils.show(activity);
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("studyExecutionPlanId", plan.getId());
        ApiRequest request = ApiRequest.newInstance(activity);
        request.setUrl(ApiUrls.recallStudyExecutionPlanUrl);
        request.postEncrypted(body, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                LoadingUtils.hide();
                try {
                    BaseStringBean resp = new Gson().fromJson(response, BaseStringBean.class);
                    if (resp != null && (resp.getCode() == 0 || resp.getCode() == 200)) {
                        ToastHelper.showTipToast(!TextUtils.isEmpty(resp.getMsg()) ? resp.getMsg() : "计划回收成功");
                        notifyFlowDone();
                        return;
                    }
                    ToastHelper.showTipToast(resp != null && !TextUtils.isEmpty(resp.getMsg()) ? resp.getMsg() : "回收失败");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showTipToast("数据解析异常");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.hide();
                ToastHelper.showTipToast(TextUtils.isEmpty(errorMsg) ? "网络异常，请重试" : errorMsg);
            }
        });
    }

    // 年龄选择 双1分支
    private void showAgeLimitSelect(final String isNeedAddChild, final Runnable onPassed) {
        if (!isActivityAlive() || fragmentManager == null) {
            return;
        }
        // Without a plan the dialog gets empty limits and name.
        String min = plan != null ? plan.getMinAgeLimit() : "";
        String max = plan != null ? plan.getMaxAgeLimit() : "";
        String name = plan != null ? plan.getPlanStudentName() : "";
        AgeLimitSelectDialog dialog = new AgeLimitSelectDialog();
        dialog.setData(min, max, name, new AgeLimitSelectDialog.OnAgeLimitSelectListener() {
            @Override
            public void onConfirm(int option) {
                // Option 1 continues as onTaskClick would without the age check; option 2 recycles
                // the plan; other options and cancel do nothing.
                if (option == 1) {
                    if ("1".equals(isNeedAddChild)) {
                        showAddChildFlow(true, onPassed);
                    } else if ("2".equals(isNeedAddChild)) {
                        showAddChildFlow(false, onPassed);
                    } else {
                        runAction(onPassed);
                    }
                } else if (option == 2) {
                    recyclePlan();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(fragmentManager, "AgeLimitSelectDialog");
    }

    // 年龄超额确认
    private void showAgeLimitConfirm() {
        if (plan == null || !isActivityAlive() || fragmentManager == null) {
            return;
        }
        // Age is read before the form is dismissed; the view is kept so cancel can show it again.
        int age = calculateAge(childDialogView.getBirthDateValue());
        dismissChildDialog(true);

        AgeLimitConfirmDialog dialog = new AgeLimitConfirmDialog();
        dialog.setData(plan.getMinAgeLimit(), plan.getMaxAgeLimit(), childDialogView != null ? childDialogView.getNickname() : "", age, new AgeLimitConfirmDialog.OnAgeLimitConfirmListener() {
            @Override
            public void onConfirm() {
                // The flag makes submitChildInfo end in the age tip instead of finishing directly.
                ageLimitConfirmed = true;
                submitChildInfo();
            }

            @Override
            public void onCancel() {
                showChildDialogView();
            }
        });
        dialog.show(fragmentManager, "AgeLimitConfirmDialog");
    }

    // 年龄不适展示
    private void showAgeLimitTip() {
        if (plan == null || !isActivityAlive() || fragmentManager == null) {
            return;
        }
        AgeLimitTipDialog dialog = new AgeLimitTipDialog();
        // The flow finishes only when the tip is confirmed.
        dialog.setData(plan.getMinAgeLimit(), plan.getMaxAgeLimit(), new AgeLimitTipDialog.OnAgeLimitTipListener() {
            @Override
            public void onConfirm() {
                notifyFlowDone();
            }
        });
        dialog.show(fragmentManager, "AgeLimitTipDialog");
    }

    // 新增任务弹窗
    private void showIssuedTodoDialog(final ExclusivePlanNewTaskNoticeBean.DeliveryListBean data, final String taskId) {
        if (data == null || !isActivityAlive() || fragmentManager == null) {
            return;
        }
        ExclusivePlanIssuedTodoDialog dialog = new ExclusivePlanIssuedTodoDialog();
        // Both buttons mark the task notice viewed; view now also hands the first delivery's plan
        // ids to the callback and posts their removal. Neither runs the original click action.
        dialog.setTodoData(data.getLevelName(), data.getTaskIndexRange(), new ExclusivePlanIssuedTodoDialog.OnIssuedTodoListener() {
            @Override
            public void onViewNow() {
                markTaskViewed(taskId);
                if (callback != null) {
                    callback.onPlanIssued(data.getStudyPlanId(), data.getStudyExecutionPlanId());
                }
                removeExecutionPlan(data.getStudyExecutionPlanId());
            }

            @Override
            public void onLater() {
                markTaskViewed(taskId);
            }
        });
        dialog.show(fragmentManager, "ExclusivePlanIssuedTodoDialog");
    }

    /**
     * onPlanIssued receives ids from a new-task notice; onFinished follows a successful add-child
     * (after the age tip when shown) or plan recall.
     */
    public interface Callback {
        void onPlanIssued(String planId, String executionPlanId);

        void onFinished();
    }
}
