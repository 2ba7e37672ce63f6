/*
 * Adds to BaseView the callback through which the presenter returns each load-more page result.
 */
package www.yishanxiang.ui.activity.family.scholarship.left;

import www.yishanxiang.core.base.BaseView;

public interface ScholarShipHaveView extends BaseView {

    void setLoadMoreData(Object object);

}
