/*
 * Callbacks through which an article-detail screen receives results: like state, pages of
 * comments, status codes, follow outcomes, reply prompts and the outcome of posting a comment. It
 * also inherits the base view contract and the load-more listener.
 */
package www.yishanxiang.ui.activity.articleDetail;

import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;

public interface ArticleDetailView extends BaseView, OnLoadMoreListener {
    void onLike(boolean show, boolean isDetail);
    void onComment(CcApiResult.CommentListPager commentList);
    void onStatus(int status);
    void onFollow(boolean success, int type);
    void onComment(MainTipMessage message, String key, int layoutPos);
    void onCommitComment(Comment comment, boolean success);
    void onCommentComment(boolean success, String message);
}
