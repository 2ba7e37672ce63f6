/*
 * resfresh asks the OAuth token endpoint with the client credentials grant, checks the JSON
 * answer, and stores the token with its expiry time. getToken and getExpiresAt only read what the
 * last successful call stored, giving null and 0 before any.
 */
package www.yishanxiang.ui.activity.classchat.speechToText;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The access token of the speech service, asked from its OAuth server with the app key and
 * secret.
 */
public class TokenHolder {

    private static final String URL = "https://openapi.baidu.com/oauth/2.0/token";

    private final String appKey;
    private final String secretKey;
    private final String scope;
    private String token;
    /**
     * Expiry as epoch milliseconds, computed when the answer is read.
     */
    private long expiresAt;

    public TokenHolder(String appKey, String secretKey, String scope) {
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.scope = scope;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    /**
     * Asks for a new token; throws DemoException when the answer has none or lacks the scope.
     */
    public void resfresh() throws IOException, DemoException {
        String getTokenURL = URL + "?grant_type=client_credentials"
                + "&client_id=" + URLEncoder.encode(appKey, "UTF-8")
                + "&client_secret=" + URLEncoder.encode(secretKey, "UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(getTokenURL).openConnection();
        conn.setConnectTimeout(5000);
        String result = ConnUtil.getResponseString(conn);
        try {
            JSONObject json = new JSONObject(result);
            if (!json.has("access_token")) {
                throw new DemoException("access_token not obtained: " + result);
            }
            // A null scope skips the check; otherwise the granted scope only has to contain it as
            // a substring, so for example scope "a" passes with "a b".
            if (scope != null && (!json.has("scope") || !json.getString("scope").contains(scope))) {
                throw new DemoException("scope " + scope + " not granted: " + result);
            }
            // Token and expiry are set only after every check passes, so any failure leaves the
            // previous values in place.
            token = json.getString("access_token");
            // expires_in is in seconds, and optLong makes a missing one 0, so expiresAt becomes
            // now; for example expires_in 3600 sets it one hour ahead.
            expiresAt = System.currentTimeMillis() + json.optLong("expires_in") * 1000;
        } catch (JSONException e) {
            throw new DemoException("token answer is not JSON: " + result);
        }
    }
}
