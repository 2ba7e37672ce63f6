/*
 * Front for offline-class screens: schedules, course comments and replies, likes, purchase checks
 * and user info. Each public method forwards its arguments unchanged to the same-named method of
 * one StudyOfflineClassModel that the constructor creates. Results, if any, arrive only through
 * the view callback passed in. getPersonInfo and handInCommentReply take no callback, so nothing
 * comes back through this presenter for them.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseBuyCheckView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseFollowLikeShareNumView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IBusinessCourseScheduleDetailView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ICommentThumbUpOrCancelView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ICoursseCommentsNewView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IDelCommentView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IDelReplayCommentView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStarCommentView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineListView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.model.StudyOfflineClassModel;

import java.util.Map;

public class StudyOfflineClassPresenter {

    private Context context;
    private StudyOfflineClassModel model;

    public StudyOfflineClassPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Creates the model under this presenter's lock only when the field is null. The constructor's
     * single call guarantees it is set before any request method runs.
     */
    private synchronized StudyOfflineClassModel getInstance() {
        if (model == null) {
            model = new StudyOfflineClassModel(context);
        }
        return model;
    }

    public void checkCnRsdCd(Map<String, Object> paramsPro, IMemberCheckCnRsdCdView myCheckCnRsdCdView) {
        model.checkCnRsdCd(paramsPro, myCheckCnRsdCdView);
    }

    public void courseBuyChecked(Map<String, Object> paramsPro, ICourseBuyCheckView myCourseBuyCheckView) {
        model.courseBuyChecked(paramsPro, myCourseBuyCheckView);
    }

    /**
     * Removes a top-level comment by id; replies go through deleteCommentReply, which takes a
     * different callback type.
     */
    public void deleteComment(String commentId, IDelCommentView callBack) {
        model.deleteComment(commentId, callBack);
    }

    public void deleteCommentReply(String replyId, IDelReplayCommentView callBack) {
        model.deleteCommentReply(replyId, callBack);
    }

    public void getData(String id, IBusinessCourseScheduleDetailView callBack) {
        model.getData(id, callBack);
    }

    /**
     * date is typed Object and passed on untouched, so its accepted form is decided by the model
     * alone.
     */
    public void getBusinessCourseSchedules(String albumId, Object date, IStudyOfflineListView callBack) {
        model.getBusinessCourseSchedules(albumId, date, callBack);
    }

    /**
     * Same argument shape as replyCommentThumbUpOrCancel below but with an IStarCommentView
     * callback; the view type the caller implements decides which one fits.
     */
    public void getCommentThumbUpOrCancel(String type, String userId, String cnRsdId, IStarCommentView callBack) {
        model.getCommentThumbUpOrCancel(type, userId, cnRsdId, callBack);
    }

    /**
     * All six values are Strings in the order pageSize, pageIndex, companyCode, courseId, sort,
     * textEmpty. Swapping any two still compiles, so callers must keep this order.
     */
    public void getCourseCommentsNew(String pageSize, String pageIndex, String companyCode, String courseId, String sort, String textEmpty, ICoursseCommentsNewView callBack) {
        model.getCourseCommentsNew(pageSize, pageIndex, companyCode, courseId, sort, textEmpty, callBack);
    }

    public void getCourseFollowLikeShareNum(Map<String, Object> paramsPro, ICourseFollowLikeShareNumView courseFollowLikeShareNumView) {
        model.getCourseFollowLikeShareNum(paramsPro, courseFollowLikeShareNumView);
    }

    /**
     * Fire-and-forget from the presenter's side: there is no callback, and the return type is
     * void.
     */
    public void getPersonInfo(String userId) {
        model.getPersonInfo(userId);
    }

    public void getUserInfo(IStudyOfflineUserInfoView callBack) {
        model.getUserInfo(callBack);
    }

    /**
     * No callback is taken, so success or failure is not reported through this presenter.
     */
    public void handInCommentReply(String userId, String cnRsdId) {
        model.handInCommentReply(userId, cnRsdId);
    }

    public void replyCommentThumbUpOrCancel(String type, String userId, String cnRsdId, ICommentThumbUpOrCancelView c) {
        model.replyCommentThumbUpOrCancel(type, userId, cnRsdId, c);
    }
}
