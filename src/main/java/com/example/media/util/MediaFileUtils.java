/*
 * File helpers for the picker. They check that a path is an existing regular file, read an image's
 * pixel size without decoding its pixels, give the name or absolute path of a file's folder, and
 * add a new file to the media library. The width and height getters each decode the header
 * separately, so reading both costs two file reads.
 */
package com.example.media.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.example.media.weight.MediaScanHelper;

import java.io.File;

public class MediaFileUtils {
    public static boolean isFileExists(@NonNull String filePath){
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }

    /**
     * inJustDecodeBounds fills outWidth and outHeight without allocating any pixels; an unreadable
     * file leaves both at -1.
     */
    private static BitmapFactory.Options getBitmapOptions(@NonNull String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inScaled = false;
        options.inMutable=true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return options;
    }
    public static int getImageHeight(@NonNull String imagePath){
        return getBitmapOptions(imagePath).outHeight;
    }

    public static int getImageWidth(@NonNull String imagePath){
        return getBitmapOptions(imagePath).outWidth;
    }

    /**
     * Throws NullPointerException, rather than returning null, when the path is missing or is a
     * directory, so callers must pass an existing file.
     */
    private static File getParentDirectory(@NonNull String filePath){
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            throw new NullPointerException("file must exists or isFile");
        }
        return file.getParentFile();
    }

    public static String getParentName(@NonNull String filePath){
        return getParentDirectory(filePath).getName();
    }


    public static String getParentPath(@NonNull String filePath){
        return  getParentDirectory(filePath).getAbsolutePath();
    }

    public static void scanFile(@NonNull Context context, @NonNull File file) {
        // From Lollipop on, a MediaScanHelper connection does the scan; older versions send the
        // media scanner broadcast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new MediaScanHelper(context, file).connect();
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        }
    }
}
