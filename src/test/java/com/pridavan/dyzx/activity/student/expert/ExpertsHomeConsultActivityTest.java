package com.pridavan.dyzx.activity.student.expert;

import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
public class ExpertsHomeConsultActivityTest {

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
    public void expertDetailsAreShown() throws Exception {
        server.answer("/app/bizConsultScheduleApp/consultScheduleInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"teacherId\":\"t-01\",\"teacherName\":\"王晓明老师\",\"identityName\":\"家庭教育指导师\","
                + "\"isConcern\":\"0\",\"teacherLabel\":\"擅长亲子沟通\",\"isHavingLiveSchedule\":\"1\","
                + "\"isHavingPhoneSchedule\":\"0\",\"liveFreeFlag\":\"0\",\"liveConsultPrice\":\"199.00\","
                + "\"knowledgeGraphNames\":[\"亲子沟通\"]}}");

        // Opened as the expert list (ExpertHomeFragment) opens /activity/expertshomeconsult.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsHomeConsultActivity.class)
                .putExtra("id", "t-01").putExtra("position", "0");
        ExpertsHomeConsultActivity activity = Robolectric.buildActivity(ExpertsHomeConsultActivity.class, intent).setup().get();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("/app/bizConsultScheduleApp/consultScheduleInfo"));
        assertTrue(server.requests(), server.requests().contains("\"teacherId\":\"t-01\""));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("王晓明老师"));
        assertTrue(texts.toString(), texts.contains("家庭教育指导师"));
    }
}
