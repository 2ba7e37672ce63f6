/*
 * Shows a refund request form for one shopping order whose data arrives in the launching intent's
 * extras, and submits the typed reason through ShoppingRefundPresenter. getLayoutView builds the
 * view and presenter, initData copies the extras into fields and fills the goods and amount rows,
 * and initListeners wires the service-call, submit and expand/collapse clicks. A submit passes a
 * confirmation dialog, shows a loading indicator and calls the presenter. The presenter's result
 * arrives in rspCommitRefrundData or rspDataError, which dismiss the indicator and either post a
 * RefundResultEvent and close the page or show a toast.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.ShopingederListBean;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IShoppingRefundView;
import com.pridavan.dyzx.presenter.ShoppingRefundPresenter;
import com.pridavan.dyzx.utils.ArithUtils;
import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.ToastUtils;
import com.pridavan.dyzx.view.student.ShopingRefundView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 描述:退款/售后 申请页面
 */
@Route(path = "/activity/shopprefundac")
public class ShopingRefundActivity extends BaseActivity implements IShoppingRefundView {
    /**
     * Tag passed to LogUtils when logging the day count in calcRefundPeriod.
     */
    private static final String TAG = ShopingRefundActivity.class.getName();
    /**
     * Payment time as text; calcRefundPeriod parses it only in the "yyyy-MM-dd HH:mm:ss" pattern.
     */
    private String payTime = null;
    private String orderIdStr = null;
    private String servicTel = null;
    /**
     * Tab index from the caller, returned unchanged inside RefundResultEvent after a successful
     * submit; Bundle.getInt yields 0 when the extra is absent.
     */
    private int currTabPosition;
    private ShopingRefundView refundView;
    /**
     * The order row whose detail list feeds the goods rows; it is null when the "dataLists" extra
     * is missing.
     */
    private ShopingederListBean.DataBean.RowsBean rowsBean;
    private ShoppingRefundPresenter presenter;
    /**
     * Flipped on each tap of the toggle row and passed to renderGoodsItems.
     */
    private boolean todSelect = false;//true展开，否则收起

    @Override
    public void refresh() {

    }

    /**
     * 描述: 接收intent中传递过来的值
     */
    private void mIntent() {
        Intent intent;
        intent = getIntent(); //为获取原有的intent对象
        // Either missing source leaves every field at its default, and initData then stops at the
        // empty order id check.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();  //为解读extras的String内容，使用getExtras方法
        if (bundle == null) {
            return;
        }
        payTime = bundle.getString("payTime");
        orderIdStr = bundle.getString("orderId");
        bundle.getString("orderAmount");
        servicTel = bundle.getString("servicTel");
        currTabPosition = bundle.getInt("currTabPosition");
        rowsBean = (ShopingederListBean.DataBean.RowsBean) bundle.getSerializable("dataLists");
    }

