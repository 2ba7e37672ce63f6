/*
 * Builds a payment confirmation screen: it reads the amount and the goods, class and study-user
 * numbers from its launch bundle, asks the presenter for the amount to pay, and shows it with a
 * pay-type picker and a confirm bar. Confirming runs commit, which fills an OrderParam and asks
 * the presenter to place the order. onOrder then stamps the returned order number and a pay-type
 * code onto that same OrderParam and routes it to a WeChat, Alipay or other payment request.
 * Completion arrives either as status 501 in onPayStatus or as a paySuccess notification, and each
 * opens a completion page with the order number and finishes.
 */
package www.yishanxiang.ui.activity.family.transfer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.PayManager;
import www.yishanxiang.model.ClassPayMoneyInfo;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.OrderParam;
import www.yishanxiang.model.PayType;
import www.yishanxiang.ui.activity.family.paySuccess.FamilyOrderCompleteActivity;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.FamilyPayTypeView;
import www.yishanxiang.ui.component.MeetingPriceView;
import www.yishanxiang.ui.component.TransferPayMess;
import www.yishanxiang.utils.ClickUtils;

/**
 * 描述: 支付订单
 */
public class TransferPayActivity extends BaseActivity implements TransferPayView {
    private TransferPayMess payMessView;
    private FamilyPayTypeView payTypeView;
    private MeetingPriceView priceView;
    /**
     * Set by the picker listener, or by setData to a code-0 PayType when nothing is owed; onOrder
     * stops with a prompt while it is null.
     */
    private PayType payType;
    private int goodsNo;
    private int studyUserNo;
    private double orderMoney;//金额
    private int classesNo;


    private TransferPayPresenter payPresenter = new TransferPayPresenter(this, null);
    /**
     * Null until setData succeeds; commit returns at once while it is null, so the confirm button
     * does nothing before the amount loads.
     */
    private ClassPayMoneyInfo payMoneyInfo;
    /**
     * Built in commit and completed in onOrder; the later callbacks read the order number and
     * pay-type code from here.
     */
    private OrderParam orderParam;

