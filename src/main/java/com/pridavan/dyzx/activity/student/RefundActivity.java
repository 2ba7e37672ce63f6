/*
 * Lets a student apply for a refund on one order. It reads order fields from the launching intent,
 * asks RefundPresenter for the order detail, fills the goods, amount and payment rows from the
 * reply, and submits the typed reason after a confirm dialog. The presenter answers through
 * rspOrderDetailInfoData, rspCommitRefrundData or rspDataError, and each first dismisses the
 * loading indicator shown before the request. Fields carry state between steps: the intent values,
 * orderData and paymentAmount from the detail, and refundType computed from payTime once the
 * detail arrives. A successful submission posts a RefundResultEvent carrying the caller's tab
 * position and closes the page.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.OrderDetailInfoBean;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IRefundView;
import com.pridavan.dyzx.presenter.RefundPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.order.RefundView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 申请退款页面
 *
 */
@Route(path = "/activity/refundac")
public class RefundActivity extends BaseActivity implements IRefundView {
    /**
     * Tag passed to Logger2 when calculateRefundType logs the day count.
     */
    private static final String TAG = RefundActivity.class.getName();

    //Data
    private RefundPresenter presenter;
    private String payTime = null;                          //支付时间
    private String orderId = null;                          //订单id
    /**
     * Taken from the detail reply, not the intent, and sent to the presenter as the applied refund
     * amount.
     */
    private String paymentAmount = null;                    //实付金额
    /**
     * Overwritten in setData by calculateRefundType's result each time an order detail reply is
     * applied.
     */
    private String refundType = "1";                        //1=退学费；2=退代金券/学分
    private String serviceTel = null;                       //客服

    private String scheduleId = null;                       //线下课课表id

    private String goodsType = null;                         //订单商品类型，1-线下课，2-代金券，3-网课，4-活动
    private String cardType = null;                         //课程订单优惠类型
    private String courseType = null;                       //线下课课程类型, 2常规课，3小站，6服务课，7录播课，8网课

    private int tabPosition;                                //从订单页进入时，保存跳转前tab 的位置，退货完成后返回更新时使用。
    private OrderDetailInfoBean.DataBean orderData;         //详情数据
    private String rightsType = null;                       //权益类型
    /**
     * A value of "1" switches the submit button to the deposit wording and changes what
     * commitRefund sends.
     */
    private String acRefundType = null;                       //代金券跳转类型 0全部，1定金

    //Views
    private RefundView refundView;
    /**
     * Flipped on each non-rapid tap of the unfold row; rotateArrow uses the new value to pick the
     * animation and label.
     */
    private boolean unfolded;                               //已展开

    @Override
    public View getLayoutView() {
        refundView = new RefundView(mInstance);
        // The presenter is made once and bound to this activity as its IRefundView;
        // requestOrderDetail and commitRefund do nothing while it is null, so they rely on this
        // having run first.
        if (null == presenter) {
            presenter = new RefundPresenter(mInstance);
            presenter.setView(this);
        }
        return refundView;
    }


    @Override
    public void initData() {
        mIntent();
        // Without an order id no detail request is made and the page stays unfilled.
        if (TextUtils.isEmpty(orderId)) {
            ToastHelper.showTipToast("订单信息丢失，请返回上一页面重新进入");
            return;
        }
        requestOrderDetail(this.orderId);
    }

    @Override
    public void initView() {
        setPageTitle(R.string.refund_applyfor_title_text);
        baseView.topView.rightText.setVisibility(View.GONE);
        setTopVis(1, View.GONE);
    }

