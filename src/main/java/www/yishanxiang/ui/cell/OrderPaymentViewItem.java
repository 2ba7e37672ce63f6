/*
 * Wraps one ArefundGoodsDetailView in a white vertical MyOrderBaseView row. The constructor sets
 * that view's fee text to "x5", and setData hands the line item, its position and the list size
 * unchanged to the view's setdata.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OrderDetailList;
import www.yishanxiang.ui.component.ArefundGoodsDetailView;

public class OrderPaymentViewItem extends MyOrderBaseView {
    private ArefundGoodsDetailView view;
    public OrderPaymentViewItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xffffffff);
         view=new ArefundGoodsDetailView(context);
        addView(view, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,8,13,10,0));
        view.getFee().setText("x5");
    }
    public void setData(OrderDetailList orderDetail, int postion, int listSize) {
        view.setdata(orderDetail,postion,listSize);
        }

}
