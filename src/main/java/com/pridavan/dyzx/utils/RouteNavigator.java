/*
 * Routes the app to screens by path, class name or web address. navigate and navigateSimple check
 * the inputs and the login flag, send users without an access token to the login route, and pass
 * everything else to navigateInternal. navigateInternal opens an ARouter path for type "0" or a
 * web view for type "1". dispatchPayload merges JSON parameters into a bundle and hands it to
 * openTarget. openTarget maps a few fixed names to special handlers and starts any other name as
 * an activity class.
 */
package com.pridavan.dyzx.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.OnlineServiceUrlBuilder;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.utils.network.NetWorkManage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class RouteNavigator {

    /**
     * Turns the "type" string into defType, clamped to at most 2, with any negative or missing
     * value stored as -1. It then opens the member route without a login check. Example: "3.0"
     * parses to 3 and is clamped to 2. A non-numeric type throws NumberFormatException, which
     * openTarget catches.
     */
    private static void showActionFragment(Context context, Bundle bundle) {
        int defType = -1;
        String idx = bundle.getString("type");
        if (!TextUtils.isEmpty(idx)) {
            defType = (int) Double.parseDouble(idx);
        }

        if (defType > 2) {
            defType = 2;
        }

        bundle.putInt("defType", defType >= 0 ? defType : -1);

        navigate(context, "0", "/activity/membersilverac", bundle, "0");
        if (context instanceof StudentMainActivity) {
            ((StudentMainActivity) context).onResume();
        }
    }

    /**
     * Nothing happens without a payload. JSON values are written into the same bundle as strings,
     * overwriting any keys of the same name.
     */
    public static void dispatchPayload(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        try {
            String payload = bundle.getString("payload");
            String params = bundle.getString("ruteContentAnd");

            if (TextUtils.isEmpty(payload)) {
                return;
            }

            if (!TextUtils.isEmpty(params) && params.contains("{")) {
                Gson gson = new Gson();
                // Gson reads JSON numbers into a HashMap as Double, so {"type":3} becomes the
                // string "3.0". This is why showActionFragment parses type with
                // Double.parseDouble.
                Map<String, Object> map = gson.fromJson(params, HashMap.class);
                if (map != null && map.size() > 0) {
                    Set<String> keys = map.keySet();
                    Iterator<String> it = keys.iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        bundle.putString(key, String.valueOf(map.get(key)));
                    }
                }
            }

            if (!TextUtils.isEmpty(payload)) {
                openTarget(context, payload, bundle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openWebPage(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        navigate(context, "0", "/activity/x5web", bundle, "0");
    }

    /**
     * Rejects any url that contains the text "null" anywhere, as well as an empty type or url. An
     * empty login flag counts as "1". With "0" the route opens directly. With "1" it opens only
     * when an access token is cached; otherwise the login route opens with the same bundle. Any
     * other flag value does nothing.
     */
    public static void navigate(Context context,
                                String openType,
                                String url,
                                Bundle bundle,
                                String login) {
        if (url.indexOf("null") >= 0) {
            return;
        }
        if (TextUtils.isEmpty(openType) || TextUtils.isEmpty(url)) {
            return;
        }

        if (TextUtils.isEmpty(login)) {
            login = "1";
        }

        if (login.trim().equals("0")) {
            navigateInternal(context, openType, url, bundle);
        } else if (login.trim().equals("1")) {
            if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
                navigateInternal(context, openType, url, bundle);
            } else {
                ARouter.getInstance().build("/activity/login")
                        .with(bundle)
                        .navigation();
            }
        }
    }

    /**
     * Applies the same checks and login rule as navigate, but also drops a null context and never
     * passes a bundle, so the login route opens with no extras.
     */
    public static void navigateSimple(Context context,
                                      String openType,
                                      String url,
                                      String login) {
        if (context == null) {
            return;
        }
        if (url.indexOf("null") >= 0) {
            return;
        }
        if (TextUtils.isEmpty(openType) || TextUtils.isEmpty(url)) {
            return;
        }

        if (TextUtils.isEmpty(login)) {
            login = "1";
        }

        if (login.trim().equals("0")) {
            navigateInternal(context, openType, url, null);
        } else if (login.trim().equals("1")) {
            if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
                navigateInternal(context, openType, url, null);
            } else {
                ARouter.getInstance().build("/activity/login").navigation();
            }
        }
    }

    /**
     * Posts MainEvent(1, -1) on the default EventBus instead of starting a screen, then calls
     * onResume directly when the context is the main student activity.
     */
    private static void openMassLearning(Context context) {
        EventBus.getDefault().post(new MainEvent(1, -1));
        if (context instanceof StudentMainActivity) {
            ((StudentMainActivity) context).onResume();
        }
    }

    /**
     * Without a token, the activities above the root are finished before the login route opens.
     * With a token, the built service url opens in the evaluation web screen with its flags set to
     * "0".
     */
    private static void openOnlineService(Context context) {
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            ActivityStack.getInstance().finishAboveRoot();
            ARouter.getInstance().build("/activity/login").navigation();
        } else {
            String url = OnlineServiceUrlBuilder.buildOnlineServiceUrl(context);
            Bundle b = new Bundle();
            b.putString("title", context.getString(R.string.on_line_service_text));
            b.putString("url", url);
            b.putString("isNeedToken", "0");
            b.putString("isShowShareBtn", "0");
            b.putString("isGoBackDialog", "0");
            b.putString("sourceAc", "0");
            navigate(context,
                    "0",
                    "/activity/evaluationwv",
                    b,
                    "0");
        }
    }

    /**
     * When the bundle's isLogin is "1" and no token is cached, only the login route opens.
     * MineFragment is handled exactly like OnLineServiceAc. Any other target is used as a class
     * name in the context's own package and started with the bundle as extras. An unknown class
     * makes startActivity throw, and the catch prints the exception.
     */
    public static void openTarget(Context context, String target, Bundle bundle) {
        try {
            if (bundle != null &&
                    !TextUtils.isEmpty(bundle.getString("isLogin")) &&
                    "1".equals(bundle.getString("isLogin"))) {
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    ARouter.getInstance().build("/activity/login").navigation();
                    return;
                }
            }

            if (TextUtils.isEmpty(target)) {
                return;
            }

            if ("OnLineServiceAc".equals(target)) {
                openOnlineService(context);
                return;
            }

            if ("MineFragment".equals(target)) {
                openOnlineService(context);
                return;
            }

            if ("MassLearningFragment".equals(target)) {
                openMassLearning(context);
                return;
            }

            if ("ActionFragment".equals(target)) {
                showActionFragment(context, bundle);
                return;
            }

            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context, target));
            intent.putExtras(bundle);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type "0" needs an in-app route: full http or https addresses, and paths with fewer than two
     * slashes, get a tip toast instead. Example: "/activity/x5web" has two slashes and opens,
     * while "/login" has one and is rejected. Type "1" treats url as a web address and opens it in
     * the x5web screen with the bundle's title, or shows a tip toast when no network is available.
     * Other types do nothing.
     */
    private static void navigateInternal(Context context, String openType, String url, Bundle bundle) {
        if (openType.equals("0")) {
            if (url.startsWith("http://") ||
                    url.startsWith("https://") ||
                    TextHelper.countOccurrences(url, "/") < 2) {
                ToastHelper.showTipToast("\u8bf7\u786e\u8ba4\u8df3\u8f6c\u534f\u8bae\u662f\u5426\u6b63\u786e\uff01");
                return;
            }
            if (bundle != null) {
                ARouter.getInstance().build(url).with(bundle).navigation();
            } else {
                ARouter.getInstance().build(url).navigation();
            }
        } else if (openType.equals("1")) {
            if (NetWorkManage.getInstance().isNetworkAvailableSafe(MyApplication.getInstance())) {
                Bundle b = new Bundle();
                b.putString("url", url);
                b.putString("title", bundle != null ? bundle.getString("title") : null);
                ARouter.getInstance().build("/activity/x5web").with(b).navigation();
            } else {
                ToastHelper.showTipToast("\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5\uff01");
            }
        }
    }
}
