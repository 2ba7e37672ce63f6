package com.pridavan.dyzx.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.bean.student.AudioStudyDirecBean;
import com.pridavan.dyzx.db.study.StudyDirectoryDao;
import com.pridavan.dyzx.notifcation.NotificationUtils;

import org.litepal.LitePal;

/**
 * Keeps audio playback in the foreground while its notification shows. NotificationUtils starts it
 * with the built notification ("notificaBuild"); NotificationReceiver forwards the notification
 * buttons as com.example.action.* (the player itself is driven by the receiver), and STOP ends it.
 */
public class AudioPlayerService extends Service {
    private static final int NOTIFICATION_ID = 244;
    private Notification notification;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getParcelableExtra("notificaBuild") != null) {
            notification = intent.getParcelableExtra("notificaBuild");
        }
        // A button action can arrive first (e.g. after the process was restarted): the
        // notification is then built from the stored playlist.
        if (notification == null) {
            notification = NotificationUtils.buildCurrentPlaybackNotification(this,
                    StudyDirectoryDao.getInstance().toStudyDirectoryList(LitePal.findAll(AudioStudyDirecBean.class)));
        }
        // Started through startForegroundService, so startForeground is due even when stopping.
        startForeground(NOTIFICATION_ID, notification);
        if (intent != null && "com.example.action.STOP".equals(intent.getAction())) {
            stopForeground(true);
            stopSelf();
        }
        return START_NOT_STICKY;
    }
}
