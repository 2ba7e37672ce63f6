/*
 * Publishing a comment reports here. publishComment overloads the details view's method by bean
 * type, while the error method matches it exactly.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.habitsquare.PublishCommentBean;

/**
 * Result callbacks of HabitSquareModel.publishComments (ApiUrls.habitPublishUrl): the parsed reply,
 * or the error code and message.
 */
public interface IPublishCommentView {
    void publishCommentError(int code, String msg);
    void publishComment(PublishCommentBean bean);
}
