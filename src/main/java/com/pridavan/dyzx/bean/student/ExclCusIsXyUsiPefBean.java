package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.IsPerfectBean;

/**
 * Reply of ExclusiveCustomMadeModel.isXyUserInfoPerfectDate (ApiUrls.getIsPerfectUrl): code and msg
 * come from BaseBean, the payload is under data.
 */
public class ExclCusIsXyUsiPefBean extends IsPerfectBean {
}
