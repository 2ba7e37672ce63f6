/*
 * Fetches the refund detail for one order. The order id goes into a one-entry map, which
 * ApiRequest posts encrypted to the refund-detail URL, and the reply comes back through an
 * HttpStringCallBack. A failure is passed to the view as a code and a message. A success is parsed
 * with Gson into ShopingOrderDetailInfoBean and handed to the view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.ShopingOrderDetailInfoBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IShoppingRefundDetailView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class ShoppingRefundDetailModel {
    private Context context;

    public ShoppingRefundDetailModel(Context context) {
        this.context = context;
    }

    /**
     * Returns at once, and the result arrives later through view.rspRefrundDetailData or
     * view.rspDataError. A null view is accepted because both callbacks check it before use; the
     * request still runs but its outcome is dropped.
     */
    public void getRefundDetailData(String orderId, final IShoppingRefundDetailView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.applyRefundDetailUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                if (view != null) {
                    view.rspDataError(errCode, msg);
                }
            }

            @Override
            public void onSuccess(final String json) {
                // The loading indicator is dismissed on the success path; the failure branch above
                // does not call LoadingUtils.
                LoadingUtils.dismiss();
                // A Handler built with no Looper argument binds to the Looper of the thread
                // running onSuccess, so parsing and the view call run on a later pass of that
                // thread's message queue, not inside this callback.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from Gson or from the view is caught and only its stack
                        // trace is printed, so for malformed JSON the view gets neither data nor
                        // an error callback.
                        try {
                            ShopingOrderDetailInfoBean bean = new Gson().fromJson(json, ShopingOrderDetailInfoBean.class);
                            if (view != null) {
                                view.rspRefrundDetailData(bean);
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
