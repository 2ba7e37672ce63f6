/*
 * Plain serializable holder with private fields, matching getters and setters, and no other logic,
 * so each value reads back exactly as the last setter stored it. Unset strings and the list read
 * as null, and unset ints read as 0. The is-prefixed fields are ints rather than booleans, so any
 * number is accepted without checks.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class ClassGroupRoot implements Serializable {
    private String ownRemark;
    private int agreeNum;
    private int isAbleAuth;
    private String classNotice;
    private int isAbleTalk;
    private int isAbleTalkView;
    private int isAbleNotice;
    /**
     * The setter stores the caller's list reference as is, so changes made through either
     * reference are seen by both, and the field stays null until set.
     */
    private List<ClassUser> groupUserList;

    public String getOwnRemark() {
        return ownRemark;
    }

    public void setOwnRemark(String ownRemark) {
        this.ownRemark = ownRemark;
    }

    public int getIsAbleTalkView() {
        return isAbleTalkView;
    }

    public void setIsAbleTalkView(int isAbleTalkView) {
        this.isAbleTalkView = isAbleTalkView;
    }

    public int getIsAbleAuth() {
        return isAbleAuth;
    }

    public void setIsAbleAuth(int isAbleAuth) {
        this.isAbleAuth = isAbleAuth;
    }

    public String getClassNotice() {
        return classNotice;
    }

    public void setClassNotice(String classNotice) {
        this.classNotice = classNotice;
    }

    public int getIsAbleTalk() {
        return isAbleTalk;
    }

    public void setIsAbleTalk(int isAbleTalk) {
        this.isAbleTalk = isAbleTalk;
    }

    public int getAgreeNum() {
        return agreeNum;
    }

    public void setAgreeNum(int agreeNum) {
        this.agreeNum = agreeNum;
    }

    public int getIsAbleNotice() {
        return isAbleNotice;
    }

    public void setIsAbleNotice(int isAbleNotice) {
        this.isAbleNotice = isAbleNotice;
    }

    public List<ClassUser> getGroupUserList() {
        return groupUserList;
    }

    public void setGroupUserList(List<ClassUser> groupUserList) {
        this.groupUserList = groupUserList;
    }
}
