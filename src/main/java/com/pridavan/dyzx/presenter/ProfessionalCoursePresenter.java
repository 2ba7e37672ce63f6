/*
 * Forwards course-study requests from screens to a single ProfessionalCourseModel and passes each
 * caller's parameters and callback view through unchanged. The constructor creates that model
 * through getInstance, so every public method can call model directly without a null check. The
 * presenter stores no view, and each call carries its own, so one presenter can serve several
 * different screens. A few calls, such as updateChapterPayNum and addStudentLearnProgress, take no
 * view at all and give the caller nothing back through this class.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOnLineLearnTimeRecordView;
import com.pridavan.dyzx.interfaces.minemodule.IConfirmSelectScheduleView;
import com.pridavan.dyzx.interfaces.minemodule.ILineClassLearningRecordView;
import com.pridavan.dyzx.interfaces.professionalcourse.IAudioProgressSynDataView;
import com.pridavan.dyzx.interfaces.professionalcourse.IBizServiceScheduleQRCodeView;
import com.pridavan.dyzx.interfaces.professionalcourse.IChaptersNewView;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseDetailView;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseFollowLikeShareNumView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnProgressInfoView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordCountView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordView;
import com.pridavan.dyzx.interfaces.professionalcourse.IProfessionalCourseView;
import com.pridavan.dyzx.interfaces.professionalcourse.ISpecialCourseView;
import com.pridavan.dyzx.interfaces.professionalcourse.IStudyListView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.model.ProfessionalCourseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * description：专业课学习列表presenter
 */
public class ProfessionalCoursePresenter {
    /**
     * Held only to build the model; no other method here reads it.
     */
    private Context context;
    /**
     * Created once per presenter by getInstance during construction and not replaced afterwards.
     */
    private ProfessionalCourseModel model;

    /**
     * getInstance fills the model field here; every forwarding method below relies on it being set
     * by the time construction finishes.
     */
    public ProfessionalCoursePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Creates the model on the first call and returns the same one on later calls. It is
     * synchronized on this presenter, so two threads calling it on one instance cannot both see
     * null and build two models.
     */
    private synchronized ProfessionalCourseModel getInstance() {
        if (model == null) {
            model = new ProfessionalCourseModel(context);
        }
        return model;
    }

    public void getProfesCouresBanner(HashMap<String, Object> subjectCode, ISpecialCourseView view) {
        model.getProfesCouresBanner(subjectCode, view);
    }

    public void getSelecteMajorCourseScheduleApp(HashMap<String, Object> subjectCode, IStudyListView view) {
        model.getSelecteMajorCourseScheduleApp(subjectCode, view);
    }


    public void confirmSelectSchedule(HashMap<String, Object> subjectCode, IConfirmSelectScheduleView view) {
        model.confirmSelectSchedule(subjectCode, view);
    }

    public void getStudyCourseDetails(HashMap<String, Object> subjectCode, ICourseDetailView view) {
        model.getStudyCourseDetails(subjectCode, view);
    }

    /**
     * Unlike most calls here, the course and student ids go to the model as separate strings
     * rather than inside a parameter map.
     */
    public void getLearnProgressInfo(String courseId, String studentId, ILearnProgressInfoView view) {
        model.getLearnProgressInfo(courseId, studentId, view);
    }


    public void getUserInfo(IStudyOfflineUserInfoView view) {
        model.getUserInfo(view);
    }


    public void getLearnRecord(ILearnRecordView view) {
        model.getLearnRecord(view);
    }

    public void getLearnRecordCount(ILearnRecordCountView view) {
        model.getLearnRecordCount(view);
    }

    /**
     * No view is passed, so the caller learns nothing of the outcome through this presenter.
     */
    public void updateChapterPayNum(String chapterId) {
        model.updateChapterPayNum(chapterId);
    }

    //获取章节作业
    public void getChapterHomework(IProfessionalCourseView view) {
        model.getChapterHomework(view);
    }

    //获取课程里面的章节相关信息
    public void getChaptersNew(String courseId,
                               int pageNum,
                               int pageSize,
                               String type,
                               String status,
                               String orderRule,
                               IChaptersNewView view) {
        // The paging and filter arguments reach the model in the order they arrive. pageNum and
        // pageSize are passed as given, with no range check here.
        model.getChaptersNew(courseId, pageNum, pageSize, type, status, orderRule, view);
    }

    //添加学生学习时间数据
    public void addStudentLearnProgress(HashMap<String, Object> body) {
        // This form has no callback view, unlike addStudentLearnProgressNew below, which reports
        // through an IAudioProgressSynDataView.
        model.addStudentLearnProgress(body);
    }

    public void addStudentLearnProgressNew(HashMap<String, Object> body,IAudioProgressSynDataView courseView) {
        model.addStudentLearnProgressNew(body,courseView);
    }

    //获取排课二维码
    public void getBizServiceScheduleQRCode(String bizServiceScheduleId, IBizServiceScheduleQRCodeView view) {
        model.getBizServiceScheduleQRCode(bizServiceScheduleId, view);
    }

    //课程视频点赞分享等数量
    public void getCourseFollowLikeShareNum(Map<String, Object> body, ICourseFollowLikeShareNumView view) {
        model.getCourseFollowLikeShareNum(body, view);
    }

    //获取线下课学习记录
    public void getLineClassLearningRecord(HashMap<String, Object> body, ILineClassLearningRecordView view) {
        model.getLineClassLearningRecord(body, view);
    }

    //结束在线学习时间记录
    public void endOnlineLearnTimeRecord(Map<String, Object> body, IOnLineLearnTimeRecordView view) {
        // Start and end of online learning time are separate calls that share one view type. This
        // presenter keeps no record of whether a start was sent before an end.
        model.endOnlineLearnTimeRecord(body, view);
    }

    //开始在线学习时间记录
    public void startOnlineLearnTimeRecord(Map<String, Object> body, IOnLineLearnTimeRecordView view) {
        model.startOnlineLearnTimeRecord(body, view);
    }

    //检查学员选课
    public void checkCnRsdCd(Map<String, Object> body, IMemberCheckCnRsdCdView view) {
        model.checkCnRsdCd(body, view);
    }

    /**
     * Overload of the getChapterHomework that takes only a view; this one names the chapter and
     * file, and both forms report to an IProfessionalCourseView.
     */
    public void getChapterHomework(String chapterInfoId, String fileId, IProfessionalCourseView view) {
        model.getChapterHomework(chapterInfoId, fileId, view);
    }
}
