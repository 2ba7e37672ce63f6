package com.pridavan.dyzx.activity.student.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.model.TaskDetailsBean;
import com.pridavan.dyzx.activity.student.study.net.IStudyPlanView;
import com.pridavan.dyzx.activity.student.study.net.StudyPlanRepository;
import com.pridavan.dyzx.activity.student.study.view.StudyMapHomeView;
import com.pridavan.dyzx.adapter.student.study.HomeLevelAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.student.ExclCusFamChildListBean;
import com.pridavan.dyzx.bean.student.ExclCusIsXyUsiPefBean;
import com.pridavan.dyzx.interfaces.CustomPlanTaskJump;
import com.pridavan.dyzx.interfaces.IFmGuBoardEntrSwView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusIsUsiPefDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyFamChildListDataView;
import com.pridavan.dyzx.presenter.ExclusiveCustomMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.pay.AccountController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Study map home screen. It loads a plan's levels as one flat node list, places the doll marker
 * and progress card, and opens task details and other pages.
 */
public class StudyMapHomeFragment extends BaseFragment {

    private StudyMapHomeView mapView;
    private StudyPlanRepository studyPlanRequest;
    private ExclusiveCustomMadePresenter customMadePresenter;

    private boolean hasMore = false;

    private String evaluateMode = "0";
    private Boolean finishedFlag = false;
    // 标志：控制是否自动滚动到娃娃位置（每次加载完成后恢复为 true）
    private boolean autoScrollEnabled = true;
    private StudyPlanBean.DataBean.PlanListBean selectedPlan;
    HomeLevelAdapter levelAdapter;
    String currTaskName;
    String levelId;
    String taskId;
    String indexNoName;
    private CustomPlanTaskJump customPlanTaskJump;

