/*
 * Drives the habit-square home screen from first load to joining a plan. setUp stores a signed-in
 * student in CacheStore. The test then registers a JSON reply for every path the screen asks for,
 * before building the screen, and server.idle() delivers those replies to the requests made during
 * setup(). After the plan row is shown, a click on 加入 must send the plan id to joinPlan, relabel
 * the row 已加入 and start HabitPlanJoinedDetailsActivity with the joinId from the reply.
 */
package com.pridavan.dyzx.activity.student.habitsquare;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HabitSquareHomeActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        // dpInPixels is a static, so it is filled from the Robolectric application before any
        // activity is built.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void plansAreListedAndOneIsJoined() throws Exception {
        // The child's currentCategoryId g5 matches the only age category, so the reply ties the
        // child to one age range.
        server.answer("/app/introduction/getChildName", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"familyInfo\":[{\"id\":\"c1\",\"studentId\":\"s-2002\",\"studentName\":\"小明\",\"studentAge\":5,\"currentCategoryId\":\"g5\"}],"
                + "\"gsCategoryInfo\":[{\"id\":\"g5\",\"ageStart\":5,\"ageEnd\":6,\"status\":1,\"ageDisplay\":\"5岁\"}]}}");
        server.answer("/app/habitSquare/getAllHabitPlanCategory", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"h1\",\"categoryLevel\":5,\"level4Name\":\"生活习惯\",\"level5Name\":\"作息\"}]}");
        // The recommendation list is empty, so the plan name checked later can only come from the
        // plan list below.
        server.answer("/app/habitSquare/getRecommendInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        // The single plan p-31 has an empty joinId and isExpired 0, which is the row the test
        // expects to offer 加入; p-31 is the id the join request must carry.
        server.answer("/app/habitSquare/getAllHabitPlanInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"p-31\",\"planName\":\"21天早睡早起\",\"level5Name\":\"作息\",\"level5NameId\":\"h1\","
                + "\"executeCycle\":21,\"clockInCount\":0,\"joinNum\":8,\"isExpired\":0,\"joinId\":\"\",\"userAvatar\":[]}]}}");
        // The joinId j-9 in this reply is the value the test expects on the details screen's
        // intent.
        server.answer("/app/habitSquare/joinPlan", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"joinId\":\"j-9\"}}");

        // Opened as the Discover module opens /activity/habitsquarehome.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HabitSquareHomeActivity.class)
                .putExtra("AnswerStudentId", "s-1001");
        HabitSquareHomeActivity activity = Robolectric.buildActivity(HabitSquareHomeActivity.class, intent).setup().get();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("/app/habitSquare/getAllHabitPlanInfo"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("21天早睡早起"));

        // click returns false when no shown view carries that text, so a missing join button fails
        // here.
        assertTrue(click(activity.getWindow().getDecorView(), "加入"));
        server.idle();
        assertTrue(server.requests(), server.requests().contains("\"developPlanId\":\"p-31\""));
        texts.clear();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("已加入"));
        // getNextStartedActivity takes the next intent queued on the application; if nothing was
        // started it is null and the next line throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HabitPlanJoinedDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("j-9", next.getStringExtra("joinId"));
    }
}
