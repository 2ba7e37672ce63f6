/*
 * Serves the order detail screen with two encrypted POSTs: the check at checkCnRsdCdUrl and the
 * detail record for one order. checkCnRsdCd parses inline in onSuccess and needs a non-null view.
 * getOrderDetailInfo accepts a null view and defers parsing through a Handler. Parse failures in
 * both are printed and leave the view without a callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.OrderDetailsBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOrderDetailView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailModel {
    private Context context;
    public OrderDetailModel(Context context) {
        this.context = context;
    }

    /**
     * 判断会员剩余卡的次数
     * @param params
     * @param view
     */
    public void checkCnRsdCd(Map<String, Object> params,final IMemberCheckCnRsdCdView view){
        // Params come entirely from the caller; OrderListModel.checkCnRsdCd sends the same request
        // with identical handling.
        String url = ApiUrls.checkCnRsdCdUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // view is dereferenced without a null check here and in onSuccess, so it must be
                // non-null.
                view.rspCnRsdCdDataError(errorNo,strMsg);
            }

            @Override
            public void onSuccess(final String jsonData) {
                try {
                    CheckCnRsdCdBean bean = new Gson().fromJson(jsonData, CheckCnRsdCdBean.class);
                    view.rspCnRsdCdData(bean);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 获取订单详情信息
     * @param orderId
     * @param view
     */
    public void getOrderDetailInfo(String orderId, final IOrderDetailView view) {
        Map<String, Object> params = new HashMap<>();
        // orderId is the only field sent; a null orderId is still stored, since HashMap accepts
        // null values.
        params.put("orderId",orderId);
        // 请求参数
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.selectOrderDetailUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if(view!=null){
                    view.rspDataError(errorNo,strMsg);
                }
            }

            @Override
            public void onSuccess(final String jsonData) {
                // The Handler is bound to the Looper of the thread running onSuccess, so the
                // Runnable runs later on that thread's queue rather than inside this callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            OrderDetailsBean bean = new Gson().fromJson(jsonData, OrderDetailsBean.class);
                            if(view!=null){
                                view.rspOrderDetailInfoData(bean);
                            }
                        }catch (Exception e){
                            // A malformed body is only printed; neither rspOrderDetailInfoData nor
                            // rspDataError is called.
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }
}
