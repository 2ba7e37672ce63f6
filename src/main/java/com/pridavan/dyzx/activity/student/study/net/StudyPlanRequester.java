/*
 * Sends study-plan requests to ApiUrls endpoints through ApiRequest and reports back through an
 * IStudyPlanView callback. Each public method builds a fresh ApiRequest and sets its url. It then
 * either adds query parameters and calls get, or fills a HashMap and calls postEncrypted. On
 * success it calls view.getFinish at once, then posts a task through AndroidUtilities.post that
 * parses the JSON with a new Gson into the bean type and passes it to view.getInfo. On failure it
 * passes the code and message to view.getInfoError without calling getFinish.
 */
package com.pridavan.dyzx.activity.student.study.net;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.study.model.PlanDetailBean;
import com.pridavan.dyzx.activity.student.study.model.PlanTaskProgressBean;
import com.pridavan.dyzx.activity.student.study.model.StudyCompareStatus;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.model.TaskDetailsBean;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LogUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * 学习计划相关接口
 */
public class StudyPlanRequester {
    /**
     * Passed to ApiRequest.newInstance for every request and held for the life of the requester.
     */
    private Context context;

    public StudyPlanRequester(Context context) {
        this.context = context;
    }

    /**
     * Builds a 40-character hex string. A UUID without its four hyphens gives 32 characters, and
     * the first 8 characters of a second hyphen-free UUID are appended: 32 + 8 = 40. Used as the
     * nonce in getStudyLevelTaskList.
     */
    public static String generateNonce() {
        return UUID.randomUUID().toString().replaceAll("-", "") +
                UUID.randomUUID().toString().replaceAll("-", "").substring(0, 8);
    }

    /**
     * Wall-clock epoch milliseconds as a decimal string.
     */
    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
    /**
     * 获取计划详情
     */
    public void getPlanDetail(String studyExecutionPlanId, IStudyPlanView<PlanDetailBean> view) {
        String url = ApiUrls.planDetailUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // Sent as a query parameter of the GET, whereas the POST methods put their ids in the map
        // given to postEncrypted.
        request.addParam("studyExecutionPlanId", studyExecutionPlanId);
        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                // On this path getFinish is not called, so a view that waits for getFinish must
                // also treat getInfoError as the end of the request.
                view.getInfoError(code, message);
            }

