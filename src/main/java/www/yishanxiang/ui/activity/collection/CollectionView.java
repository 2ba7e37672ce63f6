package www.yishanxiang.ui.activity.collection;

import www.yishanxiang.core.base.BaseView;

/**
 * Receives the pages of the user's collections, as CcApiResult.CollectionEntityPager.
 */
public interface CollectionView extends BaseView {
}
