/*
 * Confirms and pays for an offline-course order. The screen reads an OrderParam from its bundle,
 * loads confirmation data through OfflineOrderPresenter, shows it, and lets the user pick a coupon
 * and a pay type before an order is produced. The presenter's orderParam is the shared state:
 * coupon number, pay type, pay money, title and order number build up there before produceOrder
 * and the pay calls read them. Results come back through the OrderView callbacks: setData with
 * confirmation data, onOrder with the created order, onWxAndAliPay with a payment string, and
 * onPayStatus with a status code. A paySuccess notification, registered in createView and removed
 * in onDestroy, also leads to the seat page.
 */
package www.yishanxiang.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.PayManager;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.model.BuyUser;
import www.yishanxiang.model.Coupon;
import www.yishanxiang.model.OnlineOrderConfirm;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.OrderParam;
import www.yishanxiang.model.PayType;
import www.yishanxiang.ui.activity.couresCoupon.CourseCouponListActivity;
import www.yishanxiang.ui.activity.family.seat.FamilyPaySeatActivity;
import www.yishanxiang.ui.cell.BottomBuyView;
import www.yishanxiang.ui.cell.offlineCourseBuy.OfflinePlanbuyTipView;
import www.yishanxiang.ui.cell.order.OfflineOrderHeadView;
import www.yishanxiang.ui.cell.order.OnlineOrderPayTypeView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

/**
 * 确认支付--线下课程
 */

public class OfflineOrderConfirmActivity extends BaseActivity implements OrderView {
    /**
     * Created in createView with this activity as its view. Its orderParam holds the order state
     * that every handler here reads and changes.
     */
    private OfflineOrderPresenter orderPresenter;

    private OfflineOrderHeadView orderHeadView;
    private OnlineOrderPayTypeView payTypeView;
    /**
     * Buyer taken from OrderParam. If present with canBuy other than 1, the screen shows the
     * plan-buy tip instead of the pay controls.
     */
    private BuyUser buyUser;
    private OfflinePlanbuyTipView planbuyTipView;
    /**
     * Latest confirmation data from setData. It stays null until the first load, so the coupon and
     * pay handlers check it before they act.
     */
    private OnlineOrderConfirm orderConfirm;

    private BottomBuyView bottomBuyView;

    @Override
    protected void onDestroy() {
        // Pairs with addObserver in createView, so a destroyed screen gets no more paySuccess
        // callbacks.
        NotificationController.getInstance().removeObserver(this,NotificationController.paySuccess);
        super.onDestroy();
    }

