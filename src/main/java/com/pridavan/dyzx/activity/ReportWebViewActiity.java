/*
 * Hosts an H5 page inside a ReportX5WebView and bridges it to native pickers, sharing and image
 * saving. mIntent reads the launch extras first, normalising the numeric flags and adding the
 * access token to the URL when asked. initData then sends users without a session to login, styles
 * the title bar from sourceAccount and hands the URL to the web view in setData. File-chooser
 * requests leave pending callbacks, which onActivityResult resolves with the picked Uri or with
 * null. Permission results retry the pending action, or show an explanation after a repeated
 * denial.
 */
package com.pridavan.dyzx.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.dialog.ShareImgDialog;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DeviceUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.ReportX5WebView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 内嵌h5
 */
@Route(path = "/activity/reportwebview")
public class ReportWebViewActiity extends BaseActivity {


    /**
     * Root view built in getLayoutView; every other method reaches the title bar, refresh layout
     * and x5Web through it, so it must exist before initData and initListeners run.
     */
    private ReportX5WebView webView;


    private String title;
    /**
     * Storage permissions that must all be held before request code 163 continues into
     * selectPhoneData.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Pending single-Uri file-chooser callback; it is cleared together with the web view's
     * mUploadMessage so neither side keeps a stale reference.
     */
    private ValueCallback<Uri> uploadMessage = null;
    /**
     * Pending Uri-array file-chooser callback, paired with the web view's mUploadMessagesAboveL in
     * the same way.
     */
    private ValueCallback<Uri[]> uploadMessagesAboveL = null;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private String mimeType;
    private String url;
    private String shareTitle, shareText, showShareBtn;
    private String sourceAccount;
    private String issueTitle;
    private ShareImgDialog shareImgDialog;
    /**
     * Flag string, normalised to an integer string in mIntent; only "1" makes the loaded URL carry
     * the token.
     */
    private String needToken;
    /**
     * URL as passed in, before the token query is appended; sharing uses it so the token is not
     * handed out.
     */
    private String originalUrl;
    public String goBackDialog;
    private Bundle intentExtras;

    /**
     * Keeps the dialog in a field so a storage grant under request code 4097 can call
     * saveCurrentImage on it, and so onDestroy can dismiss it.
     */
    private void showShareImgDialog(String imgPath) {
        shareImgDialog = new ShareImgDialog();
        shareImgDialog.setImagePath(imgPath);
        shareImgDialog.show(getSupportFragmentManager(), "share");
    }


