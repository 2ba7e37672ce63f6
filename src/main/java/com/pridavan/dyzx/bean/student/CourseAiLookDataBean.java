/*
 * Models a response describing one course chapter: a data object with chapter and course details
 * plus two lists of per-chapter entries, shaped like the sample in the Javadoc. Most getters
 * return the stored value as is. A few turn null or empty text into a fixed default ("" or "0") so
 * display code can use them without null checks. The lists get no such substitution and can be
 * null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data object to what BaseBean declares. getData returns null until setData is
 * called or the field is filled from a payload.
 */
public class CourseAiLookDataBean extends BaseBean implements Serializable
{



    /**
     * data : {"bizCourseScheduleChapterRefineList":[{"chapterId":1431154472358084609,"chapterStartTime":2,"id":1484105455974109186,"refineContent":"22","refineTitle":"22"}],"bizCourseScheduleChapterTimeList":[],"chapterFocus":"","chapterName":"的身份身份证","courseName":"的身份身份证","courseScheduleId":"1431190005451395073","handInHomeworkNums":"","id":"1431486908115537922","isFree":"1","members":"0","scheduleNum":"","timeLength":""}
     */

    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Identifiers, counts and flags such as courseScheduleId, members and isFree are all kept as
     * text. A check like isFree being "1" therefore compares strings with equals, not numbers.
     */
    public static class DataBean implements Serializable
    {
        /**
         * bizCourseScheduleChapterRefineList : [{"chapterId":1431154472358084609,"chapterStartTime":2,"id":1484105455974109186,"refineContent":"22","refineTitle":"22"}]
         * bizCourseScheduleChapterTimeList : []
         * chapterFocus :
         * chapterName : 的身份身份证
         * courseName : 的身份身份证
         * courseScheduleId : 1431190005451395073
         * handInHomeworkNums :
         * id : 1431486908115537922
         * isFree : 1
         * members : 0
         * scheduleNum :
         * timeLength :
         */

        private List<BizCourseScheduleChapterRefineListBean> bizCourseScheduleChapterRefineList;
        /**
         * Its element type declares no fields, so entries in this list hold no data of their own.
         */
        private List<BizCourseScheduleChapterTimeListBean> bizCourseScheduleChapterTimeList;
        private String chapterFocus;
        private String chapterName;
        private String courseName;
        private String courseScheduleId;
        private String handInHomeworkNums;
        private String id;
        private String isFree;
        private String members;
        private String scheduleNum;
        private String timeLength;


        /**
         * Returned without a null or empty guard, so an absent list stays null.
         */
        public List<BizCourseScheduleChapterRefineListBean> getBizCourseScheduleChapterRefineList()
        {
            return bizCourseScheduleChapterRefineList;
        }

        public void setBizCourseScheduleChapterRefineList(List<BizCourseScheduleChapterRefineListBean> bizCourseScheduleChapterRefineList)
        {
            this.bizCourseScheduleChapterRefineList = bizCourseScheduleChapterRefineList;
        }

        public List<BizCourseScheduleChapterTimeListBean> getBizCourseScheduleChapterTimeList()
        {
            return bizCourseScheduleChapterTimeList;
        }

        public void setBizCourseScheduleChapterTimeList(List<BizCourseScheduleChapterTimeListBean> bizCourseScheduleChapterTimeList)
        {
            this.bizCourseScheduleChapterTimeList = bizCourseScheduleChapterTimeList;
        }

        public String getChapterFocus()
        {


            // TextUtils.isEmpty treats null and a zero-length string alike, so both become "". A
            // string of spaces is not empty and comes back unchanged.
            return TextUtils.isEmpty(chapterFocus) ? "" : chapterFocus;
        }

        public void setChapterFocus(String chapterFocus)
        {
            this.chapterFocus = chapterFocus;
        }

        /**
         * Unlike getChapterFocus, this returns the raw value, which may be null.
         */
        public String getChapterName()
        {
            return chapterName;
        }

        public void setChapterName(String chapterName)
        {
            this.chapterName = chapterName;
        }

        public String getCourseName()
        {
            return courseName;
        }

        public void setCourseName(String courseName)
        {
            this.courseName = courseName;
        }

        public String getCourseScheduleId()
        {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId)
        {
            this.courseScheduleId = courseScheduleId;
        }

        public String getHandInHomeworkNums()
        {
            return handInHomeworkNums;
        }

        public void setHandInHomeworkNums(String handInHomeworkNums)
        {
            this.handInHomeworkNums = handInHomeworkNums;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getIsFree()
        {
            return isFree;
        }

        public void setIsFree(String isFree)
        {
            this.isFree = isFree;
        }

        public String getMembers()
        {
            return members;
        }

        public void setMembers(String members)
        {
            this.members = members;
        }

        public String getScheduleNum()
        {
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum)
        {
            this.scheduleNum = scheduleNum;
        }

        public String getTimeLength()
        {
            return timeLength;
        }

        public void setTimeLength(String timeLength)
        {
            this.timeLength = timeLength;
        }

        /**
         * One refined-content entry inside a chapter, with text fields that getters turn from null
         * or empty into a default.
         */
        public static class BizCourseScheduleChapterRefineListBean implements Serializable
        {
            /**
             * chapterId : 1431154472358084609
             * chapterStartTime : 2
             * id : 1484105455974109186
             * refineContent : 22
             * refineTitle : 22
             */

            private String chapterId;
            /**
             * The only numeric field in the entry. It defaults to 0 when absent; the sample gives
             * 2.
             */
            private long chapterStartTime;
            private String id;
            /**
             * Not present in the sample payload, so after deserialization it stays null until
             * something sets it.
             */
            private String isPlaying;
            private String refineContent;
            private String refineTitle;


            public String getChapterId()
            {
                return chapterId;
            }

            public void setChapterId(String chapterId)
            {
                this.chapterId = chapterId;
            }

            public long getChapterStartTime()
            {
                return chapterStartTime;
            }

            public void setChapterStartTime(long chapterStartTime)
            {
                this.chapterStartTime = chapterStartTime;
            }

            public String getId()
            {
                return id;
            }

            public void setId(String id)
            {
                this.id = id;
            }

            /**
             * Null or empty reads as "0", so callers can compare against "0" or "1" without a null
             * check.
             */
            public String getIsPlaying()
            {
                return TextUtils.isEmpty(isPlaying) ? "0" : isPlaying;
            }

            public void setIsPlaying(String isPlaying)
            {
                this.isPlaying = isPlaying;
            }

            public String getRefineContent()
            {
                // Null or empty content becomes "", so text views never receive null from this
                // getter.
                return TextUtils.isEmpty(refineContent) ? "" : refineContent;
            }

            public void setRefineContent(String refineContent)
            {
                this.refineContent = refineContent;
            }

            public String getRefineTitle()
            {
                return TextUtils.isEmpty(refineTitle) ? "" : refineTitle;

            }

            public void setRefineTitle(String refineTitle)
            {
                this.refineTitle = refineTitle;
            }
        }

        /**
         * Has no fields; any entries of bizCourseScheduleChapterTimeList become empty objects, so
         * only the list's size carries information.
         */
        public static class BizCourseScheduleChapterTimeListBean implements Serializable
        {
        }
    }
}
