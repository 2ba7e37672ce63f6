/*
 * Tests the family footprint screen. setUp stores a signed-in student together with a studentId
 * and familyId in CacheStore, and the list request carries that family id, as the request check
 * shows. One test reads the listed footprint. The other opens the comment dialog from the
 * footprint's icon and sends a comment, which must close the dialog and carry the footprint's id.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.set.FamTrackCommentDialogView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@RunWith(RobolectricTestRunner.class)
public class FamilyTrackActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        CacheStore.saveString("studentId", "1001");
        // familyId 77 is the value the footprint list request below must carry.
        CacheStore.saveString("familyId", "77");
    }

    @Test
    public void familyFootprintsAreListed() throws Exception {
        server.answer("/app/view/countNewMessage", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"unread\":2}}");
        server.answer("/app/footprint/list", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"9001\",\"studentId\":\"1001\",\"bizId\":\"31\",\"bizType\":\"1\",\"isShare\":\"0\","
                + "\"footprintType\":\"4\",\"createTime\":\"2024-03-02 09:30:00\","
                + "\"footprintContent\":\"王小宝完成了亲子阅读第3课\",\"shareImgList\":[],\"commentContentList\":[]}]}}");

        // Opened as the family member list's footprint item opens /activity/familytrack: no extras.
        FamilyTrackActivity activity = Robolectric.buildActivity(FamilyTrackActivity.class).setup().get();
        server.idle();

        // The list request is recorded as its path, a tab, then its parameters: page 1, page size
        // 15 and the saved family 77.
        assertTrue(server.requests(), server.requests().contains("/app/footprint/list\tpageNum=1&pageSize=15&familyId=77"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("王小宝完成了亲子阅读第3课"));
        // createTime appears on screen exactly as the server sent it.
        assertTrue(texts.toString(), texts.contains("2024-03-02 09:30:00"));
    }

    @Test
    public void aCommentIsWrittenAndSent() throws Exception {
        server.answer("/app/footprint/list", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"9001\",\"studentId\":\"1001\",\"bizId\":\"31\",\"bizType\":\"1\",\"isShare\":\"0\","
                + "\"footprintType\":\"4\",\"createTime\":\"2024-03-02 09:30:00\","
                + "\"footprintContent\":\"王小宝完成了亲子阅读第3课\",\"shareImgList\":[],\"commentContentList\":[]}]}}");
        server.answer("/app/comment/add", "{\"code\":0,\"msg\":\"ok\"}");
        FamilyTrackActivity activity = Robolectric.buildActivity(FamilyTrackActivity.class).setup().get();
        server.idle();

        // The comment icon belongs to the single footprint row.
        activity.findViewById(R.id.family_track_comment_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        FamTrackCommentDialogView view = find(dialog.getWindow().getDecorView(), FamTrackCommentDialogView.class);
        // The input takes focus only after a delay, so 300 ms of main-looper time are run before
        // hasFocus is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(view.inputText.hasFocus());
        view.inputText.setText("真棒");
        assertTrue(click(view, "发送"));
        server.idle();

        // A successful send closes the dialog.
        assertFalse(dialog.isShowing());
        // The body holds the typed text, and the next check finds the id 9001 taken from the list
        // row.
        assertTrue(server.requests(), server.requests().contains("\"commentContent\":\"真棒\""));
        assertTrue(server.requests(), server.requests().contains("\"footprintId\":\"9001\""));
    }
}
