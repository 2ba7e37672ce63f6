/*
 * Checks that the common-problems screen lists the question types from the server, and that
 * tapping one opens the detail screen. The detail screen then asks for that type's questions and
 * shows them. Robolectric records a started activity but does not launch it, so the test builds
 * the detail activity itself from the recorded intent, carrying whatever extras the first screen
 * put on it. Replies for both screens are registered before either is built.
 */
package com.pridavan.dyzx.activity.problem;

import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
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
public class CommonProblemActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        MyApplication.getInstance().initBaseServices();
    }

    @Test
    public void aQuestionTypeOpensItsQuestions() throws Exception {
        // The first reply names one type, T2, and no questions; the second answers the type query
        // with one question titled by the last assertion.
        server.answer("/app/baseCommonQuestion/getCommonQuestion", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"personName\":\"小助手\","
                + "\"questionTypeList\":[{\"id\":\"T2\",\"typeId\":\"T2\",\"typeName\":\"支付问题\",\"typeIcon\":\"\"}],"
                + "\"questionInfoList\":[]}}");
        server.answer("/app/baseCommonQuestion/getQuestionListByType", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,"
                + "\"rows\":[{\"id\":\"Q9\",\"indexNo\":1,\"questionTitle\":\"订单支付后多久到账？\"}]}}");

        // Opened without extras, as Mine's common-problems item opens /activity/commonprob.
        CommonProblemActivity activity = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        server.idle();
        TextView type = find(activity.getWindow().getDecorView(), "支付问题");
        ((View) type.getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Built from the intent the first screen tried to start, so the type picked there reaches
        // this screen only through that intent's extras.
        CommonProblemDetailActivity detail = Robolectric.buildActivity(CommonProblemDetailActivity.class, next).setup().get();
        server.idle();

        // The typeId T2 in a request body shows that the picked type reached the detail screen's
        // query.
        assertTrue(server.requests().contains("\"typeId\":\"T2\""));
        List<String> texts = new ArrayList<>();
        shownTexts(detail.getWindow().getDecorView(), texts);
        // The type name picked on the first screen is shown on the detail screen as well.
        assertTrue(texts.toString(), texts.contains("支付问题"));
        // Matched against the joined text of the whole list, so it still passes if the title is
        // part of a longer shown text.
        assertTrue(texts.toString(), texts.toString().contains("订单支付后多久到账？"));
    }
}
