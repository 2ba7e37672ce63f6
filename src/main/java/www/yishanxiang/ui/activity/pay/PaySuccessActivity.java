/*
 * Shows the screen that follows a successful payment: an icon, the paid amount, a card listing
 * order details and two action buttons, all built in code by createView. startInitData reads the
 * PayParame and the source page name from the bundle, shows a loading dialog and asks the
 * presenter for the order by its order number. It relies on the buttons that createView has
 * already built. The result arrives in setData, which fills the amount and detail rows and picks
 * which button to show; onError only clears the loading dialog and shows a toast. The source page
 * name steers the button label, the click target and the set of detail rows.
 */
package www.yishanxiang.ui.activity.pay;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OrderInfo;
import www.yishanxiang.model.OrderSuccessData;
import www.yishanxiang.model.PayParame;
import www.yishanxiang.ui.activity.orderManger.OrderManagerActivity;
import www.yishanxiang.ui.activity.seat.SeatSelectActivity;
import www.yishanxiang.ui.adapters.OrderSuccessAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;
import www.yishanxiang.utils.DividerItemDecoration;
import www.yishanxiang.utils.LogUtils;

public class PaySuccessActivity extends BaseActivity implements PaySuccessView {

    private PayParame payParame;
    private OrderSuccessAdapter orderAdapter;
    private TextView seatSelectButton,waitScheduleButton;
    /**
     * Built with this activity as its view; the order request in startInitData goes through it.
     */
    private PaySuccessPresenter presenter=new PaySuccessPresenter(this,null);
    private TextView money;

