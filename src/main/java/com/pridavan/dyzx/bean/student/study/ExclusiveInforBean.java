/*
 * Models a customised plan as a five-level tree: plan data at the top, then level-one parts,
 * level-two parts, level-three parts, course entries, and finally chapter entries with a
 * completion status. Each level is a nested static class holding a list of the next. A caller
 * walks the tree top down through getLevelOne, getLevelTwo, getLevelThree, getCourseInfo and
 * getChapterList, none of which substitute an empty list, so every level needs a null check before
 * iteration. Many string getters replace null or empty with "" or "0", so text and number handling
 * need not guard, while identifiers and some state fields are returned raw.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 专属定制疗方
 */
public class ExclusiveInforBean extends BaseBean implements Serializable {

    /**
     * Null until set, so callers must check it before reading any plan field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plan-level data. The trade amount and completion percentage fall back to "0", the plan name
     * falls back to "", and the ids are returned as stored.
     */
    public static class DataBean implements Serializable {

        private String tradeAmount;
        private String planName;
        private String id;
        private String completionPercentage;
        private String studentId;
        /**
         * Backs the level-one accessors: getLevelOne and setLevelOne read and write this field.
         * The accessor name and the field name differ, so renaming one does not rename the other.
         */
        private List<LevelOneBean> restList;//领域


        /**
         * An empty trade amount reads as "0" with no decimals, so a caller formatting it gets "0"
         * rather than a two-decimal string such as "0.00".
         */
        public String getTradeAmount() {
            return TextUtils.isEmpty(tradeAmount) ? "0" : tradeAmount;
        }

