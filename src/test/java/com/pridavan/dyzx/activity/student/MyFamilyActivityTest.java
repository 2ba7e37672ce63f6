/*
 * Robolectric tests for the student family screens: the member list and family tree, removing a
 * member, family coupons, the growth date range and inviting a found relative. Each test registers
 * canned answers per path on the server rule and builds an activity with setup() and no extras. It
 * calls server.idle() after each user action so requests and their answers complete, then checks
 * the rendered text and views or the request bodies logged by server.requests(). setUp saves a
 * signed-in student with studentId 1001, the same id the family answers give to the current user
 * and the small-family owner. answerFamily supplies the three answers the family screen uses, and
 * rowOf finds one member's row by the name it shows.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.dialog.ConfirmAddDialog;
import com.pridavan.dyzx.dialog.DeleteFamilyMemberDialog;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CalendarRsDialogView;
import com.pridavan.dyzx.view.student.mine.FamilyGrowthNewAcView;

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

import www.yishanxiang.R;

@RunWith(RobolectricTestRunner.class)
public class MyFamilyActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    /**
     * Runs before each test; the saved values persist in CacheStore, so every test starts as the
     * same signed-in student.
     */
    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        // 1001 matches the studentId in the identity answer and ownerStudentId in answerFamily, so
        // the current user is the member the answers mark as small-family owner.
        CacheStore.saveString("studentId", "1001");
    }

    @Test
    public void ownSmallFamilyAndTreeCountsAreShown() throws Exception {
        // Registers identity, member-list and tree answers together, so whichever of these paths
        // the screen asks for has an answer.
        answerFamily();

        // Opened as MineFragment's family list opens /activity/myfamilyac: no extras.
        MyFamilyActivity activity = Robolectric.buildActivity(MyFamilyActivity.class).setup().get();
        server.idle();

        // The trailing tab pins the path exactly in the request log.
        assertTrue(server.requests(), server.requests().contains("/app/family/smallFamilyListView\t"));
        // No extras are passed, so the studentId in the list request can only come from the value
        // setUp saved.
        assertTrue(server.requests(), server.requests().contains("\"studentId\":\"1001\""));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        // The 2 matches both memberCount and memberNum in the answer, so this check does not tell
        // which of them fills the heading.
        assertTrue(texts.toString(), texts.contains("我的家庭（2人）"));
        assertTrue(texts.toString(), texts.contains("王小宝"));
        // 13812345678 is shown masked: the first three and last four digits stay and the middle
        // four become asterisks.
        assertTrue(texts.toString(), texts.contains("手机号码：138****5678"));
        // 5 is the tree answer's memberCount, distinct from the small family's 2, so a bare 5 can
        // only come from the tree data.
        assertTrue(texts.toString(), texts.contains("5"));
    }

    @Test
    public void theFamilyCouponsAreAskedForTheUsersFamily() throws Exception {
        // setUp saves no user info, so this test saves a user whose only set field is familyId for
        // the coupon screen to read.
        UserInfoBean user = new UserInfoBean();
        user.setFamilyId("F1001");
        CacheStore.saveUserInfo(user);

        // Opened as MineFragment's family coupon entry opens /activity/familycoupon: no extras.
        Robolectric.buildActivity(FamilyCouponActivity.class).setup();
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.contains("/app/bizStudentFamilyCoupon/selectStudentFamilyCouponList\t"));
        // The coupon list request must carry F1001 from the saved user, since the screen gets no
        // extras.
        assertTrue(requests, requests.contains("\"familyId\":\"F1001\""));
    }

    @Test
    public void ownerRemovesAChildFromTheFamily() throws Exception {
        answerFamily();
        // Registered before the screen opens so the later confirm tap gets an answer.
        server.answer("/app/smallFamily/removeMember", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"flag\":\"1\",\"msg\":\"移除成功\"}}");
        MyFamilyActivity activity = Robolectric.buildActivity(MyFamilyActivity.class).setup().get();
        server.idle();

        // The owner may remove the child, not himself.
        assertEquals(View.GONE, rowOf(activity, "王大明").findViewById(R.id.iv_member_delete).getVisibility());
        // Rows are found by shown name, so this is the child 王小宝 with studentId 1002.
        View delete = rowOf(activity, "王小宝").findViewById(R.id.iv_member_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        server.idle();
        // The dialog is looked up by fragment tag, so the delete tap must have added it through
        // the activity's fragment manager.
        DeleteFamilyMemberDialog dialog = (DeleteFamilyMemberDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("deleteFamilyMemberDialog");
        ((EditText) dialog.getView().findViewById(R.id.et_remark)).setText("已分户");
        // Confirming sends the removal, with the text typed into et_remark as its reason.
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("/app/smallFamily/removeMember\t"));
        // 1002 is the child's studentId in the member list answer, the row whose delete icon was
        // tapped.
        assertTrue(server.requests(), server.requests().contains("\"targetStudentId\":\"1002\""));
        assertTrue(server.requests(), server.requests().contains("\"removeReason\":\"已分户\""));
    }

    @Test
    public void aWideFamilyTreeScrollsSideways() throws Exception {
        answerFamily();
        // Six couples of one member each in a single generation; for i of 3 the loop yields
        // studentId 1030, name 王3 and smallFamilyId 303.
        StringBuilder couples = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            couples.append(i == 1 ? "" : ",").append("{\"coupleId\":\"c").append(i).append("\",\"married\":false,\"members\":[{")
                    .append("\"studentId\":\"10").append(i).append("0\",\"studentName\":\"王").append(i).append("\",")
                    .append("\"smallFamilyId\":\"30").append(i).append("\",\"generationNo\":\"1\",\"studentSex\":\"0\"}],\"children\":[]}");
        }
        // Registered after answerFamily, so for the requests that follow this six-member tree
        // takes the place of its one-member tree.
        server.answer("/app/family/familyTreeView", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"familyId\":\"77\","
                + "\"familyName\":\"王氏家族\",\"memberCount\":\"6\",\"smallFamilyCount\":\"6\",\"generationCount\":\"1\","
                + "\"generations\":[{\"generationNo\":\"1\",\"generationName\":\"第一世\",\"couples\":[" + couples + "]}]}}");
        MyFamilyActivity activity = Robolectric.buildActivity(MyFamilyActivity.class).setup().get();
        server.idle();
        // The tree's width is checked only after its tab has been shown and its answer delivered.
        activity.findViewById(R.id.ll_tab_family_tree).performClick();
        server.idle();

        // Six members side by side are wider than the screen: the tree's scroller moves sideways.
        View tree = activity.findViewById(R.id.family_tree_view);
        // The tree view's direct parent must be the HorizontalScrollView, or this cast fails.
        HorizontalScrollView scroller = (HorizontalScrollView) tree.getParent();
        // The failure message shows both widths, tree width then scroller width.
        assertTrue(tree.getWidth() + " in " + scroller.getWidth(), tree.getWidth() > scroller.getWidth());
        // Scrolling by the full tree width asks for more than the scroller can move, so
        // HorizontalScrollView clamps the offset.
        scroller.scrollTo(tree.getWidth(), 0);
        // The clamped offset is tree width minus scroller width, the largest sideways scroll, and
        // it is above zero only when the tree is wider.
        assertEquals(tree.getWidth() - scroller.getWidth(), scroller.getScrollX());
    }

    @Test
    public void theFamilysGrowthIsAskedForAPickedRangeOfDays() throws Exception {
        // Opened as the family member list opens /activity/familygrowthnew: no extras.
        FamilyGrowthNewActivity activity = Robolectric.buildActivity(FamilyGrowthNewActivity.class).setup().get();
        server.idle();
        // The growth screen's custom view holds the date label that opens the range picker.
        FamilyGrowthNewAcView growth = find(activity.getWindow().getDecorView(), FamilyGrowthNewAcView.class);
        growth.calendarShowTv.performClick();
        // The picker is the most recent dialog shown; its CalendarRsDialogView holds both
        // DatePickers.
        CalendarRsDialogView calendar = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CalendarRsDialogView.class);
        ((DatePicker) calendar.customView.findViewById(R.id.calendar_range_start_dp)).updateDate(2024, 2, 1);
        ((DatePicker) calendar.customView.findViewById(R.id.calendar_range_end_dp)).updateDate(2024, 2, 31);
        // DatePicker months count from zero, so the month 2 set above is the third month, shown as
        // 03; the end day 31 is the last day of that month.
        calendar.sureTv.performClick();
        server.idle();

        // The label joins the two days with slashes and a tilde, while the request below writes
        // each day with dashes.
        assertEquals("2024/03/01~2024/03/31", growth.calendarShowTv.getText().toString());
        assertTrue(server.requests(), server.requests().contains("\"startDate\":\"2024-03-01\""));
        assertTrue(server.requests(), server.requests().contains("\"endDate\":\"2024-03-31\""));
    }

    @Test
    public void aGrandchildGenerationOwnerInvitesAFoundRelative() throws Exception {
        // generation 4 with isSmallFamilyOwner 1 and isFamilyOwner 0 makes the current user a
        // small-family owner in the fourth generation who does not own the whole family.
        server.answer("/app/smallFamily/familyIdentity", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"studentId\":\"1001\","
                + "\"generation\":\"4\",\"isFamilyOwner\":\"0\",\"isSmallFamilyOwner\":\"1\"}}");
        // One search result, addable and without a small family of its own.
        server.answer("/app/family/searchJoinMember", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"flag\":\"1\",\"list\":[{"
                + "\"studentId\":\"2001\",\"studentName\":\"王奶奶\",\"hasSmallFamily\":false,\"canAdd\":true}]}}");
        server.answer("/app/family/joinFamilyBySearch", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"flag\":\"1\","
                + "\"familyId\":\"77\",\"joinType\":\"2\",\"joinMemberNum\":\"1\"}}");
        // Opened as MyFamilyActivity opens /activity/invitefamilymemberac: no extras.
        InviteFamilyMemberActivity activity = Robolectric.buildActivity(InviteFamilyMemberActivity.class).setup().get();
        server.idle();
        ((EditText) activity.findViewById(R.id.et_search)).setText("王奶奶");
        activity.findViewById(R.id.tv_search).performClick();
        server.idle();
        // The add button tapped here belongs to the single result row the search just listed.
        activity.findViewById(R.id.tv_member_add).performClick();
        // Runs the main looper so the confirm dialog fragment is added before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmAddDialog dialog = (ConfirmAddDialog) activity.getSupportFragmentManager().findFragmentByTag("confirmAddDialog");
        // The assertTrue treats click's result as whether the button was found, so a missing 确认添加
        // fails here instead of silently doing nothing.
        assertTrue(click(dialog.getView(), "确认添加"));
        server.idle();

        // The owner's own generation, 子孙辈, goes with the join.
        assertTrue(server.requests(), server.requests().contains("/app/family/joinFamilyBySearch\t"));
        assertTrue(server.requests(), server.requests().contains("\"targetStudentId\":\"2001\""));
        // The generation goes out as the number 4, while the identity answer held it as the string
        // "4".
        assertTrue(server.requests(), server.requests().contains("\"generation\":4"));
    }

    /**
     * Registers the identity (generation 2, small-family owner), a small family owned by 1001 with
     * child 1002, and a one-generation tree whose memberCount is 5.
     */
    private void answerFamily() throws Exception {
        server.answer("/app/smallFamily/familyIdentity", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"studentId\":\"1001\","
                + "\"familyIdentity\":\"2\",\"familyIdentityName\":\"爸爸\",\"generation\":\"2\",\"isFamilyOwner\":\"0\","
                + "\"isSmallFamilyOwner\":\"1\"}}");
        server.answer("/app/family/smallFamilyListView", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"familyId\":\"77\","
                + "\"familyName\":\"王氏家族\",\"memberCount\":\"2\",\"smallFamilyCount\":\"1\",\"generationCount\":\"2\","
                + "\"smallFamilies\":[{\"smallFamilyId\":\"301\",\"smallFamilyName\":\"王家\",\"ownerStudentId\":\"1001\","
                + "\"memberNum\":\"2\",\"members\":[{\"studentId\":\"1001\",\"studentName\":\"王大明\",\"memberRole\":\"1\","
                + "\"isSmallFamilyOwner\":true,\"studentPhone\":\"13812345678\",\"studentSex\":\"0\"},"
                + "{\"studentId\":\"1002\",\"studentName\":\"王小宝\",\"memberRole\":\"3\",\"studentSex\":\"0\"}]}]}}");
        server.answer("/app/family/familyTreeView", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"familyId\":\"77\","
                + "\"familyName\":\"王氏家族\",\"memberCount\":\"5\",\"smallFamilyCount\":\"2\",\"generationCount\":\"3\","
                + "\"generations\":[{\"generationNo\":\"1\",\"generationName\":\"第一世\",\"couples\":[{\"coupleId\":\"c1\","
                + "\"married\":false,\"members\":[{\"studentId\":\"1001\",\"studentName\":\"王大明\",\"smallFamilyId\":\"301\","
                + "\"generationNo\":\"1\",\"studentSex\":\"0\"}],\"children\":[]}]}]}}");

    }

    /**
     * Scans the direct children of ll_member_list and returns the first whose tv_member_name
     * equals name; a child without that TextView makes getText throw.
     */
    private static View rowOf(MyFamilyActivity activity, String name) {
        ViewGroup list = activity.findViewById(R.id.ll_member_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameText = list.getChildAt(i).findViewById(R.id.tv_member_name);
            // contentEquals compares against the CharSequence that getText returns, which need not
            // be a String, where equals could miss a styled name.
            if (name.contentEquals(nameText.getText())) {
                return list.getChildAt(i);
            }
        }
        // Fails the test with the missing name instead of handing the caller a null row.
        throw new AssertionError("no row for " + name);
    }
}
