/*
 * Holds the state of one row of a chat list: a message's text and ids, the session and agent it
 * belongs to, feedback values, and the lists attached to it, such as preset questions, references,
 * plan courses and saved course info. listItemType picks the kind of row and contentType tells
 * what the content carries. Four constructors each fill a different subset of fields and leave the
 * rest null, false or zero, and setters fill the remaining fields afterwards. Getters and setters
 * pass list references as they are, so a caller that changes a returned list changes this row too.
 */
package com.pridavan.dyzx.ydoctorai.bean.other;

import android.text.TextUtils;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAppidResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiPlanCourseListResponse;

import java.util.List;

public class YDoctorAiAdapterItemModel {

    private String logoTitle; // 标题
    private String content; // 输出内容
    private String messageId; // 消息id
    private String addMsgDetailId; // 消息详情id
    /**
     * No constructor takes name, updateTime, createTime or memory; they stay null until their
     * setters run.
     */
    private String name; // 讨论名称	是
    /**
     * Every constructor overwrites this 0 default.
     */
    private int contentType = 0; // 内容类型（0：纯数据，1：有文档，2：有课程）	是
    private String id; // 讨论id	是
    private String updateTime; // 修改时间	是
    private String createTime; // 创建时间	是
    private String appId; // 智能体id	是
    private String model; // 大模型内容	是
    private String memory; // 记忆轮数内容	是
    private String sessionId; // 会话id	是
    private String isSolve; // 是否解决（0:否,1:是,空：未操作）	否
    private List<YDoctorAiCompletionResponse.DataBean.ReferencesBean> references; // 引用资料内容列表	否
    private String historyDialogId; // 历史会话id	否
    private String evaluationCore; // 评分	否
    /**
     * Raw saved-info string; only the fourth constructor or setSaveInfo fills it.
     */
    private String saveInfo;
    private List<YDoctorAiPlanCourseListResponse.DataBean.RowsBean> planCourseList = null; // 学习计划课程列表	否
    /**
     * No constructor sets this list; it stays null until setCourseInfoList is called.
     */
    private List<YDoctorAiSaveInfoModel> courseInfoList; // 图文课程列表
    private boolean isCheckBoxChecked = false; // 是否选中学习计划课程
    /**
     * Every constructor requires this, so a row always carries an explicit kind.
     */
    private int listItemType; // item 类型 (0用户,1ai,2学习计划,3二级内容)
    private boolean isLoading = false; // 是否正在请求 ai
    private boolean isOneByShow = false; // 是否课程讨论1所有
    private boolean isShowIssueList = false; // 是否显示预设问题
    /**
     * An int flag rather than a boolean; no constructor sets it, so it stays 0 until
     * setIsAudioBtnShow is called.
     */
    private int isAudioBtnShow = 0;
    /**
     * Evaluation string kept alongside evaluaInfoList; only the fourth constructor or their
     * setters fill either one.
     */
    private String saveEvalueInfo;
    private List<String> evaluaInfoList;

    private List<YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean> presetIssueList = null; // 预设问题列表

    /**
     * Builds a row with content and message ids but no session, agent or feedback fields, which
     * stay null.
     */
    public YDoctorAiAdapterItemModel(String logoTitle, String content, String messageId, String addMsgDetailId, int contentType, int listItemType, boolean isLoading, boolean isOneByShow, boolean isShowIssueList, List<YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean> presetIssueList, List<YDoctorAiPlanCourseListResponse.DataBean.RowsBean> planCourseList) {
        this.logoTitle = logoTitle;
        this.content = content;
        this.messageId = messageId;
        this.addMsgDetailId = addMsgDetailId;
        this.contentType = contentType;
        this.listItemType = listItemType;
        this.isLoading = isLoading;
        this.isOneByShow = isOneByShow;
        this.isShowIssueList = isShowIssueList;
        this.presetIssueList = presetIssueList;
        this.planCourseList = planCourseList;
    }

