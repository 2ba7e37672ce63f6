/*
 * Shows the confirmation page after a course order is paid or redeemed, then lets a logged-in user
 * share the course. startInitData reads the order number and page type from the launch bundle and
 * picks the share page type; loadPaySuccessInfo fetches the order and fills the rows that
 * createView built. showMore opens a share dialog with four channels. Each channel first fetches a
 * share URL, then shares, then reports the share to the server and shows any reward tip that comes
 * back. For redeemed pages (type 100 or 101), both back paths clear the task, finish, and post a
 * close notification specific to the type.
 */
package www.yishanxiang.ui.activity.family.paySuccess;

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

/**
 * 订单详情页
 */
public class FamilyOrderCompleteActivity extends BaseActivity {

    /**
     * Set to this activity in createView and used as the Context for every view built there and
     * for the login call in showMore.
     */
    private Context activity;
    /**
     * Header that shows either the money or the points paid, plus the redeemed-success tip for
     * types 100 and 101.
     */
    private OrderInfoHeader orderInfoHeader;
    private LeftRightTextView participantView;
    private LeftRightTextView orderNoView;
    private LeftRightTextView payTimeView;
    private LeftRightTextView payTypeView;
    private LeftRightTextView courseNameView;
    private LeftRightTextView contactUsView;

    /**
     * Null until loadPaySuccessInfo gets a non-null order back; every share handler returns early
     * while it is still null.
     */
    private OrderInfo orderInfo;

    /**
     * Passed to getShareUrl and, through getId(), to saveShare; startInitData switches it to
     * OFFLINECOURSE only for type 2, and every other type keeps this default.
     */
    private WXShareController.PageType pageType = WXShareController.PageType.ONLINECOURSE;
    /**
     * Created on the first showMore call and reused afterwards, so the same dialog instance is
     * shown each time.
     */
    private ShareShowMoreDialog shareDialog;
    /**
     * Stays empty until the order loads, and the contact row's click handler checks it before
     * dialing.
     */
    private String customTel = "";
    /**
     * 页面来源是线上课程还是线下课程.1为线上课程;2为线下课程
     */
    private int type;

    /**
     * Handles the hardware back key for redeemed pages only: types 100 and 101 clear the task,
     * finish, and post their own close notification. Every other key or type goes straight to the
     * super implementation, which is also still called after the redeemed branches.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && type == 100) {
            //兑换的课程返回
            clearTask();
            finish();
            // Posted after finish() so that other screens observing this notification can react to
            // this page closing.
            NotificationController.getInstance().postNotification(NotificationController.orderCompleteClosedType100);
        } else if (keyCode == KeyEvent.KEYCODE_BACK && type == 101) {
            clearTask();
            finish();
            NotificationController.getInstance().postNotification(NotificationController.orderCompleteClosedType101);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors onKeyDown for the action bar's back button, so both back paths post the same
     * notification for types 100 and 101.
     */
    @Override
    protected boolean onBackActionBarClick() {

        if (type == 100) {
            //兑换的课程点击返回按钮
            clearTask();
            finish();
            NotificationController.getInstance().postNotification(NotificationController.orderCompleteClosedType100);
        } else if (type == 101) {
            clearTask();
            finish();
            NotificationController.getInstance().postNotification(NotificationController.orderCompleteClosedType101);
        }
        return super.onBackActionBarClick();
    }

    @Override
    public String getActionBarTitle() {
        return "订单确认";
    }

    /**
     * Builds the page as one vertical column: header, then course name, participant, order number,
     * pay time, pay type, contact row, and share button. The right-hand values are left empty here
     * and filled in by loadPaySuccessInfo.
     */
    @Override
    public View createView() {
        addActivityList(this);

        activity = this;


        // The right action-bar button just finishes; unlike the back paths it neither clears the
        // task nor posts a close notification.
        actionBarView.getRightView().setTextColor(0xffff7000);
        actionBarView.getRightView().setText("完成");
        actionBarView.getRightView().setTextSize(17);
        actionBarView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        LinearLayout rootContent = new LinearLayout(activity);
        rootContent.setOrientation(LinearLayout.VERTICAL);
        rootContent.setBackgroundColor(0xffffffff);


        orderInfoHeader = new OrderInfoHeader(activity);
        rootContent.addView(orderInfoHeader, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));


