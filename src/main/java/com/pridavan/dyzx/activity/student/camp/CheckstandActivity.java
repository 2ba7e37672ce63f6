/*
 * Drives the checkout screen for buying a rights package or paying an exam fee. It loads cashier
 * data for the given rights id, optionally loads coupons and auto-selects stackable ones, and
 * keeps the user's choice of balance, points, coupon, WeChat or Alipay payment in one string code,
 * payWay. Confirming creates an order and then settles it one of two ways: an internal pay call
 * for balance, coupon or points codes, or a request for mini-program pay info that opens WeChat or
 * Alipay. On return from those apps, onResume polls the order status, and the handler turns a
 * successful result into navigation to the result page. The click handlers, the coupon events and
 * refreshPayAmount all read and write the same fields (payWay, couponIds, couponAmount,
 * couponState, payablePrice), and every one of them needs bean, which getData fills before the
 * user can act.
 */
package com.pridavan.dyzx.activity.student.camp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.student.CsCouponListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.PayDataBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.bean.student.camp.RightOrderBean;
import com.pridavan.dyzx.bean.student.camp.RightPayResultBean;
import com.pridavan.dyzx.dialog.SecurityVerificationDialog;
import com.pridavan.dyzx.event.student.MainExclCustEvent;
import com.pridavan.dyzx.event.student.OneOnOneRunRefreshEvent;
import com.pridavan.dyzx.event.student.PayOtherEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.SelectCouponMoreOptResultEvent;
import com.pridavan.dyzx.event.student.SelectCouponResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IZhIntegPayResultView;
import com.pridavan.dyzx.interfaces.minemodule.IBaseMemberRightsCashierAppdtoView;
import com.pridavan.dyzx.interfaces.minemodule.ICreateBaseMemberRightsOrderView;
import com.pridavan.dyzx.interfaces.minemodule.IPayRightCallBackView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.network.NetworkUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PayResult;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.student.CheckstandView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import app.wechat.WxPayManager;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * ARouter registers this activity under this path. DialogInputStringListener is how
 * SecurityVerificationDialog reports back through click(String).
 */
@Route(path = "/activity/checkstand")
public class CheckstandActivity extends BaseActivity implements DialogInputStringListener {

