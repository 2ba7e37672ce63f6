package www.yishanxiang.core.apis;

import static com.pridavan.dyzx.Screens.bindMusicService;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.pridavan.dyzx.ServerStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.yishanxiang.core.AccountController;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.activity.family.exchange.ExchangeActivity;
import www.yishanxiang.ui.activity.family.exchange.ExchangePresenter;

/**
 * The earlier generation's request layer (ApiClient on CcApiClient), as its screens use it: the
 * welfare exchange screen of a signed-in user, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CcApiClientTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    private ExchangeActivity screen;

    @Before
    public void setUp() throws Exception {
        bindMusicService();
        // Signed in while the app runs, as MobileVerActivity saves the login.
        User user = new User();
        user.setNickName("小明");
        user.setUserNo("1001");
        user.setAccountTel("13800000000");
        AccountController.getInstance().setUser(user);
        AccountController.getInstance().setIsLogin(true);
        // This token is what the first test later expects to find as accessToken in the request
        // body.
        AccountController.getInstance().setAccessToken("cc-token-7");
        // Registered before the screen is built, because the list request leaves during setup();
        // the two packages share packageNo 5 and differ only in welfareRecNo.
        server.answer("/app/packExchangeList", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"payNum\":2,"
                + "\"packExchangeCourseList\":[{\"courseNo\":12,\"title\":\"亲子沟通课\",\"isExchange\":1}],"
                + "\"exchangePackageList\":[{\"welfareRecNo\":31,\"packageNo\":5,\"title\":\"小关学习包\"},"
                + "{\"welfareRecNo\":32,\"packageNo\":5,\"title\":\"小关学习包\"}]}}");

        // As MyWelfarePage opens it for a welfare item.
        Bundle bundle = new Bundle();
        bundle.putInt("welfareRecNo", 31);
        bundle.putInt("packageNo", 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class).putExtra("bundle", bundle);
        screen = Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
        // Lets the pending request be answered before any test inspects the screen or the log.
        server.idle();
    }

    @Test
    public void requestsCarryTheTokenOfTheLoginAndA2000AnswerShows() throws Exception {
        String sent = server.requests();
        // Matches one tab-separated entry of the log: the method, the path, an empty field and the
        // form content type.
        assertTrue(sent, sent.contains("POST\t/app/packExchangeList\t\tapplication/x-www-form-urlencoded"));
        assertTrue(sent, sent.contains("accessToken=cc-token-7"));
        assertTrue(sent, sent.contains("fromType=android"));
        assertTrue(shownTexts(screen.getWindow().getDecorView()).toString(), shownTexts(screen.getWindow().getDecorView()).contains("2个"));
    }

    @Test
    public void anAnswerBelow2000ShowsTheServersMessageAnd2000Succeeds() throws Exception {
        server.answer("/app/packExchange", "{\"statusCode\":1005,\"msg\":\"学习包已过期\"}");
        ExchangePresenter presenter = new ExchangePresenter(screen, null);
        presenter.onExchange(12);
        server.idle();

        assertTrue(server.requests(), server.requests().contains("courseNo=12"));
        assertEquals("学习包已过期", ShadowToast.getTextOfLatestToast());

        // Answering the same path again replaces the reply, so the second exchange meets
        // statusCode 2000 instead of 1005.
        server.answer("/app/packExchange", "{\"statusCode\":2000,\"msg\":\"成功\"}");
        presenter.onExchange(12);
        server.idle();

        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // A successful exchange also closes the screen.
        assertTrue(screen.isFinishing());
    }
}
