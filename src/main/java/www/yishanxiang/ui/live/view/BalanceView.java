/*
 * Builds a white vertical recharge panel of a header, a list of recharge amounts, a payment-method
 * picker, a recharge button and a notice area, and turns the user's choices into a paid order.
 * Tapping an amount stores its price and goods number and enables the button, while the payment
 * picker only records WeChat or Alipay in pay_type. The button sends those values to produceOrder,
 * which first creates an order on the server and then asks for a pay code for the chosen method,
 * handing it to PayManager. The hosting context must be a LiveGiftBalanceActivity, whose loading
 * and toast methods report progress and errors.
 */
package www.yishanxiang.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.PayManager;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.OrderParam;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.live.LiveGiftBalanceActivity;
import www.yishanxiang.ui.live.cell.BalanceHeadView;
import www.yishanxiang.ui.live.cell.BalanceMoneyItem;
import www.yishanxiang.ui.live.cell.BalancePayView;
import www.yishanxiang.ui.live.cell.BalanceRechargeView;
import www.yishanxiang.ui.live.entity.GiftBalance;
import www.yishanxiang.ui.live.entity.GiftMoney;
import www.yishanxiang.utils.AndroidUtilities;

public class BalanceView extends LinearLayout {
    private final BalanceHeadView headView;
    private final BalanceRechargeView balanceRechargeView;
    private final BalancePayView balancePayView;
    private final Button butPay;
    private final TextView descView;
    /**
     * Starts as the WeChat value, so an order goes through WeChat if the user never touches the
     * payment picker.
     */
    private int pay_type=1;
    private static final int pay_type_wx = 1;
    private static final int pay_type_ali = 2;
    /**
     * Both this and paramNo use -1 to mean no amount chosen yet; the button click checks both
     * before building an order.
     */
    private double payMoney=-1;
    private int paramNo=-1;
    private LiveGiftBalanceActivity activity;
    public BalanceView(Context context) {
        super(context);
        // The context must be a LiveGiftBalanceActivity; any other context fails this cast at
        // construction.
        activity= (LiveGiftBalanceActivity) context;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        headView=new BalanceHeadView(context);
        addView(headView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,15,10,15,0));