        courseNameView = new LeftRightTextView(activity);
        courseNameView.setLeftView("课程名称", 0xffb8b8b8, 16);
        rootContent.addView(courseNameView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));


        participantView = new LeftRightTextView(activity);
        // Hidden by default; loadPaySuccessInfo shows it only when the order has a non-empty study
        // user name.
        participantView.setVisibility(View.GONE);
        participantView.setLeftView("参课人", 0xffb8b8b8, 16);
        rootContent.addView(participantView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));


        orderNoView = new LeftRightTextView(activity);
        orderNoView.setLeftView("交易单号", 0xffb8b8b8, 16);
        rootContent.addView(orderNoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));


        payTimeView = new LeftRightTextView(activity);
        payTimeView.setLeftView("成交时间", 0xffb8b8b8, 16);
        rootContent.addView(payTimeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));


        payTypeView = new LeftRightTextView(activity);
        payTypeView.setLeftView("支付方式", 0xffb8b8b8, 16);
        rootContent.addView(payTypeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));


        contactUsView = new LeftRightTextView(activity);
        contactUsView.setLeftView("联系我们", 0xffb8b8b8, 16);
        // Initial right-hand text; loadPaySuccessInfo replaces it with the loaded customTel in the
        // same red color.
        contactUsView.setRightView("000-0000000", 0xffff0000, 15);
        contactUsView.setOnClickListener(view -> {

            // Guards against an empty number so that no dial intent is sent with a bare "tel:"
            // URI.
            if (TextUtils.isEmpty(customTel)) {
                showToast("暂无客服电话");
                return;
            }
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // The NEW_TASK flag starts the dialer in its own task.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customTel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        rootContent.addView(contactUsView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));


        FrameLayout shareButton = new FrameLayout(activity);
        // Starts hidden; the share dialog can still be opened from both the frame and its label,
        // because each one carries shareClickListener.
        shareButton.setVisibility(View.GONE);
        shareButton.setBackgroundResource(R.mipmap.login_et_complete);
        shareButton.setOnClickListener(shareClickListener);
        rootContent.addView(shareButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 30, 30, 30, 0));

        TextView shareCourse = new TextView(activity);
        shareCourse.setTextSize(20);
        shareCourse.setTextColor(0xffffffff);
        shareCourse.setTypeface(AppFonts.typeface);
        shareCourse.setText("分享课程");
        shareCourse.setOnClickListener(shareClickListener);
        shareCourse.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.share_white, 0, 0, 0);
        shareCourse.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        shareButton.addView(shareCourse, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        return rootContent;
    }

    /**
     * 分享
     */
    private View.OnClickListener shareClickListener = v -> showMore();

    /**
     * When logged in, shows the share dialog, whose four callbacks differ only in how the content
     * is sent. Otherwise it starts the one-key login flow and shows no dialog.
     */
    public void showMore() {

        if (AccountController.getInstance().isLogin()) {

            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(this);
            }

            // The listener is set again on every call, replacing the previous one; its callbacks
            // read orderInfo at click time, so they always see the latest loaded order.
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    if (orderInfo == null)
                        return;

                    // The share URL is obtained asynchronously. Sharing and the saveShare report
                    // both happen inside its callback, so nothing is sent until the URL arrives.
                    WXShareController.getInstance().getShareUrl(pageType, orderInfo.getGoodsNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String shareUrl) {
                            // The final true marks the friend share; onCircleFriend makes the same
                            // call with false.
                            WXShareController.getInstance().shareWebUrl(FamilyOrderCompleteActivity.this, orderInfo.getShareTag(), orderInfo.getTitle(), shareUrl, orderInfo.getImgUrl(), true);

                            // Reports the share using the goods number as a string and the page
                            // type id. A successful result carrying a MainTipMessage shows a
                            // reward tip built from its give type and give number, while a failed
                            // or empty result shows nothing.
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        // The cast assumes the saveShare result data is a
                                        // MainTipMessage or null.
                                        MainTipMessage mainTipMessage = (MainTipMessage) result.getData();

                                        if (mainTipMessage != null) {
                                            MainMessageTip.getInstance(FamilyOrderCompleteActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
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
                        public void onShare(String shareUrl) {
                            WXShareController.getInstance().shareWebUrl(FamilyOrderCompleteActivity.this, orderInfo.getShareTag(), orderInfo.getTitle(), shareUrl, orderInfo.getImgUrl(), false);

                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage mainTipMessage = (MainTipMessage) result.getData();

                                        if (mainTipMessage != null) {
                                            MainMessageTip.getInstance(FamilyOrderCompleteActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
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
                        public void onShare(String shareUrl) {

                            // A Tencent instance is created on every share, together with the
                            // app's file provider authority, rather than being kept in a field.
                            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                            Bundle params = new Bundle();
                            // Share request type 1, with title taken from the share tag, summary
                            // from the course title, and target URL from the fetched share URL.
                            params.putInt("req_type", 1);
                            params.putString("title", orderInfo.getShareTag());
                            params.putString("summary", orderInfo.getTitle());
                            params.putString("targetUrl", shareUrl);

                            // QQ takes the image as a single URL string, whereas the Qzone branch
                            // below wraps the same URL in a list.
                            params.putString("imageUrl", orderInfo.getImgUrl());

                            mTencent.shareToQQ(FamilyOrderCompleteActivity.this, params, new QQShareListener(FamilyOrderCompleteActivity.this));


                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage mainTipMessage = (MainTipMessage) result.getData();

                                        if (mainTipMessage != null) {
                                            MainMessageTip.getInstance(FamilyOrderCompleteActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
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
                        public void onShare(String shareUrl) {

                            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                            Bundle params = new Bundle();
                            params.putInt("req_type", 1);
                            params.putString("title", orderInfo.getShareTag());
                            params.putString("summary", orderInfo.getTitle());
                            params.putString("targetUrl", shareUrl);

                            // shareToQzone reads imageUrl as a string list, so the one course
                            // image becomes a list with one element.
                            ArrayList<String> imageUrls = new ArrayList<>();
                            imageUrls.add(orderInfo.getImgUrl());

                            params.putStringArrayList("imageUrl", imageUrls);
                            mTencent.shareToQzone(FamilyOrderCompleteActivity.this, params, new QQShareListener(FamilyOrderCompleteActivity.this));


                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage mainTipMessage = (MainTipMessage) result.getData();

                                        if (mainTipMessage != null) {
                                            MainMessageTip.getInstance(FamilyOrderCompleteActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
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
            // The not-logged-in path: it opens one-key login through the static initLogin with the
            // flag false and does not retry the share afterwards.
            new OneKeyLogin();
            OneKeyLogin.initLogin(activity, false);
        }
    }

    /**
     * Shows the loading pager, reads the launch bundle, and starts the order request. Any
     * exception here is only printed, which leaves the loading pager on screen because the request
     * never starts.
     */
    @Override
    public void startInitData() {

        showDefaultPager(DefaultType.LOADING);

        try {
            Bundle args = getBundle();
            // Both keys are read from the bundle; a missing key gives 0 for each, and then no type
            // branch matches.
            long orderOwnNo = args.getLong("orderNo");
            type = args.getInt("pageType");

            LogUtils.e("FamilyOrderCompleteActivity", "-type-" + type);

            // Worked mapping: pageType 1 gives ONLINECOURSE and 2 gives OFFLINECOURSE. For 100 or
            // 101 the share type stays at its ONLINECOURSE default and only the header tip changes
            // to the redeemed message.
            if (type == 1) {
                pageType = WXShareController.PageType.ONLINECOURSE;
            } else if (type == 2) {
                pageType = WXShareController.PageType.OFFLINECOURSE;
            } else if (type == 100 || type == 101) {
                orderInfoHeader.setPaySuccessTips("您已兑换成功");
            }

            loadPaySuccessInfo(orderOwnNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the paid-order details for orderOwnNo and, on success, writes every right-hand
     * value into the rows built by createView.
     */
    private void loadPaySuccessInfo(long orderOwnNo) {

        ApplicationLoader.apiClient.classPaySuccessInfo(orderOwnNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // The loading pager is dismissed before the result is examined. This means every
                // outcome starts from a cleared state, and the no-data pager is shown again only
                // on failure.
                dissDefaultPager();
                if (result.isOk()) {
                    // Assigned before the null check, so a null payload also resets orderInfo and
                    // disables sharing.
                    orderInfo = (OrderInfo) result.getData();
                    if (orderInfo != null) {

                        courseNameView.setRightView(orderInfo.getTitle(), 0xff4e4e4e, 15);

                        if (!TextUtils.isEmpty(orderInfo.getStudyUserName())) {
                            participantView.setVisibility(View.VISIBLE);
                            participantView.setRightView(orderInfo.getStudyUserName(), 0xff4e4e4e, 15);
                        }

                        payTypeView.setRightView(orderInfo.getViewPayType(), 0xff4e4e4e, 15);
                        payTimeView.setRightView(orderInfo.getPayTime(), 0xff4e4e4e, 15);

                        orderNoView.setRightView(orderInfo.getOrderOwnNo(), 0xff4e4e4e, 15);
                        // Stored in the field so that the contact row's click handler can dial it
                        // later.
                        customTel = orderInfo.getCustomTel();
                        contactUsView.setRightView(customTel, 0xffff0000, 15);


                        // When the display pay type is exactly "积分", the order amount is shown as
                        // points; any other pay type shows it as money.
                        if (orderInfo.getViewPayType().equals("积分")) {
                            orderInfoHeader.setPayPiont(orderInfo.getOrderMoney());
                        } else {
                            orderInfoHeader.setPayMoney(orderInfo.getOrderMoney());
                        }

                    } else {
                        showDefaultPager(DefaultType.NONETDATA);
                    }
                } else {
                    // handlerError gets the status first; the no-data pager is shown only when it
                    // returns false, meaning it did not handle the status itself.
                    if (!handlerError(result.getstatus())) {
                        showDefaultPager(DefaultType.NONETDATA);
                    }
                }
            }
        });
    }
}
