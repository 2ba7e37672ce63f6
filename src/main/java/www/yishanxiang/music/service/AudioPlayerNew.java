/*
 * A singleton that drives course audio through a small state machine: idle, preparing, playing and
 * pause. getMusic loads a course's list asynchronously and picks a start position. play then
 * builds a fresh MediaPlayer for that track, prepares it asynchronously and starts it from
 * onPrepared. While playing, a self-reposting runnable on the main-looper handler sends the
 * position to listeners about once a second. A finished track moves on to the next one and wraps
 * from the last to the first. Every state change also posts playerStatusChanged through
 * NotificationController.
 */
package www.yishanxiang.music.service;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.model.MusicData;
import www.yishanxiang.model.SongList;
import www.yishanxiang.model.Type;
import www.yishanxiang.utils.LogUtils;

/**
 * The one audio player of the course screens: plays the audio list of one course with
 * MediaPlayer, reports its state to the registered listeners and posts playerStatusChanged.
 */
public class AudioPlayerNew {

    /**
     * Idle means there is no player. Preparing waits for prepareAsync. Playing sends progress
     * ticks. Pause keeps the player at its position.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    private MediaPlayer mediaPlayer;
    /**
     * This handler runs publishRunnable on the main looper, so the progress callbacks arrive on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Every loop over the listeners iterates a copy, so a listener can add or remove itself inside
     * a callback.
     */
    private final List<OnPlayerEventListenerNew> listeners = new ArrayList<>();
    private MusicPlayerListener musicPlayerListener;
    private SongList musicList;
    /**
     * An index into musicList's audio list; play moves out-of-range values back to 0 before
     * storing them.
     */
    private int playPosition;
    private int courseNo;
    private Type type = Type.VOICE;
    private int state = STATE_IDLE;

    /**
     * Told when a track starts loading.
     */
    public interface MusicPlayerListener {
        void beginplay(MusicData music);
    }

