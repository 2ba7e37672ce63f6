/*
 * Callback contract between RecommendPresenter and the recommend tab page, which also takes
 * refresh, load-more and notification events.
 */
package www.yishanxiang.ui.fragments.NavPages.recommend;

import java.util.List;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.FirstPageData;
import www.yishanxiang.model.HomeInfo;
import www.yishanxiang.model.RemindMember;
import www.yishanxiang.model.YBLocation;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface RecommendView extends BaseView<FirstPageData>, OnLoadMoreListener, OnRefreshListener, NotificationController.NotificationControllerDelegate {

    /**
     * Delivers one extra page of recommended courses for appending.
     */
    void moreRecommend(CcApiResult.RecommendPager recommendPager);

    /**
     * Delivers the card reminder list, which may be null or empty.
     */
    void remindMemberInfo(List<RemindMember> remindMembers);
    void locationSuccess(YBLocation location);

    void locationFaild(YBLocation.ErrorType loctionState, String msg);

    void setSource(HomeInfo homeInfo);
}
