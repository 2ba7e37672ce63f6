/*
 * Single click callback that hands the implementer a Bundle of values.
 */
package com.pridavan.dyzx.interfaces;

import android.os.Bundle;

public interface IProtocolDialogBundleListener {
    void mOnClick(Bundle bundle);
}
