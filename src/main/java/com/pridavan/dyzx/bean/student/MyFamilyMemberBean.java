/*
 * Holds one family member's name, phone and role label, plus a master flag. The three string
 * getters turn null or empty values into "", so their results can be shown without a null check.
 * Unlike the other beans here, it neither extends BaseBean nor implements Serializable.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

public class MyFamilyMemberBean {

    /**
     * roleTag : 父亲
     * master : false
     */

    private String name;
    private String phone;
    private String roleTag;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean master;

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public String getRoleTag() {
        return TextUtils.isEmpty(roleTag) ? "" : roleTag;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoleTag(String roleTag) {
        this.roleTag = roleTag;
    }
}
