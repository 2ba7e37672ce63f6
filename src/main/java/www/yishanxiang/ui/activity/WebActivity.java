/*
 * Hosts one web page inside this screen and connects it to native features: it reads the URL and
 * display flags from the launch bundle, configures a WebViewEx and loads the page. It also exposes
 * a JsBridge object under the name JSHost, so page script can close the screen, read login data,
 * pay, share, and open native pages. The WebView's progress, title and page-finished callbacks are
 * not handled directly; they are posted as what-coded messages to ActivityHandler, which forwards
 * them to onProgress and updateTitle. File-chooser requests from the page are parked in callback
 * fields until onActivityResult answers them by request code. The buySuccess observer added in
 * createView is removed again in onDestroy.
 */
package www.yishanxiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.tencent.tauth.Tencent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.PayManager;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BuyUser;
import www.yishanxiang.model.EvaluationRecommend;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.OrderParam;
import www.yishanxiang.ui.activity.accountInfo.IdentityActivity;
import www.yishanxiang.ui.activity.customerservice.CustomerserviceActivity;
import www.yishanxiang.ui.activity.evaluation.EvaluationGuideActivity;
import www.yishanxiang.ui.activity.order.OfflineOrderConfirmActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.HorizontalProgressBar;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.PayChoiceDialog;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.WebViewEx;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ImageFileUtils;
import www.yishanxiang.utils.LogUtils;

public class WebActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate {

    /**
     * Assigned in createView after both WebView clients are attached but before setUrl can start a
     * load, so every client callback that posts to it finds it set.
     */
    private ActivityHandler messageHandler;
    private HorizontalProgressBar progressBar;
    private WebViewEx webView;
    /**
     * Held from openFilePicker until onActivityResult answers request code 1, then cleared so one
     * callback is delivered only once.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Held from openImagePicker until onActivityResult answers request code 2, then cleared after
     * it receives an array, which may be empty.
     */
    public ValueCallback<Uri[]> filePathCallbackArray;
    private String title;
    private boolean confirmOnExit;
    private boolean showOwnTitle;
    /**
     * Set when JsBridge.evaluation opens the evaluation guide; onResume consumes it so the page is
     * refreshed once on return.
     */
    private boolean reloadOnResume;//刷新
    /**
     * pageUrl is the URL given to setUrl; currentUrl is updated at the start of each navigation.
     * Both are volatile because the WebView client writes them while JsBridge methods read them,
     * and those methods run on the WebView's own bridge thread rather than the UI thread.
     */
    private volatile String pageUrl, currentUrl;//打开的页面，当前的页面

    /**
     * Replaced by each shopping call whose input parses, and read later by the pay dialog's
     * buttons. The amount sent to the pay API is therefore that of the last order parsed.
     */
    private Order order = null;//当前支付的订单

    /**
     * Created on first use and reused by both share methods; each method installs its own listener
     * before showing it.
     */
    private ShareShowMoreDialog shareDialog;//分享

    /**
     * Created and set to online mode once; shopping replaces its listener on every call.
     */
    private PayChoiceDialog payChoiceDialog;//支付弹框


    @Override
    protected void onDestroy() {
        // Pairs with the addObserver call at the end of createView, so this activity receives no
        // buySuccess events after it is destroyed.
        NotificationController.getInstance().removeObserver(this, NotificationController.buySuccess);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requires a loaded, non-empty URL, so a flag set before any page has loaded waits until
        // there is something to reload.
        if (reloadOnResume && webView != null && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
            // Cleared before reload, so later resumes do not reload again unless evaluation sets
            // the flag a second time.
            reloadOnResume = false;
            webView.reload();
        }
    }

