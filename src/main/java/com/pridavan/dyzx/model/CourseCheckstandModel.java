/*
 * Builds the request maps for the course checkout flow: coupon lists, order creation, cashier
 * start-up, the payment calls and the payment-status queries. Each method posts its map through
 * ApiRequest.postEncrypted to one ApiUrls endpoint and hands a Gson-parsed bean to a view
 * callback. Every call makes its own ApiRequest from the stored Context, so the methods share no
 * state beyond that Context and need no set order. Results come back asynchronously: failures go
 * to the view's error method with a code and message, and successes go to its data method. Whether
 * a callback also dismisses the shared LoadingUtils indicator or shows a toast differs from method
 * to method.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.CourseOrderBean;
import com.pridavan.dyzx.bean.student.EarnFinalPayResultBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.WxPayBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.bean.student.home.CoursePayDataBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IBaseCourseCashierView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IEarnFinalPayResultView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPayStudentOrderView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentWXPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IZhIntegPayResultView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IaddStudentOrderView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IpaymentAliPayView;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

/**
 * （收银台）
 */
public class CourseCheckstandModel {
    /**
     * Handed to ApiRequest.newInstance on every request and held as a strong reference for the
     * model's whole lifetime.
     */
    private Context content;

    public CourseCheckstandModel(Context context) {
        this.content = context;
    }

