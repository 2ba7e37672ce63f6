/*
 * Requests the subscribe list for the issue-and-answer screen and hands a DaidongIssueAnswAllBean
 * to the view. The access-token check picks between the logged-in endpoint and the API endpoint.
 * The caller's map is posted unchanged.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.daidong.DaidongIssueAnswAllBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongIssueAnswListView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class DaidongIssueAnswListModel {

    private Context context;

    public DaidongIssueAnswListModel(Context context) {
        this.context = context;
    }

    public void getIssueAnswList(final HashMap<String, Object> map, final IDaidongIssueAnswListView view) {

        // With a cached token the request uses getSubscribeListApp5Url. A null or empty token uses
        // getSubscribeListApp5ApiUrl.
        String url = ApiUrls.getSubscribeListApp5Url;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getSubscribeListApp5ApiUrl;
        }

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                view.getSubscribeListError(errorCode, message);
            }

            @Override
            public void onSuccess(String message) {
                // The body is parsed on the callback's own thread. Any Gson exception is
                // swallowed, so the view is not told.
                try {
                    DaidongIssueAnswAllBean daidongIssueAnswAllBean = new Gson().fromJson(message, DaidongIssueAnswAllBean.class);
                    view.getSubscribeList(daidongIssueAnswAllBean);
                } catch (Exception e) {
                }
            }
        });
    }
}