        balanceRechargeView=new BalanceRechargeView(context);
        balanceRechargeView.setOnChoicePayListener(onChociePayListener);
        addView(balanceRechargeView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,15,20,15,0));

        balancePayView=new BalancePayView(context);
        balancePayView.setOnPayClickListener(onPayClickListener);
        addView(balancePayView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,15,15,15,0));

        butPay=new Button(context);
        butPay.setTextSize(17);
        butPay.setText("立即充值");
        butPay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        butPay.setTextColor(Color.WHITE);
        // The button stays grey and disabled until onChociePayListener recolors and enables it
        // when an amount is picked.
        butPay.setEnabled(false);
        AndroidUtilities.setCornerBackground(butPay, 3, 3, 3, 3, 0xff999999);
        butPay.setOnClickListener(v -> {
            // If no amount has been picked, a toast asks the user to choose one instead of sending
            // a request.
            if (paramNo!=-1&&payMoney!=-1){
                OrderParam param=new OrderParam();
                param.setOrderType(8);
                param.setPayMoney(payMoney);
                param.setGoodsNo(paramNo);
                produceOrder(param);
            }else {
                ToastUtils.show(context,"请选择充值金额");
            }

        });
        addView(butPay,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,15,20,15,20));


        LinearLayout layout=new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        layout.setPadding(AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(15));
        layout.setBackgroundColor(0xfff0f0f0);
        // A height of 0 with weight 1 lets the grey notice area take whatever vertical space is
        // left below the button.
        addView(layout,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,0,1.f,0,15,0,0));

        TextView view=new TextView(context);
        view.setTextSize(13);
        view.setTextColor(0xff4e4e4e);
        view.setSingleLine(true);
        view.setText("钻石充值说明");
        layout.addView(view,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        descView=new TextView(context);
        descView.setTextSize(12);
        descView.setTextColor(0xffb3b3b3);
        descView.setLineSpacing(1,1.3f);
        layout.addView(descView,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,5,0,0));

    }


    public void setData(GiftBalance data){
        // Null data is ignored, so the panel keeps whatever it showed before.
        if (data==null) return;
        headView.setData(data);
        // The recharge notice arrives as HTML and is rendered through Html.fromHtml rather than
        // shown as raw markup.
        descView.setText(Html.fromHtml(data.getRechargeCoinNotice()));
        balanceRechargeView.setData(data.getDiamondList());
    }

    private BaseRecycleAdapter.OnItemClickListener<GiftMoney, BalanceMoneyItem> onChociePayListener= new BaseRecycleAdapter.OnItemClickListener<GiftMoney, BalanceMoneyItem>() {
        @Override
        public void onClick(GiftMoney entity, int position, BalanceMoneyItem v) {
            // Highlights the tapped amount, then keeps its price and goods number for the next
            // button press; picking another amount overwrites both.
            balanceRechargeView.notifSelect(entity);
            payMoney=entity.getPayMoney();
            paramNo=entity.getParamNo();
            AndroidUtilities.setCornerBackground(butPay, 3, 3, 3, 3, 0xffff8700);
            butPay.setEnabled(true);
        }
    };

    /**
     * These callbacks only change pay_type; nothing is sent until the recharge button is pressed.
     */
    private BalancePayView.OnPayClickListener onPayClickListener=new BalancePayView.OnPayClickListener() {
        @Override
        public void onWX() {
            pay_type=pay_type_wx;
        }

        @Override
        public void onALi() {
            pay_type=pay_type_ali;
        }
    };

    /**
     * Makes two requests in a chain: the first creates the order, and only on success does a
     * second request fetch a pay code for the current pay_type. A failure at either step dismisses
     * the loading dialog and shows a network-error toast. A null param does nothing.
     */
    public void produceOrder(OrderParam param){
        if (param!=null){
            activity.showLoading("请稍等!");
            ApplicationLoader.apiClient.produceOrder(param, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult apiResult) {
                    if (apiResult.isOk()){
                        // The successful result's data is cast to Order; its number and amount
                        // feed the pay-code request.
                        Order order= (Order) apiResult.getData();
                        if (pay_type==pay_type_wx){
                            activity.showLoading("请稍等...");
                            ApplicationLoader.apiClient.wxPay(order.getOrderNo(), order.getPayMoney(), "直播礼物购买", new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult apiResult) {
                                    // Loading is dismissed before the result is checked, so it
                                    // goes away on success and on failure.
                                    activity.dissLoading();
                                    if (apiResult.isOk()){
                                        // The pay request returns the pay code as a String, which
                                        // PayManager uses to launch the WeChat payment.
                                        String payCode= (String) apiResult.getData();
                                        PayManager.getInstance().wxPay(payCode,"giftbuy");

                                    }else {
                                        activity.dissLoading();
                                        activity.showToast("网络异常,请重试!");
                                    }
                                }
                            });
                        }else if (pay_type==pay_type_ali){
                            activity.showLoading("请稍等...");
                            ApplicationLoader.apiClient.aliPay(order.getOrderNo(), order.getPayMoney(), "直播礼物购买", new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult apiResult) {
                                    // As with WeChat, the dialog closes first and the returned
                                    // String pay code goes to PayManager together with the
                                    // activity.
                                    activity.dissLoading();
                                    if (apiResult.isOk()){
                                        String payCode= (String) apiResult.getData();
                                        PayManager.getInstance().alipay(payCode, 16,activity);

                                    }else {
                                        activity.showToast("网络异常,请重试!");
                                    }
                                }
                            });
                        }
                    }else {
                        activity.dissLoading();
                        activity.showToast("网络异常请重试!");
                    }
                }
            });
        }
    }

}
