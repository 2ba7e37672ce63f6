/*
 * Drives the daily sign-in popup. checkAndShowSignIn checks the Activity, the login token and a
 * per-user "closed today" marker, then fetches the sign-in rules. If the "签到" task is unfinished,
 * it submits today's date, and on success (once the share agreement is accepted) shows a
 * full-screen dialog with the reward points, the date and an invite QR code. The dialog's buttons
 * capture the poster view, add a white background, ask for confirmation and pass the image to
 * ShareSDK. Dismissing the dialog stores "identifier|yyyy-MM-dd", so the popup is skipped for that
 * user until the date changes.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.mob.MobSDK;
import com.galnovo.zxing.encoding.QrBitmapEncoder;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.SignInfo;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.view.student.checkin.HomeSignInDialogView;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;

import java.util.HashMap;

import www.yishanxiang.R;

/**
 * 签到弹窗辅助类，负责：
 * 1. 请求签到信息接口
 * 2. 根据后端返回数据决定是否显示弹窗
 * 3. 若今日未签到则自动提交签到接口
 * 4. 使用 Dialog 展示弹窗
 *
 */
public class SignInDialogHelper {
    /**
     * One shared helper for the whole app; every callback below works against whichever Activity
     * was last passed to getInstance.
     */
    private static SignInDialogHelper instance;
    private Activity activity;
    /**
     * Snapshot of the cached user, read for the invite code in the QR code and in the QQ share
     * link; it is refreshed on every getInstance call.
     */
    private UserInfoBean userInfo;
    private SignInDialogHelper(Activity activity) {
        this.activity = activity;
        this.userInfo = CacheStore.getUserInfo();
    }


