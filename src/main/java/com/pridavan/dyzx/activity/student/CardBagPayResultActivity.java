/*
 * Shows the result of a card-bag payment. initData reads orderId, payWay and currTabPosition from
 * the extras. It fetches the order result at once, or, for eight listed payWay codes, after a
 * two-second progress dialog. The first sub-order in the response fills two detail sections of
 * NewPayResultView, and each deduction row appears only when its flag equals "1". Leaving through
 * the back icon or the system back key posts a CardBagPayResultEvent with the tab position and
 * closes the registered activities except the card-bag list. The order link instead opens the
 * order list and closes them all.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.CardBagPayResultBean;
import com.pridavan.dyzx.event.student.CardBagPayResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.NewPayResultView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 卡包支付结果页
 */
@Route(path = "/activity/cardbagresult")
public class CardBagPayResultActivity extends BaseActivity {

    /**
     * The bundle keys that mIntent reads, so callers must put the order id and pay way under these
     * same names.
     */
    public static String ORDER_ID_KEY = "orderId";
    public static String PAY_WAY_KEY = "payWay";

    private NewPayResultView payResultView;
    private String orderId;
    /**
     * Starts as "" but mIntent overwrites it with the extra, which can be null; TextUtils.equals
     * in initData accepts null.
     */
    private String payWay = "";
    private CardBagPayResultBean.DataBean dataBean;
    /**
     * Set by findFirstOrder to the first sub-order; stays as it was when the list is null or
     * empty.
     */
    private CardBagPayResultBean.DataBean.OrderListBean orderBean;
    /**
     * Read from the extras with getInt, so it is 0 when absent; sent back unchanged in every
     * CardBagPayResultEvent.
     */
    private int currTabPosition;
    /**
     * Used only on the delayed query path, and dismissed before the fetch runs.
     */
    private Dialog loadingDialog = null;

    private void getData() {
        // Without an order id no request is sent, and the page keeps its empty layout.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.payOrderSuccessNewUrl);
        // An encrypted POST whose only parameter is orderId.
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.hideLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            CardBagPayResultBean bean = gson.fromJson(json, CardBagPayResultBean.class);
                            // Success needs both code 0 and a non-null data object; any other
                            // reply shows the server's message.
                            if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }

                            // The GIF starts before the text is filled in, and setData's early
                            // return does not stop it.
                            GlideImageUtils.getInstance().loadGifWithCallback(mInstance, R.mipmap.buy, payResultView.imageView, null);

