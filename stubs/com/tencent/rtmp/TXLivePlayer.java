// Stand-in for the LiteAV SDK (Tencent; native core, not loaded on the JVM): the live stream
// player, only the members this app calls. No stream is decoded here, so pausing, resuming and
// stopping a recording have nothing to act on.
package com.tencent.rtmp;

import android.content.Context;

public class TXLivePlayer {

    public TXLivePlayer(Context context) {
    }

    public void pause() {
    }

    public void resume() {
    }

    /** No recording runs here; 0 means the call was taken. */
    public int stopRecord() {
        return 0;
    }
}
