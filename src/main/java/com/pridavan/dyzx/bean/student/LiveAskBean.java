/*
 * Holds a page of question rows inside a BaseBean response. DataBean has a total and a list of
 * RowsBean; each row has the question content, stream and student ids, audit fields and a nested
 * BaseStudentBean with a name, phone, portrait and nickname. The toString methods chain downward,
 * so printing a LiveAskBean prints the data, each row and each student in turn. Only getUpdateTime
 * substitutes a default; every other getter returns the field as stored.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class LiveAskBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints only data; fields inherited from BaseBean are left out because super.toString() is
     * not called.
     */
    @Override
    public String toString() {
        return "LiveAskBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * total is taken as received and is not derived from rows.size(), so a page of 10 rows can
         * carry a total of 57.
         */
        private int total;
        /**
         * Null when rows were never set; DataBean.toString then prints rows=null instead of
         * failing.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "total=" + total +
                    ", rows=" + rows +
                    '}';
        }

        public static class RowsBean {
            private String createBy;
            private String createTime;
            private String updateBy;
            private String updateTime;
            /**
             * remark, questionTitle and searchValue are declared Object, so they hold whatever
             * value type was received, and a caller must cast or use toString() to read them.
             */
            private Object remark;
            private ParamsBean params;
            private String id;
            private String streamId;
            private String studentId;
            private Object questionTitle;
            private String questionContent;
            private String delFlag;
            private Object searchValue;
            /**
             * May be null; string concatenation in RowsBean.toString then prints baseStudent=null
             * rather than throwing.
             */
            private BaseStudentBean baseStudent;

            public BaseStudentBean getBaseStudent() {
                return baseStudent;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public ParamsBean getParams() {
                return params;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public Object getQuestionTitle() {
                return questionTitle;
            }

            public Object getRemark() {
                return remark;
            }

            public Object getSearchValue() {
                return searchValue;
            }

            public String getStreamId() {
                return streamId;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                // The only fallback in this file: null or empty becomes "", while toString below
                // reads the field directly and prints null.
                if(TextUtils.isEmpty(updateTime))return "";
                return updateTime;
            }

            public void setBaseStudent(BaseStudentBean baseStudent) {
                this.baseStudent = baseStudent;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public void setQuestionTitle(Object questionTitle) {
                this.questionTitle = questionTitle;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setSearchValue(Object searchValue) {
                this.searchValue = searchValue;
            }

            public void setStreamId(String streamId) {
                this.streamId = streamId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Lists the fields in a different order from their declarations, starting with
             * searchValue; params prints in Object's default class-and-hash form because
             * ParamsBean has no toString.
             */
            @Override
            public String toString() {
                return "RowsBean{" +
                        "searchValue=" + searchValue +
                        ", createBy='" + createBy + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateBy='" + updateBy + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", remark=" + remark +
                        ", params=" + params +
                        ", id='" + id + '\'' +
                        ", streamId='" + streamId + '\'' +
                        ", studentId='" + studentId + '\'' +
                        ", questionTitle=" + questionTitle +
                        ", questionContent='" + questionContent + '\'' +
                        ", delFlag='" + delFlag + '\'' +
                        ", baseStudent=" + baseStudent +
                        '}';
            }

            /**
             * Student details attached to each row; its toString prints all four fields, so
             * printing a row also prints the name and phone.
             */
            public static class BaseStudentBean {
        private String studentName;
        private String studentPhone;
        private String headPortrait;
        private String nickName;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getNickName() {
            return nickName;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        @Override
        public String toString() {
            return "BaseStudentBean{" +
                    "studentName='" + studentName + '\'' +
                    ", studentPhone='" + studentPhone + '\'' +
                    ", headPortrait='" + headPortrait + '\'' +
                    ", nickName='" + nickName + '\'' +
                    '}';
        }
    }

            /**
             * Has no fields, so it records nothing beyond whether params was set (non-null) or not
             * (null).
             */
            public static class ParamsBean {
            }
        }
    }
}
