/*
 * Shows OrderDetail records as OrderCourseItem cells. It forwards a whole-cell click to the
 * inherited onItemClickListener and forwards the cell's course and refund buttons to a
 * CourseListener. setData only fills the cell. setListener attaches both listeners, capturing that
 * binding's order and position. Button taps are ignored until setOnCourseListener supplies a
 * listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.ui.cell.OrderCourseItem;

public class OrderMainPayAdapter extends BaseRecycleAdapter<OrderDetail,OrderCourseItem> {

    /**
     * createViewCell reads this field, which the constructor fills with the same context it passes to
     * super.
     */
    private Context mContext;
    /**
     * Target for the course and refund button taps. While it is null both buttons do nothing
     * beyond the cell's own handling.
     */
    private CourseListener courseListener;

    public OrderMainPayAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public OrderCourseItem createViewCell() {
        return new OrderCourseItem(mContext);
    }

    @Override
    public void setData(OrderDetail order, OrderCourseItem cell, int position) {
          if(cell != null){
              cell.setData(order);
          }
    }

    /**
     * Attaches two independent paths. A tap anywhere on the cell goes to onItemClickListener,
     * while the cell's buttons go through BtnClickListener to courseListener.
     */
    @Override
    public void setListener(final OrderCourseItem cell, final OrderDetail order, final int pos) {
          if(cell != null){
              cell.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if(onItemClickListener != null){
                          onItemClickListener.onClick(order,pos,cell);
                      }
                  }
              });

              // course maps to courseStatus and btnRefund maps to refund. Both pass the order and
              // position captured in this call.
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

    /**
     * Host handlers for a paid order's course-status and refund buttons, each given the order and
     * its position.
     */
    public interface CourseListener{
        void courseStatus(OrderDetail order, int pos);
        void refund(OrderDetail order,int pos);
    }

    public void setOnCourseListener(CourseListener listener){
        this.courseListener = listener;
    }
}
