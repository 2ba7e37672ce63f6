/*
 * Drives the presale course checkout: the coupon list, order creation, the cashier's data, payment
 * parameters and the payment-status lookup. Every method builds its own ApiRequest, sends an
 * encrypted POST, parses the JSON with Gson into a bean and reports to the view interface it was
 * given. No state is shared between calls beyond the Context, so nothing here enforces an order
 * between them. Only the coupon query checks for a null view and defers its success handling
 * through a Handler. The other methods call the view directly inside the HTTP callback. The status
 * and payment-parameter calls also dismiss the loading indicator when they succeed.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.CdPreOdCashDataBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.bean.student.camp.PresellOrderBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IZhIntegPayResultView;
import com.pridavan.dyzx.interfaces.minemodule.IBaseCashierCdPreOdView;
import com.pridavan.dyzx.interfaces.minemodule.IBaseCreateOrderCdPreView;
import com.pridavan.dyzx.interfaces.minemodule.IBasePayOrderCdPreView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class PresellCheckStanModel {

    private Context context;

    public PresellCheckStanModel(Context context) {
        this.context = context;
    }

    /**
     * 查询课程预售优惠券代金券红包列表
     */
    public void getSelectCouponList(String familyId, String productId, String totalPrice, String productType, String isTraining, final int page, final ICheckstandCouponView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 15);
        map.put("pageNum", page);
        map.put("useStatus", "0");
        map.put("familyId", familyId);
        map.put("goodsId", productId);
        map.put("reqSource", totalPrice);
        map.put("goodsType", productType);
        // isTraining is sent only when it is non-empty and not "-1". For example, "1" is included,
        // while null, "" or "-1" leave the key out.
        if (!TextUtils.isEmpty(isTraining) && !isTraining.equals("-1")) {
            map.put("isTraining", isTraining);
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getAvailableFamilyCouponListUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.getSelectCouponError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String json) {
                // new Handler() binds to the Looper of the thread running onSuccess, so the
                // runnable runs later on that same thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        SelectCouponListBean bean = null;
                        String msg = "";
                        try {
                            // The server's msg is read with fastjson before the Gson parse. That
                            // way, if Gson fails, the fallback bean can still carry it. If
                            // fastjson itself throws, msg stays "".
                            msg = JSON.parseObject(json).getString("msg");
                            Gson gson = new Gson();
                            bean = gson.fromJson(json, SelectCouponListBean.class);
                            if (view != null) {
                                view.getSelectCouponList(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On the success path, a non-null view always receives a non-null
                            // bean. After a parse error, that bean is empty apart from msg.
                            bean = new SelectCouponListBean();
                            bean.setMsg(msg);
                            if (view != null) {
                                view.getSelectCouponList(bean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 创建预售课程订单
     */
    public void createBaseCdPreOrder(HashMap<String, Object> map, final IBaseCreateOrderCdPreView view) {
        // Parses the reply as PresellOrderBean. If Gson throws, the exception is discarded and the
        // view gets neither a data nor an error callback. view must be non-null, because it is not
        // checked.
        String url = ApiUrls.addCdPreOdUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                view.getBaseCreateOrderCdPreError(code, msg);
            }

            @Override
            public void onSuccess(final String json) {
                try {
                    Gson gson = new Gson();
                    PresellOrderBean bean = gson.fromJson(json, PresellOrderBean.class);
                    view.getBaseCreateOrderCdPre(bean);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 支付预售课程订单
     */
    public void payCdPreOrder(HashMap<String, Object> map, final IBasePayOrderCdPreView view) {
        // Follows the same flow as order creation and also parses into PresellOrderBean, but
        // reports through the pay-order view methods. A parse exception likewise leaves the view
        // without any callback.
        String url = ApiUrls.payCdPreOdUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                view.getBasePayOrderCdPreError(code, msg);
            }

            @Override
            public void onSuccess(final String json) {
                try {
                    Gson gson = new Gson();
                    PresellOrderBean bean = gson.fromJson(json, PresellOrderBean.class);
                    view.getBasePayOrderCdPre(bean);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 获取预售订单收银台数据
     */
    public void getCdPreOdCashData(HashMap<String, Object> map, final IBaseCashierCdPreOdView view) {
        // Parses the cashier's data into CdPreOdCashDataBean. A parse failure is discarded
        // silently, as in the order calls.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.cdPreOdCashUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                view.getBaseCashierCdPreOdError(code, msg);
            }

            @Override
            public void onSuccess(final String json) {
                try {
                    Gson gson = new Gson();
                    CdPreOdCashDataBean bean = gson.fromJson(json, CdPreOdCashDataBean.class);
                    view.getBaseCashierCdPreOd(bean);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 查询支付结果
     */
    public void getPayStatusOrderNo(HashMap<String, Object> map, final IZhIntegPayResultView view) {
        // Posts to the payment-status endpoint and parses a ZhIntegPayResultBean.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getAliPayStatusUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                view.getZhIntegPayResultError(code, msg);
            }

            @Override
            public void onSuccess(final String json) {
                // The loading indicator is dismissed only when the request succeeds, and before
                // parsing. onFailure leaves dismissing to the caller.
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    ZhIntegPayResultBean bean = gson.fromJson(json, ZhIntegPayResultBean.class);
                    view.getZhIntegPayResultData(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取支付参数
     */
    public void getPaymentPay(HashMap<String, Object> map, final IPaymentPayView view) {
        // Requests payment parameters and parses them into PayBean. It dismisses the loading
        // indicator on success only, like the status query, and a parse exception produces no
        // callback.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.allinPayUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                view.getPaymentAppPayError(code, msg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    PayBean bean = gson.fromJson(json, PayBean.class);
                    view.getPaymentAppPayData(bean);
                } catch (Exception e) {
                }
            }
        });
    }

}
