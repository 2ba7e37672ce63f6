/*
 * Holds an evaluation's questions together with their answer options. The outer BaseBean subclass
 * wraps a DataBean, whose rows are RowsBean questions, and each question carries a list of
 * BizEvaluateListQuestionOptionListBean options. Data is reached downward, from data to rows to
 * each row's option list, and any level may be null because every field is set only through its
 * setter. A few getters replace a null or empty string with a default: "" for titles, times and
 * option text, "0" for an answer and "*" for an option index, so view code can bind those values
 * without null checks. The other getters return what was stored, and int fields read as 0 when
 * never set.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer wrapper that adds the data field to the members it inherits from BaseBean.
 */
public class FamEvaluationAnalyseBean extends BaseBean implements Serializable {

    /**
     * Null until set. getData returns it as is.
     */
    private DataBean data;

    /**
     * Page of questions: rows is the list and total is the count sent with it. Unlike the coupon
     * list bean, the flag below sits on this inner object rather than on the outer one.
     */
    public static class DataBean {

        private List<RowsBean> rows;
        /**
         * Primitive int, so an absent total reads as 0 rather than null.
         */
        private int total;

        /**
         * Starts false and is changed only by setPlacehData. No method in this file reads it to
         * alter rows or total.
         */
        private boolean isPlacehData = false;

        public boolean isPlacehData() {
            return isPlacehData;
        }

        public void setPlacehData(boolean placehData) {
            isPlacehData = placehData;
        }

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

        /**
         * One evaluation question. Scores, numbers and indexes are strings, and only questionType
         * is an int. The question's options hang off bizEvaluateListQuestionOptionList.
         */
        public static class RowsBean {

            private String baseScore;
            /**
             * Options for this question, in list order. May be null. The getter returns this same
             * list object, so edits made through it change this row.
             */
            private List<BizEvaluateListQuestionOptionListBean> bizEvaluateListQuestionOptionList;
            private String createBy;
            private String createTime;
            private String delFlag;
            private String evaluateDescription;
            private String evaluateId;
            private String evaluateTitle;
            private String id;
            private String indexNo;
            private String insideCode;
            private String maxScore;
            private String optionNumber;
            /**
             * ParamsBean declares no fields, so this object can record only whether a params value
             * is present.
             */
            private ParamsBean params;
            private String questionNumber;
            /**
             * Defaults to 0 when never set. What each number means is decided by callers, not
             * here.
             */
            private int questionType;
            private String remark;
            private String scoreType;
            private String searchValue;
            private String updateBy;
            private String updateTime;

            public String getBaseScore() {
                return baseScore;
            }

