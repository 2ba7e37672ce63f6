/*
 * Member rights details for the implementing view, with a finish callback alongside success and
 * error.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.camp.MemberRightsDetailsBean;

/**
 * Result callbacks of MemberDetailModel.getMemberRightsDetail (ApiUrls.memberRightsDetailUrl): the
 * parsed reply, or the error code and message.
 */
public interface IMemberRightsDetailsView {
    /**
     * The first argument is named dataType, but it stands where sibling views pass the error code.
     */
    void getMemberRightsDetailsError(int dataType, String errorMsg);
    void getFinish();
    void getMemberRightsDetailsData(MemberRightsDetailsBean dataBean);
}
