// Stand-in for the LiteAV SDK (Tencent; native core, not loaded on the JVM): the live stream
// player, only the members this app calls. No stream is decoded here, so it only tracks whether
// it is paused.
package com.tencent.rtmp;

import android.content.Context;

public class TXLivePlayer {

    private final Context context;
    private boolean paused;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** No recording runs here; 0 means the call was taken. */
    public int stopRecord() {
        return 0;
    }

    public boolean isPaused() {
        return paused;
    }
}