    /**
     * Uses the holder idiom: the instance is made on the first call, and class initialisation
     * makes creating it thread-safe.
     */
    public static AudioPlayerNew getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final AudioPlayerNew instance = new AudioPlayerNew();
    }

    private AudioPlayerNew() {
    }

    public void addOnPlayEventListener(OnPlayerEventListenerNew listener) {
        // Duplicates are ignored, so each listener gets an event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListenerNew listener) {
        listeners.remove(listener);
    }

    public void setOnMusicPlayerListener(MusicPlayerListener listener) {
        this.musicPlayerListener = listener;
    }

    /**
     * Loads the audio list of a course and plays the part whose content number is partNo (the
     * first part when none matches).
     */
    public void getMusic(final int courseNo, final int partNo) {
        // The reply arrives asynchronously. courseNo and musicList change only when a non-empty
        // list arrives, so a failed load leaves the previous list and player untouched.
        ApplicationLoader.apiClient.musicList(courseNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (!result.isOk() || !(result.getData() instanceof SongList)) {
                    LogUtils.d("AudioPlayerNew", "no audio list for course " + courseNo);
                    return;
                }
                SongList list = (SongList) result.getData();
                if (list.getAudioList() == null || list.getAudioList().isEmpty()) {
                    return;
                }
                AudioPlayerNew.this.courseNo = courseNo;
                musicList = list;
                int position = 0;
                // For example, content numbers 11, 12 and 13 with partNo 12 give position 1, while
                // partNo 99 leaves position 0.
                for (int i = 0; i < list.getAudioList().size(); i++) {
                    if (list.getAudioList().get(i).getCourseContentNo() == partNo) {
                        position = i;
                        break;
                    }
                }
                play(position);
            }
        });
    }

    public SongList getMusicList() {
        return musicList;
    }

    public int getCourseNo() {
        return courseNo;
    }

    /**
     * The track at the play position, or an empty one when nothing is loaded.
     */
    public MusicData getMusicData() {
        // An empty MusicData instead of null lets callers read fields without checking.
        if (musicList == null || musicList.getAudioList() == null || musicList.getAudioList().isEmpty()) {
            return new MusicData();
        }
        return musicList.getAudioList().get(playPosition);
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /**
     * Plays the track at position of the loaded list.
     */
    public void setPlayPosition(int position) {
        play(position);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Listeners learn the new track before the old player is released. A new player is then
     * prepared asynchronously and starts in onPrepared.
     */
    public void play(int position) {
        if (musicList == null || musicList.getAudioList() == null || musicList.getAudioList().isEmpty()) {
            return;
        }
        // Out-of-range positions, including -1, fall back to the first track instead of failing.
        if (position < 0 || position >= musicList.getAudioList().size()) {
            position = 0;
        }
        playPosition = position;
        MusicData music = getMusicData();
        if (musicPlayerListener != null) {
            musicPlayerListener.beginplay(music);
        }
        for (OnPlayerEventListenerNew listener : new ArrayList<>(listeners)) {
            listener.onChange(music);
        }
        // audioUrl is preferred; url is used only when audioUrl is null.
        String url = music.getAudioUrl() != null ? music.getAudioUrl() : music.getUrl();
        try {
            // Releasing first frees the old player and also cancels its pending progress tick.
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build());
            // The player starts only if the state is still preparing; if playPause or stopPlayer
            // changed the state meanwhile, the prepared player stays silent.
            mediaPlayer.setOnPreparedListener(mp -> {
                if (state == STATE_PREPARING) {
                    startPlayer();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> next());
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and skip to the next track.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                LogUtils.d("AudioPlayerNew", "playback error " + what + "/" + extra);
                stopPlayer();
                return true;
            });
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                for (OnPlayerEventListenerNew listener : new ArrayList<>(listeners)) {
                    listener.onBufferingUpdate(percent);
                }
            });
            mediaPlayer.setDataSource(url);
            // The state is set before prepareAsync so that onPrepared finds it as preparing.
            state = STATE_PREPARING;
            mediaPlayer.prepareAsync();
            NotificationController.getInstance().postNotification(NotificationController.playerStatusChanged);
        } catch (Exception e) {
            LogUtils.e("AudioPlayerNew", e);
            // A setup failure leaves the state idle, so a later playPause goes to its last branch
            // and retries play at the same position.
            state = STATE_IDLE;
        }
    }

    /**
     * What happens depends on the state: preparing cancels, playing pauses, pause resumes, and
     * idle replays the current position.
     */
    public void playPause() {
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else {
            play(playPosition);
        }
    }

    public void startPlayer() {
        // The player resumes only from preparing or pause, so a second call while playing does
        // nothing.
        if (mediaPlayer == null || (!isPreparing() && !isPausing())) {
            return;
        }
        mediaPlayer.start();
        state = STATE_PLAYING;
        // Starts the chain of once-a-second progress ticks.
        handler.post(publishRunnable);
        for (OnPlayerEventListenerNew listener : new ArrayList<>(listeners)) {
            listener.onPlayerStart();
        }
        NotificationController.getInstance().postNotification(NotificationController.playerStatusChanged);
    }

    public void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publishRunnable);
        for (OnPlayerEventListenerNew listener : new ArrayList<>(listeners)) {
            listener.onPlayerPause();
        }
        NotificationController.getInstance().postNotification(NotificationController.playerStatusChanged);
    }

    public void stopPlayer() {
        // When already idle, there is nothing to release and no notification is posted.
        if (state == STATE_IDLE) {
            return;
        }
        // Pausing first sends onPlayerPause when a track was playing; the player is freed
        // afterwards.
        pausePlayer();
        releasePlayer();
        state = STATE_IDLE;
        NotificationController.getInstance().postNotification(NotificationController.playerStatusChanged);
    }

    public void next() {
        if (musicList == null || musicList.getAudioList() == null || musicList.getAudioList().isEmpty()) {
            return;
        }
        // With five tracks, position 4 gives (4 + 1) % 5 = 0.
        play((playPosition + 1) % musicList.getAudioList().size());
    }

    public void prev() {
        if (musicList == null || musicList.getAudioList() == null || musicList.getAudioList().isEmpty()) {
            return;
        }
        int size = musicList.getAudioList().size();
        // Adding size keeps the value non-negative: position 0 of five gives (0 - 1 + 5) % 5 = 4.
        play((playPosition - 1 + size) % size);
    }

    public void seekTo(int msec) {
        // Seeks only on a prepared player. Listeners get the target position at once instead of
        // waiting for the next tick.
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);
            for (OnPlayerEventListenerNew listener : new ArrayList<>(listeners)) {
                listener.onPublish(msec);
            }
        }
    }

    /**
     * Play position of the current track in milliseconds.
     */
    public long getAudioPosition() {
        // Returns 0 while idle or preparing, because the player has no usable position then.
        if (isPlaying() || isPausing()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    private void releasePlayer() {
        handler.removeCallbacks(publishRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reposts itself only while playing. pausePlayer and releasePlayer remove it, and startPlayer
     * posts it only from preparing or pause, so only one chain of ticks runs at a time.
     */
    private final Runnable publishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListenerNew listener : new ArrayList<>(listeners)) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
            }
        }
    };
}
