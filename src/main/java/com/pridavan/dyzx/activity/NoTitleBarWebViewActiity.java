/*
 * Shows a web page full-screen inside a custom container that draws its own overlay title bar,
 * back button, share icon, save-image text button and pull-to-refresh. initData first has mIntent
 * read the URL, title and flags from the launching intent. It then requires a logged-in user with
 * an access token, or else opens the login route and finishes. For a logged-in user it styles the
 * title bar by sourceAc, and setData binds the title, cookies and console-message routing. When
 * the page asks for a file, chosePicture goes through the permission check and selectPhoneData to
 * the gallery or the system picker, and onActivityResult returns the chosen Uri to the stored
 * callback. handleJsMessage turns comma-separated page messages into a native detail-page
 * navigation.
 */
package com.pridavan.dyzx.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.dialog.ShareImgDialog;
import com.pridavan.dyzx.interfaces.OnScrollWbChangeListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DeviceUtils;
import com.pridavan.dyzx.utils.mbwebview.MSuperWebView;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.BaseNoTbX5WebView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 无导航栏的WebViewActivity
 *
 */
@Route(path = "/activity/notitlebarwv")
public class NoTitleBarWebViewActiity extends BaseActivity
{

    /**
     * Public, read from the extras and normalized to an integer string the same way as the other
     * numeric flags in mIntent.
     */
    public String isGoBackDialog;

    private Bundle bundle;
    private ShareImgDialog shareImgDialog;

    /**
     * After mIntent this may carry an appended token query; originalUrl keeps the address before
     * that was added.
     */
    private String url;
    private String isNeedToken;
    /**
     * Set only inside mIntent's try block, so it stays null when the intent has no extras bundle
     * or when flag parsing throws first.
     */
    private String originalUrl;
    private String isShowShareBtn;
    private String shareTitle;
    private String shareText;
    private String issueTitle;
    private String title;
    /**
     * Selects the title-bar styling ("2" and "3" in initData) and the share behaviour ("1" in the
     * share click handler).
     */
    private String sourceAc;
    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque; it is 0 until
     * initData sets it to 60dp.
     */
    private int scrollThreshold;

    /**
     * Permissions checked before opening either picker; both must be granted to continue.
     */
    private String[] permissions = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    /**
     * Single-Uri chooser callback; when set it receives the picked Uri, and it is cleared together
     * with the web view's mUploadMessage.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-Uri chooser callback stored by chosePicture; it must be answered exactly once, with a
     * result or with null.
     */
    private ValueCallback<Uri[]> uploadMessagesAboveL;
    private List<LocalMedia> selectedMedia = new ArrayList<>();


    /**
     * Accept type requested by the page; selectPhoneData uses it to pick the gallery or the file
     * manager.
     */
    private String mimeType;
    /**
     * Container created in getLayoutView; it holds the title bar views, the refresh layout and the
     * x5Web page view that every other method uses.
     */
    private BaseNoTbX5WebView webView;

