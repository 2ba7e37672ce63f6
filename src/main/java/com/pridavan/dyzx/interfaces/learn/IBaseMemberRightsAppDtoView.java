/*
 * Unfiltered member rights detail arrives as a GoodParentsDetailBean. Its signatures differ from
 * the filter view's only in method names.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.camp.GoodParentsDetailBean;

/**
 * Result callbacks of LearnModel.getBaseMemberRightsAppDto: the parsed reply, or the error code and
 * message.
 */
public interface IBaseMemberRightsAppDtoView {
    void getBaseMemberRightsAppDto(GoodParentsDetailBean bean);
    void getBaseMemberRightsAppDtoError(int code, String msg);
}
