/*
 * View contract for the buyer list: the base view for buyer pages, plus the swipe layout's refresh
 * and load-more callbacks.
 */
package www.yishanxiang.ui.activity.choicePeople;

import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface ChoicePeopleView extends BaseView<CcApiResult.BuyUserPager>, OnLoadMoreListener, OnRefreshListener {
}
