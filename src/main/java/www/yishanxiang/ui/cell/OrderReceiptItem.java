/*
 * Renders one order as a rounded white card. It has a header with the pay state and order time, a
 * vertical list of line items shown by PaidOrderAdapter, a right-aligned quantity and total
 * summary, and an optional outlined action button. setData first passes the order to the base
 * class, then fills these views and stamps the order's pay type onto every line item before
 * handing the list to the adapter. The button is shown only for one button state, and taps on it
 * go to a BtnClickListener, if one is set.
 */
package www.yishanxiang.ui.cell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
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
import www.yishanxiang.ui.adapters.PaidOrderAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class OrderReceiptItem extends MyOrderBaseView {
    private final TextView describe;
    private final TextView btn;
    private final FrameLayout frameLayout;
    /**
     * Owned by this view and fed only through setData, which replaces or clears its list on each
     * call.
     */
    private final PaidOrderAdapter orderHadPayAdapter;
    private final TextView textView;
    private final TextView time;
    /**
     * May be null; the button click checks it before calling btnGo.
     */
    private BtnClickListener mBtnClickListener;

    public OrderReceiptItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xffffffff);
        AndroidUtilities.setCornerBackground(this,5,5,5,5, 0xffffffff);

        FrameLayout top = new FrameLayout(context);
        addView(top, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT, 15, 10, 10, 5));
        textView = new TextView(context);
        textView.setTypeface(AppFonts.defaultTypeface);
        // setData overwrites this text with the order's pay state, and the time text below with
        // the order time.
        textView.setText("买家已发货");
        textView.setTextSize(15);
        textView.setTextColor(0xffff7800);
        top.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        time = new TextView(context);
        time.setTypeface(AppFonts.defaultTypeface);
        time.setText("12-10 15:30");
        time.setTextSize(13);
        time.setTextColor(0xffb3b3b3);
        top.addView(time, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.RIGHT|Gravity.CENTER_VERTICAL));

        MRecyclerView mRecyclerView = new MRecyclerView(context);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager2);
        orderHadPayAdapter = new PaidOrderAdapter(context);
        // Every line item gets a 1dp gap below it, the last one included.
        mRecyclerView.addItemDecoration(new DividerItemDecoration());
        mRecyclerView.setAdapter(orderHadPayAdapter);
        addView(mRecyclerView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        describe = new TextView(context);
        describe.setTextColor(0xff4e4e4e);
        describe.setTextSize(13);
        describe.setTypeface(AppFonts.defaultTypeface);
        describe.setGravity(Gravity.RIGHT);
        addView(describe, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 9, 10, 10));

        frameLayout = new FrameLayout(context);
        addView(frameLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 14));

        btn = new TextView(context);
        GradientDrawable drawable=new GradientDrawable();
        drawable.setStroke(1,0xffff8700);
        drawable.setCornerRadius(AndroidUtilities.dp(15));
        drawable.setShape(GradientDrawable.RECTANGLE);
        // setStroke takes pixels, so the outline is 1px wide, while the 15dp corner radius is
        // scaled. No fill colour is set.
        btn.setBackgroundDrawable(drawable);
        btn.setTextSize(14);
        btn.setTypeface(AppFonts.defaultTypeface);
        btn.setTextColor(0xffff8700);
        // Starts hidden and becomes visible only when setData sees button state "2".
        btn.setVisibility(GONE);
        btn.setPadding(AndroidUtilities.dp(13),AndroidUtilities.dp(5),AndroidUtilities.dp(13),AndroidUtilities.dp(5));
        frameLayout.addView(btn, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0, 0, 10, 0));
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClickListener != null) {
                    mBtnClickListener.btnGo();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(OrderDetail data) {
        super.setData(data);
        time.setText(data.getOrderTime());
        textView.setText(data.getPayState());
        // Pay type 7 shows the total as whole points, with the fraction dropped by the int cast: 3
        // items at 150.9 give "共计3件商品    合计：150积分". Other types print the amount as is, so 99.5
        // gives "合计：¥99.5".
        if (data.getPayType() == 7){
            describe.setText("共计" + data.getTotalNum() + "件商品" + "    合计：" + (int)data.getPayMoney() + "积分");
        }else {
            describe.setText("共计" + data.getTotalNum() + "件商品" + "    合计：¥" + data.getPayMoney());
        }
        // Each line item gets the order's pay type before the list goes to the adapter. A null or
        // empty list clears the adapter.
        if (data.getOrderDetailList()!= null && data.getOrderDetailList().size()>0){
            for (OrderDetailList orderDetailList : data.getOrderDetailList()) {
                // This writes to the line item objects held by the caller's order, not to copies
                // made here.
                orderDetailList.setPayType(data.getPayType());
            }
            orderHadPayAdapter.setList(data.getOrderDetailList());
        } else {
            orderHadPayAdapter.clear();
        }
        // Only state "2" makes the button visible and sets its label. Other states hide the
        // button.
        if (data.getButState().equals("2")){
            btn.setVisibility(VISIBLE);
            btn.setText(data.getButtonName());

        } else {
            btn.setVisibility(GONE);
        }
    }

    public void setOnBtnClickListener(BtnClickListener l){
        mBtnClickListener = l;
    }

    public interface BtnClickListener{
        void btnGo();
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing OrderReceiptItem.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration{

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set, giving a 1dp gap under each row and nothing on the
            // other sides.
            outRect.set(0, 0, 0, AndroidUtilities.dp(1));
        }
    }
}
