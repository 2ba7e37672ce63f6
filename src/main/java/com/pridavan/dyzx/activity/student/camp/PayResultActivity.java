/*
 * Shows the outcome of a payment. It reads the order id, pay way, amount and page type from the
 * launching Intent, then asks the server for the payment result through MineFunctionPresenter. On
 * a successful reply, setData adds one detail block per returned order to PayResultView and picks
 * which bottom buttons to show based on type. For eight listed pay-way codes, the query waits two
 * seconds behind a loading dialog before getData runs. The button listeners open the order list or
 * the registration list, or show a dial screen with the cached service number.
 */
package com.pridavan.dyzx.activity.student.camp;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.home.CoursePayResultBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.minemodule.IPayOrderSuccessView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.PayResultView;

import java.util.HashMap;

import www.yishanxiang.R;

/**
 * 页面功能：支付结果
 */
@Route(path = "/activity/payresult")
public class PayResultActivity extends BaseActivity {

    /**
     * Built in getLayoutView; initListeners and setData use its child views, so it must exist
     * before either runs.
     */
    private PayResultView payResultView;

    /**
     * Set only from a reply whose code is 0; it stays null until then, which setData checks.
     */
    private CoursePayResultBean.DataBean payResultData;
    /**
     * Taken from the "type" extra, 0 when absent. With 0 the request adds payType "rights", 1
     * relabels the back button and routes it to the registration list, and 2 hides the back and
     * order buttons and shows the phone button.
     */
    private int type;

    private MineFunctionPresenter presenter;

    private String orderId;
    /**
     * The "" default is overwritten by getStringExtra, so this can be null when the extra is
     * missing; TextUtils.equals in initData accepts null.
     */
    private String payWay = "";
    private String rightsType = "";
    /**
     * Amount from the Intent, used only when the server reply carries no non-empty payAmount.
     */
    private String payAmount = "";
    private String composeOrderType;
    /**
     * Shown during the two-second wait; the delayed runnable dismisses it before querying.
     */
    private Dialog loadingDialog = null;



    @Override
    public View getLayoutView() {
        payResultView = new PayResultView(mInstance);
        return payResultView;
    }


    @Override
    public void refresh() {

    }

