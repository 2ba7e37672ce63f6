/*
 * Keeps a single shared audio player wrapped around one SuperPlayerView, with the playback state
 * in public fields that other screens read and write: position, duration, speed, sleep-timer
 * choice and play/stop flags. setContext has to run first. It stores the Context used for the
 * buffering dialog and creates the player view if there is none, and every other operation returns
 * early while the view is null. onProgressAndTime subscribes to the window player's progress
 * ticks, records position and duration, and forwards formatted times to the registered
 * IOnProgressBarCallback. onProgressChangeListener makes seek-bar drags seek the player, and the
 * remaining methods turn UI choices into player calls.
 */
package com.tencent.liteav.demo.superplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar1;
import com.tencent.liteav.demo.superplayer.utils.LoadUtils;

public class AudioPlayerManage {

    /**
     * Created lazily by getInstance and reused afterwards, so the state in the fields below lasts
     * across screens.
     */
    public static AudioPlayerManage audioPlayerManage;

    /**
     * Created by setContext and possibly cleared by onStop; every method that touches it checks
     * for null first.
     */
    public SuperPlayerView audioPlayerView;

    public int currProgressPercentage = 0;

    /**
     * Current position, in the unit of the duration the player reports, which formattedTime treats
     * as seconds. Progress ticks, seek-bar drags and retreatOrAdvance update it, and each tick
     * compares against it to count stalls.
     */
    public long mCurrProgress = 0L;
    /**
     * Position saved when the toggling playOrPause pauses; resuming seeks back to it if playback
     * has since moved elsewhere.
     */
    public long videoProgress = 0L;
    /**
     * Duration from the latest progress tick. It scales seek-bar fractions into positions, caps
     * forward skips and sizes the end-of-chapter timer; it stays 0 until the first tick arrives.
     */
    private long totalDuration = 0L;

    public String totalDurationStr = "0:00";

    /**
     * True only while the user drags the seek bar, and only then do seek-bar changes move the
     * player.
     */
    public boolean isPullProgressBar = false;
    /**
     * Speed label; rateSet stores "1.0" here when it gets an empty value or the initial "正常".
     */
    public String rateName = "正常";
    /**
     * Sleep-timer choice that timingSet switches on; it keeps its last value when timingSet gets
     * an empty string.
     */
    public String fixedName = "不开启";
    /**
     * Becomes "1" only when timingSet picks the end-of-chapter option; timingSet resets it to "0"
     * on every call.
     */
    public String isTimingThisChapterPlayed = "0";

    /**
     * Stops audioPlay from starting the same playback twice; pausing and onStop set it back to
     * false.
     */
    public boolean isPlay = false;

    public boolean isbuy = false;

    public String isSetUserLabelGroup = null;

    /**
     * When true, onStop keeps the view even if it is called from the detail screen.
     */
    public boolean isAudioPlayerDetailAc = false;

    public boolean isStop = false;

    //在当前进度停滞次数
    public long stallCount = 0L;

    public String courseType;
    public String scheduleId;
    public String collectNmb;
    public String isTraining;
    public String isCollect;
    public String courseId;
    public String currChapterId;

    private Context mContext;

    /**
     * Pads values below 10 with a leading zero, so 5 becomes "05" and 12 stays "12".
     */
    private String asTwoDigit(long digit) {
        return (digit < 10 ? "0" : "") + String.valueOf(digit);
    }

