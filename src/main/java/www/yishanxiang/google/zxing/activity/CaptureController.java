/*
 * Takes the decoded text of a scan, works out its kind from a type number, and routes it either to
 * a screen or to a failure result. QRCode must run after setActivity, because the activity starts
 * the next screen, shows toasts and is finished once a screen opens. Every finished path ends in
 * exactly one done report, and that report is true only when it goes through open.
 */
package www.yishanxiang.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.model.ClassesSign;
import www.yishanxiang.model.QRCode;
import www.yishanxiang.ui.activity.ScanLoginActivity;
import www.yishanxiang.ui.activity.SigninActivity;
import www.yishanxiang.ui.activity.scanlesson.ScanLessonActivity;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.LogUtils;

/**
 * Acts on a scanned code. The code names its kind by a "type" field, as JSON or as a query
 * parameter of an address: 1 PC login (ScanLoginActivity), 2 class sign-in (the session is
 * looked up, then SigninActivity), 4 and 7 lesson gifts (ScanLessonActivity). The scan screen
 * closes once a screen is opened; other codes are reported as not recognised.
 */
public class CaptureController {

    public static final int TYPE_PC_LOGIN = 1;
    public static final int TYPE_CLASS_SIGN = 2;
    public static final int TYPE_LESSON = 4;
    public static final int TYPE_LESSON_GIFT = 7;

    /**
     * May be null; done then reports nothing.
     */
    private final CaptureCallback callback;
    private final Bundle extras;
    /**
     * Set after construction; QRCode fails at once while it is null.
     */
    private Activity activity;

    /**
     * extras, if given, are added to the intent of the screen a code opens.
     */
    public CaptureController(CaptureCallback callback, Bundle extras) {
        this.callback = callback;
        this.extras = extras;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void QRCode(String text) {
        if (TextUtils.isEmpty(text) || activity == null) {
            done(false);
            return;
        }
        // The type decides the route; unparseable text gives 0, which falls through to the
        // unrecognised branch.
        int type = parseType(text);
        QRCode qrCode = new QRCode();
        qrCode.setResult(text);
        if (type == TYPE_PC_LOGIN) {
            open(new Intent(activity, ScanLoginActivity.class).putExtra("QRCode", qrCode));
        } else if (type == TYPE_LESSON || type == TYPE_LESSON_GIFT) {
            open(new Intent(activity, ScanLessonActivity.class).putExtra("type", type).putExtra("QRCode", qrCode));
        } else if (type == TYPE_CLASS_SIGN) {
            // The full scanned text is sent to look up the session. The screen opens only from the
            // response callback, so done fires later rather than before QRCode returns.
            ApplicationLoader.apiClient.classesSignInfo(text, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    if (result.isOk() && result.getData() instanceof ClassesSign) {
                        open(new Intent(activity, SigninActivity.class).putExtra("classesSign", (ClassesSign) result.getData()));
                    } else {
                        // An error message that the server returned as a string is shown as is;
                        // otherwise a fixed message is shown.
                        ToastUtils.show(activity, result.getData() instanceof String ? (String) result.getData() : "签到信息获取失败");
                        done(false);
                    }
                }
            });
        } else {
            ToastUtils.show(activity, "无法识别的二维码");
            done(false);
        }
    }

    private static int parseType(String text) {
        try {
            // Text that starts with a brace is read as JSON, and a missing type gives 0. Anything
            // else is parsed as an address, so a query of type=7 gives 7.
            if (text.trim().startsWith("{")) {
                return new JSONObject(text).optInt("type", 0);
            }
            String type = Uri.parse(text).getQueryParameter("type");
            return type == null ? 0 : Integer.parseInt(type);
        } catch (Exception e) {
            LogUtils.d("CaptureController", "not a code of this app: " + text);
            return 0;
        }
    }

    private void open(Intent intent) {
        if (extras != null) {
            // The caller's extras are added last, so a key in them such as QRCode or type
            // overrides the value set earlier.
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        done(true);
        activity.finish();
    }

    private void done(boolean handled) {
        if (callback != null) {
            callback.onCallBack(handled);
        }
    }
}
