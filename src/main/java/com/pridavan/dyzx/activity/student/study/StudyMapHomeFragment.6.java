package com.pridavan.dyzx.activity.student.study;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.net.IStudyPlanView;
import com.pridavan.dyzx.activity.student.study.net.StudyPlanRepository;
import com.pridavan.dyzx.activity.student.study.view.StudyMapHomeView;
import com.pridavan.dyzx.activity.student.study.view.SwitchPlansView;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.CheckedAdvanEvaluaPerBean;
import com.pridavan.dyzx.bean.DateBaseBean;
import com.pridavan.dyzx.bean.DictionBean;
import com.pridavan.dyzx.bean.student.ExclCusLearnPLanClockInDataBean;
import com.pridavan.dyzx.bean.student.LearnPlanStatusDataBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskLevelCourseView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusLearnPlanClockInDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnPlanStatusDataView;
import com.pridavan.dyzx.presenter.ExclusiveCustomMadePresenter;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.pay.AccountController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Study map home screen. It switches between the professional and non-professional layouts by plan
 * status, and shows level and task progress, explanation images, clock-ins and evaluation reports
 * for the selected plan.
 */
public class StudyMapHomeFragment extends BaseFragment {

    private ExclusiveCustomMadePresenter customMadePresenter;
    private ExclusiveInforMadePresenter inforMadePresenter;
    private StudyMapHomeView mapView;

    private StudyPlanRepository studyPlanRequest;
    private StudyPlanBean.DataBean.PlanListBean selectedPlan;
    private String planFlag;

    private SwitchPlansView switchPlansView;
    private boolean loading = false;
    private int pageIndex = 1;

    private List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList = new ArrayList<>();
    String nextTaskVirtualFlag;

