/*
 * WeChat login event pairing a login url with a state string. Both come from the constructor and
 * can be changed by setters.
 */
package com.pridavan.dyzx.event.student;

//微信登录事件
//state 从哪个页面启动
public class WXLoginMessageEvent {

    private String wxLoginUrl;
    /**
     * Passed through as given; no value is checked here.
     */
    private String state;

    public WXLoginMessageEvent(String wxLoginUrl, String state) {
        this.wxLoginUrl = wxLoginUrl;
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public String getWxLoginUrl() {
        return wxLoginUrl;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWxLoginUrl(String wxLoginUrl) {
        this.wxLoginUrl = wxLoginUrl;
    }
}