            @Override
            public void onSuccess(String respone) {
                // Called before parsing starts, so the view sees getFinish first and then getInfo
                // or getInfoError from the posted task.
                view.getFinish();
                // Parsing and delivery run inside the task handed to AndroidUtilities.post, not
                // directly in this callback.
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        PlanDetailBean result = gson.fromJson(respone, PlanDetailBean.class);
                        view.getInfo(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.log("getPlanDetail 解析失败: " + e.getMessage());
                        // A body that Gson cannot map to PlanDetailBean is reported with code -1,
                        // so the view can receive getFinish followed by getInfoError for the same
                        // request.
                        view.getInfoError(-1, "数据解析失败");
                    }
                });
            }
        });
    }
    /**
     * 获取计划对比状态
     */
    public void getStudyCompareStatus(String studyExecutionPlanId, IStudyPlanView<StudyCompareStatus> view) {
        // Body parameters go into a map given to postEncrypted instead of through addParam.
        HashMap<String, Object> params = new HashMap<>();
        params.put("studyExecutionPlanId", studyExecutionPlanId);
        String url = ApiUrls.getStudyCompareStatsUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getInfoError(code, message);
            }

            @Override
            public void onSuccess(String respone) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        StudyCompareStatus result = gson.fromJson(respone, StudyCompareStatus.class);
                        view.getInfo(result);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }

    /**
     * 获取任务详情
     */
    public void getTaskDetails(String configId, String taskId, IStudyPlanView<TaskDetailsBean> view) {
        HashMap<String, Object> params = new HashMap<>();
        // Both ids go into the POST body; a null id is still stored, since HashMap accepts null
        // values.
        params.put("configId", configId);
        params.put("taskId", taskId);
        String url = ApiUrls.getTaskDetailsUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getInfoError(code, message);
            }

            @Override
            public void onSuccess(String respone) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        TaskDetailsBean result = gson.fromJson(respone, TaskDetailsBean.class);
                        view.getInfo(result);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }

    /**
     * 获取计划中各任务的进度信息
     */
    public void getPlanTaskProgress(String studyExecutionPlanId, IStudyPlanView<PlanTaskProgressBean> view) {
        String url = ApiUrls.planTaskProgressUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // Same GET-with-query-parameter pattern as getPlanDetail, against the progress url.
        request.addParam("studyExecutionPlanId", studyExecutionPlanId);
        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getInfoError(code, message);
            }

            @Override
            public void onSuccess(String respone) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        PlanTaskProgressBean result = gson.fromJson(respone, PlanTaskProgressBean.class);
                        view.getInfo(result);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }

    /**
     * 获取该次计划所有关卡任务列表
     */
    public void getStudyLevelTaskList(StudyPlanBean.DataBean.PlanListBean bean, IStudyPlanView<StudyLevelTaskListBean> view) {
        // Copies the plan entry's fields one by one into the body, so bean must be non-null; each
        // getter's value is stored under a key matching the getter's name.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("packageResultId", bean.getPackageResultId());
        params.put("planType", bean.getPlanType());
        params.put("planStudentId", bean.getPlanStudentId());
        params.put("planStudentName", bean.getPlanStudentName());
        params.put("studentAge", bean.getStudentAge());
        params.put("answerStudentId", bean.getAnswerStudentId());
        params.put("isAllLevels", bean.getIsAllLevels());
        params.put("isStudyPlanId", bean.getIsStudyPlanId());
        params.put("zyRights", bean.getZyRights());
        params.put("canAdvancedXY", bean.getCanAdvancedXY());
        params.put("isHaveZYMemberRights", bean.getIsHaveZYMemberRights());
        params.put("userLabelGroupIdCountsQinZi", bean.getUserLabelGroupIdCountsQinZi());
        params.put("userLabelGroupIdCountsHunYin", bean.getUserLabelGroupIdCountsHunYin());
        params.put("isOtherRights", bean.getIsOtherRights());
        params.put("isYouXuan", bean.getIsYouXuan());
        params.put("isAdvancedPermission", bean.getIsAdvancedPermission());
        params.put("retestGroupIdsNum", bean.getRetestGroupIdsNum());

        // One timestamp is generated and stored under both timestamp and timestampRsaDecrypt, so
        // the two keys carry the same value; calling currentTimestamp twice could make them differ
        // by a millisecond.
        String timestamp = currentTimestamp();
        // A fresh 40-character nonce is generated on each call, so repeated requests for the same
        // plan differ in this field.
        String nonce = generateNonce();
        params.put("timestamp", timestamp);
        params.put("timestampRsaDecrypt", timestamp);
        params.put("nonceRsaDecrypt", nonce);
        String url = ApiUrls.selectNewPlanAllLevelTaskListUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getInfoError(code, message);
            }

            @Override
            public void onSuccess(String respone) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        StudyLevelTaskListBean result = gson.fromJson(respone, StudyLevelTaskListBean.class);
                        view.getInfo(result);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }

    /**
     * 分页获取学习计划列表
     */
    public void getStudyPlanList(int pageNum,int pageSize, IStudyPlanView<StudyPlanBean> view) {
        HashMap<String, Object> params = new HashMap<>();
        // Paging values are passed through as given; the boxed ints go into the body with no range
        // check here.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        String url = ApiUrls.selectAllStudyPlanOverviewUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getInfoError(code, message);
            }

            @Override
            public void onSuccess(String respone) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        // Parses the whole page into StudyPlanBean, whose PlanListBean entries are
                        // what getStudyLevelTaskList takes.
                        StudyPlanBean result = gson.fromJson(respone, StudyPlanBean.class);
                        view.getInfo(result);
                    } catch (Exception e) {

                    }
                });
            }
        });
    }
}
