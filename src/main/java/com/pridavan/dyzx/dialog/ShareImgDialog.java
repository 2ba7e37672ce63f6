/*
 * Bottom sheet that shares or saves one image supplied as a Base64 string through setImagePath.
 * Each action button runs the rapid-click and login checks, then opens a confirm dialog. That
 * dialog passes its type code (0 WeChat friend, 1 Moments, 2 save, 3 permission request, 4 QQ)
 * through decodeAndShare to shareByType. The Base64 is decoded once and the Bitmap is kept in
 * cachedBitmap, so later actions reuse it even if imagePath changes afterwards. Share and save
 * paths dismiss the sheet right after handing off. onStart also runs the share agreement check
 * once per instance and dismisses the sheet when that check reports position 0.
 */
package com.pridavan.dyzx.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.mob.MobSDK;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.Base64BitmapUtils;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ImageSaveUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.ShareImgDialogView;

import java.util.HashMap;

import www.yishanxiang.R;

public class ShareImgDialog extends DialogFragment {

    /**
     * Public so callers can reach the view; it stays null until onCreateView runs.
     */
    public ShareImgDialogView shareView;
    /**
     * Read only when the first decode happens. After cachedBitmap is filled, this value is
     * ignored.
     */
    private String imagePath; // 待解析的base64图片字符串
    /**
     * Checked before saving, and requested with code 4097 for type 3.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 缓存已解析的Bitmap，避免重复解析
    private Bitmap cachedBitmap = null;
    private boolean protocolShown = false; // 标记是否已显示协议弹窗

    public ShareImgDialog() {
        Logger2.error("shareD","ShareDialog");
    }

    // 保存Bitmap到相册
    private void saveBitmap(Bitmap bitmap) {
        // The current millis suffix gives repeated saves distinct names. The sheet closes once the
        // save call returns.
        ImageSaveUtils.saveImageToGallery(getActivity(), bitmap, "dyzx_" + System.currentTimeMillis());
        dismiss();
    }

    // 根据分享类型处理Bitmap
    private void shareByType(int type, Bitmap bitmap) {
        // A null bitmap makes every type do nothing, with no message.
        if (bitmap == null) return;

        BitmapUtils.getInstance();
        // The file is written before the switch because the OnekeyShare and QQ paths take a file
        // path, not a Bitmap. The save path uses the Bitmap directly.
        String shareImage = BitmapUtils.saveBitmapToFile(getContext(), bitmap);

        switch (type) {
            case 0: // 微信好友
                shareViaOneKey(Wechat.NAME, shareImage);
                break;
            case 1: // 微信朋友圈
                shareViaOneKey(WechatMoments.NAME, shareImage);
                break;
            case 2: // 保存到本地
                saveBitmap(bitmap);
                break;
            case 3: // 权限申请
                // Only requests the permissions under code 4097; nothing in this class saves the
                // image once they are granted.
                PermissionUtils2.requestPermissions(getActivity(), permissions, 4097);
                break;
            case 4: // QQ
                // QQ sharing is skipped when saveBitmapToFile gave a null or empty path.
                if (!TextUtils.isEmpty(shareImage)) {
                    shareToQq(shareImage, bitmap);
                }
                break;
        }
    }

    // 统一处理Base64解析和分享逻辑
    private void decodeAndShare(int type, String base64) {
        // Decodes only on first use. If decoding throws or returns null, a failure toast is shown
        // and nothing is cached, so the next tap tries again.
        if (cachedBitmap == null) {
            Bitmap bitmap = null;
            try {
                bitmap = Base64BitmapUtils.decodeBase64Image(base64);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                cachedBitmap = bitmap; // 缓存Bitmap
                shareByType(type, bitmap);
                Logger2.error("asmith", "--------图片解析成功------" + bitmap);
            } else {
                ToastHelper.showActivityToast(getActivity(), "图片解析失败");
            }
        } else {
            shareByType(type, cachedBitmap); // 使用缓存的Bitmap
        }
    }

    /**
     * The cancel button closes the sheet directly. The other four buttons hand off to confirm
     * methods, which do their own rapid-click and login checks.
     */
    private void initListeners(ShareImgDialogView view) {
        // 取消按钮（无需登录检查）
        view.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                dismiss();
            }
        });

        // 微信好友（需登录检查）
        view.wechatLin.setOnClickListener(v -> {
            // The lambdas pass null as the click source to the injector, unlike the anonymous
            // cancel listener, which passes itself.
            ViewClickInjector.viewOnClick(null, v);
            confirmWechatShare(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListener$0$GIO0");
        });

        // 微信朋友圈（需登录检查）
        view.wechatMomentsLin.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            confirmWechatMomentsShare(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListener$1$GIO1");
        });

        // QQ（需登录检查）
        view.qqLin.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            confirmQqShare(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListener$2$GIO2");
        });

        // 保存本地（需登录检查）
        view.saveLocal.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            confirmSaveLocal(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListener$3$GIO3");
        });
    }

    // 分享微信前的登录检查
    private void confirmWechatShare(View view) {
        if (ActivityStack.isRapidClick()) {
            return; // 快速点击防抖
        }
        // checkLogin gets the context cast to Activity. When it returns false, the action stops
        // and no confirm dialog appears.
        if (!CommonUtils.checkLogin((Activity) getContext())) {
            return; // 未登录，终止后续操作
        }
        // 已登录，弹出确认框
        showConfirmDialog(0, "提示", "分享到微信时将根据您的选择打开微信完成分享，是否确认分享");
    }

    // 分享朋友圈前的登录检查
    private void confirmWechatMomentsShare(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin((Activity) getContext())) {
            return;
        }
        showConfirmDialog(1, "提示", "分享到微信朋友圈时将根据您的选择打开微信完成分享，是否确认分享");
    }

    // 分享QQ前的登录检查
    private void confirmQqShare(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin((Activity) getContext())) {
            return;
        }
        showConfirmDialog(4, "提示", "分享到QQ时将根据您的选择打开QQ完成分享，是否确认分享");
    }

    // 保存本地前的登录检查
    private void confirmSaveLocal(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin((Activity) getContext())) {
            return;
        }
        // 权限检查在登录之后
        if (!PermissionUtils2.hasPermissions(getActivity(), permissions)) {
            showConfirmDialog(3, "提示", "此功能需要您授权读取手机存储权限，才能保存图片到本地");
        } else {
            String isFinsh = CacheStore.getStringValue("saveImg");
            // Only a stored value of exactly "0" asks for confirmation before saving. Any other
            // value, including none, saves at once.
            if (TextUtils.equals(isFinsh, "0")) {
                showConfirmDialog(2, "提示", "此功能需要您授权读取手机存储权限，才能保存图片到本地");
            } else {
                decodeAndShare(2, imagePath);
            }
        }
    }

    /**
     * 显示确认弹窗，确认后按type执行对应操作
     *
     * @param type    分享/操作类型：0-微信，1-朋友圈，2-本地保存，3-权限申请，4-QQ
     * @param title   弹窗标题（如："提示"）
     * @param content 弹窗内容
     */
    public void showConfirmDialog(int type, String title, String content) {
        String cancel = "取消";
        String confirm = "确认";

        DialogUtils.showDialog(
                getActivity(),
                title,          // 标题
                content,        // 内容
                cancel,         // 取消按钮文本
                confirm,        // 确认按钮文本
                new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        // Only position 1 (confirm) acts. type is captured from the call, so each
                        // confirm dialog runs its own action.
                        if (position == 1) {
                            // 确认操作：通过type参数区分分享类型
                            decodeAndShare(type, imagePath);
                        }
                    }
                }
        );
    }
    /**
     * Set this before the first share action, because the first decode reads it and the result is
     * cached.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    // 通过OnekeyShare分享到指定平台
    public void shareViaOneKey(String platform, String imagePath) {
        // A null platform skips setPlatform. Title and image path are always set, and the callback
        // only logs errors.
        OnekeyShare oks = new OnekeyShare();
        if (null != platform) {
            oks.setPlatform(platform);
        }
        oks.setTitle("大于众学");
        oks.setImagePath(imagePath);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("jdoe", "onError: " + platform.getName() + "===" + i + "===" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 无需处理取消事件
            }
        });

        // The share UI is opened with MobSDK's context, and the sheet is dismissed right away
        // without waiting for the share result.
        oks.show(MobSDK.getContext());
        dismiss();
    }

    // 分享到QQ
    public void shareToQq(String imagePath, Bitmap bitmap) {
        // Shares straight through the QQ platform using only the image path. The bitmap argument
        // is not read.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImagePath(imagePath);

        Platform qZone = ShareSDK.getPlatform(QQ.NAME);
        qZone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                Log.i("jdoe", "onError: " + platform.getName() + "===" + i + "===" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 无需处理取消事件
            }
        });

        // share is fired and the sheet closes at once. Results only reach the listener above,
        // which just logs errors.
        qZone.share(shareParams);
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same no-frame approach with study_answer_dialog_style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
        Logger2.error("shareD","onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Logger2.error("shareD","onCreateView");
        shareView = new ShareImgDialogView(getContext());
        initListeners(shareView);
        return shareView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.error("shareD","onStart");
        Dialog dialog = getDialog();
        // Applies the same bottom, full-width, cancelable window setup each time the sheet starts.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        // 显示协议弹窗（仅第一次显示）
        if (!protocolShown) {
            AgreementDialogManager manager = AgreementDialogManager.getInstance();
            // The shared manager is pointed at this sheet's activity before checkShareAgreement
            // runs.
            manager.withActivity(getActivity());
            manager.checkShareAgreement(new IProtocolDialogListener() {
                @Override
                public void mOnClick(int position) {
                    if(position == 0){
                        dismiss();
                    }
                }
            });
            protocolShown = true;
        }
    }

    /**
     * Saves through the same cached decode path while skipping the login, permission and confirm
     * steps that confirmSaveLocal applies.
     */
    public void saveCurrentImage() {
        decodeAndShare(2, imagePath);
    }
}
