/*
 * Serves order screens through ShoppingOrderFrgView: a banner request, an order list filtered by
 * status, and receipt confirmation. Each method posts its parameters and sends HTTP failures to
 * rspDataError. On success each dismisses the loading indicator before parsing the reply in a
 * Handler post on the callback thread. Parse errors are printed and produce no view callback. The
 * list and receipt replies reach reqUrlGetData and reqUrlReceiptData respectively.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.HgProblemBean;
import com.pridavan.dyzx.bean.student.ShopingederListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ShoppingOrderFrgView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

/**
 * 描述：订单model
 */
public class ShoppingOrderModel {
    private Context context;

    public ShoppingOrderModel(Context context) {
        this.context = context;
    }

    /**
     * 描述：广告图片list
     */
    public void BannerData(String advertiseType,final ShoppingOrderFrgView view){

        // Uses the same endpoint as the mall banner but maps the reply to HgProblemBean instead of
        // Banner.
        HashMap<String, Object> params = new HashMap<>();
        params.put("advertiseType", advertiseType);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.splashScreenOrLoadPageUrl);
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
                            final HgProblemBean bean = gson.fromJson(json, HgProblemBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 描述：根据订单状态
     */
    public void reqUrlGetData(String status,int pageNum,final ShoppingOrderFrgView view){
        // Page size is fixed at 15, so each pageNum step moves by 15 orders. The status string is
        // sent unchanged as the filter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.listOrderUrl);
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
                            final ShopingederListBean bean = gson.fromJson(json, ShopingederListBean.class);
                            if (view != null)
                                view.reqUrlGetData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }
    /**
     * 描述：确认收货
     */
    public void reqUrlReceiptData(String id,final ShoppingOrderFrgView view){
        // Confirms receipt of the order with this id; the reply is a plain BaseBean with no order
        // data.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.confirmReceiptUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null)
                    view.rspDataError(code, errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                // The indicator is dismissed before parsing, so it closes even when the reply
                // fails to map.
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            final BaseBean bean = gson.fromJson(json, BaseBean.class);
                            if (view != null)
                                view.reqUrlReceiptData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }
}
