/*
 * Fetches a student's medal list and the detail of one medal from the server, and delivers the
 * results to a MedalFrgView. Each method builds a parameter map and sends it through
 * ApiRequest.postEncrypted to a fixed ApiUrls endpoint. On success it dismisses the loading
 * indicator, then posts Gson parsing and the view callback through a Handler. Network failures go
 * to view.rspDataError, and every callback skips a null view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.medal.MyMedalBean;
import com.pridavan.dyzx.bean.student.medal.MyMedalDetailBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.MedalFrgView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class MedalModel {
    /**
     * Used only to create a new ApiRequest for each call, so separate calls share no request
     * state.
     */
    private Context context;

    public MedalModel(Context context) {
        this.context = context;
    }

    /**
     * Sends medalId as the only body field, and the parsed detail reaches view.reqMedalDetailData.
     * If the JSON cannot be parsed into MyMedalDetailBean, the exception is printed and the view
     * gets no callback at all.
     */
    public void reqMedalDetailData(String medalId, MedalFrgView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("medalId", medalId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getMyMedalDetailUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                if (view != null) view.rspDataError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                // new Handler() binds to the Looper of the thread running onSuccess, so parsing
                // and the callback run as a later message on that thread, after this callback
                // returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            MyMedalDetailBean medalDetailBean = gson.fromJson(result, MyMedalDetailBean.class);
                            if (view != null) view.reqMedalDetailData(medalDetailBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void reqMedalListData(MedalFrgView view) {
        // An empty map is posted, because this method passes no parameters to the list endpoint.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getMyBaseMedalsUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                if (view != null) view.rspDataError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            MyMedalBean medalListBean = gson.fromJson(result, MyMedalBean.class);
                            if (view != null) view.reqMedalListData(medalListBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
