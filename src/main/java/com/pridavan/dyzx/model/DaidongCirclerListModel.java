/*
 * Fetches the attention-and-circle list and hands the parsed CircleListBean to an
 * IDaidongCirclerListView. The endpoint depends on whether CacheStore holds an access token:
 * newListV5Url when it does, newListV5SocialUrl when it does not. The caller's map is posted
 * unchanged, and the success parse runs inside AndroidUtilities.post.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongCirclerListView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class DaidongCirclerListModel {

    private Context context;

    public DaidongCirclerListModel(Context context) {
        this.context = context;
    }

    /**
     * TextUtils.isEmpty treats both a null and an empty token as missing, so either one selects
     * the social URL.
     */
    public void getAttentionAndCircle(HashMap<String, Object> map, final IDaidongCirclerListView view) {
        String url = ApiUrls.newListV5Url;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.newListV5SocialUrl;
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                // Errors skip the re-post and go straight to the view, which must not be null.
                view.getAttentionAndCircleError(errorCode, message);
            }

            @Override
            public void onSuccess(final String message) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // A Gson failure is caught and dropped, so the view then gets neither a
                        // success nor an error call.
                        try {
                            CircleListBean circleListBean = new Gson().fromJson(message, CircleListBean.class);
                            view.getAttentionAndCircle(circleListBean);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }
}
