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

/**
 * 学习地图首页
 */
public class StudyMapHomeFragment extends BaseFragment {
    private StudyMapHomeView mapView;
    private StudyPathAdapter pathAdapter;
    private StudyPathMapBgDecoration bgDecoration;
    private NodeDetailPopupWindow nodeDetailPopup;
    private StudyPlanRepository studyPlanRequest;
    private SwitchPlansView switchPlansView;

    private StudyPlanBean.DataBean.PlanListBean selectedPlan;
    HomeLevelAdapter levelAdapter;

    private String[] permissions = {"android.permission.RECORD_AUDIO"};
    private Dialog permissionDialog = null;
    private List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList = new ArrayList<>();
    private List<StudyPlanBean.DataBean.PlanListBean> allPlans = new ArrayList<>();
    private List<StudyPlanBean.DataBean.PlanListBean> displayedPlans = new ArrayList<>();
    private int pageIndex = 1;
    private boolean firstLoad = true;
    private PunchDialogHelper filterView;
    private Dialog dialog;
    private boolean loading = false;
    private boolean hasMore = false;
    private int currentPage = 0;
    private int pageIndex2 = 1;
    private String evaluateMode = "0";

    int currentIndex;
    private ExclusiveCustomMadePresenter customMadePresenter;
    private ExclusiveInforMadePresenter inforMadePresenter;
    String fallbackTaskId;

    String levelId;
    boolean needRefresh = false;
    String taskId;
    String currTaskName;
    String indexNoName;
    private String studyPlanId;
    String fallbackTaskIdAlt;
    String nextTaskVirtualFlag;

    String fallbackLevelId;
    private CustomPlanTaskJump customPlanTaskJump;
    private Boolean finishedFlag = Boolean.FALSE;

    private String planFlag;
    private String taskName;
    private String isAnswerRequired;

    // 自动滚动开关：false 时用 notifyItemRangeChanged 局部刷新
    private boolean autoScrollEnabled = true;

    private boolean evaluateShown = false;

    private List<Integer> clearedPositions = new ArrayList<>();
    private List<LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean> clearedItems = new ArrayList<>();
    private List<Integer> clearedIndexes = new ArrayList<>();
    private List<LearnTaskLevelBean.DataBean.LevelListBean> clearedLevels = new ArrayList<>();

    // 添加孩子信息弹窗相关字段
    private Dialog ageLimitDialog = null;
    private StudyLevelTaskListBean.DataBean.LevelListBean selectedLevel;
    private String extraText;
    private AddChildInfoDialogView addChildDialog = null;

    private TimePickerView timePicker = null;
    private Runnable pendingAction = null;
    private boolean pendingFlag = false;

