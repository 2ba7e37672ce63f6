/*
 * Loads live or playback lists and updates subscription reminders. reqLiveListData chooses its
 * endpoint from the map's streamStatus value and from whether CacheStore holds an access token. It
 * then posts the same map and parses a DaidongLiveAllBean. reqStreamRemind posts to
 * updateSubscribeStatusUrl and yields a BaseStringBean.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.daidong.DaidongLiveAllBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongLiveListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongLiveSubscribeView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class DaidongLiveListModel {

    private Context context;

    public DaidongLiveListModel(Context context) {
        this.context = context;
    }

    /**
     * The map must hold streamStatus as a String, because it is cast directly. The whole map,
     * including streamStatus, is also sent as the request body.
     */
    public void reqLiveListData(final HashMap<String, Object> map, final IDaidongLiveListView view) {

        String streamStatus = (String) map.get("streamStatus");
        String url = "";

        // Status "9" selects the live list. For example, "9" with no token goes to
        // newListBaseLiveUrl, and "2" with no token goes to newLivePlaybackListAppUrl.
        if (TextUtils.equals("9", streamStatus)) { //直播
            url = ApiUrls.newStreamPlanListUrl;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = ApiUrls.newListBaseLiveUrl;
            }
        } else if (TextUtils.equals("2", streamStatus)) { //回看
            url = ApiUrls.newLivePlaybackListUrl;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = ApiUrls.newLivePlaybackListAppUrl;
            }
        }

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                view.getLiveListError(errorCode, message);
                LoadingUtils.dismiss();
            }

            @Override
            public void onSuccess(final String message) {
                LoadingUtils.dismiss();
                // Logs the full response body under the tag livelist before parsing.
                Log.i("livelist", "onSuccess: " + message);
                try {
                    // The parse runs inline. A Gson exception is swallowed and the view gets no
                    // call.
                    DaidongLiveAllBean daidongAllBean = new Gson().fromJson(message, DaidongLiveAllBean.class);
                    view.getLiveListData(daidongAllBean);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends the caller's map to updateSubscribeStatusUrl and returns a BaseStringBean to the
     * subscribe view.
     */
    public void reqStreamRemind(HashMap<String, Object> map, final IDaidongLiveSubscribeView view) {
        String url = ApiUrls.updateSubscribeStatusUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                // The view is notified before dismissal here, while the success path dismisses
                // first.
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
