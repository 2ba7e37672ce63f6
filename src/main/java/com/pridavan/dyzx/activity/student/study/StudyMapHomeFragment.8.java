package com.pridavan.dyzx.activity.student.study;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.net.StudyPlanRepository;
import com.pridavan.dyzx.activity.student.study.view.NodeDetailPopupWindow;
import com.pridavan.dyzx.activity.student.study.view.StudyMapHomeView;
import com.pridavan.dyzx.activity.student.study.view.SwitchPlansView;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.dialog.OneOnOneSatisfyEvaluateDialog;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.interfaces.CustomPlanTaskJump;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.OnSatisfyEvaluateListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ITaskFinishStateMsgView;
import com.pridavan.dyzx.presenter.ExclusiveCustomMadePresenter;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.PunchDialogHelper;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the student's study plans either as a level map or, when a plan's showModel is "2", as a
 * task list with progress. A paged popup list lets the user switch plans.
 */
public class StudyMapHomeFragment extends BaseFragment {
    private StudyMapHomeView mapView;

    // 节点详情弹窗
    private NodeDetailPopupWindow nodeDetailPopupWindow;

    // 关卡任务列表
    private List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList = new ArrayList<>();

    // 方案列表
    private List<StudyPlanBean.DataBean.PlanListBean> allPlans = new ArrayList<>();
    // 界面展示的方案列表
    private List<StudyPlanBean.DataBean.PlanListBean> displayedPlans = new ArrayList<>();
    // 方案列表请求页码
    private int pageIndex = 1;
    // 是否还有更多数据
    private boolean firstLoad = true;

    // 设置是否正在加载
    private boolean loading = false;
    // 当前选中的方案位置
    private int currentPage = 0;
    private SwitchPlansView switchPlansView;
    // 需要定位的方案ID
    private String studyPlanId;
    // 当前选中的方案信息
    private StudyPlanBean.DataBean.PlanListBean selectedPlan;
    // 切换方案后加载关卡时置为true
    private boolean planSwitched = false;
    // 是否已展示过方案评价弹窗
    private boolean evaluateShown = false;

    private String[] permissions = {Manifest.permission.RECORD_AUDIO};//需要申请的权限
    private Dialog permissionDialog = null;

    // 专属定制presenter
    private ExclusiveCustomMadePresenter customMadePresenter;

    // 学习地图请求库
    private StudyPlanRepository studyPlanRequest;

    private PunchDialogHelper filterView;
    private CustomPlanTaskJump customPlanTaskJump;

    /**
     * 判断当前关卡所有任务是否已完成
     *
     * @return true表示当前关卡所有任务已完成，false表示有未完成的任务或列表、位置无效
     */
    public boolean isCurrentLevelTasksCompleted() {
        // A null or empty list counts as not completed.
        if (levelList == null || levelList.isEmpty()) {
            LogUtils.debug("isCurrentLevelTasksCompleted - 任务列表为空");
            return false;
        }

        // An index outside the list returns false instead of throwing.
        if (currentIndex < 0 || currentIndex >= levelList.size()) {
            LogUtils.debug("isCurrentLevelTasksCompleted - selectPosition无效: " + currentIndex);
            return false;
        }

        // 获取当前关卡的sectionIndex
        StudyLevelTaskListBean.DataBean.LevelListBean currentLevel = levelList.get(currentIndex);
        // A level is identified by sectionIndex. Every levelList entry sharing it is counted as
        // one task of that level.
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
                // Only type 1 counts as finished; every other type counts as unfinished.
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

        // The current entry always matches its own sectionIndex, so totalTasks is at least 1. For
        // example, types 1, 1, 0 in one section give false.
        return isCurrentLevelCompleted;
    }

    /**
     * 任务完成后，检查状态，然后提交完成
     */
    String taskId, levelId, taskLevelId;
    /**
     * Submitted in place of taskId and taskLevelId when the status check resolves to 1.
     */
    String fallbackTaskId, fallbackLevelId;
    int currentIndex;

    /**
     * 判断带有是、否的参数是否打开
     * true：打开
     * false：关闭或者传入参数值错误
     */
    public boolean isFlagOn(String flagValue) {
        // Only exactly "1" is on. null, "", "0" and "true" are all off, and TextUtils.equals
        // accepts null.
        if (TextUtils.equals("1", flagValue)) {
            return true;
        }
        return false;
    }

