/*
 * Shows the details of one order, loaded by an id taken from the launching intent, and offers
 * refund and balance-payment actions. getLayoutView creates the view and binds the presenter to
 * this activity. initData then reads the extras in mIntent and requests the order through getData.
 * The presenter answers through rspOrderDetailInfoData, which stores the result in orderData and
 * calls fillOrderViews to build the goods row, the amount rows, the deposit timeline and the
 * bottom buttons. The button handlers read orderData and the button label to choose a refund or
 * payment route. Payment and refund events reload the order, and every click handler returns early
 * while orderData is still null.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.student.OrderDetailsBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOrderDetailView;
import com.pridavan.dyzx.presenter.OrderDetailPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.order.OrderDetailsView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

//订单详情

@Route(path = "/activity/orderdetails")
public class OrderDetailActivity extends BaseActivity implements IOrderDetailView {

    private OrderDetailsView orderDetailsView;
    private OrderDetailPresenter orderDetailPresenter;
    /**
     * Holds the most recent successful response. It is replaced on each load and read by every
     * click handler and by the rendering methods, so it stays null until the first response with
     * code 0 and data.
     */
    private OrderDetailsBean.DataBean orderData;   //暂存 列表数据
    /**
     * Filled only by mIntent from the intent extras. Without this id, getData never sends a
     * request.
     */
    private String orderId=null; //订单id
   /**
    * goodsType, cardType and courseType come from the extras unchanged and are passed as-is to
    * goodsInfoItem for every goods row. They are independent of the values in orderData.
    */
   private String  goodsType=null;  //商品type
   private String cardType=null; //卡包类型
    private String  courseType=null; //课程类型
    private static final String TAG = OrderDetailActivity.class.getName();
    @Override
    public View getLayoutView() {
        // The view is rebuilt on each call. The presenter is created only once and is registered
        // as this IOrderDetailView, so its responses and errors come back to
        // rspOrderDetailInfoData and rspDataError.
        orderDetailsView = new OrderDetailsView(mInstance);
        if (null == orderDetailPresenter) {
            orderDetailPresenter = new OrderDetailPresenter(mInstance);
            orderDetailPresenter.setView(this);
        }
        return orderDetailsView;
    }

    @Override
    public void initData() {
       // mIntent must run before getData, because getData reads orderId. If there are no extras,
       // orderId stays null and no request is made.
       mIntent();
       getData();
    }



    @Override
    public void initListeners() {
       // Loading more is turned off because the page holds a single order. Only pull-to-refresh is
       // active, and it fetches the same order again.
       orderDetailsView.refreshLayout.setEnableAutoLoadMore(false);
       orderDetailsView.refreshLayout.setEnableLoadMore(false);
       orderDetailsView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               getData();
               // The refresh header is closed right after the request is sent, not when the
               // response arrives. The loading indicator shown by requestOrderDetail covers the
               // wait.
               orderDetailsView.refreshLayout.finishRefresh();
           }
       });
       orderDetailsView.orderNoRlay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (ActivityStack.isRapidClick()) return;
               // The copied text is whatever fillOrderViews last put into the order number view.
               // Before the first load it is empty, so nothing is copied.
               String orderNo= orderDetailsView.orderNoTv.getText().toString();
               if(TextUtils.isEmpty(orderNo))return;
               //复制订单编码
               copyToClipboard(mInstance,orderNo);
           }
       });

//       左下按钮

        orderDetailsView.leftBtnTv.setOnClickListener(v->{
            if (ActivityStack.isRapidClick()) return;
            if(orderData==null)return;
            TextView view = (TextView) v;
            // The action is chosen by comparing the label text. Only the deposit-refund label
            // triggers applyRefund(1); any other label does nothing.
            if (view.getText().toString().equals("申请退定金")) {
                applyRefund(1);
            }
        });

//        右下按钮
        orderDetailsView.rightBtnTv.setOnClickListener(v->onRightBtnClick(v));



    }
