/*
 * Shows the outcome of a shop payment for the order id passed in the intent. initData shows a
 * waiting dialog; two seconds later it dismisses the dialog and asks the presenter for the pay
 * result. The presenter answers through getPayResuitData or rspDataError. A successful reply fills
 * the amount header and two blocks of order and payment rows, then reveals the bottom bar and the
 * order link. The back image, the back text and the system back each close the shop-mall activity
 * through MyApplication before finishing this one.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.ShopingPayResultBean;
import com.pridavan.dyzx.interfaces.ShoppingPayResuitFrgView;
import com.pridavan.dyzx.presenter.ShoppingPayResuitFrgPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.shopping.ShopingPayResultView;

import www.yishanxiang.R;

@Route(path = "/activity/shoppayresult")
public class ShopingPayResultActivity extends BaseActivity implements ShoppingPayResuitFrgView {
    /**     * 订单id key     */
    public static String orderIdKey = "orderId";
    /**     * 支付方式key     */
    public static String payWayKey = "payWay";
    /**     * 流水号key     */
    public static String flowNoKey = "flowNo";

    /**
     * Taken from the intent extras under orderIdKey; when it is empty, no query is made.
     */
    private String orderId;

    private ShopingPayResultView shopingPayResultView;


    /**
     * Created once in getLayoutView with this activity as its view, so the query results arrive in
     * the callbacks below.
     */
    private ShoppingPayResuitFrgPresenter presenter;

    /**
     * Set only by a successful getPayResuitData, and read by setData.
     */
    private ShopingPayResultBean.DataBean orderData;

    /**
     * Shown in initData and dismissed by the delayed runnable, just before the query starts.
     */
    private Dialog loadingDialog = null;//等待对话框

    /**
     * Returns silently, with no loading shown, when the presenter or the order id is missing;
     * otherwise it shows loading and starts the request.
     */
    private void queryPayResult() {

        if (null == presenter)
            return;

        if (TextUtils.isEmpty(orderId))
            return;

        LoadingUtils.showLoading(mInstance);
        presenter.getPayResuitData(orderId);
    }

    private void mIntent() {
        Intent mIntent = getIntent();
        if (null == mIntent)
            return;
        Bundle bundle = mIntent.getExtras();
        if (null == bundle)
            return;
        orderId = bundle.getString(orderIdKey);
        bundle.getString(payWayKey);
        bundle.getString(flowNoKey);
        bundle.getInt("currTabPosition");
    }

    /**
     * Fills the view from orderData, so it must run only after a successful reply has set that
     * field.
     */
    private void setData() {
        if (null == shopingPayResultView)
            return;

        TextView moneyText = shopingPayResultView.moneyText;
        SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(mInstance, "\u00A5");
        builder.setBold();
        builder.setRelativeSize(1.67f);
        builder.setText(orderData.getOrderAmount());
        builder.setBold();
        builder.setRelativeSize(3.333f);
        builder.setText( "\n你已实际支付金额");
        moneyText.setText(builder.build());

        // The first block, on a light background, holds the goods and price rows; the second holds
        // the payer, pay way, time and order number.
        LinearLayout llay1 = shopingPayResultView.addLayout();
        llay1.setBackgroundResource(R.color.color_f6f8fa);
        LinearLayout llay2 = shopingPayResultView.addLayout();

        shopingPayResultView.addTextView(getString(R.string.name_of_commodity), orderData.getGoodsName(), false, llay1);
        shopingPayResultView.addTextView("商品总价", orderData.getOrderAmount(), false, llay1);
        shopingPayResultView.addTextView("运费", "-" + orderData.getGoodsFreight(), false, llay1);
        // The point and coupon deduction rows are added only when their flags equal "1".
        if ( orderData.getIsUsePoint().equals("1")) {
            shopingPayResultView.addTextView("学点抵扣", "-" + orderData.getGoodsPointAmount(), false, llay1);
        }
        if ( orderData.getIsUseCoupon().equals("1")) {
            shopingPayResultView.addTextView("优惠券抵扣", "-" + orderData.getDeductCouponAmount(), false, llay1);
        }
        shopingPayResultView.addTextView("实付款", "¥" + orderData.getPaymentAmount(), false, llay1);

        shopingPayResultView.addTextView(getString(R.string.the_payer), orderData.getPayPersonName(), false, llay2);
        shopingPayResultView.addTextView(getString(R.string.method_of_payment), orderData.getPayWay(), false, llay2);
        shopingPayResultView.addTextView(getString(R.string.pay_result_payment_time), orderData.getPayTime(), false, llay2);
        shopingPayResultView.addTextView(getString(R.string.pay_result_order_no), orderData.getOrderNo(), true, llay2);

        // The bottom bar and the order link appear only once data has been filled in.
        shopingPayResultView.bottomLayout.setVisibility(View.VISIBLE);
        shopingPayResultView.orderText.setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh() {
    }

    @Override
    public View getLayoutView() {
        shopingPayResultView = new ShopingPayResultView(mInstance);
        MyApplication.getInstance().addActivity(this);
        if (presenter == null) {
            presenter = new ShoppingPayResuitFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return shopingPayResultView;
    }

    @Override
    public void initData() {
        mIntent();
        loadingDialog = DialogUtils.showLoadingDialog(mInstance, "\u652f\u4ed8\u7ed3\u679c\u67e5\u8be2\u4e2d\uff0c\u8bf7\u7a0d\u540e\u2026", true);
        // Give the payment a moment to settle before querying its result
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper, so after 2000 ms the dialog dismissal and the query both run
        // on the UI thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                queryPayResult();
            }
        }, 2000L);
    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void initListeners() {
        //点击返回
        shopingPayResultView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the shop-mall activity by class name before finishing this one.
                MyApplication.getInstance().finishActivity("com.pridavan.dyzx.activity.student.MyShoppingMallActivity");
                finish();
            }
        });


        //点击返回
        shopingPayResultView.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().finishActivity("com.pridavan.dyzx.activity.student.MyShoppingMallActivity");
                finish();
            }
        });

        //查看订单
        shopingPayResultView.orderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated fast tap so the route is not started twice.
                if (ActivityStack.isFastClick())
                    return;
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/shoppayresult", "0");
                finish();
                // Finishes this screen, then calls finishAllActivities() on the application, after
                // starting the route.
                MyApplication.getInstance().finishAllActivities();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // System back also closes the shop-mall activity, matching both back buttons.
        MyApplication.getInstance().finishActivity("com.pridavan.dyzx.activity.student.MyShoppingMallActivity");
        finish();
    }

    //##########################################################################################
    //###################################       支付状态查询结果回调          ######################
    //##########################################################################################

    @Override
    public void getPayResuitData(ShopingPayResultBean bean) {
        // Success needs code 0 and a non-null data object; any other reply only shows its message.
        if (bean != null && 0 == bean.getCode() && bean.getData() != null) {
           orderData=bean.getData();
            setData();
        } else if (bean != null) {
            ToastHelper.show(bean.getMsg());
        }
    }

    @Override
    public void rspDataError(int requestType, String errorMessage) {
        // An empty error message falls back to a network hint, and the loading shown by
        // queryPayResult is dismissed.
        if (TextUtils.isEmpty(errorMessage))
            errorMessage = "请检查您的网络是否正常";
        LoadingUtils.dismissLoading();
        ToastHelper.show(errorMessage);
    }
}
