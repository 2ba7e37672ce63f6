/*
 * Permission helper for the live screens; the caller gets an immediate yes or no, and any missing
 * permissions are asked for in the same call.
 */
package www.yishanxiang.ui.live.imp;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the live screens.
 */
public class TCUtils {

    /**
     * True when camera, microphone and storage may be used; otherwise asks for the missing ones
     * (request code 100) and returns false.
     */
    public static boolean checkRecordPermission(Activity activity) {
        List<String> permissions = new ArrayList<>();
        String[] needed = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : needed) {
            // Only the permissions not yet granted are collected, so the system prompt lists just
            // those.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        if (!permissions.isEmpty()) {
            // The answer arrives later in the activity's onRequestPermissionsResult with code 100;
            // the caller has to check again there.
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), 100);
            return false;
        }
        // All three are already granted, so no request is made.
        return true;
    }
}
