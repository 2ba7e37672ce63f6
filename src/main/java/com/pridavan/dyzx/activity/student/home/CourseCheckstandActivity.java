/*
 * Runs a course checkout: getData loads cashier data into coursePayData, setData fills prices and
 * the point and wallet buttons, and loadCouponList fetches coupons and preselects stackable ones.
 * Each tap on a method button or coupon recomputes the shared code payWay and the coupon and
 * balance state fields, then redraws the bottom amount. Confirming passes checkBeforePay,
 * confirmPay and, for large offline amounts, a security dialog. submitOrder then creates the order
 * and either settles it through payStudentOrder or launches a WeChat mini-program or Alipay
 * payment, after which onResume polls the status.
 */
package com.pridavan.dyzx.activity.student.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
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
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.CourseOrderBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.bean.student.home.CoursePayDataBean;
import com.pridavan.dyzx.dialog.SecurityVerificationDialog;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.PayOtherEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.SelectCouponMoreOptResultEvent;
import com.pridavan.dyzx.event.student.SelectCouponResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IBaseCourseCashierView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPayStudentOrderView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IZhIntegPayResultView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IaddStudentOrderView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.presenter.CourseCheckstandPresenter;
import com.pridavan.dyzx.presenter.StudyOfflineClassPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.PayResult;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.network.NetworkUtils;
import com.pridavan.dyzx.view.student.CheckstandView;

import app.wechat.WxPayManager;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * 收银台
 */
@Route(path = "/activity/ccstand")
public class CourseCheckstandActivity extends BaseActivity implements DialogInputStringListener {
    /**
     * 页面View
     */
    private CheckstandView checkstandView;
    /**
     * Issues every server request of the checkout: cashier data, coupons, order creation, internal
     * settlement, third-party payment data and status query. It is created once in initData.
     */
    private CourseCheckstandPresenter checkstandPresenter;
    /**
     * Cashier data from getData. Nearly every handler parses its amount strings, so handlers can
     * only run after it has loaded. Its order amount is rewritten when a single coupon is applied
     * to a discounted course.
     */
    private CoursePayDataBean.DataBean coursePayData;
    /**
     * Order returned by addStudentOrder. The success paths read its student order id, so they
     * require submitOrder to have succeeded first.
     */
    private CourseOrderBean.DataBean courseOrder;
    /**
     * Cached user info. checkUserInfoThenPay refreshes it on the h5 route, and checkRealNameAuth
     * reads its auth flag.
     */
    private UserInfoBean localUserInfo;

    /**
     * Id of the created order, kept for onResume and queryPayStatusDelayed. While it stays null,
     * no status is polled.
     */
    private String studentOrderId = null;
    /**
     * Intent extras read in initData. They are forwarded unchanged to the order request, the
     * result page and the reopened checkout after login.
     */
    private String courseId, courseType, routeType, courseScheduleId;
    private String streamPlanId;//计划id
    private String payWay;//支付方式
    private String couponId;//优惠券id
    private boolean waitingPayResult = false;//是否等待支付结果中
    private boolean hasCouponList = false;//是否有可用的优惠券，没有时默认选中支付宝
    private StudyOfflineClassPresenter studyOfflinePresenter;
    /**
     * 账户余额:
     * 0-充足;
     * 1-不足;
     * 3-可使用福点;
     */
    private int balanceState = 0;
    private int couponState = 0;//0-优惠券足额抵扣或未使用；1-优惠券不足以抵扣订单金额
    /**
     * Points credited against the order. It is zero when points are unusable; otherwise setData
     * sets it to the smaller of the family's points and the allowed maximum.
     */
    private double scholarshipAmount;//福点的抵扣金额
    /**
     * Wallet part of a payment. When the balance is short it is the whole balance, otherwise the
     * order amount. For codes 106 and 206, submitOrder subtracts it from the order to get the
     * third-party share.
     */
    private double accountAmountUsed;//钱包使用余额
    /**
     * Sum of the selected coupon amounts. Zero means no coupon applies.
     */
    private double couponTotalAmount = 0;
    /**
     * Wallet label built in setData. updateAccountButtonText reuses it to restore or drop the red
     * shortage hint after the amount changes.
     */
    private String accountBalanceText = "";//钱包余额字符串
    /**
     * Order and payable amounts saved at the end of setData. They are restored when a single
     * coupon result switches between using and not using a coupon on a discounted course.
     */
    private String originalOrderAmount;//默认
    private String originalPayableAmount;//默认
    private boolean securityVerified = false;

    /***底部订单应支付的金额***/
    private String bottomOrderAmount = null;

    private boolean accountInsufficient = false;//是否因余额不足，导致整个支付无法成立。

    /**
     * Coupons returned by the coupon query. Their checked flags drive the list adapter and are
     * kept in step with checkedCoupons.
     */
    private List<SelectCouponListBean.DataBean.RowsBean> couponList = null;
    /**
     * Created in showCouponList only when coupons exist. Code that resets or syncs the coupon
     * selection calls it directly, so it must exist once any coupon has been chosen.
     */
    private CsCouponListAdapter couponAdapter;
    /**
     * Coupons currently applied. updateCouponSelection turns this list into couponId, the ids
     * joined by commas, and into couponTotalAmount.
     */
    private List<SelectCouponListBean.DataBean.RowsBean> checkedCoupons = null;
    /**
     * Whether the scholarship point button is usable. It is set in setData and passed to
     * updatePointButtonStyle after each method change.
     */
    private boolean pointEnabled = false;

    /**
     * 优惠券使用类型，1 表示不使用优惠券
     */
    private int couponType = 0;
    /**
     * Number of coupons returned by the query, shown in the coupon button text.
     */
    private int couponCount = 0;

    /**
     * Receives the status result built in queryPayStatusDelayed. It is created with the
     * no-argument constructor while the activity is being constructed, so it is bound to the main
     * looper. Its UI calls therefore run on the main thread, even though the message is sent from
     * a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only message code 1 is produced, by queryPayStatusDelayed. Its object is a map
            // holding the resultStatus key.
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success posts a PaySuccessEvent, opens the result page with the order id
                        // and route data, and closes the checkout. courseOrder must already have
                        // been set by submitOrder.
                        ToastHelper.showTipToast(getString(R.string.payment_successful));
                        EventBus.getDefault().post(new PaySuccessEvent(1, courseId, courseScheduleId, courseType, "0", "0"));
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", courseOrder.getStudentOrderId());
                        bundle.putString("payWay", payWay);
                        bundle.putString("courseType", courseType);
                        bundle.putString("payWay", payWay);
                        bundle.putString("routeType", routeType);
                        bundle.putString("courseScheduleId", courseScheduleId);
                        RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", bundle, "0");
                        finish();
                    } else {
                        // Any other status, including the 0 produced for an unpaid order, only
                        // shows a failure toast. The page stays open so the user can retry.
                        ToastHelper.showTipToast(getString(R.string.payment_fail));
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 微信支付方式
     * @param view
     */
    private void onWxClick(View view) {
        // Switches the payment to WeChat, alone or combined with wallet, points or a coupon.
        // resetCouponSelection drops fully covering coupons. A partial coupon survives and turns
        // the code into 117.
        checkstandView.schoolButton.setChecked(false);//学点不选中
        checkstandView.aliButton.setChecked(false);//支付宝不选中
        resetCouponSelection();
        // A wallet that alone covers the order is deselected, because the mixed wallet-plus-WeChat
        // code is only built when the balance is short.
        if (checkstandView.accountButton.isSelected()
                && !TextUtils.isEmpty(coursePayData.getAccountBalance())
                && Float.parseFloat(coursePayData.getAccountBalance()) >= Float.parseFloat(coursePayData.getOrderAmount())) {
            checkstandView.accountButton.setSelected(false);
        }
        // When no minimum cash is required and the allowed points cover the whole payable amount,
        // a checked WeChat button means plain WeChat and the points toggle is cleared.
        if (coursePayData != null &&
                Float.parseFloat(coursePayData.getConferenceFeeLowestCash()) == 0
                && Float.parseFloat(coursePayData.getMaximumAmountOfScholarship()) >= Float.parseFloat(coursePayData.getPayableAmount())
                && (checkstandView.wxButton.isChecked())) {
            payWay = "1";
            checkstandView.pointButton.setSelected(false);
            checkstandView.schoolButton.setChecked(false);
            checkstandView.aliButton.setChecked(false);
        } else if (checkstandView.pointButton.isSelected()) {//福点+微信
            payWay = "109";
            checkstandView.accountButton.setSelected(false);
            checkstandView.schoolButton.setChecked(false);
            checkstandView.aliButton.setChecked(false);
        } else {
            // balanceState 0 means the wallet covers the order, so WeChat takes the whole amount.
            // With any other state a selected wallet gives 106. For example, a balance of 30 on an
            // order of 100 makes submitOrder send 70 to WeChat and 30 from the wallet.
            if (balanceState == 0) {
                payWay = "1";
                checkstandView.accountButton.setSelected(false);
                if (!TextUtils.isEmpty(couponId)) {
                    payWay = "117";
                    checkstandView.accountButton.setSelected(false);
                    checkstandView.aliButton.setSelected(false);
                    checkstandView.pointButton.setSelected(false);
                }
            } else {//余额不足时，不足部分用微信支付
                if (checkstandView.accountButton.isSelected()) {
                    payWay = "106";
                } else {
                    payWay = "1";
                }
                if (!TextUtils.isEmpty(couponId)) {
                    payWay = "117";
                    checkstandView.accountButton.setSelected(false);
                    checkstandView.aliButton.setSelected(false);
                    checkstandView.pointButton.setSelected(false);
                }
            }
        }
        // Redraws the bottom total from the new code, then recolours the coupon title and the
        // point button to match the selection.
        updateBottomAmount(payWay);
        updateCouponTitleColor(true);
        updatePointButtonStyle(pointEnabled);//更新福点的样式。
    }

    /**
     * 账户余额方式
     * @param view
     */
    private void onAccountClick(View view) {
        // Wallet taps go through selectBestPaymentMethod, which setData also calls for orders with
        // nothing to pay.
        selectBestPaymentMethod();
    }

    /**
     * 支付宝支付方式
     * @param view
     */
    private void onAliClick(View view) {
        // Shares selectAliPayment with the delayed automatic Alipay selection.
        selectAliPayment();
    }

