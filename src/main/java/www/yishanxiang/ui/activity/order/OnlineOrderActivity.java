/*
 * Confirms and pays for an online course. The course is identified by courseNo from the bundle,
 * and the screen reuses OfflineOrderPresenter with order type 1. startInitData loads confirmation
 * data through getOnlineData. setData fills the head, pay types, notice and bottom price, and
 * copies pay money and title into the presenter's orderParam. A chosen coupon comes back through
 * onActivityResult and is applied here by subtracting it from the pay money, with no refetch.
 * Paying runs produceOrder, onOrder sends the order to the chosen pay method, and onPayStatus or a
 * paySuccess notification then opens the order complete page.
 */
package www.yishanxiang.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.PayManager;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Coupon;
import www.yishanxiang.model.OnlineOrderConfirm;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.PayType;
import www.yishanxiang.ui.activity.OrderCompleteActivity;
import www.yishanxiang.ui.activity.couresCoupon.CourseCouponListActivity;
import www.yishanxiang.ui.cell.BottomBuyView;
import www.yishanxiang.ui.cell.order.BoughtTipView;
import www.yishanxiang.ui.cell.order.OnlineOrderInfoHeadView;
import www.yishanxiang.ui.cell.order.OnlineOrderPayTypeView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

/**
 * 确认支付--线上课程
 */

public class OnlineOrderActivity extends BaseActivity implements OrderView {

    private OfflineOrderPresenter orderPresenter;

    /**
     * Read from the bundle. It stays 0 if reading fails, and is still used as the goods number and
     * load key.
     */
    private int courseNo;
    /**
     * Confirmation data from setData. It stays null until loaded, and the coupon handlers check
     * for that.
     */
    private OnlineOrderConfirm orderConfirm;

    private BottomBuyView bottomBuyView;
    private BoughtTipView boughtTipView;
    private OnlineOrderInfoHeadView orderInfoHeadView;
    private OnlineOrderPayTypeView payTypeView;

    @Override
    protected void onDestroy() {
        NotificationController.getInstance().removeObserver(this,NotificationController.paySuccess);
        super.onDestroy();
    }

