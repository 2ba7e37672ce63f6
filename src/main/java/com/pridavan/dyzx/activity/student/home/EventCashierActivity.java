/*
 * Runs the checkout screen for a course purchase. It loads pricing through the presenter and shows
 * the price, wallet balance, points and coupon options. It encodes the user's choice of payment
 * methods as the payWay code string, creates a student order with the amounts split to match that
 * code, and then either settles the order internally or opens a WeChat or Alipay mini program.
 * Call order is initData → getData → setData; click handlers rewrite payWay and call
 * updateBottomMoney; the confirm button runs confirmPayDialog → verifySecurityThenSubmit →
 * submitOrder. After an external payment, the paying flag makes onResume → queryPayResult feed
 * payHandler with the final result.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.CourseOrderBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.bean.student.home.CoursePayDataBean;
import com.pridavan.dyzx.dialog.SecurityVerificationDialog;
import com.pridavan.dyzx.event.student.OneOnOneRunRefreshEvent;
import com.pridavan.dyzx.event.student.PayOtherEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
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
import com.pridavan.dyzx.presenter.CourseCheckstandPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.network.NetworkUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PayResult;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.student.CheckstandView;

import app.wechat.WxPayManager;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Registered with ARouter under this path. Callers pass courseScheduleId, courseId, courseType and
 * optionally goodsType as string extras. The class is also the input listener of
 * SecurityVerificationDialog, which calls back into click.
 */
@Route(path = "/activity/cashier")
public class EventCashierActivity extends BaseActivity implements DialogInputStringListener {
    /**
     * goodsType starts as "1", is overwritten from the intent in initData, and falls back to "1"
     * again when the extra is empty; it is sent unchanged as an order parameter.
     */
    private String courseId, courseScheduleId, courseType, goodsType = "1";
    /**
     * Stays null until getData receives a successful response; most click handlers dereference it
     * without a check, so they rely on setData having run first.
     */
    private CoursePayDataBean.DataBean payData;
    /**
     * balanceState is 0 when the wallet covers orderAmount, 1 when it falls short, and 3 after
     * setData enables points while the wallet is empty. couponState is 0 when the chosen coupon
     * covers the amount or no coupon is used, and 1 when the coupon only covers part of it.
     */
    private int balanceState = 0, couponState = 0;
    /**
     * Read only by verifySecurityThenSubmit; while it is false, every large non-third-party
     * payment opens the security dialog before submitting.
     */
    private boolean securityVerified = false;
    /**
     * Set in setData when something is payable but the wallet balance string is exactly "0" or
     * "0.00"; selectAccountMethod then refuses wallet payment with a tip dialog.
     */
    private boolean noBalance = false;
    /**
     * Id of the coupon chosen in the selector; null or empty means no coupon. Most style and
     * payWay decisions test it, and clearCoupon resets it.
     */
    private String couponId = null;
    private double couponAmount = 0.0;
    /**
     * Snapshot of payData's orderAmount taken on every updateBottomMoney call; the coupon and
     * points deductions are computed from it.
     */
    private String lastOrderAmount = null;
    /**
     * Plain wallet label built in setData, for example wallet text, "(", the balance, the shortage
     * text and ")". updateAccountButton re-renders the label from it.
     */
    private String balanceText = "";
    private CheckstandView checkstandView;
    /**
     * Payment method code shared by all handlers: "1" WeChat, "2" Alipay, "6" wallet, "9" points
     * only, "12" 学点 exchange, "17" coupon only. The combinations are 106/206 wallet plus
     * WeChat/Alipay, 109/209 points plus WeChat/Alipay, 609 wallet plus points, 117/217 coupon
     * plus WeChat/Alipay, and 617 coupon plus wallet. An empty value means nothing valid is
     * chosen.
     */
    private String payWay;
    private CourseCheckstandPresenter presenter;
    /**
     * True only when setData found points usable; it is passed back into updatePointButtonStyle
     * after method changes so the points row keeps its enabled or disabled look.
     */
    private boolean pointChecked = false;
    /**
     * Points applied to the order: 0 when points are unusable, otherwise the smaller of the
     * family's points and the maximum allowed. For example, 30 owned and 50 allowed gives 30.
     */
    private double scholarshipAmount;
    /**
     * Wallet amount applied in combined payments. It is the whole balance when the balance is
     * short, the full order amount when the balance covers it, and 0 when the balance is zero.
     */
    private double accountAmount;
    /**
     * originalOrderAmount and payableAmount are snapshots taken at the end of setData. Coupon
     * events on discounted courses swap payData's orderAmount between these two values.
     */
    private String originalOrderAmount;
    private String payableAmount;
    /**
     * Set from the create-order response; the success paths read its id for the result page, so
     * they must only run after an order was created.
     */
    private CourseOrderBean.DataBean studentOrder;
    private String studentOrderId = null;
    /**
     * Set to true right after a mini program is launched; onResume then queries the order status
     * once and queryPayResult clears the flag.
     */
    private boolean paying = false;
    /**
     * Set by the coupon list response; refreshCouponVisibility hides the coupon row when it is
     * false.
     */
    private boolean hasCoupon = false;

    /**
     * Invoked by SecurityVerificationDialog once input is entered; it goes straight on to create
     * the order.
     */
    @Override
    public void click(String password) {
        submitOrder();
    }

    @Override
    public View getLayoutView() {
        // Kept in a field because every handler and setData reach the option rows through this
        // view's child fields.
        checkstandView = new CheckstandView(mInstance);
        return checkstandView;
    }

    @Override
    public void initData() {
        // Reads the launch extras; any missing extra is null, and courseType is later compared
        // with TextUtils.equals or equals.
        courseScheduleId = getIntent().getStringExtra("courseScheduleId");
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        getIntent().getStringExtra("image");
        goodsType = getIntent().getStringExtra("goodsType");
        // An absent or empty goodsType extra would otherwise be sent as null in the order
        // parameters.
        if (TextUtils.isEmpty(goodsType)) {
            goodsType = "1";
        }

        LoadingUtils.showLoading(mInstance);
        // Created once and reused, so refresh → getData does not create a second presenter.
        if (presenter == null) {
            presenter = new CourseCheckstandPresenter(mInstance);
        }
        getData();
    }

