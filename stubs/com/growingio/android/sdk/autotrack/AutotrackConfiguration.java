// Stand-in for the GrowingIO autotracker SDK (not served by Maven Central): only the members this
// app calls. The stand-in tracks nothing, so the settings are accepted and not kept.
package com.growingio.android.sdk.autotrack;

public class AutotrackConfiguration {

    public AutotrackConfiguration(String projectId, String urlScheme) {
    }

    public AutotrackConfiguration setDataCollectionServerHost(String host) {
        return this;
    }

    public AutotrackConfiguration setDataSourceId(String dataSourceId) {
        return this;
    }

    public AutotrackConfiguration setDebugEnabled(boolean enabled) {
        return this;
    }

    public AutotrackConfiguration setAndroidIdEnabled(boolean enabled) {
        return this;
    }

    public AutotrackConfiguration setWebViewBridgeEnabled(boolean enabled) {
        return this;
    }

    public AutotrackConfiguration setRequireAppProcessesEnabled(boolean enabled) {
        return this;
    }

    public AutotrackConfiguration setDataCollectionEnabled(boolean enabled) {
        return this;
    }
}
