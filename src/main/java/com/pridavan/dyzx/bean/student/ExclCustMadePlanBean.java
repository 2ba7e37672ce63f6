/*
 * Bundles a header object, a selector int and several lists (plan entries, course, task and
 * task-group rows, and two footprint lists) into one serializable value. Plan entries reuse
 * ExclCusXyPlanListBean.DataBean. Every field is set and read on its own through plain accessors,
 * with no ordering between calls. Only getPlanType and ExclCustTopDataBean.getSex substitute a
 * default for null or empty; every other getter returns its field unchanged.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.UserInfoBean;

import java.io.Serializable;
import java.util.List;

public class ExclCustMadePlanBean implements Serializable {


    /**
     * Without setType this stays at Java's default 0.
     */
    private int type;
    private ExclCustTopDataBean ectDataBean;
    /**
     * Starts at 0, the first position. Nothing in this class checks it against the size of
     * xyPlanList, so a caller indexing with it must make sure the list has that many entries.
     */
    private int defIndex=0;
    /**
     * Each list is stored and returned by reference and is null until its setter runs, so callers
     * should check for null before iterating.
     */
    private List<ExclCusXyPlanListBean.DataBean> xyPlanList;
    private List<ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean> taskGroupList;
    private List<ExclCusCourseAndTaskBean.DataBean.TaskListBean> taskList;
    private List<ExclCusCourseAndTaskBean.DataBean.CourseListBean> courseList;
    /**
     * Starts false and changes only through setHaNoneChildren.
     */
    private boolean isHaNoneChildren = false;
    private List<FootprintListDataBean.DataBean.RowsBean> growthFootList;
    private List<FootprintListDataBean.DataBean.RowsBean> moreGrowthFootList;
    private String planType;

    public String getPlanType() {
        // Null or empty yields "0", the same fallback as
        // ExclCusXyPlanListBean.DataBean.getPlanType, so both read alike when unset.
        if (TextUtils.isEmpty(planType)){
            return "0";
        }else{
            return planType;

        }
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public List<FootprintListDataBean.DataBean.RowsBean> getMoreGrowthFootList() {
        return moreGrowthFootList;
    }

    public void setMoreGrowthFootList(List<FootprintListDataBean.DataBean.RowsBean> moreGrowthFootList) {
        this.moreGrowthFootList = moreGrowthFootList;
    }

    public List<FootprintListDataBean.DataBean.RowsBean> getGrowthFootList() {
        return growthFootList;
    }

    public void setGrowthFootList(List<FootprintListDataBean.DataBean.RowsBean> growthFootList) {
        this.growthFootList = growthFootList;
    }

    public boolean isHaNoneChildren() {
        return isHaNoneChildren;
    }

    public void setHaNoneChildren(boolean haNoneChildren) {
        isHaNoneChildren = haNoneChildren;
    }

    public List<ExclCusCourseAndTaskBean.DataBean.CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<ExclCusCourseAndTaskBean.DataBean.CourseListBean> courseList) {
        this.courseList = courseList;
    }

    public List<ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean> getTaskGroupList() {
        return taskGroupList;
    }

    public void setTaskGroupList(List<ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean> taskGroupList) {
        this.taskGroupList = taskGroupList;
    }

    public List<ExclCusCourseAndTaskBean.DataBean.TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<ExclCusCourseAndTaskBean.DataBean.TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public List<ExclCusXyPlanListBean.DataBean> getXyPlanList() {
        return xyPlanList;
    }

    public void setXyPlanList(List<ExclCusXyPlanListBean.DataBean> xyPlanList) {
        this.xyPlanList = xyPlanList;
    }

    public int getDefIndex() {
        return defIndex;
    }

    public void setDefIndex(int defIndex) {
        this.defIndex = defIndex;
    }

    public ExclCustTopDataBean getEctDataBean() {
        return ectDataBean;
    }

    public void setEctDataBean(ExclCustTopDataBean ectDataBean) {
        this.ectDataBean = ectDataBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Header data holding user info, a sex string and a reading-club entry; only getSex has a
     * fallback, and the other two getters may return null.
     */
    public static class ExclCustTopDataBean implements Serializable {

        private UserInfoBean userInfo;
        private String sex;
        private NearbyReadingClubsBean.DataBean nearbyReadingClubsBean;

        public NearbyReadingClubsBean.DataBean getNearbyReadingClubsBean() {
            return nearbyReadingClubsBean;
        }

        public void setNearbyReadingClubsBean(NearbyReadingClubsBean.DataBean nearbyReadingClubsBean) {
            this.nearbyReadingClubsBean = nearbyReadingClubsBean;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public String getSex() {
            // Null or empty gives "", so callers always receive a non-null string.
            if (TextUtils.isEmpty(sex)){
                return "";
            }else{
                return sex;

            }
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

    }
}
