package com.pridavan.dyzx.event.student;

/**
 * 首页提问 点击事件
 */
public class HomeAskEvent {
}
