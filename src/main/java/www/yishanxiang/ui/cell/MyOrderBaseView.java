/*
 * Base row for order list cells: a full-width, wrap-content LinearLayout that records the real
 * screen size in point when it is built. Its empty setData is for subclasses to override and fill
 * from an OrderDetail.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.utils.AndroidUtilities;

public class MyOrderBaseView extends LinearLayout {
    public Point point;
    public MyOrderBaseView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        point = AndroidUtilities.getRealScreenSize();
    }

    public void setData(OrderDetail orderItem) {

    }
}