    /**
     * 更新右侧按钮的文字和样式
     *
     * @param type 0 还未滚动 1 滚动
     */
    private void updateRightTextStyle(int type)
    {
        // Type 0 gives white text and icon for the transparent bar, and 1 gives black for the
        // opaque bar; any other value leaves the button unchanged.
        if (type == 0)
        {
            webView.rightTv.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            webView.rightTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
            webView.rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.base_right_shape_white, 0);
        } else if (type == 1)
        {
            webView.rightTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            webView.rightTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
            webView.rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.base_right_shape_black, 0);
        }
    }

    /*
     * 根据滚动距离更新标题栏样式
     * */
    public void updateTitleBar(float scrollY)
    {

        // Three bands: at or past the threshold the bar is opaque and dark; below 20 it is
        // transparent; in between only the background alpha changes. With a 60dp threshold at
        // density 3 (180 px), scrollY 90 gives alpha 0.5.
        if (scrollY >= scrollThreshold)
        {
            webView.bgView.setAlpha(1f);
            webView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            webView.backImage.setImageResource(R.mipmap.base_back);
            webView.rightImage.setImageResource(R.mipmap.study_title_share_black);
            //字体和样本变色
            updateRightTextStyle(1);

            //状态栏变黑
            setStatusBar(true);
        } else if (scrollY < 20)
        {
            webView.bgView.setAlpha(0f);

            // With sourceAc "2" the light-state colors are not restored, which keeps the dark
            // styling that initData applied.
            if (TextUtils.isEmpty(sourceAc) || !TextUtils.equals("2", sourceAc))
            {
                //字体和样本变白
                webView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                webView.backImage.setImageResource(R.mipmap.study_class_white_back);
                webView.rightImage.setImageResource(R.mipmap.study_title_share);

                //字体和样本变白
                updateRightTextStyle(0);

                //状态栏变白
                setStatusBar(false);
            }
        } else
        {
            // Proportional fade between the two bands; text and icons keep whichever colors they
            // last had.
            webView.bgView.setAlpha(scrollY / scrollThreshold);
        }
        //当浏览器滑动1pix时下拉刷新变为不可用
        if (scrollY <= 1)
        {
            webView.refreshLayout.setEnabled(true);
        } else
        {
            webView.refreshLayout.setEnabled(false);
        }
    }

    /**
     * 跳转系统的文件管理器
     */
    private void intoFileManager()
    {
        // Any MIME type, openable documents only; request code 164 is routed to selectDataResult
        // in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 164);
    }

    /*
     * 带分享参数
     * */
    private void mIntent()
    {
        Intent intent = getIntent();
        // With no intent every field stays null, and initData then continues with a null url.
        if (intent == null)
        {
            return;
        }
        bundle = intent.getExtras();
        // Without an extras bundle only url and title are attempted, so the flag parsing and token
        // handling are skipped and originalUrl stays null.
        if (bundle == null)
        {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            return;
        }
        url = bundle.getString("url");
        title = bundle.getString("title");
        isShowShareBtn = bundle.getString("isShowShareBtn");
        isNeedToken = bundle.getString("isNeedToken");
        isGoBackDialog = bundle.getString("isGoBackDialog");
        try
        {
            // Flags may arrive as numeric text such as "1.0"; parsing to double and truncating
            // gives "1". Text that is not a number throws, and the catch leaves any later flags
            // and originalUrl unset.
            if (!TextUtils.isEmpty(isShowShareBtn))
            {
                Double dd = Double.parseDouble(isShowShareBtn);
                Double d2 = new Double(dd);
                isShowShareBtn = d2.intValue() + "";
            }
            if (!TextUtils.isEmpty(isNeedToken))
            {
                Double dd = Double.parseDouble(isNeedToken);
                Double d2 = new Double(dd);
                isNeedToken = d2.intValue() + "";
            }

            if (!TextUtils.isEmpty(isGoBackDialog))
            {
                Double dd = Double.parseDouble(isGoBackDialog);
                Double d2 = new Double(dd);
                isGoBackDialog = d2.intValue() + "";
            }

            String tempUrl = url;
            // The token goes after "&" when the URL already has a query and after "?" otherwise,
            // e.g. "p?a=1" becomes "p?a=1&token=<token>&fromType=app".
            if (!TextUtils.isEmpty(isNeedToken) && "1".equals(isNeedToken))
            {
                if (url.contains("?"))
                {
                    tempUrl = url + "&token=" + CacheStore.getAccessToken() + "&fromType=app";
                } else
                {
                    tempUrl = url + "?token=" + CacheStore.getAccessToken() + "&fromType=app";
                }
            }
            // The token-free address is kept so that sharing never exposes the token; url from
            // here on is the address actually loaded.
            originalUrl = url;
            url = tempUrl;
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Read outside the try block, so these are set even if flag parsing failed.
        shareTitle = bundle.getString("shareTitle");
        shareText = bundle.getString("shareText");
        sourceAc = bundle.getString("sourceAc");
        issueTitle = bundle.getString("issueTitle");


    }

    /**
     * 网页选择文件：保存回调，有存储权限时直接选择，否则先申请
     */
    public void chosePicture(ValueCallback<Uri[]> uploadMsgAboveL, String acceptType)
    {
        // Both values are stored before the permission check because, after a permission prompt,
        // onRequestPermissionsResult calls selectPhoneData, which reads them.
        mimeType = acceptType;
        uploadMessagesAboveL = uploadMsgAboveL;
        if (PermissionUtils2.hasPermissions(mInstance, permissions))
        {
            selectPhoneData();
        } else
        {
            // Request code 163 resumes the chooser flow in onRequestPermissionsResult once the
            // user answers.
            PermissionUtils2.requestPermissions(mInstance, permissions, 163);
        }
    }

    /**
     * 选择照片还是文件
     */
    private void selectPhoneData()
    {
        if (TextUtils.isEmpty(mimeType))
        {
            intoFileManager();
            return;
        }
        if ("image/*".equals(mimeType))
        {
            //选择图片
            gotoSelectPic();
        } else
        {
            intoFileManager();
        }
    }

    /**
     * 进入图库选择图片
     */
    private void gotoSelectPic()
    {
        // Single-image gallery with compression (files under 200 KB are left as they are); the
        // result comes back with CHOOSE_REQUEST and is read by selectPhotoResult through its
        // compressed path.
        PictureSelector.create(mInstance)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false) // 是否使用自定义相机
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选 PictureConfig.MULTIPLE
                .maxSelectNum(1)
                .isCompress(true)
                .isPreviewImage(true) // 是否可预览图片
                .isCompress(true) //是否压缩
                .minimumCompressSize(200)//小于200k的图片不压缩
                .synOrAsy(true) //是否开启同步/异步 true为异步
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**************************
     * 设置参数　
     **********************/
    private void setData()
    {
        // Title binding and cookie sync happen only when there is a URL; the chrome client below
        // is installed either way.
        if (!TextUtils.isEmpty(url))
        {
            if (TextUtils.isEmpty(title))
            {
                webView.x5Web.setTitleView(webView.titleText);
            } else
            {
                webView.x5Web.setTitleView(webView.titleText, title);
            }
            //设置Cookie
            webView.x5Web.synCookies(this, url);
        }
        // Page console output serves as a command channel: a message exactly equal to
        // "goAssistant" or "goOnlineCourse" opens the matching native screen, and every message
        // still goes on to the default handling.
        webView.x5Web.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message)
            {
                System.out.println("======message========" + message.message());

                /**
                 *  if url =goAssistant 跳转到申请页面
                 *  if url =goOnlineCourse 跳转到在线课程
                 */
                if (message == null)
                {
                    return super.onConsoleMessage(message);
                }
                if (TextUtils.equals("goAssistant", message.message()))
                {
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/applyfor","0");
                    return super.onConsoleMessage(message);
                }

                if (TextUtils.equals("goOnlineCourse", message.message()))
                {
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/mystudiesnew","0");
                    return super.onConsoleMessage(message);
                }

                return super.onConsoleMessage(message);
            }
        });
    }

    /**
     * 请求保存图片
     */
    private void requestSaveImage()
    {
        // Runs the page's global showSaveImg() and treats its non-empty return value as the image
        // path for the preview dialog.
        webView.x5Web.evaluateJavascript("showSaveImg()", new ValueCallback<String>()
        {
            @Override
            public void onReceiveValue(String value)
            {
                Logger2.debug("WebView", "Received from JS: " + value); // value 就是 JS 的返回值
                if (!TextUtils.isEmpty(value))
                {
                    showShareImageDialog(value);
                }
            }
        });

    }

    /**
     * 浏览图片弹出框
     */
    private void showShareImageDialog(String path)
    {
        // Kept in a field so that the 4097 permission result can call saveCurrentImage on it and
        // onDestroy can dismiss it.
        shareImgDialog = new ShareImgDialog();
        shareImgDialog.setImagePath(path);
        shareImgDialog.show(getSupportFragmentManager(), "share");
    }

    @Override
    public View getLayoutView()
    {
        // Must run before initData and initListeners, since both dereference webView and its child
        // views.
        webView = new BaseNoTbX5WebView(mInstance);
        return webView;
    }

    @Override
    public void initData()
    {
        // Parsed first because the login gate, styling and setData all depend on url, title and
        // sourceAc.
        mIntent();
        // Without a user object and a non-empty token the page is not loaded; the login route
        // opens and this screen closes.
        if (userInfo != null && !TextUtils.isEmpty(CacheStore.getAccessToken()))
        {
            //导航栏的位置
            scrollThreshold = ScreenUtils2.dp2px(mInstance, 60);

            // sourceAc "2" gives dark text on a light bar, with the share icon moved into rightTv;
            // "3" gives the white variant of the same layout; any other value shows the white
            // share image.
            if (!TextUtils.isEmpty(sourceAc) && TextUtils.equals("2", sourceAc))
            {
                //状态栏变黑
                setStatusBar(true);
                //字体和样本变黑
                webView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                webView.backImage.setImageResource(R.mipmap.base_back);
                webView.rightImage.setVisibility(View.GONE);
                webView.rightTv.setVisibility(View.VISIBLE);
                webView.rightTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                webView.rightTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
                webView.rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.study_title_share_black, 0);

            } else if (!TextUtils.isEmpty(sourceAc) && TextUtils.equals("3", sourceAc))
            {
                //状态栏变黑
                setStatusBar(true);
                //字体和样本变白
                webView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                webView.backImage.setImageResource(R.mipmap.study_class_white_back);
                webView.rightImage.setVisibility(View.GONE);
                webView.rightTv.setVisibility(View.VISIBLE);
                webView.rightTv.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                webView.rightTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
                webView.rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.study_title_share_white, 0);

            } else
            {   //状态栏变白
                setStatusBar(false);
                webView.rightImage.setVisibility(View.VISIBLE);
                webView.rightImage.setImageResource(R.mipmap.study_title_share);
            }
            setData();
        } else
        {
            RouteNavigator.navigateSimple(mInstance,"0", "/activity/login","0");
            finish();
        }
    }

    @Override
    public void initListeners()
    {
        //返回
        webView.backImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Debounces rapid taps so back() is not triggered twice.
                if (ActivityStack.isRapidClick())
                {
                    return;
                }
                back();
            }
        });
        // Refresh is switched off for the online-service page and the footprint page, identified
        // only by title.
        if (!TextUtils.isEmpty(title) && title.equals(getString(R.string.on_line_service_text)))
        {
            webView.refreshLayout.setEnableRefresh(false);
        }
        if (!TextUtils.isEmpty(title) && title.equals("我的足迹"))
        {
            webView.refreshLayout.setEnableRefresh(false);
        }
        webView.refreshLayout.setEnableAutoLoadMore(false);
        webView.refreshLayout.setEnableLoadMore(false);
        //下拉刷新
        webView.refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            // Reloads and flags the web view as pull-refreshed; the refresh animation ends at once
            // instead of waiting for the page to load.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout)
            {
                //刷新当前的网页
                webView.x5Web.reload();
                webView.x5Web.setPullDownUpdate(true);
                webView.refreshLayout.finishRefresh();
            }
        });
        /**
         * 点击分享
         */
        webView.rightImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (ActivityStack.isRapidClick())
                {
                    return;
                }
                // sourceAc "1" shares the title and issueTitle with the token-free URL, falling
                // back to url. Otherwise sharing needs isShowShareBtn "1"; with neither, a tap
                // does nothing.
                if (!TextUtils.isEmpty(sourceAc) && "1".equals(sourceAc))
                {
                    ShareDialog shareDialog = new ShareDialog(3);
                    shareDialog.setShareContent(title, null, issueTitle, TextUtils.isEmpty(originalUrl) ? url : originalUrl);
                    shareDialog.show(getSupportFragmentManager(), "share");
                } else if (!TextUtils.isEmpty(isShowShareBtn) && "1".equals(isShowShareBtn))
                {
                    String url = NoTitleBarWebViewActiity.this.url;
                    if (webView.x5Web != null)
                    {
                        // A share URL supplied by the page takes priority over the loaded URL.
                        if (!TextUtils.isEmpty(webView.x5Web.shareUrl))
                        {
                            url = webView.x5Web.shareUrl;
                        }
                    }
                    // When the chosen URL contains the original address, as the token-appended
                    // form does, the original replaces it so the token is left out.
                    if (url.contains(originalUrl))
                    {
                        url = originalUrl;
                    }
                    // Default share title and text are used when the intent did not supply them,
                    // and they are then kept for later taps.
                    if (TextUtils.isEmpty(shareTitle))
                    {
                        shareTitle = "家庭教育宣讲大赛投票通道";
                    }

                    if (TextUtils.isEmpty(shareText))
                    {
                        shareText = "来听一听我们的故事，如果您也有收获，请投出您宝贵的一票！";
                    }
                    ShareDialog shareDialog = new ShareDialog(3);
                    shareDialog.setShareContent(shareTitle, null, shareText, url);
                    shareDialog.show(getSupportFragmentManager(), "share");
                }
            }
        });

        /**
         * 保存图片
         */
        webView.rightTv.setOnClickListener(view -> {
            // Same debounce as the other buttons before asking the page for the image to save.
            if (ActivityStack.isRapidClick())
            {
                return;
            }
            requestSaveImage();
        });
    }

    @Override
    public void initView()
    {
        removeTopView();
    }

    /**
     * 跳转文件管理回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // On success the result is dispatched by request code. On cancel, either chooser code
        // answers the pending callback with null, because a chooser callback left unanswered
        // blocks later file choosers in the web view.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            // 根据上面发送过去的请求吗来区别
            switch (requestCode)
            {
                case 164:
                    selectDataResult(requestCode, resultCode, data);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    selectPhotoResult(requestCode, resultCode, data);
                    break;
                default:
                    break;
            }
        } else if (requestCode == 164 || requestCode == PictureConfig.CHOOSE_REQUEST)
        {
            closePopupPagesCallBacks();
        }
    }

    /**
     * 返回键监听
     *
     */
    @Override
    public void onBackPressed()
    {
        back();
    }

    public void back()
    {
        // The web view's callBack decides whether to step back in the page history or leave the
        // screen.
        MSuperWebView x5Web = webView.x5Web;
        if (x5Web == null)
        {
            return;
        }
        x5Web.callBack(mInstance);
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Dismissed allowing state loss because the activity state may already be saved at this
        // point.
        if (shareImgDialog != null && shareImgDialog.isAdded())
        {
            shareImgDialog.dismissAllowingStateLoss();
            shareImgDialog = null;
        }
    }

    @Override
    public void refresh()
    {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 163 is the chooser flow: when granted, picking continues and the denial marker is
        // cleared. A first denial only stores the marker "1"; a later denial while the marker is
        // still set shows the settings dialog.
        if (requestCode == 163)
        {

            if (PermissionUtils2.hasPermissions(mInstance, this.permissions))
            {
                //申请权限成功
                selectPhoneData();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(WRITE_EXTERNAL_STORAGE)))
                {
                    CacheStore.removeKey(WRITE_EXTERNAL_STORAGE);
                }
            } else
            {
                if (TextUtils.isEmpty(CacheStore.getStringValue(WRITE_EXTERNAL_STORAGE)))
                {
                    CacheStore.saveString(WRITE_EXTERNAL_STORAGE, "1");
                } else
                {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == 4097)
        {
            if (PermissionUtils2.hasPermissions(mInstance, new String[]{WRITE_EXTERNAL_STORAGE}))
            {
                if (shareImgDialog != null)
                {
                    shareImgDialog.saveCurrentImage();
                }
                if (!TextUtils.isEmpty(CacheStore.getStringValue(WRITE_EXTERNAL_STORAGE)))
                {
                    CacheStore.removeKey(WRITE_EXTERNAL_STORAGE);
                }
            } else
            {
                if (TextUtils.isEmpty(CacheStore.getStringValue(WRITE_EXTERNAL_STORAGE)))
                {
                    CacheStore.saveString(WRITE_EXTERNAL_STORAGE, "1");
                } else
                {
                    String manufacturer = DeviceUtils.getManufacturer();
                    // vivo 设备不弹权限提示框
                    if (TextUtils.isEmpty(manufacturer) || !manufacturer.contains("vivo") && !manufacturer.contains("VIVO"))
                    {
                        PermissionUtils2.showPermissionDialog(mInstance);
                    }
                }
            }
        }
    }

    @Override
    protected void onUserLeaveHint()
    {
        super.onUserLeaveHint();
    }

    //滚动监听
    public void scrollListener()
    {
        // Only onScrollChanged acts, passing its first argument to updateTitleBar; the page-top
        // and page-end hooks are empty.
        webView.x5Web.setOnScrollChangeListener(new OnScrollWbChangeListener()
        {
            @Override
            public void onPageEnd(int l, int t)
            {

            }

            @Override
            public void onPageTop(int l, int t)
            {

            }

            @Override
            public void onScrollChanged(int l, int t)
            {
                updateTitleBar(l);
            }
        });
    }

    /**
     * 选择文件后的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void selectDataResult(int requestCode, int resultCode, Intent data)
    {
        // The single returned Uri is wrapped in an array for the multi-Uri callback; each callback
        // is nulled together with the web view's own copy so a later chooser cannot answer a stale
        // request.
        Uri result = data.getData();
        if (uploadMessagesAboveL != null)
        {
            uploadMessagesAboveL.onReceiveValue(new Uri[]{result});
            uploadMessagesAboveL = null;
            webView.x5Web.mUploadMessagesAboveL = null;
        }
        if (uploadMessage != null)
        {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
            webView.x5Web.mUploadMessage = null;
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 选择图片后的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void selectPhotoResult(int requestCode, int resultCode, Intent data)
    {
        // Only the first selected item is used, through its compressed path; with an empty result
        // the callbacks are left pending.
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        if (selectedMedia != null && selectedMedia.size() > 0)
        {
            Uri uri = Uri.parse(selectedMedia.get(0).getCompressPath());
            if (uploadMessagesAboveL != null)
            {
                uploadMessagesAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessagesAboveL = null;
                webView.x5Web.mUploadMessagesAboveL = null;
            }
            if (uploadMessage != null)
            {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
                webView.x5Web.mUploadMessage = null;
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * 取消选择时回传空结果
     */
    public void closePopupPagesCallBacks()
    {
        // The multi-Uri callback is checked first, and only one of the two callbacks is answered
        // with null per call.
        if (uploadMessagesAboveL != null)
        {
            uploadMessagesAboveL.onReceiveValue(null);
            uploadMessagesAboveL = null;
            webView.x5Web.mUploadMessagesAboveL = null;
        } else if (uploadMessage != null)
        {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
            webView.x5Web.mUploadMessage = null;
        }
    }

    /***
     * 通过js执行java代码
     * */
    public void handleJsMessage(String message)
    {
        // Debounced like the button taps, and the work is posted to the main thread because it
        // navigates.
        if (ActivityStack.isRapidClick())
        {
            return;
        }
        /**
         * 建议使用主线程
         */
        AndroidUtilities.post(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // StringUtils.split drops empty fields and returns null for null input, which
                    // the null check below covers.
                    String[] res = StringUtils.split(message, ",");
                    String action = "";
                    String typeValue = "";
                    String cardId = "";
                    if (res != null && res.length > 0)
                    {
                        action = res[0];
                    }
                    if (TextUtils.isEmpty(action))
                    {
                        return;
                    }
                    switch (action)
                    {
                        // For the study action the card token comes from the fourth field, e.g.
                        // "messageHandlers:study,t,x,k:42" gives cardId "k:42"; typeValue takes
                        // the second field.
                        case "messageHandlers:study":    //学习中心点击跳转
                            if (res.length > 2)
                            {
                                typeValue = res[1];
                                cardId = res[2];
                                cardId = res[3];
                            }

                            break;

                    }
                    // Any other action, or a study message without a card token, stops here.
                    if (TextUtils.isEmpty(cardId))
                    {
                        return;
                    }

                    if (action.equals("messageHandlers:study"))
                    {
                        String cardValue = "";
                        // The part after the first colon is the card value; "k:42" gives "42". A
                        // token with no colon still navigates, passing an empty card value.
                        String[] card = StringUtils.split(cardId, ":");
                        if (card != null && card.length > 0)
                        {
                            if (card.length > 1)
                            {
                                cardValue = card[1];
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("cardId", cardValue);
                            // Opens the member detail screen with the extracted card value under
                            // the "cardId" key.
                            RouteNavigator.navigate(mInstance, "0", "/activity/memberdetailac", bundle,"0");
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }
}
