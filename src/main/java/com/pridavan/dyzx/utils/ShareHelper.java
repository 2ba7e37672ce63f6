/*
 * Shares a bitmap through ShareSDK, either directly to QQ or QZone from a saved PNG, or through
 * the OnekeyShare screen for other platforms. shareImage picks the route by platform name.
 * shareWithProtocol and shareDetailWithProtocol first ask AgreementDialogManager about the share
 * agreement, then either share at once or leave the share to the dialog's answer. Every route only
 * logs failures, and completion or cancellation triggers nothing.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.mob.MobSDK;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;

import java.util.HashMap;

/**
 * 文件分享
 */
public class ShareHelper {
    /**
     * 分享图片
     */
    public static void shareImage(Context context, String platformName, Bitmap bitmap) {
        // QQ and QZone receive a file path, not the bitmap: the bitmap is saved as PNG first, and
        // nothing is shared when no path comes back; either way the method returns before reaching
        // OnekeyShare.
        if (TextUtils.equals(platformName, QQ.NAME)) {
            BitmapUtils imageUtils = BitmapUtils.getInstance();
            String path = imageUtils.saveBitmapToPng(context, bitmap);
            if (!TextUtils.isEmpty(path)) {
                shareToQQ(path, bitmap);
            }
            return;
        }
        if (TextUtils.equals(platformName, QZone.NAME)) {
            BitmapUtils imageUtils = BitmapUtils.getInstance();
            String path = imageUtils.saveBitmapToPng(context, bitmap);
            if (!TextUtils.isEmpty(path)) {
                shareToQZone(path, bitmap);
            }
            return;
        }
        // Other platforms, and a null name, go through OnekeyShare with a fixed title and text and
        // the bitmap itself as image data.
        OnekeyShare oks = new OnekeyShare();
        // A null platform name leaves no platform preselected on the share screen.
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        oks.setTitle("示例课堂");
        oks.setText("您身边的家庭顾问");
        oks.setImageData(bitmap);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("ShareHelper", "onError: " + platform.getName() + "===" + i + "===" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * 分享图片
     */
    public static void shareWithProtocol(Activity mActivity, String platformName, Bitmap bitmap) {
        AgreementDialogManager instance = AgreementDialogManager.getInstance();
        instance.withActivity(mActivity);
        // When checkShareAgreement returns true, the share runs immediately below; when it returns
        // false the method stops, and the listener shares later only if the dialog reports which
        // == 1.
        if (!instance.checkShareAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int which) {
                if (which == 1) {
                    shareOneKey(platformName, bitmap);
                }
            }
        })) {
            return;
        }
        shareOneKey(platformName, bitmap);
    }

    /**
     * Same OnekeyShare flow as shareImage, but with a fixed title and no text.
     */
    private static void shareOneKey(String platformName, Bitmap bitmap) {
        OnekeyShare oks = new OnekeyShare();
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        oks.setTitle("标题");
        // Image data is the in-memory bitmap, unlike the QQ and QZone paths, which need a saved
        // file.
        oks.setImageData(bitmap);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("ShareHelper", "onError: " + platform.getName() + "===" + i + "===" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * 分享图片
     */
    public static void shareDetailWithProtocol(Activity mActivity,
                                               String platformName, Bitmap bitmap,
                                               String title, String titleUrl, String text) {
        AgreementDialogManager instance = AgreementDialogManager.getInstance();
        instance.withActivity(mActivity);
        // Same agreement gate as shareWithProtocol; when the check returns false, shareDetail is
        // deferred to which == 1.
        if (!instance.checkShareAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int which) {
                if (which == 1) {
                    shareDetail(platformName, bitmap, title, titleUrl, text);
                }
            }
        })) {
            return;
        }
        shareDetail(platformName, bitmap, title, titleUrl, text);
    }

    /**
     * Title, title URL and text come from the caller; the caller's title is set last.
     */
    private static void shareDetail(String platformName, Bitmap bitmap, String title, String titleUrl, String text) {
        OnekeyShare oks = new OnekeyShare();
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        oks.setTitle("标题");
        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        oks.setText(text);
        oks.setImageData(bitmap);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("ShareHelper", "onError: " + platform.getName() + "===" + i + "===" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    // 分享到QQ
    private static void shareToQQ(String path, Bitmap bitmap) {
        // Shares by a direct platform call with only the image path set, without the OnekeyShare
        // screen; errors print the stack trace and are logged.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImagePath(path);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                Log.i("ShareHelper", "onError: " + platform.getName() + "===" + i + "===" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        qq.share(shareParams); // 执行图片分享
    }

    // 分享到QQ空间
    private static void shareToQZone(String path, Bitmap bitmap) {
        // Same direct flow as shareToQQ, targeting the QZone platform.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImagePath(path);
        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        qZone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                Log.i("ShareHelper", "onError: " + platform.getName() + "===" + i + "===" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        qZone.share(shareParams); // 执行图片分享
    }
}
