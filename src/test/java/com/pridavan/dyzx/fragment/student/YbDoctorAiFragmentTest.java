package com.pridavan.dyzx.fragment.student;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        TrackingCodes.selectedScheduleIds = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        CacheStore.saveString(CacheStore.accessTokenKey, "stub-access-token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        server.idle();

        click(main.getWindow().getDecorView(), main.getString(R.string.ybdoctorai));
        server.idle();
        // The tab asks for the activity rules first.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules != null && rules.isShowing());
        click(rules.getWindow().getDecorView(), "同意");
        server.idle();

        X5WebView web = find(main.getWindow().getDecorView());
        String url = web.getUrl();
        assertTrue(String.valueOf(url), url != null && url.startsWith("https://chat.example/ai/index?"));
        assertTrue(url.contains("StudyExcellenceStudentId=1001"));
        assertTrue(url.contains("token=stub-access-token-1001"));
    }

    private static X5WebView find(View view) {
        if (view instanceof X5WebView && view.isShown()) {
            return (X5WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                X5WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