    /**
     * Splits seconds into h:mm:ss and leaves out the hour field when it is zero. For example, 3725
     * gives 1 hour with 125 left, which is 2 minutes and 5 seconds, so "01:02:05"; 125 gives
     * "02:05".
     */
    private String formattedTime(long totalSeconds) {
        long hours = totalSeconds / 3600;
        long secondsLeft = totalSeconds - hours * 3600L;
        long minutes = secondsLeft / 60;
        long seconds = secondsLeft - minutes * 60L;
        
        String formattedTime = "";

        if (hours == 0L) {
            formattedTime += asTwoDigit(minutes) + ":";
            formattedTime += asTwoDigit(seconds);
        } else {
            formattedTime += asTwoDigit(hours) + ":";
            formattedTime += asTwoDigit(minutes) + ":";
            formattedTime += asTwoDigit(seconds);
        }

        return formattedTime;
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static AudioPlayerManage getInstance() {

        if (audioPlayerManage == null) {
            audioPlayerManage = new AudioPlayerManage();
        }
        return audioPlayerManage;
    }

    /**
     * Turns a "minutes:seconds" label into milliseconds: "30:00" gives 30*60*1000 + 0 = 1,800,000.
     * Empty input or any parse exception returns 0.
     */
    private long getTimingDuration(String fixedName) {
        if (TextUtils.isEmpty(fixedName)) {
            return 0L;
        }
        try {
            String[] timingArray = fixedName.split(":");
            if (timingArray == null || timingArray.length <= 0) {
                return 0L;
            }

            long timingCount = 0L;
            if (timingArray != null && timingArray.length > 0) {
                timingCount = (long) (Integer.parseInt(timingArray[0]) * 60 * 1000) + Integer.parseInt(timingArray[1]) * 1000;
            }
            return timingCount;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Seeks the underlying player to the given position and does nothing when the view or its
     * inner player is missing.
     */
    private void syncProgressTencent(int currentTime) {
        if (audioPlayerView == null || audioPlayerView.mSuperPlayer == null) {
            return;
        }
        Log.e("audiodbg", "---audioPlayerView--"+audioPlayerView+"=="+"currentTime=="+currentTime);

        audioPlayerView.mSuperPlayer.seek(currentTime);
    }

    /**
     * @param audioUrl 音频地址
     * @param title    音频名称
     */

    public void audioPlay(String audioUrl, String title) {
        // Playback starts only while isPlay is false, so repeat calls made while already playing
        // change nothing.
        if (audioPlayerView == null) {
            return;
        }

        if (!isPlay) {
            audioPlayerView.play(audioUrl, title);
            isPlay = true;
        }
    }

    private IOnProgressBarCallback iOnProgressBarCallback;
    private IClickAudioNotifCallback iClickAudioNotifCallback;

    /**
     * Passes the notification details to the registered IClickAudioNotifCallback, and does nothing
     * when none is set.
     */
    public void onCloseAudioNotif(String audioUrl, int courseId, int courseType, boolean isbuy, boolean isTraining) {
        if (iClickAudioNotifCallback != null) {
            iClickAudioNotifCallback.onClickAudioNotif(audioUrl, courseId, courseType, isbuy, isTraining);
        }
    }

    /**
     * 监听进度条进度
     */
    public void onProgressAndTime() {
        // Without a window player nothing is registered, so no ticks update the position or
        // duration fields.
        if (audioPlayerView == null || audioPlayerView.mWindowPlayer == null) {
            return;
        }
        audioPlayerView.mWindowPlayer.setiOnProgressBarCallback(
                new WindowPlayer.IOnProgressBarCallback() {
                    @Override
                    public void updateVideoProgress(int currProgressPercentage, long currProgress, long duration) {

                        // A tick at the same position as the last one counts as a stall. Four
                        // unchanged ticks give stallCount 4, which is above 3, so the buffering
                        // dialog opens if the player is PLAYING.
                        if (mCurrProgress == currProgress) {
                            stallCount++;
                        } else {
                            stallCount = 0L;
                        }

                        // mContext is cast to Activity for the dialog; any exception here also
                        // closes the dialog so it cannot stay open.
                        try {
                            if (stallCount > 3 && audioPlayerView != null && audioPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                                LoadUtils.createLoadingDialog((Activity) mContext, true, "缓冲中...");
                            } else if (stallCount <= 0) {
                                LoadUtils.cancelLoadingDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadUtils.cancelLoadingDialog();
                        }


                        // The fields are stored after the stall check, because that check needs
                        // the previous tick's position.
                        AudioPlayerManage.this.currProgressPercentage = currProgressPercentage;
                        AudioPlayerManage.this.mCurrProgress = currProgress;
                        AudioPlayerManage.this.totalDuration = duration;
                        totalDurationStr = formattedTime(duration);

                        if (iOnProgressBarCallback != null) {
                            iOnProgressBarCallback.updateVideoProgress(
                                    currProgressPercentage
                                    , formattedTime(currProgress)
                                    , formattedTime(duration)
                                    , duration
                            );
                        }
                    }
                });
    }

    /**
     * @param mPointSeekBar 绑定自定义view
     */
    public void onProgressChangeListener(final PointSeekBar1 mPointSeekBar) {
        if (mPointSeekBar == null) {
            return;
        }

        mPointSeekBar.setOnSeekBarChangeListener(new PointSeekBar1.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(PointSeekBar1 seekBar, int progress, boolean fromUser) {
                // Turns the bar position into a fraction and scales it by the duration. With max
                // 100, progress 25 and duration 200: f = 0.25, time 50, label "00:50", percentage
                // 25.
                float f = progress / (float) seekBar.getMax();
                float progressTime = (totalDuration * f);

                int currProgressPercentage = 0;
                // The reported percentage is the fraction scaled back to the bar's range, and 0
                // when the fraction falls outside 0..1.
                if (f >= 0 && f <= 1) {
                    currProgressPercentage = Math.round((f) * seekBar.getMax());
                }
                if (iOnProgressBarCallback != null) {
                    iOnProgressBarCallback.onProgressChanged(
                            currProgressPercentage
                            , formattedTime((long) progressTime));
                }


                // Only drags seek the player; progress set from code only updates the listener's
                // labels.
                if (isPullProgressBar) {
                    mCurrProgress = (long) progressTime;
                    syncProgressTencent((int) progressTime);
                }
            }

            @Override
            public void onStartTrackingTouch(PointSeekBar1 seekBar) {
                // The flag is set before listeners are told, so onProgressChanged during the drag
                // already sees it as true.
                isPullProgressBar = true;

                if (iOnProgressBarCallback != null) {
                    iOnProgressBarCallback.onProgressPullState(isPullProgressBar);
                }
            }

            @Override
            public void onStopTrackingTouch(PointSeekBar1 seekBar) {
                isPullProgressBar = false;


                if (iOnProgressBarCallback != null) {
                    iOnProgressBarCallback.onProgressPullState(isPullProgressBar);
                }
            }
        });
    }

    /**
     * Releases the player and resets it unless it is in FLOAT mode, then marks it stopped. On the
     * detail screen, without isAudioPlayerDetailAc, it also drops the view, so the next setContext
     * builds a fresh one.
     */
    public void onStop(boolean isAudioPlayerDetail) {
        if (audioPlayerView == null) {
            return;
        }

        audioPlayerView.release();

        if (audioPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            audioPlayerView.resetPlayer();
        }
        isStop = true;
        isPlay = false;

        if (isAudioPlayerDetail && !isAudioPlayerDetailAc) {
            audioPlayerView = null;
        }
    }

    /**
     * Toggles by player state: END restarts, PAUSE resumes and PLAYING pauses. isPlay and the
     * saved position are kept in step along the way.
     */
    public void playOrPause() {

        if (audioPlayerView == null) {
            return;
        }

        if (audioPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.END) {
            // When the last position lies strictly inside the track, a seek back to it is posted
            // 150 ms after the restart call; positions of 0 or at the end restart from the
            // beginning.
            final long pointTime = mCurrProgress;
            if (pointTime > 0 && pointTime < totalDuration) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retreatOrAdvance(2, pointTime);
                    }
                }, 150);
            }
            audioPlayerView.mSuperPlayer.reStart();
            isPlay = true;
            Log.e("audiodbg", "----==end==-----" + audioPlayerView.getPlayerState());

        } else if (audioPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            audioPlayerView.onResume();
            isPlay = true;
            Log.e("audiodbg", "----==PAUSE==-----" + videoProgress);

            // If the position moved while paused, mCurrProgress is reset to the saved pause
            // position and the player seeks there.
            if (videoProgress > 0 && videoProgress != mCurrProgress) {
                mCurrProgress = videoProgress;
                retreatOrAdvance(2, videoProgress);
            }
        } else if (audioPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            audioPlayerView.onPause();
            isPlay = false;
            // Saves where pausing happened so the PAUSE branch can return to it.
            videoProgress = mCurrProgress;
        }
    }

    /**
     * With true it toggles by state like playOrPause(), but it leaves isPlay and the saved
     * position alone; with false it always pauses.
     */
    public void playOrPause(boolean isPlayOrPause) {
        if (audioPlayerView == null) {
            return;
        }

        if (isPlayOrPause) {
            if (audioPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.END) {
                audioPlayerView.mSuperPlayer.reStart();
            } else if (audioPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                audioPlayerView.onResume();
            } else if (audioPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                audioPlayerView.onPause();
            }
        } else {
            audioPlayerView.onPause();
        }
    }

    /**
     * Checks the matching speed button in the full-screen menu and then applies the speed. A value
     * outside the listed cases checks no button but is still parsed as the rate.
     */
    public void rateSet(String rateType) {
        if (audioPlayerView == null) {
            return;
        }

        if (!TextUtils.isEmpty(rateType) && !TextUtils.equals("正常", rateType)) {
            rateName = rateType;
        } else {
            rateName = "1.0";
        }

        switch (rateName) {
            case "0.5":
                audioPlayerView.mFullScreenPlayer.mVodMoreView.mRbSpeed50.setChecked(true);
                break;
            case "0.75":
                audioPlayerView.mFullScreenPlayer.mVodMoreView.mRbSpeed75.setChecked(true);
                break;
            case "1.0":
                audioPlayerView.mFullScreenPlayer.mVodMoreView.mRbSpeed1.setChecked(true);
                break;
            case "1.25":
                audioPlayerView.mFullScreenPlayer.mVodMoreView.mRbSpeed125.setChecked(true);
                break;
            case "1.5":
                audioPlayerView.mFullScreenPlayer.mVodMoreView.mRbSpeed15.setChecked(true);
                break;
            case "2":
                audioPlayerView.mFullScreenPlayer.mVodMoreView.mRbSpeed2.setChecked(true);
                break;
            case "3":
                audioPlayerView.mFullScreenPlayer.mVodMoreView.mRbSpeed3.setChecked(true);
                break;
        }

        audioPlayerView.mSuperPlayer.setRate(Float.parseFloat(rateName));
    }

    /**
     * 快进快退
     *
     * @param ffrrType 0 快退 1 快进 2 跳转到指定进度
     */
    public void retreatOrAdvance(int ffrrType, long pointTime) {
        // Type 0 moves back by pointTime, 1 moves forward, and 2 jumps to pointTime as an absolute
        // position; any other type leaves the position as it is but still seeks.
        if (audioPlayerView == null) {
            return;
        }

        //快退
        if (ffrrType == 0) {
            mCurrProgress -= pointTime;
        }
        //快进
        else if (ffrrType == 1) {
            mCurrProgress += pointTime;
        } else if (ffrrType == 2) {
            mCurrProgress = pointTime;
        }

        if (mCurrProgress < 0) {
            mCurrProgress = 0;
        }

        // The upper cap applies only to relative skips once a duration is known. For example,
        // position 190, duration 200 and a forward skip of 15 gives 205, which is capped to 200.
        if (ffrrType != 2 && totalDuration > 0 && mCurrProgress > totalDuration) {
            mCurrProgress = totalDuration;
        }
        Log.e("audiodbg", "----同步进度-----" + mCurrProgress);
        // The position is narrowed to int for the player's seek call.
        syncProgressTencent((int) mCurrProgress);
    }

    /**
     * Returns the sleep-timer length in milliseconds. The "不开启" option and any label not listed
     * return 0, and a null view returns 0 after the flag has already been reset.
     */
    public long timingSet(String setFixedName) {
        isTimingThisChapterPlayed = "0";
        if (audioPlayerView == null) {
            return 0;
        }

        if (!TextUtils.isEmpty(setFixedName)) {
            fixedName = setFixedName;
        }

        long timingDuration = 0L;
        switch (fixedName) {
            case "不开启":
                break;
            case "播完本章":
                isTimingThisChapterPlayed = "1";
                // The chapter length in seconds is converted to milliseconds. This is the only case
                // that sets the flag to "1".
                timingDuration = totalDuration * 1000L;
                break;

            case "60:00":
                timingDuration = getTimingDuration("60:00");
                break;

            case "30:00":
                timingDuration = getTimingDuration("30:00");
                break;

            case "10:00":
                timingDuration = getTimingDuration("10:00");
                break;

            case "5:00":
                timingDuration = getTimingDuration("5:00");
                break;
        }
        return timingDuration;
    }

    /**
     * Returns this for chaining. An existing view is kept, so the new context only affects the
     * buffering dialog.
     */
    public AudioPlayerManage setContext(Context context) {
        mContext = context;

        if (this.audioPlayerView == null) {
            this.audioPlayerView = new SuperPlayerView(context);
        }
        return this;
    }

    /**
     * Returns this without changing anything.
     */
    public AudioPlayerManage setAudioPlayerView() {
        return this;
    }

    /**
     * Listener for progress updates. Times arrive already formatted, and onProgressPullState
     * reports when a drag starts and ends.
     */
    public interface IOnProgressBarCallback {
        void updateVideoProgress(int currProgressPercentage, String currentTimeStr, String totalTimeStr, long totalDuration);

        void onProgressPullState(boolean isPull);

        void onProgressChanged(int currProgressPercentage, String timeStr);
    }

    public interface IClickAudioNotifCallback {
        void onClickAudioNotif(String audioUrl, int courseId, int courseType, boolean isbuy, boolean isTraining);
    }

    /**
     * Replaces any earlier listener; only one receives progress events at a time.
     */
    public void setiOnProgressBarCallback(IOnProgressBarCallback iOnProgressBarCallback) {
        this.iOnProgressBarCallback = iOnProgressBarCallback;
    }

    /**
     * Replaces any earlier listener; onCloseAudioNotif calls only the latest one.
     */
    public void setiClickAudioNotifCallback(IClickAudioNotifCallback iClickAudioNotifCallback) {
        this.iClickAudioNotifCallback = iClickAudioNotifCallback;
    }
}
