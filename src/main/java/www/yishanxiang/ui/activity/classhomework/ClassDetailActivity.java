/*
 * Shows one class's detail page, with its whole view tree built in code. The class number from the
 * launch bundle goes to ClassDetailPresenter, which answers through setData or onError. setData
 * stores classDetailRoot and fills in the price, the HTML description, the join count and the join
 * state. Most handlers do nothing until that field is set. Joining needs the user to confirm the
 * rules dialog first, which sets agreed. A successful join greys the button and opens the class
 * chat. Sharing needs a login, fetches a share URL for the chosen channel, records the share with
 * the server and then hands off to WeChat or the QQ SDK.
 */
package www.yishanxiang.ui.activity.classhomework;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.ClassDetailRoot;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.activity.classchat.TuikitClassChatActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.ClassDetailAgreeDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.CustomScrollView;
import www.yishanxiang.utils.SpanTextBuilder;

public class ClassDetailActivity extends BaseActivity implements ClassHomeWorkView{
    /**
     * Read from the bundle key "keyNo". It stays 0 when there is no bundle, and joinClass sends it
     * unchanged.
     */
    private int studyClassNo;
    private WebView webView;
    private TextView joinButton, num;
    /**
     * Null until setData receives the presenter's result. The click and scroll handlers test it,
     * and all share callbacks read it when they run, so they always see the latest data.
     */
    private ClassDetailRoot classDetailRoot;
    /**
     * One drawable shared by the join button. Recolouring it and setting it again switches the
     * button between pink (can join) and grey (joined).
     */
    private GradientDrawable joinButtonBackground;
    /**
     * Same object as this, set at the start of createView and used as the Context for views and
     * dialogs.
     */
    private Context activity;
    private ClassDetailPresenter presenter;
    /**
     * Set true only by the OK button of the rules dialog and never reset here. The join button
     * checks it before calling joinClass.
     */
    private boolean agreed;
    private ImageView agreeIcon;
    private TextView price;
    /**
     * The share dialog and the agreement dialog are created on first use and reused afterwards.
     */
    private ShareShowMoreDialog shareDialog;
    private ClassDetailAgreeDialog agreeDialog;

