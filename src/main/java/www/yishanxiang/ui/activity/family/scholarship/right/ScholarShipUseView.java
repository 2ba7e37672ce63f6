/*
 * Adds to BaseView the callback through which the presenter returns each load-more page result for
 * the usage list.
 */
package www.yishanxiang.ui.activity.family.scholarship.right;

import www.yishanxiang.core.base.BaseView;

public interface ScholarShipUseView extends BaseView {
    void setLoadMoreData(Object object);

}
