/*
 * Holds a list of evaluation questions, each with its answer options, as a tree of Serializable
 * beans. The outer object wraps a DataBean, which carries the rows and a total count, and each row
 * carries its own list of option entries. Nearly every member is a plain field with a getter and
 * setter, so values come out exactly as they went in. The exceptions are four option getters that
 * replace null or empty text with a fixed default, and a copy constructor that builds a new option
 * by reading an existing one through those getters.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The only state this class adds on top of BaseBean is data, which stays null until setData is
 * called, so callers must check getData() before going further down the tree.
 */
public class EvaluateListQuestionNewBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * rows and total are stored independently; nothing here ties total to rows.size(), and total
     * reads 0 when it was never set.
     */
    public static class DataBean implements Serializable{

        private List<RowsBean> rows;
        private int total;

        /**
         * Returns the stored list reference itself, not a copy, or null if setRows was never
         * called, so iterate only after a null check.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One question row. Its int fields read 0 when never set, while the String fields, params
         * and the option list read null, because none of this class's getters substitute defaults.
         */
        public static class RowsBean implements Serializable{

            private ParamsBean params;
            private String id;
            private String createBy;
            private String createTime;
            private String updateBy;
            private String updateTime;
            private String searchValue;
            private String remark;
            private String evaluateId;
            private String evaluateTitle;
            private String evaluateDescription;
            /**
             * optionNumber is kept apart from bizEvaluateListQuestionOptionList and is never
             * checked against that list's size, so the two can disagree.
             */
            private int questionNumber;
            private int optionNumber;
            private int questionType;
            private int maxScore;
            private String delFlag;
            private int indexNo;

            private List<BizEvaluateListQuestionOptionListBean> bizEvaluateListQuestionOptionList;

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public ParamsBean getParams() {
                return params;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getEvaluateId() {
                return evaluateId;
            }

            public void setEvaluateId(String evaluateId) {
                this.evaluateId = evaluateId;
            }

            public String getEvaluateTitle() {
                return evaluateTitle;
            }

            public void setEvaluateTitle(String evaluateTitle) {
                this.evaluateTitle = evaluateTitle;
            }

            public String getEvaluateDescription() {
                return evaluateDescription;
            }

            public void setEvaluateDescription(String evaluateDescription) {
                this.evaluateDescription = evaluateDescription;
            }

            public int getQuestionNumber() {
                return questionNumber;
            }

            public void setQuestionNumber(int questionNumber) {
                this.questionNumber = questionNumber;
            }

            public int getOptionNumber() {
                return optionNumber;
            }

            public void setOptionNumber(int optionNumber) {
                this.optionNumber = optionNumber;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public int getMaxScore() {
                return maxScore;
            }

            public void setMaxScore(int maxScore) {
                this.maxScore = maxScore;
            }

            public int getIndexNo() {
                return indexNo;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            /**
             * Hands out the live list, so calling setCheck on an element changes the option held
             * by this row; the copy constructor of the option class is the way to get an option
             * whose check state is independent.
             */
            public List<BizEvaluateListQuestionOptionListBean> getBizEvaluateListQuestionOptionList() {
                return bizEvaluateListQuestionOptionList;
            }

            public void setBizEvaluateListQuestionOptionList(List<BizEvaluateListQuestionOptionListBean> bizEvaluateListQuestionOptionList) {
                this.bizEvaluateListQuestionOptionList = bizEvaluateListQuestionOptionList;
            }

            /**
             * Has no fields, so an instance carries no data; inside the option class below the
             * name ParamsBean still resolves to this class, so both row and option params share
             * this type.
             */
            public static class ParamsBean implements Serializable{
            }

            /**
             * One answer option. Text fields are stored raw by the setters, and the defaults for
             * baseScore, evaluateQuestionId, optionIndex and optionScore are applied only when
             * those getters are read.
             */
            public static class BizEvaluateListQuestionOptionListBean implements Serializable{

                private ParamsBean params;
                private String id;
                private String createBy;
                private String createTime;
                private String updateBy;
                private String updateTime;
                /**
                 * Unlike the row's String searchValue, this one is typed Object, as are videoName
                 * and videoUrl, so callers must cast or call toString to use them.
                 */
                private Object searchValue;
                private String remark;
                private String evaluateQuestionId;
                private String optionIndex;
                private String optionScore;
                private String optionContent;
                private String optionAnalysis;
                private String recommendVideoId;
                private Object videoName;
                private Object videoUrl;
                private String delFlag;
                private String baseScore;
                /**
                 * Defaults to false and changes only through setCheck or the copy constructor.
                 */
                private boolean isCheck;

                //复制一份选项数据
                public BizEvaluateListQuestionOptionListBean(BizEvaluateListQuestionOptionListBean p){
                    // Every value is read through a getter, so the fallbacks carry into the copy:
                    // a source whose optionIndex is null gives a copy whose field holds "*", and
                    // an empty optionScore becomes "0". Passing null throws NullPointerException
                    // here on the first getter call. Declaring this constructor removes the
                    // implicit no-argument one, so new instances can only be created in code by
                    // passing an existing option.
                    this.searchValue = p.getSearchValue();
                    this.createBy = p.getCreateBy();
                    this.createTime = p.getCreateTime();
                    this.updateBy = p.getUpdateBy();
                    this.updateTime = p.getUpdateTime();
                    this.remark = p.getRemark();
                    // params, searchValue, videoName and videoUrl are assigned by reference, so
                    // the copy and the source share those objects.
                    this.params = p.getParams();
                    this.id = p.getId();
                    this.evaluateQuestionId = p.getEvaluateQuestionId();
                    this.optionIndex = p.getOptionIndex();
                    this.optionScore = p.getOptionScore();
                    this.optionContent = p.getOptionContent();
                    this.optionAnalysis = p.getOptionAnalysis();
                    this.recommendVideoId = p.getRecommendVideoId();
                    this.delFlag = p.getDelFlag();
                    this.videoName = p.getVideoName();
                    this.videoUrl = p.getVideoUrl();
                    this.baseScore = p.getBaseScore();
                    // isCheck is a primitive, so after this line a setCheck on either option
                    // leaves the other unchanged.
                    this.isCheck = p.isCheck();
                }

                public String getBaseScore() {
                    // TextUtils.isEmpty is true for null and for "", so both give "0"; a string of
                    // spaces is not empty and is returned as stored.
                    if (TextUtils.isEmpty(baseScore)) {
                        return "0";
                    }
                    return baseScore;
                }

                /**
                 * Stores the raw value; a null set here still reads back as "0" through
                 * getBaseScore.
                 */
                public void setBaseScore(String baseScore) {
                    this.baseScore = baseScore;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public ParamsBean getParams() {
                    return params;
                }

                public void setParams(ParamsBean params) {
                    this.params = params;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCreateBy() {
                    return createBy;
                }

                public void setCreateBy(String createBy) {
                    this.createBy = createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getUpdateBy() {
                    return updateBy;
                }

                public void setUpdateBy(String updateBy) {
                    this.updateBy = updateBy;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public Object getSearchValue() {
                    return searchValue;
                }

                public void setSearchValue(Object searchValue) {
                    this.searchValue = searchValue;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getEvaluateQuestionId() {
                    // Null or empty gives "", so this getter never returns null even though the
                    // field can hold it.
                    if (TextUtils.isEmpty(evaluateQuestionId)) {
                        return "";
                    }
                    return evaluateQuestionId;
                }

                public void setEvaluateQuestionId(String evaluateQuestionId) {
                    this.evaluateQuestionId = evaluateQuestionId;
                }

                public String getOptionIndex() {
                    // Null or empty gives "*" instead of an option letter or number, e.g. an
                    // option whose index was never set shows "*".
                    if (TextUtils.isEmpty(optionIndex)) {
                        return "*";
                    }
                    return optionIndex;
                }

                public void setOptionIndex(String optionIndex) {
                    this.optionIndex = optionIndex;
                }

                public String getOptionScore() {
                    // Null or empty gives "0", so the option's score text is never null or blank;
                    // the value stays a String and any arithmetic needs a parse by the caller.
                    if (TextUtils.isEmpty(optionScore)) {
                        return "0";
                    }
                    return optionScore;
                }

                public void setOptionScore(String optionScore) {
                    this.optionScore = optionScore;
                }

                public String getOptionContent() {
                    return optionContent;
                }

                public void setOptionContent(String optionContent) {
                    this.optionContent = optionContent;
                }

                public String getOptionAnalysis() {
                    return optionAnalysis;
                }

                public void setOptionAnalysis(String optionAnalysis) {
                    this.optionAnalysis = optionAnalysis;
                }

                public String getRecommendVideoId() {
                    return recommendVideoId;
                }

                public void setRecommendVideoId(String recommendVideoId) {
                    this.recommendVideoId = recommendVideoId;
                }

                public Object getVideoName() {
                    return videoName;
                }

                public void setVideoName(Object videoName) {
                    this.videoName = videoName;
                }

                public Object getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(Object videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public String getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(String delFlag) {
                    this.delFlag = delFlag;
                }

                public static class ParamsBeanX implements Serializable{
                }


            }
        }
    }
}
