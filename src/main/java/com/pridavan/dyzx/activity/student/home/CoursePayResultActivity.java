/*
 * Shows the outcome of a paid order. It reads the order id, course type and payment method from
 * the launch intent, asks MineFunctionPresenter for the order's payment result, and renders one
 * block of detail rows per order item. initData starts the request; the presenter's success
 * callback stores the result and calls setData, which fills the view and reveals the bottom
 * buttons. The order button's label is set in setData and read again by its click handler to
 * choose the page to open, so both places must use the same string resources.
 */
package com.pridavan.dyzx.activity.student.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.home.CoursePayResultBean;
import com.pridavan.dyzx.interfaces.minemodule.IPayOrderSuccessView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.PayResultView;

import java.util.HashMap;

import www.yishanxiang.R;

public class CoursePayResultActivity extends BaseActivity {

    private PayResultView payResultView;
    /**
     * Created on the first getData call and reused on later calls.
     */
    private MineFunctionPresenter payPresenter;

    private String orderId;//订单id
    private String courseType;//课程类型
    private String payWay = "";//支付方式

    /**
     * Payload from the last successful response; setData reads it.
     */
    private CoursePayResultBean.DataBean resultData;
    /**
     * Stays "" unless the response carries a non-empty amount, in which case the money line is
     * formatted with an empty value.
     */
    private String payAmount = "";//支付金额

    @Override
    public View getLayoutView() {
        payResultView = new PayResultView(mInstance);
        return payResultView;
    }

    @Override
    public void initData() {
        // courseType and payWay read here are checked at the end of setData to pick the order
        // button's label.
        orderId = getIntent().getStringExtra("orderId");
        courseType = getIntent().getStringExtra("courseType");
        payWay = getIntent().getStringExtra("payWay");
        getIntent().getStringExtra("title");
        // Plays the animated purchase image while the result loads.
        GlideImageUtils.getInstance().loadGifWithCallback(mInstance, R.mipmap.buy, payResultView.imageView, null);
        getData();
    }

