/*
 * Handles the server's reply to the generation check that generateThenOpenLetter sends. A success
 * code with isGenerate "1" opens the letter page. Any other isGenerate value schedules one
 * RetryRunnable after 4000 ms, unless the activity's retryDone flag is already set; in that case a
 * please-wait toast is shown instead. The activity and the two ids are kept so that the retry can
 * send the same request again.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class GenerateStatusCallback implements HttpStringCallBack{
    final LearnTaskIssuesCourseActivity activity;
    final String taskId;
    final String personExplainId;
    GenerateStatusCallback(LearnTaskIssuesCourseActivity act,String id, String personExpId){
        activity = act;
        taskId = id;
        personExplainId = personExpId;
    }

    @Override
    public void onFailure(int statusCode, String string) {
        LoadingUtils.dismissLoading();
    }

    @Override
    public void onSuccess(final String string) {
        try {
            BaseStringBean baseBean = new Gson().fromJson(string, BaseStringBean.class);
            if (baseBean == null) {
                LoadingUtils.dismissLoading();
                return;
            }
            // Both 200 and 0 count as success. Any other code shows the server's msg as a toast.
            if (baseBean.getCode() == 200 || baseBean.getCode() == 0) {
                // getData and getIsGenerate must be non-null, or the exception is caught and
                // loading is dismissed.
                String isGenerate = baseBean.getData().getIsGenerate();
                if (isGenerate.equals("1")) {
                    LoadingUtils.dismissLoading();
                    activity.openAiLetter(taskId,personExplainId);
                } else {
                    if (!activity.retryDone) { // 第一次没生成成功，4秒后再校验
                        // RetryRunnable sets retryDone before it queries again, so the reply to
                        // the retry shows the toast instead of scheduling another retry.
                        AndroidUtilities.postDelayed(new RetryRunnable(this), 4000);
                    } else {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showActivityToast(activity.mInstance, "页面内容生成中，请您几分钟后再试");
                    }
                }
            } else {
                LoadingUtils.dismissLoading();
                ToastHelper.showActivityToast(activity.mInstance, baseBean.getMsg());
            }
        } catch (Exception ignored) {
            LoadingUtils.dismissLoading();
        }
    }
}
