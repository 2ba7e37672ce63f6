// Stand-in for the OpenInstall SDK (not served by Maven Central): only the members this app calls.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/**
 * Wake-up listener.
 */
public interface AppWakeUpAdapter {
    void onWakeUp(AppData appData);
}
