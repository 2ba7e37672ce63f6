/*
 * Runs the checkout page for buying a rights product. It loads the price and the account balance,
 * then the usable coupons, and auto-selects stackable coupons that fit within the price. The
 * user's choice of balance, WeChat or Alipay, combined with any coupons, is kept in one payWay
 * code string. On confirm it places an order. Codes that need no third-party app go through a
 * direct rights payment call. The others fetch pay parameters and open a WeChat mini program or an
 * Alipay deep link, and onResume then polls the order status. couponTotal, couponState,
 * familyCouponId and balanceState are shared by the click handlers, the shown amount and the order
 * request; a confirmed payment posts a PaySuccessEvent, closes sign-up pages and opens the result
 * page.
 */
package com.pridavan.dyzx.activity.student.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.pridavan.dyzx.bean.student.AddRightsOrderBean;
import com.pridavan.dyzx.bean.student.MemberRightsCashierBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.PayRightsOrderBean;
import com.pridavan.dyzx.bean.student.QueryOrderPaySuccessBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.SelectCouponMoreOptResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.minemodule.IAddRightsOrderView;
import com.pridavan.dyzx.interfaces.minemodule.IMemberRightsCashierView;
import com.pridavan.dyzx.interfaces.minemodule.IPayRightsOrderView;
import com.pridavan.dyzx.interfaces.minemodule.IQueryOrderPaySuccessView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.network.NetworkUtils;
import com.pridavan.dyzx.view.student.CheckstandView;

import app.wechat.WxPayManager;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 体验卡收银台页面
 */
@Route(path = "/activity/experiencecardcheckstand")
public class ExperienceCardCheckstandActivity extends BaseActivity {

    /**
     * Created in getLayoutView and used by nearly every method; initData and the click handlers
     * dereference it without a null check, while only setSureEnabled and updateBottomMoney test it
     * first.
     */
    private CheckstandView checkstandView;
    // 体验卡产品ID：用于校验和查询收银台数据
    private String rightsId = "EXPERIENCE_CARD_RIGHTS_ID";

    // 从收银台详情接口返回的真实数据（用于下单）
    private MemberRightsCashierBean.DataBean cashierData;

    // 商品类型
    private String rightsType = "";
    /**
     * Starts from this default, is replaced by a non-empty goodsName extra, and is replaced again
     * by a non-empty rightsName from the cashier response; it is shown as the page title.
     */
    private String rightsName = "体验卡·卓越父母成长营";
    /**
     * courseName and sourceAc are only copied from extras and forwarded to the result page, while
     * courseId and courseScheduleId are also sent in the cashier query.
     */
    private String courseName = "";
    private String courseId = "";
    private String courseScheduleId = "";
    /**
     * Stays empty when the sourceAc extra is missing or empty, and is passed through unchanged to
     * the result page.
     */
    private String sourceAc = "";
    // 商品id  1 固定的商品id
    private String goodsId = "1";
    // 应付总额
    private String payableAmountText = "0";
    // 账户余额
    private String accountBalanceText = "0";
    // 订单内容
    private String orderContent = "体验卡·卓越父母成长营";
    // 0:账户余额充足 1:账户余额不足
    private int balanceState = 0;
    // 0:优惠券足额抵扣或未使用 1:优惠券不足以抵扣应付金额
    private int couponState = 0;
    // 选中的支付方式
    private String payWay = "";

    /**
     * Created lazily by loadCashier, payByRights, queryPaySuccess and submitRightsOrder when null,
     * but loadCoupons always replaces it with a fresh instance, so later calls use the one made by
     * the latest coupon load.
     */
    private MineFunctionPresenter presenter;
    /**
     * Null until a coupon list arrives in showCoupons, which is why onMessageEvent and
     * clearCouponSelection check it before use; a new adapter is made on every coupon reload.
     */
    private CsCouponListAdapter couponAdapter;
    // 优惠券列表数据
    private List<SelectCouponListBean.DataBean.RowsBean> couponList = null;
    // 获取选中的优惠券列表
    private List<SelectCouponListBean.DataBean.RowsBean> checkedCoupons = null;
    /**
     * Comma-joined ids of the checked coupons, built in updateCouponSelection; for example ids a
     * and b give "a,b". Null or empty means no coupon, and its emptiness decides whether the click
     * handlers pick the coupon variants 17, 117, 217 or 617. It is sent as null in requests when
     * empty.
     */
    private String familyCouponId = null;
    // 选中优惠券总金额
    private double couponTotal = 0;
    // 是否有可用优惠券
    private boolean hasCoupons = false;
    /**
     * 0 after coupons are chosen here or auto-selected, and 1 when the selection page reports not
     * using coupons; it is passed back to that page as cType.
     */
    private int type = 0;
    // 可用优惠券总数
    private int couponCount = 0;
    // 实际应付金额
    private String payableAmount = null;
    // 下单返回的订单ID
    private String studentOrderId = "";
    // 下单返回的订单号
    private String orderNo;
    // 已跳转第三方支付，返回页面时需查询支付结果
    private boolean waitingPayResult = false;

    /**
     * Builds the root view once and keeps it in checkstandView for all later view updates.
     */
    @Override
    public View getLayoutView() {
        checkstandView = new CheckstandView(mInstance);
        return checkstandView;
    }

    @Override
    public void initData() {
        // Each extra below overrides its field only when non-empty, so a missing extra keeps the
        // field's initial value.
        setPageTitle(R.string.checkstand);
        // 接收页面参数
        String rightsId = getIntent().getStringExtra("rightsId");
        // The local variable shadows the field, so the field is written through this.
        if (!TextUtils.isEmpty(rightsId)) {
            this.rightsId = rightsId;
        }
        // 商品名称（默认值）
        String goodsName = getIntent().getStringExtra("goodsName");
        if (!TextUtils.isEmpty(goodsName)) {
            this.rightsName = goodsName;
        }
        // 订单内容默认取商品名称
        this.orderContent = rightsName;
        // 课程名称
        String courseName = getIntent().getStringExtra("courseName");
        if (!TextUtils.isEmpty(courseName)) {
            this.courseName = courseName;
        }
        // 商品类型
        String rightsType = getIntent().getStringExtra("rightsType");
        if (!TextUtils.isEmpty(rightsType)) {
            this.rightsType = rightsType;
        }
        // 课程ID
        String courseId = getIntent().getStringExtra("courseId");
        if (!TextUtils.isEmpty(courseId)) {
            this.courseId = courseId;
        }
        // 课程周期ID
        String courseScheduleId = getIntent().getStringExtra("courseScheduleId");
        if (!TextUtils.isEmpty(courseScheduleId)) {
            this.courseScheduleId = courseScheduleId;
        }
        String sourceAc = getIntent().getStringExtra("sourceAc");
        if (!TextUtils.isEmpty(sourceAc)) {
            this.sourceAc = sourceAc;
        }
        // 设置体验卡背景图片
        checkstandView.imageView.setImageResource(R.mipmap.card_bg);
        // 设置体验卡标题
        checkstandView.titleText.setText(rightsName);
        // 显示温馨提示区域
        checkstandView.noticeLayout.setVisibility(View.VISIBLE);
        // 设置温馨提示内容
        String noticeText = "您正在购买由示例文化传媒机构提供的权益，基于知识付费类产品属性，用户付费购买后享有该权益的有限使用权，具有个人、非独家、不可转让及有限的性质，一经购买不支持更换、退订、转让。<br>版权声明：示例平台所提供的权益，其所有权及相关知识产权均归示例文化传媒机构所有，用户付费购买后享有该权益相关的服务，请勿使用录音录像设备进行版权侵犯，无论是否商用，一经发现，示例文化传媒机构将保留追究法律责任的权利。";
        // The loading dialog shown next is dismissed by either loadCashier callback, including the
        // error one.
        checkstandView.webView.initfte(noticeText);
        // 显示加载框
        LoadingUtils.show(mInstance);
        // 加载收银台数据
        loadCashier();
    }