    @Override
    public View createView() {

        FrameLayout rootView = new FrameLayout(this);
        rootView.setBackgroundColor(-986896);
        CusScrollView scrollView = new CusScrollView(this);

        // The 45 bottom margin matches the 45-high buy bar added below, so the scrolled content
        // never sits under it.
        rootView.addView(scrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT
                ,Gravity.TOP,0,0,0,45));

        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setPadding(AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15), 0);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout,LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        orderHeadView = new OfflineOrderHeadView(this);
        orderHeadView.setOnCouponClickListener(couponClickListener);
        contentLayout.addView(orderHeadView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,15,0,0));


        planbuyTipView = new OfflinePlanbuyTipView(this);
        // Hidden by default and shown only when the buyer cannot buy.
        planbuyTipView.setVisibility(View.GONE);
        contentLayout.addView(planbuyTipView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,15,0,0));

        payTypeView = new OnlineOrderPayTypeView(this);
        // In this flow the coupon row is in the head view, so it is turned off in the pay type
        // view.
        payTypeView.showCoupon(false);
        payTypeView.setOnPayTypeListener(onPayTypeListener);
        contentLayout.addView(payTypeView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));

        bottomBuyView = new BottomBuyView(this);
        bottomBuyView.setRightText("确认支付");
        bottomBuyView.seTtipVisib(true);
        bottomBuyView.setOnClickListener(payClickListener);
        rootView.addView(bottomBuyView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,45,Gravity.BOTTOM));

        orderPresenter = new OfflineOrderPresenter(this,null);

        // If reading the bundle fails, the error is only logged, and orderParam and the layout
        // stay as they were.
        try {
            OrderParam orderParam = (OrderParam)getBundle().getSerializable("orderParam");
            if (orderParam != null) {

                orderPresenter.orderParam = orderParam;
                // Order type 2 is set here and is later sent as couponType to the coupon list.
                orderPresenter.orderParam.setOrderType(2);

                // Only isCoupon equal to 1 shows the coupon row.
                orderHeadView.showCoupon(orderParam.getIsCoupon() == 1);

                buyUser = orderParam.getBuyUser();
                // A null buyUser is treated as able to buy. Otherwise the bar and pay types are
                // hidden, and the bar's height is set to 0 so that it leaves no gap.
                if (buyUser != null && buyUser.getCanBuy() != 1) {
                    bottomBuyView.setVisibility(View.GONE);
                    payTypeView.setVisibility(View.GONE);
                    planbuyTipView.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomBuyView.getLayoutParams();
                    layoutParams.height = 0;
                    bottomBuyView.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            LogUtils.e("OfflineOrderConfirmActivity",e);
        }

        NotificationController.getInstance().addObserver(this,NotificationController.paySuccess);

        return rootView;
    }

    @Override
    public void startInitData() {


        // The loading pager stays up until setData dismisses it.
        showDefaultPager(DefaultType.LOADING);

        // 线下支付确认
        orderPresenter.offlineOrderConfirmPay();

    }

    /**
     * 选择优惠券
     */
    private ViewClickListener couponClickListener = new ViewClickListener(this) {
        @Override
        public void click(View v) {
            // The coupon list needs the order money from confirmation data, so the click does
            // nothing before that data loads.
            if (orderConfirm == null) return;

            EventTracker.onEvent(OfflineOrderConfirmActivity.this,"choice_offline_course_coupon");

            Intent intent = new Intent(OfflineOrderConfirmActivity.this, CourseCouponListActivity.class);
            intent.putExtra("couponType",orderPresenter.orderParam.getOrderType());
            intent.putExtra("limitMoney",orderConfirm.getOrderMoney());
            intent.putExtra("couponNo",orderPresenter.orderParam.getCouponNo());
            // Request code 100 is the one matched in onActivityResult. The current coupon number
            // is passed along with the order type and order money.
            startActivityForResult(intent,100);
        }
    };



    /**
     * Only request 100 with non-null data is handled. resultCode is not read, and a null intent
     * leaves the coupon unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回选择的优惠券
        if (requestCode == 100 && data != null) {
            Coupon coupon = (Coupon) data.getSerializableExtra("selectCoupon");

            // 有优惠券
            if (coupon != null) {
                orderHeadView.setCouponMoney(coupon.getCouponMoney());

                // The coupon number is stored before the refetch, so the next
                // offlineOrderConfirmPay call runs with it in orderParam.
                orderPresenter.orderParam.setCouponNo(coupon.getCouponNo());

                // 重新获取确认数据
                if (orderConfirm != null) {


                    orderPresenter.orderParam.setCouponNo(coupon.getCouponNo());
                    showLoading("请稍等...");
                    // Amounts are fetched again rather than worked out here. setData then
                    // refreshes the head, pay types and bottom price.
                    orderPresenter.offlineOrderConfirmPay();
                }
            } else {
                // 重置
                payTypeView.setCouponMoney(0.0);
                // Setting 0 clears the coupon before the confirmation data is fetched again.
                orderPresenter.orderParam.setCouponNo(0);

                // 重新获取确认数据
                if (orderConfirm != null) {
                    showLoading("请稍等...");
                    orderPresenter.offlineOrderConfirmPay();
                }

            }
        }
    }

    @Override
    public void setData(Object obj) {

        // Closes both the dialog from a coupon refetch and the first loading pager, whichever is
        // showing.
        dissLoading();
        dissDefaultPager();

        if (obj instanceof OnlineOrderConfirm) {

            this.orderConfirm = (OnlineOrderConfirm) obj;

            orderHeadView.setData(orderConfirm);

            // For a buyer who can buy, pay types show only when isNeedOtherPay is 1. Otherwise the
            // tip view gets the study-user contact data.
            if (buyUser != null && buyUser.getCanBuy() == 1) {
                payTypeView.setVisibility(orderConfirm.getIsNeedOtherPay() == 1 ? View.VISIBLE:View.GONE);
            } else {
                planbuyTipView.setData(orderConfirm.getStudyUserForContact());
            }

            // Points are passed as 0 and 0.0 because this flow sends no point data.
            payTypeView.initPayTypeView(orderConfirm.getPayTypeList(),orderConfirm.getPayMoney(),0,0.0);
            // 支付的金额
            if (orderPresenter.orderParam.isChange()) {
                bottomBuyView.setMoneyText("0元");
            } else {
                bottomBuyView.setMoney(orderConfirm.getPayMoney());
            }

            orderPresenter.orderParam.setPayMoney(orderConfirm.getPayMoney());
            // An empty title falls back to a default offline-course title.
            orderPresenter.orderParam.setTitle(TextUtils.isEmpty(orderConfirm.getTitle()) ? "线下课程购买" : orderConfirm.getTitle());
        }


    }

    @Override
    public void onOrder(Order order) {
        if (order != null) {

            // The order number is saved first, because the pay calls and the seat page read it
            // from orderParam.
            orderPresenter.orderParam.setOrderNo(order.getOrderNo());

            // Pay type 3 goes to wxpayOrder and 4 to alipayOrder, both after the loading dialog is
            // closed. Any other type keeps the dialog up and calls otherPayCallBack.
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

        // Only status 501 acts. It posts purchaseCompleted, opens the seat page with the order
        // number and closes this screen. Any other status only closes the loading dialog.
        if (status == 501) {

            // 通知支付完成
            NotificationController.getInstance().postNotification(NotificationController.purchaseCompleted);

            // 跳转到排座
            if (orderPresenter.orderParam != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("orderNo", orderPresenter.orderParam.getOrderNo());
                startPage(new FamilyPaySeatActivity(),bundle);
                finish();
            }
        }
    }

    @Override
    public void onWxAndAliPay(String obj) {

        dissLoading();

        // The pay type picks the PayManager call for the string. Types other than 3 and 4 do
        // nothing.
        if (orderPresenter.orderParam.getPayType() == 3) {
            PayManager.getInstance().wxPay(obj,"buy_course");
        } else if (orderPresenter.orderParam.getPayType() == 4){

            PayManager.getInstance().alipay(obj,15,OfflineOrderConfirmActivity.this);

        }
    }

    @Override
    public void onClassSign(int sign) {

    }


    @Override
    public void onError(int code) {
        dissLoading();
        // Known server codes show a dialog, and -2028 and -2029 share one message. Any code not
        // listed gives the retry toast.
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
        }  else if (code == -2072) {
            showAlterDialog("账户余额异常，请联系财务人员400-0000000!", null);
        } else {
            showToast("网络异常,请重试");
        }
    }


    /**
     * onCoupon is empty because coupon clicks come from the head view in this flow.
     */
    private OnlineOrderPayTypeView.OnPayTypeListener onPayTypeListener = new OnlineOrderPayTypeView.OnPayTypeListener() {
        @Override
        public void onCoupon() {

        }

        @Override
        public void onPay(PayType payType) {

            // The event name has the numeric pay type appended, and the chosen PayType is then
            // handed to onOfflinePay.
            EventTracker.onEvent(OfflineOrderConfirmActivity.this,"offline_course_pay_type" + payType.getPayType());
            orderPresenter.onOfflinePay(payType);

        }
    };

    @Override
    public String getActionBarTitle() {
        return "确认支付";
    }



    private View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // 需要支付宝或者微信支付
            if (orderConfirm != null && orderConfirm.getIsNeedOtherPay() == 1) {

                if (orderPresenter.orderParam.getPayType() == -1) {
                    showAlterDialog("请选择支付方式",null);
                } else {
                    showconfirmdialog("确认支付", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            showLoading("请稍等...");
                            // produceOrder creates the order, and its result arrives in onOrder.
                            orderPresenter.produceOrder();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
            } else {

                if (orderPresenter.orderParam.getPayType() == -1) {
                    orderPresenter.orderParam.setPayType(0);
                }
                showconfirmdialog("确认支付", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        showLoading("请稍等...");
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
    public void didReceivedNotification(int id, String... args) {

        // Follows the 501 branch of onPayStatus, but also logs a success event and posts
        // purchaseCompleted after finish.
        if (id == NotificationController.paySuccess) {
            // 跳转到排座
            if (orderPresenter.orderParam != null) {

                EventTracker.onEvent(OfflineOrderConfirmActivity.this,"offline_course_buy_success");

                Bundle bundle = new Bundle();
                bundle.putLong("orderNo", orderPresenter.orderParam.getOrderNo());
                startPage(new FamilyPaySeatActivity(),bundle);
                finish();


                // 支付成功
                NotificationController.getInstance().postNotification(NotificationController.purchaseCompleted);

            }
        }
    }
}
