/*
 * Checks where a route leads, in two ways: by calling RouteNavigator.navigate and dispatchPayload
 * directly, and by building StudentMainActivity with a push intent, a wxInto intent, or a share
 * JSON on the clipboard. Each case finds the screen that was started and compares its component
 * class and extras. Started screens queue on the application's shadow, and nextStarted drains that
 * queue, so each test reads only what its own steps started. setUp fills the pixel list, app state
 * and base services before any route is taken.
 */
package com.pridavan.dyzx.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.EvaluationWebViewActiity;
import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.activity.X5WebViewActiity;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.activity.student.member.MemberSilverActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The routing rules screens, pushes and shared links rest on: the login gate of
 * RouteNavigator.navigate, and the main screen's routing of a
 * push payload, a WeChat entry (wxInto) and a copied share link.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteNavigatorTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    /** A page shared from a web screen, as MSuperWebViewActiity.buildShareJson writes it. */
    private static final String SHARED_PAGE = "{\"routeContentAndroid\":\"/activity/x5web\","
            + "\"routeContentIos\":\"JSCommonWebViewController\","
            + "\"routeParameterAndroid\":\"{\\\"title\\\":\\\"亲子共读\\\",\\\"url\\\":\\\"https://m.example.com/read\\\",\\\"isShowShareBtn\\\":\\\"1\\\"}\"}";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(app);
        AppState.getInstance().setState(1);
        // As SplashActivity does: the router every route goes through.
        MyApplication.getInstance().initBaseServices();
    }

    @Test
    public void aRouteThatNeedsLoginOpensLoginUntilSignedIn() {
        Bundle bundle = new Bundle();
        // The same bundle serves both calls, so the second call can check that its url extra is
        // passed through.
        bundle.putString("url", "https://m.example.com/plan");

        // With no token saved yet, the route's own screen is not opened; LoginActivity is started
        // in its place.
        RouteNavigator.navigate(app, "0", "/activity/evaluationwv", bundle, "1");
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), first.getComponent().getClassName());

        // Saving a token is the only thing that changes between the two calls.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        RouteNavigator.navigate(app, "0", "/activity/evaluationwv", bundle, "1");
        Intent second = shadowOf(app).getNextStartedActivity();
        assertEquals(EvaluationWebViewActiity.class.getName(), second.getComponent().getClassName());
        assertEquals("https://m.example.com/plan", second.getStringExtra("url"));
    }

    @Test
    public void aPushPayloadOpensItsScreenWithItsParameters() throws Exception {
        Intent push = new Intent(app, StudentMainActivity.class);
        // payload names the class of the screen to open. ruteContentAnd holds a JSON object whose
        // keys arrive on that screen as string extras.
        push.putExtra("payload", X5WebViewActiity.class.getName());
        push.putExtra("ruteContentAnd", "{\"title\":\"开学通知\",\"url\":\"https://m.example.com/notice\"}");

        // The main screen also starts other screens while opening, so nextStarted skips past them
        // to the web screen.
        Robolectric.buildActivity(StudentMainActivity.class, push).setup();
        server.idle();

        Intent next = nextStarted(X5WebViewActiity.class);
        assertEquals("https://m.example.com/notice", next.getStringExtra("url"));
        assertEquals("开学通知", next.getStringExtra("title"));
    }

    @Test
    public void aPushForTheMembershipTabOpensItOnTheTabItNames() {
        Bundle push = new Bundle();
        // Here payload names a fragment instead of an activity class. The type 1 in the JSON comes
        // out as the int extra defType.
        push.putString("payload", "ActionFragment");
        push.putString("ruteContentAnd", "{\"type\":1}");

        RouteNavigator.dispatchPayload(app, push);

        // The default of -1 makes a missing defType fail instead of reading as zero.
        assertEquals(1, nextStarted(MemberSilverActivity.class).getIntExtra("defType", -1));
    }

    @Test
    public void aWeChatEntryOpensTheSharedPage() throws Exception {
        Intent wx = new Intent(app, StudentMainActivity.class);
        // wxInto marks the intent as a WeChat entry. extInfo carries the share JSON, whose
        // routeParameterAndroid is itself a JSON string holding the title and url.
        wx.putExtra("wxInto", "1");
        wx.putExtra("extInfo", SHARED_PAGE);

        Robolectric.buildActivity(StudentMainActivity.class, wx).setup();
        server.idle();

        Intent next = nextStarted(X5WebViewActiity.class);
        assertEquals("https://m.example.com/read", next.getStringExtra("url"));
        assertEquals("亲子共读", next.getStringExtra("title"));
    }

    @Test
    public void aSharedWebAddressOpensAsAWebPage() throws Exception {
        Intent wx = new Intent(app, StudentMainActivity.class);
        wx.putExtra("wxInto", "1");
        // With no parameters, a route content that is a web address opens X5WebViewActiity with
        // that address as its url.
        wx.putExtra("extInfo", "{\"routeContentAndroid\":\"https://m.example.com/camp?id=5\"}");

        Robolectric.buildActivity(StudentMainActivity.class, wx).setup();
        server.idle();

        assertEquals("https://m.example.com/camp?id=5", nextStarted(X5WebViewActiity.class).getStringExtra("url"));
    }

    @Test
    public void aCopiedShareLinkOpensThePageAndIsCleared() throws Exception {
        CacheStore.saveAgreed(true);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", SHARED_PAGE));

        ActivityController<StudentMainActivity> controller = Robolectric.buildActivity(StudentMainActivity.class).setup();
        // The copied link is handled only after the window gains focus, hence the explicit focus
        // change after setup.
        controller.windowFocusChanged(true);
        server.idle();

        Intent next = nextStarted(X5WebViewActiity.class);
        assertEquals("https://m.example.com/read", next.getStringExtra("url"));
        // After routing, the clip holds empty text instead of the share JSON.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The first screen of the given type started since the test began (by the main screen or the router). */
    private Intent nextStarted(Class<?> type) {
        // Collects every skipped intent for the failure message.
        StringBuilder seen = new StringBuilder();
        // Each getNextStartedActivity call removes the intent from the queue, so skipped screens
        // are gone for later calls. The loop ends when the call returns null.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Intents without a component are skipped instead of being dereferenced.
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
            seen.append(i).append('\n');
        }
        throw new AssertionError(type.getSimpleName() + " not started; started: " + seen);
    }
}
