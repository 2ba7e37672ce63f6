/*
 * Takes the course checkstand and the deposit checkstand through payment with wxButton. Once the
 * cashier reply fills the screen, each test picks wxButton, taps sureText, confirms with the
 * dialog's 确认 button and lets idle() deliver the order reply. The first test then pauses and
 * resumes the activity so that it queries the payment status. An unpaid status must leave the
 * checkstand open with a failure toast. The second test expects a refused balance order to close
 * the loading dialog and enable sureText again.
 */
package com.pridavan.dyzx.activity.student.home;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.CheckstandView;
import com.pridavan.dyzx.view.student.DepositView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseCheckstandActivityTest {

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
    public void weChatPaymentThatStaysUnpaidKeepsTheCheckstandOpen() throws Exception {
        server.answer("/app/courseApp/getBaseCourseCashier", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseName\":\"亲子沟通课\",\"scheduleNum\":\"第1期\",\"orderAmount\":\"99.00\","
                + "\"payableAmount\":\"99.00\",\"accountBalance\":\"0.00\",\"isDiscount\":\"0\",\"isTraining\":\"0\","
                + "\"conferenceFeeLowestCash\":\"0\",\"maximumAmountOfScholarship\":\"0\",\"shoppingNotice\":\"\"}}");
        server.answer("/app/bizStudentOrderAppController/addStudentOrder",
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"studentOrderId\":\"5001\",\"orderAmount\":\"99.00\"}}");
        server.answer("/cmb/allin/allinPay", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"cmbMiniAppId\":\"gh_pay\","
                + "\"miniprogramPayInfo_VSP\":{\"cusid\":\"c1\",\"trxamt\":\"9900\",\"reqsn\":\"5001\"}}}");
        // payStatus 0 is the reply the test treats as still unpaid once the user is back on the
        // checkstand.
        server.answer("/app/api/aliPay/getPayStatusOrderId", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"payStatus\":0}}");

        // Extras as CourseDetailActivity.openCheckoutPage passes them for an online course.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseCheckstandActivity.class);
        intent.putExtra("image", "");
        intent.putExtra("courseScheduleId", "301");
        intent.putExtra("courseId", "201");
        intent.putExtra("courseType", "4");
        intent.putExtra("streamPlanId", "");
        // The controller is kept so the test can later pause and resume this same activity.
        ActivityController<CourseCheckstandActivity> controller = Robolectric.buildActivity(CourseCheckstandActivity.class, intent).setup();
        CourseCheckstandActivity activity = controller.get();
        server.idle();

        CheckstandView view = find(activity.getWindow().getDecorView(), CheckstandView.class);
        // The title joins courseName and scheduleNum with nothing between them: 亲子沟通课 plus 第1期
        // gives 亲子沟通课第1期.
        assertEquals("亲子沟通课第1期", view.titleText.getText().toString());
        assertTrue(server.requests().contains("\"courseScheduleId\":\"301\""));

        view.wxButton.performClick();
        view.sureText.performClick();
        // The confirmation is the latest dialog; click returns false if it has no 确认 text, which
        // fails the test.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        server.idle();
        assertTrue(server.requests().contains("/app/bizStudentOrderAppController/addStudentOrder"));
        // channelType 22 is the value the order request must carry once wxButton has been chosen.
        assertTrue(server.requests().contains("\"channelType\":\"22\""));

        // No WeChat here: the user comes back to the checkstand and the order is still unpaid.
        controller.pause().resume();
        server.idle();
        // A second idle lets a request issued while the first pass was delivering replies also be
        // answered.
        server.idle();

        assertTrue(server.requests().contains("/app/api/aliPay/getPayStatusOrderId"));
        assertEquals("支付失败", text(ShadowToast.getLatestToast().getView()));
        assertFalse(activity.isFinishing());
        // Nothing was started, so no result screen follows an unpaid order.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRefusedBalanceOrderLeavesNoSpinnerOverTheDepositCheckstand() throws Exception {
        // The deposit is paid; the balance of 69.00 is due.
        server.answer("/app/courseApp/getBaseCourseCashier", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseId\":\"201\",\"courseName\":\"亲子沟通课\",\"scheduleNum\":\"第1期\",\"orderAmount\":\"99.00\","
                + "\"payableAmount\":\"99.00\",\"payStatus\":\"2\",\"depositAmount\":\"30.00\",\"balancePaymentAmount\":\"69.00\","
                + "\"orderId\":\"4001\",\"accountBalance\":\"0.00\",\"isDiscount\":\"0\",\"minDepositPrice\":\"10\"}}");
        // The order request is refused with code 500, and both checks below react to that reply.
        server.answer("/app/bizStudentOrderAppController/addStudentOrder", "{\"code\":500,\"msg\":\"名额已满\"}");

        // Extras as the order list's balance payment passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositCheckstandActivity.class)
                .putExtra("sourceAc", "1").putExtra("type", "1").putExtra("courseScheduleId", "301").putExtra("courseId", "201").putExtra("courseType", "4");
        // This test builds DepositCheckstandActivity with the extras the order list passes, not
        // CourseCheckstandActivity.
        DepositCheckstandActivity activity = Robolectric.buildActivity(DepositCheckstandActivity.class, intent).setup().get();
        server.idle();
        DepositView view = find(activity.getWindow().getDecorView(), DepositView.class);

        view.wxButton.performClick();
        view.sureText.performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        server.idle();
        assertTrue(server.requests().contains("/app/bizStudentOrderAppController/addStudentOrder"));
        // After the refusal, the latest dialog, the one shown after the confirmation, must no
        // longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // sureText must be enabled again so the user can retry the payment.
        assertTrue(view.sureText.isEnabled());
    }

    /**
     * Takes the first TextView found in the toast's view and reads the toast text from it.
     */
    private static String text(View toastView) {
        return find(toastView, TextView.class).getText().toString();
    }
}
