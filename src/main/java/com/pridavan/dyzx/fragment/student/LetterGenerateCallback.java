/*
 * Handles the reply to a letter-generation status check for ExclusiveCustomMadeNewFragment and
 * polls at most one more time. A generated letter dismisses loading and opens it. A first
 * not-generated reply schedules RetryTask after 4 seconds, which sets the fragment's
 * generatingFlag and checks again, so a second not-generated reply ends polling with a wait
 * message.
 */
package com.pridavan.dyzx.fragment.student;

import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISelectLetterIsGenerateView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class LetterGenerateCallback implements ISelectLetterIsGenerateView {
    final ExclusiveCustomMadeNewFragment fragment;
    final String letterId;
    final String letterName;

    LetterGenerateCallback(ExclusiveCustomMadeNewFragment fragment, String letterId, String letterName) {
        this.fragment = fragment;
        this.letterId = letterId;
        this.letterName = letterName;
    }

    @Override
    public void rspLetterGenerateError(int errorCode, String errorMsg) {
        // Errors only hide the loading indicator; no message is shown.
        LoadingUtils.dismissLoading();
    }

    @Override
    public void rspLetterGenerateSuccess(BaseStringBean result) {
        try {
            // Both 200 and 0 count as success; on the retry path the loading indicator stays
            // visible through the 4-second wait.
            if (result != null && (result.getCode() == 200 || result.getCode() == 0)) {
                if (result.getData().getIsGenerate().equals("1")) {
                    // 已生成
                    LoadingUtils.dismissLoading();
                    fragment.openALetter(letterId, letterName);
                } else if (!fragment.generatingFlag) {
                    // 首次检测到未生成，延迟4秒后重新检查
                    AndroidUtilities.postDelayed(new RetryTask(this), 4000L);
                } else {
                    // 已重试过仍未生成
                    LoadingUtils.dismissLoading();
                    ToastHelper.showActivityToast(fragment.mInstance, "页面内容生成中，请您几分钟后再试");
                }
            } else {
                LoadingUtils.dismissLoading();
                ToastHelper.showActivityToast(fragment.mInstance, result.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoadingUtils.dismissLoading();
        }
    }
}
