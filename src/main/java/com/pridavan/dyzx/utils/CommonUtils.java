/*
 * Static helpers for agreement flags kept in CacheStore that decide when SDKs start, login checks
 * that lead to LoginActivity, and small number and month formatting. Each agreement setter saves
 * its "1" flag and then asks MyApplication to start the SDKs tied to it. checkAgreements reads
 * every flag and either marks everything agreed or replays the setters for the flags already
 * accepted. checkLogin and checkLogonLose both end in LoginActivity when the session is missing or
 * rejected, with logout clearing the activity stack first.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.event.student.LogoutEvent;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class CommonUtils {

    /**
     * 检查某个应用是否安装
     */
    public static boolean isPackageInstalled(Context mContext, String packageName) {
        // Null or empty names count as not installed; otherwise the PackageManager lookup decides,
        // and NameNotFoundException means absent.
        if (null == packageName || packageName.isEmpty())
            return false;

        PackageInfo packageInfo;
        try {
            packageInfo = mContext.getPackageManager()
                    .getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return packageInfo != null;
    }

    public static void init(Context context) {

    }

    /**
     * Truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
     */
    public static int toInt(double n) {
        if (n == 0) {
            return 0;
        } else {
            return (int) n;
        }
    }

    // 去除多余的0
    public static String trimTrailingZeros(String number) {
        StringBuilder value = new StringBuilder();
        // Null, strings without a point, and strings starting with the point such as ".5" come
        // back unchanged.
        if (number == null || !number.contains(".")) {
            return number;
        }
        try {
            String a = number.substring(0, number.indexOf("."));
            if (TextUtils.isEmpty(a)) {
                return number;
            }
            String b = number.substring(number.indexOf("."), number.length());
            if (TextUtils.isEmpty(b)) {
                return number;
            }
            // The fraction, point included, is parsed as a float: "12.00" gives 0 so only "12" is
            // kept, while "12.50" gives 0.5 and the string is rebuilt unchanged. If parsing fails
            // the builder stays empty and an empty string is returned.
            float a1 = Float.valueOf(b);
            if (a1 > 0) {
                value.append(a);
                value.append(b);
            } else {
                value.append(a);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return String.valueOf(value);
    }

    /**
     * Only writes the eleven flags; unlike the individual setters it starts no SDK.
     */
    public static void setAllAgreements() {
        CacheStore.saveString("isCtCourseAgreement", "1");
        CacheStore.saveString("isCtShareAgreement", "1");
        CacheStore.saveString("isCtIssueAgreement", "1");
        CacheStore.saveString("isCtServiceAgreement", "1");
        CacheStore.saveString("isCtBankAgreement", "1");
        CacheStore.saveString("isCtMsgAgreement", "1");
        CacheStore.saveString("isCtLiveAgreement", "1");
        CacheStore.saveString("isCtCasDeskAgreement", "1");
        CacheStore.saveString("isCtBugCollectAgreement", "1");
        CacheStore.saveString("isCtActionAgreement", "1");
        CacheStore.saveString("isCtScanAgreement", "1");
    }

    /**
     * Location is used only after the location (action) agreement was accepted.
     */
    public static boolean canUseLocation() {
        return TextUtils.equals("1", CacheStore.getStringValue("isCtActionAgreement"));
    }

    /**
     * Saves the flag before starting location, so canUseLocation is true from then on.
     */
    public static void setActionAgreement() {
        CacheStore.saveString("isCtActionAgreement", "1");
        MyApplication.getInstance().initTencentLocation();
    }

    public static void setBankAgreement() {
        CacheStore.saveString("isCtBankAgreement", "1");
        MyApplication.getInstance().initOcr();
    }

    /**
     * Unlike the other setters, this starts its SDK here directly rather than through
     * MyApplication.
     */
    public static void initBugCollect() {
        CacheStore.saveString("isCtBugCollectAgreement", "1");
        // 初始化Bugly
        CrashReport.initCrashReport(MyApplication.getInstance(), "YOUR_BUGLY_APP_ID", true);
        // 自定义版本号
        CrashReport.setAppVersion(MyApplication.getInstance(), DeviceParams.getVersionName(MyApplication.getInstance()));
    }

    /**
     * initX5 is reached from setCourseAgreement, setLiveAgreement and this method, so one
     * checkAgreements pass can run it up to three times.
     */
    public static void setCasDeskAgreement() {
        CacheStore.saveString("isCtCasDeskAgreement", "1");
        MyApplication.getInstance().initX5();
    }

    /**
     * TuiKit starts only while MyApplication.tuiKitReady is false; initUtils, initX5 and
     * initTXLive run on every call.
     */
    public static void setCourseAgreement() {
        CacheStore.saveString("isCtCourseAgreement", "1");
        if (!MyApplication.getInstance().tuiKitReady) {
            MyApplication.getInstance().initTuiKit();
        }
        MyApplication.getInstance().initUtils();
        MyApplication.getInstance().initX5();
        MyApplication.getInstance().initTXLive();
    }

    public static void setIssueAgreement() {
        CacheStore.saveString("isCtIssueAgreement", "1");
    }

    public static void setLiveAgreement() {
        CacheStore.saveString("isCtLiveAgreement", "1");
        // The Zego engine is created only while MyApplication.zegoEngine is null, so repeated
        // calls do not create a second one.
        if (MyApplication.getInstance().zegoEngine == null) {
            MyApplication.getInstance().initZegoEngine();
        }
        MyApplication.getInstance().initX5();
    }

    public static void setMsgAgreement() {
        CacheStore.saveString("isCtMsgAgreement", "1");
    }

    public static void setScanAgreement() {
        CacheStore.saveString("isCtScanAgreement", "1");
    }

    public static void setServiceAgreement() {
        CacheStore.saveString("isCtServiceAgreement", "1");
    }

    public static void setShareAgreement() {
        CacheStore.saveString("isCtShareAgreement", "1");
        MyApplication.getInstance().initMobSdk();
    }

    /**
     * 格式化数量，整万的数字显示为“N万”
     */
    public static String formatCount(String number) {
        // A fraction that parses to zero is dropped first, then a positive whole multiple of 10000
        // becomes N万: "30000.00" gives "3万", while "12345" and "1.5" stay as they are. Null or
        // non-numeric input, or a fraction too long for an int, falls into the catch and returns
        // an empty string.
        try {
            String pointAft = StringUtils.substringAfterLast(number, ".");
            if (!TextUtils.isEmpty(pointAft) && Integer.parseInt(pointAft) == 0) {
                // 小数点以后的值为0
                number = StringUtils.substringBefore(number, ".");
            }
            if (!number.contains(".")) {
                int count = Integer.parseInt(number);
                if (count > 0 && count % 10000 == 0) {
                    number = count / 10000 + "万";
                }
            }
        } catch (Exception ignored) {
            number = "";
        }
        return number;
    }

    /**
     * 文本转成float类型，并乘以10
     */
    public static float parseFloatTimesTen(String number, float defaultNumber) {
        float numberFloat;
        try {
            // Any parse failure, null input included, returns defaultNumber without scaling; "3.5"
            // gives 35.0.
            numberFloat = Float.parseFloat(number);
        } catch (Exception ignored) {
            return defaultNumber;
        }
        return numberFloat *= 10;
    }

    /**
     * 文本转成float类型
     */
    public static float parseFloatOrDefault(String number, float defaultNumber) {
        float numberFloat;
        try {
            // Null or malformed text returns defaultNumber.
            numberFloat = Float.parseFloat(number);
        } catch (Exception ignored) {
            return defaultNumber;
        }
        return numberFloat;
    }

    /**
     * 文本转成int类型
     */
    public static int parseIntFloor(String number, int defaultNumber) {
        int numberInt;
        try {
            // Parsed as a double and floored, so "3.9" gives 3 and "-2.5" gives -3; values beyond
            // int range clamp to Integer.MIN_VALUE or MAX_VALUE through the cast.
            double dou = Double.parseDouble(number);
            dou = Math.floor(dou);
            numberInt = (int) dou;
        } catch (Exception ignored) {
            return defaultNumber;
        }
        return numberInt;
    }

    /**
     * 格式化月份
     */
    public static String formatMonths(String month) {
        try {
            // Counts below 12, negatives included, stay in months: "5" gives "5月", "14" gives
            // "1年2月", "24" gives "2年"; non-integer text gives "0月".
            int count = Integer.parseInt(month);
            if (count < 12) {
                month = count + "月";
            } else {
                int i = count / 12;
                int j = count % 12;
                if (j > 0) {
                    month = i + "年" + j + "月";
                } else {
                    month = i + "年";
                }
            }
        } catch (Exception ignored) {
            month = "0月";
        }
        return month;
    }

    /**
     * 检查是否已经同意相关协议
     */
    public static boolean checkAgreements() {
        // Once saveAgreed(true) has been stored, the individual flags are not read again.
        if (CacheStore.isAgreed()) {
            return true;
        }
        String isCtCourseAgreement = CacheStore.getStringValue("isCtCourseAgreement");
        String isCtShareAgreement = CacheStore.getStringValue("isCtShareAgreement");
        String isCtIssueAgreement = CacheStore.getStringValue("isCtIssueAgreement");
        String isCtServiceAgreement = CacheStore.getStringValue("isCtServiceAgreement");
        String isCtBankAgreement = CacheStore.getStringValue("isCtBankAgreement");
        String isCtMsgAgreement = CacheStore.getStringValue("isCtMsgAgreement");
        String isCtLiveAgreement = CacheStore.getStringValue("isCtLiveAgreement");
        String isCtCasDeskAgreement = CacheStore.getStringValue("isCtCasDeskAgreement");
        String isCtBugCollectAgreement = CacheStore.getStringValue("isCtBugCollectAgreement");
        String isCtActionAgreement = CacheStore.getStringValue("isCtActionAgreement");
        String isCtScanAgreement = CacheStore.getStringValue("isCtScanAgreement");
        // Nine flags decide full agreement; the message and bug-collection flags are not required
        // here, yet setAllAgreements then marks them accepted too.
        if (TextUtils.equals("1", isCtCourseAgreement)
                && TextUtils.equals("1", isCtShareAgreement)
                && TextUtils.equals("1", isCtIssueAgreement)
                && TextUtils.equals("1", isCtServiceAgreement)
                && TextUtils.equals("1", isCtBankAgreement)
                && TextUtils.equals("1", isCtLiveAgreement)
                && TextUtils.equals("1", isCtCasDeskAgreement)
                && TextUtils.equals("1", isCtActionAgreement)
                && TextUtils.equals("1", isCtScanAgreement)
        ) {
            // 已经全部同意，返回true
            CacheStore.saveAgreed(true);
            setAllAgreements();
            return true;
        } else {

            // Partial agreement: base services start, then each flag already at "1" replays its
            // setter so the SDKs it gates start; false is returned.
            MyApplication.getInstance().initBaseServices();

            if (TextUtils.equals("1", isCtCourseAgreement)) {
                setCourseAgreement();
            }
            if (TextUtils.equals("1", isCtShareAgreement)) {
                setShareAgreement();
            }
            if (TextUtils.equals("1", isCtIssueAgreement)) {
                setIssueAgreement();
            }
            if (TextUtils.equals("1", isCtServiceAgreement)) {
                setServiceAgreement();
            }
            if (TextUtils.equals("1", isCtBankAgreement)) {
                setBankAgreement();
            }
            if (TextUtils.equals("1", isCtMsgAgreement)) {
                setMsgAgreement();
            }
            if (TextUtils.equals("1", isCtLiveAgreement)) {
                setLiveAgreement();
            }
            if (TextUtils.equals("1", isCtCasDeskAgreement)) {
                setCasDeskAgreement();
            }
            if (TextUtils.equals("1", isCtBugCollectAgreement)) {
                initBugCollect();
            }
            if (TextUtils.equals("1", isCtActionAgreement)) {
                setActionAgreement();
            }
            if (TextUtils.equals("1", isCtScanAgreement)) {
                setScanAgreement();
            }
            return false;
        }
    }


    public static boolean checkLogin(Activity activity) {
        // An empty or missing access token counts as logged out; LoginActivity is then launched in
        // a new task and false is returned.
        boolean isLogon = !TextUtils.isEmpty(CacheStore.getAccessToken());
        if (!isLogon) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        return isLogon;
    }

    /**
     * 登录失效
     */
    public static boolean checkLogonLose(String response, Activity activity) {
        try {
            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
            // Code 2999 marks a lost session. If the token is already empty, only the loading
            // indicator is dismissed and no logout runs; otherwise user info is cleared and logout
            // runs with flag 9. Returns false for 2999, and true for other codes and when parsing
            // throws.
            if (2999 == bean.getCode()) {
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    LoadingUtils.dismissLoading();
                    return false;
                }
                CacheStore.clearUserInfo();
                logout(activity, activity.getString(R.string.logon_lose), 9);
                return false;
            }
            return true;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return true;
    }

    /**
     * 使用浏览器打开网页
     */
    public static void openUrl(Context mActivity, String url) {
        // Null or empty URLs are ignored; otherwise an ACTION_VIEW intent is started on the given
        // context.
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mActivity.startActivity(intent);
    }

    public static void logout(Context context, String msg, int flag) {
        // When ActivityStack.isRapidClick() reports true, the whole logout is skipped.
        if (ActivityStack.isRapidClick()){
            return;
        }
        try {
            ToastHelper.showTipToast(msg);
            // Order: toast, stop audio on a BaseActivity, post LogoutEvent, finish activities
            // above the root, then open LoginActivity; an exception at any step, the BaseActivity
            // cast included, stops the remaining steps.
            if (context instanceof Activity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.stopAudio(true);
            }
            EventBus.getDefault().post(new LogoutEvent());
            Intent intent = new Intent(context, LoginActivity.class);
            ActivityStack.getInstance().finishAboveRoot();
            context.startActivity(intent);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}
