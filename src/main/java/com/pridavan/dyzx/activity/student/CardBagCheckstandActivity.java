/*
 * Runs the checkout screen for a card-bag purchase: it loads the cashier data for one card detail,
 * shows the price breakdown, and offers payment by 福点 points, account balance, WeChat, Alipay and
 * coupon. Check listeners keep the payment buttons in allowed combinations and recompute payAmount
 * after each change. On confirm, mOnClick validates the choice, resolvePayWay turns the checked
 * buttons into a pay-way code, and setAmountsByPayWay splits the amount into third-party, points
 * and account fields. submitPay then creates the order, and handleOrderCreated either charges the
 * account or opens a WeChat mini program or Alipay. For third-party payment, payPending makes
 * onResume query the order status, and success routes to the result page.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.AliPayResultBean;
import com.pridavan.dyzx.bean.student.CardBagCheckstandBean;
import com.pridavan.dyzx.bean.student.CreateOrderBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.event.student.PayOtherEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.SelectCouponResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBHelpOneselfView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBPayOrderView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBResellView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBWxOrAliPayView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBZhIntegPayResultView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICardBagCashierView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.presenter.CardBagCheckstandPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.AgreementDialogManager;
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
import com.pridavan.dyzx.view.student.mcardbag.CardBagCheckstandView;

import app.wechat.WxPayManager;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 卡包收银台，支持福点，支付宝，微信，余额，优惠券
 */
@Route(path = "/activity/cardbagchestan")
public class CardBagCheckstandActivity extends BaseActivity {

    /**
     * Built from CardBagPayResultActivity, so log lines from this screen are tagged with that
     * class's name.
     */
    private static final String TAG = CardBagPayResultActivity.class.getName();
    //卡详细id
    private String cardDetailId;
    //订单类型
    private String orderType;
    /**
     * Read from the intent extras; for orderType "3", mIntent replaces a non-null value with the
     * cached user's id.
     */
    private String usePersonId;
    private String scheduleId;
    private String cardId;
    private String scheduleNum;
    private String courseId;
    /**
     * Read with Bundle.getInt, so it is 0 when the extra is absent; 2 hides the points rows and
     * uses the fixed card image, and 1 together with orderType "3" allows the coupon row.
     */
    private int cardType;
    //当前标签页位置
    private int currTabPosition;
    /**
     * Set in mOnClick from the checked buttons; after a points-only choice it holds "609", and
     * paySuccess forwards it to the result page.
     */
    private String payWay;
    /**
     * The intent's extras; paySuccess adds the order id and pay way to this same bundle and passes
     * it to the result page, so every original extra is forwarded as well.
     */
    private Bundle bundle;
    /**
     * Holds an empty placeholder bean from getData until loadCardBagData replaces it with server
     * data; most amount calculations read from it.
     */
    private CardBagCheckstandBean.DataBean checkstandData;
    private UserInfoBean userInfoBean;
    /**
     * Order returned by either order-creation call; paySuccess reads the student order id from it.
     */
    private CreateOrderBean.DataBean orderData;
    private CardBagCheckstandView rootView;
    private CardBagCheckstandPresenter presenter;
    /**
     * Skeleton placeholder created in getData for the first bind; bindCashierData clears it and
     * sets it to null once real data is bound.
     */
    private Broccoli placeholder;
    // 订单号，返回页面时用于查询支付结果
    private String studentOrderId;
    // 是否有优惠券
    private boolean hasCoupons = false;
    // 0元购参数传值，传0为非0元购
    private String isZeroYuanBuy = "0";
    // 支付金额
    private String payAmount = null;
    //第三方支付金额
    private String thirdAmount = null;
    //福点支付金额
    private String scholarshipAmount = null;
    //账户支付金额
    private String accountAmount = null;

    /**
     * Error dialog from showErrorDialog, kept so that onDestroy can dismiss it.
     */
    private Dialog dialog = null;
    //余额是否充足，0充足1不充足
    private int balanceShortage = 0;
    /**
     * Coupon chosen in the picker; while it is non-empty, points cannot be checked and the points
     * button is drawn grey.
     */
    private String couponId = null;
    /**
     * Numeric face value of the chosen coupon, 0 when none is used; it is subtracted from the
     * payable amount by updateAmountWithCoupon.
     */
    private double couponAmount = 0;
    //0 优惠券面额不低于应付金额或未使用优惠券  1 优惠券面额低于应付金额
    private int couponType = 0;
    //选中优惠券
    private boolean useCoupon = false;
    //除优惠券外的选择其他支付
    private boolean otherPaymentChecked = false;
    //进入第三方支付后置为true，返回页面时查询支付结果
    private boolean payPending = false;
    // 福点支付按钮是否亮起，true是可以使用福点按钮，false是不可以使用福点按钮
    private boolean scholarshipEnabled = false;

    //点击过账户余额 后 是否显示提示文案
    private boolean accountClicked = false;

