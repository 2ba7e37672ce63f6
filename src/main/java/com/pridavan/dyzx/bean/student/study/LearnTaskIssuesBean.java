/*
 * Carries a single feedback question under data: its questionId, taskName, reasonContent and a
 * list of OptionListBean choices, all Serializable. The text getters return "" when the stored
 * value is null or empty. optionList, questionOption and the selection flag come back as stored.
 * sortNo is a primitive int, so it is 0 when never set.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题反馈
 */
public class LearnTaskIssuesBean extends BaseBean implements Serializable {

    /**
     * Null until set, so getData() must be checked before reading the question's fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String reasonContent;
        private String questionId;
        private String taskName;
        private List<OptionListBean> optionList;
        /**
         * TextUtils.isEmpty covers both null and "", so either one reads as "".
         */
        public String getReasonContent() {
            if (TextUtils.isEmpty(reasonContent)){
                return "";
            }else {
                return reasonContent;
            }
        }

        public void setReasonContent(String reasonContent) {
            this.reasonContent = reasonContent;
        }

        public String getQuestionId() {
            if (TextUtils.isEmpty(questionId)){
                return "";
            }else {
                return questionId;
            }
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getTaskName() {
            if (TextUtils.isEmpty(taskName)){
                return "";
            }else {
                return taskName;
            }
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        /**
         * Returned as stored and may be null, so callers must check it before iterating.
         */
        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListBean> optionList) {
            this.optionList = optionList;
        }

        /**
         * One selectable option of the question. Serializing the outer bean also serializes each
         * option through optionList.
         */
        public static class OptionListBean implements Serializable {

            private String isSelect;
            private String otherAnswer;
            private String content;
            private String id;
            private String questionOption;
            /**
             * Primitive int, so an unset value is 0 rather than null, and two unset options share
             * the same position.
             */
            private int sortNo;

            /**
             * This accessor pair reads and writes the field isSelect, with no fallback, so an
             * unset flag reads as null.
             */
            public String getIsSelected() {
                return isSelect;
            }

            public void setIsSelected(String isSelect) {
                this.isSelect = isSelect;
            }

            /**
             * Null or empty gives "", so the extra answer text can be shown without a null check.
             */
            public String getOtherAnswer() {
                if (TextUtils.isEmpty(otherAnswer)) {
                    return "";
                }
                return otherAnswer;
            }

            public void setOtherAnswer(String otherAnswer) {
                this.otherAnswer = otherAnswer;
            }

            public String getContent() {
                if (TextUtils.isEmpty(content)) {
                    return "";
                }
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getId() {
                if (TextUtils.isEmpty(id)) {
                    return "";
                }
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getQuestionOption() {
                return questionOption;
            }

            public void setQuestionOption(String questionOption) {
                this.questionOption = questionOption;
            }

            public int getSortNo() {
                return sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }
        }
    }
}
