/*
 * Builds and posts the app's audio-playback notification, download-style progress notifications
 * and alert notifications, and reports online learning time for a chapter to the server. Playback
 * notifications use a custom RemoteViews layout whose play, previous, next and close buttons send
 * broadcasts with fixed action strings to the notification receiver component, and whose body tap
 * opens the splash screen with the current course extras. Current course, chapter and play state
 * are read from the AudioPlayerManage singleton, with passed-in values used as fallbacks. Two
 * lazily created static fields are shared by all calls: a NotificationManager and a course
 * presenter, each bound to the first Context that triggers its creation. showVoiceNotification
 * also saves the playlist and then starts AudioPlayerService with the built notification.
 */
package com.pridavan.dyzx.notifcation;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.pridavan.dyzx.activity.SplashActivity;
import com.pridavan.dyzx.activity.student.AudioPlayerActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.db.study.StudyDirectoryDao;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOnLineLearnTimeRecordView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.service.AudioPlayerService;
import com.pridavan.dyzx.utils.Logger2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

public class NotificationUtils {
    /**
     * Cached on first use by getNotificationManager and reused for every later call, whatever
     * Context those calls pass.
     */
    private static NotificationManager notificationManager;
    /**
     * Created from the first Context given to startLearnTimeRecord or endLearnTimeRecord and
     * reused afterwards, so both calls report through the same presenter.
     */
    private static ProfessionalCoursePresenter coursePresenter;