//      右下按钮：申请退款或补交尾款
    private void onRightBtnClick(View v) {
        // The label text that updateBottomButtons sets decides the action. These strings must
        // match those labels exactly, or the tap does nothing.
        if (ActivityStack.isRapidClick()) return;
        if(orderData==null)return;
        TextView view = null;
        if(v instanceof TextView){
            view = (TextView) v;
            //申请退款----通用
            if (view.getText().toString().equals("申请退款")) {
                //判断订单时限长短
                applyRefund(0);
            }

//、、、、、、、、、、、、、、、、、、、、、、、、、、补交尾款-----开始

            if (view.getText().toString().equals("补交尾款")) {

                //ids 为空，不可支付
                if(TextUtils.isEmpty(orderData.getRightsId())&&TextUtils.isEmpty(orderData.getCourseScheduleId()) ){
                    // Paying the balance needs either a rights id or a course schedule id to build
                    // the route. With neither, the tap ends here with a tip.
                    ToastHelper.showTipToast("id为空，不可支付");
                    return;
                }
                Bundle bundle=new Bundle();
                //定金来源
                bundle.putString("sourceAc","2");
                //卡类和课程 校验
                if (!TextUtils.isEmpty(orderData.getRightsId())) {
                       if(checkRightsBlock(orderData))return;
                        bundle.putString("type", "0");
                        bundle.putString("rightsId", orderData.getRightsId());
                        bundle.putString("rightsType", orderData.getRightsType());
                        bundle.putString("buyType", "rights");
                        bundle.putString("rightBuyType", "hyBuy");

                    } else if (!TextUtils.isEmpty(orderData.getCourseScheduleId())) {
                     if(checkCanMakeUpDeposit(orderData)){
                          return; }
                        bundle.putString("type", "1");
                        bundle.putString("courseScheduleId", orderData.getCourseScheduleId());
                        bundle.putString("courseId", orderData.getCourseId());
                        bundle.putString("courseType",orderData.getCourseType());
                    }

                // A goodsType of 7 goes through the server check in checkCnRsdCdAndGo. That check
                // may open the presell checkstand, or fall back to the deposit route with the same
                // bundle. Every other type goes straight to the deposit route.
                if(orderData.getGoodsType()==7){
                    //预购商品，支付尾款走预购
                    bundle.putInt("isDepositState", 2);
                    checkCnRsdCdAndGo(orderData, "/activity/presellcheckstand", bundle);
                }else{
                   RouteNavigator.navigate(mInstance, "0", "/activity/deposit", bundle, "0");
                }



            }
  //、、、、、、、、、、、补交尾款-------结束


        }


    }

    @Override
    public void initView() {
       setPageTitle(R.string.order_details_title_text);
       baseView.topView.rightText.setVisibility(View.GONE);
       setTopVis(1, 8);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);
        // A finished payment or refund changes the order's status fields. Reloading rebuilds the
        // buttons and the deposit timeline from the new data.
        if (object instanceof PaySuccessEvent) {
            PaySuccessEvent event = (PaySuccessEvent) object;
            getData();

        }
        if (object instanceof RefundResultEvent) {
            RefundResultEvent event = (RefundResultEvent) object;
            getData();
        }
    }


    @Override
    public void rspDataError(int code, String msg) {
        // A null or empty message is replaced by a generic network hint. The loading indicator is
        // hidden right away, unlike the 400 ms delay used on success.
        String errMsg = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(errMsg);
    }

    @Override
    public void rspOrderDetailInfoData(OrderDetailsBean bean) {
        // The hide is scheduled before the result is checked, so the loading indicator goes away
        // on every path, including non-zero codes and a null bean.
        long delayTime = 400;//展示Loading,延迟隐藏的时间
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.hideLoading();
            }
        }, delayTime);

        // Code 0 with data stores and renders the order. Code 0 without data shows a tip and keeps
        // the previous orderData. Any other code shows the server message. A null bean only hides
        // the loading indicator.
        if (bean != null && bean.getCode() == 0) {
            if (null == bean.getData()) {
                ToastHelper.showTipToast("暂无数据");
               return;
            }
            orderData = bean.getData();
            fillOrderViews();

        } else if (bean != null) {
            ToastHelper.showTipToast(bean.getMsg());
        }
    }








