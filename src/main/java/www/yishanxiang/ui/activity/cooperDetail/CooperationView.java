/*
 * Contract for the cooperation detail screen: it receives pages of AboutJoinUsList, handles
 * load-more and adds a record callback.
 */
package www.yishanxiang.ui.activity.cooperDetail;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.AboutJoinUsList;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;

/**
 * 合作加盟详情
 */

public interface CooperationView extends BaseView<List<AboutJoinUsList>>,OnLoadMoreListener{
    void record();

}
