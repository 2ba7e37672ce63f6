/*
 * Carries one evaluation result report as a tree of Serializable beans. The outer object wraps a
 * DataBean and adds a boolean flag, isPlacehData, that lives beside the report data rather than
 * inside it. DataBean holds the report text and identifiers, one video description, and three
 * lists: per-question detail entries, score result entries and recommended course entries, with
 * each course listing its teachers. Three DataBean getters turn null or empty text into a fixed
 * default, while every other getter returns exactly what was stored, so nulls pass straight
 * through to callers.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Apart from BaseBean, the state here is data, null until setData is called, and the isPlacehData
 * flag.
 */
public class EvaluateListResultAdviceBean extends BaseBean implements Serializable {

    private DataBean data;
    //是否是 占位数据
    private boolean isPlacehData = false;

    public DataBean getData() {
        return data;
    }

    /**
     * isPlacehData starts false and changes only through setPlacehData; it is independent of data,
     * so a flagged instance may have a null or a filled data object.
     */
    public boolean isPlacehData() {
        return isPlacehData;
    }

    /**
     * Replacing data does not touch isPlacehData, so code that swaps in real data after showing a
     * flagged instance must also reset the flag itself.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    /**
     * The report body. Only evaluateSuggestImg, evaluateSuggestTitle and reportStatus have
     * read-time fallbacks; all other fields, including the three lists and videoStorageObject,
     * read null when never set.
     */
    public static class DataBean implements Serializable{

        private String evaluateSystemId;
        private String evaluateReportName;
        private String evaluateReport;
        private VideoStorageObjectBean videoStorageObject;
        private String listCoverImg;
        private String evaluateResultId;
        private String evaluateSuggestImg;
        private String evaluateSuggestTitle;
        private String reportStatus;
        private List<DetailListBean> detailList;
        private List<ScoreResultListBean> scoreResultList;
        /**
         * Named courseObject but typed as a list of RecommendCourseListBean, one entry per
         * recommended course.
         */
        private List<RecommendCourseListBean> courseObject;

        public String getEvaluateSystemId() {
            return evaluateSystemId;
        }

        public void setEvaluateSystemId(String evaluateSystemId) {
            this.evaluateSystemId = evaluateSystemId;
        }

        public String getEvaluateReportName() {
            return evaluateReportName;
        }

        public void setEvaluateReportName(String evaluateReportName) {
            this.evaluateReportName = evaluateReportName;
        }

        public String getEvaluateReport() {
            return evaluateReport;
        }

        public void setEvaluateReport(String evaluateReport) {
            this.evaluateReport = evaluateReport;
        }

        /**
         * May be null, so check it before reading playUrl or coverImg from it.
         */
        public VideoStorageObjectBean getVideoStorageObject() {
            return videoStorageObject;
        }

        public void setVideoStorageObject(VideoStorageObjectBean videoStorageObject) {
            this.videoStorageObject = videoStorageObject;
        }

        public String getEvaluateResultId() {
            return evaluateResultId;
        }

        public void setEvaluateResultId(String evaluateResultId) {
            this.evaluateResultId = evaluateResultId;
        }

        public String getEvaluateSuggestImg() {
            // TextUtils.isEmpty covers both null and "", so either case returns "" and callers can
            // hand the result on without a null check.
            if (TextUtils.isEmpty(evaluateSuggestImg)){
                return "";
            }
            return evaluateSuggestImg;
        }

        public void setEvaluateSuggestImg(String evaluateSuggestImg) {
            this.evaluateSuggestImg = evaluateSuggestImg;
        }

        public String getEvaluateSuggestTitle() {
            // Same fallback as the image getter: null or "" returns "", any other value, including
            // whitespace, comes back unchanged.
            if (TextUtils.isEmpty(evaluateSuggestTitle)){
                return "";
            }
            return evaluateSuggestTitle;
        }

        public void setEvaluateSuggestTitle(String evaluateSuggestTitle) {
            this.evaluateSuggestTitle = evaluateSuggestTitle;
        }