    /**
     * Builds a row from only the title, the type flags and the two lists. content and messageId
     * stay null, so getContent returns null for such a row.
     */
    public YDoctorAiAdapterItemModel(String logoTitle, int contentType, int listItemType, boolean isLoading, boolean isOneByShow, boolean isShowIssueList, List<YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean> presetIssueList, List<YDoctorAiPlanCourseListResponse.DataBean.RowsBean> planCourseList) {
        this.logoTitle = logoTitle;
        this.contentType = contentType;
        this.listItemType = listItemType;
        this.isLoading = isLoading;
        this.isOneByShow = isOneByShow;
        this.isShowIssueList = isShowIssueList;
        this.presetIssueList = presetIssueList;
        this.planCourseList = planCourseList;
    }

    /**
     * Full row whose extra data is a references list from a completion response; saveInfo,
     * saveEvalueInfo and evaluaInfoList stay null.
     */
    public YDoctorAiAdapterItemModel(String logoTitle, String id, String appId, String model, String sessionId, String historyDialogId, String messageId, String addMsgDetailId, String content, int contentType, int listItemType, boolean isLoading, boolean isOneByShow, boolean isShowIssueList, List<YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean> presetIssueList, List<YDoctorAiCompletionResponse.DataBean.ReferencesBean> references, String isSolve, String evaluationCore, List<YDoctorAiPlanCourseListResponse.DataBean.RowsBean> planCourseList) {
        this.logoTitle = logoTitle;
        this.id = id;
        this.appId = appId;
        this.model = model;
        this.sessionId = sessionId;
        this.historyDialogId = historyDialogId;
        this.messageId = messageId;
        this.addMsgDetailId = addMsgDetailId;
        this.content = content;
        this.contentType = contentType;
        this.listItemType = listItemType;
        this.isLoading = isLoading;
        this.references = references;
        this.isOneByShow = isOneByShow;
        this.isSolve = isSolve;
        this.evaluationCore = evaluationCore;
        this.isShowIssueList = isShowIssueList;
        this.presetIssueList = presetIssueList;
        this.planCourseList = planCourseList;
    }

    /**
     * Full row that matches the previous constructor's parameters up to presetIssueList, after
     * which saveInfo takes the place of references, and two evaluation values are added at the
     * end. references stays null for rows built here.
     */
    public YDoctorAiAdapterItemModel(String logoTitle, String id, String appId, String model, String sessionId, String historyDialogId, String messageId, String addMsgDetailId, String content, int contentType, int listItemType, boolean isLoading, boolean isOneByShow, boolean isShowIssueList, List<YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean> presetIssueList, String saveInfo, String isSolve, String evaluationCore, List<YDoctorAiPlanCourseListResponse.DataBean.RowsBean> planCourseList, String saveEvalueInfo, List<String> evaluaInfoList) {
        this.logoTitle = logoTitle;
        this.id = id;
        this.appId = appId;
        this.model = model;
        this.sessionId = sessionId;
        this.historyDialogId = historyDialogId;
        this.messageId = messageId;
        this.addMsgDetailId = addMsgDetailId;
        this.content = content;
        this.contentType = contentType;
        this.listItemType = listItemType;
        this.isLoading = isLoading;
        this.saveInfo = saveInfo;
        this.isOneByShow = isOneByShow;
        this.isSolve = isSolve;
        this.evaluationCore = evaluationCore;
        this.isShowIssueList = isShowIssueList;
        this.presetIssueList = presetIssueList;
        this.planCourseList = planCourseList;
        this.saveEvalueInfo = saveEvalueInfo;
        this.evaluaInfoList = evaluaInfoList;
    }

    public String getAddMsgDetailId() {
        return addMsgDetailId;
    }

