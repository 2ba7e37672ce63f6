/*
 * Checks the invite screen and the invited-friends list it leads to. The invite code saved in
 * setUp through CacheStore is shown as it was saved. Tapping the examine link starts
 * InvitedFriendsActivity, which the test builds from the recorded intent; that screen's list
 * request is answered with one friend.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.shownTexts;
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
public class InviteFriendsActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        // YQ8866 is the code the screen is expected to show.
        CacheStore.saveString("inviteCode", "YQ8866");
        // initBaseServices runs before the screen is built, ahead of the link tap that starts the
        // next activity.
        MyApplication.getInstance().initBaseServices();
    }

    @Test
    public void inviteCodeIsShownAndTheInvitedFriendsAreListed() throws Exception {
        // total comes as the string "1", and the row must still be listed.
        server.answer("/app/student/getMineInviteFriends", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"1\",\"rows\":[{"
                + "\"id\":\"F1\",\"studentName\":\"李华\",\"studentPhone\":\"139****0001\",\"createTime\":\"2024-02-02\","
                + "\"isHavingExcellentParents\":\"0\"}]}}");

        // Opened without extras, as Mine's invite item opens /activity/invitefriends.
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        server.idle();
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("YQ8866"));

        // The "view invited friends" link opens the list of friends the code brought in.
        activity.findViewById(www.yishanxiang.R.id.invite_tv_examine).performClick();
        // Robolectric records the started activity rather than launching it, so the list screen is
        // built from that intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        InvitedFriendsActivity list = Robolectric.buildActivity(InvitedFriendsActivity.class, next).setup().get();
        server.idle();

        // The tab after the path is how a request with parameters is recorded, so this matches the
        // getMineInviteFriends call.
        assertTrue(server.requests().contains("/app/student/getMineInviteFriends\t"));
        texts.clear();
        shownTexts(list.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("李华"));
    }
}