//   ---------------------------------

    private void fillOrderViews() {
        // The list always holds just this one order, so the loop adds exactly one goods row. That
        // row opens the matching course or card page when tapped.
        List<OrderDetailsBean.DataBean> listData=new ArrayList<>();
        listData.add(orderData);
        //  ===========商品区域
        orderDetailsView.goodsInfoLlay.removeAllViews();
        for (OrderDetailsBean.DataBean goodsBean : listData) {

            String courseName = "";
            // Only goodsType 1 with courseType "3" or "6" gets the station name from the class
            // address appended. All other goods show the order content alone.
            if(goodsBean.getGoodsType() == 1 && ("3".equals(goodsBean.getCourseType()) || "6".equals(goodsBean.getCourseType()))){
                courseName = goodsBean.getOrderContent()+" "+TextHelper.toStationName(goodsBean.getClassAddress());
            }else{
                courseName = goodsBean.getOrderContent();
            }
            LinearLayout item = orderDetailsView.goodsInfoItem(goodsBean.getImagePath(),
                    courseName, goodsBean.getOrderType(),
                    this.goodsType, this.cardType, this.courseType,
                    goodsBean.getOrderAmount(), goodsBean.getCourseSecondType());
            item.setOnClickListener((View view) ->   onItemClick(goodsBean, view)) ;
            orderDetailsView.goodsInfoLlay.addView(item);
        }

        //  ===========订单金额区域
        orderDetailsView.orderItemLlay.removeAllViews();
        // 会务费
        if (1 == orderData.getIsResaleFee()) {
            orderDetailsView.orderItemLlay.addView(orderDetailsView.orderInfoItem("会务费", R.color.color_a2a2a2,
                    false, true, orderData.getConferencePrice()), LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 5));
        }
        // 服务费
        if (1 == orderData.getIsServiceFee()) {
            orderDetailsView.orderItemLlay.addView(orderDetailsView.orderInfoItem("服务费", R.color.color_a2a2a2,
                    false, true, orderData.getServicePrice()), LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 5));
        }

        if (0 == orderData.getIsResaleFee() && 0 == orderData.getIsServiceFee()) {
            orderDetailsView.orderItemLlay.addView(orderDetailsView.orderInfoItem("金额", R.color.color_a2a2a2,
                    false, true, orderData.getOrderAmount()), LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 5));
        }
        orderDetailsView.orderAmountTv.setText(orderData.getOrderAmount());
        //  ===========实付金额区域
        orderDetailsView.actualPayMoneyItemLlay.removeAllViews();
        // The three deduction amounts are parsed with Double.parseDouble, so each must be a
        // numeric string. A row appears only when its amount is greater than 0.
        if (0 < Double.parseDouble(orderData.getCouponAmount())) {  //优惠券抵扣
            orderDetailsView.actualPayMoneyItemLlay.addView(orderDetailsView.orderInfoItem("优惠券抵扣", R.color.text_color_black,
                    false, true, NumberUtils.format(NumberUtils.toDouble(orderData.getCouponAmount()), "0.00")), LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
        }
        if (0 < Double.parseDouble(orderData.getScholarshipAmount())) {  //奖学金抵扣
            // Scholarship and point deductions are formatted with formatPoints as point values,
            // while the coupon deduction is formatted as money with two decimals.
            orderDetailsView.actualPayMoneyItemLlay.addView(orderDetailsView.orderInfoItem("福点抵扣", R.color.text_color_black,
                    false, false, NumberUtils.formatPoints(orderData.getScholarshipAmount()) + ""), LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
        }
        if (0 < Double.parseDouble(orderData.getPointAmount())) {  //学点抵扣
            orderDetailsView.actualPayMoneyItemLlay.addView(orderDetailsView.orderInfoItem("学点抵扣", R.color.text_color_black,
                    false, false, NumberUtils.formatPoints(orderData.getPointAmount()) + ""), LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
        }
        orderDetailsView.refndAmountTv.setText(orderData.getReceiptAmount());

        orderDetailsView.orderNoTv.setText(orderData.getOrderNo());
        // Both methods read orderData and set visibility on every call, so re-rendering after a
        // reload shows or hides these areas to match the new status.
        updateBottomButtons();//底部按钮
        updateDepositView();
    }


    private void updateDepositView() {
        //定金视图----隐藏优先，如不为隐藏，即为显示
        orderDetailsView.advDepLlay.setVisibility(View.GONE);

//        待付尾款
        if (TextUtils.equals("1", orderData.getIsDepositFee()) && TextUtils.equals("2", orderData.getPayStatus()) && 15 != orderData.getOrderStatus() && 20 != orderData.getOrderStatus()) {

            orderDetailsView.advDepLlay.setVisibility(View.VISIBLE);
            orderDetailsView.adPriceTv.setText("¥" + orderData.getDepositAmount());
            orderDetailsView.finalPayLine.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_cdcdcd));
            orderDetailsView.finalPayDot.setBackgroundResource(R.drawable.shape_cdcdcd_circle);
            orderDetailsView.fpTitleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            orderDetailsView.fpTitleTv.setText("待付尾款");
            orderDetailsView.hintLlay.setVisibility(View.VISIBLE);
            orderDetailsView.fpHintPriceTv.setVisibility(View.GONE);
            orderDetailsView.fpHintTv.setText("您已支付定金，请尽快补缴尾款");
            // The amount comes from calcBalancePayment and is formatted to two decimals. For
            // example, a balance of "0" with order amount 500 and deposit 200 gives "300.0", shown
            // as "300.00".
            String tempMonney =NumberUtils.format(NumberUtils.toDouble(calcBalancePayment(orderData.getBalancePaymentAmount())),"0.00");
            orderDetailsView.fpPriceTv.setText("¥" + tempMonney);
            orderDetailsView.fpPriceTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));

         // 已付尾款
        } else if (TextUtils.equals("1", orderData.getIsDepositFee()) && TextUtils.equals("0", orderData.getPayStatus())
                 && 0 <Double.parseDouble(orderData.getDepositAmount())
                && (0<Double.parseDouble(orderData.getBalancePaymentAmount())
                || 0 >= Double.parseDouble(orderData.getBalancePaymentAmount()) && 0 < Double.parseDouble(orderData.getCouponAmount()))  //定金支付时就使用优惠券支付
                && 15 != orderData.getOrderStatus() && 20 != orderData.getOrderStatus()) {

            orderDetailsView.advDepLlay.setVisibility(View.VISIBLE);
            orderDetailsView.adPriceTv.setText("¥" + orderData.getDepositAmount());
            orderDetailsView.finalPayLine.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            orderDetailsView.finalPayDot.setBackgroundResource(R.drawable.shape_f92c1b_circle);
            orderDetailsView.fpTitleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
            orderDetailsView.fpTitleTv.setText("已付尾款");
            // The hint row is hidden unless a coupon was used. In that case it shows the coupon
            // amount with two decimals under the paid balance.
            orderDetailsView.hintLlay.setVisibility(View.GONE);
            if (0 < Double.parseDouble(orderData.getCouponAmount())) {
               orderDetailsView.hintLlay.setVisibility(View.VISIBLE);
               orderDetailsView.fpHintPriceTv.setVisibility(View.VISIBLE);
               orderDetailsView.fpHintTv.setText("优惠券抵扣");
               orderDetailsView.fpHintPriceTv.setText("¥"+NumberUtils.format(NumberUtils.toDouble(orderData.getCouponAmount()),"0.00"));
            }
            // Unlike the balance-due branch, the paid balance is shown as the raw server string,
            // without recalculation or formatting.
            orderDetailsView.fpPriceTv.setText("¥" + orderData.getBalancePaymentAmount() );
            orderDetailsView.fpPriceTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
         }
     }

