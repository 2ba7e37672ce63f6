/*
 * Runs the checkout: it shows the amount and payment methods for a PayParame taken from the
 * bundle, creates the order and sends it down the payment route that matches its pay type.
 * startInitData asks PayPresenter for the price data. setData fills the amount, the method list
 * and the bottom summary, whose confirm button calls creatOrder. The createOrder callback stores
 * the order number and calls otherPayCallBack, wxPay or aliPay by pay type. Success arrives
 * through the payResult notification, observed from createView until onDestroy, or through
 * onPayStatus(501); both post orderPaid, open PaySuccessActivity and finish. payParame is the
 * state these steps read and update.
 */
package www.yishanxiang.ui.activity.pay;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.PayManager;
import www.yishanxiang.model.CreateOrder;
import www.yishanxiang.model.PayData;
import www.yishanxiang.model.PayParame;
import www.yishanxiang.model.PayTypeData;
import www.yishanxiang.ui.activity.seat.SeatSelectActivity;
import www.yishanxiang.ui.adapters.PayTypeAdapter;
import www.yishanxiang.ui.cell.PayTypeListItem;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;
import www.yishanxiang.utils.ClickUtils;
import www.yishanxiang.utils.LogUtils;

/**
 * 支付
 */
public class PayActivity extends BaseActivity implements PayView{

    private static final String TAG = "PayActivity";
    private PayPresenter presenter = new PayPresenter(this,null);
    /**
     * Order parameters from the bundle: setData fills in title and money, a method click sets
     * payType, and createOrder adds the order number before any payment call sends it.
     */
    private PayParame payParame;
    private TextView amountTv;
    /**
     * Read from the bundle; when it is 3, the summary label reads 课程券已兑换 instead of 应付金额.
     */
    private int type;
    /**
     * Passed unchanged to the presenter, both for the price lookup and for order creation.
     */
    private int welfareRecNo;
    private int classesNo;

