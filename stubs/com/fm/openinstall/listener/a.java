// Stand-in for the OpenInstall SDK (not served by Maven Central): only the members this app calls.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/**
 * Install listener (the SDK ships it under this short name).
 */
public interface a {
    void onInstall(AppData appData);
}