    /**
     * Reuses the existing instance but swaps in the caller's Activity and a fresh user snapshot,
     * so a new screen never drives dialogs on a previous screen's Activity; synchronized so two
     * first calls cannot build two instances.
     */
    public static synchronized SignInDialogHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new SignInDialogHelper(activity);
        } else {
            instance.activity = activity;
        }
        instance.userInfo = CacheStore.getUserInfo();
        return instance;
    }
    /**
     * 检查签到状态并显示弹窗
     */
    public void checkAndShowSignIn() {
        // ApiRequest and the dialog are both tied to this Activity, so a finishing or destroyed
        // one ends the flow before any network call.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // An empty access token means no logged-in user, so nothing is requested.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            return; // 未登录时不请求
        }

        // 检查今日是否已关闭弹窗（当天内不再弹）
        if (isDialogClosedToday()) {
            // The stored marker matches only when both the user identifier and today's date equal
            // it, so another account on the same device on the same day still gets the popup.
            return;
        }

        // 请求签到信息，根据积分规则接口返回结果决定是否提交签到并展示弹窗
        requestSignInInfo();
    }

    /**
     * 请求签到积分规则接口
     * 使用 SignInfo 实体类解析数据
     */
    private void requestSignInInfo() {
        // The rules endpoint takes no parameters, but an empty map is still posted through the
        // encrypted path.
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(activity);
        request.setUrl(ApiUrls.getWeekDaySignInUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String responseBody) {
                // new Handler() binds to the looper of the thread that runs onSuccess, and parsing
                // plus any dialog work run later on that looper.
                new Handler().post(() -> {
                    try {
                        Gson gson = new Gson();
                        // 使用 SignInfo 实体类解析数据
                        SignInfo info = gson.fromJson(responseBody, SignInfo.class);
                        // Only code 0 with a data body continues; any other code, a null parse
                        // result or a JSON error caught below ends the flow with no popup.
                        if (info != null && info.getCode() == 0 && info.getData() != null) {
                            handleSignInInfo(info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // 请求失败，不显示弹窗
            }
        });
    }

    /**
     * 处理签到信息，使用 SignInfo 实体类解析数据
     *
     * @param signInfo 签到信息实体类
     */
    private void handleSignInInfo(SignInfo signInfo) {
        // A response without data or without a task list is treated as nothing to do.
        if (signInfo == null || signInfo.getData() == null || signInfo.getData().getTaskData() == null) {
            return;
        }

        // 查找签到任务（未找到签到任务时不提交签到）
        boolean isSigned = true;
        // Only the first task whose point type is "签到" counts. isSigned starts true, so a list
        // without that task never triggers a submission.
        for (SignInfo.TaskBean task : signInfo.getData().getTaskData()) {
            if ("签到".equals(task.getPointType())) {
                // 使用后端返回的积分数量
                rewardPoints = task.getRewardNum();
                // isFinishTask 等于 1 表示已签到
                isSigned = task.getIsFinishTask() == 1;
                // Stops at the first match, so any later duplicate "签到" tasks are ignored.
                break;
            }
        }

        // 如果今日未签到，提交签到接口
        if (!isSigned) {
            // Example: isFinishTask 0 gives isSigned false and a submission. A value of 1 skips
            // both the submission and the dialog, because the dialog only follows a successful
            // submit.
            submitSignIn();
        }
        // 注意：isSigned 为 true 时不显示弹窗，只更新数据
        // 弹窗只在 submitSignIn() 成功后才显示
    }

    /**
     * Reward shown in the dialog. It starts at 5, is overwritten by the sign-in task's rewardNum,
     * and stays on the shared instance, so a later run without that task keeps the previous value.
     */
    private int rewardPoints = 5; // 默认5积分

    /**
     * 提交签到，使用 AddFamilyInfo 实体类解析提交签到的响应数据
     */
    private void submitSignIn() {
        HashMap<String, Object> params = new HashMap<>();
        // The date comes from the device clock through formatDate, so the server receives the
        // phone's local day.
        String currentDate = formatDate("yyyy-MM-dd");
        params.put("signInDate", currentDate);

        ApiRequest request = ApiRequest.newInstance(activity);
        request.setUrl(ApiUrls.studentSignInUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String responseBody) {
                // Same looper hand-off as the rules request; exceptions from parsing are caught
                // and only printed.
                new Handler().post(() -> {
                    try {
                        // 使用 AddFamilyInfo 实体类解析提交签到的响应数据
                        Gson gson = new Gson();
                        AddFamilyInfo addFamilyInfo = gson.fromJson(responseBody, AddFamilyInfo.class);
                        // Only code 0 leads to the dialog; the parsed body also carries the poster
                        // image URL that showSignInDialog reads.
                        if (addFamilyInfo != null && addFamilyInfo.getCode() == 0) {
                            checkProtocolThenShowDialog(addFamilyInfo);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // 签到失败，不显示弹窗
            }
        });
    }

    /**
     * 检查分享协议状态，已同意则直接展示签到弹窗
     */
    private void checkProtocolThenShowDialog(AddFamilyInfo addFamilyInfo) {
        // The Activity is attached before checkShareAgreement, so any agreement prompt it raises
        // uses the current screen.
        AgreementDialogManager mgr = AgreementDialogManager.getInstance();
        mgr.withActivity(activity);
        // A false return means the agreement is still pending; the listener then shows the dialog
        // only for index 1, and any other index leaves it unshown. A true return falls through and
        // shows it at once.
        if (!mgr.checkShareAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int index) {
                if (index == 1) {
                    // 同意 -> 展示
                    showSignInDialog(addFamilyInfo);
                }
            }
        })) {
            return; // 未同意，等待回调
        }
        // 已同意 -> 直接展示
        showSignInDialog(addFamilyInfo);

    }

    /**
     * 显示签到成功弹窗
     */
    private void showSignInDialog(AddFamilyInfo addFamilyInfo) {
        // Checked again because this runs after two network round trips and possibly an agreement
        // prompt, by which time the Activity may be gone.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String currentDate = formatDate("yyyy-MM-dd");
        // Splitting "yyyy-MM-dd" gives [year, month, day], which the indexes below rely on.
        String[] dateParts = currentDate.split("-");
        // Stays empty when the submit response has no image URL; the poster loader then gets an
        // empty string along with ic_sign_icon.
        String randomImgUrl = "";
        if (addFamilyInfo != null && addFamilyInfo.getData() != null) {
            if (!TextUtils.isEmpty(addFamilyInfo.getData().getRandomImgUrl())) {
                randomImgUrl = addFamilyInfo.getData().getRandomImgUrl();
                String message = addFamilyInfo.getMsg();
            }
        }

        // 格式化日期：日 + 空格 + 月份缩写/年
        String day = dateParts[2];
        // Example: month part "03" becomes "Mar", and after toUpperCase the date line reads the
        // day, a space, then "MAR/" and the four-digit year.
        String month = toMonthAbbreviation(dateParts[1]);
        String year = dateParts[0];
        String subtitle = month + "/" + year;

        // 获取用户邀请码
        String inviteCode = userInfo != null ? userInfo.getInviteCode() : "";

        // 创建自定义弹窗
        Dialog mDialog = new Dialog(activity, R.style.default_dialog_style1);
        // Full-screen window with the decor padding removed, so the custom view fills the screen.
        Window window = mDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        HomeSignInDialogView mDialogView = new HomeSignInDialogView(activity);
        mDialog.setContentView(mDialogView);
        // Both texts use rewardPoints as set by handleSignInInfo during this run.
        mDialogView.tvPoints.setText("+" + rewardPoints);
        mDialogView.tvSubtitle.setText("明日签到可再领取" + rewardPoints + "学点");
        mDialogView.tvDate.setText(day + " " + subtitle.toUpperCase());

        // 生成二维码
        Bitmap qrBitmap = createInviteQrCode(inviteCode);
        // A null bitmap from createInviteQrCode leaves the QR slot empty instead of failing.
        mDialogView.ivQrCode.setImageBitmap(qrBitmap);
        GlideImageUtils.getInstance().loadCenterCropWithError(activity, randomImgUrl, mDialogView.ivPoster, R.mipmap.ic_sign_icon);

        // 微信分享
        mDialogView.llWechat.setOnClickListener(v -> {
            // Each share handler dismisses the dialog first, which also writes the closed-today
            // marker, then captures rlImg.
            shareToWechat(mDialog, mDialogView,v);
        });

        // 朋友圈分享
        mDialogView.llMoments.setOnClickListener(v -> {
            shareToMoments(mDialog, mDialogView,v);
        });

        // QQ分享
        mDialogView.llQq.setOnClickListener(v -> {
            shareToQq(mDialog, mDialogView,v);
        });

        // QQ空间分享
        mDialogView.llQzone.setOnClickListener(v -> {
            shareToQzone(mDialog, mDialogView,v);
        });

        // 保存至本地
        mDialogView.llSaveLocal.setOnClickListener(v -> {
            saveImageLocally(mDialogView, mDialog,v);
        });

        // 关闭弹窗
        mDialogView.tvClose.setOnClickListener(v -> {
            // Closing goes through dismiss, so it records the marker like every other exit.
            mDialog.dismiss();
        });

        // Back press cancels the dialog, and cancelling also dismisses it; taps outside the dialog
        // are ignored.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        // Runs on every dismissal path (close, back, share, save), so any of them suppresses the
        // popup for the rest of the day.
        mDialog.setOnDismissListener(dialog -> {
            // 关闭弹窗时，只保存用户标识与日期的组合信息
            saveDialogClosedDate();
        });

    // 显示弹窗前检查Activity状态
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            mDialog.show();

        }

    }
    /**
     * 将月份数字转换为英文缩写
     */
    private String toMonthAbbreviation(String month) {
        // Any value outside "01"–"12" is returned unchanged.
        switch (month) {
            case "01": return "Jan";
            case "02": return "Feb";
            case "03": return "Mar";
            case "04": return "Apr";
            case "05": return "May";
            case "06": return "Jun";
            case "07": return "Jul";
            case "08": return "Aug";
            case "09": return "Sep";
            case "10": return "Oct";
            case "11": return "Nov";
            case "12": return "Dec";
            default: return month;
        }
    }

    /**
     * Formats the current time with Android's DateFormat pattern; the marker is written and
     * checked with the same "yyyy-MM-dd" pattern, so the strings compare equal within a day.
     */
    public static String formatDate(String s) {

        return DateFormat.format(s, System.currentTimeMillis()).toString();
    }

    /**
     * 检查今日是否已关闭弹窗（当天内不再弹）
     */
    private boolean isDialogClosedToday() {
        // Same cache key that saveDialogClosedDate writes.
        String lastClosedDate = CacheStore.getStringValue("home_sign_in_dialog_closed_date");
        if (TextUtils.isEmpty(lastClosedDate)) {
            return false;
        }
        String currentDate = formatDate("yyyy-MM-dd");
        String currentIdentifier = getUserIdentifier();
        String currentKey = currentIdentifier + "|" + currentDate;
        // Plain string equality: a new day or a different identifier yields a different key, and
        // the popup is allowed again.
        return currentKey.equals(lastClosedDate);
    }

    /**
     * 保存关闭弹窗时的用户标识与日期组合信息
     */
    public static void saveDialogClosedDate() {
        // Static, so it reads the cached user directly rather than the instance's snapshot.
        String currentDate = formatDate("yyyy-MM-dd");
        // 获取用户标识（优先使用 userId，其次 studentId，再次 mobile，最后 accessToken）
        String currentIdentifier = getUserIdentifier();
        // 使用特殊分隔符组合：标识 + "|" + 日期
        String keyValue = currentIdentifier + "|" + currentDate;
        // Only one marker is kept; a later dismissal by another user overwrites it.
        CacheStore.saveString("home_sign_in_dialog_closed_date", keyValue);
    }

    /**
     * 获取用户标识（优先使用 userId，其次 studentId，再次 mobile，最后 accessToken）
     */
    private static String getUserIdentifier() {
        // Fallback order is userId, then studentId, then mobile; with no user info at all, the
        // access token itself becomes the identifier.
        UserInfoBean userInfo = CacheStore.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getUserId())) {
                return userInfo.getUserId();
            }
            if (!TextUtils.isEmpty(userInfo.getStudentId())) {
                return userInfo.getStudentId();
            }
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                return userInfo.getMobile();
            }
        }
        // 如果都没有，使用 accessToken 作为标识
        return CacheStore.getAccessToken();
    }

    /**
     * 创建邀请码二维码
     */
    private Bitmap createInviteQrCode(String inviteCode) {
        try {
            // 二维码链接：分享页地址 + 邀请码
            String qrUrl = "https://app.example/sharepage/page10.html?inviteCode=" + inviteCode + "&sourceType=0";
            // 200 is passed to the encoder as the QR size.
            Bitmap bitmap = QrBitmapEncoder.encodeQrBitmap(qrUrl, 200);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null on any encoder exception, which blanks the QR image.
            return null;
        }
    }

    /**
     * 给分享截取的图片添加白色背景
     *
     * @param sourceBitmap 原始Bitmap
     * @return 添加了白色背景的Bitmap
     */
    private Bitmap addWhiteBackground(Bitmap sourceBitmap) {
        if (sourceBitmap == null) {
            return null;
        }

        // 创建新的Bitmap，尺寸与原图相同
        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // 绘制白色背景
        canvas.drawColor(Color.WHITE);

        // 在白色背景上绘制原始图片
        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        // 释放原始Bitmap（如果不是同一个对象）
        if (result != sourceBitmap) {
            // result is always a new bitmap, so the capture is recycled here and callers must not
            // use it after this call.
            sourceBitmap.recycle();
        }

        return result;
    }

    /**
     * 分享到微信（截取弹窗内容）
     */
    private void shareToWechat(Dialog dialog, HomeSignInDialogView mDialogView,View v) {
        // 关闭弹窗
        if (dialog.isShowing()) {
            // Dismissal here also records the closed-today marker through the dismiss listener.
            dialog.dismiss();
        }
        // 截取弹窗内容并分享
        shareScreenshotWechat(mDialogView.rlImg, cn.sharesdk.wechat.friends.Wechat.NAME);
    }

    /**
     * 分享到朋友圈（截取弹窗内容）
     */
    private void shareToMoments(Dialog dialog, HomeSignInDialogView mDialogView,View v) {
        // 关闭弹窗
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // 截取弹窗内容并分享
        shareScreenshotWechat(mDialogView.rlImg, cn.sharesdk.wechat.moments.WechatMoments.NAME);
    }

    /**
     * 分享到QQ（截取弹窗内容）
     */
    private void shareToQq(Dialog dialog, HomeSignInDialogView mDialogView,View v) {
        // 关闭弹窗
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // 截取弹窗内容并分享
        shareScreenshotQq(mDialogView.rlImg, cn.sharesdk.tencent.qq.QQ.NAME);
    }

    /**
     * 分享到QQ空间（截取弹窗内容）
     */
    private void shareToQzone(Dialog dialog, HomeSignInDialogView mDialogView,View v) {
        // 关闭弹窗
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // 截取弹窗内容并分享
        shareScreenshotQq(mDialogView.rlImg, cn.sharesdk.tencent.qzone.QZone.NAME);
    }

    /**
     * 保存至本地（截取弹窗内容）
     */
    private void saveImageLocally(HomeSignInDialogView mDialogView, Dialog dialog,View v) {
        // 只截取弹窗内容
        Bitmap screenshot = BitmapUtils.getInstance().captureView(mDialogView.rlImg);
        // A failed capture skips saving but still closes the dialog below.
        if (screenshot != null) {
            // 保存到图片文件夹
            String fileName = "xgkt_" + System.currentTimeMillis();
            ImageSaveUtils.saveImageToGallery(activity, screenshot, fileName);
        }
        // 关闭弹窗
        if (dialog.isShowing()) {
            // Dismissed only after the capture, so the view is captured while the dialog is still
            // showing.
            dialog.dismiss();
        }
    }

    /**
     * 截图并确认后分享到微信
     */
    private void shareScreenshotWechat(View rootView, String platformName) {
        // The WeChat path passes no file path, so the bitmap data is the only image handed to
        // ShareSDK.
        AndroidUtilities.post(() -> {
            // 获取View截屏
            Bitmap screenshot = BitmapUtils.getInstance().captureView(rootView);
            // 检查获取图片结果
            if (screenshot == null) {
                ToastHelper.showTipToast("获得图片失败，请重新分享！");
                return ;
            }
            // 给图片添加白色背景
            Bitmap whiteBackgroundBitmap=addWhiteBackground(screenshot);
            String msg;
            // Any platform name other than Wechat.NAME gets the Moments wording.
            if(platformName.equals(Wechat.NAME)){
             msg="分享到微信时将根据您的选择打开微信完成分享，是否确认分享";
            }else {
                msg="分享到微信朋友圈时将根据您的选择打开微信完成分享，是否确认分享";
            }
            showConfirmDialog(msg, () -> {
                        shareToPlatform(platformName, whiteBackgroundBitmap, null);
            });
        });
    }

    /**
     * 截图并确认后分享到QQ（通过ShareSDK分享）
     */
    private void shareScreenshotQq(View rootView, String platformName) {
        AndroidUtilities.post(() -> {
            // 获取View截屏
            Bitmap screenshot = BitmapUtils.getInstance().captureView(rootView);
            // 检查获取图片结果
            if (screenshot == null) {
                ToastHelper.showTipToast("获得图片失败，请重新分享！");
                return;
            }
            // 给图片添加白色背景
            Bitmap whiteBackgroundBitmap = addWhiteBackground(screenshot);
            String msg;
            if(platformName.equals(QQ.NAME)){
                msg="分享到QQ时将根据您的选择打开QQ完成分享，是否确认分享";
            }else {
                msg="分享到QQ空间时将根据您的选择打开QQ完成分享，是否确认分享";
            }
            // The QQ path writes a PNG before asking for confirmation, so the file exists even if
            // the user cancels; its path is preferred over bitmap data in shareToPlatform.
            final String imagePath = BitmapUtils.getInstance().saveBitmapToPng(activity, whiteBackgroundBitmap);
            showConfirmDialog(msg, () -> {
                        shareToPlatform(platformName, whiteBackgroundBitmap, imagePath);
                    });
        });
    }

    /**
     * 公共分享方法
     *
     * @param platformName   平台名称
     * @param shareBitmap    待分享的图片
     * @param shareImagePath 待分享的图片路径
     */
    public void shareToPlatform(String platformName, Bitmap shareBitmap, String shareImagePath) {
        // A fresh OnekeyShare is built for each share. With a platform name it targets that
        // platform; without one, no target is set.
        OnekeyShare oks = new OnekeyShare();
        if (platformName != null) {
            oks.setPlatform(platformName);
        }

        // 标题
        oks.setTitle("星光课堂");

        // Bitmap data is set for every platform. QQ and QZone also get the invite title URL, a
        // text line and, when present, the PNG path.
        oks.setImageData(shareBitmap);
        if (platformName.equals(QZone.NAME) || platformName.equals(QQ.NAME)) {
            oks.setTitleUrl("https://app.example/sharepage/page10.html?inviteCode=" + (userInfo != null ? userInfo.getInviteCode() : "") + "&sourceType=0");
            oks.setText("您身边的家庭教育顾问");
            if (!TextUtils.isEmpty(shareImagePath)) {
                oks.setImagePath(shareImagePath);
            } else {
                oks.setImageData(shareBitmap);
            }
        }

        // All three callbacks are empty, so share success, error and cancel are not reported.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }


            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

// 启动分享
        oks.show(MobSDK.getContext());
    }

    /**
     * The confirmation dialog runs onConfirm only when the click id is 1; every other id just
     * closes.
     */
    private void showConfirmDialog(String msg, Runnable onConfirm) {
        DialogUtils.showDialog(activity, "提示", msg, "取消", "确认", new DialogClickListener() {
            @Override
            public void click(int id, Dialog dialog) {
                if (id == 1 && onConfirm != null) {
                    onConfirm.run();
                }
            }
        });
    }

}