    @Override
    public View createView() {
        activity = this;
        // The base action bar is hidden because the back and share icons are drawn over the
        // content instead.
        actionBarView.setVisibility(View.GONE);
        FrameLayout rootView = new FrameLayout(activity);
        CustomScrollView scrollView = new CustomScrollView(activity);
        scrollView.setVerticalScrollBarEnabled(false);
        // The scroll view is added to rootView first, so the icons and the bottom bar added later
        // draw above it.
        rootView.addView(scrollView, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        ImageView back = new ImageView(activity);
        back.setImageResource(R.mipmap.new_gift_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassDetailActivity.this.finish();
            }
        });
        rootView.addView(back, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT, 15, 15, 15, 0));
        ImageView share = new ImageView(activity);
        share.setImageResource(R.mipmap.share_circle);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareClass();
            }
        });
        rootView.addView(share, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 15, 15, 15, 0));
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        webView = new WebView(activity);
        // Scripts in the class description loaded by setData can run.
        webView.getSettings().setJavaScriptEnabled(true);
        linearLayout.addView(webView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout agreeLayout = new LinearLayout(activity);
        agreeLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The large bottom margin lets the agreement row scroll clear of the bottom bar, which
        // overlays the lower edge of the scroll view.
        linearLayout.addView(agreeLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0F, 10.0F, 15.0F, 80.0F));
        agreeIcon = new ImageView(activity);
        // Starts unchecked. The dialog's OK button, or a join state of 1 in setData, switches it
        // to checked.
        agreeIcon.setImageResource(R.mipmap.agree_classunckeck);
        agreeLayout.addView(agreeIcon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        TextView agreeTextView = new TextView(activity);
        agreeTextView.setText(SpanTextBuilder.getBuilder(activity, "我已阅读并同意")
                .setForegroundColor(0xffb3b3b3).append("《星辰学苑班级制度》").setForegroundColor(0xffff0000).create());
        agreeLayout.addView(agreeTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        agreeTextView.setTextSize(16);

        FrameLayout bottomLayout = new FrameLayout(activity);
        bottomLayout.setBackgroundColor(0xffffffff);

        // A 1-pixel grey stroke on white gives the bottom bar an outline against the content
        // behind it.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(1, 0xffcccccc);
        gradientDrawable.setColor(0xffffffff);
        bottomLayout.setBackground(gradientDrawable);
        bottomLayout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(15), AndroidUtilities.dp(5));
        // Added after the scroll view and aligned to the bottom, so it stays fixed while the
        // content scrolls beneath it.
        rootView.addView(bottomLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));
        LinearLayout priceLayout = new LinearLayout(activity);
        priceLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.addView(priceLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        price = new TextView(activity);
        priceLayout.addView(price, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        num = new TextView(activity);
        // Placeholder shown until setData writes the real count.
        num.setText("0人加入");
        num.setTextSize(11);
        num.setTextColor(0xffffffff);
        num.setTypeface(AppFonts.mainTypeface);
        num.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(3), AndroidUtilities.dp(5), AndroidUtilities.dp(3));
        num.setBackgroundResource(R.mipmap.live_appoint_num_back);
        num.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_appoint_num_flag, 0, 0, 0);
        priceLayout.addView(num, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 5, 0, 0));
        joinButton = new TextView(activity);
        joinButton.setText("加入班级");
        joinButton.setTextSize(20);
        // The button starts enabled. setData (join state 1) or a successful join disables it, and
        // a disabled view ignores clicks.
        joinButton.setEnabled(true);
        joinButton.setTextColor(0xffffffff);
        joinButton.setTypeface(AppFonts.mainTypeface);
        joinButtonBackground = new GradientDrawable();
        joinButton.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(5), AndroidUtilities.dp(20), AndroidUtilities.dp(5));
        joinButtonBackground.setColor(0xfff12653);
        joinButton.setBackground(joinButtonBackground);
        joinButtonBackground.setCornerRadius(AndroidUtilities.dp(20));
        bottomLayout.addView(joinButton, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        // The presenter gets this activity as its view and reports through setData and onError.
        presenter = new ClassDetailPresenter(this, null);
        Bundle bundle = getBundle();
        // With no bundle, no request is made, studyClassNo stays 0 and the page stays empty.
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing.
            studyClassNo = bundle.getInt("keyNo");
            presenter.classDetail(studyClassNo);
        }

        scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {

            }

            @Override
            public void onScrollToEnd() {
                // Nothing changes until setData has stored classDetailRoot. A join state of 1 is
                // treated as joined, and a joined class keeps its grey button.
                if (classDetailRoot != null && classDetailRoot.getJoinState() != 1) {
                    joinButtonBackground.setColor(0xfff12653);
                    joinButton.setBackground(joinButtonBackground);
                }
            }
        });
        agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog needs the loaded join state and class info, so taps made before
                // setData has run are ignored.
                if (classDetailRoot == null) {
                    return;
                }
                if (agreeDialog == null) {
                    agreeDialog = new ClassDetailAgreeDialog(activity);
                }
                // The dialog is reused, so the join state, listener and data are pushed again on
                // every tap to reflect the current classDetailRoot.
                agreeDialog.setJoinState(classDetailRoot.getJoinState());
                agreeDialog.setOnOkListener(new ClassDetailAgreeDialog.OnOkListener() {
                    @Override
                    public void ok() {
                        // Agreement lasts for the life of this screen; the icon is not reset
                        // afterwards.
                        agreed = true;
                        agreeIcon.setImageResource(R.mipmap.agree_classckecked);
                    }
                });
                agreeDialog.setData(classDetailRoot.getClassInfo());
                agreeDialog.show();

            }
        });
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Join requests go out only after agreement; otherwise a toast asks the user to
                // read the rules.
                if (agreed) {
                    joinClass();
                } else {
                    showToast("请先阅读协议");
                }

            }
        });
        return rootView;
    }
    /**
     * Sends studyClassNo to the join API. Status 2000 counts as success, -2054 as already joined
     * and -2055 as a paid class refused. Any other status shows nothing.
     */
    private void joinClass() {
        ApplicationLoader.apiClient.joinClass(studyClassNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // On success the button is greyed, relabelled and disabled, so this screen cannot
                // send a second join, and then the chat screen opens.
                if (result.getstatus() == 2000) {
                    joinButtonBackground.setColor(0xffcccccc);
                    joinButton.setBackground(joinButtonBackground);
                    joinButton.setText("已加入班级");
                    joinButton.setEnabled(false);
                    showToast("加入班级成功");
                    // The chat needs the class name and chat id from the loaded details. If they
                    // never loaded, the join still succeeds but no chat is opened.
                    if (classDetailRoot != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("className", classDetailRoot.getStudyClassName());
                        bundle.putString("chatId", classDetailRoot.getChatId());
                        bundle.putInt("studyClassNo", classDetailRoot.getStudyClassNo());
                        bundle.putInt("chatType", 2);
                        Intent intent = new Intent(mContext, TuikitClassChatActivity.class);
                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    }

                }else if (result.getstatus() == -2054) {
                    showToast("用户已经加入班级,不能重复加入");
                }else if (result.getstatus() == -2055) {
                    showToast("付费班级不允许加入");
                }

            }
        });


    }
    /**
     * Each of the four channels first fetches a share URL for CLASS_DETAIL and this class number.
     * In that callback it sends saveShare and immediately starts the channel's share, without
     * waiting for the saveShare response.
     */
    private void shareClass() {
        // If the user is not logged in, the one-key login starts instead and the dialog is not
        // shown, so sharing needs another tap after logging in.
        if (AccountController.getInstance().isLogin()) {
            if (classDetailRoot == null) {
                return;
            }
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(this);
            }
            // The listener is replaced on each call. Its callbacks read classDetailRoot only when
            // they run.
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL,
                            classDetailRoot.getStudyClassNo(),
                            new WXShareController.OnWxShareListener() {
                                @Override
                                public void onShare(String url) {

                                    ApplicationLoader.apiClient.saveShare(String.valueOf(classDetailRoot.getStudyClassNo()),24, new CcApiClient.OnCcListener() {
                                        @Override
                                        public void onResponse(CcApiResult result) {
                                            // When the share is recorded and the server returns a
                                            // MainTipMessage, a tip is shown with its give type
                                            // and give number; a null message shows nothing.
                                            if (result.isOk()){
                                                MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                                if (mainTipMessage!= null){
                                                    MainMessageTip.getInstance(ClassDetailActivity.this).show(mainTipMessage.getGiveType(),mainTipMessage.getGiveNum());
                                                }

                                            }

                                        }
                                    });
                                    WXShareController.getInstance().shareWebUrl(activity, classDetailRoot.getStudyClassName(),
                                            classDetailRoot.getSubTitle(),
                                            url, classDetailRoot.getImgUrl(), true);
                                }
                            });
                }

                @Override
                public void onCircleFriend() {
                    // Same steps as onFriend, except that the last argument passed to shareWebUrl
                    // is false instead of true.
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL,
                            classDetailRoot.getStudyClassNo(),
                            new WXShareController.OnWxShareListener() {
                                @Override
                                public void onShare(String url) {

                                    ApplicationLoader.apiClient.saveShare(String.valueOf(classDetailRoot.getStudyClassNo()),24, new CcApiClient.OnCcListener() {
                                        @Override
                                        public void onResponse(CcApiResult result) {
                                            if (result.isOk()){
                                                MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                                if (mainTipMessage!= null){
                                                    MainMessageTip.getInstance(ClassDetailActivity.this).show(mainTipMessage.getGiveType(),mainTipMessage.getGiveNum());
                                                }

                                            }

                                        }
                                    });
                                    WXShareController.getInstance().shareWebUrl(activity, classDetailRoot.getStudyClassName(),
                                            classDetailRoot.getSubTitle(),
                                            url, classDetailRoot.getImgUrl(), false);
                                }
                            });
                }

                @Override
                public void onQQ() {
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL,
                            classDetailRoot.getStudyClassNo(),
                            new WXShareController.OnWxShareListener() {
                                @Override
                                public void onShare(String url) {

                                    ApplicationLoader.apiClient.saveShare(String.valueOf(classDetailRoot.getStudyClassNo()),24, new CcApiClient.OnCcListener() {
                                        @Override
                                        public void onResponse(CcApiResult result) {
                                            if (result.isOk()){
                                                MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                                if (mainTipMessage!= null){
                                                    MainMessageTip.getInstance(ClassDetailActivity.this).show(mainTipMessage.getGiveType(),mainTipMessage.getGiveNum());
                                                }

                                            }

                                        }
                                    });
                                    // A new Tencent instance is created for each share, with an
                                    // app id and this app's file provider authority. The bundle
                                    // keys are the QQ SDK's share parameters, filled from the
                                    // loaded class.
                                    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("req_type", 1);
                                    bundle.putString("title", classDetailRoot.getStudyClassName());
                                    bundle.putString("summary", classDetailRoot.getSubTitle());
                                    bundle.putString("targetUrl", url);
                                    bundle.putString("imageUrl", classDetailRoot.getImgUrl());
                                    tencent.shareToQQ(ClassDetailActivity.this, bundle, new QQShareListener(ClassDetailActivity.this));
                                }
                            });
                }

                @Override
                public void onQzone() {
                    // Same steps as onQQ, except that the share goes through shareToQzone.
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL,
                            classDetailRoot.getStudyClassNo(),
                            new WXShareController.OnWxShareListener() {
                                @Override
                                public void onShare(String url) {

                                    ApplicationLoader.apiClient.saveShare(String.valueOf(classDetailRoot.getStudyClassNo()),24, new CcApiClient.OnCcListener() {
                                        @Override
                                        public void onResponse(CcApiResult result) {
                                            if (result.isOk()){
                                                MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                                if (mainTipMessage!= null){
                                                    MainMessageTip.getInstance(ClassDetailActivity.this).show(mainTipMessage.getGiveType(),mainTipMessage.getGiveNum());
                                                }

                                            }

                                        }
                                    });
                                    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("req_type", 1);
                                    bundle.putString("title", classDetailRoot.getStudyClassName());
                                    bundle.putString("summary", classDetailRoot.getSubTitle());
                                    bundle.putString("targetUrl", url);

                                    // Qzone takes its image as a list of URLs, so the single class
                                    // image is wrapped in an ArrayList instead of being put as a
                                    // string.
                                    ArrayList<String> images = new ArrayList<>();
                                    images.add(classDetailRoot.getImgUrl());
                                    bundle.putStringArrayList("imageUrl", images);
                                    tencent.shareToQzone(ClassDetailActivity.this, bundle, new QQShareListener(ClassDetailActivity.this));
                                }
                            });
                }
            });
            shareDialog.show();
        } else {
            // A new OneKeyLogin is created for each attempt and started with mContext.
            OneKeyLogin oneKeyLogin = new OneKeyLogin();
            oneKeyLogin.initLogin(mContext,false);
        }

    }

    @Override
    public void setData(Object o) {
        classDetailRoot = (ClassDetailRoot) o;
        if (classDetailRoot != null) {
            price.setText(SpanTextBuilder.getBuilder(activity, "价格: ")
                    .setForegroundColor(0xffb3b3b3)
                    .setProportion(1.1f)
                    .append("¥" + classDetailRoot.getPayMoney())
                    .setForegroundColor(0xffff0000)
                    .setProportion(1.5f)
                    .create());
            // The appended style block zeroes borders, margins and padding on every element, so
            // the description fills the WebView edge to edge. With about:blank as the base URL,
            // relative links in the content have no server to resolve against.
            webView.loadDataWithBaseURL("about:blank", classDetailRoot.getContent() + "<style>*,body,html,div,p,img{" +
                            "border:0;margin:0;padding:0;} " +
                            "</style>",
                    "text/html", "utf-8", null);
            // A join state of 1 shows the joined look: the button is grey, disabled and
            // relabelled, and the agreement icon is checked. agreed stays false, but the button is
            // disabled anyway.
            if (classDetailRoot.getJoinState() == 1) {
                joinButton.setText("已加入班级");
                joinButton.setEnabled(false);
                joinButtonBackground.setColor(0xffcccccc);
                joinButton.setBackground(joinButtonBackground);
                agreeIcon.setImageResource(R.mipmap.agree_classckecked);
            }
            num.setText(classDetailRoot.getJoinNum() + "人加入");
        } else {
            defaultPagerView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onError(int errorCode) {
        defaultPagerView.dismiss();
        if (errorCode == 1 || errorCode >= 500) {

            if (classDetailRoot == null) {
                defaultPagerView.show(DefaultType.NETERROR);
            } else {
                showToast("网络异常,请检查网络");
            }
        }
    }

    @Override
    public void onStatus(int status) {

    }
}
