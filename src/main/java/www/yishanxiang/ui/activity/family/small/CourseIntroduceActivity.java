/*
 * Shows one study package's detail page: a WebView with the package's HTML introduction and, for
 * purchasable packages, a bottom buy bar with the price. createView builds the views and registers
 * for refresh notifications. startInitData then reads packageNo and packType from the bundle and
 * calls loadStudyDetail, which fills the title, share text, auth state, ID number, price and HTML
 * from the server. The buy button checks isAuth and the age read from the ID number, and sends
 * unverified users to IdentityActivity with request 800; a successful return reloads the detail,
 * as does a refreshFamilyStudyPack notification. The right action-bar button opens a share dialog
 * whose four targets each fetch a share URL, record the share with saveShare, and hand the URL to
 * WeChat or QQ.
 */
package www.yishanxiang.ui.activity.family.small;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyStudyDetailBean;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.activity.accountInfo.IdentityActivity;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.WebViewEx;
import www.yishanxiang.utils.ImageFileUtils;
import www.yishanxiang.utils.IdCardUtils;

/**
 * 套餐介绍
 */
public class CourseIntroduceActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate {

    /**
     * Package id read from the bundle in startInitData; used by every share-URL request, saveShare
     * call and reload, and passed on to the payment page.
     */
    private int packageNo;
    private LinearLayout frameLayout;
    /**
     * Real-name state from the last detail load; 1 means verified, and any other value, including
     * the initial 0 before a load returns, sends buy taps to the verification dialog.
     */
    private int isAuth;
    /**
     * Only value 1 keeps the buy bar; any other packType removes it, both in startInitData and
     * after each load.
     */
    private int packType;
    private WebViewEx introWebView;
    private TextView priceView;
    private TextView buyButton;
    private LinearLayout buyBar;
    private LinearLayout linearLayout;
    /**
     * ID number from the last load; the buy click derives an age from it through IdCardUtils and
     * refuses the purchase when it is empty or the age is under 18.
     */
    private String idCardNo;
    private ShareShowMoreDialog shareDialog;
    /**
     * Parsed from the same payMoney string that priceView shows, so the amount sent to the payment
     * page matches the displayed price; it stays 0 until a load succeeds.
     */
    private double orderMoney;
    /**
     * Start as empty strings so a share made before the detail has loaded sends an empty title and
     * summary rather than null.
     */
    private String shareTitle = "";
    private String shareSummary = "";

