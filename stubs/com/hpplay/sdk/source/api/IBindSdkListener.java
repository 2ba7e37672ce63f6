// Stand-in for the Lelink casting SDK (com.hpplay.sdk, not served by Maven Central): only the members this app calls.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
