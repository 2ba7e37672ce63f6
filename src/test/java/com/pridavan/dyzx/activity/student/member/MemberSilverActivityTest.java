/*
 * Covers the member-rights tabs and the rights list opened from Mine. The first test builds
 * MemberSilverActivity without extras and expects the one entry's name and title after the list
 * reply and the content reply. The second test builds StudentMainActivity, switches to the 我的 tab
 * and taps famRightsaAndInterestsLay. It reads the dialog that opens, expecting each right with
 * its end label, and then closes the dialog with closeIv.
 */
package com.pridavan.dyzx.activity.student.member;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.view.RightsAndInterestsView;
import com.pridavan.dyzx.view.student.mine.MineView;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberSilverActivityTest {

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
    public void memberRightsAreShownAsTabs() throws Exception {
        server.answer("/app/baseMemberRights/memberRightsList", "{\"code\":0,\"msg\":\"ok\",\"data\":[{"
                + "\"rightsId\":\"901\",\"rightsType\":3,\"showStatus\":1,\"rightsName\":\"银卡会员\",\"rightsShortName\":\"银卡\","
                + "\"rightsTitle\":\"全年畅学亲子课\",\"learnPrice\":299.0,\"hasRights\":0}]}");
        // The content path ends with rightsId 901 from the list reply, so this answer serves the
        // content request for that entry; its data is empty.
        server.answer("/app/memberRightsContent/app/901", "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");

        // Opened without extras, as Mine opens /activity/membersilverac.
        MemberSilverActivity activity = Robolectric.buildActivity(MemberSilverActivity.class).setup().get();
        // idle() delivers both replies, the list and the content.
        server.idle();

        assertTrue(server.requests().contains("/app/baseMemberRights/memberRightsList"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("银卡会员"));
        assertTrue(texts.toString(), texts.contains("全年畅学亲子课"));
    }

    @Test
    public void minesRightsEntryListsTheRightsWithTheirEnd() throws Exception {
        // Two rows: one has an end date, the other a validEndTime that is already text rather than
        // a date.
        server.answer("/app/baseMemberRights/findStudentMemberRights", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":2,"
                + "\"rows\":[{\"id\":\"5\",\"rightsName\":\"银卡会员\",\"rightsShortName\":\"银卡\",\"validEndTime\":\"2030-12-31\"},"
                + "{\"id\":\"6\",\"rightsName\":\"亲子沟通课\",\"rightsShortName\":\"课程\",\"validEndTime\":\"长期有效\"}]}}");
        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        server.idle();
        // click finds the tab by its text 我的 and returns false if no shown view has it.
        assertTrue(click(main.getWindow().getDecorView(), "我的"));
        server.idle();

        // MineView is found in the main window, and its field is clicked directly.
        find(main.getWindow().getDecorView(), MineView.class).famRightsaAndInterestsLay.performClick();
        server.idle();
        // The rights list opens in a dialog, the latest one after the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RightsAndInterestsView rights = find(dialog.getWindow().getDecorView(), RightsAndInterestsView.class);
        List<String> texts = shownTexts(rights);
        // A dated end is shown with 到期 after it; 长期有效 is shown as it arrived, with no suffix.
        assertTrue(texts.toString(), texts.contains("银卡会员") && texts.contains("2030-12-31 到期"));
        assertTrue(texts.toString(), texts.contains("亲子沟通课") && texts.contains("长期有效"));
        rights.closeIv.performClick();
        // closeIv must dismiss the dialog.
        assertFalse(dialog.isShowing());
    }
}