    /**
     * Holds the source page name from the bundle and may become null if the key is absent.
     * TextUtils.equals treats null as matching none of the names, so the default paths apply.
     */
    private String pageName="";
    @Override
    public View createView() {
        LinearLayout   successLayout=new LinearLayout(mContext);
        successLayout.setOrientation(LinearLayout.VERTICAL);
        successLayout.setBackgroundColor(0xfff6f6f6);
        successLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView paySuccess = new ImageView(mContext);
        paySuccess.setImageResource(R.mipmap.pay_success);
        successLayout.addView(paySuccess,LayoutHelper.createLinear(24,24,0f,43f,0f,0f));

        money = new TextView(mContext);
        money.setTypeface(AppFonts.typefaceRegular);
        // Placeholder amount, replaced in setData.
        money.setText("\u00a50");
        money.setTextColor(0xff000000);
        money.setTextSize(30f);
        // This replaces the AppFonts typeface set just above, so the amount renders in the default
        // bold face.
        money.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        successLayout.addView(money,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,8,0,0));
        TextView text = new TextView(mContext);
        text.setTypeface(AppFonts.typefaceRegular);
        text.setText("已支付成功");
        text.setTextColor(0xff222222);
        text.setTextSize(14f);
        text.setTypeface(AppFonts.typefaceRegular);
        successLayout.addView(text,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,4,0,0));
        MRecyclerView payOrderRecyclerView = new MRecyclerView(mContext);
        payOrderRecyclerView.setNestedScrollingEnabled(false);
        payOrderRecyclerView.setHasFixedSize(true);
        payOrderRecyclerView.setMaxHeight(true);
        // The 1dp divider uses the page background colour, so rows look separated by gaps.
        payOrderRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 0, AndroidUtilities.dp(1f), 0xfff6f6f6));
        payOrderRecyclerView.setPadding(AndroidUtilities.dp(10f), 0, AndroidUtilities.dp(10f), 0);
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(mContext);
        orderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        payOrderRecyclerView.setLayoutManager(orderLayoutManager);
        orderAdapter = new OrderSuccessAdapter(mContext);
        payOrderRecyclerView.setAdapter(orderAdapter);
        AndroidUtilities.setCornerBackground(payOrderRecyclerView, 5, 5, 5, 5, 0xffffffff);
        successLayout.addView(payOrderRecyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16f, 41f, 16f, 0f));
        seatSelectButton = new TextView(mContext);
        seatSelectButton.setText("在线选期选座");
        // Hidden until setData receives a non-null order.
        seatSelectButton.setVisibility(View.GONE);
        seatSelectButton.setTextSize(16f);
        seatSelectButton.setTextColor(0xffffffff);
        seatSelectButton.setTypeface(AppFonts.typefaceRegular);
        seatSelectButton.setPadding(AndroidUtilities.dp(30f), AndroidUtilities.dp(7f), AndroidUtilities.dp(30f), AndroidUtilities.dp(7f));
        AndroidUtilities.setCornerBackground(seatSelectButton, 5, 5, 5, 5, 0xfff5344e);
        seatSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the target page is not opened twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // For VIP and pass purchases the button leads to the order manager with startPage
                // 3. It does not call finish, unlike the other two branches, so this screen stays
                // on the back stack.
                if (TextUtils.equals("OpenVIPActivity",pageName)||TextUtils.equals("OpenSmallPassActivity",pageName)) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("startPage",3);
                    startPage(new OrderManagerActivity(),bundle);
                    return;
                }
                // For course-info purchases the button opens the order manager with startPage 2
                // and closes this screen.
                if (TextUtils.equals("CourseInfoActivity",pageName)){
                    Bundle bundle=new Bundle();
                    bundle.putInt("startPage",2);
                    startPage(new OrderManagerActivity(),bundle);
                    finish();
                    return;
                }
                // Default path to seat selection, where the goods number is passed as courseNo. It
                // needs payParame, which is set in startInitData.
                Bundle bundle=new Bundle();
                bundle.putLong("courseNo",payParame.getGoodsNo());
                bundle.putLong("orderNo",payParame.getOrderNo());
                startPage(new SeatSelectActivity(),bundle);
                finish();
            }
        });
        successLayout.addView(seatSelectButton, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 23, 0, 0));


         waitScheduleButton = new TextView(mContext);
        waitScheduleButton.setText("敬请期待课程排期");
        // This button gets no click listener. setData makes it visible only for
        // OfflineCourseActivity orders whose getHasClasses() is not 1.
        waitScheduleButton.setVisibility(View.GONE);
        waitScheduleButton.setTextSize(16f);
        waitScheduleButton.setTextColor(0xffffffff);
        waitScheduleButton.setTypeface(AppFonts.typefaceRegular);
        waitScheduleButton.setPadding(AndroidUtilities.dp(30f), AndroidUtilities.dp(7f), AndroidUtilities.dp(30f), AndroidUtilities.dp(7f));
        AndroidUtilities.setCornerBackground(waitScheduleButton, 5, 5, 5, 5, 0xff999999);
        successLayout.addView(waitScheduleButton, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 23, 0, 0));

        return successLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        Bundle bundle = getBundle();
        // payParame must be in the bundle, because getOrderNo is called on it below with no null
        // check.
        payParame = (PayParame) bundle.getSerializable("payParame");
        pageName=bundle.getString("pageName");

        LogUtils.e(TAG, "-在支付什么业务->" +pageName );

        // Relabels the seat button to an order-list label for the three page names that the click
        // handler sends to the order manager.
        if (TextUtils.equals("OpenVIPActivity",pageName)||TextUtils.equals("OpenSmallPassActivity",pageName)||TextUtils.equals("CourseInfoActivity",pageName)){
            seatSelectButton.setText("查看我的订单");
        }

        // The dialog is closed again in setData or onError.
        showLoading("请稍等");
        presenter.getData(payParame.getOrderNo());
    }

    @Override
    public void setData(Object data) {
            // Closing the dialog before the null check clears it even when no order comes back;
            // the buttons then stay hidden.
            dissLoading();
        if (data==null){
            return;
        }
        OrderInfo orderInfo= (OrderInfo) data;
        // The seat button is shown for every order. Only OfflineCourseActivity can swap it for the
        // wait button: if getHasClasses() is 1 the seat button stays, otherwise the wait button
        // replaces it.
        seatSelectButton.setVisibility(View.VISIBLE);
        if (TextUtils.equals("OfflineCourseActivity",pageName)){
            if (orderInfo.getHasClasses()==1) {
                seatSelectButton.setVisibility(View.VISIBLE);
                waitScheduleButton.setVisibility(View.GONE);
            }else {
                seatSelectButton.setVisibility(View.GONE);
                waitScheduleButton.setVisibility(View.VISIBLE);
            }
        }



        // The value is appended to the yen sign as-is, so if it yields 99.5 the label reads ¥99.5.
        money.setText("\u00a5"+orderInfo.getOrderMoney());
        List<OrderSuccessData> data1 = new ArrayList<>();
        // VIP and pass orders list product, account, start and end time. Every other page lists
        // course, participant, payment method and payment time. Both sets have five rows and end
        // with the order number.
        if (TextUtils.equals("OpenVIPActivity",pageName)||TextUtils.equals("OpenSmallPassActivity",pageName)) {
            data1.add(new OrderSuccessData("商品名称",orderInfo.getTitle()));
            data1.add(new OrderSuccessData("会员账户", orderInfo.getUserName()));
            data1.add(new OrderSuccessData("开通时间", orderInfo.getPayTime()));
            data1.add(new OrderSuccessData("结束时间", orderInfo.getExpirationDate()));
            data1.add(new OrderSuccessData("订单编号",orderInfo.getOrderOwnNo()));
        }else {
            data1.add(new OrderSuccessData("课程名称",orderInfo.getTitle()));
            data1.add(new OrderSuccessData("参课人", orderInfo.getStudyUserName()));
            data1.add(new OrderSuccessData("支付方式", orderInfo.getViewPayType()));
            data1.add(new OrderSuccessData("支付时间",orderInfo.getPayTime()));
            data1.add(new OrderSuccessData("订单编号",orderInfo.getOrderOwnNo()));
        }
        // Replaces whatever rows the adapter held.
        orderAdapter.setList(data1);
    }

    @Override
    public void onError(int code) {
            dissLoading();
        // The numeric error code is appended to the toast text, so a code of 500 shows as the
        // failure text followed by 500.
        showToast("请求失败"+code);
    }

    @Override
    public String getActionBarTitle() {
        return "订单完成";
    }


    /**
     * Log tag used when logging the source page name.
     */
    private static final String TAG = "PaySuccessActivity";

}
