// Stand-in for the OpenInstall SDK (not served by Maven Central): only the members this app calls.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/**
 * Wake-up listener (the SDK ships it under this short name).
 */
public interface b {
    void onWakeUp(AppData appData);
}
