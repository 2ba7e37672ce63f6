// Stand-in for the LiteAV SDK (Tencent; native core, not loaded on the JVM): the live stream
// player, only the members this app calls. No stream is decoded here, so binding a view, starting,
// stopping, pausing, resuming and stopping a recording have nothing to act on.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    /** No stream is decoded here; 0 means the call was taken. */
    public int startPlay(String playUrl, int playType) {
        // Always 0 here; the SDK returns a negative code for an empty or unsupported URL or type.
        return 0;
    }

    /** No stream is decoded here; 0 means the call was taken. */
    public int stopPlay(boolean isNeedClearLastImg) {
        return 0;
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
