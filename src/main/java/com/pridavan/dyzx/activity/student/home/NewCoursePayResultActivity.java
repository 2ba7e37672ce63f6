/*
 * Shows the result of a finished payment: it reads the order context from the intent, asks the
 * server for the order's payment details through MineFunctionPresenter, and draws one block of
 * rows per order item into NewPayResultView. initData starts getData, either at once or after a 2
 * s delay behind a progress dialog, depending on the pay way code. Its callback stores orderData
 * and calls setData, and the schedule prompt and schedule page read that stored data. setData also
 * sends analytics through EventTracker using entry-source codes held in AccountController, which
 * it resets to "0" afterwards, posts EventBus events, and may open the schedule check, membership
 * dialogs or a resale notice. The back and order buttons route differently when sourceAc is "1" or
 * "2" than for any other entry.
 */
package com.pridavan.dyzx.activity.student.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.home.CoursePayResultBean;
import com.pridavan.dyzx.dialog.OneOnOneBuySuccessDialog;
import com.pridavan.dyzx.event.student.ParentChildEvaluEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.minemodule.IPayOrderSuccessView;
import com.pridavan.dyzx.interfaces.professionalcourse.IVerifySelectNmbView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.NewPayResultView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 支付结果页面
 */
@Route(path = "/activity/cpresult")
public class NewCoursePayResultActivity extends BaseActivity{

    /**
     * Built in getLayoutView and used by every later step, so getLayoutView must run before
     * initData and initListeners.
     */
    private NewPayResultView payResultView;
    /**
     * Compared with "1" and "4" (face-to-face and mixed classes, the only types that get the
     * schedule check) and with "5" for the "my courses" label.
     */
    private String courseType = "";
    private String payWay = "";
    /**
     * The "0" default is overwritten in initData by getStringExtra, which gives null when the
     * extra is absent, so the code tests it with TextUtils instead of equals.
     */
    private String isCnRsdCd = "0";
    private String payAmount = "";
    private String isDepositFee;
    private String rightsId;  //权益id，不为空则是会员权益相关
    private String orderId;
    private String rightBuyType;
    private String composeOrderType;
    /**
     * Starts from the intent, is replaced by the order-level value in setData, and then by each
     * item's non-empty value, so the last item decides the deposit and balance branches.
     */
    private String amountType = "0"; //金额类型   1-定金    2-尾款
    private CoursePayResultBean.DataBean orderData;
    private int type;

    private String courseId;
    private String courseScheduleId;

    /**
     * Non-null only on the delayed-query path; getData and both callbacks use it to pick which
     * loader to show and dismiss.
     */
    private Dialog queryDialog = null;
    private String goodsName = "";
    private String itemPayWay = "";
    /**
     * Holds the last item drawn by the loop in setData, and the analytics blocks read their
     * amounts from it; it stays null when the order has no items.
     */
    private CoursePayResultBean.ListBean orderItem;
    /**
     * Only "1" and "2" count as coming back from a detail page; any other value, including null,
     * gets the default navigation in both buttons.
     */
    private String sourceAc;//来源入口，1、2 时返回走后退finish逻辑
    private MineFunctionPresenter functionPresenter;
    private String rightsType;//会员权益商品类型(3 卓培版，4 卓越版)
    private String routeType;//h5进入页面时的类型标识
    private boolean isFromDepositCheckstand;//是否从定金收银台而来

    @Override
    public View getLayoutView() {
        payResultView = new NewPayResultView(mInstance);
        return payResultView;
    }

