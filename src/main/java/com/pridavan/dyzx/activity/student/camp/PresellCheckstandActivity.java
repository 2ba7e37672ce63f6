/*
 * Runs the checkout screen for a presale card or course. The screen takes three payment modes:
 * full price, a deposit the user types in, or the balance after a deposit (amountType 0, 1, 2).
 * initData reads the intent extras and calls getData, and the cashier response goes to setData,
 * which builds the layout and then either loads coupons or preselects Alipay. Coupon choices made
 * in the inline list, by auto-selection or on the multi-select page update the shared fields
 * checkedCoupons, couponIds, couponAmountTotal and couponMode. updatePayMethod turns those fields
 * and the checked buttons into payMethodCode, which both refreshPriceDisplay and submitOrder read.
 * Confirming runs onSureClick, checkSecurityAndPay, the confirm dialog and submitOrder, which
 * creates the order and then pays either by coupon alone or by launching a mini program. Every
 * success path ends in messageHandler or onMessageEvent.
 */
package com.pridavan.dyzx.activity.student.camp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.student.CsCouponListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.CdPreOdCashDataBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.bean.student.camp.PresellOrderBean;
import com.pridavan.dyzx.dialog.SecurityVerificationDialog;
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
import com.pridavan.dyzx.interfaces.minemodule.IBaseCashierCdPreOdView;
import com.pridavan.dyzx.interfaces.minemodule.IBaseCreateOrderCdPreView;
import com.pridavan.dyzx.interfaces.minemodule.IBasePayOrderCdPreView;
import com.pridavan.dyzx.presenter.PresellCheckStanPresenter;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.PayResult;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.network.NetworkUtils;
import com.pridavan.dyzx.view.student.PresellCheckstandView;

import app.wechat.WxPayManager;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/presellcheckstand")//预售收银台
public class PresellCheckstandActivity extends BaseActivity implements DialogInputStringListener {

    /**
     * Created lazily in getData, submitOrder and payPresellOrder when null. loadCouponList,
     * requestPaymentPay and pollPayResult use it without a check, so they rely on getData having
     * already run from initData.
     */
    private PresellCheckStanPresenter presenter;
    private PresellCheckstandView presellView;
    /**
     * Null until getData gets a code-0 response with data. Nearly every price calculation reads
     * it, and refreshPriceDisplay and updateCouponVisibility return early while it is null.
     */
    private CdPreOdCashDataBean.DataBean cashierData;
    /**
     * Values this class assigns: "" for none, "1" WeChat, "2" Alipay, "17" coupons only, "117" and
     * "217" for coupons plus WeChat or Alipay. onCouponClick also clears a value of "12".
     * refreshPriceDisplay, isThirdPartyPayMethod and submitOrder branch on it.
     */
    private String payMethodCode;
    private PresellOrderBean.DataBean orderData;
    private String rightsType = "";
    private String detailsId;//详情id
    //支付金额
    private String payAmount = null;
    /**
     * Set only after order creation succeeds on a non-flag response. onResume skips polling while
     * it is empty.
     */
    private String studentOrderId = null;
    /**
     * Set once a mini program launch is attempted, so the next onResume (the user returning from
     * the payment app) triggers pollPayResult. pollPayResult clears it right away.
     */
    private boolean awaitingPayResult = false;
    private CsCouponListAdapter couponAdapter;
    /**
     * Rows of the loaded coupon list, shared with couponAdapter. Their checked flags drive the
     * adapter's icons and are reset by clearCoupons and by the multi-select result event.
     */
    private List<SelectCouponListBean.DataBean.RowsBean> couponRows = null;
    /**
     * Coupons currently applied. It is the source for recalcCouponTotal's id string and sum, and
     * it is passed to the multi-select page so that page can show the current choice.
     */
    private List<SelectCouponListBean.DataBean.RowsBean> checkedCoupons = null;
    /**
     * Comma-joined ids of checkedCoupons, for example "a,b". Empty or null means no coupon; it is
     * sent as familyCouponId and also used as the coupon button's tag.
     */
    private String couponIds = null;
    private double couponAmountTotal = 0;
    /**
     * Mode 0 also covers the no-coupon state, so updatePayMethod needs couponAmountTotal > 0 to
     * tell full coverage apart from no coupon.
     */
    private int couponMode = 0;//0 券额足以抵扣应付金额 1 券额不足

    /**
     * Parsed from the "type" extra. A value of 0 takes the card path in setData (card image,
     * reqSource "3") and picks the shorter PaySuccessEvent constructor.
     */
    private int checkstandType = 0;//0 卡片
    private String courseId;//课程ID
    private boolean hasCoupons = false;

    private String trainingFlag;//0 首训

    /**
     * setData replaces this and cardReqType for checkstandType 0 before loadCouponList reads them.
     */
    private String reqSource = "2";//来源渠道，卡片为 3
    private String cardReqType = "1";//获取优惠券类型
    /**
     * Reset to 0 by inline coupon clicks and auto-selection. The multi-select result event sets
     * it, and a value of 1 there clears all coupons and shows the no-coupon text.
     */
    private int couponType = 0;//优惠券类型
    private int couponCount = 0;//优惠券数量

    private boolean securityVerified = false;      // 安全验证是否已通过（金额≥1万时有效）
    private String rightsId = "";
    private String rightBuyType;
    private String courseScheduleId = "";
    private String courseType = "";
    /**
     * Read from the "isDepositState" extra. It picks the base price everywhere: card price for 0,
     * typed deposit for 1, balance payment amount for 2.
     */
    private int amountType = 0;//0全款1定金2补款
    /**
     * Set when the keyboard opens over the deposit field and cleared on the first hide afterwards,
     * so onKeyboardHidden validates once per edit and not on every inset change.
     */
    private boolean depositEditing = false; // 定金输入中标记

    /**
     * Formatted card price saved in setData. Deposit validation requires the typed deposit to be
     * strictly below it.
     */
    private String cardPriceText;//产品定价
    /**
     * Assigned only in the deposit branch of setData. It is the lower bound in onSureClick and
     * onKeyboardHidden and is also shown in the range text.
     */
    private String minDepositText;//最小定金

