/*
 * Checks the daily check-in screen opened from Mine: signing in, the homework-correcting task for
 * a student, and the sign-in poster's save and layout. Every test serves a week reply built by
 * week() with today's month-day, so the screen finds today's entry whatever day it runs. After
 * each tap that talks to the server, idle() delivers the replies. A reply registered later for the
 * same path is the one served afterwards, which is how the first test sees its updated points.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CorrectStudentsView;
import com.pridavan.dyzx.view.student.checkin.SignDialogView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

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
    public void signingInFromMinePostsTodayAndShowsThePoints() throws Exception {
        // Same form as dateNum in the week reply, so the single signData entry is today.
        String today = DateFormat.format("MM-dd", System.currentTimeMillis()).toString();
        server.answer("/app/signIn/getWeekDaySignIn", week(today, 120, 0));

        // Extras as MineFragment's check-in item passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class);
        // misMine is passed as the string "true", as Mine passes it.
        intent.putExtra("misMine", "true");
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
        server.idle();

        CheckInActivity.CheckInView view = find(activity.getWindow().getDecorView(), CheckInActivity.CheckInView.class);
        // tvLearnNum shows accountPoint from the reply, 120.
        assertEquals("120", view.tvLearnNum.getText().toString());
        // isSignIn 0 in the reply leaves the sign-in button showing.
        assertEquals(View.VISIBLE, view.immSignIn.getVisibility());

        server.answer("/app/signIn/studentSignIn", "{\"code\":0,\"msg\":\"签到成功\",\"data\":{}}");
        // Registered before the tap so the reload after signing in gets 125 points and isSignIn 1.
        server.answer("/app/signIn/getWeekDaySignIn", week(today, 125, 1));
        view.immSignIn.performClick();
        server.idle();

        String date = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
        // signInDate is sent as the full yyyy-MM-dd date, though the week reply names days only by
        // month and day.
        assertTrue(server.requests().contains("/app/signIn/studentSignIn\t"));
        assertTrue(server.requests().contains("{\"signInDate\":\"" + date + "\"}"));
        assertEquals("125", view.tvLearnNum.getText().toString());
        // 125 matches 120 plus the sign-in task's reward of 5, and isSignIn 1 hides the button.
        assertEquals(View.GONE, view.immSignIn.getVisibility());
    }

    @Test
    public void correctingHomeworkTellsAStudentItIsATeachersAndOnlySignUpOpensTheCourse() throws Exception {
        String today = DateFormat.format("MM-dd", System.currentTimeMillis()).toString();
        // Appends a second, unfinished task to taskData by replacing the reply's closing brackets,
        // which occur only once, at the very end of week()'s text.
        server.answer("/app/signIn/getWeekDaySignIn", week(today, 120, 0).replace("}]}}",
                "},{\"pointType\":\"批改作业\",\"rewardNum\":10,\"isFinishTask\":0}]}}"));
        // isTeacher "0" marks the user as a student for the check behind the task's button.
        server.answer("/app/setting/getUserInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userId\":\"1001\",\"studentId\":\"1001\",\"isTeacher\":\"0\"}}");
        MyApplication.getInstance().initBaseServices();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class);
        intent.putExtra("misMine", "true");
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
        server.idle();

        // The task's button asks who the user is; a student is told correcting is a teacher's.
        assertTrue(click(activity.getWindow().getDecorView(), "去完成"));
        // The dialog appears only after the user-info reply is delivered, so idle() must run
        // before it is looked up.
        server.idle();
        CorrectStudentsView dialog = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CorrectStudentsView.class);
        assertTrue(shownTexts(dialog).contains("批改作业是老师权限"));
        // Its close icon only closes; "去报名" opens the tutors' course.
        dialog.closeIv.performClick();
        // Null shows that closing the dialog started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The dialog is opened again because the close icon dismissed the first one.
        assertTrue(click(activity.getWindow().getDecorView(), "去完成"));
        server.idle();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去报名"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started course is chosen by a fixed id that no reply in this test carries.
        assertEquals("e938ad4e35f7a6d2fb5f700f192cb0d3", next.getStringExtra("id"));
    }

    @Test
    public void theSignInPosterIsSavedFromItsShareSheet() throws Exception {
        String today = DateFormat.format("MM-dd", System.currentTimeMillis()).toString();
        server.answer("/app/signIn/getWeekDaySignIn", week(today, 120, 0));
        server.answer("/app/signIn/studentSignIn", "{\"code\":0,\"msg\":\"签到成功\",\"data\":{}}");
        // Sharing was agreed to before, so the poster follows the sign-in at once.
        CacheStore.saveString("isCtShareAgreement", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class);
        intent.putExtra("misMine", "true");
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
        server.idle();
        // With the agreement saved, the same tap signs in and opens the poster dialog once the
        // sign-in reply arrives.
        find(activity.getWindow().getDecorView(), CheckInActivity.CheckInView.class).immSignIn.performClick();
        server.idle();

        // The poster is SignDialogView; a tap captures its card, which the activity reads as a RelativeLayout.
        Dialog poster = ShadowDialog.getLatestDialog();
        SignDialogView view = find(poster.getWindow().getDecorView(), SignDialogView.class);
        // tvNum shows 5, the sign-in task's reward, not the 120-point total.
        assertEquals("5", view.tvNum.getText().toString());
        // tvDay shows today's day of the month in two digits.
        assertEquals(DateFormat.format("dd", System.currentTimeMillis()).toString(), view.tvDay.getText().toString());
        assertTrue(click(poster.getWindow().getDecorView(), "保存到本地"));
        // Runs the work the save posted, so the dialog has closed and the toast exists before the
        // asserts.
        ShadowLooper.idleMainLooper();
        assertFalse(poster.isShowing());
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSignInPosterPictureKeepsItsShapeOnTheCard() throws Exception {
        String today = DateFormat.format("MM-dd", System.currentTimeMillis()).toString();
        server.answer("/app/signIn/getWeekDaySignIn", week(today, 120, 0));
        server.answer("/app/signIn/studentSignIn", "{\"code\":0,\"msg\":\"签到成功\",\"data\":{}}");
        CacheStore.saveString("isCtShareAgreement", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class);
        intent.putExtra("misMine", "true");
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
        server.idle();
        find(activity.getWindow().getDecorView(), CheckInActivity.CheckInView.class).immSignIn.performClick();
        server.idle();

        // The 537×345 picture fills the card's width inside its padding, so its height follows that width.
        SignDialogView view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SignDialogView.class);
        // The picture's width is the card's set width less its left and right padding; for
        // example, a 600-pixel card with 20 on each side gives 560, and the height must then be
        // 560 × 345 / 537 = 359, with integer division dropping the fraction.
        int pictureWidth = view.rlImg.getLayoutParams().width - view.rlImg.getPaddingLeft() - view.rlImg.getPaddingRight();
        assertEquals(pictureWidth * 345 / 537, view.leftImage.getLayoutParams().height);
    }

    /**
     * Builds the week reply: accountPoint from points, one signData day for today, and one 签到 task
     * worth 5; signedIn sets both isSignIn and isFinishTask, so 0 means not yet signed in today
     * and 1 means signed in.
     */
    private static String week(String today, int points, int signedIn) {
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"accountPoint\":" + points + ",\"pointRuleLink\":\"\","
                + "\"signData\":[{\"dateNum\":\"" + today + "\",\"weekDayNum\":\"今天\",\"isSignIn\":" + signedIn + "}],"
                + "\"taskData\":[{\"pointType\":\"签到\",\"rewardNum\":5,\"isFinishTask\":" + signedIn + "}]}}";
    }
}
