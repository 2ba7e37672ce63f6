/*
 * Fills in the child form on the add-child screen, picks a birth date from the date dialog and
 * submits. It then checks the request body and the result the screen hands back. The form's fields
 * are reached through ChildFormItemView's public views, so renaming them breaks this test. The
 * picker opens on today, so the expected birthday is today formatted in the same pattern, and the
 * test holds on any day it runs.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.child.ChildFormItemView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AddChildInfoActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void aChildWithAPickedBirthDateIsAdded() throws Exception {
        // The reply's childStudentId, 2002, is expected back in the result intent.
        server.answer("/app/family/boundFamilyNoPhoneBystudentIdV3", "{\"code\":0,\"msg\":\"添加成功\",\"data\":{\"childStudentId\":\"2002\"}}");
        // Opened through its route /activity/addchildinfoac, without extras.
        AddChildInfoActivity activity = Robolectric.buildActivity(AddChildInfoActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Looks up the form view by its class anywhere under the decor view.
        ChildFormItemView child = find(screen, ChildFormItemView.class);
        child.etName.setText("王小宝");
        // click returns whether a view with that text was found and clicked, so a missing gender
        // option fails here instead of later.
        assertTrue(click(child, "男"));
        child.dateClickArea.performClick();
        // The picker opens on today; 确定 takes it.
        assertTrue(click(screen, "确定"));
        // Built with the same yyyy-MM-dd pattern the field is expected to show.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, child.tvBirthDateValue.getText().toString());
        assertTrue(click(screen, "提交"));
        server.idle();

        // The birthday goes into the request as a quoted yyyy-MM-dd string.
        assertTrue(server.requests(), server.requests().contains("\"birthday\":\"" + today + "\""));
        assertTrue(activity.isFinishing());
        // Success is reported through the result intent: type 1, and the new child's id taken from
        // the reply.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("type", 0));
        assertEquals("2002", shadowOf(activity).getResultIntent().getStringExtra("childStudentId"));
    }
}