    /**
     * Sends a start-of-learning record for the chapter; nothing is sent unless both ids are
     * non-empty.
     */
    public static void startLearnTimeRecord(Context context, String courseId, String chapterId) {
        if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(chapterId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("chapterId", chapterId);
        if (coursePresenter == null) {
            coursePresenter = new ProfessionalCoursePresenter(context);
        }
        // Success and error callbacks are empty, so the caller gets no feedback about whether the
        // record was accepted.
        coursePresenter.startOnlineLearnTimeRecord(params, new IOnLineLearnTimeRecordView() {
            @Override
            public void rspDataError(int code, String desc) {
            }

            @Override
            public void rspDataSuccess(BaseBean baseBean) {
            }
        });
    }

    /**
     * Sends the end-of-learning record keyed only by chapterId; unlike the start call, the id is
     * not checked for emptiness before sending.
     */
    public static void endLearnTimeRecord(Context context, String chapterId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        if (coursePresenter == null) {
            coursePresenter = new ProfessionalCoursePresenter(context);
        }
        coursePresenter.endOnlineLearnTimeRecord(params, new IOnLineLearnTimeRecordView() {
            @Override
            public void rspDataError(int code, String desc) {
            }

            @Override
            public void rspDataSuccess(BaseBean baseBean) {
            }
        });
    }

    /**
     * Removes the notification with the given id and, when a chapter is marked current in the
     * player singleton, closes that chapter's learning-time record too.
     */
    public static void cancelNotification(Context context, int notiId) {
        NotificationManager manager = getNotificationManager(context);
        manager.cancel(notiId);
        if (!TextUtils.isEmpty(AudioPlayerManage.getInstance().currChapterId)) {
            endLearnTimeRecord(context, AudioPlayerManage.getInstance().currChapterId);
        }
    }

    /**
     * Asks AudioPlayerService to stop by sending it an Intent with a STOP action instead of
     * calling stopService.
     */
    public static void stopAudioService(Context context) {
        Intent intent = new Intent(context, AudioPlayerService.class);
        intent.setAction("com.example.action.STOP");
        // From Android O on, startForegroundService is used, and the platform then expects the
        // service to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Builds the playback notification but does not post it. Null and empty inputs are replaced
     * with fallbacks instead of failing; it throws only when both the given context and the
     * application instance are null.
     */
    public static Notification buildPlaybackNotification(Context context, String apptitle, String scheduleId, String chapterId, List<StudyDirectoryBean.StudyDirectoryListBean> audioList, int notiId, String channelId) {
        if (context == null) {
            // 添加上下文判空
            Logger2.error("NotificationUtils", "Context is null! Using application context as fallback");
            context = MyApplication.getInstance();
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null even after fallback");
            }
        }

        // With no list, a single placeholder entry is made and chapterId is pointed at it, so the
        // chapter lookup below finds it and every later step has a chapter to show.
        if (audioList == null || audioList.isEmpty()) {
            // 添加空列表保护
            Logger2.warn("NotificationUtils", "Audio list is empty, using fallback data");
            audioList = new ArrayList<>();
            // 创建默认条目
            StudyDirectoryBean.StudyDirectoryListBean defaultBean = new StudyDirectoryBean.StudyDirectoryListBean();
            defaultBean.setId("fallback_id");
            defaultBean.setChapterName("暂无播放内容");
            defaultBean.setScheduleNum("");
            audioList.add(defaultBean);
            chapterId = "fallback_id";
        }

        // ★★★ 安全获取当前章节 ★★★
        StudyDirectoryBean.StudyDirectoryListBean currentChapter = findChapterById(audioList, chapterId);
        // An unknown chapterId falls back to the first list entry, and chapterId is changed to
        // match so the navigation visibility below is computed for the chapter actually shown.
        if (currentChapter == null) {
            Logger2.warn("NotificationUtils", "Current chapter not found, using first chapter as fallback");
            currentChapter = audioList.get(0);
            chapterId = currentChapter.getId(); // 更新为实际使用的章节ID
        }

        // 确保通知通道
        ensureNotificationChannel(context, "ybedu_dyzx_4.0_down_notiftion_id", "音频播放控制");

        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.view_notification_layout);
        notificationView.setTextViewText(R.id.apptitle, TextUtils.isEmpty(apptitle) ? "音频播放" : apptitle);
        notificationView.setTextViewText(R.id.title_text, currentChapter.getChapterName()); // 使用安全获取的章节
        notificationView.setTextViewText(R.id.subtitle_text, currentChapter.getScheduleNum());

        // The icon shows what a tap will do: a pause image while playing, a play image while
        // stopped.
        notificationView.setImageViewResource(R.id.play,
                AudioPlayerManage.getInstance().isPlay ? R.mipmap.pause_iamge : R.mipmap.play_image);

        // 绑定按钮动作
        bindPlayAction(context, notificationView);
        // Sets the previous and next buttons, then hides previous at the first entry and next at
        // the last entry.
        bindNavigationActions(context, notificationView, chapterId, audioList);
        bindCloseAction(context, notificationView);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ybedu_dyzx_4.0_down_notiftion_id")
                .setSmallIcon(R.mipmap.logo)
                .setCustomContentView(notificationView)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW);

