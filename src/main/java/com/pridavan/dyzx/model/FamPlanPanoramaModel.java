/*
 * Requests the family person detail list with an encrypted GET that carries no parameters, and
 * gives the parsed FamilyMemberDetailListBean to an IFamPlanPanoramaView. Transport failures go to
 * rspDataError with their code and message. A successful body is parsed inside a Runnable posted
 * to a Handler. If parsing throws, the exception is printed and the view gets no callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamPlanPanoramaView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class FamPlanPanoramaModel {

    /**
     * Passed to ApiRequest.with for the request.
     */
    private Context context;

    public FamPlanPanoramaModel(Context context) {
        this.context = context;
    }

    /**
     * 全景图详情数据
     */
    public void getFamilyPersonDetailList(IFamPlanPanoramaView view) {
        // Empty map, so the request adds no parameters of its own.
        HashMap<String, Object> paramsMap = new HashMap<>();
        ApiRequest mApiRequest = ApiRequest.with(context);
        mApiRequest.setUrl(ApiUrls.familyPersonDetailListUrl);
        mApiRequest.getEncrypted(paramsMap, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.rspDataError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(final String json) {
                        // new Handler() binds to the Looper of the thread running onSuccess, so
                        // parsing and the view call happen later on that same thread. That thread
                        // must have a Looper, or the constructor throws.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    FamilyMemberDetailListBean bean = new Gson().fromJson(json, FamilyMemberDetailListBean.class);
                                    // A null view simply discards the parsed result.
                                    if (view != null) {
                                        view.rspFamilyPersonDetailListData(bean);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                });
    }
}
