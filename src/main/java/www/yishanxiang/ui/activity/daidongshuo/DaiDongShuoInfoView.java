/*
 * Callback contract that a presenter uses to hand a screen its data: a TodayAnswerInfo through
 * BaseView, a page of comments, a newly committed comment, an integer status and a course list
 * with a refresh flag, plus load-more events.
 */
package www.yishanxiang.ui.activity.daidongshuo;

import java.util.List;

import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.TodayAnswerInfo;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;

public interface DaiDongShuoInfoView extends BaseView<TodayAnswerInfo>, OnLoadMoreListener {
    void onComment(CcApiResult.CommentListPager comments);

    void onCommitComment(Comment comment);

    void onStatus(int status);

    void onCourseList(List<TodayAnswerInfo> courseList, boolean isRefresh);
}
