/*
 * Covers the settings screen and the pages reached from it. The tests check the profile shown from
 * getUserInfo, and the two-step logout that clears the saved token and puts Mine back in its guest
 * state. They also cover the marital status sheet that saves through modifyUserInfo, the
 * time-range filter of a personal-information page and the permission detail list. setUp signs in
 * a student and starts the app's base services before each test. Each test queues its server
 * answers before building the activity that requests them, then reads the recorded request text,
 * the shown texts or the latest dialog.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.mine.MineView;
import com.pridavan.dyzx.view.student.set.SysPermiManaDetailView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        // Called last, after the token and login type are saved and before any activity is built.
        MyApplication.getInstance().initBaseServices();
    }

    @Test
    public void showsTheProfileTheServerSends() throws Exception {
        // The asserts below expect sex "1" to show as 女 and isAuth "1" as 已认证. realName is sent
        // but not checked.
        server.answer("/app/setting/getUserInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userId\":\"1001\",\"studentId\":\"1001\","
                + "\"nickName\":\"小树妈妈\",\"mobile\":\"13812345678\",\"sex\":\"1\",\"age\":\"35\",\"isAuth\":\"1\",\"realName\":\"王小树\"}}");

        // Opened without extras, as Mine opens /activity/setac.
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("\t/app/setting/getUserInfo\t"));
        List<String> texts = new ArrayList<>();
        // This form of shownTexts fills the list passed in rather than returning a new one.
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("小树妈妈"));
        assertTrue(texts.toString(), texts.contains("女"));
        assertTrue(texts.toString(), texts.contains("已认证"));
    }

    @Test
    public void logoutAsksFirstAndOnlyConfirmSignsOut() throws Exception {
        server.answer("/auth/logoutApp", "{\"code\":0,\"msg\":\"退出成功\"}");
        server.answer("/app/setting/getUserInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userId\":\"1001\",\"studentId\":\"1001\","
                + "\"nickName\":\"小树妈妈\",\"mobile\":\"13812345678\",\"isSignIn\":\"1\"}}");
        // Settings opened from Mine's settings icon, as the user gets there.
        ActivityController<StudentMainActivity> main = Robolectric.buildActivity(StudentMainActivity.class).setup();
        server.idle();
        View mine = main.get().getWindow().getDecorView();
        assertTrue(click(mine, "我的"));
        server.idle();
        // The mobile number 13812345678 must show masked as (138****5678): the first three and
        // last four digits are kept.
        assertTrue(shownTexts(mine).toString(), shownTexts(mine).containsAll(Arrays.asList("小树妈妈", "(138****5678)", "做任务")));
        // The pill's colour is linearSign's, as UserInfoParseTask sets it; its red text is not on red.
        MineView mineView = find(mine, MineView.class);
        // signTex has no background of its own, so the colour behind its text is linearSign's
        // gradient, and the text colour must not match it.
        assertNull(mineView.signTex.getBackground());
        assertNotEquals(mineView.signTex.getCurrentTextColor(),
                ((GradientDrawable) mineView.linearSign.getBackground()).getColor().getDefaultColor());
        mineView.setImage.performClick();
        // Main is paused and stopped, as Android does when another screen opens on top of it.
        main.pause().stop();
        // Builds SetActivity from the intent the settings icon actually started, taken from the
        // shadow, so the test follows the app's own navigation.
        SetActivity activity = Robolectric.buildActivity(SetActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        server.idle();
        View logout = activity.findViewById(www.yishanxiang.R.id.set_logout_rlay);

        // "取消" only closes the question; "确定" signs out.
        logout.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        server.idle();
        // Checks the bare path, without tabs, so no request to logoutApp in any form may have been
        // sent after cancelling.
        assertFalse(server.requests(), server.requests().contains("/auth/logoutApp"));

        logout.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        server.idle();
        assertTrue(server.requests(), server.requests().contains("\t/auth/logoutApp\t"));
        // Confirming must both finish the settings screen and empty the saved access token.
        assertTrue(activity.isFinishing());
        assertTrue(TextUtils.isEmpty(CacheStore.getAccessToken()));

        // Back on Mine, the login entry shows, the previous user's name and phone are gone and the
        // pill is the guest's white 签到 on red.
        main.restart().start().resume();
        assertTrue(click(mine, "我的"));
        server.idle();
        List<String> texts = shownTexts(mine);
        assertTrue(texts.toString(), texts.contains("点击登录"));
        assertFalse(texts.toString(), texts.contains("小树妈妈") || texts.contains("(138****5678)"));
        assertEquals("签到", mineView.signTex.getText().toString());
        // After logout the pill text must be white on the opaque background colour below, unlike
        // the signed-in state checked earlier.
        assertEquals(Color.WHITE, mineView.signTex.getCurrentTextColor());
        assertEquals(0xFFEB4035, ((GradientDrawable) mineView.linearSign.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void aMaritalStatusPickedInItsSheetIsSaved() throws Exception {
        server.answer("/app/setting/modifyUserInfo", "{\"code\":0,\"msg\":\"ok\"}");
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        server.idle();

        activity.findViewById(www.yishanxiang.R.id.set_mar_status_rlay).performClick();
        // click returns whether a view with that text was found and clicked, so the assert fails
        // if the option is missing from the sheet.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已婚未孕"));
        server.idle();

        // Picking 已婚未孕 must send maritalStatus "4", and the sheet must no longer be showing
        // afterwards.
        assertTrue(server.requests(), server.requests().contains("\"maritalStatus\":\"4\""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theUsesOfAnInformationFollowTheRangePickedInTheFilter() throws Exception {
        // Opened as the personal-information list opens one kind, here the devices logged in with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfInfoGiDetailActivity.class).putExtra("gatherType", "11");
        SelfInfoGiDetailActivity activity = Robolectric.buildActivity(SelfInfoGiDetailActivity.class, intent).setup().get();
        server.idle();

        // The filter is opened by its current label 最近7天. Choosing 近一个月 in the dialog must send
        // tabType "1" and relabel the filter 最近一个月.
        click(activity.getWindow().getDecorView(), "最近7天");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "近一个月");
        server.idle();

        assertTrue(server.requests(), server.requests().contains("\"tabType\":\"1\""));
        assertTrue(shownTexts(activity.getWindow().getDecorView()).contains("最近一个月"));
    }

    @Test
    public void thePhoneRowOfThePermissionManagerListsItsUses() throws Exception {
        // Extras as the permission manager's phone row passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SysPermiManageDetailActivity.class)
                .putExtra("iconRes", www.yishanxiang.R.mipmap.phone_dev_info_icon).putExtra("permName", "电话")
                .putExtra("permNameUseExple", "用于课程视频、直播投屏确认设备功能。");
        SysPermiManageDetailActivity activity = Robolectric.buildActivity(SysPermiManageDetailActivity.class, intent).setup().get();
        server.idle();

        // With these extras the detail view's list must hold exactly one item.
        assertEquals(1, find(activity.getWindow().getDecorView(), SysPermiManaDetailView.class).permiRedyView.getAdapter().getItemCount());
    }
}
