package com.pridavan.dyzx.event.student;

/**
 * Descrip  动态发布成功事件.
 */
public class ReleaseEvent {
}
