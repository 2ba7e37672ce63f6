/*
 * Runs the cashier for a paid expert consultation. mIntent reads the expert, mode and consult
 * extras, getData requests the price and wallet balance, and setData shows them, decides whether
 * the balance covers the order and preselects Alipay. The pay buttons keep payWay in step with the
 * balance state, and confirm creates the order through the presenter, splitting the amount between
 * balance and third party. startPayment then pays from the balance directly, or requests payment
 * parameters and hands off to a WeChat mini program or the Alipay app. After such a hand-off,
 * shouldCheckPayResult makes onResume query the order status, and a paid result, a PayOtherEvent
 * with code 0 or a successful balance payment leads to finishOrderPage.
 */
package com.pridavan.dyzx.activity.student.expert;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.AliPayResultBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.bean.student.home.ExpertConsultCashierBean;
import com.pridavan.dyzx.bean.student.home.ExpertConsultCashierOrderBean;
import com.pridavan.dyzx.event.student.ExpertPaySuccessEvent;
import com.pridavan.dyzx.event.student.PayOtherEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPayStudentOrderView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCashierCreaOrderView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCashierView;
import com.pridavan.dyzx.presenter.ExpertCashierPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PayResult;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.network.NetworkUtils;
import com.pridavan.dyzx.view.student.expert.ExpertCashierView;

import app.wechat.WxPayManager;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Registered under this route path so callers reach it through the router, passing the bundle
 * extras that mIntent reads.
 */
@Route(path = "/activity/cashierac")
public class ExpertCashierActivity extends BaseActivity {

    private ExpertCashierView mExpertCashierView;//视图
    private ExpertCashierPresenter mExpertCashierPresenter;//presenter
    /**
     * Besides the shown prices, setData writes the chosen price into this bean's order amount,
     * which the balance check and createOrder both read.
     */
    private ExpertConsultCashierBean.DataBean consultCashierBeanData = null;//接口返回数据
    /**
     * finishOrderPage reads the order id, amount and consult id from this bean, so every path to
     * it must run after createOrder succeeds.
     */
    private ExpertConsultCashierOrderBean.DataBean consultCashierOrderBeanData=null;//订单接口返回数据

    private String getTeacherAmoyMode = null;//获取专家价格参数服务方式
    private String teacherId = null;//获取专家价格参数 老师id
    private String consultId = null;//咨询内容id
    private String consultContent = null;//咨询内容描述
    private String firstLabelId = null;//一级标签id
    private String fiveLabelId = null;//五级标签id

    /**
     * startPayment also lists 6 for balance only, 106 for WeChat plus balance and 206 for Alipay
     * plus balance.
     */
    private String payWay;//1微信 2支付宝
    /**
     * The part taken from the balance: the order amount when the balance covers it, the whole
     * balance when it falls short, and 0 when the balance is zero. For example, a balance of 30.00
     * on a 50.00 order gives 30.0.
     */
    private float accountPay;
    private Dialog mDialog = null;//弹出框
    /**
     * Set only when the balance text is exactly "0" or "0.00"; selectAccountPay then shows a hint
     * instead of selecting the balance.
     */
    private boolean status = false;//为true 余额不可用状态

    /**
     * With 1, the balance alone is refused at confirm and can only be combined with WeChat or
     * Alipay.
     */
    private int balanceState = 0;//0 余额充足 1 金额不足

    private String studentOrderId = null;//订单id，查询支付结果时用
    /**
     * Set after an external payment app is launched. It is cleared when the query is queued, on
     * PayOtherEvent, on balance payment and in onDestroy.
     */
    private boolean shouldCheckPayResult = false;//查询支付结果

    @Override
    public View getLayoutView() {
        mExpertCashierView = new ExpertCashierView(mInstance);
        mExpertCashierPresenter = new ExpertCashierPresenter(mInstance);
        return mExpertCashierView;
    }

    @Override
    public void initData() {
        mIntent();//接收数据
        getData();//获取专家服务价格参数
    }

