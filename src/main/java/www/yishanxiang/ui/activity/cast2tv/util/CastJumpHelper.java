/*
 * Each jump packs its extras into one Bundle, adds the current cast address from
 * BaseActivity.base_castUrl, and starts the target screen with that Bundle under the extra
 * "bundle", so the target reads its values from there. secToTime stands apart from the jumps and
 * turns a play position in seconds into display text.
 */
package www.yishanxiang.ui.activity.cast2tv.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Locale;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.daidongshuo.DaiDongShuoInfoActivity;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;

/**
 * Goes back to the screen whose video is being cast, from the cast flag of screens that are not
 * BaseActivity (the main screen); formats cast play times.
 */
public class CastJumpHelper {

    private final Context context;

    public CastJumpHelper(Context context) {
        this.context = context;
    }

    public void jumpCourseInfoActivity(int courseInfoNo, boolean showRightAnim) {
        Bundle bundle = new Bundle();
        bundle.putInt("courseNo", courseInfoNo);
        bundle.putBoolean("showRightAnim", showRightAnim);
        // Read at call time, so the target gets the cast address as it is at the moment of the
        // jump.
        bundle.putString("castUrl", BaseActivity.base_castUrl);
        start(CourseInfoActivity.class, bundle);
    }

    public void jumpDaiDongShuoInfoActivity(int courseNo) {
        Bundle bundle = new Bundle();
        // Stored as a long although the parameter is an int, so the target has to read courseNo
        // with getLong.
        bundle.putLong("courseNo", courseNo);
        bundle.putString("castUrl", BaseActivity.base_castUrl);
        start(DaiDongShuoInfoActivity.class, bundle);
    }

    public void jumpOfflineCourseActivity(int openCourseNo, int classesNo, int courseStatus, int curMenuIndex, boolean showRightAnim) {
        Bundle bundle = new Bundle();
        bundle.putInt("courseNo", openCourseNo);
        bundle.putInt("classesNo", classesNo);
        bundle.putInt("courseStatus", courseStatus);
        bundle.putInt("curMenuIndex", curMenuIndex);
        bundle.putBoolean("showRightAnim", showRightAnim);
        bundle.putString("castUrl", BaseActivity.base_castUrl);
        start(OfflineCourseActivity.class, bundle);
    }

    /**
     * All jumps go through here; the Bundle travels as a single extra instead of as separate
     * extras.
     */
    private void start(Class<?> page, Bundle bundle) {
        Intent intent = new Intent(context, page);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Seconds as mm:ss, or hh:mm:ss from one hour; for example 65 gives 01:05.
     */
    public String secToTime(int seconds) {
        // Zero or negative input gives 00:00 instead of a negative time.
        if (seconds <= 0) {
            return "00:00";
        }
        int hour = seconds / 3600;
        // For example 3725 seconds: hour 1, minute 125 / 60 = 2, second 5, giving 01:02:05.
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }
}
