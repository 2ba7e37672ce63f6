/*
 * Shows the details of a just-paid order and lets a logged-in user share the purchased course.
 * createView builds a vertical column with an OrderInfoHeader, five label/value rows and a share
 * button. startInitData reads orderNo and pageType from the bundle, fetches the order through
 * classPaySuccessInfo, stores it in orderInfo and fills the rows in the callback. showMore reads
 * the shared orderInfo and pageType: each of the four share targets first resolves a share URL,
 * sends the content, then reports the share with saveShare and shows any reward tip the server
 * returns. Users who are not logged in get the one-key login instead of the dialog.
 */
package www.yishanxiang.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.OrderInfo;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.LeftRightTextView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.OrderInfoHeader;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

/**
 * 订单完成页面
 */

public class OrderCompleteActivity extends BaseActivity {

    /**
     * Set to this activity at the start of createView and used as the Context for every view built
     * here and for the login prompt in showMore.
     */
    private Context activity;

    private OrderInfoHeader orderInfoHeader;
    /**
     * Label/value rows whose labels are fixed in createView; values are filled only when
     * classPaySuccessInfo returns a non-null OrderInfo.
     */
    private LeftRightTextView courseNameView, participantView, payTypeView, payTimeView, orderNoView;

    /**
     * Raw pageType extra: 1 selects ONLINECOURSE, 2 selects OFFLINECOURSE, and any other value
     * keeps the field's default.
     */
    private int type;
    /**
     * Null until the order request succeeds; every share handler returns early while it is null,
     * so tapping a share target before loading finishes sends nothing.
     */
    private OrderInfo orderInfo;

    /**
     * Created lazily on the first logged-in showMore call and reused afterwards.
     */
    private ShareShowMoreDialog shareDialog;
    /**
     * Passed to getShareUrl and, through getId, to saveShare, so the share link and the
     * server-side share record refer to the same page kind.
     */
    private WXShareController.PageType pageType = WXShareController.PageType.ONLINECOURSE;


    @Override
    public View createView() {
        activity = this;
        // The action bar's right view acts as a done button that just closes this screen.
        actionBarView.getRightView().setTextColor(0xFFFF7000);
        actionBarView.getRightView().setText("完成");
        actionBarView.getRightView().setTextSize(17);
        actionBarView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.WHITE);

