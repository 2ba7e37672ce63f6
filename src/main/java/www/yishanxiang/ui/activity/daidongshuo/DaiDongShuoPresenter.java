/*
 * Presents one Daidongshuo course on DaiDongShuoInfoView: the course detail, then the series list,
 * then comments and likes on request. getInfo calls loadCourseList only after the detail succeeds,
 * so a failed detail never loads the list. The presenter keeps the last series list for
 * getDaiDongShuoList. It also keeps a locally built comment that createComment prepares and
 * getUserComment numbers, so createComment must run first or getUserComment returns an empty list.
 */
package www.yishanxiang.ui.activity.daidongshuo;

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
import www.yishanxiang.model.TodayAnswerInfo;
import www.yishanxiang.model.User;

/**
 * A Daidongshuo course: its detail, the other courses of the series, comments and likes.
 */
public class DaiDongShuoPresenter extends BasePresenter {
    private final DaiDongShuoInfoView view;
    /**
     * Type 3 is sent with both the comment list and saving, so both requests refer to the same
     * kind of comment.
     */
    private static final int commentType = 3;
    /**
     * Replaced by every createComment call; only the latest is kept.
     */
    private Comment newComment;
    /**
     * Holds the full list even when the view was given only the first two.
     */
    private List<TodayAnswerInfo> daiDongShuoList;

    public DaiDongShuoPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (DaiDongShuoInfoView) baseView;
    }

    /**
     * Loads the course, then the series it belongs to (two shown, the rest behind more).
     */
    public void getInfo(int courseNo) {
        ApplicationLoader.apiClient.todayAnswerInfo(courseNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData((TodayAnswerInfo) result.getData());
                    loadCourseList();
                } else {
                    // The server status is passed on unchanged as the error code.
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Always asks for page 1 of the series.
     */
    private void loadCourseList() {
        ApplicationLoader.apiClient.DaidongShuoList(1, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    daiDongShuoList = (List<TodayAnswerInfo>) result.getData();
                    // more is true only for three or more courses. For example, 5 courses show the
                    // first 2 with more set, 2 courses show both without it, and null passes null
                    // with more false.
                    boolean more = daiDongShuoList != null && daiDongShuoList.size() > 2;
                    // subList is a view backed by daiDongShuoList, so changes to either show in
                    // the other.
                    view.onCourseList(more ? daiDongShuoList.subList(0, 2) : daiDongShuoList, more);
                } else {
                    // On failure the view still gets a call, with null and no more, and
                    // daiDongShuoList keeps its previous value.
                    view.onCourseList(null, false);
                }
            }
        });
    }

    /** The whole series last loaded. */
    public List<TodayAnswerInfo> getDaiDongShuoList() {
        return daiDongShuoList;
    }

    public void getCommnetList(int courseNo, boolean isAll, boolean isMine, int page) {
        // isMine is sent as 1 or 0, and the page is passed through unchanged.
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
        // A fresh Comment is made each time, so an earlier one that was never numbered is lost.
        newComment = new Comment();
        User user = AccountController.getInstance().getUser();
        if (user != null) {
            // The nickname is preferred; the user name is used only when the nickname is null or
            // empty. With no logged-in user, the name and picture stay unset.
            newComment.setUserName(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
            newComment.setUserImg(user.getUserImg());
        }
        newComment.setContent(content);
        // Formatted to the minute in the device's default locale and time zone.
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
            // The number is written into the kept comment itself, so every call renumbers and
            // returns the same object.
            newComment.setCommentNo(commentNo);
            list.add(newComment);
        }
        return list;
    }

    public void saveComment(int courseNo, String content, int commentNo) {
        // The reply data is cast to Comment and handed to onCommitComment; a failure passes the
        // server status to onError.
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

    /** Likes the comment, or takes the like back when liked is true. */
    public void like(int commentNo, boolean liked) {
        // No listener is passed, so the outcome of the request is never reported. The flag is 0
        // when liked is true and 1 otherwise.
        ApplicationLoader.apiClient.like(2, commentNo, liked ? 0 : 1, null);
    }
}
