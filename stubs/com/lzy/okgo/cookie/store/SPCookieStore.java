// Stand-in for OkGo (com.lzy.okgo, not served by Maven Central): only the members this app calls,
// written over okhttp3. Cookies are kept per host in SharedPreferences, so they outlive the process
// until they expire.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies per host in memory, loading a host's saved cookies from the preferences when first
 * needed and writing that host's whole set back after each save or expiry sweep. Each cookie is
 * stored as its Set-Cookie text, one per line, and parsed again against the request URL.
 */
public class SPCookieStore {
    private static final String PREFS_NAME = "okgo_cookie";

    private final SharedPreferences prefs;
    /** host -> (name@domain/path -> cookie), filled from the preferences on first use of a host. */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        Map<String, Cookie> hostCookies = hostCookies(url);
        long now = System.currentTimeMillis();
        for (Cookie cookie : newCookies) {
            String key = cookie.name() + "@" + cookie.domain() + cookie.path();
            // A cookie sent already expired is how a server deletes it.
            if (cookie.expiresAt() < now) {
                hostCookies.remove(key);
            } else {
                hostCookies.put(key, cookie);
            }
        }
        persist(url.host(), hostCookies);
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        Map<String, Cookie> hostCookies = hostCookies(url);
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        boolean removed = false;
        for (Iterator<Cookie> it = hostCookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
                removed = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (removed) {
            persist(url.host(), hostCookies);
        }
        return result;
    }

    private Map<String, Cookie> hostCookies(HttpUrl url) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            String saved = prefs.getString(url.host(), null);
            if (!TextUtils.isEmpty(saved)) {
                for (String line : saved.split("\n")) {
                    Cookie cookie = Cookie.parse(url, line);
                    if (cookie != null) {
                        hostCookies.put(cookie.name() + "@" + cookie.domain() + cookie.path(), cookie);
                    }
                }
            }
            cookies.put(url.host(), hostCookies);
        }
        return hostCookies;
    }

    private void persist(String host, Map<String, Cookie> hostCookies) {
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : hostCookies.values()) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(cookie.toString());
        }
        prefs.edit().putString(host, sb.toString()).apply();
    }
}