    @Override
    public void initListeners() {

        // The confirm button validates the chosen method in a fixed order: first a method must
        // exist, then coupon-only, wallet-only and points-only must each cover the order. Only
        // then does it either confirm payment or offer a pending coupon.
        checkstandView.sureText.setOnClickListener(v -> {
                    // Drops taps that come too soon after a previous tap, so one press cannot open
                    // two confirm dialogs.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // With no method chosen, the toast differs depending on whether the points row
                    // is selected, because points that cannot cover the order alone leave payWay
                    // empty when nothing is combined with them.
                    if (TextUtils.isEmpty(payWay)) {
                        if (checkstandView.pointButton.isSelected()) {
                            ToastHelper.showToast(getString(R.string.blessing_points_cannot_be_paid_separately));
                        } else {
                            ToastHelper.showToast(getString(R.string.please_select_payment_method));
                        }
                        return;
                    }
                    // Coupon-only payment needs the coupon to cover orderAmount. For example, a 30
                    // coupon on a 100 order is rejected here and the user must add another method.
                    if (TextUtils.equals("17", payWay) && !TextUtils.isEmpty(couponId) && (couponAmount > 0) && (couponAmount < NumberUtils.toDouble(payData.getOrderAmount()))) {
                        ToastHelper.showToast("优惠券面额不足，请选择其它支付方式");
                        return;
                    }
                    // balanceState 1 from setData means the wallet is below orderAmount, so
                    // wallet-only payment is refused.
                    if (TextUtils.equals("6", payWay) && balanceState == 1) {
                        ToastHelper.showToast(getString(R.string.lack_of_balance));
                        return;
                    }
                    // Points-only payment needs scholarshipAmount to reach orderAmount. For
                    // example, an order of 50 with 20 usable points shows the maximum usable
                    // points and returns.
                    if (TextUtils.equals("9", payWay) && (NumberUtils.toDouble(payData.getOrderAmount()) > 0) && scholarshipAmount < NumberUtils.toDouble(payData.getOrderAmount())) {
                        ToastHelper.showToast("本次支付最多可用" + payData.getMaximumAmountOfScholarship() + "福点，请选择其他方式组合支付");
                        return;
                    }

                    // A non-empty couponBizId means the server suggests a coupon-eligible item.
                    // Course type "5" skips the prompt and goes straight to confirmation.
                    if (TextUtils.isEmpty(payData.getCouponBizId()) || courseType.equals("5")) {
                        confirmPayDialog();
                    } else {
                        String str_hint = "您有一张待使用的优惠券，是否使用";
                        if (!TextUtils.isEmpty(payData.getCouponTips())) {
                            str_hint = payData.getCouponTips();
                        }

                        // Button index 0 ("cancel") continues to the normal confirm dialog. Index
                        // 1 opens the coupon item's detail page and closes this screen.
                        DialogUtils.showConfirmDialog(mInstance, "提示", str_hint, "取消", "去使用", new DialogClickListener() {
                            @Override
                            public void click(int index, Dialog dialog) {
                                if (index == 0) {
                                    confirmPayDialog();
                                } else if (index == 1) {
                                    Bundle b = new Bundle();
                                    // Only course types "1" and "4" set a route; any other type
                                    // navigates with an empty path.
                                    String path = "";
                                    if (TextUtils.equals("1", courseType)) {
                                        path = "/activity/stuofflinedetails";
                                        b.putString("id", payData.getCouponBizId());
                                    } else if (TextUtils.equals("4", courseType)) {
                                        path = "/activity/coursedetail";
                                        b.putString("courseType", courseType);
                                        b.putString("scheduleId", payData.getCouponBizId());
                                    }

                                    RouteNavigator.navigate(mInstance, "0", path, b, "0");
                                    finish();
                                }
                            }
                        });
                    }
                }
        );


        checkstandView.schoolButton.setOnClickListener(v -> onSchoolClick(v));

        // Toggles points. Depending on whether points can cover the price alone, it either makes
        // points the only method or adds points to, or removes them from, the current method.
        checkstandView.pointButton.setOnClickListener(v -> {
            // Coupon and points are mutually exclusive; the row is forced back to unselected so
            // the tap has no effect.
            if (!TextUtils.isEmpty(couponId)) {
                DialogUtils.showTipDialog(mInstance, "提示", "优惠券和福点不可同时使用，请选择其他支付方式", "确定", null);
                checkstandView.pointButton.setSelected(false);
                return;
            }

            // When no minimum cash is required and the allowed points reach payableAmount, points
            // can pay alone, so selecting them clears every other method. Example: payable 80,
            // maximum 100, lowest cash 0 gives "9". These fields must be numeric strings, because
            // Float.parseFloat throws on null or other text.
            if (payData != null && (Float.parseFloat(payData.getConferenceFeeLowestCash()) == 0) && (Float.parseFloat(payData.getMaximumAmountOfScholarship()) >= Float.parseFloat(payData.getPayableAmount()))
                    && !checkstandView.pointButton.isSelected()) {
                payWay = "9";
                checkstandView.pointButton.setSelected(true);
                checkstandView.accountButton.setSelected(false);
                checkstandView.aliButton.setChecked(false);
                checkstandView.wxButton.setChecked(false);
                checkstandView.schoolButton.setSelected(false);
            } else {

                // Deselecting points falls back to whichever method is still on. The checks run in
                // sequence, so wallet overrides Alipay and Alipay overrides WeChat if several are
                // on.
                checkstandView.schoolButton.setSelected(false);
                if (checkstandView.pointButton.isSelected()) {
                    payWay = "";
                    checkstandView.pointButton.setSelected(false);
                    if (checkstandView.wxButton.isChecked()) {
                        payWay = "1";
                    }
                    if (checkstandView.aliButton.isChecked()) {
                        payWay = "2";
                    }
                    if (checkstandView.accountButton.isSelected()) {
                        payWay = "6";
                    }
                } else {
                    // Selecting points as a partial payment starts at "9" and upgrades to the
                    // combination with the method already on: 109, 209 or 609.
                    payWay = "9";
                    checkstandView.pointButton.setSelected(true);
                    if (checkstandView.wxButton.isChecked()) {
                        payWay = "109";
                    }
                    if (checkstandView.aliButton.isChecked()) {
                        payWay = "209";
                    }
                    if (checkstandView.accountButton.isSelected()) {
                        payWay = "609";
                    }
                }
            }

            // Recomputes the displayed amount for the new code, and greys the coupon title when
            // points are selected.
            updateBottomMoney(payWay);
            updateCouponTitleColor(false);
        });

        checkstandView.accountButton.setOnClickListener(
                v -> onAccountClick(v)
        );
        checkstandView.wxButton.setOnClickListener(
                v -> onWxClick(v));
        checkstandView.aliButton.setOnClickListener(
                v -> onAliClick(v));
        checkstandView.couponRlay.setOnClickListener(
                v -> onCouponClick(v)
        );
    }