                            // dataBean must be stored before setData, which reads it through
                            // findFirstOrder.
                            dataBean = bean.getData();
                            setData();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        orderId = bundle.getString(ORDER_ID_KEY);
        payWay = bundle.getString(PAY_WAY_KEY);
        currTabPosition = bundle.getInt("currTabPosition");
    }

    private void setData() {
        // Runs first so that orderBean is set before the null check below.
        findFirstOrder();//找出大订单LIST里面第一个子订单
        payResultView.centerText.setText(R.string.pay_success);

        // Without a sub-order, only the success text set just above is shown.
        if (payResultView == null || orderBean == null) {
            return;
        }

        // The paid amount comes from the top-level data; every other amount comes from the first
        // sub-order.
        payResultView.moneyText.setText(dataBean.getPayAmount());
        //第1部分
        LinearLayout goodInfoLayout = payResultView.addLayout(true);
        payResultView.addTextView(getString(R.string.name_of_commodity), orderBean.getGoodsName(), false, goodInfoLayout);
        payResultView.addTextView("商品总价", orderBean.getPayableAmount() + " 元", false, goodInfoLayout);

        payResultView.addTextView("实付款", orderBean.getPaymentAmount() + " 元", false, goodInfoLayout);

        // Each deduction row is added only when its flag is exactly "1". Example: a flag of "0" or
        // "2" leaves that row out.
        if (orderBean.getIsUsePoint().equals("1")) {
            payResultView.addTextView("学点抵扣", orderBean.getGoodsPointAmount(), false, goodInfoLayout);
        }

        if (orderBean.getIsUseScholarship().equals("1")) {
            payResultView.addTextView("福点抵扣", orderBean.getDeductScholarshipAmount(), false, goodInfoLayout);
        }

        if (orderBean.getIsUseCoupon().equals("1")) {
            payResultView.addTextView("优惠券抵扣", orderBean.getDeductCouponAmount(), false, goodInfoLayout);
        }

        //第2部分
        LinearLayout payInfoLayout = payResultView.addLayout(false);
        payResultView.addTextView(getString(R.string.the_payer), orderBean.getPayPerson(), false, payInfoLayout);
        payResultView.addTextView(getString(R.string.method_of_payment), orderBean.getPayWay(), false, payInfoLayout);
        payResultView.addTextView(getString(R.string.pay_result_payment_time), orderBean.getPayTime(), false, payInfoLayout);
        payResultView.addTextView(getString(R.string.pay_result_order_no), orderBean.getOrderNo(), false, payInfoLayout);
        // The receiving company row is the only one added with true as its third argument.
        payResultView.addTextView("入账公司", orderBean.getSubCompanyName(), true, payInfoLayout);
        // The footer and order link appear only after both sections are filled, so they stay
        // hidden after an early return.
        payResultView.bottomLayout.setVisibility(View.VISIBLE);
        payResultView.orderText.setVisibility(View.VISIBLE);
    }

    private void findFirstOrder() {
        // Guards against null data, a null list and an empty list.
        if (dataBean != null && dataBean.getOrderList() != null && dataBean.getOrderList().size() > 0) {
            orderBean = dataBean.getOrderList().get(0);
        }
    }

    private void showContractDialog() {
        // The title comes from a resource and the body is the literal below; the dialog's listener
        // ignores every click.
        String text = getString(R.string.contract_requirements);

        String shuoming = "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas" +
                "asdfknbauisfghasufybhguasdfgbausdfvbas";

        DialogUtils.showPayContractDialog(mInstance, text, shuoming, new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {

            }
        });
    }

    @Override
    public View getLayoutView() {
        payResultView = new NewPayResultView(mInstance);
        // Registering here lets finishActivitiesExcept and finishAllActivities close this screen
        // along with the others.
        MyApplication.getInstance().addActivity(this);
        return payResultView;
    }

    @Override
    public void initData() {
        mIntent();

        // Example: a payWay of "2" or "217" takes the delayed path below; "3", "" or null fetches
        // at once.
        if (!TextUtils.equals(payWay, "1")
                && !TextUtils.equals("2", payWay)
                && !TextUtils.equals("106", payWay)
                && !TextUtils.equals("206", payWay)
                && !TextUtils.equals("109", payWay)
                && !TextUtils.equals("209", payWay)
                && !TextUtils.equals("117", payWay)
                && !TextUtils.equals("217", payWay)) {
            getData();
            return;
        }

        loadingDialog = DialogUtils.showProgressCodeDialog(mInstance, "支付结果查询中，请稍后…", true);
        // The main looper runs the fetch after 2000 ms, and the progress dialog is dismissed
        // first.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                getData();
            }
        }, 2000);
    }

    @Override
    public void initListeners() {
        payResultView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The event carries the tab position received in the extras. The card-bag list,
                // passed by its fully qualified class name, is the one activity kept, and this
                // page then finishes too.
                EventBus.getDefault().post(new CardBagPayResultEvent(true, currTabPosition));
                MyApplication.getInstance().finishActivitiesExcept("com.pridavan.dyzx.activity.student.MineCardBagActivity");
                finish();
            }
        });

        payResultView.stayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                showContractDialog();
            }
        });

        payResultView.orderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The order list route is started first; then this page and every registered
                // activity are closed.
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/orderlist", "0");
                finish();
                MyApplication.getInstance().finishAllActivities();
            }
        });
    }

    @Override
    public void initView() {
        // The base title bar is removed; going back uses payResultView.backImage or the system
        // key.
        removeTopView();
    }

    @Override
    public void onBackPressed() {
        // After the default handling, the same event and the same closing steps as the back icon
        // follow, so both exits report the same tab position.
        super.onBackPressed();
        EventBus.getDefault().post(new CardBagPayResultEvent(true, currTabPosition));
        MyApplication.getInstance().finishActivitiesExcept("com.pridavan.dyzx.activity.student.MineCardBagActivity");
        finish();
    }

    @Override
    public void refresh() {

    }
}
