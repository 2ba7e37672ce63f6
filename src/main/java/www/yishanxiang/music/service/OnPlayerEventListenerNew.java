/*
 * The callbacks that AudioPlayerNew sends to each registered listener when a track changes,
 * starts, pauses, ticks or buffers.
 */
package www.yishanxiang.music.service;

import www.yishanxiang.model.MusicData;

/**
 * Playback events of AudioPlayerNew.
 */
public interface OnPlayerEventListenerNew {

    /** The current track changed. */
    void onChange(MusicData music);

    /**
     * Sent when a prepared or paused player starts.
     */
    void onPlayerStart();

    void onPlayerPause();

    /** Play position in milliseconds, about once a second while playing. */
    void onPublish(int progress);

    /**
     * The buffering percentage of the current track, as MediaPlayer reports it.
     */
    void onBufferingUpdate(int percent);
}
