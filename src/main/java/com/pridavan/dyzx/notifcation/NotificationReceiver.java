/*
 * Handles broadcasts from the audio notification's buttons ("next", "aplay", "close", "last").
 * onReceive first starts AudioPlayerService in the foreground with a matching action, relaunches
 * the app when no playback session is recorded, then runs handleAction against the shared
 * AudioPlayerManage. Previous/next switching reads the stored chapter directory from LitePal,
 * finds the current chapter, steps one place and refuses locked or unpaid chapters, then plays,
 * rebuilds the notification and restarts learn-time recording. Study progress is posted before
 * switching, on close and when playback ends up paused. All methods share the static
 * playerManager, which handleAction refreshes on every call.
 */
package com.pridavan.dyzx.notifcation;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.pridavan.dyzx.activity.SplashActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.AudioStudyDirecBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.db.study.StudyDirectoryDao;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.service.AudioPlayerService;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ActivityUtil;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.Logger2;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Created lazily by getInstance; nothing in this class reads it otherwise.
     */
    public static NotificationReceiver instance;
    /**
     * Static so the static helpers uploadStudyProgress and togglePlayPause can reach the same
     * player that handleAction sets up.
     */
    private static AudioPlayerManage playerManager;

    private void handleAction(Context context, String action) {
        try {
            // Rebinds the player to the current context on each action, so later steps in every
            // branch see a non-null playerManager.
            playerManager = AudioPlayerManage.getInstance().setContext(context).setAudioPlayerView();
            switch (action) {
                case "last":
                    // Rapid repeat taps are dropped; the switch is posted to the current thread's
                    // Looper so it runs after this broadcast returns.
                    if (ActivityStack.isRapidClick()) return;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Progress of the chapter being left is sent before switchChapter
                            // changes currChapterId; type 0 means previous.
                            uploadStudyProgress(context);
                            switchChapter(context, 0, true, false);
                        }
                    });
                    break;
                case "aplay":
                    togglePlayPause(context);
                    playerManager.onCloseAudioNotif("1", -1, 0,false, false);
                    List<AudioStudyDirecBean> directoryBeanList = LitePal.findAll(AudioStudyDirecBean.class);
                    List<StudyDirectoryBean.StudyDirectoryListBean> beanList = StudyDirectoryDao.getInstance().toStudyDirectoryList(directoryBeanList);
                    // The notification is rebuilt only when the stored directory converts to a
                    // non-null list.
                    if (beanList != null)
                        NotificationUtils.showVoiceNotification(context, "大于众学", playerManager.courseId, playerManager.scheduleId, playerManager.currChapterId, beanList, 244, "ybedu_dyzx_4.0_down_notiftion_id");

                    // When isAudioPlayerDetailAc is set, the learn-time recording below is skipped
                    // entirely.
                    if (AudioPlayerManage.getInstance().isAudioPlayerDetailAc) return;

                    String courseId = AudioPlayerManage.getInstance().courseId;
                    String chapterId = AudioPlayerManage.getInstance().currChapterId;
                    if (AudioPlayerManage.getInstance().isPlay) {
                        NotificationUtils.startLearnTimeRecord(context, courseId, chapterId);
                    } else {
                        NotificationUtils.endLearnTimeRecord(context, chapterId);
                    }

                    // Ends the current record regardless of state; if the player is playing, a
                    // fresh record starts 1000 ms later.
                    NotificationUtils.endLearnTimeRecord(context, chapterId);
                    if (playerManager.isPlay) {
                        AndroidUtilities.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                NotificationUtils.startLearnTimeRecord(context, courseId, chapterId);
                            }
                        }, 1000L);
                    }

                    break;
                case "close":
                    // Order: stop the service and playback, clear the stored directory, post
                    // progress, then close the notification with code "0".
                    NotificationUtils.stopAudioService(context);
                    playerManager.onStop(false);
                    StudyDirectoryDao.getInstance().deleteAll();
                    uploadStudyProgress(context);
                    playerManager.onCloseAudioNotif("0", -1, 0, false, false);
                    break;
                case "next":
                    // Same debounce and deferral as "last", with type 1 for the following chapter.
                    if (ActivityStack.isRapidClick()) return;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            uploadStudyProgress(context);
                            switchChapter(context, 1, true, false);
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No player means nothing to report; watchLength is sent as a string, e.g. progress 125
     * becomes "125".
     */
    private static void uploadStudyProgress(Context context) {
        if (playerManager == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", playerManager.currChapterId);
        params.put("watchLength", "" + playerManager.mCurrProgress);
        params.put("isTraining", playerManager.isTraining);
        postStudyProgress(params, context);

    }

    /**
     * Both callbacks are empty, so failures and responses are ignored and callers get no result.
     */
    public static void postStudyProgress(HashMap<String, Object> params, Context context) {

        final ApiRequest client = ApiRequest.with(context);
        client.setUrl(ApiUrls.addStudentLearnProgressNewUrl);
        client.postEncrypted(params,
                new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, final String msg) {
                    }

                    @Override
                    public void onSuccess(String json) {

                    }
                });
    }

    public static NotificationReceiver getInstance() {
        if (instance == null) {
            instance = new NotificationReceiver();
        }
        return instance;
    }

    /**
     * type 0 steps back, type 1 steps forward; nothing plays or refreshes unless isPlay or
     * isChangeToOver is true. The learn-time record of the current chapter is ended first.
     */
    private void switchChapter(Context context, int type, boolean isPlay, boolean isChangeToOver) {
        String courseId = AudioPlayerManage.getInstance().courseId;
        StudyDirectoryBean.StudyDirectoryListBean listBean = null;
        NotificationUtils.endLearnTimeRecord(context, AudioPlayerManage.getInstance().currChapterId);
        int curIndex;
        List<AudioStudyDirecBean> directoryBeanList = LitePal.findAll(AudioStudyDirecBean.class);
        List<StudyDirectoryBean.StudyDirectoryListBean> beanList = StudyDirectoryDao.getInstance().toStudyDirectoryList(directoryBeanList);
        if (beanList != null && beanList.size() > 0) {
            Logger2.error("chenke","----type---"+type);
            // Stays 0 when the current chapter id is not in the list, so a step is taken from the
            // first entry.
            curIndex = 0;
            for (int i = 0; i < beanList.size(); i++) {
                listBean = beanList.get(i);
                if (listBean != null && TextUtils.equals(playerManager.currChapterId, listBean.getId())) {
                    curIndex = i;
                    break;
                }
            }

            int index = curIndex;
            if (type == 0) {
                if (curIndex >= 0) {
                    index = curIndex - 1;
                }
            }
            if (type == 1) {
                if (curIndex <= beanList.size() - 1) {
                    index = curIndex + 1;
                }
            }
            // pre/next mark a blocked move. Example with 3 chapters and the current one at index
            // 2, type 1: index becomes 3, next is true, index is clamped back to 2 and nothing new
            // plays.
            boolean pre = false, next = false;
            if (type == 0 && index < 0) pre = true;
            if (type == 1 && index >= beanList.size()) next = true;
            if (index < 0) {
                index = 0;
            }
            if (index > beanList.size() - 1) index = beanList.size() - 1;
            listBean = beanList.get(index);
            // A lock status of "1" on the target blocks the move in the requested direction.
            if (listBean != null && !TextUtils.isEmpty(listBean.getLockStatus()) && TextUtils.equals("1", listBean.getLockStatus())) {
                if (type == 0) pre = true;
                if (type == 1) next = true;
            }
            // A chapter with isFree "0" also blocks the move unless playerManager.isbuy is set.
            if (listBean != null && !TextUtils.isEmpty(listBean.getIsFree()) && TextUtils.equals("0", listBean.getIsFree()) && !playerManager.isbuy) {
                if (type == 0) pre = true;
                if (type == 1) next = true;
            }
            if (isPlay || isChangeToOver) {
                if ((type == 0 && !pre) || (type == 1 && !next)) {
                    // The new id is set before playing, so the notification and the record started
                    // at the end use the target chapter; a blocked move keeps the old id.
                    AudioPlayerManage.audioPlayerManage.currChapterId = listBean.getId();
                    playChapter(listBean.getAuditUrl(), listBean.getChapterName());
                }
                // These flags tell onCloseAudioNotif whether a further step is impossible: true
                // when the target is the first or last entry, otherwise the blocked flag. With 3
                // chapters, moving next to index 1 gives isNext false, while moving to index 2
                // gives true.
                boolean isPre = false, isNext = false;
                if (type == 0) {
                    if (index - 1 < 0) {
                        isPre = true;
                    } else {
                        isPre = pre;
                    }
                }
                if (type == 1) {
                    if (index + 1 >= beanList.size()) {
                        isNext = true;
                    } else {
                        isNext = next;
                    }
                }
                if (beanList != null) {
                    NotificationUtils.showVoiceNotification(context, "大于众学",playerManager.courseId,
                            playerManager.scheduleId, playerManager.currChapterId, beanList, 244, "ybedu_dyzx_4.0_down_notiftion_id");
                }
                playerManager.onCloseAudioNotif("2", type, index, isPre, isNext);
                NotificationUtils.startLearnTimeRecord(context, courseId, AudioPlayerManage.getInstance().currChapterId);
            }
        }
    }

    /**
     * isPlay is cleared before audioPlay; an empty URL leaves the player marked as not playing
     * with nothing started.
     */
    private void playChapter(String audioUrl, String chapterTitle) {
        if (playerManager == null) {
            return;
        }
        playerManager.isPlay = false;
        if (!TextUtils.isEmpty(audioUrl)) {
            playerManager.audioPlay(audioUrl, chapterTitle);
        }
    }

    /**
     * Progress is posted only when the toggle leaves the player paused, so each pause reports the
     * position.
     */
    public static void togglePlayPause(Context context) {
        if (ActivityStack.isRapidClick()) return;
        if (playerManager != null) playerManager.playOrPause();
        if (!playerManager.isPlay) {
            uploadStudyProgress(context);
        }
    }

    /**
     * Relaunches the app through SplashActivity with the ids from the notification intent when
     * either stored id is empty.
     */
    private void launchSplash(Context context, Intent intent) {
        try {
            String apScheduleId = AudioPlayerManage.getInstance().scheduleId;
            String apChapterId = AudioPlayerManage.getInstance().currChapterId;
            System.out.println("*******apScheduleId*******" + apScheduleId + "***apChapterId***" + apChapterId);
            // A playback session already exists, so the app is not relaunched
            if (!TextUtils.isEmpty(apScheduleId) && !TextUtils.isEmpty(apChapterId))
                return;

            String scheduleId = intent.getStringExtra("scheduleId"),
                    chapterId = intent.getStringExtra("chapterId"),
                    isSetUserLabelGroup = intent.getStringExtra("isSetUserLabelGroup");

            Bundle bundle = new Bundle();
            bundle.putString("scheduleId", scheduleId);
            bundle.putString("chapterId", chapterId);
            bundle.putString("courseType", "4");
            bundle.putString("isSetUserLabelGroup", isSetUserLabelGroup);
            bundle.putString("sourceType", "0");
            bundle.putString("audioNotification", "audioNotification");
            Intent LearnIntent = new Intent(context, SplashActivity.class);
            // The explicit component replaces the class given to the constructor.
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity.
            LearnIntent.setComponent(new ComponentName("www.yishanxiang", "com.pridavan.dyzx.activity.SplashActivity"));
            LearnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            LearnIntent.putExtras(bundle);
            LearnIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(LearnIntent);
            // Closes the notification shade after starting the activity.
            ActivityUtil.collapseStatusBar(context);

            System.out.println("*******scheduleId*******" + scheduleId + "***chapterId***" + chapterId + "**courseType**4**isSetUserLabelGroup**" + isSetUserLabelGroup);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the service is started, the app may be relaunched, then handleAction acts on
     * the player.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("********************context:" + context + "******intent:" + intent.toString());
        if (intent != null && context != null) {
            // Explicit intent to AudioPlayerService; an action outside the four cases starts the
            // service with no action set.
            Intent mUpdateListenBroadcast = new Intent(context, AudioPlayerService.class);
            switch (intent.getAction()) {
                case "next":
                    mUpdateListenBroadcast.setAction("com.example.action.NEXT");
                    break;
                case "aplay":
                    // playerManager can still be null before the first handleAction; PAUSE or PLAY
                    // is picked from the state before handleAction toggles it.
                    if (playerManager == null) {
                        playerManager = AudioPlayerManage.getInstance();
                    }
                    mUpdateListenBroadcast.setAction(playerManager.isPlay ? "com.example.action.PAUSE" : "com.example.action.PLAY");
                    break;
                case "close":
                    mUpdateListenBroadcast.setAction("com.example.action.STOP");
                    break;
                case "last":
                    mUpdateListenBroadcast.setAction("com.example.action.PREV");
                    break;
            }
            // On Android 8 and later the started service has to call startForeground shortly after
            // this call.
            ContextCompat.startForegroundService(context, mUpdateListenBroadcast);
            launchSplash(context, intent);
            handleAction(context, intent.getAction());
        }
    }
}