    /**
     * The dialog is created once and reused, but its listener is replaced on every click; each
     * target first asks WXShareController for this page's share URL and only inside that callback
     * records the share and opens the target app.
     */
    @Override
    protected void onRightActionBarClick() {
        if (shareDialog == null) {
            shareDialog = new ShareShowMoreDialog(this);
        }
        shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
            @Override
            public void onFriend() {

                // The true passed to shareWebUrl here, against false in onCircleFriend, is the
                // argument that tells the two WeChat targets apart.
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_STUDY_SAMLL, packageNo, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        WXShareController.getInstance().shareWebUrl(mContext, shareTitle, shareSummary, url, R.mipmap.family_study_share_icon, true);
                        // saveShare reports the share to the server; on success a non-null
                        // MainTipMessage carries a give type and count that MainMessageTip
                        // displays. The same block appears in all four targets.
                        ApplicationLoader.apiClient.saveShare(packageNo + "", 30, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage messge = (MainTipMessage) result.getData();
                                    if (messge != null) {
                                        MainMessageTip.getInstance(mContext).show(messge.getGiveType(), messge.getGiveNum());
                                    }
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onCircleFriend() {

                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_STUDY_SAMLL, packageNo, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare(packageNo + "", 30, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage messge = (MainTipMessage) result.getData();
                                    if (messge != null) {
                                        MainMessageTip.getInstance(mContext).show(messge.getGiveType(), messge.getGiveNum());
                                    }
                                }
                            }
                        });

                        WXShareController.getInstance().shareWebUrl(mContext, shareTitle, shareSummary, url, R.mipmap.family_study_share_icon, false);
                    }
                });
            }

            @Override
            public void onQQ() {

                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_STUDY_SAMLL, packageNo, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare(packageNo + "", 30, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage messge = (MainTipMessage) result.getData();
                                    if (messge != null) {
                                        MainMessageTip.getInstance(mContext).show(messge.getGiveType(), messge.getGiveNum());
                                    }
                                }
                            }
                        });

                        // The QQ SDK instance is created per share from the application context
                        // and the file provider authority; req_type 1 with title, summary and
                        // targetUrl makes up the share bundle.
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", shareTitle);
                        params.putString("summary", shareSummary);
                        params.putString("targetUrl", url);
                        // The logo bitmap is decoded and written out through ImageFileUtils to get
                        // a local path; imageUrl is added only when that path is non-empty, so the
                        // share still goes ahead without an image.
                        String avtarPath = ImageFileUtils.getPath(BitmapFactory.decodeResource(getResources(), R.mipmap.logo), mContext.getApplicationContext());
                        if (avtarPath != null && !avtarPath.isEmpty()) {
                            params.putString("imageUrl", avtarPath);
                        }
                        mTencent.shareToQQ(CourseIntroduceActivity.this, params, new QQShareListener(CourseIntroduceActivity.this));
                    }
                });

            }

            @Override
            public void onQzone() {

                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_STUDY_SAMLL, packageNo, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare(packageNo + "", 30, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage messge = (MainTipMessage) result.getData();
                                    if (messge != null) {
                                        MainMessageTip.getInstance(mContext).show(messge.getGiveType(), messge.getGiveNum());
                                    }
                                }
                            }
                        });

                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", shareTitle);
                        params.putString("summary", shareSummary);
                        params.putString("targetUrl", url);
                        // shareToQzone takes imageUrl as a string list rather than a single
                        // string, so the one icon path is wrapped in an ArrayList, put only when
                        // the path is non-empty.
                        ArrayList<String> imageUrls = new ArrayList<>();
                        String path = ImageFileUtils.getPath(BitmapFactory.decodeResource(getResources(), R.mipmap.family_study_share_icon), mContext.getApplicationContext());
                        if (path != null && !path.isEmpty()) {
                            imageUrls.add(path);
                            params.putStringArrayList("imageUrl", imageUrls);
                        }
                        mTencent.shareToQzone(CourseIntroduceActivity.this, params, new QQShareListener(CourseIntroduceActivity.this));
                    }
                });


            }
        });
        shareDialog.show();
    }

    @Override
    public View createView() {

        actionBarView.setRightRes(R.mipmap.course_share_gray);


        addActivityList(this);

        // A vertical LinearLayout despite its name: the content column gets weight 1 and so fills
        // the height left above the 48-high buy bar.
        frameLayout = new LinearLayout(mContext);
        frameLayout.setOrientation(LinearLayout.VERTICAL);

        linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(linearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 1.0f));


        introWebView = new WebViewEx(mContext);
        introWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        introWebView.setScrollBarSize(0);
        introWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String webResouceUrl) {
                // The part after the last '/' is treated as a phone link when it starts with
                // "tel:". A URI like "tel:4001234567" has no '/', so lastIndexOf
                // gives -1 and substring(0) keeps the whole URI, which is what ACTION_CALL needs.
                String url = webResouceUrl.substring(webResouceUrl.lastIndexOf("/") + 1);
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    // 检查权限
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(CourseIntroduceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                }
                // Returning true for every URL stops the WebView from navigating anywhere; links
                // that are not tel: are simply ignored.
                return true;
            }
        });
        WebSettings webSettings = introWebView.getSettings();
        // Caching is off so each load shows the current introduction; wide viewport plus overview
        // mode fit the HTML width to the screen, and zoom is disabled.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        linearLayout.addView(introWebView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        buyBar = new LinearLayout(mContext);
        buyBar.setOrientation(LinearLayout.HORIZONTAL);
        buyBar.setBackgroundColor(Color.WHITE);
        frameLayout.addView(buyBar, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, 48, Gravity.BOTTOM));

        LinearLayout priceLayout = new LinearLayout(mContext);
        priceLayout.setOrientation(LinearLayout.HORIZONTAL);
        priceLayout.setGravity(Gravity.CENTER);
        // Zero widths with weights 0.6 and 0.4 split the bar 60/40 between the price block and the
        // buy button.
        buyBar.addView(priceLayout, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.6f));

        TextView mTipView = new TextView(mContext);
        mTipView.setTextSize(12);
        mTipView.setTextColor(0xff999999);
        mTipView.setText("购买价  ");
        priceLayout.addView(mTipView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        priceView = new TextView(mContext);
        priceView.setTextSize(18);
        priceView.setTextColor(0xfff5344e);
        // Placeholder until loadStudyDetail writes "¥" + payMoney + "元".
        priceView.setText("¥0元");
        priceLayout.addView(priceView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buyButton = new TextView(mContext);
        buyButton.setTextSize(16);
        buyButton.setTextColor(Color.WHITE);
        buyButton.setText("立即抢购");
        buyButton.setBackgroundColor(0xfffc0033);
        buyButton.setGravity(Gravity.CENTER);
        buyBar.addView(buyButton, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f));
        buyButton.setOnClickListener(v -> {
            // isAuth and idCardNo come from the most recent load, so a user who verified elsewhere
            // is still treated as unverified until a reload happens.
            if (isAuth != 1) {
                ConfirmDialog confirmDialog = getConfirmDialog();
                confirmDialog.setTipText("您还没有实名认证");
                confirmDialog.setRightText("去认证");
                confirmDialog.setRightTextColor(0xffff002c);
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        Intent identityActivity = new Intent(mContext, IdentityActivity.class);
                        // Request code 800 is matched in onActivityResult, where RESULT_OK
                        // triggers a reload so isAuth and idCardNo reflect the new verification.
                        startActivityForResult(identityActivity, 800);
                    }

                    @Override
                    public void onCancle() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
            } else {
                if (TextUtils.isEmpty(idCardNo)) {
                    showToast("您的身份证号为空");
                } else if (IdCardUtils.getAgeFromIdCard(idCardNo) < 18) {
                    showToast("您还没有购买权限");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("orderMoney", orderMoney);
                    bundle.putInt("packageNo", packageNo);
                    // The payment page receives only packageNo and orderMoney through the bundle.
                    startPage(new CourseIntroducePayActivity(), bundle);
                }
            }
        });

        initConfirmDialog("", null);

        // Paired with the removal in onDestroy; while registered, any refreshFamilyStudyPack post
        // reloads the detail through didReceivedNotification.
        NotificationController.getInstance().addObserver(this, NotificationController.refreshFamilyStudyPack);

        return frameLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationController.getInstance().removeObserver(this, NotificationController.refreshFamilyStudyPack);
    }

    @Override
    public void startInitData() {

        // Uses frameLayout and buyBar, so createView must already have run; Bundle.getInt returns
        // 0 for a missing key, so a missing packType removes the bar.
        Bundle bundle = getBundle();
        packageNo = bundle.getInt("packageNo");
        packType = bundle.getInt("packType");

        if (packType != 1) {
            frameLayout.removeView(buyBar);
        }

        loadStudyDetail(packageNo);

    }

    //刷新界面
    private void loadStudyDetail(final int studyPackageNo) {
        // The loading indicator is dismissed first in the callback, whether or not the request
        // succeeded.
        showLoading("加载中...");
        ApplicationLoader.apiClient.familyStudyPackProduceInfo(studyPackageNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                dissLoading();

                if (result.isOk()) {
                    FamilyStudyDetailBean detailBean = (FamilyStudyDetailBean) result.getData();
                    // Null data leaves every field and view as it was from the previous state.
                    if (detailBean == null) return;

                    shareTitle = detailBean.getTitle();
                    shareSummary = detailBean.getSubTitle();

                    actionBarView.setTitleViewText(detailBean.getTitle());
                    isAuth = detailBean.getIsAuth();
                    idCardNo = detailBean.getIdCardNo();

                    // The bar stays only when the package is buyable and packType is 1; verified
                    // users also need an ID age of at least getAgeLeavel, e.g. age 20 against
                    // level 18 keeps it. Unverified users keep the bar so their tap leads to
                    // verification.
                    if (detailBean.getIsAbleBuy() == 1 && packType == 1) {

                        if (isAuth == 1) {//已实名认证
                            if (IdCardUtils.getAgeFromIdCard(detailBean.getIdCardNo()) >= detailBean.getAgeLeavel()) {
                                buyBar.setVisibility(View.VISIBLE);
                            } else {
                                frameLayout.removeView(buyBar);
                            }
                        } else {
                            buyBar.setVisibility(View.VISIBLE);
                        }

                    } else {
                        frameLayout.removeView(buyBar);
                        buyBar.setVisibility(View.VISIBLE);
                    }

                    // A null base URL with text/html in utf-8 renders the introduction HTML string
                    // directly.
                    introWebView.loadDataWithBaseURL(null, detailBean.getIntroduce(), "text/html", "utf-8", null);

                    priceView.setText("¥" + detailBean.getPayMoney() + "元");
                    // For example, payMoney "99.00" shows as ¥99.00元 and parses to 99.0 for the
                    // payment bundle.
                    orderMoney = Double.parseDouble(detailBean.getPayMoney());

                } else {
                    showToast("" + result.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled verification leaves the current detail untouched.
        if (requestCode == 800 && resultCode == RESULT_OK) {
            loadStudyDetail(packageNo);
        }
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Only refreshFamilyStudyPack is handled; other notification ids are ignored.
        if (id == NotificationController.refreshFamilyStudyPack) {
            loadStudyDetail(packageNo);
        }
    }

    @Override
    public String getActionBarTitle() {
        // Initial title only; each successful load replaces it with the package title through
        // setTitleViewText.
        return "小关家庭学习包";
    }


}
