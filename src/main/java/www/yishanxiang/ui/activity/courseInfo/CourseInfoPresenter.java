/*
 * Backs the online course screen. init stores the activity, and createPages then builds the
 * introduction, catalogue and practice tabs from it. The remaining methods fetch the course
 * detail, comments, liked courses and practice data through the shared API client, and each result
 * goes to a CourseInfoView callback. createComment and getUserComment share newComment, so the
 * user's comment can be shown before the server numbers it. Most failures go to onError; likes
 * report only a status through onStatus, and the liked-course list sends nothing on failure.
 */
package www.yishanxiang.ui.activity.courseInfo;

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
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.OnlineCourse;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.cell.courseInfo.CourseCataloguePage;
import www.yishanxiang.ui.cell.courseInfo.CourseIntroductionPage;
import www.yishanxiang.ui.cell.courseInfo.CoursePracticePage;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

/**
 * An online course: its detail, its introduction, catalogue and practice pages, comments, the
 * courses liked with it and the practice submissions.
 */
public class CourseInfoPresenter extends BasePresenter {
    private final CourseInfoView view;
    /**
     * Used for both listing and saving comments, unlike like, which chooses its type from
     * isComment.
     */
    private static final int commentType = 1;
    /**
     * Null until init, so createPages must come after init or the pages get a null activity.
     */
    private BaseActivity activity;
    private Comment newComment;
    /**
     * The same instance is cleared and refilled by each createPages and returned by
     * getNavBasePageList, so earlier references see the rebuild.
     */
    private final List<NavBasePage> navBasePageList = new ArrayList<>();

    public CourseInfoPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (CourseInfoView) baseView;
    }

    public void init(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The introduction, catalogue and practice pages, in that order.
     */
    public List<NavBasePage> createPages() {
        navBasePageList.clear();
        navBasePageList.add(new CourseIntroductionPage(activity));
        navBasePageList.add(new CourseCataloguePage(activity));
        navBasePageList.add(new CoursePracticePage(activity));
        return navBasePageList;
    }

    public List<NavBasePage> getNavBasePageList() {
        return navBasePageList;
    }

    /**
     * The lesson number of the part being studied, 0 when none is.
     */
    public int getCurLearnNum(List<CataloguesCourse> list) {
        if (list == null) {
            return 0;
        }
        // The first entry flagged 1 wins. For example, with lessons 1, 2 and 3 where only the
        // second is flagged, the result is 2. A null list or no flagged entry gives 0.
        for (CataloguesCourse course : list) {
            if (course.getIsStudyIng() == 1) {
                return course.getLessonNum();
            }
        }
        return 0;
    }

    public void onlineCourseInfo(int courseNo, int contentNo) {
        // courseNo and contentNo are forwarded together, and the payload is cast to OnlineCourse
        // before it reaches setData.
        ApplicationLoader.apiClient.onlineCourse(courseNo, contentNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData((OnlineCourse) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void getCommnetList(int courseNo, boolean isAll, boolean isMine, int page) {
        // isMine is sent as 1, otherwise 0; the page is forwarded unchanged, and the type is
        // always the fixed commentType.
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
            // The nickname is preferred, falling back to the user name when it is empty or null;
            // when getUser returns null, those fields stay unset.
            newComment.setUserName(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
            newComment.setUserImg(user.getUserImg());
        }
        newComment.setContent(content);
        // Local device time to the minute in the default locale, meant only for the immediate
        // display.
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
            // This renumbers the one stored comment, so lists from repeated calls share that
            // instance with the latest number.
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
                    // Unlike the other presenters, the view gets the status code together with the
                    // saved comment, and replies and top-level comments both end up here.
                    view.onCommitComment(result.getstatus(), (Comment) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void like(boolean isComment, int keyNo, int isLike) {
        // Toggle: isLike 1 sends 0 and any other value sends 1, while isComment sends type 2,
        // otherwise 1. The view gets only the status, not the new state, so it must track the
        // toggle itself.
        final int newLike = isLike == 1 ? 0 : 1;
        ApplicationLoader.apiClient.like(isComment ? 2 : 1, keyNo, newLike, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onStatus(result.getstatus());
                } else {
                    view.onStatus(result.getstatus());
                }
            }
        });
    }

    public void likeCourseList(int courseNo) {
        ApplicationLoader.apiClient.likeCourseList(courseNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // An unchecked cast to a list of RecommendCourse; a wrong element type fails
                    // only when the view reads an element.
                    view.onLikeCourse((List<RecommendCourse>) result.getData());
                }
            }
        });
    }

    public void coursePracticeInfo(int courseNo, int courseContentNo) {
        // The practice data comes from courseCatalogues, and its payload is cast to a single
        // CataloguesCourse.
        ApplicationLoader.apiClient.courseCatalogues(courseNo, courseContentNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onPractice((CataloguesCourse) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void courseUserPracticeList(int courseNo, boolean isMine, int page) {
        // isMine is sent as 1, otherwise 0, with the page unchanged; the payload is cast to
        // PracticeListPager for onPraticeList.
        ApplicationLoader.apiClient.courseUserPracticeList(courseNo, isMine ? 1 : 0, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onPraticeList((CcApiResult.PracticeListPager) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
