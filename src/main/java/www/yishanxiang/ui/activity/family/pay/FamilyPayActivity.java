/*
 * Confirms payment for a family course order. startInitData reads the course and user values from
 * the launch Bundle and asks FamilyPayPresenter for the amount; setData then fills the views. The
 * commit button opens a dialog and then creates an order, either through pay or through
 * exchangePay. onOrder picks the payment channel, and onWxAndAliPay hands the presenter's result
 * string to PayManager. Success arrives either as code 501 in onPayStatus or as a paySucceed
 * notification, and both open the completion or seat page and finish this screen.
 */
package www.yishanxiang.ui.activity.family.pay;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.PayManager;
import www.yishanxiang.model.ClassPayMoneyInfo;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.OrderParam;
import www.yishanxiang.model.PayType;
import www.yishanxiang.ui.activity.family.paySuccess.FamilyOrderCompleteActivity;
import www.yishanxiang.ui.activity.family.seat.FamilyPaySeatActivity;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.FamilyPayMess;
import www.yishanxiang.ui.component.FamilyPayTypeView;
import www.yishanxiang.ui.component.MeetingPriceView;
import www.yishanxiang.utils.ClickUtils;

/**
 * 确认支付
 */
public class FamilyPayActivity extends BaseActivity implements FamilyPayView{
    private int userNo, courseNo, onLineOffLineCourseNo,welfareRecNo;
    private double orderMoney;
    private boolean onLine,jumpHomeOffline;
    private FamilyPayTypeView payTypeView; // 支付方式
    private FamilyPayMess payMess;
    /**
     * Set by the pay-type listener, or forced in setData when nothing is owed; onOrder stops if it
     * is still null.
     */
    private PayType payType;
    private MeetingPriceView priceView;
    /**
     * Stays null until setData succeeds, and commit returns early while it is null.
     */
    private ClassPayMoneyInfo payMoneyInfo;
    /**
     * Built in commit and completed in onOrder; onWxAndAliPay and the success handlers read it
     * afterwards.
     */
    private OrderParam orderParam;
    /**
     * Passes null as the second argument; the presenter reports back through this activity's
     * FamilyPayView callbacks.
     */
    private FamilyPayPresenter presenter = new FamilyPayPresenter(this,null);

    @Override
    public String getActionBarTitle() {
        return "确认支付";
    }

    @Override
    public View createView() {
        // Registers this activity in the base activity's list.
        addActivityList(this);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(0xfff5f5f5);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ScrollView scrollView = new ScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);