    /**
     * 学点兑换方式
     * @param view
     */
    private void onPointClick(View view) {
        // Redeems school points for the whole course, code 12. A rapid second tap is ignored. A
        // point balance below the required pointAmount stops with a dialog before any state
        // changes.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (NumberUtils.parseAmount(coursePayData.getAccountPoint()) < NumberUtils.parseAmount(coursePayData.getPointAmount())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", "您的学点不足，无法使用学点进行兑换", "确定", null);
            return;
        }
        // payWay is set to 12 before resetCouponSelection so that a partially covering coupon
        // (couponState 1) is cleared too. Exchange never combines with coupons or other methods.
        payWay = "12";
        checkstandView.aliButton.setChecked(false);
        checkstandView.wxButton.setChecked(false);
        checkstandView.accountButton.setSelected(false);
        checkstandView.pointButton.setSelected(false);
        resetCouponSelection();
        // updateBottomAmount then shows 0 when the account points reach the order amount. With the
        // flag false, the coupon title colour depends only on the point button.
        updateBottomAmount(payWay);
        updateCouponTitleColor(false);
        updatePointButtonStyle(pointEnabled);
    }

    /**
     * 选择优惠券
     * @param view
     */
    private void onCouponClick(View view) {
        // Opens the multi-select coupon page. The chosen coupons come back as a
        // SelectCouponMoreOptResultEvent, handled in onMessageEvent.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        checkstandView.schoolButton.setChecked(false);//学点不选中
        // A pending school-point exchange is dropped, since it cannot combine with coupons.
        if (TextUtils.equals(payWay, "12")) {
            payWay = "";
        }
        // Coupons and scholarship points exclude each other, so the page is not opened while
        // points are selected.
        if (checkstandView.pointButton.isSelected()) {
            DialogUtils.showHighlightedDialog(mInstance, "提示",
                    "优惠券和福点不可同时使用，请选择其他支付方式", "确定", null);
            return;
        }
        // The tag was set by updateCouponButton or the coupon event. It is empty when none is
        // chosen, -1 for not using, or the comma-joined ids. This local variable shadows the
        // couponId field.
        String couponId = (String) view.getTag();
        // Falls back to -1 when the training flag is missing, matching loadCouponList.
        String isTraining = coursePayData != null && !TextUtils.isEmpty(coursePayData.getIsTraining()) ? coursePayData.getIsTraining() : "-1";
        Bundle bundle = new Bundle();
        bundle.putString("reqSource", "2");
        bundle.putString("isTraining", isTraining);
        bundle.putString("couponId", couponId);
        bundle.putString("goodsId", courseId);
        bundle.putInt("cType", couponType);
        // Passes the current selection and the order amount, so the page can show the checked
        // items and limit the total.
        bundle.putSerializable("cupCheckData", (Serializable) checkedCoupons);//已选中的优惠券
        bundle.putSerializable("currPayAmount", coursePayData.getOrderAmount());
        RouteNavigator.navigate(mInstance, "0", "/activity/selectcouponmoreopt", bundle, "0");
    }

    /**
     * 大额且非线上支付时，需先输入安全验证
     */
    private void verifySecurityThenPay() {
        // Only orders of 10000 or more, paid by a code outside isOnlinePayMethod, need
        // verification. For example, 12000 by wallet (6) or by wallet plus coupon (617) opens the
        // dialog, while 12000 by WeChat (1) is submitted at once.
        double amount = NumberUtils.parseAmount(coursePayData.getOrderAmount());
        if (amount >= 10000 && !isOnlinePayMethod()) {
            if (!securityVerified) {
                // The dialog reports back through this activity's click(String), which calls
                // submitOrder.
                SecurityVerificationDialog dialog = new SecurityVerificationDialog();
                dialog.setInputListener(this);
                dialog.show(getSupportFragmentManager(), "input");
            } else {
                submitOrder();
            }
        } else {
            // 线上支付或小额支付直接下单
            submitOrder();
        }
    }

    //确认支付
    private void confirmPay() {
        // Codes 109, 209, 9 and 609 all spend scholarship points, so they get the non-refundable
        // warning instead of the plain question.
        String content = "确认支付吗？";
        if ("109".equals(payWay) || "209".equals(payWay) || "9".equals(payWay) || "609".equals(payWay)) {
            content = "课程一旦使用福点购买成功，无论您是否参课，消耗的福点都将无法退还，且福点不能以现金形式返还，请您确认后使用哦~";
        }
        DialogUtils.showPlainDialog(mInstance, "提示", content, "取消", "确认", new DialogClickListener() {
            @Override
            public void click(int flag, Dialog dialog) {
                // Only flag 1, the confirm button, continues to verification. Cancelling leaves
                // all state unchanged.
                if (flag == 1) {
                    verifySecurityThenPay();
                }
            }
        });
    }

    /**
     * 支付
     *
     * @param id
     */
    private void payStudentOrder(String id) {
        // Settles an order on the server without a third-party app. It is used for the wallet,
        // coupon, coupon-plus-wallet and points-plus-wallet codes. Every outcome re-enables the
        // confirm button that submitOrder disabled, and only code 0 navigates to the result page
        // and closes the checkout.
        checkstandPresenter.getPayStudentOrder(id, new IPayStudentOrderView() {
            @Override
            public void getPayStudentOrderData(BaseBean data) {
                if (data.getCode() == 0) {
                    EventBus.getDefault().post(new PaySuccessEvent(1, courseId, courseScheduleId, courseType, "0", "0"));
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", id);
                    bundle.putString("payWay", payWay);
                    bundle.putString("courseType", courseType);
                    bundle.putString("routeType", routeType);
                    bundle.putString("courseScheduleId", courseScheduleId);
                    RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", bundle, "0");
                    setSureButtonEnabled(true);
                    finish();
                } else {
                    ToastHelper.showTipToast(data.getMsg());
                    setSureButtonEnabled(true);
                }
            }

            @Override
            public void getPayStudentOrderError(int error, String msg) {
                // Request errors only re-enable the button, so the user can tap confirm again.
                setSureButtonEnabled(true);
            }
        });
    }

    /**
     * 延迟后再自动选中支付宝
     */
    private void selectAliAfterDelay() {
        // Runs after 200 ms. methodLayout is hidden when the payable amount is 0; in that case no
        // method buttons are shown and nothing is selected.
        AndroidUtilities.postDelayed(() -> {
            // 延迟后确认视图可见再点击，避免无效调用
            if (checkstandView.methodLayout != null && checkstandView.methodLayout.getVisibility() == View.VISIBLE) {
                // selectAliPayment computes payWay before this line checks the button. Its branch
                // that requires a checked Alipay button is therefore taken only if the button was
                // already checked. The button is checked afterwards to show the selection.
                selectAliPayment();
                checkstandView.aliButton.setChecked(true);
            }
        }, 200L);
    }

    /**
     * 选择优惠券后，更新支付方式
     * @param who
     */
    private void updatePaymentSelection(boolean who) {

        // Maps the coupon state onto payWay. Coupons covering the whole order give 17 alone and
        // clear every other button.
        if (couponState == 0 && couponTotalAmount > 0) {//优惠券足额抵扣
            payWay = "17";
            checkstandView.aliButton.setChecked(false);
            checkstandView.wxButton.setChecked(false);
            checkstandView.accountButton.setSelected(false);
            checkstandView.pointButton.setSelected(false);
        } else if (couponState == 1) {//优惠券不足以抵扣全部金额
            payWay = "17";
            if (checkstandView.accountButton.isSelected()) {//余额
                //钱包余额
                double amount = couponTotalAmount;
                if (coursePayData != null && !TextUtils.isEmpty(coursePayData.getAccountBalance())) {
                    amount += NumberUtils.parseAmount(coursePayData.getAccountBalance());
                }
                //优惠券的面值＋余额 》= 订单要支付的钱。
                if (amount >= NumberUtils.parseAmount(coursePayData.getOrderAmount())) {
                    payWay = "617";
                } else {
                    checkstandView.accountButton.setSelected(false);
                }
            } else if (checkstandView.aliButton.isChecked()) {//阿里
                payWay = "217";
            } else if (checkstandView.wxButton.isChecked()) {//微信
                payWay = "117";
            }
            // With who true, a lone 17 without any coupon id is cleared, so the user has to choose
            // a method again.
            if (who && TextUtils.isEmpty(couponId) && "17".equals(payWay)) {
                payWay = "";
            }
        } else {//就是什么都没有的状态
            // Without coupons the plain code follows the buttons. Later checks win, so WeChat
            // overrides Alipay, which overrides the wallet.
            payWay = "";
            if (checkstandView.accountButton.isSelected()) {//余额
                payWay = "6";
                checkstandView.accountButton.setSelected(true);
            }
            if (checkstandView.aliButton.isChecked()) {//阿里
                payWay = "2";
                checkstandView.aliButton.setChecked(true);
            }
            if (checkstandView.wxButton.isChecked()) {//微信
                payWay = "1";
                checkstandView.wxButton.setChecked(true);
            }
        }
        updateBottomAmount(payWay);
    }

    /**
     * 更新底部标题金额
     *
     * @param payWay
     */
    private void updateBottomAmount(String payWay) {
        // An empty code becomes -1, which matches no case, so the bottom shows the full order
        // amount.
        if (TextUtils.isEmpty(payWay)) {
            payWay = "-1";
        }
        if (checkstandView != null && checkstandView.bottomMoneyText != null) {
            // Every case starts from the current order amount; codes 1, 2 and 6 keep it unchanged.
            String amountWay = coursePayData.getOrderAmount();
            bottomOrderAmount = amountWay;
            switch (payWay) {//底部金额
                case "1"://微信
                case "2"://支付宝
                    break;
                case "12"://学点兑换
                    // Shows 0 when the account points minus the order amount is not negative;
                    // otherwise the full amount stays.
                    if (!TextUtils.isEmpty(bottomOrderAmount)
                            && !TextUtils.isEmpty(coursePayData.getAccountPoint())
                            && NumberUtils.subtract(NumberUtils.parseAmount(coursePayData.getAccountPoint()), NumberUtils.parseAmount(bottomOrderAmount)) >= 0) {
                        amountWay = "0";
                    }
                    break;
                case "109"://福点＋微信
                case "209"://福点＋支付宝
                case "609"://福点＋余额
                case "9"://福点 支付
                    // Subtracts the point credit. An order of 100 with scholarshipAmount 30 shows
                    // 70.0 before formatting.
                    if (!TextUtils.isEmpty(bottomOrderAmount)) {
                        double realAmount = NumberUtils.subtract(NumberUtils.parseAmount(bottomOrderAmount), scholarshipAmount);
                        amountWay = String.valueOf(realAmount);
                    }
                    break;
                case "6"://余额
                    break;
                case "17"://优惠券
                case "117"://优惠券＋微信
                case "217"://优惠券＋支付宝
                case "617"://优惠券＋余额
                    // Coupons covering the order show 0; otherwise the remainder is shown. For
                    // example, coupons of 25 on an order of 100 show 75.0.
                    if (!TextUtils.isEmpty(bottomOrderAmount)
                            && NumberUtils.subtract(couponTotalAmount, NumberUtils.parseAmount(bottomOrderAmount)) >= 0) {
                        amountWay = "0";
                    } else {
                        double realAmount = NumberUtils.subtract(NumberUtils.parseAmount(bottomOrderAmount), couponTotalAmount);
                        amountWay = String.valueOf(realAmount);
                    }
                    break;
            }
            //底部显示格式
            String formattedText = NumberUtils.formatAmount(amountWay);
            checkstandView.bottomMoneyText.setText(formattedText);
            updateAccountButtonText(formattedText);
        }
    }

    /**
     * 设置确定按钮是否可以用
     *
     * @param finish
     */
    private void setSureButtonEnabled(Boolean finish) {
        // Disabling also greys the button. submitOrder disables it, and each callback on the
        // payment path enables it again, so any new failure path must call this with true to let
        // the user retry.
        if (finish) {
            checkstandView.sureText.setClickable(true);
            checkstandView.sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        } else {
            checkstandView.sureText.setClickable(false);
            checkstandView.sureText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        }
    }

    /**
     * 选择完优惠券后，本地保存的选中优惠券信息
     */
    private void updateCouponSelection() {
        // Does nothing when no coupon is checked, leaving couponId and the total as they were, so
        // callers reset those fields themselves first. Example: coupons A (10) and B (15) give
        // couponId A,B and a total of 25.0.
        StringBuffer selectedCouponIds;
        double totalAmount = 0.0;
        if (checkedCoupons != null && checkedCoupons.size() > 0) {
            selectedCouponIds = new StringBuffer();
            for (int i = 0; i < checkedCoupons.size(); i++) {
                selectedCouponIds.append(checkedCoupons.get(i).getId());
                if (i < checkedCoupons.size() - 1) {
                    selectedCouponIds.append(",");
                }
                totalAmount += NumberUtils.parseAmount(checkedCoupons.get(i).getCouponAmount());
            }
            couponId = selectedCouponIds.toString();
            couponTotalAmount = totalAmount;
            updateCouponButton(2, String.valueOf(couponTotalAmount));
            // couponState 0 marks full coverage and 1 a partial one. updatePaymentSelection and
            // resetCouponSelection branch on it.
            if (couponTotalAmount >= NumberUtils.parseAmount(coursePayData.getOrderAmount())) {
                couponState = 0;
            } else {
                couponState = 1;
            }
        }
    }

    /**
     * Shows the coupon list only when the query returned rows. autoSelectCoupons runs before the
     * adapter gets the list, so the initial checked flags are already set when the items are
     * bound. Each call builds a new adapter and reattaches the click listener.
     */
    private void showCouponList(SelectCouponListBean data) {
        if (data == null || data.getData() == null || data.getData().getRows() == null || data.getData().getRows().size() == 0) {
            return;
        }
        couponList = data.getData().getRows();
        autoSelectCoupons();
        checkstandView.couponListRlay.setVisibility(View.VISIBLE);
        couponAdapter = new CsCouponListAdapter();
        checkstandView.couponListRv.setAdapter(couponAdapter);
        couponAdapter.setList(couponList);
        setCouponItemClickListener();
    }

    /**
     * 更新优惠券标题颜色
     *
     * @param isWxOrAli
     */
    private void updateCouponTitleColor(boolean isWxOrAli) {
        // The title is greyed while the scholarship point button is selected and dark otherwise.
        // With the point button unselected, both values of the flag give the same dark colour.
        if (checkstandView.pointButton.isSelected()) {
            checkstandView.couponTitleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
            return;
        }
        if (isWxOrAli) {
            checkstandView.couponTitleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
        } else {
            if (checkstandView.pointButton.isSelected()) {
                checkstandView.couponTitleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
            } else {
                checkstandView.couponTitleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            }
        }
    }

    /**
     * 更新学点兑换按钮样式
     */
    private void updateSchoolButtonStyle(boolean fd) {
        // Grey with an unchecked icon when fd is true or a coupon is applied, since exchange
        // cannot combine with coupons. Otherwise it shows the active icon and the radio selector.
        if (fd) {
            checkstandView.schoolButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_scholarship_off, 0, R.mipmap.pay_uncheck, 0);
            checkstandView.schoolButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
        } else {
            if (!TextUtils.isEmpty(couponId)) {
                checkstandView.schoolButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_scholarship_off, 0, R.mipmap.pay_uncheck, 0);
                checkstandView.schoolButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
            } else {
                checkstandView.schoolButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_scholarship, 0, R.drawable.selector_pay_radio, 0);
                checkstandView.schoolButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            }
        }
    }

    /**
     * 更新福点的样式。
     */
    private void updatePointButtonStyle(boolean pointEnabled) {
        // Same rule for scholarship points: the button is greyed when points are unusable or a
        // coupon is applied.
        if (!pointEnabled) {
            checkstandView.pointButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_fd_icon_off, 0, R.mipmap.pay_uncheck, 0);
            checkstandView.pointButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
        } else {
            if (!TextUtils.isEmpty(couponId)) {
                checkstandView.pointButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_fd_icon_off, 0, R.mipmap.pay_uncheck, 0);
                checkstandView.pointButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
            } else {
                checkstandView.pointButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_fd_icon, 0, R.drawable.selector_pay_radio, 0);
                checkstandView.pointButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            }
        }
    }

    /**
     * 是否是线上支付方式
     * payWay 是三方支付：
     * 1 微信 、 2 支付宝 、 106 余额＋微信、206余额＋支付宝，109 福点＋微信 、209 福点＋支付宝、117 优惠券＋微信、217 优惠券＋支付宝
     *
     * @return
     */
    private boolean isOnlinePayMethod() {
        // Codes outside this list, such as 6, 9, 12, 17, 609 and 617, count as not online. Large
        // amounts paid with them therefore require security verification.
        if (TextUtils.isEmpty(payWay)) {
            return false;
        } else {
            try {
                return payWay.equals("1")   //微信支付
                        || payWay.equals("2")
                        || payWay.equals("106")
                        || payWay.equals("206")
                        || payWay.equals("109")
                        || payWay.equals("209")
                        || payWay.equals("117")
                        || payWay.equals("217")
                        ;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 微信发起支付
     *
     * @param bean
     */
    private void startWxMiniProgramPay(PayBean bean) {
        // Launches the WeChat mini program that collects the payment. A missing bean or missing
        // payment info only re-enables the confirm button.
        if (bean == null) {
            setSureButtonEnabled(true);
            return;
        }
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean miniMode = bean.getData().getMiniprogramPayInfo_VSP();
            if (miniMode == null) {
                setSureButtonEnabled(true);
                return;
            }
            // The mini program's user name comes from the response. The query string carries the
            // payment fields in a fixed order, each as name=value, joined by &.
            String miniUsername = bean.getData().getCmbMiniAppId();
            StringBuffer stringBuffer = new StringBuffer();

            //封装参数
            stringBuffer.append("pages/orderDetail/orderDetail");
            stringBuffer.append("?");
            stringBuffer.append("cusid").append("=").append(miniMode.getCusid()).append("&");
            stringBuffer.append("orgid").append("=").append(miniMode.getOrgid()).append("&");
            stringBuffer.append("notify_url").append("=").append(miniMode.getNotify_url()).append("&");
            stringBuffer.append("appid").append("=").append(miniMode.getAppid()).append("&");
            stringBuffer.append("version").append("=").append(miniMode.getVersion()).append("&");
            stringBuffer.append("trxamt").append("=").append(miniMode.getTrxamt()).append("&");
            stringBuffer.append("reqsn").append("=").append(miniMode.getReqsn()).append("&");
            stringBuffer.append("body").append("=").append(miniMode.getBody()).append("&");
            stringBuffer.append("validtime").append("=").append(miniMode.getValidtime()).append("&");
            stringBuffer.append("randomstr").append("=").append(miniMode.getRandomstr()).append("&");
            stringBuffer.append("paytype").append("=").append(miniMode.getPaytype()).append("&");
            stringBuffer.append("signtype").append("=").append(miniMode.getSigntype()).append("&");
            stringBuffer.append("sign").append("=").append(miniMode.getSign()).append("&");
            stringBuffer.append("innerappid").append("=").append(miniMode.getInnerappid()).append("&");
            stringBuffer.append("isdirectpay").append("=").append(miniMode.getIsdirectpay());
            WxPayManager.launchMiniProgram(mInstance, stringBuffer.toString(), miniUsername);
            // Marks the payment as pending, so the next onResume polls the order status.
            waitingPayResult = true;
            setSureButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            setSureButtonEnabled(true);
        }
    }

    /**
     * 请求第三方支付
     *
     * @param studentOrderId
     * @param orderType
     * @param channelType
     */
    private void requestPayment(String studentOrderId, String orderType, final String channelType) {//22 微信小程序 32 支付宝
        // Asks the server for third-party payment data for the created order. Channel 22 leads to
        // the WeChat mini program and 32 to Alipay; submitOrder passes only these two.
        String userIp = NetworkUtils.getIpAddress(true);
        HashMap<String, Object> param = new HashMap<>();
        param.put("userIp", userIp);
        param.put("orderType", orderType);
        param.put("orderId", studentOrderId);
        param.put("channelType", channelType);
        checkstandPresenter.getPaymentPay(param, new IPaymentPayView() {
            @Override
            public void getPaymentAppPayData(PayBean data) {
                // A reply without code 0, or without the mini-program payment info, is treated as
                // a failure.
                if (data.getCode() != 0 || data.getData() == null || data.getData().getMiniprogramPayInfo_VSP() == null) {
                    ToastHelper.showTipToast(data.getMsg());
                    setSureButtonEnabled(true);
                } else {
                    if (TextUtils.equals("22", channelType)) {//小程序支付－－微信
                        startWxMiniProgramPay(data);
                    } else if (TextUtils.equals("32", channelType)) {//支付宝
                        startAlipayPay(data);
                    }
                }
            }

            @Override
            public void getPaymentAppPayError(int error, String msg) {
                LoadingUtils.hide();
                ToastHelper.showTipToast(msg);
                setSureButtonEnabled(true);
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param paymentPayBean
     */
    private void startAlipayPay(PayBean paymentPayBean) {
        // Pays through the Alipay app by opening an alipays URL. When the app is not installed, or
        // no activity handles the URL, a dialog asks the user to install it.
        if (paymentPayBean == null) {
            setSureButtonEnabled(true);
            return;
        }
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean miniMode = paymentPayBean.getData().getMiniprogramPayInfo_VSP();
            if (miniMode == null) {
                setSureButtonEnabled(true);
                return;
            }
            boolean isAliPayInstall = CommonUtils.isPackageInstalled(mInstance, "com.eg.android.AlipayGphone");
            boolean isSuccess = false;
            if (isAliPayInstall) {
                String aliAppId = paymentPayBean.getData().getAliAppId();
                final String path = "pages/orderDetail/orderDetail";
                // The payment info is serialised to JSON with Gson and URL-encoded. The whole
                // payinfo pair is then encoded again as the query value, while the return scheme
                // is encoded once.
                String payInfo = "payinfo=" + URLEncoder.encode(new Gson().toJson(miniMode), "utf-8");
                //thirdPartSchema：支付宝回调跳转到app时的scheme
                String thirdPartSchema = "coursescheme://payment/backfromalipay?errmsg=支付中&code=0000";
                thirdPartSchema = URLEncoder.encode(thirdPartSchema, "utf-8");
                String url = "alipays://platformapi/startapp?appId=" + aliAppId + "&page=" + path + "&thirdPartSchema=" + thirdPartSchema + "&query=" + URLEncoder.encode(payInfo, "utf-8");
                isSuccess = startUriIntent(url);
                // Set whenever the app is installed, even if starting it failed, so onResume will
                // poll as long as an order id exists.
                waitingPayResult = true;
            }
            if (!isSuccess) {
                DialogUtils.showHighlightedDialog(mInstance, "提示", "你还未安装支付宝，请先到应用市场下载安装", "确定", null);
            }
            setSureButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            setSureButtonEnabled(true);
        }
    }

    /**
     * 获取支付结果
     */
    private void queryPayStatusDelayed() {
        // Waits 2000 ms before asking the server. It then maps pay status 1 to 9000 and anything
        // else to 0, and hands the map to payResultHandler from a worker thread.
        String showMsg = "支付结果查询中，请稍等";
        LoadingUtils.showWithMessage(mInstance, showMsg);
        // A Handler created here belongs to the calling thread, which is the main thread when
        // called from onResume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> param = new HashMap<>();
                param.put("orderId", studentOrderId);//订单编号
                checkstandPresenter.getPayStatusOrderNo(param, new IZhIntegPayResultView() {
                    @Override
                    public void getZhIntegPayResultData(ZhIntegPayResultBean data) {
                        LoadingUtils.hide();
                        if (data != null && data.getCode() == 0 && data.getData() != null) {
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    int resultStatus = data.getData().getPayStatus();
                                    String statusStr = (resultStatus == 1) ? "9000" : "0";
                                    Map<String, String> result = new HashMap<>();
                                    result.put("resultStatus", statusStr);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = result;
                                    payResultHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            // Failures other than a request error only show the server message.
                            String msg = data.getMsg();
                            ToastHelper.showTipToast(msg);
                        }
                    }

                    @Override
                    public void getZhIntegPayResultError(int error, String msg) {
                        LoadingUtils.hide();
                        ToastHelper.showTipToast(getString(R.string.payment_fail));
                    }
                });
            }
        }, 2000);
        // Cleared immediately, before the delayed query runs, so another onResume during the wait
        // does not start a second query.
        waitingPayResult = false;
    }

    @Override
    public View getLayoutView() {
        // Keeps the created view in the field; every other method reaches its widgets through it.
        return checkstandView = new CheckstandView(mInstance);
    }

    @Override
    public void initData() {
        // Reads the route extras. courseType must be present, because setData and checkBeforePay
        // call equals on it.
        courseScheduleId = getIntent().getStringExtra("courseScheduleId");
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        routeType = getIntent().getStringExtra("routeType");
        getIntent().getStringExtra("image");
        streamPlanId = getIntent().getStringExtra("streamPlanId");
        LoadingUtils.show(mInstance);
        // Presenters are created only once, so a repeated initData reuses them.
        if (checkstandPresenter == null) {
            checkstandPresenter = new CourseCheckstandPresenter(mInstance);
        }
        if (studyOfflinePresenter == null) {
            studyOfflinePresenter = new StudyOfflineClassPresenter(mInstance);
        }
        localUserInfo = CacheStore.getUserInfo();
        // Starts the cashier request; the page is filled in its callback.
        getData();
        if (!CommonUtils.checkLogin(mInstance)) {
        }

    }

    @Override
    public void initListeners() {
        // Rapid taps are ignored. The h5 route first refreshes user info and checks real-name
        // authentication; other routes go straight to validation.
        checkstandView.sureText.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (routeType != null && TextUtils.equals("h5", routeType)) {
                checkUserInfoThenPay();
            } else {
                checkBeforePay();
            }
        });

        checkstandView.schoolButton.setOnClickListener(view -> {
            //学点兑换
            onPointClick(view);
        });

        // Toggles scholarship points. An applied coupon blocks them with a dialog.
        checkstandView.pointButton.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(couponId)) {
                DialogUtils.showHighlightedDialog(mInstance, "提示",
                        "优惠券和福点不可同时使用，请选择其他支付方式", "确定", null);
                checkstandView.pointButton.setSelected(false);
                return;
            }
            // When points alone can cover the payable amount and no minimum cash is required,
            // selecting them gives code 9 and clears every other button.
            if (coursePayData != null && Float.parseFloat(coursePayData.getConferenceFeeLowestCash()) == 0
                    && Float.parseFloat(coursePayData.getMaximumAmountOfScholarship()) >= Float.parseFloat(coursePayData.getPayableAmount())
                    && !checkstandView.pointButton.isSelected()) {
                payWay = "9";
                checkstandView.pointButton.setSelected(true);
                checkstandView.accountButton.setSelected(false);
                checkstandView.aliButton.setChecked(false);
                checkstandView.wxButton.setChecked(false);
                checkstandView.schoolButton.setSelected(false);
            } else {
                checkstandView.schoolButton.setSelected(false);
                // Otherwise the tap toggles. Deselecting falls back to the plain code of the
                // active method, and selecting combines with it; for example, a checked WeChat
                // button gives 109. The last matching check wins, so the wallet takes precedence.
                if (checkstandView.pointButton.isSelected()) {
                    payWay = "";
                    checkstandView.pointButton.setSelected(false);
                    if (checkstandView.wxButton.isChecked()) payWay = "1";
                    if (checkstandView.aliButton.isChecked()) payWay = "2";
                    if (checkstandView.accountButton.isSelected()) payWay = "6";
                } else {
                    payWay = "9";
                    checkstandView.pointButton.setSelected(true);
                    if (checkstandView.wxButton.isChecked()) payWay = "109";
                    if (checkstandView.aliButton.isChecked()) payWay = "209";
                    if (checkstandView.accountButton.isSelected()) payWay = "609";
                }
            }
            updateBottomAmount(payWay);
            updateCouponTitleColor(false);
        });

        checkstandView.accountButton.setOnClickListener(view -> {
            onAccountClick(view);
        });
        checkstandView.wxButton.setOnClickListener(view -> {
            onWxClick(view);
        });

        checkstandView.aliButton.setOnClickListener(view -> {
            onAliClick(view);
        });

        checkstandView.couponRlay.setOnClickListener(view -> {
            onCouponClick(view);
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.checkstand);
        // The cashier agreement dialog reports flag 0 when declined, which closes the checkout.
        AgreementDialogManager agreementDialogManager = AgreementDialogManager.getInstance();
        agreementDialogManager.withActivity(mInstance);
        agreementDialogManager.checkCashierAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int flag) {
                if (flag == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // After login the page reopens itself with the same extras, so the data reloads for the
        // logged-in user.
        if (event instanceof LoginEvent) {
            finish();
            Bundle bundle = new Bundle();
            bundle.putString("courseScheduleId", courseScheduleId);
            bundle.putString("courseId", courseId);
            bundle.putString("courseType", courseType);
            bundle.putString("routeType", routeType);
            RouteNavigator.navigate(mInstance, "0", "/activity/ccstand", bundle, "0");
        }
        // Payment success reported from another path (code 0) takes the same success route as
        // payResultHandler. It needs courseOrder to have been set by submitOrder.
        if (event instanceof PayOtherEvent) {
            if (((PayOtherEvent) event).getCode() == 0) {
                EventBus.getDefault().post(new PaySuccessEvent(1, courseId, courseScheduleId, courseType, "0", "0"));
                Bundle bundle = new Bundle();
                bundle.putString("orderId", courseOrder.getStudentOrderId());
                bundle.putString("payWay", payWay);
                bundle.putString("courseType", courseType);
                bundle.putString("routeType", routeType);
                bundle.putString("courseScheduleId", courseScheduleId);
                RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", bundle, "0");
                finish();
            }
        } else if (event instanceof SelectCouponResultEvent) {//选择优惠券回调
            // Single coupon choice. A text containing the not-using marker means no coupon. On a
            // discounted course, that choice restores the discounted order amount and the
            // struck-through price.
            SelectCouponResultEvent data = (SelectCouponResultEvent) event;
            couponId = data.getCouponId();

            if (!TextUtils.isEmpty(data.getCouponAmount()) && data.getCouponAmount().contains("不使用")) {
                checkstandView.couponButton.setText(data.getCouponAmount());
                checkstandView.couponRlay.setTag("-1");
                checkstandView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                if (TextUtils.equals("1", coursePayData.getIsDiscount())) {
                    coursePayData.setOrderAmount(originalOrderAmount);//恢复原订单金额
                    checkstandView.oldMoneyText.setVisibility(View.VISIBLE);//原金额
                    checkstandView.oldMoneyText.setText(CommonUtils.formatCount(coursePayData.getPayableAmount()));
                    checkstandView.oldMoneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    checkstandView.topMoneyText.setText(CommonUtils.formatCount(coursePayData.getOrderAmount()));//现金额
                }
            } else {
                checkstandView.couponButton.setText("-¥" + data.getCouponAmount());
                checkstandView.couponRlay.setTag(data.getCouponId());
                checkstandView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                // With a coupon on a discounted course, the order amount becomes the original
                // payable amount and the struck price is hidden, so the coupon applies to the full
                // price.
                if (TextUtils.equals("1", coursePayData.getIsDiscount())) {
                    coursePayData.setOrderAmount(originalPayableAmount);
                    checkstandView.oldMoneyText.setVisibility(View.GONE);//原金额
                    checkstandView.topMoneyText.setText(CommonUtils.formatCount(coursePayData.getOrderAmount()));//现金额
                }
            }

            //使用优惠券，更新优惠券状态
            if (!TextUtils.isEmpty(data.getCouponAmount()) && !data.getCouponAmount().contains("不使用")) {

                // couponState compares the single coupon with the order amount just set above. For
                // example, a coupon of 50 on 40 gives 0, and on 100 gives 1.
                if (NumberUtils.parseAmount(data.getCouponAmount()) >= NumberUtils.parseAmount(coursePayData.getOrderAmount())) {
                    couponState = 0;
                } else {
                    couponState = 1;
                }
                couponTotalAmount = NumberUtils.parseAmount(data.getCouponAmount());
            } else {
                couponState = 0;
                couponTotalAmount = 0;
                couponId = "";
            }
            updateSchoolButtonStyle(false);//更新学点兑换样式
            updatePointButtonStyle(true);
            updatePaymentSelection(true);
        } else if (event instanceof SelectCouponMoreOptResultEvent) {//优惠券多选结果
            // Multi-select result. Each coupon in couponList is re-checked when its id appears in
            // the result. existPosition keeps the last such coupon that is not stackable, so the
            // adapter can mark it as exclusive.
            SelectCouponMoreOptResultEvent data = (SelectCouponMoreOptResultEvent) event;
            checkedCoupons = data.getCheckedCouponData();
            couponType = data.getType();
            int existPosition = -1;
            if (checkedCoupons != null && checkedCoupons.size() > 0 && couponList != null && couponList.size() > 0) {
                for (int i = 0; i < couponList.size(); i++) {
                    couponList.get(i).setChecked(false);
                    for (int j = 0; j < checkedCoupons.size(); j++) {
                        //如果在之前的list中找到选中的对象，那么就将之前的list中对象状态改为选中
                        if (checkedCoupons.get(j).getId().equals(couponList.get(i).getId())) {
                            couponList.get(i).setChecked(true);
                            if ("0".equals(couponList.get(i).getIsStackable())) {
                                existPosition = i;
                            }
                        }
                    }
                }
                if (couponAdapter != null) {
                    if (existPosition != -1) {
                        couponAdapter.setSelectionState(true, existPosition);
                    } else {
                        couponAdapter.setSelectionState(false, -1);
                    }
                }
            } else {
                if (couponAdapter != null) {
                    couponAdapter.setSelectionState(false, -1);
                }
            }

            // An empty result clears the coupon fields and every checked flag.
            if (checkedCoupons == null || checkedCoupons.size() == 0) {//没有找到选中的对象，那么状态重置
                couponState = 0;
                couponTotalAmount = 0;
                couponId = "";
                if (couponList != null && couponList.size() > 0) {
                    for (int i = 0; i < couponList.size(); i++) {
                        couponList.get(i).setChecked(false);
                    }
                }
            }
            // Relies on couponAdapter, which exists only after showCouponList has found coupons.
            couponAdapter.setList(couponList);
            // Type 1 means the user chose not to use coupons, so the selection is cleared and the
            // button shows that choice.
            if (couponType == 1) {//不使用优惠券
                if (checkedCoupons != null && checkedCoupons.size() > 0) {
                    checkedCoupons.clear();
                }
                couponState = 0;
                couponTotalAmount = 0;
                couponId = "";
                updateCouponButton(1, "");
            }
            // updateCouponSelection fills couponId and the total only when coupons remain; payWay
            // is then recomputed.
            updateCouponSelection();//选择完优惠券后，更新本地保存的选中优惠券信息。
            updatePaymentSelection(true);//选择优惠券后，更新支付方式
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polls only when a third-party app was launched and an order id exists.
        if (waitingPayResult) {
            if (TextUtils.isEmpty(studentOrderId)) {
                return;
            }
            queryPayStatusDelayed();
        }
    }

    @Override
    public void refresh() {
        getData();
    }

    /**
     * Loads the cashier data. Code 0 hides the load view and runs setData when data is present.
     * Other codes show the server message in the load view, and error -1 is shown as a network
     * failure.
     */
    private void getData() {
        LoadingUtils.show(mInstance);
        checkstandPresenter.getBaseCourseCashier(courseScheduleId, courseId, routeType, new IBaseCourseCashierView() {
            @Override
            public void getBaseCourseCashierData(CoursePayDataBean data) {
                if (data.getCode() == 0) {//加载完成
                    setLoadGone();
                    coursePayData = data.getData();
                    if (coursePayData != null) {
                        //设置数据
                        setData();
                    }
                } else {
                    setLoadShow(data.getMsg(), 1);
                }
            }

            @Override
            public void getBaseCourseCashierError(int error, String msg) {
                if (error == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                } else {
                    setLoadShow(msg, 0);
                }
            }
        });
    }

    /**
     * Creates the order on the server. The confirm button is disabled first. The amounts are split
     * by payWay and formatted to two decimals.
     */
    private void submitOrder() {
        setSureButtonEnabled(false);
        double payAmount = NumberUtils.parseAmount(coursePayData.getOrderAmount());
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        int orderType = 1;
        params.put("orderType", orderType);
        params.put("courseScheduleId", courseScheduleId);
        params.put("courseId", courseId);
        params.put("payableAmount", coursePayData.getPayableAmount());//应该支付金额
        params.put("orderAmount", coursePayData.getOrderAmount());//交易金额
        params.put("goodsType", 1);
        if (TextUtils.equals("h5", routeType)) {
            params.put("isFromH5", 1);
        }
        params.put("orderContent", coursePayData.getOrderContent());
        if (!TextUtils.isEmpty(streamPlanId)) {
            params.put("planId", streamPlanId);
        }
        // Maps the string code to an internal type that only chooses which amount fields are sent.
        // An unknown code becomes -1 and sends no amount fields.
        int payWayType = 0;
        double thirdPayment = 0;
        double accountPayment = 0;
        switch (payWay) {
            case "1":
                payWayType = 0;
                break;
            case "6":
                payWayType = 2;
                break;
            case "12":
                payWayType = 3;
                break;
            case "609":
                payWayType = 5;
                break;
            case "9":
                payWayType = 4;
                break;
            case "109":
                payWayType = 8;
                break;
            case "209":
                payWayType = 9;
                break;
            case "106":
                payWayType = 6;
                break;
            case "206":
                payWayType = 7;
                break;
            case "17":
                payWayType = 10;
                break;
            case "117":
                payWayType = 11;
                break;
            case "217":
                payWayType = 12;
                break;
            case "617":
                payWayType = 13;
                break;
            case "2":
                payWayType = 1;
                break;
            default:
                payWayType = -1;
                break;
        }
        // Examples for an order of 100: code 1 or 2 sends a third-party amount of 100.00. Code 106
        // with a balance of 30 sends third-party 70.00, account 30.00 and payment 100.00. Code 609
        // with 30 points sends account and payment 70.00 and scholarship 30.00.
        switch (payWayType) {
            case 0:
            case 1://微信或支付宝
                thirdPayment = payAmount;
                params.put("thirdAmount", NumberUtils.formatDecimal(thirdPayment, "2"));
                params.put("paymentAmount", NumberUtils.formatDecimal(payAmount, "2"));
                break;
            case 2:
                //余额支付
                accountPayment = payAmount;
                params.put("accountAmount", NumberUtils.formatDecimal(accountPayment, "2"));
                params.put("paymentAmount", NumberUtils.formatDecimal(payAmount, "2"));
                break;
            case 8://（福点＋微信）＋三方支付
            case 9://（福点＋支付宝）＋三方支付
                thirdPayment = payAmount - scholarshipAmount;
                params.put("thirdAmount", NumberUtils.formatDecimal(thirdPayment, "2"));
                params.put("scholarshipAmount", NumberUtils.formatDecimal(scholarshipAmount, "2"));//福点
                params.put("paymentAmount", NumberUtils.formatDecimal(payAmount - scholarshipAmount, "2"));
                break;
            case 6:// 余额（部分） ＋三方支付
            case 7:
                thirdPayment = payAmount - accountAmountUsed;
                accountPayment = accountAmountUsed;

                params.put("thirdAmount", NumberUtils.formatDecimal(thirdPayment, "2"));
                params.put("paymentAmount", NumberUtils.formatDecimal(payAmount, "2"));
                params.put("accountAmount", NumberUtils.formatDecimal(accountPayment, "2"));
                break;
            // School-point exchange sends the required points and a payment of 0.
            case 3:
                /*学点兑换*/
                params.put("pointAmount",coursePayData.getPointAmount());
                params.put("paymentAmount","0");
                break;
            case 4:
                params.put("accountAmount","0");
                params.put("scholarshipAmount", NumberUtils.formatDecimal(scholarshipAmount, "2"));//福点抵扣金额
                params.put("paymentAmount","0");//支付金额
                break;
            case 5:
                params.put("accountAmount", NumberUtils.formatDecimal(payAmount - scholarshipAmount, "2"));//余额支付金额
                params.put("scholarshipAmount", NumberUtils.formatDecimal(scholarshipAmount, "2"));//福点抵扣金额
                params.put("paymentAmount",NumberUtils.formatDecimal(payAmount - scholarshipAmount, "2"));//支付金额
                break;
            // Coupon alone: the payment is the order minus the coupons, floored at 0.
            case 10://优惠券
                params.put("familyCouponId", couponId);
                double thisPayment = NumberUtils.subtract(payAmount, couponTotalAmount);
                if (payAmount < couponTotalAmount) {
                    thisPayment = 0;
                }
                params.put("paymentAmount", NumberUtils.formatDecimal(thisPayment, "2"));
                break;
            // Coupon with WeChat or Alipay: the remainder goes to the third party. When the
            // coupons exceed the order, the full amount is sent instead.
            case 11://微信＋优惠券
            case 12://支付宝＋优惠券
                double aliPayment = NumberUtils.subtract(payAmount, couponTotalAmount);
                if (payAmount < couponTotalAmount) {
                    aliPayment = payAmount;
                }
                params.put("familyCouponId", couponId);
                params.put("thirdAmount", NumberUtils.formatDecimal(aliPayment, "2"));
                params.put("paymentAmount", NumberUtils.formatDecimal(aliPayment, "2"));
                break;
            // Coupon with wallet: the remainder is charged to the account. For example, coupons of
            // 20 on 100 give account and payment amounts of 80.00.
            case 13://余额＋优惠券
                double couponPayment = NumberUtils.subtract(payAmount, couponTotalAmount);
                if (payAmount < couponTotalAmount) {
                    couponPayment = payAmount;
                }
                params.put("familyCouponId", couponId);
                params.put("paymentAmount", NumberUtils.formatDecimal(couponPayment, "2"));
                params.put("accountAmount", NumberUtils.formatDecimal(couponPayment, "2"));
                break;
            default:
                break;
        }
        // Code 9 is sent as 609, and payWay itself is changed. The result below therefore settles
        // it through payStudentOrder, and the result page receives 609.
        if ("9".equals(payWay)) {
            payWay = "609";
        }
        params.put("payWay", payWay);
        checkstandPresenter.addStudentOrder(params, new IaddStudentOrderView() {
            @Override
            public void getAddStudentOrderData(CourseOrderBean data) {
                // The order id is stored before dispatching, since status polling and success
                // routing need it.
                if (data.getCode() == 0) {
                    courseOrder = data.getData();
                    if (courseOrder == null) {
                        setSureButtonEnabled(true);
                        return;
                    }
                    studentOrderId = courseOrder.getStudentOrderId();
                    // Codes settled by the server go to payStudentOrder. Code 12 needs no further
                    // payment and goes straight to the result page. WeChat and Alipay codes
                    // request third-party data with order type 1.
                    switch (payWay) {
                        case "6":
                        case "17":
                        case "617":
                        case "609":
                            payStudentOrder(data.getData().getStudentOrderId());
                            waitingPayResult = false;
                            break;
                        case "12":
                            EventBus.getDefault().post(new PaySuccessEvent(1, courseId, courseScheduleId, courseType, "0", "0"));
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", courseOrder.getStudentOrderId());
                            bundle.putString("payWay", payWay);
                            bundle.putSerializable("data", courseOrder);
                            bundle.putString("title", coursePayData.getScheduleNum());
                            bundle.putString("payWay", payWay);
                            bundle.putString("courseType", courseType);
                            bundle.putString("routeType", routeType);
                            bundle.putString("courseScheduleId", courseScheduleId);
                            RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", bundle, "0");
                            waitingPayResult = false;
                            setSureButtonEnabled(true);
                            finish();
                            break;
                        case "1"://微信支付
                        case "106"://余额＋微信
                        case "117"://优惠券+微信
                        case "109":
                            requestPayment(data.getData().getStudentOrderId(), "1", "22");//22 微信小程序
                            break;
                        case "2"://支付宝支付
                        case "206"://余额＋支付宝
                        case "217"://优惠券+支付宝
                        case "209":
                            requestPayment(data.getData().getStudentOrderId(), "1", "32");//32 支付宝
                            break;
                    }
                } else {
                    LoadingUtils.hide();
                    ToastHelper.showTipToast(data.getMsg());//订单创建失败
                    setSureButtonEnabled(true);
                }
            }

            @Override
            public void getAddStudentOrderError(int error, String msg) {
                LoadingUtils.hide();
                ToastHelper.showTipToast(msg);
                setSureButtonEnabled(true);
            }
        });
    }

    /**
     * 更新钱包按钮文本
     * @param payAmount 本次支付的金额
     */
    private void updateAccountButtonText(String payAmount) {
       // Without a coupon, the stored wallet text is shown again, with the shortage words coloured
       // red at an offset computed from the balance length, as in setData. With a coupon, the hint
       // is dropped once the balance covers payAmount; for example, a balance of 50 with 40 left
       // after coupons. Errors while building the span are swallowed.
       try{
           if (TextUtils.isEmpty(couponId) ) {//没有使用优惠券
               if (!TextUtils.isEmpty(accountBalanceText) && accountBalanceText.contains("余额不足")) {
                   ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                   SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(accountBalanceText);
                   spannableStringBuilder.setSpan(colorSpan,
                           coursePayData.getAccountBalance().length() + 5,
                           coursePayData.getAccountBalance().length() + 5 + 4,
                           Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                   checkstandView.accountButton.setText(spannableStringBuilder);
               }else if (!TextUtils.isEmpty(accountBalanceText)){
                   checkstandView.accountButton.setText(accountBalanceText);
               }
           }else{
               double paymentAmount = 0;
               if (!TextUtils.isEmpty(payAmount)){
                   paymentAmount = NumberUtils.parseAmount(payAmount);
               }
               //使用优惠券后余额足够支付时，去掉余额不足提示
               String currBalanceText = accountBalanceText;
               if (!TextUtils.isEmpty(currBalanceText)
                       && currBalanceText.contains("余额不足")) {
                   double accountBalance = 0;
                   if (!TextUtils.isEmpty(coursePayData.getAccountBalance())){
                       accountBalance = NumberUtils.parseAmount(coursePayData.getAccountBalance());
                   }
                   if (accountBalance >= paymentAmount) {
                       currBalanceText = getString(R.string.mine_wallet) + "(" + coursePayData.getAccountBalance() + ")";
                       checkstandView.accountButton.setText(currBalanceText);
                   }
               }
           }
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    /**
     * 选择最佳支付方式
     */
    private void selectBestPaymentMethod() {
        // Chooses the wallet, alone or combined. Fully covering coupons are reset first. An empty
        // wallet (accountInsufficient) stops with a dialog. So does a coupon whose amount plus the
        // balance is below the order, for example a coupon of 20 and a balance of 50 on 100.
        resetCouponSelection();
        if (accountInsufficient) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", getString(R.string.choose_another_method_of_payment), "确定", null);
            return;
        }

        double couponsAndAccount = 0;//有优惠券的情况下，优惠券＋钱包
        couponsAndAccount = couponTotalAmount;
        //有优惠券的情况下，优惠券＋钱包
        if (!TextUtils.isEmpty(couponId)) {
            if (coursePayData != null && !TextUtils.isEmpty(coursePayData.getAccountBalance())) {
                couponsAndAccount += NumberUtils.parseAmount(coursePayData.getAccountBalance());
            }
        }
        if (!TextUtils.isEmpty(couponId)//优惠券不为空
                && couponTotalAmount > 0//优惠券＞0的情况下
                && couponsAndAccount < NumberUtils.parseAmount(coursePayData.getOrderAmount())//优惠券＋余额＜实际支付的部分
        ) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", getString(R.string.choose_another_method_of_payment), "确定", null);
            return;
        }
        // A balance that covers the order turns off WeChat and Alipay, since the wallet then pays
        // alone.
        if (checkstandView.wxButton.isChecked() || checkstandView.aliButton.isChecked()) {
            if (!TextUtils.isEmpty(coursePayData.getAccountBalance())
                    && Float.parseFloat(coursePayData.getAccountBalance()) >= Float.parseFloat(coursePayData.getOrderAmount())) {
                checkstandView.wxButton.setChecked(false);
                checkstandView.aliButton.setChecked(false);
            }
        }
        // When points alone can cover the payable amount, an unselected wallet becomes plain
        // wallet (6) and points are cleared.
        if (coursePayData != null &&
                Float.parseFloat(coursePayData.getConferenceFeeLowestCash()) == 0
                && Float.parseFloat(coursePayData.getMaximumAmountOfScholarship()) >= Float.parseFloat(coursePayData.getPayableAmount())
                && !checkstandView.accountButton.isSelected()) {
            payWay = "6";
            checkstandView.accountButton.setSelected(true);
            checkstandView.pointButton.setSelected(false);
            checkstandView.schoolButton.setChecked(false);
        } else {
            checkstandView.schoolButton.setChecked(false);
            //钱包能用
            if (balanceState == 0) {
                // A sufficient balance always selects the wallet, combined with a coupon (617) or
                // points (609) when those are set.
                checkstandView.accountButton.setSelected(true);

                if (!TextUtils.isEmpty(couponId)) {//优惠券＋余额
                    payWay = "617";
                    checkstandView.aliButton.setChecked(false);
                    checkstandView.wxButton.setChecked(false);
                    checkstandView.pointButton.setSelected(false);
                } else if (checkstandView.pointButton.isSelected()) {//福点＋余额
                    payWay = "609";
                    checkstandView.aliButton.setChecked(false);
                    checkstandView.wxButton.setChecked(false);
                } else {//余额
                    payWay = "6";
                    checkstandView.aliButton.setChecked(false);
                    checkstandView.wxButton.setChecked(false);
                }
            } else {
                // With a short balance the tap toggles. A selected wallet is removed and payWay
                // falls back to the remaining method. An unselected wallet is added and combined;
                // for example, a balance of 30 on 100 with Alipay checked gives 206.
                if (checkstandView.accountButton.isSelected()) {//钱包已选中，取消钱包
                    payWay = "";
                    checkstandView.accountButton.setSelected(false);
                    if (!TextUtils.isEmpty(couponId)) {
                        payWay = "17";
                        checkstandView.aliButton.setSelected(false);
                        checkstandView.wxButton.setSelected(false);
                        checkstandView.pointButton.setSelected(false);
                    }
                    if (checkstandView.aliButton.isChecked()) payWay = "2";
                    if (checkstandView.wxButton.isChecked()) payWay = "1";
                    if (checkstandView.pointButton.isSelected()) payWay = "9";
                } else {
                    //钱包没选中
                    payWay = "6";
                    checkstandView.accountButton.setSelected(true);

                    if (!TextUtils.isEmpty(couponId)) {
                        payWay = "617";
                        checkstandView.aliButton.setChecked(false);
                        checkstandView.wxButton.setChecked(false);
                        checkstandView.pointButton.setSelected(false);
                    }

                    if (checkstandView.aliButton.isChecked()) payWay = "206";
                    if (checkstandView.wxButton.isChecked()) payWay = "106";
                    if (checkstandView.pointButton.isSelected()) payWay = "609";
                }
            }
        }
        updateBottomAmount(payWay);
        updateCouponTitleColor(true);
        updatePointButtonStyle(pointEnabled);
    }

    /**
     * 不使用优惠券
     * 如果有改动，那么不使用优惠券。
     */
    private void resetCouponSelection() {
        // Clears the coupon only when it covers the whole order, or when it is partial and
        // school-point exchange (12) is chosen. Otherwise a partial coupon stays and combines with
        // WeChat, Alipay or the wallet. couponAdapter must exist whenever couponId is set.
        if (!TextUtils.isEmpty(couponId)
                && ((couponState == 0)
                || (couponState == 1 && TextUtils.equals(payWay, "12")))
        ) {
            couponState = 0;
            couponId = null;
            couponTotalAmount = 0d;
            updateCouponButton(0, "");
            if (checkedCoupons != null && checkedCoupons.size() > 0) {
                checkedCoupons.clear();
            }
            //将数据源中每个item选中状态变为false，不然adapter绑定视图时无法恢复视图的状态
            if (couponList != null && couponList.size() > 0) {
                for (int i = 0; i < couponList.size(); i++) {
                    couponList.get(i).setChecked(false);
                }
            }
            couponAdapter.setList(couponList);

        }
    }

    /**
     * 支付前验证
     */
    private void checkBeforePay() {
        // Validation before confirmation. An empty code means nothing usable is selected. If only
        // scholarship points are selected, the toast says they cannot pay alone.
        if (TextUtils.isEmpty(payWay)) {
            if (checkstandView.pointButton.isSelected()) {
                ToastHelper.showTipToast(getString(R.string.blessing_points_cannot_be_paid_separately));
            } else {
                ToastHelper.showTipToast(getString(R.string.please_select_payment_method));
            }
            return;
        } else if (TextUtils.equals("17", payWay) && !TextUtils.isEmpty(couponId) && couponTotalAmount > 0 && couponTotalAmount < NumberUtils.parseAmount(coursePayData.getOrderAmount())) {
            ToastHelper.showTipToast("优惠券面额不足，请选择其它支付方式");
            return;
        } else if (TextUtils.equals("6", payWay) && balanceState == 1) {//余额不足
            ToastHelper.showTipToast(getString(R.string.lack_of_balance));
            return;
        } else if (TextUtils.equals("617", payWay) && NumberUtils.add(couponTotalAmount, NumberUtils.parseAmount(coursePayData.getAccountBalance())) < NumberUtils.parseAmount(coursePayData.getOrderAmount())) {
            //优惠券＋余额
            ToastHelper.showTipToast(getString(R.string.lack_of_balance));
            return;
        } else if (TextUtils.equals("9", payWay)) {//福点
            // Points alone must cover the whole order amount. For example, scholarshipAmount 30 on
            // 100 asks the user for a combined method.
            if (NumberUtils.parseAmount(coursePayData.getOrderAmount()) > 0 && scholarshipAmount < NumberUtils.parseAmount(coursePayData.getOrderAmount())) {//福点不足以支付全部金额
                ToastHelper.showTipToast("本次支付最多可用" + coursePayData.getMaximumAmountOfScholarship() + "福点，请选择其他方式组合支付");
                return;
            }
        }
        String tip;

        // When the server reports a coupon tied to another course, except for course type 5, the
        // user may pay anyway (position 0) or jump to that course, which closes the checkout.
        // routePath stays empty for course types other than 1 and 4.
        if (!TextUtils.isEmpty(coursePayData.getCouponBizId()) && !courseType.equals("5")) {//是否有待使用的优惠券
            if (!TextUtils.isEmpty(coursePayData.getCouponTips())) {
                tip = coursePayData.getCouponTips();
            } else {
                tip = "您有一张待使用的优惠券，是否使用";
            }
            DialogUtils.showPlainDialog(mInstance, "提示", tip, "取消", "去使用", new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 0) {
                        confirmPay();
                    } else if (position == 1) {
                        Bundle bundle = new Bundle();
                        String routePath = "";
                        if (TextUtils.equals("1", courseType)) {
                            bundle.putString("id", coursePayData.getCouponBizId());
                            routePath = "/activity/stuofflinedetails";
                        } else if (TextUtils.equals("4", courseType)) {
                            bundle.putString("courseType", courseType);
                            bundle.putString("scheduleId", coursePayData.getCouponBizId());
                            routePath = "/activity/coursedetail";
                        }
                        RouteNavigator.navigate(mInstance, "0", routePath, bundle, "0");
                        finish();
                    }
                }
            });
            return;
        }
        confirmPay();
    }


    /**
     * 自动选中可叠加的优惠券，总额不超过订单金额。
     */
    private void autoSelectCoupons() {
        // Preselects stackable coupons in list order while their running total stays within the
        // order. If the first coupon alone exceeds the order, nothing is selected.
        if (coursePayData == null || couponList == null || couponList.size() <= 0) {
            return;
        }
        if (NumberUtils.subtract(NumberUtils.parseAmount(couponList.get(0).getCouponAmount()), NumberUtils.parseAmount(coursePayData.getOrderAmount())) > 0) {//第一张优惠券面额已超过订单金额
            updateCouponButton(0, "");
            return;
        }
        couponType = 0;

        double orderAmount = NumberUtils.parseAmount(coursePayData.getOrderAmount());
        double couponMerge = 0;
        //当前的选中的优惠券
        if (checkedCoupons == null) {
            checkedCoupons = new ArrayList<SelectCouponListBean.DataBean.RowsBean>();
        }
        // The loop stops at the first stackable coupon that would exceed the order, so later,
        // smaller ones are not tried. For example, an order of 100 with stackable coupons of 50,
        // 40 and 20 selects 50 and 40, for 90. Coupons that are not stackable are skipped.
        for (int i = 0; i < couponList.size(); i++) {
            String isStackable = couponList.get(i).getIsStackable();//1可以叠加
            if (!TextUtils.isEmpty(isStackable) && "1".equals(isStackable)) {
                couponMerge += NumberUtils.parseAmount(couponList.get(i).getCouponAmount());
                if (!(NumberUtils.subtract(couponMerge, orderAmount) <= 0)) {
                    break;
                }
                couponList.get(i).setChecked(true);
                checkedCoupons.add(couponList.get(i));
            }
        }
        // Then derives couponId, the total and couponState, and recomputes payWay.
        updateCouponSelection();//选择完优惠券后，更新本地保存的选中优惠券信息。
        updatePaymentSelection(true); //选择优惠券后，更新支付方式
    }

    /**
     * 选择支付宝支付方式
     */
    private void selectAliPayment() {
        // Alipay counterpart of onWxClick, with codes 2, 206, 209 and 217. When points are
        // selected, the other buttons are left as they are.
        checkstandView.schoolButton.setChecked(false);//学点不选中
        checkstandView.wxButton.setChecked(false);
        resetCouponSelection();
        if (checkstandView.accountButton.isSelected()
                && !TextUtils.isEmpty(coursePayData.getAccountBalance())
                && Float.parseFloat(coursePayData.getAccountBalance()) >= Float.parseFloat(coursePayData.getOrderAmount())) {
            checkstandView.accountButton.setSelected(false);
        }
        if (coursePayData != null &&
                Float.parseFloat(coursePayData.getConferenceFeeLowestCash()) == 0
                && Float.parseFloat(coursePayData.getMaximumAmountOfScholarship()) >= Float.parseFloat(coursePayData.getPayableAmount())
                && (checkstandView.aliButton.isChecked())) {
            payWay = "2";
            checkstandView.pointButton.setSelected(false);
            checkstandView.schoolButton.setChecked(false);
            checkstandView.wxButton.setChecked(false);
        } else if (checkstandView.pointButton.isSelected()) {//福点+支付宝
            payWay = "209";
        } else {
            // Example: a balance of 30 on 100 with the wallet selected gives 206, and submitOrder
            // sends 70 to Alipay and 30 from the wallet. A partial coupon turns any of these codes
            // into 217.
            if (balanceState == 0) {
                payWay = "2";
                checkstandView.accountButton.setSelected(false);
                if (!TextUtils.isEmpty(couponId)) {
                    payWay = "217";
                    checkstandView.accountButton.setSelected(false);
                    checkstandView.wxButton.setSelected(false);
                    checkstandView.pointButton.setSelected(false);
                }
            } else {
                if (checkstandView.accountButton.isSelected()) {
                    payWay = "206";
                } else {
                    payWay = "2";
                }
                if (!TextUtils.isEmpty(couponId)) {
                    payWay = "217";
                    checkstandView.accountButton.setSelected(false);
                    checkstandView.wxButton.setSelected(false);
                    checkstandView.pointButton.setSelected(false);
                }
            }
        }
        updateBottomAmount(payWay);
        updateCouponTitleColor(true);
        updatePointButtonStyle(pointEnabled);
    }

    /**
     * 更新优惠券按钮状态， 立减或者全部选择
     */
    private void updateCouponButton(int couponSelect, String couponMerge) {
        // Mode 0 shows the count with nothing chosen and tags the row empty. Mode 1 shows not
        // using, with tag -1. Mode 2 shows the summed amount, with the current couponId as the
        // tag. onCouponClick reads this tag.
        switch (couponSelect) {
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
                checkstandView.couponButton.setText("总共" + couponCount + "张，共减¥" + couponMerge);
                checkstandView.couponRlay.setTag(couponId);
                checkstandView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                break;
        }
    }

    /**
     * Shows both coupon rows and hides the divider. The rows are hidden again when no coupons
     * exist, which also schedules the automatic Alipay choice, or when the payable amount is 0 or
     * less.
     */
    private void updateCouponVisibility() {
        checkstandView.couponRlay.setVisibility(View.VISIBLE);
        checkstandView.couponListRlay.setVisibility(View.VISIBLE);
        checkstandView.couponViewLine.setVisibility(View.GONE);
        if (!hasCouponList) {
            checkstandView.couponRlay.setVisibility(View.GONE);
            checkstandView.couponListRlay.setVisibility(View.GONE);
            checkstandView.couponViewLine.setVisibility(View.GONE);

            // 延迟短暂时间确保视图可见后再选中支付宝
            selectAliAfterDelay();
            return;
        } else {
            if (coursePayData != null && !TextUtils.isEmpty(coursePayData.getPayableAmount())
                    && Float.parseFloat(coursePayData.getPayableAmount()) <= 0) {
                checkstandView.couponRlay.setVisibility(View.GONE);
                checkstandView.couponListRlay.setVisibility(View.GONE);
                checkstandView.couponViewLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 优惠券点击事件
     */
    private void setCouponItemClickListener() {
        if (couponAdapter != null) {
            couponAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Items the adapter marks as disabled cannot be added.
                    if (couponAdapter.isItemDisabled(position)) {
                        ToastHelper.showTipToast("选中的优惠券不可叠加使用");
                    } else {
                        checkstandView.schoolButton.setChecked(false);//学点不选中
                        // A tap clears any chosen method and the school-point exchange, so the
                        // user picks a method again after the coupon change.
                        payWay = "";
                        couponType = 0;
                        try {
                            SelectCouponListBean.DataBean.RowsBean bean = (SelectCouponListBean.DataBean.RowsBean) adapter.getData().get(position);
                            boolean notStackable = "0".equals(bean.getIsStackable());
                            boolean isChecked = bean.isChecked();

                            // Checking a non-stackable coupon unchecks all others and makes it the
                            // only entry in checkedCoupons.
                            if (notStackable && !isChecked) {
                                // 选中的是不可叠加的优惠券，将其他所有优惠券的选择状态设为false
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (i != position) {
                                        SelectCouponListBean.DataBean.RowsBean otherBean = (SelectCouponListBean.DataBean.RowsBean) adapter.getData().get(i);
                                        otherBean.setChecked(false);
                                    }
                                }
                            }

                            bean.setChecked(!isChecked);
                            ImageView select_coupon_item_checkbox_iv = view.findViewById(R.id.select_coupon_item_checkbox_iv);
                            couponAdapter.bindCheckIcon(bean, select_coupon_item_checkbox_iv);
                            boolean replaceAll = notStackable && bean.isChecked();
                            couponAdapter.setSelectionState(replaceAll, position);
                            //选中不可叠加的优惠券时，只保留这一张
                            if (notStackable && bean.isChecked()) {
                                checkedCoupons = new ArrayList<SelectCouponListBean.DataBean.RowsBean>();
                                checkedCoupons.add(bean);
                            } else {
                                if (checkedCoupons == null && bean.isChecked()) {
                                    checkedCoupons = new ArrayList<SelectCouponListBean.DataBean.RowsBean>();
                                    checkedCoupons.add(bean);
                                }
                                // A stackable coupon is added only if it is not already present
                                // and checkCouponAmountExceeded accepts it. That check uses the
                                // total before adding, so 60 plus 50 on an order of 100 is
                                // allowed, while a third coupon is then refused.
                                if (checkedCoupons != null && bean.isChecked()) {//选中
                                    if (checkedCoupons.size() == 0) {
                                        checkedCoupons.add(bean);
                                    } else if (checkedCoupons.size() > 0) {
                                        boolean find = false;
                                        for (int i = 0; i < checkedCoupons.size(); i++) {
                                            if (TextUtils.equals(bean.getId(), checkedCoupons.get(i).getId())) {
                                                find = true;
                                                break;
                                            }
                                        }
                                        if (!find) {
                                            boolean usedCoupon = checkCouponAmountExceeded(
                                                    NumberUtils.parseAmount(coursePayData.getOrderAmount()),
                                                    bean,
                                                    select_coupon_item_checkbox_iv
                                            );
                                            if (usedCoupon) {
                                                checkedCoupons.add(bean);
                                            }
                                        }
                                    }
                                }
                            }

                            // 取消选中时，从已选列表中移除。-1说明不需要移除。
                            if (checkedCoupons != null && !bean.isChecked() && checkedCoupons.size() > 0) {
                                // Unchecking removes the first entry with the same id.
                                int findIndex = -1;
                                for (int i = 0; i < checkedCoupons.size(); i++) {
                                    if (TextUtils.equals(bean.getId(), checkedCoupons.get(i).getId())) {
                                        findIndex = i;
                                        break;
                                    }
                                }
                                if (findIndex != -1) {
                                    checkedCoupons.remove(findIndex);
                                }
                            }
                            // Once nothing is selected, the coupon fields reset and the button
                            // shows the none-chosen text.
                            if (checkedCoupons == null || checkedCoupons.size() == 0) {//没有找到选中的对象，那么状态重置
                                couponState = 0;
                                couponTotalAmount = 0;
                                couponId = "";
                                updateCouponButton(0, "");
                            }
                            Logger2.error("tester", "+++++++++checkedCouponData++++++++" + checkedCoupons.toString());
                            // Recomputes the selection and payWay, then redraws all items so the
                            // exclusive state is shown.
                            updateCouponSelection();//选择完优惠券后，更新本地保存的选中优惠券信息。
                            updatePaymentSelection(true); //选择优惠券后，更新支付方式
                            couponAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns false, and reverts the item's checked flag and icon, when the coupons already
     * selected total at least orderPrice. For example, with 60 and 50 selected on 100, a third
     * coupon is refused. An empty selection always accepts.
     */
    private boolean checkCouponAmountExceeded(double orderPrice, SelectCouponListBean.DataBean.RowsBean data, ImageView mCheckIV) {
        if (checkedCoupons != null && checkedCoupons.size() > 0) {
            double totalAmount = 0;
            for (int i = 0; i < checkedCoupons.size(); i++) {
                totalAmount += NumberUtils.parseAmount(checkedCoupons.get(i).getCouponAmount());
            }
            if (!(NumberUtils.subtract(totalAmount, orderPrice) < 0)) {
                ToastHelper.showTipToast("您已选中的优惠券已大于应付金额，请取消后再选择");
                //已选优惠券已满足应付金额，撤销本次选择
                data.setChecked(!data.isChecked());
                couponAdapter.bindCheckIcon(data, mCheckIV);
                return false;
            }
        }
        return true;
    }

    /**
     * 是否需要实名认证，未认证时弹窗提示。
     *
     * @return
     */
    private boolean checkRealNameAuth() {
        // Returns true, blocking payment, only when cached user info exists and its auth flag is
        // 0. Flag 1 in the dialog opens the real-name page. Missing user info lets payment
        // continue.
        if (localUserInfo != null && "0".equals(localUserInfo.getIsAuth())) {
            DialogUtils.showDialog(mInstance, "提示", "实名认证后才可报名该课程", "取消", "去实名", new DialogClickListener() {
                @Override
                public void click(int flag, Dialog dialog) {
                    if (flag == 1) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 查询优惠券
     *
     * @return
     */
    private void loadCouponList() {
        // Requests coupons for the family and course. Rows mark coupons as available, update the
        // count and show the list. An empty reply schedules the automatic Alipay choice, and an
        // error changes nothing.
        String isTraining = coursePayData != null && !TextUtils.isEmpty(coursePayData.getIsTraining()) ? coursePayData.getIsTraining() : "-1";
        checkstandPresenter.getSelectCouponList(userInfo.getFamilyId(), courseId, "2", isTraining, 1, new ICheckstandCouponView() {
            @Override
            public void getSelectCouponList(SelectCouponListBean data) {
                if (data != null && data.getCode() == 0 &&
                        data.getData() != null &&
                        data.getData().getRows() != null &&
                        data.getData().getRows().size() > 0) {
                    hasCouponList = true;
                    couponCount = data.getData().getRows().size();
                    showCouponList(data);//优惠券列表
                    updateCouponVisibility();//修改显示
                    return;
                } else {
                    hasCouponList = false;
                    selectAliAfterDelay();
                }
            }

            @Override
            public void getSelectCouponError(int error, String msg) {
            }
        });

    }

    /**
     * Refreshes user info before an h5 payment. Code 0 caches the parsed info and replaces
     * localUserInfo; another code caches an empty bean and keeps localUserInfo. Parse errors are
     * ignored, and the flow still reaches the real-name check and checkBeforePay. A request error
     * only hides the loading dialog.
     */
    private void checkUserInfoThenPay() {
        showLoaddingDialog();
        studyOfflinePresenter.getUserInfo(new IStudyOfflineUserInfoView() {
            @Override
            public void getUserInfoData(String json) {
                cancelLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        localUserInfo = new Gson().fromJson(data, UserInfoBean.class);
                        if (TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())) {
                            CacheStore.saveUserInfo(localUserInfo);
                        } else {
                            CacheStore.saveUserInfo(localUserInfo);
                        }
                    } else {
                        CacheStore.saveUserInfo(new UserInfoBean());
                    }
                } catch (Exception e) {
                }
                if (checkRealNameAuth()) {
                    return;
                }
                checkBeforePay();
            }

            @Override
            public void getUserInfoError(int error, String msg) {
                cancelLoadingDialog();
            }
        });
    }

    /**
     * Styles the text up to startInt with the top or normal large style, and from startInt to
     * endInt with the smaller style; endInt -1 means the end. Indexes outside the text throw
     * inside the try, and the method returns null.
     */
    private SpannableString buildRangeSpan(String data, int startInt, int endInt, boolean isTopShow) {
        SpannableString spannableString = null;
        if (!TextUtils.isEmpty(data)) {
            if (endInt == -1) endInt = data.length();
            try {
                spannableString = new SpannableString(data);
                if (isTopShow) {
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle17_1), 0, startInt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle17), 0, startInt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle16), startInt, endInt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                spannableString = null;
            }
        }
        return spannableString;
    }

    /**
     * Same as buildRangeSpan, except that the second span always runs to the end of the text.
     */
    private SpannableString buildSplitSpan(String data, int index, boolean isTopShow) {
        SpannableString spannableString = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                spannableString = new SpannableString(data);
                if (isTopShow) {
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle17_1), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle17), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle16), index, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                spannableString = null;
            }
        }
        return spannableString;
    }

    /**
     * Fills the page from coursePayData. Course type 5 shows only the schedule name. A discounted
     * course shows the payable amount struck through beside the order amount.
     */
    private void setData() {
        if (courseType.equals("5")) {
            checkstandView.titleText.setText(coursePayData.getScheduleNum());//计划名称
        } else {
            checkstandView.titleText.setText(coursePayData.getCourseName() + coursePayData.getScheduleNum());//计划名称
        }
        checkstandView.topMoneyText.setText(CommonUtils.formatCount(coursePayData.getOrderAmount()));//订单金额
        if (TextUtils.equals("1", coursePayData.getIsDiscount())) {//促销
            checkstandView.oldMoneyText.setVisibility(View.VISIBLE);
            checkstandView.oldMoneyText.setText("¥" + CommonUtils.formatCount(coursePayData.getPayableAmount()));//原价
            checkstandView.oldMoneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
        }

        String moneyText = NumberUtils.formatAmount(coursePayData.getOrderAmount());
        checkstandView.bottomMoneyText.setText(moneyText);
        GlideImageUtils.getInstance().loadCenterCrop(mInstance, coursePayData.getDetailCoverImg(), checkstandView.imageView);
        String highlightedFdText = "本次可使用";
        int fenIndex = -1;
        if (!TextUtils.isEmpty(coursePayData.getMaximumAmountOfScholarship())) {
            highlightedFdText = "本次可使用" + coursePayData.getMaximumAmountOfScholarship();
        }
        // Scholarship points apply only to course types 1 and 4 with training flag 1.
        // needFamilySchool is the payable amount minus the minimum cash; for example, payable 100
        // with minimum cash 20 needs 80 points, and a family holding 50 gets the shortage text.
        if (TextUtils.equals(courseType, "1") || TextUtils.equals(courseType, "4")) {
            if (TextUtils.equals("1", coursePayData.getIsTraining())) {
                checkstandView.trainingImage.setImageResource(R.mipmap.icon_second_study_right);//图片
                checkstandView.pointLayout.setVisibility(View.VISIBLE);
                String scholarshipText = getString(R.string.the_point_for) + "(" + coursePayData.getFamilyScholarship();
                double needFamilySchool = 0;
                if (!TextUtils.isEmpty(coursePayData.getPayableAmount()) && !TextUtils.isEmpty(coursePayData.getConferenceFeeLowestCash())) {
                    needFamilySchool = NumberUtils.subtract(NumberUtils.parseAmount(coursePayData.getPayableAmount()), NumberUtils.parseAmount(coursePayData.getConferenceFeeLowestCash()));
                }
                if (!TextUtils.isEmpty(coursePayData.getFamilyScholarship()) && NumberUtils.subtract(NumberUtils.parseAmount(coursePayData.getFamilyScholarship()), needFamilySchool) < 0) {//拥有的福点少于需要的福点
                    scholarshipText = getString(R.string.the_point_for) + "(" + coursePayData.getFamilyScholarship() + "/余额不足";
                    fenIndex = scholarshipText.length() - 4;
                }
                if (!TextUtils.isEmpty(coursePayData.getFamilyScholarship()) && (needFamilySchool != 0) && NumberUtils.subtract(NumberUtils.parseAmount(coursePayData.getFamilyScholarship()), needFamilySchool) < 0) {
                    highlightedFdText = "您的福点不足" + needFamilySchool + "，暂不可使用";
                }
                // Points are disabled when the family's points or the maximum is zero, when the
                // family is short, or when nothing is needed. scholarshipAmount is then 0.
                if (TextUtils.equals("0", coursePayData.getFamilyScholarship()) || TextUtils.equals("0.00", coursePayData.getFamilyScholarship())
                        || TextUtils.equals("0", coursePayData.getMaximumAmountOfScholarship()) || TextUtils.equals("0.00", coursePayData.getMaximumAmountOfScholarship())
                        || NumberUtils.subtract(NumberUtils.parseAmount(coursePayData.getFamilyScholarship()), needFamilySchool) < 0 || needFamilySchool == 0
                ) {//福点不够用，或者需要的福点为零
                    checkstandView.pointButton.setClickable(false);
                    updatePointButtonStyle(false);
                    pointEnabled = false;
                    String fdText = highlightedFdTextSuffix(scholarshipText);
                    if (fenIndex != -1) {
                        SpannableString splitSpan = buildSplitSpan(fdText, fenIndex, true);
                        CharSequence fdSequence = fdText;
                        checkstandView.pointButton.setText(splitSpan != null ? buildRangeSpan(fdText, fenIndex, fdText.length() - 1, true) : fdSequence);
                    } else {
                        checkstandView.pointButton.setText(fdText);
                    }
                    scholarshipAmount = 0;
                } else {
                    // Otherwise points are enabled and balanceState becomes 3. The credit is the
                    // family's points when they are below the maximum, for example 30 against 80
                    // gives 30 with the shortage text; otherwise the credit is the maximum.
                    checkstandView.pointButton.setClickable(true);
                    updatePointButtonStyle(true);
                    pointEnabled = true;
                    balanceState = 3;
                    if (NumberUtils.parseAmount(coursePayData.getFamilyScholarship()) < NumberUtils.parseAmount(coursePayData.getMaximumAmountOfScholarship())) {//福点少于本次最多可用数，全部使用
                        scholarshipText += getString(R.string.lack_of_balance) + ")";
                        scholarshipAmount = NumberUtils.parseAmount(coursePayData.getFamilyScholarship());//福点抵用金额
                        checkstandView.pointButton.setText(scholarshipText);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(scholarshipText);
                        spannableStringBuilder.setSpan(colorSpan, coursePayData.getFamilyScholarship().length() + 5, coursePayData.getFamilyScholarship().length() + 5 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        checkstandView.pointButton.setText(spannableStringBuilder);
                    } else {//福点足够用
                        scholarshipAmount = NumberUtils.parseAmount(coursePayData.getMaximumAmountOfScholarship());
                        scholarshipText += ")";
                        checkstandView.pointButton.setText(scholarshipText);
                    }
                }
                checkstandView.pointText.setText(highlightedFdText);
            } else {
                checkstandView.trainingImage.setImageResource(R.mipmap.icon_first_study_right);//图片
            }
            checkstandView.trainingImage.setVisibility(View.VISIBLE);
        } else {
            checkstandView.trainingImage.setVisibility(View.GONE);
            // Other course types may offer school-point exchange. A point balance below
            // pointAmount shows the shortage and greys the button.
            if (TextUtils.equals("1", coursePayData.getIsPointExchange())) {//学点兑换
                checkstandView.schoolLayout.setVisibility(View.VISIBLE);
                String text = getString(R.string.learn_some_exchange) + "(" + coursePayData.getAccountPoint();
                if (NumberUtils.parseAmount(coursePayData.getAccountPoint()) < NumberUtils.parseAmount(coursePayData.getPointAmount())) {
                    text = text + getString(R.string.lack_of_balance) + ")";
                    checkstandView.schoolButton.setText(text);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                    spannableStringBuilder.setSpan(colorSpan, coursePayData.getAccountPoint().length() + 5, coursePayData.getAccountPoint().length() + 5 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    checkstandView.schoolButton.setText(spannableStringBuilder);
                    updateSchoolButtonStyle(true);
                } else {
                    text = text + ")";
                    checkstandView.schoolButton.setText(text);
                    updateSchoolButtonStyle(false);
                }
                if (TextUtils.isEmpty(coursePayData.getClassPointValidTime())) {//有效期
                    checkstandView.hintText.setVisibility(View.GONE);
                } else {
                    checkstandView.hintText.setText(String.format(getString(R.string.learn_to_empty), coursePayData.getClassPointValidTime()));
                }
            }
        }

        // Wallet state. With something to pay and a zero balance, the wallet cannot be tapped and
        // accountInsufficient blocks selectBestPaymentMethod. Otherwise balanceState is 1 when the
        // balance is short (for example 30 on 100), with the whole balance as accountAmountUsed,
        // or 0 when it is sufficient, with the order amount. Outside the zero-balance case this
        // overwrites the balanceState 3 set above.
        String accountText = getString(R.string.mine_wallet) + "(" + coursePayData.getAccountBalance();
        //需支付且余额为零时，钱包不可点击
        if (!TextUtils.isEmpty(coursePayData.getPayableAmount()) && Float.parseFloat(coursePayData.getPayableAmount()) > 0
                && (TextUtils.equals("0", coursePayData.getAccountBalance()) || TextUtils.equals("0.00", coursePayData.getAccountBalance()))) {
            checkstandView.accountButton.setClickable(false);
            accountText += getString(R.string.lack_of_balance) + ")";
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(accountText);
            spannableStringBuilder.setSpan(colorSpan, coursePayData.getAccountBalance().length() + 5, coursePayData.getAccountBalance().length() + 5 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkstandView.accountButton.setText(spannableStringBuilder);
            accountAmountUsed = 0;
            accountInsufficient = true;
        } else {
            checkstandView.accountButton.setClickable(true);
            //可以点击的时候，是要判断他足够不
            if (NumberUtils.parseAmount(coursePayData.getAccountBalance()) < NumberUtils.parseAmount(coursePayData.getOrderAmount())) {
                balanceState = 1;
                accountText += getString(R.string.lack_of_balance) + ")";
                accountAmountUsed = NumberUtils.parseAmount(coursePayData.getAccountBalance());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(accountText);
                spannableStringBuilder.setSpan(colorSpan, coursePayData.getAccountBalance().length() + 5, coursePayData.getAccountBalance().length() + 5 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                checkstandView.accountButton.setText(spannableStringBuilder);
            } else {
                accountAmountUsed = NumberUtils.parseAmount(coursePayData.getOrderAmount());
                String balance = getString(R.string.mine_wallet);
                balance = balance + "(";
                balance = balance + coursePayData.getAccountBalance();
                accountText = balance;
                accountText += ")";
                balanceState = 0;
                checkstandView.accountButton.setText(accountText);
            }
        }

        // Saved for updateAccountButtonText.
        accountBalanceText = accountText;
        checkstandView.noticeLayout.setVisibility(View.VISIBLE);
        checkstandView.textView.setText(getString(R.string.study_offline_sure_order_notes));
        checkstandView.webView.initfte(coursePayData.getShoppingNotice());
        // A payable amount of 0 hides all method rows and lets selectBestPaymentMethod choose the
        // wallet path.
        if (!TextUtils.isEmpty(coursePayData.getPayableAmount()) && Float.parseFloat(coursePayData.getPayableAmount()) == 0) {//总额0，不显示具体的方式。
            checkstandView.schoolLayout.setVisibility(View.GONE);//学点
            checkstandView.pointLayout.setVisibility(View.GONE);//福点
            checkstandView.methodLayout.setVisibility(View.GONE);//其他支付方式
            checkstandView.wxButton.setVisibility(View.GONE);
            checkstandView.aliButton.setVisibility(View.GONE);
            checkstandView.accountButton.setPadding(0, 0, 0, 0);
            selectBestPaymentMethod();//选中最好的支付方式
        }
        // bizType 1 hides the wallet. getBizType must not return null here.
        if (coursePayData.getBizType().equals("1")) {//不能使用钱包
            checkstandView.accountButton.setVisibility(View.GONE);
        }

        // The original amounts are saved before loadCouponList runs, because its coupon
        // preselection reads the order amount and the balance state set above.
        originalOrderAmount = coursePayData.getOrderAmount();//原价格
        originalPayableAmount = coursePayData.getPayableAmount();
        //加载优惠券数据
        loadCouponList();
    }

    private String highlightedFdTextSuffix(String text) {
        return text + ")";
    }

    /**
     * Places the order with the current payWay once the security dialog reports input.
     */
    @Override
    public void click(String content) {//安全验证通过后下单
        submitOrder();
    }

    /**
     * Parses url as an intent URI and starts it. Returns false on a malformed URI or when no
     * activity handles it, and true once the activity has started.
     */
    public boolean startUriIntent(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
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
}
