/*
 * Builds a help-article detail screen entirely in code: a scrolling column with title, divider, an
 * HTML body in a WebView, an optional video player and two feedback buttons, plus a bottom bar
 * that opens customer service. createView reads a Transfer from the launch bundle, shows a loading
 * pager and asks the presenter to fetch the article by its help number. The presenter answers
 * through setData or onError. setData stores the article in detail, which the feedback clicks and
 * every share path then read. Sharing needs a logged-in account; each channel first fetches a
 * share URL, shares, then reports the share to the server.
 */
package www.yishanxiang.ui.activity.commonProDetail;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.alibaba.AliVideoView;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseVideoActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CommonProDetail;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.customerservice.CustomerserviceActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.FeedbackResultDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ImageFileUtils;

public class CommonProDetailActivity extends BaseVideoActivity implements CommonProDetailView {


    /**
     * Renders the article body; it gets its HTML only in setData.
     */
    private WebView webView;
    private DivLinView linView;
    private CommonProDetailPresenter presenter;
    /**
     * Set only by setData, possibly to null; the feedback clicks and share callbacks read its
     * content number and title from here.
     */
    private CommonProDetail detail;
    private TextView textView;
    /**
     * Help number from the launch Transfer, passed to the presenter to load the article.
     */
    private String helpNo;
    /**
     * Created on the first share attempt by a logged-in user and reused afterwards; its listener
     * is replaced on each showShareDialog call.
     */
    private ShareShowMoreDialog shareDialog;
    /**
     * Fixed heading sent with every share channel, while the article title goes in as the summary
     * or description.
     */
    private String shareTitle = "答疑解惑";
    /**
     * Bottom bar pinned under the scroll area; tapping anywhere on it opens customer service.
     */
    private FrameLayout frameLayout;
    /**
     * Holds the two feedback options and stays GONE until setData has a non-null article.
     */
    private LinearLayout buttonLayout;
    private FeedbackResultDialog resultDialog;
    /**
     * Kept so that able() can build its dialog from inside the presenter callback.
     */
    private Context activity;
    /**
     * Empty spacer that adds a gap between the web content and the video player.
     */
    private View view;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public View createView() {
        // Must be set before any feedback result arrives, because able() builds its dialog from
        // this field.
        activity = this;
        // The right action-bar icon is the share entry; tapping it runs showShareDialog.
        actionBarView.setRightRes(R.mipmap.course_share_gray);
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onTitleClick() {
            }

            @Override
            public void onRightClick() {
                showShareDialog();
            }
        });


        FrameLayout layout = new FrameLayout(this);
        ScrollView view = new ScrollView(this);
        view.setVerticalScrollBarEnabled(false);
        // The 55 bottom margin keeps the end of the scrolled content clear of the customer-service
        // bar, which is added later at Gravity.BOTTOM of the same FrameLayout.
        layout.addView(view, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY, 0, 0, 0, 55));
        LinearLayout linearLayout = new LinearLayout(this);
        view.addView(linearLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        //标题
        textView = new TextView(this);
        // Placeholder until setData puts in the real title.
        textView.setText("标题");
        textView.setTypeface(AppFonts.titleTypeface);
        textView.setTextSize(16);
        textView.setTextColor(0xFF000000);
        linearLayout.addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 15, 15, 0));


        linearLayout.addView(linView = new DivLinView(this), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 15, 15, 15, 0));

        //webview
        webView = new WebView(this);
        // Matches the "utf-8" passed in loadDataWithBaseURL so Chinese HTML content decodes
        // correctly.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        linearLayout.addView(webView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 15, 15, 0));
        linearLayout.addView(this.view = new View(this), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 20, 15, 0));
        //videoView
        videoView = new AliVideoView(this);
        // Starts hidden; setData shows it only when the article is flagged as a video.
        videoView.setShareImageRes(0);
        videoView.showMode(false);
        videoView.setVisibility(View.GONE);
        // 16:9 player height
        int height = (int) (DisplayUtils.getWidth(this) * 9f / 16);
        linearLayout.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        buttonLayout = new LinearLayout(this);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(buttonLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));
        // Hidden until setData gets an article; a GONE view takes no taps, so the click handlers
        // below only run after detail has been assigned a non-null value.
        buttonLayout.setVisibility(View.GONE);

        HelpOptionView optionView = new HelpOptionView(this);
        optionView.setInfo(R.mipmap.able_help, "已解决");
        buttonLayout.addView(optionView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 35));
        optionView.setBackgroundDrawable(AppFonts.createBarSelectorDrawable(AndroidUtilities.dp(3)));
        optionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("反馈中");
                // This first option reports status 1; the second option sends the same content
                // number with status 0.
                presenter.abled(String.valueOf(detail.getHelpContentNo()), 1);

            }
        });

        optionView = new HelpOptionView(this);
        optionView.setInfo(R.mipmap.unable_help, "未解决");
        optionView.setBackgroundDrawable(AppFonts.createBarSelectorDrawable(AndroidUtilities.dp(3)));
        buttonLayout.addView(optionView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 30, 0, 0, 0));
        optionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("反馈中");
                presenter.abled(String.valueOf(detail.getHelpContentNo()), 0);


            }
        });


        frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(0xfff0f0f0);
        // Added after the ScrollView, so it is drawn on top at the bottom of the frame.
        layout.addView(frameLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        TextView textView = new TextView(this);
        textView.setTextSize(16);
        textView.setText("¥8,000");
        textView.setTextColor(0xffb8b8b8);
        textView.setTypeface(AppFonts.textTypeface);
        textView.setText("在线客服");
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.chat_tool_customer, 0, 0, 0);

        frameLayout.addView(textView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT));

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.next_page);
        frameLayout.addView(imageView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 15, 0));


        presenter = new CommonProDetailPresenter(this, null);
        //获取参数
        Bundle bundle = getBundle();
        if (bundle != null) {
            // Assumes the launcher put a Transfer under the "transfer" key; helpNo comes only from
            // here.
            Transfer transfer = (Transfer) bundle.getSerializable("transfer");
            helpNo = transfer.getHelpNo();
            // The loading pager stays up until setData or onError dismisses it.
            showDefaultPager(DefaultType.LOADING);
            // Without a bundle no request is made and no loading pager is shown.
            presenter.getNetWork(helpNo);

        }

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPage(new CustomerserviceActivity());
            }
        });

        // Called while building the view, before setData can call startPlay on the player.
        videoView.initPlayer();
        return layout;
    }

    @Override
    public void setData(Object object) {

        // The default pager is dismissed first, so the loading page is gone before either the
        // content or the no-data page is shown.
        this.detail = (CommonProDetail) object;
        dissDefaultPager();
        // A null result shows the no-data page and leaves the video and feedback buttons hidden.
        if (detail == null) {
            showDefaultPager(DefaultType.NONETDATA);
            return;
        }

        CommonProDetail item = this.detail;
        textView.setText(item.getHelpTitle());
        // The body arrives as an HTML string rather than a URL, so it is loaded with a null base
        // URL.
        webView.loadDataWithBaseURL(null, this.detail.getHelpContent(), "text/html", "utf-8", null);


        // Only the value 1 counts as a video: the player is started on the URL and then paused at
        // once, so it is loaded but does not play by itself; any other value keeps it hidden.
        if (this.detail.getIsVideo() == 1) {
            videoView.startPlay(this.detail.getHelpUrl(), "");
            videoView.showShareBtn(false);
            videoView.pause();
            videoView.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.GONE);
        }
        // Feedback options appear for any non-null article, video or not.
        buttonLayout.setVisibility(View.VISIBLE);


    }

    @Override
    public void onError(int code) {

        // Both pagers and the feedback spinner are cleared first, so whichever request failed
        // leaves no loading UI behind.
        dissDefaultPager();
        dissLoading();
        // Code 1 and server codes of 500 and above count as network failures: for example, 503
        // before any article has loaded shows the full-screen network-error page, while 503 after
        // content is shown only shows a toast. A code such as 404 goes to the shared handlerError.
        if (code == 1 || code >= 500) {
            if (detail == null) {
                showDefaultPager(DefaultType.NETERROR);

            } else {
                showToast("网络异常,请检查网络");
            }
        } else {
            handlerError(code);
        }
    }

    @Override
    public String getActionBarTitle() {
        return "常见问题";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Result of a feedback click: clears the spinner started in the option's click handler and
     * opens a new result dialog each time.
     */
    @Override
    public void able(int status) {
        dissLoading();
        resultDialog = new FeedbackResultDialog(activity);
        resultDialog.show();

    }

    /**
     * Feedback option drawn as a rounded, outlined box with an icon followed by a label; setInfo
     * fills both after construction.
     */
    class HelpOptionView extends FrameLayout {

        private ImageView img;
        private TextView text;

        public HelpOptionView(Context context) {
            super(context);

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            addView(linearLayout, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            GradientDrawable gradientDrawable = new GradientDrawable();
            // Light grey 1-pixel border with a 4dp corner radius, used as the background of the
            // inner row, not of the outer frame.
            gradientDrawable.setStroke(1, 0xffd1d1d1);
            linearLayout.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10), AndroidUtilities.dp(5));
            gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            linearLayout.setBackgroundDrawable(gradientDrawable);


            img = new ImageView(context);
            linearLayout.addView(img, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

            text = new TextView(context);
            text.setTypeface(AppFonts.titleTypeface);
            text.setTextSize(15);
            text.setTextColor(0xff4e4e4e);
            // The 10 left margin separates the label from the icon.
            linearLayout.addView(text, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));


        }

        public void setInfo(int resId, String txt) {
            img.setImageResource(resId);
            text.setText(txt);

        }


    }

    /**
     * Without a login, no dialog is shown and the one-key login flow starts instead. With a login,
     * the dialog is created if needed, but it is only shown once the article has loaded.
     */
    private void showShareDialog() {
        if (AccountController.getInstance().isLogin()) {

            if (shareDialog == null)
                shareDialog = new ShareShowMoreDialog(this);
            // Returning here means no share is possible until setData has stored an article.
            if (detail == null) {
                return;
            }
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener
                    () {
                @Override
                public void onFriend() {
                    // The share URL is fetched asynchronously for this content number, and the
                    // share itself only happens in the callback.
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.COMMON_DETAIL, detail.getHelpContentNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            // The final flag is true here and false in onCircleFriend; that flag
                            // is the only difference between the two WeChat paths.
                            WXShareController.getInstance().shareWebUrl(CommonProDetailActivity.this, shareTitle, detail.getHelpTitle(), url, R.mipmap.question_comment, true
                            );


                            // The share is recorded right after sharing is started, not after it
                            // succeeds. If the server returns a MainTipMessage, its give type and
                            // amount are shown as a tip. All four channels use the same code 22
                            // here.
                            ApplicationLoader.apiClient.saveShare(String.valueOf(detail.getHelpContentNo()), 22, new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage data = (MainTipMessage) result.getData();
                                        if (data != null) {
                                            MainMessageTip.getInstance(CommonProDetailActivity.this).
                                                    show(data.getGiveType(), data.getGiveNum());

                                        }
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onCircleFriend() {
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.COMMON_DETAIL, detail.getHelpContentNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            WXShareController.getInstance().shareWebUrl(CommonProDetailActivity.this, shareTitle, detail.getHelpTitle(), url, R.mipmap.question_comment, false
                            );
                            ApplicationLoader.apiClient.saveShare(String.valueOf(detail.getHelpContentNo()), 22, new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage data = (MainTipMessage) result.getData();
                                        if (data != null) {
                                            MainMessageTip.getInstance(CommonProDetailActivity.this).
                                                    show(data.getGiveType(), data.getGiveNum());

                                        }
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onQQ() {
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.COMMON_DETAIL, detail.getHelpContentNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            // A new Tencent instance is created for each QQ or Qzone share, with
                            // the app's file provider authority so that local image files can be
                            // handed over.
                            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext()
                                    , "www.yishanxiang.fileprovider");
                            final Bundle params = new Bundle();
                            params.putInt("req_type", 1);
                            params.putString("title", shareTitle);
                            params.putString("summary", detail.getHelpTitle());
                            params.putString("targetUrl", url);
                            // The bundled image is decoded to a bitmap and written out by
                            // ImageFileUtils, because this parameter takes a path string rather
                            // than a resource id.
                            params.putString("imageUrl", ImageFileUtils.getPath(BitmapFactory.decodeResource(
                                    getResources(), R.mipmap.question_comment), mContext));
                            // QQShareListener receives the outcome of the share, but the saveShare
                            // below does not wait for it.
                            mTencent.shareToQQ(CommonProDetailActivity.this, params, new QQShareListener(CommonProDetailActivity.this));
                            ApplicationLoader.apiClient.saveShare(String.valueOf(detail.getHelpContentNo()), 22, new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage data = (MainTipMessage) result.getData();
                                        if (data != null) {
                                            MainMessageTip.getInstance(CommonProDetailActivity.this).
                                                    show(data.getGiveType(), data.getGiveNum());

                                        }
                                    }
                                }
                            });
                        }
                    });

                }

                @Override
                public void onQzone() {
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.COMMON_DETAIL, detail.getHelpContentNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {

                            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext()
                                    , "www.yishanxiang.fileprovider");
                            final Bundle params = new Bundle();
                            params.putInt("req_type", 1);
                            params.putString("title", shareTitle);
                            params.putString("summary", detail.getHelpTitle());
                            params.putString("targetUrl", url);
                            // Qzone takes its images as a list of path strings under the same key,
                            // unlike the single string used for QQ.
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add(ImageFileUtils.getPath(BitmapFactory.decodeResource(
                                    getResources(), R.mipmap.question_comment), mContext));
                            params.putStringArrayList("imageUrl", arrayList);
                            mTencent.shareToQzone(CommonProDetailActivity.this, params, new QQShareListener(CommonProDetailActivity.this));
                            ApplicationLoader.apiClient.saveShare(String.valueOf(detail.getHelpContentNo()), 22, new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage data = (MainTipMessage) result.getData();
                                        if (data != null) {
                                            MainMessageTip.getInstance(CommonProDetailActivity.this).
                                                    show(data.getGiveType(), data.getGiveNum());

                                        }
                                    }
                                }
                            });
                        }
                    });

                }
            });
            shareDialog.show();
        } else {

            new OneKeyLogin().initLogin(mContext, false);
        }
    }
}
