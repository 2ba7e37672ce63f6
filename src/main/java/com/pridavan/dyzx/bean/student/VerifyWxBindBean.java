package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of LoginModel.verifyWxBinding (ApiUrls.isBindingWechatUrl): only code and msg are read,
 * from BaseBean.
 */
public class VerifyWxBindBean extends BaseBean implements Serializable {
}
