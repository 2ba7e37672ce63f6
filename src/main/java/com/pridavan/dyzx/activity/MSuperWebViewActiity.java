/*
 * Shows one web page chosen by the launching intent and builds the title bar, sharing,
 * agreement-history and permission handling around it. initData first calls mIntent, which reads
 * url, title and display flags from the extras and may add a token to url while keeping the plain
 * address in originalUrl. setData then builds routeJson, picks the title mode and marks agreement
 * pages for the history-version button. The page's file chooser leads to chosePicture, which opens
 * the gallery (request 188) or the system document picker (request 164), asking for storage
 * permission (request 163) first if needed. The result then goes back to the page through the
 * stored upload callbacks.
 */
package com.pridavan.dyzx.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.WebViewInjector;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.bean.student.HistoricalVersionListBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CacheCleaner;
import com.pridavan.dyzx.utils.CacheUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.IMHelper;
import com.pridavan.dyzx.utils.ImageSaveUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.BaseMsuperWebView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import im.zego.zegoexpress.ZegoExpressEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 可以加载任意Url页面，不想单独实现某个H5功能了，可以直接用此Activity，
 * 传url，title，isShowShareBtn（是否显示右上角分享按钮）
 */
@Route(path = "/activity/msuperweb")
public class MSuperWebViewActiity extends BaseActivity {

    /**
     * Created in getLayoutView; its msWeb, refreshLayout, backImage, statuView and bottomRaPerBtn
     * are used by almost every other method, so it must exist before initData and initListeners
     * run.
     */
    private BaseMsuperWebView webContainer;


    /**
     * URL the page works with; after mIntent it may carry the appended token and fromType
     * parameters.
     */
    private String url;
    /**
     * url as received, before any token is added; stays null when there are no extras or the
     * parsing in mIntent throws, so readers fall back to url.
     */
    private String originalUrl;
    private String title;
    /**
     * Flag strings compared against "1"; mIntent defaults both to "0" when extras exist but lack
     * the key.
     */
    private String showShareBtn;
    private String showRightTextBtn;
    // 是否需要拼接token,在url后面，1=拼接
    private String needToken;
    private String shareTitle;
    private String shareText;

    private String mediaType;
    /**
     * When "1", this takes precedence over showShareBtn for both the share icon and the share
     * content.
     */
    private String sourceAc;
    private Bundle extras;


    /**
     * Used as the share description in the sourceAc branch of the share click handler.
     */
    private String issueTitle;
    /**
     * Storage permissions checked before picking files; requested with code 163.
     */
    private String[] mPermissionNeed = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Microphone permission, requested with code 168 and rechecked in checkRaPermission.
     */
    private String[] aPermissionNeed = {Manifest.permission.RECORD_AUDIO};
    /**
     * Records why code 163 was requested: "0" means continue the pending file pick, "1" means save
     * bmp once the grant arrives.
     */
    private String permissionTipTypes = "";


    // 分享跳转参数json
    private String routeJson;
    /**
     * Single-URI upload callback; after a value is delivered it is cleared together with
     * msWeb.mUploadMessage.
     */
    private ValueCallback<Uri> uploadMessage = null;
    /**
     * Multi-URI upload callback stored by chosePicture; it gets the chosen URI, or null on cancel,
     * and is then cleared here and in msWeb so the page can open a new chooser.
     */
    private ValueCallback<Uri[]> uploadMessagesAboveL = null;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Saved by saveBitmap when the storage grant arrives with permissionTipTypes set to "1".
     */
    private Bitmap bmp = null;

    // 历史版本生效日期列表
    private List<String> validStartDates;


    /**
     * 选择器对象
     */
    private OptionsPickerView optionsPickerView = null;

    /**
     * Builds the whole content view in code around mInstance rather than inflating a layout.
     */
    @Override
    public View getLayoutView() {
        webContainer = new BaseMsuperWebView(mInstance);
        return webContainer;
    }