        // 通知权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                Logger2.warn("NotificationUtils", "No POST_NOTIFICATIONS permission, notification may not show");
            }
        }

        Notification notification = builder.build();

        // 最终检查
        if (notification == null) {
            Logger2.error("NotificationUtils", "Builder returned null! Using fallback notification");
            notification = new NotificationCompat.Builder(context, "ybedu_dyzx_4.0_down_notiftion_id")
                    .setSmallIcon(R.mipmap.logo)
                    .setContentTitle("音频服务运行中")
                    .setOngoing(true)
                    .build();
        }

        return notification;
    }

    /**
     * Reads scheduleId and the current chapter id from the player singleton and builds on the
     * fixed playback channel with a fixed title.
     */
    public static Notification buildCurrentPlaybackNotification(Context context, List<StudyDirectoryBean.StudyDirectoryListBean> audioList) {
        String subtitle = AudioPlayerManage.getInstance().courseId;
        return buildPlaybackNotification(context, "音频课堂",
                AudioPlayerManage.getInstance().scheduleId,
                AudioPlayerManage.getInstance().currChapterId,
                audioList, 244, "ybedu_dyzx_4.0_down_notiftion_id");
    }

    /**
     * The first call fixes the Context used to look up the service; later calls ignore their
     * context argument.
     */
    private static NotificationManager getNotificationManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * On Android O and later, the channel is created or updated on every call with default
     * importance, the package name as its label, and sound turned off.
     */
    private static NotificationCompat.Builder createProgressBuilder(Context context, String bigTitle, String title, String strChannelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(strChannelId, context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.enableLights(true);//闪光
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            channel.setLightColor(Color.RED);//指定闪光是的灯光颜色
            channel.canShowBadge();//桌面launcher消息角标
            channel.enableVibration(true);//是否允许震动
            channel.setSound(null, null);//设置渠道声音
            channel.getGroup();//获取通知渠道组
            channel.setBypassDnd(true);//设置可以绕过，请勿打扰模式
            channel.setVibrationPattern(new long[]{100, 100, 200});//设置震动模式
            channel.shouldShowLights();//是否会闪光
            getNotificationManager(context).createNotificationChannel(channel);
        }

        // setAutoCancel and setOngoing are both set, so the notification stays up while progress
        // is being reported.
        return new NotificationCompat.Builder(context, strChannelId)
                .setAutoCancel(true)
                .setContentTitle(bigTitle)
                .setContentText(title)
                .setSmallIcon(R.mipmap.logo)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
    }

    /**
     * A vibrate value of "1" turns channel vibration off; any other value, including null, leaves
     * it on. The channel is created with low importance.
     */
    private static NotificationCompat.Builder createAlertBuilder(Context context, String vibrate, String bigTitle, String title, String strChannelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(strChannelId, context.getPackageName(), NotificationManager.IMPORTANCE_LOW);
            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.enableLights(true);//闪光
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            channel.setLightColor(Color.RED);//指定闪光是的灯光颜色
            channel.canShowBadge();//桌面launcher消息角标
            if (!TextUtils.isEmpty(vibrate) && "1".equals(vibrate))
                channel.enableVibration(false);//是否允许震动
            else
                channel.enableVibration(true);//是否允许震动
            channel.setSound(null, null);//设置渠道声音
            channel.getGroup();//获取通知渠道组
            channel.setBypassDnd(true);//设置可以绕过，请勿打扰模式
            channel.setVibrationPattern(new long[]{100, 100, 200});//设置震动模式
            channel.shouldShowLights();//是否会闪光
            getNotificationManager(context).createNotificationChannel(channel);
        }

        // Unlike the progress builder, no priority and no ongoing flag are set here.
        return new NotificationCompat.Builder(context, strChannelId)
                .setAutoCancel(true)
                .setContentTitle(bigTitle)
                .setContentText(title)
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
    }

    /**
     * Reposts the same notiId on each call, so repeated calls update one notification in place
     * instead of stacking.
     */
    public static void showProgressNotification(Context context, String bigTitle, String title, int notiId, String strChannelId, int progress, int total, int type) {
        NotificationCompat.Builder builder = createProgressBuilder(context, bigTitle, title, strChannelId);
        // With only-alert-once, updates that reuse the same id do not sound or vibrate again after
        // the first post.
        builder.setOnlyAlertOnce(true);//静默更新
        builder.setDefaults(8);
        // Type 1 shows a determinate bar with a percent subtext, for example progress 40 and total
        // 100 gives a bar at 40 of 100 and the text "40%". Type 2 shows an indeterminate bar with
        // an empty subtext, and any other type shows no bar.
        if (1 == type) {
            builder.setProgress(total, progress, false);
            builder.setSubText(progress + "%");
        } else if (2 == type) {
            builder.setProgress(total, progress, true);
            builder.setSubText("");
        }
        builder.setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        getNotificationManager(context).notify(notiId, builder.build());
    }

    /**
     * 封装通用的通知更新方法
     */
    public static void showVoiceNotification(
            Context context,
            String bigTitle,  // 大标题
            String _courseId,
            String _scheduleId,
            String _chapterId,
            List<StudyDirectoryBean.StudyDirectoryListBean> audioList,
            int notiId,
            String strChannelId  // 通知通道ID
    ) {
        // Builds the full playback notification with the course extras, posts it, saves the
        // playlist and starts the playback service.
        Logger2.error("audio_debug", "--------showNotificationVoice----666666-");
        // A null list returns at once, before any work is posted.
        if (null == audioList) return;
        // new Handler() binds to the Looper of the calling thread, so this method must be called
        // on a thread that has one. The work runs later, not before this method returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                StudyDirectoryBean.StudyDirectoryListBean currentChapter = null;
                for (StudyDirectoryBean.StudyDirectoryListBean bean : audioList) {
                    if (TextUtils.equals(_chapterId, bean.getId())) {
                        currentChapter = bean;
                        break;
                    }
                }
                // If the chapter is not in the list, nothing is posted, saved or started.
                if (null == currentChapter) return;

                // Passing "1" creates the channel with vibration turned off.
                NotificationCompat.Builder builder = createAlertBuilder(context, "1", bigTitle, currentChapter.getChapterName(), strChannelId);
                RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.view_notification_layout);

                String courseId = AudioPlayerManage.getInstance().courseId;
                String scheduleId = AudioPlayerManage.getInstance().scheduleId;
                String chapterId = AudioPlayerManage.getInstance().currChapterId;
                String courseType = AudioPlayerManage.getInstance().courseType;
                String isSetUserLabelGroup = AudioPlayerManage.getInstance().isSetUserLabelGroup;
                // Values already held by the player singleton win over the arguments. Course type
                // defaults to "4" and the label-group flag defaults to "0" when both sources are
                // empty.
                courseId = TextUtils.isEmpty(courseId) ? _courseId : courseId;
                scheduleId = TextUtils.isEmpty(scheduleId) ? _scheduleId : scheduleId;
                chapterId = TextUtils.isEmpty(chapterId) ? _chapterId : chapterId;
                courseType = TextUtils.isEmpty(courseType) ? "4" : courseType;
                isSetUserLabelGroup = TextUtils.isEmpty(isSetUserLabelGroup) ? "0" : isSetUserLabelGroup;

                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                bundle.putString("scheduleId", scheduleId);
                bundle.putString("chapterId", chapterId);
                bundle.putString("courseType", courseType);
                bundle.putString("isSetUserLabelGroup", isSetUserLabelGroup);
                bundle.putString("sourceType", "2");
                bundle.putString("audioNotification", "audioNotification");

                Intent notificationIntent;
                notificationIntent = new Intent(context, SplashActivity.class);
                notificationIntent.putExtras(bundle);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent,
                // so the latest course ids are used when the user taps.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                notificationView.setOnClickPendingIntent(R.id.navigation_list_item_layout, pendingIntent);
                //没有正在播放的内容时关闭播放页
                if (TextUtils.isEmpty(AudioPlayerManage.getInstance().scheduleId)
                        && TextUtils.isEmpty(AudioPlayerManage.getInstance().currChapterId)) {
                    if (context instanceof AudioPlayerActivity) {
                        ((AudioPlayerActivity) context).finish();
                    }
                }
                //暂停或继续播放
                Intent playIntent = new Intent("aplay");
                playIntent.setComponent(new ComponentName("www.yishanxiang", "com.pridavan.dyzx.notifcation.NotificationReceiver"));
                playIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                playIntent.putExtras(bundle);
                bundle.putString("courseId", courseId);
                playIntent.putExtra("scheduleId", scheduleId);
                playIntent.putExtra("chapterId", chapterId);
                playIntent.putExtra("courseType", courseType);
                playIntent.putExtra("isSetUserLabelGroup", isSetUserLabelGroup);
                playIntent.putExtra("sourceType", "2");
                playIntent.putExtra("audioNotification", "audioNotification");
                // All four broadcasts use request code 0. They stay separate PendingIntents
                // because their actions differ, and Intent matching includes the action.
                notificationView.setOnClickPendingIntent(R.id.play, PendingIntent.getBroadcast(context, 0, playIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                //下一个
                Intent nextIntent = new Intent("next");
                nextIntent.setComponent(new ComponentName("www.yishanxiang", "com.pridavan.dyzx.notifcation.NotificationReceiver"));
                nextIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                nextIntent.putExtras(bundle);
                notificationView.setOnClickPendingIntent(R.id.forward, PendingIntent.getBroadcast(context, 0, nextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                //上一个
                Intent lastIntent = new Intent("last");
                lastIntent.setComponent(new ComponentName("www.yishanxiang", "com.pridavan.dyzx.notifcation.NotificationReceiver"));
                lastIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                lastIntent.putExtras(bundle);
                notificationView.setOnClickPendingIntent(R.id.rewind, PendingIntent.getBroadcast(context, 0, lastIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                //关闭
                Intent closeIntent = new Intent("close");
                closeIntent.setComponent(new ComponentName("www.yishanxiang", "com.pridavan.dyzx.notifcation.NotificationReceiver"));
                closeIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                closeIntent.putExtras(bundle);
                notificationView.setOnClickPendingIntent(R.id.closure, PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

                notificationView.setTextViewText(R.id.apptitle, bigTitle);
                notificationView.setTextViewText(R.id.title_text, currentChapter.getChapterName());
                notificationView.setTextViewText(R.id.subtitle_text, currentChapter.getScheduleNum());
                // Both buttons are made visible first; bindNavigationButton below may then hide
                // either one depending on position, lock state and paywall.
                notificationView.setViewVisibility(R.id.rewind, View.VISIBLE);
                notificationView.setViewVisibility(R.id.forward, View.VISIBLE);
                if (AudioPlayerManage.getInstance().isPlay)
                    notificationView.setImageViewResource(R.id.play, R.mipmap.pause_iamge);
                else
                    notificationView.setImageViewResource(R.id.play, R.mipmap.play_image);
                // Navigation uses the chapter id argument, not the possibly different id taken
                // from the player singleton and put into the extras.
                bindNavigationButton(notificationView, R.id.rewind, _chapterId, audioList);
                bindNavigationButton(notificationView, R.id.forward, _chapterId, audioList);

                builder.setCustomBigContentView(notificationView);
                builder.setCustomContentView(notificationView);
                NotificationManager manager = getNotificationManager(context);
                manager.notify(notiId, builder.build());

                // 保存播放列表
                StudyDirectoryDao.getInstance().deleteByChapterDirId(audioList.get(0).getChapterDirId());
                StudyDirectoryDao.getInstance().saveDirectories(_scheduleId, audioList);

                // 启动播放服务
                startPlaybackService(context, audioList, _courseId, _scheduleId,
                        _chapterId, courseType, builder.build());
            }
        });
    }

    /**
     * Packs the playlist, ids and ready-made notification into one Bundle and starts
     * AudioPlayerService.
     */
    private static void startPlaybackService(
            Context context,
            List<StudyDirectoryBean.StudyDirectoryListBean> audioList,
            String courseId,
            String scheduleId,
            String chapterId,
            String courseType,
            Notification notification
    ) {
        Intent intent = new Intent(context, AudioPlayerService.class);
        Bundle bundle = new Bundle();
        // The cast requires the passed List implementation to be Serializable, as ArrayList is;
        // otherwise it throws ClassCastException.
        bundle.putSerializable("chapterList", (Serializable) audioList);
        bundle.putString("courseId", courseId);
        bundle.putString("scheduleId", scheduleId);
        bundle.putString("chapterId", chapterId);
        bundle.putString("courseType", courseType);
        bundle.putParcelable("notificaBuild", notification);
        intent.putExtras(bundle);

        // On Android O and later, the service must be started this way to run in the foreground,
        // and it receives the notification under "notificaBuild" for that purpose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Returns the first entry whose id equals chapterId, or null. TextUtils.equals treats two
     * nulls as equal, so a null id matches an entry whose id is null.
     */
    private static StudyDirectoryBean.StudyDirectoryListBean findChapterById(
            List<StudyDirectoryBean.StudyDirectoryListBean> audioList,
            String chapterId
    ) {
        for (StudyDirectoryBean.StudyDirectoryListBean bean : audioList) {
            if (TextUtils.equals(chapterId, bean.getId())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 更新导航按钮状态
     */
    private static void updateNavigationVisibility(
            RemoteViews notificationView,
            String chapterId,
            List<StudyDirectoryBean.StudyDirectoryListBean> audioItemList
    ) {
        // Stays -1 when the chapter is not found. Then previous is hidden and next is shown unless
        // the list is empty.
        int currentPosition = -1;
        for (int i = 0; i < audioItemList.size(); i++) {
            if (TextUtils.equals(chapterId, audioItemList.get(i).getId())) {
                currentPosition = i;
                break;
            }
        }


        // 上一条导航
        if (currentPosition <= 0) {
            notificationView.setViewVisibility(R.id.rewind, View.INVISIBLE);
        } else {
            notificationView.setViewVisibility(R.id.rewind, View.VISIBLE);
        }

        // 下一条导航
        if (currentPosition >= audioItemList.size() - 1) {
            notificationView.setViewVisibility(R.id.forward, View.INVISIBLE);
        } else {
            notificationView.setViewVisibility(R.id.forward, View.VISIBLE);
        }
    }

    /**
     * 绑定导航按钮事件
     */
    private static void bindNavigationActions(
            Context context,
            RemoteViews notificationView,
            String chapterId,
            List<StudyDirectoryBean.StudyDirectoryListBean> audioItemList
    ) {
        // 上一条按钮
        Intent rewindIntent = new Intent("last");
        rewindIntent.setComponent(new ComponentName(
                "www.yishanxiang",
                "com.pridavan.dyzx.notifcation.NotificationReceiver"
        ));
        notificationView.setOnClickPendingIntent(
                R.id.rewind,
                PendingIntent.getBroadcast(context, 2, rewindIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
        );

        // 下一条按钮
        Intent nextIntent = new Intent("next");
        nextIntent.setComponent(new ComponentName(
                "www.yishanxiang",
                "com.pridavan.dyzx.notifcation.NotificationReceiver"
        ));
        notificationView.setOnClickPendingIntent(
                R.id.forward,
                PendingIntent.getBroadcast(context, 3, nextIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
        );

        // 更新按钮显示状态
        updateNavigationVisibility(notificationView, chapterId, audioItemList);
    }

    /**
     * 绑定关闭按钮事件
     * @param context 上下文
     * @param notificationView 通知视图
     */
    private static void bindCloseAction(
            Context context,
            RemoteViews notificationView
    ) {
        // 关闭按钮
        Intent closeIntent = new Intent("close")
                .setComponent(new ComponentName(
                        "www.yishanxiang",
                        "com.pridavan.dyzx.notifcation.NotificationReceiver"
        ));
        notificationView.setOnClickPendingIntent(
                R.id.closure,
                PendingIntent.getBroadcast(
                        context,
                        4, // 唯一请求码
                        closeIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                )
        );
    }

    /**
     * 绑定播放/暂停按钮事件
     * @param context 上下文
     * @param notificationView 通知视图
     */
    private static void bindPlayAction(
            Context context,
            RemoteViews notificationView
    ) {
        // 播放/暂停按钮
        Intent playIntent = new Intent("aplay")
                .setComponent(new ComponentName(
                        "www.yishanxiang",
                        "com.pridavan.dyzx.notifcation.NotificationReceiver"
                ));
        notificationView.setOnClickPendingIntent(
                R.id.play,
                PendingIntent.getBroadcast(
                        context,
                        1,
                        playIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                )
        );
    }

    /**
     * 根据目标章节状态更新导航按钮显示
     * @param notificationView 通知视图
     * @param viewId 按钮ID (R.id.rewind 或 R.id.forward)
     * @param chapterId 当前章节ID
     * @param audioItemList 音频列表
     */
    private static void bindNavigationButton(RemoteViews notificationView, int viewId, String chapterId, List<StudyDirectoryBean.StudyDirectoryListBean> audioItemList) {
        if(null == audioItemList || TextUtils.isEmpty(chapterId))
            return;

        // 1. 找到当前章节索引
        int currentIndex = 0;
        for (int i = 0; i < audioItemList.size(); i++) {
            if(audioItemList.get(i).getId().equals(chapterId)) {
                currentIndex = i;
                break;
            }
        }

        // 2. 计算实际点击位置
        int clickedIndex = 0;
        int targetIndex = 0;

        if (viewId == R.id.rewind) { // 上一条按钮
            // For example, with three entries and current index 0, rewind gives -1, so
            // clickedIndex becomes -1 and targetIndex becomes 0, and the button is hidden. Forward
            // from index 2 gives 3, so clickedIndex becomes 3 and targetIndex becomes 2, and that
            // button is hidden too.
            targetIndex = currentIndex - 1;
            if (targetIndex < 0) {
                clickedIndex = targetIndex;
                targetIndex = 0;
            }
        }
        else if (viewId == R.id.forward) { // 下一条按钮
            targetIndex = currentIndex + 1;
            if (targetIndex >= audioItemList.size()) {
                clickedIndex = targetIndex;
                targetIndex = audioItemList.size() - 1;
            }
        }

        // 3. 获取目标章节
        StudyDirectoryBean.StudyDirectoryListBean targetChapter = audioItemList.get(targetIndex);

        // 4. 检查是否禁用按钮
        if(viewId == R.id.rewind) {
            boolean isRewindDisabled = isNavigationDisabled(R.id.rewind, clickedIndex, audioItemList.size(), targetChapter);

            // GONE, not INVISIBLE, is used when the button is disabled, so the hidden button
            // leaves no gap in the layout.
            notificationView.setViewVisibility(R.id.rewind, View.VISIBLE);
            if(isRewindDisabled)
                notificationView.setViewVisibility(R.id.rewind, View.GONE);
        }
        else if(viewId == R.id.forward) {
            boolean isForwardDisabled = isNavigationDisabled(R.id.forward, clickedIndex, audioItemList.size(), targetChapter);

            notificationView.setViewVisibility(R.id.forward, View.VISIBLE);
            if(isForwardDisabled)
                notificationView.setViewVisibility(R.id.forward, View.GONE);
        }
    }

    /**
     * 确保通知通道存在（Android 8.0+）
     */
    private static void ensureNotificationChannel(Context context, String channelId, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        name,
                        NotificationManager.IMPORTANCE_LOW
                );
                channel.setSound(null, null);
                // An empty pattern gives the channel no vibration steps.
                channel.setVibrationPattern(new long[0]); // 禁用震动
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * 检查导航按钮是否需要隐藏
     */
    private static boolean isNavigationDisabled(
            int viewId,
            int index,
            int listSize,
            StudyDirectoryBean.StudyDirectoryListBean targetChapter
    ) {
        // 1. 索引越界检查
        boolean isOutOfBounds = false;
        // Out of range means an index below 0 for rewind or at least listSize for forward. Any
        // other viewId is never out of bounds.
        if(viewId == R.id.rewind)
            isOutOfBounds = index < 0;
        else if(viewId == R.id.forward)
            isOutOfBounds = index >= listSize;

        // 2. 检查章节锁状态
        boolean isLocked = (targetChapter != null
                && !TextUtils.isEmpty(targetChapter.getLockStatus())
                && TextUtils.equals("1", targetChapter.getLockStatus()));

        // 3. 检查免费章节逻辑
        boolean isPaywallRestricted = (targetChapter != null
                && !TextUtils.isEmpty(targetChapter.getIsFree())
                && TextUtils.equals("0", targetChapter.getIsFree())
                && !targetChapter.isBuy());

        return isOutOfBounds || isLocked || isPaywallRestricted;
    }
}