            public List<BizEvaluateListQuestionOptionListBean> getBizEvaluateListQuestionOptionList() {
                return bizEvaluateListQuestionOptionList;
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

            public String getEvaluateDescription() {
                return evaluateDescription;
            }

            public String getEvaluateId() {
                return evaluateId;
            }

            public String getEvaluateTitle() {
                // Null and "" both become "", so a title can be assigned to text or concatenated
                // without producing "null". Any non-empty title, even whitespace, is returned
                // unchanged.
                return (TextUtils.isEmpty(evaluateTitle) ? "" : evaluateTitle);
            }

            public String getId() {
                return id;
            }

            public String getIndexNo() {
                return indexNo;
            }

            public String getInsideCode() {
                return insideCode;
            }

            public String getMaxScore() {
                return maxScore;
            }

            public String getOptionNumber() {
                return optionNumber;
            }

            public ParamsBean getParams() {
                return params;
            }

            public String getQuestionNumber() {
                return questionNumber;
            }

            public int getQuestionType() {
                return questionType;
            }

            public String getRemark() {
                return remark;
            }

            public String getScoreType() {
                return scoreType;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                // Uses the same fallback as the title, so a missing update time reads as "".
                // getCreateTime on this class, by contrast, still returns null when unset.
                return (TextUtils.isEmpty(updateTime) ? "" : updateTime);
            }

            /**
             * Setters store exactly what they receive, null included. Defaults are applied only by
             * the getters above.
             */
            public void setBaseScore(String baseScore) {
                this.baseScore = baseScore;
            }

            public void setBizEvaluateListQuestionOptionList(List<BizEvaluateListQuestionOptionListBean> bizEvaluateListQuestionOptionList) {
                this.bizEvaluateListQuestionOptionList = bizEvaluateListQuestionOptionList;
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

            public void setEvaluateDescription(String evaluateDescription) {
                this.evaluateDescription = evaluateDescription;
            }

            public void setEvaluateId(String evaluateId) {
                this.evaluateId = evaluateId;
            }

            public void setEvaluateTitle(String evaluateTitle) {
                this.evaluateTitle = evaluateTitle;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndexNo(String indexNo) {
                this.indexNo = indexNo;
            }

            public void setInsideCode(String insideCode) {
                this.insideCode = insideCode;
            }

            public void setMaxScore(String maxScore) {
                this.maxScore = maxScore;
            }

            public void setOptionNumber(String optionNumber) {
                this.optionNumber = optionNumber;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setQuestionNumber(String questionNumber) {
                this.questionNumber = questionNumber;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setScoreType(String scoreType) {
                this.scoreType = scoreType;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Declares no members.
             */
            public static class ParamsBean {
            }

            /**
             * One answer option for a question. Like the question, it keeps every value as a
             * string, and four of its getters substitute defaults for null or empty text.
             */
            public static class BizEvaluateListQuestionOptionListBean {

                private String answer;
                private String createBy;
                private String createTime;
                private String delFlag;
                private String evaluateQuestionId;
                private String id;
                private String optionAnalysis;
                private String optionContent;
                private String optionIndex;
                private String optionScore;
                private String otherAnswer;
                private ParamsBeanX params;
                private String recommendVideoId;
                private String remark;
                private String searchValue;
                private String updateBy;
                private String updateTime;
                private String videoName;
                private String videoUrl;

                public String getAnswer() {
                    // A null or empty answer reads as "0", so whoever compares or parses it always
                    // gets a value. A stored "1" returns "1".
                    return (TextUtils.isEmpty(answer) ? "0" : answer);
                }

                public String getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    // Turns null or empty into "", unlike getUpdateTime further down in this
                    // class, which returns null for a missing time.
                    return (TextUtils.isEmpty(createTime) ? "" : createTime);
                }

                public String getDelFlag() {
                    return delFlag;
                }

                public String getEvaluateQuestionId() {
                    return evaluateQuestionId;
                }

                public String getId() {
                    return id;
                }

                public String getOptionAnalysis() {
                    return optionAnalysis;
                }

                public String getOptionContent() {
                    // Null or empty option text becomes "", so it can be shown directly.
                    return (TextUtils.isEmpty(optionContent) ? "" : optionContent);
                }

                public String getOptionIndex() {
                    // Falls back to "*" when the index is null or empty, while a stored "A"
                    // returns "A". Code that matches options by index should expect this literal
                    // rather than null.
                    return (TextUtils.isEmpty(optionIndex) ? "*" : optionIndex);
                }

                public String getOptionScore() {
                    // Returned raw as a string, possibly null. Unlike answer, it gets no "0"
                    // default, so callers parsing it must handle null themselves.
                    return optionScore;
                }

                public String getOtherAnswer() {
                    return otherAnswer;
                }

                public ParamsBeanX getParams() {
                    return params;
                }

                public String getRecommendVideoId() {
                    return recommendVideoId;
                }

                public String getRemark() {
                    return remark;
                }

                public String getSearchValue() {
                    return searchValue;
                }

                public String getUpdateBy() {
                    return updateBy;
                }

                public String getUpdateTime() {
                    // Returns the raw field, so it may be null, unlike the question-level
                    // getUpdateTime.
                    return updateTime;
                }

                public String getVideoName() {
                    return videoName;
                }

                public String getVideoUrl() {
                    // Returned as stored, null when never set. Nothing here checks that videoName
                    // and videoUrl are set together.
                    return videoUrl;
                }

                /**
                 * Stores null or empty exactly as given. The "0" that callers see comes only from
                 * getAnswer.
                 */
                public void setAnswer(String answer) {
                    this.answer = answer;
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

                public void setEvaluateQuestionId(String evaluateQuestionId) {
                    this.evaluateQuestionId = evaluateQuestionId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setOptionAnalysis(String optionAnalysis) {
                    this.optionAnalysis = optionAnalysis;
                }

                public void setOptionContent(String optionContent) {
                    this.optionContent = optionContent;
                }

                public void setOptionIndex(String optionIndex) {
                    this.optionIndex = optionIndex;
                }

                public void setOptionScore(String optionScore) {
                    this.optionScore = optionScore;
                }

                public void setOtherAnswer(String otherAnswer) {
                    this.otherAnswer = otherAnswer;
                }

                public void setParams(ParamsBeanX params) {
                    this.params = params;
                }

                public void setRecommendVideoId(String recommendVideoId) {
                    this.recommendVideoId = recommendVideoId;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setSearchValue(String searchValue) {
                    this.searchValue = searchValue;
                }

                public void setUpdateBy(String updateBy) {
                    this.updateBy = updateBy;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setVideoName(String videoName) {
                    this.videoName = videoName;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                /**
                 * Declares no members, like ParamsBean.
                 */
                public static class ParamsBeanX {
                }
            }
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

}
