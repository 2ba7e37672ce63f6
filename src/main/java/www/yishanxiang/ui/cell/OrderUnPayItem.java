/*
 * Renders an unpaid order as a rounded white card. A header row shows a status label on the left
 * and the order time on the right. Below it, an MRecyclerView lists the order's items through
 * OrderDetailListAdapter2, followed by a right-aligned item count and total, then a button row.
 * setData first runs the MyOrderBaseView binding, then fills the time and summary. It stamps the
 * order's pay type onto every item before handing the list to the adapter. The button row's
 * container is created GONE.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.model.OrderDetailList;
import www.yishanxiang.ui.adapters.OrderDetailListAdapter2;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 待支付订单视图
 */


public class OrderUnPayItem extends MyOrderBaseView {
    //订单详情
    private final OrderDetailListAdapter2 completeAdapter;
    /**
     * Summary line holding the item count and total, rewritten in setData.
     */
    private final TextView describe;
    private final TextView btn;
    private final TextView time;

    public void setOnGoPayListener(GoPayListener iOnGoPayListener) {
        this.mGoPayListener = iOnGoPayListener;
    }

    private GoPayListener mGoPayListener;

    public OrderUnPayItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        AndroidUtilities.setCornerBackground(this, 5, 5, 5, 5, Color.WHITE);

        FrameLayout fl = new FrameLayout(context);
        LinearLayout.LayoutParams layoutParams = LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 15.0F, 10.0F, 10.0F, 5.0F);
        addView(fl, layoutParams);
        TextView stateView = new TextView(context);
        stateView.setTypeface(AppFonts.typeface);
        stateView.setText("待付款");
        stateView.setTextSize(15);
        stateView.setTextColor(0xffff7800);
        fl.addView(stateView, LayoutHelper.createFrame(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        time = new TextView(context);
        time.setTypeface(AppFonts.typeface);
        time.setText("12-10 15:30");
        time.setTextSize(13);
        time.setTextColor(0xffb3b3b3);
        fl.addView(time, LayoutHelper.createFrame(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        MRecyclerView recyclerView = new MRecyclerView(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        completeAdapter = new OrderDetailListAdapter2(context);
        // SpaceItemDecoration leaves a 1 dp gap under each item row in the nested list.
        recyclerView.addItemDecoration(new OrderUnPayItem.SpaceItemDecoration());
        recyclerView.setAdapter(completeAdapter);
        addView(recyclerView, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        describe = new TextView(context);
        describe.setTextColor(0xff4e4e4e);
        describe.setText("共计1件商品    合计：¥59.00");
        describe.setTextSize(13);
        describe.setTypeface(AppFonts.typeface);
        describe.setGravity(Gravity.RIGHT);
        addView(describe, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0F, 9.0F, 10.0F, 15.0F));

        // This container starts GONE and nothing in this class makes it visible, so btn takes no
        // space while it stays that way.
        FrameLayout gone = new FrameLayout(context);
        gone.setVisibility(GONE);
        LinearLayout.LayoutParams goodsParams = LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0F, 5.0F, 0.0F, 14.0F);
        addView(gone, goodsParams);
        btn = new TextView(context);
        // Builds a pill outline for btn: a 1-pixel orange stroke, a 15 dp corner radius and no
        // fill.
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(1, 0xffff7800);
        gd.setCornerRadius(AndroidUtilities.dp(15));
        gd.setShape(GradientDrawable.RECTANGLE);
        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btn.setBackground(gd);
        } else {
            btn.setBackgroundDrawable(gd);
        }
        btn.setText("去支付");
        btn.setTextSize(14);
        btn.setTypeface(AppFonts.typeface);
        btn.setTextColor(0xffff7800);
        btn.setPadding(AndroidUtilities.dp(13), AndroidUtilities.dp(5), AndroidUtilities.dp(13), AndroidUtilities.dp(5));
        gone.addView(btn, LayoutHelper.createFrame(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0.0F, 0.0F, 10.0F, 0.0F));
    }

    /**
     * 绑定数据
     */
    @Override
    public void setData(OrderDetail orderDetail) {
        // Runs the base class binding before this class fills in its own views.
        super.setData(orderDetail);
        time.setText(orderDetail.getOrderTime());
        // Pay type 7 shows the total as points, with the (int) cast dropping any fraction. Other
        // pay types show "¥" plus the amount. For example, totalNum 2 and payMoney 30 with pay
        // type 7 ends in "30积分".
        if (orderDetail.getPayType() == 7) {
            describe.setText("共计" + orderDetail.getTotalNum() + "件商品    合计：" + ((int) orderDetail.getPayMoney()) + "积分");
        } else {
            describe.setText("共计" + orderDetail.getTotalNum() + "件商品    合计：¥" + orderDetail.getPayMoney());
        }
        // Copies the order-level pay type onto each item before setList, so every item handed to
        // the adapter carries it. getOrderDetailList must not be null here.
        for (OrderDetailList orderDetail1 : orderDetail.getOrderDetailList()) {
            orderDetail1.setPayType(orderDetail.getPayType());
        }
        completeAdapter.setList(orderDetail.getOrderDetailList());
        // Button text comes from the order, replacing the constructor's default.
        btn.setText(orderDetail.getButtonName());
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击暂不处理
            }
        });
    }

    /**
     * Inner, non-static decoration that gives every item, including the last, a 1 dp bottom
     * offset.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, AndroidUtilities.dp(1));
        }
    }

    /**
     * Callback that receives the whole OrderDetail rather than a single item.
     */
    public interface GoPayListener {
        void paynow(OrderDetail order);
    }
}
