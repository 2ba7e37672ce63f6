/*
 * Fetches about-us information for an AboutFrgView. reqUrlGetData sends an encrypted POST to
 * ApiUrls.aboutUsInfoUrl. On failure it forwards the code and message. On success it dismisses the
 * loading indicator, then posts a Gson parse into AboutListBean and hands the result to the view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.AboutListBean;
import com.pridavan.dyzx.interfaces.AboutFrgView;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class AboutModel {
    private Context context;

    public AboutModel(Context context) {
        this.context = context;
    }
    public void reqUrlGetData(final AboutFrgView view) {
        // The endpoint is called with no parameters, so the map stays empty.
        HashMap<String, Object> params=new HashMap<String, Object>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.aboutUsInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // A null view is allowed: each callback checks it and then skips delivery.
                if (view!=null) {
                    view.rspDataError(errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(final String body) {
                LoadingUtils.dismiss();
                // new Handler() binds to the Looper of the thread running onSuccess, so the parse
                // runs later on that same thread instead of inline.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AboutListBean aboutListBean= new Gson().fromJson(body, AboutListBean.class);
                            if (view!=null) {
                                view.reqUrlGetData(aboutListBean);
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
