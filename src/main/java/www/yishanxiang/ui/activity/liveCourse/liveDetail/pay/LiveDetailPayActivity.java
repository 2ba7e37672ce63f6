/*
 * Shows the order confirmation screen for buying a live course and drives payment through the
 * presenter. startInitData reads the serialized LivePayInfo, fills the header, pay-type, notice
 * and bottom bar views, and seeds the presenter's order data with goods number, order type 16,
 * price and title. Tapping the bottom bar asks for confirmation and then calls produceOrder.
 * onOrder stores the order number and sends the order by pay type to WeChat, Alipay or the
 * presenter's other-pay callback. Success arrives either as onPayStatus 501 or as the paySuccess
 * notification registered in createView. Both open the order-complete page, return RESULT_OK and
 * finish.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.PayManager;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LivePayInfo;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.PayType;
import www.yishanxiang.ui.activity.OrderCompleteActivity;
import www.yishanxiang.ui.activity.order.OrderView;
import www.yishanxiang.ui.cell.BottomBuyView;
import www.yishanxiang.ui.cell.order.BoughtTipView;
import www.yishanxiang.ui.cell.order.OnlineOrderInfoHeadView;
import www.yishanxiang.ui.cell.order.OnlineOrderPayTypeView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveDetailPayActivity extends BaseActivity implements OrderView {

    private BottomBuyView bottomBuyView;
    private OnlineOrderInfoHeadView orderInfoHeadView;
    private OnlineOrderPayTypeView payTypeView;
    private BoughtTipView boughtTipView;
    private LivePayInfo payInfo;

    /**
     * Holds orderData, which this activity fills and reads throughout the payment flow.
     */
    private LiveDetailPayPresenter payPresenter = new LiveDetailPayPresenter(this, null);


    private OnlineOrderPayTypeView.OnPayTypeListener onPayTypeListener = new OnlineOrderPayTypeView.OnPayTypeListener() {
        @Override
        public void onPay(PayType payType) {
            // The points pay type charges pointMoney and every other type charges payMoney.
            // payInfo must already be set by startInitData when a selection arrives.
            double payMoney;
            if (payType.getType() == PayType.PType.JIFENPAY) {
                payMoney = payInfo.getPointMoney();
            } else {
                payMoney = payInfo.getPayMoney();
            }
            payPresenter.onPay(payType, payMoney);
        }

        @Override
        public void onCoupon() {
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the observer before teardown so a late paySuccess cannot reach a destroyed
        // activity.
        NotificationController.getInstance().removeObserver(this, NotificationController.paySuccess);
        super.onDestroy();
    }

    @Override
    public View createView() {
        FrameLayout mContentView = new FrameLayout(this);
        mContentView.setBackgroundColor(0xfff0f0f0);

        CusScrollView scrollView = new CusScrollView(this);
        // The 45 bottom inset matches the 45-high bottom bar added below, so the last content is
        // not hidden behind it.
        mContentView.addView(scrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP, 0, 10, 0, 45));

        LinearLayout view = new LinearLayout(this);
        view.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(15), 0);
        view.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(view, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        //课程头部
        orderInfoHeadView = new OnlineOrderInfoHeadView(this);
        view.addView(orderInfoHeadView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        //支付方式
        payTypeView = new OnlineOrderPayTypeView(this);
        payTypeView.setOnPayTypeListener(onPayTypeListener);
        view.addView(payTypeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));

        //购前提示
        boughtTipView = new BoughtTipView(this);
        view.addView(boughtTipView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));

        //底部支付
        bottomBuyView = new BottomBuyView(this);
        bottomBuyView.setRightText("确认支付");
        bottomBuyView.setOnClickListener(payClickListener);
        mContentView.addView(bottomBuyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 45, Gravity.BOTTOM));

        // Paired with removeObserver in onDestroy.
        NotificationController.getInstance().addObserver(this, NotificationController.paySuccess);
        return mContentView;
    }

    @Override
    public void startInitData() {
        super.startInitData();

        // The extras must carry a LivePayInfo under "livePayInfo". If it is missing, this yields
        // null and the next line throws NullPointerException.
        payInfo = (LivePayInfo) getBundle().getSerializable("livePayInfo");
        payPresenter.orderData.setGoodsNo(payInfo.getCourseNo());
        payPresenter.orderData.setOrderType(16);

        orderInfoHeadView.setData(payInfo);
        // The coupon row shows only when isCoupon equals 1.
        payTypeView.showCoupon(payInfo.getIsCoupon() == 1);
        payTypeView.initPayTypeView(payInfo.getPayTypeList(), payInfo.getPayMoney(), payInfo.getIsPoint(), payInfo.getPointMoney());
        boughtTipView.setBuyTipDesc(payInfo.getPayNotice());
        bottomBuyView.setXzfMoney(payInfo.getPayMoney());
        bottomBuyView.setPoint(payInfo.getIsPoint(), payInfo.getPointMoney());

        // The order data starts with the cash price; onPay passes the price for the chosen pay
        // type to the presenter separately.
        payPresenter.orderData.setPayMoney(payInfo.getPayMoney());
        payPresenter.orderData.setTitle(payInfo.getTitle());
    }

    @Override
    public String getActionBarTitle() {
        return "确认订单";
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void onError(int code) {
        dissLoading();
        // Maps server error codes -2027 to -2032 to alert dialogs, and -2028 and -2029 share one
        // message. Any other code falls through to a generic retry toast.
        if (code == -2027)
            showAlterDialog("优惠券不可用", null);
        else if (code == -2028)
            showAlterDialog("订单金额出错", null);
        else if (code == -2029)
            showAlterDialog("订单金额出错", null);
        else if (code == -2030)
            showAlterDialog("支付方式不被允许", null);
        else if (code == -2031)
            showAlterDialog("账户余额不足", null);
        else if (code == -2032)
            showAlterDialog("支付异常", null);
        else
            showToast("网络异常,请重试");
    }

    @Override
    public void onOrder(Order order) {
        // A null order means order creation failed, so loading is hidden and a retry toast is
        // shown.
        if (order != null) {
            payPresenter.orderData.setOrderNo(order.getOrderNo());
            int payTytpe = payPresenter.orderData.getPayType();
            // Pay type 3 is WeChat and 4 is Alipay, so loading is dismissed before handing off to
            // the payment SDK. Other types keep loading shown until onPayStatus dismisses it.
            if (payTytpe == 3) {
                dissLoading();
                payPresenter.wxpayOrder();
            } else if (payTytpe == 4) {
                dissLoading();
                payPresenter.alipayOrder();
            } else {
                payPresenter.otherPayCallBack();
            }
        } else {
            dissLoading();
            showToast("网络异常,请重试");
        }
    }

    @Override
    public void onPayStatus(int payStatus) {
        dissLoading();
        // Only status 501 counts as paid. Any other status just dismisses loading and leaves the
        // screen open.
        if (payStatus == 501 && payPresenter.orderData != null) {
            Bundle bd = new Bundle();
            bd.putLong("orderNo", payPresenter.orderData.getOrderNo());
            bd.putInt("pageType", 1);
            startPage(new OrderCompleteActivity(), bd);
            // Tells the launching screen that the purchase went through.
            setResult(RESULT_OK, null);
            finish();
        }
    }

    @Override
    public void onWxAndAliPay(String payData) {
        dissLoading();
        if (payPresenter.orderData.getPayType() == 3) {//微信支付
            PayManager.getInstance().wxPay(payData, "buy_course");
        } else if (payPresenter.orderData.getPayType() == 4) {//支付宝支付
            PayManager.getInstance().alipay(payData, 15, LiveDetailPayActivity.this);
        }
    }

    @Override
    public void onClassSign(int result) {

    }

    private View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A pay type of -1 means none is selected yet, so the user gets an alert instead of
            // the confirm dialog.
            if (payPresenter.orderData.getPayType() != -1) {
                showconfirmdialog("确认支付", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        showLoading("请稍等...");
                        payPresenter.produceOrder();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            } else
                showAlterDialog("请选择支付方式", null);
        }
    };

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Follows the same success path as onPayStatus 501, triggered here by the paySuccess
        // notification.
        if (id == NotificationController.paySuccess && payPresenter.orderData != null) {
            Bundle bd = new Bundle();
            bd.putLong("orderNo", payPresenter.orderData.getOrderNo());
            bd.putInt("pageType", 1);
            startPage(new OrderCompleteActivity(), bd);
            setResult(RESULT_OK, null);
            finish();
        }
    }
}
