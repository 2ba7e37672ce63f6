/*
 * Callbacks for the comment page, adding comment-send success and failure-with-code to BaseView.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.comment;

import www.yishanxiang.core.base.BaseView;

/**
 * @description 评论
 */
public interface LiveCommentView extends BaseView {

    public void sendMasSuccess() ;

    public void sendMasError(int code);

}
