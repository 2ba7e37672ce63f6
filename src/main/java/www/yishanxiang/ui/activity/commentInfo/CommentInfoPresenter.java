/*
 * Backs a comment screen for one item, with two tabs: all comments and the user's own. init must
 * run before createPager, because the pages are built from the stored activity, keyNo, linkType
 * and commentType. The same commentType is later used for listing and saving. Loads, saves and
 * likes go through the shared API client and land on CommentInfoView callbacks. createComment and
 * getUserComment share newComment, so the user's comment can appear locally before the server
 * gives it a number.
 */
package www.yishanxiang.ui.activity.commentInfo;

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
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

/**
 * The comments of one item (keyNo of linkType): the all and mine pages, paging, commenting and
 * liking.
 */
public class CommentInfoPresenter extends BasePresenter {
    private final CommentInfoView view;
    /**
     * Set only by init and null before it, so pages built earlier would receive a null activity.
     */
    private BaseActivity activity;
    private int keyNo;
    private int linkType;
    private int commentType;
    private Comment newComment;
    /**
     * The same instance is rebuilt by createPager and returned by getNavBasePageList, so any
     * caller holding it sees later rebuilds.
     */
    private final List<NavBasePage> navBasePageList = new ArrayList<>();

    public CommentInfoPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (CommentInfoView) baseView;
    }

    public void init(BaseActivity activity, int keyNo, int linkType, int commentType) {
        this.activity = activity;
        this.keyNo = keyNo;
        this.linkType = linkType;
        this.commentType = commentType;
    }

    /**
     * The all comments page and the user's comments page, in that order.
     */
    public List<NavBasePage> createPager() {
        // Clearing first keeps exactly two pages, all then mine, however often this runs.
        navBasePageList.clear();
        AllCommentInfoPager allPager = new AllCommentInfoPager(activity);
        allPager.setKeyNo(keyNo);
        allPager.setLinkType(linkType);
        allPager.setCommentType(commentType);
        navBasePageList.add(allPager);
        MyCommentInfoPager myPager = new MyCommentInfoPager(activity);
        myPager.setKeyNo(keyNo);
        myPager.setLinkType(linkType);
        myPager.setCommentType(commentType);
        navBasePageList.add(myPager);
        return navBasePageList;
    }

    public List<NavBasePage> getNavBasePageList() {
        return navBasePageList;
    }

    public void getCommnetList(int keyNo, boolean isAll, boolean isMine, int page) {
        // The keyNo argument is sent here, not the one stored by init; commentType does come from
        // init. isMine maps to 1, otherwise 0.
        ApplicationLoader.apiClient.userCommentList(commentType, keyNo, isMine ? 1 : 0, page, new CcApiClient.OnCcListener() {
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
            // The nickname is preferred, falling back to the user name when it is empty or null;
            // with no user from getUser, only the content, time and own flag get set.
            newComment.setUserName(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
            newComment.setUserImg(user.getUserImg());
        }
        newComment.setContent(content);
        // Local device time to the minute in the default locale, made for immediate display.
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
            // This mutates the stored comment, so every returned list shares that one instance.
            newComment.setCommentNo(commentNo);
            list.add(newComment);
        }
        return list;
    }

    public void saveComment(int keyNo, String content, int commentNo) {
        ApplicationLoader.apiClient.saveComment(commentType, keyNo, content, commentNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Every successful save, top-level or reply, goes to onCommitComment with
                    // true; the data is cast to Comment.
                    view.onCommitComment((Comment) result.getData(), true);
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void like(int type, int keyNo, int isLike) {
        // Toggle example: isLike 1 sends 0 and onLike gets false; isLike 0 sends 1 and onLike gets
        // true. Failure gets the same call with a false success flag.
        final int newLike = isLike == 1 ? 0 : 1;
        ApplicationLoader.apiClient.like(type, keyNo, newLike, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onLike(result.isOk(), newLike == 1);
                } else {
                    view.onLike(result.isOk(), newLike == 1);
                }
            }
        });
    }
}
