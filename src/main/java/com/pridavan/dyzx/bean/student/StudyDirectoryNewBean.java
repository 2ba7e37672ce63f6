/*
 * Models a study directory response in which chapters sit under their directories.
 * StudyDirectoryNewBean, a BaseBean, wraps a DataBean that holds a list of RowsBean directories
 * and a total, and each directory holds its own list of CourseChapterListBean chapters. A consumer
 * walks data, then rows, then each row's courseChapterList; each of these getters returns the
 * stored reference, so any level may be null. Getters that test TextUtils.isEmpty turn null or
 * empty strings into "" or "0", and the rest return raw values. All nested types implement
 * Serializable, so the full tree can go through Java serialization.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder whose only own field is data, which is null until set.
 */
public class StudyDirectoryNewBean extends BaseBean implements Serializable{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<RowsBean> rows;
        /**
         * Stored as a String and not derived from rows, so the two may disagree; callers that need
         * a number must parse it, and getTotal's "0" default keeps that parse away from null and
         * empty input.
         */
        private String total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public String getTotal() {
            if (TextUtils.isEmpty(total))
                return "0";
            else
                return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One directory entry: its title, name, index and chapter count travel with the chapter
         * list, and dirChapterCount is stored as received rather than computed from
         * courseChapterList.size().
         */
        public static class RowsBean implements Serializable {

            private String chapterDirId;
            private String dirTitle;
            private String dirsIndexNo;
            /**
             * Chapters in this directory. The getter returns the list itself, so changes made
             * through it show up in this bean, and a missing list stays null rather than becoming
             * empty.
             */
            private List<CourseChapterListBean> courseChapterList;
            private String dirChapterCount;
            private String dirName;

            public String getChapterDirId() {
                return chapterDirId;
            }

            public void setChapterDirId(String chapterDirId) {
                this.chapterDirId = chapterDirId;
            }

            public String getDirTitle() {
                // dirTitle and dirName both read as "" when null or empty, so a directory header
                // can be built from them without null checks.
                if (TextUtils.isEmpty(dirTitle))
                    return "";
                else
                    return dirTitle;
            }

            public void setDirTitle(String dirTitle) {
                this.dirTitle = dirTitle;
            }

            public String getDirsIndexNo() {
                return dirsIndexNo;
            }

            public void setDirsIndexNo(String dirsIndexNo) {
                this.dirsIndexNo = dirsIndexNo;
            }

            public List<CourseChapterListBean> getCourseChapterList() {
                return courseChapterList;
            }

            public void setCourseChapterList(List<CourseChapterListBean> courseChapterList) {
                this.courseChapterList = courseChapterList;
            }

            public String getDirChapterCount() {
                return dirChapterCount;
            }

            public void setDirChapterCount(String dirChapterCount) {
                this.dirChapterCount = dirChapterCount;
            }

            public String getDirName() {
                if (TextUtils.isEmpty(dirName))
                    return "";
                else
                    return dirName;
            }

            public void setDirName(String dirName) {
                this.dirName = dirName;
            }

            /**
             * One chapter. Most fields are strings, flag-like ones included: the getters for
             * streamWay, the three show flags and studyChapterStatus default to "0", the PPT,
             * manuscript and mind-map content getters default to "", and every other getter
             * returns the raw value.
             */
            public static class CourseChapterListBean implements Serializable {

                private String streamWay;
                private String timeLength;
                private String isShowChapterPpt;
                private String chapterManuscript;
                private String chapterPpt;
                private String id;
                private String isShowChapterManuscript;
                private String mindMap;
                private String chapterName;
                private String isShowMindMap;
                private String chapterDirId;
                private String chapterIndex;
                private String videoUrl;
                private String lockStatus;
                private String courseWay;
                private String playNum;
                private String isCurrentLearnChapter;
                private String streamStatus;
                private String alertMsg;
                private String isFree;
                private String studyChapterStatus;
                private String coverImg;
                private String onShowTime;
                private String chapterCoverImg;
                private String relCourseData;
                /**
                 * A plain passthrough like relCourseData, with no default, so it may be null.
                 */
                private String relAuditData;

                public String getStreamWay() {
                    // A null or empty streamWay reads as "0", matching the default used by the
                    // chapter's other flag getters.
                    if (TextUtils.isEmpty(streamWay))
                        return "0";
                    else
                        return streamWay;
                }

                public void setStreamWay(String streamWay) {
                    this.streamWay = streamWay;
                }

                /**
                 * No default here: a null or empty timeLength comes back as stored, so callers
                 * that parse it need their own guard.
                 */
                public String getTimeLength() {
                    return timeLength;
                }

                public void setTimeLength(String timeLength) {
                    this.timeLength = timeLength;
                }

                public String getIsShowChapterPpt() {
                    // The visibility flags default to "0" and the matching content getters default
                    // to "", so a chapter with no PPT data reports flag "0" and content "".
                    if (TextUtils.isEmpty(isShowChapterPpt))
                        return "0";
                    else
                        return isShowChapterPpt;
                }

                public void setIsShowChapterPpt(String isShowChapterPpt) {
                    this.isShowChapterPpt = isShowChapterPpt;
                }

                public String getChapterManuscript() {
                    if (TextUtils.isEmpty(chapterManuscript))
                        return "";
                    else
                        return chapterManuscript;
                }

                public void setChapterManuscript(String chapterManuscript) {
                    this.chapterManuscript = chapterManuscript;
                }

                public String getChapterPpt() {
                    if (TextUtils.isEmpty(chapterPpt))
                        return "";
                    else
                        return chapterPpt;
                }

                public void setChapterPpt(String chapterPpt) {
                    this.chapterPpt = chapterPpt;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIsShowChapterManuscript() {
                    if (TextUtils.isEmpty(isShowChapterManuscript))
                        return "0";
                    else
                        return isShowChapterManuscript;
                }

                public void setIsShowChapterManuscript(String isShowChapterManuscript) {
                    this.isShowChapterManuscript = isShowChapterManuscript;
                }

                public String getMindMap() {
                    if (TextUtils.isEmpty(mindMap))
                        return "";
                    else
                        return mindMap;
                }

                public void setMindMap(String mindMap) {
                    this.mindMap = mindMap;
                }

                public String getChapterName() {
                    return chapterName;
                }

                public void setChapterName(String chapterName) {
                    this.chapterName = chapterName;
                }

                public String getIsShowMindMap() {
                    if (TextUtils.isEmpty(isShowMindMap))
                        return "0";
                    else
                        return isShowMindMap;
                }

                public void setIsShowMindMap(String isShowMindMap) {
                    this.isShowMindMap = isShowMindMap;
                }

                public String getChapterDirId() {
                    return chapterDirId;
                }

                public void setChapterDirId(String chapterDirId) {
                    this.chapterDirId = chapterDirId;
                }

                public String getChapterIndex() {
                    return chapterIndex;
                }

                public void setChapterIndex(String chapterIndex) {
                    this.chapterIndex = chapterIndex;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                /**
                 * Returned raw. No getter in this class derives a show status from it, so any
                 * mapping from lock status has to be done by the caller.
                 */
                public String getLockStatus() {
                    return lockStatus;
                }

                public void setLockStatus(String lockStatus) {
                    this.lockStatus = lockStatus;
                }

                public String getCourseWay() {
                    return courseWay;
                }

                public void setCourseWay(String courseWay) {
                    this.courseWay = courseWay;
                }

                public String getPlayNum() {
                    return playNum;
                }

                public void setPlayNum(String playNum) {
                    this.playNum = playNum;
                }

                /**
                 * Returned raw, unlike studyChapterStatus, so a missing value comes back as null
                 * rather than "0".
                 */
                public String getIsCurrentLearnChapter() {
                    return isCurrentLearnChapter;
                }

                public void setIsCurrentLearnChapter(String isCurrentLearnChapter) {
                    this.isCurrentLearnChapter = isCurrentLearnChapter;
                }

                public String getStreamStatus() {
                    return streamStatus;
                }

                public void setStreamStatus(String streamStatus) {
                    this.streamStatus = streamStatus;
                }

                public String getAlertMsg() {
                    return alertMsg;
                }

                public void setAlertMsg(String alertMsg) {
                    this.alertMsg = alertMsg;
                }

                public String getIsFree() {
                    return isFree;
                }

                public void setIsFree(String isFree) {
                    this.isFree = isFree;
                }

                public String getStudyChapterStatus() {
                    // A null or empty status reads as "0", so a check for "0" also matches
                    // chapters whose status was never set.
                    if (TextUtils.isEmpty(studyChapterStatus))
                        return "0";
                    else
                        return studyChapterStatus;
                }

                public void setStudyChapterStatus(String studyChapterStatus) {
                    this.studyChapterStatus = studyChapterStatus;
                }

                public String getCoverImg() {
                    return coverImg;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }

                public String getOnShowTime() {
                    return onShowTime;
                }

                public void setOnShowTime(String onShowTime) {
                    this.onShowTime = onShowTime;
                }

                public String getChapterCoverImg() {
                    return chapterCoverImg;
                }

                public void setChapterCoverImg(String chapterCoverImg) {
                    this.chapterCoverImg = chapterCoverImg;
                }

                public String getRelCourseData() {
                    return relCourseData;
                }

                public void setRelCourseData(String relCourseData) {
                    this.relCourseData = relCourseData;
                }

                public String getRelAuditData() {
                    return relAuditData;
                }

                public void setRelAuditData(String relAuditData) {
                    this.relAuditData = relAuditData;
                }
            }
        }
    }
}
