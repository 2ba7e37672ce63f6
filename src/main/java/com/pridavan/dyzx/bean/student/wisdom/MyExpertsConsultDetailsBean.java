/*
 * Holds the details of one expert consultation as plain data. An outer wrapper owns a single
 * DataBean. That DataBean owns an optional video answer object, a list of linked courses (each
 * with its own list of teachers) and a list of consultation entries. Every type in the tree
 * implements Serializable, so the whole graph can go through Java serialization as long as the
 * list instances placed in it are serializable too. Setters store values exactly as given. Only
 * two getters, for the questionnaire flag and the answer status, replace a null or empty value
 * with "0" on read; every other getter returns the stored field, which may be null.
 */
package com.pridavan.dyzx.bean.student.wisdom;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper whose only own state is the data field; getData returns null until setData has
 * been called with a value.
 */
public class MyExpertsConsultDetailsBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds every field of one consultation record. The strings carry ids, names, times and
     * contents with no parsing or validation here, so a caller that needs a date or a number must
     * convert the text itself and handle malformed values.
     */
    public static class DataBean implements Serializable {
        private String answerContent;
        private String answerExpert;
        private String answerExpertHeadPortrait;
        private String answerExpertName;
        private String answerStatus;
        private String answerTime;
        /**
         * Nested video answer, null when none has been set, so callers reading its fields must
         * check for null first.
         */
        private AnswerVideoObjBean answerVideoObj;
        private String appointDate;
        private String appointExpert;
        private String appointExpertName;
        private String appointTime;
        private String consultContent;
        private String createTime;
        private String detailSupplyAnswer;
        private String firstLabelId;
        private String firstLabelName;
        private String headPortrait;
        private String id;
        private String nickName;
        private String studentId;
        private String studentName;
        /**
         * Both lists are stored by reference as given, and the getters hand back that same list,
         * so changes a caller makes to it are visible through this object; either list may be
         * null.
         */
        private List<CourseListBean> courseList;
        private List<cousultListBean> cousultList;
        /**
         * The label ids and label names are kept as two separate lists. Nothing here checks that
         * they have the same length or that the entries at one index belong together, so a caller
         * pairing them by index must compare sizes first.
         */
        private List<String> fiveLabelIds;
        private List<String> fiveLabelNames;
        private String answerVideoImg;
        /**
         * Raw flag as last set. It is read through getIsQuestionnaire, which maps null and empty
         * to "0".
         */
        private String isQuestionnaire;

        public String getIsQuestionnaire() {

            // TextUtils.isEmpty is true for null and for a zero-length string, so both come back
            // as "0". For example, null gives "0", "" gives "0" and "1" gives "1". A single space
            // is returned unchanged because its length is one. The field itself is not modified,
            // so the stored value can still be null.
            if (TextUtils.isEmpty(isQuestionnaire))
                return "0";
            else
                return isQuestionnaire;
        }

        /**
         * Stores the value as given, including null or empty, which the getter later reads as "0".
         */
        public void setIsQuestionnaire(String isQuestionnaire) {
            this.isQuestionnaire = isQuestionnaire;
        }


        /**
         * Declared as an int with a starting value of 1, so a new DataBean reports 1 until
         * setConsultWay changes it; unlike the string fields it can never be null.
         */
        private int consultWay = 1;

        public String getAnswerVideoImg() {
            return answerVideoImg;
        }

        public void setAnswerVideoImg(String answerVideoImg) {
            this.answerVideoImg = answerVideoImg;
        }

        public List<String> getFiveLabelIds() {
            return fiveLabelIds;
        }

        public List<String> getFiveLabelNames() {
            return fiveLabelNames;
        }

        public void setFiveLabelIds(List<String> fiveLabelIds) {
            this.fiveLabelIds = fiveLabelIds;
        }

        public void setFiveLabelNames(List<String> fiveLabelNames) {
            this.fiveLabelNames = fiveLabelNames;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public String getAnswerExpert() {
            return answerExpert;
        }

        public String getAnswerExpertHeadPortrait() {
            return answerExpertHeadPortrait;
        }

        public String getAnswerExpertName() {
            return answerExpertName;
        }

        public String getAnswerStatus() {

            // Same defaulting as the questionnaire flag: null or empty yields "0", and any other
            // string, even whitespace, is returned as stored. Callers comparing the status
            // therefore never receive null from this getter, although the field may hold null.
            if (TextUtils.isEmpty(answerStatus))

                return "0";
            else
                return answerStatus;


        }

        public String getAnswerTime() {
            return answerTime;
        }

        /**
         * Returns the stored object itself, so setter calls on it change the video data held by
         * this DataBean as well.
         */
        public AnswerVideoObjBean getAnswerVideoObj() {
            return answerVideoObj;
        }

        public String getAppointDate() {
            return appointDate;
        }

        public String getAppointExpert() {
            return appointExpert;
        }

        public String getAppointExpertName() {
            return appointExpertName;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public String getConsultContent() {
            return consultContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDetailSupplyAnswer() {
            return detailSupplyAnswer;
        }

        public String getFirstLabelId() {
            return firstLabelId;
        }

        public String getFirstLabelName() {
            return firstLabelName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public int getConsultWay() {
            return consultWay;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public List<cousultListBean> getCousultList() {
            return cousultList;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public void setAnswerExpert(String answerExpert) {
            this.answerExpert = answerExpert;
        }

        public void setAnswerExpertHeadPortrait(String answerExpertHeadPortrait) {
            this.answerExpertHeadPortrait = answerExpertHeadPortrait;
        }

        public void setAnswerExpertName(String answerExpertName) {
            this.answerExpertName = answerExpertName;
        }

        /**
         * Stores the raw status; after setting null or "", getAnswerStatus reports "0".
         */
        public void setAnswerStatus(String answerStatus) {
            this.answerStatus = answerStatus;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public void setAnswerVideoObj(AnswerVideoObjBean answerVideoObj) {
            this.answerVideoObj = answerVideoObj;
        }

        public void setAppointDate(String appointDate) {
            this.appointDate = appointDate;
        }

        public void setAppointExpert(String appointExpert) {
            this.appointExpert = appointExpert;
        }

        public void setAppointExpertName(String appointExpertName) {
            this.appointExpertName = appointExpertName;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public void setConsultContent(String consultContent) {
            this.consultContent = consultContent;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDetailSupplyAnswer(String detailSupplyAnswer) {
            this.detailSupplyAnswer = detailSupplyAnswer;
        }

        public void setFirstLabelId(String firstLabelId) {
            this.firstLabelId = firstLabelId;
        }

        public void setFirstLabelName(String firstLabelName) {
            this.firstLabelName = firstLabelName;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setConsultWay(int consultWay) {
            this.consultWay = consultWay;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public void setCousultList(List<cousultListBean> cousultList) {
            this.cousultList = cousultList;
        }

        /**
         * Plain holder for a video answer's cover image, play address, reply video id, length,
         * name and size. All six are strings with no defaults, so any of them may be null, and the
         * length and size are not parsed into numbers here.
         */
        public static class AnswerVideoObjBean implements Serializable {
            /**
             * coverImg :
             * playUrl :
             * replyVideoId :
             * timeLength :
             * videoName :
             * videoSize :
             */

            private String coverImg;
            private String playUrl;
            private String replyVideoId;
            private String timeLength;
            private String videoName;
            private String videoSize;

            public String getCoverImg() {
                return coverImg;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public String getReplyVideoId() {
                return replyVideoId;
            }

            public String getTimeLength() {
                return timeLength;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoSize() {
                return videoSize;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public void setReplyVideoId(String replyVideoId) {
                this.replyVideoId = replyVideoId;
            }

            public void setTimeLength(String timeLength) {
                this.timeLength = timeLength;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public void setVideoSize(String videoSize) {
                this.videoSize = videoSize;
            }
        }


        /**
         * One course linked to the consultation. Most fields are strings with no defaults.
         * relCourseType is the one int, so it reads 0 when never set, while totalStudentNums stays
         * text that a caller must parse. knowledgeGraphNames and teacherNames are stored and
         * returned by reference and may be null.
         */
        public static class CourseListBean implements Serializable {

            /**
             * courseName :
             * courseType :
             * knowledgeGraphNames : []
             * listCoverImg :
             * relCourseId :
             * relCourseScheduleId :
             * relCourseType :
             * relCousultId :
             * teacherNames : [{"headPortrait":"","nickName":"","personalPortrait":"","studentName":"","teacherId":"","teacherName":""}]
             * totalStudentNums :
             */

            private String courseName;
            private String courseType;
            private String listCoverImg;
            private String relCourseId;
            private String relCourseScheduleId;
            /**
             * Uses int rather than String, so an unset value is 0, not null; from this field alone
             * a caller cannot tell an unset type apart from type 0.
             */
            private int relCourseType;
            private String relCousultId;
            private String totalStudentNums;
            private List<String> knowledgeGraphNames;
            /**
             * Each element is a TeacherNamesBean object with six string fields, not a plain
             * string.
             */
            private List<TeacherNamesBean> teacherNames;

            public String getCourseName() {
                return courseName;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public String getRelCourseId() {
                return relCourseId;
            }

            public String getRelCourseScheduleId() {
                return relCourseScheduleId;
            }

            public int getRelCourseType() {
                return relCourseType;
            }

            public String getRelCousultId() {
                return relCousultId;
            }

            public String getTotalStudentNums() {
                return totalStudentNums;
            }

            /**
             * Returns the stored list itself, which is null when no list was set.
             */
            public List<String> getKnowledgeGraphNames() {
                return knowledgeGraphNames;
            }

            public List<TeacherNamesBean> getTeacherNames() {
                return teacherNames;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setRelCourseId(String relCourseId) {
                this.relCourseId = relCourseId;
            }

            public void setRelCourseScheduleId(String relCourseScheduleId) {
                this.relCourseScheduleId = relCourseScheduleId;
            }

            public void setRelCourseType(int relCourseType) {
                this.relCourseType = relCourseType;
            }

            public void setRelCousultId(String relCousultId) {
                this.relCousultId = relCousultId;
            }

            public void setTotalStudentNums(String totalStudentNums) {
                this.totalStudentNums = totalStudentNums;
            }

            public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
                this.knowledgeGraphNames = knowledgeGraphNames;
            }

            public void setTeacherNames(List<TeacherNamesBean> teacherNames) {
                this.teacherNames = teacherNames;
            }

            /**
             * Six string fields with plain getters and setters and no defaults, so each may be
             * null; the keys listed in the comment below match the field names one to one.
             */
            public static class TeacherNamesBean implements Serializable {
                /**
                 * headPortrait :
                 * nickName :
                 * personalPortrait :
                 * studentName :
                 * teacherId :
                 * teacherName :
                 */

                private String headPortrait;
                private String nickName;
                private String personalPortrait;
                private String studentName;
                private String teacherId;
                private String teacherName;

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getPersonalPortrait() {
                    return personalPortrait;
                }

                public String getStudentName() {
                    return studentName;
                }

                public String getTeacherId() {
                    return teacherId;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public void setHeadPortrait(String headPortrait) {
                    this.headPortrait = headPortrait;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setPersonalPortrait(String personalPortrait) {
                    this.personalPortrait = personalPortrait;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public void setTeacherId(String teacherId) {
                    this.teacherId = teacherId;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }
            }
        }


        /**
         * One consultation entry with five string fields and no defaults. fiveLabelValues is a
         * single string here, whereas DataBean keeps label ids and names as lists, so any
         * splitting of this value is left to the caller.
         */
        public static class cousultListBean implements Serializable {
            /**
             * consultContent :
             * consultTitle :
             * fiveLabelValues :
             * relCousultId :
             * userName :
             */

            private String consultContent;
            private String consultTitle;
            private String fiveLabelValues;
            private String relCousultId;
            private String userName;

            public String getConsultContent() {
                return consultContent;
            }

            public String getConsultTitle() {
                return consultTitle;
            }

            public String getFiveLabelValues() {
                return fiveLabelValues;
            }

            public String getRelCousultId() {
                return relCousultId;
            }

            public String getUserName() {
                return userName;
            }

            public void setConsultContent(String consultContent) {
                this.consultContent = consultContent;
            }

            public void setConsultTitle(String consultTitle) {
                this.consultTitle = consultTitle;
            }

            public void setFiveLabelValues(String fiveLabelValues) {
                this.fiveLabelValues = fiveLabelValues;
            }

            public void setRelCousultId(String relCousultId) {
                this.relCousultId = relCousultId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
