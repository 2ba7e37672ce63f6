package com.pridavan.dyzx.event.student;

/**
 * 打卡广场-某个规划详情评论后 刷新某个习惯的最热评论和最新评论
 */
public class RefreshHabitSquarePlanCommentEvent {
}
