package www.yishanxiang.alibaba;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import www.yishanxiang.alibaba.widget.AliyunScreenMode;

/**
 * Events of an AliVideoView: playback state, network, the buttons of its title bar and screen
 * mode changes.
 */
public interface OnVideoListener {

    void onPrepared();

    void onFirstFrameStart();

    void onPlayStateSwitch(IAliyunVodPlayer.PlayerState playerState);

    void onNetUnConnected();

    void onUrlTimeExpired(String vid, String quality);

    void onReNetConnected(boolean isReconnect);

    void onCompletion();

    void onNext();

    void onStopped();

    void onSeekComplete();

    void onSeekStart();

    /** The share button was pressed. */
    void showMore();

    /** The cast-to-TV button was pressed. */
    void onCast2Tv();

    void onShareFriend();

    void onShareCircle();

    /** The player switched between small and full screen; from is true when the user asked. */
    void orientationChange(boolean from, AliyunScreenMode currentMode);
}