    @Override
    public void initListeners() {
        //确认支付
        mExpertCashierView.sureText.setOnClickListener(v -> {
            // Drops repeated taps so one confirm cannot start two order requests.
            if (ActivityStack.isRapidClick()) return;
            if (TextUtils.isEmpty(payWay)) {
                ToastHelper.showTipToast(getString(R.string.please_select_payment_method));
                return;
            }
            // A short balance cannot pay alone; the user must also pick WeChat or Alipay, which
            // turns payWay into 106 or 206.
            if (TextUtils.equals("6", payWay)) {
                if (balanceState == 1) {
                    ToastHelper.showTipToast(getString(R.string.lack_of_balance));
                    return;
                }
            }
            // teacherId is not checked here; createOrder returns on its own when it or the mode is
            // empty.
            if (TextUtils.isEmpty(getTeacherAmoyMode) || TextUtils.isEmpty(consultId) || TextUtils.isEmpty(consultContent) || TextUtils.isEmpty(firstLabelId) || TextUtils.isEmpty(fiveLabelId)) {
                ToastHelper.showTipToast("缺少参数，请返回重新进入");
                return;
            }
            DialogUtils.showPlainDialog(mInstance, "提示", "确认支付吗？", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int i, Dialog dialog) {
                    // Index 1 is the second button, labelled confirm; cancel only closes the
                    // dialog.
                    if (i == 1) {
                        //创建订单
                        LoadingUtils.show(mInstance);
                        createOrder();
                    }
                }
            });
        });
        //账户余额
        mExpertCashierView.accountButton.setOnClickListener(v -> {
            selectAccountPay(v);
        });
        //微信支付
        mExpertCashierView.wxButton.setOnClickListener(v -> {
            // Picking WeChat clears Alipay. With enough balance it also drops the balance so
            // WeChat pays alone, while with a short balance a still-selected balance makes this
            // the 106 combination.
            mExpertCashierView.aliButton.setChecked(false);
            if (balanceState == 0) {
                payWay = "1";
                mExpertCashierView.accountButton.setSelected(false);
            } else {
                if (mExpertCashierView.accountButton.isSelected()) {
                    payWay = "106";
                } else {
                    payWay = "1";
                }
            }
        });
        //支付宝支付
        mExpertCashierView.aliButton.setOnClickListener(v -> {
            selectAliPay(v);
        });
    }

    @Override
    public void initView() {
        setPageTitle("收银台");
        setTopVis(1, 8);
        //我已阅读并同意 《协议》
        AgreementDialogManager agreementDialogManager = AgreementDialogManager.getInstance();
        agreementDialogManager.withActivity(mInstance);
        // The agreement is checked each time the cashier opens; position 0 closes the cashier, and
        // any other position leaves it open.
        agreementDialogManager.checkCashierAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int position) {
                if (position==0){
                    finish();
                    return;
                }
            }
        });
    }

    @Override
    public void refresh() {

    }

    private void mIntent() {
        Intent getIntent = getIntent();
        // A missing intent or extras leaves every field null, so getData requests nothing and
        // confirm reports missing parameters.
        if (getIntent == null) return;
        Bundle getBundle = getIntent.getExtras();
        if (getBundle == null) return;

        getTeacherAmoyMode = getBundle.getString("expertsType");
        teacherId = getBundle.getString("teacherId");

        consultId = getBundle.getString("consultId");
        consultContent = getBundle.getString("consultContent");
        firstLabelId = getBundle.getString("firstLabelId");
        fiveLabelId = getBundle.getString("fiveLabelId");
    }

    //获取数据
    private void getData() {
        // Without teacher or mode nothing is requested, consultCashierBeanData stays null, and
        // createOrder later reports missing parameters.
        if (TextUtils.isEmpty(teacherId) || TextUtils.isEmpty(getTeacherAmoyMode)) return;

        // "live" maps to 2 and "phone" to 1; any other mode sends an empty consultWay.
        String consultWay = "";//1电话 2视频
        if (TextUtils.equals("live", getTeacherAmoyMode)) {
            consultWay = "2";
        } else if (TextUtils.equals("phone", getTeacherAmoyMode)) {
            consultWay = "1";
        }
        LoadingUtils.show(mInstance);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("teacherId", teacherId);
        maps.put("consultWay", consultWay);
        // The presenter is normally created in getLayoutView; this recreates it if that has not
        // happened.
        if (mExpertCashierPresenter == null) {
            mExpertCashierPresenter = new ExpertCashierPresenter(mInstance);
        }
        mExpertCashierPresenter.getExpertCaCashierPay(maps, new IExpertCashierView() {
            @Override
            public void getExpertAcCashierInfo(ExpertConsultCashierBean expertConsultCashierBean) {
                LoadingUtils.dismiss();
                try {
                    // A null reply, non-zero code or missing data closes the page, since without
                    // prices there is nothing to pay.
                    if (expertConsultCashierBean == null || expertConsultCashierBean.getCode() != 0 || expertConsultCashierBean.getData() == null) {
                        ToastHelper.showTipToast(expertConsultCashierBean != null ? expertConsultCashierBean.getMsg() : "暂无数据");
                        finish();
                        return;
                    }
                    consultCashierBeanData = expertConsultCashierBean.getData();
                    setData();
                } catch (Exception e) {
                    ToastHelper.showTipToast(expertConsultCashierBean != null ? expertConsultCashierBean.getMsg() : "暂无数据");
                    finish();
                }
            }

            @Override
            public void getExpertAcCashierInfoError(int code, String msg) {
                // A request error only shows the message; the page stays open with no data loaded.
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    //设置数据
    private void setData() {
        if (consultCashierBeanData == null) return;
        //价格
        if (TextUtils.equals("live", getTeacherAmoyMode)) {
            mExpertCashierView.tvPrice.setText(consultCashierBeanData.getLiveConsultPrice());        //价格
            mExpertCashierView.bottomMoneyText.setText(consultCashierBeanData.getLiveConsultPrice());//底部
            consultCashierBeanData.setOrderAmount(consultCashierBeanData.getLiveConsultPrice());
        } else if (TextUtils.equals("phone", getTeacherAmoyMode)) {
            mExpertCashierView.tvPrice.setText(consultCashierBeanData.getPhoneConsultPrice());        //价格
            mExpertCashierView.bottomMoneyText.setText(consultCashierBeanData.getPhoneConsultPrice());//底部
            consultCashierBeanData.setOrderAmount(consultCashierBeanData.getPhoneConsultPrice());
        }

        //账户余额
        String zh = getString(R.string.mine_wallet) + "(" + consultCashierBeanData.getAccountBalance();
        // The button stays clickable even with no balance so a tap can tell the user to choose
        // another method.
        if (TextUtils.equals("0", consultCashierBeanData.getAccountBalance()) || TextUtils.equals("0.00", consultCashierBeanData.getAccountBalance())) {
            status = true;
            mExpertCashierView.accountButton.setClickable(true);//无余额状态，可以点击提示选择其他支付方式
            zh += ")";
            mExpertCashierView.accountButton.setText(zh);
            accountPay = 0;
        } else {
            mExpertCashierView.accountButton.setClickable(true);
            //只要余额比订单的金额的小，就显示余额不足
            if (CommonUtils.parseFloatOrDefault(consultCashierBeanData.getAccountBalance(), 0.0f) < CommonUtils.parseFloatOrDefault(consultCashierBeanData.getOrderAmount(), 0.0f)) {
                balanceState = 1;
                zh += getString(R.string.lack_of_balance);
                zh += ")";
                accountPay = CommonUtils.parseFloatOrDefault(consultCashierBeanData.getAccountBalance(), 0.0f);
                mExpertCashierView.accountButton.setText(zh);//不足
                //设置余额不足文字颜色
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                SpannableStringBuilder builder = new SpannableStringBuilder(zh);
                // The red span starts 5 characters plus the balance text's length into the label
                // and runs 4 characters, so it covers the shortage text only while the wallet and
                // shortage strings keep their lengths.
                builder.setSpan(foregroundColorSpan, 5 + consultCashierBeanData.getAccountBalance().length(), 5 + consultCashierBeanData.getAccountBalance().length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mExpertCashierView.accountButton.setText(builder);
            } else {//余额充足
                // The balance covers everything, so the whole order amount is drawn from it.
                accountPay = CommonUtils.parseFloatOrDefault(consultCashierBeanData.getOrderAmount(), 0.0f);
                balanceState = 0;
                zh += ")";
                mExpertCashierView.accountButton.setText(zh);//充足
            }
        }

        //专家头像
        GlideImageUtils.getInstance().loadPeopleImage(mInstance, consultCashierBeanData.getPersonalPortrait(), mExpertCashierView.ivAvatar);
        //title
        mExpertCashierView.tvTitle.setText(consultCashierBeanData.getTeacherName() + "老师的咨询服务");
        //默认
        selectAliAfterDelay();
    }

    //创建订单
    private void createOrder() {
        if (TextUtils.isEmpty(teacherId) || TextUtils.isEmpty(getTeacherAmoyMode)) {
            return;
        }
        if (consultCashierBeanData == null) {
            LoadingUtils.dismiss();
            ToastHelper.showTipToast("缺少参数，请返回重新进入");
            return;
        }
        // An unparseable amount becomes 0.0; the two-decimal format is only used for the
        // third-party part of a combination.
        float orderAmount = CommonUtils.parseFloatOrDefault(consultCashierBeanData.getOrderAmount(), 0.0f);
        DecimalFormat df = new DecimalFormat("0.00");
        String consultWay = "";//1电话 2视频
        if (TextUtils.equals("live", getTeacherAmoyMode)) {
            consultWay = "2";
        } else if (TextUtils.equals("phone", getTeacherAmoyMode)) {
            consultWay = "1";
        }
        LoadingUtils.show(mInstance);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("consultId", consultId);
        maps.put("consultContent", consultContent);
        maps.put("firstLabelId", firstLabelId);
        maps.put("fiveLabelId", fiveLabelId);
        maps.put("consultWay", consultWay);
        maps.put("payWay", payWay);

        // Splits the amount by method: 6 sends it all as accountAmount, and 1 or 2 send it all as
        // thirdAmount. For 106 with order 50.0 and accountPay 30.0, thirdAmount is "20.00",
        // paymentAmount 50.0 and accountAmount 30.0.
        switch (payWay) {
            case "6":
                maps.put("accountAmount", orderAmount);
                maps.put("paymentAmount", orderAmount);
                break;
            case "1":
            case "2":
                maps.put("thirdAmount", orderAmount);
                maps.put("paymentAmount", orderAmount);
                break;
            case "106":
            case "206":
                // The difference is formatted to two decimals, so 50.0 − 30.0 goes out as "20.00"
                // rather than a raw float.
                maps.put("thirdAmount", df.format(orderAmount - accountPay));
                maps.put("paymentAmount", orderAmount);
                maps.put("accountAmount", accountPay);
                break;
        }

        if (mExpertCashierPresenter == null) {
            mExpertCashierPresenter = new ExpertCashierPresenter(mInstance);
        }
        mExpertCashierPresenter.getExpertCaCashierCrOrder(maps, new IExpertCashierCreaOrderView() {
            @Override
            public void getExpertAcCashierICrOrdernfo(ExpertConsultCashierOrderBean expertConsultCashierOrderBean) {
                LoadingUtils.dismiss();
                try {
                    // A failed order only shows a toast and leaves the cashier open, so the user
                    // can confirm again.
                    if (expertConsultCashierOrderBean == null || expertConsultCashierOrderBean.getCode() != 0 || expertConsultCashierOrderBean.getData() == null) {
                        ToastHelper.showTipToast("暂无数据");
                        return;
                    }
                    consultCashierOrderBeanData = expertConsultCashierOrderBean.getData();
                    // Kept apart from the bean because queryPayResult needs it after returning
                    // from the external app.
                    studentOrderId = consultCashierOrderBeanData.getStudentOrderId();
                    startPayment();
                } catch (Exception e) {
                    ToastHelper.showTipToast("暂无数据");
                }
            }

            @Override
            public void getExpertAcCashierICrOrdernfoError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    //支付 余额支付
    private void payOrder(String orderId) {
        // Loading is closed before the balance payment request. Success opens the result page, and
        // a non-zero code shows the server message.
        LoadingUtils.dismiss();
        mExpertCashierPresenter.getPayStudentOrder(orderId, new IPayStudentOrderView() {
            @Override
            public void getPayStudentOrderData(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    finishOrderPage();
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getPayStudentOrderError(int code, String msg) {

            }
        });
    }

    /**
     * 支付完成后跳转到结果页
     */
    private void finishOrderPage() {
        // Passes the mode, order id, pay way, amount and consult id to the result page.
        Bundle args = new Bundle();
        args.putString("expertsType", getTeacherAmoyMode);
        args.putString(ExpertPayResultActivity.orderIdKey, consultCashierOrderBeanData.getStudentOrderId());
        args.putString(ExpertPayResultActivity.payWayKey, payWay);
        args.putString(ExpertPayResultActivity.orderAmountKey, consultCashierOrderBeanData.getOrderAmount());
        args.putString(ExpertPayResultActivity.expertConsultIdKey, consultCashierOrderBeanData.getExpertConsultId());
        RouteNavigator.navigate(mInstance, "0", "/activity/exppayresultac", args, "1");
        ActivityStack.getInstance().finishTop(2);
    }

    private void selectAliPay(View v) {
        // selectWxPay holds the Alipay selection logic despite its name.
        selectWxPay();
    }

    // 支付宝选择延迟，让微信的图标更改
    private void selectAliAfterDelay() {
        // Waits 200 ms and acts only if the method layout is visible. aliButton is checked here
        // explicitly because no tap happened.
        AndroidUtilities.postDelayed(() -> {
            if (mExpertCashierView.methodLayout != null && mExpertCashierView.methodLayout.getVisibility() == View.VISIBLE) {
                selectWxPay();
                mExpertCashierView.aliButton.setChecked(true);
            }
        }, 200);
    }

    //选择余额支付
    private void selectAccountPay(View view) {//余额
        // With no balance, the tap only shows a hint and payWay stays unchanged.
        if (status) {
            ToastHelper.showTipToast(getString(R.string.choose_another_method_of_payment));
        } else {//可用，未选择默认支付
            // Enough balance: the balance pays alone, so both third-party buttons are cleared.
            if (balanceState == 0) {
                mExpertCashierView.accountButton.setSelected(true);
                payWay = "6";
                mExpertCashierView.aliButton.setChecked(false);
                mExpertCashierView.wxButton.setChecked(false);
            } else {//金额不足，选中默认支
                payWay = "6";
                mExpertCashierView.accountButton.setSelected(true);
                if (mExpertCashierView.aliButton.isChecked()) {
                    payWay = "206";
                }
                if (mExpertCashierView.wxButton.isChecked()) {
                    payWay = "106";
                }
            }
        }
    }

    //选择支付宝支付，取消微信
    private void selectWxPay() {
        // Clears WeChat. With enough balance the balance is dropped and Alipay pays alone ("2").
        // With a short balance, a selected balance gives "206".
        mExpertCashierView.wxButton.setChecked(false);
        if (balanceState == 0) {
            payWay = "2";
            mExpertCashierView.accountButton.setSelected(false);
        } else {
            if (mExpertCashierView.accountButton.isSelected()) {
                payWay = "206";
            } else {
                payWay = "2";
            }
        }
    }

    //订单支付
    private void startPayment() {
        // Runs only after an order was created. The amounts of the combinations were already fixed
        // by createOrder, so here only the channel is chosen.
        if (consultCashierOrderBeanData == null) return;
        /*
         *  付款 1 微信 2支付宝 6账户余额 206支付宝账户余额组合 106微信账户余额组合)
         * */
        switch (payWay) {
            case "1"://微信
            case "106"://微信账户余额组合
                // WeChat and its combination both request channel "22", which leads to the mini
                // program launch.
                requestPaymentPay(consultCashierOrderBeanData.getStudentOrderId(), "1", "22");
                break;
            case "2"://支付宝
            case "206"://支付宝账户余额组合
                // Alipay and its combination both request channel "32", which leads to openAlipay.
                requestPaymentPay(consultCashierOrderBeanData.getStudentOrderId(), "1", "32");
                break;
            case "6"://余额支付
                // Balance payment needs no external app, so there is nothing to query on resume.
                payOrder(consultCashierOrderBeanData.getStudentOrderId());
                shouldCheckPayResult = false;
                break;
        }
    }

    /**
     * Builds the mini program page path with the returned payment fields as query parameters and
     * launches it under the id from getCmbMiniAppId.
     */
    private void launchMiniProgram(PayBean payBean) {
        if (payBean == null) return;
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean miniprogramPayInfo_vsp = payBean.getData().getMiniprogramPayInfo_VSP();
            if (miniprogramPayInfo_vsp == null) return;
            String userName = payBean.getData().getCmbMiniAppId();//参数
            StringBuffer sbUrl = new StringBuffer();
            sbUrl.append("pages/orderDetail/orderDetail?");
            sbUrl.append("cusid=").append(miniprogramPayInfo_vsp.getCusid());
            sbUrl.append("&orgid=").append(miniprogramPayInfo_vsp.getOrgid());
            sbUrl.append("&notify_url=").append(miniprogramPayInfo_vsp.getNotify_url());
            sbUrl.append("&appid=").append(miniprogramPayInfo_vsp.getAppid());
            sbUrl.append("&version=").append(miniprogramPayInfo_vsp.getVersion());
            sbUrl.append("&trxamt=").append(miniprogramPayInfo_vsp.getTrxamt());
            sbUrl.append("&reqsn=").append(miniprogramPayInfo_vsp.getReqsn());
            sbUrl.append("&body=").append(miniprogramPayInfo_vsp.getBody());
            sbUrl.append("&validtime=").append(miniprogramPayInfo_vsp.getValidtime());
            sbUrl.append("&randomstr=").append(miniprogramPayInfo_vsp.getRandomstr());
            sbUrl.append("&paytype=").append(miniprogramPayInfo_vsp.getPaytype());
            sbUrl.append("&signtype=").append(miniprogramPayInfo_vsp.getSigntype());
            sbUrl.append("&sign=").append(miniprogramPayInfo_vsp.getSign());
            sbUrl.append("&innerappid=").append(miniprogramPayInfo_vsp.getInnerappid());
            sbUrl.append("&isdirectpay=").append(miniprogramPayInfo_vsp.getIsdirectpay());
            String path2 = sbUrl.toString();
            WxPayManager.launchMiniProgram(mInstance, path2, userName);
            // Set only when the launch call returned without throwing; an exception leaves the
            // flag off.
            shouldCheckPayResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //请求小程序支付参数
    private void requestPaymentPay(String orderId, String orderType, String channelType) {
        // Sends the device IP, order type "1", order id and channel; the success callback picks
        // the launcher from the channel.
        String userIp = NetworkUtils.getIpAddress(true);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userIp", userIp);
        maps.put("orderType", orderType);
        maps.put("orderId", orderId);
        maps.put("channelType", channelType);
        mExpertCashierPresenter.getPaymentPay(maps, new IPaymentPayView() {
            @Override
            public void getPaymentAppPayData(PayBean payBean) {
                // A launch happens only with code 0 and payment info present; otherwise the server
                // message is shown.
                if (payBean.getCode() == 0 && payBean.getData() != null && payBean.getData().getMiniprogramPayInfo_VSP() != null) {
                    if (TextUtils.equals("22", channelType)) {
                        launchMiniProgram(payBean);
                    } else if (TextUtils.equals("32", channelType)) {
                        openAlipay(payBean);
                    }
                } else {
                    ToastHelper.showTipToast(payBean.getMsg());
                }
            }

            @Override
            public void getPaymentAppPayError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    // 打开支付并且支付宝渠道
    private void openAlipay(PayBean payBean) {
        if (payBean == null) return;
        try {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean miniprogramPayInfo_vsp = payBean.getData().getMiniprogramPayInfo_VSP();
            if (miniprogramPayInfo_vsp == null) return;
            boolean isOpenSucess = false;
            // Only tries the launch when the Alipay package is installed; if it is not installed,
            // or the launch fails, the install hint dialog is shown.
            boolean isInstalled = CommonUtils.isPackageInstalled(mInstance, "com.eg.android.AlipayGphone");
            if (isInstalled) {
                String appId = payBean.getData().getAliAppId();
                // The payment info JSON is encoded into "payinfo=…", and then the whole pair is
                // encoded again so it travels as one query value of the outer alipays URI. The
                // return link is encoded once as thirdPartSchema.
                String payInfo = "payinfo=" + URLEncoder.encode(new Gson().toJson(miniprogramPayInfo_vsp), "UTF-8");
                payInfo = URLEncoder.encode(payInfo, "UTF-8");
                String backFromUrl = URLEncoder.encode("expertscheme://payment/backfromalipay?errmsg=支付中&code=0000", "UTF-8");
                String urlEntry = "alipays://platformapi/startapp?appId=" + appId + "&page=pages/orderDetail/orderDetail&thirdPartSchema=" + backFromUrl + "&query=" + payInfo;
                isOpenSucess = openAppUri(urlEntry);
                // Set even when openAppUri returned false, so onResume still queries the order.
                shouldCheckPayResult = true;
            }
            if (!isOpenSucess) {
                DialogUtils.showHighlightedDialog(mInstance, "提示", "你还未安装支付宝，请先到应用市场下载安装", "确定", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the activity on the main thread, so results posted from queryPayResult's worker
     * thread are handled there and can touch the UI. msg.obj must be a string map; "9000" is the
     * status queryPayResult writes for a paid order.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            switch (msg.what) {
                case 1://支付结果返回
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success notifies listeners, opens the result page and closes the
                        // cashier.
                        EventBus.getDefault().post(new ExpertPaySuccessEvent(true));
                        finishOrderPage();
                        finish();
                    } else {
                        ToastHelper.showTipToast(getString(R.string.payment_fail));
                    }
                    break;
                case 3: //获取返回值
                    // The result is parsed as AliPayResultBean JSON. A parse failure leaves bean
                    // null, so a generic failure toast is shown.
                    String result = payResult.getResult();//获取返回值
                    AliPayResultBean.AlipayTradeAppPayResponseBean bean = null;
                    if (result != null) {
                        try {
                            AliPayResultBean aliPayResultBean = new Gson().fromJson(result, AliPayResultBean.class);
                            if (aliPayResultBean != null) {
                                bean = aliPayResultBean.getAlipay_trade_app_pay_response();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finishOrderPage();
                    } else {
                        Logger2.debug(TAG, result.toString());
                        if (bean != null) {
                            ToastHelper.showTipToast(bean.getSub_msg());
                        } else {
                            ToastHelper.showTipToast("支付失败");
                        }
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog from outliving the destroyed activity's window.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        shouldCheckPayResult = false;
    }

    //收到支付结果事件
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Only PayOtherEvent is handled. Clearing the flag stops the resume query because a result
        // already arrived, and only code 0 completes the payment while other codes leave the page
        // as it is.
        if (event instanceof PayOtherEvent) {
            shouldCheckPayResult = false;
            int code = ((PayOtherEvent) event).getCode();
            if (code == 0) {
                EventBus.getDefault().post(new ExpertPaySuccessEvent(true));
                finishOrderPage();
                finish();
            }
        }
    }

    /**
     * 返回查询支付状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user comes back from WeChat or Alipay; without an order id there is
        // nothing to query.
        if (shouldCheckPayResult) {
            if (TextUtils.isEmpty(studentOrderId)) return;
            queryPayResult();
        }
    }

    //查询支付结果
    private void queryPayResult() {
        // The status request is sent 2000 ms later, behind a loading message.
        LoadingUtils.showWithMessage(mInstance, "支付结果查询中，请稍等");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", studentOrderId);
                ApiRequest apiClient = ApiRequest.newInstance(mInstance);
                apiClient.setUrl(ApiUrls.getAliPayStatusUrl);
                apiClient.postEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        LoadingUtils.dismiss();
                        ToastHelper.showTipToast(getString(R.string.payment_fail));
                    }

                    @Override
                    public void onSuccess(String data) {
                        LoadingUtils.dismiss();
                        try {
                            ZhIntegPayResultBean integPayResultBean = new Gson().fromJson(data, ZhIntegPayResultBean.class);
                            if (integPayResultBean != null && integPayResultBean.getCode() == 0 && integPayResultBean.getData() != null) {
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        String resultStatus;
                                        // payStatus 1 maps to "9000" and anything else to "0", in
                                        // the same map form PayResult reads, so handler case 1
                                        // serves both paths.
                                        if (integPayResultBean.getData().getPayStatus() == 1) {//1：成功
                                            resultStatus = "9000";
                                        } else {
                                            resultStatus = "0";
                                        }
                                        Map<String, String> result = new HashMap<>();//支付结果需要自己定义
                                        result.put("resultStatus", resultStatus);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // The message is built on a worker thread and delivered through
                                // mHandler to the main thread.
                                Thread getPayTask = new Thread(payRunnable);
                                getPayTask.start();
                            } else {
                                // Runs on a non-zero code or missing data.
                                ToastHelper.showTipToast(integPayResultBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, 2000);
        // Cleared at once, before the delayed request runs, so another onResume during the wait
        // does not queue a second query.
        shouldCheckPayResult = false;
    }

    public boolean openAppUri(String uri) {
        boolean result = false;
        try {
            // Parses the string as an intent URI. The method returns true only if startActivity
            // did not throw; a syntax error or a missing handling app returns false.
            Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            startActivity(intent);
            result = true;
        } catch (URISyntaxException ex) {
            ex.printStackTrace();
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }

        return result;
    }

}