        public String getReportStatus() {
            // Null or empty reads as "0", e.g. a report whose status was never set reports "0",
            // while a stored "2" is returned as "2"; the setter keeps the raw value, so the field
            // itself can still be null.
            if (TextUtils.isEmpty(reportStatus)){
                return "0";
            }
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        /**
         * Returns the stored list reference or null; none of the three list getters substitute an
         * empty list.
         */
        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * Same contract as getDetailList: the live list or null, never a copy.
         */
        public List<ScoreResultListBean> getScoreResultList() {
            return scoreResultList;
        }

        public void setScoreResultList(List<ScoreResultListBean> scoreResultList) {
            this.scoreResultList = scoreResultList;
        }

        /**
         * Returns the live list or null, like the other list getters.
         */
        public List<RecommendCourseListBean> getCourseObject() {
            return courseObject;
        }

        public void setCourseObject(List<RecommendCourseListBean> courseObject) {
            this.courseObject = courseObject;
        }

        /**
         * Describes one video by text fields only; videoSize and timeLength are Strings and are
         * not parsed or checked anywhere in this class, so any unit or format comes from whoever
         * sets them.
         */
        public static class VideoStorageObjectBean implements Serializable{

            private String playUrl;
            private String videoSize;
            private String videoName;
            private String coverImg;
            private String timeLength;
            private String recommendVideoId;

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getVideoSize() {
                return videoSize;
            }

            public void setVideoSize(String videoSize) {
                this.videoSize = videoSize;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(String timeLength) {
                this.timeLength = timeLength;
            }

            /**
             * Stored independently of the recommendVideoId fields in DetailListBean and
             * ScoreResultListBean; nothing here keeps them equal.
             */
            public String getRecommendVideoId() {
                return recommendVideoId;
            }

            public void setRecommendVideoId(String recommendVideoId) {
                this.recommendVideoId = recommendVideoId;
            }
        }

        /**
         * One per-question entry of the result, holding the chosen option's text and analysis
         * together with the question title and a recommended video's id, name, URL and cover
         * image.
         */
        public static class DetailListBean implements Serializable{

            private String evaluateResultId;
            private String evaluateOptionId;
            private String evaluateQuestionId;
            private String optionContent;
            private String evaluateTitle;
            private String evaluateDescription;
            private String recommendVideoName;
            private String recommendVideoId;
            private String recommendVideoUrl;
            private String recommendVideoCoverImg;
            private String optionAnalysis;
            /**
             * An int here, defaulting to 0, whereas the option entries in
             * EvaluateListQuestionNewBean carry optionScore as a String, so moving a score between
             * the two types needs an explicit conversion.
             */
            private int optionScore;

            public String getEvaluateResultId() {
                return evaluateResultId;
            }

            public void setEvaluateResultId(String evaluateResultId) {
                this.evaluateResultId = evaluateResultId;
            }

            public String getEvaluateOptionId() {
                return evaluateOptionId;
            }

            public void setEvaluateOptionId(String evaluateOptionId) {
                this.evaluateOptionId = evaluateOptionId;
            }

            public String getEvaluateQuestionId() {
                return evaluateQuestionId;
            }

            public void setEvaluateQuestionId(String evaluateQuestionId) {
                this.evaluateQuestionId = evaluateQuestionId;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }

            public String getEvaluateTitle() {
                return evaluateTitle;
            }

            public void setEvaluateTitle(String evaluateTitle) {
                this.evaluateTitle = evaluateTitle;
            }

            public String getEvaluateDescription() {
                return evaluateDescription;
            }

            public void setEvaluateDescription(String evaluateDescription) {
                this.evaluateDescription = evaluateDescription;
            }

            public String getRecommendVideoName() {
                return recommendVideoName;
            }

            public void setRecommendVideoName(String recommendVideoName) {
                this.recommendVideoName = recommendVideoName;
            }

            public String getRecommendVideoId() {
                return recommendVideoId;
            }

            public void setRecommendVideoId(String recommendVideoId) {
                this.recommendVideoId = recommendVideoId;
            }

            public String getRecommendVideoUrl() {
                return recommendVideoUrl;
            }

            public void setRecommendVideoUrl(String recommendVideoUrl) {
                this.recommendVideoUrl = recommendVideoUrl;
            }

            public String getRecommendVideoCoverImg() {
                return recommendVideoCoverImg;
            }

            public void setRecommendVideoCoverImg(String recommendVideoCoverImg) {
                this.recommendVideoCoverImg = recommendVideoCoverImg;
            }

            public String getOptionAnalysis() {
                return optionAnalysis;
            }

            public void setOptionAnalysis(String optionAnalysis) {
                this.optionAnalysis = optionAnalysis;
            }

            public int getOptionScore() {
                return optionScore;
            }

            public void setOptionScore(int optionScore) {
                this.optionScore = optionScore;
            }
        }

        /**
         * One scored result with its own evaluateReport and recommendVideoId, separate from
         * DataBean.evaluateReport and from VideoStorageObjectBean; nothing in this class links
         * them.
         */
        public static class ScoreResultListBean implements Serializable{

            private String resultName;
            private String resultAnalysis;
            private String evaluateReport;
            private String recommendVideoId;

            public String getResultName() {
                return resultName;
            }

            public void setResultName(String resultName) {
                this.resultName = resultName;
            }

            public String getResultAnalysis() {
                return resultAnalysis;
            }

            public void setResultAnalysis(String resultAnalysis) {
                this.resultAnalysis = resultAnalysis;
            }

            public String getEvaluateReport() {
                return evaluateReport;
            }

            public void setEvaluateReport(String evaluateReport) {
                this.evaluateReport = evaluateReport;
            }

            public String getRecommendVideoId() {
                return recommendVideoId;
            }

            public void setRecommendVideoId(String recommendVideoId) {
                this.recommendVideoId = recommendVideoId;
            }
        }

        /**
         * A recommended course. Prices, counts and flags such as isVipCourse, isFree, isOwnRights
         * and isPlay are all Strings with no fallback, so an unset value reads null and any
         * comparison or numeric parse must handle that first.
         */
        public static class RecommendCourseListBean implements Serializable{

            private String courseScheduleId;
            private String courseScheduleNums;
            private String rightsType;
            private String courseType;
            /**
             * Both price fields are plain text; no parsing or formatting happens in this class.
             */
            private String firstTrainingPrice;
            private String secondTrainingPrice;
            private String courseBriefIntroduction;
            private String coverImg;
            private String isVipCourse;
            private String chapterCounts;
            private String totalStudentNums;
            private String courseName;
            private String alreadyUpdateChapterCounts;
            private String scheduleStatus;
            private String isFree;
            private String isOwnRights;
            private String rightsName;
            private String scheduleNum;
            private String isPlay;
            /**
             * A list of plain strings, null if unset; entries are not checked for null or
             * duplicates.
             */
            private List<String> knowledgeGraphNames;
            /**
             * Each entry is a BaseTeachersBean; the list itself is null when unset, like every
             * other list in this file.
             */
            private List<BaseTeachersBean> baseTeachers;

            public String getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public String getCourseScheduleNums() {
                return courseScheduleNums;
            }

            public void setCourseScheduleNums(String courseScheduleNums) {
                this.courseScheduleNums = courseScheduleNums;
            }

            public String getRightsType() {
                return rightsType;
            }

            public void setRightsType(String rightsType) {
                this.rightsType = rightsType;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getFirstTrainingPrice() {
                return firstTrainingPrice;
            }

            public void setFirstTrainingPrice(String firstTrainingPrice) {
                this.firstTrainingPrice = firstTrainingPrice;
            }

            public String getSecondTrainingPrice() {
                return secondTrainingPrice;
            }

            public void setSecondTrainingPrice(String secondTrainingPrice) {
                this.secondTrainingPrice = secondTrainingPrice;
            }

            public String getCourseBriefIntroduction() {
                return courseBriefIntroduction;
            }

            public void setCourseBriefIntroduction(String courseBriefIntroduction) {
                this.courseBriefIntroduction = courseBriefIntroduction;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getIsVipCourse() {
                return isVipCourse;
            }

            public void setIsVipCourse(String isVipCourse) {
                this.isVipCourse = isVipCourse;
            }

            public String getChapterCounts() {
                return chapterCounts;
            }

            public void setChapterCounts(String chapterCounts) {
                this.chapterCounts = chapterCounts;
            }

            public String getTotalStudentNums() {
                return totalStudentNums;
            }

            public void setTotalStudentNums(String totalStudentNums) {
                this.totalStudentNums = totalStudentNums;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getAlreadyUpdateChapterCounts() {
                return alreadyUpdateChapterCounts;
            }

            public void setAlreadyUpdateChapterCounts(String alreadyUpdateChapterCounts) {
                this.alreadyUpdateChapterCounts = alreadyUpdateChapterCounts;
            }

            public String getScheduleStatus() {
                return scheduleStatus;
            }

            public void setScheduleStatus(String scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }

            public String getIsFree() {
                return isFree;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
            }

            public String getIsOwnRights() {
                return isOwnRights;
            }

            public void setIsOwnRights(String isOwnRights) {
                this.isOwnRights = isOwnRights;
            }

            public String getRightsName() {
                return rightsName;
            }

            public void setRightsName(String rightsName) {
                this.rightsName = rightsName;
            }

            public String getScheduleNum() {
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public String getIsPlay() {
                return isPlay;
            }

            public void setIsPlay(String isPlay) {
                this.isPlay = isPlay;
            }

            /**
             * Returns the stored list reference, so changes made through it are seen by every
             * holder of this course.
             */
            public List<String> getKnowledgeGraphNames() {
                return knowledgeGraphNames;
            }

            public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
                this.knowledgeGraphNames = knowledgeGraphNames;
            }

            public List<BaseTeachersBean> getBaseTeachers() {
                return baseTeachers;
            }

            public void setBaseTeachers(List<BaseTeachersBean> baseTeachers) {
                this.baseTeachers = baseTeachers;
            }

            /**
             * One teacher of a recommended course, holding only text fields with no fallbacks, so
             * each getter returns null when its value was never set.
             */
            public static class BaseTeachersBean implements Serializable{

                private String id;
                private String teacherName;
                private String personalPortrait;
                private String exportIntroduction;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }

                /**
                 * Returns the stored text unchanged; nothing in this class validates it or
                 * resolves it into an image.
                 */
                public String getPersonalPortrait() {
                    return personalPortrait;
                }

                public void setPersonalPortrait(String personalPortrait) {
                    this.personalPortrait = personalPortrait;
                }

                public String getExportIntroduction() {
                    return exportIntroduction;
                }

                public void setExportIntroduction(String exportIntroduction) {
                    this.exportIntroduction = exportIntroduction;
                }
            }
        }
    }
}
