/*
 * Describes one permission entry, with a cache key, a switch value, its explanation, a use text
 * and a name. Each String getter returns "" in place of null or empty, so callers can call string
 * methods on the result without checking for null. mId is an int that reads 0 until set.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.io.Serializable;

public class SysPermiDetailListBean implements Serializable {
    private int mId;

    /**
     * getPerSwCacheKey turns a missing key into "", so any two entries without a key return the
     * same "".
     */
    private String perSwCacheKey;

    private String permUseIntrod;
    private String useName;
    /**
     * Held as a String. The getter reads "" when unset, so a comparison such as equals("1") is
     * null-safe.
     */
    private String permSwitch;
    private String permSwitchExp;

    public String getPerSwCacheKey() {
        return TextUtils.isEmpty(perSwCacheKey) ? "" : perSwCacheKey;
    }

    public void setPerSwCacheKey(String perSwCacheKey) {
        this.perSwCacheKey = perSwCacheKey;
    }

    public String getPermSwitch() {
        return TextUtils.isEmpty(permSwitch) ? "" : permSwitch;
    }

    public void setPermSwitch(String permSwitch) {
        this.permSwitch = permSwitch;
    }

    public String getPermSwitchExp() {
        return TextUtils.isEmpty(permSwitchExp) ? "" : permSwitchExp;
    }

    public void setPermSwitchExp(String permSwitchExp) {
        this.permSwitchExp = permSwitchExp;
    }

    public String getPermUseIntrod() {
        return TextUtils.isEmpty(permUseIntrod) ? "" : permUseIntrod;
    }

    public void setPermUseIntrod(String permUseIntrod) {
        this.permUseIntrod = permUseIntrod;
    }

    public String getUseName() {
        return TextUtils.isEmpty(useName) ? "" : useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    /**
     * Returns the int id, which is 0 until setmId is called.
     */
    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }
}