    public String getAppId() {
        return appId;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public List<YDoctorAiSaveInfoModel> getCourseInfoList() {
        return courseInfoList;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Null for rows from the first three constructors unless setEvaluaInfoList has run.
     */
    public List<String> getEvaluaInfoList() {
        return evaluaInfoList;
    }

    public String getEvaluationCore() {
        // Null and empty both come back as "", so callers can use equals or length on the result
        // without a null check. Most other getters return the raw field, which may be null.
        if (TextUtils.isEmpty(evaluationCore)) {
            return "";
        }
        return evaluationCore;
    }

    public String getHistoryDialogId() {
        return historyDialogId;
    }

    public String getId() {
        return id;
    }

    public int getIsAudioBtnShow() {
        return isAudioBtnShow;
    }

    public String getIsSolve() {
        // Maps null to "" too; per the field note an empty value means the user has not acted yet,
        // so null and "" read the same way.
        if (TextUtils.isEmpty(isSolve)) {
            return "";
        }
        return isSolve;
    }

    public int getListItemType() {
        return listItemType;
    }

    public String getLogoTitle() {
        // Follows the same null-to-"" rule as getEvaluationCore.
        if (TextUtils.isEmpty(logoTitle)) {
            return "";
        }
        return logoTitle;
    }

    public String getMemory() {
        return memory;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public List<YDoctorAiPlanCourseListResponse.DataBean.RowsBean> getPlanCourseList() {
        // Returns the stored list itself, not a copy, and returns null when null was passed in.
        return planCourseList;
    }

    public List<YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean> getPresetIssueList() {
        return presetIssueList;
    }

    public List<YDoctorAiCompletionResponse.DataBean.ReferencesBean> getReferences() {
        // Null for rows built by the constructors that take no references.
        return references;
    }

    public String getSaveEvalueInfo() {
        return saveEvalueInfo;
    }

    public String getSaveInfo() {
        return saveInfo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * False by default; no constructor takes it, so only setCheckBoxChecked changes it.
     */
    public boolean isCheckBoxChecked() {
        return isCheckBoxChecked;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isOneByShow() {
        return isOneByShow;
    }

    public boolean isShowIssueList() {
        return isShowIssueList;
    }

    public void setAddMsgDetailId(String addMsgDetailId) {
        this.addMsgDetailId = addMsgDetailId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCheckBoxChecked(boolean checkBoxChecked) {
        isCheckBoxChecked = checkBoxChecked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCourseInfoList(List<YDoctorAiSaveInfoModel> courseInfoList) {
        this.courseInfoList = courseInfoList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEvaluaInfoList(List<String> evaluaInfoList) {
        this.evaluaInfoList = evaluaInfoList;
    }

    public void setEvaluationCore(String evaluationCore) {
        this.evaluationCore = evaluationCore;
    }

    public void setHistoryDialogId(String historyDialogId) {
        this.historyDialogId = historyDialogId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores any int as given; no range is checked here.
     */
    public void setIsAudioBtnShow(int isAudioBtnShow) {
        this.isAudioBtnShow = isAudioBtnShow;
    }

    /**
     * Accepts null; getIsSolve then reports "".
     */
    public void setIsSolve(String isSolve) {
        this.isSolve = isSolve;
    }

    public void setListItemType(int listItemType) {
        this.listItemType = listItemType;
    }

    /**
     * Setter names drop the "is" prefix of boolean fields (setLoading, setOneByShow,
     * setShowIssueList, setCheckBoxChecked), while the getters keep it.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setLogoTitle(String logoTitle) {
        this.logoTitle = logoTitle;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOneByShow(boolean oneByShow) {
        isOneByShow = oneByShow;
    }

    /**
     * Stores the given list reference, so later changes by the caller show up in this row.
     */
    public void setPlanCourseList(List<YDoctorAiPlanCourseListResponse.DataBean.RowsBean> planCourseList) {
        this.planCourseList = planCourseList;
    }

    public void setPresetIssueList(List<YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean> presetIssueList) {
        this.presetIssueList = presetIssueList;
    }

    public void setReferences(List<YDoctorAiCompletionResponse.DataBean.ReferencesBean> references) {
        this.references = references;
    }

    public void setSaveEvalueInfo(String saveEvalueInfo) {
        this.saveEvalueInfo = saveEvalueInfo;
    }

    public void setSaveInfo(String saveInfo) {
        this.saveInfo = saveInfo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowIssueList(boolean showIssueList) {
        isShowIssueList = showIssueList;
    }

    /**
     * Stored as the raw string given; no date parsing or format check happens here.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
