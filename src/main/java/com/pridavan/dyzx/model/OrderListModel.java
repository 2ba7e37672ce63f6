/*
 * Backs the order list screen with paged order queries filtered by status, withdrawal of a refund
 * application, and the same check at checkCnRsdCdUrl that OrderDetailModel makes. Each method
 * sends an encrypted POST through a new ApiRequest. The list and withdrawal paths dismiss the
 * LoadingUtils indicator on success only, then parse on a Handler tied to the calling thread's
 * Looper and skip a null view. Both report failures through rspOrderListError, so the error
 * callback alone cannot tell which request failed.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.OederListBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOrderListView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderListModel {
    private Context context;
    public OrderListModel(Context context) {
        this.context = context;
    }

    /**
     *
     * @param orderStatus 订单状态
     * @param pageNum
     * @param view
     */
    public void getOrderListData(int orderStatus, int pageNum, final IOrderListView view) {
        Map<String, Object> params = new HashMap<>();
        // orderStatus is sent as an int, and the page size is fixed at 15 whatever pageNum is.
        params.put("orderStatus",orderStatus);
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        // 请求参数
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.myOrderListUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The loading indicator is not dismissed on failure, so closing it is left to the
                // view's error handling.
                if(view!=null){
                    view.rspOrderListError(errorNo,strMsg);
                }

            }

            @Override
            public void onSuccess(final String jsonData) {
                // Dismissal comes before the Runnable is queued, so the indicator closes even if
                // parsing later fails.
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            OederListBean bean = new Gson().fromJson(jsonData, OederListBean.class);
                            if(view!=null){
                                view.rspOrderListData(bean);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * 撤销退款
     * @param param
     */
    public void unRefundOrder(HashMap<String, Object> param, final IOrderListView view) {
        // 请求参数
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        // The caller's param map is sent as is; failures reuse rspOrderListError, the same
        // callback getOrderListData uses.
        apiRequest.setUrl(ApiUrls.withdrawRefundOrderApplyUrl);
        apiRequest.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if(view!=null){
                    view.rspOrderListError(errorNo,strMsg);
                }

            }

            @Override
            public void onSuccess(final String jsonData) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(jsonData, BaseBean.class);
                            if(view!=null){
                                // Success has its own callback, rspUnRefundOrderData, and the
                                // reply is parsed only as BaseBean.
                                view.rspUnRefundOrderData(bean);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * 判断会员剩余卡的次数
     * @param params
     * @param view
     */
    public void checkCnRsdCd(Map<String, Object> params, final IMemberCheckCnRsdCdView view){
        // Unlike the two methods above, this one checks no null view and leaves the loading
        // indicator alone.
        String url = ApiUrls.checkCnRsdCdUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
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
}
