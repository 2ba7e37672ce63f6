/*
 * Makes the live-stream requests: fetching the product list for a stream plan, and joining a
 * stream to watch. getGoodsListData builds its URL from a template and sends the caller's map as
 * an encrypted GET, parsing the reply with Gson directly in the callback. getLiveInfo posts an
 * encrypted streamId to a URL the caller chooses and hands the raw reply string to the view.
 * Neither method dismisses a loading indicator or checks the view for null.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.home.H5LiveGoodsListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IH5LiveGoodsListView;
import com.pridavan.dyzx.interfaces.live.IjoinWatchStreamPlanView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;

public class H5LiveListModel {
    private Context context;

    public H5LiveListModel(Context context) {
        this.context = context;
    }
    public  void  getGoodsListData(final HashMap<String, Object> map,final IH5LiveGoodsListView view){
        // Every "@1" in the URL template is replaced by the map's streamPlanId: with streamPlanId
        // 42, a path segment "@1" becomes "42". The map must hold a non-null streamPlanId, or
        // toString throws a NullPointerException before any request is made.
        String[] strings = new String[]{"@1"};   //被替换
        String[] strings2 = new String[]{map.get("streamPlanId").toString()};
        String url = TextUtils.replace(ApiUrls.streamPlanProductListUrl, strings	,strings2).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The whole map, streamPlanId included, is still sent as request parameters alongside the
        // filled-in URL.
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                // A failure is logged, passed to the view and also shown to the user as a toast.
                Log.i("dev", "onFailure: "   +message);
                 view.getLiveGoodsListError(code,message);
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(final String message) {

                // There is no Handler post here, so the parse and the view call run on whichever
                // thread delivers onSuccess.
                try {
                    H5LiveGoodsListBean bean = new Gson().fromJson(message,H5LiveGoodsListBean.class);

                    view.getLiveGoodsListSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void getLiveInfo(String streamId, String url, IjoinWatchStreamPlanView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("streamId", streamId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The request is tagged with a TrackingCodes event code before sending.
        request.setTag(TrackingCodes.EventCodes.code100005);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getJoinWatchStreamError(code, message);
            }

            @Override
            public void onSuccess(String t) {
                // The body is passed on unparsed; decoding it is left to the view.
                view.getJoinWatchStreamData(t);
            }
        });
    }
}
