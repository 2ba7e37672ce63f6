// Stand-in for the Lelink casting SDK (com.hpplay.sdk, not served by Maven Central): only the members this app calls.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    /** The search ran; the list holds the receivers found. */
    int BROWSE_SUCCESS = 1;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