    /**
     * 学习档案
     */
    private void onLearnPsychologyClick(View view) {
        // Ignores rapid repeat taps so the page is not opened twice.
        if (ActivityStack.isFastClick()) {
            return;
        }

        // The student id and sex come from the selected plan; without one, nothing opens.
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
            LoadingUtils.show(mInstance);
            HashMap<String, Object> map = new HashMap<>();
            customMadePresenter.getLearnPlanStatusData(map, new ILearnPlanStatusDataView() {
                @Override
                public void rspLearnPlanStatusError(int code, String msg) {
                    // On error, the non-professional view is shown and the growth board is hidden.
                    LoadingUtils.dismiss();
                    mapView.excluCusMadeNotZyFrgView.setVisibility(View.VISIBLE);
                    mapView.excluCustZyLay.setVisibility(View.GONE);
                    mapView.fmGrowupBoard.setVisibility(View.GONE);
                }

                @Override
                public void rspLearnPlanStatusSuccess(LearnPlanStatusDataBean bean) {
                    LoadingUtils.dismiss();

                    // Both 200 and 0 count as success, as elsewhere in this class.
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        if (bean.getData() != null) {
                            planFlag = bean.getData().getFlag();

                            // Either flag set to "1" is enough to show the professional layout.
                            // planFlag above keeps only getFlag, whichever branch runs.
                            if (TextUtils.equals("1", bean.getData().getFlag()) || TextUtils.equals("1", bean.getData().getIrrelativeEvaluation())) {
                                mapView.excluCusMadeNotZyFrgView.setVisibility(View.GONE);
                                mapView.excluCustZyLay.setVisibility(View.VISIBLE);

                                // 只有在小家庭成员身份下才尝试初始化成长板开关
                                if ("1".equals(userInfo.getIsInSmallFamily())) {
                                    loadFamilyGrowupBoardSwitch();
                                } else {
                                    mapView.fmGrowupBoard.setVisibility(View.GONE);
                                }

                                // The profile check and the family child list load only for users
                                // shown the professional layout.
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
        if (inforMadePresenter == null) {
            // The presenter is created on first use.
            inforMadePresenter = new ExclusiveInforMadePresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();

        // An empty plan id switches to placeholder values: "-99" for both plan type and study plan
        // id, with the student id taken from getStudentId instead of getPlanStudentId.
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
                // Any exception here, from missing data or from parsing the counts, is dropped
                // silently. Labels set before the failure keep their new text.
                try {
                    if (bean != null) {
                        if (bean.getCode() == 200 || bean.getCode() == 0) {
                            mapView.planName.setText(bean.getData().getPlanName());
                            mapView.studentName.setText(bean.getData().getStudentName());

                            mapView.levelNumber.setText(bean.getData().getUnlockedLevelCount());
                            mapView.leveltv.setText("/" + bean.getData().getTotalLevelCount());

                            mapView.taskNumber.setText(bean.getData().getCompletedTaskCount());
                            mapView.tasktv.setText("/" + bean.getData().getTotalTaskCount());

                            // A count of "0" skips the update, so the bar keeps whatever value it
                            // already had. A count that is not a number throws, and the catch
                            // below swallows it.
                            if (!bean.getData().getUnlockedLevelCount().equals("0")) {
                                // Casting to float before dividing keeps the fraction; integer
                                // division would give 0 for any partial progress. For example, 3
                                // of 8 levels gives 0.375 × 100 = 37.5, which is cut to 37.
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
        // The "@1" placeholder in the URL template is replaced with the dictionary type key.
        String explainUrl = TextUtils.replace(ApiUrls.dictDataTypeEighthUrl, reps, target).toString();
        ApiRequest apiRequest = ApiRequest.with(mInstance);
        apiRequest.setUrl(explainUrl);
        apiRequest.request(paramsMap, new HttpStringCallBack() {

            @Override
            public void onSuccess(final String s) {
                // Parsing and all view changes run inside runOnUIThread, not directly in the
                // network callback.
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DictionBean memberData = new Gson().fromJson(s, DictionBean.class);
                            // Stops on a null body, null or empty data, or a code other than 200
                            // or 0. Only the first entry is used.
                            if (memberData == null || memberData.getData() == null || memberData.getData().size() == 0 || (memberData.getCode() != 200 && memberData.getCode() != 0)) {
                                return;
                            }

                            DictionBean.DataBean bean = memberData.getData().get(0);

                            // Starting from an empty array means a missing remark still clears the
                            // container and adds nothing.
                            String[] imageList = new String[0];
                            if (bean != null) {
                                String remarkStr = bean.getRemark();
                                if (!TextUtils.isEmpty(remarkStr)) {
                                    // Remark holds comma-separated image URLs. Blank entries are
                                    // skipped after trimming, so "a.png, ,b.png" yields two
                                    // images.
                                    imageList = remarkStr.split(",");
                                }
                            }

                            // The container is cleared before adding, so repeated loads do not
                            // stack duplicate images.
                            if (mapView.excluCusMadeNotZyFrgView.contentLay != null) {
                                mapView.excluCusMadeNotZyFrgView.contentLay.removeAllViews();
                            }

                            for (String url : imageList) {
                                if (!TextUtils.isEmpty(url.trim())) {
                                    ImageView iv = createImageView(url.trim());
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
        String[] target = new String[]{selectedPlan.getId(), selectedPlan.getPlanStudentId(), planType};
        String url = TextUtils.replace(ApiUrls.nextLevelUnlockRuleUrl, reps, target).toString();
        ApiRequest apiRequest = ApiRequest.with(mInstance);
        apiRequest.setUrl(url);
        apiRequest.request(params, new HttpStringCallBack() {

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

                            // The tip dialog shows only when the message is non-empty.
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
        // The flag is reset to "0" before the lookup, so a failed lookup never leaves the previous
        // task's virtual flag behind. Callers read nextTaskVirtualFlag after calling this.
        nextTaskVirtualFlag = "0";  // 默认为非虚拟任务
        
        // -1 means no uncompleted task follows the given position, so the caller gets null.
        if (nextPosition == -1) {
            LogUtils.print("getNextTaskId - 未找到下一个未完成任务, currentPosition: " + position);
            return null;
        } else {
            StudyLevelTaskListBean.DataBean.LevelListBean next = levelList.get(nextPosition);
            nextTaskVirtualFlag = next.getIsVirtualTask();  // 保存虚拟任务标志
            LogUtils.print("getNextTaskId - 当前: " + position + ", 下一未完成任务: " + nextPosition + ", taskId: " + next.getTaskId() + ", 是否虚拟任务: " + next.getIsVirtualTask() + ", 关卡: " + next.getLevelName());
            return next.getTaskId();
        }
    }


    /**
     * Sends a clock-in for the given id, then refreshes the task list and progress on success.
     */
    private void clockIn2(String id, final String flag, final int type) {
        LoadingUtils.show(mInstance);
        if (customMadePresenter != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            customMadePresenter.learnPlanClockInData(map, new IExclCusLearnPlanClockInDataView() {
                @Override
                public void rspDataError(int i, String errorMessage) {
                    LoadingUtils.dismiss();
                    Logger2.log(TAG, "rspDataError: " + errorMessage);
                }

                @Override
                public void rspDataSuccess(ExclCusLearnPLanClockInDataBean exclusiveCustomMadeClockInDataBean) {
                    LoadingUtils.dismiss();
                    if (exclusiveCustomMadeClockInDataBean != null && (exclusiveCustomMadeClockInDataBean.getCode() == 200 || exclusiveCustomMadeClockInDataBean.getCode() == 0)) {
                        String showMsg = exclusiveCustomMadeClockInDataBean.getMsg();
                        if (TextUtils.isEmpty(showMsg)) {
                            showMsg = "打卡成功";
                        }
                        
                        // The success toast shows only when flag is "1" or type is 2; other
                        // clock-ins succeed silently.
                        if (TextUtils.equals("1", flag) || type == 2) {
                            ToastHelper.show(showMsg);
                        }
                        
                        // 刷新未锁定任务列表
                        loadUnlockTaskList(selectedPlan);
                        loadLevelProgress(selectedPlan);
                    } else {
                        // The server message is shown when present; otherwise a default failure
                        // text is shown.
                        String showMsg = exclusiveCustomMadeClockInDataBean != null && !TextUtils.isEmpty(exclusiveCustomMadeClockInDataBean.getMsg()) ? exclusiveCustomMadeClockInDataBean.getMsg() : "打卡失败";
                        ToastHelper.showToast(mInstance, showMsg);
                    }

                }
            });
        }
    }

    /**
     * Like getNextTaskId, but returns the execution plan id and does not touch
     * nextTaskVirtualFlag.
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


    /**
     * Reads the plan stored as JSON in the "study_map_home" preferences. Returns null when there
     * is no context, nothing is stored, or parsing fails.
     */
    private StudyPlanBean.DataBean.PlanListBean loadSelectedPlan() {
        try {
            if (getContext() == null) return null;
            SharedPreferences sp = getContext().getSharedPreferences("study_map_home", Context.MODE_PRIVATE);
            String json = sp.getString("selected_plan", "");
            if (TextUtils.isEmpty(json)) return null;
            return new Gson().fromJson(json, StudyPlanBean.DataBean.PlanListBean.class);
        } catch (Exception e) {
            LogUtils.print("loadSelectedPlan - 异常: " + e.getMessage());
            return null;
        }
    }

    /**
     * The loading flag marks a request in flight. Both getFinish and getInfoError clear it.
     */
    private void loadPlanPage(final boolean showLoading, final boolean isRefresh, final int page, final int rows) {
        pageIndex = page;  // 保存当前页码
        loading = true;
        // A refresh resets pageIndex to 1 and drops switchPlansView, but the request below still
        // sends the page argument as given.
        if (isRefresh) {
            pageIndex = 1;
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
                handlePlanData(bean, isRefresh, page, rows);
            }

            @Override
            public void getInfoError(int errorCode, String msg) {
                loading = false;
                LoadingUtils.dismiss();
                ToastHelper.show(msg);
                if (switchPlansView != null) {
                    switchPlansView.finishLoadMore();
                    switchPlansView.finishRefresh();
                }
            }
        });


    }


    /**
     * Falls back to index 0 when there is no context, nothing is stored, or reading fails.
     */
    private int loadSelectedPlanIndex() {
        try {
            if (getContext() == null) return 0;
            SharedPreferences sp = getContext().getSharedPreferences("study_map_home", Context.MODE_PRIVATE);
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
                        if (which == 1) {
                            // 简洁版
                            openEvaluateReport(planListBean);
                        } else if (which == 2) {
                            // 详细版
                            if (TextUtils.isEmpty(planListBean.getEvaluateReportUrl())) {
                                ToastHelper.showToast(mInstance, "暂无报告");
                                return;
                            }

                            openTestReportPdf(planListBean.getEvaluateReportUrl(), planListBean.getPlanStudentName(), planListBean.getDetailReportTaskId());
                        }
                    }
                });
    }

    private void checkEvaluationPermission(final CheckedAdvanEvaluaPerBean checkedEvaluaBean) {

        if (userInfo == null) {
            return;
        }
        // The upgrade offer needs all four conditions: no ZY right yet, a ZYou right held,
        // remaining seconds not "0" and plan state "1". Otherwise the contact-teacher dialog is
        // shown.
        if (TextUtils.equals("0", userInfo.getIsZYRight()) && TextUtils.equals("1", userInfo.getIsHaveZYouRight()) && !TextUtils.equals("0", AccountController.getInstance().getRemainSecond()) && AccountController.getInstance().getPlanState().equals("1")) {

            DialogUtils.showRightsDialog(mInstance, "您获得了升级权益的机会\n点击升级成为卓越家族", 1, new DialogParamClickListener() {
                @Override
                public void click(int which, Dialog dialog, Object... params) {
                    // Only button 1 is forwarded; any other button just leaves the dialog to its
                    // own handling.
                    if (which == 1) {
                        handleRightsResult(which, "", params);
                    }
                }
            });
        } else {
            // When the bean has no teacher phone, a fixed number is passed instead.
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


}
