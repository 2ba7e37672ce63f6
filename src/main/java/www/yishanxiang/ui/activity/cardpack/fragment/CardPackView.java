/*
 * Callback contract for a card pack screen, receiving coupon data or an error code.
 */
package www.yishanxiang.ui.activity.cardpack.fragment;

import www.yishanxiang.core.base.BaseView;

public interface CardPackView<T> extends BaseView {
    void onCoupons(T date);
    void onCouponsError(int code);
}
