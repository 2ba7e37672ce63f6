/*
 * Holds a member-rights response and the content tree under it: a status code and message, then
 * ContentData with the rights' id, name and title and a list of Directory entries. Each Directory
 * can hold Course items directly, and also Series groups that hold their own Course lists. A
 * Course may point to a PlanInfo with its Level list, a CampInfo and a list of ImageItem. Besides
 * getters and setters, the types offer small read helpers that turn null Integer fields into 0,
 * test strings for non-blank text, pick which join count to show, and read the status code as
 * success.
 */
package com.pridavan.dyzx.bean.student.member;

import java.io.Serializable;
import java.util.List;

/**
 * 会员权益数据
 */
public class MemberRightsContentBean implements Serializable {
    /**
     * Plain int, so a new instance reads 0, which isSuccess counts as success until a code is set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs; callers check isSuccess and then null before walking the tree.
     */
    private ContentData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ContentData getData() {
        return data;
    }


    /**
     * Two codes count as success: 0 and 200. For example, code 200 gives true, code 500 gives
     * false, and a bean whose code was never set gives true because an int field starts at 0.
     */
    public boolean isSuccess(){
        return code==0 || code==200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(ContentData data) {
        this.data = data;
    }

    /**
     * Top level of the content; dirList is null until set and keeps the caller's list reference.
     */
    public static class ContentData implements Serializable {
        private String rightsId;
        private String rightsName;
        private String rightsTitle;
        private List<Directory> dirList;

        public String getRightsId() {
            return rightsId;
        }

        public String getRightsName() {
            return rightsName;
        }

        public String getRightsTitle() {
            return rightsTitle;
        }

        public List<Directory> getDirList() {
            return dirList;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public void setRightsTitle(String rightsTitle) {
            this.rightsTitle = rightsTitle;
        }

        public void setDirList(List<Directory> dirList) {
            this.dirList = dirList;
        }
    }

    /**
     * One directory node. Several of its numeric fields are boxed Integers that stay null when
     * unset, so use the matching Value helper rather than unboxing a getter result, which throws
     * NullPointerException on null.
     */
    public static class Directory implements Serializable {
        private String id;
        private String dirName;
        private String dirTitle;
        private String listCoverImg;
        /**
         * showStyle, courseType, courseLayout, contentConfigType and chooseRule are Integer rather
         * than int, so null stays distinct from 0 in the getters.
         */
        private Integer showStyle;
        private Integer courseType;
        /**
         * chapterNum and joinNum are kept as strings, so no numeric parsing or range check happens
         * here.
         */
        private String chapterNum;
        private String joinNum;
        private String scheduleId;
        /**
         * courseLabelNames and teacherNames are single strings, not lists, and no splitting
         * happens in this class.
         */
        private String courseLabelNames;
        private String teacherNames;
        private Integer courseLayout;
        private Integer contentConfigType;
        /**
         * chooseRule has no null-to-0 helper, unlike showStyle, courseType, courseLayout and
         * contentConfigType, so getChooseRule may return null.
         */
        private Integer chooseRule;
        /**
         * Stored as a plain string; nothing here parses or checks its content.
         */
        private String richText;
        /**
         * courseList holds courses directly under this directory, while seriesList holds Series
         * groups that each carry their own Course list. Either may be null, and nothing makes them
         * exclusive.
         */
        private List<Course> courseList;
        private List<Series> seriesList;

        public String getId() {
            return id;
        }

        public String getDirName() {
            return dirName;
        }

        public String getDirTitle() {
            return dirTitle;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public Integer getShowStyle() {
            return showStyle;
        }

        public Integer getCourseType() {
            return courseType;
        }

        public String getChapterNum() {
            return chapterNum;
        }

        public String getJoinNum() {
            return joinNum;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getCourseLabelNames() {
            return courseLabelNames;
        }

        public String getTeacherNames() {
            return teacherNames;
        }

        public Integer getCourseLayout() {
            return courseLayout;
        }

        public Integer getContentConfigType() {
            return contentConfigType;
        }

        /**
         * Null maps to 0, so a missing value and an explicit 0 look the same to callers; for
         * example, null gives 0 and 3 gives 3.
         */
        public int contentConfigTypeValue() {
            return contentConfigType == null ? 0 : contentConfigType;
        }

        public Integer getChooseRule() {
            return chooseRule;
        }

        public String getRichText() {
            return richText;
        }

        public List<Course> getCourseList() {
            return courseList;
        }

        public List<Series> getSeriesList() {
            return seriesList;
        }

        /**
         * The same null-to-0 rule as contentConfigTypeValue, applied to courseLayout.
         */
        public int courseLayoutValue() {
            return courseLayout == null ? 0 : courseLayout;
        }

        /**
         * Reads no Directory state and tests only its argument. Null, empty and whitespace-only
         * strings such as "  " give false, while " a " gives true, because trim removes only
         * leading and trailing characters at or below U+0020.
         */
        public boolean hasText(String text) {
            return text != null && text.trim().length() > 0;
        }

        /**
         * The same null-to-0 rule, applied to showStyle.
         */
        public int showStyleValue() {
            return showStyle == null ? 0 : showStyle;
        }

        /**
         * True only for a positive non-null courseType: null, 0 and -1 all give false, and 1 gives
         * true. The null check runs first, so the comparison never unboxes null.
         */
        public boolean hasValidCourseType() {
            return courseType != null && courseType > 0;
        }


        /**
         * Returns 0 for null but passes negatives through, so courseTypeValue() can be -1 while
         * hasValidCourseType() is false.
         */
        public int courseTypeValue() {
            return courseType == null ? 0 : courseType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDirName(String dirName) {
            this.dirName = dirName;
        }

        public void setDirTitle(String dirTitle) {
            this.dirTitle = dirTitle;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setShowStyle(Integer showStyle) {
            this.showStyle = showStyle;
        }

        public void setCourseType(Integer courseType) {
            this.courseType = courseType;
        }

        public void setChapterNum(String chapterNum) {
            this.chapterNum = chapterNum;
        }

        public void setJoinNum(String joinNum) {
            this.joinNum = joinNum;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setCourseLabelNames(String courseLabelNames) {
            this.courseLabelNames = courseLabelNames;
        }

        public void setTeacherNames(String teacherNames) {
            this.teacherNames = teacherNames;
        }

        public void setCourseLayout(Integer courseLayout) {
            this.courseLayout = courseLayout;
        }

        public void setContentConfigType(Integer contentConfigType) {
            this.contentConfigType = contentConfigType;
        }

        public void setChooseRule(Integer chooseRule) {
            this.chooseRule = chooseRule;
        }

        public void setRichText(String richText) {
            this.richText = richText;
        }

        public void setCourseList(List<Course> courseList) {
            this.courseList = courseList;
        }

        public void setSeriesList(List<Series> seriesList) {
            this.seriesList = seriesList;
        }

    }

    /**
     * A group of courses inside a directory; indexNo is a boxed Integer that may be null, and
     * courseList uses the same Course type as Directory.courseList.
     */
    public static class Series implements Serializable {
        private String id;
        private Integer indexNo;
        private String seriesTitle;
        private String seriesTag;
        private String seriesSubTitle;
        private String seriesIntro;
        private String seriesDescription;
        /**
         * Plain string id; nothing here checks that it matches the id of the Directory holding
         * this series.
         */
        private String dirId;
        private List<Course> courseList;

        public String getId() {
            return id;
        }

        public Integer getIndexNo() {
            return indexNo;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public String getSeriesTag() {
            return seriesTag;
        }

        public String getSeriesSubTitle() {
            return seriesSubTitle;
        }

        public String getSeriesIntro() {
            return seriesIntro;
        }

        public String getSeriesDescription() {
            return seriesDescription;
        }

        public String getDirId() {
            return dirId;
        }

        public List<Course> getCourseList() {
            return courseList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndexNo(Integer indexNo) {
            this.indexNo = indexNo;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public void setSeriesTag(String seriesTag) {
            this.seriesTag = seriesTag;
        }

        public void setSeriesSubTitle(String seriesSubTitle) {
            this.seriesSubTitle = seriesSubTitle;
        }

        public void setSeriesIntro(String seriesIntro) {
            this.seriesIntro = seriesIntro;
        }

        public void setSeriesDescription(String seriesDescription) {
            this.seriesDescription = seriesDescription;
        }

        public void setDirId(String dirId) {
            this.dirId = dirId;
        }

        public void setCourseList(List<Course> courseList) {
            this.courseList = courseList;
        }
    }

    /**
     * A course entry reachable from Directory.courseList or Series.courseList; plan, camp and
     * imageList are nested objects that stay null until set.
     */
    public static class Course implements Serializable {
        private String id;
        private String courseId;
        /**
         * A boxed Integer with no null-to-0 helper here, unlike Directory.courseTypeValue, so the
         * caller must handle null.
         */
        private Integer courseType;
        private String courseName;
        private String subCourseName;
        private String imgUrl;
        private String chapterNum;
        private String scheduleId;
        private String seriesId;
        private String dirId;
        private String courseLabelNames;
        private String teacherNames;
        /**
         * Plain int flag read through isPurchasedAndScheduled, where only the value 1 counts.
         */
        private int isPurchasedAndSchedule;
        /**
         * plan and camp are separate nested objects; either, both or neither may be set, and no
         * code here chooses between them.
         */
        private PlanInfo plan;
        private CampInfo camp;

        /**
         * showStatus and indexNo are boxed Integers and may be null; no null-to-0 helper exists
         * for them, so check before unboxing.
         */
        private Integer showStatus;
        /**
         * joinNum and courseTotalJoinNum are both strings; getDisplayJoinNum chooses between them,
         * preferring courseTotalJoinNum.
         */
        private String joinNum;
        private String courseTotalJoinNum;
        private String studyPlanName;
        private Integer indexNo;
        private String listCoverImg;

        /**
         * Private static copy of the blank-text test: null, empty and whitespace-only strings give
         * false.
         */
        private static boolean hasText(String text) {
            return text != null && text.trim().length() > 0;
        }

        /**
         * Picks the join count to show: courseTotalJoinNum when it has text, else joinNum when it
         * has text, else an empty string, so the result is never null. For example, total " " and
         * join "12" give "12", and both null give "". The chosen value is returned untrimmed.
         */
        public String getDisplayJoinNum() {
            if (hasText(courseTotalJoinNum)) {
                return courseTotalJoinNum;
            }
            return hasText(joinNum) ? joinNum : "";
        }

        /**
         * Declared after the methods above, which has no effect on serialization or defaults; it
         * is null until setImageList runs.
         */
        private List<ImageItem> imageList;

        public String getId() {
            return id;
        }

        public String getCourseId() {
            return courseId;
        }

        public Integer getCourseType() {
            return courseType;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getSubCourseName() {
            return subCourseName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getChapterNum() {
            return chapterNum;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getDirId() {
            return dirId;
        }

        public String getCourseLabelNames() {
            return courseLabelNames;
        }

        public String getTeacherNames() {
            return teacherNames;
        }

        public int getIsPurchasedAndSchedule() {
            return isPurchasedAndSchedule;
        }

        /**
         * True only when the flag is exactly 1; 0 (the default for a new instance) and any other
         * value such as 2 give false.
         */
        public boolean isPurchasedAndScheduled() {
            return isPurchasedAndSchedule == 1;
        }


        public Integer getShowStatus() {
            return showStatus;
        }

        public String getJoinNum() {
            return joinNum;
        }

        public String getCourseTotalJoinNum() {
            return courseTotalJoinNum;
        }

        public String getStudyPlanName() {
            return studyPlanName;
        }

        public Integer getIndexNo() {
            return indexNo;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public List<ImageItem> getImageList() {
            return imageList;
        }

        public PlanInfo getPlan() {
            return plan;
        }

        public CampInfo getCamp() {
            return camp;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseType(Integer courseType) {
            this.courseType = courseType;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setSubCourseName(String subCourseName) {
            this.subCourseName = subCourseName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setChapterNum(String chapterNum) {
            this.chapterNum = chapterNum;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public void setDirId(String dirId) {
            this.dirId = dirId;
        }

        public void setCourseLabelNames(String courseLabelNames) {
            this.courseLabelNames = courseLabelNames;
        }

        public void setTeacherNames(String teacherNames) {
            this.teacherNames = teacherNames;
        }

        public void setIsPurchasedAndSchedule(int isPurchasedAndSchedule) {
            this.isPurchasedAndSchedule = isPurchasedAndSchedule;
        }


        public void setShowStatus(Integer showStatus) {
            this.showStatus = showStatus;
        }

        public void setJoinNum(String joinNum) {
            this.joinNum = joinNum;
        }

        public void setCourseTotalJoinNum(String courseTotalJoinNum) {
            this.courseTotalJoinNum = courseTotalJoinNum;
        }

        public void setStudyPlanName(String studyPlanName) {
            this.studyPlanName = studyPlanName;
        }

        public void setIndexNo(Integer indexNo) {
            this.indexNo = indexNo;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setImageList(List<ImageItem> imageList) {
            this.imageList = imageList;
        }

        public void setPlan(PlanInfo plan) {
            this.plan = plan;
        }

        public void setCamp(CampInfo camp) {
            this.camp = camp;
        }
    }

    /**
     * Plan attached to a course; levelTotal and taskTotal are stored as given, and nothing here
     * checks them against the size or task counts of levelList.
     */
    public static class PlanInfo implements Serializable {
        private String planId;
        private String planName;
        private Integer levelTotal;
        private Integer taskTotal;
        /**
         * Null until set; the setter stores the caller's list reference without copying it.
         */
        private List<Level> levelList;

        public String getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public Integer getLevelTotal() {
            return levelTotal;
        }

        public Integer getTaskTotal() {
            return taskTotal;
        }

        public List<Level> getLevelList() {
            return levelList;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setLevelTotal(Integer levelTotal) {
            this.levelTotal = levelTotal;
        }

        public void setTaskTotal(Integer taskTotal) {
            this.taskTotal = taskTotal;
        }

        public void setLevelList(List<Level> levelList) {
            this.levelList = levelList;
        }
    }

    /**
     * One level of a plan; indexNo and taskCount are boxed and may be null, and no code here sorts
     * levels by indexNo.
     */
    public static class Level implements Serializable {
        private String levelId;
        private String levelName;
        private Integer indexNo;
        private Integer taskCount;

        public String getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public Integer getIndexNo() {
            return indexNo;
        }

        public Integer getTaskCount() {
            return taskCount;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setIndexNo(Integer indexNo) {
            this.indexNo = indexNo;
        }

        public void setTaskCount(Integer taskCount) {
            this.taskCount = taskCount;
        }
    }

    /**
     * Camp attached to a course; it has its own planId and planName, which nothing here ties to
     * the course's PlanInfo.
     */
    public static class CampInfo implements Serializable {
        private String id;
        private String planId;
        private String planName;
        private String campSubtitle;
        private String campTitle;
        private String campName;
        private String listCoverImg;

        public String getId() {
            return id;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getCampSubtitle() {
            return campSubtitle;
        }

        public String getCampTitle() {
            return campTitle;
        }

        public String getCampName() {
            return campName;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setCampSubtitle(String campSubtitle) {
            this.campSubtitle = campSubtitle;
        }

        public void setCampTitle(String campTitle) {
            this.campTitle = campTitle;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }
    }

    /**
     * One image of a course; nothing here sorts a list of these by indexNo or checks dirsCourseId
     * against the owning course.
     */
    public static class ImageItem implements Serializable {
        private String id;
        private String dirsCourseId;
        private Integer indexNo;
        private String imgUrl;

        public String getId() {
            return id;
        }

        public String getDirsCourseId() {
            return dirsCourseId;
        }

        public Integer getIndexNo() {
            return indexNo;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDirsCourseId(String dirsCourseId) {
            this.dirsCourseId = dirsCourseId;
        }

        public void setIndexNo(Integer indexNo) {
            this.indexNo = indexNo;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
