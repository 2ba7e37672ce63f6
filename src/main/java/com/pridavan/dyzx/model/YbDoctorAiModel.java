/*
 * Loads member-benefit tab data for an IMemberListView and picks the endpoint by login state. With
 * no cached access token it posts to memberRightsTabListApiUrl, otherwise to
 * memberRightsTabListUrl. The view may be null, and both callbacks check for that before use.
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

/**
 * 会员权益 Model层
 */
public class YbDoctorAiModel {
    private Context context;

    public YbDoctorAiModel(Context context) {
        this.context=context;
    }

    //获取会员权益Tab数据，未登录时使用另一个地址
    public void getMemberTabData(HashMap<String,Object> reqMap, final IMemberListView view){
        String memberRightsTabListUrl = ApiUrls.memberRightsTabListUrl;
        // The token is read from CacheStore on each call, so logging in or out changes the
        // endpoint the next request uses.
        String accessToken = CacheStore.getAccessToken();
        String apiUrlSplicing;
        // TextUtils.isEmpty treats both null and "" as having no token, and either case sends the
        // request to the logged-out address.
        if (TextUtils.isEmpty(accessToken)) {
            apiUrlSplicing = ApiUrls.memberRightsTabListApiUrl;
        }else {
            apiUrlSplicing = memberRightsTabListUrl;
        }

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(apiUrlSplicing);
        request.postEncrypted(reqMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                // A null view is tolerated, and the error is then dropped. This path does not
                // dismiss the loading indicator.
                if (view!=null){
                    view.rspMemberTabDataError(code, message);
                }
            }

            @Override
            public void onSuccess(final String response) {
                // The indicator is dismissed before the parse is queued, so it closes even if
                // parsing later fails.
                LoadingUtils.dismissLoading();
                // This Handler binds to the Looper of the thread that calls onSuccess, so that
                // thread must have one.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MemberBean data = new Gson().fromJson(response, MemberBean.class);
                            if (view!=null){
                                view.rspMemberTabData(data);
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed, so the view receives no data and no
                            // error.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
