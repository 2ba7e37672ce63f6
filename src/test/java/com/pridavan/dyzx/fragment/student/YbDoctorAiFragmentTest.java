/*
 * Checks that the AI assistant tab of StudentMainActivity first shows a rules dialog, and that
 * after "同意" is tapped its web view loads a page carrying the signed-in user's identity. The token
 * saved in CacheStore before the activity is built must appear in the loaded URL. Each idle() lets
 * ServerStandIn finish pending requests before the next step.
 */
package com.pridavan.dyzx.fragment.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import www.yishanxiang.R;

@RunWith(RobolectricTestRunner.class)
public class YbDoctorAiFragmentTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void assistantTabLoadsItsPageWithTheUsersToken() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        CacheStore.saveString(CacheStore.accessTokenKey, "stub-access-token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        server.idle();

        // The tab is found by its string resource text, and idle runs whatever the tab requests on
        // opening.
        click(main.getWindow().getDecorView(), main.getString(R.string.ybdoctorai));
        server.idle();
        // The tab asks for the activity rules first.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules != null && rules.isShowing());
        // The page is loaded only after the rules are agreed to, so the web view is looked up
        // after this tap.
        click(rules.getWindow().getDecorView(), "同意");
        server.idle();

        X5WebView web = find(main.getWindow().getDecorView(), X5WebView.class);
        String url = web.getUrl();
        // String.valueOf keeps the failure message readable when the URL is null.
        assertTrue(String.valueOf(url), url != null && url.startsWith("https://chat.example/ai/index?"));
        assertTrue(url.contains("StudyExcellenceStudentId=1001"));
        // The token in the URL is exactly the one saved in CacheStore above.
        assertTrue(url.contains("token=stub-access-token-1001"));
    }
}