    /**
     * Delivers payment results on the looper of the thread that creates the activity. Message what
     * 128 carries an Alipay-style result map with a result JSON; what 32 carries the status built
     * by pollPayResult. Both kinds route to paySuccess or to a failure toast.
     */
    private Handler payHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            AliPayResultBean.AlipayTradeAppPayResponseBean result = null;
            // msg.obj must be a Map<String, String>; the cast is unchecked and both message kinds
            // below build their map in that shape.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            switch (msg.what) {
                case 128:
                    // 支付宝支付结果
                    String resultStatus = payResult.getResultStatus();
                    String debug = payResult.getResult();
                    if (debug != null) {
                        Logger2.debug(TAG, debug.toString());
                        try {
                            // The result JSON is parsed only to show sub_msg on failure; a parse
                            // error is printed and leaves result null, which falls back to the
                            // generic failure toast.
                            AliPayResultBean response = new Gson().fromJson(debug, AliPayResultBean.class);
                            if (response != null) {
                                result = response.getAlipay_trade_app_pay_response();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // resultStatus 为 9000 代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        if (result != null) {
                            ToastHelper.showTipToast(result.getSub_msg());
                        } else {
                            ToastHelper.showTipToast("支付失败");
                        }
                    }
                    break;
                case 32:
                    // 查询到的支付结果
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        paySuccess();
                    } else {
                        ToastHelper.showTipToast(getString(R.string.payment_fail));
                    }
                    break;
                default:
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run, and for a plain
            // Handler that does nothing.
            return false;
        }
    });

    /**
     * 查询支付结果
     */
    private void pollPayResult() {
        // Called from onResume after a third-party payment. The order status is queried 2000 ms
        // later: payStatus 1 becomes "9000", any other value becomes "0". That status goes to
        // payHandler as message what 32, so the toast or navigation happens on the handler's
        // looper.
        LoadingUtils.showLoadingWithMessage(mInstance, "支付结果查询中，请稍等");
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // when this runs from onResume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", studentOrderId);
                presenter.getZhIntegPayResultData(params, new ICBZhIntegPayResultView() {
                    @Override
                    public void getCBZhIntegPayResultData(ZhIntegPayResultBean bean) {
                        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                            // The worker thread only builds and posts a Message; payHandler does
                            // all UI work on its own looper.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    String resultStatus = "0";
                                    if (bean.getData().getPayStatus() == 1) {
                                        resultStatus = "9000";
                                    }
                                    Map<String, String> result = new HashMap<>();
                                    result.put("resultStatus", resultStatus);
                                    Message msg = new Message();
                                    msg.what = 32;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            // A non-zero code or missing data shows the server message; no payment
                            // result is posted in this case.
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void getCBZhIntegPayResultError(int code, String msg) {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showTipToast(getString(R.string.payment_fail));
                    }
                });
            }
        }, 2000);
        // payPending is cleared as soon as the query is scheduled rather than when it completes,
        // so a second onResume during the 2000 ms delay does not schedule another query.
        payPending = false;
    }

    /**
     * 清除优惠券
     */
    private void clearCoupon() {
        // Drops only a coupon that covers the whole amount (couponType 0), and only when no other
        // payment was checked when that coupon was chosen. A partial coupon (type 1) is kept so it
        // can combine with WeChat, Alipay or the balance. The row tag is reset so the picker opens
        // without a preselected coupon.
        if (!TextUtils.isEmpty(couponId) && couponType == 0 && !otherPaymentChecked) {
            couponType = 0;
            couponId = null;
            couponAmount = 0;
            useCoupon = false;
            rootView.couponButton.setText("");
            rootView.couponRlay.setTag("");
        }
    }


    /**
     * 根据优惠券设置 显示支付金额
     *
     * @param payableAmount
     */
    private void updateAmountWithCoupon(String payableAmount) {
        // payAmount becomes the payable amount minus the coupon, floored at "0". Example: payable
        // "100" and coupon 120 gives 120 - 100 = 20 >= 0, so "0"; a coupon of 30 gives 100 - 30 =
        // 70, formatted with two decimals.
        if (TextUtils.isEmpty(payableAmount)) return;
        payAmount = payableAmount;
        if (!TextUtils.isEmpty(payableAmount) && NumberUtils.subtract(couponAmount, NumberUtils.parseDouble(payableAmount)) >= 0) {
            payAmount = "0";
        } else {
            payAmount = NumberUtils.formatDecimal(NumberUtils.subtract(NumberUtils.parseDouble(payableAmount), couponAmount), "2");
        }
        rootView.bottomMoneyText.setText(CommonUtils.formatCount(payAmount));
    }

    /**
     * 福点支付时，扣减福点金额
     *
     * @param payableAmount
     * @param MaximumAmountOfScholarship
     */
    private void updatePaymentAmount(String payableAmount, String MaximumAmountOfScholarship) {
        // Subtracts the maximum points deduction from the payable amount, with no floor at zero.
        // Example: payable "100" and maximum "40" give 60, formatted with two decimals. A null or
        // empty second argument leaves payAmount equal to the payable amount, which is how the
        // no-points paths reset it.
        if (TextUtils.isEmpty(payableAmount)) return;
        payAmount = payableAmount;
        if (!TextUtils.isEmpty(MaximumAmountOfScholarship)) {
            payAmount = NumberUtils.formatDecimal(NumberUtils.subtract(NumberUtils.parseDouble(payableAmount), NumberUtils.parseDouble(MaximumAmountOfScholarship)), "2");
        }
        rootView.bottomMoneyText.setText(CommonUtils.formatCount(payAmount));
    }

    /**
     * 更新优惠券UI显示
     */
    private void updateCouponVisibility() {
        // The coupon row is shown only when coupons exist, the payable amount is non-zero,
        // cardType is 1 and orderType is "3"; in every other case it is hidden. Only the no-coupon
        // branch schedules the Alipay default, so a user with coupons starts with no button
        // checked.
        rootView.couponRlay.setVisibility(View.VISIBLE);
        rootView.couponViewLine.setVisibility(View.VISIBLE);
        if (!hasCoupons) {
            rootView.couponRlay.setVisibility(View.GONE);
            rootView.couponViewLine.setVisibility(View.GONE);
            scheduleAliAutoSelect();
            return;
        }

        if (!TextUtils.isEmpty(checkstandData.getPayableAmount()) && Float.parseFloat(checkstandData.getPayableAmount()) == 0) {
            rootView.couponRlay.setVisibility(View.GONE);
            rootView.couponViewLine.setVisibility(View.GONE);
        } else {
            if (cardType == 1 && !TextUtils.isEmpty(orderType) && "3".equals(orderType)) {
                rootView.couponRlay.setVisibility(View.VISIBLE);
                rootView.couponViewLine.setVisibility(View.VISIBLE);
            } else {
                rootView.couponRlay.setVisibility(View.GONE);
                rootView.couponViewLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 卡类型为2时 隐藏福点信息
     */
    private void hideScholarshipForCardType() {
        // Runs last in bindCashierData, so it overrides the points visibility that the
        // payable-amount branch may have set just before.
        if (cardType == 2) {
            rootView.fdButton.setVisibility(View.GONE);
            rootView.fdPrTv.setVisibility(View.GONE);
        }
    }

    /**
     * 加载优惠券列表数据
     */
    private void loadCouponList() {
        // Any non-empty row list counts as having coupons, and updateCouponVisibility then decides
        // whether the row is shown. On an error the callback does nothing, so hasCoupons and the
        // row keep their previous state.
        presenter.getSelectCouponList(userInfo.getFamilyId(), courseId, "1", "-1", 1, new ICheckstandCouponView() {
            @Override
            public void getSelectCouponList(SelectCouponListBean bean) {
                if (bean != null && bean.getCode() == 0 && bean.getData() != null &&
                        bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
                    hasCoupons = true;
                } else {
                    hasCoupons = false;
                }
                updateCouponVisibility();
            }

            @Override
            public void getSelectCouponError(int code, String msg) {
            }
        });
    }

    /**
     * 根据支付方式设置第三方、福点、账户支付金额，未使用的字段传空
     *
     * @param payWay 支付方式
     */
    private void setAmountsByPayWay(String payWay) {
        // Fills the three amount fields sent with the order from the pay-way code, using payAmount
        // as left by the last button or coupon change; null means no amount for that channel. A
        // code not listed leaves the fields as they were. A null code makes the string switch
        // throw, and the catch absorbs that, also leaving them unchanged.
        try {
            switch (payWay) {
                // 纯余额支付
                case "6":
                    thirdAmount = null;
                    scholarshipAmount = null;
                    // Pure balance: the whole payAmount is charged to the account.
                    accountAmount = payAmount;
                    break;

                // 纯第三方支付
                case "1": // 微信
                case "2": // 支付宝
                    thirdAmount = payAmount;
                    scholarshipAmount = null;
                    accountAmount = null;
                    break;

                // 第三方 + 余额
                case "106":
                case "206":
                    // Third party plus balance: when the balance is empty or short, the third
                    // party pays the difference, otherwise thirdAmount is "". Example: payAmount
                    // 100 and balance 30 give thirdAmount 70 and accountAmount "30"; balance 150
                    // gives thirdAmount "" and accountAmount "150".
                    thirdAmount = TextUtils.isEmpty(checkstandData.getAccountBalance()) ||
                            NumberUtils.parseDouble(checkstandData.getAccountBalance()) < NumberUtils.parseDouble(payAmount) ?
                            NumberUtils.formatDecimal(NumberUtils.subtract(NumberUtils.parseDouble(payAmount), NumberUtils.parseDouble(checkstandData.getAccountBalance())), "2") :
                            "";
                    scholarshipAmount = null;
                    accountAmount = checkstandData.getAccountBalance();
                    break;

                // 福点特殊逻辑
                case "9": // 福点
                    thirdAmount = null;
                    scholarshipAmount = checkstandData.getMaximumAmountOfScholarship();
                    // Points only: account is sent as "0"; mOnClick later sends this code as "609"
                    // but keeps these amounts.
                    accountAmount = "0";
                    break;

                case "609": // 福点+余额
                    thirdAmount = null;
                    scholarshipAmount = checkstandData.getMaximumAmountOfScholarship();
                    // payAmount here has already had the maximum points deduction removed by
                    // updatePaymentAmount when points were checked, so the account covers the
                    // rest. Example: payable 100 and maximum points 40 give accountAmount 60.
                    accountAmount = payAmount;
                    break;

                case "109": // 福点+微信
                case "209": // 福点+支付宝
                    thirdAmount = payAmount;
                    scholarshipAmount = checkstandData.getMaximumAmountOfScholarship();
                    accountAmount = null;
                    break;

                // 优惠券特殊逻辑
                // 第三方 + 优惠券
                case "117": // 微信+优惠券
                case "217": // 支付宝+优惠券
                    // Third party plus coupon: the third party pays payable minus coupon, or 0
                    // when the coupon exceeds the payable amount. Example: payable 100 and coupon
                    // 30 give thirdAmount 70.
                    double payableAmount = NumberUtils.parseDouble(checkstandData.getPayableAmount());
                    double amountMinusCoupon = NumberUtils.subtract(payableAmount, couponAmount);
                    double thirdAmountValue = (payableAmount < couponAmount) ? 0 : amountMinusCoupon;

                    thirdAmount = NumberUtils.formatDecimal(thirdAmountValue, "2");
                    accountAmount = null;
                    scholarshipAmount = null;
                    break;

                // 账户 + 优惠券
                case "617":
                    payableAmount = NumberUtils.parseDouble(checkstandData.getPayableAmount());
                    amountMinusCoupon = NumberUtils.subtract(payableAmount, couponAmount);
                    // Account plus coupon: when the coupon exceeds the payable amount, the whole
                    // payable amount goes to the account, otherwise payable minus coupon does.
                    // Example: payable 100 and coupon 30 give accountAmount 70.
                    double accountAmountValue = (NumberUtils.parseDouble(checkstandData.getPayableAmount()) < couponAmount) ? NumberUtils.parseDouble(checkstandData.getPayableAmount()) : amountMinusCoupon;

                    thirdAmount = null;
                    accountAmount = NumberUtils.formatDecimal(accountAmountValue, "2");
                    scholarshipAmount = null;
                    break;

                // 其他情况均为空
                case "12":
                case "14":
                case "17":  // 优惠券
                    // These codes send no split amounts; only payableAmount and paymentAmount
                    // carry the price.
                    thirdAmount = null;
                    scholarshipAmount = null;
                    accountAmount = null;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据选中的支付按钮判断支付方式，并在可用支付方式中查找
     *
     * @param payWay 可用支付方式字符串，以逗号和冒号分隔
     * @return 选中的支付方式代码，例如 "1", "2", "6", "9" 等
     */
    private String resolvePayWay(String payWay) {
        // First derives a code from the checked buttons. Single-channel codes need every other
        // button off and no coupon; the coupon-only and combination branches follow in a fixed
        // order. Then it looks for that code in the server list, whose entries are separated by
        // commas and contain parts separated by colons. Example: with list "1:2,6" and only WeChat
        // checked, "1" is found and returned. A code not in the list is still returned as
        // computed, and an empty result makes mOnClick ask for a payment method.
        if (TextUtils.isEmpty(payWay)) return null;

        String selectedPayWay = ""; // 默认支付方式

        // 判断微信支付
        if (rootView.wxButton.isChecked() && !rootView.fdButton.isChecked() && !rootView.aliButton.isChecked() &&
                !rootView.accountButton.isChecked() && !useCoupon) {
            selectedPayWay = "1"; // 微信
        }
        // 判断支付宝支付
        else if (rootView.aliButton.isChecked() && !rootView.fdButton.isChecked() && !rootView.wxButton.isChecked() &&
                !rootView.accountButton.isChecked() && !useCoupon) {
            selectedPayWay = "2"; // 支付宝
        }
        // 判断余额支付
        else if (rootView.accountButton.isChecked() && !rootView.fdButton.isChecked() && !rootView.wxButton.isChecked() &&
                !rootView.aliButton.isChecked() && !useCoupon) {
            selectedPayWay = "6"; // 余额支付
        }

        // 判断福点支付
        else if (rootView.fdButton.isChecked() && !rootView.accountButton.isChecked() && !rootView.wxButton.isChecked() &&
                !rootView.aliButton.isChecked() && !useCoupon) {
            selectedPayWay = "9"; // 福点支付
        }
        // 判断优惠券支付
        else if (useCoupon && !rootView.fdButton.isChecked() && !rootView.accountButton.isChecked() &&
                !rootView.wxButton.isChecked() && !rootView.aliButton.isChecked()) {
            // A coupon that covers everything and has a positive amount gives "17".
            if (couponType == 0 && couponAmount > 0) {
                selectedPayWay = "17"; // 优惠券支付
            } else if (couponType == 1 && (!useCoupon || !TextUtils.isEmpty(couponId) || !"17".equals(payWay))) {
                // 优惠券面额低于应付金额
                selectedPayWay = "17"; // 优惠券支付
            }
        }

        // 综合支付逻辑
        else if (useCoupon && !TextUtils.isEmpty(couponId) && rootView.accountButton.isChecked()) {
            // 优惠券+余额逻辑
            double combinedAmount = couponAmount;
            if (checkstandData != null && !TextUtils.isEmpty(checkstandData.getAccountBalance())) {
                combinedAmount += NumberUtils.parseDouble(checkstandData.getAccountBalance());
            }
            // Coupon plus balance gives "617" only when together they reach the payable amount.
            // Example: coupon 30 and balance 50 against payable 70 gives 80 >= 70, so "617";
            // against payable 100 it gives "17", which mOnClick then rejects as an insufficient
            // coupon.
            if (combinedAmount >= NumberUtils.parseDouble(checkstandData.getPayableAmount())) {
                selectedPayWay = "617"; // 优惠券+余额支付
            } else {
                selectedPayWay = "17"; // 优惠券支付
            }
        } else if (useCoupon && !TextUtils.isEmpty(couponId) && rootView.aliButton.isChecked()) {
            // 优惠券 + 支付宝
            selectedPayWay = "217"; // 支付宝 + 优惠券
        } else if (useCoupon && !TextUtils.isEmpty(couponId) && rootView.wxButton.isChecked()) {
            // 优惠券 + 微信
            selectedPayWay = "117"; // 微信支付 + 优惠券
        } else if (rootView.aliButton.isChecked() && rootView.fdButton.isChecked()) {
            // The points combinations come after the coupon combinations; onFdChecked and
            // onCouponClick keep points and coupon from both being active.
            selectedPayWay = "209"; // 福点支付 + 支付宝
        } else if (rootView.wxButton.isChecked() && rootView.fdButton.isChecked()) {
            selectedPayWay = "109"; // 福点支付 + 微信
        } else if (rootView.accountButton.isChecked() && rootView.fdButton.isChecked()) {
            selectedPayWay = "609"; // 福点支付 + 余额
        } else if (rootView.aliButton.isChecked() && rootView.accountButton.isChecked()) {
            selectedPayWay = "206"; // 支付宝 + 余额
        } else if (rootView.wxButton.isChecked() && rootView.accountButton.isChecked()) {
            selectedPayWay = "106"; // 微信 + 余额
        }

        try {
            // 拆分payWay字符串
            String[] payWayArray = StringUtils.split(payWay, ","); // 拆分为数组
            // StringUtils.split returns null for null input; a null or empty array means no
            // channels are listed and the method returns null.
            if (payWayArray == null || payWayArray.length <= 0) return null;

            // 判断选中的支付方式是否存在于payWayArray中
            for (String way : payWayArray) {
                String[] parts = StringUtils.split(way, ":"); // 按冒号拆分
                for (String part : parts) {
                    if (selectedPayWay.equals(part)) {
                        return part; // 如果找到匹配项，直接返回
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return selectedPayWay; // 未找到时返回计算出的支付方式
    }


    /**
     * Returns the input unchanged when it is empty or the index is negative. Otherwise it applies
     * style 17 to [0, index) and style 16 to [index, end) and returns String.valueOf of the
     * spannable. An index beyond the text length makes setSpan throw, and the method then returns
     * null. bindCashierData uses a null result or an index of -1 to fall back to plain text.
     */
    private String highlightText(String text, int index) {
        if (TextUtils.isEmpty(text) || index < 0) {
            return text; // 返回原始文本
        }

        int discountTextLength = text.length();
        try {
            // 创建 SpannableString 并应用样式
            SpannableString spannableString = new SpannableString(text);

            // 前 index 个字符使用 TextViewTextStyle17 样式
            TextAppearanceSpan boldSpan = new TextAppearanceSpan(this, R.style.TextViewTextStyle17);
            spannableString.setSpan(boldSpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 剩余的文本部分使用 TextViewTextStyle16 样式
            TextAppearanceSpan smallSpan = new TextAppearanceSpan(this, R.style.TextViewTextStyle16);
            spannableString.setSpan(smallSpan, index, discountTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            return String.valueOf(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Like highlightText, but the second span stops at endIndex, and -1 means the end of the text.
     * Example: for "福点 (12/余额不足)" with start length-5 and end length-1, the range covers "余额不足"
     * and leaves out the closing parenthesis.
     */
    private String highlightTextRange(String text, int startIndex,int endIndex) {
        if (TextUtils.isEmpty(text) || startIndex < 0) {
            return text; // 返回原始文本
        }
        if(endIndex == -1){
            endIndex = text.length();
        }

        try {
            // 创建 SpannableString 并应用样式
            SpannableString spannableString = new SpannableString(text);

            // 前 startIndex 个字符使用 TextViewTextStyle17 样式
            TextAppearanceSpan boldSpan = new TextAppearanceSpan(this, R.style.TextViewTextStyle17);
            spannableString.setSpan(boldSpan, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // startIndex 到 endIndex 使用 TextViewTextStyle16 样式
            TextAppearanceSpan smallSpan = new TextAppearanceSpan(this, R.style.TextViewTextStyle16);
            spannableString.setSpan(smallSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            return String.valueOf(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 检查是否选了支付方式
     *
     * @return 是否选了支付方式
     */
    private boolean hasPaymentMethodSelected() {
        // A coupon counts as a selection only when it is enabled and has an id, so a coupon chosen
        // as "不使用" does not pass this check.
        return rootView.fdButton.isChecked() || rootView.accountButton.isChecked() ||
                rootView.aliButton.isChecked() || rootView.wxButton.isChecked() ||
                (useCoupon && !TextUtils.isEmpty(couponId));
    }

    /**
     * 福点单独支付条件判定
     *
     * @return 是否符合福点单独支付条件
     */
    private boolean isSeparatePayAllowed() {
        // 福点支付的基本条件判断
        if (checkstandData == null) return false;

        // 福点支付条件
        boolean isFdEligible = (Float.parseFloat(checkstandData.getConferenceFeeLowestCash()) > 0) ||
                (Float.parseFloat(checkstandData.getMaximumAmountOfScholarship()) < Float.parseFloat(checkstandData.getResalePrice()));

        // 判断其他支付方式是否未选中
        boolean isOtherPaymentNotSelected = !rootView.accountButton.isChecked() &&
                !rootView.aliButton.isChecked() &&
                !rootView.wxButton.isChecked();

        // 如果符合福点支付条件且只选中了福点，则返回false
        if (isFdEligible && rootView.fdButton.isChecked() && isOtherPaymentNotSelected) {
            // Points alone are refused when the card needs a cash part (conferenceFeeLowestCash >
            // 0) or when the maximum points deduction is below the resale price. Example: resale
            // 100 and maximum 80 refuse points-only, which must then be combined with another
            // channel. Every other state passes, including states with points unchecked.
            return false;
        }

        // 其他情况总是符合条件
        return true;
    }


    /**
     * 支付成功回调
     */
    private void paySuccess() {
        // 传递 PaySuccessEvent 事件
        EventBus.getDefault().post(new PaySuccessEvent(0, "", "0", "0"));

        // 设置参数
        bundle.putString(CardBagPayResultActivity.ORDER_ID_KEY, orderData.getStudentOrderId());
        // Any PaySuccessEvent subscriber is notified before navigation. After mOnClick's rewrite,
        // a points-only payment is recorded here as "609".
        bundle.putString(CardBagPayResultActivity.PAY_WAY_KEY, payWay);

        // 使用 RouteNavigator 进行页面跳转
        RouteNavigator.navigate(mInstance, "0", "/activity/cardbagresult", bundle, "0");

        // 设置按钮状态为可点击
        setSureButtonEnabled(true);

        // 结束当前页面
        finish();
    }




    /**
     * Points and coupon are exclusive: with a coupon chosen, the points check is reverted and a
     * dialog explains why. Unlike the other buttons, this path does not clear the coupon and
     * passes false to updateCouponTitle.
     */
    private void onFdChecked(CompoundButton buttonView, boolean isChecked) {
        if (!TextUtils.isEmpty(couponId)) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", "优惠券和福点不可同时使用，请选择其他支付方式！", "确定",  null);
            buttonView.setChecked(false);
            return;
        }
        otherPaymentChecked = false;
        updateCheckedButtons(buttonView, isChecked);
        updateCouponTitle(false);
    }

    private void onAccountChecked(CompoundButton buttonView, boolean isChecked) {
        // Marks that the account button has changed state at least once; updateCheckedButtons
        // shows the "暂无余额" dialog only after that.
        accountClicked = true;
        onButtonChecked(buttonView, isChecked);
    }

    private void onWxChecked(CompoundButton buttonView, boolean isChecked) {
        // Same sequence as onButtonChecked: drop a full coupon, apply the exclusion rules, enable
        // the coupon title, then redraw the points button.
        clearCoupon();
        otherPaymentChecked = false;
        updateCheckedButtons(buttonView, isChecked);
        updateCouponTitle(true);
        updateFdButtonStyle(scholarshipEnabled);
    }

    private void onAliChecked(CompoundButton buttonView, boolean isChecked) {
        clearCoupon();
        otherPaymentChecked = false;
        updateCheckedButtons(buttonView, isChecked);
        updateCouponTitle(true);
        updateFdButtonStyle(scholarshipEnabled);
    }

    private void onSureClick(View v) {
        mOnClick(v);
    }

    private void onCouponClick(View v) {
        // Ignored while points are checked. The row's tag holds the current coupon id ("" after
        // clearCoupon, "-1" after choosing none) and is passed to the picker. The choice returns
        // later as a SelectCouponResultEvent in onMessageEvent.
        if (ActivityStack.isRapidClick()) return;  // 快速点击检查
        if (rootView.fdButton.isChecked()) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", "优惠券和福点不可同时使用，请选择其他支付方式", "确定", null);
            return;
        }
        String couponId = (String) v.getTag();
        Bundle bundle = new Bundle();
        bundle.putString("reqSource", "1");
        bundle.putString("isTraining", "-1");
        bundle.putString("couponId", couponId);
        bundle.putString("goodsId", courseId);
        RouteNavigator.navigate(mInstance, "0", "/activity/selectcoupon", bundle, "0");
    }

    private void submitPay(String payWay) {
        // The confirm button is disabled before validation, and each early return and each failure
        // callback turns it back on.
        setSureButtonEnabled(false);

        // orderType "3" needs courseId as well and creates the order through submitHelpOneself;
        // the scheduleNum value is sent as orderContent and the payable amount as both order and
        // payable amount. Every other type goes through submitResell.
        if ("3".equals(orderType)) {
            // 订单类型为 "3"
            if (TextUtils.isEmpty(cardDetailId) || TextUtils.isEmpty(usePersonId) || TextUtils.isEmpty(courseId) || TextUtils.isEmpty(payWay)) {
                setSureButtonEnabled(true);
                return; // 参数校验
            }
            Logger2.error("payDebug", "payway:" + payWay);
            submitHelpOneself(cardDetailId, scheduleNum, checkstandData.getPayableAmount(), checkstandData.getPayableAmount(), payAmount, accountAmount, scholarshipAmount, thirdAmount, usePersonId, courseId, scheduleId, payWay);
        } else {
            if (TextUtils.isEmpty(cardDetailId) || TextUtils.isEmpty(usePersonId) || TextUtils.isEmpty(payWay)) {
                setSureButtonEnabled(true);
                return; // 参数校验失败
            }
            // 提交转售请求
            Logger2.error("payDebug", "payway:" + payWay);
            submitResell(cardDetailId, usePersonId, scholarshipAmount, "1", thirdAmount, checkstandData.getPayableAmount(), payWay, checkstandData.getPayableAmount(), payAmount, accountAmount);
        }
    }


    private void getData() {
        // Called once from initData. The first bind uses an empty bean so the skeleton and layout
        // show at once; loadCardBagData then rebinds with the real data, which clears the
        // skeleton.
        if (null == checkstandData) {
            placeholder = new Broccoli();
            placeholder.addPlaceholders(rootView.imageView, rootView.titleText, rootView.cardPrice);
            placeholder.show();
            checkstandData = new CardBagCheckstandBean.DataBean();
            checkstandData.setPlacehData(true);
            checkstandData.setImagePath("");
            checkstandData.setPayableAmount("");
            checkstandData.setExchangeContent("");
            bindCashierData(checkstandData);
        }
        loadCardBagData(cardDetailId, usePersonId, orderType);
    }

    /**
     * Runs on every state change of a payment button, checked or unchecked. It applies the rules
     * for which buttons may stay checked together and then recomputes payAmount from the points,
     * coupon or plain payable amount.
     */
    private void updateCheckedButtons(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.card_bag_checkstand_fd_rb: // 福点支付
                // baseCfResult is the number of points the card needs: resale price minus lowest
                // cash, and 0 when no lowest cash is given.
                double baseCfResult = 0;
                if (!TextUtils.isEmpty(checkstandData.getConferenceFeeLowestCash()))
                    baseCfResult = NumberUtils.subtract(NumberUtils.parseDouble(checkstandData.getResalePrice()), NumberUtils.parseDouble(checkstandData.getConferenceFeeLowestCash()));
                // Points are refused when the family has none, has fewer than needed, or the
                // needed amount is 0. Example: resale 100 and lowest cash 20 need 80, so a family
                // with 50 points gets the dialog and the button is unchecked.
                if ((null != checkstandData && (TextUtils.isEmpty(checkstandData.getFamilyScholarship()) || NumberUtils.parseDouble(checkstandData.getFamilyScholarship()) <= 0)) ||
                        ((null != checkstandData && !TextUtils.isEmpty(checkstandData.getMaximumAmountOfScholarship()) && NumberUtils.subtract(NumberUtils.parseDouble(checkstandData.getFamilyScholarship()), baseCfResult) < 0))
                        || baseCfResult == 0) {
                    DialogUtils.showHighlightedDialog(mInstance, "提示", "暂无可用福点！", "确定", null);
                    rootView.fdButton.setChecked(false);
                }
                if (rootView.fdButton.isChecked()) {
                    uncheckOtherButtons(buttonView);
                }
                break;

            case R.id.card_bag_checkstand_wx_rb: // 微信支付
                if (rootView.wxButton.isChecked()) {
                    if (rootView.fdButton.isChecked()) {
                        uncheckOtherButtons(buttonView);  // 取消其他选项
                    } else {
                        // With enough balance (balanceShortage 0), WeChat excludes both Alipay and
                        // the account. With a shortage, only Alipay is cleared, so WeChat plus
                        // balance (code 106) stays possible.
                        if (balanceShortage == 0) {
                            rootView.aliButton.setChecked(false);
                            rootView.accountButton.setChecked(false);
                        } else {
                            rootView.aliButton.setChecked(false);
                        }
                    }
                }
                break;

            case R.id.card_bag_checkstand_ye_rb: // 账户余额支付
                // The no-balance check runs only when isZeroYuanBuy is "0"; when the extra was
                // missing the field is null and the check is skipped.
                if ("0".equals(isZeroYuanBuy)) {
                    if (null != checkstandData && (TextUtils.isEmpty(checkstandData.getAccountBalance()) || NumberUtils.parseDouble(checkstandData.getAccountBalance()) <= 0)) {
                        if (accountClicked) {
                            DialogUtils.showHighlightedDialog(mInstance, "提示", "暂无余额！", "确定", null);
                        }
                        rootView.accountButton.setChecked(false);
                    }
                }
                if (rootView.accountButton.isChecked()) {
                    if (rootView.fdButton.isChecked()) {
                        uncheckOtherButtons(buttonView);  // 取消其他选项
                    } else {
                        // A checked account excludes the third parties only when the balance
                        // covers the payment; with a shortage they can stay checked for a combined
                        // code.
                        if (balanceShortage == 0) {
                            rootView.aliButton.setChecked(false);
                            rootView.wxButton.setChecked(false);
                        }
                    }
                }
                break;

            case R.id.card_bag_checkstand_zfb_rb: // 支付宝支付
                if (rootView.aliButton.isChecked()) {
                    if (rootView.fdButton.isChecked()) {
                        uncheckOtherButtons(buttonView);  // 取消其他选项
                    } else {
                        if (balanceShortage == 0) {
                            rootView.wxButton.setChecked(false);
                            rootView.accountButton.setChecked(false);
                        } else {
                            rootView.wxButton.setChecked(false);
                        }
                    }
                }
                break;
        }

        // Recompute in order of precedence: points deduction, then coupon deduction, otherwise the
        // plain payable amount.
        if (checkstandData != null && rootView.fdButton.isChecked()) {
            updatePaymentAmount(checkstandData.getPayableAmount(), checkstandData.getMaximumAmountOfScholarship());
        } else if (useCoupon && !TextUtils.isEmpty(couponId)) {
            updateAmountWithCoupon(checkstandData.getPayableAmount());
        } else {
            updatePaymentAmount(checkstandData.getPayableAmount(), null);
        }
    }

    /**
     * Called when points are checked together with the given button. For points, third parties are
     * dropped only when the account is checked, so points plus WeChat or Alipay remain possible.
     * For every other button, the remaining two non-points buttons are dropped.
     */
    private void uncheckOtherButtons(CompoundButton buttonView) {
        switch (buttonView.getId()) {
            case R.id.card_bag_checkstand_fd_rb: // 福点支付
                // 选中余额时取消支付宝，微信
                if (rootView.accountButton.isChecked()) {
                    rootView.aliButton.setChecked(false);
                    rootView.wxButton.setChecked(false);
                }
                break;

            case R.id.card_bag_checkstand_wx_rb: // 微信支付
                // 取消余额，支付宝
                rootView.accountButton.setChecked(false);
                rootView.aliButton.setChecked(false);
                break;

            case R.id.card_bag_checkstand_ye_rb: // 账户余额支付
                // 取消支付宝，微信
                rootView.aliButton.setChecked(false);
                rootView.wxButton.setChecked(false);
                break;

            case R.id.card_bag_checkstand_zfb_rb: // 支付宝支付
                // 取消余额，微信
                rootView.accountButton.setChecked(false);
                rootView.wxButton.setChecked(false);
                break;
        }
    }

    /**
     * Shared handler for the account button and the automatic zero-amount selection; WeChat and
     * Alipay repeat the same steps.
     */
    private void onButtonChecked(CompoundButton buttonView, boolean isChecked) {
        clearCoupon();
        otherPaymentChecked = false;
        updateCheckedButtons(buttonView, isChecked);
        updateCouponTitle(true);
        updateFdButtonStyle(scholarshipEnabled);
    }

    /**
     * 显示错误提示
     **/
    private void showErrorDialog(String message) {
        try {
            // Any button on the dialog finishes the activity; the dialog is stored so onDestroy
            // can dismiss it.
            dialog = DialogUtils.showHighlightedDialog(this,
                    "提示", message, "确定",  new DialogClickListener() {
                        @Override
                        public void click(int index, Dialog dialog) {
                            finish();  // 结束当前Activity
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the created order to a payment step by code: WeChat codes request channel "22", which
     * opens the mini program, and Alipay codes request channel "32". Account-side codes are
     * charged directly, and "12" and any unlisted code do nothing further. The order id is saved
     * first so onResume can query it.
     */
    private void handleOrderCreated(String payMode, CreateOrderBean.DataBean data) {
        if (checkstandData == null) return;
        studentOrderId = data.getStudentOrderId();
        switch (payMode) {
            case "1":
            case "109":
            case "117":
                requestPayData(data.getStudentOrderId(), "1", "22");
                break;
            case "2":
            case "209":
            case "217":
                requestPayData(data.getStudentOrderId(), "1", "32");
                break;
            case "6":
            case "17":
            case "617":
            case "609":
                payByAccount(data.getStudentOrderId(), data.getStudentPhone());
                payPending = false;
                break;
            case "12":
                payPending = false;
                break;
            case "106":
                // Mirrors setAmountsByPayWay: a short or empty balance sends the rest through the
                // third party, otherwise the account pays it all. Example: payAmount 100 and
                // balance 30 go to WeChat; balance 150 goes to payByAccount.
                if (TextUtils.isEmpty(checkstandData.getAccountBalance()) ||
                        NumberUtils.parseDouble(checkstandData.getAccountBalance()) < NumberUtils.parseDouble(payAmount)) {
                    requestPayData(data.getStudentOrderId(), "1", "22");
                } else {
                    payByAccount(data.getStudentOrderId(), data.getStudentPhone());
                    payPending = false;
                }
                break;
            case "206":
                if (TextUtils.isEmpty(checkstandData.getAccountBalance()) ||
                        NumberUtils.parseDouble(checkstandData.getAccountBalance()) < NumberUtils.parseDouble(payAmount)) {
                    requestPayData(data.getStudentOrderId(), "1", "32");
                } else {
                    payByAccount(data.getStudentOrderId(), data.getStudentPhone());
                    payPending = false;
                }
                break;
            default:

                break;
        }
    }

    /**
     * Charges the order against the account. Code 0 goes straight to paySuccess, and any other
     * code opens the error dialog, which finishes the page when confirmed.
     */
    private void payByAccount(String studentOrderId, String mobile) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("studentOrderId", studentOrderId);
        params.put("studentPhone", mobile);

        presenter.getPayOrderData(params, new ICBPayOrderView() {
            @Override
            public void getCBPayOrderData(BaseBean bean) {
                if (bean != null && bean.getCode() == 0) {
                    paySuccess();
                } else {
                    Logger2.error(TAG, bean.getMsg());
                    showErrorDialog(bean.getMsg());  // 使用提取后的错误提示方法
                    setSureButtonEnabled(true);
                }
            }

            @Override
            public void getCBPayOrderError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
                setSureButtonEnabled(true);
            }
        });
    }

    /**
     * 获取卡详细信息
     **/
    private void loadCardBagData(String cardDetailId, String usePersonId, String orderType) {
        // On success the placeholder bean is replaced and rebound with its flag cleared, so
        // bindCashierData removes the skeleton. A non-success response finishes the page, while a
        // network error leaves it showing placeholder data.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("cardDetailId", cardDetailId);
        params.put("usePersonId", usePersonId);
        params.put("orderType", orderType);

        presenter.getBaseCardBagCashier(params, new ICardBagCashierView() {
            @Override
            public void getBaseCardBagCashierData(CardBagCheckstandBean bean) {
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {

                    checkstandData = bean.getData();
                    checkstandData.setPlacehData(false);
                    bindCashierData(checkstandData);

                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                    finish();
                }
            }

            @Override
            public void getBaseCardBagCashierError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    private void mIntent() {
        // Reads the launch extras. Missing ints become 0 and missing strings become null. The
        // orderType "3" override uses userInfoBean, so initData must load it before calling this.
        Intent intent = getIntent();
        if (intent == null) return;
        bundle = intent.getExtras();
        if (bundle == null) return;
        cardDetailId = bundle.getString("cardDetailId");
        orderType = bundle.getString("orderType");
        usePersonId = bundle.getString("usePersonId");
        scheduleId = bundle.getString("scheduleId");
        cardId = bundle.getString("cardId");
        scheduleNum = bundle.getString("scheduleNum");
        courseId = bundle.getString("courseId");
        cardType = bundle.getInt("cardType");
        isZeroYuanBuy = bundle.getString("isZeroYuanBuy");
        currTabPosition = bundle.getInt("currTabPosition");
        if (!TextUtils.isEmpty(orderType) && "3".equals(orderType)) {
            if (null != usePersonId) {
                usePersonId = userInfoBean.getUserId();
            }
        }
    }

    /**
     * Validates in this order: data loaded, a method selected, points-alone allowed, code
     * resolved, amounts split. Then coupon coverage, balance for pure balance, and points coverage
     * for points-only are checked. Only after a confirm in the dialog is the order submitted. The
     * amounts are split before the empty-code check.
     */
    private void mOnClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        if (v.getId() == R.id.card_bag_checkstand_sure_tv) {
            if (checkstandData == null || TextUtils.isEmpty(payAmount)) {
                ToastHelper.showTipToast("数据不全，请返回后重新进入");
                return;
            }

            if (!hasPaymentMethodSelected()) {
                ToastHelper.showTipToast("请先选择支付方式");
                return;
            }

            if (!isSeparatePayAllowed()) {
                ToastHelper.showTipToast(getString(R.string.blessing_points_cannot_be_paid_separately));
                return;
            }

            // 根据选择的支付方式设置相关金额
            payWay = resolvePayWay(checkstandData.getPayWay());
            setAmountsByPayWay(payWay);

            if (TextUtils.isEmpty(payWay)) {
                ToastHelper.showTipToast("请先选择支付方式");
                return;
            }

            if (TextUtils.equals("17", payWay) && !TextUtils.isEmpty(couponId) &&
                    couponAmount > 0 && couponAmount < NumberUtils.parseDouble(checkstandData.getPayableAmount())) {
                ToastHelper.showTipToast("优惠券面额不足，请选择其它支付方式");
                return;
            }

            if (TextUtils.equals("6", payWay) && balanceShortage == 1) {
                ToastHelper.showTipToast(getString(R.string.lack_of_balance));
                return;
            }
            if (TextUtils.equals("9", payWay)) {
                // Example: payable 100 with scholarshipAmount "80" blocks points-only and tells
                // the user to combine.
                if (NumberUtils.parseDouble(checkstandData.getPayableAmount()) > 0 && NumberUtils.parseDouble(scholarshipAmount) < NumberUtils.parseDouble(checkstandData.getPayableAmount())) {
                    ToastHelper.showTipToast("本次支付最多可用" + checkstandData.getMaximumAmountOfScholarship() + "福点，请选择其他方式组合支付");
                    return;
                }
            }
            String desc = "确认支付吗？";
            if ("109".equals(payWay) || "209".equals(payWay) || "9".equals(payWay) || "609".equals(payWay)) {
                desc = "课程一旦使用福点购买成功，无论您是否参课，消耗的福点都将无法退还，且福点不能以现金形式返还，请您确认后使用哦~";
            }
            // Points-only is submitted as "609" after the amounts were computed for "9", so
            // accountAmount stays "0".
            if ("9".equals(payWay)){
                payWay = "609";
            }
            // The anonymous listener needs an effectively final copy; payWay itself is reassigned
            // above.
            final String selectedPayWay = payWay;
            DialogUtils.showPlainDialog(this, "提示", desc, "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int index, Dialog dialog) {
                    // index == 1：确认
                    if (index == 1) {
                        submitPay(selectedPayWay);
                    }
                }
            });
        }
    }


    /**
     * 创建订单（订单类型为 3）
     */
    private void submitHelpOneself(String cardDetailId, String orderContent, String orderAmount, String payableAmount, String paymentAmount,
                                   String accountAmount, String scholarshipAmount, String thirdAmount, String usePersonId,
                                   String courseId, String courseScheduleId, String payWay) {
        // The coupon id is sent as familyCouponId only when one is chosen. The payWay argument is
        // captured for handleOrderCreated, so the code submitted is the code that gets paid.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("cardDetailId", cardDetailId);
        params.put("orderContent", orderContent);
        params.put("orderAmount", orderAmount);
        params.put("payableAmount", payableAmount);
        params.put("paymentAmount", paymentAmount);
        params.put("accountAmount", accountAmount);
        params.put("scholarshipAmount", scholarshipAmount);
        params.put("thirdAmount", thirdAmount);
        params.put("usePersonId", usePersonId);
        params.put("courseId", courseId);
        params.put("courseScheduleId", courseScheduleId);
        params.put("payWay", payWay);
        if (!TextUtils.isEmpty(couponId)) {
            params.put("familyCouponId", couponId);
        }

        presenter.getHelpOneselfData(params, new ICBHelpOneselfView() {
            @Override
            public void getCBHelpOneselfData(CreateOrderBean bean) {
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    orderData = bean.getData();
                    handleOrderCreated(payWay, orderData);
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                    setSureButtonEnabled(true);
                }
            }

            @Override
            public void getCBHelpOneselfError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
                setSureButtonEnabled(true);
            }
        });
    }


    /**
     * 转售下单
     */
    private void submitResell(String cardDetailId, String usePersonId, String scholarshipAmount, String isPhone, String thirdAmount, String payableAmount, String payWay, String orderAmount, String paymentAmount, String accountAmount) {
        // phoneType is always "1" here, and no coupon id is sent on this path.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("cardDetailId", cardDetailId);
        params.put("usePersonId", usePersonId);
        params.put("scholarshipAmount", scholarshipAmount);
        params.put("phoneType", isPhone);
        params.put("thirdAmount", thirdAmount);
        params.put("payableAmount", payableAmount);
        params.put("payWay", payWay);
        params.put("orderAmount", orderAmount);
        params.put("paymentAmount", paymentAmount);
        params.put("accountAmount", accountAmount);


        presenter.getUrlResellData(params, new ICBResellView() {
            @Override
            public void getCBResellData(CreateOrderBean bean) {
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    orderData = bean.getData();
                    handleOrderCreated(payWay, orderData);
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                    setSureButtonEnabled(true);
                }
            }

            @Override
            public void getCBResellError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
                setSureButtonEnabled(true);
            }
        });
    }

    private void scheduleAliAutoSelect() {
        // After 200 ms, checks Alipay when the payment section is visible; setChecked fires
        // onAliChecked, so the usual rules and amounts apply. onBeforeAutoSelect runs first as an
        // empty hook.
        AndroidUtilities.postDelayed(() -> {
            LinearLayout payWayLayout = rootView.zxPayWaytLay;
            if (payWayLayout != null && payWayLayout.getVisibility() == View.VISIBLE) {
                onBeforeAutoSelect();
                rootView.aliButton.setChecked(true);
            }
        }, 200);
    }

    /**
     * 设置优惠券选中后UI与订单金额
     *
     * @param enableCoupon 是否选择优惠券
     */
    private void onCouponSelectionChanged(boolean enableCoupon) {
        // useCoupon is stored even when no data is loaded yet; the rest needs checkstandData.
        useCoupon = enableCoupon;
        if (checkstandData == null) return;

        // 处理优惠券选择后的业务逻辑
        if (couponType == 0 && couponAmount > 0) {
            // 优惠券可抵扣全部金额：取消其他支付方式
            rootView.aliButton.setChecked(false);
            // A coupon that covers everything clears all four buttons. Each button whose state
            // changes fires its check listener.
            rootView.accountButton.setChecked(false);
            rootView.fdButton.setChecked(false);
            rootView.wxButton.setChecked(false);
        } else if (couponType == 1) {
            // 优惠券不足抵扣：优惠券加余额仍不足时取消余额的选中状态
            if (rootView.accountButton.isChecked()) {
                double comBlance = couponAmount;
                if (checkstandData != null && !TextUtils.isEmpty(checkstandData.getAccountBalance()))
                    comBlance += NumberUtils.parseDouble(checkstandData.getAccountBalance());
                // Example: coupon 30 plus balance 20 is 50, below payable 100, so
                // setSelected(false) is called on the account button.
                if (comBlance < NumberUtils.parseDouble(checkstandData.getPayableAmount())) {
                    rootView.accountButton.setSelected(false);
                }
            }
        } else {
            if (rootView.accountButton.isChecked()) {
                rootView.accountButton.setChecked(true);
            }
            if (rootView.aliButton.isChecked()) {
                rootView.aliButton.setChecked(true);
            }
            if (rootView.wxButton.isChecked()) {
                rootView.wxButton.setChecked(true);
            }
            if (rootView.fdButton.isChecked()) {
                rootView.fdButton.setChecked(true);
            }
        }
        // 更新订单金额
        updateAmountWithCoupon(checkstandData.getPayableAmount());
    }


    /**
     * 设置按钮是否可点击，同时更新按钮背景样式
     *
     * @param isEnabled 按钮是否可点击
     */
    private void setSureButtonEnabled(Boolean isEnabled) {
        // Besides clickability, the background switches between the red and grey round drawables
        // to show the state.
        if (isEnabled) {
            rootView.sureText.setClickable(true);
            rootView.sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        } else {
            rootView.sureText.setClickable(false);
            rootView.sureText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        }
    }

    /**
     * 绑定数据到视图
     *
     * @param data 数据对象
     */
    private void bindCashierData(CardBagCheckstandBean.DataBean data) {
        // Runs twice: once with the placeholder bean and again with server data. It sets the
        // labels, balanceShortage, price rows, payment visibility and the initial payAmount, and
        // loads coupons on each run.
        if (null == data || null == rootView) return;
        // 预加载数据或清除预加载数据
        if (!data.isPlacehData()) {
            // placeholder is created in getData before any real data can arrive, so it is non-null
            // here on the first real bind.
            placeholder.clearAllPlaceholders();
            placeholder.removeAllPlaceholders();
            placeholder = null;
        }

        String fdMemo;
        String arMemo;
        String absMemo;
        int fdStartIndex = -1;
        int fdEndIndex = -1;
        int arStartIndex = -1;

        if ("4".equals(orderType)) {
            fdMemo = "福点（只限会务费）";
        } else {
            fdMemo = "福点";
        }
        rootView.fdPrTv.setVisibility(View.GONE);
        if (!data.isPlacehData()) {
            // 更新福点显示
            absMemo = "本次可使用";
            if (!TextUtils.isEmpty(data.getMaximumAmountOfScholarship())) {
                absMemo += data.getMaximumAmountOfScholarship();
            }

            // 可用福点抵扣额度
            double baseCf = 0;
            if (!TextUtils.isEmpty(data.getResalePrice()) && !TextUtils.isEmpty(data.getConferenceFeeLowestCash())) {
                // baseCf is the points needed: resale price minus lowest cash, and 0 if either is
                // missing.
                baseCf = NumberUtils.subtract(
                        NumberUtils.parseDouble(data.getResalePrice()),
                        NumberUtils.parseDouble(data.getConferenceFeeLowestCash())
                );
            }
            // 默认使用福点，恢复福点状态
            updateFdButtonStyle(true);
            scholarshipEnabled = true;
            // Example: family 50 and baseCf 80 give 50 - 80 < 0, so the hint reads
            // "您的福点不足80.0，暂不可使用", with baseCf printed as a double.
            if (!TextUtils.isEmpty(data.getFamilyScholarship()) && baseCf != 0 &&
                    NumberUtils.subtract(NumberUtils.parseDouble(data.getFamilyScholarship()), baseCf) < 0) {
                absMemo = "您的福点不足" + baseCf + "，暂不可使用";
                // 福点按钮置灰
                updateFdButtonStyle(false);
                scholarshipEnabled = false;
            }
            // 福点支付显示及样式调整
            if (!TextUtils.isEmpty(data.getFamilyScholarship()) && !(NumberUtils.parseDouble(data.getFamilyScholarship()) <= 0)) {
                if (!TextUtils.isEmpty(data.getFamilyScholarship()) && (NumberUtils.parseDouble(data.getFamilyScholarship())) > 0 &&
                        NumberUtils.subtract(NumberUtils.parseDouble(data.getFamilyScholarship()), baseCf) < 0) {
                    fdMemo = "福点 (" + data.getFamilyScholarship() + "/余额不足)";
                    // For "福点 (12/余额不足)", these indexes frame "余额不足" for highlightTextRange.
                    fdStartIndex = fdMemo.length() - 5;
                    fdEndIndex = fdMemo.length() - 1;
                    updateFdButtonStyle(false);
                    scholarshipEnabled = false;
                } else {
                    fdMemo = "福点 (" + data.getFamilyScholarship() + ")";
                    if ("4".equals(orderType)) {
                        fdMemo = "福点 (" + data.getFamilyScholarship() + ")只限会务费";
                    }
                }
            } else {
                updateFdButtonStyle(false);
                scholarshipEnabled = false;
                fdMemo = "福点（暂无可用福点）";
                // Index 2 starts the highlight at the bracket after "福点", with no end index.
                fdStartIndex = 2;
            }

            // 账户余额显示调整
            if (TextUtils.isEmpty(data.getAccountBalance()) || NumberUtils.parseDouble(data.getAccountBalance()) <= 0) {
                arMemo = "账户余额 (暂无余额)";
                // Index 4 starts the highlight right after "账户余额".
                arStartIndex = 4;
            } else {
                arMemo = "账户余额（" + data.getAccountBalance() + "）";
            }
        } else {
            absMemo = "";
            arMemo = "账户余额";
        }

        // Example: balance 30 against payable 100 sets balanceShortage to 1, which lets a third
        // party stay checked alongside the account. This runs for the placeholder bind too.
        if (NumberUtils.parseDouble(data.getAccountBalance()) < NumberUtils.parseDouble(data.getPayableAmount())) {
            balanceShortage = 1;
        } else {
            balanceShortage = 0;
        }

        if (cardType == 2) {
            rootView.imageView.setImageResource(R.mipmap.card_bg);
        } else {
            GlideImageUtils.getInstance().loadCenterCropWithError(
                    this,
                    data.getImagePath(),
                    rootView.imageView,
                    R.color.color_f5f5f5
            );
        }

        rootView.titleText.setText(data.getCardName());

        // The highlight's return value only decides the branch; the text set when the index is -1
        // or the highlight fails is the plain memo.
        String fdMemoSpnanable = highlightText(fdMemo, fdStartIndex);
        if (fdMemoSpnanable == null || fdStartIndex == -1) {
            rootView.fdButton.setText(fdMemo);
        } else {
            rootView.fdButton.setText(highlightTextRange(fdMemo, fdStartIndex,fdEndIndex));
        }

        rootView.fdPrTv.setText(absMemo);

        String arMemoSpnanable = highlightText(arMemo, arStartIndex);
        if (arMemoSpnanable == null || arStartIndex == -1) {
            rootView.accountButton.setText(arMemo);
        } else {
            rootView.accountButton.setText(highlightText(arMemo, arStartIndex));
        }

        rootView.wxButton.setText("微信支付");
        rootView.aliButton.setText("支付宝支付");

        rootView.conferencePriceLay.setVisibility(View.GONE);
        rootView.servicePriceLay.setVisibility(View.GONE);
        rootView.managePriceLay.setVisibility(View.GONE);
        rootView.certFeeLay.setVisibility(View.GONE);
        rootView.priceTv.setVisibility(View.GONE);
        // orderType "3" shows one payable price. Otherwise tab 4 shows the management fee layout
        // and other tabs the conference fee layout. When all fee flags are 0 and the cert fee is
        // 0, the row is relabelled "金额：" and shows the payable amount.
        if ("3".equals(orderType)) {
            rootView.priceTv.setVisibility(View.VISIBLE);
            rootView.priceTv.setText("¥" + data.getPayableAmount());
        } else {
            if (currTabPosition == 4) {
                //按照管理费显示
                String manageFree = data.getManageFree();
                if (data != null && data.getIsManageFree() == 1 &&
                        NumberUtils.parseDouble(data.getManageFree()) != 0) {
                    rootView.managePriceLay.setVisibility(View.VISIBLE);
                }
                if (data != null && data.getIsServiceFee() == 1 &&
                        NumberUtils.parseDouble(data.getServicePrice()) != 0) {
                    rootView.servicePriceLay.setVisibility(View.VISIBLE);
                }
                if (data != null && NumberUtils.parseDouble(data.getCertFee()) > 0) {
                    rootView.certFeeLay.setVisibility(View.VISIBLE);
                }
                String mpText;
                if (data != null && data.getIsManageFree() == 0 && data.getIsServiceFee() == 0
                        && NumberUtils.parseDouble(data.getCertFee()) == 0) {
                    mpText = "金额：";
                    rootView.managePriceLay.setVisibility(View.VISIBLE);
                    manageFree = data.getPayableAmount();
                } else {
                    mpText = "管理费：";
                }
                rootView.managePricePr.setText(mpText);
                if (null != data && null != rootView.managePrice) {
                    rootView.managePrice.setText("¥" + manageFree);
                }
                if (null != data && null != rootView.servicePrice) {
                    rootView.servicePrice.setText("¥" + data.getServicePrice());
                }
                if (null != data && null != rootView.certFeePriceTv) {
                    rootView.certFeePriceTv.setText("¥" + data.getCertFee());
                }
            } else {
                //其他按照会务费显示
                String resalePrice = data.getResalePrice();
                if (data != null && data.getIsResaleFee() == 1 &&
                        NumberUtils.parseDouble(data.getResalePrice()) != 0) {
                    rootView.conferencePriceLay.setVisibility(View.VISIBLE);
                }
                if (data != null && data.getIsServiceFee() == 1 &&
                        NumberUtils.parseDouble(data.getServicePrice()) != 0) {
                    rootView.servicePriceLay.setVisibility(View.VISIBLE);
                }
                if (data != null && NumberUtils.parseDouble(data.getCertFee()) > 0) {
                    rootView.certFeeLay.setVisibility(View.VISIBLE);
                }
                String mpText;
                if (data != null && data.getIsResaleFee() == 0 && data.getIsServiceFee() == 0
                        && NumberUtils.parseDouble(data.getCertFee()) == 0) {
                    mpText = "金额：";
                    rootView.conferencePriceLay.setVisibility(View.VISIBLE);
                    resalePrice = data.getPayableAmount();
                } else {
                    mpText = "会务费：";
                }
                rootView.cardPricePr.setText(mpText);
                if (null != data && null != rootView.cardPrice) {
                    rootView.cardPrice.setText("¥" + resalePrice);
                }
                if (null != data && null != rootView.servicePrice) {
                    rootView.servicePrice.setText("¥" + data.getServicePrice());
                }
                if (null != data && null != rootView.certFeePriceTv) {
                    rootView.certFeePriceTv.setText("¥" + data.getCertFee());
                }
            }


        }

        // With a validity time, the points hint row is shown under a visible points button and the
        // button loses its bottom padding.
        if (!data.isPlacehData() && !TextUtils.isEmpty(data.getValidTime())) {
            if (rootView.fdButton.getVisibility() == View.VISIBLE) {
                rootView.fdPrTv.setVisibility(View.VISIBLE);
            }
            rootView.fdButton.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, 0);
        } else {
            rootView.fdButton.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        }

        // Zero-yuan purchases overwrite the bean's payable amount, so every later read, including
        // the button rules, sees "0".
        if ("1".equals(isZeroYuanBuy)) {
            data.setPayableAmount("0");
        }

        // A zero amount hides the payment choices and preselects the account for real data;
        // onButtonChecked is also called directly so that payAmount is set.
        if (!TextUtils.isEmpty(data.getPayableAmount()) && Float.parseFloat(data.getPayableAmount()) == 0) {
            rootView.zxPayWaytLay.setVisibility(View.GONE);
            rootView.fdButton.setVisibility(View.GONE);
            rootView.fdPrTv.setVisibility(View.GONE);
            if (!data.isPlacehData()) {
                rootView.accountButton.setChecked(true);
                onButtonChecked(rootView.accountButton, true);
            }
        } else {
            rootView.zxPayWaytLay.setVisibility(View.VISIBLE);
            // 福点
            if (data.getIsResaleFee() == 1 && Double.parseDouble(data.getResalePrice()) > 0) {
                rootView.fdButton.setVisibility(View.VISIBLE);
                rootView.fdPrTv.setVisibility(View.VISIBLE);
            }
            // 余额
            if (!TextUtils.isEmpty(data.getPayableAmount()) && Float.parseFloat(data.getPayableAmount()) != 0 && TextUtils.equals("4", orderType)
                    && TextUtils.equals("51ae232ed7d64a62bb84ea3d390b5cd2", cardId)) {
                rootView.accountButton.setVisibility(View.GONE);
            }
        }

        // 更新支付金额UI
        if (!data.isPlacehData()) {
            // Only real data sets the first payAmount; after the placeholder bind it stays null,
            // so mOnClick reports incomplete data.
            updatePaymentAmount(data.getPayableAmount(), null);
        }

        // 加载优惠券数据
        loadCouponList();

        // 处理显示隐藏逻辑
        hideScholarshipForCardType();
    }

    /**
     * 更新优惠券标题样式
     */
    private void updateCouponTitle(boolean isOtherPaymentChecked) {

        // The title is greyed only while points are checked; the two remaining branches apply the
        // same enabled styling.
        if (rootView.fdButton.isChecked()) {
            rootView.couponTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.coupon_checkstand_icon_off, 0, 0, 0);
            rootView.couponTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
            rootView.couponTitleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
        } else {
            if (isOtherPaymentChecked) {
                rootView.couponTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.coupon_checkstand_icon_on, 0, 0, 0);
                rootView.couponTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
                rootView.couponTitleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            } else if (rootView.fdButton.isChecked()) {
                rootView.couponTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.coupon_checkstand_icon_off, 0, 0, 0);
                rootView.couponTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
                rootView.couponTitleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
            } else {
                rootView.couponTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.coupon_checkstand_icon_on, 0, 0, 0);
                rootView.couponTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
                rootView.couponTitleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            }
        }


    }

    /**
     * 检查是否有其他支付方式被选
     */
    private boolean hasOtherPaymentSelected() {
        // True when any of the four payment buttons is checked; onMessageEvent stores the result
        // as otherPaymentChecked.
        boolean hasAccount = rootView.accountButton.isChecked();
        hasAccount = rootView.aliButton.isChecked() ? true : hasAccount;
        hasAccount = rootView.wxButton.isChecked() ? true : hasAccount;
        hasAccount = rootView.fdButton.isChecked() ? true : hasAccount;

        return hasAccount;
    }

    /**
     * 更新福点按钮显示状态
     */
    private void updateFdButtonStyle(boolean isScholarshipEnabled) {
        // Changes only icons and text colour, not the checked state. The button is drawn disabled
        // when points are ineligible or a coupon is chosen.
        if (!isScholarshipEnabled) {
            // 福点按钮置灰
            rootView.fdButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_fd_icon_off, 0, R.mipmap.pay_uncheck, 0);
            rootView.fdButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
        } else {
            // 福点按钮可用
            if (!TextUtils.isEmpty(couponId)) {
                // 福点和优惠券不能同时使用
                rootView.fdButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_fd_icon_off, 0, R.mipmap.pay_uncheck, 0);
                rootView.fdButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
            } else {
                // 未选优惠券，福点可用
                rootView.fdButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_fd_icon, 0, R.drawable.selector_pay_radio, 0);
                rootView.fdButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            }
        }
    }


    private void onBeforeAutoSelect() {
    }

    @Override
    public void initView() {
        // The cashier agreement dialog finishes the page when answered with index 0.
        setPageTitle(R.string.checkstand);
        AgreementDialogManager agreementDialogManager = AgreementDialogManager.getInstance();
        agreementDialogManager.withActivity(mInstance);
        agreementDialogManager.checkCashierAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int index) {
                if (index == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        // Order matters: user info is needed by mIntent for orderType "3", and getData needs the
        // extras that mIntent reads.
        userInfoBean = CacheStore.getUserInfo();
        mIntent();
        getData();
    }

    @Override
    public void initListeners() {
        // Each listener calls the autotrack injector before and after delegating to its handler.
        rootView.fdButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ViewClickInjector.compoundButtonOnChecked(null, buttonView, isChecked);
            onFdChecked(buttonView, isChecked);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$0$GIO0");
        });
        rootView.accountButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ViewClickInjector.compoundButtonOnChecked(null, buttonView, isChecked);
            onAccountChecked(buttonView, isChecked);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$1$GIO1");
        });
        rootView.wxButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ViewClickInjector.compoundButtonOnChecked(null, buttonView, isChecked);
            onWxChecked(buttonView, isChecked);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$2$GIO2");
        });
        rootView.aliButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ViewClickInjector.compoundButtonOnChecked(null, buttonView, isChecked);
            onAliChecked(buttonView, isChecked);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$3$GIO3");
        });

        rootView.sureText.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onSureClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$4$GIO4");
        });

        rootView.couponRlay.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onCouponClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$5$GIO5");
        });
    }

    @Override
    public View getLayoutView() {
        // rootView and presenter are created here, and the other methods dereference them.
        rootView = new CardBagCheckstandView(mInstance);
        presenter = new CardBagCheckstandPresenter(mInstance);
        MyApplication.getInstance().addActivity(this);
        return rootView;
    }

    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        // A WeChat-side result clears payPending so onResume does not also query. Code 0 goes to
        // paySuccess, which already finishes the page.
        if (o instanceof PayOtherEvent) {
            //第三方支付
            payPending = false;
            if (((PayOtherEvent) o).getCode() == 0) {
                paySuccess();
                finish();
            }
            return;
        }

        if (o instanceof SelectCouponResultEvent) {
            SelectCouponResultEvent couponResultEvent = (SelectCouponResultEvent) o;
            // "不使用" in the amount means no coupon: the tag becomes "-1" and the amount 0.
            // Otherwise couponType compares the coupon with the payable amount. Example: a coupon
            // of 50 against payable 100 gives type 1, and 120 gives type 0. The other-payment flag
            // is taken before the buttons change.
            couponId = couponResultEvent.getCouponId();
            otherPaymentChecked = hasOtherPaymentSelected();
            if (!TextUtils.isEmpty(couponResultEvent.getCouponAmount()) &&
                    couponResultEvent.getCouponAmount().contains("不使用")) {
                rootView.couponButton.setText(couponResultEvent.getCouponAmount());
                rootView.couponRlay.setTag("-1");
                rootView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            } else {
                rootView.couponButton.setText("-¥" + couponResultEvent.getCouponAmount());
                rootView.couponRlay.setTag(couponResultEvent.getCouponId());
                rootView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            }

            if (TextUtils.isEmpty(couponResultEvent.getCouponAmount()) || couponResultEvent.getCouponAmount().contains("不使用")) {
                couponType = 0;
                couponAmount = 0;
            } else {
                if (NumberUtils.parseDouble(couponResultEvent.getCouponAmount()) >= NumberUtils.parseDouble(checkstandData.getPayableAmount())) {
                    couponType = 0;
                } else {
                    couponType = 1;
                }
                couponAmount = NumberUtils.parseDouble(couponResultEvent.getCouponAmount());
            }
            // With a coupon id set, this draws the points button disabled; the no-coupon choice
            // still stores a couponId, so it is drawn disabled too.
            updateFdButtonStyle(true);
            // Called with false for the no-coupon choice.
            onCouponSelectionChanged(!TextUtils.isEmpty(couponResultEvent.getCouponAmount()) &&
                    !couponResultEvent.getCouponAmount().contains("不使用"));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the error dialog if one is still showing when the activity is destroyed.
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        payPending = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set only after a third-party app was opened; the status query also needs the order id
        // saved by handleOrderCreated.
        if (payPending) {
            // 从第三方支付返回后，进行支付同步验证
            if (TextUtils.isEmpty(studentOrderId)) {
                return;
            }
            pollPayResult();
        }
    }

    /**
     * Parses an intent: URI and starts it. It returns true only when startActivity succeeded and
     * false on a syntax error or when no app handles the intent.
     */
    public boolean startActivityByUri(String sch) { // 启动APP的工具方法
        Intent intent;
        try {
            intent = Intent.parseUri(sch, Intent.URI_INTENT_SCHEME);
            startActivity(intent);
            return true;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Builds the mini program page path with the pay info fields in a fixed order, appending
     * values as they are, and launches it with the mini app id from the response. payPending is
     * then set so onResume queries the order. The button is re-enabled on every exit.
     */
    private void startWxMiniProgramPay(PayBean payBean) {
        if (payBean == null) {
            setSureButtonEnabled(true);
            return;
        }

        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean payInfo = payBean.getData().getMiniprogramPayInfo_VSP();
            if (payInfo == null) {
                setSureButtonEnabled(true);
                return;
            }

            StringBuffer sb = new StringBuffer();
            sb.append("pages/orderDetail/orderDetail");
            sb.append("?");
            sb.append("cusid");
            sb.append("=");
            sb.append(payInfo.getCusid());
            sb.append("&");
            sb.append("orgid");
            sb.append("=");
            sb.append(payInfo.getOrgid());
            sb.append("&");
            sb.append("notify_url");
            sb.append("=");
            sb.append(payInfo.getNotify_url());
            sb.append("&");
            sb.append("appid");
            sb.append("=");
            sb.append(payInfo.getAppid());
            sb.append("&");
            sb.append("version");
            sb.append("=");
            sb.append(payInfo.getVersion());
            sb.append("&");
            sb.append("trxamt");
            sb.append("=");
            sb.append(payInfo.getTrxamt());
            sb.append("&");
            sb.append("reqsn");
            sb.append("=");
            sb.append(payInfo.getReqsn());
            sb.append("&");
            sb.append("body");
            sb.append("=");
            sb.append(payInfo.getBody());
            sb.append("&");
            sb.append("validtime");
            sb.append("=");
            sb.append(payInfo.getValidtime());
            sb.append("&");
            sb.append("randomstr");
            sb.append("=");
            sb.append(payInfo.getRandomstr());
            sb.append("&");
            sb.append("paytype");
            sb.append("=");
            sb.append(payInfo.getPaytype());
            sb.append("&");
            sb.append("signtype");
            sb.append("=");
            sb.append(payInfo.getSigntype());
            sb.append("&");
            sb.append("sign");
            sb.append("=");
            sb.append(payInfo.getSign());
            sb.append("&");
            sb.append("innerappid");
            sb.append("=");
            sb.append(payInfo.getInnerappid());
            sb.append("&");
            sb.append("isdirectpay");
            sb.append("=");
            sb.append(payInfo.getIsdirectpay());

            String cmbMiniAppId = payBean.getData().getCmbMiniAppId();


            WxPayManager.launchMiniProgram(mInstance, sb.toString(), cmbMiniAppId);

            payPending = true;
            setSureButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            setSureButtonEnabled(true);
        }
    }

    /**
     * 请求支付数据
     *
     * @param orderId     订单id
     * @param orderType   订单类型
     * @param channelType 支付渠道
     */
    private void requestPayData(String orderId, String orderType, String channelType) {
        // Both channels need the mini-program pay info in the response; channel "22" opens WeChat
        // and "32" opens Alipay. The orderType argument shadows the field and is "1" from every
        // caller.
        String userIp = NetworkUtils.getIpAddress(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userIp", userIp);
        params.put("orderType", orderType);
        params.put("orderId", orderId);
        params.put("channelType", channelType);

        presenter.getWxOrAliPayData(params, new ICBWxOrAliPayView() {
            @Override
            public void getCBWxOrAliPayData(PayBean bean) {
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getMiniprogramPayInfo_VSP() != null) {
                    if (TextUtils.equals("22", channelType)) {
                        startWxMiniProgramPay(bean);
                    } else if (TextUtils.equals("32", channelType)) {
                        startAliPay(bean);
                    }
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                    setSureButtonEnabled(true);
                }
            }

            @Override
            public void getCBWxOrAliPayError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
                setSureButtonEnabled(true);
            }
        });
    }

    /**
     * Opens Alipay only when its package is installed. The pay info JSON is URL-encoded, wrapped
     * as "payinfo=...", and encoded again, with a return scheme for coming back. payPending is set
     * after the launch attempt whatever its result. The install dialog shows both when the package
     * is missing and when the launch fails.
     */
    private void startAliPay(PayBean bean) {
        if (bean == null) {
            setSureButtonEnabled(true);
            return;
        }

        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean payInfo = bean.getData().getMiniprogramPayInfo_VSP();
            if (payInfo == null) {
                setSureButtonEnabled(true);
                return;
            }

            boolean result = false;
            if (CommonUtils.isPackageInstalled(mInstance, "com.eg.android.AlipayGphone")) {
                String id = bean.getData().getAliAppId();
                String payinfo = URLEncoder.encode("payinfo=" + URLEncoder.encode(new Gson().toJson(payInfo), "UTF-8"), "UTF-8");
                String thirdPartSchema = URLEncoder.encode("cardscheme://payment/backfromalipay?errmsg=支付中&code=0000", "UTF-8");
                String alipaysSchema = "alipays://platformapi/startapp?appId=" + id + "&page=pages/orderDetail/orderDetail&thirdPartSchema=" + thirdPartSchema + "&query=" + payinfo;
                result = startActivityByUri(alipaysSchema);
                payPending = true;
            }

            if (!result) {
                DialogUtils.showHighlightedDialog(mInstance, "提示", "你还未安装支付宝，请先到应用市场下载安装","确定",null);
            }

            setSureButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            setSureButtonEnabled(true);
        }
    }
}
