/*
 * Sends requests through ApiRequest from an OrderListActivity, which setUp builds after saving a
 * signed-in student's token and login type. Each callback result is recorded in a shared list.
 * Tests check what the server log received and what reached the callback. The cases are a
 * code-2999 answer that clears the token and starts the login screen, a path whose body is sent as
 * RSA ciphertext beside a path sent as plain JSON, and a connection failure stored as a report
 * with its network type. Each request is built with newInstance, given a URL and sent with get,
 * getJson or postEncrypted before server.idle lets it finish.
 */
package com.pridavan.dyzx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.activity.student.OrderListActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.errorlog.bean.ErrorCodeBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.report.GreenDaoManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The current generation's request layer, as every screen's model uses it: requests sent from a
 * signed-in student's screen to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    /**
     * The context every ApiRequest here is built on, and the activity whose started intents are
     * checked for the login screen.
     */
    private OrderListActivity screen;
    /**
     * Filled by callBack in arrival order and cleared between steps of a test.
     */
    private final List<String> answers = new ArrayList<>();

    private final HttpStringCallBack callBack = new HttpStringCallBack() {
        @Override
        public void onSuccess(String string) {
            // A success keeps the raw answer text, so it can be compared with the registered body.
            answers.add(string);
        }

        @Override
        public void onFailure(int code, String errorMsg) {
            // A failure is stored as its code and message joined by a space, e.g. code 404 with
            // message "x" becomes "404 x".
            answers.add(code + " " + errorMsg);
        }
    };

    @Before
    public void setUp() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        // Any screen of the signed-in student sends through the layer; its own requests are done first.
        screen = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        server.idle();
        // Drains any intent the order list started while loading, so the later
        // getNextStartedActivity sees only the login screen.
        shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void anExpiredLoginAnswerSignsOutAndOpensTheLoginScreen() throws Exception {
        // A code 0 answer reaches the screen as sent.
        server.answer("/app/evaluationMap/myEvaluationReport", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":0}}");
        ApiRequest first = ApiRequest.newInstance(screen);
        first.setUrl(ApiUrls.myEvaluationReportUrl);
        // A plain get with no params; the code-0 answer must arrive at onSuccess exactly as
        // registered.
        first.get(callBack);
        server.idle();
        assertEquals("[{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":0}}]", answers.toString());
        answers.clear();

        // The same path now answers with code 2999.
        server.answer("/app/evaluationMap/myEvaluationReport", "{\"code\":2999,\"msg\":\"token过期\"}");
        ApiRequest request = ApiRequest.newInstance(screen);
        request.setUrl(ApiUrls.myEvaluationReportUrl);
        request.addParam("pageNum", "1");
        request.get(callBack);
        server.idle();

        // The log line lists method, path and query with tabs between them; pageNum=1 comes from
        // addParam on a GET.
        assertTrue(server.requests(), server.requests().contains("GET\t/app/evaluationMap/myEvaluationReport\tpageNum=1"));
        // The answer goes to the login check, not to the screen.
        assertTrue(answers.toString(), answers.isEmpty());
        // The token saved in setUp is gone after the 2999 answer.
        assertNull(CacheStore.getAccessToken());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void encryptedPathsGetTheirBodyAsCiphertextAndOthersAsTheJsonMap() throws Exception {
        Map<String, Object> bound = new HashMap<>();
        bound.put("mobile", "13800000000");
        ApiRequest request = ApiRequest.newInstance(screen);
        request.setUrl(ApiUrls.getBoundStudentInfoUrl);
        // Both calls use postEncrypted with a map; which URL gets encrypted is decided inside
        // ApiRequest, so the calls look alike here.
        request.postEncrypted(bound, callBack);

        Map<String, Object> apply = new HashMap<>();
        apply.put("bookClubId", "77");
        ApiRequest plain = ApiRequest.newInstance(screen);
        plain.setUrl(ApiUrls.applyBookClubUrl);
        plain.postEncrypted(apply, callBack);
        server.idle();

        String sent = null;
        // Scans the log for the bound-student line and keeps the text after its last tab, which is
        // the body.
        for (String line : server.requests().split("\n")) {
            if (line.contains("\t/app/family/getBoundStudentInfo\t")) {
                sent = line.substring(line.lastIndexOf('\t') + 1);
            }
        }
        assertNotNull(server.requests(), sent);
        // The phone number must not appear in clear in the sent body.
        assertFalse(sent, sent.contains("13800000000"));
        // RSA with the server's 2048-bit key: whole 256-byte blocks, in Base64.
        byte[] cipher = Base64.decode(sent, Base64.NO_WRAP);
        // length > 0 rules out an empty body, which decodes to zero bytes and would pass the
        // modulo check alone.
        assertTrue(sent, cipher.length > 0 && cipher.length % 256 == 0);

        assertTrue(server.requests(), server.requests().contains(
                "POST\t/app/app/baseBookClubApp/apply\t\tapplication/json; charset=utf-8\t{\"bookClubId\":\"77\"}"));
        // Both requests reached the callback, as a success or a failure.
        assertEquals(answers.toString(), 2, answers.size());
    }

    @Test
    public void aFailedRequestIsReportedWithTheNetworkType() throws Exception {
        // The phone is on mobile data; nothing listens on port 1, so the request fails and the
        // failure is stored as a report.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        // The name the framework gives the type; Robolectric's stand-in leaves it unset.
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
        ApiRequest request = ApiRequest.newInstance(screen);
        // An absolute URL to port 1 on the local host is used instead of an ApiUrls path.
        request.setUrl("http://127.0.0.1:1/app/evaluationMap/myEvaluationReport");
        request.getJson(new HashMap<>(), callBack);
        server.idle();

        // The failure reaches the callback exactly once.
        assertEquals(answers.toString(), 1, answers.size());
        List<ErrorCodeBean> reports = GreenDaoManager.getInstance().getDaoSession().getErrorCodeBeanDao().loadAll();
        // Reports may exist from earlier requests, so the last one stored is the one checked.
        assertEquals("MOBILE", reports.get(reports.size() - 1).getNetworkType());
    }
}