    @Override
    public void initListeners() {
        //服务电话
        refundView.serviceRlay.setOnClickListener(v -> {
            // isRapidClick gates each tap handler in this class, so a quick double tap does not
            // open two dial screens.
            if (ActivityStack.isRapidClick()) return;
            if (TextUtils.isEmpty(serviceTel)) return;
            dialPhone(serviceTel);
        });

        //申请退款
        refundView.putInRefudTv.setOnClickListener(this::onSubmitClick);

        //展开退款数据项
        refundView.unfoldOrPackUpLlay.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            this.unfolded = !this.unfolded;
            rotateArrow(this.unfolded);
        });
    }

    @Override
    public void refresh() {
    }


    /**
     * 提交退款申请
     */
    private void commitRefund(String refundType, String orderId, String applyMoney, String courseType, String content) {
        if (null != presenter) {
            LoadingUtils.showLoading(mInstance);
            String classifySta = null;
            // Only a deposit refund (acRefundType "1") passes the course type through as the
            // classification; any other value, null included, sends null for that argument.
            if(!TextUtils.isEmpty(acRefundType) && TextUtils.equals("1", acRefundType)){
                classifySta = courseType;
            }
            presenter.reqUrlCommitData(refundType, orderId, applyMoney, classifySta, content, goodsType);
        }
    }

    /**
     * 提交成功
     */
    @Override
    public void rspCommitRefrundData(BaseStringBean data) {
        LoadingUtils.dismissLoading();
        // A code of 0 counts as success; any other code, or a null reply, shows the server message
        // or a network hint and keeps the page open.
        if (null != data && data.getCode() == 0) {
            // An expired order stops here with no event and no finish. The dialog's second button
            // (index 1) dials a fixed number written in the code, not serviceTel.
            if (null != data.getData() && data.getData().getIsExpired().equals("1")) {
                DialogUtils.showDialog(mInstance, "提示", "该订单时限过长已无法自主申请退款，请联系客服处理哦~", "取消", "联系客服", new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        if (index == 1) {
                            if (ActivityStack.isRapidClick()) return;
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                });
                return;
            }
            // 从订单页进入时，保存跳转前tab 的位置，退货完成后返回更新时使用
            EventBus.getDefault().post(new RefundResultEvent(true, tabPosition));

            ToastHelper.showTipToast(data.getMsg());
            if (!TextUtils.isEmpty(goodsType) && !TextUtils.isEmpty(courseType)) {
                // Calendar entries are cleared only for goodsType "1" with courseType "1" when
                // CalendarUtils reports the calendar accessible. They are matched by the order
                // content used as the event title.
                if ("1".equals(goodsType) && ("1".equals(courseType))  &&  !CalendarUtils.isCalendarInaccessible(mInstance)){
                    if (null != orderData && null != orderData.getDetailObjects() && orderData.getDetailObjects().size() > 0 && !TextUtils.isEmpty(orderData.getOrderContent())){
                        CalendarUtils.deleteEventsByTitle(mInstance,orderData.getOrderContent());
                    }
                }
            }
            // Reached on every success reply except the expired one, so the event and toast always
            // come before the page closes.
            finish();
        } else {
            ToastHelper.showTipToast(null != data ? data.getMsg() : "请检查您的网络是否正常");
        }
    }

    /**
     * 请求出错
     */
    @Override
    public void rspDataError(int flag, String msg) {
        // An empty message falls back to the network hint, so a failed request never shows a blank
        // toast.
        String msgStr = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(msgStr);
    }

    /**
     * 旋转箭头
     */
    private void rotateArrow(boolean spread) {
        if (spread) {
            Animation animArrow = AnimationUtils.loadAnimation(this, R.anim.historicalrecord_top);
            // setFillAfter keeps the arrow in the animation's end state instead of snapping back
            // when it finishes.
            animArrow.setFillAfter(true);
            refundView.arrowsIv.startAnimation(animArrow);
        } else {
            Animation animArrow = AnimationUtils.loadAnimation(this, R.anim.historicalrecord_bottom);
            animArrow.setFillAfter(true);
            refundView.arrowsIv.startAnimation(animArrow);
        }
        // The label follows the arrow: unfolded shows the pack-up text, folded shows the unfold
        // text.
        updateUnfoldText(spread);
    }

    private void updateUnfoldText(boolean unfold) {
        if (unfold) {
            refundView.unfoldOrPackUpTv.setText(R.string.refund_packup_text);
        } else {
            refundView.unfoldOrPackUpTv.setText(R.string.refund_unfold_text);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    //Interaction

    /**
     * 获取intent参数
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (null == intent) return;

        // Missing extras leave every string field null and tabPosition 0, which initData then
        // reports as lost order info.
        Bundle bundle = intent.getExtras();
        if (null == bundle) return;

        payTime = bundle.getString("payTime");
        orderId = bundle.getString("orderId");
        // Bundle.getInt yields 0 when the key is absent.
        tabPosition = bundle.getInt("currTabPosition");
        scheduleId = bundle.getString("scheduleId");
        bundle.getString("rightsId");
        goodsType = bundle.getString("goodsType");
        cardType = bundle.getString("cardType");
        courseType = bundle.getString("courseType");
        rightsType = bundle.getString("rightsType");
        acRefundType = bundle.getString("acRefundType");
    }

    /**
     *商品列表点击事件
     */
    private void onGoodsItemClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        navigateToDetail();
    }

    /**
     * 拨打电话
     */
    private void dialPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return;

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 填充退款数据列表
     */
    private void setData() {
        // The list holds only orderData, so the loop builds one goods row and the unfold row stays
        // hidden.
        List<OrderDetailInfoBean.DataBean> infoList = new ArrayList<>();
        infoList.add(orderData);
        refundView.unfoldOrPackUpLlay.setVisibility(View.GONE);
        if (infoList.size() > 1) {
            refundView.unfoldOrPackUpLlay.setVisibility(View.VISIBLE);
        }

        //组件view.商品名称部分
        refundView.goodsInfoLlay.removeAllViews();
        LinearLayout info;
        for (OrderDetailInfoBean.DataBean data : infoList) {
            String content = data.getOrderContent();
            // For offline goods with courseType "3" or "6", the station name derived from the
            // class area is appended after a space to the shown content.
            if ("1".equals(goodsType)
                    && (("3".equals(courseType) || "6".equals(courseType)))) {
                content += " " + TextHelper.toStationName(data.getClassArea());       //后添加小站名称
            }
            info = refundView.goodsInfoItem(data.getImagePath(),
                    content, data.getOrderType(),
                    goodsType,
                    cardType,
                    courseType,
                    orderData.getOrderAmount(),
                    data.getCourseSecondType());
            // Tapping a goods row opens the page chosen by navigateToDetail.
            info.setOnClickListener(v -> RefundActivity.this.onGoodsItemClick(v));
            refundView.goodsInfoLlay.addView(info);
        }


        // 放置数据
        refundView.orderItemLlay.removeAllViews();

        // 订单金额
        if (!TextUtils.isEmpty(orderData.getOrderAmount())) {
            // The order amount row gets a bottom margin of 5, while each payment row below gets a
            // top margin of 5.
            refundView.orderItemLlay.addView(refundView.orderInfoItem("订单金额", false, orderData.getOrderAmount()),
                    LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 5));
        }

        // 其它支付方式
        if (null != orderData.getDetailObjects() && orderData.getDetailObjects().size() > 0) {
            for (OrderDetailInfoBean.DataBean.DetailObjectsBean payItem : orderData.getDetailObjects()) {
                // Null items and items without a pay way are skipped; a pay way matching no case
                // adds no row.
                if (null == payItem || TextUtils.isEmpty(payItem.getPayWay())) continue;
                String payWay = payItem.getPayWay(); // 支付方式，1-微信支付，2-支付宝支付，6-余额支付，9-福点支付，12-学点支付，17-优惠券支付
                switch (payWay) {
                    case "1": // 微信支付
                        // Cash rows appear only for a positive price, shown formatted with the
                        // pattern "0.00"; a price of "0" adds no row.
                        if (!TextUtils.isEmpty(payItem.getDetailPrice()) && Double.parseDouble(payItem.getDetailPrice()) > 0.0) {
                            refundView.orderItemLlay.addView(refundView.orderInfoItem("微信支付", false, NumberUtils.formatDecimal(NumberUtils.toDouble(payItem.getDetailPrice()), "0.00")),
                                    LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
                        }
                        break;
                    case "2": // 支付宝支付
                        if (!TextUtils.isEmpty(payItem.getDetailPrice()) && Double.parseDouble(payItem.getDetailPrice()) > 0.0) {
                            refundView.orderItemLlay.addView(refundView.orderInfoItem("支付宝支付", false, NumberUtils.formatDecimal(NumberUtils.toDouble(payItem.getDetailPrice()), "0.00")),
                                    LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
                        }
                        break;
                    case "6": // 余额支付
                        if (!TextUtils.isEmpty(payItem.getDetailPrice()) && Double.parseDouble(payItem.getDetailPrice()) > 0.0) {
                            refundView.orderItemLlay.addView(refundView.orderInfoItem("余额支付", false, NumberUtils.formatDecimal(NumberUtils.toDouble(payItem.getDetailPrice()), "0.00")),
                                    LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
                        }
                        break;
                    case "9": // 福点支付
                        // This row is gated on the order's scholarship amount being positive,
                        // while the value shown is the item's own price formatted as points.
                        if (!TextUtils.isEmpty(orderData.getScholarshipAmount()) && Double.parseDouble(orderData.getScholarshipAmount()) > 0.0) {
                            refundView.orderItemLlay.addView(refundView.orderInfoItem("福点支付", true, NumberUtils.formatPoints(payItem.getDetailPrice())),
                                    LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
                        }
                        break;
                    case "12": // 学点
                        // Points rows pass true as orderInfoItem's second argument, as the coupon
                        // row does, while the cash rows pass false.
                        if (!TextUtils.isEmpty(payItem.getDetailPrice()) && Double.parseDouble(payItem.getDetailPrice()) > 0.0) {
                                    refundView.orderItemLlay.addView(refundView.orderInfoItem("学点支付", true, NumberUtils.formatPoints(payItem.getDetailPrice())),
                                            LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
                            }
                        break;
                    case "17":
                        if (!TextUtils.isEmpty(payItem.getDetailPrice()) && Double.parseDouble(payItem.getDetailPrice()) > 0.0) {
                                    refundView.orderItemLlay.addView(refundView.orderInfoItem("优惠券支付", true, NumberUtils.formatDecimal(NumberUtils.toDouble(payItem.getDetailPrice()), "0.00")),
                                            LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
                            }
                        break;
                }
            }
        }

        // An empty payment amount leaves the refund amount text unchanged.
        if (!TextUtils.isEmpty(orderData.getPaymentAmount())) {
            refundView.refndAmountTv.setText(orderData.getPaymentAmount());
        }

        if (!TextUtils.isEmpty(orderData.getServiceTel())) {
            // serviceTel is set only here, so the service row's tap does nothing until a detail
            // reply with a phone number arrives.
            serviceTel = orderData.getServiceTel();
            refundView.servicePhoneTv.setText(orderData.getServiceTel());
        }

        // 计算退款类型
        this.refundType = calculateRefundType();
        refundView.putInRefudTv.setText("申请退款");
        // Deposit refunds relabel the button; other values keep the default label set just above.
        if(!TextUtils.isEmpty(acRefundType) && TextUtils.equals("1", acRefundType)){
            refundView.putInRefudTv.setText("申请退定金");
        }
    }

    /**
     * 请求订单详情
     */
    private void requestOrderDetail(String orderId) {
        if (null != presenter) {
            // The loading shown here is dismissed in rspOrderDetailInfoData or rspDataError.
            LoadingUtils.showLoading(mInstance);
            presenter.getOrderDetailInfo(orderId);
        }
    }

    /**
     * 详情返回数据
     */
    @Override
    public void rspOrderDetailInfoData(OrderDetailInfoBean data) {
        LoadingUtils.dismissLoading();
        if (null != data && data.getCode() == 0) {
            // A success code with no data body shows a toast and leaves the page unfilled.
            if (null == data.getData()) {
                ToastHelper.showTipToast("暂无数据");
                return;
            }
            orderData = data.getData();
            if (null != orderData) {
                this.paymentAmount = orderData.getPaymentAmount();
            }
            setData();
        } else {
            ToastHelper.showTipToast(null != data ? data.getMsg() : "请检查您的网络是否正常");
        }
    }

    /**
     * 申请按钮单击触发
     */
    private void onSubmitClick(View v) {
        if (ActivityStack.isRapidClick()) return;             // 防止快速双击

        if (TextUtils.isEmpty(orderId)) {
            ToastHelper.showTipToast("订单号丢失，请返回上一页重新进入");
            return;
        }

        // Emptiness is checked on the raw text, then the trimmed text must be at least 5
        // characters long, so "  abcd  " passes the first check but fails the second.
        if (TextUtils.isEmpty(refundView.textEdt.getText().toString())) {
            ToastHelper.showTipToast("请先输入退款原因");
            return;
        }

        if (refundView.textEdt.getText().toString().trim().length() < 5) {
            ToastHelper.showTipToast("退款原因最少5个字");
            return;
        }

        DialogUtils.showDialog(mInstance, "提示", "确认申请？", "取消", "确定", new DialogClickListener() {
            @Override
            public void click(int index, Dialog dialog) {
                if (index == 1) {
                    // The reason is sent trimmed. refundType, paymentAmount and courseType are
                    // read from the fields when the user confirms, not when the dialog opens.
                    commitRefund(refundType, orderId, paymentAmount, courseType, refundView.textEdt.getText().toString().trim());
                }
            }
        });

    }

    /**
     * 计算退款类型：支付超过365天为2，否则为1
     *
     * @return 1=退学费；2=退代金券/学分
     */
    private String calculateRefundType() {
        // Stays "1" when payTime is empty or cannot be parsed.
        String refundType = "1";
        if (TextUtils.isEmpty(payTime)) return refundType;

        // payTime must match yyyy-MM-dd HH:mm:ss; a parse failure is caught below and the default
        // "1" is returned.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Date add = df.parse(payTime);
            Date today = new Date();
            //相差的毫秒
            long diff = (today.getTime() - add.getTime());
            // Integer division truncates to whole days. A payment 400 days ago gives 400 and "2".
            // One made 365 days and 23 hours ago gives 365, which is not greater than 365, so "1".
            long datas = diff / (1000 * 60 * 60 * 24);//以天数为单位取整
            Logger2.error(TAG, "datas" + datas);
            if (datas > 365) {
                refundType = "2";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return refundType;
    }

    /**
     * 跳转详情
     */
    private void navigateToDetail() {

        //商品类型，1-线下课；2-代金券；3-网课；4-活动;
        if (TextUtils.equals("4", goodsType)) return;

        // Reached only when goodsType is not "4"; scheduleId is sent under both the "scheduleId"
        // and "id" keys.
        Bundle bundle = new Bundle();
        bundle.putString("scheduleId", scheduleId);
        bundle.putString("courseType", courseType);
        bundle.putString("id", scheduleId);
        // Default route. courseType "1" switches to the offline detail route, and courseType "-1"
        // chooses by goodsType below.
        String router = "/activity/coursedetail";
        if (TextUtils.equals("1", courseType)) {

            router = "/activity/stuofflinedetails";
        }else if (TextUtils.equals("-1", courseType)) {
            // With courseType "-1", goodsType "2" opens the card bag at index "1" and goodsType
            // "3" opens the member page; other goods types keep the default route.
            if (TextUtils.equals("2", goodsType)) {
                router = "/activity/minecardbag";
                bundle.putString("defaultSelectedIndex", "1");
            }

            if (TextUtils.equals("3", goodsType)) {
                router = "/activity/membersilverac";
                // An empty rightsType gives defType 0; otherwise the value is parsed as an
                // integer.
                int defType = !TextUtils.isEmpty(rightsType) ? Integer.parseInt(rightsType) : 0;
                bundle.putInt("defType", defType);
                AccountController.getInstance().setRightEvent("3");
            }
        }

        RouteNavigator.navigate(mInstance, "0", router, bundle, "0");
    }


    //权限获取回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
