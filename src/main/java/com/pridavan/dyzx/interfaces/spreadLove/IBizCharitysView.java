/*
 * Success delivers a PublicWelfareBean and failure an int code and message; getfinish takes no
 * arguments.
 */
package com.pridavan.dyzx.interfaces.spreadLove;

import com.pridavan.dyzx.bean.student.home.PublicWelfareBean;

public interface IBizCharitysView {
    void getBizCharitys(PublicWelfareBean bizCharitysBean);

    void getBizCharitysError(int code, String msg);

    void getfinish();
}