    @Override
    public void initData() {
        payResultView.centerText.setText(R.string.pay_success);
        // Each field below takes its extra directly, so a missing extra replaces the field's
        // initializer with null, or with 0 or false for the int and boolean.
        orderId = getIntent().getStringExtra("orderId");
        courseType = getIntent().getStringExtra("courseType");
        payWay = getIntent().getStringExtra("payWay");
        isCnRsdCd = getIntent().getStringExtra("isCnRsdCd");
        getIntent().getStringExtra("title");
        isDepositFee = getIntent().getStringExtra("isDepositFee");
        rightsId = getIntent().getStringExtra("rightsId");
        rightBuyType = getIntent().getStringExtra("rightBuyType");
        composeOrderType = getIntent().getStringExtra("composeOrderType");
        type = getIntent().getIntExtra("type", 0);
        courseId = getIntent().getStringExtra("courseId");
        courseScheduleId = getIntent().getStringExtra("courseScheduleId");
        sourceAc = getIntent().getStringExtra("sourceAc");
        getIntent().getStringExtra("courseName");
        rightsType = getIntent().getStringExtra("rightsType");
        routeType = getIntent().getStringExtra("routeType");
        amountType = getIntent().getStringExtra("amountType");
        isFromDepositCheckstand = getIntent().getBooleanExtra("isFromDepositCheckstand", false);

        // These codes get a delay because the server may not yet hold the result when the page
        // opens; queryDialog is set here so getData skips its own loader and the callbacks dismiss
        // this dialog instead.
        if (TextUtils.equals(payWay, "1") || TextUtils.equals("2", payWay)
                || TextUtils.equals("106", payWay) || TextUtils.equals("206", payWay)
                || TextUtils.equals("109", payWay) || TextUtils.equals("209", payWay)
                || TextUtils.equals("117", payWay) || TextUtils.equals("217", payWay)) {  //微信、支付宝及其组合支付，延迟2s再查询支付结果
            queryDialog = DialogUtils.showProgressCodeDialog(mInstance, "支付结果查询中，请稍后…", true);
            // The Runnable runs getData on the main thread 2000 ms later, so the view updates in
            // the callback stay on the UI thread.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 2000);
        } else {
            getData();
        }

        // The default label is "back to class"; a non-empty rightsId marks a membership purchase
        // and swaps it for the rights label.
        payResultView.backText.setText(mInstance.getString(R.string.return_to_class));
        if (!TextUtils.isEmpty(rightsId)) {
            payResultView.backText.setText(mInstance.getString(R.string.return_to_rights));
        }
    }

    @Override
    public void initView() {
        setStatusBar(false);  //设置状态栏沉浸
        removeTopView();  //删除界面顶部标题栏
    }

    @Override
    public void refresh() {
    }

    /**
     * Handles the order button: a normal entry opens a list page chosen by the button's current
     * label, while sourceAc "1" or "2" only tells the source page about the payment and closes.
     */
    private void onOrderClick(View view) {
        //防止快速点击
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // The label decides the target: mine_order opens the order list, and mine_course_title,
        // which setData sets for pay way "12", opens my courses. If the label matches neither,
        // path stays empty.
        if (TextUtils.isEmpty(sourceAc) || (!TextUtils.equals("1", sourceAc) && !TextUtils.equals("2", sourceAc))) {
            String path = "";
            if (TextUtils.equals(payResultView.orderText.getText().toString(), getString(R.string.mine_order))) { //查看订单
                path = "/activity/orderlist";
            }
            if (TextUtils.equals(payResultView.orderText.getText().toString(), getString(R.string.mine_course_title))) { //我的课程
                path = "/activity/minecourse";
            }
            RouteNavigator.navigateSimple(mInstance, "0", path, "0");
            finish();
        } else {
            // The source page gets type 0 with the rights id for a membership purchase, or
            // otherwise with the course schedule id.
            String id = courseScheduleId;
            if (!TextUtils.isEmpty(rightsId))
                id = rightsId;
            EventBus.getDefault().post(new PaySuccessEvent(0, id, amountType, isCnRsdCd));  //发送支付成功事件
            finish();
        }
    }

    /**
     * 根据条件判断是否显示学期列表
     */
    private void showScheduleDialog() {
        // For deposit orders the prompt shows only when the balance was paid: with isDepositFee
        // "1" and amountType "1", it returns here.
        if (TextUtils.equals(isDepositFee, "1")) {  //支付定金不强制要求选择学期
            if (!amountType.equals("2")) return;  //支付的不是尾款则不提示
        }
        // The schedule must be marked available ("1") and the intent's courseType must be 1 or 4.
        // setData checks that getStudentLearnInfo is not null before any path reaches here.
        if (orderData == null || (!TextUtils.equals("1", orderData.getStudentLearnInfo().getIsHaveSchedule())
        || (!"1".equals(courseType) && !"4".equals(courseType))))  //课程类型是面授、混合班
            return;
        // Only tag 1 acts, by opening the schedule page and closing this one; any other tag leaves
        // the user on this page.
        DialogUtils.showDialog(mInstance, "提示", "该课程有排期可选，是否去选期？", "取消", "确定", new DialogClickListener() {

            @Override
            public void click(int tag, Dialog dialog) {
                if (tag == 1) {
                    openSelectPeriodPage();
                    finish();
                }
            }
        });

    }

