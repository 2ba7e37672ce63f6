/*
 * Submits a refund request for an order. The amount, order id and reason are posted encrypted to
 * the apply-refund URL, and the server's reply is parsed into a BaseBean for the view. Failure and
 * success reach the view through separate callbacks, and the loading indicator is dismissed only
 * on the success path.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IShoppingRefundView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class ShoppingRefundModel {

    private Context context;

    public ShoppingRefundModel(Context context) {
        this.context = context;
    }

    /**
     * All three values are sent as the strings given. Nothing here checks that refundAmount is
     * numeric or that any value is non-empty. The view may be null, and then the outcome is
     * discarded.
     */
    public void reqUrlCommitData(String refundAmount, String orderId, String refundReason,final IShoppingRefundView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("refundAmount", refundAmount);
        map.put("orderId", orderId);
        map.put("refundReason", refundReason);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.applyRefundUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // The error is forwarded without parsing; errCode and msg are whatever the HTTP
                // layer supplied.
                if (view != null) {
                    view.rspDataError(errCode, msg);
                }
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                // This Handler binds to the Looper of the thread running onSuccess, which must
                // therefore have one. The posted work runs after onSuccess returns.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only the generic BaseBean shape is read, so extra fields in the
                            // reply are ignored. A parse error is swallowed after its stack trace
                            // is printed.
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            if (view != null) {
                                view.rspCommitRefrundData(bean);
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
