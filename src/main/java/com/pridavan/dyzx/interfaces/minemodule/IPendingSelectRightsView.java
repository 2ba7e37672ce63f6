/*
 * Passes a PendingSelectRightsBean to one callback, or an int status and a message to the other.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.PendingSelectRightsBean;

public interface IPendingSelectRightsView {
    void pendingSelectRights(PendingSelectRightsBean bean);
    void pendingSelectRightsError(int status, String msg);
}