    @Override
    public void initView() {
        // The agreement check can close the screen: a callback code of 0 finishes the activity
        // before any payment is possible.
        setPageTitle(R.string.checkstand);
        AgreementDialogManager dialogUtils = AgreementDialogManager.getInstance();
        dialogUtils.withActivity(mInstance);

        dialogUtils.checkCashierAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int code) {
                if (code == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        if (o instanceof PayOtherEvent) {
            // Code 0 is treated as success and runs the same sequence as the other success paths.
            // It posts PaySuccessEvent, opens the result page, posts the refresh event after 300
            // ms and finishes. studentOrder must already be set.
            if (((PayOtherEvent) o).getCode() == 0) {
                EventBus.getDefault().post(new PaySuccessEvent(4, courseId, courseScheduleId, courseType, "0", "0"));

                Bundle b = new Bundle();
                b.putString("orderId", studentOrder.getStudentOrderId());
                b.putString("payWay", payWay);
                b.putString("courseType", courseType);
                RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", b, "0");

                AndroidUtilities.postDelayed(() -> {
                    // 发出课程状态更新的通知
                    EventBus.getDefault().post(new OneOnOneRunRefreshEvent());
                }, 300);

                finish();
            }
        } else if (o instanceof SelectCouponResultEvent) {
            SelectCouponResultEvent event = (SelectCouponResultEvent) o;
            // couponId is assigned before any styling so that the style and payWay helpers called
            // below see the new selection.
            couponId = event.getCouponId();

            // A coupon text containing "不使用" is the "don't use a coupon" choice. The tag "-1" is
            // what onCouponClick passes back to the selector next time.
            if (!TextUtils.isEmpty(event.getCouponAmount()) && event.getCouponAmount().contains("不使用")) {
                checkstandView.couponButton.setText(event.getCouponAmount());
                checkstandView.couponRlay.setTag("-1");
                checkstandView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                // On discounted courses, dropping the coupon restores the original orderAmount and
                // shows payableAmount struck through as the old price.
                if (TextUtils.equals("1", payData.getIsDiscount())) {
                    payData.setOrderAmount(originalOrderAmount);//拿出原价
                    checkstandView.oldMoneyText.setVisibility(View.VISIBLE);
                    checkstandView.oldMoneyText.setText(CommonUtils.formatCount(payData.getPayableAmount()));
                    checkstandView.oldMoneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    checkstandView.topMoneyText.setText(CommonUtils.formatCount(payData.getOrderAmount()));
                }

            } else {
                checkstandView.couponButton.setText("-¥" + event.getCouponAmount());
                checkstandView.couponRlay.setTag(event.getCouponId());
                checkstandView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                // With a coupon on a discounted course, orderAmount becomes payableAmount and the
                // coupon is deducted from that; the struck-through price is hidden.
                if (TextUtils.equals("1", payData.getIsDiscount())) {
                    payData.setOrderAmount(payableAmount);//拿出最终结算价，后减优惠券
                    checkstandView.oldMoneyText.setVisibility(View.GONE);
                    checkstandView.topMoneyText.setText(CommonUtils.formatCount(payData.getOrderAmount()));
                }
            }

            //判断选择余额支付与更改支付方式情况
            if (!TextUtils.isEmpty(event.getCouponAmount()) && !event.getCouponAmount().contains("不使用")) {
                // The comparison uses orderAmount after the swap above. Example: a coupon of 50 on
                // 40 gives state 0 (coupon pays all), and a coupon of 30 on 40 gives state 1
                // (combine with another method).
                if (NumberUtils.toDouble(event.getCouponAmount()) >= NumberUtils.toDouble(payData.getOrderAmount())) {
                    couponState = 0; //直接抵扣支付
                } else {
                    couponState = 1;//优惠券不足
                }
                couponAmount = NumberUtils.toDouble(event.getCouponAmount());
            } else {
                couponState = 0;
                couponAmount = 0.0;
            }
            // Greys 学点 and points while a coupon is set, then derives payWay from the coupon
            // state; the argument true lets a "17" code with no coupon be cleared.
            updateSchoolButtonStyle(false);
            updatePointButtonStyle(true);
            updatePayMethodWithCoupon(true);
        }
    }


    @SuppressLint("HandlerLeak")
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what 1 carries a map whose "resultStatus" is "9000" on success. queryPayResult
            // builds that map when the order's payStatus is 1.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastHelper.showToast(getString(R.string.payment_successful));

                    EventBus.getDefault().post(new PaySuccessEvent(4, courseId, courseScheduleId, courseType, "0", "0"));

                    Bundle b = new Bundle();
                    b.putString("orderId", studentOrder.getStudentOrderId());
                    b.putString("payWay", payWay);
                    b.putString("courseType", courseType);

                    b.putString("payWay", payWay);
                    RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", b, "0");
                    AndroidUtilities.postDelayed(() -> {
                        // 发出课程状态更新的通知
                        EventBus.getDefault().post(new OneOnOneRunRefreshEvent());
                    }, 300);

                    finish();
                } else {
                    ToastHelper.showToast(getString(R.string.payment_fail));
                }
            }
        }
    };

    /**
     * Creates the order on the server with amount fields chosen by payWay, then routes the
     * response to internal settlement, a mini-program payment or the 学点 success path.
     */
    private void submitOrder() {
        // Disables the confirm button for the duration of the request; the error paths re-enable
        // it.
        setSureEnabled(false);

        // Taken from orderAmount as it stands now, so a coupon swap on a discounted course has
        // already changed it.
        double paymentAmount = NumberUtils.toDouble(payData.getOrderAmount());
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderType", 1);
        params.put("courseScheduleId", courseScheduleId);
        params.put("courseId", courseId);
        params.put("payableAmount", payData.getPayableAmount());
        params.put("orderAmount", payData.getOrderAmount());
        params.put("goodsType", goodsType);
        params.put("orderContent", payData.getOrderContent());
        // Translates payWay into a case number; any code not listed keeps -1 and falls to the
        // default branch, which adds no amount fields.
        int it = -1;
        switch (payWay) {
            case "1":
                it = 0;
                break;
            case "2":
                it = 1;
                break;
            case "109":
                it = 8;
                break;
            case "209":
                it = 9;
                break;
            case "9":
                it = 4;
                break;
            case "106":
                it = 6;
                break;
            case "206":
                it = 7;
                break;
            case "12":
                it = 3;
                break;
            case "17":
                it = 10;
                break;
            case "117":
                it = 11;
                break;
            case "217":
                it = 12;
                break;
            case "6":
                it = 2;
                break;
            case "609":
                it = 5;
                break;
            case "617":
                it = 13;
                break;
        }
        // Each case fills the amount fields that the server expects for that split. Example for
        // cases 6/7 with an order of 100 and accountAmount 30: thirdAmount 70.00, paymentAmount
        // 100.00, accountAmount 30.00.
        switch (it) {
            case 0:
                //微信支付
            case 1:
                //支付宝支付
                params.put("thirdAmount", NumberUtils.formatDecimal(paymentAmount, "2"));
                params.put("paymentAmount", NumberUtils.formatDecimal(paymentAmount, "2"));
                break;
            case 6://余额+第三方微信支付
            case 7://余额+第三方支付宝支付
                params.put("thirdAmount", NumberUtils.formatDecimal(paymentAmount - accountAmount, "2"));// 第三方支付的金额 =  总金额 - 余额支付
                params.put("paymentAmount", NumberUtils.formatDecimal(paymentAmount, "2"));// 支付的金额
                params.put("accountAmount", NumberUtils.formatDecimal(accountAmount, "2"));// 余额支付的金额
                break;
            // Example: an order of 100 with 40 points gives accountAmount 60.00, scholarshipAmount
            // 40.00 and paymentAmount 60.00.
            case 5://余额+福点
                params.put("accountAmount", NumberUtils.formatDecimal(paymentAmount - scholarshipAmount, "2"));// 余额支付的金额
                params.put("scholarshipAmount", NumberUtils.formatDecimal(scholarshipAmount, "2")); // 福点支付的金额
                params.put("paymentAmount", NumberUtils.formatDecimal(paymentAmount - scholarshipAmount, "2"));
                break;
            case 2:
                //余额支付
                params.put("accountAmount", NumberUtils.formatDecimal(paymentAmount, "2"));// 余额支付的金额
                params.put("paymentAmount", NumberUtils.formatDecimal(paymentAmount, "2"));// 总支付的金额
                break;
            case 3:
                //学点兑换
                params.put("pointAmount", payData.getPointAmount());// 学点兑换的数量
                params.put("paymentAmount", "0");// 总支付的金额
                break;
            // Points alone: the wallet and cash amounts are sent as "0" and only the points amount
            // is non-zero.
            case 4://福点支付
                params.put("accountAmount", "0");
                params.put("scholarshipAmount", NumberUtils.formatDecimal(scholarshipAmount, "2")); // 福点支付的金额
                params.put("paymentAmount", "0");
                break;
            // Example: an order of 100 with 40 points gives thirdAmount and paymentAmount both
            // 60.00.
            case 8://福点抵扣支付和第三方微信
            case 9://福点抵扣支付和第三方支付宝
                params.put("thirdAmount", NumberUtils.formatDecimal(paymentAmount - scholarshipAmount, "2"));// 第三方支付的金额 = 总金额 - 福点
                params.put("scholarshipAmount", NumberUtils.formatDecimal(scholarshipAmount, "2")); // 福点支付的金额

                params.put("paymentAmount", NumberUtils.formatDecimal(paymentAmount - scholarshipAmount, "2"));
                break;
            // A coupon larger than the order pays it fully, so paymentAmount becomes 0 rather than
            // a negative value. Otherwise the coupon is subtracted, for example 100 − 30 = 70.
            case 10://优惠券支付
                if (paymentAmount < couponAmount) {
                    paymentAmount = 0;
                } else {
                    paymentAmount = NumberUtils.subtract(paymentAmount, couponAmount);
                }
                params.put("familyCouponId", couponId);
                params.put("paymentAmount", NumberUtils.formatDecimal(paymentAmount, "2"));
                break;
            case 11:   //优惠券+第三方微信
            case 12:   //优惠券+第三方支付宝
                // The coupon is subtracted before the remainder goes to the mini program; for
                // example, 100 with a 30 coupon sends thirdAmount 70.00.
                if (!(paymentAmount < couponAmount)) {
                    paymentAmount = NumberUtils.subtract(paymentAmount, couponAmount);
                }
                params.put("familyCouponId", couponId);
                params.put("thirdAmount", NumberUtils.formatDecimal(paymentAmount, "2"));// 第三方支付的金额
                params.put("paymentAmount", NumberUtils.formatDecimal(paymentAmount, "2"));
                break;
            case 13:    //优惠券+余额
                // The remainder after the coupon is paid entirely from the wallet, so
                // accountAmount equals paymentAmount.
                if (!(paymentAmount < couponAmount)) {
                    paymentAmount = NumberUtils.subtract(paymentAmount, couponAmount);
                }
                params.put("familyCouponId", couponId);
                params.put("paymentAmount", NumberUtils.formatDecimal(paymentAmount, "2"));
                params.put("accountAmount", NumberUtils.formatDecimal(paymentAmount, "2"));// 余额支付的金额

                break;
            default:
                break;
        }

        // Points-only is sent as "609", meaning wallet plus points with a zero wallet part.
        // Because the field itself is rewritten, the response switch below only ever sees "609".
        if ("9".equals(payWay)) {
            payWay = "609";
        }
        params.put("payWay", payWay);
        presenter.addStudentOrder(params, new IaddStudentOrderView() {
            @Override
            public void getAddStudentOrderData(CourseOrderBean data) {
                // On code 0 the order id is kept for the status query in queryPayResult, then the
                // switch picks the second step from payWay.
                if (data.getCode() == 0) {
                    studentOrder = data.getData();
                    if (studentOrder == null) {
                        return;
                    }
                    studentOrderId = studentOrder.getStudentOrderId();
                    // Internal methods (coupon, wallet, points) settle through payByStudentOrder.
                    // Alipay combinations request channel "32" and WeChat combinations request
                    // "22". 学点 exchange ("12") needs no second call.
                    switch (payWay) {
                        case "17":
                        case "617":
                        case "609":
                            payByStudentOrder(data.getData().getStudentOrderId());
                            // Internal settlement opens no external app, so there is nothing to
                            // check in onResume.
                            paying = false;
                            break;
                        case "2":
                        case "217":
                        case "206":
                        case "209":
                            requestPaymentPay(data.getData().getStudentOrderId(), "1", "32");
                            break;
                        case "1":
                        case "106":
                        case "109":
                        case "117":
                            requestPaymentPay(data.getData().getStudentOrderId(), "1", "22");
                            break;

                        case "6":
                            payByStudentOrder(data.getData().getStudentOrderId());
                            paying = false;
                            break;
                        case "12":
                            // 学点 exchange completes at order creation: it posts the success event,
                            // opens the result page with the order and schedule title, refreshes
                            // after 300 ms and finishes.
                            EventBus.getDefault().post(new PaySuccessEvent(4, courseId, courseScheduleId, courseType, "0", "0"));

                            Bundle b = new Bundle();
                            b.putString("orderId", studentOrder.getStudentOrderId());
                            b.putString("payWay", payWay);
                            b.putSerializable("data", studentOrder);
                            b.putString("title", payData.getScheduleNum());
                            b.putString("payWay", payWay);
                            b.putString("courseType", courseType);
                            RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", b, "0");

                            AndroidUtilities.postDelayed(() -> {
                                // 发出课程状态更新的通知
                                EventBus.getDefault().post(new OneOnOneRunRefreshEvent());
                            }, 300);

                            paying = false;
                            setSureEnabled(true);
                            finish();
                            break;

                    }
                } else {
                    LoadingUtils.dismissLoading();
                    ToastHelper.showToast(data.getMsg());
                    setSureEnabled(true);
                }
            }

            @Override
            public void getAddStudentOrderError(int error, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(msg);
                setSureEnabled(true);
            }
        });
    }


    /**
     * Re-renders the wallet label after the displayed amount changes. Without a coupon it redraws
     * balanceText; with a coupon it only drops the shortage note once the balance covers the final
     * price.
     */
    private void updateAccountButton(String moneyStr) {
        try {
            // 没有优惠券直接显示余额
            if (TextUtils.isEmpty(couponId)) {
                // 还需判断余额是否足够
                if (!TextUtils.isEmpty(balanceText) && balanceText.contains("余额不足")) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(
                            mInstance, R.color.red));
                    SpannableStringBuilder spannable = new SpannableStringBuilder(balanceText);
                    // The red span offsets are counted from the balance string's length, so they
                    // depend on the lengths of the wallet label and the shortage text resources.
                    // If they pass the end, setSpan throws and the catch below absorbs it.
                    spannable.setSpan(colorSpan, payData.getAccountBalance().length() + 5, payData.getAccountBalance().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    checkstandView.accountButton.setText(spannable);
                } else {
                    checkstandView.accountButton.setText(balanceText);
                }

            } else {
                // moneyStr is the formatted amount shown at the bottom. Example: balance 30, order
                // 100 and coupon 80 give 20, which the balance covers, so the label loses its
                // shortage note.
                double price = 0;
                if (!TextUtils.isEmpty(moneyStr)) {
                    price = NumberUtils.toDouble(moneyStr); // 使用最终价格计算
                }

                // 只显示不足
                if (TextUtils.isEmpty(balanceText) || !balanceText.contains("余额不足")) {
                    return;
                }

                // 余额足够支付最终价格时，去掉不足提示
                String balance = !TextUtils.isEmpty(payData.getAccountBalance()) ? payData.getAccountBalance() : "0";
                if (NumberUtils.toDouble(balance) >= price) {
                    String newText = getString(R.string.mine_wallet) + "(" + payData.getAccountBalance() + ")";
                    checkstandView.accountButton.setText(newText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only a coupon that fully covers the amount (state 0) is dropped when the user switches
     * method; a partial coupon (state 1) survives so it can be combined.
     */
    private void clearCoupon() {
        if (!TextUtils.isEmpty(couponId) && couponState == 0) {
            couponState = 0;
            couponId = null;
            couponAmount = 0.0;
            checkstandView.couponButton.setText("");
            checkstandView.couponRlay.setTag("");
        }
    }

    /**
     * Handles an Alipay selection. It is also called from showMethodLayout to preselect Alipay
     * when no coupons exist.
     */
    private void refreshPaymentMethod() {
        checkstandView.schoolButton.setChecked(false);
        checkstandView.wxButton.setChecked(false);
        clearCoupon();

        // If the wallet alone covers the order, it is deselected, since Alipay now replaces it.
        if (checkstandView.accountButton.isSelected()) {
            if (!TextUtils.isEmpty(payData.getAccountBalance())) {
                if (Float.parseFloat(payData.getAccountBalance()) >= Float.parseFloat(payData.getOrderAmount())) {
                    checkstandView.accountButton.setSelected(false);
                }
            }
        }

        // When points could cover the order alone and Alipay is checked, Alipay becomes the sole
        // method and points are cleared.
        if (payData != null && Float.parseFloat(payData.getConferenceFeeLowestCash()) == 0 && (Float.parseFloat(payData.getMaximumAmountOfScholarship()) >= Float.parseFloat(payData.getPayableAmount()))
                && checkstandView.aliButton.isChecked()) {
            payWay = "2";
            checkstandView.pointButton.setSelected(false);
            checkstandView.schoolButton.setChecked(false);
            checkstandView.wxButton.setChecked(false);
        } else {
            if (checkstandView.pointButton.isSelected()) {
                payWay = "209";
            } else {
                // balanceState 0 means the wallet could pay everything, so Alipay is not combined
                // with it. Any other state, including 3, combines with the wallet as "206" if the
                // wallet is selected. A remaining coupon overrides either result with "217".
                if (balanceState == 0) {
                    payWay = "2";
                    //以商品价格为支付价格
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
        }

        updateBottomMoney(payWay);
        updateCouponTitleColor(true);
        updatePointButtonStyle(pointChecked);


    }


    /**
     * Decides whether the coupon row shows. The checks run in order: no coupons, nothing payable,
     * then the user having no family; each later check can only hide the row.
     */
    private void refreshCouponVisibility() {
        // 默认显示
        checkstandView.couponRlay.setVisibility(View.VISIBLE);
        checkstandView.couponViewLine.setVisibility(View.VISIBLE);

        // 无优惠券隐藏免于干扰
        if (!hasCoupon) {
            checkstandView.couponRlay.setVisibility(View.GONE);
            checkstandView.couponViewLine.setVisibility(View.GONE);
            // Only in the no-coupon case is the default Alipay selection scheduled.
            showMethodLayout();
            return;
        }

        if (payData != null && !TextUtils.isEmpty(payData.getPayableAmount()) && Float.parseFloat(payData.getPayableAmount()) <= 0) {
            checkstandView.couponRlay.setVisibility(View.GONE);
            checkstandView.couponViewLine.setVisibility(View.GONE);
            return;
        }
        // Coupons are listed by familyId, so users whose family flag is not "1" do not see the
        // row.
        if ((userInfo != null) && (!TextUtils.equals("1", userInfo.getIsHaveFamily()))) {
            checkstandView.couponRlay.setVisibility(View.GONE);
            checkstandView.couponViewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the user's selectable coupons for this schedule; "2" is the same request source
     * that onCouponClick passes to the selector.
     */
    private void loadCouponList() {
        String isTraining = "-1";
        if (payData != null && !TextUtils.isEmpty(payData.getIsTraining())) {
            isTraining = payData.getIsTraining(); //是否训练营：0-否，1-是
        }

        presenter.getSelectCouponList(userInfo.getFamilyId(), courseScheduleId, "2", isTraining, 1, new ICheckstandCouponView() {
            @Override
            public void getSelectCouponList(SelectCouponListBean data) {
                // Any non-empty row list counts as having coupons. An error response leaves
                // hasCoupon unchanged and the row as it was.
                if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().getRows() != null && data.getData().getRows().size() > 0) {
                    hasCoupon = true;
                } else {
                    hasCoupon = false;
                }
                refreshCouponVisibility();
            }

            @Override
            public void getSelectCouponError(int error, String msg) {

            }
        });
    }

    /**
     * Styles [0, start) with the balance or normal style and [start, end) with
     * TextViewTextStyle16; end −1 means the end of the string. Example: for a 10-character string,
     * start 6 and end −1 style 6..10. It returns null for empty text or out-of-range indices.
     */
    private SpannableString buildTrainingSpan(String str, int start, int end, boolean isBalance) {
        if (TextUtils.isEmpty(str))
            return null;

        if (end == -1) {
            end = str.length();
        }
        try {
            SpannableString spannable = new SpannableString(str);
            if (isBalance) {
                spannable.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle17_1), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle17), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannable.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle16), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same styling as buildTrainingSpan, but the second span always runs to the end of the string.
     * setData uses its result only to test that the indices are valid.
     */
    private SpannableString buildSpan(String str, int index, boolean isBalance) {
        if (TextUtils.isEmpty(str))
            return null;


        try {
            SpannableString spannable = new SpannableString(str);
            if (isBalance) {
                spannable.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle17_1), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle17), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            spannable.setSpan(new TextAppearanceSpan(this, R.style.TextViewTextStyle16), index, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            return spannable;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Chooses 学点 exchange ("12"), which replaces every other method.
     */
    private void onSchoolClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }


        //判断学点是否满足允许兑换的最低点数额度
        double pointAmount = NumberUtils.toDouble(payData.getAccountPoint());
        // Example: 50 学点 owned against 80 required shows the dialog and leaves payWay unchanged.
        if (pointAmount < NumberUtils.toDouble(payData.getPointAmount())) {
            DialogUtils.showTipDialog(mInstance, "提示", "您的学点不足，无法使用学点进行兑换", "确定", null);
            return;
        }

        // Clears a fully covering coupon and deselects all other rows, because exchange cannot be
        // combined.
        clearCoupon();
        payWay = "12";
        checkstandView.aliButton.setChecked(false);
        checkstandView.wxButton.setChecked(false);
        checkstandView.accountButton.setSelected(false);
        checkstandView.pointButton.setSelected(false);
        updateBottomMoney(payWay);
        updateCouponTitleColor(false);
        updatePointButtonStyle(pointChecked);
    }

    private void onAccountClick(View v) {
        selectAccountMethod();
    }

    /**
     * Handles a WeChat selection the same way refreshPaymentMethod handles Alipay, producing "1",
     * "109", "106" or "117".
     */
    private void onWxClick(View v) {
        checkstandView.schoolButton.setChecked(false);
        checkstandView.aliButton.setChecked(false);
        clearCoupon();

        // If the wallet alone covers the order, it is deselected, since WeChat now replaces it.
        if (checkstandView.accountButton.isSelected()) {
            if (!TextUtils.isEmpty(payData.getAccountBalance())) {
                if (Float.parseFloat(payData.getAccountBalance()) >= Float.parseFloat(payData.getOrderAmount())) {
                    checkstandView.accountButton.setSelected(false);
                }
            }
        }

        if (payData != null && Float.parseFloat(payData.getConferenceFeeLowestCash()) == 0 && (Float.parseFloat(payData.getMaximumAmountOfScholarship()) >= Float.parseFloat(payData.getPayableAmount())) && checkstandView.wxButton.isChecked()) {
            payWay = "1";
            checkstandView.pointButton.setSelected(false);
            checkstandView.schoolButton.setChecked(false);
            checkstandView.aliButton.setChecked(false);

        } else {
            // Points already selected turn this into points plus WeChat, and the wallet and other
            // rows are cleared.
            if (checkstandView.pointButton.isSelected()) {
                payWay = "109";
                checkstandView.accountButton.setSelected(false);
                checkstandView.schoolButton.setChecked(false);
                checkstandView.aliButton.setChecked(false);
            } else {

                // As for Alipay, the wallet is combined only when it cannot pay alone, and a
                // remaining coupon forces "117".
                if (balanceState == 0) {
                    payWay = "1";
                    //以商品价格为支付价格
                    checkstandView.accountButton.setSelected(false);

                    if (!TextUtils.isEmpty(couponId)) {
                        payWay = "117";
                        checkstandView.accountButton.setSelected(false);
                        checkstandView.aliButton.setSelected(false);
                        checkstandView.pointButton.setSelected(false);
                    }
                } else {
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
        }

        updateBottomMoney(payWay);
        updateCouponTitleColor(true);

        updatePointButtonStyle(pointChecked);
    }

    private void onAliClick(View v) {
        refreshPaymentMethod();
    }

    /**
     * Opens the coupon selector unless points are selected. The chosen coupon comes back as a
     * SelectCouponResultEvent handled in onMessageEvent.
     */
    private void onCouponClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        checkstandView.schoolButton.setChecked(false);
        if (checkstandView.pointButton.isSelected()) {
            DialogUtils.showTipDialog(mInstance, "提示", "优惠券和福点不可同时使用，请选择其他支付方式", "确定", null);
        } else {

            // The row's tag holds the current coupon id, or "-1" for "not used", and is passed so
            // the selector can mark the current choice.
            String cid = (String) v.getTag();
            String origin = payData != null && !TextUtils.isEmpty(payData.getIsTraining()) ? payData.getIsTraining() : "-1";
            Bundle b = new Bundle();
            b.putString("reqSource", "2");
            b.putString("isTraining", origin);
            b.putString("couponId", cid);
            b.putString("goodsId", courseId);
            RouteNavigator.navigate(mInstance, "0", "/activity/selectcoupon", b, "0");

            if (!TextUtils.isEmpty(couponId)) {
            }
        }

    }

    /**
     * Fetches cashier data. Success hides the load state and runs setData. A failed code, or error
     * −1 (no network), shows the load state with a message instead.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        presenter.getBaseCourseCashier(courseScheduleId, courseId, "", new IBaseCourseCashierView() {
            @Override
            public void getBaseCourseCashierData(CoursePayDataBean data) {
                if (data.getCode() == 0) {
                    setLoadGone();
                    payData = data.getData();
                    // A successful response with no data leaves the page without populated fields.
                    if (payData == null) {
                        return;
                    }
                    setData();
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
     * Orders of at least 10000 that are not paid through a third party need the security dialog
     * first. Example: 12000 from the wallet opens the dialog; 12000 via WeChat submits directly.
     * The dialog answers through click.
     */
    private void verifySecurityThenSubmit() {
        if (NumberUtils.toDouble(payData.getOrderAmount()) >= 10000 && !isThirdPartyMethod()) {
            if (!securityVerified) {
                SecurityVerificationDialog dialog = new SecurityVerificationDialog();
                dialog.setInputListener(this);
                dialog.show(getSupportFragmentManager(), "input");
            } else {
                submitOrder();
            }
        } else {
            submitOrder();
        }
    }

    private void confirmPayDialog() {
        // Any code that spends points (109, 209, 9, 609) gets the stronger non-refundable warning;
        // every other method gets the plain confirmation.
        String hint = (TextUtils.equals("109", payWay) || TextUtils.equals("209", payWay)
                || TextUtils.equals("9", payWay) || TextUtils.equals("609", payWay)) ?
                "课程一旦使用福点购买成功，无论您是否参课，消耗的福点都将无法退还，且福点不能以现金形式返还，请您确认后使用哦~" : "确认支付吗？";
        DialogUtils.showConfirmDialog(mInstance, "提示", hint, "取消", "确认", new DialogClickListener() {

            @Override
            public void click(int index, Dialog dialog) {
                // Index 1 is the "确认" button; cancel just closes the dialog.
                if (index == 1) {
                    verifySecurityThenSubmit();
                }
            }


        });


    }

    /**
     * Handles a wallet tap. It is also called by setData for free orders, so in that case it runs
     * before any user input.
     */
    private void selectAccountMethod() {
        clearCoupon();
        if (noBalance) {
            DialogUtils.showTipDialog(mInstance, "提示", getString(R.string.choose_another_method_of_payment), "确定", null);
            return;
        } else {
            // The coupon amount plus the balance must reach orderAmount. Example: coupon 20 and
            // balance 30 against 100 gives 50, which is refused.
            double couponDouble = couponAmount;
            if (payData != null && !TextUtils.isEmpty(payData.getAccountBalance())) {
                couponDouble = couponDouble + NumberUtils.toDouble(payData.getAccountBalance());
            }
            if ((!TextUtils.isEmpty(couponId)
                    && (couponAmount > 0 && couponDouble < NumberUtils.toDouble(payData.getOrderAmount())))) {
                DialogUtils.showTipDialog(mInstance, "提示", getString(R.string.choose_another_method_of_payment), "确定", null);
                return;
            } else {
                // If the balance alone covers the order, any checked third party is cleared,
                // because the wallet now pays everything.
                if (checkstandView.wxButton.isChecked() || checkstandView.aliButton.isChecked()) {   //加上三方支付方式的判断
                    if (!TextUtils.isEmpty(payData.getAccountBalance())) {
                        if (Float.parseFloat(payData.getAccountBalance()) >= Float.parseFloat(payData.getOrderAmount())) {
                            checkstandView.wxButton.setChecked(false);
                            checkstandView.aliButton.setChecked(false);
                        }
                    }
                }
            }
        }

        // When points could pay alone and the wallet was not selected, the wallet becomes the sole
        // method and points are cleared.
        if (payData != null && Float.parseFloat(payData.getConferenceFeeLowestCash()) == 0 &&
                (Float.parseFloat(payData.getMaximumAmountOfScholarship()) >= Float.parseFloat(payData.getPayableAmount()))
                && !checkstandView.accountButton.isSelected()) {
            payWay = "6";
            checkstandView.accountButton.setSelected(true);
            checkstandView.pointButton.setSelected(false);
            checkstandView.schoolButton.setChecked(false);

        } else {
            checkstandView.schoolButton.setChecked(false);
            // balanceState 0: the wallet always becomes selected and pays alone, with a coupon
            // ("617") or with points ("609").
            if (balanceState == 0) {
                //以商品价格为支付价格
                checkstandView.accountButton.setSelected(true);
                if (!TextUtils.isEmpty(couponId)) {
                    payWay = "617";
                    checkstandView.aliButton.setChecked(false);
                    checkstandView.wxButton.setChecked(false);
                    checkstandView.pointButton.setSelected(false);
                } else {
                    if (checkstandView.pointButton.isSelected()) {
                        payWay = "609";
                        checkstandView.aliButton.setChecked(false);
                        checkstandView.wxButton.setChecked(false);
                    } else {
                        payWay = "6";
                        checkstandView.aliButton.setChecked(false);
                        checkstandView.wxButton.setChecked(false);
                    }
                }

            } else if (checkstandView.accountButton.isSelected()) {
                payWay = "";
                checkstandView.accountButton.setSelected(false);

                if (!TextUtils.isEmpty(couponId)) {
                    payWay = "17";
                    checkstandView.aliButton.setSelected(false);
                    checkstandView.wxButton.setSelected(false);
                    checkstandView.pointButton.setSelected(false);
                }

                if (checkstandView.aliButton.isChecked())   //加上三方支付方式的判断
                {
                    payWay = "2";
                }
                if (checkstandView.wxButton.isChecked())   //加上三方支付方式的判断
                {
                    payWay = "1";
                }

                if (checkstandView.pointButton.isSelected())
                {
                    payWay = "9";
                }
            } else {
                payWay = "6";
                checkstandView.accountButton.setSelected(true);
                if (!TextUtils.isEmpty(couponId)) {
                    payWay = "617";
                    checkstandView.aliButton.setChecked(false);
                    checkstandView.wxButton.setChecked(false);
                    checkstandView.pointButton.setSelected(false);
                }

                if (checkstandView.aliButton.isChecked())   //加上三方支付方式的判断
                {
                    payWay = "206";
                }
                if (checkstandView.wxButton.isChecked())   //加上三方支付方式的判断
                {
                    payWay = "106";
                }

                if (checkstandView.pointButton.isSelected())
                {
                    payWay = "609";
                }
            }
        }

        updateBottomMoney(payWay);
        updateCouponTitleColor(true);
        updatePointButtonStyle(pointChecked);

    }

    /**
     * Second step for internal methods: asks the server to settle the created order from wallet,
     * points or coupon. On success it runs the shared success sequence with this order id.
     */
    private void payByStudentOrder(String orderNo) {
        presenter.getPayStudentOrder(orderNo, new IPayStudentOrderView() {
            @Override
            public void getPayStudentOrderData(BaseBean data) {
                if (data.getCode() == 0) {

                    EventBus.getDefault().post(new PaySuccessEvent(4, courseId, courseScheduleId, courseType, "0", "0"));
                    Bundle b = new Bundle();
                    b.putString("orderId", orderNo);
                    b.putString("payWay", payWay);
                    b.putString("courseType", courseType);

                    RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", b, "0");
                    AndroidUtilities.postDelayed(() -> {
                            // 发出课程状态更新的通知
                            EventBus.getDefault().post(new OneOnOneRunRefreshEvent());
                    }, 300);

                    setSureEnabled(true);
                    finish();
                } else {
                    ToastHelper.showToast(data.getMsg());
                    setSureEnabled(true);
                }
            }

            @Override
            public void getPayStudentOrderError(int error, String msg) {
                // A failed request only re-enables the button; the order already exists on the
                // server.
                setSureEnabled(true);
            }
        });
    }

    /**
     * Preselects Alipay after 200 ms, but only if the method layout is visible; a free order hides
     * it, so nothing is selected then.
     */
    private void showMethodLayout()
    {
        AndroidUtilities.postDelayed(() -> {
                if(checkstandView.methodLayout != null && checkstandView.methodLayout.getVisibility() == View.VISIBLE)
                {
                    refreshPaymentMethod();
                    checkstandView.aliButton.setChecked(true);
                }
        }, 200);
    }

    /**
     * Rebuilds payWay after the coupon changes. A covering coupon pays alone; a partial coupon
     * combines with the wallet, Alipay or WeChat; no coupon restores the plain method.
     */
    private void updatePayMethodWithCoupon(boolean isCouponCleared) {
        // Both conditions are needed: couponState is also 0 when no coupon is used, and
        // couponAmount is then 0.
        if ((couponState == 0) && (couponAmount > 0)) {
            //直接抵扣支付
            payWay = "17";
            checkstandView.aliButton.setChecked(false);
            checkstandView.wxButton.setChecked(false);
            checkstandView.accountButton.setSelected(false);
            checkstandView.pointButton.setSelected(false);
        } else if (couponState == 1) {  //	优惠券不够能力情况  可以组合支付
            payWay = "17";
            // The wallet stays only if coupon plus balance reaches orderAmount. Example: 30 + 80 ≥
            // 100 gives "617", while 30 + 50 deselects the wallet.
            if (checkstandView.accountButton.isSelected()) {
                double couponDouble = couponAmount;
                if (payData != null && !TextUtils.isEmpty(payData.getAccountBalance())) {
                    couponDouble = couponDouble + NumberUtils.toDouble(payData.getAccountBalance());
                }
                if (couponDouble >= NumberUtils.toDouble(payData.getOrderAmount())){  //优惠券加余额足够支付
                    payWay = "617";
                }else {
                    checkstandView.accountButton.setSelected(false);
                }
            } else if (checkstandView.aliButton.isChecked()) {
                payWay = "217";
            } else if (checkstandView.wxButton.isChecked()) {
                payWay = "117";
            }

            // With isCouponCleared true and no coupon id, a lone "17" would name a coupon that
            // does not exist, so payWay is emptied.
            if (isCouponCleared && TextUtils.isEmpty(couponId) && TextUtils.equals("17", payWay)) {
                payWay = "";
            }

        } else {    //不使用优惠券情况 回归初始化支付方式

            // Later checks override earlier ones, so WeChat wins over Alipay and Alipay wins over
            // the wallet.
            payWay = "";
            if (checkstandView.accountButton.isSelected()) {
                payWay = "6";
                checkstandView.accountButton.setSelected(true);
            }
            if (checkstandView.aliButton.isChecked())   //加上三方支付方式的判断
            {
                payWay = "2";
                checkstandView.aliButton.setChecked(true);
            }
            if (checkstandView.wxButton.isChecked())   //加上三方支付方式的判断
            {
                payWay = "1";
                checkstandView.wxButton.setChecked(true);
            }
        }

        updateBottomMoney(payWay);

    }


    /**
     * The parameter shadows the payWay field. An empty code becomes "-1", which, like "1", "2",
     * "6", "106" and "206", keeps index −1 and shows the plain orderAmount.
     */
    private void updateBottomMoney(String payWay) {
        if (TextUtils.isEmpty(payWay)) {
            payWay = "-1";
        }
        if (checkstandView == null || checkstandView.bottomMoneyText == null) {
            return;
        }

        int index = -1;
        String payData_OrderAmount = payData.getOrderAmount();
        lastOrderAmount = payData_OrderAmount;
        switch (payWay) {
            case "17":
                index = 1;
                break;
            case "217":
                index = 3;
                break;
            case "2": //在线支付
                break;
            case "1": //在线支付
                break;
            case "12":
                index = 0;
                break;
            case "9":
                index = 5;
                break;
            case "617":
                index = 2;
                break;
            case "609":
                index = 6;
                break;
            case "117":
                index = 4;
                break;
            case "109":
                index = 7;
                break;
            case "209":
                index = 8;
                break;
        }

        switch (index) {
            // Shows 0 when accountPoint minus orderAmount is not negative; otherwise the full
            // orderAmount stays.
            case 0:
                //学点兑换，学点足够时需支付金额为0
                if (!TextUtils.isEmpty(lastOrderAmount) && !TextUtils.isEmpty(payData.getAccountPoint())) {
                    double value = NumberUtils.subtract(NumberUtils.toDouble(payData.getAccountPoint()), NumberUtils.toDouble(lastOrderAmount));
                    if (value >= 0) {
                        payData_OrderAmount = "0";
                    }
                }
                break;

            case 1: //优惠券支付
            case 2: //优惠券组合余额支付
            case 3: //优惠券组合第三方支付
            case 4: //优惠券组合第三方支付

                // Example: order 100 with coupon 30 shows 70; coupon 120 gives a non-negative
                // difference and shows 0.
                if (!TextUtils.isEmpty(lastOrderAmount) && NumberUtils.subtract(couponAmount, NumberUtils.toDouble(lastOrderAmount)) >= 0) {
                    payData_OrderAmount = "0";
                } else {
                    payData_OrderAmount = String.valueOf(NumberUtils.subtract(NumberUtils.toDouble(lastOrderAmount), couponAmount));
                }
                break;
            case 5:  //福点组合支付 减去福点价格作为 支付价格
            case 6:
            case 7:
            case 8:
                // Example: order 100 with scholarshipAmount 40 shows 60. An empty order amount
                // leaves the raw value for formatting.
                if (!TextUtils.isEmpty(lastOrderAmount)) {
                    payData_OrderAmount = String.valueOf(NumberUtils.subtract(NumberUtils.toDouble(lastOrderAmount), scholarshipAmount));
                }

                break;
        }

        // The wallet label is refreshed with the final shown amount, which decides whether the
        // shortage note stays.
        payData_OrderAmount = NumberUtils.formatAmount(payData_OrderAmount);
        checkstandView.bottomMoneyText.setText(payData_OrderAmount);
        updateAccountButton(payData_OrderAmount);
    }

    /**
     * Clickability and background always change together, so the disabled button also looks
     * greyed.
     */
    private void setSureEnabled(Boolean isClick) {
        if (isClick) {
            checkstandView.sureText.setClickable(true);
            checkstandView.sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        } else {
            checkstandView.sureText.setClickable(false);
            checkstandView.sureText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        }
    }

    @Override
    public void refresh() {
        getData();
    }

    /**
     * The coupon title is grey whenever points are selected and dark otherwise; both branches of
     * status lead to the same colours.
     */
    private void updateCouponTitleColor(boolean status) {
        if (checkstandView.pointButton.isSelected()) {
            checkstandView.couponTitleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_cccccc));
            return;
        }
        if (status) {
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
     * status true means there are too few 学点; the row is then drawn disabled. With status false it
     * is still greyed while a coupon is set.
     */
    private void updateSchoolButtonStyle(boolean status) {
        if (status) { // 学点不足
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
     * status false means points are unusable. When status is true the row is still greyed while a
     * coupon is chosen, matching the rule that coupon and points exclude each other.
     */
    private void updatePointButtonStyle(boolean status) {
        if (!status) { // 福点不可用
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
     * True for every code that sends money through WeChat or Alipay, alone or combined;
     * verifySecurityThenSubmit uses it to skip the security dialog.
     */
    private boolean isThirdPartyMethod() {
        if (TextUtils.isEmpty(payWay)) {
            return false;
        }
        try {
            return (payWay.equals("1"))
                    || (payWay.equals("2"))
                    || (payWay.equals("106"))
                    || (payWay.equals("206"))
                    || (payWay.equals("109"))
                    || (payWay.equals("209"))
                    || (payWay.equals("117"))
                    || (payWay.equals("217"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fills the screen from payData in order. It requests coupons (asynchronously), then sets the
     * title and prices, the points or 学点 section by course type, and the wallet label. It then
     * applies the free-order layout, takes the price snapshots used by coupon events, sets the
     * training badge and hides the wallet for special courses.
     */
    private void setData() {

        loadCouponList();
        if (payData.getIsDefinition().equals("1")) {
            checkstandView.titleText.setText(payData.getCustomTheme());
        } else {
            checkstandView.titleText.setText(payData.getCourseName() + " " + TextHelper.toStationName(payData.getClassArea()));
        }
        checkstandView.topMoneyText.setText(CommonUtils.formatCount(payData.getOrderAmount()));

        if (TextUtils.equals("1", payData.getIsDiscount())) {//是否享受支持折扣：0-否，1-是
            checkstandView.oldMoneyText.setVisibility(View.VISIBLE);
            checkstandView.oldMoneyText.setText("¥" + CommonUtils.formatCount(payData.getPayableAmount()));
            checkstandView.oldMoneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The bottom amount starts at the full orderAmount; later selections change it through
        // updateBottomMoney.
        String payableAmountStr = payData.getOrderAmount();
        String cashAmountStr = NumberUtils.formatAmount(payableAmountStr);
        checkstandView.bottomMoneyText.setText(cashAmountStr);

        GlideImageUtils.getInstance().loadCenterCrop(mInstance, payData.getDetailCoverImg(), checkstandView.imageView);

        String pointHint = "本次可使用";
        if (!TextUtils.isEmpty(payData.getMaximumAmountOfScholarship())) {
            pointHint = "本次可使用" + payData.getMaximumAmountOfScholarship();
        }
        // Points are offered only for course types "1" and "4", and only on training courses.
        // Other course types get the 学点 exchange row when isPointExchange is "1".
        if (TextUtils.equals(courseType, "1") || TextUtils.equals(courseType, "4")) {


            if (TextUtils.equals("1", payData.getIsTraining())) {
                checkstandView.trainingImage.setImageResource(R.mipmap.icon_second_study_right);
                checkstandView.pointLayout.setVisibility(View.VISIBLE);
                String str = getString(R.string.the_point_for) + "(" + payData.getFamilyScholarship();

                // The amount points may cover is payable minus the minimum cash part. Example:
                // payable 100 with lowest cash 20 gives 80.
                double payable = 0.00;
                if (!TextUtils.isEmpty(payData.getPayableAmount()) && !TextUtils.isEmpty(payData.getConferenceFeeLowestCash())) {
                    payable = NumberUtils.subtract(NumberUtils.toDouble(payData.getPayableAmount()), NumberUtils.toDouble(payData.getConferenceFeeLowestCash()));
                }

                int startIndex = -1;
                // If the family has fewer points than that, the shortage text is appended, and
                // startIndex marks its last four characters for styling.
                if (!TextUtils.isEmpty(payData.getFamilyScholarship()) && (NumberUtils.subtract(NumberUtils.toDouble(payData.getFamilyScholarship()), payable) < 0)) {
                    str = getString(R.string.the_point_for) + "(" + payData.getFamilyScholarship() + "/" + "余额不足";
                    startIndex = str.length() - 4;
                }


                if ((!TextUtils.isEmpty(payData.getFamilyScholarship())) && (payable != 0.00) && (NumberUtils.subtract(NumberUtils.toDouble(payData.getFamilyScholarship()), payable) < 0)) {
                    pointHint = "您的福点不足" + payable + "，暂不可使用";
                }

                // Points are disabled when the family or allowed amount is zero, the family is
                // short, or nothing can be covered; scholarshipAmount is then 0 so no split uses
                // points.
                if (TextUtils.equals("0", payData.getFamilyScholarship()) || TextUtils.equals("0.00", payData.getFamilyScholarship())
                        ||TextUtils.equals("0", payData.getMaximumAmountOfScholarship()) || TextUtils.equals("0.00", payData.getMaximumAmountOfScholarship())
                        || (NumberUtils.subtract(NumberUtils.toDouble(payData.getFamilyScholarship()), payable) < 0) || (payable == 0.00)) {
                    checkstandView.pointButton.setClickable(false);
                    updatePointButtonStyle(false);
                    pointChecked = false;
                    str += ")";
                    CharSequence sequence = str;
                    if (startIndex != -1) {
                        // i_end stops before the closing ")", so only the shortage text gets the
                        // second style.
                        int i_end = str.length() - 1;
                        SpannableString spannable = buildSpan(str, startIndex, true);
                        if ((spannable != null) && (startIndex != -1)) {
                            sequence = buildTrainingSpan(str, startIndex, i_end, true);
                        }
                        checkstandView.pointButton.setText(sequence);
                    } else {
                        checkstandView.pointButton.setText(sequence);
                    }
                    scholarshipAmount = 0.00;
                } else {
                    checkstandView.pointButton.setClickable(true);
                    updatePointButtonStyle(true);
                    pointChecked = true;
                    // This value survives only if the wallet section below takes its zero-balance
                    // branch; otherwise balanceState is overwritten with 0 or 1.
                    balanceState = 3;

                    // Example: 30 family points with 50 allowed means 30 is used and the shortage
                    // note is shown; with 80 points, the allowed 50 is used.
                    if (NumberUtils.toDouble(payData.getFamilyScholarship()) < NumberUtils.toDouble(payData.getMaximumAmountOfScholarship())) {
                        str += getString(R.string.lack_of_balance);
                        str += ")";
                        scholarshipAmount = NumberUtils.toDouble(payData.getFamilyScholarship());
                        checkstandView.pointButton.setText(str);
                        // 创建ForegroundColorSpan，并设置颜色为红色
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));

                        // 创建可变的SpannableStringBuilder
                        SpannableStringBuilder spannable = new SpannableStringBuilder(str);

                        // 设置子串"余额不足"的颜色为红色

                        spannable.setSpan(colorSpan, payData.getFamilyScholarship().length() + 5, payData.getFamilyScholarship().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 在ButtonView中设置文本
                        checkstandView.pointButton.setText(spannable);

                    } else {
                        scholarshipAmount = NumberUtils.toDouble(payData.getMaximumAmountOfScholarship());
                        checkstandView.pointButton.setText(str + ")");
                    }
                }
                checkstandView.pointText.setText(pointHint);
            } else {
                checkstandView.trainingImage.setImageResource(R.mipmap.icon_first_study_right);
            }
            checkstandView.trainingImage.setVisibility(View.VISIBLE);
        } else {
            checkstandView.trainingImage.setVisibility(View.GONE);
            if (TextUtils.equals("1", payData.getIsPointExchange())) {
                checkstandView.schoolLayout.setVisibility(View.VISIBLE);
                String str = getString(R.string.learn_some_exchange) + "(" + payData.getAccountPoint();
                String schoolMsg;
                // 学点 are compared with the required amount; a shortage gets a red note and the row
                // is drawn disabled, and onSchoolClick also refuses it.
                if ((NumberUtils.toDouble(payData.getAccountPoint()) < NumberUtils.toDouble(payData.getPointAmount()))) {
                    str += getString(R.string.lack_of_balance);
                    str += ")";
                    checkstandView.schoolButton.setText(str);
                    // 创建ForegroundColorSpan，并设置颜色为红色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));

                    // 创建可变的SpannableStringBuilder
                    SpannableStringBuilder spannable = new SpannableStringBuilder(str);

                    // 设置子串"余额不足"的颜色为红色

                    spannable.setSpan(colorSpan, payData.getAccountPoint().length() + 5, payData.getAccountPoint().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 在ButtonView中设置文本
                    checkstandView.schoolButton.setText(spannable);
                    updateSchoolButtonStyle(true);

                } else {
                    str += ")";
                    checkstandView.schoolButton.setText(str);
                    updateSchoolButtonStyle(false);
                }

                // Without an expiry time the hint is hidden; otherwise the time is formatted into
                // the learn_to_empty string.
                if (TextUtils.isEmpty(payData.getClassPointValidTime())) {
                    checkstandView.hintText.setVisibility(View.GONE);
                } else {
                    schoolMsg = String.format(getString(R.string.learn_to_empty), payData.getClassPointValidTime());
                    checkstandView.hintText.setText(schoolMsg);
                }
            }
        }


        String str = getString(R.string.mine_wallet) + "(" + payData.getAccountBalance();
        // A positive price with a zero balance keeps the row clickable but sets noBalance, so
        // tapping it shows a tip; balanceState is left as it was.
        if (!TextUtils.isEmpty(payData.getPayableAmount()) && (Float.parseFloat(payData.getPayableAmount()) > 0) && (TextUtils.equals("0", payData.getAccountBalance()) || TextUtils.equals("0.00", payData.getAccountBalance()))) {
            checkstandView.accountButton.setClickable(true);
            str += ")";
            checkstandView.accountButton.setText(str);
            accountAmount = 0;
            noBalance = true;
        } else {
            checkstandView.accountButton.setClickable(true);

            // Example: balance 30 against 100 gives balanceState 1 and accountAmount 30, which
            // submitOrder subtracts for wallet-plus-third-party splits.
            if (NumberUtils.toDouble(payData.getAccountBalance()) < NumberUtils.toDouble(payData.getOrderAmount())) {
                balanceState = 1;
                str += getString(R.string.lack_of_balance);
                str += ")";
                accountAmount = NumberUtils.toDouble(payData.getAccountBalance());
                checkstandView.accountButton.setText(str);

                // 创建ForegroundColorSpan，并设置颜色为红色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));

                // 创建可变的SpannableStringBuilder
                SpannableStringBuilder spannable = new SpannableStringBuilder(str);

                // 设置子串"余额不足"的颜色为红色

                spannable.setSpan(colorSpan, payData.getAccountBalance().length() + 5, payData.getAccountBalance().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 在ButtonView中设置文本
                checkstandView.accountButton.setText(spannable);

            } else {
                // The wallet covers everything, so the wallet part of any split equals the order
                // amount.
                accountAmount = NumberUtils.toDouble(payData.getOrderAmount());
                balanceState = 0;
                str += ")";
                checkstandView.accountButton.setText(str);

            }

        }
        // Stores the plain string, not the coloured span; updateAccountButton rebuilds the
        // colouring from it.
        balanceText = str;


        checkstandView.textView.setText(getString(R.string.study_offline_sure_order_notes));
        checkstandView.webView.initfte(payData.getShoppingNotice());

        // A free order hides every method row and selects the wallet automatically, so payWay is
        // set without user input.
        if (!TextUtils.isEmpty(payData.getPayableAmount()) && (Float.parseFloat(payData.getPayableAmount()) == 0)) {
            checkstandView.schoolLayout.setVisibility(View.GONE);
            checkstandView.pointLayout.setVisibility(View.GONE);
            checkstandView.methodLayout.setVisibility(View.GONE);
            checkstandView.wxButton.setVisibility(View.GONE);
            checkstandView.aliButton.setVisibility(View.GONE);
            checkstandView.accountButton.setPadding(0, 0, 0, 0);
            selectAccountMethod();
        }

        // Taken after the wallet section, from the amounts as first loaded; coupon events later
        // restore orderAmount from these.
        originalOrderAmount = payData.getOrderAmount();
        payableAmount = payData.getPayableAmount();

        // The badge is made visible for every course type, including those where the section above
        // hid it.
        checkstandView.trainingImage.setVisibility(View.VISIBLE);
        if (TextUtils.equals("1", payData.getIsTraining())) {
            checkstandView.trainingImage.setImageResource(R.mipmap.icon_second_study_right);
        } else if (TextUtils.equals("0", payData.getIsTraining())) {
            checkstandView.trainingImage.setImageResource(R.mipmap.icon_first_study_right);
        }

        //特定课程类型隐藏“余额支付”一栏
        if (isSpecialCourse(payData.getCourseType(), payData.getCourseSecondType())) {
            checkstandView.accountButton.setVisibility(View.GONE);
        }
    }

    //启动微信小程序
    private void launchWeChatMiniProgram(PayBean item) {
        // Builds the mini-program page path by appending each payment-info field as a query pair,
        // then opens WeChat with the app id from getCmbMiniAppId.
        if (item == null) {
            setSureEnabled(true);
            return;
        }
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean data = item.getData()
                    .getMiniprogramPayInfo_VSP();
            if (data == null) {
                setSureEnabled(true);
                return;
            }
            String AppId = item.getData()
                    .getCmbMiniAppId();
            StringBuffer stp = new StringBuffer();
            stp.append("pages/orderDetail/orderDetail?")
                    .append("cusid=")
                    .append(data.getCusid())
                    .append("&orgid=")
                    .append(data.getOrgid())
                    .append("&notify_url=")
                    .append(data.getNotify_url())
                    .append("&appid=")
                    .append(data.getAppid())
                    .append("&version=")
                    .append(data.getVersion())
                    .append("&trxamt=")
                    .append(data.getTrxamt())
                    .append("&reqsn=")
                    .append(data.getReqsn())
                    .append("&body=")
                    .append(data.getBody())
                    .append("&validtime=")
                    .append(data.getValidtime())
                    .append("&randomstr=")
                    .append(data.getRandomstr())
                    .append("&paytype=")
                    .append(data.getPaytype())
                    .append("&signtype=")
                    .append(data.getSigntype())
                    .append("&sign=")
                    .append(data.getSign())
                    .append("&innerappid=")
                    .append(data.getInnerappid())
                    .append("&isdirectpay=")
                    .append(data.getIsdirectpay());

            WxPayManager.launchMiniProgram(mInstance, stp.toString(), AppId);
            // Marks an external payment in progress so the next onResume checks the order status.
            paying = true;
            setSureEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            setSureEnabled(true);
        }

    }


    /**
     * Asks the server for mini-program payment info for the created order, sending the device IP,
     * order type "1" and channel "22" (WeChat) or "32" (Alipay).
     */
    private void requestPaymentPay(String orderId, final String orderType, final String channelType) {
        String ip = NetworkUtils.getIpAddress(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userIp", ip);
        params.put("orderType", orderType);
        params.put("orderId", orderId);
        params.put("channelType", channelType);
        presenter.getPaymentPay(params, new IPaymentPayView() {
            @Override
            public void getPaymentAppPayData(PayBean bean) {
                // Continues only when the payment info is present; any other response is reported
                // by toast and the button is re-enabled.
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getMiniprogramPayInfo_VSP() != null) {
                    if (TextUtils.equals("22", channelType)) {
                        launchWeChatMiniProgram(bean);
                    } else if (TextUtils.equals("32", channelType)) {
                        launchAlipayMiniProgram(bean);
                    }

                } else {
                    ToastHelper.showToast(bean.getMsg());
                    setSureEnabled(true);
                }
            }

            @Override
            public void getPaymentAppPayError(int error, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(msg);
                setSureEnabled(true);
            }
        });
    }

    //启动支付宝小程序
    private void launchAlipayMiniProgram(PayBean item) {
        if (item == null) {
            setSureEnabled(true);
            return;
        }
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean data = item.getData()
                    .getMiniprogramPayInfo_VSP();
            if (data == null) {
                setSureEnabled(true);
                return;
            }
            boolean isSuccess = false;
            // The Alipay package must be installed. The scheme URL carries the app id, the page,
            // an encoded return link, and the payment info as JSON, URL-encoded inside the query,
            // which is then encoded again as a parameter.
            boolean isInstalledApp = CommonUtils.isPackageInstalled(mInstance, "com.eg.android.AlipayGphone");
            if (isInstalledApp) {
                //支付宝拉起小程序，进行支付
                final String appId = item.getData()
                        .getAliAppId();
                String page = "pages/orderDetail/orderDetail";
                String query = "payinfo="
                        + URLEncoder.encode(new Gson().toJson(data), "UTF-8");
                String url = "alipays://platformapi/startapp?appId=" + appId + "&page=" + page + "&thirdPartSchema=" + URLEncoder.encode("eventscheme://payment/backfromalipay?errmsg=支付中&code=0000", "UTF-8") + "&query=" + URLEncoder.encode(query, "UTF-8");
                isSuccess = openScheme(url);
                paying = true;
            }
            // The "not installed" dialog is also shown when the package exists but openScheme
            // could not start it.
            if (!isSuccess) {
                DialogUtils.showTipDialog(mInstance, "提示", "你还未安装支付宝，请先到应用市场下载安装", "确定", null);
            }
            setSureEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            setSureEnabled(true);
        }

    }

    /**
     * Waits 2000 ms, then asks the server for the order's pay status. A status of 1 becomes "9000"
     * and is handed to payHandler, which runs the success or failure path.
     */
    private void queryPayResult() {
        LoadingUtils.showLoadingWithMessage(mInstance, "支付结果查询中，请稍等");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", studentOrderId);
                presenter.getPayStatusOrderNo(params, new IZhIntegPayResultView() {
                    @Override
                    public void getZhIntegPayResultData(ZhIntegPayResultBean bean) {
                        LoadingUtils.dismissLoading();
                        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                            final ZhIntegPayResultBean result = bean;
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    String resultStatus = "0";
                                    if (result.getData()
                                            .getPayStatus() == 1) {
                                        resultStatus = "9000";
                                    }
                                    Map resultMap = new HashMap();
                                    resultMap.put("resultStatus", resultStatus);
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = resultMap;
                                    payHandler.sendMessage(message);
                                }
                            };

                            // 在子线程中发送支付结果
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else {
                            ToastHelper.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void getZhIntegPayResultError(int error, String msg) {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showToast(getString(R.string.payment_fail));
                    }
                });
            }
        }, 2000);
        // Cleared immediately rather than when the query returns, so a second resume before the
        // answer arrives does not start another query.
        paying = false;
    }


    /**
     * True only for courseType "6" with a second type of "2", "4" or "5"; setData hides the wallet
     * row for these.
     */
    public boolean isSpecialCourse(String courseType, String courseSecondType) {
        if (TextUtils.equals("6", courseType) && (TextUtils.equals("4", courseSecondType) || TextUtils.equals("2", courseSecondType) || TextUtils.equals("5", courseSecondType))) {
            return true;
        }
        return false;
    }

    //支付宝小程序打开链接
    public boolean openScheme(String url) {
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

    @Override
    protected void onResume() {
        super.onResume();


        // Returning from a mini program triggers one status query, but only if an order id was
        // recorded; without one the flag stays set.
        if (paying) {
            if (TextUtils.isEmpty(studentOrderId)) {
                return;
            }
            queryPayResult();
        }




    }
}
