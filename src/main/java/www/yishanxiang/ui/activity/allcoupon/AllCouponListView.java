/*
 * Callbacks the coupon list screen receives from its presenter: page data through BaseView,
 * refresh and load-more gestures, result codes for exchange and giving, and looked-up users.
 */
package www.yishanxiang.ui.activity.allcoupon;

import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface AllCouponListView extends BaseView<CcApiResult.CouponPager>,OnLoadMoreListener,OnRefreshListener{
    /**
     * Carries numeric outcome codes for exchange and give requests.
     */
    void onStatus(int status);
    /**
     * Delivers the user found for a typed username.
     */
    void onUser(User user);
}