    @Override
    public View createView() {
        addActivityList(this);
        LinearLayout orderPayLayout = new LinearLayout(mContext);
        orderPayLayout.setOrientation(LinearLayout.VERTICAL);
        orderPayLayout.setBackgroundColor(0xfff5f5f5);
        orderPayLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ScrollView scrollView = new ScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);
        // Height 0 with weight 1 lets the scroll area take all the space left above the 45 dp
        // price bar added last.
        orderPayLayout.addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1.0f));

        // 支付信息布局
        LinearLayout payInfoLayout = new LinearLayout(this);
        payInfoLayout.setBackgroundColor(0xffffffff);
        payInfoLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(payInfoLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        payInfoLayout.addView(payMessView = new TransferPayMess(mContext), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16.0f, 16.0f, 16.0f, 0.0f));

        payTypeView = new FamilyPayTypeView(this);
        payTypeView.setOnPayTypeListener(new FamilyPayTypeView.OnPayTypeListener() {
            @Override
            public void onPay(PayType pType) {
                payType = pType;
            }
        });
        payInfoLayout.addView(payTypeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16.0f, 16.0f, 16.0f, 0.0f));


        priceView = new MeetingPriceView(this);
        priceView.setTvhwText("需支付");
        priceView.setCommitText("确认支付");
        priceView.setOnClickListener(new MeetingPriceView.OnClickListener() {
            @Override
            public void onCommit() {
                // The order is only placed after the user taps OK in the dialog; cancel leaves
                // everything as it was.
                showconfirmdialog("确认支付", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        commit();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        });
        orderPayLayout.addView(priceView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 45));

        // Paired with the removal in onDestroy.
        NotificationController.getInstance().addObserver(this, NotificationController.paySuccess);

        return orderPayLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        Bundle bundle = getBundle();
        // Bundle getters return 0 for a missing key, so an absent goods, class or study-user
        // number is sent on as 0.
        orderMoney = bundle.getDouble("orderMoney");
        goodsNo = bundle.getInt("goodsNo");
        classesNo = bundle.getInt("classesNo");
        studyUserNo = bundle.getInt("studyUserNo");
        showLoading("请稍等");
        // The amount is passed as its string form, e.g. 99.5 becomes "99.5"; the loading indicator
        // shown above is dismissed in setData or onError.
        payPresenter.gteData(orderMoney + "");
    }

    private void commit() {
        if (payMoneyInfo == null) {
            return;
        }

        // Rapid repeat taps are dropped, so a double tap does not submit twice.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Each confirmation replaces any earlier OrderParam with a fresh one.
        orderParam = new OrderParam();
        // The amount sent is the payMoney returned through setData, not the orderMoney read from
        // the bundle.
        orderParam.setPayMoney(payMoneyInfo.getPayMoney());
        orderParam.setStudyUserNo(studyUserNo);
        orderParam.setOrderType(13);
        orderParam.setGoodsNo(goodsNo);
        orderParam.setClassesNo(classesNo);
        orderParam.setIsUnionPay(1);
        payPresenter.pay(orderParam);
    }


    @Override
    public void setData(Object data) {
        dissLoading();
        if (data == null) {
            showToast("数据请求失败");
            return;
        }
        // Any non-null result is cast to ClassPayMoneyInfo, so that is the type expected here.
        payMoneyInfo = (ClassPayMoneyInfo) data;
        payMessView.setData(payMoneyInfo);
        priceView.setTvPrice(payMoneyInfo.getPayMoney() + "");

        // A zero or negative amount, e.g. 0.0, hides the picker and supplies a code-0 pay type, so
        // onOrder passes its missing-type check; a positive amount leaves payType to the user's
        // choice.
        if (payMoneyInfo.getPayMoney() <= 0) {
            payTypeView.setVisibility(View.GONE);
            payType = new PayType();
            payType.setPayType(0);
        } else {
            payTypeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(int code) {
        dissLoading();
        showToast("请求失败");
    }

    @Override
    public void onOrder(Order order) {
        if (order != null) {
            if (payType == null) {
                showToast("请选择支付方式");
                return;
            }
            orderParam.setOrderNo(order.getOrderNo());
            orderParam.setTitle("订单支付");

            // The codes set below, 3 for WeChat and 4 for Alipay, are the ones onWxAndAliPay
            // branches on to choose the PayManager call.
            PayType.PType pType = payType.getType();
            if (pType == PayType.PType.WXPAY) {
                dissLoading();
                orderParam.setPayType(3);
                payPresenter.wxpayOrder(orderParam);
            } else if (pType == PayType.PType.ALIPAY) {
                dissLoading();
                orderParam.setPayType(4);
                payPresenter.alipayOrder(orderParam);
            } else {
                dissLoading();
                orderParam.setPayType(0);
                // Any type other than WeChat or Alipay goes to otherPayCallBack with code 0.
                payPresenter.otherPayCallBack(orderParam);
            }

        } else {
            dissLoading();
            showToast("网络异常,请重试");
        }
    }

    @Override
    public void onPayStatus(int orderStatus) {
        dissLoading();
        // Only status 501 leads to the completion page; any other status just clears the loading
        // indicator.
        if (orderStatus == 501) {
            NotificationController.getInstance().postNotification(NotificationController.orderPaid);
            if (orderParam != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("orderNo", orderParam.getOrderNo());
                bundle.putInt("pageType", 0);
                // This path passes pageType 0 and sets RESULT_OK for the caller; the paySuccess
                // path passes pageType 1 and sets no result.
                startPage(new TransferOrderCompleteActivity(),bundle);
                setResult(Activity.RESULT_OK, null);
                finish();
            }
        }
    }

    @Override
    public void onWxAndAliPay(String payCallBack) {
        dissLoading();
        // Branches on the code stored in onOrder; code 0 makes no call.
        if (orderParam.getPayType() == 3) {
            PayManager.getInstance().wxPay(payCallBack, "buy_course");
        } else if (orderParam.getPayType() == 4) {
            PayManager.getInstance().alipay(payCallBack, 15, this);
        }
    }

    @Override
    public void onClassSign(int code) {

    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // The toast shows for any notification id delivered here; only paySuccess then navigates.
        showToast("支付成功");
        if (id == NotificationController.paySuccess) {
            NotificationController.getInstance().postNotification(NotificationController.orderPaid);
            if (orderParam != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("orderNo", orderParam.getOrderNo());
                bundle.putInt("pageType", 1);
                startPage(new FamilyOrderCompleteActivity(),bundle);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in createView.
        NotificationController.getInstance().removeObserver(this, NotificationController.paySuccess);
    }

    @Override
    public String getActionBarTitle() {
        return "确认支付";
    }


}
