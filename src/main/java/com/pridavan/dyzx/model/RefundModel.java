/*
 * Loads order details for the refund form and submits a refund application, routing results to an
 * IRefundView. reqUrlCommitData picks its optional fields and its endpoint from string codes, then
 * posts encrypted. Success JSON is parsed in a Runnable on a new Handler and passed to the view,
 * and failures go to rspDataError. A Gson failure is printed and leaves the view without a
 * callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.OrderDetailInfoBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IRefundView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class RefundModel {

    private Context context;

    public RefundModel(Context context) {
        this.context = context;
    }

    /**
     * Same flow as the order lookup in RefundDetailModel: orderId travels as studentOrderId, and
     * the loading indicator is not dismissed on either path.
     */
    public void getOrderDetailInfo(String orderId, final IRefundView view) {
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

    public void reqUrlCommitData(String refundWay, String orderId,
                                 String totalAmount, String courseType,
                                 String remark,String goodsType, final IRefundView view) {
        // orderId and remark are put unconditionally, so a null remark is placed in the map as a
        // null value.
        HashMap<String, Object> param = new HashMap<>();
        param.put("refundWay", refundWay);
        param.put("orderId", orderId);
        param.put("remark", remark);
        // courseType is sent only when non-empty; null or "" omits the key.
        if (!TextUtils.isEmpty(courseType)) {
            param.put("courseType", courseType);
        }
        // orderAmount is sent only for refund way "2". With refundWay "2" and totalAmount "99.00"
        // the map gets orderAmount=99.00; with refundWay "1" totalAmount is dropped.
        if (!TextUtils.isEmpty(refundWay) && TextUtils.equals("2", refundWay)) {
            param.put("orderAmount", totalAmount);
        }

        String url = ApiUrls.refunOrderApplyUrl;
        // Only goods type "8" switches the URL to ApiUrls.clubOdRfdApyUrl. Every other value, null
        // and empty included, keeps refunOrderApplyUrl.
        if (!TextUtils.isEmpty(goodsType) && "8".equals(goodsType)){
            url = ApiUrls.clubOdRfdApyUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null)
                    view.rspDataError(code,msg);
            }

            @Override
            public void onSuccess(final String result) {
                // Only the success path dismisses the loading indicator, and it does so before the
                // deferred parse.
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean bean = new Gson().fromJson(result, BaseStringBean.class);
                            if (view != null)
                                view.rspCommitRefrundData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
