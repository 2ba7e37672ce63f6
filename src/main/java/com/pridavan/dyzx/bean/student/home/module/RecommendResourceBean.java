/*
 * Holds one recommended resource item as flat fields, each with a getter and a setter. Every field
 * except the portrait list is a String, including the counts, times and sort weight, so this class
 * never parses or validates anything. The list wrapper in this package carries these records as
 * its data list, alongside its own requestId. No getter substitutes a default, so any field that
 * was never set reads as null.
 */
package com.pridavan.dyzx.bean.student.home.module;

import java.io.Serializable;
import java.util.List;

public class RecommendResourceBean implements Serializable {
    /**
     * 地址
     */
    private String address;

    /**
     * 内容类型
     */
    private String bizType;

    /**
     * 章节数量
     */
    private String chapterNum;

    /**
     * 直播-开播时间
     */
    private String classTime;

    /**
     * 配置ID
     */
    private String configId;

    /**
     * 课程标签
     */
    private String courseLabel;

    /**
     * 课程标签名称
     */
    private String courseLabelNames;

    /**
     * 内容类型
     */
    private String courseSecondType;

    /**
     * 课程类型
     */
    private String courseType;

    /**
     * 封面图
     */
    private String coverImage;

    /**
     * 投放方式
     */
    private String deliverWay;

    /**
     * 课程封面图
     */
    private String detailCoverImg;

    /**
     * 课程老师头像
     */
    private List<String> headPortraits;

    /**
     * Kept as text like the count fields around it; this class neither parses nor checks it.
     */
    private String holdNum;

    /**
     * Held separately from sourceId, configId, strategyId and taskId; the getters never fall back
     * from one identifier to another.
     */
    private String id;

    /**
     * 课程封面图
     */
    private String imgUrl;

    /**
     * 加入人数
     */
    private String joinNum;

    /**
     * 列表封面图
     */
    private String listCoverImg;

    /**
     * 点播资源
     */
    private String mantisUrl;

    /**
     * 讲师简介id
     */
    private String personExplainId;

    /**
     * Kept as an unparsed string, like classTime; this class does no date handling on it.
     */
    private String publishTime;

    /**
     * This is a per-item request identifier. The list wrapper has its own requestId field, and
     * nothing here copies one into the other.
     */
    private String requestId;
    /**
     * 资源名称
     */
    private String resourceName;


    /**
     * 权益标签名称
     */
    private String rightsName;

    /**
     * 权益标签
     */
    private String rightsType;
    /**
     * 直播排期数量
     */
    private String scheduleNum;

    /**
     * 直播发布状态
     */
    private String scheduleType;
    /**
     * 直播分类id
     */
    private String sortId;
    /**
     * 直播分类name
     */
    private String sortName;

    /**
     * 资源id
     */
    private String sourceId;

    /**
     * 来源表
     */
    private String sourceTable;
    /**
     * 状态
     */
    private String status;

    /**
     * 运营策略id
     */
    private String strategyId;
    /**
     * 运营策略名称
     */
    private String strategyName;

    /**
     * 直播流状态
     */
    private String streamStatus;

    /**
     * 直播开播方式
     */
    private String streamWay;

    /**
     * 关注人数
     */
    private String subscribeNum;

    /**
     * 关注状态
     */
    private String subscribeStatus;

    /**
     * 课程副标题
     */
    private String subtitle;

    /**
     * 课程简介
     */
    private String summary;

    /**
     * 标签
     */
    private String tags;

    /**
     * 任务ID
     */
    private String taskId;

    /**
     * 任务类型
     */
    private String taskType;

    /**
     * 直播老师名称
     */
    private String teacherNames;

    /**
     * 标题
     */
    private String title;

    /**
     * 总加入人数
     */
    private String totalJoinNum;
    /**
     * 浏览人数
     */
    private String watchNum;
    /**
     * 排序
     */
    private String weight;


    public String getAddress() {
        return address;
    }

    public String getBizType() {
        return bizType;
    }

    /**
     * Counts such as this one come back as text, so a caller that needs a number must parse it and
     * handle null or non-numeric input. For example, Integer.parseInt(null) throws
     * NumberFormatException.
     */
    public String getChapterNum() {
        return chapterNum;
    }

    public String getClassTime() {
        return classTime;
    }

    public String getConfigId() {
        return configId;
    }

    /**
     * Stored apart from courseLabelNames and not kept in step with it, so setting one leaves the
     * other unchanged.
     */
    public String getCourseLabel() {
        return courseLabel;
    }

