package com.pridavan.dyzx.activity.student.home.net;

import android.content.Context;

import com.pridavan.dyzx.bean.student.OneOnOneCampDetailBean;
import com.pridavan.dyzx.bean.student.OneOnOneCampScheduleBean;
import com.pridavan.dyzx.bean.student.OneOnOneCancelCountBean;
import com.pridavan.dyzx.bean.student.OneOnOneSignInBean;

/**
 * 1V1公益营服务日程表管理器
 */
public class OneOnOneCampManager {
    /**
     * Built in the constructor. The guards below rebuild it from context if it is ever null, and
     * context is kept only for that.
     */
    private OneOnOneCampApi api;
    private Context context;

    /**
     * All requests from one manager share the context given here.
     */
    public OneOnOneCampManager(Context context) {
        this.context = context;
        this.api = new OneOnOneCampApi(context);
    }
    
    /**
     * 完成服务接口
     * @param campScheduleId 学员学时的id
     * @param callback 回调接口
     */
    public void finishCampSchedule(String campScheduleId, IOneOnOneRunView<String> callback) {
        // Every method repeats this guard, so delegation never runs against a null api.
        if (api == null) {
            api = new OneOnOneCampApi(context);
        }
        api.finishCampSchedule(campScheduleId, callback);
    }
    
    /**
     * 进行中详情接口
     * @param id 营期成员ID
     * @param callback 回调接口
     */
    public void getCampDetail(String id, IOneOnOneRunView<OneOnOneCampDetailBean> callback) {
        if (api == null) {
            api = new OneOnOneCampApi(context);
        }
        api.getCampDetail(id, callback);
    }
    
    /**
     * 营期日程表接口（仅分页查询）
     * @param pageNum 当前页码
     * @param pageSize 页面记录数
     * @param keyword 模糊查询关键词
     * @param callback 回调接口
     */
    public void getCampScheduleList(int pageNum, int pageSize, String keyword, IOneOnOneRunView<OneOnOneCampScheduleBean> callback) {
        // Passes null for both filters, so the request carries only the nested paging fields, with
        // no studyBuddyCampId or rightsType keys.
        getCampScheduleList(pageNum, pageSize, keyword, null, null, callback);
    }
    
    /**
     * 营期日程表接口（支持按营期、权益类型查询）
     * @param pageNum 当前页码
     * @param pageSize 页面记录数
     * @param keyword 模糊查询关键词
     * @param studyBuddyCampId 营期id（可选）
     * @param rightsType 权益类型（可选）
     * @param callback 回调接口
     */
    public void getCampScheduleList(int pageNum, int pageSize, String keyword, String studyBuddyCampId, String rightsType, IOneOnOneRunView<OneOnOneCampScheduleBean> callback) {
        if (api == null) {
            api = new OneOnOneCampApi(context);
        }
        // Filter handling and reply order are left entirely to the api, so this overload behaves
        // exactly like calling it directly.
        api.getCampScheduleList(pageNum, pageSize, keyword, studyBuddyCampId, rightsType, callback);
    }
    
    /**
     * 获取营期成员取消次数接口
     * @param studyBuddyCampScheduleId 营期成员ID
     * @param callback 回调接口
     */
    public void getCancelCount(String studyBuddyCampScheduleId, IOneOnOneRunView<OneOnOneCancelCountBean> callback) {
        if (api == null) {
            api = new OneOnOneCampApi(context);
        }
        api.getCancelCount(studyBuddyCampScheduleId, callback);
    }
    
    /**
     * 添加寻爱子女接口
     * @param studyBuddyCampScheduleId 营期安排ID
     * @param childStudentId 儿童学员ID
     * @param childName 孩子姓名（可选）
     * @param childSex 孩子性别（可选）：男/女 会转换为 0/1
     * @param childBirthday 孩子生日
     * @param familyIdentity 家庭身份
     * @param callback 回调接口
     */
    public void addChild(String studyBuddyCampScheduleId, String childStudentId, String childName, String childSex, String childBirthday, String familyIdentity, IOneOnOneRunView<String> callback) {
        if (api == null) {
            api = new OneOnOneCampApi(context);
        }
        api.addChild(studyBuddyCampScheduleId, childStudentId, childName, childSex, childBirthday, familyIdentity, callback);
    }
    
    /**
     * 签到状态接口
     * @param studyBuddyCampScheduleId 营期安排ID
     * @param callback 回调接口
     */
    public void signIn(String studyBuddyCampScheduleId, IOneOnOneRunView<OneOnOneSignInBean> callback) {
        if (api == null) {
            api = new OneOnOneCampApi(context);
        }
        api.signIn(studyBuddyCampScheduleId, callback);
    }
}
