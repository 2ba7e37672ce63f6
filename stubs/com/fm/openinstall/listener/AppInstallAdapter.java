// Stand-in for the OpenInstall SDK (not served by Maven Central): only the members this app calls.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/**
 * Install listener.
 */
public interface AppInstallAdapter {
    void onInstall(AppData appData);
}
