/*
 * Asks the server whether a task may be opened before the caller goes on, showing a loading
 * indicator while the request runs. When the task is allowed, or the request or parsing fails, the
 * caller's runnable runs. When the task is denied, a dialog shows the server's message and the
 * runnable does not run. An allowed check also caches the task's form URL in a static map that
 * getFormUrl2 reads, so getFormUrl2 returns a URL only after a successful check for that task id.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.study.TaskPreConditionCheckBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;

import java.util.HashMap;

public class TaskPreConditionChecker {
    /**
     * Keyed by task id. An entry is replaced by each allowed check that returns a URL, and removed
     * when an allowed check returns none or the task is denied.
     */
    private static final HashMap<String, String> taskFormUrls = new HashMap();

    /**
     * 检测任务的前置条件
     * @param activity  当前页面
     * @param taskId  任务ID
     * @param isFinish  为true时检测通过后不关闭加载框
     * @param runnable  检测通过或请求、解析失败时执行
     */
    public static void checkTaskPreCondition(Activity activity, String taskId, boolean isFinish, Runnable runnable) {
        // With a null or finishing activity nothing happens at all, and the runnable does not run
        // either.
        if (activity != null  && !activity.isFinishing()  ) {
            // An empty task id skips both the request and the loader and proceeds at once.
            if (TextUtils.isEmpty(taskId)){
                runnable.run();
                return;
            }
            LoadingUtils.showLoading(activity);
            HashMap<String, Object> params = new HashMap<>();
            params.put("taskId", taskId);
            ApiRequest apiRequest = ApiRequest.newInstance(activity);
            apiRequest.setUrl(ApiUrls.checkTaskPreConditionUrl);
            apiRequest.postEncrypted(params, new HttpStringCallBack() {
                @Override
                public void onFailure(int i, String s) {
                    // Network errors still lead to the runnable after the loader is hidden, so a
                    // failed request never blocks the task.
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingUtils.hideLoading();
                            Logger2.error("TaskPreConditionChecker","checkTaskPreCondition 请求失败 errCode="+i+" errMsg="+s);
                            runnable.run();
                        }
                    });
                }

                @Override
                public void onSuccess(String s) {
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            Exception exception=null;
                            try {
                                Gson gson = new Gson();
                                TaskPreConditionCheckBean resultBean = gson.fromJson(s, TaskPreConditionCheckBean.class);
                                // Only canDo set to true inside a non-null data object counts as
                                // allowed; a null body or null data is treated as a denial.
                                boolean isCanDo = resultBean != null && resultBean.getData()  != null && resultBean.getData().isCanDo();
                                if (isCanDo){
                                    String formUrl = resultBean.getData() != null ? resultBean.getData().getFormUrl() : "";
                                    if (!TextUtils.isEmpty(formUrl)){
                                        taskFormUrls.put(taskId,formUrl);
                                    }else {
                                        taskFormUrls.remove(taskId);
                                    }
                                    // When isFinish is true the loader stays up, and the next step
                                    // is left to hide it.
                                    if (!isFinish){
                                        LoadingUtils.hideLoading();
                                    }
                                    runnable.run();
                                }else {
                                    // Removing the entry stops getFormUrl2 from returning a form
                                    // URL cached by an earlier allowed check for this task.
                                    taskFormUrls.remove(taskId);
                                    LoadingUtils.hideLoading();
                                    // Fallback text, used when the server sends no message of its
                                    // own.
                                    String msg="暂不支持进入该任务";
                                    if (resultBean != null &&resultBean.getData()  != null
                                      && !TextUtils.isEmpty(resultBean.getData().getMsg())){
                                        msg=resultBean.getData().getMsg();
                                    }
                                    DialogUtils.showHighlightedDialog(activity, "提示",
                                            msg, "我知道", null);
                                }
                            } catch (Exception e) {
                                exception=e;
                            }
                            // Parse errors take the same path as network failures: log, hide the
                            // loader, then proceed.
                            if (exception != null){
                                Logger2.error("TaskPreConditionChecker","checkTaskPreCondition 解析异常："+s+"，"+exception);
                                LoadingUtils.hideLoading();
                                runnable.run();
                            }

                        }
                    });
                }
            });
        }
    }

    /**
     * 获取检测时缓存的任务表单Url，无缓存时返回空字符串
     * @param taskId 任务ID
     * @return 表单Url
     */
    public static String getFormUrl2(String taskId) {
        // Returns "" for an empty id or when nothing is cached, and never returns null.
        if (TextUtils.isEmpty(taskId)){
            return "";
        }
        String url=taskFormUrls.get(taskId);
        if (url != null){
            return url;
        }
        return "";
    }
}