    @Override
    public void initListeners() {
        payResultView.stayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
            }
        });
        payResultView.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
        // Picks the destination from the button's current label: the order list when it reads the
        // "mine order" string, the course list when it reads the "my course" string, then closes
        // this page. If the label matches neither, the path stays "".
        payResultView.orderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                String path = "";
                if(TextUtils.equals(payResultView.orderText.getText().toString(), getString(R.string.mine_order))){
                    path = "/activity/orderlist";
                }
                if (TextUtils.equals(payResultView.orderText.getText().toString(), getString(R.string.mine_course_title))){
                    path = "/activity/minecourse";
                }
                RouteNavigator.navigateSimple(mInstance, "0", path, "0");
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.pay_for_results);
    }

    @Override
    public void refresh() {

    }

    /**
     * 获取数据
     */
    private void getData() {
        // Both callbacks dismiss this loading indicator, so it is cleared whether the request
        // succeeds or fails.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        if (payPresenter == null) {
            payPresenter = new MineFunctionPresenter(mInstance);
        }
        payPresenter.payOrderSuccess(params, new IPayOrderSuccessView() {
            @Override
            public void payOrderSuccess(CoursePayResultBean bean) {
                LoadingUtils.dismissLoading();
                try {
                    // Code 0 is the only success value; any other code shows the server message
                    // and leaves the page unfilled. An exception thrown while applying the result
                    // is caught and dropped.
                    if (bean.getCode() == 0) {
                        resultData = bean.getData();
                        setData();
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                }catch (Exception e){
                }
            }

            @Override
            public void payOrderSuccessError(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }
        });
    }

    /**
     * Fills the amount line, then adds one LinearLayout block per order item. Each block holds
     * name, total price and amount paid, then a deduction row only where the matching flag is "1",
     * then payer, method and time, and the order number unless the method is "12". Finally it
     * shows the order, bottom and back controls.
     */
    private void setData() {
        if(resultData != null && !TextUtils.isEmpty(resultData.getPayAmount())){
            payAmount = resultData.getPayAmount();
        }
        // pay_money is a format string; with payAmount "99.00" its placeholder receives "99.00".
        payResultView.moneyText.setText(String.format(getString(R.string.pay_money), payAmount) + "");
        if (resultData.getOrderList() != null && resultData.getOrderList().size() > 0) {
            for (int i = 0; i < resultData.getOrderList().size(); i++) {
                CoursePayResultBean.ListBean goodsBean = resultData.getOrderList().get(i);
                    LinearLayout parentLayout = payResultView.addLayout();
                    payResultView.addTextView(getString(R.string.name_of_commodity), goodsBean.getGoodsName(), true, parentLayout);
                    payResultView.addTextView("商品总价", goodsBean.getPayableAmount() + " 元", true, parentLayout);
                    payResultView.addTextView("实付款", goodsBean.getPaymentAmount() + " 元", true, parentLayout);
                    if(goodsBean.getIsUsePoint().equals("1")){
                        payResultView.addTextView("学点抵扣", goodsBean.getGoodsPointAmount(), true, parentLayout);
                    }
                    if(goodsBean.getIsUseScholarship().equals("1")){
                        payResultView.addTextView("福点抵扣", goodsBean.getDeductScholarshipAmount(), true, parentLayout);
                    }
                    if(goodsBean.getIsUseCoupon().equals("1")){
                        payResultView.addTextView("优惠券抵扣", goodsBean.getDeductCouponAmount(), true, parentLayout);
                    }
                    payResultView.addTextView(getString(R.string.the_payer), goodsBean.getPayPerson(), true, parentLayout);

                    // Maps the item's payment code to display text, building combined codes from
                    // the single labels. For example, "206" gives the balance label, "+" and the
                    // Alipay label, while "217" joins the coupon and Alipay labels with no
                    // separator. An unknown code is shown as is, and an empty code leaves the row
                    // blank.
                    String payWayString = "";
                    if (!TextUtils.isEmpty(goodsBean.getPayWay())) {
                        switch (goodsBean.getPayWay()) {
                            case "1":
                                payWayString = getString(R.string.wx_pay);
                                break;
                            case "2":
                                payWayString = getString(R.string.ali_pay);
                                break;
                            case "6":
                                payWayString = getString(R.string.account_balance);
                                break;
                            case "12":
                                payWayString = getString(R.string.integral);
                                // Method "12" also relabels the order button, so a later tap opens
                                // the course list.
                                payResultView.orderText.setText(getString(R.string.mine_course_title));
                                break;
                            case "17":
                                payWayString = getString(R.string.coupon);
                                break;
                            case "206":
                                payWayString = getString(R.string.account_balance) + "+" + getString(R.string.ali_pay);
                                break;
                            case "106":
                                payWayString = getString(R.string.account_balance) + "+" + getString(R.string.wx_pay);
                                break;
                            case "217":
                                payWayString = getString(R.string.coupon) + getString(R.string.ali_pay);
                                break;
                            case "117":
                                payWayString = getString(R.string.coupon) + getString(R.string.wx_pay);
                                break;
                            case "617":
                                payWayString = getString(R.string.account_balance) + getString(R.string.coupon);
                                break;
                            default:
                                payWayString = goodsBean.getPayWay();
                        }
                    }
                    payResultView.addTextView(getString(R.string.method_of_payment), payWayString, true, parentLayout);
                    payResultView.addTextView(getString(R.string.pay_result_payment_time), goodsBean.getPayTime(), true, parentLayout);
                    if (!TextUtils.equals("12", goodsBean.getPayWay()))
                        payResultView.addTextView(getString(R.string.pay_result_order_no), goodsBean.getOrderNo(), false, parentLayout);
                }
        }

        payResultView.orderText.setVisibility(View.VISIBLE);
        payResultView.bottomLayout.setVisibility(View.VISIBLE);
        payResultView.backText.setVisibility(View.VISIBLE);
        //课程类型为5且积分支付时，显示我的课程
        if (TextUtils.equals(courseType, "5") && TextUtils.equals(payWay, "12")){
            payResultView.orderText.setText(getString(R.string.mine_course_title));
        }
    }
}
