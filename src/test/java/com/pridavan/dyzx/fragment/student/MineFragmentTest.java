package com.pridavan.dyzx.fragment.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.mine.MineView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void aSignedInUsersTaskPillReadsOnItsBackground() throws Exception {
        TrackingCodes.selectedScheduleIds = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        MyApplication.getInstance().initBaseServices();
        server.answer("/app/setting/getUserInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userId\":\"1001\",\"studentId\":\"1001\",\"isSignIn\":\"1\"}}");
        View main = Robolectric.buildActivity(StudentMainActivity.class).setup().get().getWindow().getDecorView();
        server.idle();
        assertTrue(click(main, "我的"));
        server.idle();

        // The pill's colour is linearSign's, as UserInfoParseTask sets it; its red text is not on red.
        MineView mine = find(main, MineView.class);
        assertEquals("做任务", mine.signTex.getText().toString());
        assertNull(mine.signTex.getBackground());
        int fill = ((GradientDrawable) mine.linearSign.getBackground()).getColor().getDefaultColor();
        assertNotEquals(mine.signTex.getCurrentTextColor(), fill);
    }
}
