package com.pridavan.dyzx.activity.student.study;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.study.adapter.StudyPathAdapter;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.view.StudyMapHomeView;
import com.pridavan.dyzx.adapter.student.study.HomeLevelAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.ExclusivePlanNewTaskNoticeBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.view.AddChildInfoDialogView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class StudyMapHomeFragment extends BaseFragment {
    private static final String EVALUATION_BASE_URL = "https://learning.example/ai/index?timestamp=";
    private static final String EXCELLENCE_STUDENT_ID_KEY = "StudyExcellenceStudentId";

    private StudyMapHomeView mapView;
    HomeLevelAdapter levelAdapter;
    private StudyPathAdapter pathAdapter;
    private StudyPlanBean.DataBean.PlanListBean selectedPlan;

    private String evaluateMode = "0";

    // ==================== 添加孩子信息弹窗视图 ====================
    private AddChildInfoDialogView addChildDialog = null;

    /**
     * 判断儿童年龄是否超出当前计划的年龄区间
     */
    private boolean isAgeOutOfRange() {
        // Any missing input counts as "in range": no dialog, no selected plan, an unparseable
        // birth date, or a limit that does not parse to a non-negative number.
        if (addChildDialog == null || selectedPlan == null) {
            return false;
        }
        String birthDate = addChildDialog.getBirthDateValue();
        int age = calculateAge(birthDate);
        if (age < 0) {
            return false;
        }
        int minAge = parseIntOrDefault(selectedPlan.getMinAgeLimit(), -1);
        int maxAge = parseIntOrDefault(selectedPlan.getMaxAgeLimit(), -1);
        if (minAge < 0 || maxAge < 0) {
            return false;
        }
        // Both limits are inclusive. With limits 3 and 6, ages 3 through 6 pass, and 2 or 7 are
        // out of range.
        return age < minAge || age > maxAge;
    }
    
    /**
     * 保存选中的计划到SharedPreferences
     */
    private void saveSelectedPlan(StudyPlanBean.DataBean.PlanListBean plan) {
        try {
            if (getContext() == null || plan == null) {
                return;
            }
            // The plan is stored as JSON in the same preferences file as selected_plan_index.
            // apply() writes in the background. Any exception is only logged, so a failed save
            // leaves the earlier value in place.
            android.content.SharedPreferences sp = getContext().getSharedPreferences("study_map_home", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = sp.edit();
            String planJson = new com.google.gson.Gson().toJson(plan);
            editor.putString("selected_plan", planJson);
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
        // Both conditions are required: a non-empty family id and a familyType of exactly "1".
        return userInfo != null && !TextUtils.isEmpty(userInfo.getFamilyId())
                && TextUtils.equals("1", userInfo.getFamilyType());
    }
    
    /**
     * 保存当前选中的计划位置到SharedPreferences
     */
    private void saveSelectedPlanIndex(int index) {
        try {
            if (getContext() == null) {
                return;
            }
            // 保存选中的计划位置
            android.content.SharedPreferences sp = getContext().getSharedPreferences("study_map_home", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = sp.edit();
            // The index is stored separately from the plan JSON, so the two keys can disagree if
            // only one of them is saved.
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
        scrollToTaskItemWithCallback(taskItem, position, null);
    }

    /**
     * 滚动到任务项：先滚到页面中央，待视图布局完成后再将任务视图微调到中央，完成后执行回调。
     */
    private void scrollToTaskItemWithCallback(LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean taskItem, int position, Runnable onComplete) {
        RecyclerView recyclerView = mapView.futurePlanRv;
        if (recyclerView == null || recyclerView.getLayoutManager() == null || levelAdapter == null) {
            return;
        }
        if (position < 0 || position >= levelAdapter.getItemCount()) {
            return;
        }
        androidx.recyclerview.widget.LinearLayoutManager layoutManager =
                (androidx.recyclerview.widget.LinearLayoutManager) recyclerView.getLayoutManager();
        int recyclerViewHeight = recyclerView.getHeight();
        // A height of 0 means the list is not laid out yet. The call re-posts itself each frame
        // until a height exists; the later delays depend on real measurements.
        if (recyclerViewHeight <= 0) {
            recyclerView.post(() -> scrollToTaskItemWithCallback(taskItem, position, onComplete));
            return;
        }
        int centerOffset = recyclerViewHeight / 2;
        layoutManager.scrollToPositionWithOffset(position, centerOffset);
        // A first jump puts the item's top edge at the centre, so the item sits below the middle.
        // After 150 ms, once layout has settled, screen positions are measured and the gap is
        // closed with a smooth scroll. For example, with the list at screen y 200 and height 1000,
        // a task at y 700 with height 300 has its centre at 850 against the list centre at 700, so
        // it scrolls by 150.
        recyclerView.postDelayed(() -> {
            if (recyclerView == null || recyclerView.getLayoutManager() == null) {
                return;
            }
            androidx.recyclerview.widget.LinearLayoutManager lm =
                    (androidx.recyclerview.widget.LinearLayoutManager) recyclerView.getLayoutManager();
            View levelItemView = lm.findViewByPosition(position);
            // If the level row is not on screen after the jump, the method returns here and
            // onComplete is never run.
            if (levelItemView == null) {
                return;
            }
            View targetView = findViewByTag(levelItemView, taskItem);
            // When no child view carries this task as its tag, the whole level row is centred
            // instead, using the same screen-coordinate arithmetic.
            if (targetView == null) {
                int[] rvLoc = new int[2];
                recyclerView.getLocationOnScreen(rvLoc);
                int[] itemLoc = new int[2];
                levelItemView.getLocationOnScreen(itemLoc);
                int viewCenter = itemLoc[1] + levelItemView.getHeight() / 2;
                int scrollDy = viewCenter - (rvLoc[1] + recyclerViewHeight / 2);
                if (scrollDy != 0) {
                    recyclerView.smoothScrollBy(0, scrollDy);
                }
                if (onComplete != null) {
                    // The callback waits 550 ms when no scroll was started and 600 ms after a
                    // smooth scroll, so it fires after the motion ends.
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
        Bundle bundle = new Bundle();
        // The timestamp is in seconds. userInfo must be set, because its student and user ids are
        // read while building the URL.
        final String url = EVALUATION_BASE_URL
                + Long.toString(System.currentTimeMillis() / 1000)
                + "&type=trumpetIndex"
                + "&" + EXCELLENCE_STUDENT_ID_KEY + "=" + userInfo.getStudentId()
                + "&configType=true"
                + "&configTypeId=" + crId
                + "&planType=" + configType
                + "&taskType=" + trId;
        // appHeader is appended after all other query parameters.
        bundle.putString("url", url + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        // trId travels twice, as taskType in the URL and as a bundle extra.
        bundle.putString("taskType", trId);
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * Styles repeat every four nodes. Index 0 gives 2, 1 gives 1, 2 gives 0, 3 gives 1, and index
     * 4 starts over at 2.
     */
    private int getNodeStyle(int index) {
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
        map.put("taskId", item.getTaskId());
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.selectEvaluationExclusivePlanDeliveryUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ExclusivePlanNewTaskNoticeBean noticeBean = new Gson().fromJson(result, ExclusivePlanNewTaskNoticeBean.class);
                            boolean hasAction = false;
                            // Both 0 and 200 are accepted as success codes here and in the other
                            // notice and badge callbacks.
                            if (noticeBean != null && (noticeBean.getCode() == 0 || noticeBean.getCode() == 200)) {
                                ExclusivePlanNewTaskNoticeBean.DataBean data = noticeBean.getData();
                                if (data != null) {
                                    // Only the first delivery in the list drives the dialog. An
                                    // empty or missing list counts as no popup.
                                    if (data.isShowPopup() && data.getDeliveryList() != null && data.getDeliveryList().size() > 0) {
                                        ExclusivePlanNewTaskNoticeBean.DeliveryListBean delivery =
                                                (ExclusivePlanNewTaskNoticeBean.DeliveryListBean) data.getDeliveryList().get(0);
                                        hasAction = true;
                                        showIssuedTodoDialog(delivery, item.getTaskId());
                                    }
                                }
                            }
                            // 没有弹窗时执行回调
                            if (!hasAction && onDone != null) {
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
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            // A null text becomes an empty string. With no keyword, the text is returned without
            // spans.
            return text == null ? "" : text;
        }
        String lowerText = text.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        SpannableString spannable = new SpannableString(text);
        int highlightColor = 0xFFFF4D4D; // 红色高亮
        int startIndex = 0;
        int index;
        // Matching ignores case, but the span covers the original text. After each match the
        // search resumes past it, so matches never overlap. For example, "abcABC" with keyword
        // "abc" highlights 0–3 and 3–6.
        while ((index = lowerText.indexOf(lowerKeyword, startIndex)) >= 0) {
            spannable.setSpan(new ForegroundColorSpan(highlightColor), index, index + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = index + keyword.length();
        }
        return spannable;
    }

    private void openLearnOptPlanChildInfo(int versionType, String childId) {
        Bundle bundle = new Bundle();
        bundle.putInt("versionType", versionType);
        bundle.putString("ChildID", childId);
        RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanchildinfo", bundle, "1");
    }

    private void openLearnTaskPersonally(String id, String finish, String taskType, String studentId, String isJump) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // The finish argument is sent under the key studentName.
        bundle.putString("studentName", finish);
        bundle.putString("studentId", studentId);
        bundle.putString("taskType", taskType);
        // isState comes from evaluateMode, which starts as "0".
        bundle.putString("isState", evaluateMode);
        RouteNavigator.navigate(mInstance, "0", "/activity/learntaskpersonally", bundle, "0");
    }

    /**
     * 查询新任务通知
     */
    private void checkNewTaskPopup() {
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
                                if (data != null && data.isShowPopup()) {
                                    int totalNewTask = data.getTotalNewTaskCount();
                                    // The dialog is shown whenever the server asks for a popup,
                                    // even if the total count is 0.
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
        if (TextUtils.isEmpty(birthDateStr)) return -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date birthDate = sdf.parse(birthDateStr);
            if (birthDate == null) return -1;
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthDate);
            Calendar today = Calendar.getInstance();
            // Age counts full years. If this year's month and day are before the birthday's, one
            // is subtracted. Someone born on the 15th of the 8th month is 13 on the 14th of that
            // month 14 years later, and 14 from the 15th.
            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
                    (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                            today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            // A birth date in the future gives a negative difference, which is clamped to 0. Only
            // a missing or unparseable string returns -1.
            return Math.max(age, 0);
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * 打开测评地图详情
     * evaluationId 为 733211ed80804dcebd7ec8da4311dee1 时跳转到攻坚版地图详情
     */
    private void openEvalMapDetail(String evaluationId, String levelId, String examSessionDescription) {
        String path;
        // evaluationId must not be null, because equals is called on it. Only this exact id routes
        // to the alternative detail page.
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
                                    if (unreadCount > 0) {
                                        // Counts above 99 are shown as "99+". A count of 0 or less
                                        // hides the badge instead of showing 0.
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
                                        // Same badge rules as refreshUnreadBadge: over 99 shows
                                        // "99+", and 0 or less hides it.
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
        Bundle bundle = new Bundle();
        bundle.putString("title", "测评报告");
        bundle.putString("url", url);
        // sourceAc is an int here, while the web-view pages pass it as a String.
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
        Bundle bundle = new Bundle();
        // packageResultId is filled from the url argument and stageName from studentName. The mId
        // value goes to the page as the "extension" extra.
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
        Bundle bundle = new Bundle();
        // Same as the full evaluation page except for type=evaluationTersePage.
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
        if (pathAdapter == null || mapView == null || mapView.recyclerView == null) {
            return;
        }
        int adapterPosition = pathAdapter.getItemPosition(nodeIndex);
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
        // If the list has no height yet, centring is retried once on the next frame. If the height
        // is still 0 there, scrollToPositionCentered returns and onComplete is not run.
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
        final int recyclerViewHeight = recyclerView.getHeight();
        if (recyclerViewHeight <= 0) {
            return;
        }
        // 先滚动到该位置（offset=中心），再 post 后根据目标 view 与 RV 中心差做精确位移
        llm.scrollToPositionWithOffset(adapterPosition, recyclerViewHeight / 2);
        recyclerView.postDelayed(() -> {
            if (recyclerView == null || recyclerView.getLayoutManager() == null) return;
            View targetView = llm.findViewByPosition(adapterPosition);
            // An item that is still not attached after the delay is left where it is, and
            // onComplete is skipped.
            if (targetView == null) return;
            int[] rvLoc = new int[2];
            recyclerView.getLocationOnScreen(rvLoc);
            int[] targetLoc = new int[2];
            targetView.getLocationOnScreen(targetLoc);
            int viewCenterY = targetLoc[1] + targetView.getHeight() / 2;
            int rvCenterY = rvLoc[1] + recyclerViewHeight / 2;
            int scrollOffset = viewCenterY - rvCenterY;
            if (scrollOffset != 0) {
                recyclerView.smoothScrollBy(0, scrollOffset);
            }
            if (onComplete != null) {
                // The delay is 600 ms when a smooth scroll was started and 550 ms otherwise,
                // matching the task-scroll path.
                recyclerView.postDelayed(onComplete, scrollOffset != 0 ? 600 : 550);
            }
        }, 150);
    }

    private boolean isShowModelAllowed() {
        // showModel 不为 2 时返回 true
        return selectedPlan == null || !"2".equals(selectedPlan.getShowModel());
    }
}
