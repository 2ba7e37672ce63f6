package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.IsPerfectBean;

/**
 * Reply of LoginModel.verifyPhoneIsRegist (ApiUrls.phoneIsRegisterUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class VerifyPhoneIsRegistDataBean extends IsPerfectBean {
}
