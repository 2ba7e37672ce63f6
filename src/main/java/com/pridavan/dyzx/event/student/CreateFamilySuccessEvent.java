/*
 * Reports whether creating a family finished, optionally with the new family's id.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  创建家庭成功事件
 */
public class CreateFamilySuccessEvent {

    /**
     * 是否完成
     */
    private boolean isSuccess;


    /**
     * 家庭Id
     */
    private String familyId;


    /**
     * familyId stays null with this constructor, so receivers that need the id must check for null
     * first.
     */
    public CreateFamilySuccessEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public CreateFamilySuccessEvent(boolean isSuccess, String familyId) {
        this.isSuccess = isSuccess;
        this.familyId = familyId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