    @Override
    public View createView() {
        // Hidden by default; the show_title flag read below decides whether it reappears.
        actionBarView.setVisibility(View.GONE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        progressBar = new HorizontalProgressBar(this);
        // The maximum matches the 0..100 range that onProgressChanged reports, so a progress value
        // can be passed through without scaling.
        progressBar.setMaxProgress(100.0F);
        progressBar.setBackgroundColor(0);
        progressBar.setProgressColor(0x30000000);
        layout.addView(progressBar, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        webView = new WebViewEx(this);
        // Both clients only post messages to messageHandler, which is assigned a few lines below.
        // Nothing loads before setUrl, so the handler is ready by the first callback.
        webView.setWebChromeClient(new ProgressChromeClient(webView));
        MyWebViewClient wbClient = new MyWebViewClient(this, webView);
        webView.setWebViewClient(wbClient);
        layout.addView(webView, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        messageHandler = new ActivityHandler(this);
        // Any exception raised while reading the bundle or wiring the action bar is only logged.
        // The layout is still returned and the observer is still registered, leaving an empty web
        // view.
        try {
            Bundle bundle = getBundle();
            // The boolean stored under the statusBarColor key decides two things: whether the
            // status view is hidden, and whether back, from the bridge or the key, asks for
            // confirmation before closing.
            confirmOnExit = bundle.getBoolean("statusBarColor");
            if (confirmOnExit) {
                statusView.setVisibility(View.GONE);
            }
            String url = bundle.getString("url");
            boolean showTitle = bundle.getBoolean("show_title");
            title = bundle.getString("title");
            showOwnTitle = bundle.getBoolean("show_my_title");
            // This is the initial title; page titles arriving later through updateTitle overwrite
            // it unless show_my_title was set.
            actionBarView.setTitleViewText(title);
            actionBarView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
                @Override
                public void onBackClick() {
                    // Only one fixed title string turns on this confirm path; any other title,
                    // including null, closes the screen at once.
                    if (title != null && title.equals("大于众学--学员信息") &&
                            webView != null) {
                        showconfirmdialog("是否确认退出", new ConfirmDialog.OnComfirmDialogListener() {
                            @Override
                            public void onOkClick() {
                                // evaluateJavascript runs asynchronously and its result is
                                // ignored. finish is called straight after, without waiting for
                                // the page's saveDate(2) to complete.
                                webView.evaluateJavascript("javascript:saveDate(2)", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {

                                    }
                                });
                                WebActivity.this.finish();
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    } else {
                        WebActivity.this.finish();
                    }
                }

                @Override
                public void onRightClick() {
                }

                @Override
                public void onTitleClick() {
                }
            });
            // A null or empty URL leaves the web view blank; pageUrl also stays null, so
            // getLoginData returns an empty string.
            if (!TextUtils.isEmpty(url)) {
                setUrl(url);
            }
        } catch (Exception e) {
            LogUtils.e("webactivity", e);
        }
        // Registered last, even when the try block failed, so onDestroy always has a matching
        // observer to remove.
        NotificationController.getInstance().addObserver(this, NotificationController.buySuccess);
        return layout;
    }


    /**
     * Shows the bar while progress is below 100 and hides it at 100. For example, 45 shows the bar
     * at 45 and 100 hides it, and the value is still stored. Both views are checked because a
     * queued message can arrive after they are gone.
     */
    private void onProgress(int value) {

        if (progressBar != null && webView != null) {
            if (value < 100) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
            progressBar.setProgress(value);
        }
    }

    private void onPageLoaded() {

    }

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a closed
     * activity alive. Each case re-reads the reference and does nothing once it has been cleared.
     */
    static class ActivityHandler extends Handler {
        final WeakReference<WebActivity> activityRef;

        ActivityHandler(WebActivity activity) {
            this.activityRef = new WeakReference<WebActivity>(activity);
        }

        // 12290 进度，12291 页面加载完成，12292 标题
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // arg1 carries the raw newProgress value from ProgressChromeClient.
                case 12290: {
                    if (activityRef.get() != null) {
                        activityRef.get().onProgress(msg.arg1);
                    }
                    break;
                }
                case 12291: {
                    if (activityRef.get() != null) {
                        activityRef.get().onPageLoaded();
                    }
                    break;
                }
                // Title messages come both from onReceivedTitle and from onPageFinished. The later
                // of the two wins, and a null title can be passed on.
                case 12292: {
                    if (activityRef.get() != null) {
                        String title = msg.getData().getString("title");
                        activityRef.get().updateTitle(title);
                    }
                    break;
                }
                case 12289: {
                    break;
                }
            }
        }
    }

    /**
     * Ignores page titles when show_my_title was set, so a title given by the caller stays fixed.
     */
    protected void updateTitle(String title) {
        if (!showOwnTitle) {
            actionBarView.setTitleViewText(title);
        }
    }

    /**
     * pageUrl is stored right away on the caller's thread, before the load is posted. isPageOrigin
     * therefore compares against the new page even before it starts loading.
     */
    public void setUrl(final String url) {//设置URL
        pageUrl = url;
        // All WebView work is posted to the UI thread. Each call re-applies every setting and adds
        // the bridge again under the same name before loading.
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {

                if (webView != null && webView.getSettings() != null) {
                    webView.getSettings().setJavaScriptEnabled(true);// 可用JS
                    webView.getSettings().setSupportZoom(true);// 设置内置的缩放控件。若为false，则该WebView不可缩放
                    webView.setHorizontalScrollBarEnabled(false);// 水平不显示小方块
                    webView.setVerticalScrollBarEnabled(false); // 垂直不显示小方块
                    webView.getSettings().setDefaultTextEncodingName("UTF-8");
                    webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setSupportMultipleWindows(true);
                    webView.getSettings().setUseWideViewPort(true);
                    // The geolocation database lives in the app's private "database" directory; it
                    // is created on first call if it does not exist.
                    final String dbPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
                    webView.getSettings().setGeolocationDatabasePath(dbPath);
                    webView.getSettings().setGeolocationEnabled(true);
                    // LOAD_NO_CACHE makes each load and reload fetch from the network, so the
                    // reload in onResume shows fresh content.
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setDefaultFontSize(16);
                    webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                    // Page script reaches this object as window.JSHost; only methods marked
                    // @JavascriptInterface are visible to it.
                    webView.addJavascriptInterface(new JsBridge(getBaseContext()), "JSHost");
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    // The back list is cleared before the new load. onKeyDown uses canGoBack to
                    // decide between in-page back and leaving the screen.
                    webView.clearHistory();
                    webView.loadUrl(url, extraHeaders);
                    webView.scrollTo(0, 0);
                }
            }
        });
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        if (id == NotificationController.buySuccess) {
            showToast("购买成功");
            finish();
        }
    }


    /**
     * Translates page lifecycle callbacks into handler messages and records the URL of each
     * navigation as it starts.
     */
    public class MyWebViewClient extends WebViewEx.WebViewClientEx {
        private final Context mContext;

        public MyWebViewClient(Context context, WebViewEx webview) {
            super(webview);
            mContext = context;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // The finished message carries the URL in obj, but ActivityHandler only calls
            // onPageLoaded, which does not read it.
            Message message = new Message();
            message.what = 12291;
            message.obj = url;
            messageHandler.sendMessage(message);
            if (webView != null) {
                // A second title message is sent with the title the WebView reports once loading
                // ends, which covers pages where no title arrived earlier.
                Message nMsg = new Message();
                nMsg.what = 12292;
                Bundle data = new Bundle();
                data.putString("title", webView.getTitle());
                nMsg.setData(data);
                messageHandler.sendMessage(nMsg);
            }
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            // Updated before the page can run any script, so getLoginData judges calls against the
            // page now being loaded, not the previous one.
            currentUrl = url;
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onReceivedError(WebView webView, int code, String description, String url) {
            super.onReceivedError(webView, code, description, url);
        }
    }

    /**
     * Compares only scheme and host, ignoring port, path and query. For example, if pageUrl is
     * https on host h, then a current URL of https on h with any other path matches. The same host
     * over http does not match, and nothing matches when either string is empty.
     */
    private boolean isPageOrigin(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri current = Uri.parse(url);
        return TextUtils.equals(page.getScheme(), current.getScheme())
                && TextUtils.equals(page.getHost(), current.getHost());
    }

    /**
     * Forwards progress and titles to messageHandler and routes the page's file-upload requests to
     * the two pickers.
     */
    private class ProgressChromeClient extends WebViewEx.WebChromeClientEx {//进度条

        public ProgressChromeClient(WebViewEx webview) {
            super(webview);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // obtainMessage takes a pooled Message already targeted at this handler; sendMessage
            // then queues it for handleMessage.
            Message message = messageHandler.obtainMessage();
            message.what = 12290;
            message.arg1 = newProgress;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            Message message = messageHandler.obtainMessage();
            message.what = 12292;
            Bundle data = new Bundle();
            data.putString("title", s);
            message.setData(data);
            messageHandler.sendMessage(message);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // The older single-Uri callback goes through request code 1, and onActivityResult must
            // answer it with a Uri or null.
            openFilePicker(uploadMsg); // 使用普通版文件选择
        }
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means this activity must call filePathCallback exactly once, which
            // onActivityResult does with a one-element or empty array. The chooser parameters are
            // not used; the picker always asks for images.
            openImagePicker(filePathCallback); // 使用图片选择器
            return true;
        }
    }


    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void back() {
            // Same rule as the back key: with confirmOnExit set, a dialog must be accepted before
            // finishing; otherwise the screen closes at once.
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (confirmOnExit) {
                        showconfirmdialog("确定要退出投票活动吗？", new ConfirmDialog.OnComfirmDialogListener() {
                            @Override
                            public void onOkClick() {
                                finish();
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    } else {
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void goCustomer() {//跳转到客服（联系我们）
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    // A logged-in user goes straight to customer service. Anyone else gets the
                    // one-key login flow, and the page has to call goCustomer again afterwards.
                    if (AccountController.getInstance().isLogin()) {
                        startPage(new CustomerserviceActivity());
                    } else {
                        OneKeyLogin oneKeyLogin = new OneKeyLogin();
                        oneKeyLogin.initLogin(WebActivity.this, false);
                    }
                }
            });
        }

        @JavascriptInterface
        public String getLoginData() {
            String account = AccountController.getInstance().getUser().getAccountTel();
            String token = CcApiClient.getAccessToken();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token) || !isPageOrigin(currentUrl)) {
                return "";
            }
            return account + "_" + token;
        }

        @JavascriptInterface
        public void goAuther() {//认证
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    startPage(new IdentityActivity());
                }
            });
        }

        @JavascriptInterface
        public void shopping(String orderInfo) {
            if (TextUtils.isEmpty(orderInfo)) {
                return;
            }
            try {
                String[] data = orderInfo.split("_");
                if (data != null && data.length == 2) {
                    order = new Order();
                    order.setOrderNo(Long.valueOf(data[0]));
                    order.setPayMoney(Double.valueOf(data[1]));
                }
            } catch (Exception e) {

            }
            // The dialog only opens when an order exists, whether it was parsed in this call or
            // kept from an earlier one.
            if (order == null) {
                return;
            }
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
            // The dialog is built once on the UI thread; later calls reuse it but install a fresh
            // listener with the same behaviour.
            if (payChoiceDialog == null) {
                payChoiceDialog = new PayChoiceDialog(WebActivity.this);
                payChoiceDialog.createOnline();
            }
            payChoiceDialog.setOnPayChoiceListener(new PayChoiceDialog.OnPayOnlineChoiceListener() {
                @Override
                public void onWxPay() {
                    showLoading("请稍等...");
                    // The server returns a parameter string that PayManager uses to launch the
                    // payment, tagged "bookbuy". The loading indicator is dismissed first in both
                    // outcomes, and a failed response only shows a toast.
                    ApplicationLoader.apiClient.wxPay(order.getOrderNo(), order.getPayMoney(), "读书购买", new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult result) {
                            dissLoading();
                            if (result.isOk()) {
                                String param = (String) result.getData();
                                PayManager.getInstance().wxPay(param, "bookbuy");
                            } else {
                                showToast("网络异常,请重试!");
                            }
                        }
                    });
                }

                @Override
                public void onAliPay() {
                    showLoading("请稍等...");
                    // Same flow as onWxPay but through the aliPay endpoint. The result is handed
                    // to PayManager.alipay together with the constant 14 and this activity.
                    ApplicationLoader.apiClient.aliPay(order.getOrderNo(), order.getPayMoney(), "读书购买", new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult result) {
                            dissLoading();
                            if (result.isOk()) {
                                String param = (String) result.getData();
                                PayManager.getInstance().alipay(param, 14, WebActivity.this);
                            } else {
                                showToast("网络异常,请重试!");
                            }
                        }
                    });
                }

                @Override
                public void onBalancePay() {

                }
            });
            payChoiceDialog.show();
                }
            });
        }

        @JavascriptInterface
        public void login() {
            // Starts the one-key login flow with this activity as host, like goCustomer does for
            // logged-out users.
            OneKeyLogin oneKeyLogin = new OneKeyLogin();
            oneKeyLogin.initLogin(WebActivity.this, false);
        }

        @JavascriptInterface
        public void heroListShare(int currentIndex) {
            // Opens the share sheet for the main page; its links are always requested with id 0.
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    showShareMainDialog();
                }
            });
        }

        @JavascriptInterface
        public void heroInfoShare(final int heroId, final String heroName) {
            // Opens the share sheet for one hero; heroId selects the link and heroName goes into
            // the share title.
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    showShareHeroDialog(heroId, heroName);
                }
            });
        }

        @JavascriptInterface
        public void evaluation(int paperNo, String orderParam, String orderDesc, String descTitle, String describeTitleTip,
                               int money, String paperImg) {
            // Packs the page's values into an EvaluationRecommend for the guide page. paperNo
            // fills both the paper number and the exam number, and the orderParam string is stored
            // as the description image.
            Bundle bundle = new Bundle();
            EvaluationRecommend recommend = new EvaluationRecommend();
            recommend.setPaperNo(paperNo);
            recommend.setPaperImg(paperImg);
            recommend.setPaperDescription(orderDesc);
            recommend.setShareTag(descTitle);
            recommend.setTitle(describeTitleTip);
            recommend.setExamNum(paperNo);
            recommend.setDescImg(orderParam);
            bundle.putSerializable("evaluationRecommend", recommend);
            bundle.putBoolean("isXdz", true);
            // Setting the flag before leaving makes onResume reload this page once when the user
            // comes back.
            reloadOnResume = true;//设置刷新
            startPage(new EvaluationGuideActivity(), bundle);
        }

        @JavascriptInterface
        public void offlinePay() {
            // Reports RESULT_OK with no data to whichever screen started this one, then closes.
            setResult(RESULT_OK, null);
            finish();
        }

        @JavascriptInterface
        public void offlineAlonePay(int goodsNo, int classesNo, int isUnionPay, int studyUserNo, String title) {
            // Builds an offline order from the page's numbers, with the remaining fields fixed:
            // order type 2, no coupon, pay type -1, sign state 0, and a buyer marked as able to
            // buy.
            OrderParam orderParam = new OrderParam();
            orderParam.setClassesNo(classesNo);
            orderParam.setStudyUserNo(studyUserNo);
            orderParam.setTitle(title);
            orderParam.setGoodsNo(goodsNo);
            orderParam.setOrderType(2);
            orderParam.setCouponNo(0);
            orderParam.setIsUnionPay(isUnionPay);
            orderParam.setPayType(-1);
            orderParam.setSignState(0);
            orderParam.setIsCoupon(0);
            orderParam.setChange(false);
            BuyUser buyUser = new BuyUser();
            buyUser.setCanBuy(1);
            orderParam.setBuyUser(buyUser);
            EventTracker.onEvent(mContext, "buy_offline_course");
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderParam", orderParam);
            // The confirm page is started and this activity finishes, so going back from the
            // confirm page skips this web page.
            startPage(new OfflineOrderConfirmActivity(), bundle);
            finish();
        }
    }

    /**
     * Shows the share sheet for the main page. Each of the four channels fetches a share URL for
     * YOUNG_MAIN with id 0, then records the share with saveShare("0", 25), sends the share, and
     * calls requestYoungInfo.
     */
    private void showShareMainDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareShowMoreDialog(this);
        }
        shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
            @Override
            public void onFriend() {
                // The share URL arrives asynchronously; everything that depends on it is done
                // inside onShare.
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.YOUNG_MAIN, 0, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        // onFriend and onCircleFriend call shareWebUrl with the same arguments
                        // except this final boolean, true here and false in the circle branch.
                        WXShareController.getInstance().shareWebUrl(mContext, "第六届中国力量*超能少年英雄营匠心雕龙全国总决赛",
                                "第六届中国力量*超能少年英雄营匠心雕龙全国总决赛", url, R.mipmap.logo, true);
                        ApplicationLoader.apiClient.saveShare("0", 25, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                // A reward tip is shown only when the save succeeded and the
                                // server returned a MainTipMessage; otherwise nothing is shown.
                                if (result.isOk()) {
                                    MainTipMessage tip = (MainTipMessage) result.getData();
                                    if (tip != null) {
                                        MainMessageTip.getInstance(mContext).show(tip.getGiveType(), tip.getGiveNum());
                                    }
                                }
                            }
                        });
                        requestYoungInfo();
                    }
                });
            }

            @Override
            public void onCircleFriend() {
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.YOUNG_MAIN, 0, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare("0", 25, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage tip = (MainTipMessage) result.getData();
                                    if (tip != null) {
                                        MainMessageTip.getInstance(mContext).show(tip.getGiveType(), tip.getGiveNum());
                                    }
                                }
                            }
                        });
                        WXShareController.getInstance().shareWebUrl(mContext, "第六届中国力量*超能少年英雄营匠心雕龙全国总决赛",
                                "第六届中国力量*超能少年英雄营匠心雕龙全国总决赛", url, R.mipmap.logo, false);
                        requestYoungInfo();
                    }
                });
            }

            @Override
            public void onQQ() {
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.YOUNG_MAIN, 0, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare("0", 25, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage tip = (MainTipMessage) result.getData();
                                    if (tip != null) {
                                        MainMessageTip.getInstance(mContext).show(tip.getGiveType(), tip.getGiveNum());
                                    }
                                }
                            }
                        });
                        // The SDK instance is created on each share with the file-provider
                        // authority built from the package name. The logo image is shared as a
                        // local file path.
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang" + ".fileprovider");
                        final Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", "第六届中国力量*超能少年英雄营匠心雕龙全国总决赛");
                        params.putString("summary", "第六届中国力量*超能少年英雄营匠心雕龙全国总决赛");
                        params.putString("targetUrl", url);
                        String imageUri = ImageFileUtils.getPath(BitmapFactory.decodeResource(WebActivity.this.getResources(),
                                R.mipmap.logo), mContext.getApplicationContext());
                        // Decoding the logo and writing it to a file can fail, giving a null or
                        // empty path; the image is then left out and the share goes ahead without
                        // it.
                        if (imageUri != null && !imageUri.isEmpty()) {
                            params.putString("imageUrl", imageUri);
                        }
                        mTencent.shareToQQ(WebActivity.this, params, new QQShareListener(WebActivity.this));
                        requestYoungInfo();
                    }
                });
            }

            @Override
            public void onQzone() {
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.YOUNG_MAIN, 0, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare("0", 25, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage tip = (MainTipMessage) result.getData();
                                    if (tip != null) {
                                        MainMessageTip.getInstance(mContext).show(tip.getGiveType(), tip.getGiveNum());
                                    }
                                }
                            }
                        });
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang" + ".fileprovider");
                        final Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", "第六届中国力量*超能少年英雄营匠心雕龙全国总决赛");
                        params.putString("summary", "第六届中国力量*超能少年英雄营匠心雕龙全国总决赛");
                        params.putString("targetUrl", url);
                        // The Qzone share takes a list of image paths under the imageUrl key,
                        // whereas the QQ share takes a single string. The list is attached only
                        // when a path exists.
                        ArrayList<String> al = new ArrayList<String>();
                        String imageUri = ImageFileUtils.getPath(BitmapFactory.decodeResource(WebActivity.this.getResources(),
                                R.mipmap.logo), mContext.getApplicationContext());
                        if (imageUri != null && !imageUri.isEmpty()) {
                            al.add(imageUri);
                            params.putStringArrayList("imageUrl", al);
                        }
                        mTencent.shareToQzone(WebActivity.this, params, new QQShareListener(WebActivity.this));
                        requestYoungInfo();
                    }
                });
            }
        });
        shareDialog.show();
    }

    /**
     * Same four channels as showShareMainDialog. Here the URL comes from YOUNG_DETAIL for heroId,
     * and the share is saved as saveShare(heroId as text, 26). Titles start with heroName, and the
     * summary is a fixed invitation line.
     */
    private void showShareHeroDialog(final int heroId, final String heroName) {
        if (shareDialog == null) {
            shareDialog = new ShareShowMoreDialog(this);
        }
        shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
            @Override
            public void onFriend() {
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.YOUNG_DETAIL, heroId, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        // WebActivity.this is passed here instead of mContext; the other hero
                        // branches use mContext.
                        WXShareController.getInstance().shareWebUrl(WebActivity.this, heroName + " 正在参加[第六届中国力量*超能少年英雄营匠心雕龙全国总决赛]",
                                "诚邀您帮我投一票", url, R.mipmap.logo, true);
                        ApplicationLoader.apiClient.saveShare(heroId + "", 26, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage tip = (MainTipMessage) result.getData();
                                    if (tip != null) {
                                        MainMessageTip.getInstance(WebActivity.this).show(tip.getGiveType(), tip.getGiveNum());
                                    }
                                }
                            }
                        });
                        requestYoungInfo();
                    }
                });
            }

            @Override
            public void onCircleFriend() {
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.YOUNG_DETAIL, heroId, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare(heroId + "", 26, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage tip = (MainTipMessage) result.getData();
                                    if (tip != null) {
                                        MainMessageTip.getInstance(mContext).show(tip.getGiveType(), tip.getGiveNum());
                                    }
                                }
                            }
                        });
                        WXShareController.getInstance().shareWebUrl(mContext, heroName + " 正在参加[第六届中国力量*超能少年英雄营匠心雕龙全国总决赛]",
                                "诚邀您帮我投一票", url, R.mipmap.logo, false);
                        requestYoungInfo();
                    }
                });
            }

            @Override
            public void onQQ() {
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.YOUNG_DETAIL, heroId, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare(heroId + "", 26, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage tip = (MainTipMessage) result.getData();
                                    if (tip != null) {
                                        MainMessageTip.getInstance(mContext).show(tip.getGiveType(), tip.getGiveNum());
                                    }
                                }
                            }
                        });
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang" + ".fileprovider");
                        final Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", heroName + " 正在参加[第六届中国力量*超能少年英雄营匠心雕龙全国总决赛]");
                        params.putString("summary", "诚邀您帮我投一票");
                        params.putString("targetUrl", url);
                        String imageUri = ImageFileUtils.getPath(BitmapFactory.decodeResource(WebActivity.this.getResources(),
                                R.mipmap.logo), mContext.getApplicationContext());
                        if (imageUri != null && !imageUri.isEmpty()) {
                            params.putString("imageUrl", imageUri);
                        }
                        mTencent.shareToQQ(WebActivity.this, params, new QQShareListener(WebActivity.this));
                        requestYoungInfo();
                    }
                });
            }

            @Override
            public void onQzone() {
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.YOUNG_DETAIL, heroId, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare(heroId + "", 26, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage tip = (MainTipMessage) result.getData();
                                    if (tip != null) {
                                        MainMessageTip.getInstance(mContext).show(tip.getGiveType(), tip.getGiveNum());
                                    }
                                }
                            }
                        });
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang" + ".fileprovider");
                        final Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", heroName + " 正在参加[第六届中国力量*超能少年英雄营匠心雕龙全国总决赛]");
                        params.putString("summary", "诚邀您帮我投一票");
                        params.putString("targetUrl", url);
                        String imageUri = ImageFileUtils.getPath(BitmapFactory.decodeResource(WebActivity.this.getResources(),
                                R.mipmap.logo), mContext.getApplicationContext());
                        if (imageUri != null && !imageUri.isEmpty()) {
                            ArrayList<String> al = new ArrayList<String>();
                            al.add(imageUri);
                            params.putStringArrayList("imageUrl", al);
                        }
                        mTencent.shareToQzone(WebActivity.this, params, new QQShareListener(WebActivity.this));
                        requestYoungInfo();
                    }
                });
            }
        });
        shareDialog.show();
    }

    /**
     * Sent after each share in both dialogs; the response is received but no data from it is
     * applied.
     */
    private void requestYoungInfo() {//请求数据
        ApplicationLoader.apiClient.youngInfoData(2, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                result.isOk();
            }
        });
    }

    /**
     * Parks the callback and opens the system chooser for openable images with request code 1. If
     * another request is already pending, its callback is replaced.
     */
    private void openFilePicker(ValueCallback<Uri> filePathCallback) {
        this.filePathCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
    }

    /**
     * Builds the ACTION_CHOOSER intent by hand around a GET_CONTENT request for openable images,
     * and starts it with request code 2.
     */
    private void openImagePicker(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallbackArray = filePathCallback;
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        innerIntent.setType("image/*");
        Intent i = new Intent(Intent.ACTION_CHOOSER);
        i.putExtra(Intent.EXTRA_INTENT, innerIntent);
        i.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(i, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a result with no data becomes null. Only data.getData is read, so at
        // most one URI is passed on.
        Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();

        switch (requestCode) {
            case 1:
                // No pending callback means there is nothing to answer, for example after a result
                // has already been delivered.
                if (filePathCallback == null) return;
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
                break;
            case 2:
                if (filePathCallbackArray == null) return;
                if (result != null) {
                    filePathCallbackArray.onReceiveValue(new Uri[]{result});
                } else {
                    // The array callback receives an empty array rather than null when the pick is
                    // cancelled, which keeps the one-call contract of onShowFileChooser.
                    filePathCallbackArray.onReceiveValue(new Uri[]{});
                }
                // Cleared after delivery so a later result with the same code does not reach a
                // stale callback.
                filePathCallbackArray = null;
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requires webView to be set, which createView does before the screen can take key events.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The confirm dialog is shown here, but the method does not return; the event
            // continues to super.onKeyDown below.
            if (confirmOnExit) {
                showconfirmdialog("确定要退出投票活动吗？", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
            // With the fixed student-info title, the page's saveDate(2) is started asynchronously
            // and its result is ignored, just as in the action bar's back handler.
            if (title != null && title.equals("大于众学--学员信息")) {
                webView.evaluateJavascript("javascript:saveDate(2)", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
