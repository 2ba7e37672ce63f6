/*
 * One permission list entry, with an id, a name, an example text and an int icon resource id.
 * permName and permNameUseExple read as "" when null or empty, while permId is returned as stored
 * and may be null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.io.Serializable;

public class SysPermiListBean implements Serializable {

    /**
     * 权限id
     */
    private String permId;

    /**
     * 权限名称
     */
    private String permName;

    /**
     * 权限用例
     */
    private String permNameUseExple;


    /**
     * Stays 0 until set, and Android treats resource id 0 as no resource (Resources.ID_NULL).
     */
    private int iconRes;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * No default here, so callers using the id as a key must handle null.
     */
    public String getPermId() {
        return permId;
    }

    public void setPermId(String permId) {
        this.permId = permId;
    }

    public String getPermName() {
        return TextUtils.isEmpty(permName)?"":permName;
    }

    public void setPermName(String permName) {
        this.permName = permName;
    }

    public String getPermNameUseExple() {
        return TextUtils.isEmpty(permNameUseExple)?"":permNameUseExple;
    }

    public void setPermNameUseExple(String permNameUseExple) {
        this.permNameUseExple = permNameUseExple;
    }

}
