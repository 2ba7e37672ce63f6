/*
 * Shows the result screen after paying for or rescheduling a seat booking. createView builds an
 * amount line, a status line, a list of order details and a button that opens the order list.
 * startInitData reads orderNo and isChange from the bundle and hands the order number to the
 * presenter, which was built with this activity as its view. setData fills the screen from an
 * OrderInfo, and onError shows a toast. When isChange is set, the title and status text switch to
 * their rescheduled wording.
 */
package www.yishanxiang.ui.activity.seat.success;

import android.graphics.Typeface;
import android.os.Bundle;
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
import www.yishanxiang.ui.activity.orderManger.OrderManagerActivity;
import www.yishanxiang.ui.adapters.OrderSuccessAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class SeatSuccessAvtivity extends BaseActivity implements SeatSuccessView {

    /**
     * The presenter is created with this activity as its view. Its second argument is null.
     */
    private SeatSuccessPresenter presenter = new SeatSuccessPresenter(this, null);

    private OrderSuccessAdapter adapter;
    private TextView money;

    private TextView paySuccessText;
    private TextView myOrderButton;

    private long orderNo;
    private boolean isChange;

    @Override
    public View createView() {
        LinearLayout rootLayout = new LinearLayout(mContext);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(0xfff6f6f6);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView imageSuccess = new ImageView(mContext);
        imageSuccess.setImageResource(R.mipmap.pay_success);
        rootLayout.addView(imageSuccess, LayoutHelper.createLinear(24, 24, 0F, 43F, 0F, 0F));

        money = new TextView(mContext);
        money.setTypeface(AppFonts.typeface);
        // Placeholder amount shown until setData supplies the real order money.
        money.setText("¥0");
        money.setTextColor(0xff000000);
        money.setTextSize(30);
        // This second setTypeface replaces the app font set above with the platform default bold
        // face.
        money.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rootLayout.addView(money, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));

        paySuccessText = new TextView(mContext);
        paySuccessText.setTypeface(AppFonts.typeface);
        paySuccessText.setText("你已支付成功");
        paySuccessText.setTextColor(0xff222222);
        paySuccessText.setTextSize(14);
        paySuccessText.setTypeface(AppFonts.typeface);
        rootLayout.addView(paySuccessText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 4, 0, 0));

        MRecyclerView recyclerView = new MRecyclerView(mContext);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 0, AndroidUtilities.dp(1), 0xfff6f6f6));
        recyclerView.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10), 0);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new OrderSuccessAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The rounded white background sits behind the list's 10dp horizontal padding.
        AndroidUtilities.setCornerBackground(recyclerView, 5, 5, 5, 5, 0xffffffff);
        rootLayout.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16F, 41F, 16F, 0F));

        myOrderButton = new TextView(mContext);
        myOrderButton.setText("我的订单");
        myOrderButton.setTextSize(16);
        myOrderButton.setTextColor(0xffffffff);
        myOrderButton.setTypeface(AppFonts.typeface);
        myOrderButton.setPadding(AndroidUtilities.dp(30), AndroidUtilities.dp(7), AndroidUtilities.dp(30), AndroidUtilities.dp(7));
        AndroidUtilities.setCornerBackground(myOrderButton, 5, 5, 5, 5, 0xfff5344e);
        myOrderButton.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // startPage 1 is passed to OrderManagerActivity to choose which of its pages opens
            // first.
            bundle.putInt("startPage", 1);
            startPage(new OrderManagerActivity(), bundle);
            // finish() closes this screen after starting the order list, so Back from there does
            // not return here.
            finish();
        });
        rootLayout.addView(myOrderButton, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 23, 0, 0));
        return rootLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        Bundle bundle = getBundle();
        // getLong and getBoolean return 0 and false when a key is absent. A missing isChange
        // therefore keeps the payment wording.
        orderNo = bundle.getLong("orderNo");
        isChange = bundle.getBoolean("isChange");
        presenter.getData(orderNo);
        // The rescheduled texts are written after the request is started. paySuccessText comes
        // from createView, so the view must already be built.
        if (isChange) {
            actionBarView.setTitleViewText("改期完成");
            paySuccessText.setText("你已成功改期");
        }
    }

    @Override
    public void setData(Object o) {
        // A null result keeps the ¥0 placeholder and leaves the list empty.
        if (null == o) return;
        // Any object other than OrderInfo would throw ClassCastException here.
        OrderInfo orderInfo = (OrderInfo) o;
        money.setText("¥" + orderInfo.getOrderMoney());
        // Builds six label/value rows in a fixed order: course, attendee, seat, check-in start,
        // check-in end, contact number.
        List<OrderSuccessData> data = new ArrayList<>();
        data.add(new OrderSuccessData("课程名称", orderInfo.getTitle()));
        data.add(new OrderSuccessData("参课人", orderInfo.getStudyUserName()));
        data.add(new OrderSuccessData("座位号", orderInfo.getSeatNo()));
        data.add(new OrderSuccessData("签到开始时间", orderInfo.getValidataTime()));
        data.add(new OrderSuccessData("签到结束时间", orderInfo.getValiEndTime()));
        data.add(new OrderSuccessData("联系我们", orderInfo.getCustomTel()));
        adapter.setList(data);
    }

    @Override
    public String getActionBarTitle() {
        return "订单完成";
    }

    @Override
    public void onError(int code) {
        // The request's error code is appended directly to the failure text.
        showToast("请求失败" + code);
    }
}
