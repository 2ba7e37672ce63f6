/*
 * Shows paid OrderDetail records as OrderPayItem cells. It wires them exactly like
 * OrderMainPayAdapter: a whole-cell click goes to the inherited onItemClickListener, and the
 * course and refund buttons go to a CourseListener. The listener type is
 * OrderMainPayAdapter.CourseListener, so one host implementation can serve both adapters. setData
 * only fills the cell.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.ui.cell.OrderCourseItem;
import www.yishanxiang.ui.cell.OrderPayItem;

public class OrderPayAdapter extends BaseRecycleAdapter<OrderDetail,OrderPayItem> {
    private Context mContext;
    /**
     * Declared with OrderMainPayAdapter's nested CourseListener type, not this class's own nested
     * interface, and setOnCourseListener accepts only that type. Null means button taps are
     * dropped.
     */
    private OrderMainPayAdapter.CourseListener courseListener;

    public OrderPayAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public OrderPayItem createViewCell() {
        return new OrderPayItem(mContext);
    }

    @Override
    public void setData(OrderDetail order, OrderPayItem cell, int position) {
        if(cell != null){
            cell.setData(order);
        }
    }

    /**
     * The cell click and the button listener each capture this binding's order and pos.
     */
    @Override
    public void setListener(final OrderPayItem cell, final OrderDetail order, final int pos) {
        if(cell != null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onClick(order,pos,cell);
                    }
                }
            });

            // The OrderPayItem cell takes OrderCourseItem.BtnClickListener. course maps to
            // courseStatus and btnRefund maps to refund, the same as in OrderMainPayAdapter.
            cell.setOnBtnClickListener(new OrderCourseItem.BtnClickListener() {
                @Override
                public void course() {
                    if(courseListener != null){
                        courseListener.courseStatus(order,pos);
                    }
                }

                @Override
                public void btnRefund() {
                    if(courseListener != null){
                        courseListener.refund(order,pos);
                    }
                }
            });
        }
    }

    public void setOnCourseListener(OrderMainPayAdapter.CourseListener listener){
        this.courseListener = listener;
    }

    public interface CourseListener{
        void courseStatus(OrderDetail order, int pos);
        void refund(OrderDetail order,int pos);
    }
}