    private String streamPlanId;
    private String liveRightsId;//直播权益ID

    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only "9000" is treated as success. payPresellOrder sends it on code 0, and
                    // pollPayResult sends it when the queried payStatus is 1; any other status
                    // shows the payment-failed toast and leaves the page open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (checkstandType == 0) {
                            // Card checkouts identify the item by detailsId; course checkouts add
                            // the course id, schedule id and type so listeners can refresh the
                            // matching screen.
                            EventBus.getDefault().post(new PaySuccessEvent(checkstandType, detailsId, "0", "1"));
                        } else {
                            EventBus.getDefault().post(new PaySuccessEvent(checkstandType, courseId, courseScheduleId, courseType, "0", "1"));
                        }
                        //跳转
                        Bundle bundle = new Bundle();
                        // orderData was filled by submitOrder's create-order callback, and success
                        // can only arrive after that callback ran.
                        bundle.putString("orderId", orderData.getStudentOrderId());//订单id
                        bundle.putString("payWay", payMethodCode);//支付方式
                        bundle.putInt("type", checkstandType);
                        bundle.putString("rightsType", rightsType);
                        bundle.putString("courseId", courseId);
                        bundle.putString("composeOrderType", "0");
                        bundle.putString("isCnRsdCd", "1");
                        bundle.putString("rightsId", rightsId);
                        bundle.putString("rightBuyType", rightBuyType);
                        // The result page is told about deposit and balance payments through
                        // isDepositFee and the numeric amountType; full-price payments (0) send
                        // neither key.
                        if (amountType == 1 || amountType == 2) {
                            bundle.putString("isDepositFee", "1");// amountType： (全款0、定金1、尾款2)
                            bundle.putString("amountType", amountType + "");
                        }
                        RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", bundle, "0");
                        PresellCheckstandActivity.this.finish();
                    } else {
                        ToastHelper.showTipToast(PresellCheckstandActivity.this.getString(R.string.payment_fail));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付确认弹框
     */
    private void showPayConfirmDialog() {
        DialogUtils.showPlainDialog(mInstance, "提示", "确认支付吗？", "取消", "确认",
                (which, dialog) -> {
                    // A which value of 1 is the confirm button; cancelling leaves the state
                    // untouched and the pay button enabled.
                    if (which == 1) {
                        submitOrder();
                    }
                });
    }

    /**
     * 延迟选中支付宝（支付方式布局可见时）
     */
    private void selectAliPayDelayed() {
        // The 200 ms delay lets setData's layout changes apply first. The visibility guard skips
        // preselection when the method section is not showing, and the explicit setChecked is
        // needed because selectAliPay only unchecks the WeChat button.
        AndroidUtilities.postDelayed(() -> {
            if (presellView.methodLayout != null && presellView.methodLayout.getVisibility() == View.VISIBLE) {
                selectAliPay();
                presellView.aliButton.setChecked(true);
            }
        }, 200);
    }

    /**
     * 有无优惠券更新支付方式
     */
    private void updatePayMethod(boolean isRemove) {
        // Full coverage, for example coupons 100 on a price of 80, forces "17" and unchecks every
        // method button because nothing is left for a third party to collect.
        if (couponMode == 0 && couponAmountTotal > 0) {
            payMethodCode = "17";
            presellView.aliButton.setChecked(false);
            presellView.wxButton.setChecked(false);
            presellView.accountButton.setSelected(false);
            presellView.pointButton.setSelected(false);
        } else if (couponMode == 1) {
            payMethodCode = "17";
            if (presellView.aliButton.isChecked()) {
                payMethodCode = "217";
            } else if (presellView.wxButton.isChecked()) {
                payMethodCode = "117";
            }
            // On removal with no coupons left and no button checked, the leftover "17" is cleared,
            // so onSureClick asks the user to pick a method instead of submitting a coupon-only
            // payment.
            if (isRemove) {
                if (TextUtils.isEmpty(couponIds)) {
                    if ("17".equals(payMethodCode)) {
                        payMethodCode = "";
                    }
                }
            }
        } else {
            // No coupons: the code is rebuilt from the buttons. WeChat is assigned after Alipay,
            // so it wins if both are somehow checked.
            payMethodCode = "";
            if (presellView.aliButton.isChecked()) {
                payMethodCode = "2";
                presellView.aliButton.setChecked(true);
            }
            if (presellView.wxButton.isChecked()) {
                payMethodCode = "1";
                presellView.wxButton.setChecked(true);
            }
        }
        // Passes 0 so the deposit total shows the typed amount rather than the placeholder dash.
        refreshPriceDisplay(0);
    }

    /**
     * 统一刷新：支付金额 + 底部总价 + 实付金额汇总
     * 金额计算公式：底部总价 = cardPrice - 优惠券抵扣;
     */
    private void refreshPriceDisplay(int type) {
        // Called from text watchers and coupon handlers that can fire before getData returns;
        // there is nothing to price until cashierData and the view exist.
        if (cashierData == null || presellView == null || presellView.bottomMoneyText == null) {
            return;
        }
        String price;
        CommonUtils.formatCount(cashierData.getCardPrice());

        presellView.bottomMoneyText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
        presellView.bottomUnitTv.setVisibility(View.VISIBLE);
        presellView.editText.setTextSize(18);       //恢复默认字体大小
        // Picks the pre-coupon base by mode and keeps payAmount in step with it, because
        // submitOrder sends payAmount as typed or loaded.
        if (amountType == 2) {
            price = cashierData.getBalancePaymentAmount();
            payAmount = price;
        } else if (amountType == 1) {
            price = presellView.editText.getText().toString().trim();
            payAmount = price;
            if (!TextUtils.isEmpty(payAmount)) {
                // Strips leading zeros but keeps a lone zero through the (?!$) lookahead: "007"
                // becomes "7", "000" becomes "0" and "0" stays "0".
                price = payAmount.replaceAll("^0+(?!$)", "");
            }
            if (TextUtils.isEmpty(payAmount)) {
                // The smaller size is applied when the deposit field is empty, and the next
                // refresh puts back the 18 set above.
                presellView.editText.setTextSize(14);
            }
            // Type 1 comes only from setData's first refresh: before any deposit is typed, the
            // total shows a grey dash with no currency unit.
            if (type == 1) {
                price = "―";
                presellView.bottomUnitTv.setVisibility(View.GONE);
                presellView.bottomMoneyText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
            }
        } else {
            price = cashierData.getCardPrice();
            payAmount = price;
        }

        //支付金额 = 底部金额 -优惠券金额
        if (!TextUtils.isEmpty(payMethodCode)) {
            // Coupon codes subtract couponAmountTotal and floor the result at zero. For a price of
            // 80, coupons of 100 give "0" and coupons of 30 give "50.0" before formatting.
            switch (payMethodCode) {
                case "617":
                case "17":
                case "217":
                case "117":
                    // A dash is turned into "0" first so the numeric comparison below can parse
                    // it.
                    if (TextUtils.equals(price, "―")) {
                        price = "0";
                    }
                    if (!TextUtils.isEmpty(price) && NumberUtils.subtract(couponAmountTotal, NumberUtils.parseDouble(price)) >= 0) {
                        price = "0";
                    } else {
                        price = String.valueOf(NumberUtils.subtract(NumberUtils.parseDouble(price), couponAmountTotal));
                    }
                    break;
                default:
                    break;
            }
        }

        // The dash is kept as is; any other value is formatted into an amount string for both the
        // summary and the bottom total.
        if (!TextUtils.isEmpty(price) && !TextUtils.equals("―", price)) {
            price = NumberUtils.formatAmount(price);
        }

        String newText = "¥" + price;
        presellView.exPriceText.setText(newText);
        presellView.bottomMoneyText.setText(price);
    }

    /**
     * 设置立即支付按钮是否可点及背景
     */
    private void setSureButtonEnabled(Boolean type) {
        // Clickability is turned off together with the grey background. submitOrder disables the
        // button first, and every failure or dialog branch re-enables it so the user can retry.
        if (type) {
            presellView.sureText.setClickable(true);
            presellView.sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        } else {
            presellView.sureText.setClickable(false);
            presellView.sureText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        }
    }

    /**
     * 根据选择的优惠券重新计算优惠券总金额、更新按钮文案
     */
    private void recalcCouponTotal() {
        // Does nothing for an empty or null list, leaving the previous values, so callers reset
        // couponIds, couponAmountTotal and couponMode themselves when the selection empties.
        if (checkedCoupons != null && checkedCoupons.size() > 0) {
            double s = 0;
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < checkedCoupons.size(); i++) {
                stringBuffer.append(checkedCoupons.get(i).getId());
                if (i < checkedCoupons.size() - 1) {
                    stringBuffer.append(",");
                }
                s += NumberUtils.parseDouble(checkedCoupons.get(i).getCouponAmount());
            }
            // Example: ids "a" and "b" with amounts 30 and 20 give couponIds "a,b" and a total of
            // 50.
            couponIds = stringBuffer.toString();
            this.couponAmountTotal = s;
            String price = "";
            // Only the full and balance modes set a comparison price; deposit mode keeps the empty
            // string.
            if (amountType == 2) {
                price = cashierData.getBalancePaymentAmount();
            } else if (amountType == 0) {
                price = cashierData.getCardPrice();
            }
            updateCouponButton(2, couponAmountTotal + "");
            // A total of 50 against a price of 40 gives mode 0 (full coverage); against 80 it
            // gives mode 1, which later needs a third-party method for the rest.
            if (couponAmountTotal >= NumberUtils.parseDouble(price)) {
                couponMode = 0;
            } else {
                couponMode = 1;
            }
        }
    }

    /**
     * 显示优惠券列表
     * @param data 优惠券列表数据
     */
    private void showCouponList(SelectCouponListBean data) {
        // An empty or failed list leaves the coupon section as setData left it, hidden.
        if (data == null || data.getData() == null || data.getData().getRows() == null || data.getData().getRows().size() == 0) {
            return;
        }
        couponRows = data.getData().getRows();
        // Auto-selection marks rows checked before they reach the adapter, so the first render
        // already shows the chosen coupons.
        autoSelectCoupons();
        //显示列表
        presellView.couponListRlay.setVisibility(View.VISIBLE);
        couponAdapter = new CsCouponListAdapter();
        presellView.couponListRv.setAdapter(couponAdapter);
        couponAdapter.setList(couponRows);
        // Registered after each new adapter, because the adapter is recreated every time the list
        // loads.
        setCouponItemClickListener();
    }

    /* ---------- 安全验证 ---------- */

    /**
     * 金额≥1万且非第三方支付时先做安全验证，否则直接确认支付
     */
    private void checkSecurityAndPay() {
        // Uses the same amount the user is about to pay: card price, balance payment, or the typed
        // deposit.
        String price = cashierData.getCardPrice();
        double priceAmount = NumberUtils.parseDouble(price);
        if (amountType == 2) {
            price = cashierData.getBalancePaymentAmount();
            priceAmount = NumberUtils.parseDouble(price);
        } else if (amountType == 1) {
            price = presellView.editText.getText().toString().trim();
            priceAmount = NumberUtils.parseDouble(price);
        }
        // Amounts of 10000 or more paid by a method outside the third-party set (for example
        // coupon-only "17") go through SecurityVerificationDialog, whose input callback is
        // click(String) below.
        if (priceAmount >= 10000 && !isThirdPartyPayMethod()) {
            if (!securityVerified) {
                SecurityVerificationDialog dialog = new SecurityVerificationDialog();
                dialog.setInputListener(this);
                dialog.show(getSupportFragmentManager(), "input");
            } else {
                // 已验证过，直接确认支付
                showPayConfirmDialog();
            }
        } else {
            showPayConfirmDialog();
        }
    }

    /**
     * 判断当前支付方式是否为第三方支付
     */
    private boolean isThirdPartyPayMethod() {
        // Returns true only for the listed codes, which are the WeChat and Alipay variants with
        // and without coupons; an empty code counts as not third-party.
        if (TextUtils.isEmpty(payMethodCode)) {
            return false;
        }
        try {
            return payMethodCode.equals("1") || payMethodCode.equals("2") ||
                    payMethodCode.equals("106") || payMethodCode.equals("206") ||
                    payMethodCode.equals("109") || payMethodCode.equals("209") ||
                    payMethodCode.equals("117") || payMethodCode.equals("217");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void click(String s) {
        showPayConfirmDialog();
    }

    /**
     * 小程序支付：拼接参数并跳转
     *
     * @param result 后台返回的支付参数
     */
    private void handleCmbMiniProgramPay(PayBean result) {
        // Used for channel "22". It builds a mini program page path whose query copies each field
        // of MiniprogramPayInfo_VSP in a fixed order, launches it through WxPayManager with the
        // returned app id, and marks awaitingPayResult so onResume polls the order. The pay button
        // is re-enabled on every path.
        if (result == null) {
            setSureButtonEnabled(true);
            return;
        }
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean payInfo = result.getData().getMiniprogramPayInfo_VSP();
            if (payInfo == null) {
                setSureButtonEnabled(true);
                return;
            }
            String appId = result.getData().getCmbMiniAppId();   // 小程序原始ID
            StringBuffer sb = new StringBuffer();
            sb.append("pages/orderDetail/orderDetail?cusid=").append(payInfo.getCusid())
                    .append("&orgid=").append(payInfo.getOrgid())
                    .append("&notify_url=").append(payInfo.getNotify_url())
                    .append("&appid=").append(payInfo.getAppid())
                    .append("&version=").append(payInfo.getVersion())
                    .append("&trxamt=").append(payInfo.getTrxamt())
                    .append("&reqsn=").append(payInfo.getReqsn())
                    .append("&body=").append(payInfo.getBody())
                    .append("&validtime=").append(payInfo.getValidtime())
                    .append("&randomstr=").append(payInfo.getRandomstr())
                    .append("&paytype=").append(payInfo.getPaytype())
                    .append("&signtype=").append(payInfo.getSigntype())
                    .append("&sign=").append(payInfo.getSign())
                    .append("&innerappid=").append(payInfo.getInnerappid())
                    .append("&isdirectpay=").append(payInfo.getIsdirectpay());
            WxPayManager.launchMiniProgram(mInstance, sb.toString(), appId);
            awaitingPayResult = true;
            setSureButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            setSureButtonEnabled(true);
        }
    }

    /**
     * 请求支付接口
     */
    private void requestPaymentPay(String studentOrderId, String orderType, String channelType) {
        // The response must include MiniprogramPayInfo_VSP. Channel "22" goes to the WeChat mini
        // program handler and "32" to the Alipay one; any other channel with a valid response does
        // nothing.
        String userIp = NetworkUtils.getIpAddress(true);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userIp", userIp);
        maps.put("orderType", orderType);
        maps.put("orderId", studentOrderId);
        maps.put("channelType", channelType);
        presenter.getPaymentPay(maps, new IPaymentPayView() {
            @Override
            public void getPaymentAppPayData(PayBean result) {
                if (result.getCode() == 0 && result.getData() != null && result.getData().getMiniprogramPayInfo_VSP() != null) {
                    if (TextUtils.equals("22", channelType)) {
                        handleCmbMiniProgramPay(result);
                    } else if (TextUtils.equals("32", channelType)) {
                        handleAlipayPay(result);
                    }
                } else {
                    ToastHelper.showTipToast(result.getMsg());
                    setSureButtonEnabled(true);
                }
            }

            @Override
            public void getPaymentAppPayError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
                setSureButtonEnabled(true);
            }
        });
    }

    /**
     * 选中微信支付，有优惠券时切换为 117
     */
    private void selectWeChatPay() {
        // clearCoupons drops only a selection that fully covered the price (mode 0), because a
        // third-party method then needs something left to pay. Partial coupons stay, and the code
        // becomes "117".
        this.payMethodCode = "1";
        presellView.aliButton.setChecked(false);
        clearCoupons();
        if (!TextUtils.isEmpty(couponIds)) {
            this.payMethodCode = "117";
        }
        refreshPriceDisplay(0);
    }

    /**
     * 支付宝支付：用后台返回的支付参数调起支付宝小程序
     *
     * @param result 支付接口返回的数据
     */
    private void handleAlipayPay(PayBean result) {
        if (result == null) {
            setSureButtonEnabled(true);
            return;
        }
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean payInfo = result.getData().getMiniprogramPayInfo_VSP();
            if (payInfo == null) {
                setSureButtonEnabled(true);
                return;
            }
            boolean openPage = false;
            //判断是否安装支付宝
            if (CommonUtils.isPackageInstalled(mInstance,"com.eg.android.AlipayGphone")){
                String appId = result.getData().getAliAppId();   // 支付宝小程序ID
                String str;
                Gson gson = new Gson();
                str = URLEncoder.encode(gson.toJson(payInfo), "UTF-8");
                str = "payinfo=" + str;
                String totalStr = URLEncoder.encode(str, "UTF-8");
                String page = URLEncoder.encode("presellscheme://payment/backfromalipay?errmsg=支付中&code=0000","UTF-8");
                String totalPageStr  = "alipays://platformapi/startapp?appId=" + appId + "&page=pages/orderDetail/orderDetail&thirdPartSchema="+page+"&query="+totalStr;
                //支付
                openPage = openAlipayIntent(totalPageStr);
                awaitingPayResult = true;
            }
            if (!openPage) {
                DialogUtils.showHighlightedDialog(mInstance, "提示",
                        "你还未安装支付宝，请先到应用市场下载安装", "确定", null);
            }
            setSureButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            setSureButtonEnabled(true);
        }
    }

    /**
     * 返回页面后轮询支付结果
     */
    private void pollPayResult() {
        // Waits 2000 ms so the backend can record the payment, then queries by studentOrderId. A
        // payStatus of 1 is mapped to "9000" and anything else to "0", and the result is sent
        // through messageHandler so success and failure share its handling.
        LoadingUtils.showLoadingMessage(mInstance, "支付结果查询中，请稍等");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("orderId", studentOrderId);
                presenter.getPayStatusOrderNo(maps, new IZhIntegPayResultView() {
                    @Override
                    public void getZhIntegPayResultData(ZhIntegPayResultBean result) {
                        LoadingUtils.dismissLoading();
                        if (result == null || result.getCode() != 0 || result.getData() == null) {
                            ToastHelper.showTipToast(result.getMsg());
                            return;
                        }
                        Runnable mPayRunnable = new Runnable() {
                            @Override
                            public void run() {
                                String payStatus = "0";
                                if (result.getData().getPayStatus() == 1) {
                                    payStatus = "9000";
                                }
                                Map<String, String> result = new HashMap<>();
                                result.put("resultStatus", payStatus);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                messageHandler.sendMessage(msg);
                            }
                        };
                        // The worker thread only builds and sends the message; handleMessage still
                        // runs on the main thread because of the handler's looper.
                        Thread payThread = new Thread(mPayRunnable);
                        payThread.start();
                    }

                    @Override
                    public void getZhIntegPayResultError(int code, String msg) {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showTipToast(PresellCheckstandActivity.this.getString(R.string.payment_fail));
                    }
                });
            }
        }, 2000);
        // Runs right away, before the delayed query, so another onResume during the 2000 ms wait
        // does not start a second poll.
        awaitingPayResult = false;
    }

    /**
     * 选中支付宝支付，有优惠券时切换为 217
     */
    private void selectAliPay() {
        // Mirrors selectWeChatPay: a fully covering selection is cleared, and partial coupons turn
        // the code into "217".
        this.payMethodCode = "2";
        presellView.wxButton.setChecked(false);
        clearCoupons();
        if (!TextUtils.isEmpty(couponIds)) {
            this.payMethodCode = "217";
        }
        refreshPriceDisplay(0);
    }

    /**
     * 清除优惠券选择（券额足以抵扣时）
     */
    private void clearCoupons() {
        // Acts only when coupons are selected and cover the whole price. It resets the totals and
        // the button text and unchecks every row so the list matches the cleared state.
        if (!TextUtils.isEmpty(couponIds) && couponMode == 0) {
            couponMode = 0;
            couponIds = null;
            couponAmountTotal = 0;
            updateCouponButton(0,"");
            if (checkedCoupons != null && checkedCoupons.size() > 0) {
                checkedCoupons.clear();
            }
            if (couponRows!=null&&couponRows.size()>0){
                for (int i = 0; i < couponRows.size(); i++) {
                    couponRows.get(i).setChecked(false);
                }
            }
            couponAdapter.setList(couponRows);
        }
    }

    /**
     * 更新优惠券按钮状态
     */
    private void updateCouponButton(int type,String amount) {
        // Type 0 shows the coupon count with nothing chosen (tag ""), 1 shows the no-coupon text
        // (tag "-1"), and 2 shows the count and amount (tag couponIds). onCouponClick passes the
        // tag to the multi-select page as couponId.
        switch (type) {
            case 0:
                presellView.couponButton.setText("总共" + couponCount + "张，您未选择");
                presellView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                presellView.couponRlay.setTag("");
                break;
            case 1:
                presellView.couponButton.setText("不使用优惠券");
                presellView.couponRlay.setTag("-1");
                presellView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                break;
            case 2:
                presellView.couponButton.setText("总共" + couponCount + "张，共减¥" + amount);
                presellView.couponRlay.setTag(couponIds);
                presellView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                break;
        }
    }

    /**
     * 加载页面数据
     */
    private void getData() {
        // The request carries the detail id, the optional schedule id and amountType, so the
        // server returns prices for the right mode. A code-0 response with data hides the loading
        // view and runs setData.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("cardDetailId", detailsId);
        if (!TextUtils.isEmpty(courseScheduleId)) {
            maps.put("courseScheduleId", courseScheduleId);
        }
        maps.put("amountType", amountType);
        if (presenter == null) {
            presenter = new PresellCheckStanPresenter(mInstance);
        }
        presenter.getCdPreOdCashData(maps, new IBaseCashierCdPreOdView() {
            @Override
            public void getBaseCashierCdPreOd(CdPreOdCashDataBean result) {
                LoadingUtils.dismissLoading();
                try {
                    if (result.getCode() == 0) {
                        PresellCheckstandActivity.this.setLoadGone();
                        cashierData = result.getData();
                        if (cashierData != null) {
                            PresellCheckstandActivity.this.setData();
                        }
                    } else {
                        // Non-zero codes show an error state of type 1; callback errors use type
                        // 0, with a network message for code -1.
                        setLoadShow(result.getMsg(), 1);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getBaseCashierCdPreOdError(int code, String msg) {
                LoadingUtils.dismissLoading();
                if (code == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                } else {
                    setLoadShow(msg, 0);
                }
            }
        });
    }

    /**
     * 更新优惠券区域显示
     */
    private void updateCouponVisibility() {
        // The section starts visible. It is hidden with Alipay preselected when no coupons loaded,
        // and hidden when the price to pay is zero or less, for example a card price of "0.00".
        presellView.couponRlay.setVisibility(View.VISIBLE);
        presellView.couponListRlay.setVisibility(View.VISIBLE);
        presellView.couponViewLine.setVisibility(View.GONE);
        if (!hasCoupons) {
            presellView.couponRlay.setVisibility(View.GONE);
            presellView.couponListRlay.setVisibility(View.GONE);
            presellView.couponViewLine.setVisibility(View.GONE);
            selectAliPayDelayed();
        } else if (cashierData == null) {
            return;
        } else {
            String price = "0";
            if (amountType == 2) {
                price = cashierData.getBalancePaymentAmount();
            } else if (amountType == 0) {
                price = cashierData.getCardPrice();
            }
            if (!TextUtils.isEmpty(price) && Float.parseFloat(price) <= 0) {
                presellView.couponRlay.setVisibility(View.GONE);
                presellView.couponListRlay.setVisibility(View.GONE);
                presellView.couponViewLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置优惠券列表项点击事件
     */
    private void setCouponItemClickListener() {
        // Each click toggles one row. A row whose getIsStackable is "0" replaces the whole
        // selection and locks the others through setSelectionState, and isItemDisabled then
        // rejects clicks on them with a toast. Other rows are added or removed by id, and the
        // totals and pay method are recomputed at the end.
        if (couponAdapter != null) {
            couponAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (couponAdapter.isItemDisabled(position)) {
                        ToastHelper.showTipToast("选中的优惠券不可叠加使用");
                    } else {
                        couponType = 0;
                        try {
                            SelectCouponListBean.DataBean.RowsBean clickData = (SelectCouponListBean.DataBean.RowsBean) adapter.getData().get(position);
                            boolean isStackable = "0".equals(clickData.getIsStackable());
                            boolean isChecked = clickData.isChecked();
                            // Checking a "0" row unchecks every other row first, so it is the only
                            // one checked.
                            if (isStackable && !isChecked) {
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (i != position) {
                                        ((SelectCouponListBean.DataBean.RowsBean) adapter.getData().get(i)).setChecked(false);
                                    }
                                }
                            }
                            boolean checked = clickData.isChecked();
                            clickData.setChecked(!checked);

                            ImageView checkbox = view.findViewById(R.id.select_coupon_item_checkbox_iv);
                            couponAdapter.bindCheckIcon(clickData, checkbox);

                            // The lock is on only while the clicked row is a checked "0" row;
                            // unchecking it or clicking any other kind of row releases the lock.
                            boolean isNotSelectedState = !(isStackable && clickData.isChecked());
                            couponAdapter.setSelectionState(!isNotSelectedState, position);

                            // A checked "0" row gets a fresh single-item list, dropping anything
                            // chosen before.
                            if (isStackable && clickData.isChecked()) {
                                checkedCoupons = new ArrayList<>();
                                checkedCoupons.add(clickData);
                            } else {
                                // On a first-ever check, the list is created with the clicked row
                                // so the code below has something to work with.
                                if (checkedCoupons == null) {
                                    if (clickData.isChecked()) {
                                        checkedCoupons = new ArrayList<>();
                                        checkedCoupons.add(clickData);
                                    }
                                }
                                if (checkedCoupons != null && clickData.isChecked()) {
                                    if (checkedCoupons.size() == 0) {
                                        checkedCoupons.add(clickData);
                                    } else if (checkedCoupons.size() > 0) {
                                        boolean isSame = false;
                                        for (int i = 0; i < checkedCoupons.size(); i++) {
                                            if (TextUtils.equals(clickData.getId(), checkedCoupons.get(i).getId())) {
                                                isSame = true;
                                                break;
                                            }
                                        }
                                        // The overflow check compares against the balance or the
                                        // card price; deposit mode leaves an empty amount.
                                        String currPayAmount = "";
                                        if (amountType == 2) {
                                            currPayAmount = cashierData.getBalancePaymentAmount();
                                        } else if (amountType == 0) {
                                            currPayAmount = cashierData.getCardPrice();
                                        }
                                        if (!isSame) {
                                            // Rows already in the list skip the check. A new row
                                            // is added only if the coupons already chosen are
                                            // below the amount; otherwise checkCouponOverflow
                                            // rolls back its check mark.
                                            boolean ret = checkCouponOverflow(NumberUtils.parseDouble(currPayAmount), clickData, checkbox);
                                            if (ret) {
                                                checkedCoupons.add(clickData);
                                            }
                                        }
                                    }
                                }
                                // Unchecking removes the first entry with the same id, if present.
                                if (checkedCoupons != null && !clickData.isChecked()) {
                                    if (checkedCoupons.size() > 0) {
                                        int index = -1;
                                        for (int i = 0; i < checkedCoupons.size(); i++) {
                                            SelectCouponListBean.DataBean.RowsBean bean = checkedCoupons.get(i);
                                            if (TextUtils.equals(clickData.getId(), bean.getId())) {
                                                index = i;
                                                break;
                                            }
                                        }
                                        if (index != -1) {
                                            checkedCoupons.remove(index);
                                        }
                                    }
                                }
                            }
                            // An empty selection resets the coupon fields, because
                            // recalcCouponTotal leaves old values alone for an empty list.
                            if (checkedCoupons == null || checkedCoupons.size() == 0) {
                                couponMode = 0;
                                couponAmountTotal = 0;
                                couponIds = "";
                                updateCouponButton(0,"");
                            }
                            LogUtils.error("linmo", "+++++++++checkedCouponData++++++++" + checkedCoupons.toString());
                            recalcCouponTotal();
                            //刷新支付方式
                            updatePayMethod(true);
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
     * 优惠券点击：打开优惠券多选页
     */
    private void onCouponClick(View view) {
        // The rapid-click guard stops double navigation. The school button and code "12" are
        // cleared because coupons are chosen in place of them.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        presellView.schoolButton.setChecked(false);
        if (TextUtils.equals(payMethodCode, "12")) {
            payMethodCode = "";
        }
        // Coupons cannot be combined with the point method, so the page does not open while that
        // button is selected.
        if (presellView.pointButton.isSelected()) {
            DialogUtils.showHighlightedDialog(mInstance, "提示",
                    "优惠券和福点不可同时使用，请选择其他支付方式", "确定", null);
            return;
        }
        // The tag is whatever updateCouponButton or the coupon result event last set ("", "-1" or
        // ids). The result comes back as SelectCouponMoreOptResultEvent in onMessageEvent.
        String couponId = (String) view.getTag();
        String trainingFlag = !TextUtils.isEmpty(PresellCheckstandActivity.this.trainingFlag) ? PresellCheckstandActivity.this.trainingFlag : "-1";
        Bundle bundle = new Bundle();
        bundle.putString("reqSource", reqSource);
        bundle.putString("isTraining", trainingFlag);
        bundle.putString("couponId", couponId);
        bundle.putString("goodsId", courseId);
        bundle.putInt("cType", couponType);
        bundle.putSerializable("cupCheckData", (Serializable) checkedCoupons);
        bundle.putSerializable("currPayAmount", cashierData.getCardPrice());
        RouteNavigator.navigate(mInstance, "0", "/activity/selectcouponmoreopt", bundle, "0");
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The button is disabled before anything else so a second tap cannot create a duplicate
        // order; every failure branch below enables it again.
        setSureButtonEnabled(false);
        String cardPrice = cashierData.getCardPrice();

        // payPrice starts at the card price and is overwritten for balance and deposit modes; it
        // is the base the coupon adjustment below subtracts from.
        double payPrice = NumberUtils.parseDouble(cardPrice);//用于计算支付

        String balancePaymentAmount = cashierData.getBalancePaymentAmount();
        String depositAmount = cashierData.getDepositAmount();
        String studentOrderId = cashierData.getOrderId();

        String orderAmount = cashierData.getCardPrice();
        String payableAmount = cashierData.getCardPrice();
        LoadingUtils.showLoading(mInstance);

        // The defaults suit full-price mode. The mode branches below overwrite payableAmount and
        // orderAmount, and balance mode also sends the existing order id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardDetailId", detailsId);
        map.put("thirdAmount", NumberUtils.formatAmount(payAmount));//第三方
        map.put("payableAmount", NumberUtils.formatAmount(payAmount));
        map.put("paymentAmount", NumberUtils.formatAmount(payAmount));
        map.put("orderAmount", NumberUtils.formatDouble(payPrice));//订单金额
        map.put("orderContent", cashierData.getCardName());
        map.put("payWay", payMethodCode);//用户支付方式
        if (amountType == 2) {
            map.put("balancePaymentAmount", balancePaymentAmount); //尾款支付金额
            map.put("depositAmount", depositAmount); //已付款定金
            map.put("orderId", studentOrderId);
            map.put("amountType", "2");
            map.put("payableAmount", payableAmount);
            map.put("orderAmount", orderAmount);
            payPrice = NumberUtils.parseDouble(balancePaymentAmount);
        } else if (amountType == 1) {
            map.put("amountType", "1");
            map.put("payableAmount", presellView.editText.getText().toString().trim());
            map.put("orderAmount", orderAmount);
            map.put("depositAmount", NumberUtils.parseDouble(presellView.editText.getText().toString().trim()));
            payPrice = NumberUtils.parseDouble(presellView.editText.getText().toString().trim());
        }
        // A plan id goes with a course schedule, and also with live rights when rightsId matches
        // liveRightsId.
        if (!TextUtils.isEmpty(courseScheduleId)) {
            map.put("courseScheduleId", courseScheduleId);
            if (!TextUtils.isEmpty(streamPlanId)) {
                map.put("planId", streamPlanId);//计划id
            }
        }
        // 直播权益增加直播计划ID
        if (!TextUtils.isEmpty(liveRightsId)&&TextUtils.equals(liveRightsId,rightsId)&&!TextUtils.isEmpty(streamPlanId)){
            map.put("planId", streamPlanId);//计划id
        }
        // 有优惠券时按扣除券额后的剩余应付金额提交
        switch (payMethodCode) {
            case "17":
                map.put("familyCouponId", couponIds);
                double priceLeft = NumberUtils.subtract(payPrice, couponAmountTotal);
                if (payPrice < couponAmountTotal) {
                    priceLeft = 0;
                }
                map.put("paymentAmount", NumberUtils.formatAmount(NumberUtils.formatNumber(priceLeft, "2")));
                map.put("thirdAmount", NumberUtils.formatAmount(NumberUtils.formatNumber(priceLeft, "2")));
                break;
            case "217":
            case "117":
                double remain = NumberUtils.subtract(payPrice, couponAmountTotal);
                if (payPrice < couponAmountTotal) {
                    remain = payPrice;
                }
                map.put("familyCouponId", couponIds);
                map.put("thirdAmount", NumberUtils.formatAmount(NumberUtils.formatNumber(remain, "2")));
                map.put("paymentAmount", NumberUtils.formatAmount(NumberUtils.formatNumber(remain, "2")));
                break;
        }

        if (presenter == null) {
            presenter = new PresellCheckStanPresenter(mInstance);
        }
        presenter.createBaseCdPreOrder(map, new IBaseCreateOrderCdPreView() {
            @Override
            public void getBaseCreateOrderCdPre(PresellOrderBean result) {
                try {
                    if (result.getCode() == 0) {
                        orderData = result.getData();
                        if (orderData == null) {
                            setSureButtonEnabled(true);
                            return;
                        }
                        // The three flags below 20002 show the server message and re-enable the
                        // button; 200122 and 200123 offer the card bag page, with its tab chosen
                        // by card type 1 or other.
                        if (result.getData().getFlag() == 200121) {
                            LoadingUtils.dismissLoading();
                            DialogUtils.showHighlightedDialog(mInstance, "提示", result.getData().getMsg(),
                                    "我知道了", null);
                            setSureButtonEnabled(true);
                        } else if (result.getData().getFlag() == 200122) {
                            LoadingUtils.dismissLoading();
                            DialogUtils.showDialog(mInstance, "提示", result.getData().getMsg(), "取消",
                                    "去自用", new DialogClickListener() {
                                        @Override
                                        public void click(int type, Dialog dialog) {
                                            if (type == 1) {
                                                Bundle bundle = new Bundle();
                                                if (result.getData().getCardType() == 1) {
                                                    bundle.putString("defaultSelectedIndex", "1");
                                                } else {
                                                    bundle.putString("defaultSelectedIndex", "0");
                                                }
                                                RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                                            }
                                        }
                                    });
                            setSureButtonEnabled(true);
                        } else if (result.getData().getFlag() == 200123) {
                            LoadingUtils.dismissLoading();
                            DialogUtils.showDialog(mInstance, "提示", result.getData().getMsg(), "取消",
                                    "去自用", new DialogClickListener() {
                                        @Override
                                        public void click(int type, Dialog dialog) {
                                            if (type == 1) {
                                                Bundle bundle = new Bundle();
                                                if (result.getData().getCardType() == 1) {
                                                    bundle.putString("defaultSelectedIndex", "1");
                                                } else {
                                                    bundle.putString("defaultSelectedIndex", "0");
                                                }
                                                RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                                            }
                                        }
                                    });
                            setSureButtonEnabled(true);
                        } else if (result.getData().getFlag() == 20002) {
                            LoadingUtils.dismissLoading();
                            DialogUtils.showHighlightedDialog(mInstance, "提示", result.getData().getMsg(),
                                    "确定", (which, dialog) -> {
                                        if (which == 1) {
                                            finish();
                                        }
                                    });
                            setSureButtonEnabled(true);
                        } else {
                            // Saved so onResume can poll this order after a mini program payment.
                            PresellCheckstandActivity.this.studentOrderId = orderData.getStudentOrderId();
                            // WeChat codes use channel "22" and Alipay codes use "32", both with
                            // order type "1". Coupon-only "17" pays at once through
                            // payPresellOrder, so no polling is needed on resume.
                            switch (payMethodCode) {
                                case "1":
                                case "117":
                                    requestPaymentPay(result.getData().getStudentOrderId(), "1", "22");
                                    break;
                                case "2":
                                case "217":
                                    requestPaymentPay(result.getData().getStudentOrderId(), "1", "32");
                                    break;
                                case "17":
                                    payPresellOrder(result.getData().getStudentOrderId());
                                    awaitingPayResult = false;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        ToastHelper.showTipToast(result.getMsg());
                        setSureButtonEnabled(true);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getBaseCreateOrderCdPreError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
                setSureButtonEnabled(true);
            }
        });
    }

    /**
     * 自动选择可用优惠券（首次进入时）
     * 遍历优惠券，累加可叠加优惠券金额，直到接近支付金额为止
     */
    private void autoSelectCoupons() {
        // Runs on the first coupon load. It accumulates rows whose getIsStackable is "1" while the
        // running sum stays within the price and stops at the first row that would exceed it. Rows
        // with an empty flag or "0" are skipped without stopping the loop.
        if (cashierData == null || couponRows == null || couponRows.size() <= 0) {
            return;
        }
        double balancePrices = 0;
        if (amountType == 2) {
            balancePrices = NumberUtils.parseDouble(cashierData.getBalancePaymentAmount());
        } else if (amountType == 0) {
            balancePrices = NumberUtils.parseDouble(cashierData.getCardPrice());
        }

        // 第一张优惠券金额已超过支付金额，不自动选
        if (NumberUtils.subtract(NumberUtils.parseDouble(couponRows.get(0).getCouponAmount()), balancePrices) > 0) {
            updateCouponButton(0, "");
            return;
        }

        couponType = 0;
        if (checkedCoupons == null) {
            checkedCoupons = new ArrayList<>();
        }

        double ed = 0;
        // Example with a price of 100 and rows ("1", 40), ("0", 50), ("1", 50), ("1", 20): the
        // sums 40 and 90 fit, 110 breaks the loop, so the 40 and 50 rows are checked, giving a
        // total of 90 and mode 1.
        for (int i = 0; i < couponRows.size(); i++) {
            String isStackable = couponRows.get(i).getIsStackable();
            if (TextUtils.isEmpty(isStackable)) {
                continue;
            }
            if ("1".equals(isStackable)) {
                ed = ed + NumberUtils.parseDouble(couponRows.get(i).getCouponAmount());
                if (NumberUtils.subtract(ed, balancePrices) <= 0) {
                    couponRows.get(i).setChecked(true);
                    checkedCoupons.add(couponRows.get(i));
                } else {
                    break;
                }
            }
        }
        // Turns the picks into couponIds, the total and the mode, then derives payMethodCode from
        // them.
        recalcCouponTotal();
        updatePayMethod(true);
    }

    /**
     * 加载可用优惠券列表
     */
    private void loadCouponList(String reqSource, String cardReqType) {
        // The training flag defaults to "-1" when the extra is missing; the same default is used
        // in onCouponClick.
        String trainingFlag = !TextUtils.isEmpty(this.trainingFlag) ? this.trainingFlag : "-1";
        presenter.getSelectCouponList(userInfo.getFamilyId(), courseId, reqSource, cardReqType, trainingFlag, 1, new ICheckstandCouponView() {
            @Override
            public void getSelectCouponList(SelectCouponListBean result) {
                if (result != null && result.getCode() == 0 && result.getData() != null && result.getData().getRows() != null && result.getData().getRows().size() > 0) {
                    hasCoupons = true;
                    // couponCount feeds the "total N" coupon button text.
                    couponCount = result.getData().getRows().size();
                    showCouponList(result);
                    updateCouponVisibility();
                } else {
                    // Without coupons the page falls back to preselecting Alipay; errors from this
                    // request are ignored, so the coupon section stays hidden.
                    hasCoupons = false;
                    selectAliPayDelayed();
                }
            }

            @Override
            public void getSelectCouponError(int code, String msg) {
            }
        });
    }

    /**
     * 检查优惠券溢出
     * 返回 true 表示可继续选中，false 表示已超额并取消选中
     */
    private boolean checkCouponOverflow(double currAmount, SelectCouponListBean.DataBean.RowsBean rowsBean, ImageView checkbox) {
        // Sums only the coupons already checked, not the new one. Against an amount of 80,
        // existing picks of 50 and 30 (sum 80, difference 0) reject the new row, while 50 alone
        // (difference -30) accepts it even if the new coupon pushes the total past 80.
        double es = 0;
        if (checkedCoupons != null && checkedCoupons.size() > 0) {
            for (int i = 0; i < checkedCoupons.size(); i++) {
                es = es + NumberUtils.parseDouble(checkedCoupons.get(i).getCouponAmount());
            }
            double datamon = NumberUtils.subtract(es, currAmount);
            if (datamon >= 0) {
                ToastHelper.showTipToast("您已选中的优惠券已大于应付金额，请取消后再选择");
                // Rejection undoes the toggle from the click handler and redraws that row's icon.
                rowsBean.setChecked(!rowsBean.isChecked());
                couponAdapter.bindCheckIcon(rowsBean, checkbox);
                return false;
            }
        }
        return true;
    }

    /**
     * 确认支付：校验定金范围 + 校验支付方式 + 校验券额 → checkSecurityAndPay()
     */
    private void onSureClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // 定金校验（amountType==1 且定金布局可见）
        if (amountType == 1 && presellView.depositLayout.getVisibility() == View.VISIBLE) {
            String editText = presellView.editText.getText().toString();
            if (TextUtils.isEmpty(editText)) {
                ToastHelper.showTipToast("定金不能为空");
                return;
            }
            double depositAmount = NumberUtils.parseDouble(editText);
            double payMoney = NumberUtils.parseDouble(cardPriceText);
            double minDeposit = NumberUtils.parseDouble(minDepositText);
            if (depositAmount >= payMoney) {
                ToastHelper.showTipToast("输入定金需小于产品定价");
                return;
            }
            if (depositAmount < minDeposit) {
                ToastHelper.showTipToast("定金不得低于" + minDepositText + "元");
                return;
            }
        }
        // 支付方式校验
        if (TextUtils.isEmpty(payMethodCode)) {
            ToastHelper.showTipToast(getString(R.string.please_select_payment_method));
            return;
        }
        // 优惠券面额不足校验
        String price = "";
        if (amountType == 2) {
            price = cashierData.getBalancePaymentAmount();
        } else if (amountType == 0) {
            price = cashierData.getCardPrice();
        }
        // Coupon-only payment needs the coupons to cover the whole amount; a partial total such as
        // 50 against 80 asks for another method.
        if (TextUtils.equals("17", payMethodCode)) {
            if (!TextUtils.isEmpty(couponIds)) {
                if (couponAmountTotal > 0 && couponAmountTotal < NumberUtils.parseDouble(price)) {
                    ToastHelper.showTipToast("优惠券面额不足，请选择其它支付方式");
                    return;
                }
            }
        }

        checkSecurityAndPay();
    }

    /**
     * 微信支付按钮点击
     */
    private void onWxClick(View view) {
        selectWeChatPay();
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Every optional section starts hidden; coupons reappear through updateCouponVisibility
        // once the list has loaded.
        presellView.couponRlay.setVisibility(View.GONE);
        presellView.couponListRlay.setVisibility(View.GONE);
        presellView.couponViewLine.setVisibility(View.GONE);

        presellView.schoolLayout.setVisibility(View.GONE);
        presellView.pointLayout.setVisibility(View.GONE);
        presellView.accountButton.setVisibility(View.GONE);

        presellView.methodLayout.setVisibility(View.VISIBLE);

        presellView.titleText.setText(cashierData.getOrderContent());
        presellView.topMoneyText.setText(CommonUtils.formatCount(cashierData.getCardPrice()));
        payAmount = cashierData.getCardPrice();

        // For cards, courseId becomes the card manage id and the coupon request source is changed
        // before loadCouponList reads these values.
        if (checkstandType == 0) {
            presellView.imageView.setImageResource(R.mipmap.card_bg);
            courseId = cashierData.getCardManageId();
            reqSource = "3";
            cardReqType = "2";
        } else {
            GlideImageUtils.getInstance().loadCenterCrop(mInstance, cashierData.getListCoverImg(), presellView.imageView);
        }
        presellView.trainingImage.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(trainingFlag) && TextUtils.equals("0", trainingFlag)) {
            presellView.trainingImage.setVisibility(View.VISIBLE);
            presellView.trainingImage.setImageResource(R.mipmap.icon_first_study_right);
        }
        // 记录产品定价用于定金校验
        cardPriceText = NumberUtils.formatAmount(cashierData.getCardPrice());
        //定金补款
        if (amountType == 2) {
            presellView.depositLayout.setVisibility(View.GONE);
            presellView.endPayLayout.setVisibility(View.VISIBLE);
            presellView.remindText.setVisibility(View.GONE);
            presellView.bottomMoneyText.setText(NumberUtils.formatNumber(NumberUtils.parseDouble(cashierData.getBalancePaymentAmount()), "0.00"));
            presellView.payDeposit.setText("¥" + NumberUtils.formatNumber(NumberUtils.parseDouble(cashierData.getDepositAmount()), "0.00"));
            presellView.endPayTv.setText("¥" + NumberUtils.formatNumber(NumberUtils.parseDouble(cashierData.getBalancePaymentAmount()), "0.00"));
            presellView.endPayTime.setText("您已支付定金，请尽快补缴尾款");
        } else if (amountType == 1) {//定金支付
            presellView.depositLayout.setVisibility(View.VISIBLE);
            presellView.endPayLayout.setVisibility(View.GONE);
            minDepositText = NumberUtils.formatAmount(cashierData.getMinDepositPrice());
            presellView.remindText.setVisibility(View.GONE);
            String amount = "";
            // The deposit's upper bound is shown as the card price minus 1, for example a price of
            // 1000 shows a range up to 999; a price of zero or less leaves the bound empty.
            if (NumberUtils.parseDouble(cashierData.getCardPrice()) > 0) {
                double payBottomAmount = NumberUtils.parseDouble(cashierData.getCardPrice());
                amount = NumberUtils.subtract(payBottomAmount, 1) + "";
            }
            presellView.notLessView.setText("定金区间在¥" + minDepositText + "~¥" + NumberUtils.formatAmount(amount) + "之间");
        }
        // 刷新支付金额
        refreshPriceDisplay(1);
        presellView.noticeLayout.setVisibility(View.VISIBLE);
        presellView.webView.initfte(cashierData.getShoppingNotice());
        //非定金支付时加载优惠券列表
        if (amountType != 1) {
            loadCouponList(reqSource, cardReqType);
        } else {
            selectAliPayDelayed();
        }
    }

    /**
     * 支付宝支付按钮点击
     */
    private void onAliClick(View view) {
        selectAliPay();
    }

    /**
     * 键盘关闭：校验定金范围，通过后关闭光标
     */
    private void onKeyboardHidden() {
        // Runs on every inset change without the keyboard, so it returns unless the deposit field
        // is showing and an edit began in onKeyboardShown. The cursor is hidden only when the
        // deposit passes validation.
        if (presellView.depositLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!depositEditing) {
            return;
        }
        depositEditing = false;
        String editText = presellView.editText.getText().toString();
        if (TextUtils.isEmpty(editText)) {
            ToastHelper.showTipToast("定金不能为空");
            return;
        }
        double depositAmount = NumberUtils.parseDouble(editText);
        double payMoney = NumberUtils.parseDouble(cardPriceText);
        double minDeposit = NumberUtils.parseDouble(minDepositText);
        if (depositAmount >= payMoney) {
            ToastHelper.showTipToast("输入定金需小于产品定价");
            return;
        }
        if (depositAmount < minDeposit) {
            ToastHelper.showTipToast("定金不得低于" + minDepositText + "元");
            return;
        }
        // 关闭光标
        presellView.editText.setCursorVisible(false);
    }

    /**
     * 输入框聚焦（键盘弹出）：开启光标
     */
    private void onKeyboardShown() {
        // Marks an edit in progress and puts the cursor at the end of the existing deposit text.
        if (presellView.depositLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        if (ActivityStack.isRapidClick()) {
            return;
        }
        depositEditing = true;
        // 开启光标
        presellView.editText.setCursorVisible(true);
        presellView.editText.setSelection(presellView.editText.getText().length());
    }

    /**
     * 预售订单支付
     */
    private void payPresellOrder(String orderNo) {
        // Pays an order that coupons fully cover. Code 0 produces the same "9000" message as an
        // external payment, so the success navigation lives only in messageHandler.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("studentOrderId", orderNo);
        if (presenter == null) {
            presenter = new PresellCheckStanPresenter(mInstance);
        }
        presenter.payCdPreOrder(maps, new IBasePayOrderCdPreView() {
            @Override
            public void getBasePayOrderCdPre(PresellOrderBean result) {
                LoadingUtils.dismissLoading();
                try {
                    if (result.getCode() == 0) {
                        String payStatus = "9000";
                        Map<String, String> resultMap = new HashMap<>();
                        resultMap.put("resultStatus", payStatus);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = resultMap;
                        messageHandler.sendMessage(msg);
                    } else {
                        ToastHelper.showTipToast(result.getMsg());
                        setSureButtonEnabled(true);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getBasePayOrderCdPreError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
                setSureButtonEnabled(true);
            }
        });
    }

    public boolean openAlipayIntent(String uri) {
        // Returns false when the URI cannot be parsed or no installed activity can handle it, and
        // handleAlipayPay then shows the install prompt.
        try {
            Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public View getLayoutView() {
        // The base class calls this before the other init methods, and every other method reaches
        // the widgets through presellView.
        presellView = new PresellCheckstandView(mInstance);
        return presellView;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.checkstand);
        String type = getIntent().getStringExtra("type");
        // A missing "type" extra means 0 (card). A non-numeric value would make Integer.parseInt
        // throw.
        checkstandType = Integer.parseInt(TextUtils.isEmpty(type) ? "0" : type);
        detailsId = getIntent().getStringExtra("detailsId");//详情ID
        rightsType = getIntent().getStringExtra("rightsType");
        rightsId = getIntent().getStringExtra("rightsId");//权益id
        courseScheduleId = getIntent().getStringExtra("courseScheduleId");
        courseType = getIntent().getStringExtra("courseType");
        trainingFlag = getIntent().getStringExtra("isTraining");  //0 首训
        courseId = getIntent().getStringExtra("courseId");//课程ID
        amountType = getIntent().getIntExtra("isDepositState", 0);
        rightBuyType = getIntent().getStringExtra("rightBuyType");
        streamPlanId = getIntent().getStringExtra("streamPlanId");
        liveRightsId = getIntent().getStringExtra("liveRightsId");//直播权益ID
        LoadingUtils.showLoading(mInstance);
        getData();
    }

    @Override
    public void initListeners() {
        presellView.sureText.setOnClickListener(this::onSureClick);
        presellView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Refreshes whenever the deposit text is non-empty, or when it was just cleared
                // while the total still shows a value, so deleting the deposit updates the total.
                if (!TextUtils.isEmpty(editable) || (TextUtils.isEmpty(editable) && !TextUtils.isEmpty(presellView.bottomMoneyText.getText()))){
                    String priceText = presellView.editText.getText().toString();
                    refreshPriceDisplay(0);
                }
            }
        });
        presellView.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit icon moves the caret to the end and opens the keyboard, which fires the
                // insets listener and onKeyboardShown.
                presellView.editText.setSelection(presellView.editText.getText().length());
                showSoftKeyboard(presellView.editText);
            }
        });
        presellView.couponRlay.setOnClickListener(this::onCouponClick);
        presellView.wxButton.setOnClickListener(this::onWxClick);
        presellView.aliButton.setOnClickListener(this::onAliClick);
    }

    @Override
    public void initView() {
        // 协议弹框：选择 0 时关闭页面
        AgreementDialogManager agreementManager = AgreementDialogManager.getInstance();
        agreementManager.withActivity(mInstance);
        // A value of 0 from the cashier agreement dialog closes the checkout.
        agreementManager.checkCashierAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int type) {
                if (type == 0) {
                    finish();
                }
            }
        });
        // 根据输入法显示状态处理定金输入
        ViewCompat.setOnApplyWindowInsetsListener(presellView.bottomLayout, (v, insets) -> {
            // The IME is treated as visible whenever its bottom inset is positive; the insets are
            // returned unchanged so layout is not affected.
            boolean imeVisible = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0;
            if (imeVisible) {
                onKeyboardShown();
            } else {
                onKeyboardHidden();
            }
            return insets;
        });
    }

    @Override
    public void onMessageEvent(Object msg) {
        super.onMessageEvent(msg);
        if (msg instanceof PayOtherEvent) {
            // Code 0 runs the same success path as messageHandler: the PaySuccessEvent post and
            // navigation to the result page with the order id from orderData.
            if (((PayOtherEvent) msg).getCode() == 0) {
                if (checkstandType == 0) {
                    EventBus.getDefault().post(new PaySuccessEvent(checkstandType, detailsId, "0", "1"));
                } else {
                    EventBus.getDefault().post(new PaySuccessEvent(checkstandType, courseId, courseScheduleId, courseType, "0", "1"));
                }
                //跳转
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderData.getStudentOrderId());//订单id
                bundle.putString("payWay", payMethodCode);//支付方式
                bundle.putInt("type", checkstandType);
                bundle.putString("rightsType", rightsType);
                bundle.putString("courseId", courseId);
                bundle.putString("rightsId", rightsId);
                bundle.putString("composeOrderType", "0");
                bundle.putString("isCnRsdCd", "1");
                bundle.putString("rightBuyType", rightBuyType);
                if (amountType == 1 || amountType == 2) {
                    bundle.putString("isDepositFee", "1");// amountType： (全款0、定金1、尾款2)
                    bundle.putString("amountType", amountType + "");
                }
                RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", bundle, "0");
                PresellCheckstandActivity.this.finish();
            }
        } else if (msg instanceof SelectCouponResultEvent) {    //优惠券选择结果
            SelectCouponResultEvent event = (SelectCouponResultEvent) msg;
            couponIds = event.getCouponId();
            // Amount text containing the no-coupon phrase means the user chose no coupon, and the
            // tag "-1" records that. Otherwise the tag holds the chosen ids.
            if (!TextUtils.isEmpty(event.getCouponAmount()) && event.getCouponAmount().contains("不使用")) {
                presellView.couponButton.setText(event.getCouponAmount());
                presellView.couponRlay.setTag("-1");
                presellView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            } else {
                presellView.couponButton.setText("-¥" + event.getCouponAmount());
                presellView.couponRlay.setTag(event.getCouponId());
                presellView.couponButton.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            }
            if (!TextUtils.isEmpty(event.getCouponAmount()) && !event.getCouponAmount().contains("不使用")) {
                // The mode compares the returned amount with the card price, for example 100
                // against 80 gives mode 0 and 30 gives mode 1.
                if (NumberUtils.parseDouble(event.getCouponAmount()) >= NumberUtils.parseDouble(cashierData.getCardPrice())) {
                    couponMode = 0;
                } else {
                    couponMode = 1;
                }
                couponAmountTotal = NumberUtils.parseDouble(event.getCouponAmount());
            } else {
                couponMode = 0;
                couponAmountTotal = 0;
                couponIds = "";
            }
            updatePayMethod(true);
        } else if (msg instanceof SelectCouponMoreOptResultEvent) {
            SelectCouponMoreOptResultEvent event = (SelectCouponMoreOptResultEvent) msg;
            //选中的优惠券列表
            checkedCoupons = event.getCheckedCouponData();
            couponType = event.getType();
            if (checkedCoupons != null && checkedCoupons.size() > 0 && couponRows != null && couponRows.size() > 0) {
                int index = -1;
                for (int i = 0; i < couponRows.size(); i++) {
                    couponRows.get(i).setChecked(false);
                    for (int j = 0; j < checkedCoupons.size(); j++) {
                        if (checkedCoupons.get(j).getId().equals(couponRows.get(i).getId())) {
                            couponRows.get(i).setChecked(true);
                            if ("0".equals(couponRows.get(i).getIsStackable())) {
                                index = i;
                            }
                        }
                    }
                }
                if (couponAdapter != null) {
                    if (index != -1) {
                        couponAdapter.setSelectionState(true, index);
                    } else {
                        couponAdapter.setSelectionState(false, -1);
                    }
                }
            } else if (couponAdapter != null) {
                couponAdapter.setSelectionState(false, -1);
            }
            if (checkedCoupons == null || checkedCoupons.size() == 0) {
                couponMode = 0;
                couponAmountTotal = 0;
                couponIds = "";
                if (couponRows != null && couponRows.size() > 0) {
                    for (int i = 0; i < couponRows.size(); i++) {
                        couponRows.get(i).setChecked(false);
                    }
                }
            }
            couponAdapter.setList(couponRows);
            // Type 1 means no coupon: the selection is cleared and the button shows the no-coupon
            // text, even though rows were re-marked above.
            if (couponType == 1) {
                if (checkedCoupons != null && checkedCoupons.size() > 0) {
                    checkedCoupons.clear();
                }
                couponMode = 0;
                couponAmountTotal = 0;
                couponIds = "";
                updateCouponButton(1, "");
            }
            recalcCouponTotal();
            updatePayMethod(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polls only when a mini program launch was attempted and an order id exists.
        if (awaitingPayResult) {
            if (TextUtils.isEmpty(studentOrderId)) {
                return;
            }
            pollPayResult();
        }
    }

    @Override
    public void refresh() {
        // Retry entry point that reloads the cashier data the same way initData does.
        LoadingUtils.showLoading(mInstance);
        getData();
    }
}
