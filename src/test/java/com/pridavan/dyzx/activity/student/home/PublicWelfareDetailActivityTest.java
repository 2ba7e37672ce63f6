/*
 * Tests of the charity and memorabilia detail screens and the Woods page, using canned answers on
 * the ServerStandIn rule. One signs up for a free charity class and checks that the button label
 * changes. One deletes a reply from the full reply list and checks that only that reply's delete
 * path is requested. One likes a comment and checks the request and the new count. One recreates
 * the Woods page and checks that its first tab and a year are still shown. setUp signs in a
 * student before each test.
 */
package com.pridavan.dyzx.activity.student.home;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.home.PublicWelfareDetailView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import www.yishanxiang.R;

@RunWith(RobolectricTestRunner.class)
public class PublicWelfareDetailActivityTest {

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
    public void freeCharityClassIsSignedUpFor() throws Exception {
        // A free class (isFree "1") whose signUserType matches the extra passed below.
        server.answer("/app/bizCharity/V5/getBizCharityDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"id\":\"701\",\"courseId\":\"201\",\"courseName\":\"传爱亲子课\",\"courseType\":\"3\",\"isFree\":\"1\","
                + "\"signUserType\":\"2\",\"signInStatus\":\"0\",\"isDefinition\":\"0\",\"signUserNum\":\"3\",\"expectUserNum\":\"30\"}}");
        server.answer("/app/bizCharity/V5/apply", "{\"code\":0,\"msg\":\"报名成功\"}");

        // Extras as PublicWelfareActivity and PublicWelfareListFragment pass them for a tapped row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicWelfareDetailActivity.class);
        intent.putExtra("charityId", "701");
        intent.putExtra("signUserType", "2");
        PublicWelfareDetailActivity activity = Robolectric.buildActivity(PublicWelfareDetailActivity.class, intent).setup().get();
        server.idle();

        assertTrue(server.requests().contains("\"charityId\":\"701\""));
        PublicWelfareDetailView view = find(activity.getWindow().getDecorView(), PublicWelfareDetailView.class);
        // For this free, not-yet-signed case the bottom bar is shown with the sign-up label.
        assertTrue(view.bottomLayout.isShown());
        assertEquals("传爱公益课报名", view.signText.getText().toString());

        // The tap sends apply, and after its success answer the label must switch to the cancel
        // text.
        view.signText.performClick();
        server.idle();
        assertTrue(server.requests().contains("/app/bizCharity/V5/apply"));
        assertEquals("取消报名", view.signText.getText().toString());
    }

    @Test
    public void deletingAReplyInTheReplyListDeletesThatReplyOnly() throws Exception {
        UserInfoBean user = new UserInfoBean();
        // The saved user's id equals every replyPersonId in the answers below, so the replies
        // belong to the current user.
        user.setUserId("1001");
        CacheStore.saveUserInfo(user);
        server.answer("/app/memorabilia/getMemorabiliaDetails/p1", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"p1\"}}");
        // The comment carries two replies inline but a replyTotal of 3, so the view-all link shows
        // the count 3.
        server.answer("/app/memorabiliaComment/listComment/p1/0", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"c1\",\"commentPersonId\":\"2002\",\"commentPerson\":\"李爸爸\",\"commentContent\":\"很有意义\","
                + "\"replyTotal\":\"3\",\"commentReplyList\":[{\"id\":\"r1\",\"replyPersonId\":\"1001\",\"replyContent\":\"谢谢\"},"
                + "{\"id\":\"r2\",\"replyPersonId\":\"1001\",\"replyContent\":\"同感\"}]}]}}");
        // The full list has all three replies, and r1 comes first.
        server.answer("/app/memorabiliaComment/listAllCommentReply/c1", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"3\",\"commentReplyList\":["
                + "{\"id\":\"r1\",\"replyPersonId\":\"1001\",\"replyContent\":\"谢谢\"},"
                + "{\"id\":\"r2\",\"replyPersonId\":\"1001\",\"replyContent\":\"同感\"},"
                + "{\"id\":\"r3\",\"replyPersonId\":\"1001\",\"replyContent\":\"收藏了\"}]}}");
        // Only r1's delete path is answered.
        server.answer("/app/memorabiliaComment/delete/2/r1", "{\"code\":0,\"msg\":\"ok\"}");
        // Extras as FootprintFragment passes them for a tapped memorabilia row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassLoveDetailActivity.class);
        intent.putExtra("id", "p1");
        intent.putExtra("title", "大事记详情");
        PassLoveDetailActivity activity = Robolectric.buildActivity(PassLoveDetailActivity.class, intent).setup().get();
        server.idle();

        // The link's text is built from the reply total of 3; tapping it loads the full list into
        // the reply dialog.
        assertTrue(click(activity.getWindow().getDecorView(), "查看全部 3 条回复"));
        server.idle();
        // Row 0 of the dialog's list is r1; its delete control opens a confirm dialog.
        activity.commentReplyDialog.replyView.replyRv.getChildAt(0).findViewById(R.id.tv_circle_detail_comment_delete).performClick();
        // getLatestDialog is the confirm dialog just opened by the delete tap.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        server.idle();

        assertTrue(server.requests(), server.requests().contains("/app/memorabiliaComment/delete/2/r1"));
        // The comment's own delete path must not appear, so only the reply was deleted.
        assertFalse(server.requests(), server.requests().contains("/app/memorabiliaComment/delete/2/c1"));
    }

    @Test
    public void tappingTheLikeOfACommentLikesIt() throws Exception {
        server.answer("/app/memorabilia/getMemorabiliaDetails/p1", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"p1\"}}");
        // The comment starts not liked (thumbUpStatus "0") with 4 likes.
        server.answer("/app/memorabiliaComment/listComment/p1/0", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"c1\",\"commentPersonId\":\"2002\",\"commentPerson\":\"李爸爸\",\"commentContent\":\"很有意义\","
                + "\"thumbUpStatus\":\"0\",\"thumbUpNum\":\"4\"}]}}");
        server.answer("/app/memorabilia/thumbUpOrCancel", "{\"code\":0,\"msg\":\"ok\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassLoveDetailActivity.class);
        intent.putExtra("id", "p1");
        PassLoveDetailActivity activity = Robolectric.buildActivity(PassLoveDetailActivity.class, intent).setup().get();
        server.idle();

        // Taps the like control of the comment row.
        activity.findViewById(R.id.llay_question_detail_answer_like).performClick();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("\"bizId\":\"c1\""));
        // The request names the comment through bizId, and the shown count rises from 4 to 5.
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_question_detail_answer_like)).getText().toString());
    }

    @Test
    public void theWoodsProjectReportsKeepTheirDatesWhenThePhoneIsTurned() throws Exception {
        // Opened as /activity/woodsac; its first page, 项目汇报, shows each entry's year and month.
        ActivityController<WoodsActivity> controller = Robolectric.buildActivity(WoodsActivity.class).setup();
        ShadowLooper.idleMainLooper();

        // recreate tears the activity down and builds a new one, as a screen rotation does.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        List<String> texts = shownTexts(controller.get().getWindow().getDecorView());
        // Both the first page's title and a year must be shown on the new activity.
        assertTrue(texts.toString(), texts.contains("项目汇报") && texts.contains("2021"));
    }
}
