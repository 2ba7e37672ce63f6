/*
 * Drives the student main screen under Robolectric and checks two paths into study content:
 * tapping the study tab loads the signed-in user's plan overview, and a video level opens the
 * player with its URL. Each test first sets the shared static pixel list and base services, then
 * saves a token and login type. It builds the activity and lets ServerStandIn settle pending
 * requests with idle() before asserting on the request log or on the texts shown. Without an
 * idle() after each tap, the request and the rendered result would not yet be there to check.
 */
package com.pridavan.dyzx.activity.student.study;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.activity.student.VideoDetailPlayerActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.utils.StudyLevelNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import www.yishanxiang.R;

@RunWith(RobolectricTestRunner.class)
public class StudyMapHomeFragmentTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void studyTabShowsTheLoggedInUsersPlan() throws Exception {
        // No @Before runs in this class, so each test sets this shared static itself before any
        // screen is built.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        // The token and login type "4" must be saved before the activity is built so that it
        // starts signed in and the study tab asks for this user's plan.
        CacheStore.saveString(CacheStore.accessTokenKey, "stub-access-token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        server.idle();

        // The tab is found by the text of its string resource, so a changed label in resources
        // still matches.
        click(main.getWindow().getDecorView(), main.getString(R.string.exclcust));
        server.idle();

        // The path is wrapped in tabs, so only an entry with exactly that path passes, not a
        // longer path that contains it.
        assertTrue(server.requests().contains("\t/app/custom/selectAllStudyPlanOverview\t"));
        List<String> shown = shownTexts(main.getWindow().getDecorView());
        // This test sets no answer for the overview address, so the plan title checked here must
        // come from what ServerStandIn returns for that path on its own.
        assertTrue(shown.toString(), shown.toString().contains("亲子成长计划"));
    }

    @Test
    public void aVideoLevelWithAVideoUrlOpensThePlayerWithThatUrl() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        MyApplication.getInstance().initBaseServices();
        // A video level as the level list sends it: videoUrl set, no videoPlayUrl.
        StudyLevelTaskListBean.DataBean.LevelListBean level = new StudyLevelTaskListBean.DataBean.LevelListBean();
        level.setFileType(1);
        level.setLevelId("501");
        level.setLevelName("第一关");
        level.setVideoUrl("https://video.example.com/level501.mp4");

        // The third argument is passed as null. The level carries only fileType 1 and a videoUrl,
        // which is the case under test.
        StudyLevelNavigator.openLevelContent(RuntimeEnvironment.getApplication(), level, null);
        // The main looper is run before the check, so a start that is posted rather than made at
        // once is still recorded.
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VideoDetailPlayerActivity.class.getName(), next.getComponent().getClassName());
        // The player must receive the level's videoUrl under the extra "videoUrl" even though
        // videoPlayUrl was never set.
        assertEquals("https://video.example.com/level501.mp4", next.getStringExtra("videoUrl"));
    }
}
