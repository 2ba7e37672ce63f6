/*
 * Builds InstructorSignUpActivity with no extras, as its callers open it. The screen must ask
 * getBaseMemberRightsSignUp for the instructors rights type and show the returned programme's
 * rightsName and rightsTitle as two separate texts.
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
public class InstructorSignUpActivityTest {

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
    public void instructorProgrammesAreListed() throws Exception {
        // The reply has one row, so the two names checked below can only come from it.
        server.answer("/app/baseMemberRights/getBaseMemberRightsSignUp", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"1\",\"rows\":[{"
                + "\"id\":\"R7\",\"rightsName\":\"家庭教育指导师\",\"rightsTitle\":\"初级认证班\",\"courseNumber\":\"12\","
                + "\"studyNumber\":\"300\",\"totalPrice\":\"1980\",\"validTime\":\"12\",\"validEndTime\":\"\"}]}}");

        // Opened without extras, as the instructor page and the pay-result page open /activity/instsignup.
        InstructorSignUpActivity activity = Robolectric.buildActivity(InstructorSignUpActivity.class).setup().get();
        // idle() delivers the reply to the request made during setup().
        server.idle();

        // The request body must carry rightsType instructors even though the intent has no extras.
        assertTrue(server.requests().contains("\"rightsType\":\"instructors\""));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        // texts.contains needs a shown text equal to the name, not one that merely includes it.
        assertTrue(texts.toString(), texts.contains("家庭教育指导师"));
        assertTrue(texts.toString(), texts.contains("初级认证班"));
    }
}
