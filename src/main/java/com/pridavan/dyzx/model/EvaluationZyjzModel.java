/*
 * Checks a sign state and fetches an evaluation list for an EvaluationZyjzView, each through one
 * postEncrypted call. getIsSignState sends an empty parameter map, while reqUrlZyjzEvaluaGetData
 * forwards the caller's map unchanged. Both share one path: a failure goes to rspDataError, and a
 * success dismisses the loading indicator, then posts a Runnable that parses the body with Gson
 * and calls the matching view method. A parse exception is printed and the view then receives
 * nothing.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.EvaluaZyjzIsSignStateBean;
import com.pridavan.dyzx.bean.student.EvaluaZyjzListBean;
import com.pridavan.dyzx.interfaces.EvaluationZyjzView;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;
import java.util.Map;

public class EvaluationZyjzModel {
    private Context context;

    public EvaluationZyjzModel(Context context) {
        this.context = context;
    }

    public void getIsSignState(final EvaluationZyjzView view) {
        // The request carries no parameters, but postEncrypted still gets a map, here empty.
        HashMap<String, Object> hashMap = new HashMap<>();
        String requestUrl = ApiUrls.getIsSignUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(requestUrl);
        request.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (null != view) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String sign) {
                LoadingUtils.dismiss();
                // The Handler binds to the Looper of the thread running onSuccess; the parse and
                // view call run when that queue reaches the Runnable.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EvaluaZyjzIsSignStateBean bean = new Gson().fromJson(sign, EvaluaZyjzIsSignStateBean.class);
                            if (null != view) {
                                view.reqUrlIsSignState(bean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });

    }

    /**
     * 获取评价列表
     */
    public void reqUrlZyjzEvaluaGetData(Map<String, Object> hashMap, final EvaluationZyjzView view) {
        // All parameters, including any paging keys, come from the caller; nothing is added or
        // defaulted here.
        String requestUrl = ApiUrls.getExamListExcellenceFamilyUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(requestUrl);
        request.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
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

                            // The body is read as an EvaluaZyjzListBean and passed to
                            // reqUrlZyjzEvalua; an exception in either step is caught below and
                            // only printed.
                            EvaluaZyjzListBean bean = new Gson().fromJson(sign, EvaluaZyjzListBean.class);
                            if (null != view) {
                                view.reqUrlZyjzEvalua(bean);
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
