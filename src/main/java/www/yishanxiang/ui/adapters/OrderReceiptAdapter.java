/*
 * Shows OrderDetail records as OrderReceiptItem cells. It forwards a whole-cell click to the
 * inherited onItemClickListener and forwards the cell's single button to a RecriptListener set
 * through setOnRecriptListener. setData only fills the cell, and both listeners carry the order
 * and position captured at binding.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.ui.cell.OrderReceiptItem;

public class OrderReceiptAdapter extends BaseRecycleAdapter<OrderDetail,OrderReceiptItem> {
    /**
     * Private copy of the constructor's context, which createViewCell passes to each new
     * OrderReceiptItem.
     */
    private Context mContext;
    /**
     * Receives button taps from every cell. It is null until setOnRecriptListener is called, and
     * until then taps are dropped.
     */
    private RecriptListener recriptListener;

    public void setOnRecriptListener(RecriptListener listener){
        this.recriptListener = listener;
    }

    public OrderReceiptAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public OrderReceiptItem createViewCell() {
        return new OrderReceiptItem(mContext);
    }

    @Override
    public void setData(OrderDetail order, OrderReceiptItem cell, int position) {
        if(cell != null){
            cell.setData(order);
        }
    }

    @Override
    public void setListener(final OrderReceiptItem cell, final OrderDetail order, final int pos) {
        if(cell != null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onClick(order,pos,cell);
                    }
                }
            });

            // The cell's btnGo event becomes receipt, carrying the order and position bound here.
            cell.setOnBtnClickListener(new OrderReceiptItem.BtnClickListener() {
                @Override
                public void btnGo() {
                    if(recriptListener != null){
                        recriptListener.receipt(order,pos);
                    }
                }
            });
        }
    }

    /**
     * Host handler for a receipt button tap, given the order and its list position.
     */
    public interface RecriptListener{
        void receipt(OrderDetail order,int pos);
    }
}
