/*
 * Serves two separate requests to two different view interfaces. getListData GETs the page info
 * with no parameters and re-posts the parse through a Handler. reqStreamRemind POSTs the caller's
 * map to updateSubscribeStatusUrl and parses inline. The two share nothing but the stored Context.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IDaidongListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongLiveSubscribeView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class DaidongListModel {

    private Context context;

    public DaidongListModel(Context context) {
        this.context = context;
    }

    /**
     * Sends an empty map as a GET to selectDdPageInfoUrl. The result reaches rspOrderListData as a
     * DaidongListBean.
     */
    public void getListData(final IDaidongListView view) {
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.selectDdPageInfoUrl);
        apiRequest.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (view != null) {
                    view.rspOrderListError(errorCode, message);
                }
            }

            @Override
            public void onSuccess(final String json) {
                // The dismiss call runs on the callback thread before the Handler post, so it
                // happens before parsing.
                LoadingUtils.dismiss();
                // The Handler takes the Looper of the thread that delivered onSuccess. The Gson
                // parse and the view call therefore run on a later turn of that thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DaidongListBean courseListBean = new Gson().fromJson(json, DaidongListBean.class);
                            if (view != null) {
                                view.rspOrderListData(courseListBean);
                            }
                        } catch (Exception e) {
                            // Parse failures are printed, and the view gets no callback.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the caller's map to updateSubscribeStatusUrl. A parse yields a BaseStringBean for the
     * view.
     */
    public void reqStreamRemind(HashMap<String, Object> map, final IDaidongLiveSubscribeView view) {
        String url = ApiUrls.updateSubscribeStatusUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                // The view is notified before the dismiss call. On the success path the order is
                // reversed.
                view.getStreamRemindDataError(errorCode, message);
                LoadingUtils.dismiss();
            }

            @Override
            public void onSuccess(final String message) {
                LoadingUtils.dismiss();
                try {
                    BaseStringBean baseStringBean = new Gson().fromJson(message, BaseStringBean.class);
                    view.getStreamRemindData(baseStringBean);
                } catch (Exception e) {
                }
            }
        });
    }
}
