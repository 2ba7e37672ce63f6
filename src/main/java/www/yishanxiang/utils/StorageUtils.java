/*
 * Each folder getter resolves a named subfolder under the base folder, creates it on first use and
 * returns its absolute path without a trailing separator. getRealPathFromURI turns a file or
 * content Uri into a file path for code that needs one.
 */
package www.yishanxiang.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import www.yishanxiang.ApplicationLoader;

/**
 * Folders the app writes to, under its external files folder (or its internal one when there is
 * no external storage).
 */
public class StorageUtils {

    private static String folder(String name) {
        File base = ApplicationLoader.context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : ApplicationLoader.context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Downloaded documents. */
    public static String getOutFile() {
        return folder("files");
    }

    /** Taken, cropped and copied pictures. */
    public static String getOutImage() {
        return folder("images");
    }

    /** Voice messages. */
    public static String getVoiceFolder() {
        return folder("voice");
    }

    /**
     * The file path of a media content address, or the address's own path when it has none.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // File Uris already carry the path, so the media store is asked only for other schemes.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor and tolerates a null one. A provider error or a
        // missing DATA column is logged, and control falls through to the fallback.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            LogUtils.e("StorageUtils", e);
        }
        return uri.getPath();
    }
}