    /**
     * Opens the gallery for exactly one image with compression and preview on, using a minimum
     * compress size of 200; the result returns to onActivityResult under request code 188.
     */
    private void gotoSelectPic() {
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
     * Lets the user pick any openable file; the result returns under request code 164 and is
     * handled by selectDataResult.
     */
    private void intoFileManager() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 164);
    }


    /**
     * With no extras bundle, only url and title are read and no token is added. The flags may
     * arrive in double form, so each one is parsed as a double and cut to an int: "1.0" becomes
     * "1", so the later "1".equals checks match.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        intentExtras = intent.getExtras();
        if (intentExtras == null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            return;
        }
        url = intentExtras.getString("url");
        title = intentExtras.getString("title");
        showShareBtn = intentExtras.getString("isShowShareBtn");
        needToken = intentExtras.getString("isNeedToken");
        goBackDialog = intentExtras.getString("isGoBackDialog");
        // Any parse failure jumps to the catch, so the remaining flags stay raw, originalUrl stays
        // null and url is left without the token.
        try {
            if (!TextUtils.isEmpty(showShareBtn)) {
                double tempdouble = Double.parseDouble(showShareBtn);
                double mDouble = new Double(tempdouble);
                showShareBtn = "" + (int) mDouble;
            }
            if (!TextUtils.isEmpty(needToken)) {
                double tempdouble = Double.parseDouble(needToken);
                double mDouble = new Double(tempdouble);
                needToken = "" + (int) mDouble;
            }
            if (!TextUtils.isEmpty(goBackDialog)) {
                double tempdouble = Double.parseDouble(goBackDialog);
                double mDouble = new Double(tempdouble);
                goBackDialog = "" + (int) mDouble;
            }
            String tempUrl = url;
            // Example: "page?a=1" becomes "page?a=1&token=<token>&fromType=app", while "page"
            // becomes "page?token=<token>&fromType=app".
            if (!TextUtils.isEmpty(needToken) && "1".equals(needToken)) {
                //判断地址中是否包含？号
                if (url.contains("?")) {
                    tempUrl = url + "&" + "token=" + CacheStore.getAccessToken() + "&" + "fromType=app";
                } else {
                    tempUrl = url + "?" + "token=" + CacheStore.getAccessToken() + "&" + "fromType=app";
                }
            }
            originalUrl = url;
            url = tempUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        shareTitle = intentExtras.getString("shareTitle");
        shareText = intentExtras.getString("shareText");
        sourceAccount = intentExtras.getString("sourceAc");
        issueTitle = intentExtras.getString("issueTitle");
    }


    private void selectPhoneData() {
        if (!TextUtils.isEmpty(mimeType) && "image/*".equals(mimeType)) {
            gotoSelectPic();
        } else {
            intoFileManager();
        }
    }


    /**
     * Does nothing for an empty URL. Otherwise it uses the extra title when one was given and
     * syncs cookies for the final, possibly token-bearing, URL.
     */
    private void setData() {

        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(title)) {
                webView.x5Web.initSettings(webView.titleText);
            } else {
                webView.x5Web.initSettings(webView.titleText, title);
            }
            webView.x5Web.synCookies(this, url);
        }

    }

    /**
     * Runs the page's showSaveImg() function and treats any non-empty returned value as the image
     * path for the share-image dialog; an empty result shows nothing.
     */
    private void requestSaveImage() {
        webView.x5Web.evaluateJavascript("showSaveImg()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //注意，接收到 js 返回值后，会回调此方法。
                Logger2.debug("WebView", "Received from JS: " + value);
                if (!TextUtils.isEmpty(value)) {
                    showShareImgDialog(value);
                }
            }
        });
    }


    /**
     * 关闭网页
     */
    public void back() {
        // Closing is left to the web view's callBack, which gets the activity instance.
        if (webView.x5Web == null) {
            return;
        }
        webView.x5Web.callBack(mInstance);


    }


    /**
     * 关闭弹窗打开web传过来参数
     */
    public void closePopupPagesCallBacks() {
        // Answers a pending chooser with null so the page is not left waiting after a cancel. Only
        // one callback is resolved per call, and the array form is checked first.
        if (uploadMessagesAboveL != null) {
            uploadMessagesAboveL.onReceiveValue(null);
            uploadMessagesAboveL = null;
            webView.x5Web.mUploadMessagesAboveL = null;

        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
            webView.x5Web.mUploadMessage = null;
        }
    }

    @Override
    public View getLayoutView() {
        // Builds the web view container here rather than from a layout file, which gives initData
        // and initListeners direct access to its child views.
        webView = new ReportX5WebView(mInstance);
        return webView;
    }

    @Override
    public void initData() {
        // Extras must be read before the login check, because setData and the title-bar styling
        // below depend on url, title and sourceAccount.
        mIntent();
        // A missing inherited userInfo or an empty access token sends the user to the login route
        // and closes this screen before anything loads.
        if (null == userInfo || TextUtils.isEmpty(CacheStore.getAccessToken())) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/login", "0");
            finish();
            return;
        }
        ScreenUtils2.dp2px(mInstance, 60.0F);

        // sourceAccount "2" gives a dark-on-light bar and "3" a white bar, both with a text share
        // button; "4" hides both right-hand controls unless showShareBtn is "1"; any other value,
        // null included, shows the share image.
        if (!TextUtils.isEmpty(sourceAccount) && TextUtils.equals("2", sourceAccount)) {
            setStatusBar(true);
            webView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            webView.backImage.setImageResource(R.mipmap.base_back);
            webView.rightImage.setVisibility(View.GONE);
            webView.rightTv.setVisibility(View.VISIBLE);
            webView.rightTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            // Padding is looked up in TrackingCodes.dpInPixels, the list that
            // SplashActivity.initDensity assigns at startup, so that list must already be filled.
            webView.rightTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
            webView.rightTv.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, R.mipmap.study_title_share_black, 0);
        } else if (!TextUtils.isEmpty(sourceAccount) && TextUtils.equals("3", sourceAccount)) {
            setStatusBar(true);
            webView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            webView.backImage.setImageResource(R.mipmap.study_class_white_back);
            webView.rightImage.setVisibility(View.GONE);
            webView.rightTv.setVisibility(View.VISIBLE);
            webView.rightTv.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            webView.rightTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
            webView.rightTv.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, R.mipmap.study_title_share_white, 0);
        } else if (!TextUtils.isEmpty(sourceAccount) && TextUtils.equals("4", sourceAccount)) {
            setStatusBar(true);
            webView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            webView.backImage.setImageResource(R.mipmap.base_back);
            webView.rightTv.setVisibility(View.GONE);
            webView.rightImage.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(showShareBtn) && TextUtils.equals("1", showShareBtn)) {
                webView.rightImage.setVisibility(View.VISIBLE);
                webView.rightImage.setImageResource(R.mipmap.study_title_share);
            }


        } else {
            setStatusBar(false);
            webView.rightImage.setVisibility(View.VISIBLE);
            webView.rightImage.setImageResource(R.mipmap.study_title_share);
        }


        setData();
    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void initListeners() {
        webView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                back();
            }
        });

        //以下情况禁用下拉刷新
        if (!TextUtils.isEmpty(title) && title.equals(getString(R.string.on_line_service_text))) {
            webView.refreshLayout.setEnableRefresh(false);
        }
        if (!TextUtils.isEmpty(title) && title.equals("我的足迹")) {
            webView.refreshLayout.setEnableRefresh(false);
        }
        if (TextUtils.equals("4", sourceAccount)) {
            webView.refreshLayout.setEnableRefresh(false);
        }
        //禁用加载更多功能
        webView.refreshLayout.setEnableAutoLoadMore(false);
        //禁用加载更多和自动加载
        webView.refreshLayout.setEnableLoadMore(false);
        webView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the page and marks the reload as a pull-down update. The refresh
                // indicator is dismissed at once rather than when loading finishes.
                webView.x5Web.reload();
                webView.x5Web.setPullDownUpdate(true);
                webView.refreshLayout.finishRefresh();
            }
        });


        webView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // sourceAccount "1" shares the page title and issueTitle, preferring originalUrl
                // so the token query is left out. Other sources share only when showShareBtn is
                // "1".
                if (!TextUtils.isEmpty(sourceAccount) && "1".equals(sourceAccount)) {
                    ShareDialog shareDialog = new ShareDialog(3);
                    shareDialog.setShareContent(title, null,
                            issueTitle, TextUtils.isEmpty(originalUrl) ? url : originalUrl);
                    shareDialog.show(getSupportFragmentManager(), "share");
                } else {
                    if (!TextUtils.isEmpty(showShareBtn) && "1".equals(showShareBtn)) {
                        String shareUrl = url;
                        // A share URL reported by the web view takes priority over the loaded URL.
                        if (webView.x5Web != null && !TextUtils.isEmpty(webView.x5Web.shareUrl)) {
                            shareUrl = webView.x5Web.shareUrl;
                        }
                        //如果分享的网址中包含了之前的网址
                        if (shareUrl.contains(originalUrl)) {
                            shareUrl = originalUrl;
                        }

                        // Fallback texts are written into the fields, so they stay in place for
                        // later taps.
                        if (TextUtils.isEmpty(shareTitle)) {
                            shareTitle = "家庭教育宣讲大赛投票通道";
                        }

                        if (TextUtils.isEmpty(shareText)) {
                            shareText = "来听一听我们的故事，如果您也有收获，请投出您宝贵的一票！";
                        }
                        ShareDialog shareDialog = new ShareDialog(3);
                        shareDialog.setShareContent(shareTitle, null,
                                shareText, shareUrl);
                        shareDialog.show(getSupportFragmentManager(), "share");
                    }
                }
            }
        });


        webView.rightTv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // The text button on the right asks the page for an image to save instead of opening a
            // share dialog.
            requestSaveImage();
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are routed by request code. A cancel from either picker resolves
        // the pending chooser with null, so the page can ask again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 164:
                    selectDataResult(requestCode, resultCode, data);
                    break;
                case 188:
                    selectPhotoResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            if (requestCode == 164 || requestCode == 188) {
                closePopupPagesCallBacks();
            }
        }
    }

    @Override
    public void refresh() {
    }


    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses with state loss allowed, because the activity may already have saved its state
        // at this point.
        if (shareImgDialog != null && shareImgDialog.isAdded()) {
            shareImgDialog.dismissAllowingStateLoss();
            shareImgDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 163 retries the file selection once the permissions are granted. The first denial
        // only stores the marker "1" under the permission name, and a second denial while the
        // marker exists shows the explanation dialog. A grant clears the marker.
        if (requestCode == 163) {
            if (PermissionUtils2.hasPermissions(mInstance, this.permissions)) {
                selectPhoneData();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            "1");
                } else {
                    //弹窗说明
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == 4097) {
            // Code 4097 saves the dialog's current image when write access is granted. After a
            // repeated denial, the explanation dialog is skipped on devices whose brand string
            // contains the text checked below.
            if (PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                if (shareImgDialog != null)
                    shareImgDialog.saveCurrentImage();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            "1");
                } else {
                    String phoneType = DeviceUtils.getDeviceBrand();
                    if (!(!TextUtils.isEmpty(phoneType) && (phoneType.contains("vivo") || phoneType.contains("VIVO")))) {
                        //弹窗说明
                        PermissionUtils2.showPermissionDialog(mInstance);
                    }
                }
            }
        }

    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }


    /**
     * Called only for RESULT_OK, where data is expected to carry the picked Uri. It is passed to
     * whichever callback is pending, wrapped in a one-element array for the array form.
     */
    public void selectDataResult(int requestCode, int resultCode, Intent data) {
        Uri result = data.getData();
        if (null != uploadMessagesAboveL) {
            uploadMessagesAboveL.onReceiveValue(new Uri[]{result});
            uploadMessagesAboveL = null;
            webView.x5Web.mUploadMessagesAboveL = null;

        }
        if (null != uploadMessage) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
            webView.x5Web.mUploadMessage = null;
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * maxSelectNum is 1, so only the first entry counts, and the compressed path is sent rather
     * than the original. An empty selection leaves both callbacks pending.
     */
    public void selectPhotoResult(int requestCode, int resultCode, Intent data) {
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        if (selectedMedia != null && selectedMedia.size() > 0) {
            Uri tempUrl = Uri.parse(selectedMedia.get(0).getCompressPath());
            if (null != uploadMessagesAboveL) {
                uploadMessagesAboveL.onReceiveValue(new Uri[]{tempUrl});
                uploadMessagesAboveL = null;
                webView.x5Web.mUploadMessagesAboveL = null;

            }
            if (null != uploadMessage) {
                uploadMessage.onReceiveValue(tempUrl);
                uploadMessage = null;
                webView.x5Web.mUploadMessage = null;
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
