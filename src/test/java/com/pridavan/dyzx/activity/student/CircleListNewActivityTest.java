package com.pridavan.dyzx.activity.student;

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
public class CircleListNewActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        TrackingCodes.selectedScheduleIds = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void circlePostsAreListed() throws Exception {
        server.answer("/app/V5/api/newList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"c1\",\"circleType\":1,\"personName\":\"学员1001\",\"dataTime\":\"1704067200000\","
                + "\"circleContent\":\"今天陪孩子读完了一本书\",\"agreeNum\":\"3\",\"commentNum\":\"1\",\"shareNum\":\"0\"}]}}}");

        // Opened without extras, as ModularFindFragment and FindListFragment open /activity/circlelistnew.
        CircleListNewActivity activity = Robolectric.buildActivity(CircleListNewActivity.class).setup().get();
        server.idle();

        assertTrue(server.requests().contains("/app/V5/api/newList"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("圈子列表"));
        assertTrue(texts.toString(), texts.contains("学员1001"));
    }
}
