/*
 * Wraps three chat-list network calls, each of which sets a URL on an ApiRequest, sends the
 * caller's parameter map and reports back through a view interface. The list fetch uses GET with
 * an identity placeholder filled in, while delete and to-top POST to fixed URLs. Every callback
 * first calls LoadingUtils.dismiss, then either forwards the error code and message or parses the
 * body with Gson and hands the object to the view. A parse failure, or an exception thrown by the
 * view's success method, is caught and printed, so the view then receives neither a success nor an
 * error call.
 */
package com.pridavan.dyzx.ydoctorai.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiChatListResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiChatListDeleteView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiChatListToTopView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiChatListView;

import java.util.HashMap;

public class YDoctorAiChatModel {
    private Context context;

    public YDoctorAiChatModel(Context context) {
        this.context = context;
    }

    public void getChatList(HashMap<String, Object> map, IYDoctorAiChatListView view) {
        String url = TextUtils.replace(ApiUrls.AI_CHAT_LIST, new String[]{"@1"}, new String[]{map.get("isHaveIdentity").toString()}).toString();
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.aiChatListError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    YDoctorAiChatListResponse response = new Gson().fromJson(t, YDoctorAiChatListResponse.class);
                    view.getAiChatListSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the map unchanged to AI_CHAT_DELETE with no URL substitution and parses the reply only
     * as the generic BaseBean.
     */
    public void deleteItem(HashMap<String, Object> map, IYDoctorAiChatListDeleteView view) {
        String url = ApiUrls.AI_CHAT_DELETE;
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.deleteError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    BaseBean response = new Gson().fromJson(t, BaseBean.class);
                    view.deleteSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as deleteItem against AI_CHAT_TO_TOP, reporting to toTopSuccess or toTopError.
     */
    public void toTop(HashMap<String, Object> map, IYDoctorAiChatListToTopView view) {
        String url = ApiUrls.AI_CHAT_TO_TOP;
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.toTopError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    BaseBean response = new Gson().fromJson(t, BaseBean.class);
                    view.toTopSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
