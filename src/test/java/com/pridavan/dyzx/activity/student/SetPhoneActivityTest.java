/*
 * Robolectric test of changing the login phone in two screens. SetPhoneActivity checks an SMS code
 * for the current number. The token from that check's reply is carried into InputNewPhoneActivity,
 * which confirms in a dialog and then sends modifyMobile. Views are reached through find and
 * filled with setText, and server.idle() lets each request complete before the next step reads its
 * outcome.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.set.InputNewPhoneView;
import com.pridavan.dyzx.view.student.set.SetPhoneView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetPhoneActivityTest {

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
    public void oldPhoneCodeThenNewPhoneChangesTheMobile() throws Exception {
        // The token change-tk-77 in this reply is what modifyMobile must carry later. This proves
        // the token travels from the first screen to the second.
        server.answer("/app/api/app/validateTencentCode", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"token\":\"change-tk-77\"}}");
        server.answer("/app/setting/modifyMobile", "{\"code\":0,\"msg\":\"修改成功\"}");

        // Opened as the settings screen opens /activity/setphone: with the current number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPhoneActivity.class);
        // The current number comes in as the phoneNmb extra. The screen shows it with its middle
        // four digits masked.
        intent.putExtra("phoneNmb", "13812345678");
        SetPhoneActivity setPhone = Robolectric.buildActivity(SetPhoneActivity.class, intent).setup().get();
        SetPhoneView view = find(setPhone.getWindow().getDecorView(), SetPhoneView.class);
        assertEquals("138****5678", view.phoneTv.getText().toString());
        // The code is set directly on the view rather than typed, so only the click's handling of
        // the field's text is exercised.
        view.smsCodeTv.setText("2580");
        view.btnTv.performClick();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("\t/app/api/app/validateTencentCode\t"));
        assertTrue(server.requests(), server.requests().contains("\"code\":\"2580\""));
        // The next screen is built from the intent SetPhoneActivity actually started, so any
        // extras it added, the token among them, reach InputNewPhoneActivity.
        Intent next = shadowOf(setPhone).getNextStartedActivity();
        assertEquals(InputNewPhoneActivity.class.getName(), next.getComponent().getClassName());

        InputNewPhoneActivity input = Robolectric.buildActivity(InputNewPhoneActivity.class, next).setup().get();
        InputNewPhoneView inputView = find(input.getWindow().getDecorView(), InputNewPhoneView.class);
        inputView.phoneTv.setText("13900001111");
        inputView.smsCodeTv.setText("1357");
        inputView.btnTv.performClick();
        server.idle();
        // The new number does not go out straight away. A confirmation dialog naming it appears
        // first, and only its 确定 sends modifyMobile.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(find(confirm.getWindow().getDecorView(), "确定将登录账号更换为13900001111？更换后，原手机号将不能用于登录") != null);
        find(confirm.getWindow().getDecorView(), "确定").performClick();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("\t/app/setting/modifyMobile\t"));
        assertTrue(server.requests(), server.requests().contains("\"token\":\"change-tk-77\""));
        // The new number goes out under studentPhone, next to the carried token.
        assertTrue(server.requests(), server.requests().contains("\"studentPhone\":\"13900001111\""));
        assertTrue(input.isFinishing());
    }
}
