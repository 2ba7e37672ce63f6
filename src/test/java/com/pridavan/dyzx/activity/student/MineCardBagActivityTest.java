/*
 * Walks the card-bag flows under Robolectric. These cover reselling a card through the buyer
 * picker to the checkstand, and the picker's search, paging and closing. They also cover the
 * automatic pick of a pre-order buyer and the contract notice's countdown on the pay result. Each
 * step builds the next activity from the Intent the previous one started, after server.idle() has
 * delivered the answers that step needs. Request bodies are checked either as plain text in
 * requests() or, where they are encrypted, decrypted with the test's KeyPair through sentTo.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.drag;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.NewPayResultView;
import com.pridavan.dyzx.view.student.PayContractView;
import com.pridavan.dyzx.view.student.mcardbag.CardBagCheckstandView;
import com.pridavan.dyzx.view.student.mcardbag.CardResellView;
import com.pridavan.dyzx.view.student.mcardbag.ResellPeopleView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineCardBagActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        MyApplication.getInstance().initBaseServices();
    }

    @Test
    public void cardResaleReachesTheCheckstandAndStaysUnpaid() throws Exception {
        // answerResale supplies the card row cd-501 and a resale detail with a fee of 80.00.
        answerResale();
        server.answer("/app/student/getStudentsAll", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"u-77\",\"name\":\"李四\",\"phone\":\"13900000000\",\"isAuth\":\"1\"}]}}");
        server.answer("/app/student/ckPreOdDt", "{\"code\":0,\"msg\":\"ok\"}");
        server.answer("/app/appStudentLearnRecord/checkIsTraining", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"isAuth\":1,\"isHavingVip\":0}}");
        server.answer("/app/baseCardDetailApp/studentCardCashier", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"cardName\":\"卓越家族培养计划卡\",\"payableAmount\":\"80.00\",\"resalePrice\":\"80.00\",\"isResaleFee\":1,"
                + "\"accountBalance\":\"0\",\"familyScholarship\":\"0\",\"certFee\":\"0\",\"payWay\":\"1,2,6,9\"}}");
        // The resale order id 6001 is what the later pay and status requests refer to.
        server.answer("/app/bizStudentOrderAppController/studentCardResale", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"studentOrderId\":\"6001\"}}");
        server.answer("/cmb/allin/allinPay", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"cmbMiniAppId\":\"gh_pay\","
                + "\"miniprogramPayInfo_VSP\":{\"cusid\":\"c1\",\"trxamt\":\"8000\",\"reqsn\":\"6001\"}}}");
        // payStatus 0 is what the checkstand receives when it checks the order after resuming.
        server.answer("/app/api/aliPay/getPayStatusOrderId", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"payStatus\":0}}");

        // Opened without extras, as Mine opens /activity/minecardbag.
        MineCardBagActivity bag = Robolectric.buildActivity(MineCardBagActivity.class).setup().get();
        server.idle();
        assertTrue(shownTexts(bag.getWindow().getDecorView()).contains("卓越家族培养计划卡"));

        // Resell the card to a friend.
        assertTrue(click(bag.getWindow().getDecorView(), "转售"));
        CardResellActivity resell = Robolectric.buildActivity(CardResellActivity.class, shadowOf(bag).getNextStartedActivity()).setup().get();
        server.idle();
        CardResellView resellView = find(resell.getWindow().getDecorView(), CardResellView.class);
        // The cost price is shown as 80, with no decimals.
        assertEquals("80", resellView.inforCostPriceTv.getText().toString());
        assertTrue(shownTexts(resell.getWindow().getDecorView()).contains("选择转售人"));
        resellView.selectLay.performClick();
        server.idle();
        // The picker's row is clicked by its displayed name, which selects that person for the
        // resale.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "李四"));
        server.idle();
        assertTrue(click(resell.getWindow().getDecorView(), "确认转售"));
        server.idle();

        // Pay the resale fee with WeChat; no WeChat here, so the order stays unpaid.
        Intent next = shadowOf(resell).getNextStartedActivity();
        // The selected person's id u-77 reaches the checkstand as usePersonId.
        assertEquals("u-77", next.getStringExtra("usePersonId"));
        ActivityController<CardBagCheckstandActivity> controller = Robolectric.buildActivity(CardBagCheckstandActivity.class, next).setup();
        CardBagCheckstandActivity checkstand = controller.get();
        server.idle();
        // cardDetailId is the card row's id, cd-501, carried from the bag through the resell
        // screen.
        assertTrue(server.requests().contains("\"cardDetailId\":\"cd-501\""));
        CardBagCheckstandView payView = find(checkstand.getWindow().getDecorView(), CardBagCheckstandView.class);
        assertEquals("卓越家族培养计划卡", payView.titleText.getText().toString());
        payView.wxButton.performClick();
        payView.sureText.performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        server.idle();
        // Only after WeChat is chosen, the pay button is pressed and the dialog is confirmed is
        // studentCardResale sent. The pay request then carries channelType "22".
        assertTrue(server.requests().contains("/app/bizStudentOrderAppController/studentCardResale"));
        assertTrue(server.requests().contains("\"channelType\":\"22\""));

        // pause().resume() is how returning from the payment app looks to the activity. On resume
        // the checkstand asks for the pay status, which answers payStatus 0.
        controller.pause().resume();
        server.idle();
        server.idle();
        assertTrue(server.requests().contains("/app/api/aliPay/getPayStatusOrderId"));
        // After that answer the toast reads 支付失败, the checkstand does not finish, and it starts no
        // other screen.
        assertEquals("支付失败", find(ShadowToast.getLatestToast().getView(), TextView.class).getText().toString());
        assertFalse(checkstand.isFinishing());
        assertNull(shadowOf(checkstand).getNextStartedActivity());
    }

    /**
     * At xxhdpi there are 3 px per dp, so the 360 by 640 dp screen below is 1080 by 1920 px. A
     * reported height of 1920 px would put the 70% panel at 1344 px.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void resalePickerSearchesLoadsMoreAndCloses() throws Exception {
        // The app encrypts the list's requests with the key the server hands out: here the test's.
        KeyPair keys = server.readableKeys();
        // The keys returned by readableKeys above are what sentTo uses to decrypt bodies sent to
        // this path.
        answerResale();
        // A total of 30 with a single row leaves more pages, so loading more is possible.
        server.answer("/app/student/getStudentsAll", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":30,\"rows\":[{"
                + "\"id\":\"u-77\",\"name\":\"李四\",\"phone\":\"13900000000\",\"isAuth\":\"1\"}]}}");
        MineCardBagActivity bag = Robolectric.buildActivity(MineCardBagActivity.class).setup().get();
        server.idle();
        assertTrue(click(bag.getWindow().getDecorView(), "转售"));
        CardResellActivity resell = Robolectric.buildActivity(CardResellActivity.class, shadowOf(bag).getNextStartedActivity()).setup().get();
        server.idle();
        CardResellView resellView = find(resell.getWindow().getDecorView(), CardResellView.class);
        resellView.selectLay.performClick();
        server.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ResellPeopleView people = find(picker.getWindow().getDecorView(), ResellPeopleView.class);
        assertTrue(shownTexts(people).contains("李四"));

        // A phone number through the keyboard's search key, a name through 搜索.
        people.seekTv.setText("13900000000");
        // onEditorAction with IME_ACTION_SEARCH runs the search the same way the keyboard's search
        // key would.
        people.seekTv.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        server.idle();
        // sentTo returns only the last decrypted body, so each check concerns the most recent
        // request to that path.
        assertTrue(sentTo("/app/student/getStudentsAll", keys).contains("\"param\":\"13900000000\""));
        people.seekTv.setText("李四");
        assertTrue(click(people, "搜索"));
        server.idle();
        assertTrue(sentTo("/app/student/getStudentsAll", keys).contains("\"param\":\"李四\""));

        // Pulling the list up past its end asks for the search's next page.
        people.recyclerView.scrollBy(0, 10000);
        // The list was first scrolled to its end. The drag starts 10 px above the bottom and moves
        // 900 px up, pulling past the end to start loading more.
        float x = people.refreshLayout.getWidth() / 2f;
        float y = people.refreshLayout.getHeight() - 10;
        drag(people.refreshLayout, new float[][]{{x, y}, {x, y - 40}, {x, y - 300}, {x, y - 600}, {x, y - 900}, {x, y - 900}});
        // Advances the main looper by one second, so delayed work started by the gesture runs
        // before the server idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.idle();
        assertTrue(sentTo("/app/student/getStudentsAll", keys).contains("\"pageNum\":\"2\""));
        // The page-2 request keeps the search text typed before it.
        assertTrue(sentTo("/app/student/getStudentsAll", keys).contains("\"param\":\"李四\""));

        // The close icon closes the picker; choosing again opens a new one from the first page.
        people.titleClose.performClick();
        assertFalse(picker.isShowing());
        resellView.selectLay.performClick();
        server.idle();
        // Choosing again creates a new dialog instance, and its first request asks for page 1.
        assertNotSame(picker, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(sentTo("/app/student/getStudentsAll", keys).contains("\"pageNum\":\"1\""));
        people = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ResellPeopleView.class);
        // The new list holds only the one row from the answer, so nothing from the old picker's
        // pages carries over. The height check allows 3 px of tolerance.
        assertEquals(1, people.recyclerView.getAdapter().getItemCount());
        // The panel takes the lower 70% of the screen.
        assertEquals(ScreenUtils2.getScreenHeight(resell) * 0.7, people.getChildAt(0).getHeight(), 3);

        // No one found: the no-data view.
        server.answer("/app/student/getStudentsAll", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":0,\"rows\":[]}}");
        // With this empty answer in place, the search runs through the seekIv icon.
        people.seekTv.setText("王五");
        people.seekIv.performClick();
        server.idle();
        assertTrue(sentTo("/app/student/getStudentsAll", keys).contains("\"param\":\"王五\""));
        // A total of 0 with no rows makes baseNoDataView visible.
        assertTrue(people.baseNoDataView.isShown());
    }

    @Test
    public void preOrderBuyerIsPickedWhenTheResaleFeeIsPaid() throws Exception {
        // preOdStuId u-77 on the card row names the pre-order buyer, who is later looked up
        // through selSdhStdLt.
        server.answer("/app/baseCardDetailApp/cardManageList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"residueCardCount\":0,"
                + "\"dataList\":{\"total\":1,\"rows\":[{\"id\":\"cd-502\",\"cardId\":\"c-51\",\"cardName\":\"卓越家族培养计划卡\","
                + "\"cardType\":3,\"isResale\":1,\"useRange\":2,\"preOdStuId\":\"u-77\"}]}}}");
        // The resale fee is already paid: the screen has the plain confirm button, without fee rows.
        server.answer("/app/baseCardDetailApp/studentCardResaleDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"isResaleFee\":1,\"isPayResaleFee\":1,\"resalePrice\":\"80.00\",\"payableAmount\":\"0\",\"resaleConfig\":\"3\"}}");
        server.answer("/app/student/selSdhStdLt", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"u-77\",\"name\":\"李四\",\"phone\":\"13900000000\",\"isAuth\":\"1\"}]}}");

        MineCardBagActivity bag = Robolectric.buildActivity(MineCardBagActivity.class).setup().get();
        server.idle();
        assertTrue(click(bag.getWindow().getDecorView(), "转售"));
        CardResellActivity resell = Robolectric.buildActivity(CardResellActivity.class, shadowOf(bag).getNextStartedActivity()).setup().get();
        server.idle();

        // The one pre-order buyer is picked without opening the list.
        assertTrue(server.requests().contains("/app/student/selSdhStdLt"));
        // The resell screen opened already showing the buyer's row.
        CardResellView resellView = find(resell.getWindow().getDecorView(), CardResellView.class);
        assertTrue(resellView.rpRlay.isShown());
        // The buyer's name is shown as its first character followed by an asterisk.
        assertEquals("李*", resellView.nameTv.getText().toString());
    }

    @Test
    public void payResultContractNoticeCountsDownBeforeItCloses() throws Exception {
        server.answer("/app/bizStudentOrderAppController/payOrderSuccessNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"payAmount\":\"80.00\"}}");
        // Extras as CardBagCheckstandActivity opens /activity/cardbagresult after a payment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardBagPayResultActivity.class);
        // The order id and pay way go in under the result activity's own key constants.
        intent.putExtra(CardBagPayResultActivity.ORDER_ID_KEY, "6001");
        intent.putExtra(CardBagPayResultActivity.PAY_WAY_KEY, "609");
        CardBagPayResultActivity result = Robolectric.buildActivity(CardBagPayResultActivity.class, intent).setup().get();
        server.idle();

        // The notice opens from the result's 敬请期待 button (stayText), which the screen never shows.
        find(result.getWindow().getDecorView(), NewPayResultView.class).stayText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        PayContractView contract = find(dialog.getWindow().getDecorView(), PayContractView.class);
        assertEquals("合同说明", contract.titleText.getText().toString());
        // The contract web view was given its content through loadDataWithBaseURL, and only the
        // leading text of that data is compared.
        assertTrue(shadowOf((WebView) contract.webView.x5Web.getView()).getLastLoadDataWithBaseURL().data.startsWith("asdfknbauisfghasufybhguasdfgbausdfvbas"));
        // Runs the countdown's first posted step, after which the button reads 我知道了(5).
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我知道了(5)", contract.sureText.getText().toString());
        // A tap while the count is still running leaves the dialog open.
        contract.sureText.performClick();
        assertTrue(dialog.isShowing());
        // After five more seconds the count has run out. click now finds the button by the plain
        // text 我知道了, and the tap closes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(click(contract, "我知道了"));
        assertFalse(dialog.isShowing());
    }

    /** The card bag with one card for resale, and its resale detail (a resale fee of 80). */
    private void answerResale() throws Exception {
        // The row id cd-501 comes back later as cardDetailId in the checkstand's request.
        server.answer("/app/baseCardDetailApp/cardManageList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"residueCardCount\":0,"
                + "\"dataList\":{\"total\":1,\"rows\":[{\"id\":\"cd-501\",\"cardId\":\"c-51\",\"cardNo\":\"8826000000001\","
                + "\"cardName\":\"卓越家族培养计划卡\",\"cardType\":3,\"isResale\":1,\"resaleStatus\":0,\"activeStatus\":0,"
                + "\"invalidStatus\":0,\"changeStatus\":0,\"useRange\":2,\"conferencePrice\":\"80\",\"endValidDate\":\"2030-03-08 00:00:00\"}]}}}");
        server.answer("/app/baseCardDetailApp/studentCardResaleDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"isResaleFee\":1,\"resalePrice\":\"80.00\",\"isServiceFee\":0,\"servicePrice\":\"0\",\"certFee\":\"0\","
                + "\"payableAmount\":\"80.00\",\"resaleConfig\":\"1\",\"isAckAuth\":\"0\",\"resaleRule\":\"\"}}");
    }

    /** The last body the stand-in got on path, decrypted. */
    private String sentTo(String path, KeyPair keys) throws Exception {
        List<String> bodies = server.sentBodies(path, keys);
        // When nothing was sent to the path the result is empty, so any contains check on it
        // fails.
        return bodies.isEmpty() ? "" : bodies.get(bodies.size() - 1);
    }
}
