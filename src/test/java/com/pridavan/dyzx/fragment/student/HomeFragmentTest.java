/*
 * Exercises the student home tab as built inside StudentMainActivity, with ServerStandIn
 * answering. The tests cover the module feed and its layout, the AI entry shown on the server's
 * say, and the card-resale dialog leading to the card bag. They also cover the advert popup's
 * picture and close icon, and a home left while its first feed request is held. Each test sets the
 * shared pixel list, app state and base services, then builds the activity and lets requests
 * settle with idle(). The requests are checked through the log and the outcome through shown
 * texts, dialogs and recorded intents.
 */
package com.pridavan.dyzx.fragment.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.home.HomeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void homeTabShowsTheServersModules() throws Exception {
        // No token is saved here, so the feed loads as for a visitor.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        server.idle();

        String requests = server.requests();
        // Paths are wrapped in tabs so only an exact log entry for that path matches.
        assertTrue(requests.contains("\t/app/api/recommendConfigApp/list\t"));
        assertTrue(requests.contains("\t/app/api/missionSystem/recommendationCache\t"));
        List<String> shown = shownTexts(main.getWindow().getDecorView());
        // The module the stand-in configures (majorCourses) is in the feed with its more link.
        assertTrue(shown.toString(), shown.contains("专业课") && shown.contains("更多"));
        // The feed is laid out below the search bar, not at 0x0.
        View module = find(main.getWindow().getDecorView(), "专业课");
        // A nonzero size shows the module was measured and laid out, not just added to the view
        // tree.
        assertTrue(module.getWidth() > 0 && module.getHeight() > 0);
    }

    @Test
    public void theAiEntryShowsForASignedInUserWhenTheServerSaysSo() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        // Both the doctor switch and the property check answer "1". The entry is expected to be
        // visible only with this signed-in setup.
        server.answer("/app/doctorCourseCollectionRecord/getDoctorStatus", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"ybDoctorSwitch\":\"1\"}}");
        server.answer("/app/ai/doctor/isHaveProperty", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"isShow\":\"1\"}}");

        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        server.idle();

        // The property check must actually be requested, which shows the signed-in path was taken.
        assertTrue(server.requests(), server.requests().contains("\t/app/ai/doctor/isHaveProperty\t"));
        assertEquals(View.VISIBLE, find(main.getWindow().getDecorView(), HomeView.class).yiDoctorImg.getVisibility());
    }

    @Test
    public void aResoldCardIsAnnouncedAndLeadsToTheCardBag() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        // The resale reminder lists one card. Its card_name and type are what the dialog must
        // show.
        server.answer("/app/baseCardDetailApp/cardResellUnreadRemind", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"idList\":[\"88\"],\"showList\":[{\"card_name\":\"亲子沟通课\",\"type\":\"课程卡\","
                + "\"student_name\":\"王小宝\",\"count\":\"1\"}]}}");

        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        server.idle();

        Dialog resell = null;
        // Every shown dialog is scanned, and the last one still showing with the "卡券转售" title is
        // kept, because other popups may open at start too.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shownTexts(dialog.getWindow().getDecorView()).contains("卡券转售")) {
                resell = dialog;
            }
        }
        assertTrue(resell != null);
        List<String> shown = shownTexts(resell.getWindow().getDecorView());
        // The card name is expected wrapped in 《》 and the card type is shown as given.
        assertTrue(shown.toString(), shown.contains("《亲子沟通课》") && shown.contains("课程卡"));
        assertTrue(click(resell.getWindow().getDecorView(), "去转售"));
        server.idle();
        // Tapping "去转售" also reports the reminder as read.
        assertTrue(server.requests(), server.requests().contains("\t/app/baseCardDetailApp/cardResellInfoRead\t"));
        Intent bag = shadowOf(main).getNextStartedActivity();
        assertEquals("com.pridavan.dyzx.activity.student.MineCardBagActivity", bag.getComponent().getClassName());
        // The card bag opens with defaultSelectedIndex "1" as a string extra.
        assertEquals("1", bag.getStringExtra("defaultSelectedIndex"));
    }

    @Test
    public void theAdvertsPictureOpensTheAdvertAndItsCloseIconOnlyCloses() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        server.answer("/app/popup/advertis", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":5,"
                + "\"popImage\":\"https://media.example/pop.png\",\"routeContentAnd\":\"https://activity.example/summer\"}]}");

        // The close icon is tried first and the picture second, each time in a newly built main
        // activity.
        for (boolean tapPicture : new boolean[]{false, true}) {
            // The static flag is set before each build so the second activity loads the advert
            // again.
            HomeFragment.advertisNeedLoad = true;
            StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
            server.idle();
            Dialog advert = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The advert is a picture and a close icon under it, no text.
                if (dialog.isShowing() && shownTexts(dialog.getWindow().getDecorView()).isEmpty()) {
                    advert = dialog;
                }
            }
            // The picture and close icon share a parent: index 0 is the picture and index 1 is the
            // close icon.
            ViewGroup popup = (ViewGroup) find(advert.getWindow().getDecorView(), ImageView.class).getParent();
            popup.getChildAt(tapPicture ? 0 : 1).performClick();
            server.idle();
            assertTrue(!advert.isShowing());
            Intent page = shadowOf(main).getNextStartedActivity();
            // The click report carries the advert's id 5 from the answer, and is expected only
            // when the picture was tapped.
            assertEquals(tapPicture, server.requests().contains("\t/app/popup/clickAdvertis/5\t"));
            // Closing opens nothing, so both the intent and the url are null. Tapping the picture
            // opens the advert's routeContentAnd as the "url" extra.
            assertEquals(tapPicture ? "https://activity.example/summer" : null, page == null ? null : page.getStringExtra("url"));
        }
    }

    @Test
    public void theHomeLeftBeforeItsFeedSettingAnswersOpensAgain() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        // The feed's first request (the dictionary setting) is held until the home opens again.
        String setting = "/app/api/app/dict/data/type/is_show_outstand_family";
        // stallFirst holds only the first request to this address and answers later ones with the
        // given body.
        server.stallFirst(setting, "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");

        ActivityController<StudentMainActivity> first = Robolectric.buildActivity(StudentMainActivity.class).setup();
        server.idle();
        // Only the held request is still on its way.
        assertEquals(1, OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount());
        // The first home is torn down while its setting request is still held.
        first.pause().stop().destroy();

        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        server.idle();

        List<String> shown = shownTexts(main.getWindow().getDecorView());
        // The feed of the new home must still appear even though the first home's request was left
        // unanswered.
        assertTrue(shown.toString(), shown.contains("专业课"));
    }
}
