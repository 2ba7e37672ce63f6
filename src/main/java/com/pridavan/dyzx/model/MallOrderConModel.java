/*
 * Sends checkout requests: confirming cart goods, creating an order, fetching usable family
 * coupons, and starting or checking payments through several endpoints, each reported to a view
 * interface. Every method posts an encrypted parameter map with a fresh ApiRequest built from the
 * stored Context. Most success paths create a Handler on the callback thread and decode the JSON
 * with Gson inside a posted Runnable; when decoding fails they still call the success method, with
 * an empty bean whose msg is set, so views must inspect the bean rather than rely on the error
 * path. getPayStatusOrderNo and getPaymentPay instead decode inline and turn a decoding failure
 * into an error call with code -1.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.student.cart.MallOrderConItem;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.AliPayBean;
import com.pridavan.dyzx.bean.student.BookCartListben;
import com.pridavan.dyzx.bean.student.CouponPayBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.WxPayBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.bean.student.camp.RightOrderBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMallOrderConView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IZhIntegPayResultView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

import www.yishanxiang.R;

public class MallOrderConModel {
    /**
     * Used to build each ApiRequest and, in the two inline-decoding payment methods, to load the
     * payment_fail string for their error message.
     */
    private Context context;
    public MallOrderConModel(Context context) {
        this.context = context;
    }

    public void aliPaymentAppPay(String orderId, final IMallOrderConView view) {
        // The loading indicator is dismissed as soon as the method is called, before the request
        // is sent, so nothing stays shown while the payment request is in flight.
        LoadingUtils.dismissLoading();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.aliPayPaymentUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                if (null != view) {
                    // The view is null-checked in both callbacks; with a null view the request is
                    // still sent and its result is discarded.
                    view.rspAliPayError(code,message);
                }
            }

            @Override
            public void onSuccess(final String json) {
                // The Handler binds to the Looper of the thread running onSuccess, so decoding and
                // the view call run in a later message on that thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            AliPayBean aliPayBean = new Gson().fromJson(json, AliPayBean.class);
                            if (null != view) {
                                view.rspAliPaySucceed(aliPayBean);
                            }

                        } catch (Exception e) {
                            // A body Gson cannot map still reaches rspAliPaySucceed, as a new
                            // AliPayBean with msg set to ""; the view cannot tell this from a real
                            // success by the method called alone.
                            AliPayBean aliPayBean = new AliPayBean();
                            aliPayBean.setMsg("");
                            if (null != view) {
                                view.rspAliPaySucceed(aliPayBean);
                            }

                        }
                    }
                });

            }

        });

    }

    /**
     * payWay is captured as final so the same value sent to payOrderCallbackUrl is echoed back to
     * rspCouponPaySucceed, letting the view know which payment way the response belongs to.
     */
    public void couponPay(String orderId, final String payWay, final IMallOrderConView view) {
        LoadingUtils.dismissLoading();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("payWay", payWay);
        // flowNo and freight are always sent, as empty strings, alongside the order id and payment
        // way.
        paramsMap.put("flowNo", "");
        paramsMap.put("freight", "");

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.payOrderCallbackUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                if (null != view) {

                    view.rspCouponPayError(code, message);
                }
            }

            @Override
            public void onSuccess(final String json) {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CouponPayBean couponPayBean = new Gson().fromJson(json, CouponPayBean.class);
                            if (null != view) {
                                view.rspCouponPaySucceed(couponPayBean, payWay);
                            }
                        } catch (Exception e) {
                            // As with the other payment methods, a decoding failure is reported as
                            // success with an empty-message CouponPayBean, still paired with the
                            // caller's payWay.
                            CouponPayBean couponPayBean = new CouponPayBean();
                            couponPayBean.setMsg("");
                            if (null != view) {
                                view.rspCouponPaySucceed(couponPayBean, payWay);
                            }
                        }
                    }
                });

            }
        });

    }

    /**
     * Builds the order request for createOrderUrl; payWay is stored in the map as a boxed Integer
     * while every other value is a String.
     */
    public void createBaseMemberRightsOrder(int payWay, String goodsIds, String goodsNumbers, String addressId,
                                            String familyCouponId, final IMallOrderConView view) {
        LoadingUtils.dismissLoading();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsIds", goodsIds);
        paramsMap.put("goodsNumbers", goodsNumbers);
        paramsMap.put("payWay", payWay);
        paramsMap.put("addressId", addressId);
        // familyCouponId is sent only when non-empty: null or "" leaves the key out entirely
        // rather than sending a blank value.
        if (!TextUtils.isEmpty(familyCouponId)) {
            paramsMap.put("familyCouponId", familyCouponId);
        }

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.createOrderUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                if (null != view) {

                    view.rspRightOrderError(code, message);
                }
            }

            @Override
            public void onSuccess(final String json) {

                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RightOrderBean RightOrderBean = new Gson().fromJson(json, RightOrderBean.class);
                            if (null != view) {
                                view.rspRightOrderSucceed(RightOrderBean);
                            }
                        } catch (Exception e) {
                            // The decoding exception is printed, then a RightOrderBean with msg ""
                            // is passed to rspRightOrderSucceed in place of the server's response.
                            e.printStackTrace();
                            RightOrderBean RightOrderBean = new RightOrderBean();
                            RightOrderBean.setMsg("");

                            if (null != view) {
                                view.rspRightOrderSucceed(RightOrderBean);
                            }
                        }
                    }
                });

            }
        });

    }

    /**
     * Posts the caller's map to getAliPayStatusUrl; unlike the Handler-based methods, the view is
     * not null-checked and decoding runs directly in the callback.
     */
    public void getPayStatusOrderNo(HashMap<String, Object> paramsMap,
                                    IZhIntegPayResultView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getAliPayStatusUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {

                // Failure forwards the server code and message as is and does not dismiss the
                // loading indicator; only success does.
                view.getZhIntegPayResultError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    ZhIntegPayResultBean ZhIntegPayResultBean = new Gson().fromJson(json, ZhIntegPayResultBean.class);
                    view.getZhIntegPayResultData(ZhIntegPayResultBean);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A decoding failure becomes an error call with code -1 and the payment_fail
                    // string; an exception thrown by getZhIntegPayResultData itself is caught here
                    // too, so the view then gets the error call after its success call.
                    view.getZhIntegPayResultError(-1, context.getString(R.string.payment_fail));
                }
            }

        });

    }

    /**
     * Posts the caller's map to allinPayUrl and follows the same inline pattern as
     * getPayStatusOrderNo, reporting a PayBean to IPaymentPayView.
     */
    public void getPaymentPay(HashMap<String, Object> paramsMap, IPaymentPayView view) {

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.allinPayUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {

                view.getPaymentAppPayError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    PayBean PayBean = new Gson().fromJson(json, PayBean.class);
                    view.getPaymentAppPayData(PayBean);

                } catch (Exception e) {
                    e.printStackTrace();
                    // As in getPayStatusOrderNo, both a decoding failure and an exception from
                    // getPaymentAppPayData end up in getPaymentAppPayError with code -1 and the
                    // payment_fail text.
                    view.getPaymentAppPayError(-1, context.getString(R.string.payment_fail));
                }
            }

        });

    }

    /**
     * Requests one page of coupons from getAvailableFamilyCouponListUrl; page size is fixed at 15
     * while pageNum comes from the caller, so page 2 covers the 16th to 30th entries.
     */
    public void getSelectCouponList(String familyId, String goodsId, String reqSource,
                                    String isTraining,
                                    final int pageNum, final ICheckstandCouponView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageSize", 15);
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("useStatus", "0");
        paramsMap.put("familyId", familyId);
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("reqSource", reqSource);
        paramsMap.put("goodsType", "3");
        // isTraining is sent only when it is non-empty and not "-1": null, "" and "-1" all omit
        // the key, while "1" is sent as is.
        if (!TextUtils.isEmpty(isTraining)) {
            if (!isTraining.equals("-1"))
                paramsMap.put("isTraining", isTraining);
        }

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getAvailableFamilyCouponListUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                if (null != view) {
                    view.getSelectCouponError(code, message);
                }
            }

            @Override
            public void onSuccess(final String json) {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Declared outside the try so the catch branch can reuse whatever msg was
                        // read before the failure.
                        String msg = "";
                        try {
                            // fastjson reads msg before Gson maps the full bean, so if the body
                            // parses as JSON but Gson cannot map it, the fallback bean still
                            // carries the server's msg; if this parse itself throws, msg stays "".
                            JSONObject jsonObject = JSON.parseObject(json);
                            msg = jsonObject.getString("msg");

                            SelectCouponListBean SelectCouponListBean = new Gson().fromJson(json, SelectCouponListBean.class);
                            if (null != view) {
                                view.getSelectCouponList(SelectCouponListBean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Decoding failure is reported through getSelectCouponList, not
                            // getSelectCouponError, with a new SelectCouponListBean carrying only
                            // msg.
                            SelectCouponListBean SelectCouponListBean = new SelectCouponListBean();
                            SelectCouponListBean.setMsg(msg);
                            if (null != view) {
                                view.getSelectCouponList(SelectCouponListBean);
                            }

                        }
                    }
                });

            }

        });

    }

    /**
     * Only goodsIds and goodsNumbers are sent; isaddress, pos, item and num are not part of the
     * request and are captured solely to be handed back unchanged to rspShopCartDataSucceed.
     */
    public void shopCartData(final Boolean isaddress, final int pos, final MallOrderConItem item,
                             final int num, String goodsIds, String goodsNumbers, final IMallOrderConView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsIds", goodsIds);
        paramsMap.put("goodsNumbers", goodsNumbers);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.confirmGoodsOrderUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                if (null != view) {

                    view.rspShopCartDataError(code, message);
                }
            }

            @Override
            public void onSuccess(final String json) {

                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BookCartListben bookCartListben = new Gson().fromJson(json, BookCartListben.class);
                            if (null != view) {
                                view.rspShopCartDataSucceed(isaddress, pos, item, num, bookCartListben);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a decoding failure the view still receives the captured
                            // isaddress, pos, item and num, together with an empty BookCartListben
                            // whose msg is "".
                            BookCartListben bookCartListben = new BookCartListben();
                            bookCartListben.setMsg("");

                            if (null != view) {
                                view.rspShopCartDataSucceed(isaddress, pos, item, num, bookCartListben);
                            }
                        }
                    }
                });

            }
        });

    }

    /**
     * Same flow as aliPaymentAppPay but against payWechatAppUrl, reporting a WxPayBean through
     * rspWxPaySucceed or rspWxPayError.
     */
    public void wxPaymentAppPay(String orderId, final IMallOrderConView view) {
        LoadingUtils.dismissLoading();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.payWechatAppUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                if (null != view) {
                    view.rspWxPayError(code, message);
                }
            }

            @Override
            public void onSuccess(final String json) {

                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            WxPayBean wxPayBean = new Gson().fromJson(json, WxPayBean.class);
                            if (null != view) {
                                view.rspWxPaySucceed(wxPayBean);
                            }

                        } catch (Exception e) {
                            // A body Gson cannot map is passed to rspWxPaySucceed as a new
                            // WxPayBean with msg "", so the view must check the bean's contents
                            // before starting payment.
                            WxPayBean wxPayBean = new WxPayBean();
                            wxPayBean.setMsg("");
                            if (null != view) {
                                view.rspWxPaySucceed(wxPayBean);
                            }

                        }
                    }
                });

            }
        });

    }

}
