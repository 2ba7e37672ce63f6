/*
 * Handles the reply to a generation-status request for one generate id on behalf of
 * StudyMapHomeFragment. The JSON is parsed into BaseStringBean. When the content is ready, the
 * fragment opens it. When it is not ready, one more check is scheduled through
 * RetryGenerateRunnable, which sets the fragment's needRefresh flag, so a second not-ready reply
 * shows a "try again later" toast instead of polling again. Every path except the delayed retry
 * dismisses the loading indicator, including exceptions and transport failures.
 */
package com.pridavan.dyzx.activity.student.study;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class GenerateStatusCallback implements HttpStringCallBack {
    final StudyMapHomeFragment this$0;
    final String val$generateId;

    GenerateStatusCallback(StudyMapHomeFragment this$0, String generateId) {
        this.this$0 = this$0;
        this.val$generateId = generateId;
    }

    @Override
    public void onSuccess(String result) {
        try {
            BaseStringBean res = new Gson().fromJson(result, BaseStringBean.class);
            // Both 200 and 0 count as success codes; any other code ends the flow with the
            // server's message.
            if (res == null || (res.getCode() != 200 && res.getCode() != 0)) {
                LoadingUtils.dismiss();
                ToastHelper.showActivityToast(this.this$0.mInstance, res.getMsg());
                return;
            }
            // The string "1" marks the content as generated, so waiting stops and the letter is
            // opened for the captured id.
            if (res.getData().getIsGenerate().equals("1")) {
                LoadingUtils.dismiss();
                this.this$0.openALetter(this.val$generateId);
                return;
            }
            // needRefresh is false on the first check; the retry runnable sets it true, so polling
            // stops after the second not-ready answer.
            if (!this.this$0.needRefresh) {
                // 内容尚未生成，延迟 4 秒后再查询一次
                AndroidUtilities.postDelayed(new RetryGenerateRunnable(this), 4000L);
            } else {
                LoadingUtils.dismiss();
                ToastHelper.showActivityToast(this.this$0.mInstance, "页面内容生成中，请您几分钟后再试");
            }
        } catch (Exception e) {
            LoadingUtils.dismiss();
        }
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        LoadingUtils.dismiss();
    }
}
