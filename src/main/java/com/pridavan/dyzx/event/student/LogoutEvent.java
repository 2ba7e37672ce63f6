/*
 * Declares no fields or constructors, so Java supplies a public no-argument constructor and the
 * type is the only information.
 */
package com.pridavan.dyzx.event.student;

public class LogoutEvent {
    //质押会员进行了退出登录
}
