package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.student.UsrInfoAndChildBean;

/**
 * Reply of YDoctorAiChatDetailsModel.getUserInfo (ApiUrls.getUserInfoAndChildUrl): code and msg
 * come from BaseBean, the payload is under data.
 */
public class YDoctorAUserInfoResponse extends UsrInfoAndChildBean {
}
