/*
 * Hosts a configurable web page in an X5 web view, with its behaviour set by intent extras that
 * parseIntent reads: the URL, the title, the share and right-button flags, and whether to append
 * the access token. initData parses the extras, configures the top bar and then calls setData,
 * which builds the share route JSON and initializes the web view settings and cookies.
 * initListeners wires the back, pull-to-refresh, share, version-history, withdraw and microphone
 * controls. When the page opens a file chooser, chosePicture stores its callbacks and checks
 * storage permission, a gallery or file picker runs, and onActivityResult completes the callbacks.
 * Permission results for request codes 163 and 168 resume the pending action recorded in
 * pendingPermissionType and pendingBitmap.
 */
package com.pridavan.dyzx.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.X5WebViewInjector;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.bean.student.HistoricalVersionListBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.OnScrollWbChangeListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.IMHelper;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.CacheCleaner;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ImageSaveUtils;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.CacheUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.BaseX5WebView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import im.zego.zegoexpress.ZegoExpressEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 通用的WebView页面，通过传参数来动态控制页面表现行为
 */
@Route(path = "/activity/x5web")
public class X5WebViewActiity extends BaseActivity {

    /**
     * Checked before both picking files and saving images, and always requested with code 163, so
     * onRequestPermissionsResult needs pendingPermissionType to tell the two uses apart.
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Requested with code 168. The result for that code always goes back to checkRaPermission.
     */
    private String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Root layout created in getLayoutView. Almost every other method dereferences it, so they all
     * depend on getLayoutView having run first.
     */
    private BaseX5WebView contentView;

    /**
     * Stays null when the intent carries no bundle. In that case only url and title are read, and
     * every flag below stays null.
     */
    private Bundle extras;
    private String title;
    /**
     * After parseIntent this may include the appended token and fromType query parameters. It is
     * the URL used for settings and cookies, and the base for history links.
     */
    private String url;
    /**
     * Holds the URL as received, before the token is appended. It stays null if there were no
     * extras or if flag parsing threw, so readers fall back to url.
     */
    private String originalUrl;
    /**
     * Compared against "1" after being normalized from numeric text, so "1.0" also counts as
     * shown.
     */
    private String showShareBtn;
    private String showRightTextBtn;
    /**
     * Only the normalized value "1" causes the token to be appended.
     */
    private String needToken;
    private String shareTitle;
    private String shareText;
    /**
     * Set to "0" to resume file selection, or to "1" to save pendingBitmap, right before a storage
     * request. It is read only for request code 163.
     */
    private String pendingPermissionType = "";
    private String mimeType;
    private String sourceAc;
    private String issueTitle;
    /**
     * Built once by buildRouteJson and appended as the jumpContent query value on every share. It
     * stays null if serialization failed.
     */
    private String routeJson;
    /**
     * Filled in the same order as the version list, so a picker position indexes both this list
     * and the server data.
     */
    private List<String> versionDates;
    /**
     * Single-Uri chooser callback. It is delivered once, with a Uri or null, and then cleared both
     * here and on the web view's mUploadMessage.
     */
    private ValueCallback<Uri> uploadMessage = null;
    /**
     * Uri-array chooser callback, cleared the same way through the web view's
     * mUploadMessagesAboveL.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL = null;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Kept so that a save can resume in onRequestPermissionsResult after the user grants storage
     * permission.
     */
    private Bitmap pendingBitmap = null;
    /**
     * Kept in a field so the picker's own button handler and onDestroy can dismiss it.
     */
    private OptionsPickerView versionPicker = null;