    @Override
    public void initData() {

        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("orderId");
        payWay = getIntent().getStringExtra("payWay");
        rightsType = getIntent().getStringExtra("rightsType");
        getIntent().getStringExtra("rightsName");
        payAmount = getIntent().getStringExtra("payAmount");
        composeOrderType = getIntent().getStringExtra("composeOrderType");
        // Only these eight payWay codes delay the query by 2000 ms; any other value, including
        // null, queries at once.
        if (TextUtils.equals(payWay, "1") || TextUtils.equals("2", payWay) || TextUtils.equals("106", payWay) || TextUtils.equals("206", payWay)
                || TextUtils.equals("109", payWay) || TextUtils.equals("209", payWay)|| TextUtils.equals("117", payWay)|| TextUtils.equals("217", payWay)){
            loadingDialog = DialogUtils.showLoadingDialog(mInstance, "支付结果查询中，请稍后…", true);
            // Posting to the main looper runs getData on the UI thread, where the view updates in
            // the callback happen.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    getData();
                }
            }, 2000);
        } else {
            getData();
        }
    }

    @Override
    public void initView() {

        setPageTitle(R.string.pay_for_results);
    }

    @Override
    public void initListeners() {

        payResultView.stayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
            }
        });

        // Opens the order list and closes this screen, so back navigation does not return to the
        // result page.
        payResultView.orderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/orderlist","0");
                finish();
            }
        });

        payResultView.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Only type 1 routes to the registration list; every type closes this screen.
                if (type == 1) {
                    //跳转到我的-我的报名
                    RouteNavigator.navigateSimple(mInstance,"0","/activity/instsignup","0");
                }
                finish();
            }
        });

        payResultView.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ActivityStack.isRapidClick()) {
                    return;
                }
                DialogUtils.showConfirmDialog(mInstance, "", getString(R.string.whether_to_call_customer_service), "", "", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        // The dial screen opens only for dialog position 1; any other position
                        // does nothing.
                        if (position == 1) {
                            checkPermission();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The loading indicator is dismissed in both the success and error callbacks below.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        // Only type 0 sends payType "rights". composeOrderType is put even when it is null,
        // because HashMap accepts null values.
        if (type==0){
            paramsMap.put("payType","rights");
        }
        paramsMap.put("composeOrderType",composeOrderType);
        // Created on first use and reused on any later call.
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.payOrderSuccess(paramsMap, new IPayOrderSuccessView() {
            @Override
            public void payOrderSuccess(CoursePayResultBean coursePayResultBean) {
                LoadingUtils.dismissLoading();
                try {
                    // Code 0 shows the image and fills the page; any other code shows only the
                    // server's message and leaves the page empty.
                    if (coursePayResultBean.getCode() == 0) {

                        //加载图片
                        GlideImageUtils.getInstance().loadResourceImage(mInstance,
                                R.mipmap.buy, payResultView.imageView);

                        payResultData = coursePayResultBean.getData();
                        setData();
                    } else {
                        ToastHelper.showToast(coursePayResultBean.getMsg());
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void payOrderSuccessError(int errorCode, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {

        // The server's payAmount wins when it is non-empty. For example, with an Intent amount of
        // "99.00" and a server value of "" the page shows 99.00, while a server value of "88.00"
        // shows 88.00.
        if (payResultData != null && !TextUtils.isEmpty(payResultData.getPayAmount())){
            payAmount =payResultData.getPayAmount();
        }
        payResultView.moneyText.setText(String.format(getString(R.string.pay_money), payAmount + ""));

        // Adds one block per entry in orderList; a null or empty list adds none, but the buttons
        // below are still set up.
        if (payResultData != null&&payResultData.getOrderList()!=null && payResultData.getOrderList().size() > 0) {
            for (int i = 0; i < payResultData.getOrderList().size(); i++) {
                CoursePayResultBean.ListBean orderListDTODTO = payResultData.getOrderList().get(i);
                LinearLayout layout = payResultView.addLayout();
                payResultView.addTextView(getString(R.string.name_of_commodity), orderListDTODTO.getGoodsName(), true, layout);
                payResultView.addTextView("商品总价", orderListDTODTO.getPayableAmount() + " 元", true, layout);
                payResultView.addTextView("实付款", orderListDTODTO.getPaymentAmount() + " 元", true, layout);
                // Each deduction row appears only when its flag string is exactly "1".
                if (orderListDTODTO.getIsUsePoint().equals("1")){
                    payResultView.addTextView("学点抵扣", orderListDTODTO.getGoodsPointAmount(), true, layout);
                }
                if (orderListDTODTO.getIsUseScholarship().equals("1")){
                    payResultView.addTextView("福点抵扣", orderListDTODTO.getDeductScholarshipAmount(), true, layout);
                }
                if (orderListDTODTO.getIsUseCoupon().equals("1")){
                    payResultView.addTextView("优惠券抵扣", orderListDTODTO.getDeductCouponAmount(), true, layout);
                }

                payResultView.addTextView(getString(R.string.the_payer), orderListDTODTO.getPayPerson(), true, layout);

                // Turns the order's pay-way code into a label. For example, "206" gives the
                // balance label plus "+" plus the Alipay label. An unknown code is shown as is,
                // and a null or empty code leaves the row blank.
                String payway = "";
                if (!TextUtils.isEmpty(orderListDTODTO.getPayWay())) {
                    switch (orderListDTODTO.getPayWay()) {
                        case "1":
                            payway = getString(R.string.wx_pay);
                            break;
                        case "2":
                            payway = getString(R.string.ali_pay);
                            break;
                        case "6":
                            payway = getString(R.string.account_balance);
                            break;
                        case "17":
                            payway = getString(R.string.coupon);
                            break;
                        case "617":
                            payway = getString(R.string.account_balance)+getString(R.string.coupon);
                            break;
                        case "106":
                            payway = getString(R.string.account_balance)+"+"+getString(R.string.wx_pay);
                            break;
                        case "117":
                            payway = getString(R.string.coupon)+getString(R.string.wx_pay);
                            break;
                        case "206":
                            payway = getString(R.string.account_balance)+"+"+getString(R.string.ali_pay);
                            break;
                        case "217":
                            payway = getString(R.string.coupon)+getString(R.string.ali_pay);
                            break;
                        default:
                            payway = orderListDTODTO.getPayWay();
                            break;
                    }
                }

                payResultView.addTextView(getString(R.string.method_of_payment), payway, true, layout);
                payResultView.addTextView(getString(R.string.pay_result_payment_time), orderListDTODTO.getPayTime(), true, layout);
                payResultView.addTextView(getString(R.string.pay_result_order_no),orderListDTODTO.getOrderNo(),false,layout);
            }
        }

        // All three controls are made visible first, and the type branches then adjust them; type
        // values other than 0, 1 and 2 keep this default.
        payResultView.orderText.setVisibility(View.VISIBLE);
        payResultView.bottomLayout.setVisibility(View.VISIBLE);
        payResultView.backText.setVisibility(View.VISIBLE);
        if (type==0) {
            // For type 0 the back button is relabelled only when rightsType is non-empty.
            if (!TextUtils.isEmpty(rightsType)) {
                payResultView.backText.setText("查看课程");
                switch (rightsType) {
                    case "parentExcellently":
                        break;
                    case "parentOutstanding":
                        break;
                    case "parentWisdom":
                        break;
                    case "vipMiddleGate":
                        break;
                }
            }
        }else if (type == 1) {
            payResultView.backText.setText(getString(R.string.check_my_registration));
        } else if (type==2){
            payResultView.backText.setVisibility(View.GONE);
            payResultView.orderText.setVisibility(View.GONE);
            payResultView.phoneText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 调用客服电话
     */
    private void checkPermission() {
        // Goes straight to the dial screen. ACTION_DIAL only pre-fills the dialer and does not
        // place the call itself.
        callCustomerService();
    }

    /**
     * 拨打客服电话
     */
    private void callCustomerService() {
        // The number is read from CacheStore under serviceTelKey each time and passed as a tel:
        // URI.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ CacheStore.getStringValue(CacheStore.serviceTelKey)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
