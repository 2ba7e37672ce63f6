/*
 * Writes a Bitmap into the shared picture collection through MediaStore and tells the user the
 * outcome with a toast. The other save methods all delegate to saveImageToGallery.
 * getSaveDirectory instead gives an app-private folder for camera photos, falling back to internal
 * storage when there is no external files directory.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pridavan.dyzx.base.MyApplication;

import java.io.File;
import java.io.OutputStream;

/**
 * Saving pictures to the phone's gallery (Pictures), with a toast saying whether it worked.
 */
public class ImageSaveUtils {

    /**
     * Saves the picture as name.jpg in the gallery; true when saved.
     */
    public static boolean saveImageToGallery(Activity activity, Bitmap bitmap, String name) {
        boolean saved = false;
        // A null bitmap or activity skips the save but still shows the failure toast and returns
        // false.
        if (bitmap != null && activity != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // The insert creates the gallery entry first and returns the Uri that the JPEG bytes
            // are written to.
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    // Quality 100; compress returns false if encoding fails, which leads to the
                    // failure toast.
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Shown on every call, whether or not the save worked.
        ToastHelper.showCenterToast(saved ? "图片已保存到相册" : "图片保存失败");
        return saved;
    }

    public static boolean saveImage(Activity activity, Bitmap bitmap, String name) {
        return saveImageToGallery(activity, bitmap, name);
    }

    public static boolean saveBitmap(Activity activity, Bitmap bitmap, String name) {
        return saveImageToGallery(activity, bitmap, name);
    }

    public static boolean saveBitmapToAlbum(Activity activity, Bitmap bitmap, String name) {
        return saveImageToGallery(activity, bitmap, name);
    }

    public static boolean saveBitmapToFile(Activity activity, Bitmap bitmap, String name) {
        return saveImageToGallery(activity, bitmap, name);
    }

    /**
     * The app's own pictures folder (for photos taken with the camera).
     */
    public static File getSaveDirectory() {
        File dir = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(MyApplication.getInstance().getFilesDir(), "pictures");
        }
        // The result is ignored; the folder may already exist.
        dir.mkdirs();
        return dir;
    }
}
