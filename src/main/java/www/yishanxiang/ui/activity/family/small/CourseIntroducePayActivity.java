/*
 * Shows the payment confirmation page for a course package. startInitData reads orderMoney and
 * packageNo and asks the presenter for payment details. Those details come back in setData, which
 * fills the summary, the price bar and the list of pay ways. Confirming in the price bar's dialog
 * runs commit, and the presenter's order reply reaches onOrder, which routes by payType to the
 * WXPAY, ALIPAY or other-pay request. onWxAndAliPay hands the result to PayManager, and either
 * onPayStatus 501 or a tz notification opens the order-complete page; commit must precede these
 * callbacks because they read orderParam.
 */
package www.yishanxiang.ui.activity.family.small;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.PayManager;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CourseIntroducePayBean;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.OrderParam;
import www.yishanxiang.model.PayType;
import www.yishanxiang.ui.activity.family.paySuccess.FamilyOrderCompleteActivity;
import www.yishanxiang.ui.cell.PayWaysItem;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.FamilyPayMess;
import www.yishanxiang.ui.component.MeetingPriceView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;

/**
 * 课程介绍支付页面
 */
public class CourseIntroducePayActivity extends BaseActivity implements CourseIntroduceView {
    private FamilyPayMess payMess;
    /**
     * Holds one PayWaysItem per entry of the pay type list, added in list order, so child index j
     * matches list position j; selectPayWay depends on that match.
     */
    private LinearLayout payWaysLayout;
    private MeetingPriceView priceView;

    /**
     * The presenter reports back through setData, onError, onOrder, onPayStatus and onWxAndAliPay,
     * which this activity implements through CourseIntroduceView.
     */
    private CoursePayPresenter presenter;

    private double orderMoney;
    private int packageNo;

    /**
     * Stays null until setData receives data, and commit returns early while it is null, so
     * confirming before the details load does nothing.
     */
    private CourseIntroducePayBean payBean;
    /**
     * Parsed in setData from the same string the price bar shows; for example "99.00" gives 99.0.
     */
    private double payMoney;
    /**
     * Set in setData to 0 when no other payment is needed, or to the first listed way otherwise,
     * and changed by selectPayWay; onOrder reads its type to pick the payment route.
     */
    private PayType payType;

    /**
     * A new OrderParam is built on each commit, and onOrder, onWxAndAliPay and the completion
     * handlers all read that latest instance.
     */
    private OrderParam orderParam;

    @Override
    public String getActionBarTitle() {
        return "确认支付";
    }

