/*
 * Shows the result page for a finished order transfer. createView builds a vertical column of
 * label/value rows and a share button frame. startInitData reads the order number and type from
 * the launch bundle, then loadOrderInfo fills the rows when the API response arrives. The type
 * field decides the share page type, the header tip, and whether leaving the page clears the task
 * and posts exchangeOrderFinished. orderInfo and customTel are set only by the load callback, so
 * sharing does nothing and the contact row only shows a toast until the callback succeeds.
 */
package www.yishanxiang.ui.activity.family.transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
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

public class TransferOrderCompleteActivity extends BaseActivity {
    private OrderInfoHeader headerView;
    private LeftRightTextView nameView;
    private LeftRightTextView studyUserView;
    private LeftRightTextView payTypeView;
    private LeftRightTextView payTimeView;
    private LeftRightTextView orderNoView;
    private LeftRightTextView contactView;
    private Context activity;
    private OrderInfo orderInfo;
    /**
     * Read from the bundle key "pageType" in startInitData; 0 until then, and only 1, 2 and 100
     * change behaviour.
     */
    private int type;// 1,在线课程,2,线下课程,100,积分兑换
    /**
     * Stays ONLINECOURSE for any type other than 2, including 100, and is the page type sent with
     * every share URL request and saveShare call.
     */
    private WXShareController.PageType pageType = WXShareController.PageType.ONLINECOURSE;
    /**
     * Built on the first showMore call and reused afterwards.
     */
    private ShareShowMoreDialog shareDialog;
    /**
     * Empty until loadOrderInfo copies the server number in; the contact row checks it on each
     * click.
     */
    private String customTel = "";

    /**
     * Only the back key combined with type 100 does the extra work; the event still goes to super
     * afterwards, so the default back handling also runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Here the task is cleared and the page finished before the notification is posted, so
        // listeners receive it after this page has already asked to close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 100) {// 表示是积分兑换
                this.clearTask();
                this.finish();
                NotificationController.getInstance().postNotification(
                        NotificationController.exchangeOrderFinished);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same exchange cleanup as the hardware back key, for the action bar back button, and super is
     * still called.
     */
    @Override
    protected boolean onBackActionBarClick() {
        if (type == 100) {// 表示是积分兑换
            this.clearTask();
            this.finish();
            NotificationController.getInstance().postNotification(
                    NotificationController.exchangeOrderFinished);
        }
        return super.onBackActionBarClick();
    }

    @Override
    public View createView() {
        this.addActivityList(TransferOrderCompleteActivity.this);
        // Must be assigned before the views below use it as their Context.
        activity = this;
        actionBarView.getRightView().setTextColor(0xFFFF7000);
        actionBarView.getRightView().setText("完成");
        actionBarView.getRightView().setTextSize(17);
        // The right action bar text only finishes the page; it does not take the type-100 cleanup
        // path used by the back handlers.
        actionBarView.getRightView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        LinearLayout rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(0xFFFFFFFF);

        // 头部
        headerView = new OrderInfoHeader(activity);
        // Default header tip; startInitData replaces it when type is 100.
        headerView.setPaySuccessTips("您已成功转卖给对方");
        rootView.addView(headerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10,
                0, 10));

