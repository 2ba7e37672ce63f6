/*
 * Checks the student wallet screen against the server rule, which answers the account-list path
 * from JSON the test writes. setUp signs in a student through CacheStore before each screen opens.
 * One test checks that the balance and a record's time are shown; the other checks that an empty
 * answer leaves none of the sample rows.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pridavan.dyzx.ServerStandIn;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccBalanceListActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        // Filled from the test application's display before any screen is built.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void walletShowsTheBalanceAndTheTopUps() throws Exception {
        server.answer("/app/bizStudentAccountRecord/studentAccountList", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"accountBalance\":\"520.00\",\"dataList\":{\"total\":1,\"rows\":[{\"id\":\"R1\","
                + "\"tradeType\":\"1\",\"tradeStatus\":\"1\",\"incomeExpenseType\":\"1\",\"tradeAmount\":\"50000\","
                + "\"createTime\":\"2024-03-01 09:30\",\"orderContent\":\"\"}]}}}");

        // Opened without extras, as Mine's wallet item opens /activity/accbalance.
        AccBalanceListActivity activity = Robolectric.buildActivity(AccBalanceListActivity.class).setup().get();
        // Waits until the list request has reached the server and its answer has reached the main
        // thread before the screen is read.
        server.idle();

        // The request log must show tradeType sent as the number 1.
        assertTrue(server.requests().contains("\"tradeType\":1"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        // The balance and the row's createTime must both appear exactly as the answer gives them.
        assertTrue(texts.toString(), texts.contains("520.00"));
        assertTrue(texts.toString(), texts.contains("2024-03-01 09:30"));
    }

    @Test
    public void anEmptyAnswerLeavesNoSampleRowsInTheWallet() throws Exception {
        // The answer file is written empty, so the list request gets no JSON to parse.
        server.answer("/app/bizStudentAccountRecord/studentAccountList", "");

        AccBalanceListActivity activity = Robolectric.buildActivity(AccBalanceListActivity.class).setup().get();
        server.idle();

        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        // The rows shown while the first page loads are samples, each a top-up of 3308.88.
        assertFalse(texts.toString(), texts.contains("+3308.88"));
    }
}
