/*
 * Flat record for showing one question with its answer, description and evaluation name. Four
 * getters turn null or empty text into "", and a flag controls whether a parent title is shown.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.io.Serializable;

public class XyPlanEvaluaRecordShowModle implements Serializable {

    /**
     * Starts false, so a record shows no parent title until setShowParentTitle(true) is called.
     */
    private boolean isShowParentTitle = false;

    private String answer;
    private String evaluationListId;
    private String evaluationName;
    private String evaluationQuestionId;
    private int familyIdentity;
    private String id;
    private String latitudeNames;
    private String question;
    private String questionDescribe;

    /**
     * TextUtils.isEmpty is true for both null and "", so this getter never returns null.
     * getEvaluationName, getQuestion and getQuestionDescribe follow the same rule.
     */
    public String getAnswer() {
        if (TextUtils.isEmpty(answer)) {
            return "";
        } else {
            return answer;
        }
    }

    /**
     * Returns the raw field, so the result may be null. The same holds for
     * getEvaluationQuestionId, getId and getLatitudeNames.
     */
    public String getEvaluationListId() {
        return evaluationListId;
    }

    public String getEvaluationName() {
        if (TextUtils.isEmpty(evaluationName)) {
            return "";
        } else {
            return evaluationName;
        }
    }

    public String getEvaluationQuestionId() {
        return evaluationQuestionId;
    }

    public int getFamilyIdentity() {
        return familyIdentity;
    }

    public String getId() {
        return id;
    }

    public String getLatitudeNames() {
        return latitudeNames;
    }

    public String getQuestion() {
        if (TextUtils.isEmpty(question)) {
            return "";
        } else {
            return question;
        }
    }

    public String getQuestionDescribe() {
        if (TextUtils.isEmpty(questionDescribe)) {
            return "";
        } else {
            return questionDescribe;
        }
    }


    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setEvaluationListId(String evaluationListId) {
        this.evaluationListId = evaluationListId;
    }

    public void setEvaluationName(String evaluationName) {
        this.evaluationName = evaluationName;
    }

    public void setEvaluationQuestionId(String evaluationQuestionId) {
        this.evaluationQuestionId = evaluationQuestionId;
    }

    public void setFamilyIdentity(int familyIdentity) {
        this.familyIdentity = familyIdentity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitudeNames(String latitudeNames) {
        this.latitudeNames = latitudeNames;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionDescribe(String questionDescribe) {
        this.questionDescribe = questionDescribe;
    }

    public boolean isShowParentTitle() {
        return isShowParentTitle;
    }

    public void setShowParentTitle(boolean showParentTitle) {
        isShowParentTitle = showParentTitle;
    }
}
