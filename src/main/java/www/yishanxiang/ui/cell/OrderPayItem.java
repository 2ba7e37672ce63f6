/*
 * Shows one order as a rounded white card: a header with the pay state and order time, a vertical
 * RecyclerView that lists the order's line items through OrderDetailListAdapter, a right-aligned
 * total line, and a row holding a main action button and a refund button. setData passes the
 * OrderDetail to the MyOrderBaseView superclass first, then fills all of these from it. The
 * order's butState string decides which buttons are shown. Button clicks go to the listener given
 * to setOnBtnClickListener; with no listener set, clicks do nothing.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.model.OrderDetailList;
import www.yishanxiang.ui.adapters.OrderDetailListAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class OrderPayItem extends MyOrderBaseView {
    private TextView textView;
    private TextView time;
    /**
     * Total line: item count and paid amount, in points or in yuan depending on pay type.
     */
    private final TextView describe;
    /**
     * Despite its name this is the horizontal LinearLayout holding both buttons; hiding it hides
     * the whole button row.
     */
    private final LinearLayout frameLayout;
    private final TextView btn;
    private Context context;
    private OrderDetailListAdapter orderHadPayAdapter;
    /**
     * Typed as OrderCourseItem.BtnClickListener; btn calls its course() and btnRefund calls its
     * btnRefund().
     */
    private OrderCourseItem.BtnClickListener mBtnClickListener;
    private final TextView btnRefund;
    public OrderPayItem(Context context) {
        super(context);
        this.context=context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xffffffff);
        AndroidUtilities.setCornerBackground(this,5,5,5,5,Color.WHITE);
        // This local FrameLayout is the header; it shadows the frameLayout field, which is
        // assigned later to the button row.
        FrameLayout frameLayout=new FrameLayout(context);
        addView(frameLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,15,10,10,5));
        textView=new TextView(context);
        textView.setTypeface(AppFonts.defaultTypeface);
        textView.setText("买家已发货");
        textView.setTextSize(15);
        textView.setTextColor(0xffff7800);
        frameLayout.addView(textView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        time=new TextView(context);
        time.setTypeface(AppFonts.defaultTypeface);
        time.setText("12-10 15:30");
        time.setTextSize(13);
        time.setTextColor(0xffb3b3b3);
        frameLayout.addView(time, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));


        MRecyclerView recyclerView = new MRecyclerView(context);
        LinearLayoutManager recyclerViewLayoutManager=new LinearLayoutManager(context);
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setAdapter(orderHadPayAdapter = new OrderDetailListAdapter(context));
        // Each line item gets a 1dp gap below it.
        recyclerView.addItemDecoration(new BottomSpacingDecoration());
        addView(recyclerView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        describe=new TextView(context);
        describe.setTextColor(0xff4e4e4e);
        describe.setTextSize(13);
        describe.setTypeface(AppFonts.defaultTypeface);
        describe.setGravity(Gravity.RIGHT);
        addView(describe, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0,9,10,5));

        this.frameLayout=new LinearLayout(context);
        this.frameLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        this.frameLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(this.frameLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 14));

        btn=new TextView(context);
        GradientDrawable warnDr = new GradientDrawable();
        warnDr.setStroke(AndroidUtilities.dp(1), 0xfff82a22);
        warnDr.setCornerRadius(AndroidUtilities.dp(15));
        warnDr.setShape(GradientDrawable.RECTANGLE);
        // setBackground exists from API 16; older devices fall back to the deprecated
        // setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btn.setBackground(warnDr);
        } else {
            btn.setBackgroundDrawable(warnDr);
        }
        btn.setTextSize(14);
        btn.setTypeface(AppFonts.defaultTypeface);
        btn.setTextColor(0xfff82a22);
        btn.setPadding(AndroidUtilities.dp(13), AndroidUtilities.dp(5), AndroidUtilities.dp(13), AndroidUtilities.dp(5));
        this.frameLayout.addView(btn, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT, 0, 0, 10, 0));
        btn.setOnClickListener(v -> {
            if (mBtnClickListener != null){
                mBtnClickListener.course();
            }
        });
        btnRefund =new TextView(context);
        // This label is replaced in setData according to isRecharge.
        btnRefund.setText("申请退款");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(AndroidUtilities.dp(1), 0xfff82a22);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(15));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnRefund.setBackground(gradientDrawable);
        } else {
            btnRefund.setBackgroundDrawable(gradientDrawable);
        }
        btnRefund.setTextSize(14);
        btnRefund.setTypeface(AppFonts.defaultTypeface);
        btnRefund.setTextColor(0xfff82a22);
        btnRefund.setPadding(AndroidUtilities.dp(13), AndroidUtilities.dp(5), AndroidUtilities.dp(13), AndroidUtilities.dp(5));
        btnRefund.setOnClickListener(v -> {
            if (mBtnClickListener != null){
                mBtnClickListener.btnRefund();
            }    });
        this.frameLayout.addView(btnRefund, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT, 0, 0, 10, 0));

    }

    /**
     * Non-static inner class used as the item decoration of this card's list; the offset applies
     * under every item, the last one included.
     */
    public class BottomSpacingDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //定义底部的间隔为1dp
            outRect.set(0, 0, 0, AndroidUtilities.dp(1));
        }
    }
    /**
     * Replaces any earlier listener; passing null makes both buttons do nothing when clicked.
     */
    public void setOnBtnClickListener(OrderCourseItem.BtnClickListener listener) {
        this.mBtnClickListener = listener;
    }

    @Override
    public void setData(OrderDetail orderDetail) {
        super.setData(orderDetail);
        time.setText(orderDetail.getOrderTime());
        textView.setText(orderDetail.getPayState());
        // Pay type 7 shows the total as points: getPayMoney is cast to int, so any fractional part
        // is dropped (12.9 shows as 12); other pay types show the amount after a yuan sign as
        // returned.
        if (orderDetail.getPayType() == 7) {
            describe.setText("共计"+orderDetail.getTotalNum()+"件商品    合计：" + (int)orderDetail.getPayMoney()+"积分");
        } else {
            describe.setText("共计"+orderDetail.getTotalNum()+"件商品    合计：¥"+orderDetail.getPayMoney());
        }
        List<OrderDetailList> orderDetailLists = orderDetail.getOrderDetailList();
        // Each item takes the order's pay type before the list goes to the adapter. A null or
        // empty list clears the adapter.
        if (orderDetailLists != null && orderDetailLists.size() > 0){
            for (OrderDetailList orderDetailList : orderDetailLists) {
                orderDetailList.setPayType(orderDetail.getPayType());
            }
            orderHadPayAdapter.setList(orderDetail.getOrderDetailList());
        } else {
            orderHadPayAdapter.clear();
        }
        btn.setText(orderDetail.getButtonName());
        // isRecharge 0 shows the apply-for-refund label; any other value shows the already-applied
        // label.
        btnRefund.setText(orderDetail.getIsRecharge() == 0 ? "申请退款" : "已申请退款");


        String butState = orderDetail.getButState();
        // butState "0" hides the whole button row; any other value shows it, and the switch below
        // then sets each button.
        if (butState.equals("0"))
            frameLayout.setVisibility(View.GONE);
        else
            frameLayout.setVisibility(View.VISIBLE);

        orderDetail.getIsOwnBuy();
        int isRefund = orderDetail.getIsRefund(); // 1：显示我要退款：0不显示我要退款
        int isChangeAuth = orderDetail.getIsChangeAuth();
        // The refund button is hidden first, so it only shows for states 5, 6 and 7 when isRefund
        // is 1.
        btnRefund.setVisibility(View.GONE);
        // btn is hidden for 4 and 6, shown for 8, and shown for 5 and 7 only when isChangeAuth is
        // 1; for any other butState it keeps the visibility it had before this call. Example:
        // butState "6" with isRefund 1 hides btn and shows only the refund button.
        switch (butState) {
            case "4":
                btn.setVisibility(View.GONE);
                break;
            case "5":
                btn.setVisibility(isChangeAuth == 1 ?  View.VISIBLE : View.GONE);
                btnRefund.setVisibility(isRefund == 1 ?  View.VISIBLE : View.GONE);
                break;
            case "6":
                btn.setVisibility(View.GONE);
                btnRefund.setVisibility(isRefund == 1 ?  View.VISIBLE : View.GONE);
                break;
            case "7":
                btn.setVisibility(isChangeAuth == 1 ?  View.VISIBLE : View.GONE);
                btnRefund.setVisibility(isRefund == 1 ?  View.VISIBLE : View.GONE);
                break;
            case "8":
                btn.setVisibility(View.VISIBLE);
                break;
        }
    }

    public interface BtnClickListener {
        void btnRefund();

        void course();
    }

}
