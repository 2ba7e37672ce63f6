/*
 * Posts the caller's parameters to the evaluation-result endpoint, then reports the parsed record
 * list, or the failure, to an IXyPlanEvaluaRecordListView.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.XyPlanEvaluaRecordListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IXyPlanEvaluaRecordListView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

/**
 * 测评记录 Model
 */
public class XyPlanEvaluaRecordListModel {
    private Context context;

    public XyPlanEvaluaRecordListModel(Context context) {
        this.context=context;
    }

    /**
     * 获取测评记录列表
     */
    public void getEvaluaRecordListData(HashMap<String, Object> reqParams, final IXyPlanEvaluaRecordListView view){
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getEvaluateResultUrl);
        // reqParams is sent as given; this model adds nothing to it.
        request.postEncrypted(reqParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getEvaluaRecordListError(code,message);
            }

            @Override
            public void onSuccess(final String response) {
                // new Handler() binds to the Looper of the thread running onSuccess, so parsing
                // and delivery are queued on that thread. If that thread has no Looper, the
                // constructor throws.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Parse exceptions are dropped silently, so the view gets no callback at
                        // all.
                        try {
                            XyPlanEvaluaRecordListBean data = new Gson().fromJson(response, XyPlanEvaluaRecordListBean.class);
                            view.getEvaluaRecordListData(data);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }
}
