/*
 * Checks that the order list asks the server for orders and shows the rows it gets back. setUp
 * saves a token and a login type first. The test then registers one paid order, builds the
 * activity without extras and runs server.idle(). Finally it checks the request body and the shown
 * texts.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.shownTexts;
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
public class OrderListActivityTest {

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
    public void paidOrdersAreListed() throws Exception {
        // One order whose orderContent and orderTime are the two texts asserted below; the amounts
        // and status are not checked.
        server.answer("/app/bizStudentOrderAppController/myOrderList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"5001\",\"orderNo\":\"DD202401010001\",\"orderType\":1,\"goodsType\":1,\"courseType\":\"4\","
                + "\"orderStatus\":5,\"isRefundApply\":0,\"orderInfo\":\"已支付\",\"orderTime\":\"2024-01-01 10:00:00\","
                + "\"orderContent\":\"亲子沟通课第1期\",\"payableAmount\":\"99.00\",\"paymentAmount\":\"99.00\",\"buyNums\":1}]}}");

        // Opened without extras, as the pay-result screens and Mine open /activity/orderlist.
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        server.idle();

        // The list request is expected to carry orderStatus 515 without quotes, that is, as a
        // number.
        assertTrue(server.requests().contains("\"orderStatus\":515"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("亲子沟通课第1期"));
        assertTrue(texts.toString(), texts.contains("2024-01-01 10:00:00"));
    }
}
