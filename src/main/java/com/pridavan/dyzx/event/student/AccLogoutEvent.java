package com.pridavan.dyzx.event.student;

/**
 * Descrip  账号注销成功事件
 */
public class AccLogoutEvent {

}
