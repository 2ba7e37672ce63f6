/*
 * Sign-up success event for a public welfare activity, carrying its id and an optional
 * signUserType string.
 */
package com.pridavan.dyzx.event.student;

//公益活动报名成功事件
public class PublicvWelfareEvent {
    private String id;
    private String signUserType;

    /**
     * signUserType stays null with this constructor.
     */
    public PublicvWelfareEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getSignUserType() {
        return signUserType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSignUserType(String signUserType) {
        this.signUserType = signUserType;
    }

    public PublicvWelfareEvent(String id, String signUserType) {
        this.id = id;
        this.signUserType = signUserType;
    }
}
