/*
 * Holds a completion summary as a wrapper whose data field carries stage summary text, finish
 * time, day and task counts, the current level and a nested description of the next level. The
 * beans only store and return values. Two string getters are the exception: they turn null or
 * empty into an empty string, so callers need no null check for those two fields.
 */
package com.pridavan.dyzx.activity.student.study.model;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class StudyCompleteSummary extends BaseBean implements Serializable {

    /**
     * Stays null unless setData is called; getData returns it as stored, so callers must check it
     * before reading the summary.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Summary payload. The count fields are plain ints, so a count that is never set reads as 0
     * rather than null. The String fields stay null unless their getter substitutes a value.
     */
    public static class DataBean {
        /**
         * stageSummary : string
         * finishTime : string
         * studyDays : 0
         * totalTaskCount : 0
         * completedTaskCount : 0
         * levelId : string
         * levelName : string
         * hasPreviousUnfinishedTask : string
         * nextLevel : {"indexNo":0,"isUnlock":0,"levelId":"string","levelName":"string","taskCount":0}
         */

        private String stageSummary;
        private String finishTime;
        private int studyDays;
        private int totalTaskCount;
        /**
         * Together with totalTaskCount this describes progress, e.g. 3 of 8 tasks. No code here
         * ties the two counts together or computes a ratio from them.
         */
        private int completedTaskCount;
        private String levelId;
        private String levelName;
        /**
         * Kept as a String rather than a boolean, so callers compare its text. Read it through
         * getHasPreviousUnfinishedTask, which never returns null.
         */
        private String hasPreviousUnfinishedTask;
        /**
         * May be null when no next level was set; getNextLevel returns it unchanged, so check it
         * before dereferencing.
         */
        private NextLevelBean nextLevel;

        public int getCompletedTaskCount() {
            return completedTaskCount;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getHasPreviousUnfinishedTask() {
            // Both null and "" come back as "", so callers can call equals on the result without a
            // null check. Any other value, whitespace included, passes through unchanged because
            // TextUtils.isEmpty only checks for null or zero length.
            return TextUtils.isEmpty(hasPreviousUnfinishedTask) ? "" : hasPreviousUnfinishedTask;
        }

        public String getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public NextLevelBean getNextLevel() {
            return nextLevel;
        }

        public String getStageSummary() {
            return stageSummary;
        }

        public int getStudyDays() {
            return studyDays;
        }

        public int getTotalTaskCount() {
            return totalTaskCount;
        }

        public void setCompletedTaskCount(int completedTaskCount) {
            this.completedTaskCount = completedTaskCount;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setHasPreviousUnfinishedTask(String hasPreviousUnfinishedTask) {
            this.hasPreviousUnfinishedTask = hasPreviousUnfinishedTask;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setNextLevel(NextLevelBean nextLevel) {
            this.nextLevel = nextLevel;
        }

        public void setStageSummary(String stageSummary) {
            this.stageSummary = stageSummary;
        }

        public void setStudyDays(int studyDays) {
            this.studyDays = studyDays;
        }

        public void setTotalTaskCount(int totalTaskCount) {
            this.totalTaskCount = totalTaskCount;
        }

        /**
         * Describes the following level. Its flag isUnlock is an int, unlike the String flag in
         * the enclosing summary.
         */
        public static class NextLevelBean {
            /**
             * indexNo : 0
             * isUnlock : 0
             * levelId : string
             * levelName : string
             * taskCount : 0
             */

            private int indexNo;
            /**
             * A numeric flag that defaults to 0 when unset; this class attaches no meaning to its
             * values.
             */
            private int isUnlock;
            private String levelId;
            private String levelName;
            private int taskCount;

            public int getIndexNo() {
                return indexNo;
            }

            public int getIsUnlock() {
                return isUnlock;
            }

            public String getLevelId() {
                return levelId;
            }

            public String getLevelName() {
                // The only getter in this nested class with a fallback: a null or empty name reads
                // as "", while getLevelId can still return null.
                return TextUtils.isEmpty(levelName) ? "" : levelName;
            }

            public int getTaskCount() {
                return taskCount;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            public void setIsUnlock(int isUnlock) {
                this.isUnlock = isUnlock;
            }

            public void setLevelId(String levelId) {
                this.levelId = levelId;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setTaskCount(int taskCount) {
                this.taskCount = taskCount;
            }
        }
    }
}
