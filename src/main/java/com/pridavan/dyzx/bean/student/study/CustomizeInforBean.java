/*
 * Models a customized study plan: CustomizeInforBean wraps a DataBean holding the plan id, plan
 * name, student name and a CourseMapBean. CourseMapBean groups content into four lists (offline,
 * specialized, service and task), each typed as a list of HotSearchBean.HotSearch. The same item
 * class is shared across all four groups and with ListBean, which pairs a contentType string with
 * one such list. The nested OfflineListBean, SpecializedListBean, ServiceListBean and TaskListBean
 * classes describe per-entry fields. No getter in this file applies a fallback, so every
 * object-typed field may come back null and callers check before use.
 */
package com.pridavan.dyzx.bean.student.study;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.HotSearchBean;

import java.io.Serializable;
import java.util.List;

public class CustomizeInforBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called, and getData returns the stored reference unchanged.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs a contentType string with a list of HotSearch items. getList returns the stored list
     * itself, or null if none was set.
     */
    public static class ListBean{
        private String contentType;
        private List<HotSearchBean.HotSearch> list;

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public List<HotSearchBean.HotSearch> getList() {
            return list;
        }

        public void setList(List<HotSearchBean.HotSearch> list) {
            this.list = list;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * The plan fields are plain strings with no default, so an unset plan reads as null for
         * id, planName and planStudentName.
         */
        private String id;
        private String planName;
        private String planStudentName;
        /**
         * Holds the four grouped lists and is null when no course map was set, so a chain like
         * getCourseMap().getOfflineList() needs a null check at each step.
         */
        private CourseMapBean courseMap;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPlanStudentName() {
            return planStudentName;
        }

        public void setPlanStudentName(String planStudentName) {
            this.planStudentName = planStudentName;
        }

        public CourseMapBean getCourseMap() {
            return courseMap;
        }

        public void setCourseMap(CourseMapBean courseMap) {
            this.courseMap = courseMap;
        }

        /**
         * Each of the four lists is independent and may be null or empty. The getters return the
         * stored list objects, so adding to one changes this bean's state.
         */
        public static class CourseMapBean implements Serializable {
            private List<HotSearchBean.HotSearch> offlineList;
            private List<HotSearchBean.HotSearch> specializedList;
            private List<HotSearchBean.HotSearch> serviceList;
            private List<HotSearchBean.HotSearch> taskList;

            public List<HotSearchBean.HotSearch> getOfflineList() {
                return offlineList;
            }

            public void setOfflineList(List<HotSearchBean.HotSearch> offlineList) {
                this.offlineList = offlineList;
            }

            public List<HotSearchBean.HotSearch> getSpecializedList() {
                return specializedList;
            }

            public void setSpecializedList(List<HotSearchBean.HotSearch> specializedList) {
                this.specializedList = specializedList;
            }

            public List<HotSearchBean.HotSearch> getServiceList() {
                return serviceList;
            }

            public void setServiceList(List<HotSearchBean.HotSearch> serviceList) {
                this.serviceList = serviceList;
            }

            public List<HotSearchBean.HotSearch> getTaskList() {
                return taskList;
            }

            public void setTaskList(List<HotSearchBean.HotSearch> taskList) {
                this.taskList = taskList;
            }

            /**
             * Entry shape for one course: id, courseId, an int courseType, teacher names, schedule
             * id and number, an expectation and a creation time.
             */
            public static class OfflineListBean {

                private String id;
                private String courseId;
                /**
                 * A primitive int, so an unset type reads as 0. The courseType in the other study
                 * beans is a string and has to be compared as text instead.
                 */
                private int courseType;
                private String teacherNameStr;
                private String scheduleId;
                private String scheduleNum;
                /**
                 * Typed as Object here, while the specialized and service entries use String, so a
                 * caller must check the runtime type before treating it as text.
                 */
                private Object expect;
                /**
                 * The creation time stays as the raw string and is not parsed to a date.
                 */
                private String createTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCourseId() {
                    return courseId;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public int getCourseType() {
                    return courseType;
                }

                public void setCourseType(int courseType) {
                    this.courseType = courseType;
                }

                public String getTeacherNameStr() {
                    return teacherNameStr;
                }

                public void setTeacherNameStr(String teacherNameStr) {
                    this.teacherNameStr = teacherNameStr;
                }

                public String getScheduleId() {
                    return scheduleId;
                }

                public void setScheduleId(String scheduleId) {
                    this.scheduleId = scheduleId;
                }

                public String getScheduleNum() {
                    return scheduleNum;
                }

                public void setScheduleNum(String scheduleNum) {
                    this.scheduleNum = scheduleNum;
                }

                /**
                 * Returns whatever object was last set. Cast it only after an instanceof check.
                 */
                public Object getExpect() {
                    return expect;
                }

                public void setExpect(Object expect) {
                    this.expect = expect;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }

            /**
             * Same fields as OfflineListBean, except that expect is a String.
             */
            public static class SpecializedListBean {

                private String id;
                private String courseId;
                private int courseType;
                private String teacherNameStr;
                private String scheduleId;
                private String scheduleNum;
                private String expect;
                private String createTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCourseId() {
                    return courseId;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public int getCourseType() {
                    return courseType;
                }

                public void setCourseType(int courseType) {
                    this.courseType = courseType;
                }

                public String getTeacherNameStr() {
                    return teacherNameStr;
                }

                public void setTeacherNameStr(String teacherNameStr) {
                    this.teacherNameStr = teacherNameStr;
                }

                public String getScheduleId() {
                    return scheduleId;
                }

                public void setScheduleId(String scheduleId) {
                    this.scheduleId = scheduleId;
                }

                public String getScheduleNum() {
                    return scheduleNum;
                }

                public void setScheduleNum(String scheduleNum) {
                    this.scheduleNum = scheduleNum;
                }

                public String getExpect() {
                    return expect;
                }

                public void setExpect(String expect) {
                    this.expect = expect;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }

            /**
             * Same field set as SpecializedListBean. The entry classes share no supertype, so code
             * that handles all of them must deal with each class separately.
             */
            public static class ServiceListBean {

                private String id;
                private String courseId;
                private int courseType;
                private String teacherNameStr;
                private String scheduleId;
                private String scheduleNum;
                private String expect;
                private String createTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCourseId() {
                    return courseId;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public int getCourseType() {
                    return courseType;
                }

                public void setCourseType(int courseType) {
                    this.courseType = courseType;
                }

                public String getTeacherNameStr() {
                    return teacherNameStr;
                }

                public void setTeacherNameStr(String teacherNameStr) {
                    this.teacherNameStr = teacherNameStr;
                }

                public String getScheduleId() {
                    return scheduleId;
                }

                public void setScheduleId(String scheduleId) {
                    this.scheduleId = scheduleId;
                }

                public String getScheduleNum() {
                    return scheduleNum;
                }

                public void setScheduleNum(String scheduleNum) {
                    this.scheduleNum = scheduleNum;
                }

                public String getExpect() {
                    return expect;
                }

                public void setExpect(String expect) {
                    this.expect = expect;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }

            /**
             * Entry shape for a task: name, content, expected effect, punch state, a completion
             * counter and several loosely typed fields.
             */
            public static class TaskListBean {

                private String id;
                private String taskName;
                private String taskContent;
                /**
                 * taskDays, endValidDate, executeWay and packageResultId are typed as Object, so
                 * their getters return whatever value was set, with no conversion to a number or a
                 * date.
                 */
                private Object taskDays;
                private Object endValidDate;
                private Object executeWay;
                private String expectEffect;
                private String createTime;
                /**
                 * A string flag with no default, so an unset value is null rather than a sentinel.
                 */
                private String isPunch;
                /**
                 * A primitive int, so it starts at 0 and never reads as null.
                 */
                private int completedNum;
                private Object packageResultId;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTaskName() {
                    return taskName;
                }

                public void setTaskName(String taskName) {
                    this.taskName = taskName;
                }

                public String getTaskContent() {
                    return taskContent;
                }

                public void setTaskContent(String taskContent) {
                    this.taskContent = taskContent;
                }

                /**
                 * Like the other Object getters in this class, it hands back the stored value as
                 * is, so callers decide how to interpret it.
                 */
                public Object getTaskDays() {
                    return taskDays;
                }

                public void setTaskDays(Object taskDays) {
                    this.taskDays = taskDays;
                }

                public Object getEndValidDate() {
                    return endValidDate;
                }

                public void setEndValidDate(Object endValidDate) {
                    this.endValidDate = endValidDate;
                }

                public Object getExecuteWay() {
                    return executeWay;
                }

                public void setExecuteWay(Object executeWay) {
                    this.executeWay = executeWay;
                }

                public String getExpectEffect() {
                    return expectEffect;
                }

                public void setExpectEffect(String expectEffect) {
                    this.expectEffect = expectEffect;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getIsPunch() {
                    return isPunch;
                }

                public void setIsPunch(String isPunch) {
                    this.isPunch = isPunch;
                }

                public int getCompletedNum() {
                    return completedNum;
                }

                public void setCompletedNum(int completedNum) {
                    this.completedNum = completedNum;
                }

                public Object getPackageResultId() {
                    return packageResultId;
                }

                public void setPackageResultId(Object packageResultId) {
                    this.packageResultId = packageResultId;
                }
            }
        }
    }
}