        public void setTradeAmount(String tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public String getPlanName() {
            return TextUtils.isEmpty(planName) ? "" : planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Null or "" becomes "0". The value stays a string, so a caller that needs a number must
         * parse it, and any non-empty text, numeric or not, passes through untouched.
         */
        public String getCompletionPercentage() {
            return TextUtils.isEmpty(completionPercentage)?"0":completionPercentage;
        }

        public void setCompletionPercentage(String completionPercentage) {
            this.completionPercentage = completionPercentage;
        }

        /**
         * Returned raw like id, so it may be null.
         */
        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        /**
         * Returns restList directly, which may be null, so an empty list and a missing list are
         * different cases for the caller.
         */
        public List<LevelOneBean> getLevelOne() {
            return restList;
        }

        public void setLevelOne(List<LevelOneBean> levelOne) {
            this.restList = levelOne;
        }

        /**
         * First tree level: a part name that never comes back null, and a list of level-two parts
         * held in the field named children.
         */
        public static class LevelOneBean implements Serializable {
            private String partName;

            /**
             * The id accessors sit above their field declaration. Java resolves fields anywhere in
             * the class body, so this order has no effect.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private String id;

            private List<LevelTwoBean> children;

            /**
             * Returns "" for null or empty, so concatenating the name never produces the text
             * "null".
             */
            public String getPartName() {
                return TextUtils.isEmpty(partName) ? "" : partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            /**
             * Returns the children field, which holds level-two parts and may be null.
             */
            public List<LevelTwoBean> getLevelTwo() {
                return children;
            }

            public void setLevelTwo(List<LevelTwoBean> levelTwo) {
                this.children = levelTwo;
            }

            /**
             * Second tree level, shaped like the first: a name, an id and a children list, this
             * time of level-three parts.
             */
            public static class LevelTwoBean implements Serializable {

                private String partName;
                private String id;

                private List<LevelThreeBean> children;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Unlike the level-one and level-three part names, this returns the stored value
                 * with no fallback, so null reaches the caller and concatenation would show
                 * "null".
                 */
                public String getPartName() {
                    return partName;
                }

                public void setPartName(String partName) {
                    this.partName = partName;
                }

                /**
                 * Reads the children field, which in this class holds level-three parts even
                 * though it has the same field name as the level-one list of level-two parts.
                 */
                public List<LevelThreeBean> getLevelThree() {
                    return children;
                }

                public void setLevelThree(List<LevelThreeBean> levelThree) {
                    this.children = levelThree;
                }

                /**
                 * Third tree level: a target and a part name that both fall back to "", an id, and
                 * the course entries for this part in the field named courses.
                 */
                public static class LevelThreeBean implements Serializable {

                    private String target;
                    private String partName;
                    private String id;
                    private List<CourseInfoBean> courses;

                    public String getTarget() {
                        return TextUtils.isEmpty(target) ? "" : target;
                    }


                    public void setTarget(String target) {
                        this.target = target;
                    }

                    public String getPartName() {
                        return TextUtils.isEmpty(partName) ? "" : partName;
                    }

                    public void setPartName(String partName) {
                        this.partName = partName;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    /**
                     * Returns the courses field, which is null unless set and is never swapped for
                     * an empty list.
                     */
                    public List<CourseInfoBean> getCourseInfo() {
                        return courses;
                    }

                    public void setCourseInfo(List<CourseInfoBean> courseInfo) {
                        this.courses = courseInfo;
                    }

                    /**
                     * One course or task entry under a level-three part, with its own list of
                     * chapters. Sixteen of its 27 string getters fall back to "" or "0". The other
                     * eleven, including the ids, config ids, createTime, endValidDate, studyState
                     * and planOrCourse, come back exactly as stored.
                     */
                    public static class CourseInfoBean implements Serializable {

                        private String id;
                        private String taskId;
                        private String taskName;
                        private String taskContent;
                        private String taskDays;
                        private String isPunch;
                        private String courseId;
                        private String courseType;
                        private String courseName;
                        private String scheduleId;
                        private String labelName;
                        private String configId;
                        private String teacherName;
                        private String scheduleNum;
                        private String executeWay;
                        /**
                         * The field name starts with a capital L while its accessors are
                         * getLearnedNum and setLearnedNum, so code that binds fields by name sees
                         * LearnedNum, not learnedNum.
                         */
                        private String LearnedNum;
                        private String expectEffect;
                        private String doctorHomeConfigId;
                        private String planOrCourse;//类型 1课程 2模拟看病看药
                        private String studyState;
                        private String completedNum;
                        private String createTime;
                        private String packageResultId;
                        private String endValidDate;
                        private String expect;
                        private String taskType;
                        private String teacherNameStr;
                        /**
                         * Backs getChapterList; this is the innermost list of the tree.
                         */
                        private List<ChapterListBean> chapterList;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getTaskId() {
                            return taskId;
                        }

                        public void setTaskId(String taskId) {
                            this.taskId = taskId;
                        }

                        /**
                         * Text fields in this class, such as the task name and content, return ""
                         * for null or empty, so they can be concatenated or compared without a
                         * null check.
                         */
                        public String getTaskName() {
                            return TextUtils.isEmpty(taskName) ? "" : taskName;
                        }

                        public void setTaskName(String taskName) {
                            this.taskName = taskName;
                        }

                        public String getTaskContent() {
                            return (TextUtils.isEmpty(taskContent)) ? "" : taskContent;
                        }

                        public void setTaskContent(String taskContent) {
                            this.taskContent = taskContent;
                        }

                        /**
                         * Count-like fields fall back to "0" instead of "". A missing task day
                         * count reads as "0", so Integer.parseInt on it succeeds, while a
                         * non-numeric value still passes through.
                         */
                        public String getTaskDays() {
                            return TextUtils.isEmpty(taskDays) ? "0" : taskDays;
                        }

                        public void setTaskDays(String taskDays) {
                            this.taskDays = taskDays;
                        }

                        /**
                         * The punch flag falls back to "", not "0", so a caller comparing against
                         * "0" treats a missing flag differently from an explicit "0".
                         */
                        public String getIsPunch() {
                            return TextUtils.isEmpty(isPunch) ? "" : isPunch;
                        }

                        public void setIsPunch(String isPunch) {
                            this.isPunch = isPunch;
                        }

                        public String getCourseId() {
                            return courseId;
                        }

                        public void setCourseId(String courseId) {
                            this.courseId = courseId;
                        }

                        public String getCourseType() {
                            return TextUtils.isEmpty(courseType) ? "" : courseType;
                        }

                        public void setCourseType(String courseType) {
                            this.courseType = courseType;
                        }

                        public String getCourseName() {
                            return TextUtils.isEmpty(courseName) ? "" : courseName;
                        }

                        public void setCourseName(String courseName) {
                            this.courseName = courseName;
                        }

                        /**
                         * Unlike courseId, which is returned raw, the schedule id falls back to
                         * "", so a missing schedule id is never null but is still empty.
                         */
                        public String getScheduleId() {
                            return TextUtils.isEmpty(scheduleId) ? "" : scheduleId;
                        }

                        public void setScheduleId(String scheduleId) {
                            this.scheduleId = scheduleId;
                        }

                        public String getLabelName() {
                            return labelName;
                        }

                        public void setLabelName(String labelName) {
                            this.labelName = labelName;
                        }

                        public String getConfigId() {
                            return configId;
                        }

                        public void setConfigId(String configId) {
                            this.configId = configId;
                        }

                        public String getTeacherName() {
                            return TextUtils.isEmpty(teacherName) ? "" : teacherName;
                        }

                        public void setTeacherName(String teacherName) {
                            this.teacherName = teacherName;
                        }

                        public String getScheduleNum() {
                            return TextUtils.isEmpty(scheduleNum) ? "" : scheduleNum;
                        }

                        public void setScheduleNum(String scheduleNum) {
                            this.scheduleNum = scheduleNum;
                        }

                        public String getExecuteWay() {
                            return TextUtils.isEmpty(executeWay) ? "" : executeWay;
                        }

                        public void setExecuteWay(String executeWay) {
                            this.executeWay = executeWay;
                        }

                        /**
                         * Reads the capital-L field; null or empty gives "0".
                         */
                        public String getLearnedNum() {
                            return TextUtils.isEmpty(LearnedNum) ? "0" : LearnedNum;
                        }

                        public void setLearnedNum(String LearnedNum) {
                            this.LearnedNum = LearnedNum;
                        }

                        public String getExpectEffect() {
                            return TextUtils.isEmpty(expectEffect) ? "" : expectEffect;
                        }

                        public void setExpectEffect(String expectEffect) {
                            this.expectEffect = expectEffect;
                        }

                        public String getDoctorHomeConfigId() {
                            return doctorHomeConfigId;
                        }

                        public void setDoctorHomeConfigId(String doctorHomeConfigId) {
                            this.doctorHomeConfigId = doctorHomeConfigId;
                        }

                        /**
                         * Returned raw with no fallback, so a missing type is null and matches
                         * neither "1" nor "2".
                         */
                        public String getPlanOrCourse() {
                            return planOrCourse;
                        }

                        public void setPlanOrCourse(String planOrCourse) {
                            this.planOrCourse = planOrCourse;
                        }

                        public String getStudyState() {
                            return studyState;
                        }

                        public void setStudyState(String studyState) {
                            this.studyState = studyState;
                        }

                        /**
                         * Falls back to "0" like getLearnedNum, so both counts can be parsed
                         * without a null check when either is missing.
                         */
                        public String getCompletedNum() {
                            return TextUtils.isEmpty(completedNum) ? "0" : completedNum;
                        }

                        public void setCompletedNum(String completedNum) {
                            this.completedNum = completedNum;
                        }

                        public String getCreateTime() {
                            return createTime;
                        }

                        public void setCreateTime(String createTime) {
                            this.createTime = createTime;
                        }

                        public String getPackageResultId() {
                            return packageResultId;
                        }

                        public void setPackageResultId(String packageResultId) {
                            this.packageResultId = packageResultId;
                        }

                        public String getEndValidDate() {
                            return endValidDate;
                        }

                        public void setEndValidDate(String endValidDate) {
                            this.endValidDate = endValidDate;
                        }

                        public String getExpect() {
                            return TextUtils.isEmpty(expect) ? "" : expect;
                        }

                        public void setExpect(String expect) {
                            this.expect = expect;
                        }

                        public String getTaskType() {
                            return TextUtils.isEmpty(taskType) ? "" : taskType;
                        }

                        public void setTaskType(String taskType) {
                            this.taskType = taskType;
                        }

                        public String getTeacherNameStr() {
                            return TextUtils.isEmpty(teacherNameStr) ? "" : teacherNameStr;
                        }

                        public void setTeacherNameStr(String teacherNameStr) {
                            this.teacherNameStr = teacherNameStr;
                        }

                        /**
                         * The chapter list for this entry, which may be null and is not replaced
                         * with an empty list.
                         */
                        public List<ChapterListBean> getChapterList() {
                            return chapterList;
                        }

                        public void setChapterList(List<ChapterListBean> chapterList) {
                            this.chapterList = chapterList;
                        }

                        /**
                         * Innermost level: one chapter with its id, its index and a completion
                         * status.
                         */
                        public static class ChapterListBean implements Serializable {

                            private String chapterId;
                            private String chapterIndex;
                            private String completeStatus;

                            public String getChapterId() {
                                return chapterId;
                            }

                            /**
                             * A null or empty completion status reads as "0"; any other value,
                             * such as "1", is returned unchanged.
                             */
                            public String getCompleteStatus() {
                                return TextUtils.isEmpty(completeStatus)?"0":completeStatus;
                            }

                            public void setCompleteStatus(String completeStatus) {
                                this.completeStatus = completeStatus;
                            }

                            public void setChapterId(String chapterId) {
                                this.chapterId = chapterId;
                            }

                            /**
                             * The index is a string, so sorting chapters by it compares text: "10"
                             * sorts before "9" unless the value is parsed first. A missing index
                             * reads as "0".
                             */
                            public String getChapterIndex() {
                                return TextUtils.isEmpty(chapterIndex)?"0":chapterIndex;
                            }

                            public void setChapterIndex(String chapterIndex) {
                                this.chapterIndex = chapterIndex;
                            }
                        }
                    }
                }
            }
        }
    }
}
