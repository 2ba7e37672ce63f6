/*
 * On success it delivers a VerifyPhoneIsRegistDataBean, and on failure an int code and error
 * string; the method names end in Succ and Err.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.student.VerifyPhoneIsRegistDataBean;

/**
 * 微信手机号是否注册接口
 **/
public interface IVerifyPhoneIsRegistView {
    void getVerifyPhoneIsRegistDataSucc(VerifyPhoneIsRegistDataBean verifyPhoneIsRegistDataBean);
    void getVerifyPhoneIsRegistDataErr(int code, String error);

}
