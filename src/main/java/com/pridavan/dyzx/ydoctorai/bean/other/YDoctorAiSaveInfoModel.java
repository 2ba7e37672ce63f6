/*
 * Describes one course entry: ids, chapter and course names, a cover image, whether it is
 * required, and a nested JumpUrlBean with per-platform routes plus schedule, course and chapter
 * identifiers. Both classes are Serializable. The outer class has only the implicit no-argument
 * constructor, so it is filled through setters.
 */
package com.pridavan.dyzx.ydoctorai.bean.other;

import java.io.Serializable;

public class YDoctorAiSaveInfoModel implements Serializable {

    /**
     * id :
     * chapterName :
     * courseName :
     * coverImg :
     * jumpUrl : {"routeContentAndroid":"","routeContentIos":"","scheduleId":"","courseType":"","courseDetailType":"","chapterId":""}
     * courseId :
     * courseType :
     */
    private boolean isMust = false; // 是否必修
    /**
     * All string fields start null, and isMust above starts false.
     */
    private String id;
    private String chapterName;
    private String courseName;
    private String coverImg;
    /**
     * Null until setJumpUrl is called; the nested class must stay Serializable, because
     * serializing this object also writes the bean.
     */
    private JumpUrlBean jumpUrl;
    private String courseId;
    /**
     * Independent of jumpUrl's own courseType; setting one does not change the other.
     */
    private String courseType;

    public String getChapterName() {
        return chapterName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    public JumpUrlBean getJumpUrl() {
        return jumpUrl;
    }

    /**
     * The getter and its setter (setMust) drop the "is" prefix of the isMust field.
     */
    public boolean isMust() {
        return isMust;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpUrl(JumpUrlBean jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    /**
     * Route data held by jumpUrl; the only constructor takes all six values, so the class has no
     * no-argument constructor.
     */
    public static class JumpUrlBean implements Serializable {
        /**
         * routeContentAndroid :
         * routeContentIos :
         * scheduleId :
         * courseType :
         * courseDetailType :
         * chapterId :
         */

        private String routeContentAndroid;
        private String routeContentIos;
        private String scheduleId;
        private String courseType;
        private String courseDetailType;
        private String chapterId;

        /**
         * Arguments run Android route, iOS route, schedule, course type, course detail type,
         * chapter; all six are strings, so swapping two still compiles.
         */
        public JumpUrlBean(String routeContentAndroid, String routeContentIos, String scheduleId, String courseType, String courseDetailType, String chapterId) {
            this.routeContentAndroid = routeContentAndroid;
            this.routeContentIos = routeContentIos;
            this.scheduleId = scheduleId;
            this.courseType = courseType;
            this.courseDetailType = courseDetailType;
            this.chapterId = chapterId;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getCourseDetailType() {
            return courseDetailType;
        }

        public String getCourseType() {
            return courseType;
        }

        /**
         * Returns the Android route string as stored; it is null when built with null.
         */
        public String getRouteContentAndroid() {
            return routeContentAndroid;
        }

        public String getRouteContentIos() {
            return routeContentIos;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        /**
         * Each setter changes a single value and leaves the rest as built.
         */
        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public void setCourseDetailType(String courseDetailType) {
            this.courseDetailType = courseDetailType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setRouteContentAndroid(String routeContentAndroid) {
            this.routeContentAndroid = routeContentAndroid;
        }

        public void setRouteContentIos(String routeContentIos) {
            this.routeContentIos = routeContentIos;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }
    }
}
