/*
 * Extends BaseView with callbacks for a like request's status, a loaded practice record, and a
 * list of recommended courses.
 */
package www.yishanxiang.ui.activity.commDetail;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.PracticeDetail;
import www.yishanxiang.model.RecommendCourse;

public interface CommentDetailView extends BaseView {
    void onStatus(int status);

    void practiceInfo(PracticeDetail detail);

    void onLikeCourse(List<RecommendCourse> course);
}
