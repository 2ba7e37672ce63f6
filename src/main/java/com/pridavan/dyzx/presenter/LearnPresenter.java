/*
 * Forwards learning-classroom requests to a single LearnModel created from the Context when the
 * presenter is constructed. These cover course lists and counts, homework and discussion details
 * for regular and offline classes, homework editing, user and child info, teacher course lists,
 * member rating rights and chat completions. Each public method passes its arguments and the
 * caller's view to the model method of the same name, in the same order, without checks or
 * changes. The regular and offline homework methods come in parallel pairs that call separate
 * model methods, though some pairs share a view type such as IJobAgreeOperateView or
 * IEditHomeWorksView.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.learn.IBaseMemberRightsAppDtoFilterView;
import com.pridavan.dyzx.interfaces.learn.IBaseMemberRightsAppDtoView;
import com.pridavan.dyzx.interfaces.learn.IBaseMemberRightsView;
import com.pridavan.dyzx.interfaces.learn.IEditHomeWorksView;
import com.pridavan.dyzx.interfaces.learn.IHomeWorksView;
import com.pridavan.dyzx.interfaces.learn.IJobAgreeOperateView;
import com.pridavan.dyzx.interfaces.learn.IOffLineClasHomeWorksView;
import com.pridavan.dyzx.interfaces.learn.IRightsCertificateView;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseCountInfoView;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseJobDetailsView;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseListInfoView;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseOffLineClasJobDetailsView;
import com.pridavan.dyzx.interfaces.learn.ITeacherMainStudyCourseListInfoView;
import com.pridavan.dyzx.interfaces.learn.IUserInfoAndChildView;
import com.pridavan.dyzx.model.LearnModel;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiNoCeCompletionView;

import java.util.HashMap;

public class LearnPresenter {
    private Context context;

    private LearnModel model;

    public LearnPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Lazily creates the model; since the constructor calls it, the public methods use model
     * without a null check.
     */
    private synchronized LearnModel getInstance() {
        if (model == null) {
            model = new LearnModel(context);
        }

        return model;
    }


    /**
     * 获取精彩课堂数据
     *
     * @param pageIndex
     * @param categoryId
     * @param iStudyCourseCountInfoView
     */
    public void getStudyCourseListInfo(int pageIndex, int pageSize, String categoryId, IStudyCourseListInfoView iStudyCourseCountInfoView) {
        // The view parameter is an IStudyCourseListInfoView despite its name; it goes last, after
        // page index, page size and category id.
        model.getStudyCourseListInfo(pageIndex, pageSize, categoryId, iStudyCourseCountInfoView);
    }

    /**
     * 查询用户等级和积分接口
     *
     * @param iStudyCourseListInfoView
     */
    public void getStudyCourseCountInfo(IStudyCourseCountInfoView iStudyCourseListInfoView) {
        // Likewise, this takes an IStudyCourseCountInfoView, and the request carries nothing
        // besides the view.
        model.getStudyCourseCountInfo(iStudyCourseListInfoView);
    }

    /**
     * 学习课堂—作业和讨论改造后获取学习周期、类型及汇报信息
     *
     * @param params
     * @param iStudyCourseJobDetailsView
     */
    public void getStudyCourseJobDetails(HashMap<String, Object> params, IStudyCourseJobDetailsView iStudyCourseJobDetailsView) {
        model.getStudyCourseJobDetails(params, iStudyCourseJobDetailsView);
    }

    /**
     * 学习课堂—作业和讨论改造后业务列表接口
     *
     * @param maps
     * @param iJobAgreeOperateView
     */
    public void getJobAgreeOperate(HashMap<String, Object> maps, IJobAgreeOperateView iJobAgreeOperateView) {
        // Shares IJobAgreeOperateView with getOffLineClasJobAgreeOperate, so one view
        // implementation can be passed to both the regular and the offline-class call.
        model.getJobAgreeOperate(maps, iJobAgreeOperateView);
    }

    /**
     * 学习课堂—作业列表接口
     *
     * @param maps
     * @param iHomeWorksView
     */
    public void getHomeWorks(HashMap<String, Object> maps, IHomeWorksView iHomeWorksView) {
        model.getHomeWorks(maps, iHomeWorksView);
    }

    /**
     * 编辑作业
     *
     * @param maps
     * @param iEditHomeWorksView
     */
    public void editHomeWork(HashMap<String, Object> maps, IEditHomeWorksView iEditHomeWorksView) {
        // editOffLineClasHomeWork takes the same IEditHomeWorksView, but the two calls reach
        // different model methods.
        model.editHomeWork(maps, iEditHomeWorksView);
    }

    /**
     * 学习课堂——线下课作业和讨论改造后获取学习周期、类型及汇报信息
     *
     * @param maps
     * @param iStudyCourseOffLineClasJobDetailsView
     */
    public void getStudyOffLineClasCourseJobDetails(HashMap<String, Object> maps, IStudyCourseOffLineClasJobDetailsView iStudyCourseOffLineClasJobDetailsView) {
        // Offline-class counterpart of getStudyCourseJobDetails, with its own view type
        // IStudyCourseOffLineClasJobDetailsView.
        model.getStudyOffLineClasCourseJobDetails(maps, iStudyCourseOffLineClasJobDetailsView);

    }

    /**
     * 学习课堂——线下课作业和讨论改造后业务列表接口
     *
     * @param maps
     * @param iJobAgreeOperateView
     */
    public void getOffLineClasJobAgreeOperate(HashMap<String, Object> maps, IJobAgreeOperateView iJobAgreeOperateView) {
        model.getOffLineClasJobAgreeOperate(maps, iJobAgreeOperateView);

    }

    /**
     * 学习课堂——线下课作业列表接口
     *
     * @param maps
     * @param iOffLineClasHomeWorksView
     */
    public void getOffLineClasHomeWorks(HashMap<String, Object> maps, IOffLineClasHomeWorksView iOffLineClasHomeWorksView) {
        // Offline counterpart of getHomeWorks, using IOffLineClasHomeWorksView rather than
        // IHomeWorksView.
        model.getOffLineClasHomeWorks(maps, iOffLineClasHomeWorksView);

    }

    /**
     * 学习课堂——线下课编辑作业
     *
     * @param maps
     * @param iEditHomeWorksView
     */
    public void editOffLineClasHomeWork(HashMap<String, Object> maps, IEditHomeWorksView iEditHomeWorksView) {
        model.editOffLineClasHomeWork(maps, iEditHomeWorksView);

    }


    /**
     * 获取用户信息和宝宝信息
     *
     * @param maps
     * @param iUserInfoAndChildView
     */
    public void getUserInfoAndChild(HashMap<String, Object> maps, IUserInfoAndChildView iUserInfoAndChildView) {
        model.getUserInfoAndChild(maps, iUserInfoAndChildView);
    }

    public void getTeacherMainStudyCourseListInfo(int pageIndex, String courseId, ITeacherMainStudyCourseListInfoView iTeacherMainStudyCourseListInfoView) {
        // Unlike getStudyCourseListInfo, no page size is passed; only the page index and course id
        // go to the model.
        model.getTeacherMainStudyCourseListInfo(pageIndex, courseId, iTeacherMainStudyCourseListInfoView);
    }

    /**
     * 学习课堂 ---> 点击“你还没学完该课程” ，弹框获取会员考级信息
     *
     * @param userId
     * @param cureseId
     * @param iRightsCertificateView
     */
    public void getRightsCertificate(String userId, String cureseId, IRightsCertificateView iRightsCertificateView) {
        model.getRightsCertificate(userId, cureseId, iRightsCertificateView);
    }

    /**
     * 会员考级 --获取会员级别等级权益
     *
     * @param userId ID
     * @param certificateId certificateId
     * @param iBaseMemberRightsView iBaseMemberRightsView
     */
    public void getBaseMemberRights(String userId,int certificateId, IBaseMemberRightsView iBaseMemberRightsView) {
        // certificateId is an int while the user id stays a String; both are forwarded in
        // declaration order.
        model.getBaseMemberRights(userId,certificateId, iBaseMemberRightsView);
    }


    /**
     * 会员考级权益详情 --获取会员级别等级权益
     *
     * @param userId                       ID
     * @param iBaseMemberRightsAppDtoView iBaseMemberRightsAppDtoView
     */
    public void getBaseMemberRightsAppDto(String userId, IBaseMemberRightsAppDtoView iBaseMemberRightsAppDtoView) {
        model.getBaseMemberRightsAppDto(userId, iBaseMemberRightsAppDtoView);
    }

    /**
     * 会员考级不同权益详情页 --获取会员级别等级权益
     *
     * @param userId                       ID
     * @param iBaseMemberRightsAppDtoFilterView iBaseMemberRightsAppDtoFilterView
     */
    public void getBaseMemberRightsAppDtoFilter(String userId,String filterVal, IBaseMemberRightsAppDtoFilterView iBaseMemberRightsAppDtoFilterView) {
        // filterVal, which the Javadoc omits, is forwarded between the user id and the view.
        model.getBaseMemberRightsAppDtoFilter(userId, filterVal,iBaseMemberRightsAppDtoFilterView);
    }

    /**
     * 请求对话补全
     *
     * @param params 请求参数
     * @param iYDoctorAiNoCeCompletionView iYDoctorAiNoCeCompletionView
     */
    public void completion(HashMap<String, Object> params, IYDoctorAiNoCeCompletionView iYDoctorAiNoCeCompletionView) {
        // completion and completionSse take the same parameter map and
        // IYDoctorAiNoCeCompletionView; they differ only in which model method receives them.
        model.completion(params, iYDoctorAiNoCeCompletionView);
    }

    public void completionSse(HashMap<String, Object> params, IYDoctorAiNoCeCompletionView iYDoctorAiNoCeCompletionView){
        // The caller chooses between this and completion; the presenter does not pick one itself.
        model.completionSse(params,iYDoctorAiNoCeCompletionView);
    }


}
