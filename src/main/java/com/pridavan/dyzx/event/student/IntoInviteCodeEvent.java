package com.pridavan.dyzx.event.student;

/**
 * 跳转到输入邀请码页面
 */
public class IntoInviteCodeEvent {
}
