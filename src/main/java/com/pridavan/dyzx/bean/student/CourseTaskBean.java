/*
 * Holds a course task list as a tree. The outer bean wraps a DataBean with a person type, a total
 * and a list of RowsBean. Each RowsBean is a chapter directory carrying its own list of
 * CourseChapterListBean, and each of those holds one chapter's name, index and homework details.
 * Several getters replace null or empty text with "0" or "", while the setters store whatever they
 * receive. Every level is Serializable, so the whole tree can be serialized together.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CourseTaskBean extends BaseBean implements Serializable {


    /**
     * Null until setData is called, and returned without a fallback.
     */
    private DataBean data;

    public DataBean getData() {return data;}


    public void setData(DataBean data) {this.data = data;}

    public static class DataBean implements Serializable{
        private String personType;
        /**
         * The rows list and total are set independently, so total need not equal rows.size(), and
         * rows may be null.
         */
        private List<RowsBean> rows;
        private int total;

        public String getPersonType() {return personType;}


        public List<RowsBean> getRows() {return rows;}

        public int getTotal() {return total;}

        public void setPersonType(String personType) {this.personType = personType;}

        public void setRows(List<RowsBean> rows) {this.rows = rows;}

        public void setTotal(int total) {this.total = total;}

        /**
         * One directory entry, grouping its chapters under chapterDirId together with a name,
         * title, index and chapter count.
         */
        public static class RowsBean implements Serializable{
            private String chapterDirId;
            private List<CourseChapterListBean> courseChapterList;
            private String dirChapterCount;
            private String dirName;
            private String dirTitle;
            private String dirsIndexNo;

            public String getChapterDirId() {return chapterDirId;}

            public List<CourseChapterListBean> getCourseChapterList() {return courseChapterList;}

            /**
             * TextUtils.isEmpty is true for both null and "", so either becomes "0". For example,
             * null reads "0" and "5" reads "5". A single space is not empty and is returned
             * unchanged, so a caller parsing this value can still meet non-digit text.
             */
            public String getDirChapterCount() {
                if (TextUtils.isEmpty(dirChapterCount)){
                    return "0";
                }
                return dirChapterCount;
            }

            public String getDirName() {return dirName;}

            public String getDirTitle() {return dirTitle;}

            public String getDirsIndexNo() {return dirsIndexNo;}

            public void setChapterDirId(String chapterDirId) {this.chapterDirId = chapterDirId;}

            public void setCourseChapterList(List<CourseChapterListBean> courseChapterList) {this.courseChapterList = courseChapterList;}

            public void setDirChapterCount(String dirChapterCount) {this.dirChapterCount = dirChapterCount;}

            public void setDirName(String dirName) {this.dirName = dirName;}

            public void setDirTitle(String dirTitle) {this.dirTitle = dirTitle;}

            public void setDirsIndexNo(String dirsIndexNo) {this.dirsIndexNo = dirsIndexNo;}

            /**
             * Also carries its own chapterDirId. Nothing here ties it to the enclosing RowsBean's
             * value.
             */
            public static class CourseChapterListBean implements Serializable{
                private String chapterDirId;
                private String chapterIndex;
                private String chapterName;
                private String homeworkAnswer;
                private String homeworkContent;
                private String homeworkContentText;
                private String homeworkEndDate;
                private String homeworkTitle;
                private String id;
                private String isFree;
                private String isSubmitHomework;
                private String lockStatus;

                public String getChapterDirId() {return chapterDirId;}

                /**
                 * Same fallback as the directory count: a missing or empty index reads "0".
                 */
                public String getChapterIndex() {
                    if (TextUtils.isEmpty(chapterIndex)){
                        return "0";
                    }
                    return chapterIndex;
                }

                public String getChapterName() {return chapterName;}

                /**
                 * The homework answer and the plain-text content fall back to "" so text consumers
                 * never get null. getHomeworkContent, by contrast, returns its raw value and may
                 * be null.
                 */
                public String getHomeworkAnswer() {
                    if (TextUtils.isEmpty(homeworkAnswer)){
                        return "";
                    }
                    return homeworkAnswer;
                }

                public String getHomeworkContent() {return homeworkContent;}

                public String getHomeworkContentText() {
                    if (TextUtils.isEmpty(homeworkContentText)){
                        return "";
                    }
                    return homeworkContentText;
                }

                public String getHomeworkEndDate() {return homeworkEndDate;}

                public String getHomeworkTitle() {return homeworkTitle;}

                public String getId() {return id;}

                /**
                 * The isFree, isSubmitHomework and lockStatus flags fall back to "0". A never-set
                 * lockStatus therefore reads the same as a stored "0", and callers can't tell the
                 * two apart.
                 */
                public String getIsFree() {
                    if (TextUtils.isEmpty(isFree)){
                        return "0";
                    }
                    return isFree;
                }

                public String getIsSubmitHomework() {
                    if (TextUtils.isEmpty(isSubmitHomework)){
                        return "0";
                    }
                    return isSubmitHomework;
                }

                public String getLockStatus() {
                    if (TextUtils.isEmpty(lockStatus)){
                        return "0";
                    }
                    return lockStatus;
                }

                /**
                 * Setters keep the raw input. After setIsFree(""), the field holds "" but
                 * getIsFree still reports "0".
                 */
                public void setChapterDirId(String chapterDirId) {this.chapterDirId = chapterDirId;}

                public void setChapterIndex(String chapterIndex) {this.chapterIndex = chapterIndex;}

                public void setChapterName(String chapterName) {this.chapterName = chapterName;}

                public void setHomeworkAnswer(String homeworkAnswer) {this.homeworkAnswer = homeworkAnswer;}

                public void setHomeworkContent(String homeworkContent) {this.homeworkContent = homeworkContent;}

                public void setHomeworkContentText(String homeworkContentText) {this.homeworkContentText = homeworkContentText;}

                public void setHomeworkEndDate(String homeworkEndDate) {this.homeworkEndDate = homeworkEndDate;}

                public void setHomeworkTitle(String homeworkTitle) {this.homeworkTitle = homeworkTitle;}

                public void setId(String id) {this.id = id;}

                public void setIsFree(String isFree) {this.isFree = isFree;}

                public void setIsSubmitHomework(String isSubmitHomework) {this.isSubmitHomework = isSubmitHomework;}

                public void setLockStatus(String lockStatus) {this.lockStatus = lockStatus;}
            }
        }
    }
}
