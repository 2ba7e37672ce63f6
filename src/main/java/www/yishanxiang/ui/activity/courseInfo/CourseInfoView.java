/*
 * Callbacks a course-detail screen implements: BaseView delivers the OnlineCourse, and separate
 * methods receive a status, a comment page, recommended courses, the comment-submit result, a
 * practice item and a practice page, along with NotificationController notifications.
 */
package www.yishanxiang.ui.activity.courseInfo;

import java.util.List;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.OnlineCourse;
import www.yishanxiang.model.RecommendCourse;

public interface CourseInfoView extends NotificationController.NotificationControllerDelegate, BaseView<OnlineCourse> {

    void onStatus(int status);

    void onComment(CcApiResult.CommentListPager commentList);

    void onLikeCourse(List<RecommendCourse> recommendCourse);

    void onCommitComment(int status, Comment message);

    void onPractice(CataloguesCourse practice);

    void onPraticeList(CcApiResult.PracticeListPager practiceList);
}
