/*
 * Issues a single GET to a fixed URL with the caller's map. It passes either the error or the
 * Gson-parsed YDoctorAiQueryJlAndNhResponse to the view.
 */
package com.pridavan.dyzx.ydoctorai.mvp.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiQueryJlAndNhResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiJlAndNhView;

import java.util.HashMap;

public class YDoctorAiMainModel {

    private Context context;

    public YDoctorAiMainModel(Context context) {
        this.context = context;
    }

    public void getJlAndNh(HashMap<String, Object> map, IYDoctorAiJlAndNhView view) {
        String url = ApiUrls.AI_QUERY_JL_AND_NH;
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.dataError(errorNo, strMsg);
            }

            // Unlike onFailure, this branch never calls LoadingUtils.dismiss, so any loading
            // indicator shown for this request stays as it was unless dismissed elsewhere. Parse
            // or view exceptions are printed, and the view then gets no callback.
            @Override
            public void onSuccess(String t) {
                try {
                    YDoctorAiQueryJlAndNhResponse response = new Gson().fromJson(t, YDoctorAiQueryJlAndNhResponse.class);
                    view.getDataSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