/*
底部操作按钮
 */
private void updateBottomButtons()  {
     // The divider and button bar start hidden and are shown only when one of the branches below
     // matches. An order that matches none has no bottom buttons.
     orderDetailsView.linev.setVisibility(View.GONE);
     orderDetailsView.bottomLay.setVisibility(View.GONE);
  // 支付尾款----显示
    if (TextUtils.equals("1", orderData.getIsDepositFee()) && TextUtils.equals("2", orderData.getPayStatus()) && 15 != orderData.getOrderStatus() && 20 != orderData.getOrderStatus()) {
               orderDetailsView.linev.setVisibility(View.VISIBLE);
               orderDetailsView.bottomLay.setVisibility(View.VISIBLE);
               orderDetailsView.rightBtnTv.setVisibility(View.VISIBLE);
               orderDetailsView.leftBtnTv.setVisibility(View.VISIBLE);
               orderDetailsView.rightBtnTv.setText("补交尾款");

      //退款按钮
      } else {
        // A refund button appears only when isRefundApply is 1 and orderStatus is 5 or 10.
        if(1 ==orderData.getIsRefundApply()) {//以下状态可申请退款


            if (5 == orderData.getOrderStatus() || 10 == orderData.getOrderStatus()) {
                    orderDetailsView.linev.setVisibility(View.VISIBLE);
                    orderDetailsView.bottomLay.setVisibility(View.VISIBLE);
                    orderDetailsView.leftBtnTv.setVisibility(View.GONE);
                    orderDetailsView.rightBtnTv.setVisibility(View.VISIBLE);
                    orderDetailsView.rightBtnTv.setText("申请退款");
            }

        }

        // 退款被驳回，可再次申请退款
        if(2==orderData.getRefundStatus()) {
            orderDetailsView.linev.setVisibility(View.VISIBLE);
            orderDetailsView.bottomLay.setVisibility(View.VISIBLE);
            orderDetailsView.leftBtnTv.setVisibility(View.GONE);
            orderDetailsView.rightBtnTv.setVisibility(View.VISIBLE);
            orderDetailsView.rightBtnTv.setText("申请退款");
        }



    }
}

    private void getData() {
      // getData is called on start, on pull-to-refresh and on payment or refund events. Without an
      // order id it returns before any request or loading indicator.
      if(TextUtils.isEmpty(orderId)){
          String   errorMsg="订单id不存在，请返回上一页重新进入！";TextUtils.isEmpty(errorMsg);
          return;
      }
      requestOrderDetail(orderId);
   }

    private void mIntent() {
        // A missing intent or bundle leaves all four fields null. The page then never loads and
        // the click handlers do nothing.
        Intent intent = getIntent();
        if (null == intent) return;
        Bundle bundle = intent.getExtras();
        if (null == bundle) return;
        orderId = bundle.getString("orderId");
        goodsType=bundle.getString("goodsType");   //商品type
        cardType=bundle.getString("cardType"); //卡包类型
        courseType=bundle.getString("courseType");

    }




    /**
     * 申请退款或申请退定金
     *
     * @param type {  0：退款   1：退定金 }
     */
    private void applyRefund(int type) {
        // Orders more than 365 days old, or with isExpired set to "1", cannot be refunded here.
        // The dialog offers only to open the phone dialer for customer service.
        if (getOrderAgeType(orderData.getOrderTime()).equals("2")||orderData.getIsExpired().equals("1")) {
            String message = "该订单时限过长已无法自主申请退款，请联系客服处理哦~";
            DialogUtils.showDialog(OrderDetailActivity.this.mInstance, "提示", message, "取消", "联系客服", new DialogClickListener() {
                @Override
                public void click(int dialogId, Dialog dialog) {
                    if (dialogId == 1) {
                        if (ActivityStack.isRapidClick()) return;
                        // ACTION_DIAL opens the dialer with the number filled in. It does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            });
        } else {

            // When an earlier refund was rejected, the user must confirm before reapplying. The
            // return keeps the direct navigation below from also running.
            if(orderData.getRefundStatus()==2){
                //退款被驳回时，确认后再次申请

                String  message="您的退款申请已被驳回，确认再次申请？";
              DialogUtils.showDialog(mInstance, "提示", message, "取消", "确定", new DialogClickListener() {
                  @Override
                  public void click(int dialogId, Dialog dialog) {
                     if(dialogId==1){
                         // This bundle matches the direct path below. acRefundType carries 0 for a
                         // normal refund or 1 for a deposit refund to the refund screen.
                         Bundle bundle = new Bundle();
                         bundle.putString("orderId", orderData.getId());
                         bundle.putString("payTime", orderData.getOrderTime());
                         bundle.putString("goodsType", String.valueOf(orderData.getGoodsType()));
                         bundle.putString("courseType", orderData.getCourseType());
                         bundle.putString("rightsType", orderData.getRightsType());
                         bundle.putString("scheduleId", orderData.getCourseScheduleId());
                         bundle.putString("rightsId", orderData.getRightsId());
                         bundle.putString("acRefundType", "" + type);
                         RouteNavigator.navigate(mInstance, "0", "/activity/refundac", bundle, "0");
                 }

                  }
              });

     return;
            }






            // Direct path for an order that is neither too old nor rejected: the refund screen
            // opens without a confirmation dialog.
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderData.getId());
            bundle.putString("payTime", orderData.getOrderTime());
            bundle.putString("goodsType", String.valueOf(orderData.getGoodsType()));
            bundle.putString("courseType", orderData.getCourseType());
            bundle.putString("rightsType", orderData.getRightsType());
            bundle.putString("scheduleId", orderData.getCourseScheduleId());
            bundle.putString("rightsId", orderData.getRightsId());
            bundle.putString("acRefundType", "" + type);
            RouteNavigator.navigate(mInstance, "0", "/activity/refundac", bundle, "0");
        }
    }


//  补交尾款，去支付-----权益
private void checkCnRsdCdAndGo(OrderDetailsBean.DataBean goodsDetail, String router, Bundle bundle) {
      // The loading indicator shown here is hidden in both the success and the error callback.
      LoadingUtils.showLoading(mInstance);

    Map<String, Object> params = new HashMap<>();
    // The rights id is used as goodId first. When it is empty, the course id is used instead, and
    // isTraining 0 is added only in that case.
    String goodId = goodsDetail.getRightsId();
    if (TextUtils.isEmpty(goodId)) {
        goodId = goodsDetail.getCourseId();
        params.put("isTraining", 0);
    }
    params.put("goodId", goodId);
    params.put("isSupportPreOrder", "1");
    params.put("isIndPreOrder", goodsDetail.getIsIndPreOrder());
    orderDetailPresenter.checkCnRsdCd(params, new IMemberCheckCnRsdCdView() {
        @Override
        public void rspCnRsdCdData(CheckCnRsdCdBean bean) {
            LoadingUtils.hideLoading();
            //登录过期
            if (bean != null && bean.getCode() == 2999) {

                CacheStore.clearUserInfo();
                Intent intent = new Intent(mInstance, LoginActivity.class);
                ActivityStack.getInstance().finishAboveRoot();
                mInstance.startActivity(intent);
                return;
            }

            int isCnRsdCd = 0;
            String catdDetailId = "";
            // The isCnRsdCd value and card detail id are taken only from a code-0 response whose
            // data has isCnRsdCd equal to 1. Otherwise they keep 0 and an empty string.
            if (bean != null && bean.getCode() == 0 && bean.getData() != null && bean.getData().getIsCnRsdCd() == 1) {
                isCnRsdCd = bean.getData().getIsCnRsdCd();
                catdDetailId = bean.getData().getCardDetailId();
            }
            // Flags 200121, 200122 and 200123 each show the server message and end the flow, and
            // they are checked before isCnRsdCd. 200121 only informs the user; the other two offer
            // to open the card bag.
            if (bean != null && bean.getData() != null && bean.getData().getFlag() == 200121) {

                DialogUtils.showHighlightedDialog(mInstance, "提示", bean.getData().getMsg(), "我知道", null);
                return;
            }
            if (bean != null && bean.getData() != null && bean.getData().getFlag() == 200122) {//去自用
                DialogUtils.showDialog(mInstance, "提示", bean.getData().getMsg(), "取消", "去自用", new DialogClickListener() {
                    @Override
                    public void click(int dialogId, Dialog dialog) {
                        if (dialogId == 1) {
                            Bundle bundle = new Bundle();
                            // A cardType of 1 selects tab "1" of the card bag. Any other cardType
                            // selects tab "0" and passes the sub-tab from convertCardTypeCode
                            // applied to rightsType. This local bundle is separate from the
                            // payment bundle passed in.
                            if (bean.getData().getCardType() == 1) {
                                bundle.putString("defaultSelectedIndex", "1");
                            } else {
                                String type = MineCardBagActivity.convertCardTypeCode(bean.getData().getRightsType());
                                bundle.putString("defaultSelectedIndex", "0");
                                bundle.putString("subDefaultSelectedIndex", type);
                            }
                            RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                        }
                    }
                });
                return;
            }
            if (bean != null && bean.getData() != null && bean.getData().getFlag() == 200123) {
                DialogUtils.showDialog(mInstance, "提示", bean.getData().getMsg(), "取消", "去自用", new DialogClickListener() {
                    @Override
                    public void click(int dialogId, Dialog dialog) {
                        if (dialogId == 1) {
                            Bundle bundle = new Bundle();
                            if (bean.getData().getCardType() == 1) {
                                bundle.putString("defaultSelectedIndex", "1");
                            } else {
                                String type = MineCardBagActivity.convertCardTypeCode(bean.getData().getRightsType());
                                bundle.putString("defaultSelectedIndex", "0");
                                bundle.putString("subDefaultSelectedIndex", type);
                            }
                            RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                        }
                    }
                });
                return;

            }
            // When isCnRsdCd is 1, the caller's route opens with detailsId added, and isTraining
            // "0" is added when the order has no rights id. Otherwise the same bundle goes to the
            // deposit route.
            if (isCnRsdCd == 1) {
                bundle.putString("detailsId", catdDetailId);
                if (goodsDetail != null && TextUtils.isEmpty(goodsDetail.getRightsId())) {
                    bundle.putString("isTraining", "0");
                }
                RouteNavigator.navigate(mInstance, "0", router, bundle, "0");
            } else {
                RouteNavigator.navigate(mInstance, "0", "/activity/deposit", bundle, "0");
            }

        }

        @Override
        public void rspCnRsdCdDataError(int status, String msg) {
            // On a failed check the loading indicator is hidden, the failure is logged and a toast
            // is shown. No route is opened.
            LoadingUtils.hideLoading();
            Logger2.error("orderdev","***************校验预购失败！*************");
              ToastHelper.showTipToast("校验预购失败！");
        }
    });
}

    /**
     * 判断补交尾款
     *
     * @param goodsDetail
     */
    private boolean checkCanMakeUpDeposit(OrderDetailsBean.DataBean goodsDetail) {
       // Returns true when payment must stop, and each blocking case shows its own tip first. A
       // null order blocks without a tip. The checks run in order and the first match wins: course
       // off the shelves, course full, courseType "4" past its end-time limit, courseType "1" past
       // its start-time limit, a course right already held, then an active card.
       if(goodsDetail==null)return true;
        if (TextUtils.equals("0", goodsDetail.getShelvesStatus())) {
            showTip("本期课程已下架，故您暂时无法补交尾款，您可申请退定金~");
          return true;
        }
        if (TextUtils.equals("1", goodsDetail.getIsFullNum())) {
            showTip("本期课程已满员，故您无法补交尾款进行参课，您可申请退定金~");
            return true;
        }

        if (!TextUtils.isEmpty(goodsDetail.getCourseType()) && TextUtils.equals("4", goodsDetail.getCourseType()) && TextUtils.equals("1", goodsDetail.getIsLimitClassEndTime())) {

            showTip("本期课程已过结课时间，故您无法补交尾款进行参课，您可申请退定金~");
            return true;
        }
        if (!TextUtils.isEmpty(goodsDetail.getCourseType()) && TextUtils.equals("1", goodsDetail.getCourseType()) && TextUtils.equals("1", goodsDetail.getIsLimitClassStartTime())) {

            showTip("本期课程已过开课时间，故您无法补交尾款进行参课，您可申请退定金~");
            return true;
        }
        if (!TextUtils.isEmpty(goodsDetail.getCourseRightName())) {
            showTip("您已获得《" + goodsDetail.getCourseRightName() + "》权益，您可申请退回【" + goodsDetail.getOrderContent() + "】定金，使用会务费消费课程~");
            return true;
        }
        if (!TextUtils.isEmpty(goodsDetail.getIsHaveActiveCard()) && TextUtils.equals("1", goodsDetail.getIsHaveActiveCard())) {

            showTip("您已全额购买本课程，无法继续支付尾款，您可申请退定金，后续支付会务费继续参课~");
            return true;
        }

        return false;
    }

    private boolean checkRightsBlock(OrderDetailsBean.DataBean orderInfo) {
        // The rights path has a single blocking rule, an active card set to "1". A null order
        // blocks without a tip.
        if(orderInfo==null)return true;
        if (!TextUtils.isEmpty(orderInfo.getIsHaveActiveCard()) && TextUtils.equals("1", orderInfo.getIsHaveActiveCard())) {
            showTip("您已全额购买本权益，无法继续支付尾款，您可申请退定金~");
            return true;
        }
        return false;
    }
   //退款文案提示
    private void showTip(String orderAgeType) {

        // The parameter holds the full message text, despite its name. The dialog has one confirm
        // button and no click listener.
        DialogUtils.showHighlightedDialog(mInstance, "提示", orderAgeType, "确定", null);
    }

    /**
     * 请求展示数据
     */
    private void requestOrderDetail(String orderId) {
        // If the presenter were missing, no loading indicator would be shown and no request sent.
        if (null != orderDetailPresenter) {
            LoadingUtils.showLoading(mInstance);
            orderDetailPresenter.getOrderDetailInfo(orderId);
        }
    }



    /**
     * 点击 回调
     *
     * @param bean
     * @param view
     */

    private void onItemClick(OrderDetailsBean.DataBean bean, View view) {
        if (ActivityStack.isRapidClick()) return;
//      跳转
        jumpToCourse(bean);

    }
    //  跳转到课程
    private void jumpToCourse(OrderDetailsBean.DataBean bean) {
        // goodsType 4 has no detail page, so tapping its row does nothing.
        if (bean.getGoodsType() == 4) {
            return;
        }

        Bundle bundle = new Bundle();
        // The course schedule id is sent under both scheduleId and id.
        bundle.putString("scheduleId", bean.getCourseScheduleId());
        bundle.putString("courseType", bean.getCourseType());
        bundle.putString("id", bean.getCourseScheduleId());
        String clsname="/activity/coursedetail";
        // The route defaults to the course detail page. courseType "1" opens the offline course
        // page. courseType "-1" opens the card bag on tab "1" for goodsType 2, or the member page
        // for goodsType 3. A "-1" with any other goodsType keeps the default route.
        if (TextUtils.equals("1", bean.getCourseType())) {//离线课程
            clsname = "/activity/stuofflinedetails";


        } else if (TextUtils.equals("-1", bean.getCourseType())) {//不是课程
            if (bean.getGoodsType() == 2) {//卡包
                bundle.putString("defaultSelectedIndex", "1");
                clsname = "/activity/minecardbag";
            }

            if (bean.getGoodsType() == 3) {//会员
                // defType is rightsType parsed as an int, or 0 when rightsType is empty.
                // Integer.parseInt throws on non-numeric text.
                bundle.putInt("defType", !TextUtils.isEmpty(bean.getRightsType()) ? Integer.parseInt(bean.getRightsType()) : 0);
                // The shared AccountController instance gets the right event "3" before the member
                // page opens.
                AccountController.getInstance().setRightEvent("3");
                clsname = "/activity/membersilverac";
            }

        }
        RouteNavigator.navigate(mInstance, "0", clsname, bundle, "0");

    }




    //复制
    private void copyToClipboard(Context context, String text) {
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            // The clip has a null label and holds only the order number. Any exception is printed
            // and the success toast is skipped.
            ClipData clipClip = ClipData.newPlainText(null, text);
            mClipboardManager.setPrimaryClip(clipClip);  //复制
            ToastHelper.showTipToast("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


  //距离当前，获取订单时间
    private String getOrderAgeType(String orderTime) {
        // The result is "2" when the order is more than 365 days old and "1" otherwise. An empty
        // time or a parse failure also gives "1", so such orders are never blocked as too old.
        if (TextUtils.isEmpty(orderTime)) return "1";
        //超过365天则需联系客服
        DateFormat ff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date orderDate = ff.parse(orderTime);
            long time = System.currentTimeMillis() - orderDate.getTime();
            // Integer division keeps only whole days. For example, 365 days and 23 hours gives
            // 365, which returns "1", while 366 days and 1 hour gives 366, which returns "2".
            time = time / (1000 * 60 * 60 * 24);
            Logger2.error(TAG, "datas" + time);
            if(time>365){
                return "2";
            }else {
                return "1";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "1";
    }

    private String calcBalancePayment(String temp) {
        try {
            String reultVal = "0";
            // A positive balance is returned unchanged. An empty or non-positive balance is
            // replaced by order amount minus deposit, or "0" when that difference is not positive.
            // For example, 500 minus 200 gives "300.0", and 200 minus 200 gives "0".
            if (TextUtils.isEmpty(temp) || 0 >= NumberUtils.toDouble(temp)) {  //补交尾款时 本身没有尾款数据，默认计算 订购总额 - 定金
                Double subVal = NumberUtils.toDouble(orderData.getOrderAmount()) - NumberUtils.toDouble(orderData.getDepositAmount());
                if (0 < subVal) {
                    reultVal = subVal + "";
                    return reultVal;
                } else {
                    return reultVal;
                }
            } else {
                reultVal=temp;
                return reultVal;
            }
        } catch (Exception e) {
            // If an exception is thrown, the input string is returned unchanged.
            e.printStackTrace();
        }
    return  temp;
}
}
