/*
 * Loads one detail record by id and submits an evaluation, both through the same pattern. Each
 * builds the URL, sends the caller's map with an ApiRequest and calls LoadingUtils.dismiss, then
 * forwards either the error or a Gson-parsed response to a view interface. Exceptions while
 * parsing or inside the view's success method are only printed, so the view gets no callback in
 * that case.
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
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFbHiDetailInfoResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbEvaluaSubmitView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbHiDetailsInfoView;

import java.util.HashMap;

public class YDoctorAiFbHiDetailModel {
    private Context context;

    public YDoctorAiFbHiDetailModel(Context context) {
        this.context = context;
    }

    public void getAiDetailsInfo(HashMap<String, Object> map, IYDoctorAiFbHiDetailsInfoView view) {
        String url = TextUtils.replace(ApiUrls.AI_FB_HI_DETAIL, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.aiDetailInfoError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    YDoctorAiFbHiDetailInfoResponse response = new Gson().fromJson(t, YDoctorAiFbHiDetailInfoResponse.class);
                    view.getAiHiDetailInfoSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts to the fixed AI_FB_EVALUA_SUBMIT URL with the map as given; the reply is parsed only
     * as the BaseBean envelope.
     */
    public void submitEvalua(HashMap<String, Object> map, IYDoctorAiFbEvaluaSubmitView view) {
        String url = ApiUrls.AI_FB_EVALUA_SUBMIT;
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.submitEvaluaError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    BaseBean response = new Gson().fromJson(t, BaseBean.class);
                    view.submitEvaluaSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
