package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of OneOnOneCampApi.signIn (ApiUrls.signInStatusUrl): only code and msg are read, from
 * BaseBean.
 */
public class OneOnOneSignInBean extends BaseBean implements Serializable {
}