    public String getCourseLabelNames() {
        return courseLabelNames;
    }

    /**
     * Carries the same comment as bizType but is a separate field; the two getters return
     * independent values.
     */
    public String getCourseSecondType() {
        return courseSecondType;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDeliverWay() {
        return deliverWay;
    }

    /**
     * Several image fields exist: coverImage, detailCoverImg, imgUrl and listCoverImg. Each getter
     * returns only its own field, so a caller that wants one image with a fallback has to choose
     * the order itself.
     */
    public String getDetailCoverImg() {
        return detailCoverImg;
    }

    /**
     * Returns the stored list itself, so changes made through it change this record, and it is
     * null when never set. Serializing the record also requires the list's runtime class to be
     * Serializable.
     */
    public List<String> getHeadPortraits() {
        return headPortraits;
    }

    public String getHoldNum() {
        return holdNum;
    }

    public String getId() {
        return id;
    }

    /**
     * Shares its comment with detailCoverImg but is stored and returned independently.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getListCoverImg() {
        return listCoverImg;
    }

    public String getMantisUrl() {
        return mantisUrl;
    }

    public String getPersonExplainId() {
        return personExplainId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getRightsName() {
        return rightsName;
    }

    public String getRightsType() {
        return rightsType;
    }

    public String getScheduleNum() {
        return scheduleNum;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    /**
     * Paired with sortName; like the other id and name pairs here, the two are independent fields.
     */
    public String getSortId() {
        return sortId;
    }

    public String getSortName() {
        return sortName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceTable() {
        return sourceTable;
    }

    public String getStatus() {
        return status;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getStreamStatus() {
        return streamStatus;
    }

    /**
     * Returned raw, and null when never set. The live detail bean's getStreamWay differs: it turns
     * null or empty into "0", so the same name behaves differently in the two classes.
     */
    public String getStreamWay() {
        return streamWay;
    }

    public String getSubscribeNum() {
        return subscribeNum;
    }

    /**
     * Status values are plain strings that callers compare as text; null means the field was never
     * set.
     */
    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTags() {
        return tags;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * A single string despite the plural name; this class does not split it into separate names.
     */
    public String getTeacherNames() {
        return teacherNames;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Kept apart from joinNum; neither value is derived from the other here.
     */
    public String getTotalJoinNum() {
        return totalJoinNum;
    }

    public String getWatchNum() {
        return watchNum;
    }

    /**
     * The sort weight is a String, so comparing two weights as text puts "10" before "9", because
     * '1' sorts before '9'. Parse the values to numbers before sorting by them.
     */
    public String getWeight() {
        return weight;
    }

    /**
     * The setters store exactly what they are given, including null or empty text, with no
     * trimming or checking.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setChapterNum(String chapterNum) {
        this.chapterNum = chapterNum;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setCourseLabel(String courseLabel) {
        this.courseLabel = courseLabel;
    }

    public void setCourseLabelNames(String courseLabelNames) {
        this.courseLabelNames = courseLabelNames;
    }

    public void setCourseSecondType(String courseSecondType) {
        this.courseSecondType = courseSecondType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDeliverWay(String deliverWay) {
        this.deliverWay = deliverWay;
    }

    public void setDetailCoverImg(String detailCoverImg) {
        this.detailCoverImg = detailCoverImg;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * show through this record.
     */
    public void setHeadPortraits(List<String> headPortraits) {
        this.headPortraits = headPortraits;
    }

    public void setHoldNum(String holdNum) {
        this.holdNum = holdNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public void setListCoverImg(String listCoverImg) {
        this.listCoverImg = listCoverImg;
    }

    public void setMantisUrl(String mantisUrl) {
        this.mantisUrl = mantisUrl;
    }

    public void setPersonExplainId(String personExplainId) {
        this.personExplainId = personExplainId;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setRightsName(String rightsName) {
        this.rightsName = rightsName;
    }

    public void setRightsType(String rightsType) {
        this.rightsType = rightsType;
    }

    public void setScheduleNum(String scheduleNum) {
        this.scheduleNum = scheduleNum;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceTable(String sourceTable) {
        this.sourceTable = sourceTable;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public void setStreamStatus(String streamStatus) {
        this.streamStatus = streamStatus;
    }

    public void setStreamWay(String streamWay) {
        this.streamWay = streamWay;
    }

    public void setSubscribeNum(String subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTeacherNames(String teacherNames) {
        this.teacherNames = teacherNames;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalJoinNum(String totalJoinNum) {
        this.totalJoinNum = totalJoinNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
