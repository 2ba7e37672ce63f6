/*
 * Empty view contract for the shopping cart screen, adding nothing beyond BaseView.
 */
package www.yishanxiang.ui.activity.shoppingcart;

import www.yishanxiang.core.base.BaseView;

public interface ShoppingCartView extends BaseView{

}
