/*
 * Carries the data for one item inside a module list: identifiers, display texts, colors, counts,
 * times and routes. Almost all of these are kept as raw Strings exactly as received, alongside a
 * list of portrait links, an int position and two flags. Getters and setters only read and write
 * the fields, storing references as given without copying or checking, so every field is null,
 * zero or false until set. The one computed answer is isExcellentParentsCamp, which reads
 * courseType, bizType and scheduleType through their getters and decides from their trimmed text.
 * The class is Serializable, so each field must stay serializable for instances to pass through
 * Java serialization.
 */
package com.pridavan.dyzx.bean.student.home.module;

import java.io.Serializable;
import java.util.List;

public class ModuleItemBean implements Serializable {

    /**
     * id, configId, sourceId, resourceId, taskId and requestId are separate fields; nothing here
     * links or checks them against each other, so each must be set from its own source value.
     */
    private String id;
    private String configId;
    private String title;
    private String subTitle;
    private String coverImg;
    /**
     * Read by isExcellentParentsCamp after trimming, where a blank value is treated the same as
     * null.
     */
    private String bizType;
    private String route;
    private String requestId;
    private String sourceId;
    private String resourceId;
    private String taskType;
    private String taskId;
    /**
     * Compared as text: isExcellentParentsCamp trims it and accepts only the exact string "4", so
     * a value such as "04" or "4.0" does not count.
     */
    private String courseType;//课程类型：（1 定制，2 直播，4录播, 8训练营）',
    private String rightsType;//权益类型：（0 无，1 公开 2 牛币兑换 3 会员专属 4 试听 ）
    private String rightsName;//权益名称',
    /**
     * Held as a String, so any numeric use, such as testing it against the listed codes, needs
     * Integer.parseInt first, which throws NumberFormatException on null-free but non-numeric text
     * and on null.
     */
    private String deliverWay;//交付方式（1 免费发布 2 付费购买 8 教师预约 16 无偿下发 64 系统下发）',
    private String courseSecondType;//课程二级类型字典：COURSE_SECOND_TYPE ',
    /**
     * streamStatus and streamWay are independent codes; nothing here keeps them consistent, so any
     * pair of values is stored as given.
     */
    private String streamStatus;//课程流状态（0 无流，1已添加流但未开播  2正在直播 3 预约直播）',
    private String streamWay;//流来源（0 无，1录播，2直播）',
    private String sourceTable;//原始数据表名
    private String actionText;//主按钮文本（继续观看/去学习/去听课等，由后端决策）',
    private String tagText;//标签文本（已预约/待上课/正在播/预约直播/无动作时隐藏）',
    private String tagBgColor;//标签背景色（十六进制，如 #08E6AB）
    private String periodText;//学习周期标签',
    private String subTitle2;
    /**
     * Counts such as this one, subscribeNum, watchNum, scheduleNum and studentNum are Strings, so
     * comparing them as text puts "10" before "9"; parse them before sorting or comparing.
     */
    private String totalParticipants;//总参与人数',
    private String courseTeacher;//授课教师',
    private String teacherName;//老师名字',
    private String address;//机构地址',
    private String subTag;//子标签(今日首讲/上节内容/最新上传/今日回放/暂无课程/无子标签时不展示)',
    /**
     * Kept as text with no unit or scale shown here, so any arithmetic needs parsing by the
     * caller.
     */
    private String coursePrice;
    private String chapterCount;
    private String mainTitle;//主标题（直播间名称）',
    private String subscribeNum;//预约人数',
    private String liveStatus;//直播状态（0 未开播 1 直播中 2 已结束）',
    private String mainTeacher;//主播/喊话人',
    private String liveTime;//开播时间',
    /**
     * isExcellentParentsCamp consults it only when courseType is 4 and bizType is blank; any
     * non-blank value then makes that method return false.
     */
    private String scheduleType;//排课类型',
    /**
     * The same kind of data can arrive as this comma-separated String or as the headPortraits
     * list; the two are independent fields, so setting one leaves the other untouched.
     */
    private String headImages;//分页时返回（headImages 逗号分割字符串）',
    private List<String> headPortraits;//头像链接列表',
    private String tags;//报名标签（逗号分隔）',
    private String description;//综合说明',
    private String badgeText;//角标文本（未学习/立即听课/直播中/补讲中）',
    private String buttonText;//按钮文本',
    private String badgeBgColor;//角标背景色（hex 颜色值，如 #08E6AB）
    private String mantisUrl;
    private String watchNum;//观看人数（直播）',
    private String scheduleNum;
    private String studentNum;
    /**
     * A String code, so a check written as "1".equals(getSubscribeStatus()) avoids parsing and
     * gives false rather than an exception when the field is null.
     */
    private String subscribeStatus;//预约状态（0 未预约 1 已预约）',
    private String cornerBadge;//角标（仅直播卡片使用：直播中/补讲中/试听/预约直播）
    /**
     * Not parsed here; a caller wanting a date must parse it with that pattern itself, and text in
     * another layout fails only at that point.
     */
    private String eventTime;//报名时返回（yyyy-MM-dd HH:mm:ss）',
    private String speaker;//分页时返回',
    private String personExplainId;
    /**
     * Primitive int, so it reads 0 until set and cannot tell "not set" apart from the first
     * position.
     */
    private int position;
    /**
     * The accessors are isOnline() and setOnline(), so JavaBeans introspection names this property
     * "online" while the field itself is "isOnline". A tool that maps by field name and one that
     * maps by accessor name will use different keys.
     */
    private boolean isOnline;
    /**
     * Same naming split as isOnline: the accessor property is "vip" and the field is "isVip"; it
     * defaults to false.
     */
    private boolean isVip;

