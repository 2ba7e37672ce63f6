package com.pridavan.dyzx.activity.student.study;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.study.adapter.StudyPathAdapter;
import com.pridavan.dyzx.activity.student.study.model.StudyCompareStatus;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.model.TaskDetailsBean;
import com.pridavan.dyzx.activity.student.study.net.IStudyPlanView;
import com.pridavan.dyzx.activity.student.study.net.StudyPlanRepository;
import com.pridavan.dyzx.activity.student.study.view.StudyMapHomeView;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ITaskFinishStateMsgView;
import com.pridavan.dyzx.presenter.ExclusiveCustomMadePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.PunchDialogHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import www.yishanxiang.R;

public class StudyMapHomeFragment extends BaseFragment {

    private String taskName;
    private Dialog formDialog;
    private PunchDialogHelper filterView;

    private StudyMapHomeView mapView;
    private StudyPathAdapter pathAdapter;
    private List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList = new ArrayList<>();

    private StudyPlanBean.DataBean.PlanListBean selectedPlan;
    private StudyPlanRepository studyPlanRequest;
    private StudyLevelTaskListBean.DataBean.LevelListBean selectedLevel;

    private Boolean finishedFlag = false;
    private boolean autoScrollEnabled = true;

    /**
     * Returns d for null, empty or unparsable input; surrounding whitespace is trimmed first. For
     * example " 12 " gives 12, while "1.5" or "99999999999" (beyond int range) gives d.
     */
    private int parseIntOrDefault(String v, int d) {
        if (TextUtils.isEmpty(v)) return d;
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception ignore) {
            return d;
        }
    }

    /**
     * Search result caches. clearedPositions is used when isShowModelAllowed() is true and holds
     * indexes into levelList. clearedItems and clearedIndexes are used otherwise; they are
     * parallel lists, so entry i of each belongs to search result i.
     */
    private List<Integer> clearedPositions = new ArrayList<>();
    private List<LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean> clearedItems =
            new ArrayList<>();
    private List<Integer> clearedIndexes = new ArrayList<>();
    /**
     * Source for the non-model search; updateSearch reads it but never clears it.
     */
    private List<LearnTaskLevelBean.DataBean.LevelListBean> clearedLevels = new ArrayList<>();


    String nextTaskVirtualFlag;

    private String[] permissions = {Manifest.permission.RECORD_AUDIO};

    private String searchKeyword;

    private ExclusiveCustomMadePresenter customMadePresenter;

    /**
     * Fills the statistics header. The whole layout is shown only when the continuous study days
     * are more than 1.
     */
    private void loadStatistics(String configId) {
        studyPlanRequest.getStudyCompareStatus(configId, new IStudyPlanView<StudyCompareStatus>() {
            @Override
            public void getInfo(StudyCompareStatus studyCompareStatus) {
                if (null != studyCompareStatus.getData()) {
                    if (studyCompareStatus.getData().getContinuousStudyDays() > 1) {
                        mapView.statisticLayout.setVisibility(View.VISIBLE);
                    } else {
                        mapView.statisticLayout.setVisibility(View.GONE);
                    }
                    mapView.completeCourseNumTv.setText(studyCompareStatus.getData().getFinishedTaskTotal() + "");
                    int finishedTaskWeekDiff = studyCompareStatus.getData().getFinishedTaskWeekDiff();
                    // The sign of the week difference picks the label and colours: positive shows
                    // "+n", negative shows the number with its own minus sign, and zero shows the
                    // steady state.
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
                    // Only -1, 0 and 1 are handled. Any other trend value leaves the label's
                    // previous text and colours unchanged.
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

    /**
     * Loads the task details before opening the node. Loading is shown here and hidden in
     * getFinish or getInfoError.
     */
    private void openTask(int position, StudyLevelTaskListBean.DataBean.LevelListBean model, View v) {
        LoadingUtils.showLoading(mInstance);
        studyPlanRequest.getTaskDetails(model.getConfigId(), model.getTaskId(), new IStudyPlanView<TaskDetailsBean>() {
            @Override
            public void getInfo(TaskDetailsBean taskDetailsBean) {
                if (null != taskDetailsBean.getData()) {
                    // If the details carry no form URL, it falls back first to the level's own
                    // formUrl, then to the entry in its task list whose id equals the level's
                    // taskId. The details are only overwritten when a non-empty URL is found.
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

                    // selectedLevel is set before showNodeDetail, so anything the detail view
                    // triggers sees the tapped level.
                    selectedLevel = model;
                    showNodeDetail(position, model.getType(), model.getIsFinish(), taskDetailsBean, v);

                    // Null tracking values are sent as empty strings.
                    Map<String, String> params = new HashMap<>();
                    params.put("planId", selectedPlan != null && selectedPlan.getId() != null ? selectedPlan.getId() : "");
                    params.put("planName", selectedPlan != null && selectedPlan.getPlanName() != null ? selectedPlan.getPlanName() : "");
                    params.put("taskName", model.getTaskName() != null ? model.getTaskName() : "");
                    params.put("taskId", model.getTaskId() != null ? model.getTaskId() : "");
                    params.put("taskStatus", String.valueOf(model.getType()));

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
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getUserInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String responseBody) {
                // The response is handled on the thread AndroidUtilities.post targets. A non-zero
                // code still calls setUserInfo2, with null. Parse errors are swallowed, and
                // failures do nothing.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject json = new JSONObject(responseBody);
                            int code = json.getInt("code");
                            UserInfoBean userInfoBean = null;
                            if (code == 0) {
                                String data = json.getString("data");
                                Gson gson = new Gson();
                                userInfoBean = gson.fromJson(data, UserInfoBean.class);
                                CacheStore.saveUserInfo(userInfoBean);

                            }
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
        if (pathAdapter == null || mapView == null || mapView.recyclerView == null) return;
        if (levelList == null || nodeIndex < 0 || nodeIndex >= levelList.size()) return;

        int targetAdapterPos = pathAdapter.getItemPosition(nodeIndex);
        if (targetAdapterPos >= 0) {
            RecyclerView rv = mapView.recyclerView;
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(targetAdapterPos);
            View targetView = vh != null ? vh.itemView : null;
            // If the row is not bound as a holder yet, it asks the layout manager. If the row is
            // still not laid out, no click happens.
            if (targetView == null && rv.getLayoutManager() != null) {
                targetView = rv.getLayoutManager().findViewByPosition(targetAdapterPos);
            }
            if (targetView != null) {
                targetView.performClick();
            }
        }
    }

    // 按关键字匹配任务名称并展示搜索结果
    private void updateSearch(String query) {
        // An empty query hides the results without touching the caches.
        if (TextUtils.isEmpty(query)) {
            mapView.hideSearchResults();
            return;
        }

        // Matching is case-insensitive because both sides are lowercased. The highlight is given
        // the query as typed.
        String q = query.toLowerCase();
        List<CharSequence> res = new ArrayList<>();

        // 清空之前的缓存列表
        clearedPositions.clear();
        clearedItems.clear();
        clearedIndexes.clear();
        // The source searched here must match the branch taken in onSearchResultSelected. If
        // isShowModelAllowed() changes between typing and selecting, the result index is read
        // against the other cache.
        if (isShowModelAllowed()) {
            if (levelList != null) {
                for (int i = 0; i < levelList.size(); i++) {
                    StudyLevelTaskListBean.DataBean.LevelListBean level = levelList.get(i);
                    String name = level.getTaskName();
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
                            if (!TextUtils.isEmpty(name) && name.toLowerCase().contains(q)) {
                                clearedItems.add(item);
                                // This stores the index of the level in clearedLevels, not a
                                // levelList index.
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

        if (mapView == null) return;
        try {
            // nextInt(2) yields 0 or 1, so one of the first two gifs is chosen with equal odds.
            Random random = new Random();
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
            // The gif loops 3 times, and the view is hidden again after 6000 ms.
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
            if (clearedPositions != null && resultIndex >= 0 && resultIndex < clearedPositions.size()) {
                int nodeIndex = clearedPositions.get(resultIndex);

                if (levelList != null && nodeIndex >= 0 && nodeIndex < levelList.size()) {
                    StudyLevelTaskListBean.DataBean.LevelListBean selected = levelList.get(nodeIndex);
                    selectedTitle = selected.getTaskName();
                    if (!TextUtils.isEmpty(selectedTitle) && mapView != null) {
                        mapView.setSearchInputText(selectedTitle);
                    }
                }

                // The click is deferred until scrolling finishes, because the target row may not
                // have a view before then.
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
                scrollToTaskItem(item, nodeIndex);
            }
        }
        // The search event is tracked only when the selected entry has a non-empty name.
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
        // A null item opens no dialog.
        if (item == null) return;

        params.put("id", item.getId());
        params.put("planTaskType", item.getTaskType());
        params.put("planType", item.getPlanType());
        params.put("taskName", item.getTaskName());
        params.put("taskContent", item.getExpectEffect());

        filterView = PunchDialogHelper.getInstance();
        filterView.setActivity(mInstance);
        filterView.bindTaskInfo(params);
        formDialog = filterView.createPunchDialog(new DialogParamClickListener() {
            @Override
            public void click(int flag, Dialog dialog, Object... params) {
                // Confirming closes the dialog and then punches in for this item.
                dialog.dismiss();
                clockIn2(item.getId(), item.getIsPunch(), 1);
            }
        });
    }


    /**
     * Marks the task finished, then opens the rich-text page. It also posts
     * ExclCustomPlanFormEvent, but only on codes 200 or 0.
     */
    public void finishTaskAndOpenRichText(String taskId, String taskName, String richTextContent) {

        // Loading is shown before the presenter check. When the presenter is null, the method
        // returns without hiding it.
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


    /**
     * It is true only when currentIndex lies inside levelList and that level has isExclusiveTodo
     * equal to 1.
     */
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

    int currentIndex;

    /**
     * When both ids are present, the learning position is saved first and the map is refreshed
     * after the reply. Otherwise the map is refreshed right away. The parameter only ever sets the
     * field to true; it never resets it.
     */
    public void submitTaskFinish(Boolean finishedFlag, String taskId, String studyExecutionPlanId) {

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
                    // The reply is handled through a Handler on the thread that calls onSuccess.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                BaseBean baseBean = new Gson().fromJson(responseBody, BaseBean.class);
                                if (null != baseBean && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                                    if (selectedPlan == null) return;
                                    if (finishedFlag) {
                                        StudyMapHomeFragment.this.finishedFlag = true;
                                    }
                                    // Auto-scroll is turned off before reloading, so the refreshed
                                    // map keeps its scroll position.
                                    autoScrollEnabled = false;
                                    loadStatistics(selectedPlan.getId());
                                    loadPlanLevels(selectedPlan, false);

                                } else if ("1".equals(nextTaskVirtualFlag) && selectedPlan != null) {
                                    autoScrollEnabled = false;
                                    loadPlanLevels(selectedPlan, false);

                                    new Handler().postDelayed(() -> {
                                        String nextTaskId = getNextTaskId(currentIndex);
                                        String nextTaskStudyExecutionPlanId = getNextTaskStudyExecutionPlanId(currentIndex);

                                        submitTaskFinish(finishedFlag, nextTaskId, nextTaskStudyExecutionPlanId);
                                    }, 500);

                                } else {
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
            // Without a selected plan there is nothing to refresh.
            if (selectedPlan == null) return;
            if (finishedFlag) {
                this.finishedFlag = true;
            }
            autoScrollEnabled = false;
            loadStatistics(selectedPlan.getId());
            loadPlanLevels(selectedPlan, false);
        }
    }


}
