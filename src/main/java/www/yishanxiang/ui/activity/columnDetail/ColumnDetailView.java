/*
 * Callback contract for a column-detail screen, through which a caller reports comment pages,
 * comment and reply results, like, follow and status outcomes; it also inherits the base view and
 * load-more hooks.
 */
package www.yishanxiang.ui.activity.columnDetail;

import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;

public interface ColumnDetailView extends BaseView, OnLoadMoreListener {
    void onComment(CcApiResult.CommentListPager commentPager);

    void onCommitComment(Comment comment, boolean status);

    /**
     * Overload of onComment told apart only by its parameters: it carries a tip message with a
     * position, key and number instead of a comment page.
     */
    void onComment(MainTipMessage mainTipMessage, int position, String key, int number);

    void onLike(boolean status, boolean like);

    void onFollow(boolean status, int position);

    void onCommentComment(boolean status, String commentId);

    void onStatus(int status);
}
