/*
 * Signs in through the LoginActivity and RegistActivity screens against the ServerStandIn rule.
 * Each test sets up the app state SplashActivity would, fills the LoginView's phone and code
 * fields, ticks the agreement and submits, then waits with idle. It then checks the request log,
 * the values saved in CacheStore and the next started activity. Answers not set with answer come
 * from the shipped server data.
 */
package com.pridavan.dyzx.activity;

import static com.pridavan.dyzx.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.login.LoginView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void phoneAndCodeLoginStoresTheTokenAndOpensTheMainScreen() throws Exception {
        // Each test repeats this setup itself; nothing here is shared through a @Before.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // As SplashActivity does after consent: the router that login opens the main screen through.
        MyApplication.getInstance().initBaseServices();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginView view = find(login.getWindow().getDecorView(), LoginView.class);

        view.phoneEdit.setText("13800138000");
        view.codeEdit.setText("1234");
        // The agreement is ticked before submitting; textView is the control clicked to submit.
        view.agreeImage.performClick();
        view.textView.performClick();
        server.idle();

        // The tabs around the path match the log's tab-separated fields, so a longer path that
        // merely contains /auth/login would not match.
        assertTrue(server.requests().contains("\t/auth/login\t"));
        assertTrue(server.requests().contains("\"phone\":\"13800138000\""));
        // No answer was set, so this token comes from the shipped data's answer for /auth/login.
        assertEquals("stub-access-token-1001", CacheStore.getStringValue(CacheStore.accessTokenKey));
        // Login type 4 is the student type that the other tests save for a signed-in student.
        assertEquals("4", CacheStore.getStringValue(CacheStore.loginTypeKey));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(StudentMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsShownAndSignsNobodyIn() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        // Overrides the shipped answer for this test only, since answer writes into the rule's
        // per-test copy.
        server.answer("/auth/login", "{\"code\":2007,\"msg\":\"验证码错误\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginView view = find(login.getWindow().getDecorView(), LoginView.class);

        view.phoneEdit.setText("13800138000");
        view.codeEdit.setText("9999");
        view.agreeImage.performClick();
        view.textView.performClick();
        server.idle();

        assertTrue(server.requests().contains("\t/auth/login\t"));
        // The error shows on the screen itself, while no token is saved and no screen opens.
        assertEquals(android.view.View.VISIBLE, view.codeErrorText.getVisibility());
        assertTrue(TextUtils.isEmpty(CacheStore.getStringValue(CacheStore.accessTokenKey)));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theRegisterScreenRegistersANewPhone() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        server.answer("/app/api/app/register", "{\"code\":0,\"msg\":\"注册成功\",\"data\":{\"access_token\":\"stub-access-token-2002\"}}");
        // As the login screen's register entry opens /activity/register.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("type", 1);
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
        LoginView view = find(regist.getWindow().getDecorView(), LoginView.class);

        view.phoneEdit.setText("13900139000");
        view.codeEdit.setText("5678");
        view.agreeImage.performClick();
        view.textView.performClick();
        server.idle();

        // The request log is the failure message, to show which paths were called instead.
        assertTrue(server.requests(), server.requests().contains("\t/app/api/app/register\t"));
        assertTrue(server.requests().contains("\"phone\":\"13900139000\""));
        assertEquals("stub-access-token-2002", CacheStore.getStringValue(CacheStore.accessTokenKey));
    }

}
