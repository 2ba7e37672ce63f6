/*
 * Implementers receive a MineAttentionBean through one callback, or an int status and a message
 * through the other.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.MineAttentionBean;

public interface IMyFollowOrFollowMeView {
    void getMyFollowOrFollowMe(MineAttentionBean bean);
    void getMyFollowOrFollowMeError(int status, String msg);
}
