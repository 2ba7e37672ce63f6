package com.pridavan.dyzx.activity.student.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.view.StudyMapHomeView;
import com.pridavan.dyzx.adapter.student.study.HomeLevelAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.CheckedAdvanEvaluaPerBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckedAdvanEvaluaPermView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskLevelCourseView;
import com.pridavan.dyzx.presenter.ExclusiveCustomMadePresenter;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TaskPreConditionChecker;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.pay.AccountController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This fragment shows the study map home. It loads unlocked levels page by page, where pageIndex2
 * == 1 means a fresh list. It also opens the evaluation, form and retest pages for tasks.
 */
public class StudyMapHomeFragment extends BaseFragment {

    // Dependencies
    private ExclusiveInforMadePresenter inforMadePresenter;
    private ExclusiveCustomMadePresenter customMadePresenter;
    HomeLevelAdapter levelAdapter;
    private StudyMapHomeView mapView;

    // State
    private int pageIndex2 = 1;
    private String isAnswerRequired;
    private String entrance;

    /**
     * This holds the levels from the latest successful non-empty load and is reassigned in
     * showLevelList.
     */
    private List<LearnTaskLevelBean.DataBean.LevelListBean> clearedLevels = new ArrayList<>();

    /**
     * This builds the unlock request from the plan bean and shows either the result or the error
     * state for the current page.
     */
    private void loadUnlockTaskList(StudyPlanBean.DataBean.PlanListBean planDataBean) {
        LoadingUtils.show(mInstance);
        if (inforMadePresenter == null) {
            inforMadePresenter = new ExclusiveInforMadePresenter(mInstance);
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", planDataBean.getId());
        hashMap.put("isAllLevels", planDataBean.getIsAllLevels());
        hashMap.put("timestamp", planDataBean.getTimestamp());

        // An empty plan id sends planType "-99" in place of the plan's own type.
        if (planDataBean.getId().equals("")) {
            hashMap.put("planType", "-99");
        } else {
            hashMap.put("planType", planDataBean.getPlanType());
        }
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
                // The list layout is shown first. The no-data and error paths below switch the
                // view again, so this must stay ahead of them.
                showListLay(mapView.futurePlanRv, mapView.baseNoDataView);
                try {
                    // Page 1 empties the adapter before the response code is checked, so a failed
                    // or empty first page never leaves the previous plan's levels on screen. Later
                    // pages keep what is already loaded.
                    if (pageIndex2 == 1) {
                        levelAdapter.setNewInstance(new ArrayList<LearnTaskLevelBean.DataBean.LevelListBean>());
                    }
                    int code = evaluationV2Bean.getCode();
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
                // Only the first page replaces the content with an error view. Later pages just
                // show a toast, so items already loaded stay visible.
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

    /**
     * This forwards straight to TaskPreConditionChecker, which shows the dialog and runs
     * onConfirm.
     */
    private void showAlertDialog(String title, boolean cancelable, Runnable onConfirm) {
        TaskPreConditionChecker.checkTaskPreCondition(mInstance, title, cancelable, onConfirm);
    }

    private void openTrumpetIndexPage(String levelId, String parentId, String id) {
        Bundle bundle = new Bundle();
        // The timestamp is in whole seconds, so 1700000000123 ms becomes 1700000000.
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

    /**
     * This does nothing when the map view is not yet set.
     */
    private void setAnimViewVisible(boolean isVisible) {
        if (mapView == null) {
            return;
        }

        if (isVisible) {
            mapView.animViewLay.setVisibility(View.VISIBLE);
        } else {
            mapView.animViewLay.setVisibility(View.GONE);
        }
    }

    /**
     * Only requestCode 1 is handled, and args[0] must be an Integer. A value of 1 opens the member
     * page with defType 4 and records right event "7". Any other value dials the given mobile. A
     * missing or non-Integer argument is caught and printed, and nothing else happens.
     */
    private void handleRightsResult(int requestCode, String mobile, Object... args) {
        if (requestCode == 1) {
            try {
                int isOpen = (Integer) args[0];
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
     * All five values are passed through as bundle strings under the same keys.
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

        // A null or empty level list counts as no data. On later pages this returns silently with
        // no toast, and isAnswerRequired keeps its previous value.
        if (evaluationV2Bean.getData() == null
                || evaluationV2Bean.getData().getLevelList() == null
                || evaluationV2Bean.getData().getLevelList().size() == 0) {
            if (pageIndex2 == 1) {
                showNoDataLay(mapView.futurePlanRv, mapView.baseNoDataView, "暂无相关内容哦~", 1);
            }
            return;
        }
        // This is updated only by a response that has at least one level.
        isAnswerRequired = evaluationV2Bean.getData().getIsAnswerRequired();

        setLoadGone();
        if (pageIndex2 == 1) {
            // Page 1 replaces the adapter contents and later pages append, so this order must
            // match the pageIndex2 checks in loadUnlockTaskList.
            levelAdapter.setNewInstance(evaluationV2Bean.getData().getLevelList());
        } else {
            levelAdapter.addData(evaluationV2Bean.getData().getLevelList());
        }

        try {
            // This mirrors whatever the adapter now holds. It falls back to the response list only
            // if reading the adapter data throws.
            clearedLevels = levelAdapter.getData();
        } catch (Exception e) {
            clearedLevels = evaluationV2Bean.getData().getLevelList();
        }

    }

    /**
     * Every failure path opens openPlanChildInfo with the same flag and configId. These are a null
     * presenter, a request error, a null body, a code other than 200 or 0, null data, or an
     * exception. The same happens when canAdvancedTest is true. Only a successful response with
     * canAdvancedTest false goes on to checkEvaluationPermission.
     */
    private void checkAdvancedEvaluaPermiss(int flag, String configId) {
        // If userInfo is null or has a blank student id, the request carries an empty studentId.
        String studentId = userInfo != null && !TextUtils.isEmpty(userInfo.getStudentId()) ? userInfo.getStudentId() : "";
        LoadingUtils.show(mInstance);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("studentId", studentId);

        if (customMadePresenter == null) {
            openPlanChildInfo(flag, configId);
            return;
        }
        customMadePresenter.checkedAdvanEvaluaPermiss(dataMap, new ICheckedAdvanEvaluaPermView() {
            @Override
            public void rspCaepError(int i, String result) {
                LoadingUtils.hide();
                openPlanChildInfo(flag, configId);
            }

            @Override
            public void rspCaepSuccess(CheckedAdvanEvaluaPerBean checkedAdvanEvaluaPerBean) {
                try {
                    LoadingUtils.hide();
                    // Both 200 and 0 are accepted as success codes.
                    if (checkedAdvanEvaluaPerBean == null || (checkedAdvanEvaluaPerBean.getCode() != 200 && checkedAdvanEvaluaPerBean.getCode() != 0)) {
                        openPlanChildInfo(flag, configId);
                        return;
                    }
                    if (checkedAdvanEvaluaPerBean.getData() == null) {
                        openPlanChildInfo(flag, configId);
                        return;
                    }
                    if (checkedAdvanEvaluaPerBean.getData().getCanAdvancedTest()) {
                        openPlanChildInfo(flag, configId);
                        return;
                    }
                    checkEvaluationPermission(checkedAdvanEvaluaPerBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    openPlanChildInfo(flag, configId);
                }
            }
        });
    }

    private void openEvaluationPage(LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean itemListBean, String studentId) {
        Bundle bundle = new Bundle();
        String url = "https://app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        // Only evaluationAgeType "1" builds the AIExcellenceOneSix URL keyed by childId. Any other
        // value, including null, builds the retest URL keyed by useStudentId. TextUtils.equals
        // does not throw on null.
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
        // A null or empty form URL only shows a toast, and no page is opened.
        if (TextUtils.isEmpty(formUrl)) {
            ToastHelper.showActivityToast(mInstance, "暂无表单地址");
            return;
        }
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
     * This turns the level list into one node per task. Each node copies its level's fields and
     * then its own task's fields. Levels with a null or empty task list add no nodes, and a null
     * or empty input returns an empty list, never null.
     */
    private List<StudyLevelTaskListBean.DataBean.LevelListBean> flattenLevelTasks(List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList) {
        LogUtils.log("convertToFlatList - levelList size: " +
                (levelList == null ? "null" : levelList.size()));

        List<StudyLevelTaskListBean.DataBean.LevelListBean> taskNodeList = new ArrayList<>();

        if (levelList == null || levelList.isEmpty()) {
            LogUtils.log("convertToFlatList - levelList is empty");
            return taskNodeList;
        }

        // 遍历第一层：关卡 (levelList)
        for (int levelIndex = 0; levelIndex < levelList.size(); levelIndex++) {
            StudyLevelTaskListBean.DataBean.LevelListBean levelBean = levelList.get(levelIndex);
            StudyLevelTaskListBean.DataBean.LevelListBean.SelectedMediaBean taskGroupBean = levelBean.getSelectedMedia();

            LogUtils.log("处理关卡 " + levelIndex + ": " + levelBean.getLevelName() +
                    ", taskList size: " + (levelBean.getTaskList() == null ? "null" : levelBean.getTaskList().size()));

            if (levelBean.getTaskList() != null && !levelBean.getTaskList().isEmpty()) {
                int allTasksInLevel = levelBean.getTaskList().size();
                LogUtils.log("  任务组: " + levelBean.getLevelName() + ", taskList size: " + allTasksInLevel);

                for (int taskIndex = 0; taskIndex < levelBean.getTaskList().size(); taskIndex++) {
                    StudyLevelTaskListBean.DataBean.LevelListBean.TaskListBean taskItemBean = levelBean.getTaskList().get(taskIndex);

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

                    // The agree count and flag come from the level's selected media only when it
                    // is present. Otherwise the node keeps the bean's defaults for those fields.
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

                    // The task's own play position wins. The level's position is used only when
                    // the task's is null or empty.
                    String lastPlayPosition = taskItemBean.getLastPlayPosition();
                    if (TextUtils.isEmpty(lastPlayPosition)) {
                        lastPlayPosition = levelBean.getLastPlayPosition();
                    }
                    taskNodeBean.setLastPlayPosition(lastPlayPosition);
                    taskNodeBean.setIsCompleteEva(taskItemBean.getIsCompleteEva());
                    taskNodeBean.setIsFinish(taskItemBean.getIsFinish());
                    // sectionIndex is the level's indexNo shifted to zero-based, so indexNo 1
                    // gives 0. It comes from the server's numbering, not from the position in
                    // levelList.
                    taskNodeBean.setSectionIndex(levelBean.getIndexNo() - 1);
                    taskNodeBean.setTaskLabel(taskItemBean.getTaskLabel());
                    // levelIndex is the position in the input list, including levels that added no
                    // nodes. It can therefore differ from sectionIndex.
                    taskNodeBean.setLevelIndex(levelIndex);
                    taskNodeBean.setTaskIndexInLevel(taskIndex);
                    // For a level with 3 tasks, its nodes get taskIndexInLevel 0, 1 and 2, and
                    // each has totalTasksInLevel 3.
                    taskNodeBean.setTotalTasksInLevel(allTasksInLevel);

                    // The view type is derived only from the task's type and completion flags,
                    // never from level fields.
                    int itemViewType = resolveEvaluateStatus(taskItemBean.getTaskType(), taskItemBean.getCourseIsFinish(),
                            taskItemBean.getIsCompleteEva(), taskItemBean.getIsCompleteEvaluation(),
                            taskItemBean.getIsPunch(), taskItemBean.getIsFinish());
                    taskNodeBean.setType(itemViewType);

                    // The title falls back to the level name when the task name is null or empty.
                    String itemTitle = !TextUtils.isEmpty(taskItemBean.getTaskName()) ? taskItemBean.getTaskName() : levelBean.getLevelName();
                    taskNodeBean.setTitle(itemTitle);

                    LogUtils.log("    创建节点: " + itemTitle + ", type=" + itemViewType +
                            ", levelIndex=" + levelIndex + ", taskIndexInLevel=" + taskIndex
                            + ", totalTasksInLevel=" + allTasksInLevel);

                    taskNodeList.add(taskNodeBean);
                }
            }
        }

        LogUtils.log("convertToFlatList - 最终节点数: " + taskNodeList.size());
        return taskNodeList;
    }

}
