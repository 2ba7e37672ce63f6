/*
 * Marker view contract for the reward-expense tab and its presenter.
 */
package www.yishanxiang.ui.fragments.NavPages.rewarOut;

import www.yishanxiang.core.base.BaseView;

public interface RewarOutView extends BaseView {
}
