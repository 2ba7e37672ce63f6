/*
 * Loads an article, pages through its comments and saves new ones for ArticleDetailView; every
 * reply arrives asynchronously. createComment builds a new comment locally so the screen can show
 * it at once. getUserComment later stamps it with the number the server assigned. Errors go to
 * onError with the server status, and like results go to onLike.
 */
package www.yishanxiang.ui.activity.articleDetail;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.User;

/**
 * Loads an article and its comments; comments on it and likes comments.
 */
public class ArticleDetailPresenter extends BasePresenter {
    private final ArticleDetailView view;
    /**
     * Listing and saving share one comment type, so comments saved here appear in this list.
     */
    private static final int commentType = 6;
    private Comment newComment;

    public ArticleDetailPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (ArticleDetailView) baseView;
    }

    public void getArticleDetail(int articleNo) {
        ApplicationLoader.apiClient.articleDetail(articleNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void getCommnetList(int articleNo, boolean isMine, int page) {
        // isMine is sent as 1 or 0.
        ApplicationLoader.apiClient.userCommentList(commentType, articleNo, isMine ? 1 : 0, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onComment((CcApiResult.CommentListPager) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Keeps the user's new top-level comment, shown at once, until the server numbers it.
     */
    public void createComment(String content) {
        // Each call replaces the held comment, so only the latest one is kept.
        newComment = new Comment();
        User user = AccountController.getInstance().getUser();
        if (user != null) {
            // The nickname is used first, and the account name when the nickname is empty. With no
            // signed-in user the comment has no name or picture.
            newComment.setUserName(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
            newComment.setUserImg(user.getUserImg());
        }
        newComment.setContent(content);
        newComment.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        // Marks the comment as the user's own.
        newComment.setIsOwn(1);
    }

    /**
     * The comment made by createComment, numbered commentNo, as a list of one (empty when there
     * is none).
     */
    public List<Comment> getUserComment(int commentNo) {
        List<Comment> list = new ArrayList<>();
        if (newComment != null) {
            // Sets the number on the held object itself, so each call renumbers the same comment.
            newComment.setCommentNo(commentNo);
            list.add(newComment);
        }
        return list;
    }

    public void saveComment(int articleNo, String content, int commentNo) {
        // commentNo and content go to the server unchanged, and the saved comment comes back to
        // the view.
        ApplicationLoader.apiClient.saveComment(commentType, articleNo, content, commentNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onCommitComment((Comment) result.getData(), true);
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void like(int type, int keyNo, int isLike) {
        // Sends the opposite state: isLike 1 sends 0, and any other value, such as 0 or 2, sends
        // 1.
        final int newLike = isLike == 1 ? 0 : 1;
        ApplicationLoader.apiClient.like(type, keyNo, newLike, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // Both branches pass the view the call's outcome, with false as the second
                // argument.
                if (result.isOk()) {
                    view.onLike(result.isOk(), false);
                } else {
                    view.onLike(result.isOk(), false);
                }
            }
        });
    }
}
