// Stand-in for the OpenInstall SDK (not served by Maven Central): only the members this app calls.
package com.fm.openinstall.model;

import java.io.Serializable;

/**
 * Bind data of an install or wake-up. Serializable, because the app's OpenInstallInfo keeps one
 * and is itself serialized.
 */
public class AppData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{data='" + data + "'}";
    }
}
