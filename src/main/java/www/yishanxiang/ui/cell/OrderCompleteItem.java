/*
 * Renders one completed order as a white card with rounded corners. A header row holds a fixed
 * status label and the order time, followed by a vertical list of the order's line items fed to
 * OrderCompleteAdapter and a right-aligned total line. The constructor builds every view once, and
 * setData then fills them from an OrderDetail. Before the list reaches the adapter, setData copies
 * the order's pay type onto each line item.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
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
import www.yishanxiang.ui.adapters.OrderCompleteAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class OrderCompleteItem extends MyOrderBaseView {
    private final TextView describe;
    private final TextView time;
    /**
     * Adapter for the nested line-item list; it is created once in the constructor and refilled on
     * each setData call.
     */
    private final OrderCompleteAdapter completeAdapter;
    private Context activity;

    public OrderCompleteItem(Context activity) {
        super(activity);
        this.activity = activity;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        AndroidUtilities.setCornerBackground(this, 5, 5, 5, 5, Color.WHITE);
        FrameLayout frameLayout = new FrameLayout(activity);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0F, 10.0F, 10.0F, 5.0F));
        TextView textView = new TextView(activity);
        textView.setTypeface(AppFonts.defaultTypeface);
        textView.setText("订单已完成");
        textView.setTextSize(14);
        textView.setTextColor(0xff4e4e4e);
        frameLayout.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        time = new TextView(activity);
        time.setTypeface(AppFonts.defaultTypeface);
        time.setTextSize(12);
        time.setTextColor(0xffb3b3b3);
        frameLayout.addView(time, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        MRecyclerView recyclerView = new MRecyclerView(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        completeAdapter = new OrderCompleteAdapter(activity);
        // The decoration only adds a 1dp bottom offset per row and draws nothing, so rows are
        // separated by an empty gap.
        recyclerView.addItemDecoration(new BottomDividerDecoration());
        addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        recyclerView.setAdapter(completeAdapter);

        describe = new TextView(activity);
        describe.setTextColor(0xff4e4e4e);
        describe.setTextSize(13);
        describe.setTypeface(AppFonts.defaultTypeface);
        describe.setGravity(Gravity.RIGHT);
        addView(describe, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 9.0F, 10.0F, 15.0F));
    }

    @Override
    public void setData(OrderDetail data) {
        super.setData(data);
        time.setText(data.getOrderTime());
        List<OrderDetailList> detailLists=data.getOrderDetailList();
        // Stamps the order's pay type onto every line item, so item-level code that reads
        // getPayType sees the same value that picks the format of the total line below.
        for (OrderDetailList list: detailLists) {
            list.setPayType(data.getPayType());
        }
        completeAdapter.setList(data.getOrderDetailList());
        // Pay type 7 shows the total as whole points: the amount is cast to int, so 12.9 becomes
        // "12积分". Any other pay type shows a ¥ prefix and the amount as is, e.g. "¥12.9". Both
        // forms begin with the item count from getTotalNum.
        if (data.getPayType()==7){
            describe.setText("共计"+data.getTotalNum()+"件商品    合计："+(int)data.getPayMoney()+"积分");
        }else {
            describe.setText("共计"+data.getTotalNum()+"件商品    合计：" + "¥" + data.getPayMoney());
        }
    }

    // Leaves a 1dp gap below each item
    public class BottomDividerDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom edge gets an offset, 1dp converted to pixels for the screen density;
            // left, top and right stay 0.
            outRect.set(0, 0, 0, AndroidUtilities.dp(1));
        }
    }


}
