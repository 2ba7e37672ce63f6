/*
 * Marker view contract for the reward-income tab and its presenter.
 */
package www.yishanxiang.ui.fragments.NavPages.rewarIn;

import www.yishanxiang.core.base.BaseView;

public interface RewarInView extends BaseView {
}
