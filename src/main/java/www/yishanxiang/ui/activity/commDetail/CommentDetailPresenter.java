/*
 * Fetches the data for a comment detail screen through the shared API client and forwards each
 * answer to a CommentDetailView. This covers the comment itself, one practice record, a like, and
 * the list of courses liked alongside a course. The comment and practice loads report failure
 * through onError, and the like reports only the server status through onStatus. The liked-course
 * list sends nothing to the view on failure.
 */
package www.yishanxiang.ui.activity.commDetail;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.PracticeDetail;
import www.yishanxiang.model.RecommendCourse;

/**
 * Loads a comment with its replies, a practice record and the courses liked by those who liked
 * the course; likes a comment or practice.
 */
public class CommentDetailPresenter extends BasePresenter {
    private final CommentDetailView view;

    public CommentDetailPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (CommentDetailView) baseView;
    }

    public void getData(String commentNo, int commentType) {
        // Here commentNo travels as a string, unlike the numeric keys in the other calls; both
        // arguments are forwarded unchanged.
        ApplicationLoader.apiClient.commentNewDetail(commentNo, commentType, new CcApiClient.OnCcListener() {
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

    public void getPracticeInfo(int practiceRecordNo) {
        ApplicationLoader.apiClient.practiceDetail(practiceRecordNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The payload is cast to PracticeDetail, so any other payload type throws
                    // ClassCastException inside the callback.
                    view.practiceInfo((PracticeDetail) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Sets the like of the item of the given type to isLike; the outcome goes to onStatus.
     */
    public void like(int type, int keyNo, int isLike) {
        // isLike is sent exactly as given, not toggled as in the other presenters' like methods,
        // so the caller passes the wanted new state.
        ApplicationLoader.apiClient.like(type, keyNo, isLike, new CcApiClient.OnCcListener() {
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
                    // An unchecked cast: the element type is not checked, so a wrong payload fails
                    // only when the view reads an element.
                    view.onLikeCourse((List<RecommendCourse>) result.getData());
                }
            }
        });
    }
}