    /**
     * 检测当前登录用户的 ownRights 中是否含有权限码 11、4 或 7 之一。
     */
    private boolean hasManageRight()
    {
        try
        {
            UserInfoBean info = CacheStore.getUserInfo();
            String ownRights = info == null ? "" : info.getOwnRights();
            if (TextUtils.isEmpty(ownRights)) return false;
            String[] parts = ownRights.split(",");
            for (String p : parts)
            {
                String code = p.trim();
                if ("11".equals(code) || "4".equals(code) || "7".equals(code))
                {
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posts taskId to mark the notice as read. A null or empty id sends nothing. Neither success
     * nor failure changes any state here.
     */
    private void notifyTaskViewed(String taskId)
    {
        if (TextUtils.isEmpty(taskId))
        {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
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

    private void initTimePicker() {
        timePicker = DialogUtils.createTimePicker(mInstance, true, true, new IEvaluaSelectFamilyInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int position, View v, EvaluaFamilyInfoTypeSelectBean.DataBean data) {
                // Picked labels go only into addChildDialog, and nothing happens if it has not
                // been built or data is null.
                if (addChildDialog == null||data==null) return;
                addChildDialog.setBirthdayDisplay(data.getDictLabel(), data.getDictValue());
            }

            @Override
            public void onBtnClick(View view) {
                if (view==null)
                {
                    return;
                }

                // Only the finish button commits the picked value through returnData. Any other
                // button just closes the picker.
                if (view.getId() == R.id.tv_finish)
                {
                    if (timePicker != null) {
                        timePicker.returnData();
                    }
                }

                // The picker closes for every non-null button. After that the add-child dialog is
                // shown again unless it is already showing.
                if (timePicker != null) {
                    timePicker.dismiss();
                }
                // 恢复显示添加孩子信息弹窗
                if (ageLimitDialog != null && !ageLimitDialog.isShowing()) {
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
        // Sends an empty body; the endpoint alone marks the new-plan notice as read.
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


    private void setupNodeDetailPopup() {
        nodeDetailPopup = new NodeDetailPopupWindow(getContext());
        // When the popup closes for any reason, the adapter's selection is cleared so no node
        // stays highlighted.
        nodeDetailPopup.setOnDismissListener(() -> {
            // 收起后清除适配器的选中状态
            if (pathAdapter != null) {
                pathAdapter.clearSelection();
            }
        });
        nodeDetailPopup.setOnRelearnClickListener(new NodeDetailPopupWindow.OnRelearnClickListener() {
            @Override
            public void onPrimaryClick(View btnRelearn, int index, int isTryNow, TaskDetailsBean taskDta) {

                // The button counts as retest only if its tag's string form is "retest". A null
                // tag becomes "null" and does not match. onRetestClick sends its clicks here too,
                // so this flag is the only thing that separates the two buttons.
                boolean flag = btnRelearn != null && TextUtils.equals("retest", String.valueOf(btnRelearn.getTag()));
                nodeDetailPopup.dismiss();
                // These fields are written from selectedLevel before the virtual-task check, so
                // they change even when the tap is refused below. Null values are stored as "".
                levelId = (selectedLevel == null || selectedLevel.getLevelId() == null) ? "" : selectedLevel.getLevelId();
                fallbackTaskId = (selectedLevel == null || selectedLevel.getStudyExecutionPlanId() == null) ? "" : selectedLevel.getStudyExecutionPlanId();
                taskId = (selectedLevel == null || selectedLevel.getTaskId() == null) ? "" : selectedLevel.getTaskId();
                currTaskName = (selectedLevel == null || selectedLevel.getLevelName() == null) ? "" : selectedLevel.getLevelName();
                indexNoName = (selectedLevel == null || selectedLevel.getIndexNoName() == null) ? "" : selectedLevel.getIndexNoName();
                currentIndex = index;
                // The follow-on task ids are looked up from the tapped index, not from
                // selectedLevel.
                fallbackTaskIdAlt = getNextTaskId(index);
                fallbackLevelId = getNextTaskStudyExecutionPlanId(index);

                // Try-now clears only the stored levelId. The tracking map below still reads the
                // level id from selectedLevel.
                if (isTryNow == 1) {
                    levelId = "";
                }

                // A virtual task ("1") of type 18 is refused with a toast before tracking runs, so
                // no click event is logged for it.
                if (selectedLevel.getIsVirtualTask().equals("1") && selectedLevel.getTaskType() == 18) {
                    ToastHelper.showTipToast("请先完成测评");
                    return;
                }


                Map<String, String> map = new HashMap<>();


                map.put("planId", selectedPlan == null || selectedPlan.getId() == null ? "" : selectedPlan.getId());
                map.put("planName", selectedPlan == null || selectedPlan.getPlanName() == null ? "" : selectedPlan.getPlanName());

                map.put("levelId", selectedLevel == null || selectedLevel.getLevelId() == null ? "" : selectedLevel.getLevelId());
                map.put("levelName", selectedLevel == null || selectedLevel.getLevelName() == null ? "" : selectedLevel.getLevelName());

                map.put("taskName", selectedLevel == null || selectedLevel.getTaskName() == null ? "" : selectedLevel.getTaskName());
                map.put("taskId", selectedLevel == null || selectedLevel.getTaskId() == null ? "" : selectedLevel.getTaskId());
                // When selectedLevel is null, taskStatus is sent as an empty string; otherwise it
                // is the type number as text.
                map.put("taskStatus", String.valueOf(selectedLevel == null ? "" : selectedLevel.getType()));
                EventTracker.trackEvent("app_Customized_ClickExecuteTask", map);
                // isTryNow == 1 becomes the try-now boolean, and flag marks a retest.
                openTaskDetail(selectedPlan, selectedLevel, taskDta.getData(), isTryNow == 1, flag);

            }

            @Override
            public void onRetestClick(View btnt, int index, int isTryNow, TaskDetailsBean taskDta)
            {
                onPrimaryClick(btnt, index, isTryNow, taskDta);
            }
        });
    }

    /**
     * 刷新背景装饰的完成态与权限态。
     */
    private void refreshMapDecorations()
    {
        if (bgDecoration != null)
        {
            bgDecoration.setDone(isAllLevelsCompleted());
            bgDecoration.setVip(hasManageRight());
        }
    }


    private void setupSearchListener() {
        mapView.setOnSearchListener(new StudyMapHomeView.OnSearchListener() {
            @Override
            public void onSearchCancel() {

                // Cancelling clears the cached positions, items and indexes of the last search.
                clearedPositions.clear();
                clearedItems.clear();
                clearedIndexes.clear();
            }

            @Override
            public void onQueryChanged(String keyword) {
                updateSearch(keyword);
            }

            @Override
            public void onResultClick(int index) {

                onSearchResultSelected(index);

            }
        });
    }

    private void showAddChildInfoDialog() {
        // 若弹窗未初始化则直接返回
        if (addChildDialog == null) return;

        // 若弹窗已有父级，先移除，避免 "child already has a parent" 异常
        ViewGroup parent = (ViewGroup) addChildDialog.getParent();
        if (parent != null) {
            parent.removeView(addChildDialog);
        }

        // 创建对话框
        ageLimitDialog = new Dialog(mInstance, R.style.default_dialog_style);

        // 设置对话框宽度
        int popupWidth = (int) (ScreenUtils2.getScreenWidth(mInstance) * 0.85);
        ageLimitDialog.getWindow().setLayout(popupWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        // A touch outside the dialog does not close it, so it closes only through its own
        // controls.
        ageLimitDialog.setCanceledOnTouchOutside(false);

        ageLimitDialog.setContentView(addChildDialog);
        ageLimitDialog.show();
    }


    private void showLevelMap(List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList) {
        LogUtils.print("initStudyMapView - levelList size: " + (levelList == null ? "null" : levelList.size()));

        // 如果 adapter 已存在，更新数据而不是重新创建
        if (pathAdapter != null) {
            LogUtils.print("initStudyMapView - 更新现有 adapter");
            LogUtils.print("initStudyMapView - 更新前 allLevelTaskNodes size: " + this.levelList.size());

            // 创建新列表副本
            List<StudyLevelTaskListBean.DataBean.LevelListBean> newData = new ArrayList<>(levelList);
            this.levelList.clear();
            this.levelList.addAll(newData);
            LogUtils.print("initStudyMapView - 更新后 allLevelTaskNodes size: " + this.levelList.size());

            // 在主线程更新 UI
            requireActivity().runOnUiThread(() -> {
                // 记录更新前的 item 数量
                int oldItemCount = pathAdapter.getItemCount();
                // 重置装饰器的缓存，强制重新计算
                if (bgDecoration != null) {
                    // Cached anchors are dropped before the data changes, so the next draw
                    // recomputes them from the new list.
                    bgDecoration.resetAnchors();
                }
                // 使用 updateData 方法更新数据
                pathAdapter.setData(this.levelList);
                // 如果禁用自动滚动，使用更温和的更新方式
                if (!autoScrollEnabled) {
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
            // The adapter and the road decoration both keep a reference to this.levelList, so the
            // field must only be changed in place and never reassigned.
            pathAdapter = new StudyPathAdapter(requireContext(), this.levelList,
                    new StudyPathAdapter.OnNodeClickListener() {
                        @Override
                        public void onNodeClick(int position, StudyLevelTaskListBean.DataBean.LevelListBean node, View nodeView) {
                            // 若当前用户 familyType=1，且 isInSmallFamily 未开启，
                            // 且该任务的 isNeedAddChildConfig 为 1/2，则直接弹窗并阻止进入任务
                            boolean identityNotSupported = false;
                            // Gates run in a fixed order: identity support, then child age limit,
                            // then the add-child config, then the type 38 notice. Each gate that
                            // fires returns, so only one runs per tap.
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getFamilyId())) {
                                boolean isLearningMember = TextUtils.equals("1", userInfo.getFamilyType());
                                if (isLearningMember) {
                                    boolean isInSmallFamily = isFlagOn(userInfo.getIsInSmallFamily());
                                    if (!isInSmallFamily) {
                                        String need = node.getIsNeedAddChildConfig();
                                        if ("1".equals(need) || "2".equals(need)) {
                                            identityNotSupported = true;
                                        }
                                    }
                                }
                            }

                            if (identityNotSupported) {
                                showIdentityNotSupportDialog();
                                return;
                            }
                            String configVal = node.getIsNeedAddChild();
                            // 统一封装继续执行逻辑：先弹提示，再打开任务
                            Runnable continueAction = () -> showAlertDialog(node.getTaskId(), true,
                                    () -> openTask(position, node, nodeView));

                            // When both flags are "1", the age-limit selection replaces the
                            // add-child prompt, and the config value is passed along to it.
                            if (node.getHasRealChild().equals("1") && node.getHasChildMatchAgeLimit().equals("1")) {
                                showAgeLimitSelectDialog(configVal, continueAction);
                                return;
                            }

                            // 需添加孩子则直接拦截并弹窗
                            if ("1".equals(configVal)) {
                                prepareAddChildInfo(true, continueAction);
                                return;
                            } else if ("2".equals(configVal)) {
                                prepareAddChildInfo(false, continueAction);
                                return;
                            }

                            // Only type 38 with evaluationAgeType "1" and type 1 goes through the
                            // notice check. All other nodes fall through to the action directly.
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

                    // The level is looked up in the fragment's list by sectionIndex; the levels
                    // argument is not used. The first match wins.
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

                    // 打开关卡内容
                    StudyLevelNavigator.openLevelContent(getContext(), clickedLevel, selectedPlan);
                }
            }, new StudyPathAdapter.OnInsightClickListener() {
                @Override
                public void onInsightClick(int sectionIndex, List<StudyLevelTaskListBean.DataBean.LevelListBean> levels) {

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
                    // The level id is sent under the key "deliverId", and nulls become "".
                    bundle.putString("deliverId", clickedLevel.getLevelId() != null ? clickedLevel.getLevelId() : "");
                    bundle.putString("studyExecutionPlanId", clickedLevel.getStudyExecutionPlanId() != null ? clickedLevel.getStudyExecutionPlanId() : "");
                    RouteNavigator.navigate(getContext(), "0", "/activity/levelcheckininsight", bundle, "0");
                }
            });


            // 布局完成后更新背景装饰器的滚动偏移
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
                @Override
                public void onLayoutCompleted(RecyclerView.State state) {
                    super.onLayoutCompleted(state);
                    if (bgDecoration != null) {
                        bgDecoration.updateScrollOffset();
                    }
                }
            };
            mapView.recyclerView.setLayoutManager(layoutManager);

            // Node size is 64x74 dp and the vertical step is 120 dp. At density 3 that is 192x222
            // px with a 360 px step.
            int resW = ScreenUtils2.dp2px(mInstance, 64);
            int resH = ScreenUtils2.dp2px(mInstance, 74);
            int step = ScreenUtils2.dp2px(mInstance, 120);
            mapView.recyclerView.addItemDecoration(new StudyPathLayoutDecoration(pathAdapter, resW, resH, step));

            bgDecoration = new StudyPathMapBgDecoration(requireContext(), resH, isAllLevelsCompleted());
            bgDecoration.setVip(hasManageRight());
            // RecyclerView calls onDraw on decorations in the order they were added, so the
            // background is drawn before the road.
            mapView.recyclerView.addItemDecoration(bgDecoration);
            float density = getResources().getDisplayMetrics().density;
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
        if (levelList == null || levelList.isEmpty())
        {
            return false;
        }
        for (StudyLevelTaskListBean.DataBean.LevelListBean lv : levelList)
        {
            if (lv == null) return false;
            if (lv.getType() != 1)
            {
                return false;
            }
        }
        return true;
    }


    /**
     * Nothing is sent when the plan id is null or empty. The request carries the current pageIndex
     * and a fixed page size of 15. Success is only logged when code is 0.
     */
    private void savePlanPageState(String studyExecutionPlanId) {
        if (TextUtils.isEmpty(studyExecutionPlanId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("studyExecutionPlanId", studyExecutionPlanId);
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

}