    /**
     * The root view, created in getLayoutView. Every method here reads its child views, so it must
     * exist before initListeners and initData run.
     */
    private CheckstandView checkstandView;
    /**
     * checkoutType 2 selects the exam-fee flow in setData and createOrder; any other value is a
     * rights purchase. accountLackState becomes 1 only when the server reports too little balance
     * and no discount applies. couponState 0 means the coupons cover the whole price or none are
     * chosen, and 1 means they cover only part of it. couponCount is the number of coupon rows
     * loaded.
     */
    private int checkoutType, couponType,//  0：选择优惠券联系筛选列表； 1：更多一个界面筛选
     accountLackState = 0, couponState = 0, couponCount;
    /**
     * All of these except payWay are copied from intent extras in initData and sent back unchanged
     * in the request params. payWay holds the current payment code and is "" or null while nothing
     * is chosen.
     */
    private String id, isRightsUpgrade, buyType, rightBuyType, payWay, liveRightsId, streamPlanId;
    /**
     * walletText is the plain balance label that setData builds last; updateWalletText uses it to
     * rebuild the label. cardPrice keeps the undiscounted card price so a coupon event can switch
     * to it.
     */
    private String walletText = "", cardPrice;
    /**
     * Cashier data from getData. It stays null until the first successful response, and most
     * handlers dereference it without a check.
     */
    private PayDataBean.DataBean bean;
    /**
     * securityVerified lets onSureClick skip the verification dialog for large non-third-party
     * payments. payPending is set after an external payment app is launched and makes onResume
     * query the order status. hasCoupons records whether the coupon request returned any rows.
     */
    private boolean securityVerified = false, payPending, hasCoupons;
    private MineFunctionPresenter presenter;
    private RightOrderBean.DataBean rightOrder;
    private String rightsType = "", courseId = "";
    /**
     * Set in setData when the price is positive but the balance reads "0" or "0.00";
     * selectAccountPay then refuses to select balance payment.
     */
    private boolean balanceEmpty = false;
    /**
     * The discount price as first loaded, restored when a coupon event reports that no coupon is
     * used.
     */
    private String discountPriceOriginal;
    /**
     * couponList holds the rows shown in the inline adapter, and their checked flags mirror the
     * selection. checkedCoupons is the current selection; it is built by clicks or auto-selection,
     * or replaced wholesale by the list from SelectCouponMoreOptResultEvent.
     */
    private List<SelectCouponListBean.DataBean.RowsBean> couponList = null, checkedCoupons = null;
    /**
     * couponIds is the comma-joined id list sent as familyCouponId; null or "" means no coupon.
     * payablePrice is the price before any coupon is deducted: the total, or the discount or card
     * price depending on the discount state.
     */
    private String couponIds = null, payablePrice = null;
    /**
     * The points figure returned with the created order, forwarded to the result page only for
     * points exchange (payWay "12").
     */
    private String accountPoint = "";
    /**
     * Captured when an order is created; queryPayStatus uses it after the user returns from WeChat
     * or Alipay.
     */
    private String orderId = null; // 用于异步支付结果查询
    /**
     * The summed face value of the chosen coupons, compared against the price to choose
     * couponState and the amount shown at the bottom.
     */
    private double couponAmount = 0;
    private CsCouponListAdapter couponAdapter;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // PayResult reads the status out of the map; any status other than "9000" only
                    // shows a failure toast and keeps the page open.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A success is broadcast first so other screens see it. The Bundle then
                        // carries the order and payment details to the result route, and
                        // rightOrder must already be set by createOrder.
                        EventBus.getDefault().post(new PaySuccessEvent(0, id, "0", "0"));
                        Bundle data = new Bundle();
                        data.putString("orderId", rightOrder.getOrderId());
                        data.putString("payWay", payWay);
                        data.putInt("type", checkoutType);
                        data.putString("rightsType", rightsType);
                        data.putString("courseId", courseId);
                        data.putString("composeOrderType", rightOrder.getComposeOrderType());
                        data.putString("rightsId", id);
                        data.putString("rightBuyType", rightBuyType);
                        RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", data, "0");
                        // The refresh events go out 300 ms later, after finish() has already been
                        // called on this screen.
                        AndroidUtilities.postDelayed(() -> {
                            EventBus.getDefault().post(new MainExclCustEvent(true));
                            EventBus.getDefault().post(new OneOnOneRunRefreshEvent());
                        }, 300);
                        finish();
                    } else {
                        ToastHelper.showTipToast(getString(R.string.payment_fail));
                    }
                    break;
            }
        }
    };

    /**
     * Settles an order that needs no external app (payWay "6", "17", "617" or "12"). It sends the
     * ids, flow number and payType that createOrder stored in rightOrder. On code 0 it broadcasts
     * success, opens the result page with the joined order ids and finishes; every other path,
     * including a thrown exception, re-enables the confirm button so the user can retry.
     */
    private void payRights() {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("rightsId", rightOrder.getRightsId());
        params.put("orderId", rightOrder.getOrderId());
        params.put("composeOrderType", rightOrder.getComposeOrderType());
        params.put("payType", rightOrder.getPayType());
        params.put("flowNo", rightOrder.getFlowNo());
        params.put("rightBuyType", rightBuyType);
        if (!TextUtils.isEmpty(isRightsUpgrade))
            params.put("isRightsUpgrade", isRightsUpgrade);
        // Created lazily here as well, although getData normally creates it first.
        if (presenter == null) presenter = new MineFunctionPresenter(mInstance);
        presenter.getPayRightCallBack(params, new IPayRightCallBackView() {
            @Override
            public void getPayRightCallBack(RightPayResultBean bean) {
                LoadingUtils.dismiss();
                try {
                    if (bean.getCode() == 0) {
                        EventBus.getDefault().post(new PaySuccessEvent(0, id, "0", "0"));
                        Bundle data = new Bundle();
                        // A composite order can return several detail orders, so the result page
                        // receives them as one comma-separated string.
                        data.putString("orderId", joinOrderIds(bean.getData()));
                        // Only points exchange also passes the whole order bean and the points
                        // figure from the order response.
                        if (TextUtils.equals(payWay, "12")) {//学点兑换
                            data.putSerializable("data", rightOrder);
                            data.putString("accountPoint", accountPoint);
                        }
                        data.putInt("type", checkoutType);
                        data.putString("payWay", payWay);
                        data.putString("composeOrderType", rightOrder.getComposeOrderType());
                        data.putString("rightsType", rightsType);
                        data.putString("courseId", courseId);
                        // The amount shown is whatever refreshPayAmount last wrote to the bottom
                        // text, so it already has the coupons and the points rule applied.
                        data.putString("payAmount", checkstandView.bottomMoneyText.getText().toString());
                        // The callback parameter is also named bean, so the outer field must be
                        // qualified to reach the rights name.
                        data.putString("rightsName", CheckstandActivity.this.bean.getRightsName());
                        data.putString("rightsId", id);
                        data.putString("rightBuyType", rightBuyType);
                        RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", data, "0");
                        setSureEnabled(true);
                        AndroidUtilities.postDelayed(() -> {
                            EventBus.getDefault().post(new MainExclCustEvent(true));
                            EventBus.getDefault().post(new OneOnOneRunRefreshEvent());
                        }, 300);
                        finish();
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                        setSureEnabled(true);
                    }
                } catch (Exception ex) {
                    setSureEnabled(true);
                }
            }

            @Override
            public void getPayRightCallBackError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
                setSureEnabled(true);
            }
        });
    }

    /**
     * 支付方式区域可见时，默认选中支付宝
     */
    private void selectDefaultPayMethod() {
        // Runs 200 ms later on the main thread, and only if the payment method area is visible
        // then. A zero-price or zero-exam-fee order hides that area in setData, so it stays on
        // balance payment instead of switching to Alipay.
        AndroidUtilities.postDelayed(() -> {
            if (checkstandView.methodLayout != null && checkstandView.methodLayout.getVisibility() == View.VISIBLE) {
                // selectAliPay 会设置支付方式并调用 refreshPayAmount 更新实付价
                selectAliPay();
                // The radio button is checked after selectAliPay because selectAliPay sets only
                // payWay and unchecks WeChat; it does not touch the Alipay button itself.
                checkstandView.aliButton.setChecked(true);
            }
        }, 200);
    }

    /**
     * 根据优惠券抵扣状态和已选支付方式更新支付方式编码
     *
     * @param restoreBaseMoney 为 true 时，未选优惠券却仍是单纯优惠券支付的，支付方式置空
     */
    private void updatePayMethod(boolean restoreBaseMoney) {
        // 优惠券可抵扣全部时，使用优惠券支付并重置各支付按钮
        if (couponState == 0 && couponAmount > 0) {
            // Coupons alone cover the price, so every other payment button is cleared and only the
            // coupon code remains.
            payWay = "17";
            checkstandView.aliButton.setChecked(false);
            checkstandView.wxButton.setChecked(false);
            checkstandView.accountButton.setSelected(false);
        } else if (couponState == 1) {
            // Partial coverage starts as coupon-only and is then combined with whichever other
            // method is active.
            payWay = "17";
            if (checkstandView.accountButton.isSelected()) {
                // Balance is added to the coupon sum to test whether the two together pay the
                // order. For example, coupons 30 plus balance 80 against a price of 100 gives 110,
                // so payWay becomes "617".
                double totalCoupon = couponAmount;
                if (bean != null && !TextUtils.isEmpty(bean.getAccountBalance())) {
                    totalCoupon = couponAmount + NumberUtils.toDouble(bean.getAccountBalance());
                }
                double buyAmount = 0.0d;
                // The price compared is the discount price when buyDiscount is "1", otherwise the
                // total price.
                if (TextUtils.equals("1", bean.getBuyDiscount())) { // 支持打折
                    buyAmount = NumberUtils.toDouble(bean.getTotalDiscountPrice());
                } else {
                    buyAmount = NumberUtils.toDouble(bean.getTotalPrice());
                }
                if (totalCoupon >= buyAmount) {
                    payWay = "617";// 优惠券+余额支付
                } else {
                    // With balance 50 instead, 30 + 50 = 80 < 100, so balance is deselected and
                    // payWay stays "17" until another method is chosen.
                    checkstandView.accountButton.setSelected(false);
                }
            } else {
                if (checkstandView.aliButton.isChecked()) {
                    payWay = "217";
                } else if (checkstandView.wxButton.isChecked()) {
                    payWay = "117";
                }
            }
            // 如果没有使用优惠券，支付方式置为空，防金额异常
            if (restoreBaseMoney && TextUtils.isEmpty(couponIds) && "17".equals(payWay)) {
                payWay = "";
            }
        } else {
            // With no coupons the code comes from the button states alone. The checks run in
            // order, so if several look selected WeChat wins over Alipay, and Alipay over balance.
            payWay = "";
            if (checkstandView.accountButton.isSelected()) {
                payWay = "6";
                checkstandView.accountButton.setSelected(true);
            }
            if (checkstandView.aliButton.isChecked()) {
                payWay = "2";
                checkstandView.aliButton.setChecked(true);
            }
            if (checkstandView.wxButton.isChecked()) {
                payWay = "1";
                checkstandView.wxButton.setChecked(true);
            }
        }
        // Every branch ends by recomputing the bottom amount for the new code.
        refreshPayAmount(payWay);
    }

    /**
     * 切换支付方式/优惠券变化时更新实付价，并同步余额提示文案
     *
     * @param method 当前支付方式编码，为空时按 "-1" 处理
     */
    private void refreshPayAmount(String method) {
        // An empty code becomes "-1", which matches no case, so the bottom amount stays at
        // payablePrice.
        if (TextUtils.isEmpty(method)) method = "-1";
        // Returns early if the view isn't built yet, so calls made before layout do nothing.
        if (checkstandView == null || checkstandView.bottomMoneyText == null) return;
        String money = payablePrice;
        switch (method) {
            case "12":// 学点兑换
                // Points exchange shows 0 when the points balance is at least the price. For
                // example, 200 points against a price of 150 gives 50 ≥ 0, so "0" is shown; 100
                // points leaves the full price.
                if (!TextUtils.isEmpty(payablePrice) && !TextUtils.isEmpty(bean.getAccountPoint()) && NumberUtils.subtract(NumberUtils.toDouble(bean.getAccountPoint()), NumberUtils.toDouble(payablePrice)) >= 0.0D) {
                    money = "0";
                }
                break;
            case "17":// 单纯优惠券支付
            case "117":// 优惠券+微信
            case "217":// 优惠券+支付宝
            case "617":// 优惠券+余额支付
                // Every coupon code takes the coupon sum off payablePrice and stops at zero. A
                // payable price of "99.9" with 30 in coupons shows "69.9"; 120 in coupons shows
                // "0".
                if (!TextUtils.isEmpty(payablePrice) && NumberUtils.subtract(couponAmount, NumberUtils.toDouble(payablePrice)) >= 0.0D) { // 优惠券可抵扣全部
                    money = "0";
                } else {
                    money = String.valueOf(NumberUtils.subtract(NumberUtils.toDouble(payablePrice), couponAmount));
                }
                break;
            // 兜底：没有匹配的场景则保持原价
        }
        // A zero result is turned into "0" rather than "0.0", which String.valueOf(double) would
        // give. Float.parseFloat throws on text that isn't a number, so money must be numeric or
        // empty here.
        if (!TextUtils.isEmpty(money) && Float.parseFloat(money) == 0.0f) {// 可抵扣全部
            money = String.valueOf((int) Float.parseFloat(money));
        }
        checkstandView.bottomMoneyText.setText(money);
        // The balance label depends on the amount left to pay, so it is refreshed together with
        // the amount.
        updateWalletText(money);
    }

    /**
     * 设置“确认/提交”按钮的可点击与背景色
     */
    private void setSureEnabled(Boolean isSure) {
        // createOrder turns the button off before its request, and every result or error path
        // turns it back on. The grey background tells the user the button is inactive while clicks
        // are blocked.
        if (isSure) {
            checkstandView.sureText.setClickable(true);
            checkstandView.sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        } else {
            checkstandView.sureText.setClickable(false);
            checkstandView.sureText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        }
    }

    /**
     * Joins the ids of checkedCoupons with commas and sums their amounts. For coupons 20 and 30 on
     * a price of 40 it sets couponIds to "a,b", couponAmount to 50.0 and couponState to 0. With a
     * null or empty list it changes nothing, so callers reset couponIds, couponAmount and
     * couponState themselves before calling it.
     */
    private void calculateCouponAmount() {
        if (checkedCoupons != null && checkedCoupons.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            double sumCoupon = 0.0f;
            for (int i = 0; i < checkedCoupons.size(); i++) {
                stringBuffer.append(checkedCoupons.get(i).getId());
                if (i < checkedCoupons.size() - 1) {
                    stringBuffer.append(",");
                }
                sumCoupon += NumberUtils.toDouble(checkedCoupons.get(i).getCouponAmount());
            }
            //选中的优惠券id
            couponIds = stringBuffer.toString();
            couponAmount = sumCoupon;
            //选中的优惠券总额
            String couponAmountReduce = couponAmount + "";
            updateCouponButton(2, couponAmountReduce);
            // 优惠券总额 >= 货款总额
            if (couponAmount >= NumberUtils.toDouble(bean.getTotalPrice())) {
                couponState = 0;
            } else {
                couponState = 1;
            }
        }
    }

    /**
     * Does nothing when the response has no rows. Otherwise it auto-selects coupons first, so
     * their checked flags are already set when the new adapter binds the list.
     */
    private void showCouponList(SelectCouponListBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0)
            return;
        couponList = bean.getData().getRows();
        // 1、在填充数据时默认自动选择
        autoSelectCoupons();// 自动选择可叠加的优惠券
        checkstandView.couponListRlay.setVisibility(View.VISIBLE);
        couponAdapter = new CsCouponListAdapter();
        checkstandView.couponListRv.setAdapter(couponAdapter);
        couponAdapter.setList(couponList);
        // 2、设置优惠券列表项点击事件
        setCouponItemClickListener();
    }

    /**
     * 将多个订单ID 拼成逗号分隔的字符串
     */
    private String joinOrderIds(RightPayResultBean.DataBean data) {
        // Returns "" when there are no detail orders. Otherwise each id gets a trailing comma and
        // the last one is removed: ids A and B become "A,B," and then "A,B". trim() only removes
        // surrounding whitespace.
        if (data == null || data.getDetailList() == null || data.getDetailList().isEmpty()) {
            return "";
        }
        StringBuffer tempOrderIds = new StringBuffer();
        List<RightPayResultBean.ListBean> detailList = data.getDetailList();
        for (RightPayResultBean.ListBean detail : detailList) {
            tempOrderIds.append(detail.getOrderId());
            tempOrderIds.append(",");
        }
        String orderIds = tempOrderIds.toString().trim();
        // 去除最后一个逗号
        if (TextUtils.isEmpty(orderIds)) {
            return orderIds;
        }
        int orderLength = orderIds.length();
        String subStr = StringUtils.substring(orderIds, 0, orderLength - 1);
        String lastChar = StringUtils.substring(orderIds, orderLength - 1, orderLength);
        String lastSuffix = ",";
        if (lastSuffix.equals(lastChar)) {
            return subStr;
        } else {
            return orderIds;
        }
    }

    /**
     * Only changes the look of the points option: greyed when points are short or any coupon is
     * selected, normal with a radio drawable otherwise. onSchoolClick checks separately whether
     * points are enough.
     */
    private void updateSchoolButton(boolean isUnavailable) {
        if (isUnavailable) {
            checkstandView.schoolButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_scholarship_off, 0, R.mipmap.pay_uncheck, 0);
            checkstandView.schoolButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
        } else {
            if (!TextUtils.isEmpty(couponIds)) {
                checkstandView.schoolButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_scholarship_off, 0, R.mipmap.pay_uncheck, 0);
                checkstandView.schoolButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
            } else {
                checkstandView.schoolButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_scholarship, 0, R.drawable.selector_pay_radio, 0);
                checkstandView.schoolButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            }
        }
    }

    /**
     * True only for payment codes that go through WeChat or Alipay. onSureClick uses it to exempt
     * those payments from the security check on amounts of 10000 or more. Any empty code returns
     * false.
     */
    private boolean isThirdPartyPay() {
        boolean isThird = false;
        if (TextUtils.isEmpty(payWay)) {
            return false;
        }
        try {
            if (payWay.equals("1") || payWay.equals("2") || payWay.equals("106") || payWay.equals("206") || payWay.equals("109") || payWay.equals("209") || payWay.equals("117") || payWay.equals("217")) {
                isThird = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isThird;
    }

    /**
     * Builds the mini-program page path with every pay field from the server as a query parameter
     * and opens the WeChat mini-program given by cmbMiniAppId. A null bean or missing pay info
     * only re-enables the button.
     */
    private void launchWeChatMiniProgram(PayBean payBean) {
        if (payBean == null) {
            setSureEnabled(true);
            return;
        }
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean miniParam = payBean.getData().getMiniprogramPayInfo_VSP();
            if (miniParam == null) {
                setSureEnabled(true);
                return;
            }
            String miniProgramId = payBean.getData().getCmbMiniAppId();
            // 拼接小程序支付页路径及参数
            StringBuffer miniProgramPath = new StringBuffer();
            miniProgramPath.append("pages/orderDetail/orderDetail");
            miniProgramPath.append("?cusid=").append(miniParam.getCusid());
            miniProgramPath.append("&orgid=").append(miniParam.getOrgid());
            miniProgramPath.append("&notify_url=").append(miniParam.getNotify_url());
            miniProgramPath.append("&appid=").append(miniParam.getAppid());
            miniProgramPath.append("&version=").append(miniParam.getVersion());
            miniProgramPath.append("&trxamt=").append(miniParam.getTrxamt());
            miniProgramPath.append("&reqsn=").append(miniParam.getReqsn());
            miniProgramPath.append("&body=").append(miniParam.getBody());
            miniProgramPath.append("&validtime=").append(miniParam.getValidtime());
            miniProgramPath.append("&randomstr=").append(miniParam.getRandomstr());
            miniProgramPath.append("&paytype=").append(miniParam.getPaytype());
            miniProgramPath.append("&signtype=").append(miniParam.getSigntype());
            miniProgramPath.append("&sign=").append(miniParam.getSign());
            miniProgramPath.append("&innerappid=").append(miniParam.getInnerappid());
            miniProgramPath.append("&isdirectpay=").append(miniParam.getIsdirectpay());
            // A successful launch sets payPending, so onResume queries the order status when the
            // user comes back.
            WxPayManager.launchMiniProgram(mInstance, miniProgramPath.toString(), miniProgramId);
            setSureEnabled(true);
            payPending = true;
        } catch (Exception e) {
            e.printStackTrace();
            setSureEnabled(true);
        }
    }

    /**
     * Asks the server for mini-program pay data for an existing order. orderType is always "1"
     * from createOrder, and channelType "22" leads to WeChat and "32" to Alipay; any other channel
     * value does nothing on success.
     */
    private void requestPaymentPay(String orderId, String orderType, String channelType) {
        String userIp = NetworkUtils.getIpAddress(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userIp", userIp);
        params.put("orderType", orderType);
        params.put("orderId", orderId);
        params.put("channelType", channelType);
        presenter.getPaymentPay(params, new IPaymentPayView() {
            @Override
            public void getPaymentAppPayData(PayBean bean) {
                // Success needs code 0 and non-null mini-program info. Anything else shows the
                // server message and re-enables the button.
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getMiniprogramPayInfo_VSP() != null) {
                    // 22:唤醒微信小程序 32唤起支付宝支付
                    if (TextUtils.equals("22", channelType)) {
                        launchWeChatMiniProgram(bean);
                    } else if (TextUtils.equals("32", channelType)) {
                        launchAlipay(bean);
                    }
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                    setSureEnabled(true);
                }
            }

            @Override
            public void getPaymentAppPayError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
                setSureEnabled(true);
            }
        });
    }

    /**
     * Turns an intent URI string into an Intent and starts it. It returns false when the string
     * won't parse or no installed app can handle it, so the caller can tell the user.
     */
    public boolean openSchemeUrl(String schemeUrl) {
        try {
            Intent intent = Intent.parseUri(schemeUrl, Intent.URI_INTENT_SCHEME);
            startActivity(intent);
            return true;
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens an Alipay mini-program when the Alipay package is installed, passing the pay info as
     * JSON. A missing bean or missing pay info only re-enables the button.
     */
    private void launchAlipay(PayBean payBean) {
        if (payBean == null) {
            setSureEnabled(true);
            return;
        }
        boolean ret = false;
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean miniParam = payBean.getData().getMiniprogramPayInfo_VSP();
            if (miniParam == null) {
                setSureEnabled(true);
                return;
            }
            // When the package check fails, ret stays false and the dialog below asks the user to
            // install Alipay.
            if (CommonUtils.isPackageInstalled(mInstance, "com.eg.android.AlipayGphone")) {
                // 1. 支付宝小程序 id
                String miniProgramId = payBean.getData().getAliAppId();

                String miniProgramPath = "pages/orderDetail/orderDetail";

                // 2. 唤醒支付宝，跳转指定页面
                String miniProgramUrl = "alipays://platformapi/startapp?appId=" + miniProgramId + "&page=" + miniProgramPath;
                // 3. 支付完成后回到本应用的地址
                String payCallbackUrl = "checkscheme://payment/backfromalipay?errmsg=支付中&code=0000";
                // The return scheme is encoded so that its own '?' and '&' stay inside the
                // thirdPartSchema value.
                String payCallEncodeUrl = URLEncoder.encode(payCallbackUrl, "UTF-8");
                miniProgramUrl += "&thirdPartSchema=" + payCallEncodeUrl;

                Gson gson = new Gson();
                // Gson serialises the pay info bean field by field into JSON for the mini-program.
                String jsonParams = gson.toJson(miniParam);
                // 将payinfo作为query的参数
                miniProgramUrl += "&query=" + URLEncoder.encode("payinfo=" + URLEncoder.encode(jsonParams, "UTF-8"), "UTF-8");

                ret = openSchemeUrl(miniProgramUrl);

                payPending = true;
            }

            // ret is false both when Alipay isn't installed and when the scheme can't be opened;
            // both show the install prompt.
            if (!ret) {
                DialogUtils.showTipDialog(mInstance, "提示", "你还未安装支付宝，请先到应用市场下载安装", "确定", null);
            }
            setSureEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            setSureEnabled(true);
        }
    }

    /**
     * Called from onResume after an external payment. It waits 2000 ms, asks the server for the
     * status of orderId, and hands the answer to the handler as a message, mapping payStatus 1 to
     * "9000" and anything else to "0".
     */
    private void queryPayStatus() {
        LoadingUtils.showMessage(mInstance, "支付结果查询中，请稍等");
        // Created on the main thread, so the delayed query callback also runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", orderId);
                presenter.getPayStatusOrderNo(params, new IZhIntegPayResultView() {
                    @Override
                    public void getZhIntegPayResultData(ZhIntegPayResultBean result) {
                        LoadingUtils.dismiss();
                        if (result == null || result.getCode() != 0 || result.getData() == null) {
                            ToastHelper.showTipToast(result != null ? result.getMsg() : getString(R.string.payment_fail));
                        } else {
                            // 回调接口中，获取结果，调用 handle
                            Runnable payQueryRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // The result is repackaged as message 1 so that this query and
                                    // the handler share one success path.
                                    String payResultStatus = result.getData().getPayStatus() == 1 ? "9000" : "0";
                                    Map<String, String> resultMap = new HashMap<>();
                                    resultMap.put("resultStatus", payResultStatus);
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = resultMap;
                                    handler.sendMessage(message);
                                }
                            };
                            // The worker thread only builds and sends the message; the Handler
                            // still runs handleMessage on the main thread.
                            Thread payThread = new Thread(payQueryRunnable);
                            payThread.start();
                        }
                    }

                    @Override
                    public void getZhIntegPayResultError(int code, String msg) {
                        LoadingUtils.dismiss();
                        ToastHelper.showTipToast(getString(R.string.payment_fail));
                    }
                });
            }
        }, 2000);
        // 查询完就置 false（避免重复查询）
        payPending = false;
    }

    /**
     * 更新账户余额显示（根据优惠券与支付金额）
     */
    private void updateWalletText(String money) {
        // With no coupon chosen it restores walletText, colouring a fixed span red when the label
        // holds the insufficient-balance text. The span starts 5 characters past the balance
        // length and ends 9 past it.
        try {
            if (TextUtils.isEmpty(couponIds)) {
                if (!TextUtils.isEmpty(walletText) && walletText.contains("余额不足")) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                    String moneyDisplay = walletText;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(moneyDisplay);
                    spannableStringBuilder.setSpan(colorSpan, bean.getAccountBalance().length() + 5, bean.getAccountBalance().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    checkstandView.accountButton.setText(spannableStringBuilder);
                } else {
                    if (!TextUtils.isEmpty(walletText)) {
                        checkstandView.accountButton.setText(walletText);
                    }
                }
            } else {
                // With coupons chosen, the warning is dropped once the balance covers what is left
                // after the coupons. For example, balance 50 and 40 still to pay shows the plain
                // wallet label.
                double currKeMoney = !TextUtils.isEmpty(money) ? NumberUtils.toDouble(money) : 0;
                String moneyDisplay = walletText;
                if (!TextUtils.isEmpty(moneyDisplay) && moneyDisplay.contains("余额不足")) {
                    double balance = NumberUtils.toDouble(!TextUtils.isEmpty(bean.getAccountBalance()) ? bean.getAccountBalance() : "0");// 优惠券跟余额不足文案联动
                    if (balance >= currKeMoney) {
                        moneyDisplay = getString(R.string.mine_wallet) + "(" + bean.getAccountBalance() + ")";
                        checkstandView.accountButton.setText(moneyDisplay);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除已选优惠券：优惠券可抵扣全部，或不能抵扣全部且选了学点兑换时
     */
    private void clearCouponSelection() {
        // Clears coupons when they cover the whole price, or when they cover only part of it and
        // points exchange is active. && binds tighter than ||, so a partial selection survives any
        // other method and can combine with it: coupons of 30 on a price of 100 stay when Alipay
        // is tapped, giving "217".
        if (!TextUtils.isEmpty(couponIds) && (couponState == 0 || couponState == 1 && TextUtils.equals(payWay, "12"))) {
            couponState = 0;
            couponIds = null;
            double newCouponAmt = 0.0f;
            couponAmount = newCouponAmt;
            // Resets the button to the "not selected" text, and clears both the selection list and
            // every row's checked flag so the adapter shows nothing checked.
            updateCouponButton(0, "");
            //经过计算后的已选择的优惠券
            if (checkedCoupons != null && checkedCoupons.size() > 0) {
                checkedCoupons.clear();
            }
            //优惠券数据清空，列表全部取消选中
            if (couponList != null && couponList.size() > 0) {
                for (int i = 0; i < couponList.size(); i++) {
                    couponList.get(i).setChecked(false);
                }
            }
            // Rebinding the list redraws the cleared checkboxes; couponAdapter exists whenever
            // coupons were loaded.
            couponAdapter.setList(couponList);
        }
    }

    //支付宝支付
    private void selectAliPay() {
        // Points exchange and full-cover coupons are dropped first, so couponIds below is
        // non-empty only for partial coupons.
        checkstandView.schoolButton.setChecked(false);
        clearCouponSelection();
        // With enough balance the result is "2", or "217" with coupons. With too little balance,
        // an already selected balance combines into "206", and coupons still override that with
        // "217".
        if (accountLackState == 0) {//余额充足
            payWay = "2";
            checkstandView.accountButton.setSelected(false);
            if (!TextUtils.isEmpty(couponIds)) {//优惠券+支付宝
                payWay = "217";
                checkstandView.accountButton.setSelected(false);
                checkstandView.wxButton.setSelected(false);
            }
        } else {
            if (checkstandView.accountButton.isSelected()) {
                payWay = "206"; // 余额+支付宝支付
            } else {
                payWay = "2";
            }
            if (!TextUtils.isEmpty(couponIds)) {
                payWay = "217";
                checkstandView.accountButton.setSelected(false);
                checkstandView.wxButton.setSelected(false);
            }
        }

        // WeChat is unchecked so that updatePayMethod's checks in order don't pick WeChat over the
        // new Alipay choice.
        checkstandView.wxButton.setChecked(false);
        refreshPayAmount(payWay);
    }

    /**
     * Loads the cashier data for the rights id. On code 0 it stores bean, fills the page through
     * setData and sends the tracking events. A non-zero code or an error shows the load-failure
     * state instead, and initData and refresh both call it behind a loading indicator.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rightsId", id);
        params.put("buyType", buyType);
        if (!TextUtils.isEmpty(isRightsUpgrade))
            params.put("isRightsUpgrade", isRightsUpgrade);
        if (presenter == null) presenter = new MineFunctionPresenter(mInstance);
        presenter.getBaseMemberRightsCashierAppdto(params, new IBaseMemberRightsCashierAppdtoView() {
            @Override
            public void getBaseMemberRightsCashierAppdto(PayDataBean baseMemberRightsCashierAppdto) {
                LoadingUtils.dismiss();
                try {
                    if (baseMemberRightsCashierAppdto.getCode() == 0) {
                        // Hides the load-failure layer before the data is filled in.
                        setLoadGone();
                        bean = baseMemberRightsCashierAppdto.getData();
                        if (bean != null) {
                            setData();
                            //进入收银台埋点
                            Map<String, String> map = new HashMap<>();
                            map.put("rightsType", bean.getRightsType());
                            map.put("goodsName", bean.getRightsName());
                            map.put("goodsId", bean.getId());
                            map.put("goodsType", "权益");
                            EventTracker.trackEvent("enterCashierPage", map);

                            //会员卡收银台埋点，按进入来源区分
                            Map<String, String> checkstandParams = new HashMap<>();
                            checkstandParams.put("rightsType", bean.getRightsType());
                            checkstandParams.put("goodsName", bean.getRightsName());
                            checkstandParams.put("goodsId", bean.getId());
                            checkstandParams.put("goodsType", "权益");
                            checkstandParams.put("payableAmount", bean.getTotalPrice());
                            checkstandParams.put("isCnRsdCd", "0");

                            // The entry source kept by AccountController decides the cashier
                            // event: values "1" to "10" each send it with the same
                            // enterSourceType, and any other value sends nothing. A null value
                            // throws and is swallowed by the catch below.
                            String rightEvent = AccountController.getInstance().getRightEvent();
                            if (rightEvent.equals("1")) {
                                checkstandParams.put("enterSourceType", "1");
                                EventTracker.trackEvent("App_Payment_MembershipCard_cashier", checkstandParams);
                            } else if (rightEvent.equals("2")) {
                                checkstandParams.put("enterSourceType", "2");
                                EventTracker.trackEvent("App_Payment_MembershipCard_cashier", checkstandParams);
                            } else if (rightEvent.equals("3")) {
                                checkstandParams.put("enterSourceType", "3");
                                EventTracker.trackEvent("App_Payment_MembershipCard_cashier", checkstandParams);
                            } else if (rightEvent.equals("4")) {
                                checkstandParams.put("enterSourceType", "4");
                                EventTracker.trackEvent("App_Payment_MembershipCard_cashier", checkstandParams);
                            } else if (rightEvent.equals("5")) {
                                checkstandParams.put("enterSourceType", "5");
                                EventTracker.trackEvent("App_Payment_MembershipCard_cashier", checkstandParams);
                            } else if (rightEvent.equals("6")) {
                                checkstandParams.put("enterSourceType", "6");
                                EventTracker.trackEvent("App_Payment_MembershipCard_cashier", checkstandParams);
                            } else if (rightEvent.equals("7")) {
                                checkstandParams.put("enterSourceType", "7");
                                EventTracker.trackEvent("App_Payment_MembershipCard_cashier", checkstandParams);
                            } else if (rightEvent.equals("8")) {
                                checkstandParams.put("enterSourceType", "8");
                                EventTracker.trackEvent("App_Payment_MembershipCard_cashier", checkstandParams);
                            } else if (rightEvent.equals("9")) {
                                checkstandParams.put("enterSourceType", "9");
                                EventTracker.trackEvent("App_Payment_MembershipCard_cashier", checkstandParams);
                            } else if (rightEvent.equals("10")) {
                                checkstandParams.put("enterSourceType", "10");
                                EventTracker.trackEvent("App_Payment_MembershipCard_cashier", checkstandParams);
                            }
                        }
                    } else {
                        setLoadShow(baseMemberRightsCashierAppdto.getMsg(), 1);
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void getBaseMemberRightsCashierAppdtoError(int code, String msg) {
                LoadingUtils.dismiss();
                // Code -1 means no connection and gets the fixed network message; any other code
                // shows the server's text.
                if (code == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                } else {
                    setLoadShow(msg, 0);
                }
            }
        });
    }


    /**
     * Mode 0 shows "none selected" with the coupon count, mode 1 shows "not using coupons", and
     * mode 2 shows the total reduction. The tag on couponRlay ("", "-1" or the id list) is what
     * onCouponClick passes to the selection page as couponId.
     */
    private void updateCouponButton(int mode, String couponMoney) {
        switch (mode) {
            case 0:
                checkstandView.couponButton.setText("总共" + couponCount + "张，您未选择");
                checkstandView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                checkstandView.couponRlay.setTag("");
                break;
            case 1:
                checkstandView.couponButton.setText("不使用优惠券");
                checkstandView.couponRlay.setTag("-1");
                checkstandView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                break;
            case 2:
                checkstandView.couponButton.setText("总共" + couponCount + "张，共减¥" + couponMoney);
                checkstandView.couponRlay.setTag(couponIds);
                checkstandView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                break;
        }
    }

    /**
     * Runs after coupons load. It shows both coupon rows, then hides them again when there are no
     * coupons (also selecting Alipay), when the total price is 0 or less, or when buyType is
     * "certificate".
     */
    private void updateCouponVisibility() {
        checkstandView.couponRlay.setVisibility(View.VISIBLE);
        checkstandView.couponListRlay.setVisibility(View.VISIBLE);
        checkstandView.couponViewLine.setVisibility(View.GONE);
        if (!hasCoupons) { //没优惠券 - 选中支付宝
            checkstandView.couponRlay.setVisibility(View.GONE);
            checkstandView.couponListRlay.setVisibility(View.GONE);
            checkstandView.couponViewLine.setVisibility(View.GONE);
            selectDefaultPayMethod();
            return;
        }
        if (bean != null && !TextUtils.isEmpty(bean.getTotalPrice()) && Float.parseFloat(bean.getTotalPrice()) <= 0.0f) { //实付金额 - 价格不大于0
            checkstandView.couponRlay.setVisibility(View.GONE);
            checkstandView.couponListRlay.setVisibility(View.GONE);
            checkstandView.couponViewLine.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.equals("certificate", buyType)) {//证书
            checkstandView.couponRlay.setVisibility(View.GONE);
            checkstandView.couponListRlay.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a tap on balance payment. It refuses when the balance is empty, or when partial
     * coupons plus balance can't reach the price. Otherwise it clears coupons that cover the whole
     * price and sets balance-based codes according to accountLackState.
     */
    private void selectAccountPay() {
        if (balanceEmpty) {
            DialogUtils.showTipDialog(mInstance, "提示", getString(R.string.choose_another_method_of_payment), "确定", null);
            return;
        }
        // 获取当前全部优惠券所得的优惠价格
        double couponAmt = couponAmount;
        // 有余额时，与优惠券金额合并计算
        if (bean != null && !TextUtils.isEmpty(bean.getAccountBalance())) {
            // Coupon value and balance are added as one sum. For example, coupons 30 and balance
            // 50 against a discount price of 100 gives 80 < 100, so the dialog appears and nothing
            // changes.
            couponAmt = couponAmount + NumberUtils.toDouble(bean.getAccountBalance());
        }
        // 选择余额支付，需要根据是否可以打折作为判断的价格
        String compareMoneyValue = TextUtils.equals("1", bean.getBuyDiscount()) ? bean.getTotalDiscountPrice() : bean.getTotalPrice();//判断的金额
        //已选优惠券时，优惠券与余额之和不足以支付则提示
        if (!TextUtils.isEmpty(couponIds) && couponAmount > 0 && couponAmt < NumberUtils.toDouble(compareMoneyValue)) {
            DialogUtils.showTipDialog(mInstance, "提示", getString(R.string.choose_another_method_of_payment), "确定", null);
            return;
        }
        // 选中余额支付，清除优惠券选择
        clearCouponSelection();

        checkstandView.schoolButton.setChecked(false);
        // With enough balance, a tap always selects balance and unchecks WeChat and Alipay: "617"
        // if partial coupons remain, otherwise "6".
        if (accountLackState == 0) { // 余额充足
            checkstandView.accountButton.setSelected(true);
            if (!TextUtils.isEmpty(couponIds)) {
                payWay = "617"; // 余额+优惠券支付
                checkstandView.aliButton.setChecked(false);
                checkstandView.wxButton.setChecked(false);
            } else {
                payWay = "6";
                checkstandView.aliButton.setChecked(false);
                checkstandView.wxButton.setChecked(false);
            }
        } else { // 余额不足
            // With too little balance, a tap toggles balance. Deselecting falls back to "17", "2"
            // or "1" from the remaining state. Selecting gives "6" or "617", or "206" or "106"
            // when Alipay or WeChat is still checked; for example, Alipay checked and no coupon
            // gives "206".
            if (checkstandView.accountButton.isSelected()) { // 当前余额支付选中，取消选中，恢复其他支付方式（单独 or 与优惠券组合）
                payWay = ""; // 初始化payWay
                checkstandView.accountButton.setSelected(false);
                if (!TextUtils.isEmpty(couponIds)) {
                    payWay = "17"; // 单纯优惠券支付
                    checkstandView.aliButton.setChecked(false);
                    checkstandView.wxButton.setChecked(false);
                }
                if (checkstandView.aliButton.isChecked()) payWay = "2"; // 支付宝
                if (checkstandView.wxButton.isChecked()) payWay = "1";  // 微信
            } else { // 当前余额支付未选中，立即选中余额支付
                checkstandView.accountButton.setSelected(true);
                payWay = "6"; // 选择余额钱包支付，有优惠券，则使用余额+优惠券支付
                if (!TextUtils.isEmpty(couponIds)) {
                    payWay = "617";
                    checkstandView.aliButton.setChecked(false);
                    checkstandView.wxButton.setChecked(false);
                }
                if (checkstandView.aliButton.isChecked()) payWay = "206"; // 余额+支付宝支付
                if (checkstandView.wxButton.isChecked()) payWay = "106"; // 余额+微信支付
            }
        }
        refreshPayAmount(payWay);
    }

    /**
     * Attaches the tap handler for the inline coupon list; it does nothing if the adapter hasn't
     * been created yet.
     */
    private void setCouponItemClickListener() {
        //优惠券列表Item点击事件
        if (couponAdapter == null) return;
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //如果item不支持选中，就直接拦截不走下边的流程
                if (couponAdapter.isItemDisabled(position)) {
                    ToastHelper.showTipToast("选中的优惠券不可叠加使用");
                    return;
                }
                checkstandView.schoolButton.setChecked(false);
                // Any tap drops the current payment method; updatePayMethod rebuilds payWay from
                // the new coupon state at the end.
                payWay = "";
                couponType = 0; //0：选择优惠券联系筛选列表； 1：更多一个界面筛选
                try {
                    // 列表中点击的item
                    SelectCouponListBean.DataBean.RowsBean cupCheckData = (SelectCouponListBean.DataBean.RowsBean) adapter.getData().get(position);
                    // 获取叠加标志
                    String isStackable = cupCheckData.getIsStackable();
                    // 单个选中状态
                    boolean selFlag = false;
                    boolean isChecked = cupCheckData.isChecked();
                    // 1、处理点击优惠券时的不同情况，分为叠加和不可叠加；叠加可多选，反之，只能单选
                    if ("0".equals(isStackable)) {// 不可叠加处理逻辑
                        // 当前未选中时，取消其他项的选中
                        if (!isChecked) {
                            // Checking a non-stackable coupon unchecks every other row, so only
                            // that one stays selected.
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (i != position) {
                                    ((SelectCouponListBean.DataBean.RowsBean) adapter.getData().get(i)).setChecked(false);
                                }
                            }
                        }
                    }

                    // 2、动态改变点击改变的数据状态
                    cupCheckData.setChecked(!isChecked);//选择框按钮
                    ImageView imageView = (ImageView) view.findViewById(R.id.select_coupon_item_checkbox_iv);
                    //绑定选中状态及checkbox的状态
                    couponAdapter.bindCheckIcon(cupCheckData, imageView);
                    // selFlag is true only for a newly checked non-stackable coupon, and the
                    // adapter uses it with position to disable other rows.
                    selFlag = ("0".equals(isStackable) && cupCheckData.isChecked()) ? true : false;
                    //点击的item的选中状态与item的选中状态绑定
                    couponAdapter.setSelectionState(selFlag, position);
                    // 选中了不可叠加的优惠券，只保留这一张
                    if ("0".equals(isStackable) && cupCheckData.isChecked()) {
                        // 初始化不使用叠加优惠券集合
                        checkedCoupons = new ArrayList<>();
                        //添加不可叠加优惠卷到集合内
                        checkedCoupons.add(cupCheckData);
                    } else {
                        // 未选择过叠加的优惠券，直接生成
                        if (checkedCoupons == null && cupCheckData.isChecked()) {
                            // 初始化叠加优惠券集合
                            checkedCoupons = new ArrayList<>();
                            checkedCoupons.add(cupCheckData);
                        }
                        //叠加优惠卷管理
                        if (checkedCoupons != null && cupCheckData.isChecked()) {
                            if (checkedCoupons.size() == 0) {//集合为空，直接添加
                                checkedCoupons.add(cupCheckData);
                            } else if (checkedCoupons.size() > 0) {
                                //优惠卷重复选中判断校验，true表示找到重复的
                                boolean isRepeatItem = false;
                                //重复项的索引位置
                                int repeatIndex = 0;
                                //判断重复选择的优惠卷
                                for (int i = 0; i < checkedCoupons.size(); i++) {
                                    if (TextUtils.equals(cupCheckData.getId(), checkedCoupons.get(i).getId())) {
                                        repeatIndex = i;
                                        isRepeatItem = true;
                                        break;
                                    }
                                }
                                if (!isRepeatItem) {
                                    //进一步校验优惠券是否可以选中使用，如果优惠券超过扣减，就不能选，并把选中状态取消
                                    boolean isOverview = checkCouponOverflow(NumberUtils.toDouble(bean.getTotalPrice()), cupCheckData, imageView);
                                    if (isOverview) {
                                        //将选中的叠加优惠券数据添加进选中集合中
                                        checkedCoupons.add(cupCheckData);
                                    }
                                }
                            }
                        }
                        //如果选中的优惠券被取消选择，集合需要动态删除该选择
                        if (checkedCoupons != null && !cupCheckData.isChecked()) {
                            if (checkedCoupons.size() > 0) {
                                //优惠卷重复选中判断校验，true表示找到重复的
                                boolean isRepeatItem = false;
                                //重复项的索引位置
                                int repeatIndex = -1;
                                //判断重复选择的优惠卷
                                for (int i = 0; i < checkedCoupons.size(); i++) {
                                    if (TextUtils.equals(cupCheckData.getId(), checkedCoupons.get(i).getId())) {
                                        repeatIndex = i;
                                        isRepeatItem = true;
                                        break;
                                    }
                                }
                                if (isRepeatItem) {
                                    int itemIndex = repeatIndex;
                                    if (itemIndex != -1) {
                                        //集合动态移除指定索引的优惠卷数据
                                        checkedCoupons.remove(itemIndex);
                                    }
                                }
                            }
                        }
                    }
                    //集合为空，状态重置
                    if (checkedCoupons == null || checkedCoupons.size() == 0) {
                        couponState = 0;
                        couponAmount = 0.0f;
                        couponIds = "";
                        updateCouponButton(0, "");
                    }

                    Logger2.error("lihua", "+++++++++checkedCouponData++++++++" + checkedCoupons.toString());
                    // Recalculates ids, sum and state from the new list, then derives payWay from
                    // them.
                    calculateCouponAmount();
                    updatePayMethod(true);
                    //刷新适配器
                    couponAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the order for the current payWay, with the confirm button disabled until a result
     * arrives. Depending on payWay, the response leads to requestPaymentPay for WeChat or Alipay
     * or to payRights for internal settlement.
     */
    private void createOrder() {
        //先禁用，防抖
        setSureEnabled(false);
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("rightsId", id);
        params.put("payWay", payWay);//支付方式
        // couponIds may be null or "" here, which means no coupon.
        params.put("familyCouponId", couponIds); //优惠券id
        params.put("rightBuyType", rightBuyType);
        if (!TextUtils.isEmpty(isRightsUpgrade))
            params.put("isRightsUpgrade", isRightsUpgrade);
        if (checkoutType == 2) {// 报考费
            params.put("createType", "exam");
        } else {
            params.put("createType", "rights");
        }
        // 直播权益与当前权益一致时，附带排期 planId
        if (!TextUtils.isEmpty(liveRightsId) && TextUtils.equals(liveRightsId, id) && !TextUtils.isEmpty(streamPlanId)) {
            params.put("planId", streamPlanId);
        }
        if (presenter == null) presenter = new MineFunctionPresenter(mInstance);
        presenter.createBaseMemberRightsOrder(params, new ICreateBaseMemberRightsOrderView() {
            @Override
            public void createBaseMemberRightsOrder(RightOrderBean data) {
                LoadingUtils.dismiss();
                try {
                    if (data.getCode() == 0) {
                        rightOrder = data.getData();
                        if (rightOrder == null) return;
                        // Saved for queryPayStatus, which runs after the user returns from an
                        // external app.
                        orderId = rightOrder.getOrderId();
                        switch (payWay) {
                            case "1": // 微信支付
                            case "106": // 余额+微信
                            case "117": // 优惠券 + 微信
                                // WeChat codes ask for channel "22" and Alipay codes for "32",
                                // both with order type "1".
                                requestPaymentPay(data.getData().getOrderId(), "1", "22");
                                break;
                            case "2": // 支付宝支付
                            case "206": // 余额+支付宝支付
                            case "217": // 优惠券 + 支付宝
                                requestPaymentPay(data.getData().getOrderId(), "1", "32");
                                break;
                            case "6": // 余额支付(余额钱包)
                            case "17": // 优惠券支付
                            case "617": // 余额 + 优惠券支付
                            case "12": // 学点兑换支付
                                if (checkoutType == 2) {
                                    // payRights sends payType, so it is set to "exam" or "rights"
                                    // from checkoutType before that call.
                                    rightOrder.setPayType("exam");
                                } else {
                                    rightOrder.setPayType("rights");
                                }
                                if (data != null && data.getData() != null) {
                                    accountPoint = data.getData().getAccountPoint();
                                }
                                payRights();
                                payPending = false;
                                break;
                        }
                    } else {
                        ToastHelper.showTipToast(data.getMsg());
                        setSureEnabled(true);
                    }
                } catch (Exception e) {
                    setSureEnabled(true);
                }
            }

            @Override
            public void createBaseMemberRightsOrderError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
                setSureEnabled(true);
            }
        });
    }


    /**
     * Selects stackable coupons in list order while their running sum stays within the total
     * price, and stops at the first one that would push it over. At a price of 100 with stackable
     * 30, 50 and 40, it takes 30 and 50 (sum 80) and stops at 40 (sum 120), leaving couponState 1.
     * Rows with an empty or non-"1" stackable flag are skipped.
     */
    private void autoSelectCoupons() {
        //按顺序自动选中不超过应付金额的可叠加优惠券
        if (bean == null || couponList == null || couponList.size() <= 0) return;
        double currentPrice = NumberUtils.toDouble(bean.getTotalPrice());
        //第一张优惠券已超过应付金额时不自动选择
        if (NumberUtils.subtract(NumberUtils.toDouble(couponList.get(0).getCouponAmount()), currentPrice) > 0) {
            updateCouponButton(0, "");
            return;
        }
        couponType = 0;
        if (checkedCoupons == null) {
            checkedCoupons = new ArrayList<>();
        }
        double sumCoupon = 0.0f;
        for (int i = 0; i < couponList.size(); i++) {
            String isStackable = couponList.get(i).getIsStackable();//多选可以
            if (TextUtils.isEmpty(isStackable)) {
                continue;
            }
            if ("1".equals(isStackable)) {
                //选中的优惠券
                sumCoupon += NumberUtils.toDouble(couponList.get(i).getCouponAmount());
                if (NumberUtils.subtract(sumCoupon, currentPrice) <= 0) { //未超过应付金额，设置选中并加入选中集合
                    couponList.get(i).setChecked(true);
                    checkedCoupons.add(couponList.get(i));
                } else {
                    break;
                }
            }
        }
        // Turns the auto-selection into couponIds, couponAmount and couponState, then into payWay
        // and the bottom amount.
        calculateCouponAmount();
        //计算总价
        updatePayMethod(true);
    }

    /**
     * Handles the confirm tap. It rejects an empty method, coupon-only payment that is short,
     * balance-only payment with too little balance, and coupon-plus-balance payment that is short,
     * each with a toast. It then either asks for confirmation or first shows the security
     * verification dialog.
     */
    private void onSureClick(View v) {
        if (ActivityStack.isFastClick()) return;
        if (TextUtils.isEmpty(payWay)) {
            ToastHelper.showTipToast(getString(R.string.please_select_payment_method));
            return;
        }
        // 计算金额
        String money = TextUtils.equals("1", bean.getBuyDiscount()) ? bean.getTotalDiscountPrice() : bean.getTotalPrice();
        // 单纯优惠券支付时，优惠券面额小于订单金额需提示
        if (TextUtils.equals("17", payWay) && !TextUtils.isEmpty(couponIds) && couponAmount > 0.0f && couponAmount < NumberUtils.toDouble(money)) {
            ToastHelper.showTipToast("优惠券面额不足，请选择其它支付方式");
            return;
        }
        // 余额支付但余额不足时提示
        if (TextUtils.equals("6", payWay) && accountLackState == 1) {
            ToastHelper.showTipToast(getString(R.string.lack_of_balance));
            return;
        }
        // 判断优惠券 + 余额支付(如果优惠券面额+账号实际余额 < 订单金额，提示余额不足)
        if (TextUtils.equals("617", payWay) && NumberUtils.add(couponAmount, NumberUtils.toDouble(bean.getAccountBalance())) < NumberUtils.toDouble(money)) {
            ToastHelper.showTipToast(getString(R.string.lack_of_balance));
            return;
        }
        // 金额达到一万且非第三方支付时，未校验过需先做安全校验
        if (!(NumberUtils.toDouble(bean.getTotalPrice()) >= 10000d && !isThirdPartyPay()) || securityVerified) {
            DialogUtils.showConfirmDialog(mInstance, "", getString(R.string.do_you_confirm_payment), "", "", new DialogClickListener() {
                @Override
                public void click(int entry, Dialog dialog) {
                    if (ActivityStack.isFastClick()) return;
                    // Entry 1 is the confirm choice: it creates the order and tracks the tap.
                    if (entry == 1) {
                        createOrder();
                        //按钮点击
                        Map<String, String> map = new HashMap<>();
                        map.put("rightsType", bean.getRightsType());
                        map.put("goodsName", bean.getRightsName());
                        map.put("goodsId", bean.getId());
                        map.put("goodsType", "权益");
                        EventTracker.trackEvent("confirmPaymentClick", map);
                    }
                }
            });
        } else {
            SecurityVerificationDialog dialog = new SecurityVerificationDialog();
            dialog.setInputListener(this);
            dialog.show(getSupportFragmentManager(), "input");
        }
    }

    private void onAccountClick(View view) {
        selectAccountPay();
    }

    // 加载优惠券列表
    private void loadCouponList() {
        // Requests coupons for the family and card product. With rows, it stores their count,
        // shows them and sets coupon visibility; with none, it selects Alipay by default. The
        // error callback does nothing, so no default method is chosen in that case.
        presenter.getSelectCouponList(userInfo.getFamilyId(), bean.getCardManageId(), "0", "-1", "2", 1, new ICheckstandCouponView() {
            @Override
            public void getSelectCouponList(SelectCouponListBean data) {
                if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().getRows() != null && data.getData().getRows().size() > 0) { //有优惠券
                    hasCoupons = true;
                    couponCount = data.getData().getRows().size();
                    showCouponList(data);
                    updateCouponVisibility();
                } else {//没优惠券 - 选中支付宝
                    hasCoupons = false;
                    selectDefaultPayMethod();
                }
            }

            @Override
            public void getSelectCouponError(int code, String msg) {
            }
        });
    }

    /**
     * 优惠券叠加判断逻辑
     */
    private boolean checkCouponOverflow(double currentPrice, SelectCouponListBean.DataBean.RowsBean cupCheckData, ImageView imageView) {
        // Returns false and reverses the tap when the coupons already chosen sum to at least
        // currentPrice. The checkbox icon is redrawn, so the row shows unchecked again. An empty
        // or null selection always returns true.
        if (checkedCoupons != null && checkedCoupons.size() > 0) {
            //选中的金额
            double sumCoupon = 0.0f;
            for (int i = 0; i < checkedCoupons.size(); i++) {
                sumCoupon += NumberUtils.toDouble(checkedCoupons.get(i).getCouponAmount());
            }
            //已选优惠券总额已不小于应付金额时，提示并撤销本次选中
            if (NumberUtils.subtract(sumCoupon, currentPrice) >= 0) {
                ToastHelper.showTipToast("您已选中的优惠券已大于应付金额，请取消后再选择");
                cupCheckData.setChecked(!cupCheckData.isChecked());
                couponAdapter.bindCheckIcon(cupCheckData, imageView);
                return false;
            }
        }
        return true;
    }


    /**
     * Handles a tap on points exchange. It is blocked when the server reports too few points.
     * Otherwise it makes "12" the only method.
     */
    private void onSchoolClick(View v) {
        if (bean != null && TextUtils.equals("0", bean.getAccountPointEnough())) {
            DialogUtils.showTipDialog(mInstance, "提示", "您的学点不足，无法使用学点进行兑换", "确定", null);
            return;
        }
        // payWay is set to "12" before clearCouponSelection runs, so that call also drops coupons
        // that cover only part of the price; coupons and points exchange are never combined.
        payWay = "12";
        checkstandView.aliButton.setChecked(false);
        checkstandView.wxButton.setChecked(false);
        checkstandView.accountButton.setSelected(false);
        clearCouponSelection();
        refreshPayAmount(payWay);
    }

    /**
     * Mirror of selectAliPay for WeChat. It gives "1", "106" with selected balance when the
     * balance is short, or "117" with partial coupons, and unchecks Alipay so updatePayMethod
     * won't prefer it later.
     */
    private void onWxClick(View view) {
        checkstandView.schoolButton.setChecked(false);
        clearCouponSelection();
        if (accountLackState == 0) {//余额充足
            payWay = "1"; // 微信支付
            checkstandView.accountButton.setSelected(false);
            if (!TextUtils.isEmpty(couponIds)) {//优惠券+微信
                payWay = "117";
                checkstandView.accountButton.setSelected(false);
                checkstandView.aliButton.setSelected(false);
            }
        } else {
            if (checkstandView.accountButton.isSelected()) {
                payWay = "106"; // 余额+微信支付
            } else {
                payWay = "1"; // 微信支付
            }
            if (!TextUtils.isEmpty(couponIds)) {
                payWay = "117";
                checkstandView.accountButton.setSelected(false);
                checkstandView.aliButton.setSelected(false);
            }
        }
        checkstandView.aliButton.setChecked(false);
        refreshPayAmount(payWay);
    }

    /**
     * Fills the page from bean. It builds the balance label and balance states, sets payablePrice
     * and the price texts, sets up the points option for rights purchases or the exam-fee layout,
     * and finally selects balance payment automatically for zero-price orders. Coupon loading
     * starts here but finishes asynchronously.
     */
    private void setData() {
        // 保存初始值
        discountPriceOriginal = bean.getTotalDiscountPrice();
        cardPrice = bean.getCardPrice();
        if (bean != null && TextUtils.equals("1", bean.getShowCouponPayment())) {
            loadCouponList(); // 加载优惠券列表
        }
        // 钱包余额文案，余额不足时标红提示
        String texts = getString(R.string.mine_wallet) + "(" + bean.getAccountBalance();
        // A zero balance with a positive price disables the balance option outright and sets
        // balanceEmpty.
        if (bean != null && !TextUtils.isEmpty(bean.getTotalPrice()) && Float.parseFloat(bean.getTotalPrice()) > 0.0F && (TextUtils.equals("0", bean.getAccountBalance()) || TextUtils.equals("0.00", bean.getAccountBalance()))) { //余额为0
            checkstandView.accountButton.setClickable(false);
            texts += getString(R.string.lack_of_balance);   //余额不足
            texts += ")";
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
            SpannableStringBuilder builder = new SpannableStringBuilder(texts);
            builder.setSpan(colorSpan, bean.getAccountBalance().length() + 5, bean.getAccountBalance().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkstandView.accountButton.setText(builder);
            balanceEmpty = true;
        } else {// 余额非空
            checkstandView.accountButton.setClickable(true);
            boolean isEnablerDis = TextUtils.equals("1", bean.getBuyDiscount()); // 判断是否打折
            // Only a non-discount purchase with the server flag "0" counts as short balance
            // (accountLackState 1). When discount is on, that flag isn't used and both inner
            // branches keep the state at 0 with a plain label.
            if (bean != null && TextUtils.equals("0", bean.getAccountBalanceEnough()) && !isEnablerDis) {
                accountLackState = 1;
                texts += getString(R.string.lack_of_balance);
                texts += ")";
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                SpannableStringBuilder builder = new SpannableStringBuilder(texts);
                builder.setSpan(colorSpan, bean.getAccountBalance().length() + 5, bean.getAccountBalance().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                checkstandView.accountButton.setText(builder);
            } else {
                if (bean != null && TextUtils.equals("0", bean.getAccountBalanceEnough()) && isEnablerDis) {
                    if (Float.parseFloat(bean.getAccountBalance()) >= Float.parseFloat(bean.getTotalDiscountPrice())) {
                        accountLackState = 0; // 余额充足
                        texts += ")";
                        checkstandView.accountButton.setText(texts);
                    } else {
                        accountLackState = 0; // 余额充足
                        texts += ")";
                        checkstandView.accountButton.setText(texts);
                    }
                } else {
                    accountLackState = 0; // 余额充足
                    texts += ")";
                    checkstandView.accountButton.setText(texts);
                }
            }
        }

        // Starts from the total price. Rights purchases with a discount replace it with the
        // discount price below, and the bottom amount is refreshed after each change.
        payablePrice = bean.getTotalPrice();
        refreshPayAmount(payWay);

        if (checkoutType != 2) {// 非报考费
            checkstandView.titleText.setText(bean.getRightsName());
            // 活动折扣
            if (TextUtils.equals("1", bean.getBuyDiscount())) {
                checkstandView.topMoneyText.setText(CommonUtils.trimTrailingZeros(bean.getTotalDiscountPrice()));
                payablePrice = bean.getTotalDiscountPrice();
                refreshPayAmount(payWay);
                checkstandView.oldMoneyText.setVisibility(View.VISIBLE);
                checkstandView.oldMoneyText.setText("¥" + CommonUtils.trimTrailingZeros(bean.getCardPrice()));
                checkstandView.oldMoneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                checkstandView.topMoneyText.setText(CommonUtils.trimTrailingZeros(bean.getCardPrice()));
            }
            if (TextUtils.equals("1", bean.getPointExchange())) {
                // The points row is shown only for rightsType "2", but its label and state are set
                // whenever points exchange is allowed.
                if (rightsType.equals("2")) {
                    checkstandView.schoolLayout.setVisibility(View.VISIBLE);
                }
                String pointText = getString(R.string.learn_some_exchange) + "(" + bean.getAccountPoint();
                if (TextUtils.equals("0", bean.getAccountPointEnough())) { // 学点不足
                    pointText += getString(R.string.lack_of_balance);
                    pointText += ")";
                    checkstandView.schoolButton.setText(pointText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                    SpannableStringBuilder builder = new SpannableStringBuilder(pointText);
                    builder.setSpan(colorSpan, bean.getAccountPoint().length() + 5, bean.getAccountPoint().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    checkstandView.schoolButton.setText(builder);
                    updateSchoolButton(true);// 学点不足时，使其不可选中
                } else {
                    pointText += ")";
                    checkstandView.schoolButton.setText(pointText);
                    updateSchoolButton(false);
                }
                if (TextUtils.isEmpty(bean.getPointValidTime())) {
                    checkstandView.hintText.setVisibility(View.GONE);
                } else {
                    checkstandView.hintText.setText(String.format(getString(R.string.learn_to_empty), bean.getPointValidTime()));
                }
            }
            checkstandView.imageView.setImageResource(R.mipmap.card_bg);

            if (TextUtils.equals("1", bean.getNeedExamPrice())) {//是否要报考
                checkstandView.examineLayout.setVisibility(View.VISIBLE);
                checkstandView.exPriceText.setText("¥" + CommonUtils.trimTrailingZeros(bean.getExamPrice()));
                GlideImageUtils.getInstance().loadImage(mInstance, bean.getExamCover(), checkstandView.exImage);
            }
        } else { // 报考
            checkstandView.titleText.setText("报考费");
            checkstandView.topMoneyText.setText(CommonUtils.trimTrailingZeros(bean.getExamPrice()));
            GlideImageUtils.getInstance().loadImage(mInstance, bean.getExamCover(), checkstandView.imageView);
            // A free exam fee leaves only the balance option visible and hides coupons, points and
            // third-party methods; a paid exam fee hides balance instead.
            if (checkoutType == 2 && !TextUtils.isEmpty(bean.getExamPrice()) && Double.parseDouble(bean.getExamPrice()) <= 0) {      // 打开余额支付方式
                checkstandView.accountButton.setVisibility(View.VISIBLE);
                checkstandView.couponRlay.setVisibility(View.GONE);
                checkstandView.couponListRlay.setVisibility(View.GONE);
                checkstandView.schoolLayout.setVisibility(View.GONE);
                checkstandView.pointLayout.setVisibility(View.GONE);
                checkstandView.methodLayout.setVisibility(View.GONE);
            } else {// 关闭余额支付方式
                checkstandView.accountButton.setVisibility(View.GONE);
            }
        }
        // Saved after all branches so updateWalletText can rebuild the label without the red span.
        walletText = texts;
        checkstandView.noticeLayout.setVisibility(View.VISIBLE);
        checkstandView.webView.initfte(bean.getShoppingNotice());
        // A zero total hides the other methods and selects balance. balanceEmpty stays false here
        // because its test needs a positive price, so a zero total always ends with payWay "6".
        if (!TextUtils.isEmpty(bean.getTotalPrice()) && Float.parseFloat(bean.getTotalPrice()) == 0.0F) { //实付金额 - 价格为0
            checkstandView.schoolLayout.setVisibility(View.GONE);
            checkstandView.pointLayout.setVisibility(View.GONE);
            checkstandView.methodLayout.setVisibility(View.GONE);
            checkstandView.accountButton.setPadding(0, 0, 0, 0);
            selectAccountPay();
        }
    }

    private void onAliClick(View view) {
        selectAliPay();
    }

    //打开优惠券选择页面
    private void onCouponClick(View v) {
        // Opens the coupon selection page with the current tag, the selection list, couponType and
        // the total price; the result comes back as a coupon event in onMessageEvent. Points
        // exchange is dropped first because it can't combine with coupons.
        if (ActivityStack.isFastClick()) return;
        if (bean == null) {
            return;
        }
        checkstandView.schoolButton.setChecked(false);
        if (TextUtils.equals(payWay, "12")) { //学点
            payWay = "";
        }
        String couponId = (String) v.getTag();
        Bundle data = new Bundle();
        data.putString("reqSource", "3");
        data.putString("isTraining", "-1");
        data.putString("couponId", couponId);
        data.putString("goodsId", bean.getCardManageId());
        data.putInt("cType", couponType); // 0：选择优惠券联系筛选列表； 1：更多一个界面筛选
        // The list is passed as Serializable; it is an ArrayList when built here, or the list
        // returned by a coupon event.
        data.putSerializable("cupCheckData", (Serializable) checkedCoupons);
        data.putSerializable("currPayAmount", bean.getTotalPrice());
        RouteNavigator.navigate(mInstance, "0", "/activity/selectcouponmoreopt", data, "0");
    }

    @Override
    public void click(String entry) {
        DialogUtils.showConfirmDialog(mInstance, "", getString(R.string.do_you_confirm_payment), "", "", new DialogClickListener() {
            @Override
            public void click(int entry, Dialog dialog) {
                if (ActivityStack.isFastClick()) return;
                if (entry == 1) {
                    createOrder();
                    //按钮点击
                    Map<String, String> map = new HashMap<>();
                    map.put("rightsType", bean.getRightsType());
                    map.put("goodsName", bean.getRightsName());
                    map.put("goodsId", bean.getId());
                    map.put("goodsType", "权益");
                    EventTracker.trackEvent("confirmPaymentClick", map);
                }
            }
        });
    }

    @Override
    public View getLayoutView() {
        // The base activity inflates nothing itself; this view becomes the page content and holds
        // all widgets used here.
        checkstandView = new CheckstandView(mInstance);
        return checkstandView;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.checkstand);
        // Extras are read before getData, which sends id, buyType and isRightsUpgrade.
        id = getIntent().getStringExtra("id");
        isRightsUpgrade = getIntent().getStringExtra("isRightsUpgrade");
        String type = getIntent().getStringExtra("type");
        // A missing type means 0; any non-numeric type makes parseInt throw.
        checkoutType = Integer.parseInt(TextUtils.isEmpty(type) ? "0" : type);
        buyType = getIntent().getStringExtra("buyType");
        rightBuyType = getIntent().getStringExtra("rightBuyType");
        getIntent().getStringExtra("image");
        rightsType = getIntent().getStringExtra("rightsType");
        courseId = getIntent().getStringExtra("courseId");
        streamPlanId = getIntent().getStringExtra("streamPlanId");
        liveRightsId = getIntent().getStringExtra("liveRightsId");
        LoadingUtils.show(mInstance);
        getData();
    }

    @Override
    public void initListeners() {
        // Each payment control routes to one handler that updates payWay and the bottom amount.
        checkstandView.sureText.setOnClickListener(this::onSureClick);
        checkstandView.schoolButton.setOnClickListener(this::onSchoolClick);  // 学点兑换
        checkstandView.accountButton.setOnClickListener(this::onAccountClick);
        checkstandView.wxButton.setOnClickListener(this::onWxClick);
        checkstandView.aliButton.setOnClickListener(this::onAliClick);
        checkstandView.couponRlay.setOnClickListener(this::onCouponClick);
    }

    @Override
    public void initView() {
        //权益支付协议弹窗
        AgreementDialogManager agreementDialogManager = AgreementDialogManager.getInstance();
        agreementDialogManager.withActivity(mInstance);
        agreementDialogManager.checkCashierAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int entry) {
                if (entry == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // PayOtherEvent with code 0 runs the same success path as the status handler: broadcast,
        // open the result page, delayed refresh events, finish.
        if (event instanceof PayOtherEvent) {
            if (((PayOtherEvent) event).getCode() == 0) {
                EventBus.getDefault().post(new PaySuccessEvent(0, id, "0", "0"));
                Bundle data = new Bundle();
                data.putString("orderId", rightOrder.getOrderId());
                data.putString("payWay", payWay);
                data.putInt("type", checkoutType);
                data.putString("rightsType", rightsType);
                data.putString("courseId", courseId);
                data.putString("composeOrderType", rightOrder.getComposeOrderType());
                data.putString("rightsId", id);
                data.putString("rightBuyType", rightBuyType);
                RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", data, "0");
                AndroidUtilities.postDelayed(() -> {
                    EventBus.getDefault().post(new MainExclCustEvent(true));
                    EventBus.getDefault().post(new OneOnOneRunRefreshEvent());
                }, 300);
                finish();
            }
        } else if (event instanceof SelectCouponResultEvent) { // 接收优惠券选择结果
            SelectCouponResultEvent eventName = (SelectCouponResultEvent) event;
            // A single-choice result from the selection page. An amount text containing "不使用"
            // means no coupon; otherwise the text is the coupon value.
            couponIds = eventName.getCouponId();
            //不使用优惠券
            if (!TextUtils.isEmpty(eventName.getCouponAmount()) && eventName.getCouponAmount().contains("不使用")) {
                checkstandView.couponButton.setText(eventName.getCouponAmount());
                checkstandView.couponRlay.setTag("-1");
                checkstandView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                //恢复打折价格
                if (TextUtils.equals("1", bean.getBuyDiscount())) { //活动卷
                    bean.setCardPrice(discountPriceOriginal);
                    checkstandView.topMoneyText.setText(CommonUtils.trimTrailingZeros(bean.getCardPrice()));
                    payablePrice = bean.getTotalDiscountPrice();
                    refreshPayAmount(payWay);
                    checkstandView.oldMoneyText.setVisibility(View.VISIBLE);
                    checkstandView.oldMoneyText.setText("¥" + CommonUtils.trimTrailingZeros(cardPrice));
                    checkstandView.oldMoneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } else { //使用优惠券
                checkstandView.couponButton.setText("-¥" + eventName.getCouponAmount());
                checkstandView.couponRlay.setTag(eventName.getCouponId());
                checkstandView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                //使用优惠券时按原价计算，不再打折
                if (TextUtils.equals("1", bean.getBuyDiscount())) { //活动卷
                    bean.setCardPrice(cardPrice);
                    payablePrice = cardPrice;

                    checkstandView.oldMoneyText.setVisibility(View.GONE);
                    checkstandView.topMoneyText.setText(CommonUtils.trimTrailingZeros(bean.getCardPrice()));
                }
            }
            //是否使用了优惠券，以及所覆盖的金额，可以覆盖则走优惠券支付，不可以走三方
            if (!TextUtils.isEmpty(eventName.getCouponAmount()) && !eventName.getCouponAmount().contains("不使用")) { // 使用优惠券
                String compareMoneyValue = TextUtils.equals("1", bean.getBuyDiscount()) ? bean.getTotalDiscountPrice() : bean.getTotalPrice();//判断的金额
                // 优惠券总额大于等于应付价，可以抵扣全部
                if (NumberUtils.toDouble(eventName.getCouponAmount()) >= NumberUtils.toDouble(compareMoneyValue)) {
                    couponState = 0;
                } else { // 优惠券总额小于应付价，无法抵扣全部
                    couponState = 1;
                }
                couponAmount = NumberUtils.toDouble(eventName.getCouponAmount());
            } else { // 不使用优惠券，重置状态并清空选择的优惠券
                couponState = 0;
                couponAmount = 0.0f;
                couponIds = "";
            }
            updateSchoolButton(false);
            updatePayMethod(true);
        } else if (event instanceof SelectCouponMoreOptResultEvent) { // 接受更多优惠券结果 【多选】
            SelectCouponMoreOptResultEvent eventDara = (SelectCouponMoreOptResultEvent) event;
            // A multi-choice result replaces the whole selection list and its mode.
            checkedCoupons = eventDara.getCheckedCouponData();
            couponType = eventDara.getType();
            if (checkedCoupons != null && checkedCoupons.size() > 0 && couponList != null && couponList.size() > 0) {//有选中优惠券
                // 可选中的索引
                int selPositon = -1;
                // 将返回的选中数据与原始列表对比，一样就给他选中 得到最新的状态列表
                for (int i = 0; i < couponList.size(); i++) {
                    couponList.get(i).setChecked(false);
                    for (int j = 0; j < checkedCoupons.size(); j++) {
                        if (checkedCoupons.get(j).getId().equals(couponList.get(i).getId())) {
                            couponList.get(i).setChecked(true);
                            // 记录最后一个选中的不可叠加优惠券的坐标
                            if ("0".equals(couponList.get(i).getIsStackable())) {
                                selPositon = i;
                            }
                        }
                    }
                }
                // 同步适配器中不可叠加优惠券的选中状态
                if (couponAdapter != null) {// 不可叠加时有选中数据
                    if (selPositon != -1) {
                        couponAdapter.setSelectionState(true, selPositon);
                    } else {
                        couponAdapter.setSelectionState(false, -1);
                    }
                }
            } else {
                if (couponAdapter != null) {
                    couponAdapter.setSelectionState(false, -1);
                }
            }
            // 取消选中的优惠券，将优惠券数据集合更新
            if (checkedCoupons == null || checkedCoupons.size() == 0) {
                couponState = 0;
                couponAmount = 0.0f;
                couponIds = "";
                // checkedcoupon都为空，代表什么都没选
                if (couponList != null && couponList.size() > 0) {
                    for (int i = 0; i < couponList.size(); i++) {
                        couponList.get(i).setChecked(false);
                    }
                }
            }
            // The list is rebound after every event so the checkboxes match the new flags.
            couponAdapter.setList(couponList);
            // 不使用优惠券，清空选择的优惠券
            if (couponType == 1) {
                if (checkedCoupons != null && checkedCoupons.size() > 0) {
                    checkedCoupons.clear();
                }
                couponState = 0;
                couponAmount = 0.0f;
                couponIds = "";
                updateCouponButton(1, "");
            }

            calculateCouponAmount();
            // Rebuilds ids, sum and state from the returned list, then payWay and the bottom
            // amount.
            updatePayMethod(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries only when an external payment was launched and an order id exists.
        // queryPayStatus clears the flag, so returning again won't repeat the query.
        if (payPending) {
            if (!TextUtils.isEmpty(orderId)) {
                queryPayStatus();
            }
        }
    }

    @Override
    public void refresh() {
        // Reloads the cashier data; setData runs again and reloads coupons if coupon payment is
        // enabled.
        LoadingUtils.show(mInstance);
        getData();
    }
}
