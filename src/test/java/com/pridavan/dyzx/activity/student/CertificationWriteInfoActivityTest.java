/*
 * Checks that the real-name screen asks for confirmation before it sends the name and ID number,
 * and that cancelling sends nothing. The test fills both fields and taps submit twice. The first
 * time it cancels and asserts that no authentication request was made. The second time it confirms
 * and asserts that the request went out and the screen finished. ShadowDialog.getLatestDialog is
 * read after each tap, so each step acts on the dialog that tap opened.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import www.yishanxiang.R;

@RunWith(RobolectricTestRunner.class)
public class CertificationWriteInfoActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        MyApplication.getInstance().initBaseServices();
    }

    @Test
    public void checkedNameAndIdCardAreSentOnlyOnConfirm() throws Exception {
        // The success reply with code 0 is what lets the screen finish after the confirmed submit.
        server.answer("/app/setting/authentication", "{\"code\":0,\"msg\":\"认证成功\"}");

        // Opened without extras, as Home, its AI button and Mine open /activity/certifwriteinfo.
        CertificationWriteInfoActivity activity = Robolectric.buildActivity(CertificationWriteInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mine_set_certifica_input_name_edt)).setText("王小树");
        ((EditText) activity.findViewById(R.id.mine_set_certifica_input_idno_edt)).setText("11010119900307123x");
        View submit = activity.findViewById(R.id.mine_set_certifica_submit_btn);

        submit.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The number was typed with a lowercase final x, yet the dialog must show it with a
        // capital X.
        assertNotNull(find(dialog, "身份证号：11010119900307123X"));
        find(dialog, "取消").performClick();
        // Idling after the cancel gives any queued request a chance to run, so the check below
        // would catch a request sent despite the cancel.
        server.idle();
        assertFalse(server.requests(), server.requests().contains("/app/setting/authentication"));

        submit.performClick();
        // A new dialog, opened by the second tap, is confirmed this time.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        server.idle();

        // The tabs around the path match it only as a whole logged path.
        assertTrue(server.requests(), server.requests().contains("\t/app/setting/authentication\t"));
        assertTrue(activity.isFinishing());
    }
}
