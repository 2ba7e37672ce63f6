/*
 * Renders one order as a rounded white card: a header with the order's pay-state text and time, a
 * nested list of its line items shown by OrderDetailListAdapter, a right-aligned total, and a
 * bottom row with an action button and a refund button. Both buttons forward taps to one
 * BtnClickListener set by the caller. setData fills every part from an OrderDetail and uses
 * butState and the order's flags to decide which buttons show. The click handlers read the
 * listener field at tap time, so it can be set before or after setData.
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

import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.model.OrderDetailList;
import www.yishanxiang.ui.adapters.OrderDetailListAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class OrderCourseItem extends MyOrderBaseView {
    private TextView textView;
    private TextView time;
    private TextView btn;
    private TextView btnRefund;
    /**
     * Null until setOnBtnClickListener is called; taps that arrive before then do nothing because
     * both click handlers check for null.
     */
    private BtnClickListener mBtnClickListener;
    private FrameLayout frameLayout;
    private OrderDetailListAdapter orderHadPayAdapter;
    private final TextView describe;

    /**
     * Callbacks for the two buttons: course is fired by the action button and btnRefund by the
     * refund button.
     */
    public interface BtnClickListener {
        void course();

        void btnRefund();
    }

    public void setOnBtnClickListener(BtnClickListener listener) {
        mBtnClickListener = listener;

    }

    public OrderCourseItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        AndroidUtilities.setCornerBackground(this, 5, 5, 5, 5, Color.WHITE);
        FrameLayout headerLayout = new FrameLayout(context);
        addView(headerLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0F, 10.0F, 10.0F, 5.0F));
        textView = new TextView(context);
        textView.setTypeface(AppFonts.defaultTypeface);
        textView.setText("买家已发货");
        textView.setTextSize(16);
        textView.setTextColor(0xff222222);
        headerLayout.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        time = new TextView(context);
        time.setTypeface(AppFonts.defaultTypeface);
        time.setText("12-10 15:30");
        time.setTextSize(14);
        time.setTextColor(0xff6d6d6d);
        headerLayout.addView(time, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));


        MRecyclerView recyclerView = new MRecyclerView(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        orderHadPayAdapter = new OrderDetailListAdapter(context);
        recyclerView.addItemDecoration(new BottomDividerDecoration());
        recyclerView.setAdapter(orderHadPayAdapter);
        addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        describe = new TextView(context);
        describe.setTextColor(0xff4e4e4e);
        describe.setTextSize(13);
        describe.setTypeface(AppFonts.defaultTypeface);
        describe.setGravity(Gravity.RIGHT);
        addView(describe, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 9.0F, 10.0F, 5.0F));
        // The button row; setData hides the whole row when butState is "0".
        frameLayout = new FrameLayout(context);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 5.0F, 0.0F, 14.0F));

        btn = new TextView(context);
        GradientDrawable btnBackground = new GradientDrawable();
        btnBackground.setStroke(AndroidUtilities.dp(1), 0xfff82a22);
        btnBackground.setCornerRadius(AndroidUtilities.dp(15));
        btnBackground.setShape(GradientDrawable.RECTANGLE);
        // View.setBackground exists only from API 16 (Jelly Bean), so older devices fall back to
        // the deprecated setBackgroundDrawable. Both buttons use the same outlined red shape with
        // a 15dp corner radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            btn.setBackground(btnBackground);
        else
            btn.setBackgroundDrawable(btnBackground);
        btn.setTextSize(14);
        btn.setTypeface(AppFonts.defaultTypeface);
        btn.setTextColor(0xfff82a22);
        btn.setPadding(AndroidUtilities.dp(13), AndroidUtilities.dp(5), AndroidUtilities.dp(13), AndroidUtilities.dp(5));
        frameLayout.addView(btn, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0.0F, 0.0F, 10.0F, 0.0F));
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClickListener != null) {
                    mBtnClickListener.course();
                }
            }
        });

        btnRefund = new TextView(context);
        btnRefund.setText("退款");
        GradientDrawable btnBackgroundRefund = new GradientDrawable();
        btnBackgroundRefund.setStroke(AndroidUtilities.dp(1), 0xfff82a22);
        btnBackgroundRefund.setCornerRadius(AndroidUtilities.dp(15));
        btnBackgroundRefund.setShape(GradientDrawable.RECTANGLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            btnRefund.setBackground(btnBackgroundRefund);
        else
            btnRefund.setBackgroundDrawable(btnBackgroundRefund);
        btnRefund.setTextSize(14);
        btnRefund.setTypeface(AppFonts.defaultTypeface);
        btnRefund.setTextColor(0xfff82a22);
        btnRefund.setPadding(AndroidUtilities.dp(13), AndroidUtilities.dp(5), AndroidUtilities.dp(13), AndroidUtilities.dp(5));
        // Both buttons are right-aligned in the same FrameLayout; the 110dp right margin places
        // the refund button to the left of the action button, which sits 10dp from the edge.
        frameLayout.addView(btnRefund, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0.0F, 0.0F, 110.0F, 0.0F));
        btnRefund.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClickListener != null) {
                    mBtnClickListener.btnRefund();
                }
            }
        });
    }

    @Override
    public void setData(OrderDetail data) {
        super.setData(data);
        time.setText(data.getOrderTime());
        textView.setText(data.getPayState());
        // Pay type 7 shows the total as whole points (a payMoney of 30.8 gives "30积分"); other pay
        // types show ¥ and the amount as is.
        if (data.getPayType()==7){
            describe.setText("共计"+data.getTotalNum()+"件商品    合计："+(int)data.getPayMoney()+"积分");
        }else {
            describe.setText("共计"+data.getTotalNum()+"件商品    合计：" + "¥" + data.getPayMoney());
        }
        List<OrderDetailList> detailLists=data.getOrderDetailList();
        // A null or empty list clears the adapter. Each entry first takes the order's pay type
        // so its price is formatted to match.
        if (detailLists!=null && detailLists.size()>0){
            for (OrderDetailList list: detailLists) {
                list.setPayType(data.getPayType());
            }
            orderHadPayAdapter.setList(data.getOrderDetailList());
        } else {
            orderHadPayAdapter.clear();
        }

        // The action button's label comes straight from the order; the refund label reads 申请退款
        // when isRecharge is 0 and 已申请退款 for any other value.
        btn.setText(data.getButtonName());
        btnRefund.setText(data.getIsRecharge() == 0 ? "申请退款" : "已申请退款");
        // A butState of "0" hides the whole button row; the per-button rules below still run but
        // have no visible effect while the row is GONE.
        if(data.getButState().equals("0")) {
            frameLayout.setVisibility(View.GONE);
        }else {
            frameLayout.setVisibility(View.VISIBLE);
        }
        // Which buttons show depends on butState and the order's flags
        String butState=data.getButState();
        int isOwnBuy=data.getIsOwnBuy();
        int isRefund=data.getIsRefund();
        int isChangeAuth=data.getIsChangeAuth();
        // The refund button is reset to hidden on every call, so its state from an earlier binding
        // never lingers. The action button is not reset, so for a butState outside "4" to "8" it
        // keeps its previous visibility.
        btnRefund.setVisibility(GONE);
        switch (butState){
            // State 4 always shows the action button and no refund button.
            case "4":
                btn.setVisibility(View.VISIBLE);
                break;
            // In state 5 the action button needs isChangeAuth == 1 and the refund button needs
            // isOwnBuy == 1; e.g. isChangeAuth 0 with isOwnBuy 1 shows only the refund button.
            case "5":
                btn.setVisibility(isChangeAuth==1?View.VISIBLE:View.GONE);
                btnRefund.setVisibility(isOwnBuy==1?View.VISIBLE:View.GONE);
                break;
            // State 6 never shows the action button; the refund button shows only when isRefund ==
            // 1.
            case "6":
                btn.setVisibility(GONE);
                btnRefund.setVisibility(isRefund==1?View.VISIBLE:View.GONE);
                break;
            // State 7 shows the action button only when isChangeAuth is 1 and the refund button
            // only when isRefund is 1.
            case "7":
                btn.setVisibility(isChangeAuth==1?View.VISIBLE:View.GONE);
                btnRefund.setVisibility(isRefund==1?View.VISIBLE:View.GONE);
                break;
            // State 8 shows the action button only when isOwnBuy is 1; the refund button stays
            // hidden from the reset above.
            case "8":
                btn.setVisibility(isOwnBuy==1?View.VISIBLE:View.GONE);
                break;
        }

    }

    // Leaves a 1dp gap below each item
    public class BottomDividerDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom edge gets an offset, 1dp converted to pixels for the screen density;
            // nothing is drawn, so the gap is empty space.
            outRect.set(0, 0, 0, AndroidUtilities.dp(1));
        }
    }


}
