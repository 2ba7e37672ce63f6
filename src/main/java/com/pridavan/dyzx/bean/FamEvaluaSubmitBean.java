/*
 * Holds one answer to a numbered exam question for submission: the chosen answer, its score, the
 * full score and free text for an "other" choice, all as Strings. Its only constructor takes all
 * five values, so each record is built complete and may then be changed through the setters.
 */
package com.pridavan.dyzx.bean;

public class FamEvaluaSubmitBean {
    private String examQuestionNo;
    private String answer;//答案
    private String score;//单选题得分
    private String baseScore;//总分
    private String otherAnswer;//其他选项填表

    /**
     * Values are stored as given with no parsing or checks, so a score of "5" against a baseScore
     * of "10" stays text, and null is accepted for any field.
     */
    public FamEvaluaSubmitBean(String examQuestionNo, String answer, String score, String baseScore, String otherAnswer) {
        this.examQuestionNo = examQuestionNo;
        this.answer = answer;
        this.score = score;
        this.baseScore = baseScore;
        this.otherAnswer = otherAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getBaseScore() {
        return baseScore;
    }

    public String getExamQuestionNo() {
        return examQuestionNo;
    }

    public String getOtherAnswer() {
        return otherAnswer;
    }

    public String getScore() {
        return score;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBaseScore(String baseScore) {
        this.baseScore = baseScore;
    }

    public void setExamQuestionNo(String examQuestionNo) {
        this.examQuestionNo = examQuestionNo;
    }

    public void setOtherAnswer(String otherAnswer) {
        this.otherAnswer = otherAnswer;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
