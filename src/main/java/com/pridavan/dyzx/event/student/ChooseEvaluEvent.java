/*
 * Carries a child's id and a refresh flag for claiming an evaluation, plus two optional ids whose
 * presence selects the claim route. The getters for those two ids never return null.
 */
package com.pridavan.dyzx.event.student;

import android.text.TextUtils;

/**
 * Descrip  选择评测领取
 */
public class ChooseEvaluEvent {

    /**
     * 是否刷新数据
     */
    private boolean isUpData;


    /**
     * 用户标识
     */
    private String childStudentId;


    /**
     * 存在则走评测派发领取，不存在则走评测列表领取
     */
    private String rightId;

    /**
     * 存在则走评测派发领取，不存在则走评测列表领取
     */
    private String studyPlanId;


    /**
     * This constructor leaves rightId and studyPlanId null. Their getters then return an empty
     * string.
     */
    public ChooseEvaluEvent(boolean isUpData, String childStudentId) {
        this.isUpData = isUpData;
        this.childStudentId = childStudentId;
    }

    public ChooseEvaluEvent(boolean isUpData, String childStudentId, String rightId, String studyPlanId) {
        this.isUpData = isUpData;
        this.childStudentId = childStudentId;
        this.rightId = rightId;
        this.studyPlanId = studyPlanId;
    }

    public String getChildStudentId() {
        return childStudentId;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so receivers only need an isEmpty check
     * here, never a null check. The same holds for getStudyPlanId.
     */
    public String getRightId() {
        return TextUtils.isEmpty(rightId) ? "" : rightId;
    }

    public String getStudyPlanId() {
        return TextUtils.isEmpty(studyPlanId) ? "" : studyPlanId;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setChildStudentId(String childStudentId) {
        this.childStudentId = childStudentId;
    }

    public void setRightId(String rightId) {
        this.rightId = rightId;
    }

    public void setStudyPlanId(String studyPlanId) {
        this.studyPlanId = studyPlanId;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }

}
