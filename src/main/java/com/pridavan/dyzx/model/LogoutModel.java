/*
 * Sends a single fixed status update to appUpdateStatusUrl and reports the outcome to a
 * LogoutView, keeping only the Context between calls. Success decodes the JSON into a BaseBean
 * inside a Handler post; failure goes straight to the view's error method.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.LogoutView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class LogoutModel {
    private Context context;

    public LogoutModel(Context context) {
        this.context = context;
    }

    public void reqLogout(final LogoutView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The body is always just status set to "1"; reqLogout takes no parameters from the
        // caller.
        paramsMap.put("status", "1");
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.appUpdateStatusUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                // The view may be null; failure skips the callback in that case and, unlike
                // success, does not dismiss the loading indicator.
                if (null != view) {
                    view.rspDataError(code, message);
                }
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismissLoading();
                // new Handler() binds to the Looper of the thread running onSuccess, so decoding
                // and view.reqLogout run later on that same thread; on a thread without a Looper
                // this constructor throws.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                            if (null != view) {
                                view.reqLogout(baseBean);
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
