/*
 * Adds nothing to OrderPayPresenter: paging, the state filter and the row count all come from it,
 * so changes to order loading belong there.
 */
package www.yishanxiang.ui.fragments.NavPages.ordercomplete;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.ui.fragments.NavPages.orderPay.OrderPayPresenter;

/**
 * The order tab's presenter: {@link OrderPayPresenter} under this tab's name.
 */
public class OrderCompletePresenter extends OrderPayPresenter {

    public OrderCompletePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
    }
}