    /**
     * //获取学生当前可用的优惠券列表
     *
     * @param familyId   familyId
     * @param goodsId    goodsId
     * @param reqSource  reqSource
     * @param isTraining 为空或 -1 时不传
     * @param pageNum    pageNum
     * @param view
     */
    public void getSelectCouponList(String familyId, String goodsId, String reqSource, String isTraining, int pageNum, ICheckstandCouponView view) {
        // This overload differs from the next one only in that goodsType is fixed to "1". Page
        // size is fixed at 15, so the caller pages through coupons by changing pageNum alone.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 15);
        map.put("pageNum", pageNum);
        map.put("useStatus", "0");
        map.put("familyId", familyId);
        map.put("goodsId", goodsId);
        map.put("reqSource", reqSource);
        map.put("goodsType", "1");
        // isTraining is left out when it is null, empty or "-1". Any other value, such as "0" or
        // "1", is sent as given.
        if (!TextUtils.isEmpty(isTraining) && !isTraining.equals("-1")) {
            map.put("isTraining", isTraining);
        }
        ApiRequest apiRequest = ApiRequest.newInstance(content);
        apiRequest.setUrl(ApiUrls.getAvailableFamilyCouponListUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                if (view != null) {
                    view.getSelectCouponError(i, s);
                }
            }

            @Override
            public void onSuccess(String data) {
                // new Handler() binds to the Looper of the thread running onSuccess. The parsing
                // and the view call are therefore queued and run after this callback returns, on
                // that same thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        String msg = "";
                        // msg is read with fastjson before the Gson parse, so a fallback bean can
                        // still carry the response's msg if only Gson fails. If fastjson itself
                        // throws, for example on a body that is not JSON, msg stays "".
                        try {
                            JSONObject jsonObject = JSON.parseObject(data);
                            msg = jsonObject.getString("msg");
                            SelectCouponListBean selectCouponListBean = new Gson().fromJson(data, SelectCouponListBean.class);
                            if (view != null) {
                                view.getSelectCouponList(selectCouponListBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any parse failure the view still receives a non-null bean: a
                            // newly constructed SelectCouponListBean with just msg set, never a
                            // null.
                            SelectCouponListBean selectCouponListBean = new SelectCouponListBean();
                            selectCouponListBean.setMsg(msg);
                            if (view != null) {
                                view.getSelectCouponList(selectCouponListBean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * //获取学生当前可用的优惠券列表（根据goodsType（商品类型）过滤优惠券）
     *
     * @param familyId   familyId
     * @param goodsId    goodsId
     * @param reqSource  reqSource
     * @param goodsType  goodsType 商品类型
     * @param isTraining 为空或 -1 时不传
     * @param pageNum    pageNum
     * @param view
     */
    public void getSelectCouponList(String familyId, String goodsId, String reqSource, String goodsType, String isTraining, int pageNum, ICheckstandCouponView view) {
        // This is the same request as the first overload, except that goodsType comes from the
        // caller, so coupons can be filtered by another product type.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 15);
        map.put("pageNum", pageNum);
        map.put("useStatus", "0");
        map.put("familyId", familyId);
        map.put("goodsId", goodsId);
        map.put("reqSource", reqSource);
        map.put("goodsType", goodsType);
        if (!TextUtils.isEmpty(isTraining) && !isTraining.equals("-1")) {
            map.put("isTraining", isTraining);
        }
        ApiRequest apiRequest = ApiRequest.newInstance(content);
        apiRequest.setUrl(ApiUrls.getAvailableFamilyCouponListUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                if (view != null) {
                    view.getSelectCouponError(i, s);
                }
            }

            @Override
            public void onSuccess(String data) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Starts empty so that the fallback bean carries "" when the body could
                        // not be read as JSON at all.
                        String msg = "";
                        try {
                            JSONObject jsonObject = JSON.parseObject(data);
                            msg = jsonObject.getString("msg");
                            SelectCouponListBean selectCouponListBean = new Gson().fromJson(data, SelectCouponListBean.class);
                            if (view != null) {
                                view.getSelectCouponList(selectCouponListBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            SelectCouponListBean selectCouponListBean = new SelectCouponListBean();
                            selectCouponListBean.setMsg(msg);
                            if (view != null) {
                                view.getSelectCouponList(selectCouponListBean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 支付学生订单
     *
     * @param stuOrdId
     * @param view
     */
    public void getPayStudentOrder(String stuOrdId, IPayStudentOrderView view) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the student order id is sent.
        map.put("studentOrderId", stuOrdId);

        ApiRequest apiRequest = ApiRequest.newInstance(content);
        apiRequest.setUrl(ApiUrls.payStudentOrderUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                // The view's error handler runs before the loading indicator is dismissed and
                // before the message is toasted, so it sees the indicator still showing.
                view.getPayStudentOrderError(i, s);
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(s);
            }

            @Override
            public void onSuccess(String data) {
                // Loading is dismissed before parsing. If Gson throws, the exception is ignored
                // and the view gets no data callback at all.
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                    view.getPayStudentOrderData(baseBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param outTradeNo
     * @param view
     */
    public void getPaymentAliPay(String outTradeNo, IpaymentAliPayView view) {
        HashMap<String, Object> map = new HashMap<>();
        // The trade number is sent under the key orderId.
        map.put("orderId", outTradeNo);

        ApiRequest apiRequest = ApiRequest.newInstance(content);
        apiRequest.setUrl(ApiUrls.aliPayPaymentUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                view.getPaymentAliPayError(i, s);
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(s);
            }

            @Override
            public void onSuccess(String data) {
                // As with order payment, a failed parse into BaseStringBean is swallowed and
                // leaves the view without a callback.
                LoadingUtils.dismiss();
                try {
                    BaseStringBean baseBean = new Gson().fromJson(data, BaseStringBean.class);
                    view.getPaymentAliPayData(baseBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 微信app支付
     *
     * @param outTradeNo
     * @param view
     */
    public void getPaymentAppPay(String outTradeNo, IPaymentWXPayView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", outTradeNo);

        ApiRequest apiRequest = ApiRequest.newInstance(content);
        apiRequest.setUrl(ApiUrls.payWechatAppUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                // Unlike the Alipay request, failure here only forwards to the view. No toast is
                // shown and loading is not dismissed in this class.
                view.getPaymentAppPayError(i, s);
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    // The success body is parsed into WxPayBean rather than a base bean. Any parse
                    // error ends the call silently.
                    WxPayBean baseBean = new Gson().fromJson(data, WxPayBean.class);
                    view.getPaymentAppPayData(baseBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 支付
     *
     * @param mapParams
     * @param view
     */
    public void getPaymentPay(HashMap<String, Object> mapParams, IPaymentPayView view) {
        // The caller builds the whole parameter map, and this method adds nothing to it before
        // posting to allinPayUrl.
        ApiRequest apiRequest = ApiRequest.newInstance(content);
        apiRequest.setUrl(ApiUrls.allinPayUrl);
        apiRequest.postEncrypted(mapParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                // IPaymentPayView reuses the getPaymentAppPay method names. Failure only forwards
                // to it, leaving loading as it is.
                view.getPaymentAppPayError(i, s);
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    PayBean payBean = new Gson().fromJson(data, PayBean.class);
                    view.getPaymentAppPayData(payBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 查询支付结果
     *
     * @param map
     * @param view
     */
    public void getEarnFinalPayStatus(HashMap<String, Object> map, IEarnFinalPayResultView view) {
        // The caller supplies the query map. Success dismisses loading and passes the
        // EarnFinalPayResultBean on, while a parse failure is only printed and produces no view
        // callback.
        ApiRequest apiRequest = ApiRequest.newInstance(content);
        apiRequest.setUrl(ApiUrls.selectBalanceStatusUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                view.getEarnFinalPayResultError(i, s);
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    EarnFinalPayResultBean earnFinalPayResultBean = new Gson().fromJson(data, EarnFinalPayResultBean.class);
                    view.getEarnFinalPayResultData(earnFinalPayResultBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询订单支付状态
     *
     * @param map
     * @param view
     */
    public void getPayStatusOrderNo(HashMap<String, Object> map, IZhIntegPayResultView view) {
        // This has the same shape as getEarnFinalPayStatus, but it posts to getAliPayStatusUrl and
        // parses the body into ZhIntegPayResultBean.
        ApiRequest apiRequest = ApiRequest.newInstance(content);
        apiRequest.setUrl(ApiUrls.getAliPayStatusUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                view.getZhIntegPayResultError(i, s);
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    ZhIntegPayResultBean zhIntegPayResultBean = new Gson().fromJson(data, ZhIntegPayResultBean.class);
                    view.getZhIntegPayResultData(zhIntegPayResultBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建订单
     *
     * @param map
     * @param view
     */
    public void addStudentOrder(HashMap<String, Object> map, IaddStudentOrderView view) {
        //记录APP版本及设备信息
        if (map != null) {
            // The caller's map is changed in place: appVersion, phoneVersion and phoneModel are
            // added, replacing any values already under those keys. The version name is read
            // through MyApplication.getInstance() rather than the stored Context. When map is null
            // these keys are skipped and null is passed on.
            map.put("appVersion", DeviceParams.getVersionName(MyApplication.getInstance()));
            map.put("phoneVersion", DeviceParams.getOsVersion());
            map.put("phoneModel", DeviceParams.getModel());
        }
        ApiRequest apiRequest = ApiRequest.newInstance(content);
        apiRequest.setUrl(ApiUrls.addStudentOrderUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                // The view is notified first, then loading is dismissed and the message is
                // toasted.
                view.getAddStudentOrderError(i, s);
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(s);
            }

            @Override
            public void onSuccess(String data) {
                // Success does not dismiss loading here. A Gson failure is swallowed with no view
                // callback, so loading is left as it is.
                try {
                    CourseOrderBean courseOrderBean = new Gson().fromJson(data, CourseOrderBean.class);
                    view.getAddStudentOrderData(courseOrderBean);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 收银台初始化接口
     *
     * @param courseScheduleId
     * @param courseId
     * @param view
     */
    public void getBaseCourseCashier(String courseScheduleId, String courseId, String isFromH5, IBaseCourseCashierView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        map.put("courseId", courseId);
        //判断是否是 h5 跳转（取值：1 或不传）
        if (TextUtils.equals("h5", isFromH5)) {
            // Reached only for the exact, case-sensitive string "h5". Null, "H5" or any other
            // value leaves the key out, so the server gets either 1 or no key.
            map.put("isFromH5", 1);
        }

        ApiRequest apiRequest = ApiRequest.newInstance(content);
        apiRequest.setUrl(ApiUrls.getBaseCourseCashierUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                // This is the only request in the class whose failure dismisses loading before
                // notifying the view. Neither of its paths shows a toast.
                LoadingUtils.dismiss();
                view.getBaseCourseCashierError(i, s);
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    CoursePayDataBean coursePayDataBean = new Gson().fromJson(data, CoursePayDataBean.class);
                    view.getBaseCourseCashierData(coursePayDataBean);
                } catch (Exception ignored) {
                }
            }
        });
    }


}
