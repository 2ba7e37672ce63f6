package com.pridavan.dyzx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope with an object payload shared by many small replies; DataBean holds the union of their fields.
 */
public class BaseStringBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String access_token;
        private List<String> agreeStudentHeadPortraits;
        private String belongS4Name;
        private String bizType;
        private String canEvaluate;
        private String certContent;
        private String certId;
        private String certNum;
        private String childAdvantageSummarize;
        private String childStudentId;
        private String courseIsFinish;
        private String courseName;
        private String courseScheduleId;
        private String courseType;
        private String dateStr;
        private String familyEducationalObjectives;
        private String flag;
        private String id;
        private String inviteCode;
        private String isCanBuy;
        private String isCompleteEva;
        private String isCompleteEvaluation;
        private String isExpired;
        private String isFinish;
        private String isGenReport;
        private String isGenerate;
        private String isPunch;
        private int memberNum;
        private String msg;
        private String name;
        private String planProgress;
        private String rightId;
        private String scheduleNum;
        private String serviceTel;
        private String streamId;
        private String streamName;
        private String streamTime;
        private String streamWay;
        private String studyNum;
        private int taskType;
        private String teacherName;
        private String timeLength;
        private String token;
        private String unreadCounts;
        private String wantToSolve;

        public String getAccess_token() {
            return access_token;
        }

        public List<String> getAgreeStudentHeadPortraits() {
            return agreeStudentHeadPortraits;
        }

        public String getBelongS4Name() {
            return belongS4Name;
        }

        public String getBizType() {
            return bizType;
        }

        public String getCanEvaluate() {
            return canEvaluate;
        }

        public String getCertContent() {
            return certContent;
        }

        public String getCertId() {
            return certId;
        }

        public String getCertNum() {
            return certNum;
        }

        public String getChildAdvantageSummarize() {
            return childAdvantageSummarize;
        }

        public String getChildStudentId() {
            return childStudentId;
        }

        public String getCourseIsFinish() {
            return courseIsFinish;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getDateStr() {
            return dateStr;
        }

        public String getFamilyEducationalObjectives() {
            return familyEducationalObjectives;
        }

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getIsCanBuy() {
            return isCanBuy;
        }

        public String getIsCompleteEva() {
            return isCompleteEva;
        }

        public String getIsCompleteEvaluation() {
            return isCompleteEvaluation;
        }

        public String getIsExpired() {
            return isExpired;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public String getIsGenReport() {
            return isGenReport;
        }

        public String getIsGenerate() {
            return isGenerate;
        }

        public String getIsPunch() {
            return isPunch;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public String getMsg() {
            return msg;
        }

        public String getName() {
            return name;
        }

        public String getPlanProgress() {
            return planProgress;
        }

        public String getRightId() {
            return rightId;
        }

        public String getScheduleNum() {
            return scheduleNum;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public String getStreamId() {
            return streamId;
        }

        public String getStreamName() {
            return streamName;
        }

        public String getStreamTime() {
            return streamTime;
        }

        public String getStreamWay() {
            return streamWay;
        }

        public String getStudyNum() {
            return studyNum;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTimeLength() {
            return timeLength;
        }

        public String getToken() {
            return token;
        }

        public String getUnreadCounts() {
            return unreadCounts;
        }

        public String getWantToSolve() {
            return wantToSolve;
        }
    }
}
