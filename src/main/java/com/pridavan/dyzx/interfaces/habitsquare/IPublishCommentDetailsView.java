/*
 * Receives the published comment list. publishCommentError has the same signature as in
 * IPublishCommentView, so a class implementing both has one body for both.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.habitsquare.PublishDetailsBean;

/**
 * Result callbacks of HabitSquareModel.getPublishCommentList (ApiUrls.getPublishListUrl): the
 * parsed reply, or the error code and message.
 */
public interface IPublishCommentDetailsView {
    void publishCommentError(int code, String msg);
    void publishComment(PublishDetailsBean data);
}
