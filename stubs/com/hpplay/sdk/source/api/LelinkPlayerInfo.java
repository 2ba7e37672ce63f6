// Stand-in for the Lelink casting SDK (com.hpplay.sdk, not served by Maven Central): only the members this app calls.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * What to play on which receiver.
 */
public class LelinkPlayerInfo {

    private String url;
    private int type;
    private int startPosition;
    private LelinkServiceInfo lelinkServiceInfo;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo lelinkServiceInfo) {
        this.lelinkServiceInfo = lelinkServiceInfo;
    }
}
