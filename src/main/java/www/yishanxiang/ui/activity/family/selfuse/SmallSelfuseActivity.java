/*
 * Shows the detail page of one family study course package and lets the user activate it for their
 * own use or share it. startInitData reads packageNo and welfareRecNo from the launch bundle and
 * loads the package detail. That detail sets the share title and subtitle, the bar and button
 * text, the introduction HTML in the WebView, and whether the bottom action bar stays. The bottom
 * button activates the package by welfareRecNo and closes the screen on success. The right action
 * bar icon opens a share dialog whose four targets each fetch a share URL by packageNo, then
 * report the share and launch the SDK share.
 */
package www.yishanxiang.ui.activity.family.selfuse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyStudyDetailBean;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.WebViewEx;
import www.yishanxiang.utils.ImageFileUtils;
import www.yishanxiang.utils.IdCardUtils;

/**
 * UI is built in code by createView; data arrives later through the asynchronous callbacks of
 * loadPackDetail, which reach back into the views created there.
 */
public class SmallSelfuseActivity extends BaseActivity {

    private WebViewEx webView;
    private LinearLayout linearLayout;

    private LinearLayout frameLayout;
    private LinearLayout bottomLayout;
    private TextView actionButton;

    /**
     * Both come from the launch bundle; packageNo drives the detail load and share URLs,
     * welfareRecNo is sent when activating.
     */
    private int packageNo;
    private int welfareRecNo;

    /**
     * Copied from the detail; the value 1 makes the bottom bar depend on the age computed from the
     * ID card number.
     */
    private int isAuth;

    private String idCardNo;

    private ShareShowMoreDialog shareDialog;

    /**
     * Start as empty strings and are overwritten by each successful detail load, so a share
     * started earlier carries no loaded text.
     */
    private String title = "";
    private String subTitle = "";


    @Override
    public String getActionBarTitle() {
        return "小关自用";
    }

    /**
     * The dialog is created once and reused, but a new listener is attached on every click,
     * replacing the previous one before show().
     */
    @Override
    protected void onRightActionBarClick() {
        if (shareDialog == null) {
            shareDialog = new ShareShowMoreDialog(this);
        }
        shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
            @Override
            public void onFriend() {
                //分享到好友
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_STUDY_SAMLL, packageNo, new WXShareController.OnWxShareListener() {
                    // Runs once the share URL is known: it launches the share first, then submits
                    // the share record and shows any reward tip the server returns.
                    @Override
                    public void onShare(String url) {
                        //微信分享
                        WXShareController.getInstance().shareWebUrl(mContext, title, subTitle, url, R.mipmap.family_study_share_icon, true);
                        //提交分享记录接口
                        ApplicationLoader.apiClient.saveShare(packageNo + "", 30, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                // The reward tip is shown only when the call succeeds and carries
                                // a non-null MainTipMessage; failures are ignored silently.
                                if (result.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                    }
                });
            }

            // Same flow as onFriend, but the share record is submitted before the share is
            // launched, and shareWebUrl gets false instead of true as its last argument.
            @Override
            public void onCircleFriend() {
                //分享到朋友圈
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_STUDY_SAMLL,packageNo, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        //提交分享记录接口
                        ApplicationLoader.apiClient.saveShare(packageNo + "", 30, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                        //微信分享
                        WXShareController.getInstance().shareWebUrl(mContext, title, subTitle, url, R.mipmap.family_study_share_icon, false);
                    }
                });
            }

            // Submits the share record, then builds a QQ share bundle from the loaded title,
            // subtitle and fetched URL and calls shareToQQ.
            @Override
            public void onQQ() {
                //分享到qq
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_STUDY_SAMLL, packageNo,new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        //提交分享记录接口
                        ApplicationLoader.apiClient.saveShare(packageNo + "", 30, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });

                        //qq分享
                        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle bundle = new Bundle();
                        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, subTitle);
                        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                        // The app logo is decoded and handed to ImageFileUtils.getPath; the image
                        // key is set only when a non-empty path comes back, so the share still
                        // goes out without an image.
                        Bitmap sdImage = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                        String sdImgPath = ImageFileUtils.getPath(sdImage, mContext.getApplicationContext());
                        if (sdImgPath != null && !sdImgPath.isEmpty()) {
                            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, sdImgPath);
                        }
                        // QQShareListener receives the result of the share for this activity.
                        tencent.shareToQQ(SmallSelfuseActivity.this, bundle, new QQShareListener(SmallSelfuseActivity.this));
                    }
                });
            }

            // Like onQQ, but targets Qzone with the package share icon instead of the logo.
            @Override
            public void onQzone() {
                //分享到qq空间
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_STUDY_SAMLL, packageNo, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        //提交分享记录接口
                        ApplicationLoader.apiClient.saveShare(packageNo + "", 30, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });


                        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle bundle = new Bundle();
                        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, 1);
                        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, subTitle);
                        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                        // The Qzone bundle takes its image as a list of paths; the list is
                        // attached only when the saved path is non-empty.
                        ArrayList<String> list = new ArrayList<>();
                        Bitmap sdImage = BitmapFactory.decodeResource(getResources(), R.mipmap.family_study_share_icon);
                        String sdImgPath = ImageFileUtils.getPath(sdImage, mContext.getApplicationContext());
                        if (sdImgPath != null && !sdImgPath.isEmpty()) {
                            list.add(sdImgPath);
                            bundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, list);
                        }
                        tencent.shareToQzone(SmallSelfuseActivity.this, bundle, new QQShareListener(SmallSelfuseActivity.this));

                    }
                });
            }
        });
        shareDialog.show();
    }

    /**
     * Builds a vertical container holding the weighted WebView area above a 48-high bottom bar
     * with the activation button.
     */
    @Override
    public View createView() {
        actionBarView.setRightRes(R.mipmap.course_share_gray);
        frameLayout = new LinearLayout(mContext);
        frameLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Weight 1.0 lets the WebView area take all height left after the fixed-height bottom bar.
        frameLayout.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 1.0f));
        webView = new WebViewEx(mContext);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setScrollBarSize(0);
        // Every URL the page navigates to returns true, so the WebView never loads links itself;
        // only tel links produce an action.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL whose text after the last slash starts with "tel:" is treated as a dial
                // link. That text becomes the intent data, e.g. "a/b/tel:123" gives
                // "tel:123". With no slash, lastIndexOf returns -1, so the whole URL is used.
                String lastSegment = url.substring(url.lastIndexOf("/") + 1);
                if (lastSegment.startsWith("tel:")) {
                    Intent phoneIntent = new Intent(
                            "android.intent.action.CALL");
                    phoneIntent.setData(Uri.parse(lastSegment));
                    // The call starts only if CALL_PHONE is already granted; otherwise the
                    // permission is requested with code 1 and this click does not dial.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(phoneIntent);
                    } else {
                        ActivityCompat.requestPermissions(SmallSelfuseActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return true;
                    }
                    return true;
                }
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        // Resources are always fetched from the network, not the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide viewport with overview mode fits the loaded HTML to the screen width, and zoom is
        // turned off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);

        linearLayout.addView(webView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        bottomLayout = new LinearLayout(mContext);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setBackgroundColor(0xFFFFFFFF);
        // The bar sits below the WebView area; loadPackDetail may later detach it entirely.
        frameLayout.addView(bottomLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 48, Gravity.BOTTOM));

        actionButton = new TextView(mContext);
        actionButton.setTextSize(16);
        actionButton.setTextColor(0xFFFFFFFF);
        actionButton.setText("我要开通小关");
        actionButton.setBackgroundColor(0xFFff8700);
        actionButton.setGravity(Gravity.CENTER);
        bottomLayout.addView(actionButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // Reads the welfareRecNo field at click time, so it uses the value set by startInitData.
        actionButton.setOnClickListener(view -> {
            activateCoursePack(welfareRecNo);
        });

        // Sets up the confirm dialog from BaseActivity with an empty message and no listener.
        initConfirmDialog("", null);
        return frameLayout;
    }


    /**
     * 激活课程包
     */
    private void activateCoursePack(int welfareRecNo) {
        // Shows a loading indicator that the callback dismisses before checking the result.
        showLoading("加载中...");
        ApplicationLoader.apiClient.saveCoursePackSelfUse(welfareRecNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                dissLoading();
                // On success the screen closes immediately after the toast, so nothing else in
                // this activity runs afterwards.
                if (result.isOk()) {
                    showToast("自用成功");
                    finish();
                    return;
                }
                // Of the failure statuses, only -2064 shows a toast (the already-activated
                // message); others just dismiss the loading indicator.
                if (result.getstatus() == -2064) {
                    showToast("已经激活了课程包，不能重复激活");
                }
            }
        });
    }

    @Override
    public void startInitData() {
        Bundle bundle = getBundle();
        // Bundle.getInt returns 0 for a missing key, so a launch without these extras loads
        // package 0.
        packageNo = bundle.getInt("packageNo");
        welfareRecNo = bundle.getInt("welfareRecNo");
        // Also called again from onActivityResult, so it must be safe to repeat.
        loadPackDetail(packageNo);
    }

    /**
     * Fetches the package detail and applies it to shared fields and views; a null detail on
     * success leaves everything unchanged.
     */
    private void loadPackDetail(int packageNo) {
        showLoading("加载中...");
        ApplicationLoader.apiClient.familyStudyPackProduceInfo(packageNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // The loading indicator is dismissed before any result check, so it closes on
                // success, on null data and on failure alike.
                dissLoading();
                if (result.isOk()) {
                    FamilyStudyDetailBean familyStudyDetailBean = (FamilyStudyDetailBean) result.getData();
                    if (familyStudyDetailBean == null) {
                        return;
                    }

                    // These feed every share handler, which reads the fields when the share runs.
                    title = familyStudyDetailBean.getTitle();
                    subTitle = familyStudyDetailBean.getSubTitle();

                    actionBarView.setTitleViewText(familyStudyDetailBean.getTitle());
                    actionButton.setText("激活" + familyStudyDetailBean.getTitle());
                    isAuth = familyStudyDetailBean.getIsAuth();
                    idCardNo = familyStudyDetailBean.getIdCardNo();
                    // Only authenticated users are age-checked; anyone else always gets the
                    // visible bar.
                    if (isAuth == 1) {
                        // Example: an ID card giving age 10 against an age level of 12 makes 10 <
                        // 12 true, so the bar is removed from the layout rather than hidden; age
                        // 12 or more keeps it visible.
                        int age = IdCardUtils.getAgeFromIdCard(familyStudyDetailBean.getIdCardNo());
                        if (age < familyStudyDetailBean.getAgeLeavel()) {
                            frameLayout.removeView(bottomLayout);
                        } else {
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                    // A null base URL loads the introduction HTML as data with UTF-8 encoding.
                    webView.loadDataWithBaseURL(null, familyStudyDetailBean.getIntroduce(), "text/html", "utf-8", null);
                    return;
                }
                // Any non-OK result shows the server message; concatenating with an empty string
                // turns a null message into the text "null" instead of throwing.
                showToast("" + result.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a result for request code 800 returns OK, the detail is reloaded so authentication
        // and age data are refreshed.
        if (requestCode == 800 && resultCode == Activity.RESULT_OK) {
            loadPackDetail(packageNo);
        }
    }

}
