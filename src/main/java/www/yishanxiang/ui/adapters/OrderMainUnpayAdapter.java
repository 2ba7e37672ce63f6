/*
 * Shows unpaid OrderDetail records as OrderUnPayItem cells. A whole-cell click goes to the
 * inherited onItemClickListener, and the cell's pay-now event goes to a PayNowestListener set
 * through setOnPayNowestListener. setData only fills the cell.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.ui.cell.OrderUnPayItem;

public class OrderMainUnpayAdapter extends BaseRecycleAdapter<OrderDetail,OrderUnPayItem> {
    /**
     * Copy of the constructor's context, kept here for createViewCell.
     */
    private Context mContext;
    /**
     * Precondition: must be set through setOnPayNowestListener before any pay tap reaches a cell,
     * because the paynow handler calls it directly.
     */
    private PayNowestListener payNowestListener;

    public void setOnPayNowestListener(PayNowestListener listener){
        this.payNowestListener = listener;
    }

    public OrderMainUnpayAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public OrderUnPayItem createViewCell() {
        return new OrderUnPayItem(mContext);
    }

    @Override
    public void setData(OrderDetail order, OrderUnPayItem cell, int position) {
        if(cell != null){
            cell.setData(order);
        }
    }

    @Override
    public void setListener(final OrderUnPayItem cell, final OrderDetail order, final int pos) {
        if(cell != null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onClick(order,pos,cell);
                    }
                }
            });
            cell.setOnGoPayListener(new OrderUnPayItem.GoPayListener() {
                // Forwards the OrderDetail that the cell passes in, not the order bound by this
                // method, paired with the position captured at binding.
                @Override
                public void paynow(OrderDetail orderDetail) {
                    payNowestListener.pay(orderDetail,pos);
                }
            });
        }
    }

    /**
     * Host handler for paying an order, given the order and its list position.
     */
    public interface PayNowestListener{
        void pay(OrderDetail order,int pos);
    }
}
