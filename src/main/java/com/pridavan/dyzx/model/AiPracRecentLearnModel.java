/*
 * Fetches a list of common questions for the recent-learning screen. reqListData posts the
 * caller's params encrypted to a fixed URL through a new ApiRequest and reports failures to the
 * view's rspDataError. On success it dismisses the loading indicator and posts Gson parsing of the
 * body into a CommonProblemBean before calling rspListData.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.CommonProblemBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IAiPracRecentLearnView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.Map;

public class AiPracRecentLearnModel {
    private Context context;

    public AiPracRecentLearnModel(Context context) {
        this.context = context;
    }


    public void reqListData(Map<String, Object> params, final IAiPracRecentLearnView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getCommonQuestionUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // Failures skip the view when it is null and make no LoadingUtils call.
                if (view != null) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                // The Handler binds to the Looper of the thread running onSuccess, so the parse
                // and delivery happen in a later message; a parse error is printed and leaves the
                // view without a callback.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            CommonProblemBean responseBean = new Gson().fromJson(data, CommonProblemBean.class);

                            if (view != null) {
                                view.rspListData(responseBean);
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
