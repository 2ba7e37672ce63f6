/*
 * Holds one entry's four text fields and three boolean switches. Every string getter turns null or
 * empty into "", and the booleans read false until set, so no getter here returns null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

public class InviteFamilyMemberBean {

    private boolean canAdd;
    private String desc;
    private String name;
    private String phone;
    private boolean showAgentTip;
    private String tagName;
    private boolean tagOrange;

    public String getDesc() {
        // Follows the same pattern as the other string getters: a null desc and an empty one both
        // give "", while " " is returned unchanged because it is not empty.
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public String getTagName() {
        return TextUtils.isEmpty(tagName) ? "" : tagName;
    }

    /**
     * A primitive boolean, so an unset value reads false rather than null.
     */
    public boolean isCanAdd() {
        return canAdd;
    }

    public boolean isShowAgentTip() {
        return showAgentTip;
    }

    public boolean isTagOrange() {
        return tagOrange;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShowAgentTip(boolean showAgentTip) {
        this.showAgentTip = showAgentTip;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagOrange(boolean tagOrange) {
        this.tagOrange = tagOrange;
    }
}
