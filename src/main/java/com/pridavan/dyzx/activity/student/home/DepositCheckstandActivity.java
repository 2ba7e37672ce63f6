/*
 * Runs a checkout screen where the user pays either a deposit or the outstanding balance for a
 * course or for a membership right; a non-empty rightsId extra selects the rights flow throughout.
 * initData reads the extras and loadData fetches cashier data through one of two presenters, then
 * setData or refreshRightsData fills DepositView, loads coupons only in balance stage 2, and picks
 * a default payment method. Method buttons, coupon taps and coupon-page events all rewrite the
 * shared payWay code and coupon fields, then recompute the displayed amount. Confirming creates an
 * order, then either settles it at once by balance or coupons, or hands off to a WeChat mini
 * program or Alipay, after which onResume polls the payment status and opens the result page.
 */
package com.pridavan.dyzx.activity.student.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.CourseOrderBean;
import com.pridavan.dyzx.bean.student.EarnFinalPayResultBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.PayDataBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.bean.student.camp.RightOrderBean;
import com.pridavan.dyzx.bean.student.camp.RightPayResultBean;
import com.pridavan.dyzx.bean.student.home.CoursePayDataBean;
import com.pridavan.dyzx.dialog.SecurityVerificationDialog;
import com.pridavan.dyzx.event.student.PayOtherEvent;
import com.pridavan.dyzx.event.student.SelectCouponMoreOptResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IBaseCourseCashierView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IEarnFinalPayResultView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPayStudentOrderView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IZhIntegPayResultView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IaddStudentOrderView;
import com.pridavan.dyzx.interfaces.minemodule.IBaseMemberRightsCashierAppdtoView;
import com.pridavan.dyzx.interfaces.minemodule.ICreateBaseMemberRightsOrderView;
import com.pridavan.dyzx.interfaces.minemodule.IPayRightCallBackView;
import com.pridavan.dyzx.presenter.CourseCheckstandPresenter;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.PayResult;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.network.NetworkUtils;
import com.pridavan.dyzx.view.student.DepositView;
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

import www.yishanxiang.R;

/**
 * 课程定金收银台页面
 */
@Route(path = "/activity/deposit")
public class DepositCheckstandActivity extends BaseActivity implements DialogInputStringListener
{
    /**
     * Course cashier data from getBaseCourseCashier; it stays null on the rights path, and most
     * course helpers read it without a null check, so they may only run after it is set.
     */
    private CoursePayDataBean.DataBean coursePayData;
    /**
     * Rights cashier data; when non-null it also decides the goodsId sent for coupons, because
     * onCouponClick and loadCoupons prefer its card-manage id over courseId.
     */
    private PayDataBean.DataBean rightsPayData;
    /**
     * Order returned by addStudentOrder; a successful PayOtherEvent reads its student order id to
     * open the result page.
     */
    private CourseOrderBean.DataBean courseOrder;
    /**
     * Order returned for a right; queryRightPayResult, resultHandler and goToPaySuccess all read
     * it, so those paths require a rights order to have been created first.
     */
    private RightOrderBean.DataBean rightOrder;
    private DepositView depositView;
    private CourseCheckstandPresenter coursePresenter;
    private MineFunctionPresenter mineFunctionPresenter;
    private String courseId;
    private String courseScheduleId;
    /**
     * Formatted lowest allowed deposit; set only in deposit mode, and used as the lower bound by
     * both deposit checks and as the fixed deposit of the one locked course.
     */
    private String minDeposit;
    /**
     * Formatted full price (course order amount or right card price); a deposit must be strictly
     * below it, so with a price of 500 a deposit of 500 is refused and 499.99 passes.
     */
    private String cardPrice;
    /**
     * Code of the chosen payment mix sent as payWay: 1, 106 and 117 are routed to the mini-program
     * channel, 2, 206 and 217 to Alipay, 6 to balance, 17 to coupons only and 617 to coupons plus
     * balance. An empty value means nothing usable is selected and blocks submission.
     */
    private String payWay;
    private String courseType;
    private String rightsId;
    private String rightsType;
    //来源页面标识
    private String sourceAc = "0";
    //余额不足标识 1--余额不足
    private int insufficientFlag = 0;
    //优惠券抵扣情况 0--未使用或全额抵扣 1--部分抵扣
    private int couponMode = 0;
    //待选优惠券列表
    private List<SelectCouponListBean.DataBean.RowsBean> couponRows = null;
    //选中的优惠券集合
    private List<SelectCouponListBean.DataBean.RowsBean> checkedCoupons = null;
    //安全验证标识
    private boolean securityVerified = false;
    //余额不足标识
    private boolean noBalanceFlag = false;
    //应付金额
    private String payableAmountText = null;
    //余额按钮上的文字显示内容
    private String accountButtonText = "";
    //订单支付id
    private String orderId = null;
    //订单支付id
    private String payOrderId = null;
    //跳转支付宝、微信、一网通支付后等待返回结果
    private boolean waitingPayResult = false;
    //支付状态 1--订金支付 2--补全尾款支付
    private String payStatus = "";

    /**
     * Set when the keyboard opens over the deposit field and cleared on the first hide, so the
     * insets listener, which fires repeatedly, validates the deposit only once per edit.
     */
    private boolean editingFlag = false;
    //组合支付优惠券的参数
    private String couponIds = null;
    /**
     * Passed through to the rights order and callback requests; buyType is also sent as createType
     * and copied into the rights order's payType for balance and coupon payments.
     */
    private String rightBuyType, buyType;
    /**
     * Sum of the face values in checkedCoupons, rebuilt by computeCouponTotal and zeroed whenever
     * the selection is cleared; subtracted from the displayed and submitted amounts for every
     * coupon payWay.
     */
    private double couponAmount = 0;
    private String streamPlanId; //直播课方案id
    private String liveRightsId; //直播课对应权益的id
    //是否拥有优惠券标识
    private boolean hasCoupons = false;
    //券请求来源 2--课程 3--权益
    private String reqSource = "2";
    //券请求类型 1--课程 2--权益
    private String couponPayType = "1";
    //优惠券选择类型 1--不使用优惠券
    private int couponType = 0;
    /**
     * Number of coupons returned by the last load, shown in the coupon button text.
     */
    private int couponCount = 0;
    /**
     * Created only when a non-empty coupon list loads, so it is null until then.
     */
    private CsCouponListAdapter couponAdapter;
    //余额可抵扣金额
    private double accountDeduct;

    /**
     * Creates the DepositView once; every other method reaches the widgets through depositView.
     */
    @Override
    public View getLayoutView()
    {
        depositView = new DepositView(mInstance);
        return depositView;
    }

    /**
     * Copies the routing extras into fields; a blank rightsId selects the course flow in every
     * later branch. The presenters are created only if absent, then loadData starts the first
     * request.
     */
    @Override
    public void initData()
    {
        courseScheduleId = getIntent().getStringExtra("courseScheduleId");
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        getIntent().getStringExtra("image");
        rightsId = getIntent().getStringExtra("rightsId");
        buyType = getIntent().getStringExtra("buyType");
        rightsType = getIntent().getStringExtra("rightsType");
        rightBuyType = getIntent().getStringExtra("rightBuyType");
        sourceAc = getIntent().getStringExtra("sourceAc");
        streamPlanId = getIntent().getStringExtra("streamPlanId");
        liveRightsId = getIntent().getStringExtra("liveRightsId");
        LoadingUtils.showLoading(mInstance);
        if(coursePresenter == null)
        {
            coursePresenter = new CourseCheckstandPresenter(mInstance);
        }
        if(mineFunctionPresenter == null)
        {
            mineFunctionPresenter = new MineFunctionPresenter(mInstance);
        }
        loadData();
    }

