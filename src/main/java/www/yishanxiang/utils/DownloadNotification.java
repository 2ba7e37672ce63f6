/*
 * Keeps one ongoing, low-importance notification with a 0 to 100 progress bar for the update
 * download. createNotification builds the Notification.Builder, and updateProgress reuses it to
 * repost under the same id. cancel removes the notification and drops the builder. The expected
 * order is create, then any number of updates, then cancel; updates made before create or after
 * cancel are ignored.
 */
package www.yishanxiang.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import www.yishanxiang.ApplicationLoader;

/**
 * The notification that shows the progress of the app update download.
 */
public class DownloadNotification {

    /**
     * A fixed id means each notify replaces the same notification instead of adding a new one.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "download";
    private static DownloadNotification instance;
    private Notification.Builder builder;

    /**
     * Lazy singleton; synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized DownloadNotification getInstance() {
        if (instance == null) {
            instance = new DownloadNotification();
        }
        return instance;
    }

    private NotificationManager manager() {
        return (NotificationManager) ApplicationLoader.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void createNotification() {
        Context context = ApplicationLoader.context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel. Creating a channel that already
            // exists is allowed, so repeated createNotification calls are fine.
            manager().createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // setOnlyAlertOnce keeps the repeated progress updates from alerting again.
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle("正在下载")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager().notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Shows progress, 0 to 100.
     */
    public void updateProgress(int progress) {
        if (builder == null) {
            return;
        }
        builder.setProgress(100, progress, false).setContentText(progress + "%");
        manager().notify(NOTIFICATION_ID, builder.build());
    }

    public void cancel() {
        manager().cancel(NOTIFICATION_ID);
        builder = null;
    }
}
