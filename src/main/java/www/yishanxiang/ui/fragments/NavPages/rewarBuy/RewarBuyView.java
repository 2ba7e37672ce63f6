/*
 * Adds nothing to BaseView; RewarBuyTabLayout implements it as its view.
 */
package www.yishanxiang.ui.fragments.NavPages.rewarBuy;

import www.yishanxiang.core.base.BaseView;

public interface RewarBuyView extends BaseView {
}
