/*
 * Adds the load-more callback to BaseView for BoonPackTab's paged list.
 */
package www.yishanxiang.ui.activity.family.boonDetail.left;

import www.yishanxiang.core.base.BaseView;

public interface BoonPackView extends BaseView {

    void setLoadMoreData(Object o);
}
