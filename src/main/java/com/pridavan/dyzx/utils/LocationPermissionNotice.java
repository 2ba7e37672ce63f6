/*
 * Adds a text banner to the top of an activity's content view and removes it again, finding it by
 * a view tag. show does nothing if the banner is already there, so calling it twice leaves a
 * single banner. dismiss looks the banner up by the same tag.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner at the top of the screen saying why the app asks for the location, shown while the
 * system's permission dialog is up.
 */
public class LocationPermissionNotice {

    /**
     * Marks the banner so show and dismiss can find it without holding a reference.
     */
    private static final String TAG = "location_permission_notice";

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Without a content view there is nowhere to attach the banner, and an existing banner is
        // left as it is.
        if (content == null || content.findViewWithTag(TAG) != null) {
            return;
        }
        TextView notice = new TextView(activity);
        notice.setTag(TAG);
        notice.setText("位置权限使用说明\n用于为您推荐附近的线下课程和活动");
        notice.setTextColor(Color.WHITE);
        notice.setTextSize(14);
        notice.setBackgroundColor(0xCC000000);
        int padding = AndroidUtilities.dpToPxCeil(16);
        notice.setPadding(padding, padding, padding, padding);
        // Gravity TOP inside the content FrameLayout places the banner across the top, drawn over
        // the views added earlier.
        content.addView(notice, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public static void showNotice(Activity activity) {
        show(activity);
    }

    public static void dismiss(Activity activity) {
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A missing content view or banner leaves nothing to remove.
        View notice = content == null ? null : content.findViewWithTag(TAG);
        if (notice != null) {
            content.removeView(notice);
        }
    }
}
