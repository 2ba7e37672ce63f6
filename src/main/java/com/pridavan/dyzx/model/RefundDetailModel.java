/*
 * Fetches data for a refund detail screen and withdraws a refund application, handing each result
 * to an IRefundDetailView. Every call builds a fresh ApiRequest from the stored context and posts
 * its parameters encrypted, so calls are independent and may overlap. On success the JSON is
 * parsed with Gson inside a Runnable posted to a new Handler, and the bean goes to the view. On
 * failure the server code and message go to rspDataError. A parse exception is only printed, so
 * the view then gets no callback at all.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.OrderDetailInfoBean;
import com.pridavan.dyzx.bean.student.OrderRefundDetailBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IRefundDetailView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class RefundDetailModel {

    /**
     * Held for the model's lifetime and passed to ApiRequest.newInstance on every call.
     */
    private Context context;

    public RefundDetailModel(Context context) {
        this.context = context;
    }

    /**
     * Looks the order up by sending orderId under the key studentOrderId; neither the failure nor
     * the success path of this method dismisses the loading indicator.
     */
    public void getOrderDetailInfo(String orderId, final IRefundDetailView view) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("studentOrderId", orderId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.orderDetailUrl);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null)
                    view.rspDataError(code,msg);
            }

            @Override
            public void onSuccess(final String result) {
                // new Handler() binds to the Looper of the thread running onSuccess, so parsing
                // and the view call happen in a later message on that same thread; that thread
                // must have a Looper or the constructor throws.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            OrderDetailInfoBean bean = new Gson().fromJson(result, OrderDetailInfoBean.class);
                            if (view != null)
                                view.rspOrderDetailInfoData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow as getOrderDetailInfo but against the refund detail endpoint, with the id sent
     * under the key orderId.
     */
    public void getRefundDetailData(String orderIdId, final IRefundDetailView view) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderId", orderIdId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.refunOrderDetailUrl);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null)
                    view.rspDataError(code,msg);
            }

            @Override
            public void onSuccess(final String result) {
                // Dismissed before the posted parse, so the indicator closes even when the
                // response then fails to parse; the failure path does not dismiss it here.
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            OrderRefundDetailBean bean = new Gson().fromJson(result, OrderRefundDetailBean.class);
                            if (view != null)
                                view.rspRefrundDetailData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //撤销申请
    public void unRefundOrder(final HashMap<String, Object> param, final IRefundDetailView view) {
        // The caller builds param, so the keys sent are exactly what it put there; this method
        // adds none.
        final ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.withdrawRefundOrderApplyUrl);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null)
                    view.rspDataError(code,msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismissLoading();
                final String json = result;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            if (view != null)
                                view.rspUnRefundOrderData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
