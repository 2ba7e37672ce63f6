/*
 * Passes either a SelfInfoUseNmbBean or an int status and a message to the implementer.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.SelfInfoUseNmbBean;

public interface ISelfInfoGiUseNmbView {
    void queryUserNmbInfoSucc(SelfInfoUseNmbBean bean);
    void queryUserNmbInfoError(int status, String msg);
}
