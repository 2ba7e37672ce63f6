package com.pridavan.dyzx.event.student;

/**
 * Descrip  输入框销毁事件
 */
public class DialogInputDestroyEvent {

}