    private PayTypeAdapter payTypeAdapter;
    private LinearLayout bottomLayout;
    /**
     * Name of the calling screen: it decides which PayData field becomes the title and is passed
     * on to PaySuccessActivity.
     */
    private String pageName="";
    @Override
    public View createView() {

        RelativeLayout mainLayout = new RelativeLayout(mContext);
        mainLayout.setBackgroundColor(0xfff6f6f6);
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // 底部条
        bottomLayout =new LinearLayout(mContext);
        // A generated id is needed so that the scroll view can be placed ABOVE this bar in the
        // RelativeLayout.
        bottomLayout.setId(View.generateViewId());
        bottomLayout.setBackgroundColor(Color.WHITE);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomLayout.setPadding(AndroidUtilities.dp(16),AndroidUtilities.dp(13),AndroidUtilities.dp(16),AndroidUtilities.dp(13));
        RelativeLayout.LayoutParams bottomLayoutParams = LayoutHelper.createRelative(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainLayout.addView(bottomLayout, bottomLayoutParams);

        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.setVerticalScrollBarEnabled(false);
        // The scroll area fills the space above the bottom bar, so the bar stays pinned while the
        // content scrolls.
        RelativeLayout.LayoutParams scrollViewLayoutParams = LayoutHelper.createRelative(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.ABOVE, bottomLayout.getId());
        mainLayout.addView(scrollView, scrollViewLayoutParams);

        LinearLayout contentLayout = new LinearLayout(mContext);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(31), AndroidUtilities.dp(16), 0);
        LinearLayout.LayoutParams contentLayoutParams = LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.addView(contentLayout, contentLayoutParams);

        //支付金额
        LinearLayout amountLayout = new LinearLayout(mContext);
        amountLayout.setGravity(Gravity.CENTER_VERTICAL);
        amountLayout.setOrientation(LinearLayout.HORIZONTAL);
        amountLayout.setPadding(AndroidUtilities.dp(11), AndroidUtilities.dp(15), AndroidUtilities.dp(11), AndroidUtilities.dp(15));
        AndroidUtilities.setCornerBackground(amountLayout, 5,5,5,5, Color.WHITE);
        contentLayout.addView(amountLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        TextView amountName =new TextView(mContext);
        amountName.setTextSize(14);
        amountName.setTextColor(Color.parseColor("#999999"));
        amountName.setTypeface(AppFonts.normal);
        amountName.setText("支付金额");
        amountLayout.addView(amountName, LayoutHelper.createLinear(0,ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        amountTv =new TextView(mContext);
        amountTv.setTextSize(14);
        amountTv.setTextColor(Color.BLACK);
        amountTv.setTypeface(AppFonts.normal);
        // Placeholder until setData writes the real amount.
        amountTv.setText("¥0.00");
        amountLayout.addView(amountTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout singlePaymentLayout = new LinearLayout(mContext);
        singlePaymentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        singlePaymentLayout.setOrientation(LinearLayout.VERTICAL);
        singlePaymentLayout.setPadding(AndroidUtilities.dp(18), 0, AndroidUtilities.dp(18), 0);
        AndroidUtilities.setCornerBackground(singlePaymentLayout, 5,5,5,5,  Color.WHITE);
        contentLayout.addView(singlePaymentLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 17f, 0f, 0f));

        TextView singleTipView = new TextView(mContext);
        singleTipView.setTextColor(Color.parseColor("#999999"));
        singleTipView.setTextSize(14);
        singleTipView.setPadding(0, AndroidUtilities.dp(17), 0, AndroidUtilities.dp(17));
        singleTipView.setTypeface(AppFonts.normal);
        singleTipView.setText("请选择支付方式");
        singleTipView.setGravity(Gravity.LEFT);
        singlePaymentLayout.addView(singleTipView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        MRecyclerView payTypeRecyclerView = new MRecyclerView(mContext);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling and the
        // list just lays out its rows.
        payTypeRecyclerView.setNestedScrollingEnabled(false);
        payTypeRecyclerView.setHasFixedSize(true);
        payTypeRecyclerView.setMaxHeight(true);
        payTypeRecyclerView.addItemDecoration(new SpacingDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        payTypeRecyclerView.setLayoutManager(layoutManager);
        payTypeAdapter = new PayTypeAdapter(mContext);
        payTypeAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<PayTypeData, PayTypeListItem>() {
            @Override
            public void onClick(PayTypeData info, int position, PayTypeListItem view) {
                // A chosen method is recorded only when there is something to pay; for a zero
                // amount payType stays 0, which createOrder routes to otherPayCallBack.
                if(payParame.getPayMoney() > 0){
                    payParame.setPayType(info.getPayType());
                }
            }
        });
        payTypeRecyclerView.setAdapter(payTypeAdapter);
        singlePaymentLayout.addView(payTypeRecyclerView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Registered here and removed in onDestroy; while it is registered, a payResult
        // notification finishes the payment flow in didReceivedNotification.
        NotificationController.getInstance().addObserver(this,NotificationController.payResult);
        return mainLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        Bundle bundle = getBundle();
        // Without a bundle nothing loads and payParame stays null; aliPay, wxPay and
        // otherPayCallBack each return early in that case.
        if(bundle == null){
            return;
        }

        payParame = (PayParame) bundle.getSerializable("payParame");
        type = bundle.getInt("type");
        welfareRecNo = bundle.getInt("welfareRecNo");
        pageName = bundle.getString("pageName");
        classesNo = bundle.getInt("classesNo");
        LogUtils.e(TAG,"从哪个页面进来："+pageName );
        // setData closes this indicator when the presenter answers.
        showLoading("请稍等");
        presenter.getData(payParame,welfareRecNo);
    }

    @Override
    public void setData(Object data) {
        dissLoading();
        // A null result only closes the loading indicator: the amount stays at ¥0.00 and no
        // confirm button is built.
        if(data == null){
            return;
        }

        PayData payData = (PayData) data;
        // TextUtils.equals treats a null pageName as not equal, so every other caller gets
        // getTitle.
        if(TextUtils.equals("OpenVIPActivity",pageName)){
            payParame.setTitle(payData.getParamName());
        }else{
            payParame.setTitle(payData.getTitle());
        }
        payParame.setPayMoney(payData.getPayMoney());
        amountTv.setText("¥"+payData.getPayMoney());
        // A free order (amount 0 or less) has its payType forced to 0, so confirming skips the
        // method check and settles through otherPayCallBack.
        if(payData.getPayMoney() <= 0){
            payParame.setPayType(0);
        }
        payTypeAdapter.setPayMoney(payData.getPayMoney());
        payTypeAdapter.setList(payData.getPayTypeList());

        // Cleared first so that a repeated setData replaces the summary instead of adding a second
        // one.
        bottomLayout.removeAllViews();
        ViewGroup leftRightLayout = buildSummary(payData);
        bottomLayout.addView(leftRightLayout,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void createOrder(CreateOrder createOrder) {
        dissLoading();
        // The order number has to be stored before routing, because each payment call sends
        // payParame.getOrderNo().
        payParame.setOrderNo(createOrder.getOrderNo());
        // Types 0, 1 and 2 settle through otherPayCallBack, 3 goes to wxPay and 4 to aliPay; any
        // other value only closes the loading indicator.
        switch (payParame.getPayType()){
            case 0:
                otherPayCallBack();
                break;
            case 1:
                otherPayCallBack();
                break;
            case 2:
                otherPayCallBack();
                break;
            case 3:
                wxPay();
                break;
            case 4:
                aliPay();
                break;
        }
    }

    @Override
    public void createOrderSeat(int orderNo) {
        dissLoading();
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTipText("您已报名，是否立即选期选座");
        confirmDialog.setRightText("去选座");
        confirmDialog.setLeftText("不需要");
        confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                // Taps that ClickUtils reports as too soon after the previous one are dropped, so
                // the seat page is not opened twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putLong("courseNo", Long.valueOf(payParame.getGoodsNo()));
                bundle.putLong("orderNo", orderNo);
                bundle.putBoolean("isChange", true);
                startPage(new SeatSelectActivity(), bundle);
            }

            @Override
            public void onCancle() {

            }
        });
        confirmDialog.show();
    }

    @Override
    public void onError(int code) {
        dissLoading();
        // -9999 无剩余报名名额 -2055 该用户已购买此课程，不能重复购买  -2056 初训未签到，不能下单购买
        if(code == -2055){
            showToast("该用户已购买此课程，不能重复购买");
        }else if(code == -2056){
            showToast("初训未签到，不能下单购买");
        }else if(code == -9999){
            showToast("报名人数已满，请期待下次课程");
        }else{
            showToast("请求失败"+code);
        }
    }

    private class SpacingDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Gives each payment method row a 1-pixel gap above it.
            outRect.set(0,1,0,0);
        }
    }

    public void aliPay(){
        if(payParame == null){
            return;
        }
        showLoading("请稍等");
        // Asks the server for an order string for this order number, amount and title, then hands
        // it to PayManager. Status -2057 means the order was not found; other failures show their
        // status code.
        ApplicationLoader.apiClient.aliPay(payParame.getOrderNo(), payParame.getPayMoney(), payParame.getTitle(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult Result) {
               dissLoading();
                if(Result.isOk()){
                    String orderStr = (String) Result.getData();
                    // 发起支付
                    PayManager.getInstance().alipay(orderStr,15,PayActivity.this);
                }else{
                    if(Result.getstatus() == -2057){
                        showToast("订单不存在");
                    } else{
                        showToast("订单错误，请重新下单" + Result.getstatus());
                    }
                }
            }
        });
    }

    public void wxPay(){
        if(payParame == null){
            return;
        }
        showLoading("请稍等...");
        // Same request shape as aliPay; the returned string goes to PayManager.wxPay with the tag
        // buy_course.
        ApplicationLoader.apiClient.wxPay(payParame.getOrderNo(), payParame.getPayMoney(), payParame.getTitle(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult Result) {
                dissLoading();
                if(Result.isOk()){
                    String data = (String) Result.getData();
                    PayManager.getInstance().wxPay(data,"buy_course");
                }else{
                    if(Result.getstatus() == -2057){
                        showToast("订单不存在");
                    } else{
                        showToast("订单错误，请重新下单" + Result.getstatus());
                    }
                }
            }
        });
    }



