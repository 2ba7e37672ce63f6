/*
 * Receives a FullSystemDetailsBean result or an error code with message, and a separate finish
 * notification.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.FullSystemDetailsBean;

public interface IFullSystemDetailsView {
    void getFullSystemDetailsData(FullSystemDetailsBean fullSystemDetailsBean);

    void getFullSystemDetailsError(int code, String msg);

    void getFinish();
}