    private void setData() {
        // The toggle row starts hidden and is shown only when the order has more than one detail
        // item, so single-item orders never get it.
        refundView.unfoldOrPackUpLlay.setVisibility(View.GONE);
        if (rowsBean != null && rowsBean.getDetailList().size() > 1) {
            refundView.unfoldOrPackUpLlay.setVisibility(View.VISIBLE);
        }
        refundView.goodsInfoLlay.removeAllViews();
        if (rowsBean != null) {
            // Only the first detail item is drawn at first, which assumes a non-empty detail list;
            // Double.valueOf throws on a price string that is not numeric.
            refundView.goodsInfoLlay.addView(refundView.goodsInfoItem(rowsBean.getDetailList().get(0).getListCoverImg(),
                    rowsBean.getDetailList().get(0).getGoodsName(),
                    Double.valueOf(rowsBean.getDetailList().get(0).getGoodsPrice()),
                    rowsBean.getDetailList().get(0).getGoodsNum()), LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Cleared before rebuilding so a repeated call does not stack duplicate amount rows.
        refundView.orderItemLlay.removeAllViews();
        if (rowsBean == null) {
            return;
        }
        //订单金额
        if (!TextUtils.isEmpty("" + rowsBean.getOrderAmount())) {
            refundView.orderItemLlay.addView(refundView.orderInfoItem("订单金额", false, "" + rowsBean.getOrderAmount()), LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0F, 5, 0.0F, 0.0f));
        }
        //学点支付金额,仅当支付方式为12时显示
        if (rowsBean.getPayWay() == 12) {
            refundView.orderItemLlay.addView(refundView.orderInfoItem("学点支付", true, "" + rowsBean.getPointAmount()), LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0F, 12, 0.0F, 0.0f));
        }
        // Example: order amount 100 and first detail price 80 give a coupon row of 20.0; with no
        // detail items b is 0 and the row shows the whole order amount.
        if (rowsBean.getPayWay() == 117 || rowsBean.getPayWay() == 17) {
            //优惠券支付金额 = 订单金额 - 首个商品明细金额
            double b;
            try {
                if (rowsBean != null && rowsBean.getDetailList() != null && rowsBean.getDetailList().size() > 0) {
                    b = ArithUtils.parseDouble(rowsBean.getDetailList().get(0).getDetailPrice());
                } else {
                    b = 0;
                }
                double f = ArithUtils.subtract(rowsBean.getOrderAmount(), b);
                refundView.orderItemLlay.addView(refundView.orderInfoItem("优惠券支付", true, "" + f), LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0F, 12, 0.0F, 0.0f));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //运费金额
        if (!TextUtils.isEmpty(rowsBean.getGoodsFreight())) {
            refundView.orderItemLlay.addView(refundView.orderInfoItem("运费金额", false, "" + rowsBean.getGoodsFreight()), LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0F, 12, 0.0F, 0.0f));
        }
        //需要退款的实付金额
        refundView.refndAmountTv.setText("" + rowsBean.getPaymentAmount());
        if (!TextUtils.isEmpty(servicTel)) {
            refundView.servicePhoneTv.setText(servicTel);
        }
        calcRefundPeriod();
    }

    /**
     * 描述: 拨打服务电话
     */
    private void dialPhone(String servicTel) {
        if (TextUtils.isEmpty(servicTel)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + servicTel));
        // Opens the dialer with the number filled in; the user still places the call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 描述: 计算退款周期:1:一年以内(含解析失败或无支付时间) ，2:超过一年
     */
    private String calcRefundPeriod() {
        if (!TextUtils.isEmpty(payTime)) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Whole days since payment, truncated by integer division: paid 400 days ago gives
                // 400, so "2"; paid 365.9 days ago gives 365, so "1". A payment time in the future
                // gives a negative count and also "1".
                long datas = (System.currentTimeMillis() - df.parse(payTime).getTime()) / (24 * 60 * 60 * 1000);
                LogUtils.debug(TAG, "datas" + datas);
                if (datas <= 365) {//时间在一年之内
                    return "1";
                } else {
                    return "2";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return "1";
        }
        return "1";
    }

    /**
     * 描述:提交退款
     */
    private void commitRefund(String orderId, String reason) {
        if (presenter != null) {
            // The indicator is dismissed only by the presenter callbacks rspCommitRefrundData or
            // rspDataError; if presenter is null nothing is shown or sent.
            LoadingUtils.show(mInstance);
            presenter.reqUrlCommitData("" + rowsBean.getPaymentAmount(), orderId, reason);
        }
    }

    /**
     * 描述:是否展开商品项
     */
    private void toggleGoodsExpanded(boolean show) {
        renderGoodsItems(show);
    }

