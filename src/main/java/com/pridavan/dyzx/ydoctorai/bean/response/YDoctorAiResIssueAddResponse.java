package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of YDoctorAiChatDetailsModel.reqResolvedIssueAdd (ApiUrls.chatFeedbackAddUrl): only code
 * and msg are read, from BaseBean.
 */
public class YDoctorAiResIssueAddResponse extends BaseBean implements Serializable {
}
