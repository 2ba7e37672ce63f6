/*
 * Fetches the common-question list for an ICognizeUnscrambleView. reqListData posts the caller's
 * map, encrypted, to the same endpoint used by CognizeActionMergeModel and forwards failures to
 * rspDataError. On success it dismisses loading, parses the body into a CommonProblemBean inside a
 * Handler message and calls rspListData. The result is skipped when the view is null.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.CommonProblemBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ICognizeUnscrambleView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.Map;

/**
 * 认知解惑
 */

public class CognizeUnscrambleModel {
    /**
     * Context used to create each ApiRequest.
     */
    private Context context;

    public CognizeUnscrambleModel(Context context) {
        this.context = context;
    }

    /***
     * 常见问题列表
     *
     * @param params
     * @param view
     */
    public void reqListData(Map<String, Object> params, final ICognizeUnscrambleView view) {
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.getCommonQuestionUrl);
        // The caller's map is posted unchanged, so paging or filter keys must be added by the
        // caller.
        newInstance.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (view != null) {
                    view.rspDataError(errorCode, errorMsg);
                }
            }


            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                // new Handler() binds to the looper of the thread running onSuccess; the view is
                // called from that later message, not inline.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonProblemBean commonProblemBean;
                        try {
                            // A parse exception is printed and swallowed, so the view receives
                            // neither data nor an error.
                            commonProblemBean = new Gson().fromJson(json, CommonProblemBean.class);
                            if (view != null) {
                                view.rspListData(commonProblemBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }
}
