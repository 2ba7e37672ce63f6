/*
 * Robolectric test of a forced app update on StudentMainActivity, run without any stored student.
 * The checkUpdate reply marks the update as forced and points its download at server paths. The
 * test checks that the update dialog has no cancel and survives back. It then starts the download,
 * which is held back on its first attempt, and uses 重试 with real sleeps to have it cancelled and
 * restarted. Finally it checks that the finished file is handed to the package installer.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.DownLoadProgressView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudentMainActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void aForcedUpdateCannotBeSkippedAndItsDownloadReachesTheInstaller() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        // The flag comes under the key isForceUdpate with value 1. The download URL is built from
        // the app.server system property, so the download request reaches the same server rule.
        server.answer("/app/setting/checkUpdate", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"versionNo\":\"2\",\"appVersionNo\":\"2.0.0\","
                + "\"fileSize\":\"16\",\"isForceUdpate\":1,\"updateContent\":\"修复已知问题\","
                + "\"downloadUrl\":\"" + System.getProperty("app.server") + "/app/download/update.apk\"}}");
        // Only the first request for the apk is held back. The retried download is answered
        // normally with this body.
        server.stallFirst("/app/download/update.apk", "apk of version 2");

        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        server.idle();

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(update.getWindow().getDecorView()).toString(), find(update.getWindow().getDecorView(), "发现新版本") != null);
        assertFalse(shownTexts(update.getWindow().getDecorView()).contains("取消"));
        // With the update forced, back must leave the dialog showing.
        update.onBackPressed();
        assertTrue(update.isShowing());

        assertTrue(click(update.getWindow().getDecorView(), "立即更新"));
        // Runs the main looper's posted work so the progress dialog opened by 立即更新 is showing
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The download stalls at a fifth. 重试 waits while it moved in the last five seconds (of the
        // wall clock); five seconds on, 重试 cancels it, with no failure, and downloads again.
        Dialog progress = ShadowDialog.getLatestDialog();
        DownLoadProgressView panel = find(progress.getWindow().getDecorView(), DownLoadProgressView.class);
        // Thread.sleep is needed because the panel judges progress by the wall clock, which the
        // looper's idle does not advance. Two passes of just over five seconds make the test take
        // over ten seconds.
        for (int i = 0; i < 2; i++) {
            Thread.sleep(5_100);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(click(progress.getWindow().getDecorView(), "重试"));
        }
        // Lets the second, unstalled download run to completion.
        server.idle();

        // The panel closes when the download is done; its bubble keeps the last progress.
        assertEquals("100 %", panel.topBubbleView.isbProgress.getText().toString());
        assertFalse(ShadowToast.showedToast("下载失败"));
        Intent install = shadowOf(main).getNextStartedActivity();
        // The started intent carries the apk MIME type, which is how the finished file reaches the
        // installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
