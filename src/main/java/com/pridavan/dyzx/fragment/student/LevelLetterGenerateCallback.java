/*
 * Applies the same generation-status handling as LetterGenerateCallback for
 * ExclusiveCustomMadeNewLevelFragment, gated by its hasLoadedData instead of generatingFlag. A
 * generated result dismisses loading and opens the AI task page for letterId. A first
 * not-generated reply schedules LevelRetryTask after 4 seconds, which sets hasLoadedData and
 * checks again, and a further not-generated reply shows a wait message.
 */
package com.pridavan.dyzx.fragment.student;

import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISelectLetterIsGenerateView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class LevelLetterGenerateCallback implements ISelectLetterIsGenerateView {
    final ExclusiveCustomMadeNewLevelFragment fragment;
    final String letterId;

    LevelLetterGenerateCallback(ExclusiveCustomMadeNewLevelFragment fragment, String letterId) {
        this.fragment = fragment;
        this.letterId = letterId;
    }

    @Override
    public void rspLetterGenerateError(int errorCode, String errorMsg) {
        // Errors only dismiss loading, without a message.
        LoadingUtils.dismissLoading();
    }

    @Override
    public void rspLetterGenerateSuccess(BaseStringBean result) {
        try {
            // Codes 200 and 0 both count as success; any other code toasts the server message.
            if (result != null && (result.getCode() == 200 || result.getCode() == 0)) {
                if (result.getData().getIsGenerate().equals("1")) {
                    LoadingUtils.dismissLoading();
                    fragment.openAiTaskPage(letterId);
                } else if (!fragment.hasLoadedData) {
                    AndroidUtilities.postDelayed(new LevelRetryTask(this), 4000L);
                } else {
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