    /**
     * 前置判断是否有排期
     * cardSource:权益来源  全局枚举值-权益来源
     * courseId:课程id
     * courseType:课程类型
     * scheduleId:排期id
     */
    private void checkSelectSchedule(String cardSource, String courseId, String courseType, String scheduleId) {
        // Asks the server whether a schedule can still be chosen before prompting; the keys match
        // the parameters in the comment above.
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("cardSource", cardSource);
        mHashMap.put("courseId", courseId);
        mHashMap.put("courseType", courseType);
        mHashMap.put("scheduleId", scheduleId);
        // functionPresenter is created in getData, so this is a no-op if called before any query;
        // then no loader is shown either.
        if (functionPresenter != null) {
            LoadingUtils.showLoading(mInstance);
            functionPresenter.verifySelectNmb(mHashMap, new IVerifySelectNmbView() {
                @Override
                public void rspErrorData(int errId, String msg) {
                    LoadingUtils.dismissLoading();
                }

                @Override
                public void rspSuccessData(BaseBean bean) {
                    LoadingUtils.dismissLoading();
                    // Codes 0 and 200 both count as success, and success only leads to
                    // showScheduleDialog, which checks its own conditions again; other codes are
                    // just logged.
                    if (null != bean && (bean.getCode() == 0 || bean.getCode() == 200)) {
                        showScheduleDialog();
                    } else {
                        Logger2.error("rspSuccessData", bean.getMsg());
                    }

                }
            });
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Deposit payments announce success before the query returns and whatever its outcome:
        // type 0 with rightsId for memberships, otherwise type 1 with the course and schedule ids.
        if (TextUtils.equals(isDepositFee, "1")) {
            //若为支付定金  则发送支付成功事件
            if (!TextUtils.isEmpty(rightsId))
                EventBus.getDefault().post(new PaySuccessEvent(0, rightsId, amountType, isCnRsdCd));  //发送支付成功事件
            else
                EventBus.getDefault().post(new PaySuccessEvent(1, courseId, courseScheduleId,
                        courseType, amountType, isCnRsdCd));  //发送支付成功事件
        }

        // The generic loader is used only on the immediate path, where no query dialog was opened.
        if (queryDialog == null) {
            LoadingUtils.showLoading(mInstance);
        }

        // payType is only sent for membership orders below, so the "exam" value for type 2 matters
        // only when rightsId is set as well.
        String payType = "rights";  //默认是会员权益商品
        if (type == 2) {
            payType = "exam";  //如果是专业赛事
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        // The extra keys go only with membership orders that are not isCnRsdCd "1" and that are
        // either not deposit orders or deposit orders whose amountType is not "1". Example:
        // isDepositFee "1" with amountType "2" sends them; with amountType "1" only orderId is
        // sent.
        if (!TextUtils.isEmpty(rightsId)) {
            if ((TextUtils.isEmpty(isCnRsdCd) || !TextUtils.equals("1", isCnRsdCd)) &&
                    (TextUtils.isEmpty(isDepositFee) || !TextUtils.equals("1", isDepositFee)
                            || TextUtils.equals("1", isDepositFee) && !TextUtils.equals("1", amountType))) {
                hashMap.put("rightBuyType", rightBuyType);
                hashMap.put("payType", payType);
                hashMap.put("composeOrderType", composeOrderType);
            }
        }

        if (functionPresenter == null) {
            functionPresenter = new MineFunctionPresenter(mInstance);
        }
        functionPresenter.payOrderSuccess(hashMap, new IPayOrderSuccessView() {
            @Override
            public void payOrderSuccess(CoursePayResultBean coursePayResultBean) {

                // Dismisses whichever loader was opened, matching the choice made at the start of
                // getData.
                if (queryDialog != null) {
                    queryDialog.dismiss();
                } else {
                    LoadingUtils.dismissLoading();
                }
                // Exceptions from setData are caught and printed here, so a failure partway leaves
                // the rows already added on screen.
                try {
                    // Only code 0 fills the page; any other code shows the server message, and a
                    // null bean changes nothing beyond closing the loader.
                    if (coursePayResultBean != null && coursePayResultBean.getCode() == 0) {
                        GlideImageUtils.getInstance().loadResourceImage(mInstance, R.mipmap.buy, payResultView.imageView);  //设置支付结果具体信息图标
                        orderData = coursePayResultBean.getData();
                        setData();
                    } else if (coursePayResultBean != null){
                        ToastHelper.showTipToast(coursePayResultBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void payOrderSuccessError(int errCode, String errDesc) {
                if (queryDialog != null) {
                    queryDialog.dismiss();
                } else {
                    LoadingUtils.dismissLoading();
                }
                ToastHelper.showTipToast(errDesc);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // payAmount keeps its previous value, "" at first, when the server sends no pay amount.
        if (orderData != null && !TextUtils.isEmpty(orderData.getPayAmount())) {
            payAmount = orderData.getPayAmount();
        }
        payResultView.moneyText.setText(payAmount);
        amountType = orderData.getAmountType();//金额类型   1-定金    2-尾款

        //处理购买内容信息
        if (orderData != null && orderData.getOrderList() != null && orderData.getOrderList().size() > 0) {
            // Each item adds two blocks: one with the goods and amounts, and one with the payer,
            // pay way, time, order number and company. goodsName and itemPayWay are overwritten on
            // every pass, so the last item's values reach the analytics and the resale notice.
            for (int i = 0; i < orderData.getOrderList().size(); i++) {
                orderItem = orderData.getOrderList().get(i);
                LinearLayout linearLayout1 = payResultView.addLayout(true);
                payResultView.addTextView(getString(R.string.name_of_commodity), orderItem.getGoodsName(), false, linearLayout1);
                goodsName = orderItem.getGoodsName();
                itemPayWay = orderItem.getPayWay();
                //支付总金额，订单总额为空或不大于0时取商品应付金额
                String payableAmount = orderData.getOrderAmount();
                if (TextUtils.isEmpty(payableAmount) || NumberUtils.parseAmount(payableAmount) <= 0) {
                    payableAmount = orderItem.getPayableAmount();
                }
                payableAmount = NumberUtils.formatAmount(NumberUtils.parseAmount(payableAmount), "0.00");
                payResultView.addTextView("商品总价", payableAmount + " 元", false, linearLayout1);
                // An item-level amount type overrides the order-level one set above and drives the
                // payment label and the deposit reminder for this item and later ones.
                if (!TextUtils.isEmpty(orderItem.getAmountType())) {
                    amountType = orderItem.getAmountType();  //金额类型   1-定金    2-尾款
                }
                //如果是使用了学点，学点抵扣金额
                if (orderItem.getIsUsePoint().equals("1")) {
                    String deductPointAmount = NumberUtils.formatAmount(NumberUtils.parseAmount(orderItem.getGoodsPointAmount()), "0.00");
                    payResultView.addTextView("学点抵扣", deductPointAmount, false, linearLayout1);
                }
                //如果是使用了福点，福点抵扣金额
                if (orderItem.getIsUseScholarship().equals("1")) {
                    String deductScholarshipAmount = NumberUtils.formatAmount(NumberUtils.parseAmount(orderItem.getDeductScholarshipAmount()), "0.00");
                    payResultView.addTextView("福点抵扣", deductScholarshipAmount, false, linearLayout1);
                }
                //如果使用了优惠卷，优惠卷抵扣金额
                if (orderItem.getIsUseCoupon().equals("1")) {
                    String deductCouponAmount = NumberUtils.formatAmount(NumberUtils.parseAmount(orderItem.getDeductCouponAmount()), "0.00");
                    payResultView.addTextView("优惠券抵扣", deductCouponAmount, false, linearLayout1);
                }
                // The same item payment amount is shown under a deposit label for "1", a balance
                // label for "2", and the actual-payment label for any other value.
                if (amountType.equals("1")) {  //支付的是定金
                    String paymentAmount = NumberUtils.formatAmount(NumberUtils.parseAmount(orderItem.getPaymentAmount()), "0.00");
                    payResultView.addTextView("已付定金", paymentAmount + " 元", false, linearLayout1);
                } else if (amountType.equals("2")) { //支付的是尾款
                    String paymentAmount = NumberUtils.formatAmount(NumberUtils.parseAmount(orderItem.getPaymentAmount()), "0.00");
                    payResultView.addTextView("已付尾款", paymentAmount + " 元", false, linearLayout1);
                } else {
                    //实付款
                    String paymentAmount = NumberUtils.formatAmount(NumberUtils.parseAmount(orderItem.getPaymentAmount()), "0.00");
                    payResultView.addTextView("实付款", paymentAmount + " 元", false, linearLayout1); //实付款
                }

                LinearLayout linearLayout2 = payResultView.addLayout(false);
                payResultView.addTextView(getString(R.string.the_payer), orderItem.getPayPerson(), false, linearLayout2);
                String payWay = "";
                if (!TextUtils.isEmpty(orderItem.getPayWay())) {
                    // Codes not listed here are shown raw. "12" also relabels the order button to
                    // my courses, which makes onOrderClick route to /activity/minecourse.
                    switch (orderItem.getPayWay()) {
                        case "1":
                            payWay = getString(R.string.wx_pay);
                            break;
                        case "2":
                            payWay = getString(R.string.ali_pay);
                            break;
                        case "6":
                            payWay = getString(R.string.account_balance);
                            break;
                        case "106": //组合支付  余额＋微信支付
                            payWay = getString(R.string.account_balance) + "+" + getString(R.string.wx_pay);
                            break;
                        case "206": //组合支付  余额＋支付宝支付
                            payWay = getString(R.string.account_balance) + "+" + getString(R.string.ali_pay);
                            break;
                        case "17":
                            payWay = getString(R.string.coupon);
                            break;
                        case "617": //组合支付  余额＋优惠券
                            payWay = getString(R.string.account_balance) + getString(R.string.coupon);
                            break;
                        case "117":  //组合支付  优惠券＋微信支付
                            payWay = getString(R.string.coupon) + getString(R.string.wx_pay);
                            break;
                        case "217":  //组合支付  优惠券＋支付宝支付
                            payWay = getString(R.string.coupon) + getString(R.string.ali_pay);
                            break;
                        case "12":
                            payWay = getString(R.string.integral);
                            payResultView.orderText.setText(getString(R.string.mine_course_title));
                            break;
                        default:
                            payWay = orderItem.getPayWay();
                            break;
                    }
                }
                payResultView.addTextView(getString(R.string.method_of_payment), payWay, false, linearLayout2);
                // Pay way "12" passes true as the third argument for the time row and leaves out
                // the order number row.
                payResultView.addTextView(getString(R.string.pay_result_payment_time), orderItem.getPayTime(), TextUtils.equals("12", orderItem.getPayWay()), linearLayout2);
                if (!TextUtils.equals("12", orderItem.getPayWay())) {
                    payResultView.addTextView(getString(R.string.pay_result_order_no), orderItem.getOrderNo(), false, linearLayout2);
                }
                // The billing company row always passes true as the third argument.
                payResultView.addTextView("入账公司", orderData.getSubCompanyName(), true, linearLayout2);

                //尾款支付截止时间，外层为空时取第一个订单的
                String balancePaymentEndTime = orderData.getBalancePaymentEndTime();

                if (TextUtils.isEmpty(orderData.getBalancePaymentEndTime())) {
                    balancePaymentEndTime = (orderData.getOrderList().get(0)).getBalancePaymentEndTime();
                }


                // The deposit reminder is added to the second block of each item whose amount type
                // is "1" at this point.
                if (amountType.equals("1")) {  //支付的是定金
                    payResultView.addRemindView("您已支付定金，请尽快补缴尾款", linearLayout2);//添加补缴尾款提醒
                }
            }
        }
        // The bottom buttons appear only after a successful response, even when the order list is
        // empty.
        payResultView.orderText.setVisibility(View.VISIBLE);
        payResultView.bottomLayout.setVisibility(View.VISIBLE); //显示底部布局
        // Only the route type "h5" hides the back button; null and any other value keep it
        // visible.
        if (routeType != null && TextUtils.equals("h5", routeType)) {
            payResultView.backText.setVisibility(View.GONE); //回到课堂按钮隐藏  如果是从h5入口进入的
        } else {
            payResultView.backText.setVisibility(View.VISIBLE);
        }
        // This checks the intent's pay way, not the item's, so it can set the my-courses label
        // even when no item uses "12".
        if (TextUtils.equals(courseType, "5") && TextUtils.equals(payWay, "12")) {
            payResultView.orderText.setText(getString(R.string.mine_course_title));
        }
        // Starts the server check for a pending schedule only for types 1 and 4 when the status is
        // "2" and a schedule exists; a passing check leads to showScheduleDialog.
        if (TextUtils.equals("1", courseType) || TextUtils.equals("4", courseType)) {
            //类型:1-面授,4-混合
            if (orderData.getStudentLearnInfo() != null &&
                    TextUtils.equals("2", orderData.getStudentLearnInfo().getScheduleStatus())
                    && TextUtils.equals("1", orderData.getStudentLearnInfo().getIsHaveSchedule())) {
                checkSelectSchedule(orderData.getCardSource(), orderData.getStudentLearnInfo().getCourseId(),
                        orderData.getStudentLearnInfo().getCourseType(), orderData.getStudentLearnInfo().getCourseScheduleId());
            }
        }

        // Membership purchase analytics fire only when at least one item was drawn, and they use
        // that last item's amounts.
        if (!TextUtils.isEmpty(rightsId) && orderItem != null) {
            //埋点
            Map<String, String> iobj = new HashMap<>();
            iobj.put("rightsType", rightsType);
            iobj.put("goodsName", goodsName);
            iobj.put("goodsId", rightsId);
            iobj.put("goodsType", "权益");
            iobj.put("payWay", itemPayWay);
            iobj.put("payableAmount", orderItem.getPayableAmount());
            iobj.put("scholarshipAmount", orderItem.getDeductScholarshipAmount());
            iobj.put("pointAmount", orderItem.getDeductPointAmount());
            iobj.put("diamondAmount", "0");
            iobj.put("couponId", orderItem.getCouponId());
            iobj.put("isCnRsdCd", orderItem.getIsCnRsdCd());
            iobj.put("isTraining", orderItem.getIsTraining());
            iobj.put("orderId", orderId);
            // The paid amount goes under one of three keys, chosen with the same amountType rule
            // used for the labels.
            if (amountType.equals("1")) {  //支付的是定金
                iobj.put("depositPrice", orderItem.getPaymentAmount());
            } else if (amountType.equals("2")) { //支付的是尾款
                iobj.put("balancePaymentAmount", orderItem.getPaymentAmount());
            } else {
                iobj.put("paymentAmount", orderItem.getPaymentAmount());
            }
            // Codes "1" to "10" are copied as enterSourceType, and any other value adds no source
            // key. The code is reset to "0" after tracking, so a later purchase does not reuse
            // this entry source.
            String rightEvent = AccountController.getInstance().getRightEvent();
            if (rightEvent.equals("1")) {
                iobj.put("enterSourceType", "1");
            } else if (rightEvent.equals("2")) {
                iobj.put("enterSourceType", "2");
            } else if (rightEvent.equals("3")) {
                iobj.put("enterSourceType", "3");
            } else if (rightEvent.equals("4")) {
                iobj.put("enterSourceType", "4");
            } else if (rightEvent.equals("5")) {
                iobj.put("enterSourceType", "5");
            } else if (rightEvent.equals("6")) {
                iobj.put("enterSourceType", "6");
            } else if (rightEvent.equals("7")) {
                iobj.put("enterSourceType", "7");
            } else if (rightEvent.equals("8")) {
                iobj.put("enterSourceType", "8");
            } else if (rightEvent.equals("9")) {
                iobj.put("enterSourceType", "9");
            } else if (rightEvent.equals("10")) {
                iobj.put("enterSourceType", "10");
            }
            EventTracker.trackEvent("App_Payment_MembershipCard_Purchase", iobj);
            AccountController.getInstance().setRightEvent("0");
        }

        // Course analytics run whenever learn info and an item exist, so a membership order that
        // carries learn info is tracked by both blocks.
        if(orderData != null && orderData.getStudentLearnInfo() != null
                && orderItem != null) {
            String code = AccountController.getInstance().getCourseEvent();
            Map<String, String> iobj = new HashMap<>();
            iobj.put("courseId", orderData.getStudentLearnInfo().getCourseId());
            iobj.put("courseName", orderData.getStudentLearnInfo().getCourseName());
            iobj.put("courseType", orderData.getStudentLearnInfo().getCourseType());
            iobj.put("scheduleId", orderData.getStudentLearnInfo().getCourseScheduleId());
            iobj.put("scheduleName", orderData.getStudentLearnInfo().getScheduleName());
            iobj.put("payWay", itemPayWay);
            iobj.put("payableAmount", orderItem.getPayableAmount());
            iobj.put("scholarshipAmount", orderItem.getDeductScholarshipAmount());
            iobj.put("pointAmount", orderItem.getDeductPointAmount());
            iobj.put("diamondAmount", "0");
            iobj.put("couponId", orderItem.getCouponId());
            iobj.put("isCnRsdCd", orderItem.getIsCnRsdCd());
            iobj.put("isTraining", orderItem.getIsTraining());
            iobj.put("orderId", orderId);
            iobj.put("goodsType", "课程");
            if (amountType.equals("1")) {  //支付的是定金
                iobj.put("depositPrice", orderItem.getPaymentAmount());
            } else if (amountType.equals("2")) { //支付的是尾款
                iobj.put("balancePaymentAmount", orderItem.getPaymentAmount());
            } else {
                iobj.put("paymentAmount", orderItem.getPaymentAmount());
            }
            // Source codes "1" to "8" also fire a source-specific event with extra context: circle
            // id for 1 to 3, the search key for 5, and the live stream for 7 and 8. The generic
            // course event below fires with the same map whatever the code.
            if (code.equals("1")) { //从发现-课程圈子列表进入
                iobj.put("enterSourceType", "1");
                iobj.put("circleId", AccountController.getInstance().getCircleId());
                EventTracker.trackEvent("enterCourseDetailAndBuySuccessFromDiscoverCircleList", iobj);
            } else if (code.equals("2")) {//从发现-课程圈子短视频详情进入
                iobj.put("enterSourceType", "2");
                iobj.put("circleId", AccountController.getInstance().getCircleId());
                EventTracker.trackEvent("enterCourseDetailAndPurchaseSuccessFromDiscoverCircleShortVideoDetail", iobj);
            } else if (code.equals("3")) { //从发现-课程圈子详情进入
                iobj.put("enterSourceType", "3");
                iobj.put("circleId", AccountController.getInstance().getCircleId());
                EventTracker.trackEvent("enterCourseDetailAndBuySuccessFromDiscoverCircleDetail", iobj);
            } else if (code.equals("4")) {//4.从发现-热门课程进入
                iobj.put("enterSourceType", "4");
                EventTracker.trackEvent("enterCourseDetailAndBuySuccessFromDiscoverHotCourses", iobj);
            } else if (code.equals("5")) {//5.从发现-搜索课程进入
                iobj.put("enterSourceType", "5");
                iobj.put("searchkeyword", AccountController.getInstance().getSearchKey());
                EventTracker.trackEvent("enterCourseDetailAndBuySuccessFromDiscoverSearchCourse", iobj);
            } else if (code.equals("6")) {//6.从发现-学习营进入
                iobj.put("enterSourceType", "6");
                EventTracker.trackEvent("enterCourseDetailAndBuySuccessFromDiscoverStudyCamp", iobj);
            } else if (code.equals("7")) {//7.从直播列表进入
                iobj.put("enterSourceType", "7");
                iobj.put("streamId", AccountController.getInstance().getLiveStreamId());
                iobj.put("streamName", AccountController.getInstance().getLiveStreamName());
                EventTracker.trackEvent("enterCourseDetailAndBuySuccessFromLiveListMantisLive", iobj);
            } else if (code.equals("8")) {//8.从首页-推荐专区进入
                iobj.put("enterSourceType", "8");
                iobj.put("streamId", AccountController.getInstance().getLiveStreamId());
                iobj.put("streamName", AccountController.getInstance().getLiveStreamName());
                EventTracker.trackEvent("enterCourseDetailAndBuySuccessFromHomeRecommendZoneMantisLive", iobj);
            }
            EventTracker.trackEvent("App_Payment_CoursePurchase", iobj);
            AccountController.getInstance().setCourseEvent("0");
        }

        // 发送亲子评价刷新事件
        EventBus.getDefault().post(new ParentChildEvaluEvent(true));


        // Shows the rights-granted dialog when OneOnOneBuySuccessDialog.consumeSuccessFlag()
        // returns true; confirming calls ActivityStack.finishTop(2).
        if (OneOnOneBuySuccessDialog.consumeSuccessFlag()) {
            OneOnOneBuySuccessDialog dialog = new OneOnOneBuySuccessDialog();
            dialog.showCampInfo("您已经获得会员权益\n现在可以报名对应期次啦", "感谢您的购买", new OneOnOneBuySuccessDialog.OnBuySuccessListener() {
                @Override
                public void onConfirm() {
                    ActivityStack.getInstance().finishTop(2);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(getSupportFragmentManager(), "OneOnOneBuySuccessDialog");
        }

        // 购买卓越版或卓培版会员权益后, 弹框提示
        if (!TextUtils.isEmpty(rightsId) && !isFromDepositCheckstand
                && (TextUtils.equals("3", rightsType) || TextUtils.equals("4", rightsType))) {
            String text = TextUtils.equals("4", rightsType)
                    ? "您已经获得卓越版计划会员权益\n现在可以报名对应期次啦"
                    : "您已经获得卓培版计划会员权益\n现在可以报名对应期次啦";
            OneOnOneBuySuccessDialog dialog = new OneOnOneBuySuccessDialog();
            dialog.showCampInfo(text, "感谢您的购买", new OneOnOneBuySuccessDialog.OnBuySuccessListener() {
                @Override
                public void onConfirm() {
                    // 已打开1对1课程圈页面则关闭当前页面，否则跳转到1对1课程圈页面
                    if (hasOneOnOneRunActivity()) {
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", courseId);
                        bundle.putString("rightsType", rightsType);
                        RouteNavigator.navigate(mInstance, "0",
                                "/activity/oneononerun", bundle, "0");
                        finish();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(getSupportFragmentManager(), "OneOnOneBuySuccessDialog");
        }

        // The resale notice needs isCnRsdCd "1", a server isPop other than "0", and an amount type
        // that is empty or not "1". For example, a balance payment ("2") shows it and a deposit
        // ("1") does not.
        if (!TextUtils.isEmpty(isCnRsdCd) && TextUtils.equals("1", isCnRsdCd)) {
            if (orderData != null && !orderData.getIsPop().equals("0") &&
                    (TextUtils.isEmpty(amountType) || !TextUtils.isEmpty(amountType) && !TextUtils.equals(amountType, "1"))) {
                DialogUtils.showHighlightedDialog(mInstance, "提示",
                        "您购买的《" + goodsName + "》，24小时之内会有服务老师为您转售，请您在卡包中查看", "我知道了", null);
            }
        }
    }

    /**
     * 判断当前Task栈中是否存在1对1课程圈正在运行的页面
     */
    private boolean hasOneOnOneRunActivity() {
        // Scans the activities ActivityStack keeps and ignores any that are already finishing; a
        // null list counts as none.
        ArrayList<Activity> list = ActivityStack.getInstance().getActivities();
        if (list == null) {
            return false;
        }
        for (Activity activity : list) {
            if (activity instanceof OneOnOneRunActivity && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转到排期选择页面
     */
    private void openSelectPeriodPage() {
        // Does nothing without learn info; otherwise opens the schedule page with the second tab
        // (position 1) selected.
        if (orderData != null && orderData.getStudentLearnInfo() != null) {
            Bundle bundle = new Bundle();
            //studyRecordId 学习记录id
            bundle.putString("studyRecordId", orderData.getStudentLearnInfo().getId());
            bundle.putString("courseId", orderData.getStudentLearnInfo().getCourseId());
            bundle.putString("courseName", orderData.getStudentLearnInfo().getCourseName());
            bundle.putString("courseType", orderData.getStudentLearnInfo().getCourseType());
            bundle.putString("scheduleId", orderData.getStudentLearnInfo().getCourseScheduleId());
            bundle.putString("courseIsTraining", orderData.getIsTraining());
            bundle.putInt("currTabPosition", 1);  //当前选中的tab位置
            RouteNavigator.navigate(mInstance, "0",
                    "/activity/courseselectper", bundle, "0");
        }
    }

    @Override
    public void initListeners() {
        payResultView.backImage.setOnClickListener(v -> {
            finish();
        });
        payResultView.stayText.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
        });
        // For sourceAc "1" or "2", goes back to the source detail page. For memberships, defType
        // is parsed from rightsType and the rights entry code is set to "11". For courses, type
        // "1" opens the offline details with the schedule id, and other types open the course
        // detail with type and schedule id.
        payResultView.backText.setOnClickListener(v -> {
            //防止快速点击
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (!TextUtils.isEmpty(sourceAc) && (TextUtils.equals("1", sourceAc) || TextUtils.equals("2", sourceAc))) {
                if (!TextUtils.isEmpty(rightsId)) {
                    int type = Integer.parseInt(rightsType);
                    Bundle bundle = new Bundle();
                    bundle.putInt("defType", type);
                    RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                    AccountController.getInstance().setRightEvent("11");
                } else {
                    Bundle bundle = new Bundle();
                    String path = "/activity/coursedetail";
                    if (!TextUtils.isEmpty(courseType) && TextUtils.equals("1", courseType)) {
                        path = "/activity/stuofflinedetails";
                        bundle.putString("id", courseScheduleId);
                    } else {
                        bundle.putString("courseType", courseType);
                        bundle.putString("scheduleId", courseScheduleId);
                    }
                    RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                }
                // Source "1" calls finishTop(2) and source "2" calls finishTop(3) before this page
                // finishes itself.
                if (TextUtils.equals("1", sourceAc)) {
                    ActivityStack.getInstance().finishTop(2);
                } else if (TextUtils.equals("2", sourceAc)) {
                    ActivityStack.getInstance().finishTop(3);
                }
                finish();
            } else {
                finish();
            }
        });
        // Routing depends on the label setData may have changed, so a tap before the result
        // arrives uses the layout's initial label.
        payResultView.orderText.setOnClickListener(v -> onOrderClick(v));
    }

}
