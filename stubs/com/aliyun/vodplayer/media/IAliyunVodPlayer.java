// Stand-in for the Aliyun VOD player SDK (not served by Maven Central): only the members this app calls.
package com.aliyun.vodplayer.media;

/**
 * The player interface; the app only uses its state type.
 */
public interface IAliyunVodPlayer {

    enum PlayerState {
        Started,
        Paused
    }
}