    /**
     * 描述: 渲染商品列表（展开/收起）
     *
     * @param expaned true则显示全部商品项，否则仅显示第一项
     */
    private void renderGoodsItems(boolean expaned) {
        // Each render starts from an empty container so switching states never duplicates rows.
        refundView.goodsInfoLlay.removeAllViews();
        if (expaned) {
            // While all items are shown the toggle row is hidden, so it reappears only through the
            // collapsed branch.
            refundView.unfoldOrPackUpLlay.setVisibility(View.GONE);
            for (int i = 0; i < rowsBean.getDetailList().size(); i++) {
                refundView.goodsInfoLlay.addView(refundView.goodsInfoItem(rowsBean.getDetailList().get(i).getListCoverImg(),
                        rowsBean.getDetailList().get(i).getGoodsName(),
                        Double.valueOf(rowsBean.getDetailList().get(i).getGoodsPrice()),
                        rowsBean.getDetailList().get(i).getGoodsNum()), LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            }
        } else {
            refundView.unfoldOrPackUpLlay.setVisibility(View.VISIBLE);
            refundView.goodsInfoLlay.addView(refundView.goodsInfoItem(rowsBean.getDetailList().get(0).getListCoverImg(),
                    rowsBean.getDetailList().get(0).getGoodsName(),
                    Double.valueOf(rowsBean.getDetailList().get(0).getGoodsPrice()),
                    rowsBean.getDetailList().get(0).getGoodsNum()), LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public View getLayoutView() {
        // initData, initListeners and initView all dereference refundView, so this must run before
        // them; the presenter is created once and keeps this activity as its view.
        refundView = new ShopingRefundView(mInstance);
        if (presenter == null) {
            presenter = new ShoppingRefundPresenter(mInstance);
            presenter.setView(this);
        }
        return refundView;
    }

    @Override
    public void initData() {
        mIntent();//接收Intent中传递过来的值
        // Without an order id the form is left unfilled; the submit handler checks the id again.
        if (TextUtils.isEmpty(orderIdStr)) {
            ToastUtils.showTipToast("订单信息丢失，请返回上一页面重新进入");
            return;
        }
        setData();

    }

    @Override
    public void initListeners() {
        refundView.serviceRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click to the GrowingIO autotrack SDK before the page handles it.
                ViewClickInjector.viewOnClick(this, view);
                // Drops taps that ClickUtils treats as too rapid, which keeps double taps from
                // dialing or submitting twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(servicTel)) {
                    return;
                }
                dialPhone(servicTel);//拨打电话
            }
        });
        refundView.putInRefudTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(orderIdStr)) {
                    ToastUtils.showTipToast("订单号丢失，请返回上一页重新进入");
                    return;
                }
                // The empty check reads the untrimmed text, while the trimmed text is what gets
                // submitted.
                if (TextUtils.isEmpty(refundView.textEdt.getText().toString())) {
                    ToastUtils.showTipToast("请先输入退款原因");
                    return;
                }
                DialogUtils.showDialog(mInstance, "提示", "确认申请？", "取消", "确定", new DialogClickListener() {
                    @Override
                    public void click(int type, Dialog dialog) {
                        if (type == 1) {//确定
                            commitRefund(orderIdStr, refundView.textEdt.getText().toString().trim());
                        }
                    }
                });
            }
        });
        refundView.unfoldOrPackUpLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // State is kept in todSelect rather than read from the view, so each tap
                // alternates between expanded and collapsed.
                todSelect = !todSelect;
                toggleGoodsExpanded(todSelect);
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.refund_applyfor_title_text);
        // The page has no top-right action and nothing to refresh or page through, so those
        // controls are turned off.
        setTopVis(1, View.GONE);
        baseView.topView.rightText.setVisibility(View.GONE);
        //是否启用刷新
        refundView.refreshLayout.setEnableAutoLoadMore(false);
        refundView.refreshLayout.setEnableLoadMore(false);
        refundView.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void rspCommitRefrundData(BaseBean baseBean) {
        LoadingUtils.dismiss();
        // Code 0 counts as success; any other code or a null bean keeps the page open with a
        // toast.
        if (baseBean != null && baseBean.getCode() == 0) {
            // Subscribers receive true and the tab position from the intent before the page
            // finishes.
            EventBus.getDefault().post(new RefundResultEvent(true, currTabPosition));
            ToastUtils.showTipToast(baseBean.getMsg());
            this.finish();
        } else {
            ToastUtils.showTipToast(null != baseBean ? baseBean.getMsg() : "请检查您的网络是否正常");
        }
    }

    @Override
    public void rspDataError(int code, String errMsg) {
        // An empty server message is replaced by the network hint so the toast is never blank.
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = "请检查您的网络是否正常";
        }
        LoadingUtils.dismiss();
        ToastUtils.showTipToast(errMsg);
    }
}
