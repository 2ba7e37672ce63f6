/*
 * Drives a knowledge course screen: it loads the course detail and its comments, posts a comment
 * or a reply, and sends likes, passing each answer to KnowlegeInfoView. createComment builds a
 * local copy of the user's comment, and getUserComment hands it out once the server has given it a
 * number. The screen can then show the comment without loading the list again. newComment is the
 * state these two share; if createComment has not run yet, getUserComment returns an empty list.
 */
package www.yishanxiang.ui.activity.knowlegeInfo;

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
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.model.User;

/**
 * A knowledge course: its detail, comments and likes.
 */
public class KnowlegeInfoPresenter extends BasePresenter {
    private final KnowlegeInfoView view;
    /**
     * The same type is sent when listing and when saving, so a comment saved here belongs to the
     * list that getCommnetList reads.
     */
    private static final int commentType = 7;
    /**
     * Each createComment call replaces this; it stays null until the first call.
     */
    private Comment newComment;

    public KnowlegeInfoPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (KnowlegeInfoView) baseView;
    }

    public void getInfo(int courseNo) {
        ApplicationLoader.apiClient.todayKnowledgeInfo(courseNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData((TodayKnowledge) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void getCommnetList(int courseNo, boolean isAll, boolean isMine, int page) {
        // isMine is sent as 1 to list only the user's own comments and as 0 otherwise; the page is
        // sent unchanged.
        ApplicationLoader.apiClient.userCommentList(commentType, courseNo, isMine ? 1 : 0, page, new CcApiClient.OnCcListener() {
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
        newComment = new Comment();
        User user = AccountController.getInstance().getUser();
        if (user != null) {
            // The nickname is used when set; a null or empty nickname falls back to the user name.
            // With no signed-in user, the name and picture stay unset.
            newComment.setUserName(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
            newComment.setUserImg(user.getUserImg());
        }
        newComment.setContent(content);
        // Stamped with the device clock to the minute, as year-month-day hour:minute, in the
        // device's default locale.
        newComment.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        newComment.setIsOwn(1);
    }

    /**
     * The comment made by createComment, numbered commentNo, as a list of one (empty when there
     * is none).
     */
    public List<Comment> getUserComment(int commentNo) {
        List<Comment> list = new ArrayList<>();
        if (newComment != null) {
            // The number is set on the held object itself, so a second call with another number
            // renumbers a comment already handed out.
            newComment.setCommentNo(commentNo);
            list.add(newComment);
        }
        return list;
    }

    public void saveComment(int courseNo, String content, int commentNo) {
        ApplicationLoader.apiClient.saveComment(commentType, courseNo, content, commentNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onCommitComment((Comment) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /** Likes the comment when like is true, takes the like back otherwise. */
    public void like(int commentNo, boolean like) {
        // No listener is passed, so the screen is told nothing about the outcome of a like.
        ApplicationLoader.apiClient.like(2, commentNo, like ? 1 : 0, null);
    }
}