    @Override
    public String getActionBarTitle() {
        return "收银台";
    }

    @Override
    public void didReceivedNotification(int id, String... arguments) {
        // The success work here is the same as onPayStatus(501): post orderPaid, open the success
        // page with payParame and pageName, return RESULT_OK and finish.
        if(id == NotificationController.payResult){
            NotificationController.getInstance().postNotification(NotificationController.orderPaid);
            // With no payParame, orderPaid is still posted but the screen stays open.
            if(payParame != null){
                Bundle bundle = new Bundle();
                bundle.putSerializable("payParame",payParame);
                bundle.putString("pageName",pageName);
                startPage(new PaySuccessActivity(),bundle);
                // RESULT_OK tells the caller that payment completed, and finish takes the cashier
                // off the back stack.
                setResult(RESULT_OK,null);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Mirrors the addObserver in createView, so no payResult is delivered to this activity
        // after it is destroyed.
        NotificationController.getInstance().removeObserver(this,NotificationController.payResult);
        super.onDestroy();
    }

    /**
     * 支付回调
     * @param status   501:支付成功
     */
    public void onPayStatus(int status) {
        // Only 501 counts as success; any other status is ignored here.
        if(status == 501){
            NotificationController.getInstance().postNotification(NotificationController.orderPaid);
            if(payParame != null){
                Bundle bundle = new Bundle();
                bundle.putSerializable("payParame",payParame);
                bundle.putString("pageName",pageName);
                startPage(new PaySuccessActivity(),bundle);
                setResult(RESULT_OK,null);
                finish();
            }
        }
    }

    public void otherPayCallBack(){
        if(payParame == null){
            return;
        }
        showLoading("请稍等...");
        // Reports the order and its payType (0, 1 or 2, as routed by createOrder) to the server;
        // on success the flow continues as onPayStatus(501).
        ApplicationLoader.apiClient.otherPayCallBack(payParame.getOrderNo(),payParame.getPayType(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult Result) {
                dissLoading();
                if(Result.isOk()){
                    onPayStatus(501);
                }else{
                    if(Result.getstatus() == -2057){
                        showToast("订单不存在");
                    } else{
                        showToast("订单错误，请重新下单" + Result.getstatus());
                    }
                }
            }
        });
    }

    /**
     * Builds the bottom bar, where the label with the amount and the confirm button each take half
     * the width (width 0, weight 1).
     */
    private ViewGroup buildSummary(PayData payData) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView discountPriceTv = new TextView(mContext);
        discountPriceTv.setTextSize(15);
        discountPriceTv.setTypeface(AppFonts.normal);
        // Grey label followed by the amount in red; for example, type 3 shows 课程券已兑换: before ¥ and
        // the amount.
        discountPriceTv.setText(SpanTextBuilder
                .getBuilder(mContext,type == 3 ? "课程券已兑换:" : "应付金额:")
                .setForegroundColor(0xff6d6d6d)
                .append("¥" + payData.getPayMoney())
                .setForegroundColor(0xfffa311e).create());
        linearLayout.addView(discountPriceTv, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        TextView placeOrderTv = new TextView(mContext);
        placeOrderTv.setTextSize(15);
        placeOrderTv.setTextColor(Color.WHITE);
        placeOrderTv.setGravity(Gravity.CENTER);
        placeOrderTv.setText("确认订单");
        placeOrderTv.setPadding(AndroidUtilities.dp(20),AndroidUtilities.dp(8),AndroidUtilities.dp(20),AndroidUtilities.dp(8));
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xffff8823,0xfffe591b});
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setGradientCenter(0f, 1.0f);
        drawable.setGradientRadius(90);
        drawable.setUseLevel(false);
        float radius = AndroidUtilities.dp(19);
        // Eight values, an x and a y radius for each of the four corners, give the button a pill
        // shape with 19dp corners.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        placeOrderTv.setBackground(drawable);
        placeOrderTv.setOnClickListener(view -> {
            if(ClickUtils.isFastClick()){
                return;
            }

            // A positive amount needs a chosen method, since payType 0 there means none was
            // picked; a zero or negative amount forces payType 0.
            if(payParame.getPayMoney() >0){
                if(payParame.getPayType() == 0){
                    showToast("请选择支付方式");
                    return;
                }
            }else{
                payParame.setPayType(0);
            }

            //准备提交参数
            if(payParame.getPayType() == 3 || payParame.getPayType() == 4){
                showLoading("请稍等");
                presenter.creatOrder(payParame,welfareRecNo,classesNo);
            }else{
                showconfirmdialog("确认支付?", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        showLoading("请稍等");
                        presenter.creatOrder(payParame,welfareRecNo,classesNo);
                    }
                    @Override
                    public void onCancle() {

                    }
                });
            }


        });
        linearLayout.addView(placeOrderTv, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        return linearLayout;
    }
}
