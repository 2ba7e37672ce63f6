/*
 * Describes one habit-plan row and serves as the element type of both HabitPlanInfoBean and
 * HabitSquareRecommendBean. Besides the fields that match the sample keys, it keeps joinId,
 * joinNum, groupName, groupId, isFirstInGroup and showMore, none of which appear in the sample.
 * The last four start with fixed defaults and change only through their setters.
 */
package com.pridavan.dyzx.bean.habitsquare;

import java.util.List;

public class SignInRowsBean {
    /**
     * clockInCount : 5
     * executeCycle : 4
     * id : 136
     * isExpired : 0
     * level4Name : 睡眠
     * level5Name : 早睡早起计划
     * level5NameId : 136
     * planName : 123
     * userAvatar : [{"headPortrait":"","id":"435"}]
     */

    private int clockInCount;
    /**
     * An int here, while HabitPlanDetailsBean.DataDTO keeps executeCycle as a String.
     */
    private int executeCycle;
    private String id;
    /**
     * An int flag; the two samples show both 0 and 1.
     */
    private int isExpired;
    /**
     * joinId and joinNum are not in the sample; joinId stays null and joinNum stays 0 until set.
     */
    private String joinId;
    private int joinNum;
    private String level4Name;
    private String level5Name;
    private String level5NameId;
    private String planName;
    /**
     * Null until set; the recommend sample shows an empty array for one row, so callers should
     * handle both null and empty.
     */
    private List<UserAvatarDTO> userAvatar;
    /**
     * groupName and groupId start as empty strings rather than null, so calling string methods on
     * them needs no null check unless a setter passes null.
     */
    private String groupName = "";
    private String groupId = "";
    /**
     * Defaults to false; the getter is isFirstInGroup and the setter is setFirstInGroup, so the
     * bean property is firstInGroup although the field carries the is prefix.
     */
    private boolean isFirstInGroup = false; //是否是组内第一个元素。

    /**
     * Defaults to false and changes only through setShowMore.
     */
    private boolean showMore = false;

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public boolean isFirstInGroup() {
        return isFirstInGroup;
    }

    public void setFirstInGroup(boolean firstInGroup) {
        isFirstInGroup = firstInGroup;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getClockInCount() {
        return clockInCount;
    }

    public int getExecuteCycle() {
        return executeCycle;
    }

    public String getId() {
        return id;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public String getJoinId() {
        return joinId;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getLevel4Name() {
        return level4Name;
    }

    public String getLevel5Name() {
        return level5Name;
    }

    public String getLevel5NameId() {
        return level5NameId;
    }

    public String getPlanName() {
        return planName;
    }

    public List<UserAvatarDTO> getUserAvatar() {
        return userAvatar;
    }

    public void setClockInCount(int clockInCount) {
        this.clockInCount = clockInCount;
    }

    public void setExecuteCycle(int executeCycle) {
        this.executeCycle = executeCycle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setJoinId(String joinId) {
        this.joinId = joinId;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setLevel4Name(String level4Name) {
        this.level4Name = level4Name;
    }

    public void setLevel5Name(String level5Name) {
        this.level5Name = level5Name;
    }

    public void setLevel5NameId(String level5NameId) {
        this.level5NameId = level5NameId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setUserAvatar(List<UserAvatarDTO> userAvatar) {
        this.userAvatar = userAvatar;
    }

    /**
     * One avatar entry; the samples give headPortrait as an empty string, so an entry that is
     * present can still have an empty headPortrait.
     */
    public static class UserAvatarDTO {
        /**
         * id : 435
         */

        private String headPortrait;
        private String id;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
