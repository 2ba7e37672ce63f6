/*
 * Loads one consultation schedule's details by posting the caller's parameters and handing the
 * parsed ExpertConsultDetailsBean to the view, or null when the body cannot be parsed.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.home.ExpertConsultDetailsBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertConsultDetailsView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.Map;

public class ExpertConsultDetailsModel {
    private Context context;
    public ExpertConsultDetailsModel(Context context) {
        this.context = context;
    }

    public void getExpertConsultDetails(Map<String, Object> requestParams, final IExpertConsultDetailsView view) {
        String url = ApiUrls.consultScheduleInfoUrl;
        // TextUtils.isEmpty treats a null token and an empty one alike, so both switch the request
        // to consultScheduleInfoApiUrl instead of consultScheduleInfoUrl.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.consultScheduleInfoApiUrl;
        }
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        mApiRequesty.setUrl(url);
        mApiRequesty.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getExpertDetailsInfoError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    ExpertConsultDetailsBean bean = new Gson().fromJson(json, ExpertConsultDetailsBean.class);
                    view.getExpertDetailsInfo(bean);
                } catch (Exception e) {
                    // A parse failure reaches the view as a null bean through
                    // getExpertDetailsInfo, not through the error method.
                    view.getExpertDetailsInfo(null);
                }
            }
        });
    }
}