        // Height 0 with weight 1 lets the scroll area take all space left above the 45-high price
        // bar added last.
        linearLayout.addView(scrollView, LayoutHelper.createLinear(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        LinearLayout topLayout = new LinearLayout(this);
        topLayout.setBackgroundColor(0xffffffff);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(topLayout, LayoutHelper.createScroll(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        payMess = new FamilyPayMess(mContext);
        topLayout.addView(payMess, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,16.0f,16.0f,16.0f,0.0f));

        payTypeView = new FamilyPayTypeView(this);
        payTypeView.setOnPayTypeListener(new FamilyPayTypeView.OnPayTypeListener() {
            @Override
            public void onPay(PayType payType) {
                // Stores the latest choice only; nothing is sent until the user commits.
                FamilyPayActivity.this.payType = payType;
            }
        });
        topLayout.addView(payTypeView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,16.0f,16.0f,16.0f,0.0f));

        priceView = new MeetingPriceView(this);
        priceView.setTvhwText("需支付");
        priceView.setCommitText("确认支付");
        priceView.setOnClickListener(new MeetingPriceView.OnClickListener() {
            @Override
            public void onCommit() {
                showconfirmdialog("确认支付", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        commit();
                    }
                    @Override
                    public void onCancle() {
                    }
                });
            }
        });
        linearLayout.addView(priceView, LayoutHelper.createLinear(
                ViewGroup.LayoutParams.MATCH_PARENT, 45));
        // The observer must stay registered until onDestroy, so that a paySucceed posted after an
        // external WeChat or Alipay payment still reaches this screen.
        NotificationController.getInstance().addObserver(this,NotificationController.paySucceed);
        return linearLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        Bundle bundle = getBundle();
        // Absent keys read as false or 0, so a missing welfareRecNo selects the normal,
        // non-welfare path everywhere below.
        onLine = bundle.getBoolean("onLine");
        courseNo = bundle.getInt("courseNo");
        onLineOffLineCourseNo = bundle.getInt("onLineOffLineCourseNo");
        userNo = bundle.getInt("userNo");
        orderMoney = bundle.getDouble("orderMoney");
        welfareRecNo = bundle.getInt("welfareRecNo");
        jumpHomeOffline = bundle.getBoolean("jumpHomeOffline");
        showLoading("请稍等");
        // The amount goes to the presenter as a string, e.g. 99.5 becomes "99.5".
        presenter.gteData(""+ orderMoney);
    }

    /// 提交生成订单
    private void commit(){
        if (payMoneyInfo == null){
            return;
        }
        // Drops a repeated tap so that only one order is created.
        if (ClickUtils.isFastClick()){ return; }
        orderParam = new OrderParam();
        orderParam.setPayMoney(payMoneyInfo.getPayMoney());
        orderParam.setStudyUserNo(userNo);
        // With no welfare record, jumpHomeOffline gives type 2, otherwise online gives 9 and
        // offline gives 10. With a welfare record the types are 14 or 15.
        if (welfareRecNo == 0){
            if (jumpHomeOffline){
                orderParam.setOrderType(2);
            }else{
                orderParam.setOrderType(onLine ? 9 : 10);
            }
        }else{
            orderParam.setOrderType(onLine ? 14 : 15);
            orderParam.setWelfareRecNo(welfareRecNo);
            // On the welfare path the order is created with the parsed order amount. onOrder later
            // switches the pay amount back to getPayMoney.
            orderParam.setPayMoney(Double.parseDouble(payMoneyInfo.getOrderMoney()));
        }
        orderParam.setGoodsNo(courseNo);
        orderParam.setClassesNo(onLineOffLineCourseNo);
        orderParam.setIsUnionPay(1);
        if (welfareRecNo == 0){
            // Both presenter calls are expected to answer through onOrder or onError.
            presenter.pay(orderParam);
        }else{
            presenter.exchangePay(orderParam);
        }
    }

    @Override
    public void setData(Object o) {
        // Every result clears the loading shown in startInitData.
        dissLoading();
        if (o == null){
            showToast("数据请求失败");
            return;
        }
        payMoneyInfo = (ClassPayMoneyInfo)o;
        payMess.setData(payMoneyInfo);
        priceView.setTvPrice(payMoneyInfo.getPayMoney() + "");
        // When nothing is owed, e.g. a pay amount of 0, the selector is hidden and a payType with
        // code 0 is created. onOrder then finds a non-null payType, so the order can go ahead
        // without a user choice.
        if (payMoneyInfo.getPayMoney() <= 0){
            payTypeView.setVisibility(View.GONE);
            payType = new PayType();
            payType.setPayType(0);
        }else {
            payTypeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(int code) {
        dissLoading();
        // This code gets a blocking dialog, and every other code only gets a short toast.
        if (code == -2072) {
            showAlterDialog("账户余额异常，请联系财务人员400-1234567!",null);
        } else {
            showToast("请求失败");
        }
    }

    @Override
    public void onClassSign(int number) {

    }

    @Override
    public void onOrder(Order order) {
        // A null order means creation failed. The payType check comes only after the order exists,
        // so a missing choice still leaves a created order.
        if (order != null){
            if (payType == null) {
                showToast("请选择支付方式");
                return;
            }
            if (welfareRecNo != 0){
                orderParam.setPayMoney(payMoneyInfo.getPayMoney());
            }
            orderParam.setOrderNo(order.getOrderNo());
            orderParam.setTitle("订单支付");
            PayType.PType type = payType.getType();
            // Pay-type codes sent are 3 for WeChat, 4 for Alipay and 0 for every other type;
            // onWxAndAliPay branches on the stored code.
            if (type == PayType.PType.WXPAY) {
                dissLoading();
                orderParam.setPayType(3);
                presenter.wxpayOrder(orderParam);
            } else if (type == PayType.PType.ALIPAY) {
                dissLoading();
                orderParam.setPayType(4);
                presenter.alipayOrder(orderParam);
            } else {
                dissLoading();
                orderParam.setPayType(0);
                presenter.otherPayCallBack(orderParam);
            }
        }else{
            dissLoading();
            showToast("网络异常,请重试");
        }
    }

    @Override
    public void onPayStatus(int code) {
        dissLoading();
        // Only 501 is acted on; any other code just clears loading.
        if (code == 501){
            NotificationController.getInstance().postNotification(NotificationController.orderUpdated);
            if (orderParam != null) {
                Bundle bundle = new Bundle();
                // Both result pages receive the order number, with pageType 101 for welfare orders
                // and 0 here.
                bundle.putLong("orderNo",orderParam.getOrderNo());
                if(welfareRecNo != 0){
                    bundle.putInt("pageType",101);
                }else{
                    bundle.putInt("pageType",0);
                }
                // Online courses go to the completion page and offline courses go to seat
                // selection.
                if (onLine){
                    startPage(new FamilyOrderCompleteActivity(),bundle);
                }else{
                    startPage(new FamilyPaySeatActivity(),bundle);
                }
                finish();
            }
        }
    }

    @Override
    public void onWxAndAliPay(String str) {
        dissLoading();
        // Relies on onOrder having set orderParam and its pay type before the presenter returns
        // the payment string.
        if (orderParam.getPayType() == 3) {
            PayManager.getInstance().wxPay(str, "buy_course");
        } else if (orderParam.getPayType() == 4) {
            PayManager.getInstance().alipay(str, 15,this);
        }
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // The toast is shown for every notification delivered here, before the id is checked; only
        // paySucceed is registered by this activity.
        showToast("支付成功");
        if (id == NotificationController.paySucceed){
            NotificationController.getInstance().postNotification(NotificationController.orderUpdated);
            if (orderParam != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("orderNo",orderParam.getOrderNo());
                if(welfareRecNo != 0){
                    bundle.putInt("pageType",101);
                }else{
                    // Same navigation as onPayStatus, but a non-welfare order passes pageType 1
                    // instead of 0.
                    bundle.putInt("pageType",1);
                }
                if (onLine){
                    startPage(new FamilyOrderCompleteActivity(),bundle);
                }else{
                    startPage(new FamilyPaySeatActivity(),bundle);
                }
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addObserver call in createView.
        NotificationController.getInstance().removeObserver(this,NotificationController.paySucceed);
    }
}