    @Override
    public void initView() {
    }

    /**
     * The WeChat and coupon handlers are method references that receive the clicked View, because
     * onCouponClick reads its tag; the other handlers ignore the view.
     */
    @Override
    public void initListeners() {
        // 余额按钮点击事件
        checkstandView.accountButton.setOnClickListener(v -> {
            onAccountClick();
        });

        // 微信按钮点击事件
        checkstandView.wxButton.setOnClickListener(this::onWxClick);

        // 支付宝按钮点击事件
        checkstandView.aliButton.setOnClickListener(v -> {
            onAliClick();
        });

        // 优惠券选择点击事件
        checkstandView.couponRlay.setOnClickListener(this::onCouponClick);

        // 确认支付按钮点击事件
        checkstandView.sureText.setOnClickListener(this::submitPay);
    }

    /**
     * 处理确认支付点击
     */
    private void submitPay(View v) {
        // Debounces repeated taps, then checks in order: a payment method, a rights id, and loaded
        // cashier data.
        if (ActivityStack.isRapidClick()) {
            return;
        }

        // 检查是否选择了支付方式
        if (TextUtils.isEmpty(payWay)) {
            ToastHelper.showTipToast(getString(R.string.please_select_payment_method));
            return;
        }

        if (TextUtils.isEmpty(rightsId)) {
            ToastHelper.showTipToast("缺少权益ID，无法下单");
            return;
        }

        // cashierData is assigned only after a successful cashier response, so confirming is
        // blocked while loading or after a failed load.
        if (cashierData == null) {
            ToastHelper.showTipToast("收银台数据加载中，请稍候");
            return;
        }

        // 下单前确认弹窗
        showPayConfirm();
    }

    /**
     * 将支付方式映射为支付渠道类型：支付宝相关为 32，其余为 22
     */
    private String getPayChannelType(String payWay) {
        // For example "206" (Alipay with balance) gives "32" and "117" gives "22". Balance-only
        // codes also fall to "22", but submitRightsOrder routes them to payByRights before this is
        // used.
        switch (payWay) {
            case "2":
            case "206":
            case "217":
                return "32";
            default:
                return "22";
        }
    }

    /**
     * 将支付方式字符串转换为数字
     *
     * @param payWay 支付方式字符串
     * @return 支付方式数字
     */
    private int getPayWayCode(String payWay) {
        // Combined codes collapse to their third-party method: 106 and 117 send 1, and 206 and 217
        // send 2. 6, 14, 17 and 617 pass through unchanged, while empty or unknown codes give 0.
        if (TextUtils.isEmpty(payWay)) {
            return 0;
        }

        switch (payWay) {
            case "1":
                return 1;  // 微信

            case "2":
                return 2;  // 支付宝

            case "6":
                return 6; // 钱包
            case "14":
                return 14; // 钻石
            case "17":
                return 17; // 优惠券
            case "617":
                return 617; // 优惠券+钱包
            case "106":
            case "117":
                return 1;  // 微信已经区分类型
            case "206":
            case "217":
                return 2;  // 支付宝已经区分类型

            default:
                return 0;
        }
    }

