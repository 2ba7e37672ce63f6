/*
 * Walks SplashActivity's first-run and later-run paths with the ServerStandIn rule: consent
 * through the AgreementDialog, the public-key request, and which screen, if any, it starts.
 * Robolectric records started activities instead of opening them. Each test therefore reads the
 * next started intent and checks whether the splash is finishing.
 */
package com.pridavan.dyzx.activity;

import static com.pridavan.dyzx.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.view.student.AgreementDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void consentLeadsThroughTheServerToTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On a first run nothing is saved yet, so the agreement dialog shows as soon as the screen
        // opens.
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());

        click(dialog.getWindow().getDecorView(), "同意");
        server.idle();

        // requests() holds only this test's log, since the rule gives each test a fresh data copy.
        assertTrue(server.requests().contains("/api/public/getRsaPublicKey"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StudentMainActivity.class.getName(), next.getComponent().getClassName());
        // One main screen: a home load that starts it again reaches the one there (onNewIntent).
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, splash.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aKeyAnswerWithAnErrorCodeStillLeadsToTheMainScreen() throws Exception {
        // An error code in the key answer must not stop the start: the main screen still opens.
        server.answer("/api/public/getRsaPublicKey", "{\"code\":500,\"msg\":\"系统繁忙\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        server.idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        // The message names what failed: either no intent was recorded or the splash is not
        // closing.
        assertTrue("still on the splash screen", next != null && splash.isFinishing());
        assertEquals(StudentMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No idle here: the state is checked right after the click.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aLaterRunWithATeacherTokenOpensNothing() throws Exception {
        // A later run: consent given before, and a teacher (login type 5) signed in.
        CacheStore.saveShowAgreeDialog(false);
        CacheStore.saveAgreed(true);
        CacheStore.saveFirstLaunch(false);
        CacheStore.saveString(CacheStore.accessTokenKey, "token-2001");
        CacheStore.saveString(CacheStore.loginTypeKey, "5");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        server.idle();

        assertTrue(server.requests().contains("/api/public/getRsaPublicKey"));
        assertTrue(server.requests().contains("/app/api/splashScreenOrLoadPage"));
        // No dialog at all, since consent was already given.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // With a teacher signed in, the splash opens no screen and still finishes.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
