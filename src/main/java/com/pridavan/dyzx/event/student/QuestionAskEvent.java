package com.pridavan.dyzx.event.student;

/**
 * 问答提问
 */

public class QuestionAskEvent {
}