    /**
     * Shuts everything down in order: this activity, every activity in both registries, the RTC
     * engine, audio, and finally the process itself.
     */
    private void exitApp() {
        //销毁activity
        finish();
        //销毁其它的activity
        MyApplication.getInstance().finishAllActivities();
        ActivityStack.getInstance().finishAll();
        //销毁引擎
        if (MyApplication.getInstance().zegoEngine != null) {
            ZegoExpressEngine.destroyEngine(null);
            ZegoExpressEngine.destroyEngine(null);
            MyApplication.getInstance().zegoEngine = null;
        }
        stopAudio(true);
        // The process kill is posted 300 ms later instead of running inline, so the finish calls
        // above are processed first.
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int myPid = android.os.Process.myPid();
                    android.os.Process.killProcess(myPid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
    }

    /**
     * Acts only on the privacy policy page, and ignores rapid repeated taps.
     */
    private void withdrawAgreement(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if ("隐私政策".equals(title)) {
            DialogUtils.showDialog(mInstance, "温馨提示", "撤回同意协议将自动退出大于众学APP，是否确认执行撤回操作", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int type, Dialog dialog) {
                    // Type 1 is the confirm button. Cancel does nothing, so consent and data stay
                    // untouched.
                    if (type == 1) {
                        //取消同意协议
                        CacheStore.clearAgreements();
                        //清除本地缓存
                        CacheCleaner.clearCache(X5WebViewActiity.this.mInstance);
                        CacheUtils.getInstance().clearAll();
                        //登出IM
                        IMHelper.logout();
                        //清除个人信息缓存
                        CacheStore.clearUserInfo();
                        //清除邀请码
                        AccountController.getInstance().setBindingReferrer("");
                        //撤回收集个人设备信息的隐私协议
                        MobSDK.submitPolicyGrantResult(false);
                        /*直接退出app*/
                        exitApp();
                    }
                }
            });
        }
    }

    /**
     * The file name is "dyzx_xz" followed by the current millisecond count, so successive saves
     * get different names. Any failure is only printed.
     */
    private void saveImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            ImageSaveUtils.saveBitmapToFile(this, bitmap, "dyzx_xz" + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the bitmap first so the grant path can save it later. Without permission, it explains
     * the need and requests code 163 with type "1". With permission, a stored "saveH5Img" value of
     * "0" triggers a one-time confirmation that sets the value to "1". In every other case it
     * saves straight away.
     */
    private void saveBitmapWithPermission(final Bitmap bitmap) {
        pendingBitmap = bitmap;
        if (!PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，才能保存图片到本地", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int type, Dialog dialog) {
                    if (type == 1) {
                        pendingPermissionType = "1";
                        PermissionUtils2.requestPermissions(mInstance, storagePermissions, 163);
                    }
                }
            });
        } else {
            if (TextUtils.equals(CacheStore.getStringValue("saveH5Img"), "0")) {
                DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，才能保存图片到本地", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int type, Dialog dialog) {
                        if (type == 1) {
                            CacheStore.saveString("saveH5Img", "1");
                            saveImage(bitmap);
                        }
                    }
                });
            } else {
                saveImage(bitmap);
            }
        }
    }

    /**
     * Builds the shared link payload for both platforms. The Android part names this activity's
     * route path together with title, URL, share flag and sourceAc; the iOS part names its
     * controller and load URL.
     */
    private void buildRouteJson() {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("isShowShareBtn", "1");
        //路由参数使用未拼接token的原始链接
        String routeUrl = originalUrl != null ? originalUrl : url;
        //添加android路由参数到分享集合中
        ShareMsgBean.RouteParameterAndroidBean routeParameterAndroidBean = new ShareMsgBean.RouteParameterAndroidBean();
        routeParameterAndroidBean.setTitle(title);
        routeParameterAndroidBean.setUrl(routeUrl);
        routeParameterAndroidBean.setIsShowShareBtn("1");
        routeParameterAndroidBean.setSourceAc(sourceAc);
        //添加ios路由参数到分享集合中
        ShareMsgBean.RouteParameterIosBean routeParameterIosBean = new ShareMsgBean.RouteParameterIosBean();
        routeParameterIosBean.setLoadUrl(routeUrl);
        routeParameterIosBean.setShowShareBtn(true);
        //分享相关参数集合
        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("JSCommonWebViewController");
        shareMsgBean.setRouteContentAndroid("/activity/x5web");
        // Each platform object is serialized to a JSON string first and then nested inside the
        // outer object. As a result, routeJson holds JSON strings inside JSON.
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(routeParameterIosBean));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(routeParameterAndroidBean));
            routeJson = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same three paths as saveBitmapWithPermission, using code 168 and the "mAnswer"
     * flag. Both granted paths end in checkRaPermission, which hides the microphone button.
     */
    private void applyForRecordAudioPermissions() {
        if (!PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能发送语音消息", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int type, Dialog dialog) {
                    if (type == 1) {
                        pendingPermissionType = "1";
                        PermissionUtils2.requestPermissions(mInstance, audioPermissions, 168);
                    }
                }
            });
        } else {
            if (TextUtils.equals(CacheStore.getStringValue("mAnswer"), "0")) {
                DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能发送语音消息", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int type, Dialog dialog) {
                        if (type == 1) {
                            CacheStore.saveString("mAnswer", "1");
                            checkRaPermission();
                        }
                    }
                });
            } else {
                checkRaPermission();
            }
        }
    }

    /**
     * Opens a single-image gallery with compression turned on. selectPhotoResult reads the
     * compressed path, and the result arrives under PictureConfig.CHOOSE_REQUEST.
     */
    private void gotoSelectPic() {
        PictureSelector.create(mInstance)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCompress(true)//是否压缩
                .isPreviewImage(true)//是否预览
                .isCompress(true)
                .minimumCompressSize(200)
                .synOrAsy(true)//同步、异步
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 判断是否有相册访问权限
     */
    private void hasParmission(String type) {
        // Without storage permission, confirming records "0" and requests code 163. Cancelling
        // completes the page's pending chooser callback with null, so the chooser still gets an
        // answer.
        if (!PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，用于选择相册中的图片上传", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int type, Dialog dialog) {
                    if (type == 1) {
                        pendingPermissionType = "0";
                        PermissionUtils2.requestPermissions(mInstance, storagePermissions, 163);
                    } else {
                        closePopupPagesCallBacks();
                    }
                }
            });
        } else {
            selectPhoneData();
        }
    }

    /**
     * Allows any MIME type and only openable content. The result comes back under code 164 and
     * goes to selectDataResult.
     */
    private void intoFileManager() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//无类型限制
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 164);
    }

    /**
     * The picker lists versionDates. Choosing position i swaps "page14" in url for
     * "historyAgreement" and appends that entry's version. For example, ".../page14?a=1" with
     * version 3 becomes ".../historyAgreement?a=1&version=3".
     */
    private void showVersionPicker(HistoricalVersionListBean versionList) {
        versionPicker = DialogUtils.createOptionsPicker(this, versionDates, false, new IEvaluaSelectFamilyInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int position, View view, EvaluaFamilyInfoTypeSelectBean.DataBean data) {
                String historyUrl = url.replace("page14", "historyAgreement") + "&version=" + versionList.getData().get(position).getVersion();
                X5WebView x5WebView = contentView.x5Web;
                X5WebViewInjector.x5WebViewLoadUrl(x5WebView, historyUrl);
                x5WebView.loadUrl(historyUrl);
                //调用刷新，刷新页面数据
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contentView.x5Web.reload();
                    }
                }, 100);
            }

            // The finish button first asks the picker to return its current selection. Every
            // non-null button press then dismisses the picker.
            @Override
            public void onBtnClick(View view) {
                if (view == null) {
                    return;
                }
                if (view.getId() == R.id.tv_finish) {
                    if (versionPicker != null) {
                        versionPicker.returnData();
                    }
                }
                if (versionPicker != null) {
                    versionPicker.dismiss();
                }
            }
        });
        versionPicker.show();
    }

    /**
     * Reads the launch parameters. Flag strings go through Double, so "1.0" becomes 1.0, then 1,
     * then "1". Non-numeric text throws; the exception is caught, the token step is skipped, url
     * stays unchanged and originalUrl stays null.
     */
    private void parseIntent() {
        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        extras = intent.getExtras();
        if (extras == null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            return;
        }
        url = extras.getString("url");
        title = extras.getString("title");
        // 1 - 显示分享按钮 0 - 不显示分享按钮
        showShareBtn = extras.getString("isShowShareBtn", "0");
        showRightTextBtn = extras.getString("isShowRightTextBtn", "0");
        //1 - 拼接token
        needToken = extras.getString("isNeedToken");
        try {
            if (!TextUtils.isEmpty(showShareBtn)) {
                Double aDouble = Double.parseDouble(showShareBtn);
                showShareBtn = new Double(aDouble).intValue() + "";
            }
            if (!TextUtils.isEmpty(needToken)) {
                Double aDouble = Double.parseDouble(needToken);
                needToken = new Double(aDouble).intValue() + "";
            }
            String jointUrl = url;
            //为链接拼接token
            if (!TextUtils.isEmpty(needToken) && "1".equals(needToken)) {
                // A null url with needToken "1" throws here. That is caught by the same handler
                // and has the same effect as a parse failure.
                if (url.contains("?")) {
                    jointUrl = jointUrl + "&token=" + CacheStore.getAccessToken() + "&fromType=app";
                } else {
                    jointUrl = jointUrl + "?token=" + CacheStore.getAccessToken() + "&fromType=app";
                }
            }
            // 保留未拼接token的原始链接
            originalUrl = url;
            url = jointUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read after the try block, so these values are set even when flag parsing failed.
        shareTitle = extras.getString("shareTitle");
        shareText = extras.getString("shareText");
        sourceAc = extras.getString("sourceAc");
        issueTitle = extras.getString("issueTitle");
    }

    /**
     * Decides between the gallery and the file manager. "image/png" or an empty type goes to the
     * file manager.
     */
    private void selectPhoneData() {
        if (!TextUtils.isEmpty(mimeType)) {
            if ("image/*".equals(mimeType)) {
                gotoSelectPic();
            } else {
                intoFileManager();
            }
        } else {
            intoFileManager();
        }
    }

    /**
     * Route JSON is built before the URL check, so sharing has a payload even when url is empty.
     */
    private void setData() {
        buildRouteJson();
        if (!TextUtils.isEmpty(url)) {
            String uaText = null;
            // For the listed titles, the title itself becomes the extra text passed to
            // initSettings. Every other title gets the one-argument form.
            if (getString(R.string.spread_love_watch_dunhuang).equals(title)) {
                uaText = title;
            } else if (getString(R.string.spread_love_vacation).equals(title)) {
                uaText = title;
            } else if (getString(R.string.spread_love_rural).equals(title)) {
                uaText = title;
            } else if (getString(R.string.spread_love_traditional_culture).equals(title)) {
                uaText = title;
            } else if ("备案号".equals(title)) {
                uaText = title;
            } else if ("APP备案号".equals(title)) {
                uaText = title;
            } else if ("隐私政策摘要".equals(title)) {
                uaText = title;
            } else if ("隐私政策".equals(title)) {
                uaText = title;
            } else if ("儿童个人信息处理规则".equals(title)) {
                uaText = title;
            } else if ("第三方信息共享清单".equals(title)) {
                uaText = title;
            } else if ("登录政策".equals(title)) {
                uaText = title;
            } else if ("邀请规则".equals(title)) {
                uaText = "邀请规则";
            } else if ("物流信息".equals(title)) {
                // On the logistics page, the shared top bar is removed and the layout's own status
                // view and back image are shown in its place.
                removeTopView();
                contentView.statuView.setVisibility(View.VISIBLE);
                contentView.backImage.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(uaText)) {
                contentView.x5Web.initSettings(baseView.topView.titleText);
            } else {
                contentView.x5Web.initSettings(baseView.topView.titleText, uaText);
            }
            contentView.x5Web.synCookies(this, url);
            // When the URL matches the chat address checked here, the microphone button appears if
            // the permission is still missing.
            if (url.contains("https://wpa1.qq.com/YOUR_QQ_WPA_ID")) {
                updateBottomRaPerBtn();
            }
        }
        // Runs even when url is empty. All agreement pages get a text button that opens their
        // version history.
        if ("用户协议".equals(title) || "隐私政策摘要".equals(title)
                || "隐私政策".equals(title) || "儿童个人信息处理规则".equals(title)
                || "第三方信息共享清单".equals(title)) {
            baseView.topView.rightImage.setVisibility(View.GONE);
            baseView.topView.rightText.setVisibility(View.VISIBLE);
            baseView.topView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_406dae));
            baseView.topView.rightText.setText("历史版本");
        }
    }

    /**
     * Maps the page title to an agreementKey. Any other title sends empty params. The response
     * must have code 0 and non-empty data; otherwise it shows the server message, or the
     * no-history text if there is none.
     */
    public void loadAgreement() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        if ("用户协议".equals(title)) {
            params.put("agreementKey", "XY_Register_Contracts_Notice");
        } else if ("隐私政策摘要".equals(title)) {
            params.put("agreementKey", "XY_Privacy_Protoco_Notice_Digest");
        } else if ("隐私政策".equals(title)) {
            params.put("agreementKey", "XY_Privacy_Protoco_Notice");
        } else if ("儿童个人信息处理规则".equals(title)) {
            params.put("agreementKey", "PR_Children_Personal_Information");
        } else if ("第三方信息共享清单".equals(title)) {
            params.put("agreementKey", "QD_Third_Party_Information");
        }
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.selectValidAgreementManageListUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String json) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(json);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                // Parsing is posted to the looper of the thread that delivers onSuccess. The
                // picker is built from there after the loading dialog is closed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            HistoricalVersionListBean versionInfo = gson.fromJson(json, HistoricalVersionListBean.class);
                            if (versionInfo == null || versionInfo.getCode() != 0 || versionInfo.getData() == null || versionInfo.getData().size() == 0) {
                                ToastHelper.showTipToast(versionInfo != null && !TextUtils.isEmpty(versionInfo.getMsg()) ? versionInfo.getMsg() : "暂无历史版本！");
                                return;
                            }
                            // Collects each entry's start date in server order. The picker shows
                            // these, and the positions match versionInfo's data.
                            versionDates = new ArrayList<>();
                            for (HistoricalVersionListBean.DataBean data : versionInfo.getData()) {
                                versionDates.add(data.getValidStartDate());
                            }
                            showVersionPicker(versionInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void downloadShareImage(String data) {
        LoadingUtils.showLoading(mInstance);
        try {
            String s1 = null, s2 = null;
            final String[] split = StringUtils.split(data, ",");
            if (split.length > 1) {
                s1 = split[0];
                s2 = split[1];
            }
            String path = "";
            if (!TextUtils.isEmpty(s2)) {
                path = StringUtils.substringAfter(s2, "imgUrl:");
            }
            if (TextUtils.isEmpty(path)) {
                return;
            }
            BitmapUtils.getInstance().downloadBitmap(path, new BitmapUtils.IDownImgTransBitmapListener() {
                @Override
                public void onBitmapReady(final Bitmap bitmap) {
                    LoadingUtils.dismissLoading();
                    if (bitmap == null) {
                        return;
                    }
                    // The download result is handed over with AndroidUtilities.post before the
                    // permission dialogs are shown.
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            saveBitmapWithPermission(bitmap);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh is allowed only at an offset of exactly 0, so the refresh gesture does not
     * compete with page scrolling.
     */
    public void updateRefreshState(float scrollY) {
        if (scrollY == 0f) {
            contentView.refreshLayout.setEnabled(true);
        } else {
            contentView.refreshLayout.setEnabled(false);
        }
    }

    /**
     * Shows the microphone button only while recording permission is still missing.
     */
    public void updateBottomRaPerBtn() {
        if (!PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
            contentView.bottomRaPerBtn.setVisibility(View.VISIBLE);
        } else {
            contentView.bottomRaPerBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Back navigation is handed to the web view's callBack. onBackPressed also comes here, so the
     * default back behaviour is never invoked.
     */
    public void back() {
        if (contentView.x5Web == null) {
            return;
        }
        contentView.x5Web.callBack(mInstance);
    }

    /**
     * If permission is missing it requests code 168, whose result calls this method again. Once
     * the permission is granted, the button is hidden.
     */
    public void checkRaPermission() {
        if (mInstance == null) {
            return;
        }
        if (!PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
            PermissionUtils2.requestPermissions(mInstance, audioPermissions, 168);
        } else {
            contentView.bottomRaPerBtn.setVisibility(View.GONE);
        }
    }

    // 打开相册或图片
    public void chosePicture(ValueCallback<Uri> uploadMsg,
                             ValueCallback<Uri[]> uploadMsgAboveL, String accept, String acceptType) {
        mimeType = acceptType;
        if (uploadMsg != null) {
            this.uploadMessage = uploadMsg;
        }
        if (uploadMsgAboveL != null) {
            this.uploadMessageAboveL = uploadMsgAboveL;
        }
        hasParmission(accept);
    }

    /**
     * Completes a pending chooser with null. The array callback takes precedence, and the single
     * callback is used only when no array callback is pending. The web view's matching field is
     * cleared too.
     */
    public void closePopupPagesCallBacks() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
            contentView.x5Web.mUploadMessagesAboveL = null;
        } else {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
                contentView.x5Web.mUploadMessage = null;
            }
        }
    }

    @Override
    public View getLayoutView() {
        contentView = new BaseX5WebView(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        parseIntent();
        if (getString(R.string.on_line_service_text).equals(title) && CacheStore.isAgreed()) {
            AgreementDialogManager agreementDialogManager = AgreementDialogManager.getInstance();
            agreementDialogManager.withActivity(mInstance);
            agreementDialogManager.checkOnlineServiceCollect();
        }
        if (!TextUtils.isEmpty(sourceAc) && "1".equals(sourceAc)) {
            baseView.topView.rightImage.setVisibility(View.VISIBLE);
            baseView.topView.rightText.setVisibility(View.GONE);
            baseView.topView.rightImage.setImageResource(R.mipmap.circle_detail_share);
        } else if (!TextUtils.isEmpty(showShareBtn) && "1".equals(showShareBtn)) {
            baseView.topView.rightImage.setVisibility(View.VISIBLE);
            baseView.topView.rightText.setVisibility(View.GONE);
            baseView.topView.rightImage.setImageResource(R.mipmap.circle_detail_share);
        } else if (!TextUtils.isEmpty(showRightTextBtn) && "1".equals(showRightTextBtn)) {
            baseView.topView.rightImage.setVisibility(View.GONE);
            baseView.topView.rightText.setVisibility(View.VISIBLE);
            baseView.topView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_406dae));
            // The withdraw button appears only when the text button is enabled and the page is the
            // privacy policy.
            if ("隐私政策".equals(title)) {
                baseView.topView.withdrawText.setVisibility(View.VISIBLE);
                baseView.topView.withdrawText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_406dae));
                baseView.topView.withdrawText.setText("撤回");
            }
        }
        setData();
    }

    @Override
    public void initListeners() {
        contentView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                back();
            }
        });
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                back();
            }
        });
        if (!TextUtils.isEmpty(title)) {
            // Pull-to-refresh is turned off for the online service page. Load-more is turned off
            // for every page.
            if (title.equals(getString(R.string.on_line_service_text))) {
                contentView.refreshLayout.setEnableRefresh(false);
            }
        }
        //禁止加载更多
        contentView.refreshLayout.setEnableAutoLoadMore(false);
        contentView.refreshLayout.setEnableLoadMore(false);
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads and then immediately ends the refresh animation, without waiting for the
                // page to finish loading.
                contentView.x5Web.reload();
                contentView.x5Web.setPullDownUpdate(true);
                contentView.refreshLayout.finishRefresh();
            }
        });
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Sharing requires a login. A failed check simply returns, with no share dialog.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (!TextUtils.isEmpty(sourceAc) && "1".equals(sourceAc)) {
                    //将 Url与 路由标识进行拼接
                    String shareUrl = originalUrl != null ? originalUrl : url;
                    if (shareUrl.contains("?")) {
                        shareUrl = shareUrl + "&jumpContent=" + routeJson;
                    } else {
                        shareUrl = shareUrl + "?" + "jumpContent=" + routeJson;
                    }
                    ShareDialog dialog = new ShareDialog(3);
                    dialog.setShareContent(title, null, issueTitle, shareUrl);
                    dialog.show(getSupportFragmentManager(), "share");
                } else {
                    if (!TextUtils.isEmpty(showShareBtn) && "1".equals(showShareBtn)) {
                        String currentUrl = url;
                        // Prefers the URL the web view recorded for sharing, and falls back to the
                        // launch URL.
                        if (contentView.x5Web != null && !TextUtils.isEmpty(contentView.x5Web.shareUrl)) {
                            currentUrl = contentView.x5Web.shareUrl;
                        }
                        //分享时使用未拼接token的原始链接
                        if (currentUrl.contains(originalUrl)) {
                            currentUrl = originalUrl;
                        }
                        if (currentUrl.contains("?")) {
                            currentUrl = currentUrl + "&jumpContent=" + routeJson;
                        } else {
                            currentUrl = currentUrl + "?" + "jumpContent=" + routeJson;
                        }
                        ShareDialog dialog = new ShareDialog(3);
                        dialog.setShareContent(shareTitle, null, shareText, currentUrl);
                        dialog.show(getSupportFragmentManager(), "share");
                    }
                }
            }
        });
        // Only agreement pages react; they fetch their version history.
        baseView.topView.rightText.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if ("用户协议".equals(title) || "隐私政策摘要".equals(title)
                    || "隐私政策".equals(title) || "儿童个人信息处理规则".equals(title)
                    || "第三方信息共享清单".equals(title)) {
                loadAgreement();
            }
        });
        baseView.topView.withdrawText.setOnClickListener(v -> {
            withdrawAgreement(v);
        });
        // The microphone button always goes through the explanation flow before any system
        // request.
        contentView.bottomRaPerBtn.setOnClickListener(v -> {
            applyForRecordAudioPermissions();
        });
    }

    @Override
    public void initView() {
        baseView.topView.rightImage.setVisibility(View.GONE);
        baseView.topView.lineView.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
    }

    /**
     * Code 164 is the file manager and CHOOSE_REQUEST is the gallery. A cancel or failure from
     * either completes the page's callback with null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 164) {
                selectDataResult(requestCode, resultCode, data);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectPhotoResult(requestCode, resultCode, data);
            }
        } else {
            if (requestCode == 164 || requestCode == PictureConfig.CHOOSE_REQUEST) {
                closePopupPagesCallBacks();
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (versionPicker != null) {
            versionPicker.dismiss();
            versionPicker = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 163) {
            if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
                // 权限被授予 - do your job
                if (!TextUtils.isEmpty(pendingPermissionType) && TextUtils.equals(pendingPermissionType, "0")) {
                    // "0" resumes file selection; "1" saves the bitmap kept by
                    // saveBitmapWithPermission.
                    selectPhoneData();
                } else if (!TextUtils.isEmpty(pendingPermissionType) && TextUtils.equals(pendingPermissionType, "1")) {
                    if (pendingBitmap != null) {
                        saveImage(pendingBitmap);
                    }
                }
                //将WRITE_EXTERNAL_STORAGE权限从SP删除
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    // A grant removes the stored denial marker, so a later denial is treated as
                    // the first one again.
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                // 权限被拒绝 - show alert dialog
                closePopupPagesCallBacks();
                // The first denial only records a marker. Every later denial while the marker is
                // present shows the permission dialog instead.
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == 168) {
            checkRaPermission();
        }
    }

    /**
     * The first scroll offset is passed to updateRefreshState. Page-end and page-top events are
     * ignored.
     */
    public void scrollListener() {
        contentView.x5Web.setmOnScrollChangeListener(new OnScrollWbChangeListener() {
            @Override
            public void onScrollChanged(int l, int t) {
                updateRefreshState(l);
            }

            @Override
            public void onPageEnd(int x, int y) {
            }

            @Override
            public void onPageTop(int x, int y) {
            }
        });
    }

    /**
     * Uses the single Uri from the file manager result. Whichever callbacks are pending receive it
     * and are then cleared here and on the web view.
     */
    public void selectDataResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        uri = data.getData();
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
            uploadMessageAboveL = null;
            contentView.x5Web.mUploadMessagesAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
            contentView.x5Web.mUploadMessage = null;

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the first selected item's compressed path is used, parsed as a Uri. An empty selection
     * leaves both callbacks pending.
     */
    public void selectPhotoResult(int requestCode, int resultCode, Intent data) {
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        if (selectedMedia != null && selectedMedia.size() > 0) {
            Uri uri = Uri.parse(selectedMedia.get(0).getCompressPath());
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessageAboveL = null;
                contentView.x5Web.mUploadMessagesAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
                contentView.x5Web.mUploadMessage = null;

                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
