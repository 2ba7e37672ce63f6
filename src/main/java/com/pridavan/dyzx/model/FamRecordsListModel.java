/*
 * Posts a caller-built parameter map to ApiUrls.getExcellenceFamilyListUrl, then gives the
 * Gson-parsed EvaluaZyjzFamListBean or the failure code and message to an IFamRecordsListView.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.EvaluaZyjzFamListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IFamRecordsListView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.Map;

public class FamRecordsListModel {

    private Context context;

    public FamRecordsListModel(Context context) {
        this.context = context;
    }

    /**
     * 获取家庭记录列表
     */
    public void getInviteFriendsPicture(Map<String, Object> paramsMap, IFamRecordsListView view) {
        ApiRequest mApiRequest = ApiRequest.with(context);
        mApiRequest.setUrl(ApiUrls.getExcellenceFamilyListUrl);
        // doPost sends the map as given. The view is called without a null check on both paths, so
        // callers must pass a non-null view.
        mApiRequest.doPost(paramsMap, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.getFamRecordsListError(code, msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            // Parsing runs directly in onSuccess with no Handler hop, so the view
                            // is called on the thread that delivers the callback. If parsing
                            // throws, no view method is called.
                            EvaluaZyjzFamListBean bean = new Gson().fromJson(json, EvaluaZyjzFamListBean.class);
                            view.getFamRecordsListSuccess(bean);
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