        orderInfoHeader = new OrderInfoHeader(activity);
        // Header for the paid amount, filled as money or as points once the order loads.
        linearLayout.addView(orderInfoHeader, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));

        courseNameView = new LeftRightTextView(activity);
        courseNameView.setLeftView("课程名称", 0xFFB8B8B8, 16);
        linearLayout.addView(courseNameView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));

        participantView = new LeftRightTextView(activity);
        // Hidden by default and shown only when the order carries a non-empty participant name, so
        // orders without one show no empty row.
        participantView.setVisibility(View.GONE);
        participantView.setLeftView("参课人", 0xFFB8B8B8, 16);
        linearLayout.addView(participantView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));

        payTypeView = new LeftRightTextView(activity);
        payTypeView.setLeftView("支付方式", 0xFFB8B8B8, 16);
        linearLayout.addView(payTypeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));

        payTimeView = new LeftRightTextView(activity);
        payTimeView.setLeftView("支付时间", 0xFFB8B8B8, 16);
        linearLayout.addView(payTimeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));

        orderNoView = new LeftRightTextView(activity);
        orderNoView.setLeftView("订单编号", 0xFFB8B8B8, 16);
        linearLayout.addView(orderNoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));

        // Both this frame and the label inside it use shareClickListener, so a tap on the button
        // background or on the text opens the share flow.
        FrameLayout shareLayout = new FrameLayout(activity);
        shareLayout.setBackgroundResource(R.mipmap.login_et_complete);
        shareLayout.setOnClickListener(shareClickListener);
        linearLayout.addView(shareLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 30, 30, 30, 0));

        TextView appTextView = new TextView(activity);
        appTextView.setTextSize(20);
        appTextView.setTextColor(Color.WHITE);
        appTextView.setTypeface(AppFonts.buttonTypeface);
        appTextView.setText("分享课程");
        appTextView.setOnClickListener(shareClickListener);
        appTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.share_white, 0, 0, 0);
        appTextView.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        shareLayout.addView(appTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        return linearLayout;
    }

    /**
     * Shared by the share frame and its label; it only delegates to showMore.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            showMore();
        }
    };

    /**
     * 展开更多
     */

    public void showMore() {
        // Sharing requires login; otherwise the else branch opens the one-key login with false as
        // its second argument and no dialog is shown.
        if (AccountController.getInstance().isLogin()) {
            if (shareDialog == null)
                shareDialog = new ShareShowMoreDialog(this);
            // The listener is set again on every call; the callbacks read orderInfo and pageType
            // when they run, so they use whatever order is loaded at tap time.
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    if (orderInfo == null) {
                        return;
                    }
                    // The URL arrives through a callback; the content is sent and saveShare is
                    // called only inside onShare, with saveShare issued right after shareWebUrl
                    // without waiting on any result from it.
                    WXShareController.getInstance().getShareUrl(pageType, orderInfo.getGoodsNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            // The only difference from onCircleFriend is this final flag, true
                            // here and false there; the share tag, course title, URL and cover
                            // image are passed the same way in both.
                            WXShareController.getInstance().shareWebUrl(OrderCompleteActivity.this, orderInfo.getShareTag(), orderInfo.getTitle(), url, orderInfo.getImgUrl(), true);
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult ccApiResult) {
                                    // A reward tip is shown only when the call succeeds and
                                    // carries a MainTipMessage; a failed call or empty data shows
                                    // nothing.
                                    if (ccApiResult.isOk()) {
                                        MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                        if (mainTipMessage != null) {
                                            MainMessageTip.getInstance(OrderCompleteActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                        }
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onCircleFriend() {
                    if (orderInfo == null) {
                        return;
                    }
                    WXShareController.getInstance().getShareUrl(pageType, orderInfo.getGoodsNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            WXShareController.getInstance().shareWebUrl(OrderCompleteActivity.this, orderInfo.getShareTag(), orderInfo.getTitle(), url, orderInfo.getImgUrl(), false);
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult ccApiResult) {
                                    if (ccApiResult.isOk()) {
                                        MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                        if (mainTipMessage != null) {
                                            MainMessageTip.getInstance(OrderCompleteActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                        }
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onQQ() {
                    if (orderInfo == null) {
                        return;
                    }
                    WXShareController.getInstance().getShareUrl(pageType, orderInfo.getGoodsNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            // A new Tencent instance is created for each share, using the
                            // application context and the app's file provider authority.
                            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                            final Bundle params = new Bundle();
                            // req_type 1 plus the title, summary, targetUrl and imageUrl keys form
                            // the Bundle handed to shareToQQ; the share tag goes in as the title
                            // and the course title as the summary.
                            params.putInt("req_type", 1);
                            params.putString("title", orderInfo.getShareTag());
                            params.putString("summary", orderInfo.getTitle());
                            params.putString("targetUrl", url);
                            params.putString("imageUrl", orderInfo.getImgUrl());
                            // QQShareListener receives the SDK's completion callbacks for this
                            // activity; the share is reported to the server on the next line
                            // regardless of them.
                            mTencent.shareToQQ(OrderCompleteActivity.this, params, new QQShareListener(OrderCompleteActivity.this));
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult ccApiResult) {
                                    if (ccApiResult.isOk()) {
                                        MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                        if (mainTipMessage != null) {
                                            MainMessageTip.getInstance(OrderCompleteActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                        }
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onQzone() {
                    if (orderInfo == null) {
                        return;
                    }
                    WXShareController.getInstance().getShareUrl(pageType, orderInfo.getGoodsNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                            final Bundle params = new Bundle();
                            params.putInt("req_type", 1);
                            params.putString("title", orderInfo.getShareTag());
                            params.putString("summary", orderInfo.getTitle());
                            params.putString("targetUrl", url);
                            // Unlike onQQ, shareToQzone takes imageUrl as a string list, so the
                            // single cover image is wrapped in a one-element ArrayList.
                            ArrayList<String> imageUrls = new ArrayList<>();
                            imageUrls.add(orderInfo.getImgUrl());
                            params.putStringArrayList("imageUrl", imageUrls);
                            mTencent.shareToQzone(OrderCompleteActivity.this, params, new QQShareListener(OrderCompleteActivity.this));
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult ccApiResult) {
                                    if (ccApiResult.isOk()) {
                                        MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                        if (mainTipMessage != null) {
                                            MainMessageTip.getInstance(OrderCompleteActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            });
            // Shown only after the listener is attached, so every target tap reaches the handlers
            // above.
            shareDialog.show();
        } else {
            new OneKeyLogin();
            OneKeyLogin.initLogin(activity, false);
        }
    }

    @Override
    public String getActionBarTitle() {
        return "订单确认";
    }

    @Override
    public void startInitData() {
        // The loading page covers the content until the response callback, which dismisses it
        // before looking at the result.
        showDefaultPager(DefaultType.LOADING);
        try {
            Bundle bundle = getBundle();
            // Bundle defaults apply to missing keys: orderNo becomes 0 and pageType becomes 0,
            // which leaves pageType at ONLINECOURSE.
            final long orderId = bundle.getLong("orderNo");
            type = bundle.getInt("pageType");
            if (type == 1) {
                pageType = WXShareController.PageType.ONLINECOURSE;
            } else if (type == 2) {
                pageType = WXShareController.PageType.OFFLINECOURSE;
            }
            ApplicationLoader.apiClient.classPaySuccessInfo(orderId, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccApiResult) {
                    dissDefaultPager();
                    if (ccApiResult.isOk()) {
                        orderInfo = (OrderInfo) ccApiResult.getData();
                        if (orderInfo != null) {
                            courseNameView.setRightView(orderInfo.getTitle(), 0xFF4E4E4E, 15);
                            if (!TextUtils.isEmpty(orderInfo.getStudyUserName())) {
                                participantView.setVisibility(View.VISIBLE);
                                participantView.setRightView(orderInfo.getStudyUserName(), 0xFF4E4E4E, 15);
                            }
                            payTypeView.setRightView(orderInfo.getViewPayType(), 0xFF4E4E4E, 15);
                            payTimeView.setRightView(orderInfo.getPayTime(), 0xFF4E4E4E, 15);
                            orderNoView.setRightView(orderInfo.getOrderOwnNo(), 0xFF4E4E4E, 15);
                            // Example: with a view pay type of "积分" and an order money of 100, the
                            // header gets setPayPiont(100); any other pay type text sends the same
                            // 100 to setPayMoney.
                            if (orderInfo.getViewPayType().equals("积分")) {
                                orderInfoHeader.setPayPiont(orderInfo.getOrderMoney());
                            } else {
                                orderInfoHeader.setPayMoney(orderInfo.getOrderMoney());
                            }
                        } else {
                            // A successful response without data is treated like a network failure
                            // and shows the no-data page.
                            showDefaultPager(DefaultType.NONETDATA);
                        }
                    } else {
                        // handlerError sees the status first; the no-data page appears only when
                        // it returns false.
                        if (!handlerError(ccApiResult.getstatus())) {
                            showDefaultPager(DefaultType.NONETDATA);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // An exception while reading the bundle or starting the request is only logged; the
            // loading page stays up because dissDefaultPager runs only inside the callback.
            LogUtils.e("OrderCompleteActivity", e);
        }
    }
}
