/*
 * Subclasses call checkPermissions with a callback. The callback is kept in a field, so only the
 * latest call's callback hears the system answer that arrives in onRequestPermissionsResult. The
 * rationale flag lasts for this activity instance, so the explanation path is offered at most once
 * per instance; after that, calls go straight to the system dialog. setStatusBarView is a separate
 * layout helper for screens drawn under a translucent status bar.
 */
package com.example.media.permission;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.media.permission.imp.OnPermissionsResult;
import com.example.media.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base screen that asks for runtime permissions and reports the outcome through
 * OnPermissionsResult.
 */
public abstract class PermissionActivity extends AppCompatActivity {

    /**
     * Request code that ties the system's answer to checkPermissions; answers that carry other
     * codes are left to super only.
     */
    private static final int REQUEST_PERMISSIONS = 1101;

    /**
     * Overwritten by every checkPermissions call, so an earlier caller's callback is dropped.
     */
    private OnPermissionsResult permissionsResult;

    //说明已经展示过，再次检查时直接申请
    private boolean rationaleShown;

    /**
     * All granted: onGranted at once. Some need an explanation and none was shown yet:
     * onRationaleNeeded, and the next call asks the system. Otherwise the system is asked and
     * onRequestPermissionsResult reports onGranted or onDenied.
     */
    protected void checkPermissions(@NonNull OnPermissionsResult result, @NonNull String... permissions) {
        this.permissionsResult = result;
        // Only permissions not yet granted are requested or reported as missing.
        List<String> deniedPermissions = getDeniedPermissions(permissions);
        if (deniedPermissions.isEmpty()) {
            // Reports the full list exactly as given, duplicates included.
            result.onGranted(Arrays.asList(permissions));
            return;
        }
        if (!rationaleShown) {
            List<String> rationalePermissions = new ArrayList<>();
            for (String permission : deniedPermissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    rationalePermissions.add(permission);
                }
            }
            if (rationalePermissions.size() > 0) {
                // Set before calling back, so a checkPermissions call made from inside
                // onRationaleNeeded goes to the system request instead of showing the rationale
                // again.
                rationaleShown = true;
                result.onRationaleNeeded(rationalePermissions);
                return;
            }
        }
        // Only the denied ones are requested. For example, asking for camera and storage while
        // camera is already granted sends only storage, so the answer's permissions array holds
        // just storage.
        ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    private List<String> getDeniedPermissions(@NonNull String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores answers to other request codes, and answers that arrive when no callback has
        // been stored.
        if (requestCode != REQUEST_PERMISSIONS || permissionsResult == null) {
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // An index with no matching grant entry counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        // An empty permissions array goes to onDenied with an empty list rather than to onGranted.
        if (permissions.length > 0 && deniedPermissions.isEmpty()) {
            // Lists only the permissions asked in this request, so permissions granted before the
            // request are not included.
            permissionsResult.onGranted(Arrays.asList(permissions));
        } else {
            permissionsResult.onDenied(deniedPermissions);
        }
    }

    /**
     * Gives the placeholder view the height of the status bar, so content laid out under the
     * translucent status bar starts below it.
     */
    protected void setStatusBarView(@NonNull View statusBarView) {
        // The view must already have layout params, as views inflated inside a parent do;
        // otherwise the next line throws NullPointerException.
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // Height comes from com.example.media.util.ScreenUtils2.
        params.height = ScreenUtils2.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
    }
}
