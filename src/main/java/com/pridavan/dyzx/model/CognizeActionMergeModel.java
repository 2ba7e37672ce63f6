/*
 * Fetches the common-question list for an ICognizeActionMergeView. reqListData posts the caller's
 * map, encrypted, to the common-question endpoint and forwards failures to rspDataError. On
 * success it dismisses loading, parses the body with Gson inside a Handler message and passes the
 * CommonProblemBean to rspListData. When the view is null the result is parsed and dropped.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.CommonProblemBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ICognizeActionMergeView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.Map;

public class CognizeActionMergeModel {
    /**
     * Context used to create each ApiRequest.
     */
    private Context context;

    public CognizeActionMergeModel(Context context) {
        this.context = context;
    }

    /***
     * 常见问题
     *
     * @param params
     * @param view
     */
    public void reqListData(Map<String, Object> params, final ICognizeActionMergeView view) {
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.getCommonQuestionUrl);
        // The caller's map is sent as given; this method adds no keys, so any paging or filter
        // values must already be in it.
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
                // new Handler() binds to the looper of the thread running onSuccess, so parsing
                // runs as a later message on that thread, after loading has been dismissed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonProblemBean commonProblemBean;
                        try {
                            // A body Gson cannot map throws; the exception is printed and the view
                            // gets no callback.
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
