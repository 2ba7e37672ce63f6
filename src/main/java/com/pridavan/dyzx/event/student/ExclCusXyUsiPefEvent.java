/*
 * Bundles an update flag with the memberForm string; the constructor's second argument is named
 * family but is stored in memberForm.
 */
package com.pridavan.dyzx.event.student;

//xy用户完善信息
public class ExclCusXyUsiPefEvent {
    private boolean isUpdate;
    private String memberForm;
      public ExclCusXyUsiPefEvent(boolean isUp,String family){
          isUpdate=isUp;
          // No check is made, so memberForm may be null or empty exactly as passed in.
          this.memberForm=family;
      }

    public String getMemberForm() {
        return memberForm;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setMemberForm(String memberForm) {
        this.memberForm = memberForm;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }



}
