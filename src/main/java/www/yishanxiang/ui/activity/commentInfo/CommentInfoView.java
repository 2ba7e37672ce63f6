/*
 * Callbacks through which a comment presenter reports results to its view: follow, comment-list
 * pages, replies, committed comments, likes, and a request to start commenting, on top of base
 * data, load-more and refresh.
 */
package www.yishanxiang.ui.activity.commentInfo;

import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.CommentInfo;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface CommentInfoView extends BaseView<CommentInfo>, OnLoadMoreListener, OnRefreshListener {
    void onFollow(boolean success, int commanduserno);
    void onComment(CcApiResult.CommentListPager data);
    void onCommentComment(boolean success, String message);
    void onCommitComment(Comment comment, boolean success);
    void onComment();
    void onLike(boolean success, boolean isLike);
}