    /**
     * 检测录音权限
     */
    public void checkRecordAudioPermission() {
        // Having the permission removes the denied marker, so a later denial will trigger the
        // system request again.
        if (PermissionUtils2.hasPermissions(mInstance, permissions)) {
            if (!TextUtils.isEmpty(CacheStore.getString("StudyMapRecordAudioDenied"))) {
                // 清除点击拒绝麦克风权限标识
                CacheStore.remove("StudyMapRecordAudioDenied");
            }
            openEvaluationWeb();
        } else { //权限已被拒绝
            // Prevents a second confirm dialog from stacking on one that is still showing.
            if (permissionDialog == null || (permissionDialog != null && !permissionDialog.isShowing())) {
                permissionDialog = DialogUtils.showConfirmDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能打卡发送语音消息", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        if (position == 1) {
                            // If the marker exists, the system request was already made once.
                            // Later taps only point the user to settings.
                            if (!TextUtils.isEmpty(CacheStore.getString("StudyMapRecordAudioDenied"))) {
                                // 提示到设置里打开权限
                                ToastHelper.show(mInstance, "请您在设置权限里打开麦克风权限，才能打卡发送语音消息");
                            } else {
                                // 记录点击拒绝麦克风权限标识
                                CacheStore.putString("StudyMapRecordAudioDenied", "1");
                                // The marker is stored before the request, so whatever the user
                                // answers, later taps take the toast path.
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
        if (TextUtils.isEmpty(mobile)) {
            // A null or empty number falls back to the fixed service number.
            mobile = "400-0000-0000";
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // 查询任务状态后提交任务完成
    public void checkTaskStatusAndSubmit(Boolean isFinish) {
        // Nothing is sent when either id is empty, and isFinish is then dropped.
        if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(levelId)) {
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("taskId", taskId);
            parms.put("levelId", levelId);
            ApiRequest request = ApiRequest.with(mInstance);
            request.url(ApiUrls.TASK_STATE_URL);
            request.send(parms, new HttpStringCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    ToastHelper.showMessage(strMsg);
                }

                @Override
                public void onSuccess(final String result) {
                    // A no-argument Handler binds to the looper of the thread running onSuccess,
                    // and the parse runs on that thread's next pass.
                    final Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                BaseStringBean baseBean = new Gson().fromJson(result, BaseStringBean.class);
                                // Only code 0 counts as success here, while the evaluation and
                                // finish-status checks also accept 200.
                                if (baseBean == null || baseBean.getCode() != 0) {
                                    return;
                                }
                                if (resolveEvaluateStatus(baseBean.getData().getTaskType(),
                                        baseBean.getData().getCourseIsFinish(), baseBean.getData().getIsCompleteEva(),
                                        baseBean.getData().getIsCompleteEvaluation(), baseBean.getData().getIsPunch(),
                                        baseBean.getData().getIsFinish()) == 1) {
                                    // isFinish is passed through unchanged whichever id pair is
                                    // chosen.
                                    submitTaskFinish(isFinish, fallbackTaskId, fallbackLevelId);
                                } else {
                                    submitTaskFinish(isFinish, taskId, taskLevelId);
                                }
                            } catch (Exception e) {
                                // Parse errors and null data end here silently, with nothing
                                // submitted.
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
        HashMap<String, Object> parms = new HashMap<>();
        // item must be non-null, since its id keys the evaluation check and its name titles the
        // dialog.
        parms.put("studyExecutionPlanId", item.getId()); // 方案id

        ApiRequest request = ApiRequest.with(mInstance);
        request.url(ApiUrls.PLAN_EVALUATE_URL);
        request.send(parms, new HttpStringCallBack() {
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
                            // The dialog appears only when canEvaluate is exactly "1". Response
                            // code 200 and code 0 are both accepted.
                            if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0) && baseBean.getData() != null && baseBean.getData().getCanEvaluate() != null && baseBean.getData().getCanEvaluate().equals("1")) {
                                // 弹出满意度评价弹窗
                                OneOnOneSatisfyEvaluateDialog dialog = new OneOnOneSatisfyEvaluateDialog();
                                dialog.setEvaluateInfo(item.getPlanName(), baseBean.getData().getBelongS4Name(), new OnSatisfyEvaluateListener() {
                                    @Override
                                    public void onSubmit(int starNum, String tagName, int chooseNum, String content) {
                                        // 留空即可
                                    }
                                });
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
        // The same result goes to both punch dialogs, and either holder may be null.
        if (filterView != null) {
            filterView.handleResultData(parms);
        }
        if (customPlanTaskJump != null) {
            customPlanTaskJump.getCustPunchDialog().handleResultData(parms);
        }
    }

    // 创建图片布局
    public ImageView createImageView(String imagePath) {
        ImageView imageView = new ImageView(mInstance);
        // 设置布局参数为填充父容器
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These are RelativeLayout params, so the view should be added to a RelativeLayout parent.
        imageView.setLayoutParams(params);
        // 使用Glide加载图片
        GlideImageUtils.getInstance().loadImage(mInstance, imagePath, imageView);
        return imageView;
    }

    /**
     * 处理方案列表数据，并根据showModel进行展示
     */
    public void handlePlanData(StudyPlanBean baseBeanMap, boolean isLoadMore, int page, int size) {
        // Only page 1 clears both lists. Every later page is appended to allPlans, so the popup's
        // positions keep counting from the first plan.
        boolean isFirstPage = (page == 1);
        if (isFirstPage) {
            // 只有首次加载才清空之前的所有列表数据
            allPlans.clear();
            displayedPlans.clear();
        }
        if (baseBeanMap.getData() != null
                && baseBeanMap.getData().getPlanList() != null
                && baseBeanMap.getData().getPlanList().size() > 0) {
            // 显示布局
            showListLay(mapView.recyclerView, mapView.mapNoDataView);
            mapView.redCardLayout.setVisibility(View.VISIBLE);

            allPlans.addAll(baseBeanMap.getData().getPlanList());
            // 判断是否有更多数据
            firstLoad = baseBeanMap.getData().getPlanList().size() >= size;
            // When the switch popup is already open, only its data and paging state are refreshed.
            // The map and the list content are left as they are.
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
                // isLoadMore true with no open popup builds and shows the switch popup. false
                // takes the initial-selection path below.
                if (isLoadMore) {
                    // 弹出切换方案列表
                    SwitchPlansView switchPlansView = new SwitchPlansView(getContext());
                    switchPlansView.setSelectedPlan(selectedPlan);
                    switchPlansView.setPlanData(allPlans, currentPage);
                    switchPlansView.setNewPlanData(displayedPlans);
                    // 获取屏幕高度
                    int screenHeight = ScreenUtils2.getScreenHeight(getContext());
                    // The popup gets a fixed height of 58% of the screen, e.g. 2400 px gives 1392
                    // px.
                    int listHeight = (int) (screenHeight * 0.58f);

                    // 创建PopupWindow，使用固定高度而不是MATCH_PARENT
                    PopupWindow popupWindow = new PopupWindow(
                            switchPlansView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            listHeight
                    );

                    popupWindow.setFocusable(true);
                    // A background drawable is what lets outside touches dismiss the popup. A
                    // transparent one keeps it invisible.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setOutsideTouchable(true);

                    // 选中方案
                    switchPlansView.setOnPlanSelectedListener((position, switchItem) -> {
                        // 切换计划
                        popupWindow.dismiss();

                        // 退出搜索模式
                        if (mapView != null) {
                            mapView.hideSearchMode();
                        }

                        selectedPlan = switchItem;
                        // A negative position skips saving the selection to the cache, but
                        // selectedPlan is still replaced.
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
                        mapView.contentLayout.setVisibility(View.GONE);
                        mapView.mapLayout.setVisibility(View.VISIBLE);
                        // For position -1 only the map layout is shown and nothing is loaded.
                        if (position != -1) {
                            mapView.setPlanTitleWithStudent(switchItem.getPlanName(), switchItem.getPlanStudentName());
                            mapView.setRedCardBackgroundColor(position);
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
                                // Set before loadPlanLevels so the level load can tell that it
                                // follows a plan switch.
                                planSwitched = true;
                                loadPlanLevels(switchItem, true);
                            }
                            showSatisfyEvaluate(switchItem);
                            refreshPlanBadge(switchItem.getId());
                        }
                    });
                    switchPlansView.setOnLoadMoreListener(refreshLayout1 -> {
                        // The next page is requested only while the last page was full and no load
                        // is running. This keeps pageIndex from advancing past the end.
                        if (firstLoad && !loading) {
                            pageIndex = pageIndex + 1;
                            loadPlanPage(false, false, pageIndex, 15);
                        }
                    });
                    switchPlansView.setOnRefreshListener(refreshLayout2 -> {
                        // A refresh restarts at page 1, which makes handlePlanData clear both
                        // lists. The page size is 15 in both listeners.
                        pageIndex = 1;
                        loadPlanPage(true, false, pageIndex, 15);
                    });
                    // "切换方案"使用
                    popupWindow.showAsDropDown(mapView.studyPlanSwitchIv, 0, 10);

                    // The background is dimmed while the popup is open and restored on dismiss.
                    mInstance.setImageAlpha(0.5f);

                    // 设置PopupWindow关闭监听
                    popupWindow.setOnDismissListener(() -> {
                        mInstance.setImageAlpha(0.0f);
                        // Clearing the field sends the next plan result back to the create-popup
                        // or initial path instead of this closed view.
                        this.switchPlansView = null; // 清空引用
                    });
                    // Kept so later pages and refreshes update this open view through the branch
                    // above.
                    this.switchPlansView = switchPlansView;
                    this.switchPlansView.setEnableLoadMore(firstLoad);
                } else {
                    // 初始化第一个方案
                    int position = -1;
                    // 如果指定了方案，则直接获取方案index进行处理
                    if (!TextUtils.isEmpty(studyPlanId) && allPlans.size() > 0) {
                        for (int i = 0; i < allPlans.size(); i++) {
                            if (studyPlanId.equals(allPlans.get(i).getStudyPlanId())) {
                                position = i;
                                break;
                            }
                        }
                    }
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
                    if (allPlans.size() > 0) {
                        // 尝试从缓存中恢复方案信息
                        StudyPlanBean.DataBean.PlanListBean cachedPlan = loadSelectedPlan();
                        // A cached plan takes precedence over currentPage. Only without one is the
                        // cached index used.
                        if (cachedPlan != null) {
                            // 使用缓存中的方案
                            selectedPlan = cachedPlan;
                        } else {
                            // 使用缓存的索引
                            currentPage = loadSelectedPlanIndex();
                            // A stale cached index beyond the current list length falls back to
                            // the first plan, avoiding an out-of-range get.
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
                    // The card colour uses the cached index, not currentPage. The two can differ
                    // after the fallback above.
                    mapView.setRedCardBackgroundColor(cachedIndex);
                    // allPlans is non-empty in this branch, so selectedPlan has been assigned by
                    // one of the paths above.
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

                    // On the initial path the satisfaction check runs at most once per fragment
                    // instance. A plan switch always checks again.
                    if (!evaluateShown) {
                        evaluateShown = true;
                        showSatisfyEvaluate(selectedPlan);
                    }
                }
            }
        } else {
            if (switchPlansView != null) {
                // An empty page ends paging in the open popup.
                firstLoad = false;
                switchPlansView.setEnableLoadMore(firstLoad);
                // 通知列表加载更多完成
                switchPlansView.finishLoadMore();
                // 刷新完成
                switchPlansView.finishRefresh();
            } else {
                // With no plans at all, the cards and content are hidden and the empty state is
                // shown.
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
                    // Code 200 and code 0 both count as success.
                    if (baseStringBean != null && (baseStringBean.getCode() == 200 || baseStringBean.getCode() == 0)) {
                        // 跳转百科文章详情页面
                        Bundle bundle = new Bundle();
                        bundle.putString("baikeID", serverId);
                        bundle.putString("shareLink", shareLink);
                        RouteNavigator.navigate(mInstance, "0", "/activity/baikeagearticledetails", bundle, "1");
                        // Posted only after a successful update, once navigation has started.
                        EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                    } else {
                        ToastHelper.show(mInstance, baseStringBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View getLayoutView() {
        // mapView and the presenter are created here, before initData and the click paths use
        // them.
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
        LoadingUtils.show(mInstance);
        HashMap<String, Object> parms = new HashMap<>();
        // selectedPlan must already be set, because its id and student id are sent.
        parms.put("id", selectedPlan.getId());
        parms.put("levelId", levelId);
        parms.put("studentId", selectedPlan.getPlanStudentId());
        parms.put("isDirectUnlock", "1"); // 是直接解锁
        ApiRequest request = ApiRequest.with(mInstance);
        request.url(ApiUrls.UNLOCK_LEVEL_URL);
        request.send(parms, new HttpStringCallBack() {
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
        // The page is tracked under the class simple name.
        GrowingAutotracker.get().autotrackPage(this, StudyMapHomeFragment.class.getSimpleName(), properties);

        // 移除TopView
        removeTopView();

        // 初始化网络请求管理类
        studyPlanRequest = new StudyPlanRepository(getContext());

        initAdapter();
        setupNodeDetailPopup();
        setupSearchListener();
        loadExplainImages();

        updateExclusiveView();

        // 设置背景图片
        mInstance.setBaseBgImg(1);
    }
}
