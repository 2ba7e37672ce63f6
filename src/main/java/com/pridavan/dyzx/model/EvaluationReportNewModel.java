/*
 * Posts a caller-built parameter map to the report list endpoint and returns the parsed
 * MyEvaluationReportListNewBean to an IEvaluationReportNewView. The loading indicator is dismissed
 * on both failure and success. A failed request goes to rspDataError, while a parse failure still
 * reaches rspEvalReportListData, with null.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.MyEvaluationReportListNewBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluationReportNewView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.Map;

public class EvaluationReportNewModel {

    private Context context;

    public EvaluationReportNewModel(Context context) {
        this.context = context;
    }

    /**
     * The map is posted unchanged, so the caller owns every key; parsing runs in a Runnable posted
     * to the Looper of the thread that delivers onSuccess.
     */
    public void reqUrlGetData(Map<String, Object> hashMap, final IEvaluationReportNewView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.selectMyEvaluateReportListUrl);
        request.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                if (null != view) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String sign) {
                LoadingUtils.dismiss();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MyEvaluationReportListNewBean bean = new Gson().fromJson(sign, MyEvaluationReportListNewBean.class);
                            if (null != view) {
                                view.rspEvalReportListData(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            // This path passes null rather than a bean, so rspEvalReportListData
                            // has to handle a null argument.
                            if (view != null) {
                                view.rspEvalReportListData(null);
                            }
                        }
                    }
                });
            }
        });

    }

}