    /**
     * mIntent must run first, because every check below and setData rely on the title, url and
     * flags it fills in.
     */
    @Override
    public void initData() {
        mIntent();

        // Only on the online-service page, and only once the user has agreed, the agreement
        // manager is bound to this activity and runs its collection check.
        if (getString(R.string.on_line_service_text).equals(title) && CacheStore.isAgreed()) {

            // 确保已同意隐私政策
            AgreementDialogManager managera = AgreementDialogManager.getInstance();
            managera.withActivity(mInstance);
            managera.checkOnlineServiceCollect();

        }

        // Right-side control precedence: sourceAc "1", then showShareBtn "1" (both show the share
        // icon), then showRightTextBtn "1" (text button); setData may still override this for
        // agreement titles.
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

            // The withdraw text is only offered on the privacy-policy page, and only when the
            // right text button is enabled.
            if ("隐私政策".equals(title)) {
                baseView.topView.withdrawText.setVisibility(View.VISIBLE);
                baseView.topView.withdrawText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_406dae));
                baseView.topView.withdrawText.setText("撤回");
            }
        }
        // Runs after the button setup so its agreement-title rule can replace the share icon with
        // the history-version text.
        setData();

    }

    @Override
    public void initListeners() {
        // 返回按钮
        webContainer.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttles double taps so back() is not triggered twice in quick succession.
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

        //是否禁用刷新
        if (!TextUtils.isEmpty(title) &&
                (title.equals(getString(R.string.on_line_service_text)))) {
            // Pull-to-refresh is switched off for the online-service page; every other page keeps
            // it.
            webContainer.refreshLayout.setEnableRefresh(false);
        }

        //是否禁用加载更多
        webContainer.refreshLayout.setEnableAutoLoadMore(false);
        // The container only supports pull-down refresh; paging is disabled for all pages.
        webContainer.refreshLayout.setEnableLoadMore(false);

        //刷新控件的监听事件
        webContainer.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads and marks the reload as pull-triggered, then ends the refresh animation
                // at once instead of waiting for the page to finish.
                webContainer.msWeb.reload();
                webContainer.msWeb.setPullDownUpdate(true);
                webContainer.refreshLayout.finishRefresh();
            }
        });
        /**分享*/
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Sharing requires a logged-in user; checkLogin handles the not-logged-in case
                // itself.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (!TextUtils.isEmpty(sourceAc) && "1".equals(sourceAc)) {
                    // Shares the pre-token address when known, so the token is not passed on.
                    String shareUrl = originalUrl != null ? originalUrl : url;
                    shareUrl = shareUrl.contains("?") ? shareUrl + "&jumpContent=" + routeJson : shareUrl + "?jumpContent=" + routeJson;
                    // 分享url
                    ShareDialog mDialog = new ShareDialog(3);
                    mDialog.setShareContent(title, null, issueTitle, shareUrl);
                    mDialog.show(getSupportFragmentManager(), "share");
                } else if (!TextUtils.isEmpty(showShareBtn) && "1".equals(showShareBtn)) {
                    // Starts from url but prefers a share address the page reported through
                    // msWeb.shareUrl.
                    String shareUrl = url;
                    if (webContainer.msWeb != null && !TextUtils.isEmpty(webContainer.msWeb.shareUrl)) {
                        shareUrl = webContainer.msWeb.shareUrl;
                    }
                    if (shareUrl.contains(originalUrl)) {
                        shareUrl = originalUrl;
                    }
                    shareUrl = shareUrl.contains("?") ? shareUrl + "&jumpContent=" + routeJson : shareUrl + "?jumpContent=" + routeJson;
                    // 分享url
                    ShareDialog mDialog = new ShareDialog(3);
                    mDialog.setShareContent(shareTitle, null, shareText, shareUrl);
                    mDialog.show(getSupportFragmentManager(), "share");
                }
            }
        });
        // The right text only acts on the five agreement titles, where it loads the version list;
        // other pages ignore taps.
        baseView.topView.rightText.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if ("用户协议".equals(title) ||
                    "隐私政策摘要".equals(title) ||
                    "隐私政策".equals(title) ||
                    "儿童个人信息处理规则".equals(title) ||
                    "第三方信息共享清单".equals(title)
            ) {
                loadAgreement();
            }
        });
        // Only shown on the privacy-policy page, see initData.
        baseView.topView.withdrawText.setOnClickListener(view -> withdrawAgreement(view));
        // Shown by updateRaButton while the microphone permission is missing.
        webContainer.bottomRaPerBtn.setOnClickListener(view -> applyForRecordAudioPermissions());
    }


    /**
     * Default state; initData and setData decide later whether the share icon or text button
     * appears.
     */
    @Override
    public void initView() {
        baseView.topView.rightImage.setVisibility(View.GONE);
        baseView.topView.lineView.setVisibility(View.GONE);
    }


    /**
     * 164 is the document picker and 188 the gallery; a cancel or failure from either still has to
     * answer the page's upload callback, which closePopupPagesCallBacks does with null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 文件管理器
                case 164:
                    this.selectDataResult(requestCode, resultCode, data);
                    break;
                case 188:
                    this.selectPhotoResult(requestCode, resultCode, data);
                    break;
            }
        } else if (requestCode == 164 || requestCode == 188) {
            this.closePopupPagesCallBacks();
        }
    }

    /**
     * The system back key takes the same route as the title-bar back buttons.
     */
    @Override
    public void onBackPressed() {
        back();
    }


    /**
     * Dismisses a history-version picker that is still showing so it does not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (optionsPickerView != null) {
            optionsPickerView.dismiss();
            optionsPickerView = null;
        }
    }


    @Override
    public void refresh() {

    }

    /**
     * Finishes every tracked activity, releases the audio engine and audio, then kills the process
     * after 300 ms so the preceding work can run first.
     */
    private void exitApp() {
        finish();
        // 关闭所有页面
        MyApplication.getInstance().finishAllActivities();
        ActivityStack.getInstance().finishAll();
        if (MyApplication.getInstance().zegoEngine != null) {
            ZegoExpressEngine.destroyEngine(null);
            ZegoExpressEngine.destroyEngine(null);
            MyApplication.getInstance().zegoEngine = null;
        }
        stopAudio(true);
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300L);
    }

    // 撤回隐私政策同意操作
    private void withdrawAgreement(View view) {
        // Same rapid-click guard as the other title-bar buttons.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Withdrawal is only possible on the privacy-policy page.
        if ("隐私政策".equals(title)) {
            DialogUtils.showDialog(mInstance, "温馨提示", "撤回同意协议将自动退出乐知APP，是否确认执行撤回操作", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int button_ID, Dialog dialog) {
                    // button_ID 1 is treated as the confirm button, as in the other dialogs here;
                    // any other button just closes the dialog.
                    if (button_ID == 1) {
                        // 清空隐私政策同意结果
                        CacheStore.clearAgreements();
                        // 清空缓存数据
                        CacheCleaner.clearCache(mInstance);
                        CacheUtils.getInstance().clear();
                        IMHelper.logout();
                        // 清空用户信息
                        CacheStore.clearUserInfo();
                        // 重置账户控制器状态
                        AccountController.getInstance().setBindingReferrer("");
                        //撤回了隐私政策同意操作
                        MobSDK.submitPolicyGrantResult(false);

                        // Agreement, caches, IM session, user info and referrer are all cleared
                        // before exiting, so the next launch starts from the agreement prompt.
                        exitApp();
                    }
                }
            });

        }
    }


    // 保存图片
    private void saveBitmap(Bitmap mBitmap) {
        // Nothing to save without a bitmap.
        if (mBitmap == null) {
            return;
        }
        try {
            // The current-time suffix gives each saved image its own name, down to the
            // millisecond.
            ImageSaveUtils.saveImage(this, mBitmap, "dyzx_xz" + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 拼装扩展参数
    private void buildShareJson() {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("isShowShareBtn", "1");

        // Route parameters for the Android side; the URL again prefers originalUrl so the shared
        // route does not carry the token.
        ShareMsgBean.RouteParameterAndroidBean routeParameterAndroidBean = new ShareMsgBean.RouteParameterAndroidBean();
        routeParameterAndroidBean.setTitle(title);
        routeParameterAndroidBean.setUrl(originalUrl != null ? originalUrl : url);
        routeParameterAndroidBean.setIsShowShareBtn("1");
        routeParameterAndroidBean.setSourceAc(sourceAc);

        // iOS parameters hold only the address and a share flag.
        ShareMsgBean.RouteParameterIosBean routeParameterIosBean = new ShareMsgBean.RouteParameterIosBean();
        routeParameterIosBean.setLoadUrl(originalUrl != null ? originalUrl : url);
        routeParameterIosBean.setShowShareBtn(true);

        ShareMsgBean shareMsgBean = new ShareMsgBean();
        // Each platform gets its own route target name, so one share link can be opened on either
        // client.
        shareMsgBean.setRouteContentIos("JSCommonWebViewController");
        shareMsgBean.setRouteContentAndroid("/activity/x5web");

        // The platform parameters are stored as JSON strings nested inside the outer JSON; if
        // serialization throws, routeJson keeps its previous value.
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(routeParameterIosBean));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(routeParameterAndroidBean));
            routeJson = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 根据不同的权限申请，弹出对应的提示框
    private void applyForRecordAudioPermissions() {
        // Without the microphone grant, an explanation dialog comes first; confirming requests
        // code 168, and onRequestPermissionsResult continues in checkRaPermission.
        if (!PermissionUtils2.hasPermissions(mInstance, aPermissionNeed)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能发送语音消息", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int button_ID, Dialog dialog) {
                    if (button_ID == 1) {
                        // 请求麦克风权限
                        permissionTipTypes = "1";
                        PermissionUtils2.requestPermissions(mInstance, aPermissionNeed, 168);
                    }
                }
            });
        } else {
            // Even with the grant, a stored "mAnswer" of "0" shows the explanation once more;
            // confirming stores "1", so later taps go straight to checkRaPermission.
            if (TextUtils.equals(CacheStore.getStringValue("mAnswer"), "0")) {
                DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能发送语音消息", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int button_ID, Dialog dialog) {
                        if (button_ID == 1) {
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
     * 选择图片
     */
    private void gotoSelectPic() {
        // Opens the gallery for one compressed image; the result arrives with request code 188 and
        // selectPhotoResult reads its compressed path.
        PictureSelector.create(mInstance)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .selectionMode(1)
                .maxSelectNum(1)
                .isCompress(true)
                .isPreviewImage(true)
                .isCompress(true)
                .minimumCompressSize(200)
                .synOrAsy(true)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(188);
    }


    /**
     * Lets the user pick any openable document; the result arrives with request code 164 and is
     * handled by selectDataResult.
     */
    private void intoFileManager() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 164);
    }

    // 创建历史版本列表
    private void showHistoryVersions(HistoricalVersionListBean groupSelectBean) {
        // The picker lists validStartDates, built in the same order as groupSelectBean's data, so
        // the selected position indexes straight into that data.
        optionsPickerView = DialogUtils.createOptionsPicker(this, validStartDates, false, new IEvaluaSelectFamilyInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int position, View view, EvaluaFamilyInfoTypeSelectBean.DataBean item) {
                // Swaps the page segment for the history page and adds the version; for example
                // ".../page14?token=T&fromType=app" becomes
                // ".../historyAgreement?token=T&fromType=app&version=V". The "&" join assumes url
                // already has a query.
                String newUrl = url.replace("page14", "historyAgreement");
                newUrl = newUrl + "&version=" + groupSelectBean.getData().get(position).getVersion();
                WebView webView = webContainer.msWeb;
                WebViewInjector.webkitWebViewLoadUrl(webView, newUrl);
                webView.loadUrl(newUrl);
                // 延迟后重新加载一次页面
                Handler handler = new Handler(Looper.getMainLooper());
                // Reloads the same WebView again 100 ms later on the main thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webContainer.msWeb.reload();
                    }
                }, 100);
            }

            /**
             * 对话框的点击事件
             * @param view
             */
            @Override
            public void onBtnClick(View view) {
                // Clicks without a view are ignored; the finish button first hands the current
                // selection on through returnData, and any button then closes the picker.
                if (view == null) {
                    return;
                }
                if (view.getId() == R.id.tv_finish) {
                    if (optionsPickerView != null) {
                        optionsPickerView.returnData();
                    }
                }
                if (optionsPickerView != null) {
                    optionsPickerView.dismiss();
                }

            }
        });

        // The new picker is kept in optionsPickerView so onDestroy and the button handler can
        // dismiss it.
        optionsPickerView.show();
    }

    /**
     * With no intent every field stays null; without extras only url and title are read, leaving
     * flags and originalUrl null.
     */
    private void mIntent() {
        Intent tempIntent = getIntent();
        if (tempIntent == null) {
            return;
        }

        extras = tempIntent.getExtras();
        if (extras == null) {
            url = tempIntent.getStringExtra("url");
            title = tempIntent.getStringExtra("title");
            return;
        }
        url = extras.getString("url");
        title = extras.getString("title");
        //是否显示右上角分享按钮
        showShareBtn = extras.getString("isShowShareBtn", "0");
        // 是否显示右上角文字按钮
        showRightTextBtn = extras.getString("isShowRightTextBtn", "0");
        // 是否需要拼接token
        needToken = extras.getString("isNeedToken");

        // Normalizes numeric flags: "1.0" parses to 1.0, intValue gives 1, and the stored string
        // becomes "1"; a non-numeric value throws and skips the rest of this block.
        try {
            if (!TextUtils.isEmpty(showShareBtn)) {
                Double tempValue = Double.parseDouble(showShareBtn);
                Integer integer = new Double(tempValue).intValue();
                showShareBtn = "" + integer;
            }
            if (!TextUtils.isEmpty(needToken)) {
                Double tempValue = Double.parseDouble(needToken);
                Integer integer = new Double(tempValue).intValue();
                needToken = "" + integer;
            }

            String tempUrl = url;
            if (!TextUtils.isEmpty(needToken) && "1".equals(needToken)) {
                // 拼接token参数
                tempUrl = url.contains("?") ? url + "&token=" + CacheStore.getAccessToken() + "&fromType=app" :
                        url + "?token=" + CacheStore.getAccessToken() + "&fromType=app";
            }

            // The address before the token is kept for sharing and for the containment check in
            // the share handler.
            originalUrl = url;
            url = tempUrl;
        } catch (Exception tempException) {
            tempException.printStackTrace();
        }

        // Share fields and sourceAc are read whether or not the block above failed.
        shareTitle = extras.getString("shareTitle");
        shareText = extras.getString("shareText");
        sourceAc = extras.getString("sourceAc");

        issueTitle = extras.getString("issueTitle");

    }


    /**
     * 网页选择文件：保存回调，有存储权限时直接选择，否则先申请
     */
    public void chosePicture(ValueCallback<Uri[]> uploadMsgAboveL, String acceptType) {
        // Stores the accept type and callback first, so the permission path in
        // onRequestPermissionsResult can resume with the same values.
        mediaType = acceptType;
        uploadMessagesAboveL = uploadMsgAboveL;
        if (PermissionUtils2.hasPermissions(mInstance, mPermissionNeed)) {
            selectPhoneData();
        } else {
            // Marks the request as a pending file pick, so a granted 163 result calls
            // selectPhoneData.
            permissionTipTypes = "0";
            PermissionUtils2.requestPermissions(mInstance, mPermissionNeed, 163);
        }
    }

    private void selectPhoneData() {
        if (!TextUtils.isEmpty(mediaType) && "image/*".equals(mediaType)) {
            gotoSelectPic();
        } else {
            intoFileManager();
        }
    }

    private void setData() {

        // Builds routeJson before anything else, so it is ready by the time the share icon can be
        // tapped.
        buildShareJson();
        if (!TextUtils.isEmpty(url)) {
            String refreshPageTitle = null;
            // The listed titles pass a fixed title to the two-argument setTitleView; any other
            // title lets msWeb set the title text itself.
            if (getString(R.string.spread_love_watch_dunhuang).equals(title)) {

                refreshPageTitle = title;

            } else if (getString(R.string.spread_love_vacation).equals(title)) {
                refreshPageTitle = title;


            } else if (getString(R.string.spread_love_rural).equals(title)) {

                refreshPageTitle = title;

            } else if (getString(R.string.spread_love_traditional_culture).equals(title)) {

                refreshPageTitle = title;

            } else if ("备案号".equals(title)) {

                refreshPageTitle = title;

            } else if ("APP备案号".equals(title)) {

                refreshPageTitle = title;

            } else if ("隐私政策摘要".equals(title)) {

                refreshPageTitle = title;

            } else if ("隐私政策".equals(title)) {

                refreshPageTitle = title;

            } else if ("儿童个人信息处理规则".equals(title)) {

                refreshPageTitle = title;

            } else if ("第三方信息共享清单".equals(title)) {

                refreshPageTitle = title;

            } else if ("登录政策".equals(title)) {

                refreshPageTitle = title;

            } else if ("邀请规则".equals(title)) {

                refreshPageTitle = "邀请规则";

            } else if ("物流信息".equals(title)) {

                // 移除顶部标题栏
                removeTopView();

                // The logistics page drops the shared title bar and shows the container's own
                // status view and back image in its place.
                webContainer.statuView.setVisibility(View.VISIBLE);
                webContainer.backImage.setVisibility(View.VISIBLE);


            }

            if (TextUtils.isEmpty(refreshPageTitle)) {
                webContainer.msWeb.setTitleView(baseView.topView.titleText);
            } else {
                webContainer.msWeb.setTitleView(baseView.topView.titleText, refreshPageTitle);
            }


            // Syncs cookies for the token-bearing url when one was built.
            webContainer.msWeb.synCookies(this, url);


            // For this one address, the microphone button is shown while the permission is
            // missing.
            if (url.contains("https://wpa1.qq.com/eCwnbnK1")) {
                updateRaButton();
            }
        }

        // 协议类页面显示右侧历史版本按钮
        if ("用户协议".equals(title) ||
                "隐私政策摘要".equals(title) ||
                "隐私政策".equals(title) ||
                "儿童个人信息处理规则".equals(title) ||
                "第三方信息共享清单".equals(title)
        ) {
            // Agreement pages always end up with the history-version text, replacing any share
            // icon chosen in initData.
            baseView.topView.rightImage.setVisibility(View.GONE);
            baseView.topView.rightText.setVisibility(View.VISIBLE);
            baseView.topView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_406dae));
            baseView.topView.rightText.setText("历史版本");
        }
    }

    /**
     * 加载政策数据列表
     */
    public void loadAgreement() {
        // The loading indicator is dismissed in both callbacks; a title outside the five agreement
        // titles sends an empty parameter map.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> maps = new HashMap<String, Object>();
        if ("用户协议".equals(title)) {
            maps.put("agreementKey", "XY_Register_Contracts_Notice");
        } else if ("隐私政策摘要".equals(title)) {
            maps.put("agreementKey", "XY_Privacy_Protoco_Notice_Digest");
        } else if ("隐私政策".equals(title)) {
            maps.put("agreementKey", "XY_Privacy_Protoco_Notice");
        } else if ("儿童个人信息处理规则".equals(title)) {
            maps.put("agreementKey", "PR_Children_Personal_Information");
        } else if ("第三方信息共享清单".equals(title)) {
            maps.put("agreementKey", "QD_Third_Party_Information");
        }

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.selectValidAgreementManageListUrl);
        // Sends the agreement key through the encrypted POST; on failure the server message is
        // shown as a toast.
        request.postEncrypted(maps, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showTipToast(msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        LoadingUtils.dismissLoading();
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    HistoricalVersionListBean groupSelectBean = new Gson().fromJson(json, HistoricalVersionListBean.class);
                                    // A null parse result, a non-zero code or an empty data list
                                    // ends here with the server message, or the default no-history
                                    // text when there is no message.
                                    if (groupSelectBean == null ||
                                            groupSelectBean.getCode() != 0 ||
                                            groupSelectBean.getData() == null ||
                                            groupSelectBean.getData().size() == 0) {
                                        ToastHelper.showTipToast(
                                                (groupSelectBean == null || TextUtils.isEmpty(groupSelectBean.getMsg()) ? "暂无历史版本！" : groupSelectBean.getMsg()));
                                        return;
                                    }

                                    // Rebuilt on every load, so the picker never shows dates from
                                    // an earlier request.
                                    validStartDates = new ArrayList<>();
                                    for (HistoricalVersionListBean.DataBean data : groupSelectBean.getData()) {
                                        validStartDates.add(data.getValidStartDate());
                                    }

                                    // Called only with a non-empty list, so every picker position
                                    // maps to a data entry.
                                    showHistoryVersions(groupSelectBean);
                                } catch (Exception e) {
                                    // Parse or display errors are only logged; the user sees no
                                    // picker and no toast.
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                });
    }


    /**
     * 更新底部录音权限按钮的显示隐藏
     */
    public void updateRaButton() {
        // Visible exactly while the microphone permission is missing, and hidden once it is
        // granted.
        if (!PermissionUtils2.hasPermissions(mInstance, aPermissionNeed)) {
            webContainer.bottomRaPerBtn.setVisibility(View.VISIBLE);
        } else {
            webContainer.bottomRaPerBtn.setVisibility(View.GONE);
        }
    }

    public void back() {
        // Without a WebView there is nothing to navigate, and the tap is ignored.
        if (this.webContainer.msWeb == null) {
            return;
        }

        // Back navigation is handed to msWeb.callBack with this activity.
        this.webContainer.msWeb.callBack(this.mInstance);
    }


    // 检测麦克风权限
    public void checkRaPermission() {
        // Re-requests the permission while it is still missing, or hides the microphone button
        // once it is granted.
        if (mInstance == null) {
            return;
        }
        if (!PermissionUtils2.hasPermissions(mInstance, aPermissionNeed)) {
            PermissionUtils2.requestPermissions(mInstance, aPermissionNeed, 168);
        } else {
            webContainer.bottomRaPerBtn.setVisibility(View.GONE);
        }
    }

    // 权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Storage result: on grant, permissionTipTypes decides whether to continue the file pick
        // ("0") or save bmp ("1").
        if (requestCode == 163) {
            if (PermissionUtils2.hasPermissions(mInstance, mPermissionNeed)) {
                if (!TextUtils.isEmpty(permissionTipTypes) && TextUtils.equals(permissionTipTypes, "0")) {
                    selectPhoneData();
                } else if (!TextUtils.isEmpty(permissionTipTypes) && TextUtils.equals(permissionTipTypes, "1")) {
                    if (bmp != null) {
                        saveBitmap(bmp);
                    }
                }

                // A grant clears the stored denial marker, so a later denial starts over with the
                // silent first case.
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                // The first denial only stores a marker and returns quietly; a later denial, with
                // the marker present, opens the permission dialog.
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    return;
                }

                PermissionUtils2.showPermissionDialog(mInstance);
            }

        } else if (requestCode == 168) {
            // Microphone result: recheck, then either request again or hide the button.
            checkRaPermission();
        }
    }

    /**
     * 关闭弹出页面回调数据
     */
    public void closePopupPagesCallBacks() {
        // Answers the pending callback with null so the page is not left waiting; only one of the
        // two callbacks is answered per call.
        if (uploadMessagesAboveL != null) {
            uploadMessagesAboveL.onReceiveValue(null);
            uploadMessagesAboveL = null;
            webContainer.msWeb.mUploadMessagesAboveL = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
            webContainer.msWeb.mUploadMessage = null;
        }
    }

    /**
     * 选择文件管理器数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void selectDataResult(int requestCode, int resultCode, Intent data) {
        // 选择文件
        Uri uri = data.getData();
        // The picked document is delivered as a one-element array, then both this reference and
        // the WebView's copy are cleared.
        if (uploadMessagesAboveL != null) {
            uploadMessagesAboveL.onReceiveValue(new Uri[]{uri});
            uploadMessagesAboveL = null;
            webContainer.msWeb.mUploadMessagesAboveL = null;

        }
        // The single-URI callback gets the bare URI and is cleared the same way.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
            webContainer.msWeb.mUploadMessage = null;
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * 选择照片回调数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void selectPhotoResult(int requestCode, int resultCode, Intent data) {
        // Reads the picker's result list; with an empty list nothing is delivered here.
        Uri uri = null;
        // 图片选择结果回调
        selectList = PictureSelector.obtainMultipleResult(data);
        // 取压缩后的路径
        if ((null != selectList) && selectList.size() > 0) {
            // Uses the compressed path, which the gallery produces because compression was enabled
            // in gotoSelectPic; only the first item is used.
            String mImgPath = selectList.get(0).getCompressPath();
            uri = Uri.fromFile(new File(mImgPath));
            if (uploadMessagesAboveL != null) {
                uploadMessagesAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessagesAboveL = null;
                webContainer.msWeb.mUploadMessagesAboveL = null;
            }

            // The single-URI callback gets the same file URI and is then cleared.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
                webContainer.msWeb.mUploadMessage = null;
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
