/*
 * Shows the detail page for one scheduled live session and lets the viewer reserve it, join it, or
 * share it. createView builds the whole view tree in code and creates the presenter. startInitData
 * then asks the presenter for the session named by the liveNo in the bundle, and the presenter
 * answers through setData or onError. The detailInfo stored by setData decides both the bottom
 * button's label and where a click on it leads. A successful reservation arrives in liveApply,
 * which can lead through a calendar permission request to a reminder two minutes before the start,
 * and usually ends on AppointSuccessActivity; the share icon opens a dialog whose four channels
 * each fetch a share URL, send it out and record the share on the server.
 */
package www.yishanxiang.ui.activity.liveAppoint;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Calendar;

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
import www.yishanxiang.model.LiveDetailInfo;
import www.yishanxiang.model.LiveEndRoot;
import www.yishanxiang.model.LiveInviterRoot;
import www.yishanxiang.model.LiveWeatchEnd;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.AudioColumnView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.LiveCourseInfo;
import www.yishanxiang.ui.component.LiveMasterAvatar;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.live.LivePullActivity;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DialogUtils;
import www.yishanxiang.utils.CalendarUtils;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * @ClassName LiveAppointmentActivity
 * @Description 预约直播
 */
public class LiveAppointmentActivity extends BaseActivity implements LiveAppointView {

    private ImageView share;
    /**
     * The initial 1 is overwritten in startInitData by the bundle value; the reservation call in
     * the bottom click handler sends this field, not detailInfo's own live number.
     */
    private int liveNo = 1;   //直播ID
    private TextView title;   //直播标题
    private TextView time; //直播时间
    private TextView num; //预约人数
    private TextView textView; //预约按钮

    private LiveAppointPresenter presenter;
    private LiveMasterAvatar masterAvatar;
    private LiveCourseInfo courseInfo;
    private FrameLayout bottom;
    private LinearLayout numLayout;
    private AudioColumnView audioColumn;

    /**
     * Null until setData receives a LiveDetailInfo. Its status, teacher flag and source type
     * choose the button text in setData and the route taken by the bottom click handler, and each
     * share channel returns early while it is still null.
     */
    private LiveDetailInfo detailInfo;
    /**
     * Set by liveApply from the reservation result and handed, serialized, to
     * AppointSuccessActivity by startSuccessPage.
     */
    private LiveInviterRoot inviterRoot;
    private Context activity;


    private ShareShowMoreDialog shareDialog;

    /**
     * Title, body and start time of the calendar event. liveApply overwrites all three from the
     * reservation result before it offers to add a reminder.
     */
    private String calendarTitle = "示例课堂直播";
    private String liveTitle = "";
    private String liveTime = "";
    /**
     * Counts granted replies to request code 99 during this activity's life; only the first grant
     * leads to a reminder being added.
     */
    private int permissionRequestCount;   //授权请求次数


    @Override
    protected boolean showDarkStatus() {
        return false;
    }

    @Override
    public View createView() {
        // Must be assigned before any view is built, because every widget here and
        // SectionTitleView use this field as their context.
        activity = this;
        actionBarView.setVisibility(View.GONE);

        // The root FrameLayout stacks a full-size scroll area, the share and back buttons pinned
        // 30 dp from the top, and the action bar pinned to the bottom, so the bar stays in place
        // while the content scrolls under it.
        FrameLayout content = new FrameLayout(activity);
        ScrollView view = new ScrollView(activity);
        view.setBackgroundResource(R.mipmap.live_appoint_back);
        content.addView(view, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        LinearLayout linearLayout1 = new LinearLayout(activity);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        view.addView(linearLayout1, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        //顶部分享页面
        share = new ImageView(activity);
        share.setImageResource(R.mipmap.share);
        share.setScaleType(ImageView.ScaleType.CENTER);
        content.addView(share, LayoutHelper.createFrame(48, 48, Gravity.RIGHT, 0, 30, 0, 0));
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
        //顶部返回页面
        ImageView imageView1 = new ImageView(activity);
        imageView1.setImageResource(R.mipmap.back_white);
        imageView1.setBackgroundDrawable(AppFonts.createBarSelectorDrawable());
        imageView1.setScaleType(ImageView.ScaleType.CENTER);
        content.addView(imageView1, LayoutHelper.createFrame(48, 48, Gravity.NO_GRAVITY, 0, 30, 0, 0));
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //直播标题、时间、主播、课程介绍
        LinearLayout content1 = new LinearLayout(activity);
        content1.setOrientation(LinearLayout.VERTICAL);
        // The 80 dp top margin keeps the title clear of the back and share buttons overlaid on the
        // same frame.
        linearLayout1.addView(content1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.NO_GRAVITY, 0, 80, 0, 0));

        title = new TextView(activity);
        title.setTypeface(null, Typeface.BOLD_ITALIC);
        title.setAlpha(1);
        title.setTextSize(30);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#E1BE95"));
        title.invalidate();
        content1.addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 45, 45, 45, 0));

