/*
 * Ties the badge screen to BaseView typed with BadgeList, so setData receives a BadgeList.
 */
package www.yishanxiang.ui.activity.badge;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.BadgeList;

public interface BadgeView extends BaseView<BadgeList> {
}
