/*
 * Sends two kinds of evaluation requests and hands each parsed result to an EvaluationView: one
 * looks up evaluation data by system id and code, the other fetches a page of evaluation systems.
 * Each method builds a parameter map, posts it with ApiRequest.postEncrypted, and gives the
 * callback two paths. A failure goes straight to rspDataError. A success dismisses the loading
 * indicator, then posts a Runnable that parses the body with Gson and forwards the bean. A parse
 * error is only printed, so the view then gets no callback at all.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.EvaluaCodeInfoBean;
import com.pridavan.dyzx.bean.student.EvaluaSystemListBean;
import com.pridavan.dyzx.interfaces.EvaluationView;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class EvaluationModel {
    /**
     * Context handed to ApiRequest.newInstance for every request this model sends.
     */
    private Context context;

    public EvaluationModel(Context context) {
        this.context = context;
    }

    /**
     * 评价码获取评价列表
     */
    public void reqUrlEnterEvalua(String evaluateSystemId, String evaluateCode, final EvaluationView view) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("evaluateSystemId", evaluateSystemId);
        hashMap.put("evaluateCode", evaluateCode);

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.enterEvaluateCodeUrl);
        // The callback can run after the caller has gone away, so every branch checks view for
        // null before calling it.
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
                // The no-argument Handler binds to the Looper of the thread running onSuccess, so
                // parsing and the view call run on a later pass of that thread's message queue;
                // constructing it throws if that thread has no Looper.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EvaluaCodeInfoBean bean = new Gson().fromJson(sign, EvaluaCodeInfoBean.class);
                            if (null != view) {
                                view.reqUrlEnterEvalua(bean);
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
     * 获取评价列表里数据
     */
    public void reqUrlGetData(int page, final EvaluationView view) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", page);
        // Page size is fixed at 15 and callers choose only the page, e.g. page 2 sends pageNum 2
        // with pageSize 15.
        hashMap.put("pageSize", 15);

        //是否登录 未登录请求列表接口不一样
        String requestUrl = ApiUrls.getBizEvaluateSystemsUrl;
        String token = CacheStore.getAccessToken();
        // TextUtils.isEmpty is true for both null and "", so with no cached token the request goes
        // to getBizEvaluateSystemsAppUrl instead.
        if (TextUtils.isEmpty(token)) {
            requestUrl = ApiUrls.getBizEvaluateSystemsAppUrl;
        }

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
                            // The same parse-then-forward pattern as reqUrlEnterEvalua, but the
                            // body is read as an EvaluaSystemListBean and delivered through
                            // view.reqUrlGetData.
                            EvaluaSystemListBean bean = new Gson().fromJson(sign, EvaluaSystemListBean.class);
                            if (null != view) {
                                view.reqUrlGetData(bean);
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
