/*
 * On success it delivers a VerifyWxBindBean, and on failure an int code and error text.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.student.VerifyWxBindBean;

/**
 * 微信是否绑定手机号接口
 **/
public interface IVerifyWxBindingView {
    void getVerifyWxBindDataSucc(VerifyWxBindBean wxBindBean);
    void getVerifyWxBindDataErr(int code, String error);
}