    /**
     * 支付成功后发送通知并跳转结果页
     */
    private void onPaySuccess() {
        // Posting is wrapped so that an exception here does not stop the sign-up pages from
        // closing or the navigation to the result page.
        try {
            EventBus.getDefault().post(new PaySuccessEvent(0, rightsId, "0", "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes open sign-up pages before leaving, so going back after payment does not land on
        // them.
        addCode();
        // 直接前往支付结果页
        gotoPayResult();
    }

    /**
     * 跳转支付结果页并关闭当前页面
     */
    private void gotoPayResult() {
        // rightsName carries orderContent, which follows the name returned by the cashier call.
        // type and composeOrderType are fixed to 0.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", studentOrderId);
        bundle.putString("payWay", payWay);
        bundle.putInt("type", 0);
        bundle.putString("rightsType", rightsType);
        bundle.putString("composeOrderType", "0");
        bundle.putString("rightsId", rightsId);
        bundle.putString("rightsName", orderContent);
        bundle.putString("sourceAc", sourceAc);
        bundle.putString("courseId", courseId);
        bundle.putString("courseName", courseName);
        RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", bundle, "0");
        // Finishing after navigation keeps the paid checkout out of the back stack.
        finish();
    }

    /**
     * 自动选中可叠加的优惠券
     */
    private void autoSelectCoupons() {
        // Walks coupons in list order and adds stackable ones (flag "1") while the running sum
        // stays at or below the payable amount, stopping at the first overflow. For example, with
        // payable 100 and stackable coupons of 30, 50 and 40, the sums are 30, 80 and then 120, so
        // the first two are checked and the total is 80. Coupons that are not stackable are
        // skipped, but the first coupon's amount alone still decides whether any auto-selection
        // happens.
        if (couponList == null || couponList.size() <= 0) {
            return;
        }
        // 实际应付金额
        double pmoney = NumberUtils.toDouble(payableAmountText);
        double couponMoney = 0;
        // 首张优惠券金额大于应付金额时不自动选中
        if (NumberUtils.subtract(NumberUtils.toDouble(couponList.get(0).getCouponAmount()), pmoney) > 0) {
            updateCouponButton(0, "");
            return;
        }
        // Marks the state as using coupons, matching the value the selection page receives as
        // cType.
        type = 0;
        // An existing list is cleared and reused, so a reload does not add the same coupons again.
        if (checkedCoupons == null) {
            checkedCoupons = new ArrayList<>();
        } else {
            checkedCoupons.clear();
        }
        // The sum counts the coupon that overflows before the check, so the loop breaks on it and
        // that coupon stays unchecked.
        for (int i = 0; i < couponList.size(); i++) {
            String isSuper = couponList.get(i).getIsStackable();
            if (!TextUtils.isEmpty(isSuper) && "1".equals(isSuper)) {
                couponMoney += NumberUtils.toDouble(couponList.get(i).getCouponAmount());
                if (NumberUtils.subtract(couponMoney, pmoney) <= 0) {
                    couponList.get(i).setChecked(true);
                    checkedCoupons.add(couponList.get(i));
                } else {
                    break;
                }
            }
        }
        // updateCouponSelection does nothing if no coupon fit, so familyCouponId and couponTotal
        // keep their earlier values; refreshPayWay then derives payWay from couponState.
        updateCouponSelection();
        refreshPayWay(true);
    }

    /**
     * 微信小程序支付
     */
    private void launchWechatMini(PayBean payBean) {
        // Both null checks re-enable the confirm button, because submitRightsOrder disabled it
        // before ordering.
        if (payBean == null) {
            setSureEnabled(true);
            return;
        }
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean data = payBean.getData().getMiniprogramPayInfo_VSP();
            if (data == null) {
                setSureEnabled(true);
                return;
            }
            // The mini program is opened by the username from cmbMiniAppId, and the path carries
            // every VSP field as a query parameter.
            String miniprogramUsername = payBean.getData().getCmbMiniAppId();
            StringBuffer miniprogramPath = new StringBuffer();
            // The values are appended as returned, without URL encoding.
            miniprogramPath.append("pages/orderDetail/orderDetail?cusid=").append(data.getCusid())
                    .append("&orgid=").append(data.getOrgid())
                    .append("&notify_url=").append(data.getNotify_url())
                    .append("&appid=").append(data.getAppid())
                    .append("&version=").append(data.getVersion())
                    .append("&trxamt=").append(data.getTrxamt())
                    .append("&reqsn=").append(data.getReqsn())
                    .append("&body=").append(data.getBody())
                    .append("&validtime=").append(data.getValidtime())
                    .append("&randomstr=").append(data.getRandomstr())
                    .append("&paytype=").append(data.getPaytype())
                    .append("&signtype=").append(data.getSigntype())
                    .append("&sign=").append(data.getSign())
                    .append("&innerappid=").append(data.getInnerappid())
                    .append("&isdirectpay=").append(data.getIsdirectpay());
            // The button is re-enabled right after the hand-off, and waitingPayResult makes
            // onResume query the order when the user returns.
            WxPayManager.launchMiniProgram(mInstance, miniprogramPath.toString(), miniprogramUsername);
            // 已跳转微信小程序，返回页面后查询支付结果
            setSureEnabled(true);
            waitingPayResult = true;
        } catch (Exception e) {
            e.printStackTrace();
            setSureEnabled(true);
        }
    }

    /**
     * 支付宝支付
     */
    private void launchAlipay(PayBean payBean) {
        // Goes through the Alipay mini program only when the Alipay package is installed;
        // otherwise flag stays false and the not-installed dialog is shown.
        if (payBean == null) {
            setSureEnabled(true);
            return;
        }
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean vsp = payBean.getData().getMiniprogramPayInfo_VSP();
            if (vsp == null) {
                setSureEnabled(true);
                return;
            }
            boolean flag = false;
            if (CommonUtils.isPackageInstalled(mInstance, "com.eg.android.AlipayGphone")) {
                String appId = payBean.getData().getAliAppId();
                String miniprogramPath = "pages/orderDetail/orderDetail";
                String redirectUrl = "expcardscheme://payment/backfromalipay?errmsg=支付中&code=0000";
                // The VSP bean is serialized to JSON and encoded as payinfo, then the whole
                // payinfo pair is encoded again. The link therefore carries a doubly encoded
                // query, while the redirect URL is encoded once.
                String payinfo = "payinfo=" + URLEncoder.encode(new Gson().toJson(vsp), "UTF-8");
                redirectUrl = URLEncoder.encode(redirectUrl, "UTF-8");
                payinfo = URLEncoder.encode(payinfo, "UTF-8");
                String miniProgramLink = "alipays://platformapi/startapp?appId=" + appId + "&page=" + miniprogramPath + "&thirdPartSchema=" + redirectUrl + "&query=" + payinfo;
                // startIntentUri returns false if the link cannot be parsed or started, which also
                // leads to the dialog below.
                flag = startIntentUri(miniProgramLink);
                waitingPayResult = true;
            }
            // This dialog shows whenever no link was started, both when the package is missing and
            // when the link fails.
            if (!flag) {
                DialogUtils.showHighlightedDialog(mInstance, "提示", "你还未安装支付宝，请先到应用市场下载安装", "确定", null);
            }
            // Both branches and the catch re-enable the button, so the user can retry after
            // returning or failing.
            setSureEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            setSureEnabled(true);
        }
    }

    /**
     * 调用获取支付信息接口
     */
    private void requestPayment(String orderId, String channelType) {
        // orderType is fixed to "1", and the device IP comes from NetworkUtils. The callback needs
        // code 0 and non-null VSP data before either launcher runs.
        String ip = NetworkUtils.getIpAddress(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userIp", ip);
        map.put("orderType", "1");
        map.put("orderId", orderId);
        map.put("channelType", channelType);
        presenter.getPaymentPay(map, new IPaymentPayView() {
            @Override
            public void getPaymentAppPayData(PayBean payBean) {
                if (payBean == null || payBean.getCode() != 0 || payBean.getData() == null || payBean.getData().getMiniprogramPayInfo_VSP() == null) {
                    LoadingUtils.dismiss();
                    // For a non-null bean with a bad code or missing data, the server message is
                    // shown.
                    ToastHelper.showTipToast(payBean == null ? "支付唤起失败" : payBean.getMsg());
                    setSureEnabled(true);
                    return;
                }
                // Channel "22" leads to the WeChat mini program and "32" to Alipay, matching what
                // getPayChannelType produces.
                if (TextUtils.equals("22", channelType)) {
                    launchWechatMini(payBean);
                } else if (TextUtils.equals("32", channelType)) {
                    launchAlipay(payBean);
                }
            }

            @Override
            public void getPaymentAppPayError(int code, String msg) {
                // A request error drops the loading dialog and re-enables the button so the order
                // can be paid again.
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
                setSureEnabled(true);
            }
        });
    }

    /**
     * 更新应付金额
     */
    private void updateBottomMoney(String payWay) {
        // An empty or null code becomes "-1" so the string switch never sees null and simply falls
        // through to the full payable amount.
        if (TextUtils.isEmpty(payWay)) {
            payWay = "-1";
        }
        // 使用应付总额
        String pmoney = payableAmount;
        if (checkstandView != null && checkstandView.bottomMoneyText != null) {
            switch (payWay) {
                // Only coupon codes subtract couponTotal, with a floor of zero. For example,
                // payable "100" with a coupon total of 30 shows "70.0", and a coupon total of 120
                // shows "0".
                case "17":
                case "617":
                case "217":
                case "117":
                    // 计算优惠券抵用后，实际支付金额
                    if (!TextUtils.isEmpty(payableAmount) && NumberUtils.subtract(couponTotal, NumberUtils.toDouble(payableAmount)) >= 0) {
                        // 抵用券不小于应付金额时实付为0
                        pmoney = "0";
                    } else {
                        pmoney = String.valueOf(NumberUtils.subtract(NumberUtils.toDouble(payableAmount), couponTotal));
                    }
                    break;
            }
            // Only a zero result is normalised, so "0.0" becomes "0" while "70.0" keeps its
            // decimal.
            if (!TextUtils.isEmpty(pmoney) && Float.parseFloat(pmoney) == 0) {
                pmoney = String.valueOf((int) Float.parseFloat(pmoney));
            }
            checkstandView.bottomMoneyText.setText(pmoney);
        }
    }

    /**
     * 设置确认支付按钮状态
     */
    private void setSureEnabled(boolean enabled) {
        // Called with false only by submitRightsOrder and with true on every failure or hand-off
        // path. The two backgrounds show the enabled and disabled looks.
        if (checkstandView != null && checkstandView.sureText != null) {
            // 设置按钮是否可点击
            checkstandView.sureText.setEnabled(enabled);

            // 设置按钮是否响应点击事件
            checkstandView.sureText.setClickable(enabled);

            // 设置按钮背景
            if (enabled) {
                checkstandView.sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            } else {
                checkstandView.sureText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
            }
        }
    }

    // 清空优惠券选中（用于切换支付方式时）
    private void clearCouponSelection() {
        // 只有在已经选择了优惠券的情况下才需要清空
        if (!TextUtils.isEmpty(familyCouponId) && couponState == 0) {
            // Runs only when coupons exist and fully cover the price (couponState 0), so picking a
            // method drops them. Partially covering coupons (state 1) are kept, so the handler can
            // choose a combined code such as 217. Resetting clears the id string, total, button
            // text, checked list and list flags.
            couponState = 0;
            familyCouponId = null;
            couponTotal = 0;
            // 清空优惠券按钮显示
            updateCouponButton(0, "");
            // 清空优惠券选择数据
            if (checkedCoupons != null && checkedCoupons.size() > 0) {
                checkedCoupons.clear();
            }
            // 重置优惠券列表中的选中状态
            if (couponList != null && couponList.size() > 0) {
                for (int i = 0; i < couponList.size(); i++) {
                    couponList.get(i).setChecked(false);
                }
            }
            if (couponAdapter != null) {
                couponAdapter.setList(couponList);
            }
        }
    }

    /**
     * 选择支付宝支付
     */
    private void onAliClick() {
        // After the clear step, familyCouponId is non-empty only for partial coupons, which gives
        // "217". Otherwise the code is "2", or "206" when the balance is short and the account
        // button is selected.
        if (ActivityStack.isRapidClick()) {
            return;
        }

        clearCouponSelection();

        // 根据余额充足判断支付方式
        if (balanceState == 0) {
            // 账户余额充足
            payWay = "2";
            // With a sufficient balance, Alipay replaces balance payment instead of combining with
            // it.
            checkstandView.accountButton.setSelected(false);
            if (!TextUtils.isEmpty(familyCouponId)) {
                payWay = "217";
                checkstandView.accountButton.setSelected(false);
                checkstandView.wxButton.setSelected(false);
            }
        } else {
            // 账户余额不足
            if (checkstandView.accountButton.isSelected()) {
                payWay = "206";
            } else {
                payWay = "2";
            }
            if (!TextUtils.isEmpty(familyCouponId)) {
                payWay = "217";
                checkstandView.accountButton.setSelected(false);
                checkstandView.wxButton.setSelected(false);
            }
        }
        // 与微信支付互斥
        checkstandView.wxButton.setChecked(false);
        // The bottom amount is recomputed for the new code, so coupon codes show the reduced
        // amount.
        updateBottomMoney(payWay);
    }

    /**
     * 选择账户余额支付
     */
    private void onAccountClick() {
        // Refuses balance payment when partial coupons plus the balance still fall short. For
        // example, with payable 100, coupons 30 and balance 50, the total is 80 < 100, so a toast
        // appears and nothing changes.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        double allAmount = couponTotal;
        if (!TextUtils.isEmpty(accountBalanceText)) {
            allAmount = allAmount + NumberUtils.toDouble(accountBalanceText);
        }
        if (!TextUtils.isEmpty(familyCouponId) && couponTotal > 0 && allAmount < NumberUtils.toDouble(payableAmountText)) {
            ToastHelper.showTipToast(getString(R.string.choose_another_method_of_payment));
            return;
        }
        clearCouponSelection();
        // A sufficient balance always selects the account and clears the other methods, giving
        // "617" with partial coupons or "6" without.
        if (balanceState == 0) {
            // 自动选择余额支付
            checkstandView.accountButton.setSelected(true);
            if (!TextUtils.isEmpty(familyCouponId)) {
                payWay = "617";
                checkstandView.aliButton.setChecked(false);
                checkstandView.wxButton.setChecked(false);
            } else {
                payWay = "6";
                checkstandView.aliButton.setChecked(false);
                checkstandView.wxButton.setChecked(false);
            }
        } else {
            // With a short balance, the button acts as a toggle. Deselecting falls back to "17"
            // with coupons, or to whichever of Alipay or WeChat is checked; after a fallback to
            // "17" those buttons were just cleared, so the code stays "17".
            if (checkstandView.accountButton.isSelected()) {
                payWay = "";
                checkstandView.accountButton.setSelected(false);
                if (!TextUtils.isEmpty(familyCouponId)) {
                    payWay = "17";
                    checkstandView.aliButton.setChecked(false);
                    checkstandView.wxButton.setChecked(false);
                }
                if (checkstandView.aliButton.isChecked()) {
                    payWay = "2";
                }
                if (checkstandView.wxButton.isChecked()) {
                    payWay = "1";
                }
            } else {
                // Selecting the account with a short balance keeps a checked WeChat or Alipay
                // button, but the code becomes "6", or "617" with coupons.
                checkstandView.accountButton.setSelected(true);
                payWay = "6";
                if (!TextUtils.isEmpty(familyCouponId)) {
                    payWay = "617";
                    checkstandView.aliButton.setChecked(false);
                    checkstandView.wxButton.setChecked(false);
                }
            }
        }
        // Recomputes the amount for the code chosen above; an empty code shows the full payable
        // amount.
        updateBottomMoney(payWay);

    }

    /**
     * 选择微信支付
     */
    private void onWxClick(View v) {
        // Mirrors onAliClick with WeChat codes: "1", "106" with a short balance and the account
        // selected, or "117" with partial coupons.
        if (ActivityStack.isRapidClick()) {
            return;
        }

        clearCouponSelection();

        // 根据余额充足判断支付方式
        if (balanceState == 0) {
            // 账户余额充足
            payWay = "1";
            checkstandView.accountButton.setSelected(false);
            if (!TextUtils.isEmpty(familyCouponId)) {
                payWay = "117";
                checkstandView.accountButton.setSelected(false);
                checkstandView.aliButton.setSelected(false);
            }
        } else {
            // 账户余额不足
            if (checkstandView.accountButton.isSelected()) {
                payWay = "106";
            } else {
                payWay = "1";
            }
            if (!TextUtils.isEmpty(familyCouponId)) {
                payWay = "117";
                checkstandView.accountButton.setSelected(false);
                checkstandView.aliButton.setSelected(false);
            }
        }
        // 与支付宝支付互斥
        checkstandView.aliButton.setChecked(false);
        // The bottom amount is recomputed for the new code, so "117" shows the amount after
        // coupons.
        updateBottomMoney(payWay);
    }

    /**
     * 优惠券列表（跳转到优惠券选择页面）
     */
    private void onCouponClick(View view) {
        // The tag comes from updateCouponButton: empty when none is chosen, "-1" when not using
        // coupons, or the joined coupon ids. The chosen coupons come back as a
        // SelectCouponMoreOptResultEvent handled in onMessageEvent.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // 商品id为空时不跳转
        if (goodsId == null) {
            return;
        }
        String couponId = (String) view.getTag();
        Bundle mBundle = new Bundle();
        mBundle.putString("reqSource", "3");
        mBundle.putString("isTraining", "-1");
        mBundle.putString("couponId", couponId);
        mBundle.putString("goodsId", goodsId);
        mBundle.putInt("cType", type);
        // checkedCoupons may still be null here when nothing was ever selected.
        mBundle.putSerializable("cupCheckData", (Serializable) checkedCoupons);
        mBundle.putSerializable("currPayAmount", payableAmountText);
        RouteNavigator.navigate(mInstance, "0", "/activity/selectcouponmoreopt", mBundle, "0");
    }

    /**
     * Parses the link with URI_INTENT_SCHEME and returns true only when startActivity returns
     * without throwing. A parse error or a missing handler returns false.
     */
    public boolean startIntentUri(String miniProgramLink) {
        boolean flag;
        try {
            Intent intent = Intent.parseUri(miniProgramLink, Intent.URI_INTENT_SCHEME);
            startActivity(intent);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    // 更新优惠券按钮
    private void updateCouponButton(int type, String totalAmount) {
        // The parameter type shadows the field of the same name. Case 0 means not chosen, 1 means
        // not using coupons, and 2 shows the coupon count with the reduced sum; each case sets the
        // tag that onCouponClick sends.
        switch (type) {
            case 0: // 未选择
                checkstandView.couponButton.setText("总共" + couponCount + "张，您未选择");
                checkstandView.couponButton.setTextColor(getResources().getColor(R.color.color_f92c1b));
                checkstandView.couponRlay.setTag("");
                break;
            case 1: // 不使用
                checkstandView.couponButton.setText("不使用优惠券");
                checkstandView.couponRlay.setTag("-1");
                checkstandView.couponButton.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case 2: // 选中优惠券
                checkstandView.couponButton.setText("总共" + couponCount + "张，共减¥" + totalAmount);
                checkstandView.couponRlay.setTag(familyCouponId);
                checkstandView.couponButton.setTextColor(getResources().getColor(R.color.color_f92c1b));
                break;
        }
    }

    // 更新优惠券可见性
    private void updateCouponVisibility() {
        // Shows the section first, then hides it when no coupons exist or when the payable amount
        // is zero or less; the separator line stays hidden in every case.
        checkstandView.couponRlay.setVisibility(View.VISIBLE);
        checkstandView.couponListRlay.setVisibility(View.VISIBLE);
        checkstandView.couponViewLine.setVisibility(View.GONE);

        if (!hasCoupons) {
            checkstandView.couponRlay.setVisibility(View.GONE);
            checkstandView.couponListRlay.setVisibility(View.GONE);
            checkstandView.couponViewLine.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(payableAmountText) && Float.parseFloat(payableAmountText) <= 0) {
            checkstandView.couponRlay.setVisibility(View.GONE);
            checkstandView.couponListRlay.setVisibility(View.GONE);
            checkstandView.couponViewLine.setVisibility(View.GONE);
        }
    }

    /**
     * 加载可用优惠券列表
     */
    private void loadCoupons() {
        // Replaces the presenter on each call. It is started after a successful cashier load and
        // again by refresh, and a load error hides the coupon section.
        presenter = new MineFunctionPresenter(mInstance);
        presenter.getSelectCouponList(userInfo.getFamilyId(), goodsId, "0", "-1", "2", 1, new ICheckstandCouponView() {
            @Override
            public void getSelectCouponError(int code, String msg) {
                // 优惠券加载失败时隐藏区域
                checkstandView.couponRlay.setVisibility(View.GONE);
                checkstandView.couponListRlay.setVisibility(View.GONE);
                checkstandView.couponViewLine.setVisibility(View.GONE);
            }

            @Override
            public void getSelectCouponList(SelectCouponListBean vaBean) {
                // An empty list of rows counts as having no coupons, so hasCoupons is reset and
                // the section is hidden.
                if (vaBean == null || vaBean.getCode() != 0 || vaBean.getData() == null || vaBean.getData().getRows() == null || vaBean.getData().getRows().size() == 0) {
                    hasCoupons = false;
                    checkstandView.couponRlay.setVisibility(View.GONE);
                    checkstandView.couponListRlay.setVisibility(View.GONE);
                    checkstandView.couponViewLine.setVisibility(View.GONE);
                    return;
                }
                hasCoupons = true;
                // couponCount feeds the "total N" text on the coupon button.
                couponCount = vaBean.getData().getRows().size();
                // showCoupons runs auto-selection before updateCouponVisibility decides whether
                // the section stays shown.
                showCoupons(vaBean);
                updateCouponVisibility();
            }
        });
    }

    /**
     * 从后台获取收银台详情数据
     */
    private void loadCashier() {
        // Sends the rights id along with the course ids, which are empty strings when no extras
        // were given.
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("rightsId", rightsId);
        map.put("courseId", courseId);
        map.put("courseScheduleId", courseScheduleId);
        presenter.getMemberRightsCashier(map, new IMemberRightsCashierView() {
            @Override
            public void getMemberRightsCashier(MemberRightsCashierBean bean) {
                LoadingUtils.dismiss();
                try {
                    if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                        // 后台失败则停留空状态
                        checkstandView.showEmpty(bean == null ? "" : bean.getMsg());
                        return;
                    }
                    // 只有成功才切换到正常内容
                    checkstandView.hideEmpty();
                    // From here on submitPay can proceed, and submitRightsOrder takes amounts and
                    // ids from this object.
                    cashierData = bean.getData();
                    // 回填展示：名称、应付金额、账户余额
                    if (!TextUtils.isEmpty(cashierData.getRightsName())) {
                        rightsName = cashierData.getRightsName();
                        orderContent = cashierData.getRightsName();
                        checkstandView.titleText.setText(rightsName);
                    }
                    // formatAmount drops a zero fraction, so 100.0 gives "100" and 99.5 gives
                    // "99.5"; both amount fields start equal.
                    double payable = cashierData.getPayableAmount();
                    payableAmountText = formatAmount(payable);
                    payableAmount = payableAmountText;
                    checkstandView.topMoneyText.setText(payableAmountText);
                    accountBalanceText = formatAmount(cashierData.getAccountBalance());
                    checkstandView.accountButton.setText("账户余额（¥" + accountBalanceText + "）");
                    // For example, a balance of 50 against a payable of 100 gives balanceState 1,
                    // and the account label gets the red "insufficient" suffix.
                    if (cashierData.getAccountBalance() >= payable) {
                        balanceState = 0;
                        checkstandView.accountButton.setClickable(true);
                    } else {
                        balanceState = 1;
                        checkstandView.accountButton.setClickable(false);
                        String notEnough = getString(R.string.lack_of_balance);
                        String amountText = "账户余额（¥" + accountBalanceText + notEnough + "）";
                        SpannableStringBuilder builder = new SpannableStringBuilder(amountText);
                        // The span covers only the appended suffix, and the check protects against
                        // a suffix that is not found.
                        int start = amountText.indexOf(notEnough);
                        if (start >= 0) {
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red)), start, start + notEnough.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        checkstandView.accountButton.setText(builder);
                    }
                    checkstandView.accountButton.setSelected(false);

                    // 默认选中支付宝支付
                    checkstandView.aliButton.setChecked(true);
                    // Alipay is the default method, so the page can be confirmed without any tap.
                    payWay = "2";
                    // Coupons load only after the payable amount is known, because auto-selection
                    // compares against payableAmountText.
                    updateBottomMoney(payWay);
                    // 加载优惠券
                    loadCoupons();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while filling the view also ends in the empty state.
                    checkstandView.showEmpty("");
                }
            }

            @Override
            public void getMemberRightsCashierError(int code, String msg) {
                // A transport or server error shows the message in the empty state.
                LoadingUtils.dismiss();
                // 显示空状态占位
                checkstandView.showEmpty(msg);
            }
        });
    }

    /**
     * 显示优惠券列表
     */
    private void showCoupons(SelectCouponListBean vaBean) {
        // couponList keeps the response's own row list. Auto-selection sets the checked flags
        // before the new adapter receives the list, so the rows draw already checked.
        if (vaBean == null || vaBean.getData() == null || vaBean.getData().getRows() == null || vaBean.getData().getRows().size() == 0) {
            return;
        }
        couponList = vaBean.getData().getRows();
        autoSelectCoupons();
        // 显示优惠券列表
        checkstandView.couponListRlay.setVisibility(View.VISIBLE);
        couponAdapter = new CsCouponListAdapter();
        checkstandView.couponListRv.setAdapter(couponAdapter);
        couponAdapter.setList(couponList);

        // 绑定优惠券项点击事件
        bindCouponItemClick();
    }

    @Override
    public void onMessageEvent(Object event) {
        // Marks list items whose ids appear among the returned coupons. The last checked coupon
        // with stackable flag "0" gives the exclusive position for the adapter, or -1 when there
        // is none.
        super.onMessageEvent(event);
        if (event instanceof SelectCouponMoreOptResultEvent) {
            SelectCouponMoreOptResultEvent couponEvent = (SelectCouponMoreOptResultEvent) event;
            checkedCoupons = couponEvent.getCheckedCouponData();
            type = couponEvent.getType();

            // 更新优惠券列表中的选中状态
            int checkPos = -1;
            if (checkedCoupons != null && checkedCoupons.size() > 0 && couponList != null && couponList.size() > 0) {
                for (int i = 0; i < couponList.size(); i++) {
                    couponList.get(i).setChecked(false);
                    for (int j = 0; j < checkedCoupons.size(); j++) {
                        String mId = checkedCoupons.get(j).getId();
                        if (mId.equals(couponList.get(i).getId())) {
                            couponList.get(i).setChecked(true);
                            if ("0".equals(couponList.get(i).getIsStackable())) {
                                checkPos = i;
                            }
                        }
                    }
                }
                // 设置选中状态
                if (couponAdapter != null) {
                    if (checkPos != -1) {
                        couponAdapter.setSelectionState(true, checkPos);
                    } else {
                        couponAdapter.setSelectionState(false, -1);
                    }
                }
            } else {
                // 没有选中优惠券，清除选中状态
                if (couponAdapter != null) {
                    couponAdapter.setSelectionState(false, -1);
                }
            }

            // An empty result resets coupon state to "none" and unchecks every item.
            if (checkedCoupons == null || checkedCoupons.size() == 0) {
                // 不用优惠券
                couponState = 0;
                couponTotal = 0;
                familyCouponId = "";
                // 重置列表中的选中状态
                if (couponList != null && couponList.size() > 0) {
                    for (int i = 0; i < couponList.size(); i++) {
                        couponList.get(i).setChecked(false);
                    }
                }
            }
            if (couponAdapter != null) {
                couponAdapter.setList(couponList);
            }
            // Type 1 means not using coupons: the selection is cleared and the button shows the
            // not-using text instead of "not chosen".
            if (type == 1) {
                // 清空优惠券选择列表，不使用优惠券
                if (checkedCoupons != null && checkedCoupons.size() > 0) {
                    checkedCoupons.clear();
                }
                couponState = 0;
                couponTotal = 0;
                familyCouponId = "";
                updateCouponButton(1, "");
            }

            // updateCouponSelection does nothing for an empty list, so the resets above are what
            // remain; refreshPayWay then picks the code.
            updateCouponSelection();
            refreshPayWay(true);
        }
    }


    /**
     * 检查优惠券总金额是否超过应付金额
     */
    private boolean checkCouponOverflow(double money, SelectCouponListBean.DataBean.RowsBean rb, ImageView image) {
        // Sums only the coupons already checked, without the new one, and refuses if that sum
        // already reaches the money. For example, with payable 100, checked 60 and 40 block a
        // third coupon, while checked 60 still accepts a coupon of 50 for a total of 110. On
        // refusal the item's flag is flipped back and its icon redrawn.
        if (checkedCoupons != null && checkedCoupons.size() > 0) {
            double checkedTotal = 0;
            for (int i = 0; i < checkedCoupons.size(); i++) {
                checkedTotal += NumberUtils.toDouble(checkedCoupons.get(i).getCouponAmount());
            }
            // 计算优惠券总价是否大于等于应付款金额
            if (NumberUtils.subtract(checkedTotal, money) >= 0) {
                ToastHelper.showTipToast("您已选中的优惠券已大于应付金额，请取消后再选择");
                // 反选当前优惠券
                rb.setChecked(!rb.isChecked());
                couponAdapter.bindCheckIcon(rb, image);
                return false;
            }
        }
        return true;
    }

    /**
     * 刷新支付方式选项
     */
    private void refreshPayWay(boolean isFromCouponSelection) {
        // 优惠券状态且有优惠券，使用优惠券
        if (couponState == 0 && couponTotal > 0) {
            // 优惠券足额抵扣
            payWay = "17";
            // Coupons that cover the price fully need no other method, so every method button is
            // cleared and the code is "17".
            checkstandView.aliButton.setChecked(false);
            checkstandView.wxButton.setChecked(false);
            checkstandView.accountButton.setSelected(false);
        } else if (couponState == 1) {
            // Partial coupons start at "17". If the account is selected and the balance plus
            // coupons cover the price, the code becomes "617"; for example, coupons 30 and balance
            // 80 against 100 give 110. Otherwise the account is deselected, or the checked Alipay
            // or WeChat button gives "217" or "117".
            payWay = "17";
            if (checkstandView.accountButton.isSelected()) {
                // 使用账户余额
                double totalAmount1 = couponTotal;
                if (!TextUtils.isEmpty(accountBalanceText)) {
                    totalAmount1 = totalAmount1 + NumberUtils.toDouble(accountBalanceText);
                }
                if (totalAmount1 >= NumberUtils.toDouble(payableAmountText)) {
                    payWay = "617";
                } else {
                    checkstandView.accountButton.setSelected(false);
                }
            } else {
                if (checkstandView.aliButton.isChecked()) {
                    payWay = "217";
                } else if (checkstandView.wxButton.isChecked()) {
                    payWay = "117";
                }
            }
            // When the call comes from coupon selection, no coupon id exists and no method was
            // found, the code is cleared so the user must pick a method.
            if (isFromCouponSelection && TextUtils.isEmpty(familyCouponId) && "17".equals(payWay)) {
                payWay = "";
            }
        } else {
            // 基础支付方式不依赖余额状态，由用户选择决定
            payWay = "";
            // Without coupons, the code comes from the buttons; later checks override earlier
            // ones, so WeChat wins over Alipay, which wins over balance.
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
        // The amount shown always follows the final code.
        updateBottomMoney(payWay);
    }

    /**
     * 汇总选中优惠券的id和总金额
     */
    private void updateCouponSelection() {
        // Joins ids with commas and sums the amounts; for example, coupons a=20 and b=30 give
        // "a,b" and 50.0, shown as "50.0". couponState becomes 0 when the total reaches the
        // payable amount and 1 otherwise. An empty list changes nothing, so callers reset the
        // fields first.
        if (checkedCoupons != null && checkedCoupons.size() > 0) {
            double money = 0.0d;
            StringBuffer couponIds = new StringBuffer();
            for (int i = 0; i < checkedCoupons.size(); i++) {
                String couponId = checkedCoupons.get(i).getId();
                if (i < checkedCoupons.size() - 1) {
                    couponIds.append(couponId + ",");
                } else {
                    couponIds.append(couponId);
                }
                money += NumberUtils.toDouble(checkedCoupons.get(i).getCouponAmount());
            }
            familyCouponId = couponIds.toString();
            couponTotal = money;
            // 更新优惠券按钮
            updateCouponButton(2, money + "");
            // 实际应付金额
            double pmoney = NumberUtils.toDouble(payableAmountText);
            // 判断优惠券是否够用
            if (couponTotal >= pmoney) {
                couponState = 0;
            } else {
                couponState = 1;
            }
        }
    }

    /**
     * 绑定优惠券项点击事件
     */
    private void bindCouponItemClick() {
        // Each tap clears payWay, so refreshPayWay rebuilds it from the new coupon state.
        if (couponAdapter != null) {
            couponAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // 检查优惠券是否可叠加
                    if (couponAdapter.isItemDisabled(position)) {
                        ToastHelper.showTipToast("选中的优惠券不可叠加使用");
                        return;
                    }

                    // 一旦用户主动选了优惠券，清空外层所有的支付方式选择
                    payWay = "";
                    type = 0;
                    try {
                        SelectCouponListBean.DataBean.RowsBean data = (SelectCouponListBean.DataBean.RowsBean) adapter.getData().get(position);
                        // isSuper is true for coupons whose stackable flag is "0". Checking one
                        // unchecks every other row and makes it the only entry in checkedCoupons.
                        boolean isSuper = "0".equals(data.getIsStackable());
                        boolean isChecked = data.isChecked();
                        if (isSuper && !isChecked) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (i != position) {
                                    ((SelectCouponListBean.DataBean.RowsBean) adapter.getData().get(i)).setChecked(false);
                                }
                            }
                        }
                        data.setChecked(!isChecked);
                        ImageView imageView = view.findViewById(R.id.select_coupon_item_checkbox_iv);
                        couponAdapter.bindCheckIcon(data, imageView);
                        // 更新adapter中的选中状态
                        boolean isSelected = isSuper && data.isChecked();
                        // The exclusive state is passed on only when a non-stackable coupon ends
                        // up checked.
                        couponAdapter.setSelectionState(isSelected, position);

                        if (isSuper && data.isChecked()) {
                            checkedCoupons = new ArrayList<>();
                            checkedCoupons.add(data);
                        } else {
                            // Stackable coupons are added once (by id), after the overflow check
                            // passes, and removed by id when unchecked.
                            if (checkedCoupons == null && data.isChecked()) {
                                checkedCoupons = new ArrayList<>();
                                checkedCoupons.add(data);
                            }
                            if (checkedCoupons != null && data.isChecked()) {
                                if (checkedCoupons.size() == 0) {
                                    checkedCoupons.add(data);
                                } else if (checkedCoupons.size() > 0) {
                                    boolean alreadyChecked = false;
                                    for (int i = 0; i < checkedCoupons.size(); i++) {
                                        if (TextUtils.equals(data.getId(), ((SelectCouponListBean.DataBean.RowsBean) checkedCoupons.get(i)).getId())) {
                                            alreadyChecked = true;
                                            break;
                                        }
                                    }
                                    // When checkCouponOverflow refuses, it has already flipped the
                                    // flag back, so the coupon is neither added nor shown checked.
                                    if (!alreadyChecked && checkCouponOverflow(NumberUtils.toDouble(payableAmountText), data, imageView)) {
                                        checkedCoupons.add(data);
                                    }
                                }
                            }
                            if (checkedCoupons != null && !data.isChecked() && checkedCoupons.size() > 0) {
                                int removePosition = -1;
                                for (int i = 0; i < checkedCoupons.size(); i++) {
                                    if (TextUtils.equals(data.getId(), ((SelectCouponListBean.DataBean.RowsBean) checkedCoupons.get(i)).getId())) {
                                        removePosition = i;
                                        break;
                                    }
                                }
                                if (removePosition != -1) {
                                    checkedCoupons.remove(removePosition);
                                }
                            }
                        }
                        // An empty selection resets coupon state and shows "not chosen" before the
                        // summary and the code are rebuilt.
                        if (checkedCoupons == null || checkedCoupons.size() == 0) {
                            // 不用优惠券
                            couponState = 0;
                            couponTotal = 0;
                            familyCouponId = "";
                            updateCouponButton(0, "");
                        }
                        updateCouponSelection();
                        refreshPayWay(true);
                        // The full refresh redraws rows whose flags changed besides the tapped
                        // one, such as those unchecked by an exclusive pick.
                        couponAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 关闭未结束的报名页面
     */
    private void addCode() {
        // Finishes every live SpecialClassSignUpActivity in the stack and skips pages that are
        // already finishing.
        ArrayList<Activity> activityList = ActivityStack.getInstance().getActivities();
        if (activityList == null) {
            return;
        }
        for (Activity activity : activityList) {
            if (activity instanceof SpecialClassSignUpActivity && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Casting to long keeps whole amounts free of a decimal, so 12.0 gives "12" while 12.5 gives
     * "12.5". Values outside the long range fail the comparison and print as a double.
     */
    private String formatAmount(double amount) {
        long asInt = (long) amount;
        return amount == asInt ? String.valueOf(asInt) : String.valueOf(amount);
    }

    @Override
    public void refresh() {
        // A refresh reloads only the coupon list, not the cashier details.
        loadCoupons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries only after a third-party hand-off that produced an order id. The field is read
        // when the task runs, 1500 ms later on the main thread, and both query callbacks clear the
        // flag.
        if (waitingPayResult) {
            if (TextUtils.isEmpty(studentOrderId)) {
                return;
            }
            // 延迟后查询后端支付状态
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryPaySuccess(studentOrderId);
                }
            }, 1500);
        }
    }

    /**
     * 是否无需调起第三方支付
     */
    private boolean isBalancePayOnly(String currentPayWay) {
        // These codes need no third-party app: balance, coupon, coupon plus balance, and diamond.
        return "6".equals(currentPayWay) || "17".equals(currentPayWay) || "617".equals(currentPayWay) || "14".equals(currentPayWay);
    }

    /**
     * 无需第三方支付时，直接支付权益订单
     */
    private void payByRights() {
        // The full payable amount goes to the account for "6" and "617" and to diamonds for "14";
        // "17" sends zero for both. The server result is confirmed by a status query rather than
        // assumed.
        LoadingUtils.show(mInstance);

        double totalAmount = NumberUtils.toDouble(payableAmount);
        double accountAmount = 0.0;
        double diamondAmount = 0.0;
        if ("6".equals(payWay) || "617".equals(payWay)) {
            accountAmount = totalAmount;
        } else if ("14".equals(payWay)) {
            diamondAmount = totalAmount;
        }

        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentOrderId", studentOrderId);
        // The server receives the numeric code, for example 617 for coupon plus balance.
        map.put("payWay", getPayWayCode(payWay));
        map.put("accountAmount", formatAmount(accountAmount));
        map.put("diamondAmount", formatAmount(diamondAmount));
        map.put("familyCouponId", TextUtils.isEmpty(familyCouponId) ? null : familyCouponId);
        map.put("courseId", cashierData != null ? cashierData.getCourseId() : "");
        map.put("courseScheduleId", cashierData != null ? cashierData.getCourseScheduleId() : "");
        presenter.payRightsOrder(map, new IPayRightsOrderView() {
            @Override
            public void payRightsOrder(PayRightsOrderBean bean) {
                // A failure keeps the order id, so a retry places a new order through submitPay.
                LoadingUtils.dismiss();
                try {
                    if (bean == null || bean.getCode() != 0) {
                        setSureEnabled(true);
                        ToastHelper.showTipToast(bean == null ? "支付失败" : bean.getMsg());
                        return;
                    }
                    // Success is confirmed by querying the order, which leads to onPaySuccess.
                    queryPaySuccess(studentOrderId);
                } catch (Exception e) {
                    e.printStackTrace();
                    setSureEnabled(true);
                }
            }

            @Override
            public void payRightsOrderError(int code, String msg) {
                LoadingUtils.dismiss();
                setSureEnabled(true);
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 查询订单支付结果
     */
    private void queryPaySuccess(String orderId) {
        // Counts as paid when paySuccess is 1 or orderStatus is 5 or more. Otherwise the button is
        // re-enabled with a retry toast, and waitingPayResult is cleared in every callback.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        LoadingUtils.show(mInstance);
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        presenter.queryOrderPaySuccess(map, new IQueryOrderPaySuccessView() {
            @Override
            public void queryOrderPaySuccess(QueryOrderPaySuccessBean bean) {
                LoadingUtils.dismiss();
                waitingPayResult = false;
                try {
                    if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                        setSureEnabled(true);
                        ToastHelper.showTipToast(bean == null ? "查询支付结果失败" : bean.getMsg());
                        return;
                    }
                    if (bean.getData().getPaySuccess() == 1 || bean.getData().getOrderStatus() >= 5) {
                        onPaySuccess();
                    } else {
                        setSureEnabled(true);
                        ToastHelper.showTipToast("支付未完成，请稍后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setSureEnabled(true);
                }
            }

            @Override
            public void queryOrderPaySuccessError(int code, String msg) {
                LoadingUtils.dismiss();
                waitingPayResult = false;
                setSureEnabled(true);
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 提交权益下单（优惠券 + 指定支付方式）。
     */
    private void submitRightsOrder() {
        // Disables the confirm button until one of the callbacks re-enables it or the page moves
        // on.
        LoadingUtils.show(mInstance);
        setSureEnabled(false);

        int payWayCode = getPayWayCode(payWay);
        // totalAmount is the full payable amount, not reduced by couponTotal.
        double totalAmount = NumberUtils.toDouble(payableAmount);
        double accountBalance = cashierData != null ? cashierData.getAccountBalance() : 0.0;
        double accountAmount = 0.0;
        double thirdAmount = 0.0;
        double diamondAmount = 0.0;

        // For example, with total 100 and balance 30, "206" gives account 30 and third 70, and "6"
        // gives account 100. "17" and "617" give zero for both, while "1", "2", "117" and "217"
        // send all 100 as third.
        if ("14".equals(payWay)) {
            // 钻石支付：diamondAmount = 应付金额，accountAmount = 0，thirdAmount = 0
            diamondAmount = totalAmount;
            accountAmount = 0.0;
            thirdAmount = 0.0;
        } else if ("6".equals(payWay) || "617".equals(payWay) || "17".equals(payWay)) {
            // 余额或优惠券支付：仅纯余额支付时 accountAmount = 应付金额
            accountAmount = "6".equals(payWay) ? totalAmount : 0.0;
        } else if ("106".equals(payWay) || "206".equals(payWay)) {
            // 混合账户支付：accountAmount = accountBalance（用户实际余额），thirdAmount = totalAmount - accountAmount
            accountAmount = Math.min(accountBalance, totalAmount);
            thirdAmount = totalAmount - accountAmount;
        } else {
            // 其他支付方式（微信：1、支付宝：2 或与优惠券组合）：thirdAmount = totalAmount
            thirdAmount = totalAmount;
        }

        // Order amount falls back to the payable amount when it is not positive; for example,
        // orderAmount 0 with payable 99 sends "99".
        String cashierPayable = cashierData != null ? formatAmount(cashierData.getPayableAmount()) : payableAmount;
        String cashierOrderAmount = cashierData != null ? formatAmount(cashierData.getOrderAmount() > 0 ? cashierData.getOrderAmount() : cashierData.getPayableAmount()) : payableAmount;

        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("rightsId", rightsId);
        map.put("orderType", 1);  // 订单类型
        map.put("payableAmount", cashierPayable);  // 应付金额
        map.put("orderAmount", cashierOrderAmount);  // 订单金额，未返回时取应付金额
        map.put("orderContent", orderContent);
        map.put("cardId", cashierData != null ? cashierData.getCardId() : "");  // 收银台接口返回的卡id
        map.put("payWay", payWayCode);
        map.put("paymentAmount", formatAmount(totalAmount));
        map.put("thirdAmount", formatAmount(thirdAmount));
        map.put("accountAmount", formatAmount(accountAmount));
        map.put("scholarshipAmount", "0");  // 奖学金
        map.put("diamondAmount", formatAmount(diamondAmount));
        map.put("pointAmount", "0");  // 积分
        // Sent as null when no coupon is selected.
        map.put("familyCouponId", TextUtils.isEmpty(familyCouponId) ? null : familyCouponId);
        map.put("courseId", cashierData != null ? cashierData.getCourseId() : "");
        map.put("courseScheduleId", cashierData != null ? cashierData.getCourseScheduleId() : "");
        presenter.addRightsOrder(map, new IAddRightsOrderView() {
            @Override
            public void addRightsOrder(AddRightsOrderBean bean) {
                LoadingUtils.dismiss();
                try {
                    if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                        setSureEnabled(true);
                        ToastHelper.showTipToast(bean == null ? "下单失败" : bean.getMsg());
                        return;
                    }
                    // The order id is used next by payByRights, the status query and the result
                    // page.
                    studentOrderId = bean.getData().getStudentOrderId();
                    orderNo = bean.getData().getOrderNo();
                    // Balance, coupon and diamond codes skip the third-party step; the rest fetch
                    // pay parameters for their channel.
                    if (isBalancePayOnly(payWay)) {
                        payByRights();
                        return;
                    }
                    String channelType = getPayChannelType(payWay);
                    requestPayment(studentOrderId, channelType);
                } catch (Exception e) {
                    e.printStackTrace();
                    setSureEnabled(true);
                }
            }

            @Override
            public void addRightsOrderError(int code, String msg) {
                // An order error re-enables the button so the user can submit again.
                LoadingUtils.dismiss();
                setSureEnabled(true);
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 支付前确认弹窗
     */
    private void showPayConfirm() {
        // Only a click value of 1 submits the order; any other value does nothing here.
        DialogUtils.showTwoButtonDialog(mInstance, "提示", "确认支付吗？", "取消", "确认", new DialogClickListener() {
            @Override
            public void click(int v, Dialog dialog) {
                if (v == 1) {
                    // 确认后提交订单
                    submitRightsOrder();
                }
            }
        });
    }
}