    public String getActionText() {
        return actionText;
    }

    public String getAddress() {
        return address;
    }

    public String getBadgeBgColor() {
        return badgeBgColor;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public String getBizType() {
        return bizType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getChapterCount() {
        return chapterCount;
    }

    public String getConfigId() {
        return configId;
    }

    public String getCornerBadge() {
        return cornerBadge;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public String getCourseSecondType() {
        return courseSecondType;
    }

    public String getCourseTeacher() {
        return courseTeacher;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDeliverWay() {
        return deliverWay;
    }

    public String getDescription() {
        return description;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getHeadImages() {
        return headImages;
    }

    public List<String> getHeadPortraits() {
        return headPortraits;
    }

    public String getId() {
        return id;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getMainTeacher() {
        return mainTeacher;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getMantisUrl() {
        return mantisUrl;
    }

    /**
     * openedPeriods is declared at the end of the class; Java resolves fields regardless of
     * declaration order, so this getter works like the others.
     */
    public String getOpenedPeriods() {
        return openedPeriods;
    }

    public String getPeriodText() {
        return periodText;
    }

    public String getPersonExplainId() {
        return personExplainId;
    }

    public int getPosition() {
        return position;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getRightsName() {
        return rightsName;
    }

    public String getRightsType() {
        return rightsType;
    }

    public String getRoute() {
        return route;
    }

    public String getScheduleNum() {
        return scheduleNum;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceTable() {
        return sourceTable;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getStreamStatus() {
        return streamStatus;
    }

    public String getStreamWay() {
        return streamWay;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public String getSubTag() {
        return subTag;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubTitle2() {
        return subTitle2;
    }

    public String getSubscribeNum() {
        return subscribeNum;
    }

    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    public String getTagBgColor() {
        return tagBgColor;
    }

    public String getTagText() {
        return tagText;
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

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalParticipants() {
        return totalParticipants;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBadgeBgColor(String badgeBgColor) {
        this.badgeBgColor = badgeBgColor;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setChapterCount(String chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setCornerBadge(String cornerBadge) {
        this.cornerBadge = cornerBadge;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public void setCourseSecondType(String courseSecondType) {
        this.courseSecondType = courseSecondType;
    }

    public void setCourseTeacher(String courseTeacher) {
        this.courseTeacher = courseTeacher;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDeliverWay(String deliverWay) {
        this.deliverWay = deliverWay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setHeadImages(String headImages) {
        this.headImages = headImages;
    }

    /**
     * Stores the caller's list itself, so later changes made through that list are visible through
     * getHeadPortraits.
     */
    public void setHeadPortraits(List<String> headPortraits) {
        this.headPortraits = headPortraits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setMainTeacher(String mainTeacher) {
        this.mainTeacher = mainTeacher;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setMantisUrl(String mantisUrl) {
        this.mantisUrl = mantisUrl;
    }

    /**
     * The parameter is named online while the field is isOnline, so no this. prefix is needed to
     * reach the field; the same holds for setVip.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setOpenedPeriods(String openedPeriods) {
        this.openedPeriods = openedPeriods;
    }

    public void setPeriodText(String periodText) {
        this.periodText = periodText;
    }

    public void setPersonExplainId(String personExplainId) {
        this.personExplainId = personExplainId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setRightsName(String rightsName) {
        this.rightsName = rightsName;
    }

    public void setRightsType(String rightsType) {
        this.rightsType = rightsType;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setScheduleNum(String scheduleNum) {
        this.scheduleNum = scheduleNum;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceTable(String sourceTable) {
        this.sourceTable = sourceTable;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public void setStreamStatus(String streamStatus) {
        this.streamStatus = streamStatus;
    }

    public void setStreamWay(String streamWay) {
        this.streamWay = streamWay;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public void setSubTag(String subTag) {
        this.subTag = subTag;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubTitle2(String subTitle2) {
        this.subTitle2 = subTitle2;
    }

    public void setSubscribeNum(String subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public void setTagBgColor(String tagBgColor) {
        this.tagBgColor = tagBgColor;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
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

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalParticipants(String totalParticipants) {
        this.totalParticipants = totalParticipants;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    /**
     * 是否为优质家长训练营
     * 规则：courseType=4 且 bizType=1；bizType 为空时要求 scheduleType 也为空
     *
     * @return true-优质家长训练营, false-其他
     */
    public boolean isExcellentParentsCamp() {
        // A null courseType becomes "" and any other value is trimmed, so " 4 " counts as "4", but
        // null fails the check and returns false at once.
        String courseType = getCourseType() == null ? "" : getCourseType().trim();
        if (!"4".equals(courseType)) {
            return false;
        }

        // Once courseType is 4, a non-blank bizType alone decides: "1" gives true, and any other
        // value, such as "2", gives false without looking at scheduleType.
        String bizType = getBizType() == null ? "" : getBizType().trim();
        if (!bizType.isEmpty()) {
            return "1".equals(bizType);
        }

        // Reached only when courseType is 4 and bizType is null or blank; a scheduleType of, say,
        // "3" then rules the item out.
        String scheduleType = getScheduleType() == null ? "" : getScheduleType().trim();
        if (!scheduleType.isEmpty()) {
            return false;
        }
        // Example: courseType "4", bizType null and a scheduleType of "  ", which trims to empty,
        // so the item counts as the camp.
        return true;
    }


    /**
     * Placed after the method but read and written by getOpenedPeriods and setOpenedPeriods; it is
     * null until set.
     */
    private String openedPeriods;  // 已开课期数
}