        // 课程名
        nameView = new LeftRightTextView(activity);
        nameView.setLeftView("名称", 0xFFB8B8B8, 16);
        rootView.addView(nameView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0,
                10));

        studyUserView = new LeftRightTextView(activity);
        // Hidden by default and shown only when the loaded order has a non-empty study user name.
        studyUserView.setVisibility(View.GONE);
        studyUserView.setLeftView("转卖对方", 0xFFB8B8B8, 16);
        rootView.addView(studyUserView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10,
                0, 10));

        // 交易单号
        orderNoView = new LeftRightTextView(activity);
        orderNoView.setLeftView("交易单号", 0xFFB8B8B8, 16);
        rootView.addView(orderNoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10,
                0, 10));

        // 成交时间
        payTimeView = new LeftRightTextView(activity);
        payTimeView.setLeftView("成交时间", 0xFFB8B8B8, 16);
        rootView.addView(payTimeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10,
                0, 10));

        // 支付方式
        payTypeView = new LeftRightTextView(activity);
        payTypeView.setLeftView("支付方式", 0xFFB8B8B8, 16);
        rootView.addView(payTypeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10,
                0, 10));

        // 联系我们
        contactView = new LeftRightTextView(activity);
        contactView.setLeftView("联系我们", 0xFFB8B8B8, 16);
        // Shown until a successful load replaces it with the server's customTel.
        contactView.setRightView("0000-000000", 0xFFFF0000, 15);
        contactView.setOnClickListener((v) -> {
            // TextUtils.isEmpty covers both the initial "" and a null number from the server, so
            // in either case a toast is shown instead of opening the dialer.
            if (TextUtils.isEmpty(customTel)) {
                showToast("暂无客服电话");
            } else {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customTel));
                // Adds FLAG_ACTIVITY_NEW_TASK to the dial intent.
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
            }
        });
        rootView.addView(contactView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));

        FrameLayout shareFrame = new FrameLayout(activity);
        shareFrame.setVisibility(View.GONE);
        shareFrame.setBackgroundResource(R.mipmap.login_et_complete);
        // The frame and its inner text both use shareClickListener, so a tap on either opens the
        // same share flow.
        shareFrame.setOnClickListener(shareClickListener);
        rootView.addView(shareFrame, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 30, 30, 30, 0));

        TextView shareView = new TextView(activity);
        shareView.setTextSize(20);
        shareView.setTextColor(0xFFFFFFFF);
        shareView.setTypeface(AppFonts.buttonTypeface);
        shareView.setText("分享课程");
        shareView.setOnClickListener(shareClickListener);
        shareView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.share_white,0,0,0);
        shareView.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        shareFrame.addView(shareView,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER));

        return rootView;
    }

    /**
     * Single listener shared by the share frame and its text; it only forwards to showMore.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showMore();
        }
    };

    /**
     * Opens the share dialog when the user is logged in, otherwise starts the one-key login flow
     * instead. A new listener is set on every call, replacing the previous one on the reused
     * dialog.
     */
    public void showMore() {
        if (AccountController.getInstance().isLogin()) {
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(TransferOrderCompleteActivity.this);
            }
            // All four callbacks follow one shape: return early if orderInfo has not loaded, ask
            // WXShareController for a URL keyed by pageType and goods number, share once it
            // arrives, then report the share with saveShare.
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    if (orderInfo == null)
                        return;

                    WXShareController.getInstance().getShareUrl(pageType, orderInfo.getGoodsNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            // onFriend passes true as the last argument and onCircleFriend passes
                            // false; apart from that the two flows are identical.
                            WXShareController.getInstance().shareWebUrl(TransferOrderCompleteActivity.this
                                    , orderInfo.getShareTag(),orderInfo.getTitle()
                                    , url, orderInfo.getImgUrl()
                                    , true);
                            // saveShare is sent right after the share is started, without waiting
                            // for the outcome of the share.
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    // Only a successful result carrying a non-null MainTipMessage
                                    // shows a tip, built from its give type and give number;
                                    // failures are silent.
                                    if (result.isOk()) {
                                        MainTipMessage messageTip = (MainTipMessage) result.getData();
                                        if (messageTip != null) {
                                            MainMessageTip.getInstance(TransferOrderCompleteActivity.this).show(messageTip.getGiveType(), messageTip.getGiveNum());
                                        }
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onCircleFriend() {
                    if (orderInfo == null)
                        return;

                    WXShareController.getInstance().getShareUrl(pageType, orderInfo.getGoodsNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            WXShareController.getInstance().shareWebUrl(TransferOrderCompleteActivity.this
                                    , orderInfo.getShareTag(),orderInfo.getTitle()
                                    , url, orderInfo.getImgUrl()
                                    , false);
                            // Same reporting step as in onFriend, so a circle share is recorded
                            // under the same goods number and page type.
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage messageTip = (MainTipMessage) result.getData();
                                        if (messageTip != null) {
                                            MainMessageTip.getInstance(TransferOrderCompleteActivity.this).show(messageTip.getGiveType(), messageTip.getGiveNum());
                                        }
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onQQ() {
                    if (orderInfo == null)
                        return;

                    WXShareController.getInstance().getShareUrl(pageType, orderInfo.getGoodsNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            // A Tencent instance is created on each QQ share, using the
                            // application context and the app's file provider authority.
                            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext()
                                    , "www.yishanxiang.fileprovider");
                            Bundle params = new Bundle();
                            // Default QQ share type, where the image URL is passed as a single
                            // string.
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                            params.putString(QQShare.SHARE_TO_QQ_TITLE, orderInfo.getShareTag());
                            params.putString(QQShare.SHARE_TO_QQ_SUMMARY,orderInfo.getTitle());
                            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, orderInfo.getImgUrl());
                            mTencent.shareToQQ(TransferOrderCompleteActivity.this, params, new QQShareListener(TransferOrderCompleteActivity.this));
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage messageTip = (MainTipMessage) result.getData();
                                        if (messageTip != null) {
                                            MainMessageTip.getInstance(TransferOrderCompleteActivity.this).show(messageTip.getGiveType(), messageTip.getGiveNum());
                                        }
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onQzone() {
                    if (orderInfo == null)
                        return;

                    WXShareController.getInstance().getShareUrl(pageType, orderInfo.getGoodsNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            // Same instance setup as onQQ, repeated for each Qzone share.
                            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext()
                                    , "www.yishanxiang.fileprovider");
                            Bundle params = new Bundle();
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                            params.putString(QQShare.SHARE_TO_QQ_TITLE, orderInfo.getShareTag());
                            params.putString(QQShare.SHARE_TO_QQ_SUMMARY,orderInfo.getTitle());
                            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                            // shareToQzone takes the image as a string list, so the one order
                            // image is wrapped in a list of size one.
                            ArrayList<String> imgs = new ArrayList<>();
                            imgs.add(orderInfo.getImgUrl());
                            params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imgs);
                            mTencent.shareToQzone(TransferOrderCompleteActivity.this, params, new QQShareListener(TransferOrderCompleteActivity.this));
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage messageTip = (MainTipMessage) result.getData();
                                        if (messageTip != null) {
                                            MainMessageTip.getInstance(TransferOrderCompleteActivity.this).show(messageTip.getGiveType(), messageTip.getGiveNum());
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
            // Not logged in: no dialog is built and the login flow starts with false as its second
            // argument.
            OneKeyLogin oneKeyLogin = new OneKeyLogin();
            oneKeyLogin.initLogin(activity, false);
        }
    }

    @Override
    public void startInitData() {
        // The loading pager stays up until the load callback dismisses it.
        showDefaultPager(DefaultType.LOADING);
        try {
            Bundle b = getBundle();
            // getLong and getInt return 0 for missing keys, so a missing type leaves pageType at
            // its default and the header tip unchanged.
            long orderNo = b.getLong("orderNo");
            type = b.getInt("pageType");
            LogUtils.e("FamilyOrderCompleteActivity", "-type-" + type);
            // 是在线课程 1
            if (type == 1) {
                pageType = WXShareController.PageType.ONLINECOURSE;
            } else if (type == 2) {
                pageType = WXShareController.PageType.OFFLINECOURSE;
            }else if (type == 100){//积分兑换 提示文语 支付成功-》兑换成功
                headerView.setPaySuccessTips("您已兑换成功");
            }

            loadOrderInfo(orderNo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the order by number and fills the views in the callback. It depends on createView
     * having built every row view first.
     */
    private void loadOrderInfo(long oderNo) {
        ApplicationLoader.apiClient.classPaySuccessInfo(oderNo,
                new CcApiClient.OnCcListener() {

                    @Override
                    public void onResponse(CcApiResult result) {
                        // The pager is dismissed before any branch, so each failure path below has
                        // to show its own no-data pager.
                        dissDefaultPager();
                        // 获取成功
                        if (result.isOk()) {
                            // Stored in the field so the share callbacks can use it later; a null
                            // result leaves them returning early.
                            orderInfo = (OrderInfo) result.getData();
                            if (orderInfo != null) {
                                // 名称
                                nameView.setRightView(orderInfo.getTitle(), 0xFF4E4E4E, 15);

                                // When the name is empty or null the row stays GONE.
                                if (!TextUtils.isEmpty(orderInfo.getStudyUserName())) {
                                    studyUserView.setVisibility(View.VISIBLE);
                                    studyUserView.setRightView(orderInfo.getStudyUserName(), 0xFF4E4E4E, 15);
                                }

                                //支付方式
                                payTypeView.setRightView(orderInfo.getViewPayType(), 0xFF4E4E4E, 15);

                                // 支付时间
                                payTimeView.setRightView(orderInfo.getPayTime(), 0xFF4E4E4E, 15);

                                // 交易单号
                                orderNoView.setRightView(orderInfo.getOrderOwnNo(), 0xFF4E4E4E, 15);

                                /**
                                 * 联系我们 的电话号码
                                 */
                                customTel = orderInfo.getCustomTel();
                                contactView.setRightView(customTel, 0xFFFF0000, 15);

                                // A payment type equal to the points label shows the order amount
                                // in the header as points; every other type shows it as money.
                                if (orderInfo.getViewPayType().equals("积分")) {
                                    headerView.setPayPiont(orderInfo.getOrderMoney());
                                } else {
                                    // 支付金额
                                    headerView.setPayMoney(orderInfo.getOrderMoney());
                                }
                            } else {
                                // A successful response with no data is shown as the no-data page.
                                showDefaultPager(DefaultType.NONETDATA);
                            }
                        } else {
                            // handlerError gets the status first; the no-data page appears only
                            // when it returns false.
                            if (!handlerError(result.getstatus())) {
                                showDefaultPager(DefaultType.NONETDATA);
                            }
                        }
                    }
                });

    }

    /**
     * The title is fixed for every type, including the type-100 exchange case.
     */
    @Override
    public String getActionBarTitle() {
        return "支付成功";
    }
}
