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
public class MyShoppingMallActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        TrackingCodes.selectedScheduleIds = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void mallListsTheGoods() throws Exception {
        server.answer("/app/baseShopGoods/list", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"G100\",\"goodsName\":\"亲子共读绘本\",\"goodsPrice\":39.9,\"pointPrice\":\"\","
                + "\"goodsType\":1,\"isAblePoint\":0,\"listCoverImg\":\"\",\"goodsBriefIntroduction\":\"三到六岁\"}]}}");

        // Opened without extras, as Mine's shopping-mall item opens /activity/msmallac.
        MyShoppingMallActivity activity = Robolectric.buildActivity(MyShoppingMallActivity.class).setup().get();
        server.idle();

        assertTrue(server.requests().contains("/app/baseShopGoods/list\t"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("亲子共读绘本"));
    }
}
