package com.pridavan.dyzx.event.student;

/**
 * Descrip  即时消息登出事件.
 */
public class IMLogOutEvent {
}
