/*
 * Models an evaluation response: a top-level code and message, plus a data block holding one
 * evaluation's details and a set of its questions. Data flows down through nesting:
 * EvaluationQuestionsBean holds DataBean, which holds one EvaluationListBean and one
 * QuestionListBean, whose rows are RowsBean questions, each with a list of options. All types are
 * plain holders with getters and setters. Only getQuestion and the option's getQuestionDescribe
 * change what they return, turning null or empty text into "". No method checks, sorts or links
 * values across levels.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.util.List;

public class EvaluationQuestionsBean {

    /**
     * An int, so an absent code reads as 0; nothing in this class interprets the value.
     */
    private int code;
    /**
     * Null until set or parsed, so callers must check it before walking into evaluationList or
     * questionList.
     */
    private DataBean data;
    /**
     * May be null; unlike some nested getters, no fallback is applied when reading it.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the evaluation's header with its questions. All six fields are independent, and none
     * is derived from another.
     */
    public static class DataBean {

        /**
         * Despite the List in its name, this holds a single EvaluationListBean object, not a list.
         */
        private EvaluationListBean evaluationList;
        /**
         * evaluationObject also appears in EvaluationListBean and in each RowsBean. Each copy is
         * stored separately, and nothing here keeps them equal.
         */
        private String evaluationObject;
        private String familyIdentity;
        /**
         * isAuth and isContinue are held as Strings, not booleans, so their values are whatever
         * text the input carries and callers must compare text.
         */
        private String isAuth;
        private String isContinue;
        private QuestionListBean questionList;

        public EvaluationListBean getEvaluationList() {
            return evaluationList;
        }

        public String getEvaluationObject() {
            return evaluationObject;
        }

        public String getFamilyIdentity() {
            return familyIdentity;
        }

        public String getIsAuth() {
            return isAuth;
        }

        public String getIsContinue() {
            return isContinue;
        }

        public QuestionListBean getQuestionList() {
            // Null when absent. Callers reach the questions through getQuestionList().getRows(),
            // and both steps need a null check.
            return questionList;
        }

        public void setEvaluationList(EvaluationListBean evaluationList) {
            this.evaluationList = evaluationList;
        }

        public void setEvaluationObject(String evaluationObject) {
            this.evaluationObject = evaluationObject;
        }

        public void setFamilyIdentity(String familyIdentity) {
            this.familyIdentity = familyIdentity;
        }

        public void setIsAuth(String isAuth) {
            this.isAuth = isAuth;
        }

        public void setIsContinue(String isContinue) {
            this.isContinue = isContinue;
        }

        public void setQuestionList(QuestionListBean questionList) {
            this.questionList = questionList;
        }

        /**
         * Describes one evaluation: its names, cover images, counts and scoring totals. Its
         * getters and setters return and store fields unchanged, nulls included.
         */
        public static class EvaluationListBean {

            private String createBy;
            private String createTime;
            /**
             * Held as text. Nothing here filters by it, so an item is kept whatever its delFlag
             * value.
             */
            private String delFlag;
            private String detailCoverImg;
            /**
             * Counts such as this one and studentEvaluationCount are Strings, so turning them into
             * numbers is left to the caller, who must handle null and non-numeric text.
             */
            private String evaluationCount;
            private String evaluationDescription;
            private String evaluationName;
            private String evaluationObject;
            private String evaluationType;
            /**
             * Ids at every level in this class are Strings, so comparing them needs equals rather
             * than ==.
             */
            private String id;
            private String listCoverImg;
            /**
             * Typed as this class's own empty ParamsBean, which is distinct from ParamsBeanX and
             * ParamsBeanXX at the deeper levels, so the three cannot be assigned to one another.
             */
            private ParamsBean params;
            private String remark;
            private String searchValue;
            /**
             * sortNo, topicType and totalScore are ints and default to 0 when absent from the
             * input.
             */
            private int sortNo;
            private String studentEvaluationCount;
            private String studentId;
            private int topicType;
            /**
             * No code here sums option scores into this total. For example, chosen options scoring
             * 2 and 3 leave it at whatever value the input gave, not 5.
             */
            private int totalScore;
            private String updateBy;
            private String updateTime;
            /**
             * This field and ybDoctorEvaluationScoreSectionAmountList are single Strings although
             * named as lists. Any structure inside them is not parsed here and is left to the
             * caller.
             */
            private String ybDoctorEvaluationLatitudeList;
            private String ybDoctorEvaluationScoreSectionAmountList;

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getDetailCoverImg() {
                return detailCoverImg;
            }

            public String getEvaluationCount() {
                return evaluationCount;
            }

            public String getEvaluationDescription() {
                return evaluationDescription;
            }

            public String getEvaluationName() {
                return evaluationName;
            }

            public String getEvaluationObject() {
                return evaluationObject;
            }

            public String getEvaluationType() {
                return evaluationType;
            }

            public String getId() {
                return id;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public ParamsBean getParams() {
                return params;
            }

            public String getRemark() {
                return remark;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public int getSortNo() {
                return sortNo;
            }

            public String getStudentEvaluationCount() {
                return studentEvaluationCount;
            }

            public String getStudentId() {
                return studentId;
            }

            public int getTopicType() {
                return topicType;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getYbDoctorEvaluationLatitudeList() {
                return ybDoctorEvaluationLatitudeList;
            }

            public String getYbDoctorEvaluationScoreSectionAmountList() {
                return ybDoctorEvaluationScoreSectionAmountList;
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

            public void setDetailCoverImg(String detailCoverImg) {
                this.detailCoverImg = detailCoverImg;
            }

            public void setEvaluationCount(String evaluationCount) {
                this.evaluationCount = evaluationCount;
            }

            public void setEvaluationDescription(String evaluationDescription) {
                this.evaluationDescription = evaluationDescription;
            }

            public void setEvaluationName(String evaluationName) {
                this.evaluationName = evaluationName;
            }

            public void setEvaluationObject(String evaluationObject) {
                this.evaluationObject = evaluationObject;
            }

            public void setEvaluationType(String evaluationType) {
                this.evaluationType = evaluationType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public void setStudentEvaluationCount(String studentEvaluationCount) {
                this.studentEvaluationCount = studentEvaluationCount;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setTopicType(int topicType) {
                this.topicType = topicType;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setYbDoctorEvaluationLatitudeList(String ybDoctorEvaluationLatitudeList) {
                this.ybDoctorEvaluationLatitudeList = ybDoctorEvaluationLatitudeList;
            }

            public void setYbDoctorEvaluationScoreSectionAmountList(String ybDoctorEvaluationScoreSectionAmountList) {
                this.ybDoctorEvaluationScoreSectionAmountList = ybDoctorEvaluationScoreSectionAmountList;
            }

            /**
             * Empty, so any params contents for the evaluation are not kept when the object is
             * filled.
             */
            public static class ParamsBean {
            }
        }

        /**
         * Carries its own code and msg, separate from the outer response, plus the question rows
         * and a total count.
         */
        public static class QuestionListBean {

            private int code;
            private String msg;
            /**
             * May be null or empty. total is a separate int, and no code checks it against
             * rows.size(); for example, total 30 with 10 rows is accepted as given.
             */
            private List<RowsBean> rows;
            private int total;

            /**
             * This inner code defaults to 0 on its own and is independent of the outer code, so
             * the two can disagree.
             */
            public int getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }

            /**
             * Returns the stored list, not a copy, so adding or removing rows through it changes
             * this object.
             */
            public List<RowsBean> getRows() {
                return rows;
            }

            public int getTotal() {
                return total;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setRows(List<RowsBean> rows) {
                // Replaces the whole list reference but does not update total, so both setters
                // must be called to keep them consistent.
                this.rows = rows;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * One question row: its text, description, type fields, the chosen answer and its
             * options. All are stored as given, and only getQuestion substitutes a value.
             */
            public static class RowsBean {

                /**
                 * Held as plain text, with no link in code to the options' ids or scores;
                 * setAnswer stores whatever it is given.
                 */
                private String answer;
                /**
                 * A String, while the option score is an int, so adding the two requires parsing
                 * this first.
                 */
                private String baseScore;
                private String createBy;
                private String createTime;
                private String delFlag;
                /**
                 * evaluationLatitudeId, evaluationListId and evaluationListRecordId are plain
                 * Strings. Nothing in this class checks them against the id of the enclosing
                 * EvaluationListBean.
                 */
                private String evaluationLatitudeId;
                private String evaluationListId;
                private String evaluationListRecordId;
                private String evaluationName;
                private String evaluationObject;
                private String evaluationQuestionId;
                private String evaluationType;
                /**
                 * Stored as given; no relation to DataBean's familyIdentity is enforced.
                 */
                private String familyId;
                private String id;
                /**
                 * ParamsBeanX is an empty type, so a params object at question level keeps no
                 * data.
                 */
                private ParamsBeanX params;
                private String question;
                private String questionDescribe;
                /**
                 * Nothing here branches on this field, so any text value is accepted.
                 */
                private String questionType;
                private String remark;
                private String scoreType;
                private String searchValue;
                /**
                 * Defaults to 0 when absent, so several rows without sortNo tie at 0 and this
                 * field does not decide their relative order.
                 */
                private int sortNo;
                private String studentName;
                private String updateBy;
                private String updateTime;
                /**
                 * May be null when the input has no options; the getter returns it as stored.
                 */
                private List<YbDoctorEvaluationQuestionOptionListBean> ybDoctorEvaluationQuestionOptionList;

                public String getAnswer() {
                    return answer;
                }

                public String getBaseScore() {
                    return baseScore;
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

                public String getEvaluationLatitudeId() {
                    return evaluationLatitudeId;
                }

                public String getEvaluationListId() {
                    return evaluationListId;
                }

                public String getEvaluationListRecordId() {
                    return evaluationListRecordId;
                }

                public String getEvaluationName() {
                    return evaluationName;
                }

                public String getEvaluationObject() {
                    return evaluationObject;
                }

                public String getEvaluationQuestionId() {
                    return evaluationQuestionId;
                }

                public String getEvaluationType() {
                    return evaluationType;
                }

                public String getFamilyId() {
                    return familyId;
                }

                public String getId() {
                    return id;
                }

                public ParamsBeanX getParams() {
                    return params;
                }

                public String getQuestion() {
                    // TextUtils.isEmpty catches both null and "", so the caller always gets a
                    // non-null string; for example, a row with no question key yields "".
                    if (TextUtils.isEmpty(question)){
                        return "";
                    }
                    return question;
                }

                public String getQuestionDescribe() {
                    // Unlike getQuestion, this returns the raw field, so it can be null.
                    return questionDescribe;
                }

                public String getQuestionType() {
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

                public int getSortNo() {
                    return sortNo;
                }

                public String getStudentName() {
                    return studentName;
                }

                public String getUpdateBy() {
                    return updateBy;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                /**
                 * Returns the list itself, so a caller that changes it changes this row.
                 */
                public List<YbDoctorEvaluationQuestionOptionListBean> getYbDoctorEvaluationQuestionOptionList() {
                    return ybDoctorEvaluationQuestionOptionList;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setBaseScore(String baseScore) {
                    this.baseScore = baseScore;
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

                public void setEvaluationLatitudeId(String evaluationLatitudeId) {
                    this.evaluationLatitudeId = evaluationLatitudeId;
                }

                public void setEvaluationListId(String evaluationListId) {
                    this.evaluationListId = evaluationListId;
                }

                public void setEvaluationListRecordId(String evaluationListRecordId) {
                    this.evaluationListRecordId = evaluationListRecordId;
                }

                public void setEvaluationName(String evaluationName) {
                    this.evaluationName = evaluationName;
                }

                public void setEvaluationObject(String evaluationObject) {
                    this.evaluationObject = evaluationObject;
                }

                public void setEvaluationQuestionId(String evaluationQuestionId) {
                    this.evaluationQuestionId = evaluationQuestionId;
                }

                public void setEvaluationType(String evaluationType) {
                    this.evaluationType = evaluationType;
                }

                public void setFamilyId(String familyId) {
                    this.familyId = familyId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setParams(ParamsBeanX params) {
                    this.params = params;
                }

                /**
                 * Stores the value as given, null included; substitution happens only when reading
                 * through getQuestion.
                 */
                public void setQuestion(String question) {
                    this.question = question;
                }

                public void setQuestionDescribe(String questionDescribe) {
                    this.questionDescribe = questionDescribe;
                }

                public void setQuestionType(String questionType) {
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

                public void setSortNo(int sortNo) {
                    this.sortNo = sortNo;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public void setUpdateBy(String updateBy) {
                    this.updateBy = updateBy;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * Replaces the option list reference, and the row keeps whatever list object is
                 * passed, null included.
                 */
                public void setYbDoctorEvaluationQuestionOptionList(List<YbDoctorEvaluationQuestionOptionListBean> ybDoctorEvaluationQuestionOptionList) {
                    this.ybDoctorEvaluationQuestionOptionList = ybDoctorEvaluationQuestionOptionList;
                }

                public static class ParamsBeanX {
                }

                /**
                 * One selectable option of a question: its text, description and an int score. Its
                 * getters return fields unchanged, except getQuestionDescribe.
                 */
                public static class YbDoctorEvaluationQuestionOptionListBean {

                    private String createBy;
                    private String createTime;
                    private String delFlag;
                    private String id;
                    private ParamsBeanXX params;
                    private String questionDescribe;
                    /**
                     * Held as a String, with no check that it matches the id of the RowsBean that
                     * contains this option.
                     */
                    private String questionId;
                    private String questionOption;
                    private String remark;
                    /**
                     * An int, so an option with no score key counts as 0, the same as an explicit
                     * zero.
                     */
                    private int score;
                    private String searchValue;
                    /**
                     * Options stay in list order; this field only carries the number, and no code
                     * here sorts by it.
                     */
                    private int sortNo;
                    private String updateBy;
                    private String updateTime;
                    /**
                     * A single String despite the List in its name; it is not parsed here.
                     */
                    private String ybDoctorEvaluationCourseList;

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

                    public ParamsBeanXX getParams() {
                        return params;
                    }

                    public String getQuestionDescribe() {

                        // Follows the same rule as getQuestion: null or "" come back as "", while
                        // a blank such as " " is returned as is.
                        if (TextUtils.isEmpty(questionDescribe)){
                            return "";
                        }
                        return questionDescribe;
                    }

                    public String getQuestionId() {
                        return questionId;
                    }

                    public String getQuestionOption() {
                        return questionOption;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public int getScore() {
                        return score;
                    }

                    public String getSearchValue() {
                        return searchValue;
                    }

                    public int getSortNo() {
                        return sortNo;
                    }

                    public String getUpdateBy() {
                        return updateBy;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public String getYbDoctorEvaluationCourseList() {
                        return ybDoctorEvaluationCourseList;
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

                    public void setParams(ParamsBeanXX params) {
                        this.params = params;
                    }

                    public void setQuestionDescribe(String questionDescribe) {
                        this.questionDescribe = questionDescribe;
                    }

                    public void setQuestionId(String questionId) {
                        this.questionId = questionId;
                    }

                    public void setQuestionOption(String questionOption) {
                        this.questionOption = questionOption;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    /**
                     * Accepts any int, negatives included, with no range check.
                     */
                    public void setScore(int score) {
                        this.score = score;
                    }

                    public void setSearchValue(String searchValue) {
                        this.searchValue = searchValue;
                    }

                    public void setSortNo(int sortNo) {
                        this.sortNo = sortNo;
                    }

                    public void setUpdateBy(String updateBy) {
                        this.updateBy = updateBy;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setYbDoctorEvaluationCourseList(String ybDoctorEvaluationCourseList) {
                        this.ybDoctorEvaluationCourseList = ybDoctorEvaluationCourseList;
                    }

                    /**
                     * Empty, so an option's params contents are not kept.
                     */
                    public static class ParamsBeanXX {
                    }
                }
            }
        }
    }
}
