package com.pridavan.dyzx.activity.student.member;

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
public class MemberSilverActivityTest {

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
    public void memberRightsAreShownAsTabs() throws Exception {
        server.answer("/app/baseMemberRights/memberRightsList", "{\"code\":0,\"msg\":\"ok\",\"data\":[{"
                + "\"rightsId\":\"901\",\"rightsType\":3,\"showStatus\":1,\"rightsName\":\"银卡会员\",\"rightsShortName\":\"银卡\","
                + "\"rightsTitle\":\"全年畅学亲子课\",\"learnPrice\":299.0,\"hasRights\":0}]}");
        server.answer("/app/memberRightsContent/app/901", "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");

        // Opened without extras, as Mine opens /activity/membersilverac.
        MemberSilverActivity activity = Robolectric.buildActivity(MemberSilverActivity.class).setup().get();
        server.idle();

        assertTrue(server.requests().contains("/app/baseMemberRights/memberRightsList"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("银卡会员"));
        assertTrue(texts.toString(), texts.contains("全年畅学亲子课"));
    }
}
