/*
 * Fetches the member-rights tab list into a MemberBean for an IMemberListView, and chooses the
 * endpoint by whether an access token is cached. On success it dismisses the loading indicator,
 * then parses and delivers the result through a Handler post. Network failures go to
 * rspMemberTabDataError, and every callback skips a null view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.MemberBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberListView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class MemberListModel {
    private Context context;

    public MemberListModel(Context context) {
        this.context = context;
    }

    public void getMemberTabData(HashMap<String, Object> map, IMemberListView view) {
        String url = ApiUrls.memberRightsTabListUrl;
        // No token (null or empty) selects memberRightsTabListApiUrl instead of
        // memberRightsTabListUrl. The caller's map is sent unchanged to either endpoint.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.memberRightsTabListApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                if (view != null) view.rspMemberTabDataError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                // Parsing runs as a later message on the Looper of the thread running onSuccess. A
                // parse failure is printed and the view gets no callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            MemberBean memberBean = gson.fromJson(result, MemberBean.class);
                            if (view != null) view.rspMemberTabData(memberBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
