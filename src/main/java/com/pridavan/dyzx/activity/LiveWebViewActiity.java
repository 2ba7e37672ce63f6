/*
 * Runs a live-stream or playback room inside an X5 WebView, with native overlays on top for pushed
 * goods, a shopping cart, reporting, sharing and a full-screen toggle. initData reads the intent
 * and requires a logged-in user, then calls loadLiveInfo. On a successful response, loadLiveInfo
 * builds the share route, appends user parameters to the stream URL, joins the IM group and
 * prepares the WebView. Scripts injected after each page load call back through the
 * "AndroidDivListener" bridge into onDivClick2 and onDrawerStateChanged2, and IM events reach the
 * screen through getMessage. Fields such as liveInfo, liveType, teacherName, fullScreen and
 * pushGoodsMessage are shared by these callbacks, and liveInfo stays null until a detail response
 * parses.
 */
package com.pridavan.dyzx.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.X5WebViewInjector;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pridavan.dyzx.adapter.H5LiveShoppingCartListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.home.H5LiveGoodsListBean;
import com.pridavan.dyzx.bean.student.live.LiveInfoBean;
import com.pridavan.dyzx.bean.student.live.LiveShareDataBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.dialog.ShareImgDialog;
import com.pridavan.dyzx.event.student.IMEvent;
import com.pridavan.dyzx.event.student.LiveEndUpdataEvent;
import com.pridavan.dyzx.im.H5LivePushGoodsMessage;
import com.pridavan.dyzx.im.SystemMessage;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.live.IShareDataView;
import com.pridavan.dyzx.interfaces.live.IjoinWatchStreamPlanView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILiveReportView;
import com.pridavan.dyzx.presenter.H5LivePresenter;
import com.pridavan.dyzx.presenter.LivePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.IMHelper;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.jsinterinterface.DivClickListener;
import com.pridavan.dyzx.utils.jsinterinterface.DynamicDivHider;
import com.pridavan.dyzx.utils.DeviceUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.ShoppingCartDialog;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.LiveNoTbX5WebView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * x5WebView
 * PS:直播间
 */
@Route(path = "/activity/livex5web")
public class LiveWebViewActiity extends BaseActivity implements DivClickListener.OnDivClickCallback {


