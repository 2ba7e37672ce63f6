/*
 * Delivers either a Rights18PendingBean or an int status and a message to the implementer.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.Rights18PendingBean;

public interface IRights18PendingView {
    void rights18Pending(Rights18PendingBean bean);
    void rights18PendingError(int status, String msg);
}
