/*
 * Checks the message screens against canned server replies. The list screen fetches and shows
 * messages, the detail screen turns a message's Android route and its JSON parameters into a
 * started activity, and the list survives a recreate. Each test registers its replies with the
 * ServerStandIn rule before building the activity, so the request made while the screen builds has
 * an answer. It then calls idle() so the replies reach the views before any assertion. setUp
 * stores a sign-in in CacheStore and sets the static pixel list and app state before any screen is
 * created.
 */
package com.pridavan.dyzx.activity.message;

import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        // The pixel list is static, so it is filled from the test application before any activity
        // is built.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // The home bell opens /activity/message only for a signed-in user.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        // Login type "4" is the value the other tests in this suite save for a signed-in student.
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void listsTheMessagesTheServerSends() throws Exception {
        // The reply holds one unread row; its createDate carries a time after the day, and the
        // last assertion expects only the day on screen.
        server.answer("/app/homePage/homePageAllMessage", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"1\",\"rows\":[{"
                + "\"id\":\"31\",\"messageTitle\":\"开课提醒\",\"messageContent\":\"您报名的亲子沟通入门明天开课\","
                + "\"createDate\":\"2026-12-01 10:00:00\",\"readStatus\":\"0\",\"messageType\":\"1\"}]}}");

        // Opened without extras, as the home bell opens the route.
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Delivers the queued reply to the list; without it the texts below would be read from an
        // empty screen.
        server.idle();

        // The request log puts each path between tab characters, so the tabs stop this from
        // matching a longer path that starts the same way; the log is also the failure message.
        assertTrue(server.requests(), server.requests().contains("\t/app/homePage/homePageAllMessage\t"));
        List<String> texts = new ArrayList<>();
        // Walks the view tree from the decor view and collects every shown text into the list.
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("开课提醒"));
        assertTrue(texts.toString(), texts.contains("您报名的亲子沟通入门明天开课"));
        // Only the day part of createDate is expected, with its time left off.
        assertTrue(texts.toString(), texts.contains("2026-12-01"));
    }

    @Test
    public void aMessagesRouteWithANumberParameterOpensItsScreen() throws Exception {
        // routeParameterAndroid is itself a JSON string escaped inside the reply: scheduleId is
        // the number 301 and courseType the string "5".
        server.answer("/app/homePage/getMessageInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"messageId\":\"31\","
                + "\"messageTitle\":\"开课提醒\",\"routeContentAndroid\":\"com.pridavan.dyzx.activity.student.CourseDetailActivity\","
                + "\"routeParameterAndroid\":\"{\\\"scheduleId\\\":301,\\\"courseType\\\":\\\"5\\\"}\"}}");
        // Extras as MessageListFragment opens an unread message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        intent.putExtra("id", "31");
        intent.putExtra("type", "1");
        MessageDetailActivity activity = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        // Lets the message-info reply arrive, which supplies the route the next call opens.
        server.idle();

        // The message page's button logs "fh", on which its web view calls openRouteTarget.
        activity.openRouteTarget();
        // Runs posted main-thread work so the start of the routed activity is recorded before it
        // is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pridavan.dyzx.activity.student.CourseDetailActivity", next.getComponent().getClassName());
        // scheduleId is a JSON number in the parameters yet is read back as the String extra
        // "301", so the route hands its parameters on as strings.
        assertEquals("301", next.getStringExtra("scheduleId"));
        assertEquals("5", next.getStringExtra("courseType"));
    }

    @Test
    public void theMessageListComesBackWhenThePhoneIsTurned() throws Exception {
        server.answer("/app/homePage/homePageAllMessage", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"1\",\"rows\":[{"
                + "\"id\":\"31\",\"messageTitle\":\"开课提醒\",\"messageContent\":\"您报名的亲子沟通入门明天开课\","
                + "\"createDate\":\"2026-12-01 10:00:00\",\"readStatus\":\"0\",\"messageType\":\"1\"}]}}");
        // The same one-row reply is used, and setup() takes the activity through create, start and
        // resume.
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        server.idle();

        // The pager's list fragment is made again by the fragment manager.
        controller.recreate();
        // Delivers whatever the rebuilt screen and its restored fragment request before the texts
        // are read.
        server.idle();

        // Fails if the rebuilt activity finished itself instead of showing the list.
        assertTrue(!controller.get().isFinishing());
        List<String> texts = new ArrayList<>();
        shownTexts(controller.get().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("开课提醒"));
    }
}
