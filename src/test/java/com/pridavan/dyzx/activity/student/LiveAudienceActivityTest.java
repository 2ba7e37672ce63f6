/*
 * Drives the student live screens under Robolectric through the ServerStandIn rule. Each test
 * registers JSON answers for the paths it expects, builds an activity from an Intent, and calls
 * server.idle() so the app's requests get their answers. It then checks the recorded requests and
 * the texts on screen. setUp puts the app in a signed-in state before any activity is built.
 * Navigation is checked through the Intent a screen starts, which the test then builds itself,
 * because Robolectric records started activities without launching them.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.LiveWebViewActiity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.LiveNoTbX5WebView;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.live.LiveIntroduceView;
import com.pridavan.dyzx.view.student.set.H5LiveShoppingCartListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveAudienceActivityTest {

    /**
     * answer(path, body) sets what the app receives for that path. requests() returns every sent
     * request as one string, which the asserts both search and print when they fail.
     */
    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        // Static state is set from the Robolectric application before any activity is built in the
        // test.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        // As SplashActivity does after consent: the router the list's navigator goes through.
        MyApplication.getInstance().initBaseServices();
    }

    @Test
    public void aLiveFromTheLiveListEntersTheRoom() throws Exception {
        // The list row has id 61 but streamId 7001. The room later asks for 7001, which shows that
        // the card hands the room its streamId and not its id.
        server.answer("/app/streamPlan/newList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"61\",\"streamId\":\"7001\",\"streamName\":\"亲子沟通直播课\",\"teacherName\":\"王老师\","
                + "\"streamStatus\":1,\"streamWay\":\"1\",\"streamTime\":\"2024-01-01 19:00\",\"subscribeNum\":\"12\"}]}}");
        server.answer("/app/streamPlan/newDetailInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"id\":\"7001\",\"streamName\":\"亲子沟通直播课\",\"courseName\":\"亲子沟通课\",\"teacherName\":\"王老师\","
                + "\"streamStatus\":\"1\",\"isFree\":\"1\",\"buyStatus\":\"0\",\"allMuted\":\"0\",\"muted\":\"0\"}}");
        server.answer("/app/streamPlan/inLiveRoom/7001", "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");
        server.answer("/app/streamPlan/liveIntroduction", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"streamName\":\"亲子沟通直播课\",\"streamBriefIntroduction\":\"如何与孩子好好说话\","
                + "\"teacherInfo\":{\"teacherId\":\"9\",\"teacherName\":\"王老师\"}}}");
        // The live agreement accepted before, as AgreementDialogManager saves it.
        CacheStore.saveString("isCtLiveAgreement", "1");

        // The discover module "live" opens the list without extras.
        LiveListNewActivity list = Robolectric.buildActivity(LiveListNewActivity.class).setup().get();
        server.idle();
        // The list, opened without extras, must have asked for streamStatus "9". The whole request
        // log is the failure message, so a failure shows what was actually sent.
        assertTrue(server.requests(), server.requests().contains("\"streamStatus\":\"9\""));
        List<String> texts = new ArrayList<>();
        shownTexts(list.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("亲子沟通直播课"));

        // The live card's button goes through LiveAudienceNavigator to /activity/liveaudience.
        find(list.getWindow().getDecorView(), "立即学习").performClick();
        // getNextStartedActivity returns the Intent passed to startActivity. Building
        // LiveAudienceActivity from it runs the room with exactly the extras the navigator set.
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), room.getComponent().getClassName());
        LiveAudienceActivity activity = Robolectric.buildActivity(LiveAudienceActivity.class, room).setup().get();
        server.idle();

        // The detail body carries only streamId 7001, and entering the room hits a path ending in
        // the same id.
        assertTrue(server.requests(), server.requests().contains("{\"streamId\":\"7001\"}"));
        assertTrue(server.requests(), server.requests().contains("/app/streamPlan/inLiveRoom/7001"));
        texts.clear();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("亲子沟通直播课"));
        assertTrue(texts.toString(), texts.contains("王老师"));

        // The introduction page (page 0) loads the stream's introduction when it is shown.
        ((View) find(activity.getWindow().getDecorView(), "介绍").getParent()).performClick();
        // The click went to the parent of the 介绍 label, the view that holds it, not to the
        // TextView that find returned.
        server.idle();
        assertTrue(server.requests(), server.requests().contains("/app/streamPlan/liveIntroduction"));
        texts.clear();
        shownTexts(activity.getWindow().getDecorView(), texts);
        // The brief introduction comes from the liveIntroduction answer, so it can only appear
        // after the tab was clicked and the server idled.
        assertTrue(texts.toString(), texts.contains("如何与孩子好好说话"));
    }

    @Test
    public void aQuestionIsAnonymousOnlyWhenTheAskerTicksIt() throws Exception {
        server.answer("/app/streamPlan/newDetailInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"id\":\"7001\",\"streamName\":\"亲子沟通直播课\",\"teacherName\":\"王老师\","
                + "\"streamStatus\":\"1\",\"isFree\":\"1\",\"buyStatus\":\"0\",\"allMuted\":\"0\",\"muted\":\"0\"}}");
        server.answer("/app/streamPlan/inLiveRoom/7001", "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");
        // publishQuestion is answered so that both sends below complete.
        server.answer("/app/streamPlan/publishQuestion", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"q1\"}}");
        server.answer("/app/streamPlan/questionList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"q0\",\"streamId\":\"7001\",\"studentId\":\"2002\",\"questionContent\":\"几岁开始学拼音\","
                + "\"updateTime\":\"2024-01-01 19:05\",\"baseStudent\":{\"nickName\":\"小米妈妈\"}}]}}");
        CacheStore.saveString("isCtLiveAgreement", "1");
        Intent room = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class).putExtra("id", "7001");
        LiveAudienceActivity activity = Robolectric.buildActivity(LiveAudienceActivity.class, room).setup().get();
        server.idle();

        // The 提问 page loads the stream's questions when it is shown, then its input row.
        ((View) find(activity.getWindow().getDecorView(), "提问").getParent()).performClick();
        server.idle();
        // The question list is requested only after the 提问 tab's container is clicked, as with the
        // introduction tab.
        assertTrue(server.requests(), server.requests().contains("/app/streamPlan/questionList"));
        List<String> texts = shownTexts(activity.getWindow().getDecorView());
        // The nickname is matched as a whole text. The question is matched only as a substring of
        // the joined list, so it may share its TextView with other text.
        assertTrue(texts.toString(), texts.contains("小米妈妈") && texts.toString().contains("几岁开始学拼音"));
        // Tapping the input row opens a dialog. The EditText and the buttons are then searched for
        // in the latest dialog's decor view.
        activity.findViewById(www.yishanxiang.R.id.ll_study_class_answer_input).performClick();
        server.idle();
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(input, EditText.class).setText("孩子不爱说话怎么办");
        assertTrue(click(input, "发送"));
        server.idle();
        // requests() keeps growing through the test, so this check for "0" must run before the
        // ticked question. The later check for "1" can only match the second send.
        assertTrue(server.requests(), server.requests().contains("\"isAnonymous\":\"0\""));

        activity.findViewById(www.yishanxiang.R.id.ll_study_class_answer_input).performClick();
        server.idle();
        input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(input, EditText.class).setText("孩子总发脾气怎么办");
        // click returns whether it found and clicked a view with that text, so the assert fails if
        // the 匿名提问 tick is missing.
        assertTrue(click(input, "匿名提问"));
        assertTrue(click(input, "发送"));
        server.idle();
        assertTrue(server.requests(), server.requests().contains("\"isAnonymous\":\"1\""));
    }

    @Test
    public void theCartOfAnH5LiveListsTheServersGoodsAndATappedGoodOpensIt() throws Exception {
        // The detail carries a mantisUrl. The LiveWebViewActiity room is the screen that gets this
        // answer below.
        server.answer("/app/streamPlan/newDetailInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"7001\","
                + "\"streamName\":\"亲子沟通直播课\",\"teacherName\":\"王老师\",\"mantisUrl\":\"https://live.example/room\"}}");
        server.answer("/app/streamPlanProductApp/list", "{\"code\":0,\"msg\":\"ok\",\"total\":1,\"rows\":[{\"productType\":\"4\","
                + "\"productBizId\":\"31\",\"productBizName\":\"亲子沟通课\",\"courseScheduleId\":\"52\",\"courseScheduleName\":\"第一期\","
                + "\"price\":\"99\",\"productStock\":\"5\",\"streamPlanId\":\"7001\"}]}");
        UserInfoBean user = new UserInfoBean();
        user.setUserId("1001");
        CacheStore.saveUserInfo(user);
        // A live of streamWay 3 from the find page opens the H5 room, held upright.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveWebViewActiity.class)
                .putExtra("id", "7001").putExtra("liveType", "0").putExtra("title", "直播");
        LiveWebViewActiity room = Robolectric.buildActivity(LiveWebViewActiity.class, intent).setup().get();
        server.idle();

        // shoppgCartIv is a public field of LiveNoTbX5WebView. Clicking it makes the room request
        // the product list.
        find(room.getWindow().getDecorView(), LiveNoTbX5WebView.class).shoppgCartIv.performClick();
        server.idle();
        assertTrue(server.requests(), server.requests().contains("/app/streamPlanProductApp/list"));
        View cart = null;
        // Every dialog shown so far is scanned. The last one that is still showing and holds an
        // H5LiveShoppingCartListView is kept, so dismissed or unrelated dialogs are ignored.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), H5LiveShoppingCartListView.class) != null) {
                cart = dialog.getWindow().getDecorView();
            }
        }
        List<String> shown = shownTexts(cart);
        // The heading is the teacher's name followed by 的直播. The item title joins productBizName
        // 亲子沟通课 with courseScheduleName 第一期.
        assertTrue(shown.toString(), shown.contains("王老师的直播") && shown.contains("亲子沟通课第一期"));
        assertTrue(click(cart, "亲子沟通课第一期"));
        Intent product = shadowOf(room).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), product.getComponent().getClassName());
        // The product row has productBizId 31 and courseScheduleId 52. The course screen receives
        // 52 as scheduleId.
        assertEquals("52", product.getStringExtra("scheduleId"));
    }

    @Test
    public void onlyTheRoomsOwnPageIsGrantedTheCameraItAsksFor() throws Exception {
        server.answer("/app/streamPlan/newDetailInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"7001\","
                + "\"streamName\":\"亲子沟通直播课\",\"mantisUrl\":\"https://live.example/room\"}}");
        UserInfoBean user = new UserInfoBean();
        user.setUserId("1001");
        CacheStore.saveUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveWebViewActiity.class)
                .putExtra("id", "7001").putExtra("liveType", "0").putExtra("title", "直播");
        LiveWebViewActiity room = Robolectric.buildActivity(LiveWebViewActiity.class, intent).setup().get();
        server.idle();

        // mWeb is the X5WebView inside the room's view. Its webChromeClient field is called
        // directly with two camera requests, with no page involved.
        X5WebView web = find(room.getWindow().getDecorView(), LiveNoTbX5WebView.class).mWeb;
        List<String> answers = new ArrayList<>();
        // The first origin is the scheme and host of the detail's mantisUrl; the second is a
        // different host. answers records the calls in order, so the expected string also fixes
        // the order of grant and deny.
        web.webChromeClient.onPermissionRequest(cameraRequest("https://live.example", answers));
        web.webChromeClient.onPermissionRequest(cameraRequest("https://other.example", answers));
        server.idle();
        assertEquals("[grant https://live.example, deny https://other.example]", answers.toString());
    }

    /**
     * Builds a PermissionRequest for RESOURCE_VIDEO_CAPTURE from the given origin. grant and deny
     * only append "grant <origin>" or "deny <origin>" to answers, so the test reads the room's
     * decision from that list.
     */
    private static PermissionRequest cameraRequest(String origin, List<String> answers) {
        return new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(origin); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { answers.add("grant " + origin); }
            public void deny() { answers.add("deny " + origin); }
        };
    }

    @Test
    public void aRoomWhoseStartTimeHasComeButIsNotLiveYetIsReadOnce() throws Exception {
        // Not started (streamStatus 0) while the server's clock is at the start time: nothing is
        // left to count down.
        server.answer("/app/streamPlan/newDetailInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"7001\","
                + "\"streamName\":\"亲子沟通直播课\",\"streamStatus\":\"0\",\"isFree\":\"1\",\"allMuted\":\"0\",\"muted\":\"0\","
                + "\"streamDateTime\":\"2024-01-01 19:00:00\",\"currentTime\":\"2024-01-01 19:00:00\"}}");
        CacheStore.saveString("isCtLiveAgreement", "1");
        Intent room = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class).putExtra("id", "7001");
        Robolectric.buildActivity(LiveAudienceActivity.class, room).setup().get();
        server.idle();

        // With limit -1, split keeps trailing empty pieces, so the piece count minus one is the
        // number of times the path occurs. A log "x P y" gives 2 pieces, one request; a log ending
        // in P still gives 2 pieces because of the empty tail. The room must ask for the detail
        // exactly once.
        assertEquals(server.requests(), 1, server.requests().split("/app/streamPlan/newDetailInfo", -1).length - 1);
    }

    @Test
    public void aGiftLowersTheBalanceAndTheNextTapOnTheGiftsOpensThePanelAtZero() throws Exception {
        server.answer("/app/streamPlan/newDetailInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"7001\","
                + "\"streamName\":\"亲子沟通直播课\",\"streamStatus\":\"1\",\"allMuted\":\"0\",\"muted\":\"0\"}}");
        // The first opening of the panel learns a balance of 80 from this answer.
        server.answer("/app/streamPlan/searchAccountPoint", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"accountPoint\":\"80\"}}");
        server.answer("/app/streamPlan/deductPointForGift", "{\"code\":0,\"msg\":\"ok\"}");
        CacheStore.saveString("isCtLiveAgreement", "1");
        Intent room = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class).putExtra("id", "7001");
        LiveAudienceActivity activity = Robolectric.buildActivity(LiveAudienceActivity.class, room).setup().get();
        server.idle();

        activity.findViewById(www.yishanxiang.R.id.live_gift).performClick();
        server.idle();
        // The room has learnt 80; a task on the check-in page then raises the balance to 120, as
        // CheckInActivity.onPause writes it, and 礼物 opens the panel again.
        ShadowDialog.getLatestDialog().dismiss();
        // The server still answers 80. The text 剩余120学点 on the second opening therefore shows that
        // the panel uses the value set here.
        AccountController.getInstance().setAccountPoint("120");
        activity.findViewById(www.yishanxiang.R.id.live_gift).performClick();
        server.idle();
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shownTexts(panel).toString(), shownTexts(panel).contains("剩余120学点"));
        // 3 × 40 spends the whole balance.
        assertTrue(click(panel, "40学点"));
        // After 40学点 is picked, the two image_live_add taps raise the quantity to 3. The deduction
        // sent is then giftPoint 120.
        panel.findViewById(www.yishanxiang.R.id.image_live_add).performClick();
        panel.findViewById(www.yishanxiang.R.id.image_live_add).performClick();
        assertTrue(click(panel, "赠送"));
        server.idle();
        assertTrue(server.requests(), server.requests().contains("\"giftPoint\":\"120\""));

        // The deduct answer carries no balance. The 0 on the third opening is therefore 120 minus
        // the 120 just given, and 学点不足 is shown with it.
        activity.findViewById(www.yishanxiang.R.id.live_gift).performClick();
        server.idle();
        List<String> texts = shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("剩余0学点") && texts.contains("学点不足"));
    }

    @Test
    public void theRoomComesBackWhenThePhoneIsTurned() throws Exception {
        server.answer("/app/streamPlan/newDetailInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"id\":\"7001\",\"streamName\":\"亲子沟通直播课\",\"teacherName\":\"王老师\","
                + "\"streamStatus\":\"1\",\"isFree\":\"1\",\"buyStatus\":\"0\",\"allMuted\":\"0\",\"muted\":\"0\"}}");
        server.answer("/app/streamPlan/inLiveRoom/7001", "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");
        CacheStore.saveString("isCtLiveAgreement", "1");
        Intent room = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class).putExtra("id", "7001");
        // The controller is kept so that the same room can be recreated below.
        ActivityController<LiveAudienceActivity> controller = Robolectric.buildActivity(LiveAudienceActivity.class, room).setup();
        server.idle();

        // The pager's pages (介绍, 互动, 提问) are made again by the fragment manager.
        controller.recreate();
        // recreate destroys the activity and builds a new instance from its saved state.
        // controller.get() now returns that new instance.
        server.idle();

        assertFalse(controller.get().isFinishing());
        List<String> texts = shownTexts(controller.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("互动") && texts.contains("王老师"));
    }

    @Test
    public void aPullAfterAFailedIntroductionShowsTheSpeaker() throws Exception {
        server.answer("/app/streamPlan/newDetailInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"7001\","
                + "\"streamName\":\"亲子沟通直播课\",\"streamStatus\":\"1\",\"isFree\":\"1\",\"allMuted\":\"0\",\"muted\":\"0\"}}");
        // Code 500 makes the first introduction load fail. The tab click below therefore shows no
        // speaker yet.
        server.answer("/app/streamPlan/liveIntroduction", "{\"code\":500,\"msg\":\"服务繁忙\"}");
        CacheStore.saveString("isCtLiveAgreement", "1");
        Intent room = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class).putExtra("id", "7001");
        LiveAudienceActivity activity = Robolectric.buildActivity(LiveAudienceActivity.class, room).setup().get();
        server.idle();
        ((View) find(activity.getWindow().getDecorView(), "介绍").getParent()).performClick();
        server.idle();

        // The introduction failed once; the server answers again and the user pulls to refresh.
        server.answer("/app/streamPlan/liveIntroduction", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"streamName\":\"亲子沟通直播课\",\"streamBriefIntroduction\":\"如何与孩子好好说话\","
                + "\"teacherInfo\":{\"teacherId\":\"9\",\"teacherName\":\"李静老师\",\"exportIntroduction\":\"家庭教育指导师\"}}}");
        // refreshLayout belongs to LiveIntroduceView. Its private refreshListener field is read by
        // reflection and called, which runs the refresh a pull would start, without a gesture.
        // getDeclaredField throws if the library's field has another name.
        SmartRefreshLayout refresh = find(activity.getWindow().getDecorView(), LiveIntroduceView.class).refreshLayout;
        Field listener = SmartRefreshLayout.class.getDeclaredField("refreshListener");
        listener.setAccessible(true);
        ((OnRefreshListener) listener.get(refresh)).onRefresh(refresh);
        server.idle();

        List<String> texts = shownTexts(activity.getWindow().getDecorView());
        // Both the brief introduction and the teacher's name come from the second answer, so the
        // refresh reloads the whole introduction, speaker included.
        assertTrue(texts.toString(), texts.contains("如何与孩子好好说话") && texts.contains("李静老师"));
    }
}
