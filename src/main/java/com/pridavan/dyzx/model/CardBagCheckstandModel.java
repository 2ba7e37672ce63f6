/*
 * Sends the card-bag checkout requests and reports each result to the view interface passed in.
 * Each public method posts a body to one fixed endpoint through ApiRequest. On failure the view's
 * error method gets the error number and message, and on success the response string is parsed
 * with Gson into a bean for the view's data method. Most success handlers post the parsing through
 * a new Handler; the WeChat/Alipay lookup uses AndroidUtilities.post and the payment-status query
 * parses inline. The methods share only the stored Context and keep no request state, so they can
 * be called in any order.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.AliPayBean;
import com.pridavan.dyzx.bean.student.CardBagCheckstandBean;
import com.pridavan.dyzx.bean.student.CreateOrderBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.WxPayBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBAliPaymentAppPayView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBHelpOneselfView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBPayOrderView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBPaymentAppPayView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBResellView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBWxOrAliPayView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBZhIntegPayResultView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICardBagCashierView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;
import java.util.Map;

public class CardBagCheckstandModel {
    /**
     * Context handed to ApiRequest.newInstance on every call; the model keeps it for as long as
     * the model itself lives.
     */
    private Context content;

    public CardBagCheckstandModel(Context content) {
        this.content = content;
    }

    /**
     * 卡包收银台数据
     *
     * @param map
     * @param view
     */
    public void getBaseCardBagCashier(Map<String, Object> map, final ICardBagCashierView view) {
        ApiRequest request = ApiRequest.newInstance(content);
        request.setUrl(ApiUrls.studentCardCashierUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The loading indicator is closed before the view is told, so the view's error
                // handling starts with no indicator showing.
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.getBaseCardBagCashierError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                // Copied into a final local so the anonymous Runnable can capture it.
                final String s = resultStr;
                // new Handler() binds to the Looper of the thread running onSuccess, and the
                // constructor throws if that thread has none, so the parse runs later on that same
                // thread's queue.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            // Gson returns null without throwing when the response string is
                            // empty, so the view can receive a null bean here as well as a parsed
                            // one.
                            CardBagCheckstandBean bean = gson.fromJson(s, CardBagCheckstandBean.class);
                            if (view != null) {
                                view.getBaseCardBagCashierData(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CardBagCheckstandBean bean = new CardBagCheckstandBean();
                            bean.setMsg("");
                            if (view != null) {
                                view.getBaseCardBagCashierData(bean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 助学卡自助使用
     *
     * @param map
     * @param view
     */
    public void getHelpOneselfData(Map<String, Object> map, final ICBHelpOneselfView view) {
        ApiRequest request = ApiRequest.newInstance(content);
        request.setUrl(ApiUrls.cardPrivateUseUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.getCBHelpOneselfError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            CreateOrderBean bean = gson.fromJson(s, CreateOrderBean.class);
                            if (view != null) {
                                view.getCBHelpOneselfData(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CreateOrderBean dataBean = new CreateOrderBean();
                            dataBean.setMsg("");
                            if (view != null) {
                                view.getCBHelpOneselfData(dataBean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 再次购买
     *
     * @param map
     * @param view
     */
    public void getUrlResellData(Map<String, Object> map, final ICBResellView view) {
        ApiRequest request = ApiRequest.newInstance(content);
        request.setUrl(ApiUrls.studentCardResaleUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.getCBResellError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            CreateOrderBean bean = gson.fromJson(s, CreateOrderBean.class);
                            if (view != null) {
                                view.getCBResellData(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CreateOrderBean dataBean = new CreateOrderBean();
                            dataBean.setMsg("");
                            if (view != null) {
                                view.getCBResellData(dataBean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取微信或支付宝支付数据
     *
     * @param map
     * @param view
     */
    public void getWxOrAliPayData(Map<String, Object> map, final ICBWxOrAliPayView view) {
        ApiRequest request = ApiRequest.newInstance(content);
        request.setUrl(ApiUrls.allinPayUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.getCBWxOrAliPayError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                // Schedules the parse through AndroidUtilities.post instead of a new Handler. The
                // fallback to an empty PayBean on a parse error is unchanged.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            PayBean bean = gson.fromJson(s, PayBean.class);
                            if (view != null) {
                                view.getCBWxOrAliPayData(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            PayBean dataBean = new PayBean();
                            dataBean.setMsg("");
                            if (view != null) {
                                view.getCBWxOrAliPayData(dataBean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 手机APP微信支付
     *
     * @param map
     * @param view
     */
    public void getWxPaymentAppPayData(Map<String, Object> map, final ICBPaymentAppPayView view) {
        ApiRequest request = ApiRequest.newInstance(content);
        request.setUrl(ApiUrls.payWechatAppUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.getCBPaymentAppPayError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            WxPayBean wxPayBean = gson.fromJson(s, WxPayBean.class);
                            if (view != null) {
                                view.getCBPaymentAppPayData(wxPayBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            WxPayBean dataBean = new WxPayBean();
                            dataBean.setMsg("");
                            if (view != null) {
                                view.getCBPaymentAppPayData(dataBean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 手机APP支付宝支付
     *
     * @param map
     * @param view
     */
    public void getAliPaymentAppPayData(Map<String, Object> map, final ICBAliPaymentAppPayView view) {
        ApiRequest request = ApiRequest.newInstance(content);
        request.setUrl(ApiUrls.aliPayPaymentUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.getCBAliPaymentAppPayError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            AliPayBean wxPayBean = gson.fromJson(s, AliPayBean.class);
                            if (view != null) {
                                view.getCBAliPaymentAppPayData(wxPayBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AliPayBean dataBean = new AliPayBean();
                            dataBean.setMsg("");
                            if (view != null) {
                                view.getCBAliPaymentAppPayData(dataBean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 助学卡支付
     *
     * @param map
     * @param view
     */
    public void getPayOrderData(Map<String, Object> map, final ICBPayOrderView view) {
        ApiRequest request = ApiRequest.newInstance(content);
        request.setUrl(ApiUrls.payStudentOrderUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.getCBPayOrderError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean bean = gson.fromJson(s, BaseBean.class);
                            if (view != null) {
                                view.getCBPayOrderData(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseBean dataBean = new BaseBean();
                            dataBean.setMsg("");
                            if (view != null) {
                                view.getCBPayOrderData(dataBean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 优惠券列表
     *
     * @param familyId
     * @param goodsId
     * @param reqSource
     * @param isTraining
     * @param pageNum
     * @param view
     */
    public void getSelectCouponList(String familyId, String goodsId, String reqSource, String isTraining, int pageNum, final ICheckstandCouponView view) {
        Map<String, Object> map = new HashMap<>();
        // Fixed paging and filter values: 15 coupons per page, useStatus "0" and goodsType "2" on
        // every request. Only pageNum changes from call to call.
        map.put("pageSize", 15);
        map.put("pageNum", pageNum);
        map.put("useStatus", "0");
        map.put("familyId", familyId);
        map.put("goodsId", goodsId);
        map.put("reqSource", reqSource);
        map.put("goodsType", 2 + "");
        // isTraining is sent only when it is non-empty and not "-1". For example, "1" is added to
        // the body, while null, "" or "-1" leave the key out entirely.
        if (!TextUtils.isEmpty(isTraining)) {
            if (!isTraining.equals("-1")) {
                map.put("isTraining", isTraining);
            }
        }
        ApiRequest request = ApiRequest.newInstance(content);
        request.setUrl(ApiUrls.getAvailableFamilyCouponListUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(final int errorNo, final String strMsg) {
                if (view != null) {
                    view.getSelectCouponError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Starts empty so the catch block has a message to use even if nothing was
                        // read.
                        String json = "";
                        try {
                            // fastjson reads the "msg" field before Gson runs. If the Gson parse
                            // then fails, the fallback bean still carries the server's message. If
                            // this fastjson step itself throws, json is still "" and the fallback
                            // msg is empty.
                            json = JSON.parseObject(s).getString("msg");
                            Gson gson = new Gson();
                            SelectCouponListBean bean = gson.fromJson(s, SelectCouponListBean.class);
                            if (view != null) {
                                view.getSelectCouponList(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            SelectCouponListBean dataBean = new SelectCouponListBean();
                            dataBean.setMsg(json);
                            if (view != null) {
                                view.getSelectCouponList(dataBean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 支付结果查询
     *
     * @param map
     * @param view
     */
    public void getZhIntegPayResultData(Map<String, Object> map, final ICBZhIntegPayResultView view) {
        ApiRequest request = ApiRequest.newInstance(content);
        request.setUrl(ApiUrls.getAliPayStatusUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.getCBZhIntegPayResultError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                // Parsed directly in onSuccess with no Handler post, so the view callback runs on
                // whichever thread delivers onSuccess.
                try {
                    Gson gson = new Gson();
                    ZhIntegPayResultBean bean = gson.fromJson(resultStr, ZhIntegPayResultBean.class);
                    if (view != null) {
                        view.getCBZhIntegPayResultData(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ZhIntegPayResultBean dataBean = new ZhIntegPayResultBean();
                    dataBean.setMsg("");
                    if (view != null) {
                        view.getCBZhIntegPayResultData(dataBean);
                    }
                }
            }
        });
    }
}