    /**
     * Loads the levels of a plan and redraws the map. When isRefresh is false no loading dialog is
     * shown, but getFinish still dismisses one.
     */
    private void loadPlanLevels(StudyPlanBean.DataBean.PlanListBean plan, boolean isRefresh) {
        // Captures the plan-switch request and clears it before the request. Only the load right
        // after hasMore was set fires the SwitchPlanSuccess event.
        final boolean showRequestedMoreTrace = hasMore;
        hasMore = false;
        if (isRefresh) {
            LoadingUtils.showLoading(mInstance);
        }
        studyPlanRequest.getStudyLevelTaskList(plan, new IStudyPlanView<StudyLevelTaskListBean>() {
            @Override
            public void getInfo(StudyLevelTaskListBean info) {
                if (info.getData() != null && info.getData().getLevelList() != null) {
                    LogUtils.log("getInfo - levelList size: " + info.getData().getLevelList().size());
                    List<StudyLevelTaskListBean.DataBean.LevelListBean> flattenedNodes = flattenLevelTasks(info.getData().getLevelList());
                    LogUtils.log("getInfo - 转换后节点数: " + flattenedNodes.size());
                    
                    // ========== 娃娃跟随逻辑 ==========
                    // 找到 isCurrentTask="1" 的任务索引
                    int currentTaskIndex = -1;
                    // 如果找不到，则找到第一个未完成的节点
                    int firstUnfinishedIndex = -1;
                    // Scans from the end, so when several nodes carry isCurrentTask "1", the last
                    // one wins.
                    for (int i = flattenedNodes.size() - 1; i >= 0; i--) {
                        if ("1".equals(flattenedNodes.get(i).getIsCurrentTask())) {
                            currentTaskIndex = i;
                            break;
                        }
                    }

                    boolean seed =currentTaskIndex == -1;
                    // 如果找不到，找到第一个未完成的节点（跳过进行中的节点）
                    if (seed) {
                        LogUtils.log("未找到isCurrentTask=1的节点，开始查找第一个未完成任务（跳过进行中）");
                        // Fallback for when no node is marked current. It takes the first type 0
                        // node. Type 2 and type 1 nodes are passed over, so it stays -1 if no node
                        // is type 0.
                        for (int i = 0; i < flattenedNodes.size(); i++) {
                            StudyLevelTaskListBean.DataBean.LevelListBean node = flattenedNodes.get(i);
                            int type = node.getType();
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
                    for (StudyLevelTaskListBean.DataBean.LevelListBean node : flattenedNodes) {
                        if (node.getType() != 1) {
                            isAllFinished = false;
                            break;
                        }
                    }
                    
                    // 如果所有任务都已完成，不显示娃娃
                    if (isAllFinished) {
                        LogUtils.log("所有任务均已完成，不显示娃娃");
                        // 清除所有 isCurrentTask 标记
                        for (StudyLevelTaskListBean.DataBean.LevelListBean node : flattenedNodes) {
                            // Clears every current marker, so neither the adapter nor a later scan
                            // sees a current task once everything is done.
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
                        StudyLevelTaskListBean.DataBean.LevelListBean dollNode = flattenedNodes.get(finalDollIndex);
                        // 将娃娃位置的节点设置为进行中状态
                        dollNode.setType(2); // 2=进行中

                        int totalTasks = dollNode.getTotalTasksInLevel();
                        int sectionNum = dollNode.getSectionIndex();

                        mapView.redCardLayout.setVisibility(View.VISIBLE);
                        // getTaskIndexInLevel is zero-based; index 0 shows as "任务1".
                        mapView.levelTaskTv.setText("任务" + (dollNode.getTaskIndexInLevel() + 1) + dollNode.getTaskName());
                        int finihedTotalTasks = 0;
                        for (int i = 0; i < flattenedNodes.size(); i++) {
                            StudyLevelTaskListBean.DataBean.LevelListBean node = flattenedNodes.get(i);
                            // Counts only finished nodes of the doll's section, matched by
                            // getSectionIndex.
                            if (node.getSectionIndex() == sectionNum && node.getType() ==1) {
                                finihedTotalTasks++;
                            }
                        }
                        // Finished over total as a fraction from NumberUtils.divide with scale 2,
                        // times 100, cut to int. For example, 1 of 4 gives 0.25, then 25%. A total
                        // of 0 gives 0 instead of dividing.
                        int finishCount = totalTasks > 0 ? (int) NumberUtils.multiply(NumberUtils.divide(finihedTotalTasks, totalTasks, 2), 100.0) : 0;
                        mapView.levelTaskProgressTv.setText("当前关卡完成进度（" + finishCount + "%）");
                        LogUtils.log("娃娃位置: position=" + finalDollIndex + ", 关卡=" + dollNode.getLevelName() + ", 任务=" + dollNode.getTaskName() + ", 进度: " + finihedTotalTasks + "/" + totalTasks);

                        // Max comes from the server's per-level total, not from the counted nodes,
                        // so the bar can show more finished tasks than its max if the two
                        // disagree.
                        mapView.progressBar.setMax(totalTasks);
                        mapView.progressBar.setProgress(finihedTotalTasks);
                        mapView.progressBarTv.setText(finihedTotalTasks + "/" + totalTasks);
                    } else if (isAllFinished) {
                        // 所有任务都已完成，显示红色卡片，进度100%
                        LogUtils.log("所有任务均已完成，显示红色卡片，进度 100%");
                        int totalTasksForAll = flattenedNodes.size();
                        mapView.redCardLayout.setVisibility(View.VISIBLE);
                        mapView.levelTaskTv.setText("任务全部完成");
                        mapView.levelTaskProgressTv.setText("所有关卡任务完成进度（100%）");
                        // Keeps the max at least 1. An all-finished list is never empty, so both
                        // values equal the node count here.
                        mapView.progressBar.setMax(totalTasksForAll > 0 ? totalTasksForAll : 1);
                        mapView.progressBar.setProgress(totalTasksForAll);
                        mapView.progressBarTv.setText(totalTasksForAll + "/" + totalTasksForAll);
                    } else {
                        // 没有可显示娃娃的节点，不显示红色卡片
                        LogUtils.log("所有任务都在进行中，不显示娃娃");
                        mapView.redCardLayout.setVisibility(View.GONE);
                    }
                    
                    // 展示节点地图
                    showLevelMap(flattenedNodes);

                    // 滚动到娃娃位置
                    if (autoScrollEnabled && finalDollIndex >= 0 && finalDollIndex < flattenedNodes.size()) {
                        scrollToPositionTop(finalDollIndex);
                    }
                    autoScrollEnabled = true;

                    // An empty list always ends with the card hidden.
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
                    // One-shot. It is cleared after every response with data, whether or not the
                    // page opened.
                    finishedFlag = false;
                    refreshUnreadBadge();
                    // Uses the hasMore value captured before the request, not the field.
                    if (showRequestedMoreTrace && selectedPlan != null) {
                        Map<String, String> path = new HashMap<>();
                        path.put("planId", selectedPlan.getId() != null ? selectedPlan.getId() : "");
                        path.put("planName", selectedPlan.getPlanName() != null ? selectedPlan.getPlanName() : "");
                        // These locals shadow the levelId and taskId fields. The event gets the
                        // doll node's values, or empty strings when there is no doll.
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
                    // The response had no data or no level list. The map is cleared and the card
                    // hidden.
                    LogUtils.log("getInfo - 数据为空");
                    //提示对应的msg
                    ToastHelper.showTipToast(info.getMsg());
                    showLevelMap(new ArrayList<>());
                    // 处理空数据情况
                    mapView.redCardLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void getFinish() {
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
        // On relearn the last play position is preferred, with the finish number as fallback.
        // Otherwise only the finish number is used.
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
        if (finishNumberStr != null && !finishNumberStr.trim().isEmpty()) {
            try {
                // Parsed as a double and then truncated, so "12.7" becomes 12. Null, blank or
                // unparsable input becomes 0.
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
            // Only the first chapter's id is passed.
            bundle.putString("chapterId", levelNode.getChapterList().get(0).getChapterId());
        }
        // 转换视频时长（字符串转long）
        long videoLength = 0;
        String videoLengthStr = levelNode.getTaskVideoTimeLength();
        if (videoLengthStr != null && !videoLengthStr.trim().isEmpty()) {
            try {
                // Same rule as the finish number: "90.5" becomes 90, and bad input becomes 0.
                videoLength = (long) Double.parseDouble(videoLengthStr);
            } catch (NumberFormatException e) {
                videoLength = 0;
            }
        }
        bundle.putLong("videoLength", videoLength);
        // Must come after both completion flags are first put. It overwrites them with "0" so the
        // task opens as not yet evaluated.
        if (sependEvaluation) {
            bundle.putString("isCompleteEvaluation", "0");
            bundle.putString("isCompleteEva", "0");
        }
        // The shared CustomPlanTaskJump instance is reconfigured with this context and user info
        // on every call.
        this.customPlanTaskJump = CustomPlanTaskJump.getInstance().setContext(mInstance).setUserInfo(userInfo);
        customPlanTaskJump.clockIn(bean, bundle);
    }

    /**
     * 加载家庭孩子列表
     */
    private void loadFamilyChildList() {
        if (customMadePresenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            customMadePresenter.getFamChildListData(params, new IXyFamChildListDataView() {
                @Override
                public void rspDataSuccess(ExclCusFamChildListBean bean) {
                    // Codes 200 and 0 both count as success. A non-success response or an error
                    // never loads the plan page.
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        // An empty child list only dismisses the loading dialog. The plan page
                        // still loads below.
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            // 没有数据的时候
                            LoadingUtils.dismissLoading();
                        }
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
        // The string "1" is passed as is to HomeLevelAdapter.
        levelAdapter = new HomeLevelAdapter("1");
        mapView.futurePlanRv.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        mapView.futurePlanRv.setAdapter(levelAdapter);
    }

    // 查询家庭成长看板入口开关状态
    private void loadGrowupBoardEntrySwitch() {
        if (customMadePresenter != null) {
            HashMap<String, Object> params = new HashMap<>();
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
                        // Hidden first, then shown only when the first dictionary entry's value is
                        // "1". A response that fails these checks leaves the visibility unchanged.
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
                            // The flag replaces evaluateMode as is, even when null. openTaskDetail
                            // later sends it as "isState".
                            evaluateMode = bean.getData().getFlag();
                        }
                    }
                }
            });
        }

    }


    private void onMembershipClick(View view) {
        // Ignores taps that come too close together, so the page is not opened twice.
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        bundle.putInt("defType", 4);
        RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
        // Set after the navigation call with the value "7".
        AccountController.getInstance().setRightEvent("7");
    }

    private void onPlanDetailClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        Map<String, String> properties = new HashMap<>();
        // Each field falls back to an empty string, and the plan object is added only when
        // present, so the page opens even with no plan selected.
        properties.put("planId", selectedPlan != null && selectedPlan.getId() != null ? selectedPlan.getId() : "");
        properties.put("planName", selectedPlan != null && selectedPlan.getPlanName() != null ? selectedPlan.getPlanName() : "");
        com.pridavan.dyzx.base.EventTracker.trackEvent("app_Customized_clickPlanDetail", properties);
        Bundle bundle = new Bundle();
        bundle.putString("planId", selectedPlan != null && selectedPlan.getId() != null ? selectedPlan.getId() : "");
        bundle.putString("planName", selectedPlan != null && selectedPlan.getPlanName() != null ? selectedPlan.getPlanName() : "");
        if (selectedPlan != null) {
            bundle.putSerializable("plan", selectedPlan);
        }
        bundle.putInt("tabIndex", 0);
        RouteNavigator.navigate(mInstance, "0", "/activity/plandetail", bundle, "0");
    }

    private void onFamilyClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        // A family account goes to add-member with identity "7". Any other account goes to family
        // creation.
        if (isFamilyAccount()) {
            Bundle bundle = new Bundle();
            bundle.putString("familyIdentityNo", "7");
            RouteNavigator.navigate(mInstance, "0", "/activity/addfamilymemberac", bundle, "0");
        } else {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/createsmallfamilyac", "0");
        }
    }

}
