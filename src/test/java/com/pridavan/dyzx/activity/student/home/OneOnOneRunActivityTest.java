/*
 * Opens OneOnOneRunActivity without extras. Its first request must ask the camp schedule list for
 * page 1, and the campName from the one-row reply must appear on screen.
 */
package com.pridavan.dyzx.activity.student.home;

import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertTrue;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneOnOneRunActivityTest {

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
    public void companionRunScheduleIsListed() throws Exception {
        // The reply has a single row with remainCount 5 and canBuy 1; of its fields, only campName
        // is checked on screen.
        server.answer("/app/buddy/campSchedule/list", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"901\",\"studyBuddyCampId\":\"90\",\"campName\":\"21天定制陪跑营\",\"scheduleNum\":\"第2期\","
                + "\"classStartTime\":\"2024-06-01 19:00\",\"belongS4Name\":\"李老师\",\"remainCount\":5,"
                + "\"rightsName\":\"陪跑权益\",\"rightsType\":\"1\",\"isBuy\":\"0\",\"isSignUp\":\"0\",\"canBuy\":\"1\"}]}}");

        // Opened without extras, as the Discover module custom_run's "more" opens /activity/oneononerun.
        OneOnOneRunActivity activity = Robolectric.buildActivity(OneOnOneRunActivity.class).setup().get();
        // The replies registered before setup() are delivered here.
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.contains("/app/buddy/campSchedule/list"));
        // The first load must ask for page 1; a screen that starts from any other page fails here.
        assertTrue(requests, requests.contains("\"pageNum\":1"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        // Matching the joined list text passes even when the camp name is shown inside a longer
        // string.
        assertTrue(texts.toString(), texts.toString().contains("21天定制陪跑营"));
    }
}