    @Override
    public View createView() {
        addActivityList(this);
        LinearLayout contentView = new LinearLayout(mContext);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(0xfff5f5f5);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ScrollView scrollView = new ScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);
        // A height of 0 with weight 1 makes the scroll view fill whatever space is left above the
        // 45-high price bar, which is added last.
        contentView.addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1.0f));

        LinearLayout content = new LinearLayout(this);
        content.setBackgroundColor(Color.WHITE);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        payMess = new FamilyPayMess(mContext);
        payMess.setFirstItemText("课程券");
        payMess.setPayInfoBottomText("扣除课程券/余额后, 还需支付");
        content.addView(payMess, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                16, 16, 16, 0));

        payWaysLayout = new LinearLayout(mContext);
        payWaysLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(payWaysLayout,
                2, 2, 2, 2, 0xffffffff);
        content.addView(payWaysLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                16, 16, 16, 0));


        priceView = new MeetingPriceView(this);
        priceView.setTvhwText("需支付");
        priceView.setCommitText("确认支付");
        priceView.setOnClickListener(new MeetingPriceView.OnClickListener() {
            @Override
            public void onCommit() {
                // commit runs only on the dialog's OK; cancel does nothing.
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
        contentView.addView(priceView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 45));

        // startInitData calls this presenter, so it relies on createView having run first.
        presenter = new CoursePayPresenter(this, null);

        //注册支付结果的监听，及时更新UI
        NotificationController.getInstance().addObserver(this, NotificationController.tz);

        return contentView;
    }


    @Override
    public void startInitData() {
        super.startInitData();
        // Missing keys read as 0.0 and 0 under Bundle's defaults.
        Bundle bundle = getBundle();
        orderMoney = bundle.getDouble("orderMoney");
        packageNo = bundle.getInt("packageNo");
        showLoading("请稍等");
        // The amount is sent as text, so 12.0 becomes "12.0" and 12.5 becomes "12.5".
        presenter.gteData(orderMoney + "");
    }

    private void commit() {
        if (payBean == null) {
            return;
        }
        // Skips the commit whenever ClickUtils.isFastClick returns true.
        if (ClickUtils.isFastClick()) {
            return;
        }

        orderParam = new OrderParam();
        orderParam.setPayMoney(payMoney);
        // Order type 11 and goods number packageNo identify what the order is for.
        orderParam.setOrderType(11);
        orderParam.setGoodsNo(packageNo);

        // Falls back to pay type 0 when nothing is selected; onOrder later overwrites the pay type
        // with 3, 4 or 0 according to payType's type.
        if (payType != null) {
            orderParam.setPayType(payType.getPayType());
        } else {
            orderParam.setPayType(0);
        }
        orderParam.setIsUnionPay(1);
        // The created order comes back through onOrder.
        presenter.pay(orderParam);
    }


    @Override
    public void setData(Object data) {
        // Loading is dismissed before the null check, so a null result still clears the spinner.
        dissLoading();
        if (data == null) {
            return;
        }
        payBean = (CourseIntroducePayBean) data;
        payMess.setData(payBean);
        priceView.setTvPriceText("¥" + payBean.getPayMoney() + "元");
        payMoney = Double.parseDouble(payBean.getPayMoney());

        // A value of 1 shows the pay way list. Any other value hides it and forces pay type 0 in
        // payType, and the loop below does not change it.
        if (payBean.getIsNeedOtherPay() == 1) {
            payWaysLayout.setVisibility(View.VISIBLE);
        } else {
            payWaysLayout.setVisibility(View.GONE);
            if (payType == null) {
                payType = new PayType();
            }
            payType.setPayType(0);
        }

        List<CourseIntroducePayBean.PayTypeList> payTypes = payBean.getPayTypeList();
        if (payTypes != null && payTypes.size() > 0) {
            for (int i = 0; i < payTypes.size(); i++) {
                CourseIntroducePayBean.PayTypeList item = payTypes.get(i);
                PayWaysItem payWaysItem = new PayWaysItem(mContext,
                        item.getParamName(), item.getPayIco());
                payWaysItem.showChoiceView(true);
                // The view id equals the list index i.
                payWaysItem.setId(i);
                payWaysItem.setPayType(item.getPayType());
                // The first way starts selected and, when the list is shown, payType mirrors it,
                // so committing without a tap pays with that way.
                if (i == 0) {
                    payWaysItem.setRightIconSelected(true);
                    // Only when the list is visible does the first entry's pay type overwrite
                    // payType.
                    if (payBean.getIsNeedOtherPay() == 1) {
                        if (payType == null) {
                            payType = new PayType();
                        }
                        payType.setPayType(item.getPayType());
                    }
                } else {
                    payWaysItem.setRightIconSelected(false);
                }
                // Only the last item omits its divider line.
                if (i == payTypes.size() - 1) {
                    payWaysItem.showLine(false);
                } else {
                    payWaysItem.showLine(true);
                }
                // Each listener captures its own item, which selectPayWay compares by reference.
                payWaysItem.setOnClickListener(v -> selectPayWay(payTypes, payWaysItem, v));
                payWaysLayout.addView(payWaysItem);
            }
        }
    }

    /**
     * Walks the first payTypes.size() children of payWaysLayout and marks only the tapped item as
     * selected. payType then takes that item's pay type, so a later commit and onOrder use it.
     */
    private void selectPayWay(List<CourseIntroducePayBean.PayTypeList> payTypes, PayWaysItem payWaysItem, View v) {
        for (int j = 0; j < payTypes.size(); j++) {
            PayWaysItem item = (PayWaysItem) payWaysLayout.getChildAt(j);
            if (payWaysItem == item) {
                item.setRightIconSelected(true);
                if (payType == null) {
                    payType = new PayType();
                }
                payType.setPayType(item.getPayType());
            } else {
                item.setRightIconSelected(false);
            }
        }
    }

    @Override
    public void onError(int code) {
        dissLoading();
        showToast("请求失败");
    }

    @Override
    public void onOrder(Order order) {
        // A null order clears the spinner and asks for a retry.
        if (order == null) {
            dissLoading();
            showToast("网络异常,请重试");
            return;
        }

        if (payType == null) {
            showToast("请选择支付方式");
            return;
        }

        // The order number is kept so the completion page can receive it.
        orderParam.setOrderNo(order.getOrderNo());
        orderParam.setTitle("订单支付");

        // WXPAY sets pay type 3 and calls wxpayOrder, ALIPAY sets 4 and calls alipayOrder, and any
        // other type sets 0 and goes to otherPayCallBack; onWxAndAliPay reads this pay type back.
        if (payType.getType() == PayType.PType.WXPAY) {
            dissLoading();
            orderParam.setPayType(3);
            presenter.wxpayOrder(orderParam);
        } else if (payType.getType() == PayType.PType.ALIPAY) {
            dissLoading();
            orderParam.setPayType(4);
            presenter.alipayOrder(orderParam);
        } else {
            dissLoading();
            orderParam.setPayType(0);
            presenter.otherPayCallBack(orderParam);
        }
    }

    @Override
    public void onPayStatus(int status) {
        dissLoading();
        // Only status 501 leads on; other statuses just dismiss loading.
        if (status == 501) {
            //支付成功
            NotificationController.getInstance().postNotification(NotificationController.tP);
            // Posts tP, then opens FamilyOrderCompleteActivity with the order number and pageType
            // 100 and closes this page, but only when a commit has built orderParam.
            if (orderParam != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("orderNo", orderParam.getOrderNo());
                bundle.putInt("pageType", 100);
                startPage(new FamilyOrderCompleteActivity(), bundle);
                finish();
            }
        }
    }

    @Override
    public void onWxAndAliPay(String alInfo) {
        dissLoading();
        // Pay type 3 passes the string to wxPay tagged "buy_course". Type 4 passes it to alipay
        // with 15 and this activity. Any other type does nothing.
        if (orderParam.getPayType() == 3) {
            PayManager.getInstance().wxPay(alInfo, "buy_course");
        } else if (orderParam.getPayType() == 4) {
            PayManager.getInstance().alipay(alInfo, 15, this);
        }
    }

    @Override
    public void onClassSign(int status) {

    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // The toast appears for every delivered id, before the id check.
        showToast("支付成功");
        // A tz notification takes the same completion path as status 501 in onPayStatus.
        if (id == NotificationController.tz) {
            NotificationController.getInstance().postNotification(NotificationController.tP);
            if (orderParam != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("orderNo", orderParam.getOrderNo());
                bundle.putInt("pageType", 100);
                startPage(new FamilyOrderCompleteActivity(), bundle);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the tz observer added in createView, so notifications stop reaching this page
        // once it is destroyed.
        NotificationController.getInstance().removeObserver(this, NotificationController.tz);
    }
}
