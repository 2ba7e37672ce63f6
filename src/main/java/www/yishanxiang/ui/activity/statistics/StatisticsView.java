/*
 * Empty view contract for the statistics screen, adding nothing to BaseView.
 */
package www.yishanxiang.ui.activity.statistics;

import www.yishanxiang.core.base.BaseView;

public interface StatisticsView extends BaseView {
}
