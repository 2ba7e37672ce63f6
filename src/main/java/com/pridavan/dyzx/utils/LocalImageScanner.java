/*
 * Queries MediaStore for the device's pictures on a new thread and keeps those whose file still
 * exists. It then posts the list to the caller's Handler, so the result is handled on that
 * handler's thread.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import com.pridavan.dyzx.bean.student.ImgsBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the pictures on the device (newest first) on a background thread and hands the list to
 * the handler as message 8193.
 */
public class LocalImageScanner {
    public static final int MSG_SCAN_DONE = 8193;
    private final Context context;

    private LocalImageScanner(Context context) {
        // Application context, so a scan still running after its activity closes does not keep the
        // activity alive.
        this.context = context.getApplicationContext();
    }

    public static LocalImageScanner getInstance(Context context) {
        // A new scanner on every call; scans share no state.
        return new LocalImageScanner(context);
    }

    public void scanImages(Handler handler) {
        new Thread(() -> {
            List<ImgsBean> images = new ArrayList<>();
            // The column order fixes the cursor indices read below: 0 path, 1 name, 2 width, 3
            // height.
            String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                // A null cursor skips the loop, and the empty list is still sent.
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Entries whose file no longer exists are skipped.
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    // The folder is the parent directory's name, or empty when the path has none.
                    String folder = new File(path).getParentFile() == null ? "" : new File(path).getParentFile().getName();
                    images.add(new ImgsBean(path, folder, 0, cursor.getString(1), null, "", cursor.getInt(2), cursor.getInt(3)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always sent, even after a query error, with whatever was collected so far.
            handler.obtainMessage(MSG_SCAN_DONE, images).sendToTarget();
        }).start();
    }
}
