/*
 * Describes one module of a page: its type string, title texts, request and user values, three
 * image fields, a route, a flag for the more link, and its list of ModuleItemBean entries. The
 * class keeps no logic: accessors store and return references, and the three-argument constructor
 * fills only moduleType, title and items. Being Serializable, it can pass through Java
 * serialization only while the list it holds and every item in it are serializable too.
 */
package com.pridavan.dyzx.bean.student.home.module;

import java.io.Serializable;
import java.util.List;

public class ModuleDataBean implements Serializable {

    /**
     * The TYPE_ constants are String values, so checks against moduleType must use equals, not ==,
     * because a moduleType read from outside is not the same object as the constant.
     */
    public static final String TYPE_TASK = "task"; // 任务模块
    public static final String TYPE_PRO_COURSE = "pro_course"; // 专业课程模块
    public static final String TYPE_CUSTOM_RUN = "custom_run"; // 定制跑通
    public static final String TYPE_FUTURE_EDU = "future_edu"; // 未来先修
    public static final String TYPE_HOT_PLAN = "hot_plan"; // 热门招生
    public static final String TYPE_LIVE = "live"; // 直播
    public static final String TYPE_GROUP_RUN = "group_run"; // 团队跑课
    public static final String TYPE_AI_DOCTOR_PRACTICE = "ai_doctor_practice"; // AI医生培养
    public static final String TYPE_OFFLINE_COURSE = "offline_course"; // 线下课
    public static final String TYPE_CARNIVAL_REPORT = "carnival_report"; // 狂欢礼报告卡
    public static final String TYPE_YIBO_BAODIAN = "yibo_baodian";//宜播报典卡
    public static final String TYPE_USER_STATUS_BAR = "user_status_bar";//昵称状态卡片

    private String moduleId;
    private String moduleType;
    private String title;
    private String subTitle;
    private String requestId;
    private String userName;
    /**
     * These three image fields are set only through their setters; neither constructor fills them.
     */
    private String baodianCover;
    private String baodianBtnImg;
    private String baodianTitleImg;
    private String moreRoute;
    /**
     * Primitive boolean, so it reads false unless set, even when moreRoute holds a value; the two
     * fields are not kept in step.
     */
    private boolean showMore;

    /**
     * Holds the caller's list itself: setItems and the constructor keep the reference, so later
     * changes to that list show through getItems.
     */
    private List<ModuleItemBean> items;


    public String getBaodianBtnImg() {
        return baodianBtnImg;
    }

    public String getBaodianCover() {
        return baodianCover;
    }

    public String getBaodianTitleImg() {
        return baodianTitleImg;
    }

    public List<ModuleItemBean> getItems() {
        return items;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getMoreRoute() {
        return moreRoute;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setBaodianBtnImg(String baodianBtnImg) {
        this.baodianBtnImg = baodianBtnImg;
    }

    public void setBaodianCover(String baodianCover) {
        this.baodianCover = baodianCover;
    }

    public void setBaodianTitleImg(String baodianTitleImg) {
        this.baodianTitleImg = baodianTitleImg;
    }

    public void setItems(List<ModuleItemBean> items) {
        this.items = items;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setMoreRoute(String moreRoute) {
        this.moreRoute = moreRoute;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Fills only moduleType, title and items; moduleId, requestId and the rest stay null and
     * showMore stays false. Passing null items leaves getItems returning null.
     */
    public ModuleDataBean(String type, String title, List<ModuleItemBean> items) {
        this.moduleType = type;
        this.title = title;
        this.items = items;
    }

    /**
     * Leaves every field at its default until setters run: null for references and false for
     * showMore.
     */
    public ModuleDataBean() {
    }

}
