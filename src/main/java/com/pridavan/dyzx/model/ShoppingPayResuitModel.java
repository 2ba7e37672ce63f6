/*
 * Fetches an order's payment result by order id and returns the parsed ShopingPayResultBean to the
 * view. HTTP failures go directly to rspDataError. On success the loading indicator is dismissed
 * and the view is called through a Handler post on the callback thread. A reply that fails to
 * parse is only printed and gets no callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.ShopingPayResultBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ShoppingPayResuitFrgView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

/**
 * 描述：订单结果
 */
public class ShoppingPayResuitModel {
    private Context context;

    public ShoppingPayResuitModel(Context context) {
        this.context = context;
    }

    public void getPayResuitData(String orderId,final ShoppingPayResuitFrgView view){
        HashMap<String, Object> params = new HashMap<>();
        // Only orderId is sent; which success details come back is decided by the endpoint.
        params.put("orderId", orderId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getOrderSuccessInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null)
                    view.rspDataError(code, errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            final ShopingPayResultBean bean = gson.fromJson(json, ShopingPayResultBean.class);
                            if (view != null)
                                view.getPayResuitData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