    /**
     * Both start from the intent, but loadLiveInfo replaces url with the stream URL plus user
     * parameters. That value is then used for cookie syncing, for reloads and as the share
     * fallback.
     */
    private String title, url;
    private String liveId;
    private LiveNoTbX5WebView liveWebView;
    private Bundle extras;
    /**
     * Checked when a result for request code 163 arrives; on a grant, the user goes on to pick a
     * file or image.
     */
    private String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Requested under code 168 from applyForRecordAudioPermissions, which initWebView schedules
     * 4000 ms after it runs.
     */
    private String[] audioPermissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };
    private LiveInfoBean liveInfo;
    private H5LivePresenter h5Presenter;
    /**
     * A value of 0 selects the live room (newLiveStreamDetailUrl, cart icon shown); any other
     * value selects playback details. It starts at 1, but mIntent resets it to 0 whenever extras
     * exist and the value is missing, "null" or not a number; for example "abc" gives 0 and "2"
     * gives 2.
     */
    private int liveType = 1;

    /**
     * Pending WebView file-chooser callbacks, one single-Uri and one array form. Each is fed or
     * cancelled once and then cleared here and on mWeb.
     */
    private ValueCallback<Uri> uploadMessage = null;
    private ValueCallback<Uri[]> uploadMessageAboveL = null;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private String mimeType;
    private ShareImgDialog shareImgDialog;
    private LivePresenter livePresenter;
    private String teacherName;
    private String teacherAvatar;
    /**
     * Flipped by toggleFullScreen. openShoppingCart reads it to choose between the full-screen
     * dialog and the portrait popup.
     */
    private boolean fullScreen = false;
    /**
     * The latest pushed-goods message. onPopLayoutClick builds its jump parameters from this, not
     * from the popup's tag.
     */
    private H5LivePushGoodsMessage pushGoodsMessage = null;
    private String errorMsg;
    /**
     * Set by jumpToProduct after it blanks the page, so that onResume syncs cookies and reloads
     * the stream once the user returns.
     */
    private boolean reloadOnResume = false;
    /**
     * Recreated on every page start so it works on the new document. onDestroy stops only the
     * instance held here.
     */
    private DynamicDivHider divHider;
    /**
     * Clicks on elements with this class reach onDivClick2 and toggle full screen.
     */
    private String rightBoxClass = "right-box";
    /**
     * Elements with this class are handed to DynamicDivHider together with the types 1 and 4 from
     * initWebView.
     */
    private String bottomItemClass = "bottom-operation-item"; // 底部item点击
    /**
     * Built by buildShareRoute and appended unchanged as the jumpContent parameter of the shared
     * link. It stays null if no detail response has been parsed yet.
     */
    private String shareRouteJson;

    private void reportLive() {
        // Created lazily and shared with requestShareData, so whichever runs first builds it.
        if (livePresenter == null) {
            livePresenter = new LivePresenter(mInstance);
        }
        Map<String, Object> map = new HashMap<>();
        // liveId is sent only once details have loaded; otherwise the request goes out without it.
        if (liveInfo != null)
            map.put("liveId", liveInfo.getData().getId());
        map.put("teacherId", "teacherId");
        map.put("studentId", userInfo.getUserId());
        map.put("complaintContent", "举报主播");
        LoadingUtils.showLoading(this);
        livePresenter.liveReport(map, new ILiveReportView() {
            @Override
            public void rspLiveReportData(BaseBean baseBean) {
                // Both callbacks hide the spinner shown above. Only code 0 shows the success
                // toast; other codes end silently.
                LoadingUtils.hideLoading();
                if (baseBean.getCode() == 0) {
                    ToastHelper.showTipToast("您已成功举报");
                }
            }

            @Override
            public void rspLiveReportError(int errorCode, String msg) {
                LoadingUtils.hideLoading();
            }
        });
    }

    private void showShareDialog(LiveShareDataBean.DataBean dataBean) {
        // Stays empty when there is no cached user or the user has no invite code, so the link
        // carries "inviteCode=" with no value.
        String inviteCode = "";
        UserInfoBean userBean = CacheStore.getUserInfo();
        if (userBean != null && !TextUtils.isEmpty(userBean.getInviteCode())) {
            inviteCode = userBean.getInviteCode();
        }
        ShareDialog shareDialog = new ShareDialog(3);
        // Without share data or live details the dialog still opens, but with no content set.
        // Example link: base "L", planId "9", streamWay "2", no invite code gives
        // "L?id=9&streamWay=2&inviteCode=&jumpContent=" followed by the route JSON.
        if (dataBean != null && liveInfo != null) {
            shareDialog.setShareContent(dataBean.getStreamName(), "https://media.example/image/2026-3-19/1773910640554_1773910640555_87921_702.jpg", dataBean.getStreamBriefIntroduction(), dataBean.getStreamPlanShareLink() + "?id=" + dataBean.getPlanId() + "&streamWay=" + liveInfo.getData().getStreamWay() + "&inviteCode=" + inviteCode + "&jumpContent=" + shareRouteJson);
        }
        shareDialog.show(getSupportFragmentManager(), "share");
    }

    private void showPushGoods(H5LivePushGoodsMessage message) {
        if (message == null) {
            return;
        }
        String rightsName = message.getCardName();//权益名

        // Course-like types 1, 4 and 5 show the course name joined with the schedule number
        // instead of the card name; for example courseName "Math" and scheduleNum 3 show "Math3".
        if (TextUtils.equals("1", message.getProductType()) || TextUtils.equals("4", message.getProductType()) || TextUtils.equals("5", message.getProductType())) {
            rightsName = message.getCourseName() + message.getScheduleNum();
        }

        liveWebView.commodNameTv.setText(rightsName);
        liveWebView.commodPriceTv.setText("¥" + message.getPrice());
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, message.getListCoverImg(), liveWebView.commodImg, R.color.color_f5f5f5);
        // Reset on every push so that a sold-out marker from an earlier item does not stay. It is
        // shown again only when stock is exactly zero.
        liveWebView.completePlacImg.setVisibility(View.GONE);
        if (message.getProductStock() == 0) {
            liveWebView.completePlacImg.setVisibility(View.VISIBLE);
        }
        // hidePushGoods compares this pushId with incoming cancel messages, so only the goods
        // currently shown can be withdrawn.
        liveWebView.popLayout.setTag(message.getPushId());
        liveWebView.popLayout.setVisibility(View.VISIBLE);
    }

    private void applyLiveInfo(LiveInfoBean.DataBean data, boolean isPhase) {
        if (data == null) {
            return;
        }

        // Runs on every successful detail load, including reloads triggered by liveStartFlush.
        joinImGroup();//加入聊天室--公聊

        // Only the live room (type 0) offers the cart; playback hides it. onDrawerStateChanged2
        // follows the same rule when a drawer closes.
        if (liveType == 0) {
            liveWebView.shoppgCartIv.setVisibility(View.VISIBLE);
        } else {
            liveWebView.shoppgCartIv.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // With no url the WebView is left unconfigured, but the permission prompt below is still
        // scheduled.
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(title)) {
                liveWebView.mWeb.initSettings(liveWebView.titleText);
            } else {
                liveWebView.mWeb.initSettings(liveWebView.titleText, title);
            }

            // Passed to every DynamicDivHider created in onPageStarted together with
            // bottomItemClass.
            List<Integer> initialTypes = new ArrayList<>();
            initialTypes.add(1);
            initialTypes.add(4);
            // 设置点击监听器（用接口回调处理事件）
            DivClickListener divListener = new DivClickListener(this, this);
            // The name "AndroidDivListener" must match the object both injected scripts call. It
            // is registered before any page event fires.
            liveWebView.mWeb.addJavascriptInterface(divListener, "AndroidDivListener");

            liveWebView.mWeb.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);

                    // Runs after every finished page, including the about:blank loads made by
                    // jumpToProduct and destroyWebView.
                    injectDivClickMonitor(rightBoxClass);
                    // 注入弹窗智能检测
                    injectDrawerMonitor();

                    // Starts the hider again once the DOM is complete, unless it has already
                    // reported the targets hidden.
                    if (divHider != null && !divHider.isHidden()) {
                        divHider.start(); // 页面加载完再隐藏一次
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    // A fresh hider per navigation binds to the new document. The reference is
                    // replaced, so the field always holds the latest one.
                    divHider = new DynamicDivHider(liveWebView.mWeb, bottomItemClass, initialTypes);  //隐藏目标类型的 div

                    // 开始隐藏（页面加载过程中就开始监听）
                    divHider.start();

                }
            });
            liveWebView.mWeb.synCookies(this, url);
        }

        // Delayed 4000 ms and run whether or not a url was available.
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyForRecordAudioPermissions();
            }
        }, 4000L);
    }

    private void switchLandscape(boolean fullScreen) {
        // Full screen hides the title bar and the report icon; portrait restores both.
        if (fullScreen) {
            liveWebView.setLandscape();//全屏
            baseView.topView.setVisibility(View.GONE);
            liveWebView.reportIv.setVisibility(View.GONE);
        } else {
            liveWebView.setVertical();//竖屏
            baseView.topView.setVisibility(View.VISIBLE);
            liveWebView.reportIv.setVisibility(View.VISIBLE);
        }
    }

    private void buildShareRoute() {
        // Android parameters carry liveId and liveType as a string; iOS parameters below carry the
        // same id as streamId and liveType as an int.
        ShareMsgBean.RouteParameterAndroidBean routeParameterAndroid = new ShareMsgBean.RouteParameterAndroidBean();
        routeParameterAndroid.setId(liveId);
        routeParameterAndroid.setLiveType(liveType + "");

        ShareMsgBean.RouteParameterIosBean routeParameterIos = new ShareMsgBean.RouteParameterIosBean();
        routeParameterIos.setStreamId(liveId);
        routeParameterIos.setLiveType(liveType);

        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("YBTaLangLiveController");
        // The Android route equals this activity's @Route path, so a shared link reopens this
        // screen.
        shareMsgBean.setRouteContentAndroid("/activity/livex5web");

        String RouteParameterIos;
        String RouteParameterAndroid;
        try {
            RouteParameterIos = new Gson().toJson(routeParameterIos);
            RouteParameterAndroid = new Gson().toJson(routeParameterAndroid);

            shareMsgBean.setRouteParameterIos(RouteParameterIos);
            shareMsgBean.setRouteParameterAndroid(RouteParameterAndroid);

            // If serialization throws, shareRouteJson keeps its earlier value, which is null
            // before the first success.
            shareRouteJson = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hidePushGoods(H5LivePushGoodsMessage message) {
        try {
            // If no goods were ever shown the tag is null and toString throws; the catch below
            // absorbs that.
            Object tag = liveWebView.popLayout.getTag();
            String pushId = tag.toString();
            String originalPushId = "";
            // A null message compares as an empty pushId, so the popup is hidden only when its tag
            // string is also empty.
            if (message != null)
                originalPushId = message.getPushId();
            if (originalPushId.equals(pushId)) {
                liveWebView.popLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCartDialog(Bundle bundle) {
        // Used in full screen. A chosen item is passed to onGoodsClick just like in the portrait
        // popup.
        ShoppingCartDialog dialog = new ShoppingCartDialog(mInstance, bundle);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setListener(new DialogParamClickListener() {
            @Override
            public void click(int position, Dialog dialog, Object... params) {
                onGoodsClick(params);
            }
        });
    }

    private void showCartPopup(Bundle bundle) {
        // Used in portrait. The listener forwards the same params array to onGoodsClick.
        DialogUtils.showShoppingCartDialog(mInstance, bundle, new DialogParamClickListener() {
            @Override
            public void click(int position, Dialog dialog, Object... params) {
                onGoodsClick(params);
            }
        });
    }

    private void destroyWebView() {
        try {
            // First navigates to about:blank, then after 100 ms stops loading, clears history,
            // detaches, removes children, destroys the view and nulls the field. The injector call
            // comes before loadUrl, as in jumpToProduct and injectDrawerMonitor.
            if (liveWebView.mWeb != null) {
                WebView webview = liveWebView.mWeb;
                // 第1步：导航到空白页
                X5WebViewInjector.x5WebViewLoadUrl(webview, "about:blank");
                webview.loadUrl("about:blank");  // 导航到空白页
                // The delayed block reads liveWebView.mWeb again rather than the local webview.
                webview.postDelayed(() -> {
                    // 第2步：停止加载
                    liveWebView.mWeb.stopLoading();

                    // 第3步：清除历史记录
                    liveWebView.mWeb.clearHistory();      // 清除浏览历史

                    // 第4步：从父容器移除
                    ViewGroup parent = (ViewGroup) liveWebView.mWeb.getParent();
                    // The parent may already be null if the view was detached earlier.
                    if (parent != null) {
                        parent.removeView(liveWebView.mWeb);
                    }

                    // 第5步：移除所有子View
                    liveWebView.mWeb.removeAllViews();

                    // 第6步：销毁WebView
                    liveWebView.mWeb.destroy();

                    // 第7步：释放Java层引用
                    liveWebView.mWeb = null;
                }, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取麦克风权限，+相机
     */
    private void applyForRecordAudioPermissions() {
        // The explanation dialog appears only when a permission is missing. Position 1 is the
        // confirm button, and the result returns under code 168.
        boolean hasPermissions = PermissionUtils2.hasPermissions(mInstance, audioPermissions);
        if (!hasPermissions) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风和拍照权限，用于直播", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        PermissionUtils2.requestPermissions(mInstance, audioPermissions, 168);
                    }
                }
            });
        }
    }

    private String routeForProductType(String type) {
        String nextPathStr = "";
        // type must be non-null, because a switch on a null String throws NullPointerException.
        // Types without a case return "", and types 4 and 5 share the course detail route.
        switch (type) {
            case "1"://直播
                nextPathStr = "/activity/stuofflinedetails";
                break;
            case "4"://微课
                nextPathStr = "/activity/coursedetail";
                break;
            case "5"://体验课
                nextPathStr = "/activity/coursedetail";
                break;
            case "7"://会员
                nextPathStr = "/activity/membersilverac";//银卡
                // Side effect: picking membership also records right event "9" on
                // AccountController before navigating.
                AccountController.getInstance().setRightEvent("9");
                break;
            case "6"://实物
                nextPathStr = "/activity/minecardbag";
                break;
        }
        return nextPathStr;
    }

    private void onGoodsClick(Object... params) {
        if (params == null) {
            return;
        }

        // params is expected to be [adapter, clicked view, position]. A shorter array or wrong
        // types throw and are swallowed here.
        try {
            BaseQuickAdapter adapter = (BaseQuickAdapter) params[0];
            View view = (View) params[1];
            int position = (int) params[2];

            H5LiveShoppingCartListAdapter cartListAdapter = null;
            // For any other adapter the map stays empty. jumpToProduct then reaches
            // routeForProductType with a null type, which throws inside this try, so nothing
            // navigates.
            if (adapter != null && adapter instanceof H5LiveShoppingCartListAdapter) {
                cartListAdapter = (H5LiveShoppingCartListAdapter) adapter;
            }
            H5LiveGoodsListBean.RowsBean bean = null;
            if (cartListAdapter != null) {
                bean = cartListAdapter.getData().get(position);
            }

            Map<String, Object> map = new HashMap<>();
            if (bean != null) {
                map.put("productType", bean.getProductType());
                map.put("productBizId", bean.getProductBizId());
                map.put("courseScheduleId", bean.getCourseScheduleId());
                map.put("rightsType", bean.getRightsType());
                map.put("streamPlanId", bean.getStreamPlanId());
                map.put("rightsId", bean.getRightsId());
                map.put("courseName", bean.getProductBizName());
            }

            jumpToProduct(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openShoppingCart() {
        // The cart needs liveInfo for the streamPlanId, so a tap before details arrive does
        // nothing.
        if (liveInfo == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("shopCartTitle", teacherName);
        bundle.putString("shopCartHead", teacherAvatar);
        bundle.putString("streamPlanId", liveInfo.getData().getId());

        // Posting defers the dialog to a later main-thread pass; the fullScreen value at that
        // moment picks the dialog or the popup.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                if (fullScreen) {
                    showCartDialog(bundle);
                } else {
                    showCartPopup(bundle);
                }
            }
        });
    }

    // 注入弹窗显示状态监听脚本
    private void injectDrawerMonitor() {
        // The script finds the first element with the drawer class and classifies it. It is
        // visible unless display none, visibility hidden, opacity 0, zero size or no offsetParent;
        // a missing element reports removed. It calls onDrawerStateChanged with the state, a
        // timestamp and a check counter only when the state changes. Checks run every 800 ms, 30
        // ms after child or style mutations, and 50 ms after any click or touchstart.
        String js = "(function(){" +
                // 要监听的 class
                "const t='am-drawer-sidebar';" +
                "let n=null,o=0;" +

                "function e(){" +
                "o++;" +
                "const e=document.querySelector('.'+t);" +
                "let r='hidden';" +
                "if(e){" +
                "const i=window.getComputedStyle(e),c=e.getBoundingClientRect();" +
                "r=i.display=='none'||i.visibility=='hidden'||i.opacity=='0'||c.width==0||c.height==0||!e.offsetParent?'hidden':'visible'" +
                "}else r='removed';" +

                // 状态有变化 → 才通知安卓
                "if(r!==n){" +
                "n=r;" +
                "AndroidDivListener.onDrawerStateChanged(r,Date.now(),o)" +
                "}" +

                "return r" +
                "}" +

                // 定时轮询
                "const r=setInterval(e,800);" +

                // 监听页面变化
                "const i=new MutationObserver(function(t){" +
                "t.some(function(t){return t.type=='childList'||t.attributeName=='style'})&&setTimeout(e,30)" +
                "});" +
                "i.observe(document.body,{childList:!0,subtree:!0,attributes:!0});" +

                // 交互也触发一次
                "document.addEventListener('click',function(t){setTimeout(e,50)},!0);" +
                "document.addEventListener('touchstart',function(t){setTimeout(e,50)},!0);" +

                "e();" +
                "return'android_monitor_started'" +
                "})();";

        // evaluateJavascript needs API 19 (KITKAT); older devices run the same script through a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            liveWebView.mWeb.evaluateJavascript(js, null);
        } else {
            WebView webview = liveWebView.mWeb;
            X5WebViewInjector.x5WebViewLoadUrl(webview, "javascript:" + js);
            webview.loadUrl("javascript:" + js);
        }
    }

    /**
     * 动态监听指定 className 的 div 点击事件
     */
    private void injectDivClickMonitor(String className) {
        // An observer on document.body reacts only to mutations that add nodes. It then assigns
        // onclick to every element with the class that lacks clickMonitored, and the flag stops
        // rebinding on later mutations. Elements present before the first added node are bound
        // only when some node is added. className is inserted into quoted JS, so it must not
        // contain a single quote.
        String jsCode =
                "javascript:" +
                        "(function(){" +
                        "var observer = new MutationObserver(function(mutations){" +
                        "mutations.forEach(function(mutation){" +
                        "if(mutation.addedNodes.length > 0){" +
                        "var divs = document.getElementsByClassName('" + className + "');" +
                        "for(var i=0; i<divs.length; i++){" +
                        "var div = divs[i];" +
                        "if(!div.clickMonitored){" +
                        "div.onclick = function(){" +
                        "AndroidDivListener.onDivClick('" + className + "');" +
                        "};" +
                        "div.clickMonitored = true;" +
                        "console.log('动态监听 class=" + className + " 的 div 成功');" +
                        "}" +
                        "}" +
                        "}" +
                        "});" +
                        "});" +
                        "observer.observe(document.body, {" +
                        "childList: true," +
                        "subtree: true" +
                        "});" +
                        "})()";

        // Called from onPageFinished, so each new document gets its own observer.
        liveWebView.mWeb.evaluateJavascript(jsCode, null);
    }

    /**
     * 选择相册
     */
    private void gotoSelectPic() {
        // Opens a single-image gallery with compression enabled. The result comes back under 188
        // and selectPhotoResult reads the compressed path.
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
     * 跳转商品详情
     *
     * @param map 商品参数：productType、productBizId、courseScheduleId、rightsType、streamPlanId、rightsId、courseName
     */
    private void jumpToProduct(Map<String, Object> map) {
        if (map == null) {
            return;
        }

        // Every value is cast to String, so a non-String entry throws ClassCastException. Missing
        // keys become null, and TextUtils.equals treats a null type as matching no branch.
        String rightsType = (String) map.get("rightsType");
        String rightsId = (String) map.get("rightsId");
        String productType = (String) map.get("productType");
        String streamPlanId = (String) map.get("streamPlanId");
        String id = (String) map.get("courseScheduleId");
        String productBizId = (String) map.get("productBizId");
        String courseName = (String) map.get("courseName");

        Bundle bundle = new Bundle();
        bundle.putString("streamPlanId", streamPlanId);

        if (TextUtils.equals("7", productType)) {//会员
            // For membership, rightsType must hold an integer string; null or non-numeric text
            // throws NumberFormatException.
            bundle.putInt("defType", Integer.parseInt(rightsType));
            bundle.putString("liveRightsId", rightsId);

        } else if (TextUtils.equals("1", productType)) {//直播
            bundle.putString("id", id);
        } else if (TextUtils.equals("4", productType) || TextUtils.equals("5", productType)) {//微课
            bundle.putString("courseType", productType);
            bundle.putString("scheduleId", id);
            // 埋点：进入课程详情
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("courseId", productBizId);
            eventMap.put("courseName", courseName);
            eventMap.put("courseType", productType);
            eventMap.put("scheduleId", id);
            if (liveInfo != null) {
                eventMap.put("streamId", liveInfo.getData().getId());
                eventMap.put("streamName", liveInfo.getData().getStreamName());
            }
            eventMap.put("goodsType", "课程");

            String courseEvent = AccountController.getInstance().getCourseEvent();
            // getCourseEvent must return non-null. Tracking and saving the stream happen only for
            // sources "7" and "8"; other values navigate without an event.
            if (courseEvent.equals("7")) {
                if (liveInfo != null) {
                    AccountController.getInstance().setLiveStreamId(liveInfo.getData().getId());
                    AccountController.getInstance().setLiveStreamName(liveInfo.getData().getStreamName());
                }
                eventMap.put("enterSourceType", "7");
                EventTracker.trackEvent("App_Courses_Enter_Course", eventMap);
            } else if (courseEvent.equals("8")) {
                if (liveInfo != null) {
                    AccountController.getInstance().setLiveStreamId(liveInfo.getData().getId());
                    AccountController.getInstance().setLiveStreamName(liveInfo.getData().getStreamName());
                }
                eventMap.put("enterSourceType", "8");
                EventTracker.trackEvent("App_Courses_Enter_Course", eventMap);
            }
        } else if (TextUtils.equals("6", productType)) {//实物
            // Physical goods open the card bag with index "1" preselected.
            bundle.putString("defaultSelectedIndex", "1");
        }

        String nextPathStr = routeForProductType(productType);
        RouteNavigator.navigate(mInstance, "0", nextPathStr, bundle, "0");
        // Set before blanking the page. The stream stops while the detail screen is on top, and
        // onResume reloads it with synced cookies.
        reloadOnResume = true;

        WebView webview = liveWebView.mWeb;
        X5WebViewInjector.x5WebViewLoadUrl(webview, "about:blank");
        webview.loadUrl("about:blank");  // 也加载空白页
    }

    /**
     * 从文件管理器中选取
     */
    private void intoFileManager() {
        // Accepts any openable content type. The result returns under 164 and selectDataResult
        // takes the single Uri.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 查看类型
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 164);
    }

    private void onBackClick(View v) {
        // Rapid repeat taps are dropped so that a double tap cannot finish the screen twice.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        back();
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        extras = intent.getExtras();
        // Without extras getStringExtra returns null, so url and title become null. liveId also
        // stays null and liveType keeps its default of 1.
        if (extras == null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            return;
        }
        url = extras.getString("url");
        title = extras.getString("title");

        liveId = getIntent().getStringExtra("id");//直播id
        String liveTypeStr = getIntent().getStringExtra("liveType");
        // The literal "null" is treated as missing, and both missing and unparsable values fall
        // back to 0, the live room.
        if (!TextUtils.isEmpty(liveTypeStr) && !"null".equals(liveTypeStr)) {
            try {
                this.liveType = Integer.parseInt(liveTypeStr);
            } catch (NumberFormatException e) {
                this.liveType = 0;
            }
        } else {
            this.liveType = 0;
        }


    }

    private void onCloseCommodityClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }

        // Only hides the popup; pushGoodsMessage is kept, so a later push replaces it.
        liveWebView.popLayout.setVisibility(View.GONE);
    }

    private void onCartClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Debounced like the other overlay buttons, then handled by openShoppingCart, which
        // ignores taps before details load.
        openShoppingCart();
    }

    private void onReportClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Position 1 is the report button. The tap inside the dialog is debounced again before
        // reportLive runs.
        DialogUtils.showDialogWithTitleOption(mInstance, "", "确定举报该主播?", "取消", "举报", false, new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (position == 1) {
                    reportLive();
                }
            }
        });
    }

    private void selectPhoneData() {
        if (!TextUtils.isEmpty(mimeType) && "image/*".equals(mimeType)) {
            gotoSelectPic();
            return;
        }
        intoFileManager();

    }

    private void onPopLayoutClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Taps do nothing until at least one goods push has arrived.
        if (pushGoodsMessage == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Uses the same keys as onGoodsClick, so jumpToProduct treats pushed goods and cart items
        // the same way.
        map.put("productType", pushGoodsMessage.getProductType());
        map.put("productBizId", pushGoodsMessage.getProductBizId());
        map.put("courseScheduleId", pushGoodsMessage.getCourseScheduleId());
        map.put("rightsType", pushGoodsMessage.getRightsType());
        map.put("streamPlanId", pushGoodsMessage.getStreamPlanId());
        map.put("rightsId", pushGoodsMessage.getRightsId());
        map.put("courseName", pushGoodsMessage.getCourseName());

        jumpToProduct(map);
    }

    @Override
    public void onDrawerStateChanged2(String state, long t, int c) {
        // The bridge calls in from page script, so the view change is posted to the main thread.
        // Visible hides the cart; hidden or removed restores it only for liveType 0.
        AndroidUtilities.post(() -> {
            if ("visible".equals(state)) {
                Logger2.debug("onDrawerStateChanged", "弹窗【显示】了");
                liveWebView.shoppgCartIv.setVisibility(View.GONE);
            } else {
                Logger2.debug("onDrawerStateChanged", "弹窗【隐藏】了");
                liveWebView.shoppgCartIv.setVisibility(liveType == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void onShareClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(3);
        // Shares only a link: the raw getMantisUrl value without the user parameters when details
        // exist, otherwise the current url. The title-bar icon instead fetches full share data.
        shareDialog.setShareContent("", null, "", liveInfo != null && liveInfo.getData() != null ? liveInfo.getData().getMantisUrl() : url);
        shareDialog.show(getSupportFragmentManager(), "share");
    }

    private void showLiveOver() {
        // Returns early if the overlay view does not exist. Otherwise it fills the teacher avatar
        // and name before showing it.
        if (liveWebView.liveOverLay == null) {
            return;
        }
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, teacherAvatar, liveWebView.liveOverHeadView, R.mipmap.people);
        liveWebView.teacherNameTv.setText(teacherName + "的直播");
        liveWebView.liveOverLay.setVisibility(View.VISIBLE);

        // Notifies other screens that this stream ended, using liveId from the intent.
        EventBus.getDefault().post(new LiveEndUpdataEvent(liveId));
    }

    /**
     * 仅加入IM群----公聊
     */
    public void joinImGroup() {
        // Shows a spinner for 1100 ms, then joins if a group id exists. liveInfo is read when the
        // delay ends, not when scheduled. new Handler() binds to the calling thread's Looper, so
        // the caller needs one.
        LoadingUtils.showLoading(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.hideLoading();
                if (liveInfo != null && liveInfo.getData() != null && !TextUtils.isEmpty(liveInfo.getData().getImGroupId())) {
                    IMHelper.joinGroup(liveInfo.getData().getImGroupId());
                } else {
                    TextUtils.isEmpty("群组id为空,请返回重新进入直播间！");
                }
            }
        }, 1100);
    }

    // ---------------------- 接口实现（处理点击事件） ----------------------
    @Override
    public void onDivClick2(String className) {
        // 原生接收并打印
        Logger2.debug("DivClick", "原生接收：class=" + className + " 的 div 被点击");

        // Each click on the monitored class flips fullScreen, so clicks alternate between
        // landscape and portrait.
        toggleFullScreen();
    }

    public void loadLiveInfo(boolean isPhase) {
        String apiUrl;
        // Type 0 loads live-room details; any other type loads playback details. The same callback
        // handles both.
        if (liveType == 0) {
            apiUrl = ApiUrls.newLiveStreamDetailUrl;//进入直播间
        } else {
            apiUrl = ApiUrls.livePlaybackDetailsUrl;//直播回放详情
        }
        h5Presenter.getLiveInfo(liveId, apiUrl, new IjoinWatchStreamPlanView() {
            @Override
            public void getJoinWatchStreamData(String data) {
                try {
                    // buildShareRoute runs before the code check, so share data is prepared even
                    // for error responses.
                    liveInfo = new Gson().fromJson(data, LiveInfoBean.class);
                    buildShareRoute();
                    if (liveInfo.getCode() == 0) {
                        LiveInfoBean.DataBean dataBean = liveInfo.getData();
                        teacherName = dataBean.getTeacherName();
                        teacherAvatar = dataBean.getPersonalPortrait();
                        String nickname = userInfo.getNickName();

                        // The nickname falls back to the real name, and the avatar to an empty
                        // string.
                        if (TextUtils.isEmpty(nickname)) {
                            nickname = userInfo.getRealName();
                        }

                        String headImg = "";
                        if (!TextUtils.isEmpty(userInfo.getHeadPortrait())) {
                            headImg = userInfo.getHeadPortrait();
                        }
                        String mantisUrlTmp;
                        String encryptionUrlTmp = dataBean.getMantisUrl();
                        // Picks "&" when the URL already has a query and "?" otherwise. Example:
                        // "u?a=1" gives
                        // "u?a=1&mantisThirdUid=7&nickname=Ann&headImgUrl=&phone=..." for user 7
                        // with no avatar.
                        if (encryptionUrlTmp.contains("?")) {
                            mantisUrlTmp = encryptionUrlTmp + "&mantisThirdUid=" + userInfo.getUserId() + "&nickname=" + nickname + "&headImgUrl=" + headImg + "&phone=" + userInfo.getMobile();
                        } else {
                            mantisUrlTmp = encryptionUrlTmp + "?mantisThirdUid=" + userInfo.getUserId() + "&nickname=" + nickname + "&headImgUrl=" + headImg + "&phone=" + userInfo.getMobile();
                        }
                        url = mantisUrlTmp;

                        applyLiveInfo(dataBean, isPhase);
                        // Runs after applyLiveInfo so that the url built above is the one cookies
                        // are synced for.
                        initWebView();
                        // 埋点：进入直播间
                        Map<String, String> eventMap = new HashMap<>();
                        eventMap.put("streamId", liveInfo.getData().getId());
                        eventMap.put("streamName", liveInfo.getData().getStreamName());
                        eventMap.put("streamWay", liveInfo.getData().getStreamWay());
                        eventMap.put("streamType", liveType + "");
                        eventMap.put("enterSourceType", AccountController.getInstance().getLiveEvent());
                        EventTracker.trackEvent("app_live_enter", eventMap);
                    } else if (liveInfo.getCode() == 2001) {//跳转列表
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        RouteNavigator.navigate(mInstance, "0", "/activity/courseshelves", bundle, "0");
                        finish();
                    } else {
                        errorMsg = liveInfo.getMsg();
                        // Messages containing the no-permission phrase also go to the shelves. Any
                        // other message is toasted. Every non-zero code closes the screen.
                        if (errorMsg.contains("无观看权限")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            RouteNavigator.navigate(mInstance, "0", "/activity/courseshelves", bundle, "0");
                        } else {
                            ToastHelper.showTipToast(liveInfo.getMsg());
                        }
                        finish();
                    }
                } catch (Exception e) {
                    // Parse or field errors keep the screen open, log the raw response and show a
                    // generic toast.
                    errorMsg = "暂无数据";
                    Logger2.info(TAG, "Android_LogicError_0004:逻辑异常，直播详情/直播回放详情，接口：" + url);
                    Logger2.info(TAG, "LogicError_0004 原始返回：" + data + "，异常：" + e);
                    ToastHelper.showTipToast("Android_LogicError_0004:逻辑异常");
                }
            }

            @Override
            public void getJoinWatchStreamError(int errorCode, String msg) {
                // Network failures only record errorMsg and log; no message is shown.
                errorMsg = "暂无数据";
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + msg + ",接口：" + url);
            }
        });
    }

    public void back() {
        // Shared by the close icon, the title-bar back button and the system back key, none of
        // which walk WebView history.
        this.finish();
    }


    public void requestShareData() {
        if (livePresenter == null) {
            livePresenter = new LivePresenter(mInstance);
        }

        LoadingUtils.showLoading(mInstance);
        String urlTemp;
        urlTemp = ApiUrls.shareInfoUrl;//直播分享
        // Replaces the "@1" placeholder with liveId; for example ".../share/@1" with id "42" gives
        // ".../share/42".
        urlTemp = TextUtils.replace(urlTemp, new String[]{"@1"}, new String[]{liveId}).toString();
        // This local url hides the field of the same name, so the stream URL is left unchanged.
        String url = urlTemp;
        livePresenter.getShareData(url, new IShareDataView() {
            @Override
            public void getShareData(String data) {
                try {
                    LoadingUtils.hideLoading();
                    LiveShareDataBean bean = new Gson().fromJson(data, LiveShareDataBean.class);
                    // A non-zero code or missing data shows the server message instead of the
                    // dialog.
                    if (bean == null || bean.getData() == null || bean.getCode() != 0) {
                        ToastHelper.showTipToast(bean.getMsg());
                        return;
                    }
                    LiveShareDataBean.DataBean dataBean = bean.getData();
                    showShareDialog(dataBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getShareDataError(int errorCode, String msg) {
                LoadingUtils.hideLoading();
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + msg + ",接口：" + ApiUrls.shareInfoUrl);
            }
        });
    }

    /**
     * 页面下载，或者选择图片回调，关闭页面后，都会调用此方法
     */
    public void closePopupPagesCallBacks() {
        // Sends null to cancel the pending chooser, which lets the page open another one. The
        // else-if means only the array form is cleared when both are set.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
            liveWebView.mWeb.mUploadMessagesAboveL = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
            liveWebView.mWeb.mUploadMessage = null;
        }
    }

    @Override
    public View getLayoutView() {
        // h5Presenter is created here, and loadLiveInfo uses it, so this must run before initData.
        liveWebView = new LiveNoTbX5WebView(mInstance);
        h5Presenter = new H5LivePresenter(mInstance);
        return liveWebView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        // Only IMEvent objects are handled; any other posted object is ignored.
        if (object instanceof IMEvent) {
            IMEvent imEvent = (IMEvent) object;
            switch (imEvent.getType()) {
                case "systemMsg"://系统消息回调
                    String json = imEvent.getJson();
                    SystemMessage systemMessage = new Gson().fromJson(json, SystemMessage.class);
                    String tag = systemMessage.getTag();
                    // System tag "15" marks the end of the broadcast and shows the live-over
                    // overlay.
                    if (TextUtils.equals("15", tag)) {
                        showLiveOver();
                    }
                    break;
                case "pushGood"://推送h5直播商品
                    // json was declared in the first case; cases in a switch share one scope, so
                    // it is reassigned here.
                    json = imEvent.getJson();
                    pushGoodsMessage = new Gson().fromJson(json, H5LivePushGoodsMessage.class);
                    showPushGoods(pushGoodsMessage);
                    break;
                case "closePushImGoods"://取消推送h5直播商品
                    json = imEvent.getJson();
                    // Cancels only when its pushId matches the one tagged on the popup.
                    H5LivePushGoodsMessage message = new Gson().fromJson(json, H5LivePushGoodsMessage.class);
                    hidePushGoods(message);
                    break;

                case "onlineMemberNum":
                    try {
                        String event = imEvent.getJson();
                        JSONObject jsonObject = new JSONObject(event);
                        // The member count is parsed but not shown anywhere.
                        String count = jsonObject.getString("count");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "liveStartFlush":
                    try {
                        String event = imEvent.getJson();
                        JSONObject jsonObject = new JSONObject(event);
                        String startStatus = jsonObject.getString("startStatus");
                        // A startStatus of "1" reloads details with isPhase true. That repeats the
                        // group join and WebView setup done on the first load.
                        if (startStatus.equals("1")) {
                            loadLiveInfo(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void initData() {
        // Must come first so that liveId and liveType are set before loadLiveInfo chooses its
        // endpoint.
        mIntent();

        // Without a cached user or access token the user is sent to login and this screen closes
        // before any request.
        if (userInfo == null || TextUtils.isEmpty(CacheStore.getAccessToken())) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/login", "0");
            finish();
            return;
        }

        loadLiveInfo(false);
    }

    @Override
    public void initListeners() {
        // Close and back both finish through back(), each with the rapid-click guard.
        liveWebView.closeIv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            back();
        });
        baseView.topView.backImage.setOnClickListener(this::onBackClick);

        baseView.topView.rightImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }

            // The title-bar share fetches server share data for a full dialog, unlike shareIv,
            // which shares only the URL.
            requestShareData();
        });

        liveWebView.commodCloseIv.setOnClickListener(this::onCloseCommodityClick);

        liveWebView.shoppgCartIv.setOnClickListener(this::onCartClick);
        liveWebView.reportIv.setOnClickListener(this::onReportClick);
        liveWebView.popLayout.setOnClickListener(this::onPopLayoutClick);
        liveWebView.shareIv.setOnClickListener(this::onShareClick);
    }


    @Override
    public void initView() {
        // Sets up a title bar with back and share icons while hiding the title text and divider.
        baseView.topView.rightImage.setImageResource(R.mipmap.study_title_share_black);
        baseView.topView.rightImage.setVisibility(View.VISIBLE);

        baseView.topView.titleText.setVisibility(View.GONE);
        baseView.topView.titleText.setVisibility(View.GONE);
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.backImage.setVisibility(View.VISIBLE);//显示返回
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancel or failure for either chooser request sends null to the WebView callback so the
        // page is not left waiting.
        if (resultCode == RESULT_OK) {//是否选择，没选择就不会继续
            if (requestCode == 164) {
                selectDataResult(requestCode, resultCode, intent);
            } else if (requestCode == 188) { // 图片选择结果回调
                selectPhotoResult(requestCode, resultCode, intent);
            }
        } else {
            if (requestCode == 164 || requestCode == 188) {
                closePopupPagesCallBacks();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so pages inside the WebView are not navigated back first.
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses allowing state loss, because the state is already saved during destroy.
        if (shareImgDialog != null && shareImgDialog.isAdded()) {
            shareImgDialog.dismissAllowingStateLoss();
            shareImgDialog = null;
        }

        // Teardown finishes 100 ms later, after the group is left and the exit event is sent.
        destroyWebView();

        //离开公聊群
        if (liveInfo != null && liveInfo.getData() != null && !TextUtils.isEmpty(liveInfo.getData().getImGroupId())) {
            IMHelper.leaveGroup(liveInfo.getData().getImGroupId());
        }

        if (divHider != null) {
            divHider.stop();
        }

        // The exit event reuses the entry source recorded on AccountController. The value is read
        // into the map first and then reset to "0" for the next entry.
        if (liveInfo != null && liveInfo.getData() != null) {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("streamId", liveInfo.getData().getId());
            eventMap.put("streamName", liveInfo.getData().getStreamName());
            eventMap.put("streamWay", liveInfo.getData().getStreamWay());
            eventMap.put("streamType", liveType + "");
            eventMap.put("enterSourceType", AccountController.getInstance().getLiveEvent());

            AccountController.getInstance().setLiveEvent("0");


            EventTracker.trackEvent("app_live_exit", eventMap);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // All three codes follow one pattern. A grant clears the stored marker for the permission.
        // The first denial stores "1" and returns silently, and a later denial shows the settings
        // dialog. Codes 163 and 4097 share the WRITE_EXTERNAL_STORAGE marker.
        if (requestCode == 163) {//存储+读取
            boolean granted = PermissionUtils2.hasPermissions(mInstance, storagePermissions);
            if (granted) {
                selectPhoneData();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }

        } else if (requestCode == 4097) {//存储
            boolean granted = PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            if (granted) {
                if (shareImgDialog != null) {
                    shareImgDialog.saveCurrentImage();
                }
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    return;
                }
                String brand = DeviceUtils.getDeviceBrand();
                // For code 4097 the settings dialog is skipped when the brand contains "vivo" or
                // "VIVO"; a missing brand still shows it.
                if (TextUtils.isEmpty(brand) || (!brand.contains("vivo") && !brand.contains("VIVO"))) {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == 168) {//麦克风+相机权限
            // A grant here needs no follow-up action; it only clears the stored marker.
            boolean granted = PermissionUtils2.hasPermissions(mInstance, audioPermissions);
            if (granted) {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads at most once per product jump, because the flag is cleared immediately.
        if (reloadOnResume) {
            liveWebView.mWeb.synCookies(this, url);
            liveWebView.mWeb.reload();
            reloadOnResume = false;
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }


    /**
     * 文件选取回调
     */
    public void selectDataResult(int requestCode, int resultCode, Intent intent) {
        // Sends the chosen Uri to whichever callback is pending. Only the single-Uri path forwards
        // to super.onActivityResult again.
        Uri result = intent.getData();

        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(new Uri[]{result});
            uploadMessageAboveL = null;
            liveWebView.mWeb.mUploadMessagesAboveL = null;
        }

        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
            liveWebView.mWeb.mUploadMessage = null;
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * 相册选取回调
     */
    public void selectPhotoResult(int requestCode, int resultCode, Intent intent) {
        // Only the first item's compressed path is used, parsed as a Uri. An empty result leaves
        // both callbacks pending.
        selectedMedia = PictureSelector.obtainMultipleResult(intent);
        if (selectedMedia != null && selectedMedia.size() > 0) {
            String path = selectedMedia.get(0).getCompressPath();
            Uri result = Uri.parse(path);

            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                uploadMessageAboveL = null;
                liveWebView.mWeb.mUploadMessagesAboveL = null;
            }

            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
                liveWebView.mWeb.mUploadMessage = null;
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    public void toggleFullScreen() {
        // Flips first and then applies the new value, so the first toggle enters landscape.
        fullScreen = !fullScreen;
        if (!fullScreen) {
            Logger2.error("isFullScreen", "----------全屏-------------");
            switchLandscape(fullScreen);
        } else {
            Logger2.error("isFullScreen", "----------关闭全屏-------------");
            switchLandscape(fullScreen);
        }
    }

    @Override
    public void refresh() {

    }
}