    @Override
    public void initListeners()
    {
        depositView.sureText.setOnClickListener((v) -> onSureClick(v));

        depositView.editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Runs when the field has text, or when it was just emptied while the bottom
                // amount still shows something, so clearing the field also refreshes the totals.
                // The price step runs before the amount step because the amount step reuses the
                // wallet label the price step builds.
                if(!TextUtils.isEmpty(s) || TextUtils.isEmpty(s) && !TextUtils.isEmpty(depositView.bottomMoneyText.getText()))
                {
                    String input = depositView.editText.getText().toString();
                    if(!TextUtils.isEmpty(rightsId))
                    {
                        refreshRightsPrice(input);
                        refreshRightsPayAmount(0);
                    }
                    else
                    {
                        refreshCoursePrice(input);
                        refreshCoursePayAmount(0);
                    }
                }
            }
        });

        depositView.editImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Puts the cursor after the last character before opening the keyboard, so typing
                // appends to the current deposit.
                depositView.editText.setSelection(depositView.editText.getText().length());
                showSoftKeyboard(depositView.editText);
            }
        });

        depositView.couponRlay.setOnClickListener((v) -> onCouponClick(v));

        depositView.accountButton.setOnClickListener((v) -> onAccountClick(v));

        depositView.wxButton.setOnClickListener((v) -> onWxClick(v));

        depositView.aliButton.setOnClickListener((v) -> onAliClick(v));

    }

    @Override
    public void initView()
    {
        setPageTitle(R.string.checkstand);
        //课程收银台协议验证
        AgreementDialogManager agreementDialogManager = AgreementDialogManager.getInstance();
        agreementDialogManager.withActivity(mInstance);
        // A choice of 0 in the agreement dialog closes the checkout; any other choice leaves it
        // open.
        agreementDialogManager.checkCashierAgreement(new IProtocolDialogListener()
        {
            @Override
            public void mOnClick(int i)
            {
                if(i == 0)
                {
                    finish();
                }
            }
        });
        //监听键盘弹起和收起
        ViewCompat.setOnApplyWindowInsetsListener(depositView.bottomLayout, (v, insets) -> {
            // The bottom IME inset is non-zero only while the soft keyboard is up; this listener
            // fires on every insets change, so the show and hide handlers must tolerate repeated
            // calls.
            int keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            if(keyboardHeight > 0){
                onImeShown();
            }else{
                onImeHidden();
            }
            return insets;
        });
    }

    @Override
    public void onMessageEvent(Object o)
    {
        super.onMessageEvent(o);
        if(o instanceof PayOtherEvent)
        {
            // A code of 0 from another payment path counts as success; the order id is taken from
            // whichever order this screen created, so the event is only meaningful after
            // submission.
            if(((PayOtherEvent) o).getCode() == 0)
            {
                if(!TextUtils.isEmpty(rightsId))
                {
                    orderId = rightOrder.getOrderId();
                }
                else
                {
                    orderId = courseOrder.getStudentOrderId();
                }
                goToPaySuccess(false);
                finish();
            }
        }
        else if(o instanceof SelectCouponMoreOptResultEvent)
        {
            SelectCouponMoreOptResultEvent selectCouponMoreOptResultEvent = (SelectCouponMoreOptResultEvent)o;
            checkedCoupons = selectCouponMoreOptResultEvent.getCheckedCouponData();
            couponType = selectCouponMoreOptResultEvent.getType();
            //标记优惠券选中
            if(checkedCoupons != null && checkedCoupons.size() > 0 && couponRows != null && couponRows.size() > 0){
                // Rebuilds every row's checked flag from the returned ids and remembers a checked
                // non-stackable coupon (isStackable 0), so the adapter can lock the list to that
                // single row; with none, the lock is released.
                boolean needSelect = false;
                int index = -1;
                for(int i = 0; i < couponRows.size(); i++){
                    couponRows.get(i).setChecked(false);
                    for(int j = 0; j < checkedCoupons.size(); j++){
                        if(checkedCoupons.get(j).getId().equals(couponRows.get(i).getId())){
                            couponRows.get(i).setChecked(true);
                            if("0".equals(couponRows.get(i).getIsStackable())){
                                needSelect = true;
                                index = i;
                            }
                        }
                    }
                }
                if(couponAdapter != null){
                    if(needSelect && index != -1){
                        couponAdapter.setSelectionState(true,index);
                    }else{
                        couponAdapter.setSelectionState(false,-1);
                    }
                }
            }else if(couponAdapter != null){
                couponAdapter.setSelectionState(false,-1);
            }

            // An empty selection zeroes the coupon fields; couponIds becomes an empty string,
            // which the rest of the code treats like null through TextUtils.isEmpty.
            if(checkedCoupons == null || checkedCoupons.size() == 0){
                couponMode = 0;
                couponAmount = 0;
                couponIds = "";
                if(couponRows != null && couponRows.size() > 0){
                    for(int k = 0;k < couponRows.size();k++){
                        couponRows.get(k).setChecked(false);
                    }
                }
            }
            couponAdapter.setList(couponRows);
            // Type 1 means the user chose not to use coupons, so the selection is dropped and the
            // button shows that choice even if coupons came back.
            if(couponType == 1){
                if(checkedCoupons != null && checkedCoupons.size() > 0){
                    checkedCoupons.clear();
                }
                couponMode = 0;
                couponAmount = 0;
                couponIds = "";
                updateCouponButton(1,"");
            }
            // Totals are recomputed before updatePayMethod so the payWay decision sees the new
            // couponAmount and couponMode.
            computeCouponTotal();
            updatePayMethod(true);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        //跳转第三方支付返回后查询支付结果
        if(waitingPayResult)
        {
            // waitingPayResult is set after a mini-program or Alipay launch and cleared inside
            // queryPayResult, so each hand-off triggers one status query on return; without an
            // order id nothing is queried and the flag stays set.
            if(TextUtils.isEmpty(orderId))
            {
                return;
            }
            queryPayResult();
        }
    }

    /**
     * 加载数据:页面出错后刷新重新请求网络用
     */
    @Override
    public void refresh()
    {
        loadData();
    }

    /**
     * 加载数据的方法
     */
    private void loadData()
    {
        // The rights flow wins whenever rightsId is present, even if course extras were also
        // passed.
        if(!TextUtils.isEmpty(rightsId))
        {
            loadRightsCashier();
        }
        else
        {
            getData();
        }
    }

    /**
     * 获取收银台课程对应的相关信息
     */
    private void getData()
    {
        LoadingUtils.showLoading(mInstance);
        // A non-zero response code shows the error page with its message in mode 1; transport
        // errors use mode 0, with code -1 mapped to the no-network text.
        coursePresenter.getBaseCourseCashier(courseScheduleId, courseId,"", new IBaseCourseCashierView()
        {
            @Override
            public void getBaseCourseCashierData(CoursePayDataBean bean)
            {
                if(bean.getCode() == 0)
                {
                    setLoadGone();
                    coursePayData = bean.getData();
                    // A successful response without data keeps coursePayData null, so setData
                    // never runs and the page stays empty.
                    if(coursePayData == null)
                    {
                        return;
                    }
                    setData();
                }
                else
                {
                    setLoadShow(bean.getMsg(),1);
                }
            }

            @Override
            public void getBaseCourseCashierError(int code, String msg)
            {
                if(code == -1)
                {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                }
                else
                {
                    setLoadShow(msg, 0);
                }
            }
        });
    }

    /**
     * 收银台加载支付权益
     */
    private void loadRightsCashier()
    {
        LoadingUtils.showLoading(mInstance);
        // Only rightsId and buyType identify the right being bought.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("rightsId", rightsId);
        hashMap.put("buyType", buyType);
        mineFunctionPresenter.getBaseMemberRightsCashierAppdto(hashMap, new IBaseMemberRightsCashierAppdtoView()
        {
            @Override
            public void getBaseMemberRightsCashierAppdto(PayDataBean bean)
            {
                LoadingUtils.hideLoading();
                try
                {
                    if(bean.getCode() == 0)
                    {
                        setLoadGone();
                        rightsPayData = bean.getData();
                        if(rightsPayData == null)
                        {
                            return;
                        }
                        refreshRightsData();
                        //进入收银台
                        Map<String, String> maps = new HashMap<>();
                        // Two analytics events follow a successful load: a generic cashier-entry
                        // event and a rights-specific one that also carries total, deposit and
                        // entry source.
                        maps.put("rightsType",rightsPayData.getRightsType());
                        maps.put("goodsName", rightsPayData.getRightsName());
                        maps.put("goodsId", rightsPayData.getId());
                        maps.put("goodsType", "权益");
                        EventTracker.trackEvent("enterCashierPage", maps);
                        //权益收银台
                        Map<String, String> maps1 = new HashMap<>();
                        maps1.put("rightsType",rightsPayData.getRightsType());
                        maps1.put("goodsName", rightsPayData.getRightsName());
                        maps1.put("goodsId", rightsPayData.getId());
                        maps1.put("goodsType", "权益");
                        maps1.put("payableAmount",rightsPayData.getTotalPrice());
                        maps1.put("isCnRsdCd","0");
                        maps1.put("depositPrice",rightsPayData.getDepositAmount());
                        //权益来源
                        String rightEvent = AccountController.getInstance().getRightEvent();
                        // The entry source recorded by AccountController is copied into
                        // enterSourceType; only the values 1 to 10 emit the rights cashier event,
                        // any other value sends nothing.
                        if(rightEvent.equals("1")){
                            maps1.put("enterSourceType","1");
                            EventTracker.trackEvent("App_Payment_MembershipCard_cashier", maps1);
                        }else if(rightEvent.equals("2")){
                            maps1.put("enterSourceType","2");
                            EventTracker.trackEvent("App_Payment_MembershipCard_cashier", maps1);
                        }else if(rightEvent.equals("3")){
                            maps1.put("enterSourceType","3");
                            EventTracker.trackEvent("App_Payment_MembershipCard_cashier", maps1);
                        }else if(rightEvent.equals("4")){
                            maps1.put("enterSourceType","4");
                            EventTracker.trackEvent("App_Payment_MembershipCard_cashier", maps1);
                        }else if(rightEvent.equals("5")){
                            maps1.put("enterSourceType","5");
                            EventTracker.trackEvent("App_Payment_MembershipCard_cashier", maps1);
                        }else if(rightEvent.equals("6")){
                            maps1.put("enterSourceType","6");
                            EventTracker.trackEvent("App_Payment_MembershipCard_cashier", maps1);
                        }else if(rightEvent.equals("7")){
                            maps1.put("enterSourceType","7");
                            EventTracker.trackEvent("App_Payment_MembershipCard_cashier", maps1);
                        }else if(rightEvent.equals("8")){
                            maps1.put("enterSourceType","8");
                            EventTracker.trackEvent("App_Payment_MembershipCard_cashier", maps1);
                        }else if(rightEvent.equals("9")){
                            maps1.put("enterSourceType","9");
                            EventTracker.trackEvent("App_Payment_MembershipCard_cashier", maps1);
                        }else if(rightEvent.equals("10")){
                            maps1.put("enterSourceType","10");
                            EventTracker.trackEvent("App_Payment_MembershipCard_cashier", maps1);
                        }
                    }
                    else
                    {
                        setLoadShow(bean.getMsg(),1);
                    }
                }
                catch(Exception e)
                {
                }
            }

            @Override
            public void getBaseMemberRightsCashierAppdtoError(int code, String msg)
            {
                LoadingUtils.hideLoading();
                if(code == -1)
                {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                }
                else
                {
                    setLoadShow(msg, 0);
                }
            }
        });
    }

    /**
     * 权益信息显示数据初始化
     */
    private void refreshRightsData()
    {
        if(rightsPayData == null)
        {
            return;
        }
        // cardPrice and payStatus must be set before the price and amount helpers run, since both
        // read them.
        cardPrice = NumberUtils.formatMoney(rightsPayData.getCardPrice());
        payStatus = rightsPayData.getPayStatus();
        // Stage 2 is the balance stage: the deposit editor is hidden and the paid deposit and
        // outstanding balance are shown, each formatted to two decimals.
        if(TextUtils.equals("2", payStatus))
        {
            depositView.depositLayout.setVisibility(View.GONE);
            depositView.endPayLayout.setVisibility(View.VISIBLE);
            depositView.remindText.setVisibility(View.GONE);
            depositView.bottomMoneyText.setText(NumberUtils.formatPattern(Double.valueOf(NumberUtils.toDouble(rightsPayData.getBalancePaymentAmount())), "0.00"));
            depositView.payDeposit.setText("¥" + NumberUtils.formatPattern(Double.valueOf(NumberUtils.toDouble(rightsPayData.getDepositAmount())), "0.00"));
            depositView.endPayTv.setText("¥" + NumberUtils.formatPattern(Double.valueOf(NumberUtils.toDouble(rightsPayData.getBalancePaymentAmount())), "0.00"));
            depositView.endPayTime.setText("您已支付定金，请尽快补缴尾款");
        }
        else
        {
            depositView.depositLayout.setVisibility(View.VISIBLE);
            depositView.endPayLayout.setVisibility(View.GONE);
            minDeposit = NumberUtils.formatMoney(rightsPayData.getMinDepositPrice());
            depositView.remindText.setVisibility(View.GONE);
            // The range shown ends one below the card price, so a price of 500 shows a maximum of
            // 499; the subtraction result is appended to an empty string and reformatted, and a
            // non-positive price leaves it empty.
            String maxDeposit = "";
            if(Double.parseDouble(rightsPayData.getCardPrice()) > 0)
            {
                maxDeposit += NumberUtils.subtract(NumberUtils.toDouble(rightsPayData.getCardPrice()), 1);
            }
            depositView.notLessView.setText("定金区间在¥" + minDeposit + "~¥" + NumberUtils.formatMoney(maxDeposit) + "之间");
        }

        //设置定金和输入框信息
        refreshRightsPrice(depositView.editText.getText().toString());
        // Flag 1 shows the dash placeholder in deposit mode until the user types; in balance stage
        // the flag has no effect.
        refreshRightsPayAmount(1);
        //设置权益图片
        depositView.imageView.setImageResource(R.mipmap.card_bg);
        //需要时显示附加价格信息
        if(TextUtils.equals("1", rightsPayData.getNeedExamPrice()))
        {
            depositView.examineLayout.setVisibility(View.VISIBLE);
            depositView.exPriceText.setText("¥" + CommonUtils.formatCount(rightsPayData.getExamPrice()));
            GlideImageUtils.getInstance().loadCenterCrop(mInstance, rightsPayData.getExamCover(), depositView.exImage);
        }
        //设置交易须知
        depositView.noticeLayout.setVisibility(View.VISIBLE);
        //设置富文本
        depositView.webView.initfte(rightsPayData.getShoppingNotice());

        //零支付直接可以确认购买
        if(!TextUtils.isEmpty(rightsPayData.getTotalPrice()) && Float.parseFloat(rightsPayData.getTotalPrice()) == 0)
        {
            // Hiding the method layout also makes the delayed default selection skip Alipay, so
            // the balance choice made here stands.
            depositView.methodLayout.setVisibility(View.GONE);
            depositView.accountButton.setPadding(0,0,0,0);
            selectAccountPay();
        }
        // Rights coupon request codes; stored in fields so onCouponClick forwards them even when
        // coupons were never loaded.
        reqSource = "3";
        couponPayType = "2";
        if(TextUtils.equals("2", payStatus))
        {//尾款支付时加载优惠券
            loadCoupons(reqSource, couponPayType);
        }
        else
        {
            // In deposit mode coupons are not offered, so a default method is chosen right away.
            selectDefaultPayMethod();
        }
    }

    private void onSureClick(View v)
    {
        // isRapidClick drops taps that arrive too soon after the previous one.
        if(ActivityStack.isRapidClick())
        {
            return;
        }
        //自定义定金校验
        if(depositView.depositLayout.getVisibility() == View.VISIBLE)
        {
            // The deposit must be non-empty, strictly below cardPrice and at least minDeposit;
            // with price 500 and minimum 100, 99 and 500 are refused and 250 passes.
            String input = depositView.editText.getText().toString();
            if(TextUtils.isEmpty(input))
            {
                ToastHelper.showTipToast("定金不能为空");
                return;
            }
            double deposit = NumberUtils.toDouble(input);
            double cardP = NumberUtils.toDouble(cardPrice);
            double min = NumberUtils.toDouble(minDeposit);
            if(deposit >= cardP)
            {
                ToastHelper.showTipToast("输入定金需小于产品定价");
                return;
            }
            if(deposit < min)
            {
                ToastHelper.showTipToast("定金不得低于" + minDeposit + "元");
                return;
            }
        }

        // payWay is cleared when, for example, partial coupons are left without a companion
        // method, so submission stops here.
        if(TextUtils.isEmpty(payWay))
        {
            ToastHelper.showTipToast(getString(R.string.please_select_payment_method));
            return;
        }
        // The coupon and balance checks below compare against the outstanding balance from the
        // cashier data, not against the typed deposit.
        String payableAmount = "";
        String accountBalance = "";
        if(!TextUtils.isEmpty(rightsId))
        {
            if(rightsPayData != null)
            {
                payableAmount = rightsPayData.getBalancePaymentAmount();
                accountBalance = rightsPayData.getAccountBalance();
            }
        }
        else
        {
            if(coursePayData != null)
            {
                payableAmount = coursePayData.getBalancePaymentAmount();
                accountBalance = coursePayData.getAccountBalance();
            }
        }
        //支付方式为优惠券且选择了优惠券时，优惠券总金额应大于等于应付金额
        if(TextUtils.equals("17",payWay) && !TextUtils.isEmpty(couponIds) && couponAmount > 0 && (couponAmount < NumberUtils.toDouble(payableAmount))){
            // Coupons alone must cover the amount due: with 100 due, 80 in coupons is refused
            // here.
            ToastHelper.showTipToast("优惠券面额不足，请选择其它支付方式");
            return;
        }
        //余额不足支付验证
        if(TextUtils.equals("6",payWay) && insufficientFlag == 1){
            // insufficientFlag comes from the last price refresh, so balance-only payment is
            // refused once the balance is below the amount being paid.
            ToastHelper.showTipToast(getString(R.string.lack_of_balance));
            return;
        }
        //余额与优惠券不足支付验证
        if(TextUtils.equals("617",payWay) && (NumberUtils.add(couponAmount,NumberUtils.toDouble(accountBalance)) < NumberUtils.toDouble(payableAmount))){
            // Coupons plus balance must reach the amount due: 30 in coupons and 50 balance against
            // 100 is refused.
            ToastHelper.showTipToast(getString(R.string.lack_of_balance));
            return;
        }
        // Nothing is submitted until the user confirms in the dialog.
        showConfirmDialog();
    }

    private void onAccountClick(View v)
    {
        selectAccountPay();
    }

    private void onWxClick(View v)
    {
        // Makes WeChat the third-party method: Alipay is unchecked, a full-coverage coupon
        // selection is dropped by clearCoupons, and payWay is then rebuilt from the balance and
        // coupon state.
        depositView.aliButton.setChecked(false);
        clearCoupons();
        if(!TextUtils.isEmpty(couponIds))
        {//已有组合支付时
            payWay = "117";
        }
        String balanceAmount = "";
        String orderAmount = "";
        if(!TextUtils.isEmpty(rightsId))
        {
            balanceAmount = rightsPayData.getAccountBalance();
            orderAmount = rightsPayData.getCardPrice();
        }
        else
        {
            balanceAmount = coursePayData.getAccountBalance();
            orderAmount = coursePayData.getOrderAmount();
        }
        // When the balance alone covers the full price (card price or order amount, not the
        // deposit), switching to WeChat replaces the balance: 800 balance against 500 gives payWay
        // 1.
        if(depositView.accountButton.isSelected() && TextUtils.isEmpty(couponIds) && Float.parseFloat(balanceAmount) >= Float.parseFloat(orderAmount))
        {//余额已被选中、余额充足
            depositView.accountButton.setSelected(false);
            payWay = "1";
        }
        else
        {
            // With enough balance WeChat is used alone; remaining partial coupons make the code
            // 117 and keep balance and Alipay deselected.
            if(insufficientFlag == 0)
            {
                payWay = "1";
                depositView.accountButton.setSelected(false);
                if(!TextUtils.isEmpty(couponIds)){
                    payWay = "117";
                    depositView.accountButton.setSelected(false);
                    depositView.aliButton.setSelected(false);
                }
            }
            else
            {
                // With a shortfall, a selected balance combines with WeChat as 106; remaining
                // coupons override this to 117 and deselect the balance.
                if(depositView.accountButton.isSelected())
                {
                    payWay = "106";
                }
                else
                {
                    payWay = "1";
                }
                if(!TextUtils.isEmpty(couponIds)){
                    payWay = "117";
                    depositView.accountButton.setSelected(false);
                    depositView.aliButton.setSelected(false);
                }
            }
        }
        // The shown amount is refreshed with flag 0, so the typed deposit, not the placeholder,
        // appears.
        if(!TextUtils.isEmpty(rightsId))
        {
            refreshRightsPayAmount(0);
        }
        else
        {
            refreshCoursePayAmount(0);
        }
    }

    private void onAliClick(View v)
    {
        selectAliPay();
    }

    /**
     * 打开优惠券选择页
     */
    private void onCouponClick(View v)
    {
        if(ActivityStack.isRapidClick())
        {
            return;
        }
        // The tag is set by updateCouponButton: empty for none chosen, -1 for no coupons, or the
        // joined selected ids; it is forwarded as couponId.
        String couponId = (String) v.getTag();
        String isTraining = "-1";
        if(TextUtils.isEmpty(rightsId) && coursePayData != null)
        {
            isTraining = coursePayData.getIsTraining();
        }
        // Rights checkouts identify the goods by card-manage id and courses by courseId; the
        // amount passed is the outstanding balance.
        String goodsId = rightsPayData != null ? rightsPayData.getCardManageId() : courseId;
        Bundle bundle = new Bundle();
        String currPayAmount = !TextUtils.isEmpty(rightsId) ? rightsPayData.getBalancePaymentAmount() : coursePayData.getBalancePaymentAmount();
        bundle.putString("reqSource", reqSource);
        bundle.putString("isTraining", isTraining);
        bundle.putString("couponId", couponId);
        bundle.putString("goodsId", goodsId);
        bundle.putInt("cType", couponType);
        // The current selection and cType go to the selection page, which replies with a
        // SelectCouponMoreOptResultEvent handled in onMessageEvent.
        bundle.putSerializable("cupCheckData", (Serializable) checkedCoupons);
        bundle.putSerializable("currPayAmount", currPayAmount);
        RouteNavigator.navigate(mInstance, "0", "/activity/selectcouponmoreopt", bundle, "0");
    }

    /**
     * 提交支付
     */
    private void submitPayment(){
        // The checked amount is the balance due in stage 2 and the typed deposit otherwise.
        // Amounts of 10000 or more paid by balance or coupons open the verification dialog, whose
        // click callback calls submitPay; third-party methods skip the dialog.
        double paymentAmount = 0.0;
        //支付金额达到一万且非第三方支付时需要安全验证
        if(!TextUtils.isEmpty(rightsId))
        {
            paymentAmount = TextUtils.equals("2", payStatus) ? NumberUtils.toDouble(rightsPayData.getBalancePaymentAmount()) : NumberUtils.toDouble(depositView.editText.getText().toString().trim());
        }
        else
        {
            paymentAmount = TextUtils.equals("2", payStatus) ? NumberUtils.toDouble(coursePayData.getBalancePaymentAmount()) : NumberUtils.toDouble(depositView.editText.getText().toString().trim());
        }
        if(paymentAmount >= 10000.00 && !isThirdPartyPay()){
            if(!securityVerified){
                //需要安全验证
                SecurityVerificationDialog dialog = new SecurityVerificationDialog();
                dialog.setInputListener(this);
                dialog.show(getSupportFragmentManager(), "input");
            }else{
                //无需安全验证
                submitPay();
            }
        }else{
            //无需安全验证
            submitPay();
        }
    }

    /**
     * 键盘隐藏
     */
    private void onImeHidden(){
        // Runs only in deposit mode and only for the first hide after onImeShown set editingFlag;
        // it applies the same rules as the confirm button, but a failure just shows a toast and
        // keeps the cursor visible.
        if (depositView.depositLayout.getVisibility() == View.VISIBLE) {
            if(ActivityStack.isRapidClick()){
                return;
            }
            if(!editingFlag){
                return;
            }
            editingFlag = false;
            String input = depositView.editText.getText().toString();
            if(TextUtils.isEmpty(input)){
                ToastHelper.showTipToast("定金不能为空");
                return;
            }
            double deposit = NumberUtils.toDouble(input);
            double cardP = NumberUtils.toDouble(cardPrice);
            double min = NumberUtils.toDouble(minDeposit);
            if(deposit >= cardP){
                ToastHelper.showTipToast("输入定金需小于产品定价");
                return;
            }
            if(deposit < min){
                ToastHelper.showTipToast("定金不得低于" + minDeposit + "元");
                return;
            }
            depositView.editText.setCursorVisible(false);
        }
    }

    /**
     * 键盘弹起
     */
    private void onImeShown(){
        // Marks the start of an edit so the next hide validates, and moves the cursor to the end;
        // isRapidClick throttles both handlers, so a show inside its window is ignored.
        if (depositView.depositLayout.getVisibility() == View.VISIBLE) {
            if(ActivityStack.isRapidClick()){
                return;
            }
            editingFlag = true;
            depositView.editText.setCursorVisible(true);
            depositView.editText.setSelection(depositView.editText.getText().length());
        }
    }

    /**
     * 确认支付弹窗
     */
    private void showConfirmDialog()
    {
        DialogUtils.showPlainDialog(mInstance, "提示", "确认支付吗？", "取消", "确认", new DialogClickListener()
        {
            @Override
            public void click(int i, Dialog dialog)
            {
                // Index 1 is the confirm button; for rights an analytics event is also sent after
                // submission starts.
                if(i == 1){
                    submitPayment();
                    if(rightsPayData != null){
                        //确认购买
                        Map<String, String> mapp = new HashMap<>();
                        mapp.put("rightsType",rightsPayData.getRightsType());
                        mapp.put("goodsName", rightsPayData.getRightsName());
                        mapp.put("goodsId", rightsPayData.getId());
                        mapp.put("goodsType", "权益");
                        EventTracker.trackEvent("confirmPaymentClick", mapp);
                    }
                }
            }
        });
    }

    /**
     * 安全验证输入回调
     * @param s 输入内容
     */
    @Override
    public void click(String s)
    {
        // Called when the security dialog completes; the entered string is not inspected here, so
        // any completion submits the payment.
        submitPay();
    }

    /**
     * 权益订单处理以及查询支付结果
     */
    private void queryRightPayResult()
    {
        // Confirms a rights order paid by balance or coupons; every identifier comes from
        // rightOrder, so this only runs after createBaseMemberRightsOrder succeeded.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("rightsId", rightOrder.getRightsId());
        hashMap.put("orderId", rightOrder.getOrderId());
        hashMap.put("composeOrderType", rightOrder.getComposeOrderType());
        hashMap.put("payType", rightOrder.getPayType());
        hashMap.put("flowNo", rightOrder.getFlowNo());
        hashMap.put("rightBuyType", rightBuyType);
        mineFunctionPresenter.getPayRightCallBack(hashMap, new IPayRightCallBackView()
        {
            @Override
            public void getPayRightCallBack(RightPayResultBean bean)
            {
                LoadingUtils.hideLoading();
                // The confirm button is re-enabled on every response, success or not.
                setSureEnabled(true);
                try
                {
                    if(bean.getCode() == 0)
                    {
                        // A rights purchase may produce several orders; their ids are joined with
                        // commas for the result page.
                        orderId = joinOrderIds(bean.getData());
                        goToPaySuccess(false);
                        finish();
                    }
                    else
                    {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                }
                catch(Exception e)
                {
                }
            }

            @Override
            public void getPayRightCallBackError(int code, String msg)
            {
                setSureEnabled(true);
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 权益多订单id信息字符串获取
     * @return 订单id字符串
     */
    private String joinOrderIds(RightPayResultBean.DataBean data){
        // An absent data object or an empty detail list gives an empty string.
        if (data == null) {
            return "";
        }
        List<RightPayResultBean.ListBean> list = data.getDetailList();
        if (list== null || list.isEmpty()) {
            return "";
        }
        // Each id is followed by a comma and the trailing one is then dropped: ids a and b give
        // a,b.
        StringBuffer stringBuffer = new StringBuffer();
        for (RightPayResultBean.ListBean detailBean : list) {
            stringBuffer.append(detailBean.getOrderId());
            stringBuffer.append(",");
        }
        String result = stringBuffer.toString().trim();
        if (TextUtils.isEmpty(result)) {
            return result;
        }
        String trimmed = StringUtils.substring(result, 0, result.length() - 1);
        String lastChar = StringUtils.substring(result, result.length() - 1, result.length());
        if(",".equals(lastChar)){
            //如果最后一位是逗号则去除
            return trimmed;
        }

        return result;
    }

    /**
     * pay是否为第三方支付
     *
     * @return boolean
     */
    private boolean isThirdPartyPay()
    {
        // An empty payWay counts as not third-party, which routes large amounts to verification.
        if(TextUtils.isEmpty(payWay))
        {
            return false;
        }
        try
        {
            // Every code routed to the mini-program or Alipay channel counts, including mixes with
            // balance or coupons; balance-only 6, coupon-only 17 and coupons-plus-balance 617 do
            // not.
            return payWay.equals("1") || payWay.equals("2") || payWay.equals("106") || payWay.equals("206") || payWay.equals("109") || payWay.equals("209") || payWay.equals("117") || payWay.equals("217");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 权益：设置底部应付金额显示
     *
     * @param flag 1--尚未输入定金时显示占位符
     */
    private void refreshRightsPayAmount(int flag)
    {
        // Skipped until the rights data and views exist.
        if(rightsPayData == null || depositView == null || depositView.bottomMoneyText == null)
        {
            return;
        }
        // Color, unit visibility and text size are reset each time because the placeholder branch
        // below changes them.
        depositView.bottomMoneyText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
        depositView.bottomUnitTv.setVisibility(View.VISIBLE);
        depositView.editText.setTextSize(18);
        String amount = "";
        // In balance stage the amount is the server's outstanding balance; otherwise it is the
        // typed deposit, and payableAmountText records the unstripped text.
        if(TextUtils.equals("2", payStatus))
        {
            amount = rightsPayData.getBalancePaymentAmount();
            payableAmountText = amount;
        }
        else
        {
            amount = depositView.editText.getText().toString().trim();
            payableAmountText = amount;
            if(!TextUtils.isEmpty(amount))
            {
                // Strips leading zeros but keeps a lone zero: 007 becomes 7 and 000 becomes 0.
                amount = payableAmountText.replaceAll("^0+(?!$)", "");
            }
            //没有数字时的特殊处理
            if(TextUtils.isEmpty(payableAmountText))
            {
                depositView.editText.setTextSize(14);
            }
            // Flag 1 replaces the amount with a grey dash and hides the currency unit, whatever
            // was typed.
            if(flag == 1)
            {
                depositView.bottomUnitTv.setVisibility(View.GONE);
                depositView.bottomMoneyText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
                amount = "\u2015";
            }
        }

        //设置优惠券金额参与计算
        if(!TextUtils.isEmpty(payWay))
        {
            // For every coupon payWay the coupons are taken off the amount, never below zero: 100
            // due with 30 in coupons shows 70, and with 120 shows 0.
            switch(payWay)
            {
                case "17":
                case "117":
                case "217":
                case "617":
                    if(!TextUtils.isEmpty(amount) && NumberUtils.subtract(couponAmount, NumberUtils.toDouble(amount)) >= 0)
                    {//优惠券能抵消支付金额时，不需要用户再支付
                        amount = "0";
                    }
                    else
                    {
                        amount = String.valueOf(NumberUtils.subtract(NumberUtils.toDouble(amount), couponAmount));
                    }
                    break;
            }
        }
        // The dash placeholder is left unformatted; the wallet label is then refreshed against the
        // final amount.
        if(!TextUtils.isEmpty(amount) && !TextUtils.equals("\u2015", amount))
        {
            amount = NumberUtils.formatMoney(amount);
        }
        depositView.bottomMoneyText.setText(amount);
        refreshRightsAccountText(amount);
    }

    /**
     * 权益：设置权益相关的金额显示和余额显示状态等
     *
     * @param input 定金输入框内容
     */
    private String refreshRightsPrice(String input)
    {
        // Builds the wallet label around the balance; it is returned and also kept in
        // accountButtonText for refreshRightsAccountText.
        String content = getString(R.string.mine_wallet) + "(" + rightsPayData.getAccountBalance();
        // A balance of exactly 0 or 0.00 with a positive card price disables the balance button,
        // sets noBalanceFlag so selectAccountPay shows a dialog instead, and zeroes accountDeduct.
        if(!TextUtils.isEmpty(rightsPayData.getCardPrice()) && Float.parseFloat(rightsPayData.getCardPrice()) > 0 && (TextUtils.equals("0", rightsPayData.getAccountBalance()) || TextUtils.equals("0.00", rightsPayData.getAccountBalance())))
        {//红色提示余额不足显示时
            depositView.accountButton.setClickable(false);
            content += getString(R.string.lack_of_balance);
            content += ")";
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            // The red span covers four characters starting five past the balance length, counted
            // from the label start, so changing the wallet label or shortage text shifts the
            // colored range.
            spannableStringBuilder.setSpan(foregroundColorSpan, rightsPayData.getAccountBalance().length() + 5, rightsPayData.getAccountBalance().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            depositView.accountButton.setText(spannableStringBuilder);
            accountDeduct = 0.00;
            noBalanceFlag = true;
        }
        else
        {//全部正常显示时
            depositView.accountButton.setClickable(true);
            //计算支付金额
            boolean discount = TextUtils.equals("1", rightsPayData.getBuyDiscount());
            // The amount compared with the balance is the card price, the outstanding balance in
            // stage 2, or in stage 1 the typed deposit falling back to the minimum deposit when
            // the field is empty.
            double payAmount = NumberUtils.toDouble(rightsPayData.getCardPrice());
            if(TextUtils.equals("2", payStatus))
            {//补缴尾款金额
                payAmount = NumberUtils.toDouble(rightsPayData.getBalancePaymentAmount());
            }
            else if(TextUtils.equals("1", payStatus))
            {
                payAmount = NumberUtils.toDouble(rightsPayData.getMinDepositPrice());
                if(!TextUtils.isEmpty(input))
                {
                    payAmount = NumberUtils.toDouble(input);
                }
            }
            // A shortfall without a purchase discount sets insufficientFlag, which the method
            // handlers use to offer balance-plus-third-party mixes.
            if((NumberUtils.toDouble(rightsPayData.getAccountBalance()) < payAmount) && !discount)
            {
                insufficientFlag = 1;
                content += getString(R.string.lack_of_balance);
                content += ")";
                depositView.accountButton.setText(content);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                spannableStringBuilder.setSpan(foregroundColorSpan, rightsPayData.getAccountBalance().length() + 5, rightsPayData.getAccountBalance().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                depositView.accountButton.setText(spannableStringBuilder);
            }
            else if((NumberUtils.toDouble(rightsPayData.getAccountBalance()) < payAmount) && discount)
            {
                // With a purchase discount a shortfall is not flagged: both branches clear
                // insufficientFlag and show the plain balance.
                if(Float.parseFloat(rightsPayData.getAccountBalance()) >= Float.parseFloat(rightsPayData.getTotalDiscountPrice()))
                {
                    insufficientFlag = 0;
                    content = getString(R.string.mine_wallet) + "(" + rightsPayData.getAccountBalance() + ")";
                    depositView.accountButton.setText(content);
                }
                else
                {
                    insufficientFlag = 0;
                    content = getString(R.string.mine_wallet) + "(" + rightsPayData.getAccountBalance() + ")";
                    depositView.accountButton.setText(content);
                }
            }
            else
            {
                insufficientFlag = 0;
                content = getString(R.string.mine_wallet) + "(" + rightsPayData.getAccountBalance() + ")";
                depositView.accountButton.setText(content);
            }
        }
        // The payable text becomes the total price, or the discounted total when a discount
        // applies; the next amount refresh overwrites it again.
        payableAmountText = rightsPayData.getTotalPrice();
        accountButtonText = content;
        depositView.titleText.setText(rightsPayData.getRightsName());
        // With a discount the headline is the discounted total and the card price is shown struck
        // through.
        if(TextUtils.equals("1", rightsPayData.getBuyDiscount()))
        {
            depositView.topMoneyText.setText(CommonUtils.formatCount(rightsPayData.getTotalDiscountPrice()));
            payableAmountText = rightsPayData.getTotalDiscountPrice();
            depositView.oldMoneyText.setVisibility(View.VISIBLE);
            depositView.oldMoneyText.setText("¥" + CommonUtils.formatCount(rightsPayData.getCardPrice()));
            //划线
            depositView.oldMoneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else
        {
            depositView.topMoneyText.setText(CommonUtils.formatCount(rightsPayData.getCardPrice()));
        }
        return content;
    }

    /**
     * 权益：设置权益界面账户余额显示文字
     *
     * @param amount 支付金额
     */
    private void refreshRightsAccountText(String amount)
    {
        // Needs rights data; before it loads nothing changes.
        if(rightsPayData == null)
        {
            return;
        }
        try
        {
            // Without coupons the stored label is restored, recoloured red when it contains the
            // shortage text.
            if(TextUtils.isEmpty(couponIds))
            {
                if(!TextUtils.isEmpty(accountButtonText) && accountButtonText.contains("余额不足"))
                {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(accountButtonText);
                    spannableStringBuilder.setSpan(foregroundColorSpan, rightsPayData.getAccountBalance().length() + 5, rightsPayData.getAccountBalance().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    depositView.accountButton.setText(spannableStringBuilder);
                }
                else if(!TextUtils.isEmpty(accountButtonText))
                {
                    depositView.accountButton.setText(accountButtonText);
                }
            }
            else
            {
                //优惠券选中
                double amt = !TextUtils.isEmpty(amount) ? NumberUtils.toDouble(amount) : 0.00;

                // With coupons, a shortage label is replaced by the plain balance once the balance
                // covers the reduced amount: balance 80, deposit 100 and 30 in coupons leave 70,
                // so the shortage note disappears.
                String content = accountButtonText;
                if(!TextUtils.isEmpty(content) && content.contains("余额不足"))
                {
                    double accBalance = NumberUtils.toDouble(!TextUtils.isEmpty(rightsPayData.getAccountBalance()) ? rightsPayData.getAccountBalance() : "0");
                    if(accBalance >= amt)
                    {//余额充足
                        content = getString(R.string.mine_wallet) + "(" + rightsPayData.getAccountBalance() + ")";
                        depositView.accountButton.setText(content);
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 设置定金和输入框信息
     */
    private String refreshCoursePrice(String input)
    {
        // Mirrors refreshRightsPrice for courses, but tests the payable amount for the
        // zero-balance case and also sets accountDeduct, the balance share later sent for 106 and
        // 206 orders.
        String content = getString(R.string.mine_wallet) + "(" + coursePayData.getAccountBalance();
        if(!TextUtils.isEmpty(coursePayData.getPayableAmount()) && Float.parseFloat(coursePayData.getPayableAmount()) > 0 && (TextUtils.equals("0", coursePayData.getAccountBalance()) || TextUtils.equals("0.00", coursePayData.getAccountBalance())))
        {//红色提示余额不足显示时
            depositView.accountButton.setClickable(false);
            content += getString(R.string.lack_of_balance);
            content += ")";
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            spannableStringBuilder.setSpan(foregroundColorSpan, coursePayData.getAccountBalance().length() + 5, coursePayData.getAccountBalance().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            depositView.accountButton.setText(spannableStringBuilder);
            accountDeduct = 0.00;
            noBalanceFlag = true;
        }
        else
        {//全部正常显示时
            depositView.accountButton.setClickable(true);
            //计算支付金额
            double payAmount = NumberUtils.toDouble(coursePayData.getOrderAmount());
            if(TextUtils.equals("2", payStatus))
            {//补缴尾款金额
                payAmount = NumberUtils.toDouble(coursePayData.getBalancePaymentAmount());
            }
            else if(TextUtils.equals("1", payStatus))
            {
                payAmount = NumberUtils.toDouble(coursePayData.getMinDepositPrice());
                if(!TextUtils.isEmpty(input))
                {
                    payAmount = NumberUtils.toDouble(input);
                }
            }
            // On a shortfall accountDeduct is the whole balance, otherwise the full order amount;
            // balance 120 against a 300 deposit gives 120, and 300 minus 120 is later sent as the
            // third-party part.
            if(NumberUtils.toDouble(coursePayData.getAccountBalance()) < payAmount)
            {
                insufficientFlag = 1;
                content += getString(R.string.lack_of_balance);
                content += ")";
                accountDeduct = NumberUtils.toDouble(coursePayData.getAccountBalance());
                depositView.accountButton.setText(content);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                spannableStringBuilder.setSpan(foregroundColorSpan, coursePayData.getAccountBalance().length() + 5, coursePayData.getAccountBalance().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                depositView.accountButton.setText(spannableStringBuilder);
            }
            else
            {
                accountDeduct = NumberUtils.toDouble(coursePayData.getOrderAmount());
                insufficientFlag = 0;
                content = getString(R.string.mine_wallet) + "(" + coursePayData.getAccountBalance() + ")";
                depositView.accountButton.setText(content);
            }
        }
        accountButtonText = content;
        return content;
    }

    /**
     * 课程的相关显示和定金和尾款等
     */
    private void setData()
    {
        //支付内容
        if(courseType.equals("5"))
        {
            // Course type 5 shows only the schedule number; other types prefix the course name.
            depositView.titleText.setText(coursePayData.getScheduleNum());
        }
        else
        {
            depositView.titleText.setText(coursePayData.getCourseName() + coursePayData.getScheduleNum());
        }
        //订单金额
        depositView.topMoneyText.setText(CommonUtils.formatCount(coursePayData.getOrderAmount()));
        // With a discount the payable amount is shown struck through as the original price while
        // the order amount stays the headline price.
        if(TextUtils.equals("1", coursePayData.getIsDiscount()))
        {//有折扣时显示原价
            depositView.oldMoneyText.setVisibility(View.VISIBLE);
            depositView.oldMoneyText.setText("¥" + CommonUtils.formatCount(coursePayData.getPayableAmount()));
            //划线
            depositView.oldMoneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The order amount becomes the upper deposit bound; cardPrice and payStatus must be set
        // before any amount refresh reads them.
        cardPrice = NumberUtils.formatMoney(coursePayData.getOrderAmount());
        payStatus = coursePayData.getPayStatus();
        if(TextUtils.equals("2", payStatus))
        {
            depositView.depositLayout.setVisibility(View.GONE);
            depositView.endPayLayout.setVisibility(View.VISIBLE);
            depositView.remindText.setVisibility(View.GONE);
            depositView.bottomMoneyText.setText(NumberUtils.formatPattern(Double.valueOf(NumberUtils.toDouble(coursePayData.getBalancePaymentAmount())), "0.00"));
            depositView.payDeposit.setText("¥" + NumberUtils.formatPattern(Double.valueOf(NumberUtils.toDouble(coursePayData.getDepositAmount())), "0.00"));
            depositView.endPayTv.setText("¥" + NumberUtils.formatPattern(Double.valueOf(NumberUtils.toDouble(coursePayData.getBalancePaymentAmount())), "0.00"));
            depositView.endPayTime.setText("您已支付定金，请尽快补缴尾款");
        }
        else
        {
            depositView.depositLayout.setVisibility(View.VISIBLE);
            depositView.endPayLayout.setVisibility(View.GONE);
            minDeposit = NumberUtils.formatMoney(coursePayData.getMinDepositPrice());
            depositView.remindText.setVisibility(View.GONE);
            String maxDeposit = "";
            // Same range text as for rights: an order amount of 500 shows a maximum of 499.
            if(NumberUtils.toDouble(coursePayData.getOrderAmount()) > 0)
            {
                maxDeposit += NumberUtils.subtract(NumberUtils.toDouble(coursePayData.getOrderAmount()), 1);
            }
            depositView.notLessView.setText("定金区间在¥" + minDeposit + "~¥" + NumberUtils.formatMoney(maxDeposit) + "之间");
        }
        //课程图片
        GlideImageUtils.getInstance().loadCenterCrop(mInstance, coursePayData.getDetailCoverImg(), depositView.imageView);
        //设置课程金额、定金和尾款相关显示
        refreshCoursePayAmount(1);
        //指定课程的定金固定为最低定金
        if(!TextUtils.equals("2", payStatus) && TextUtils.equals(coursePayData.getCourseId(), "1d6a2384fabe4d47862f29e33db94756"))
        {
            // For the course matched by the hard-coded id in deposit mode, the deposit is locked
            // to minDeposit and the field disabled; refreshing with flag 0 then shows that fixed
            // amount instead of the placeholder.
            depositView.notLessView.setVisibility(View.GONE);
            depositView.editText.setEnabled(false);
            depositView.editImage.setVisibility(View.GONE);
            depositView.editText.setText(minDeposit);
            //设置课程金额、定金和尾款相关显示
            refreshCoursePayAmount(0);
        }
        // Course types 1 and 4 show a badge chosen by isTraining 1 versus any other value; other
        // types hide it.
        if(TextUtils.equals(courseType, "1") || TextUtils.equals(courseType, "4"))
        {//定金和尾款，指定的课程显示特殊图标
            if(TextUtils.equals("1", coursePayData.getIsTraining()))
            {//第二次
                depositView.trainingImage.setImageResource(R.mipmap.icon_second_study_right);
            }
            else
            {//第一次
                depositView.trainingImage.setImageResource(R.mipmap.icon_first_study_right);
            }
            depositView.trainingImage.setVisibility(View.VISIBLE);
        }
        else
        {
            depositView.trainingImage.setVisibility(View.GONE);
        }
        //设置定金和输入框信息
        refreshCoursePrice(depositView.editText.getText().toString());
        //设置交易须知
        depositView.noticeLayout.setVisibility(View.VISIBLE);
        depositView.textView.setText(getString(R.string.study_offline_sure_order_notes));
        //设置交易须知显示信息
        depositView.webView.initfte(coursePayData.getShoppingNotice());
        //零支付直接可以确认购买
        if(!TextUtils.isEmpty(coursePayData.getPayableAmount()) && Float.parseFloat(coursePayData.getPayableAmount()) == 0)
        {
            // A zero payable amount hides all third-party buttons and selects balance payment,
            // which also keeps the delayed default from choosing Alipay.
            depositView.methodLayout.setVisibility(View.GONE);
            depositView.wxButton.setVisibility(View.GONE);
            depositView.aliButton.setVisibility(View.GONE);
            depositView.accountButton.setPadding(0,0,0,0);
            selectAccountPay();
        }
        // Course coupon request codes; coupons are fetched only in balance stage 2.
        reqSource = "2";
        couponPayType = "1";
        if(TextUtils.equals("2", payStatus))
        {//尾款支付时加载优惠券
            loadCoupons(reqSource, couponPayType);
        }
        else
        {
            selectDefaultPayMethod();
        }
    }

    /**
     * 课程：设置底部应付金额显示
     *
     * @param flag 1--尚未输入定金时显示占位符
     */
    private void refreshCoursePayAmount(int flag)
    {
        // Same steps as refreshRightsPayAmount with course data: balance-stage amount or typed
        // deposit, zero stripping, optional dash placeholder, coupon deduction floored at zero,
        // then the wallet label update.
        if(coursePayData == null || depositView == null || depositView.bottomMoneyText == null)
        {
            return;
        }
        depositView.bottomMoneyText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
        depositView.bottomUnitTv.setVisibility(View.VISIBLE);
        depositView.editText.setTextSize(18);
        String amount = "";
        if(TextUtils.equals("2", payStatus))
        {
            amount = coursePayData.getBalancePaymentAmount();
            payableAmountText = amount;
        }
        else
        {
            amount = depositView.editText.getText().toString().trim();
            payableAmountText = amount;
            if(!TextUtils.isEmpty(amount))
            {
                amount = payableAmountText.replaceAll("^0+(?!$)", "");
            }
            //没有数字时的特殊处理
            if(TextUtils.isEmpty(payableAmountText))
            {
                depositView.editText.setTextSize(14);
            }
            if(flag == 1)
            {
                depositView.bottomUnitTv.setVisibility(View.GONE);
                depositView.bottomMoneyText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
                amount = "\u2015";
            }
        }

        //设置优惠券金额参与计算
        if(!TextUtils.isEmpty(payWay))
        {
            switch(payWay)
            {
                case "17":
                case "117":
                case "217":
                case "617":
                    // A deposit of 250 with 100 in coupons shows 150; the result is formatted by
                    // formatMoney below.
                    if(!TextUtils.isEmpty(amount) && NumberUtils.subtract(couponAmount, NumberUtils.toDouble(amount)) >= 0)
                    {//优惠券能抵消支付金额时，不需要用户再支付
                        amount = "0";
                    }
                    else
                    {
                        amount = String.valueOf(NumberUtils.subtract(NumberUtils.toDouble(amount), couponAmount));
                    }
                    break;
            }
        }
        if(!TextUtils.isEmpty(amount) && !TextUtils.equals("\u2015", amount))
        {
            amount = NumberUtils.formatMoney(amount);
        }
        depositView.bottomMoneyText.setText(amount);
        refreshCourseAccountText(amount);
    }

    /**
     * 设置课程界面账户余额显示文字
     *
     * @param amount 支付金额
     */
    private void refreshCourseAccountText(String amount)
    {
        // Course counterpart of refreshRightsAccountText; it relies on accountButtonText from
        // refreshCoursePrice.
        if(coursePayData == null)
        {
            return;
        }
        try
        {
            // Without coupons the stored label is restored; with coupons a shortage note is
            // dropped once the balance covers the reduced amount.
            if(TextUtils.isEmpty(couponIds))
            {
                if(!TextUtils.isEmpty(accountButtonText) && accountButtonText.contains("余额不足"))
                {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.red));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(accountButtonText);
                    spannableStringBuilder.setSpan(foregroundColorSpan, coursePayData.getAccountBalance().length() + 5, coursePayData.getAccountBalance().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    depositView.accountButton.setText(spannableStringBuilder);
                }
                else if(!TextUtils.isEmpty(accountButtonText))
                {
                    depositView.accountButton.setText(accountButtonText);
                }
            }
            else
            {
                //优惠券选中
                double amt = !TextUtils.isEmpty(amount) ? NumberUtils.toDouble(amount) : 0.00;

                String content = accountButtonText;
                if(!TextUtils.isEmpty(content) && content.contains("余额不足"))
                {
                    double accBalance = NumberUtils.toDouble(!TextUtils.isEmpty(coursePayData.getAccountBalance()) ? coursePayData.getAccountBalance() : "0");
                    if(accBalance >= amt)
                    {//余额充足
                        content = getString(R.string.mine_wallet) + "(" + coursePayData.getAccountBalance() + ")";
                        depositView.accountButton.setText(content);
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 拉取微信小程序进行支付
     * @param bean 数据
     */
    private void launchCmbMiniProgram(PayBean bean, String orderId)
    {
        // Needs the mini-program payload; without it nothing is launched and waitingPayResult
        // stays unchanged.
        if(bean == null){
            return;
        }
        try
        {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean miniprogramPayInfo_VSPBean = bean.getData().getMiniprogramPayInfo_VSP();
            if(miniprogramPayInfo_VSPBean == null){
                return;
            }
            // payOrderId is what queryPayResult later sends; it is recorded only once the payload
            // exists.
            payOrderId = orderId;
            String cmbAppId = bean.getData().getCmbMiniAppId();
            //支付页面路径
            StringBuffer orderDetail = new StringBuffer();
            orderDetail.append("pages/orderDetail/orderDetail?cusid=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getCusid());
            orderDetail.append("&orgid=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getOrgid());
            orderDetail.append("&notify_url=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getNotify_url());
            orderDetail.append("&appid=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getAppid());
            orderDetail.append("&version=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getVersion());
            orderDetail.append("&trxamt=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getTrxamt());
            orderDetail.append("&reqsn=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getReqsn());
            orderDetail.append("&body=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getBody());
            orderDetail.append("&validtime=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getValidtime());
            orderDetail.append("&randomstr=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getRandomstr());
            orderDetail.append("&paytype=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getPaytype());
            orderDetail.append("&signtype=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getSigntype());
            orderDetail.append("&sign=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getSign());
            orderDetail.append("&innerappid=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getInnerappid());
            orderDetail.append("&isdirectpay=");
            orderDetail.append(miniprogramPayInfo_VSPBean.getIsdirectpay());
            // waitingPayResult is set after the launch so returning to this screen triggers
            // queryPayResult in onResume.
            WxPayManager.launchMiniProgram(mInstance,orderDetail.toString(),cmbAppId);
            waitingPayResult = true;
            //恢复确认按钮可点击
            setSureEnabled(true);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 调用支付宝小程序支付
     * @param bean 数据
     * @param orderId 订单号
     */
    private void launchAlipay(PayBean bean, String orderId)
    {
        if(bean == null){
            return;
        }
        try
        {
            PayBean.DataBean.MiniprogramPayInfo_VSPBean miniprogramPayInfo_VSPBean = bean.getData().getMiniprogramPayInfo_VSP();
            if(miniprogramPayInfo_VSPBean == null){
                return;
            }
            payOrderId = orderId;
            boolean parseUri;
            //支付宝相关路径配置
            if(CommonUtils.isPackageInstalled(mInstance,"com.eg.android.AlipayGphone")){
                // The alipays scheme URI is built only when the Alipay package is installed;
                // otherwise, or when the URI cannot be started, a dialog says Alipay is missing.
                String appid = bean.getData().getAliAppId();
                // The payload is serialized to JSON with Gson and encoded twice: once as the
                // payinfo value and again as the whole query parameter.
                String query = URLEncoder.encode("payinfo=" + URLEncoder.encode(new Gson().toJson(miniprogramPayInfo_VSPBean),"UTF-8"),"UTF-8");
                // thirdPartSchema carries an encoded return URI; waitingPayResult is set whether
                // or not the launch succeeded.
                parseUri = launchIntentUri("alipays://platformapi/startapp?appId="  + appid + "&page=pages/orderDetail/orderDetail&thirdPartSchema=" + URLEncoder.encode("depositscheme://payment/backfromalipay?errmsg=支付中&code=0000","UTF-8") + "&query=" + query);
                waitingPayResult = true;
            }
            else
            {
                parseUri = false;
            }
            if(!parseUri)
            {//没有安装支付宝App
                DialogUtils.showHighlightedDialog(mInstance, "提示", "你还未安装支付宝，请先到应用市场下载安装", "确定", null);
            }
            //恢复确认按钮可点击
            setSureEnabled(true);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Parses the string with the intent URI scheme and starts it; a malformed URI or no matching
     * app returns false instead of throwing.
     */
    public boolean launchIntentUri(String uri){
        try {
            startActivity(Intent.parseUri(uri, Intent.URI_INTENT_SCHEME));
            return true;
        }catch(URISyntaxException e){
            e.printStackTrace();
            return false;
        }catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 第三方支付
     */
    private void requestPayment(String orderId, String orderType, String channelType){
        // Asks the server for a payment payload for an existing order, sending the local IP, order
        // type and channel.
        String ip = NetworkUtils.getLocalIp(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userIp", ip);
        map.put("orderType", orderType);
        map.put("orderId", orderId);
        map.put("channelType", channelType);
        coursePresenter.getPaymentPay(map, new IPaymentPayView()
        {
            @Override
            public void getPaymentAppPayData(PayBean bean)
            {
                // Any non-zero code or missing mini-program payload is a failure; the message
                // falls back to data.respMsg when msg is empty, and the button is re-enabled.
                if (bean.getCode() != 0 || bean.getData() == null || bean.getData().getMiniprogramPayInfo_VSP() == null) {
                    String msg = bean.getMsg();
                    if(bean != null && TextUtils.isEmpty(bean.getMsg()) && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getRespMsg())){
                        msg = bean.getData().getRespMsg();
                    }
                    setSureEnabled(true);
                    LoadingUtils.hideLoading();
                    ToastHelper.showTipToast(msg);
                } else {
                    // Channel 22 opens the mini program and 32 opens Alipay.
                    if(TextUtils.equals("22", channelType)){//小程序
                        launchCmbMiniProgram(bean, orderId);
                    }else if(TextUtils.equals("32", channelType)){//支付宝
                        launchAlipay(bean, orderId);
                    }
                }
            }

            @Override
            public void getPaymentAppPayError(int code, String err)
            {
                //恢复确认按钮可点击
                setSureEnabled(true);
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(err);
            }
        });
    }

    /**
     * 课程：提交订单数据
     */
    private void submitCourseOrder()
    {
        String payableAmount = coursePayData.getBalancePaymentAmount();//补全尾款金额
        String balancePayment = coursePayData.getDepositAmount(); //定金
        String id = coursePayData.getOrderId();//付定金的订单号
        String paymentAmount = coursePayData.getPayableAmount();//当期可支付金额
        String orderAmount = coursePayData.getOrderAmount();//课程金额
        String ordertContent = coursePayData.getOrderContent();//订单内容
        LoadingUtils.showLoading(mInstance);
        HashMap hashMap = new HashMap();
        hashMap.put("orderType", 1);
        hashMap.put("courseScheduleId", courseScheduleId);
        hashMap.put("courseId", courseId);
        // tempMoney is the amount paid now: the outstanding balance in stage 2 or the typed
        // deposit otherwise; each payWay below splits it into third-party, balance and coupon
        // parts.
        double tempMoney = 0;
        //补全尾款金额
        if(TextUtils.equals("2", payStatus))
        {
            // Stage 2 settles an existing order, so its id, paid deposit and balance are sent with
            // amountType 2.
            hashMap.put("balancePaymentAmount", payableAmount);
            hashMap.put("depositAmount", balancePayment);
            hashMap.put("orderId", id);
            hashMap.put("amountType", "2");
            hashMap.put("payableAmount", paymentAmount);
            tempMoney = NumberUtils.toDouble(payableAmount);
        }
        else
        {
            hashMap.put("amountType", "1");
            hashMap.put("payableAmount", depositView.editText.getText().toString().trim());
            tempMoney = NumberUtils.toDouble(depositView.editText.getText().toString().trim());
        }
        hashMap.put("orderAmount", orderAmount);
        hashMap.put("goodsType", "1");
        hashMap.put("orderContent", ordertContent);//文案描述
        //设置支付价格
        switch(payWay)
        {
            // Single methods send the whole amount as either thirdAmount or accountAmount,
            // formatted to two decimals.
            case "1":
            case "2":
                hashMap.put("thirdAmount", NumberUtils.formatScale(tempMoney, "2"));
                hashMap.put("paymentAmount", NumberUtils.formatScale(tempMoney, "2"));
                break;
            case "6":
                hashMap.put("accountAmount", NumberUtils.formatScale(tempMoney, "2"));
                hashMap.put("paymentAmount", NumberUtils.formatScale(tempMoney, "2"));
                break;
            case "106"://余额+微信
            case "206"://余额+支付宝
                // Mixed payments split by accountDeduct from refreshCoursePrice: 300 due with 120
                // balance sends 180 third-party and 120 from balance.
                hashMap.put("thirdAmount", NumberUtils.formatScale(tempMoney - accountDeduct, "2"));
                hashMap.put("paymentAmount", NumberUtils.formatScale(tempMoney, "2"));
                hashMap.put("accountAmount", NumberUtils.formatScale(accountDeduct, "2"));
                break;
            case "17":
            {
                // Coupon-only pays what remains after coupons, floored at zero: 300 with 50 in
                // coupons sends 250, with 400 sends 0.
                double remainMoney = NumberUtils.subtract(tempMoney, couponAmount);
                if(tempMoney < couponAmount){
                    //优惠券能抵消支付金额时无需再支付
                    remainMoney = 0;
                }
                hashMap.put("familyCouponId", couponIds);
                hashMap.put("paymentAmount", NumberUtils.formatMoney(NumberUtils.formatScale(remainMoney, "2")));
                hashMap.put("thirdAmount", NumberUtils.formatMoney(NumberUtils.formatScale(remainMoney, "2")));
                break;
            }
            case "117":
            case "217":
            {
                // For coupon mixes the coupons are subtracted only when they do not exceed the
                // amount; 300 with 50 in coupons sends 250 to WeChat or Alipay.
                double remainMoney = NumberUtils.subtract(tempMoney, couponAmount);
                if(!(tempMoney < couponAmount)){
                    tempMoney = remainMoney;
                }
                hashMap.put("familyCouponId", couponIds);
                hashMap.put("thirdAmount", NumberUtils.formatMoney(NumberUtils.formatScale(tempMoney, "2")));
                hashMap.put("paymentAmount", NumberUtils.formatMoney(NumberUtils.formatScale(tempMoney, "2")));
                break;
            }
            case "617":
            {
                // Coupons plus balance send the same reduced amount as both paymentAmount and
                // accountAmount.
                double remainMoney = NumberUtils.subtract(tempMoney, couponAmount);
                if(!(tempMoney < couponAmount)){
                    tempMoney = remainMoney;
                }
                hashMap.put("familyCouponId", couponIds);
                hashMap.put("paymentAmount", NumberUtils.formatMoney(NumberUtils.formatScale(tempMoney, "2")));
                hashMap.put("accountAmount", NumberUtils.formatMoney(NumberUtils.formatScale(tempMoney, "2")));
                break;
            }
        }
        // The plan id is added only when the route passed one.
        hashMap.put("payWay", payWay);
        if(!TextUtils.isEmpty(streamPlanId)){
            //直播课方案id
            hashMap.put("planId", streamPlanId);
        }
        Logger2.error("PayLog","------------" + hashMap.toString());
        coursePresenter.addStudentOrder(hashMap, new IaddStudentOrderView()
        {
            @Override
            public void getAddStudentOrderData(CourseOrderBean bean)
            {
                if(bean.getCode() == 0)
                {
                    courseOrder = bean.getData();
                    if(courseOrder == null)
                    {
                        return;
                    }
                    orderId = courseOrder.getStudentOrderId();
                    // Once the order exists, mini-program codes request channel 22, Alipay codes
                    // channel 32, and balance or coupon codes settle through payStudentOrder
                    // without leaving the app.
                    switch(payWay)
                    {
                        case "1":
                        case "106":
                        case "117":
                            requestPayment(bean.getData().getStudentOrderId(), "1", "22");
                            break;
                        case "2":
                        case "206":
                        case "217":
                            requestPayment(bean.getData().getStudentOrderId(), "1", "32");
                            break;
                        case "6":
                        case "617":
                        case "17":
                            payStudentOrder(bean.getData().getStudentOrderId());
                            waitingPayResult = false;
                            break;
                    }
                }
                else
                {
                    LoadingUtils.hideLoading();
                    ToastHelper.showTipToast(bean.getMsg());
                    setSureEnabled(true);
                }
            }

            @Override
            public void getAddStudentOrderError(int code, String err)
            {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(err);
                setSureEnabled(true);
            }
        });
    }

    /**
     * 权益：提交支付订单
     */
    private void submitRightsOrder()
    {
        LoadingUtils.showLoading(mInstance);
        // Reads rightsPayData directly, so the rights cashier data must have loaded.
        String id = rightsPayData.getOrderId();//付定金的订单号
        String payableAmount = rightsPayData.getBalancePaymentAmount();//补全尾款金额
        rightsPayData.getDepositAmount();
        HashMap hashMap = new HashMap();
        hashMap.put("rightsId", rightsId);
        hashMap.put("payWay", payWay);
        hashMap.put("rightBuyType", rightBuyType);
        hashMap.put("createType", buyType);
        // Stage 2 references the existing order and adds coupon ids only for coupon payWays;
        // otherwise the typed deposit is sent with amountType 1.
        if(TextUtils.equals("2", payStatus))
        {//补全尾款金额
            hashMap.put("balancePaymentAmount", payableAmount);
            hashMap.put("orderId", id);
            hashMap.put("amountType", "2");
            switch (payWay) {
                case "17":
                case "117":
                case "217":
                case "617":
                    //这个牵扯到优惠券，当payWay为优惠券的时候单独选择
                    hashMap.put("familyCouponId", couponIds);
                    break;
            }
        }
        else
        {
            hashMap.put("depositAmount", depositView.editText.getText().toString().trim());
            hashMap.put("amountType", "1");
        }
        //直播课
        if(!TextUtils.isEmpty(liveRightsId) && TextUtils.equals(liveRightsId,rightsId)
                && !TextUtils.isEmpty(streamPlanId)){
            // The live-course plan id is sent only when this right is the one linked to the live
            // course.
            hashMap.put("planId",streamPlanId);
        }
        Logger2.error("PayLog","------------" + hashMap.toString());
        mineFunctionPresenter.createBaseMemberRightsOrder(hashMap, new ICreateBaseMemberRightsOrderView()
        {
            @Override
            public void createBaseMemberRightsOrder(RightOrderBean bean)
            {
                LoadingUtils.hideLoading();
                try
                {
                    if(bean.getCode() == 0)
                    {
                        rightOrder = bean.getData();
                        if(rightOrder == null)
                        {
                            return;
                        }
                        orderId = rightOrder.getOrderId();
                        // Routing matches the course flow, except that balance and coupon payments
                        // confirm through queryRightPayResult after payType is set to buyType.
                        switch(payWay)
                        {
                            case "1":
                            case "106":
                            case "117":
                                requestPayment(bean.getData().getOrderId(), "1", "22");
                                break;
                            case "2":
                            case "206":
                            case "217":
                                requestPayment(bean.getData().getOrderId(), "1", "32");
                                break;
                            case "6":
                            case "617":
                            case "17":
                                rightOrder.setPayType(buyType);
                                queryRightPayResult();
                                waitingPayResult = false;
                                break;
                        }
                    }
                    else
                    {
                        LoadingUtils.hideLoading();
                        ToastHelper.showTipToast(bean.getMsg());
                        setSureEnabled(true);
                    }
                }
                catch(Exception e)
                {
                    LoadingUtils.hideLoading();
                    e.printStackTrace();
                    setSureEnabled(true);
                }
            }

            @Override
            public void createBaseMemberRightsOrderError(int code, String msg)
            {
                setSureEnabled(true);
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    private void payStudentOrder(String orderId)
    {
        // Settles a course order by balance and/or coupons on the server; success goes to the
        // result page and closes this screen, failure re-enables the button.
        LoadingUtils.showLoading(mInstance);
        coursePresenter.getPayStudentOrder(orderId, new IPayStudentOrderView()
        {
            @Override
            public void getPayStudentOrderData(BaseBean baseBean)
            {
                LoadingUtils.showLoading(mInstance);
                if(baseBean.getCode() == 0)
                {
                    goToPaySuccess(false);
                    finish();
                }
                else
                {
                    LoadingUtils.hideLoading();
                    ToastHelper.showTipToast(baseBean.getMsg());
                    setSureEnabled(true);
                }
            }

            @Override
            public void getPayStudentOrderError(int code, String msg)
            {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
                setSureEnabled(true);
            }
        });
    }

    /**
     * 提交支付
     */
    private void submitPay()
    {
        // The confirm button is disabled before any request; every failure callback and the
        // success navigation re-enable it.
        setSureEnabled(false);
        if(!TextUtils.isEmpty(rightsId))
        {
            submitRightsOrder();
        }
        else
        {
            submitCourseOrder();
        }
    }

    /**
     * 跳转支付结果页
     *
     * @param showToast 是否显示提示吐司
     */
    private void goToPaySuccess(boolean showToast)
    {
        //金额类型，默认为1
        String vStatus = payStatus;
        // An empty or non-positive status is reported as amountType 1.
        if(TextUtils.isEmpty(payStatus) || !TextUtils.isEmpty(payStatus) && Integer.parseInt(payStatus) <= 0)
        {
            vStatus = "1";
        }
        Bundle bundle = new Bundle();
        // Rights results need rightOrder for composeOrderType and report the bottom amount text as
        // the paid amount.
        if(!TextUtils.isEmpty(rightsId))
        {
            bundle.putString("orderId", orderId);
            bundle.putInt("type", 0);
            bundle.putString("payWay", payWay);
            bundle.putString("composeOrderType", rightOrder.getComposeOrderType());
            bundle.putString("rightsType", rightsType);
            bundle.putString("payAmount", depositView.bottomMoneyText.getText().toString());
            bundle.putString("rightsName", rightsPayData.getRightsName());
            bundle.putString("rightsId", rightsId);
            bundle.putString("isDepositFee", "1");
            bundle.putString("sourceAc", sourceAc);
            bundle.putString("amountType",vStatus);
            bundle.putString("rightBuyType", rightBuyType);
            if(showToast)
            {
                ToastHelper.showTipToast(getString(R.string.payment_successful));
            }
        }
        else
        {
            bundle.putString("orderId", orderId);
            bundle.putString("payWay", payWay);
            bundle.putString("courseType", courseType);
            bundle.putString("courseId", courseId);
            bundle.putString("courseScheduleId", courseScheduleId);
            bundle.putString("isDepositFee", "1");
            bundle.putString("sourceAc", sourceAc);
            bundle.putString("rightsType",rightsType);
            bundle.putString("rightsId", rightsId);
            bundle.putString("amountType",vStatus);
            if(showToast)
            {
                ToastHelper.showTipToast(getString(R.string.payment_successful));
            }
        }
        // Stage 1 payments are flagged as coming from this deposit checkout; any other status adds
        // courseId instead.
        if(TextUtils.equals("1",payStatus)){
            //定金阶段标记来源
            System.out.println("===============AAAAAAAAAAAAAAAAA==================" + payStatus);
            bundle.putBoolean("isFromDepositCheckstand",true);
        }else{
            bundle.putString("courseId", courseId);
        }
        System.out.println("===============BBBBBBBBBBBBBBBBB==================" + payStatus);
        RouteNavigator.navigate(mInstance, "0", "/activity/cpresult", bundle, "0");
        setSureEnabled(true);
    }

    private void updatePayMethod(boolean checkCoupon)
    {
        // Coupons covering the whole amount (mode 0 with a positive total) make payWay 17 and
        // clear every other method.
        if(couponMode == 0 && couponAmount > 0){//优惠券全额抵扣
            payWay = "17";
            depositView.aliButton.setChecked(false);
            depositView.wxButton.setChecked(false);
            depositView.accountButton.setSelected(false);
        }else if(couponMode == 1){//优惠券部分抵扣，与其它方式组合支付
            // Partial coupons start as 17 and combine with the chosen method: Alipay 217, WeChat
            // 117, or balance 617 when coupons plus balance reach the amount.
            payWay = "17";
            if(depositView.aliButton.isChecked()){
                payWay = "217";
            }else if(depositView.wxButton.isChecked()){
                payWay = "117";
            }else if(depositView.accountButton.isSelected()){
                double amount = 0;
                double accountAmount;
                if(!TextUtils.isEmpty(rightsId)){
                    if(TextUtils.equals("2", payStatus)){
                        amount = NumberUtils.toDouble(rightsPayData.getBalancePaymentAmount());
                    }else{
                        amount = NumberUtils.toDouble(depositView.editText.getText().toString().trim());
                    }
                    if(rightsPayData != null && !TextUtils.isEmpty(rightsPayData.getAccountBalance())){
                        accountAmount = NumberUtils.toDouble(rightsPayData.getAccountBalance());
                    }else{
                        accountAmount = 0.00;
                    }
                }else{
                    if(TextUtils.equals("2", payStatus)){
                        amount = NumberUtils.toDouble(coursePayData.getBalancePaymentAmount());
                    }else{
                        amount = NumberUtils.toDouble(depositView.editText.getText().toString().trim());
                    }
                    if(coursePayData != null && !TextUtils.isEmpty(coursePayData.getAccountBalance())){
                        accountAmount = NumberUtils.toDouble(coursePayData.getAccountBalance());
                    }else{
                        accountAmount = 0.00;
                    }
                }
                // 30 in coupons and 50 balance against 100 fall short, so the balance is
                // deselected and 17 remains.
                if((couponAmount + accountAmount) >= amount){
                    payWay = "617";//优惠券+余额支付
                }else{
                    depositView.accountButton.setSelected(false);
                }
            }
            // When checkCoupon is set and no coupon ids remain, a leftover 17 is cleared so
            // submission asks for a method.
            if(checkCoupon && TextUtils.isEmpty(couponIds) && "17".equals(payWay)){
                payWay = "";
            }
        }else{
            // Without coupons the method comes from the buttons alone; WeChat wins when both
            // third-party buttons are checked because it is tested last.
            payWay = "";//未选中优惠券
            if(depositView.aliButton.isChecked()){
                payWay = "2";
                depositView.aliButton.setChecked(true);
            }
            if(depositView.wxButton.isChecked()){
                payWay = "1";
                depositView.wxButton.setChecked(true);
            }else if(depositView.accountButton.isSelected()){
                payWay = "6";
            }
        }
        // The displayed amount is always refreshed with flag 0 afterwards.
        if(!TextUtils.isEmpty(rightsId))
        {
            refreshRightsPayAmount(0);
        }
        else
        {
            refreshCoursePayAmount(0);
        }
    }

    /**
     * 选择账户钱包支付
     */
    private void selectAccountPay()
    {
        // A zero balance never selects the balance; the dialog asks for another method.
        if(noBalanceFlag)
        {//余额为零时提示选择其它支付方式
            DialogUtils.showHighlightedDialog(mInstance, "提示", getString(R.string.choose_another_method_of_payment), "确定", null);
            return;
        }
        clearCoupons();
        String balanceAmount = "";
        String orderAmount = "";
        if(!TextUtils.isEmpty(rightsId))
        {
            balanceAmount = rightsPayData.getAccountBalance();
            orderAmount = rightsPayData.getCardPrice();
        }
        else
        {
            balanceAmount = coursePayData.getAccountBalance();
            orderAmount = coursePayData.getOrderAmount();
        }

        // With a third-party method chosen and a balance covering the full price, the balance
        // replaces it: 800 against 500 gives 6.
        if((depositView.wxButton.isChecked() || depositView.aliButton.isChecked()) && TextUtils.isEmpty(couponIds) && Float.parseFloat(balanceAmount) >= Float.parseFloat(orderAmount))
        {//已选第三方支付且余额充足时
            depositView.wxButton.setChecked(false);
            depositView.aliButton.setChecked(false);
            depositView.accountButton.setSelected(true);
            payWay = "6";
        }
        else
        {
            // With enough balance it is selected alone (6) or with remaining coupons (617), and
            // both third-party buttons are unchecked.
            if(insufficientFlag == 0)
            {//余额充足时
                depositView.accountButton.setSelected(true);
                if(!TextUtils.isEmpty(couponIds)){
                    payWay = "617";
                    depositView.aliButton.setChecked(false);
                    depositView.wxButton.setChecked(false);
                }else{
                    payWay = "6";
                    depositView.aliButton.setChecked(false);
                    depositView.wxButton.setChecked(false);
                }
            }
            else
            {
                // With a shortfall the button toggles: tapping a selected balance removes it and
                // falls back to coupons (17), Alipay (2) or WeChat (1), later checks overriding
                // earlier ones, or to empty.
                if(depositView.accountButton.isSelected())
                {
                    payWay = "";
                    depositView.accountButton.setSelected(false);
                    if(!TextUtils.isEmpty(couponIds)){
                        payWay = "17";
                        depositView.aliButton.setSelected(false);
                        depositView.wxButton.setSelected(false);
                    }
                    if(depositView.aliButton.isChecked())
                    {
                        payWay = "2";
                    }
                    if(depositView.wxButton.isChecked())
                    {
                        payWay = "1";
                    }
                }
                else
                {
                    // Tapping an unselected balance selects it; a checked third-party method turns
                    // the code into a mix, 206 or 106, which overrides 617.
                    payWay = "6";
                    depositView.accountButton.setSelected(true);
                    if(!TextUtils.isEmpty(couponIds)){
                        payWay = "617";
                        depositView.aliButton.setChecked(false);
                        depositView.wxButton.setChecked(false);
                    }
                    if(depositView.aliButton.isChecked())
                    {
                        payWay = "206";
                    }
                    if(depositView.wxButton.isChecked())
                    {
                        payWay = "106";
                    }
                }
            }
        }
        if(!TextUtils.isEmpty(rightsId))
        {
            refreshRightsPayAmount(0);
        }
        else
        {
            refreshCoursePayAmount(0);
        }
    }

    /**
     * 清除优惠券数据
     */
    private void clearCoupons(){
        // Only a full-coverage coupon selection is dropped when a method is picked; partial
        // coupons stay so they can be combined. couponIds becomes null and every row is unchecked.
        if( !TextUtils.isEmpty(couponIds) && couponMode == 0){//已经选择了全额优惠券时，清除
            couponMode = 0;
            couponIds = null;
            couponAmount = 0;
            updateCouponButton(0,"");
            if(checkedCoupons != null && checkedCoupons.size() > 0){
                checkedCoupons.clear();
            }
            if(couponRows != null && couponRows.size() > 0){
                for(int i = 0;i < couponRows.size();i++){
                    couponRows.get(i).setChecked(false);
                }
            }
            couponAdapter.setList(couponRows);
        }
    }

    /**
     * 选择支付宝支付
     */
    private void selectAliPay()
    {
        // Alipay counterpart of onWxClick: the same rules produce 2, 206 or 217.
        depositView.wxButton.setChecked(false);
        clearCoupons();
        if(!TextUtils.isEmpty(couponIds))
        {//已有组合支付时
            payWay = "217";
        }
        String balanceAmount = "";
        String orderAmount = "";
        if(!TextUtils.isEmpty(rightsId))
        {
            balanceAmount = rightsPayData.getAccountBalance();
            orderAmount = rightsPayData.getCardPrice();
        }
        else
        {
            balanceAmount = coursePayData.getAccountBalance();
            orderAmount = coursePayData.getOrderAmount();
        }
        if(depositView.accountButton.isSelected() && TextUtils.isEmpty(couponIds) && Float.parseFloat(balanceAmount) >= Float.parseFloat(orderAmount))
        {//余额已被选中 、余额充足时
            depositView.accountButton.setSelected(false);
            payWay = "2";
        }
        else
        {
            if(insufficientFlag == 0)
            {
                payWay = "2";
                depositView.accountButton.setSelected(false);
                if(!TextUtils.isEmpty(couponIds)){
                    payWay = "217";
                    depositView.accountButton.setSelected(false);
                    depositView.wxButton.setSelected(false);
                }
            }
            else
            {
                if(depositView.accountButton.isSelected())
                {
                    payWay = "206";
                }
                else
                {
                    payWay = "2";
                }
                if(!TextUtils.isEmpty(couponIds)){
                    payWay = "217";
                    depositView.accountButton.setSelected(false);
                    depositView.wxButton.setSelected(false);
                }
            }
        }
        if(!TextUtils.isEmpty(rightsId))
        {
            refreshRightsPayAmount(0);
        }
        else
        {
            refreshCoursePayAmount(0);
        }
    }

    /**
     * 查询支付结果
     */
    private void queryPayResult()
    {
        LoadingUtils.showLoadingWithMessage(mInstance,"支付结果查询中，请稍等");
        // Waits two seconds before asking for the status of payOrderId; waitingPayResult is
        // cleared immediately, before the delayed query runs.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", payOrderId);
                coursePresenter.getPayStatusOrderNo(map, new IZhIntegPayResultView()
                {
                    @Override
                    public void getZhIntegPayResultData(ZhIntegPayResultBean integPayResultBean)
                    {
                        if(integPayResultBean == null || integPayResultBean.getCode() != 0 || integPayResultBean.getData() == null)
                        {
                            LoadingUtils.hideLoading();
                            ToastHelper.showTipToast(integPayResultBean.getMsg());
                        }
                        else
                        {
                            Runnable runnable = new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // A data payStatus of 1 is success. When the cashier data is
                                    // in balance stage 2 a second query confirms the balance
                                    // payment; otherwise the result goes to resultHandler as 9000
                                    // or 0.
                                    boolean payResult = integPayResultBean.getData().getPayStatus() == 1;
                                    String resultStatus = payResult ? "9000" : "0";
                                    String payStatus1 = "0";
                                    if(coursePayData != null)
                                    {
                                        payStatus1 = coursePayData.getPayStatus();
                                    }
                                    else if(rightsPayData != null)
                                    {
                                        payStatus1 = rightsPayData.getPayStatus();
                                    }
                                    if(TextUtils.equals("9000", resultStatus) && TextUtils.equals("2", payStatus1))
                                    {//尾款支付成功时继续查询尾款支付状态
                                        queryEarnFinalPayStatus();
                                    }
                                    else
                                    {
                                        LoadingUtils.hideLoading();
                                        Map<String, String> result = new HashMap<>();
                                        result.put("resultStatus", resultStatus);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        resultHandler.sendMessage(msg);
                                    }
                                }
                            };
                            // The decision runs on a new thread and passes its result through
                            // resultHandler, which handles it on the thread that created the
                            // activity.
                            Thread payThread = new Thread(runnable);
                            payThread.start();
                        }
                    }

                    @Override
                    public void getZhIntegPayResultError(int code, String error)
                    {
                        LoadingUtils.hideLoading();
                        ToastHelper.showTipToast(getString(R.string.payment_fail));
                    }
                });
            }
        }, 2000);
        waitingPayResult = false;
    }

    /**
     * 设置按钮是否可以点击
     */
    private void setSureEnabled(Boolean result)
    {
        // Clickability and background change together, red when enabled and grey when disabled.
        if(result)
        {
            depositView.sureText.setClickable(true);
            depositView.sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        }
        else
        {
            depositView.sureText.setClickable(false);
            depositView.sureText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        }
    }

    private void queryEarnFinalPayStatus()
    {
        // Asks whether the balance payment for payOrderId is finished; data equal to 1 becomes
        // 9000 and anything else 0, delivered through resultHandler like the first query.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", payOrderId);
        coursePresenter.getEarnFinalPayStatus(map, new IEarnFinalPayResultView()
        {
            @Override
            public void getEarnFinalPayResultData(EarnFinalPayResultBean merchantPayResultBean)
            {
                LoadingUtils.hideLoading();
                if(merchantPayResultBean == null || merchantPayResultBean.getCode() != 0 || merchantPayResultBean.getData() == null)
                {
                    ToastHelper.showTipToast(merchantPayResultBean.getMsg());
                }
                else
                {
                    Runnable runnable = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            boolean payResult = TextUtils.equals("1", merchantPayResultBean.getData());
                            String resultStatus = payResult ? "9000" : "0";
                            Map<String, String> result = new HashMap<>();
                            result.put("resultStatus", resultStatus);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            resultHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(runnable);
                    payThread.start();
                }
            }

            @Override
            public void getEarnFinalPayResultError(int code, String error)
            {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(getString(R.string.payment_fail));
            }
        });
    }

    /**
     * Handles only message 1; 9000 means success, so for rights the order id is taken from
     * rightOrder before opening the result page and closing this screen, and any other status
     * shows a failure toast.
     */
    private Handler resultHandler = new Handler()
    {
        @Override
        public void handleMessage(@NonNull Message msg)
        {
            super.handleMessage(msg);
            if(msg.what == 1)
            {
                PayResult payResult = new PayResult((Map<String, String>)msg.obj);
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if(TextUtils.equals(resultInfo, "9000"))
                {
                    //支付成功，跳转到支付成功界面
                    if(!TextUtils.isEmpty(rightsId))
                    {
                        orderId = rightOrder.getOrderId();
                    }
                    goToPaySuccess(false);
                    finish();
                }
                else
                {
                    ToastHelper.showTipToast("支付失败！");
                }
            }
        }
    };

    /**
     * 设置默认支付方式
     */
    private void selectDefaultPayMethod()
    {
        //设置默认选中对象：支付宝
        AndroidUtilities.postDelayed(() -> {
            // Runs 200 ms after being posted and selects Alipay only while the method layout is
            // visible, so a zero-amount checkout that hid it keeps its balance choice.
            LinearLayout layout = depositView.methodLayout;
            if(layout != null && layout.getVisibility() == View.VISIBLE)
            {
                selectAliPay();
                depositView.aliButton.setChecked(true);
            }
        }, 200);
    }

    /**
     * 加载用户可用优惠券
     * @param reqSource 券请求来源
     * @param couponPayType 券请求类型
     */
    private void loadCoupons(String reqSource,String couponPayType){
        // isTraining stays -1 for rights, and goodsId prefers the right's card-manage id over
        // courseId.
        String isTraining = "-1";
        if(TextUtils.isEmpty(rightsId) && coursePayData != null){
            isTraining = coursePayData.getIsTraining();
        }
        String goodsId = courseId;
        if(rightsPayData != null){
            goodsId = rightsPayData.getCardManageId();
        }
        // A non-empty list is shown and preselected, then the coupon areas are updated; an empty
        // list or non-zero code falls back to the default method, and the error callback leaves
        // the page unchanged.
        coursePresenter.getSelectCouponList(userInfo.getFamilyId(), goodsId, reqSource, couponPayType, isTraining, 1, new ICheckstandCouponView()
        {
            @Override
            public void getSelectCouponList(SelectCouponListBean couponListBean)
            {
                if(couponListBean != null && couponListBean.getCode() == 0 && couponListBean.getData() != null
                        && couponListBean.getData().getRows() != null && couponListBean.getData().getRows().size() > 0){
                    hasCoupons = true;
                    couponCount = couponListBean.getData().getRows().size();
                    showCouponList(couponListBean);
                    //设置优惠券区域的显示隐藏状态
                    updateCouponVisibility();
                }else{
                    hasCoupons = false;
                    selectDefaultPayMethod();
                }
            }

            @Override
            public void getSelectCouponError(int code, String error)
            {

            }
        });
    }

    /**
     * 显示优惠券列表
     * @param couponListBean 数据
     */
    private void showCouponList(SelectCouponListBean couponListBean){
        if(couponListBean != null && couponListBean.getData() != null
                && couponListBean.getData().getRows() != null && couponListBean.getData().getRows().size() != 0){
            // Default coupons are chosen before the adapter exists, so the adapter receives the
            // rows with their checked flags already set.
            couponRows = couponListBean.getData().getRows();
            selectDefaultCoupons();
            depositView.couponListRlay.setVisibility(View.VISIBLE);
            couponAdapter = new CsCouponListAdapter();
            depositView.couponListRv.setAdapter(couponAdapter);
            couponAdapter.setList(couponRows);
            setCouponItemClick();
        }
    }

    /**
     * 优惠券item点击事件
     */

    private void setCouponItemClick(){
        if(couponAdapter != null){
                couponAdapter.setOnItemClickListener(new OnItemClickListener()
                {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
                    {
                        // Disabled rows, which the adapter reports while a non-stackable coupon is
                        // selected, only show a toast.
                        if(couponAdapter.isItemDisabled(position)){
                            ToastHelper.showTipToast("选中的优惠券不可叠加使用");
                            return;
                        }
                        couponType = 0;
                        try {
                            SelectCouponListBean.DataBean.RowsBean mCheckedNewCouponData = (SelectCouponListBean.DataBean.RowsBean) adapter.getData().get(position);
                            // isStackable 0 marks a coupon that cannot be combined: checking one
                            // unchecks every other row and makes it the only entry in
                            // checkedCoupons.
                            boolean isX = "0".equals(mCheckedNewCouponData.getIsStackable());
                            boolean isSelect = mCheckedNewCouponData.isChecked();
                            boolean isSingleChoice = isX && !isSelect;
                            if(isSingleChoice){
                                for(int i = 0;i < adapter.getData().size();i++){
                                    if(i != position){
                                        SelectCouponListBean.DataBean.RowsBean temp = (SelectCouponListBean.DataBean.RowsBean) adapter.getData().get(i);
                                        temp.setChecked(false);
                                    }
                                }
                            }
                            //当前选中项标记
                            mCheckedNewCouponData.setChecked(!isSelect);
                            ImageView select_coupon_item_checkbox_iv = view.findViewById(R.id.select_coupon_item_checkbox_iv);
                            couponAdapter.bindCheckIcon(mCheckedNewCouponData, select_coupon_item_checkbox_iv);
                            boolean needSingleLabel = isX && mCheckedNewCouponData.isChecked();
                            // The adapter locks the list to this row only while it is a checked
                            // non-stackable coupon.
                            couponAdapter.setSelectionState(needSingleLabel,position);

                            //选中优惠券集合
                            if(isX && mCheckedNewCouponData.isChecked()){
                                checkedCoupons = new ArrayList<>();
                                checkedCoupons.add(mCheckedNewCouponData);
                            }else{
                                if(checkedCoupons == null && mCheckedNewCouponData.isChecked()){
                                    checkedCoupons = new ArrayList<>();
                                    checkedCoupons.add(mCheckedNewCouponData);
                                }
                                // A newly checked stackable coupon is added once; if the coupons
                                // already selected reach the balance due, checkCouponOverAmount
                                // reverts the tap instead.
                                if(checkedCoupons != null && mCheckedNewCouponData.isChecked()){//选中状态
                                    if(checkedCoupons.size() == 0){
                                        checkedCoupons.add(mCheckedNewCouponData);
                                    }else if(checkedCoupons.size() > 0){
                                        boolean overlap = false;//是否存在重复选中的券
                                        for(int i = 0;i < checkedCoupons.size();i++){
                                            if(TextUtils.equals(mCheckedNewCouponData.getId(),checkedCoupons.get(i).getId())){
                                                overlap = true;
                                                break;
                                            }
                                        }
                                        if(!overlap){
                                            //计算当前总金额
                                            String accountBalance = "";
                                            if(!TextUtils.isEmpty(rightsId)){
                                                accountBalance = rightsPayData.getBalancePaymentAmount();
                                            }else{
                                                accountBalance = coursePayData.getBalancePaymentAmount();
                                            }
                                            double amt = NumberUtils.toDouble(accountBalance);
                                            boolean overAmount = checkCouponOverAmount(amt,mCheckedNewCouponData,select_coupon_item_checkbox_iv);
                                            if(overAmount){
                                                checkedCoupons.add(mCheckedNewCouponData);
                                            }
                                        }
                                    }
                                }
                                // Unchecking removes the coupon from the selection by id.
                                if(checkedCoupons != null && !mCheckedNewCouponData.isChecked() && checkedCoupons.size() > 0){//需要取消选中项时
                                    int cancelIndex = -1;
                                    for(int i = 0;i < checkedCoupons.size();i++){
                                        if(TextUtils.equals(mCheckedNewCouponData.getId(),checkedCoupons.get(i).getId())){
                                            cancelIndex = i;
                                            break;
                                        }
                                    }
                                    if(cancelIndex != -1){
                                        checkedCoupons.remove(cancelIndex);
                                    }
                                }
                            }
                            //选中优惠券为空时
                            if(checkedCoupons == null || checkedCoupons.size() == 0){
                                // An emptied selection resets the coupon fields and button text
                                // before totals and payWay are recomputed.
                                couponMode = 0;
                                couponAmount = 0;
                                couponIds = "";
                                updateCouponButton(0,"");
                            }
                            Logger2.error("PayLog","+++++++++checkedCouponData++++++++" + checkedCoupons.toString());
                            computeCouponTotal();
                            updatePayMethod(true);
                            couponAdapter.notifyDataSetChanged();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                });

        }
    }

    /**
     * 已选中优惠券与应付金额比较
     */
    private boolean checkCouponOverAmount(double amount,SelectCouponListBean.DataBean.RowsBean rowsBean,ImageView view){
        // Only the coupons already selected are summed, not the new one: with 100 due, 60 selected
        // lets a 50 coupon in, but once 110 is selected any further tap is refused, unchecking the
        // row and redrawing its icon.
        boolean result = true;
        if(checkedCoupons != null && checkedCoupons.size() > 0){//已经选中的优惠券集合大于零计算已选中的优惠券
            double couponAmount = 0;
            for(int i = 0; i < checkedCoupons.size(); i++) {
                couponAmount += NumberUtils.toDouble(checkedCoupons.get(i).getCouponAmount());
            }
            double diffValue = NumberUtils.subtract(couponAmount, amount);
            if(diffValue >= 0){
                ToastHelper.showTipToast("您已选中的优惠券已大于应付金额，请取消后再选择");
                rowsBean.setChecked(!rowsBean.isChecked());
                couponAdapter.bindCheckIcon(rowsBean, view);
                result = false;
            }
        }
        return result;
    }

    /**
     * 有选中的优惠券时，设置优惠券金额、ids等
     */
    private void computeCouponTotal(){
        if(checkedCoupons != null && checkedCoupons.size() > 0){//选中的券
            // Joins ids with commas and sums values: coupons x (20) and y (30) give x,y and 50.
            // With 40 due that is full coverage, mode 0; with 60 due it is partial, mode 1. An
            // empty selection changes nothing.
            StringBuffer idsBuffer = new StringBuffer();
            double total = 0.00;
            for(int i = 0;i < checkedCoupons.size();i++){
                idsBuffer.append(checkedCoupons.get(i).getId());
                if(i < checkedCoupons.size() - 1){
                    idsBuffer.append(",");
                }
                total += NumberUtils.toDouble(checkedCoupons.get(i).getCouponAmount());
            }
            couponIds = idsBuffer.toString();
            couponAmount = total;
            updateCouponButton(2,couponAmount+"");
            //更新优惠券标识：全额、部分
            String accountBalance = "";
            if(!TextUtils.isEmpty(rightsId)){
                if(rightsPayData != null){
                    accountBalance = rightsPayData.getBalancePaymentAmount();
                }
            }else{
                if(coursePayData != null){
                    accountBalance = coursePayData.getBalancePaymentAmount();
                }
            }
            double amount = NumberUtils.toDouble(accountBalance);
            if(couponAmount >= amount){
                couponMode = 0;//全额使用优惠券
            }else{
                couponMode = 1;//部分使用优惠券
            }
        }
    }

    /**
     * 更新优惠券按钮文字显示内容
     * @param mode 类别：0--未选择优惠券  1--不使用优惠券  2--已选择优惠券
     * @param coupontGiveAmount 优惠券面额
     */
    private void updateCouponButton(int mode,String coupontGiveAmount){
        // Also stores the tag that onCouponClick forwards: empty for none chosen, -1 for no
        // coupons, or the joined ids.
        switch (mode){
            case 0:
                depositView.couponButton.setText("总共" + couponCount + "张，您未选择");
                depositView.couponButton.setTextColor(ContextCompat.getColor(mInstance,R.color.color_f92c1b));
                depositView.couponRlay.setTag("");
                break;
            case 1:
                depositView.couponButton.setText("不使用优惠券");
                depositView.couponRlay.setTag("-1");
                depositView.couponButton.setTextColor(ContextCompat.getColor(mInstance,R.color.color_666666));
                break;
            case 2:
                depositView.couponButton.setText("总共" + couponCount + "张，共减¥" + coupontGiveAmount);
                depositView.couponRlay.setTag(couponIds);
                depositView.couponButton.setTextColor(ContextCompat.getColor(mInstance,R.color.color_f92c1b));
                break;
        }
    }

    /**
     * 课程、权益：设置优惠券区域显示状态
     */
    private void updateCouponVisibility(){
        // Both coupon areas are shown first, then hidden again when there are no coupons.
        depositView.couponRlay.setVisibility(View.VISIBLE);
        depositView.couponListRlay.setVisibility(View.VISIBLE);
        if(!hasCoupons){//没有可用优惠券时
            depositView.couponRlay.setVisibility(View.GONE);
            depositView.couponListRlay.setVisibility(View.GONE);
            selectDefaultPayMethod();
        }else{//有可用优惠券时
            String balance = "0";
            if(!TextUtils.isEmpty(rightsId)){
                if(rightsPayData != null){
                    balance = rightsPayData.getBalancePaymentAmount();
                }
            }else{
                if(coursePayData != null){
                    balance = coursePayData.getBalancePaymentAmount();
                }
            }
            // Coupons exist but nothing is still due, so the coupon areas are hidden as well.
            if(!TextUtils.isEmpty(balance) && Float.parseFloat(balance) <= 0){//无需支付尾款时隐藏优惠券
                depositView.couponRlay.setVisibility(View.GONE);
                depositView.couponListRlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 默认选中可叠加且总额不超过应付金额的优惠券
     */
    private void selectDefaultCoupons(){
        // Preselection needs rows; with none the selection is left as it was.
        if(couponRows == null || couponRows.size() <= 0){
            return;
        }
        //计算总金额
        String amount = "";
        if(!TextUtils.isEmpty(rightsId)){
            if(rightsPayData != null){
                amount = rightsPayData.getBalancePaymentAmount();
            }
        }else{
            if(coursePayData != null){
                amount = coursePayData.getBalancePaymentAmount();
            }
        }
        double totalValue = NumberUtils.toDouble(amount);
        //第一张优惠券面额大于所需支付金额时、就不选中
        double firstDiff = NumberUtils.subtract(NumberUtils.toDouble(couponRows.get(0).getCouponAmount()),totalValue);
        // If the first row alone is worth more than the balance due, nothing is preselected and
        // the button shows the unchosen state.
        if(firstDiff > 0){//第一种优惠券面额大于当前总金额时
            updateCouponButton(0,"");
            return;
        }
        couponType = 0;
        if(checkedCoupons == null){
            checkedCoupons = new ArrayList<>();
        }
        double couponAmount = 0;
        //优惠券选中个数及选中金额
        for(int i = 0;i < couponRows.size();i++){
            // Walks rows in order, summing only stackable ones (isStackable 1) and checking each
            // while the running sum stays within the amount due; the first overflow ends the walk.
            // With 35 due and stackable 10, 20 and 30, the first two are checked.
            String stackable = couponRows.get(i).getIsStackable();
            boolean isX = false;
            if(!TextUtils.isEmpty(stackable) && "1".equals(stackable)){
                isX = true;
            }
            if(!isX){
                continue;
            }
            //只有可叠加的优惠券参与默认选中
            couponAmount += NumberUtils.toDouble(couponRows.get(i).getCouponAmount());
            double diffValue = NumberUtils.subtract(couponAmount,totalValue);//优惠券面额与需付款金额比较
            if(diffValue <= 0){//小于等于的都需要标记选中
                couponRows.get(i).setChecked(true);
                checkedCoupons.add(couponRows.get(i));
                continue;
            }
            break;
        }
        // Totals and payWay are recomputed so the preselection takes effect.
        computeCouponTotal();
        updatePayMethod(true);
    }

}
