/*
 * Receives the reply to the letter's generation-status request for LearnTaskPersonallyActivity. It
 * keeps the loading dialog up while a retry is pending and dismisses it on every final outcome.
 * The retry decision reads the activity's hasRetried flag, which PersonallyRetryRunnable sets, so
 * the callback and the runnable share that state through the activity.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * Handles the generation-status reply for the AI letter. Success means code 200 or 0 and
 * isGenerate "1", which opens the letter. On a not-ready answer it retries once after 4000 ms, and
 * the next not-ready answer shows a toast.
 */
class PersonallyGenerateStatusCallback implements HttpStringCallBack {
    /**
     * Kept so the retry can call back into the same activity with the same ids.
     */
    final LearnTaskPersonallyActivity activity;
    final String taskId;
    final String personExplainId;

    PersonallyGenerateStatusCallback(LearnTaskPersonallyActivity activity, String taskId, String personExplainId) {
        this.activity = activity;
        this.taskId = taskId;
        this.personExplainId = personExplainId;
    }

    @Override
    public void onFailure(int code, String message) {
        // A transport failure only closes the loading dialog and shows no message.
        LoadingUtils.dismissLoading();
    }

    @Override
    public void onSuccess(String json) {
        try {
            BaseStringBean bean = new Gson().fromJson(json, BaseStringBean.class);
            if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                // A missing data object throws here, and the catch shows its generic toast.
                if (bean.getData().getIsGenerate().equals("1")) {
                    LoadingUtils.dismissLoading();
                    activity.openAiLetter(taskId, personExplainId);
                } else {
                    // Loading stays visible during the 4000 ms wait, so the retry looks like one
                    // continuous "生成中..." spinner.
                    if (!activity.hasRetried) {
                        //首次未生成时延时重试一次
                        AndroidUtilities.runOnUIThread(new PersonallyRetryRunnable(this), 4000);
                    } else {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showToastWithContext(activity.mInstance, "页面内容生成中，请您几分钟后再试");
                    }
                }
            } else {
                LoadingUtils.dismissLoading();
                // A null bean also reaches this branch. Its getMsg call throws, and the catch
                // shows the generic toast instead.
                ToastHelper.showToastWithContext(activity.mInstance, bean.getMsg());
            }
        } catch (Exception e) {
            LoadingUtils.dismissLoading();
            ToastHelper.showToastWithContext(activity.mInstance, "请求失败，请稍后再试");
        }
    }
}
