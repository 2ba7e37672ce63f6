/*
 * Exercises the circle list, circle detail, personal home page and video comment screens against
 * the server rule. Each test writes the answers it needs with server.answer before a screen acts,
 * waits with server.idle, then checks shown texts, started intents or the request log. The two
 * comment tests share videoCommentsUpToPageTwo, which leaves a dialog with 17 comments loaded over
 * two pages. They then re-answer the comment list with firstCommentPage, so the reload after a
 * delete or a reply can be counted. setUp signs in a student before each test.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.loadMore;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.CircleDetailActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.CircleVideoDetailActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.dialog.VideoDetailCommentDialog;
import com.pridavan.dyzx.fragment.student.MainSCCircleFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.mine.DeleteMenuOneView;
import com.pridavan.dyzx.view.student.question.CircleDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@RunWith(RobolectricTestRunner.class)
public class CircleListNewActivityTest {

    /**
     * Before each test the rule copies the server data and points the app at it; afterwards it
     * releases the screens.
     */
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
    public void circlePostsAreListed() throws Exception {
        server.answer("/app/V5/api/newList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"c1\",\"circleType\":1,\"personName\":\"学员1001\",\"dataTime\":\"1704067200000\","
                + "\"circleContent\":\"今天陪孩子读完了一本书\",\"agreeNum\":\"3\",\"commentNum\":\"1\",\"shareNum\":\"0\"}]}}}");

        // Opened without extras, as ModularFindFragment and FindListFragment open /activity/circlelistnew.
        CircleListNewActivity activity = Robolectric.buildActivity(CircleListNewActivity.class).setup().get();
        server.idle();

        // The list must be requested. The title "圈子列表" and the poster's name from the answer must
        // then both be shown.
        assertTrue(server.requests().contains("/app/V5/api/newList"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("圈子列表"));
        assertTrue(texts.toString(), texts.contains("学员1001"));
    }

    @Test
    public void theOwnerEditsTheMottoOfHisHomePage() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setUserId("1001");
        // The saved user id 1001 matches the page's id extra, and the answer marks isOwner "1".
        CacheStore.saveUserInfo(user);
        server.answer("/app/personHomePage/personInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"isOwner\":\"1\",\"nickName\":\"王妈妈\",\"motto\":\"\"}}");
        server.answer("/app/setting/modifyUserInfo", "{\"code\":0,\"msg\":\"ok\"}");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("id", "1001");
        PersonalHomepageActivity activity = Robolectric.buildActivity(PersonalHomepageActivity.class, page).setup().get();
        server.idle();

        // The motto ends in three spaces, the last drawn as the edit sign.
        assertTrue(click(activity.getWindow().getDecorView(), "这个人很懒，什么也没写   "));
        server.idle();
        // The motto editor is the latest dialog, and its EditText is the first one in its tree.
        View editor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(editor, EditText.class).setText("每天陪孩子读书半小时");
        // The ten characters typed give the counter "10/30".
        assertTrue(shownTexts(editor).contains("10/30"));
        assertTrue(click(editor, "确定"));
        server.idle();
        // After "确定", the request log must show the typed text sent as the motto.
        assertTrue(server.requests(), server.requests().contains("\"motto\":\"每天陪孩子读书半小时\""));
    }

    @Test
    public void theTopCardOfALiveCircleEntersTheLiveRoom() throws Exception {
        MyApplication.getInstance().initBaseServices();
        CacheStore.saveString("isCtLiveAgreement", "1");
        server.answer("/app/V5/circle/getViewInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"circleId\":\"c4\",\"circleType\":4,"
                + "\"isShowFlag\":\"1\",\"streamPlanId\":\"7001\",\"streamStatus\":\"2\",\"streamName\":\"亲子沟通直播课\"}}");
        // Opened as a circle row of the list opens /activity/circledetail.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("id", "c4");
        CircleDetailActivity activity = Robolectric.buildActivity(CircleDetailActivity.class, detail).setup().get();
        server.idle();

        // Taps the detail view's top card. The started intent must name LiveAudienceActivity and
        // carry streamPlanId 7001 as its id, not the circle id c4.
        find(activity.getWindow().getDecorView(), CircleDetailView.class).topView.relativeLayout.performClick();
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("7001", room.getStringExtra("id"));
    }

    @Test
    public void aFailedLoadMoreOfAHomePagesCirclesAsksForTheSamePageAgain() throws Exception {
        // The home page's circle list path, re-answered between the loads below.
        String list = "/app/V5/circle/V1/newStudentCircleList";
        server.answer("/app/personHomePage/personInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"isOwner\":\"0\",\"nickName\":\"王妈妈\",\"studentId\":\"1002\"}}");
        // fullPageOfCircles reports total 30 with 15 rows, so after the first page the list still
        // expects more.
        server.answer(list, fullPageOfCircles());
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("id", "1002");
        PersonalHomepageActivity activity = Robolectric.buildActivity(PersonalHomepageActivity.class, page).setup().get();
        server.idle();
        // Found by walking the activity's fragments for MainSCCircleFragment and searching its
        // view for the refresh layout.
        SmartRefreshLayout refresh = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainSCCircleFragment) {
                refresh = find(fragment.getView(), SmartRefreshLayout.class);
            }
        }

        // Page 2 fails once (the server answers with an error code), then the user loads more again.
        server.answer(list, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        // loadMore calls the layout's load-more listener directly, as a pull-up would. This first
        // call meets the code 500 answer.
        loadMore(refresh);
        server.idle();
        server.answer(list, fullPageOfCircles());
        loadMore(refresh);
        server.idle();

        String requests = server.requests();
        // If indexOf and lastIndexOf differ, "pageNum":2 was sent at least twice: once failing,
        // once retried. No request may move on to page 3.
        assertTrue(requests, requests.indexOf("\"pageNum\":2") != requests.lastIndexOf("\"pageNum\":2"));
        assertFalse(requests, requests.contains("\"pageNum\":3"));
    }

    /** Fifteen posts, a whole page of the circle list, so load-more stays open. */
    private static String fullPageOfCircles() {
        StringBuilder rows = new StringBuilder();
        // Builds rows c0 to c14, with a comma before every row except the first.
        for (int i = 0; i < 15; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"c").append(i).append("\",\"circleType\":1,\"personName\":\"王妈妈\",")
                    .append("\"dataTime\":\"1704067200000\",\"circleContent\":\"今天陪孩子读完了一本书\"}");
        }
        // A total of 30 against 15 rows leaves a second page to load.
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":{\"total\":30,\"rows\":[" + rows + "]}}}";
    }

    @Test
    public void deletingAReplyAfterTheSecondPageShowsEachCommentOnce() throws Exception {
        // The dialog arrives holding 17 comments. The delete answers ok, and the comment list now
        // answers page one without r1.
        VideoDetailCommentDialog dialog = videoCommentsUpToPageTwo();
        server.answer("/app/circle/deleteSocialCircleCommentReply", "{\"code\":0,\"msg\":\"ok\"}");
        server.answer("/app/circle/getCircleCommentListNew", firstCommentPage(false));

        // The author deletes her reply under the first comment.
        dialog.commentView.recyclerView.getChildAt(0).findViewById(R.id.tv_circle_detail_comment_reply_content).performClick();
        // Tapping the reply opens a popup whose content is a DeleteMenuOneView. Its delete item
        // opens a confirm dialog with "确定删除".
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((DeleteMenuOneView) menu.getContentView()).deleteReportTv.performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除"));
        server.idle();

        // The delete request body must be exactly {"id":"r1"}.
        assertTrue(server.requests(), server.requests().contains("{\"id\":\"r1\"}"));
        // 15 is the reloaded first page alone; adding it to the 17 rows already shown would give
        // 32.
        assertEquals(15, dialog.commentView.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void replyingAfterTheSecondPageShowsEachCommentOnce() throws Exception {
        VideoDetailCommentDialog dialog = videoCommentsUpToPageTwo();
        server.answer("/app/circle/addCircleCommentReply", "{\"code\":0,\"msg\":\"ok\"}");
        server.answer("/app/circle/getCircleCommentListNew", firstCommentPage(true));

        // The second row is c2, and this is its reply button.
        dialog.commentView.recyclerView.getChildAt(1).findViewById(R.id.tv_video_detail_comment_reply).performClick();
        // Runs the queued fragment work that adds the "replay" input dialog before the dialog is
        // looked up.
        ShadowLooper.idleMainLooper();
        StudyAnswerInputDialog input = (StudyAnswerInputDialog) dialog.getChildFragmentManager().findFragmentByTag("replay");
        input.inputView.editText.setText("说得对");
        input.inputView.textView.performClick();
        server.idle();

        // The reply must be sent for c2, and the list must again hold only the reloaded 15.
        assertTrue(server.requests(), server.requests().contains("\"commentId\":\"c2\""));
        assertEquals(15, dialog.commentView.recyclerView.getAdapter().getItemCount());
    }

    /**
     * The comment dialog of video circle v1, opened by the signed-in user 1001, with both pages
     * loaded: c1 (holding her reply r1) to c15, then c16 and c17.
     */
    private VideoDetailCommentDialog videoCommentsUpToPageTwo() throws Exception {
        // Saving user 1001 makes r1, whose replyPersonId is 1001, her own reply.
        UserInfoBean user = new UserInfoBean();
        user.setUserId("1001");
        CacheStore.saveUserInfo(user);
        // The list answer gives video circle v1 a commentNum of 17.
        server.answer("/app/api/newList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"v1\",\"circleId\":\"v1\",\"circleType\":2,\"personName\":\"学员2002\",\"commentNum\":\"17\"}]}}}");
        server.answer("/app/circle/getCircleCommentListNew", firstCommentPage(true));
        // Opened as a video circle row of the list opens /activity/cvdetails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleVideoDetailActivity.class).putExtra("id", "v1");
        CircleVideoDetailActivity activity = Robolectric.buildActivity(CircleVideoDetailActivity.class, intent).setup().get();
        server.idle();
        activity.findViewById(R.id.ll_video_detail_comment).performClick();
        server.idle();
        // Tapping the comment bar adds the dialog under the tag "input" in the activity's fragment
        // manager.
        VideoDetailCommentDialog dialog = (VideoDetailCommentDialog) activity.getSupportFragmentManager().findFragmentByTag("input");
        // Page two holds c16 and c17, still out of 17 in total.
        server.answer("/app/circle/getCircleCommentListNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":17,\"rows\":["
                + "{\"commentId\":\"c16\",\"commentContent\":\"第16条\"},{\"commentId\":\"c17\",\"commentContent\":\"第17条\"}]}}");
        loadMore(dialog.commentView.refreshLayout);
        server.idle();
        // 15 from page one plus 2 from page two gives 17 rows.
        assertEquals(17, dialog.commentView.recyclerView.getAdapter().getItemCount());
        return dialog;
    }

    /** The first page of v1's comments, a whole page of 15; c1 holds user 1001's reply r1 if withReply. */
    private static String firstCommentPage(boolean withReply) {
        // c1 is by person 2002. When withReply is set, it also carries r1 by 1001.
        StringBuilder rows = new StringBuilder("{\"commentId\":\"c1\",\"commentPersonId\":\"2002\",\"commentContent\":\"第1条\"");
        if (withReply) {
            rows.append(",\"circleCommentReplyList\":[{\"replyId\":\"r1\",\"replyPersonId\":\"1001\",\"replyContent\":\"我的回复\"}]");
        }
        rows.append("}");
        // Adds c2 to c15, so the page holds 15 rows.
        for (int i = 2; i <= 15; i++) {
            rows.append(",{\"commentId\":\"c").append(i).append("\",\"commentContent\":\"第").append(i).append("条\"}");
        }
        // A total of 17 makes these 15 rows a full page, with two left for page two.
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":17,\"rows\":[" + rows + "]}}";
    }
}
