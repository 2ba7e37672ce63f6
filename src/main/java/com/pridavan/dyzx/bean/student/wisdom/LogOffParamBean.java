package com.pridavan.dyzx.bean.student.wisdom;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of CancelDetailActivity.requestLogOffInfo (ApiUrls.getWithdrawStudentUrl): only code and
 * msg are read, from BaseBean.
 */
public class LogOffParamBean extends BaseBean implements Serializable {
}
