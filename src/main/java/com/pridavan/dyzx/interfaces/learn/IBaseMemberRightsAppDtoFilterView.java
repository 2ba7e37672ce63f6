/*
 * The filtered member rights reply is parsed into the same GoodParentsDetailBean as the unfiltered
 * view, so the same bean-handling code fits either.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.camp.GoodParentsDetailBean;

/**
 * Result callbacks of LearnModel.getBaseMemberRightsAppDtoFilter
 * (ApiUrls.getBaseMemberRightsAppDtoFilterUrl): the parsed reply, or the error code and message.
 */
public interface IBaseMemberRightsAppDtoFilterView {
    void getBaseMemberRightsAppDtoFilter(GoodParentsDetailBean bean);
    void getBaseMemberRightsAppDtoFilterError(int code, String msg);
}
