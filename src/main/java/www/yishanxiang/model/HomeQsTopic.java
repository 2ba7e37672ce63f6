/*
 * A question set as the server sends it: the outer object holds a list of questions, each question
 * holds its options, and each option carries a numeric score. Gson builds the three levels from
 * nested JSON arrays, matching keys to field names at every level. All levels are only read and
 * are Serializable, so the whole tree can go through Java serialization together.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * HomeQsTopic as the server sends it; Gson fills the fields by name.
 */
public class HomeQsTopic implements Serializable {
    private List<PaperQuestionOptionListBean> paperQuestionOptionList;

    public List<PaperQuestionOptionListBean> getPaperQuestionOptionList() {
        return paperQuestionOptionList;
    }

    /**
     * Static, so an instance exists without an outer HomeQsTopic; it must stay Serializable
     * because the outer list holds it.
     */
    public static class PaperQuestionOptionListBean implements Serializable {
        private String question;
        private int limitTime;
        private String description;
        private List<SelectOptionListBean> selectOptionList;
        /**
         * questionType, questionNo and exNo are ints, so JSON values with a fraction make Gson
         * throw for them.
         */
        private int questionType;
        private int questionNo;
        private int exNo;

        public String getQuestion() {
            return question;
        }

        public int getLimitTime() {
            return limitTime;
        }

        public String getDescription() {
            return description;
        }

        public List<SelectOptionListBean> getSelectOptionList() {
            return selectOptionList;
        }

        public int getQuestionType() {
            return questionType;
        }

        public int getQuestionNo() {
            return questionNo;
        }

        public int getExNo() {
            return exNo;
        }

        public static class SelectOptionListBean implements Serializable {
            private String selectOption;
            private String description;
            /**
             * A double keeps fractional scores: JSON 2.5 stays 2.5, while an int field would make
             * Gson throw on it.
             */
            private double score;

            public String getSelectOption() {
                return selectOption;
            }

            public String getDescription() {
                return description;
            }

            public double getScore() {
                return score;
            }
        }
    }
}
