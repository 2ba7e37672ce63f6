/*
 * Event carrying the profile completion state as a string code.
 */
package com.pridavan.dyzx.event.student;

/**
 * 专属信息完善状态改变事件 0  运营端专属信息为空，未完成新专属信息完善  1  运营专属信息已添加  专属信息暂未新专属信息完善
 * 个人信息完善后专属规划主页刷新
 */
public class XyUserInfoPerfectStateEvent {
    /**
     * The "0" initializer is always overwritten by the constructor, so a null argument leaves the
     * field null.
     */
    private String isXyUserInfoPerfectState = "0";

    public XyUserInfoPerfectStateEvent(String isXyUserInfoPerfectState) {
        this.isXyUserInfoPerfectState = isXyUserInfoPerfectState;
    }

    public String getIsXyUserInfoPerfectState() {
        return isXyUserInfoPerfectState;
    }

    public void setIsXyUserInfoPerfectState(String isXyUserInfoPerfectState) {
        this.isXyUserInfoPerfectState = isXyUserInfoPerfectState;
    }
}
