/*
 * Shows the sign-up success screen for a course order. It builds a scrolling column of label/value
 * rows, loads the order by number from the API and fills those rows. It also lets the user dial
 * the service phone and share the course to WeChat or QQ. startInitData reads the order number and
 * a page type from the launch bundle. The page type picks the share page kind and, for 100 and
 * 101, the notification posted when the user backs out. Sharing, the filled rows and dialing the
 * real service number all depend on orderInfo and customTel, which loadOrderInfo sets.
 */
package www.yishanxiang.ui.activity.family.paySuccess;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class FamilyOfflineOrderCompleteActivity extends BaseActivity {
    /**
     * Holds this activity as a Context. It is set in createView and used to build views and start
     * login, so it is null before createView runs.
     */
    private Context activity;
    private LeftRightTextView courseNameView;//课程名称
    private LeftRightTextView studentNameView;//参课人
    private LeftRightTextView seatNoView;//座位号
    private LeftRightTextView signStartTimeView;//签到开始时间
    private LeftRightTextView signEndTimeView;//签到结束时间
    private LeftRightTextView contactView;//联系我们
    private OrderInfo orderInfo;
    /**
     * Raw page type from the launch bundle. Values 1 and 2 choose the share page kind, and 100 and
     * 101 choose the back-navigation notification. Any other value, including 0 when the key is
     * missing, leaves both at their defaults.
     */
    private int type;

    /**
     * Starts empty, so tapping the contact row shows the no-phone toast until loadOrderInfo stores
     * the server's number. If the order returns null, TextUtils.isEmpty treats that as empty too.
     */
    private String customTel = "";
    //弹出分享dialog
    private ShareShowMoreDialog shareDialog;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key with type 100 calls clearTask, closes this screen and posts
        // orderCompleteBackHome. super.onKeyDown still runs afterwards, so the default key
        // handling happens as well. Other types go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && type == 100) {
            clearTask();
            finish();
            NotificationController.getInstance().postNotification(NotificationController.orderCompleteBackHome);
        } else if (keyCode == KeyEvent.KEYCODE_BACK && type == 101) {
            clearTask();
            finish();
            NotificationController.getInstance().postNotification(NotificationController.orderCompleteBackMyCourse);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean onBackActionBarClick() {
        // Mirrors onKeyDown for the action bar's back arrow, so both exits post the same
        // notification for the same type. Keep the two in step when adding a new type.
        if (type == 100) {
            clearTask();
            finish();
            NotificationController.getInstance().postNotification(NotificationController.orderCompleteBackHome);
        } else if (type == 101) {
            clearTask();
            finish();
            NotificationController.getInstance().postNotification(NotificationController.orderCompleteBackMyCourse);
        }
        return super.onBackActionBarClick();
    }

    @Override
    public View createView() {
        addActivityList(this);
        activity = this;
        actionBarView.getRightView().setTextColor(0xffff7000);
        actionBarView.getRightView().setText("完成");
        actionBarView.getRightView().setTextSize(17);
        // The 完成 button only finishes. Unlike the back paths, it posts no notification and does
        // not call clearTask.
        actionBarView.getRightView().setOnClickListener(v -> FamilyOfflineOrderCompleteActivity.this.finish());

        LinearLayout rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        ScrollView bodyLayout = new ScrollView(activity);
        bodyLayout.setFocusableInTouchMode(true);
        rootLayout.addView(bodyLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // A ScrollView holds a single direct child, so every row below is added to this inner
        // vertical layout.
        LinearLayout layout_2 = new LinearLayout(activity);
        layout_2.setOrientation(LinearLayout.VERTICAL);
        layout_2.setBackgroundColor(Color.WHITE);
        bodyLayout.addView(layout_2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //选座完成
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.mipmap.check_success);
        layout_2.addView(imageView, LayoutHelper.createLinear(24, 24, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 10));
        //报名成功
        TextView textView = new TextView(activity);
        textView.setTextSize(30);
        textView.setTextColor(Color.BLACK);
        textView.setText("报名成功");
        textView.setTypeface(AppFonts.titleTypeface);
        layout_2.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 19, 0, 0));
        //已选座成功
        textView = new TextView(activity);
        textView.setTypeface(AppFonts.contentTypeface);
        textView.setTextColor(0xffb3b3b3);
        textView.setTextSize(13);
        textView.setText("已选座成功");
        layout_2.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 17, 0, 0));
        //课程名称
        courseNameView = new LeftRightTextView(activity);
        // Each row gets its grey label here. The right-hand values are filled by loadOrderInfo
        // once the order arrives.
        courseNameView.setLeftView("课程名称", 0xffb8b8b8, 16);
        layout_2.addView(courseNameView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 35f, 0f, 10f));
        //参课人
        studentNameView = new LeftRightTextView(activity);
        // Hidden by default and shown only when the loaded order carries a non-empty study user
        // name.
        studentNameView.setVisibility(View.GONE);
        studentNameView.setLeftView("参课人", 0xffb8b8b8, 16);
        layout_2.addView(studentNameView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 10f, 0f, 10f));
        //座位号
        seatNoView = new LeftRightTextView(activity);
        seatNoView.setLeftView("座位号", 0xffb8b8b8, 16);
        layout_2.addView(seatNoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 10f, 0f, 10f));
        //签到开始时间
        signStartTimeView = new LeftRightTextView(activity);
        signStartTimeView.setLeftView("签到开始时间", 0xffb8b8b8, 16);
        layout_2.addView(signStartTimeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 10f, 0f, 10f));
        //签到结束时间
        signEndTimeView = new LeftRightTextView(activity);
        signEndTimeView.setLeftView("签到结束时间", 0xffb8b8b8, 16);
        layout_2.addView(signEndTimeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 10f, 0f, 10f));
        //联系我们
        contactView = new LeftRightTextView(activity);
        contactView.setLeftView("联系我们", 0xffb8b8b8, 16);
        // Shows this fixed text until loadOrderInfo replaces it with the order's phone. A tap
        // before then still reads customTel, which is empty, so the toast appears instead of the
        // dialer.
        contactView.setRightView("0000-123456", 0xffff0000, 15);
        contactView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(customTel)) {
                showToast("暂无客服电话");
            } else {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customTel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        layout_2.addView(contactView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 10f, 0f, 10f));

        //分享课程
        FrameLayout button = new FrameLayout(activity);
        // Created with visibility GONE. The frame and its inner label both route taps to
        // shareClickListener, so a tap on either one reaches showMore.
        button.setVisibility(View.GONE);
        button.setBackgroundResource(R.mipmap.login_et_complete);
        button.setOnClickListener(shareClickListener);
        layout_2.addView(button, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 30f, 30f, 30f, 0f));

        TextView button_2 = new TextView(activity);
        button_2.setTextSize(20);
        button_2.setTextColor(Color.WHITE);
        button_2.setTypeface(AppFonts.titleTypeface);
        button_2.setText("分享课程");
        button_2.setOnClickListener(shareClickListener);
        button_2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.share_white, 0, 0, 0);
        button_2.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        button.addView(button_2, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        return rootLayout;
    }

    private View.OnClickListener shareClickListener = v -> {
        showMore();
    };

    //分享的页面
    private WXShareController.PageType pageType = WXShareController.PageType.ONLINECOURSE;

    /**
     * Opens the share sheet for the loaded course when the user is logged in, otherwise starts
     * one-key login. The dialog is created once and reused, but its listener is replaced on every
     * call. Each of the four targets fetches a share URL for pageType and the order's goods
     * number, launches the share, then reports it with saveShare.
     */
    public void showMore() {
        if (AccountController.getInstance().isLogin()) {
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(this);
            }
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    // Sharing silently does nothing until loadOrderInfo has stored an order, for
                    // example when the user taps before the request returns.
                    if (orderInfo == null) {
                        return;
                    }
                    WXShareController.getInstance().getShareUrl(pageType, orderInfo.getGoodsNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            // The last argument is true here and false in onCircleFriend. That
                            // flag is the only difference between the two WeChat targets.
                            WXShareController.getInstance().shareWebUrl(FamilyOfflineOrderCompleteActivity.this, orderInfo.getShareTag(),
                                    orderInfo.getTitle(), url, orderInfo.getImgUrl(), true);
                            // The share is recorded as soon as it is launched, without waiting for
                            // a share result. A successful reply carrying a MainTipMessage shows a
                            // tip with its give type and number. Failures or empty data are
                            // ignored.
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage bean = (MainTipMessage) result.getData();
                                        if (bean != null) {
                                            MainMessageTip.getInstance(FamilyOfflineOrderCompleteActivity.this).show(bean.getGiveType(), bean.getGiveNum());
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
                            WXShareController.getInstance().shareWebUrl(FamilyOfflineOrderCompleteActivity.this, orderInfo.getShareTag(),
                                    orderInfo.getTitle(), url, orderInfo.getImgUrl(), false);
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage bean = (MainTipMessage) result.getData();
                                        if (bean != null) {
                                            MainMessageTip.getInstance(FamilyOfflineOrderCompleteActivity.this).show(bean.getGiveType(), bean.getGiveNum());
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
                            String APP_ID = "YOUR_QQ_APP_ID";
                            // A new Tencent instance is created on every QQ or Qzone share, using
                            // the application context and the app's file provider authority.
                            Tencent mTencent = Tencent.createInstance(APP_ID, mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                            Bundle params = new Bundle();
                            // Builds the QQ share bundle: req_type 1 plus title, summary, target
                            // URL and a single image URL string.
                            params.putInt("req_type", 1);
                            params.putString("title", orderInfo.getShareTag());
                            params.putString("summary", orderInfo.getTitle());
                            params.putString("targetUrl", url);
                            params.putString("imageUrl", orderInfo.getImgUrl());
                            mTencent.shareToQQ(FamilyOfflineOrderCompleteActivity.this, params, new QQShareListener(FamilyOfflineOrderCompleteActivity.this));
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage bean = (MainTipMessage) result.getData();
                                        if (bean != null) {
                                            MainMessageTip.getInstance(FamilyOfflineOrderCompleteActivity.this).show(bean.getGiveType(), bean.getGiveNum());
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
                            String APP_ID = "YOUR_QQ_APP_ID";
                            Tencent mTencent = Tencent.createInstance(APP_ID, mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                            Bundle params = new Bundle();
                            params.putInt("req_type", 1);
                            params.putString("title", orderInfo.getShareTag());
                            params.putString("summary", orderInfo.getTitle());
                            params.putString("targetUrl", url);
                            // Unlike the QQ share, Qzone receives the image URL wrapped in a
                            // one-element list under the same imageUrl key.
                            ArrayList<String> imageUrls = new ArrayList<String>();
                            imageUrls.add(orderInfo.getImgUrl());
                            params.putStringArrayList("imageUrl", imageUrls);
                            // QQShareListener receives the Qzone result. The saveShare call below
                            // runs right after the share is launched, independent of that
                            // listener.
                            mTencent.shareToQzone(FamilyOfflineOrderCompleteActivity.this, params, new QQShareListener(FamilyOfflineOrderCompleteActivity.this));
                            ApplicationLoader.apiClient.saveShare(String.valueOf(orderInfo.getGoodsNo()), pageType.getId(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    if (result.isOk()) {
                                        MainTipMessage bean = (MainTipMessage) result.getData();
                                        if (bean != null) {
                                            MainMessageTip.getInstance(FamilyOfflineOrderCompleteActivity.this).show(bean.getGiveType(), bean.getGiveNum());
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
            // Not logged in: a OneKeyLogin is constructed, then the static initLogin starts the
            // flow with this activity and false.
            new OneKeyLogin();
            OneKeyLogin.initLogin(activity, false);
        }
    }

    @Override
    public void startInitData() {
        // The loading pager stays until loadOrderInfo's callback dismisses it. If reading the
        // bundle throws, the exception is only printed and the loading pager remains.
        showDefaultPager(DefaultType.LOADING);
        try {
            Bundle bundle = getBundle();
            // A missing orderNo key yields 0, and a missing pageType yields 0. A type of 0 matches
            // neither branch below, so pageType keeps ONLINECOURSE; type 100 or 101 also leaves it
            // there.
            long orderNo = bundle.getLong("orderNo");
            type = bundle.getInt("pageType");
            LogUtils.e("FamilyOrderCompleteActivity", "-type-" + type);
            // pageType chooses which page kind the share URL and saveShare refer to: type 1 gives
            // ONLINECOURSE and type 2 gives OFFLINECOURSE.
            if (type == 1) {
                pageType = WXShareController.PageType.ONLINECOURSE;
            } else if (type == 2) {
                pageType = WXShareController.PageType.OFFLINECOURSE;
            }
            loadOrderInfo(orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the paid order's details and fills the rows. The callback dismisses the pager first
     * in every case. It then shows NONETDATA when the data is null, or when handlerError does not
     * handle a failing status.
     */
    private void loadOrderInfo(long orderNo) {
        ApplicationLoader.apiClient.classPaySuccessInfo(orderNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                dissDefaultPager();
                if (result.isOk()) {
                    // The share callbacks read this stored order, so sharing works only after this
                    // assignment yields a non-null order.
                    orderInfo = (OrderInfo) result.getData();
                    if (orderInfo != null) {
                        courseNameView.setRightView(orderInfo.getTitle(), 0xff4e4e4e, 15);

                        if (!TextUtils.isEmpty(orderInfo.getStudyUserName())) {
                            studentNameView.setVisibility(View.VISIBLE);
                            studentNameView.setRightView(orderInfo.getStudyUserName(), 0xff4e4e4e, 15);
                        }
                        // The end and start sign-in rows are filled from getValiEndTime and
                        // getValidataTime respectively. Row placement was fixed in createView, so
                        // the order of these setters does not change the layout.
                        signEndTimeView.setRightView(orderInfo.getValiEndTime(), 0xff4e4e4e, 15);
                        signStartTimeView.setRightView(orderInfo.getValidataTime(), 0xff4e4e4e, 15);
                        seatNoView.setRightView(orderInfo.getSeatNo(), 0xff4e4e4e, 15);
                        // customTel feeds both the dial target and the displayed text, so the row
                        // shows the same number that the click handler dials.
                        customTel = orderInfo.getCustomTel();
                        contactView.setRightView(customTel, 0xffff0000, 15);
                    } else {
                        showDefaultPager(DefaultType.NONETDATA);
                    }

                } else {
                    // handlerError gets the failing status first. Only when it returns false is
                    // the generic no-data pager shown.
                    if (!handlerError(result.getstatus())) {
                        showDefaultPager(DefaultType.NONETDATA);
                    }
                }
            }
        });
    }

    @Override
    public String getActionBarTitle() {
        // Same text as the large heading built in createView.
        return "报名成功";
    }
}