    @Override
    public View createView() {

        FrameLayout rootView = new FrameLayout(this);
        rootView.setBackgroundColor(-986896);
        CusScrollView scrollView = new CusScrollView(this);

        // Top margin 10 and bottom margin 45; the bottom one matches the 45-high buy bar.
        rootView.addView(scrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT
                ,Gravity.TOP,0,10,0,45));

        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(15), 0);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout,LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        orderInfoHeadView = new OnlineOrderInfoHeadView(this);
        contentLayout.addView(orderInfoHeadView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        payTypeView = new OnlineOrderPayTypeView(this);
        payTypeView.setOnPayTypeListener(onPayTypeListener);
        contentLayout.addView(payTypeView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));

        boughtTipView = new BoughtTipView(this);
        contentLayout.addView(boughtTipView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,10,0,10));


        bottomBuyView = new BottomBuyView(this);
        bottomBuyView.setRightText("确认支付");
        bottomBuyView.setOnClickListener(buyClickListener);
        rootView.addView(bottomBuyView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,45,Gravity.BOTTOM));


        try {
            // If reading fails, the error is only logged and loading goes on with courseNo 0.
            courseNo = getBundle().getInt("courseNo");
        } catch (Exception e) {
            LogUtils.e("OnlineOrderActivity",e);
        }

        orderPresenter = new OfflineOrderPresenter(this,null);
        // Goods number and order type 1 are set before any load, so later requests and the coupon
        // list both see them.
        orderPresenter.orderParam.setGoodsNo(courseNo);
        orderPresenter.orderParam.setOrderType(1);

        // Removed again in onDestroy.
        NotificationController.getInstance().addObserver(this,NotificationController.paySuccess);

        return rootView;
    }

    @Override
    public void startInitData() {

        showDefaultPager(DefaultType.LOADING);
        // setData dismisses the loading pager when data arrives.
        orderPresenter.getOnlineData(courseNo);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回选择的优惠券
        if (requestCode == 100 && data != null) {
            Coupon coupon = (Coupon) data.getSerializableExtra("selectCoupon");

            // 有优惠券
            if (coupon != null) {
                payTypeView.setCouponMoney(coupon.getCouponMoney());
                orderPresenter.orderParam.setCouponNo(coupon.getCouponNo());

                // The discount is applied here only when pay money is greater than coupon money.
                // For example, pay 100 with a 30 coupon gives 70 for orderParam, the pay types and
                // the bar. A coupon equal to or above the pay money only sets the coupon number
                // and the coupon view.
                if (orderConfirm != null && orderConfirm.getPayMoney() > coupon.getCouponMoney()) {
                    double payMoney = orderConfirm.getPayMoney() - coupon.getCouponMoney();
                    orderPresenter.orderParam.setPayMoney(payMoney);
                    payTypeView.initPayTypeView(orderConfirm.getPayTypeList(), payMoney,orderConfirm.getIsPoint(),orderConfirm.getPointMoney());
                    bottomBuyView.setMoney(payMoney);
                    bottomBuyView.setPoint(orderConfirm.getIsPoint(),orderConfirm.getPointMoney());
                }
            } else {
                // 重置
                payTypeView.setCouponMoney(0.0);
                // A null selectCoupon clears the coupon number, and pay money returns to the base
                // amount.
                orderPresenter.orderParam.setCouponNo(0);
                // Restores the pay types and bar to the confirmed pay money, with no refetch.
                if (orderConfirm != null) {
                    orderPresenter.orderParam.setPayMoney(orderConfirm.getPayMoney());
                    payTypeView.initPayTypeView(orderConfirm.getPayTypeList(), orderConfirm.getPayMoney(),orderConfirm.getIsPoint(),orderConfirm.getPointMoney());
                    bottomBuyView.setMoney(orderConfirm.getPayMoney());
                }

            }
        }
    }

    @Override
    public void setData(Object obj) {

        // Only the pager is dismissed here. Other callbacks close the loading dialog.
        dissDefaultPager();


        if (obj instanceof OnlineOrderConfirm) {
            this.orderConfirm = (OnlineOrderConfirm) obj;

            orderInfoHeadView.setData(this.orderConfirm);

            // The coupon row shows only when isCoupon is 1. Its clicks reach onCoupon below.
            payTypeView.showCoupon(orderConfirm.getIsCoupon() == 1);
            // The point flag and point money are passed along with the pay money.
            payTypeView.initPayTypeView(this.orderConfirm.getPayTypeList(),this.orderConfirm.getPayMoney(),this.orderConfirm.getIsPoint(),this.orderConfirm.getPointMoney());

            // The pay notice from confirmation data is shown under the pay types.
            boughtTipView.setBuyTipDesc(this.orderConfirm.getPayNotice());

            bottomBuyView.setMoney(this.orderConfirm.getPayMoney());
            bottomBuyView.setPoint(this.orderConfirm.getIsPoint(),this.orderConfirm.getPointMoney());

            // The base pay money is stored here, and a chosen coupon later overwrites it in
            // onActivityResult.
            orderPresenter.orderParam.setPayMoney(this.orderConfirm.getPayMoney());
            orderPresenter.orderParam.setTitle(orderConfirm.getTitle());

        }
    }

    @Override
    public void onError(int code) {
        dissLoading();
        // Same mapping as the offline screen, except there is no -2072 case, so that code also
        // gives the toast.
        if (code == -2027) {
            showAlterDialog("优惠券不可用", null);
        } else if (code == -2028) {
            showAlterDialog("订单金额出错", null);
        } else if (code == -2029) {
            showAlterDialog("订单金额出错", null);
        }  else if (code == -2030) {
            showAlterDialog("支付方式不被允许", null);
        }  else if (code == -2031) {
            showAlterDialog("账户余额不足", null);
        }  else if (code == -2032) {
            showAlterDialog("支付异常", null);
        }  else {
            showToast("网络异常,请重试");
        }
    }


    private OnlineOrderPayTypeView.OnPayTypeListener onPayTypeListener = new OnlineOrderPayTypeView.OnPayTypeListener() {
        @Override
        public void onCoupon() {


            // The coupon list needs the loaded pay money, so nothing opens before setData.
            if (orderConfirm == null) return;
            Intent intent = new Intent(OnlineOrderActivity.this, CourseCouponListActivity.class);
            intent.putExtra("couponType",orderPresenter.orderParam.getOrderType());
            // limitMoney here is the pay money, while the offline screen sends the order money.
            intent.putExtra("limitMoney",orderConfirm.getPayMoney());
            intent.putExtra("couponNo",orderPresenter.orderParam.getCouponNo());
            startActivityForResult(intent,100);
        }

        @Override
        public void onPay(PayType payType) {

            double money;

            // Points pay is charged the point money. Every other type is charged the pay money
            // from confirmation data, not the coupon-reduced amount.
            if (payType.getType() == PayType.PType.JIFENPAY) {
                money = orderConfirm.getPointMoney();
            } else {
                money = orderConfirm.getPayMoney();
            }

            orderPresenter.onPay(payType,money);

        }
    };

    @Override
    public String getActionBarTitle() {
        return "确认订单";
    }



    private View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // -1 means no pay type is chosen yet. Without one, only a prompt is shown.
            if (orderPresenter.orderParam.getPayType() == -1) {
                showAlterDialog("请选择支付方式",null);
            } else {
                showconfirmdialog("是否购买该课程", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        showLoading("请稍等...");
                        // The created order comes back through onOrder.
                        orderPresenter.produceOrder();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }

        }
    };


    @Override
    public void onOrder(Order order) {
        if (order != null) {
            // Stored first, because the pay calls and the complete page read it from orderParam.
            orderPresenter.orderParam.setOrderNo(order.getOrderNo());

            // Pay type 3 goes to wxpayOrder and 4 to alipayOrder after the loading dialog closes.
            // Any other type keeps it up and calls otherPayCallBack.
            int payType = orderPresenter.orderParam.getPayType();
            // 微信，支付宝
            if ( payType == 3) {
                dissLoading();
                orderPresenter.wxpayOrder();
            } else if (payType == 4){
                dissLoading();
                orderPresenter.alipayOrder();
            } else {
                // 其他回调
                orderPresenter.otherPayCallBack();
            }
        } else {
            dissLoading();
            showToast("网络异常,请重试");
        }
    }

    @Override
    public void onPayStatus(int status) {

        dissLoading();

        // Only status 501 posts purchaseCompleted and opens the complete page with the order
        // number and pageType 1. Other statuses only close the loading dialog.
        if (status == 501) {
            // 通知支付完成
            NotificationController.getInstance().postNotification(NotificationController.purchaseCompleted);
            // 跳转到完成页面
            if (orderPresenter.orderParam != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("orderNo", orderPresenter.orderParam.getOrderNo());
                bundle.putInt("pageType",1);
                startPage(new OrderCompleteActivity(),bundle);
                finish();
            }
        }
    }

    @Override
    public void onWxAndAliPay(String obj) {

        dissLoading();

        // Only pay types 3 and 4 start a PayManager call. Any other type does nothing.
        if (orderPresenter.orderParam.getPayType() == 3) {
            PayManager.getInstance().wxPay(obj,"buy_course");
        } else if (orderPresenter.orderParam.getPayType() == 4){

            PayManager.getInstance().alipay(obj,15,OnlineOrderActivity.this);

        }
    }

    @Override
    public void onClassSign(int sign) {

    }

    @Override
    public void didReceivedNotification(int id, String... args) {

        // Unlike the offline screen, purchaseCompleted is posted before the page switch, and no
        // event is logged.
        if (id == NotificationController.paySuccess) {

            NotificationController.getInstance().postNotification(NotificationController.purchaseCompleted);

            if (orderPresenter.orderParam != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("orderNo", orderPresenter.orderParam.getOrderNo());
                bundle.putInt("pageType",1);
                startPage(new OrderCompleteActivity(),bundle);
                finish();
            }
        }
    }
}
