/*
 * Declares the row shape of a footprint list: DataBean only nests RowsBean, which holds one
 * entry's task, course and label fields, all read-only through getters. taskType is the only int,
 * and every other field is a string, including counts such as learnedNum. Nothing here converts,
 * checks or orders the values, so any formatting is left to the code that reads a row.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ExclusiveCustomMadeModel.getFootprintListData (ApiUrls.selectFootprintTitleListUrl):
 * only code and msg are read, from BaseBean.
 */
public class FootprintListDataBean extends BaseBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class RowsBean implements Serializable {
            /**
             * Defaults to 0 when absent, so a reader that branches on it sees 0 for a missing
             * type.
             */
            private int taskType;
            /**
             * A single String despite the plural name, so any splitting into several images is up
             * to the reader.
             */
            private String taskImgs;
            private String footprintTitle;
            private String relativeTime;
            private String taskContent;
            private String detailCoverImg;
            private String courseType;
            private String courseName;
            private String taskName;
            private String teacherNameStr;
            /**
             * A count held as text, so compare or add only after parsing, because string order
             * puts "10" before "9".
             */
            private String learnedNum;
            private String labelName;

            public int getTaskType() {
                return taskType;
            }

            public String getTaskImgs() {
                return taskImgs;
            }

            public String getFootprintTitle() {
                return footprintTitle;
            }

            public String getRelativeTime() {
                return relativeTime;
            }

            public String getTaskContent() {
                return taskContent;
            }

            public String getDetailCoverImg() {
                return detailCoverImg;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getTeacherNameStr() {
                return teacherNameStr;
            }

            public String getLearnedNum() {
                return learnedNum;
            }

            public String getLabelName() {
                return labelName;
            }
        }
    }
}
