/*
 * Contract for a knowledge-detail screen that receives TodayKnowledge data, a status code, a newly
 * posted comment and pages of comments, and handles load-more.
 */
package www.yishanxiang.ui.activity.knowlegeInfo;

import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;

public interface KnowlegeInfoView extends BaseView<TodayKnowledge>, OnLoadMoreListener {

    void onStatus(int status);

    void onCommitComment(Comment data);

    void onComment(CcApiResult.CommentListPager data);

}
