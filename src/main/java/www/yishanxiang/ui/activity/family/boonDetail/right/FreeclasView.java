/*
 * Adds the load-more callback to BaseView for FreeclasTab's paged list.
 */
package www.yishanxiang.ui.activity.family.boonDetail.right;

import www.yishanxiang.core.base.BaseView;

public interface FreeclasView extends BaseView {

    void setLoadMoreData(Object o);
}