        GradientDrawable shape = new GradientDrawable();
        // 设置背景色
        shape.setColor(0x80FFE793);
        // 设置四个角为28dp的弧度
        shape.setCornerRadius(AndroidUtilities.dp(28));
        LinearLayout linearLayout2 = new LinearLayout(activity);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setBackground(shape);
        content1.addView(linearLayout2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

        ImageView clock = new ImageView(activity);
        clock.setImageResource(R.mipmap.live_clock);
        linearLayout2.addView(clock, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 12, 0, 0, 0));


        time = new TextView(activity);
        time.setTypeface(AppFonts.textTypeface);
        time.setTextSize(16);
        time.setTextColor(Color.WHITE);
        // Vertical padding on the rounded pill gives the clock icon and time text 8 dp of room
        // above and below inside the 28 dp corners.
        linearLayout2.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        linearLayout2.addView(time, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 12, 0));

        LinearLayout linearLayout3 = new LinearLayout(activity);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        linearLayout3.setBackgroundResource(R.mipmap.llbom);
        content1.addView(linearLayout3, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 23, 30, 23, 0));
        // Holds a heading, the host avatar, a second heading and the course info; the avatar and
        // course widgets stay empty until setData passes them the detail.
        linearLayout3.addView(new SectionTitleView(activity, "今日主播"), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 28, 0, 0));
        masterAvatar = new LiveMasterAvatar(activity);
        linearLayout3.addView(masterAvatar, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 28, 0, 0));
        linearLayout3.addView(new SectionTitleView(activity, "课程介绍"), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 28, 0, 0));
        courseInfo = new LiveCourseInfo(activity);
        linearLayout3.addView(courseInfo, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 32, 0, 10));

        bottom = new FrameLayout(activity);
        // Disabled until data arrives; setData enables it and then disables it again for statuses
        // 1 and 4.
        bottom.setEnabled(false);
        content.addView(bottom, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));
        //底部立即预约按钮
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFFFFCE91, 0xFFD59F57});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        bottom.setBackground(gradientDrawable);

        LinearLayout linearLayout5 = new LinearLayout(activity);
        linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
        bottom.addView(linearLayout5, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 12, 0, 12));

        // The audio column stays hidden and is only made visible by setData when the session
        // status is 3.
        audioColumn = new AudioColumnView(activity);
        audioColumn.setPaintColor(0xFF63441A);
        audioColumn.setVisibility(View.GONE);
        linearLayout5.addView(audioColumn, LayoutHelper.createLinear(20,20, Gravity.CENTER_VERTICAL));


        textView = new TextView(activity);
        textView.setText("立即预约");
        textView.setTextSize(24);
        textView.setTextColor(0xFF63441A);
        textView.setTypeface(AppFonts.textTypeface);
        linearLayout5.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 5, 0, 0, 0));
        numLayout = new LinearLayout(activity);
        numLayout.setOrientation(LinearLayout.HORIZONTAL);
        numLayout.setBackgroundResource(R.mipmap.live_appoint_num_back);
        linearLayout5.addView(numLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));

        ImageView img = new ImageView(activity);
        img.setImageResource(R.mipmap.live_appoint_num_flag);
        numLayout.addView(img, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        num = new TextView(activity);
        num.setText("0人已预约");
        num.setTextSize(11);
        num.setTextColor(Color.WHITE);
        num.setTypeface(AppFonts.textTypeface);
        numLayout.addView(num, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 10, 0));
        //底部按钮点击事件
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // For a running session, a teacher whose session has source type 2 and any
                // non-teacher viewer both go to LivePullActivity with the same extras, while a
                // teacher with another source type goes to TeacherLiveTimerActivity with
                // isStartLive true.
                if (detailInfo.getStatus() == 3) {  // 直播中
                    if (detailInfo.getIsLiveTeacher() == 1) {
                        // 自己处发起预约需要跳到老师端
                        if (detailInfo.getSourceType() == 2) {
                            bundle.putBoolean("isFollow", detailInfo.getIsFollow() > 0);
                            bundle.putString("mPusherNickname", detailInfo.getTeacherName());
                            bundle.putString("mPusherAvatar", detailInfo.getTeacherImg());
                            bundle.putInt("mPusherId", detailInfo.getTeacherID());
                            bundle.putString("title", detailInfo.getTitle());
                            bundle.putString("shareTag", detailInfo.getShareTag());
                            bundle.putInt("liveNo", detailInfo.getLiveNo());
                            bundle.putBoolean("isStartLive", true); // 点击预约发起直播数据
                            bundle.putInt("sourceType", detailInfo.getSourceType());
                            startPage(new LivePullActivity(), bundle);
                        } else {
                            bundle.putString("userName", detailInfo.getTeacherName());
                            bundle.putString("avatar", detailInfo.getTeacherImg());
                            bundle.putString("liveCover", detailInfo.getTeacherImg());
                            bundle.putInt("userId", detailInfo.getTeacherID());
                            bundle.putBoolean("isStartLive", true);
                            bundle.putInt("liveNo", detailInfo.getLiveNo());
                            bundle.putString("title", detailInfo.getTitle());
                            bundle.putString("endtime", detailInfo.getLiveTime());
                            startPage(new TeacherLiveTimerActivity(), bundle);
                        }
                    } else {
                        bundle.putBoolean("isFollow", detailInfo.getIsFollow() > 0);
                        bundle.putString("mPusherNickname", detailInfo.getTeacherName());
                        bundle.putString("mPusherAvatar", detailInfo.getTeacherImg());
                        bundle.putInt("mPusherId", detailInfo.getTeacherID());
                        bundle.putString("title", detailInfo.getTitle());
                        bundle.putString("shareTag", detailInfo.getShareTag());
                        bundle.putInt("liveNo", detailInfo.getLiveNo());
                        bundle.putBoolean("isStartLive", true); // 点击预约发起直播数据
                        bundle.putInt("sourceType", detailInfo.getSourceType());
                        startPage(new LivePullActivity(), bundle);
                    }
                    // Every running-session route closes this page after starting the next one, so
                    // back does not return here.
                    finish();
                } else if (detailInfo.getStatus() == 4) {  // 直播结束
                    finish();
                    // 预约
                } else if (detailInfo.getStatus() == 2) {

                    // For a reservable session, a teacher with source type 2 and any non-teacher
                    // both call presenter.liveAppoint, whose answer returns through liveApply or
                    // liveError; a teacher with another source type opens TeacherLiveTimerActivity
                    // with isStartLive false and this page finishes.
                    if (detailInfo.getIsLiveTeacher() == 1) {
                        // 自己处发起预约需要跳到老师端
                        if (detailInfo.getSourceType() == 2) {
                            presenter.liveAppoint(liveNo);
                        } else {
                            bundle.putString("userName", detailInfo.getTeacherName());
                            bundle.putString("avatar", detailInfo.getTeacherImg());
                            bundle.putString("liveCover", detailInfo.getTeacherImg());
                            bundle.putInt("userId", detailInfo.getTeacherID());
                            bundle.putBoolean("isStartLive", false); // 仅用于预约
                            bundle.putInt("liveNo", detailInfo.getLiveNo());
                            bundle.putString("title", detailInfo.getTitle());
                            bundle.putString("endtime", detailInfo.getLiveTime());
                            startPage(new TeacherLiveTimerActivity(), bundle);
                            finish();
                        }
                    } else {
                        presenter.liveAppoint(liveNo);
                    }
                    // 未发布
                } else if (detailInfo.getStatus() == 1) {

                    // 录播
                } else if (detailInfo.getStatus() == 5) {
                }
            }
        });

        presenter = new LiveAppointPresenter(this, null);

        return content;
    }

    @Override
    public void startInitData() {
        // The loading page shown here stays up until setData or onError dismisses it.
        liveNo = getBundle().getInt("liveNo");
        defaultPagerView.show(DefaultType.LOADING);
        presenter.getLiveInfo(liveNo);


    }

    //分享
    private void showShareDialog() {
        // Without a login the dialog is not shown; the one-key login flow starts instead.
        if (AccountController.getInstance().isLogin()) {
            // The dialog is built once and kept, but its listener is set again on every open.
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(activity);
            }
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    if (detailInfo == null) {
                        return;
                    }
                    // Asks for a share URL for this live number; sending the share and recording
                    // it both happen only in the callback, once the URL is known.
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_APPOINT,
                            detailInfo.getLiveNo(), new WXShareController.OnWxShareListener() {
                                @Override
                                public void onShare(String url) {
                                    WXShareController.getInstance().shareWebUrl(activity, detailInfo.getShareTag(), detailInfo.getLiveTitle()
                                            , url, detailInfo.getImgUrl(), true);
                                    // Records the share on the server with the live number and
                                    // type 19; when the answer is OK and carries a MainTipMessage,
                                    // a tip shows its give type and count. A failed or empty
                                    // answer shows nothing.
                                    ApplicationLoader.apiClient.saveShare(String.valueOf(detailInfo.getLiveNo()), 19, new CcApiClient.OnCcListener() {
                                        @Override
                                        public void onResponse(CcApiResult ccApiResult) {
                                            if (ccApiResult.isOk()) {
                                                MainTipMessage data = (MainTipMessage) ccApiResult.getData();
                                                if (data != null) {
                                                    MainMessageTip.getInstance(LiveAppointmentActivity.this).show(data.getGiveType(), data.getGiveNum());
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                }

                @Override
                public void onCircleFriend() {
                    if (detailInfo == null) {
                        return;
                    }
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_APPOINT,
                            detailInfo.getLiveNo(), new WXShareController.OnWxShareListener() {
                                @Override
                                public void onShare(String url) {
                                    // Unlike onFriend, this records the share before sending it,
                                    // and passes false where onFriend passes true as the last
                                    // argument of shareWebUrl.
                                    ApplicationLoader.apiClient.saveShare(String.valueOf(detailInfo.getLiveNo()), 19, new CcApiClient.OnCcListener() {
                                        @Override
                                        public void onResponse(CcApiResult ccApiResult) {
                                            if (ccApiResult.isOk()) {
                                                MainTipMessage data = (MainTipMessage) ccApiResult.getData();
                                                if (data != null) {
                                                    MainMessageTip.getInstance(LiveAppointmentActivity.this).show(data.getGiveType(), data.getGiveNum());
                                                }
                                            }
                                        }
                                    });
                                    WXShareController.getInstance().shareWebUrl(activity, detailInfo.getShareTag(), detailInfo.getLiveTitle()
                                            , url, detailInfo.getImgUrl(), false);
                                }
                            });
                }

                @Override
                public void onQQ() {
                    if (detailInfo == null) {
                        return;
                    }
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_APPOINT,
                            detailInfo.getLiveNo(), new WXShareController.OnWxShareListener() {
                                @Override
                                public void onShare(String url) {
                                    // QQ and Qzone likewise record the share first and then hand
                                    // it to the QQ SDK with the URL from the callback.
                                    ApplicationLoader.apiClient.saveShare(String.valueOf(detailInfo.getLiveNo()), 19, new CcApiClient.OnCcListener() {
                                        @Override
                                        public void onResponse(CcApiResult ccApiResult) {
                                            if (ccApiResult.isOk()) {
                                                MainTipMessage data = (MainTipMessage) ccApiResult.getData();
                                                if (data != null) {
                                                    MainMessageTip.getInstance(LiveAppointmentActivity.this).show(data.getGiveType(), data.getGiveNum());
                                                }
                                            }
                                        }
                                    });
                                    // A fresh Tencent instance is created per share with the
                                    // application context and the file provider authority.
                                    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                    Bundle params = new Bundle();
                                    // Default QQ share type: title from shareTag, summary from the
                                    // live title, target from the fetched URL, and a single image
                                    // URL string.
                                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                    params.putString(QQShare.SHARE_TO_QQ_TITLE, detailInfo.getShareTag());
                                    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, detailInfo.getLiveTitle());
                                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, detailInfo.getImgUrl());
                                    tencent.shareToQQ(LiveAppointmentActivity.this, params, new QQShareListener(LiveAppointmentActivity.this));
                                }
                            });
                }

                @Override
                public void onQzone() {
                    if (detailInfo == null) {
                        return;
                    }
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_APPOINT,
                            detailInfo.getLiveNo(), new WXShareController.OnWxShareListener() {
                                @Override
                                public void onShare(String url) {
                                    ApplicationLoader.apiClient.saveShare(String.valueOf(detailInfo.getLiveNo()), 19, new CcApiClient.OnCcListener() {
                                        @Override
                                        public void onResponse(CcApiResult ccApiResult) {
                                            if (ccApiResult.isOk()) {
                                                MainTipMessage data = (MainTipMessage) ccApiResult.getData();
                                                if (data != null) {
                                                    MainMessageTip.getInstance(LiveAppointmentActivity.this).show(data.getGiveType(), data.getGiveNum());
                                                }
                                            }
                                        }
                                    });
                                    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                    Bundle params = new Bundle();
                                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                    params.putString(QQShare.SHARE_TO_QQ_TITLE, detailInfo.getShareTag());
                                    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, detailInfo.getLiveTitle());
                                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                                    // Qzone takes its image URLs as a string list, so the one
                                    // cover image is wrapped in an ArrayList.
                                    ArrayList<String> arrayList = new ArrayList<>();
                                    arrayList.add(detailInfo.getImgUrl());
                                    params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, arrayList);
                                    tencent.shareToQzone(LiveAppointmentActivity.this, params, new QQShareListener(LiveAppointmentActivity.this));
                                }
                            });
                }
            });
            shareDialog.show();
        } else {
            // Opens the one-key login flow on the current context; the share dialog is not opened
            // afterwards by this method.
            new OneKeyLogin();
            OneKeyLogin.initLogin(mContext, false);
        }
    }


    @Override
    public void liveEnd(LiveEndRoot data) {

    }

    /**
     * A null result changes nothing. Otherwise the button shows success, the start time and titles
     * are kept for the calendar, and the confirm dialog decides: OK starts the permission flow
     * with request code 99, which onRequestPermissionsResult looks for, and cancel goes straight
     * to the success page.
     */
    @Override
    public void liveApply(LiveInviterRoot data) {
        inviterRoot = data;
        if (inviterRoot != null) {
            textView.setText("预约成功");
            liveTime = inviterRoot.getLiveTime();
            // For example, teacher name A and live title B give the event title A, the literal
            // 老师直播, then B.
            calendarTitle = inviterRoot.getTeacherName() + "老师直播" + inviterRoot.getLiveTitle();
            liveTitle = inviterRoot.getLiveTitle();
            showconfirmdialog("是否为您添加开播提醒？", new ConfirmDialog.OnComfirmDialogListener() {

                @Override
                public void onOkClick() {
                    fetchPermission(99);
                }

                @Override
                public void onCancle() {
                    startSuccessPage();
                }
            });
        }
    }

    /**
     * Opens AppointSuccessActivity with the stored reservation result; unlike the click routes it
     * does not call finish, so this page remains below it.
     */
    private void startSuccessPage() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveInviterRoot", inviterRoot);
        startPage(new AppointSuccessActivity(), bundle);
    }

    @Override
    public void liveWeatchEnd(LiveWeatchEnd data) {

    }

    @Override
    public void liveError(int code) {
        // Code -2053 is shown as a repeat reservation; every other code gets the same retry
        // message.
        if (code == -2053) {
            showToast("已经预约直播，不能重复预约");
        } else {
            showToast("预约失败,请重试");
        }
    }

    @Override
    public void setData(Object data) {
        defaultPagerView.dismiss();
        detailInfo = (LiveDetailInfo) data;
        if (detailInfo == null) {
            return;
        }
        // Enabled first so that statuses with no branch below keep a clickable bar with the
        // default text; statuses 1 and 4 disable it again.
        bottom.setEnabled(true);
        if (detailInfo.getStatus() == 1) { //未发布
            textView.setText("未发布");
            numLayout.setVisibility(View.GONE);
            bottom.setEnabled(false);
        } else if (detailInfo.getStatus() == 2) { //预约中
            // Teacher and viewer differ only in label here; both show the reservation count, e.g.
            // makeNum 12 gives 12人已预约.
            if (detailInfo.getIsLiveTeacher() == 1) {
                textView.setText("去开播");
                numLayout.setVisibility(View.VISIBLE);
                bottom.setEnabled(true);
                num.setText(detailInfo.getMakeNum() + "人已预约");
            } else {
                textView.setText("预约中");
                numLayout.setVisibility(View.VISIBLE);
                bottom.setEnabled(true);
                num.setText(detailInfo.getMakeNum() + "人已预约");
            }

        } else if (detailInfo.getStatus() == 3) { //直播中
            // Teacher id, manager flag and live number of a running session are written to
            // preferences before the bar switches to the watch label.
            PreferenceUtils.setInteger("teacherID", detailInfo.getTeacherID());
            PreferenceUtils.setInteger("isLiveManger", detailInfo.getIsLiveManger());
            PreferenceUtils.setInteger("liveNo", detailInfo.getLiveNo());
            audioColumn.setVisibility(View.VISIBLE);
            textView.setText("直播中立即观看");
            bottom.setEnabled(true);
            numLayout.setVisibility(View.GONE);
        } else if (detailInfo.getStatus() == 4) { //结束
            bottom.setEnabled(false);
            // Ended sessions swap the gold gradient for a grey one with grey text; the share icon
            // becomes INVISIBLE, keeping its space in the frame.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{0xFFF2F2F2, 0xFFC6D5DE});
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            bottom.setBackground(gradientDrawable);
            textView.setText("直播已结束,敬请期待下期");
            textView.setTextColor(0xff999999);
            share.setVisibility(View.INVISIBLE);
            numLayout.setVisibility(View.GONE);

        } else if (detailInfo.getStatus() == 5) { //回放
            // For replays the count reads as viewers, e.g. makeNum 12 gives 12人已观看.
            textView.setText("可回放");
            numLayout.setVisibility(View.VISIBLE);
            num.setText(detailInfo.getMakeNum() + "人已观看");
            bottom.setEnabled(true);
        }

        // Title, time, avatar and course fields are filled for every non-null detail, including
        // statuses with no branch above.
        title.setText(detailInfo.getLiveTitle());
        time.setText(detailInfo.getBeginTime());
        masterAvatar.setdata(detailInfo);
        courseInfo.setdata(detailInfo);
    }

    @Override
    public void onError(int code) {
        defaultPagerView.dismiss();
        if (code == 1 || code >= 500) {
            if (detailInfo == null) {
                defaultPagerView.show(DefaultType.NETERROR);
            } else {
                showToast("网络异常,请检查网络");
            }
        }
    }


    /**
     * Heading row of a decorative image, the text and a mirrored image. As an inner class it reads
     * the outer activity field, so it must be built after createView assigns it, as it is.
     */
    class SectionTitleView extends LinearLayout {
        public SectionTitleView(Context context, String title) {
            super(context);
            setOrientation(HORIZONTAL);

            ImageView imageView = new ImageView(LiveAppointmentActivity.this.activity);
            imageView.setImageResource(R.mipmap.live_master_right);
            addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

            TextView textView = new TextView(LiveAppointmentActivity.this.activity);
            textView.setTextColor(0xFFBA9E65);
            textView.setText(title);
            textView.setTextSize(20);
            textView.setTypeface(AppFonts.textTypeface);
            addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

            imageView = new ImageView(LiveAppointmentActivity.this.activity);
            imageView.setImageResource(R.mipmap.live_master_left);
            addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        }
    }

    // 申请权限
    public void fetchPermission(int fromResult) {
        int ApiVersion = 0;
        try {
            ApiVersion = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (ApiVersion != PackageManager.PERMISSION_GRANTED) {
            String permission[] = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
            // ActivityCompat.requestPermissions方法,可以直接给出是否允许的回调
            ActivityCompat.requestPermissions(this, permission, fromResult);
        } else {
            // 已有权限,执行操作
            if (!CalendarUtils.isNoCalendarAccount(this)) {
                addCalendarReminder(liveTime);
            } else {
                startSuccessPage();
            }
        }
    }

    //根据时间添加提醒
    private void addCalendarReminder(String dbtime) {
        if (TextUtils.isEmpty(dbtime)) return;
        int hours = Integer.parseInt(dbtime.substring(11, 13));
        int mins = Integer.parseInt(dbtime.substring(14));
        int dayOffset = 0;
        // 设置提前2分钟提醒
        if (mins == 0) {
            if (hours == 0) {
                hours = 23;
                mins = 58;
                // 零点开播时提醒落在前一天
                dayOffset = -1;
            } else if (hours == 1) {
                hours = 0;
                mins = 58;
            } else {
                hours -= 1;
                mins = 58;
            }

        } else {
            // For example minute 30 becomes 28; minute 1 becomes -1, which the lenient Calendar in
            // getMsFromDayTime rolls back to 59 of the previous hour.
            mins -= 2;
        }
        int years = Integer.parseInt(dbtime.substring(0, 4));
        int months = Integer.parseInt(dbtime.substring(5, 7));
        int dates = Integer.parseInt(dbtime.substring(8, 10));
        // The month is lowered by one because Calendar months count from 0; a day offset of -1 on
        // day 1 gives day 0, which the lenient Calendar rolls to the last day of the previous
        // month.
        long startTime = getMsFromDayTime(years, months - 1, dates + dayOffset, hours, mins);
        CalendarUtils.addCalendarEvent(mContext, calendarTitle, liveTitle, startTime, 0);
        // 是否已开启提醒日历标识
        if (!CalendarUtils.isNoCalendarData(getApplicationContext(), calendarTitle)) {
            showToast("开播提醒添加成功！");
        } else {
            DialogUtils.showWaringDialog(mContext);
        }
        startSuccessPage();
        return;
    }


    // 将年月日时分转换为毫秒时间戳
    public static long getMsFromDayTime(int years, int months, int dates, int hours, int mins) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, years);
        calendar.set(Calendar.MONTH, months);
        calendar.set(Calendar.DAY_OF_MONTH, dates);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, mins);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 仅在首次授权时添加提醒
                permissionRequestCount++;
                if (permissionRequestCount == 1) {
                    // 执行操作
                    if (!CalendarUtils.isNoCalendarAccount(mContext)) {
                        addCalendarReminder(liveTime);
                    } else {
                        startSuccessPage();
                    }
                }
            } else {
                startSuccessPage();
            }
        }
    }
}
