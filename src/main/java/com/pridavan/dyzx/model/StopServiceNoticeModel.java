/*
 * Asks the server for a stop-service notice. An empty parameter map is posted encrypted to
 * errorMsgUrl, and the reply is parsed into StopServiceDataBean for the view. Neither branch
 * touches the loading indicator.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.StopServiceDataBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IStopServiceNoticeView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;

import java.util.HashMap;

public class StopServiceNoticeModel {
    private Context context;

    public StopServiceNoticeModel(Context context) {
        this.context = context;
    }

    public void getSsNotice(final IStopServiceNoticeView view) {
        // The request body carries no parameters of its own.
        HashMap<String, Object> map = new HashMap<>();
        String url = ApiUrls.errorMsgUrl;
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // The error reaches the view directly from the callback, while the success result
                // is deferred through AndroidUtilities.post.
                view.getSsNoticeDataError(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // A body that does not parse as StopServiceDataBean is dropped silently,
                        // and the view then gets no callback.
                        try {
                            StopServiceDataBean bean = new Gson().fromJson(json, StopServiceDataBean.class);
                            view.getSsNoticeDataSuccess(bean);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });

    }
}
