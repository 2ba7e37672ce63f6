/*
 * Contract the coupon list screen fulfils: it receives a List<Coupon> through BaseView and also
 * serves as its own refresh and load-more listener.
 */
package www.yishanxiang.ui.activity.couresCoupon;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.Coupon;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface CourseCouponListView extends BaseView<List<Coupon>>, OnLoadMoreListener, OnRefreshListener {
}
