/*
 * Maps a response holding a code, a message and a data block of questions, each with its list of
 * selectable answers. Fields marked with JSONField come from the JSON. The fields without the
 * annotation (modifying, index, canSelect and both tmpSelectOption fields) hold extra state that
 * callers set after parsing. The questions and answers are plain mutable objects, so editing an
 * answer's isSelect or a question's tmpSelectOption changes the same objects the parsed tree
 * holds.
 */
package com.pridavan.dyzx.bean.student.evalmap;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EvalMapDetailResult {
    /**
     * Integer rather than int, so a missing code reads as null, not 0; compare it with a null
     * check or with equals.
     */
    @JSONField(name = "code")
    private Integer code;
    @JSONField(name = "data")
    private EvalMapDetailData data;
    @JSONField(name = "msg")
    private String msg;

    public Integer getCode() {
        return code;
    }

    public EvalMapDetailData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(EvalMapDetailData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds a question list and an isAlreadyModify flag for the whole set. The same flag name also
     * appears on each QuestionDTO, and the two values are stored separately.
     */
    public static class EvalMapDetailData {
        @JSONField(name = "isAlreadyModify")
        private String isAlreadyModify;
        @JSONField(name = "questionList")
        private List<QuestionDTO> questionList;

        /**
         * Has no JSONField and starts false. Only setModifying changes it, so a freshly parsed
         * object always reports false.
         */
        private boolean modifying = false;

        public String getIsAlreadyModify() {
            return isAlreadyModify;
        }

        public List<QuestionDTO> getQuestionList() {
            return questionList;
        }

        public boolean isModifying() {
            return modifying;
        }

        public void setIsAlreadyModify(String isAlreadyModify) {
            this.isAlreadyModify = isAlreadyModify;
        }

        public void setModifying(boolean modifying) {
            this.modifying = modifying;
        }

        public void setQuestionList(List<QuestionDTO> questionList) {
            this.questionList = questionList;
        }

        /**
         * A single question with its answer options. latitudeName, questionType and
         * isAlreadyModify are kept as the raw Strings received; nothing here checks or converts
         * them.
         */
        public static class QuestionDTO {
            @JSONField(name = "id")
            private String id;
            @JSONField(name = "isAlreadyModify")
            private String isAlreadyModify;
            @JSONField(name = "latitudeName")
            private String latitudeName;
            @JSONField(name = "question")
            private String question;
            @JSONField(name = "questionType")
            private String questionType;
            @JSONField(name = "selectAnswerList")
            private List<SelectAnswerDTO> selectAnswerList;
            /**
             * Not part of the mapped JSON names; it stays 0 until a caller assigns it with
             * setIndex, so two unset questions share index 0.
             */
            private int index;
            /**
             * Held apart from the option list; setting it does not change any option's isSelect or
             * tmpSelectOption.
             */
            private String tmpSelectOption;

            public String getId() {
                return id;
            }

            public int getIndex() {
                return index;
            }

            public String getIsAlreadyModify() {
                return isAlreadyModify;
            }

            public String getLatitudeName() {
                return latitudeName;
            }

            public String getQuestion() {
                return question;
            }

            public String getQuestionType() {
                return questionType;
            }

            public List<SelectAnswerDTO> getSelectAnswerList() {
                return selectAnswerList;
            }

            public String getTmpSelectOption() {
                return tmpSelectOption;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setIsAlreadyModify(String isAlreadyModify) {
                this.isAlreadyModify = isAlreadyModify;
            }

            public void setLatitudeName(String latitudeName) {
                this.latitudeName = latitudeName;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public void setSelectAnswerList(List<SelectAnswerDTO> selectAnswerList) {
                this.selectAnswerList = selectAnswerList;
            }

            public void setTmpSelectOption(String tmpSelectOption) {
                this.tmpSelectOption = tmpSelectOption;
            }

            /**
             * One option of a question. It repeats its questionId, so an option can be matched
             * back to its question without the parent.
             */
            public static class SelectAnswerDTO {
                @JSONField(name = "isSelect")
                private Integer isSelect = 0;
                @JSONField(name = "optionId")
                private String optionId;
                @JSONField(name = "questionDescribe")
                private String questionDescribe;
                @JSONField(name = "questionId")
                private String questionId;
                @JSONField(name = "questionOption")
                private String questionOption;
                /**
                 * Double, so a missing score is null; unboxing it into a double without a check
                 * would throw a NullPointerException.
                 */
                @JSONField(name = "score")
                private Double score;
                /**
                 * Kept as a String, so sorting by it compares text: "10" sorts before "9".
                 */
                @JSONField(name = "sortNo")
                private String sortNo;

                /**
                 * Starts true and is not mapped from the JSON; only setCanSelect turns it off.
                 */
                private boolean canSelect = true;
                private String tmpSelectOption;

                public Integer getIsSelect() {
                    return isSelect;
                }

                public String getOptionId() {
                    return optionId;
                }

                public String getQuestionDescribe() {
                    return questionDescribe;
                }

                public String getQuestionId() {
                    return questionId;
                }

                public String getQuestionOption() {
                    return questionOption;
                }

                public Double getScore() {
                    return score;
                }

                public String getSortNo() {
                    return sortNo;
                }

                public String getTmpSelectOption() {
                    return tmpSelectOption;
                }

                public boolean isCanSelect() {
                    return canSelect;
                }

                public void setCanSelect(boolean canSelect) {
                    this.canSelect = canSelect;
                }

                public void setIsSelect(Integer isSelect) {
                    this.isSelect = isSelect;
                }

                public void setOptionId(String optionId) {
                    this.optionId = optionId;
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

                public void setScore(Double score) {
                    this.score = score;
                }

                public void setSortNo(String sortNo) {
                    this.sortNo = sortNo;
                }

                public void setTmpSelectOption(String tmpSelectOption) {
                    this.tmpSelectOption = tmpSelectOption;
                }
            }
        }
    }
}
