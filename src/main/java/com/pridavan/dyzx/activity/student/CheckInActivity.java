/*
 * Shows the student points and check-in page: a scrolling header with the points total, a
 * seven-column grid of the week's sign-in days, and a list of task rows that earn points, all
 * built in code by the inner CheckInView and MyItem classes. Data arrives through the
 * CheckInFrgView callbacks of CheckInListFrgPresenter. onResume and pull-to-refresh request the
 * week's sign-in list, and rspCheInListData fills the view and the grid adapter. signIn posts
 * today's date, and rspSignInData then bumps the points text locally, marks today in the grid,
 * offers a share poster and requests the week again. The activity and CheckInView share signInfo,
 * which CheckInView.InitData annotates and prunes before the adapter receives it, while a scroll
 * listener fades the floating title bar by scroll offset.
 */
package com.pridavan.dyzx.activity.student;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.checkin.SignListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.CheckinDateBean;
import com.pridavan.dyzx.bean.student.SignInfo;
import com.pridavan.dyzx.event.student.CreateFamilyEvent;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.interfaces.CheckInFrgView;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.presenter.CheckInListFrgPresenter;
import com.pridavan.dyzx.presenter.LivePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ImageSaveUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

//签到列表页面
@Route(path = "/activity/checkinac")
public class CheckInActivity extends BaseActivity implements CheckInFrgView {
    /**
     * Built in getLayoutView; every UI reference in the activity goes through its public fields,
     * so no method touching the page may run before it exists.
     */
    private CheckInView checkInView;
    /**
     * Holds the last week sign-in response and is null until the first one arrives.
     * rspCheInListData stores it even when the response code is nonzero, and CheckInView.InitData
     * mutates its day and task lists in place.
     */
    private SignInfo signInfo = null;
    /**
     * The default "1" is overridden by the "isNeedSignIn" intent extra in mIntent. A value of "0"
     * makes each successful list response call signIn while the sign-in button is still visible.
     */
    private String needSignIn = "1";
    private SignListAdapter signAdapter;
    private UserInfoBean currentUser;
    private LivePresenter livePresenter;
    /**
     * Created once in getLayoutView with this activity as its view. requestUserInfo,
     * requestWeekSignIn and signIn silently do nothing while it is null.
     */
    private CheckInListFrgPresenter listPresenter;

    /**
     * Flipped by every pull-down callback of the refresh header, so the title bar alternates
     * between hidden and shown on successive callbacks rather than following a particular refresh
     * state.
     */
    private boolean headerHidden = false; // 记录当前的隐藏状态
    /**
     * Pixel value of 60dp, set in initData. A scroll offset at or beyond it makes the title bar
     * fully opaque.
     */
    private int scrollThreshold; // 标题栏渐变的滚动阈值

    /**
     * Opens the points detail route; createView attaches it to the "查看学点明细" text.
     */
    private View.OnClickListener checkInDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/checkindate", "0");
        }
    };

    @Override
    public void refresh() {

    }

    /**
     * Shows a loading indicator and asks for fresh user info. The answer reaches rspUserInfoData,
     * which stores the user and continues into showOfflineDetails; the 批改作业 task row starts this
     * chain.
     */
    private void requestUserInfo() {
        if (listPresenter != null) {
            LoadingUtils.show(mInstance);
            listPresenter.getUserInfo();
        }
    }

    /**
     * Shows no loading indicator. The response comes back through rspCheInListData, or through
     * rspDataError on failure.
     */
    private void requestWeekSignIn() {
        if (listPresenter != null) {
            listPresenter.getWeekDaySignIn();
        }
    }

    /**
     * Only users whose isTeacher is "0" get the correction dialog; anyone else gets a toast asking
     * them to log in on the teacher side. Reads currentUser, so initData or rspUserInfoData must
     * already have set it.
     */
    private void showOfflineDetails() {
        if (TextUtils.equals("0", currentUser.getIsTeacher())) {
            DialogUtils.showCorrectStudentsDialog(mInstance, R.mipmap.rai_phone_bg, R.mipmap.dialog_close_icon, new DialogClickListener() {
                @Override
                public void click(int btnPosition, Dialog dialogRef) {
                    // The rapid-click guard drops repeated taps, so the details page with its
                    // fixed id extra is opened once per deliberate tap.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }

                    Bundle b = new Bundle();
                    b.putString("id", "e938ad4e35f7a6d2fb5f700f192cb0d3");
                    RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", b, "0");
                }
            });
        } else {
            ToastHelper.showTipToast("请登录老师端批改作业哦~");
        }
    }

    @Override
    public void rspCheckinDat(CheckinDateBean data) {

    }

    /**
     * AgreementDialogManager reports whether the sharing agreements are already accepted. When
     * checkShareAgreement returns true the poster is shown at once. When it returns false this
     * method returns, and the poster appears only if the listener later reports type 1.
     */
    private void checkProtocolThenShare(AddFamilyInfo info) {
        AgreementDialogManager manager = AgreementDialogManager.getInstance();
        manager.withActivity(mInstance);
        boolean allAgreed = manager.checkShareAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int type) {
                if (type == 1) {
                    showSharePoster(info);
                }
            }
        });
        if (!allAgreed) {
            return;
        }
        showSharePoster(info);
    }

    /**
     * 显示分享海报
     *
     * @param info 包含签到结果信息的对象
     */
    private void showSharePoster(AddFamilyInfo info) {
        // 从当前日期中格式化出日期信息
        String currentDate = formatDate("yyyy-MM-dd");
        // formatDate("yyyy-MM-dd") splits into year, month and day parts. For example, a month
        // part "03" becomes "Mar", and the date string below reads "Mar/" followed by the
        // four-digit year; the day keeps its two digits.
        String[] dateParts = currentDate.split("-");
        String day = dateParts[2];
        String month = monthAbbr(dateParts[1]);
        String year = dateParts[0];

        // Both values stay empty unless the sign-in result carries a non-empty random image URL;
        // in that case postContent takes the response message.
        String url = "";
        String postContent = "";
        // 如果签到结果有效，则获取图片URL和海报内容
        if (info != null && info.getData() != null && !TextUtils.isEmpty(info.getData().getRandomImgUrl())) {
            url = info.getData().getRandomImgUrl();
            postContent = info.getMsg();
        }

        // 构建日期字符串
        String date = month + "/" + year;

        // 获取邀请码
        String inviteCode = currentUser.getInviteCode();

        // 显示签到对话框
        DialogUtils.showSignDialog(mInstance, String.valueOf(checkInView.taskna), day, date, "每个生命都值得被尊重\n谁都不要想着改变谁", "", R.mipmap.dialog_close_icon
                , url, inviteCode, postContent, new DialogParamClickListener() {
            @Override
            public void click(int pos, Dialog dialogRef, Object... args) {
                // Each button click is handled in a Runnable deferred through
                // AndroidUtilities.post. args[0] is expected to be the poster RelativeLayout,
                // which is captured into a bitmap before any share or save.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = null;

                        // 如果有传入参数，则捕获视图为位图
                        if (args != null && args.length > 0) {
                            bitmap = BitmapUtils.getInstance().captureView((RelativeLayout) args[0]);
                        }

                        // 如果位图为空，则显示提示信息
                        if (bitmap == null) {
                            // A missing argument or a failed capture returns here, which skips the
                            // dismiss at the end, so the poster dialog stays open for another try.
                            ToastHelper.showTipToast("获得图片失败，请重新分享！");
                            return;
                        }

                        // A one-element array lets the anonymous listeners below store the saved
                        // PNG path, since captured locals must be effectively final.
                        String[] path = new String[]{null};
                        // 根据点击的按钮进行相应的分享操作
                        switch (pos) {
                            // Buttons 1 to 4 map to WeChat, Moments, QQ and QZone. Each one opens
                            // a confirmation dialog and shares only when its button at position 1
                            // (confirm) is pressed.
                            case 1:
                                final Bitmap wxBitmap = bitmap;
                                DialogUtils.showDialog(mInstance, "提示", "分享到微信时将根据您的选择打开微信完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                                    @Override
                                    public void click(int position, Dialog dialogRef) {
                                        if (position == 1) {
                                            shareToPlatform(Wechat.NAME, wxBitmap, null);
                                        }
                                    }
                                });
                                break;
                            case 2:
                                final Bitmap pyqBitmap = bitmap;
                                DialogUtils.showDialog(mInstance, "提示", "分享到微信朋友圈时将根据您的选择打开微信完成分享，是否确认分享",
                                        "取消", "确认", new DialogClickListener() {
                                            @Override
                                            public void click(int position, Dialog dialogRef) {
                                                if (position == 1) {
                                                    shareToPlatform(WechatMoments.NAME, pyqBitmap, null);
                                                }
                                            }
                                        });
                                break;
                            case 3:
                                final Bitmap qqBitmap = bitmap;
                                DialogUtils.showDialog(mInstance, "提示", "分享到QQ时将根据您的选择打开QQ完成分享，是否确认分享",
                                        "取消", "确认", new DialogClickListener() {
                                            @Override
                                            public void click(int position, Dialog dialogRef) {
                                                if (position == 1) {
                                                    // For QQ and QZone the bitmap is first saved as a
                                                    // PNG so shareToPlatform can pass a file path. If
                                                    // that path comes back empty, shareToPlatform falls
                                                    // back to the bitmap data.
                                                    path[0] = BitmapUtils.getInstance().saveBitmapToPng(mInstance, qqBitmap);
                                                    shareToPlatform(QQ.NAME, qqBitmap, path[0]);
                                                }
                                            }
                                        });
                                break;
                            case 4:
                                final Bitmap qzonebitmap = bitmap;
                                DialogUtils.showDialog(mInstance, "提示", "分享到QQ空间时将根据您的选择打开QQ完成分享，是否确认分享",
                                        "取消", "确认", new DialogClickListener() {
                                            @Override
                                            public void click(int position, Dialog dialogRef) {
                                                if (position == 1) {
                                                    path[0] = BitmapUtils.getInstance().saveBitmapToPng(mInstance, qzonebitmap);
                                                    shareToPlatform(QZone.NAME, qzonebitmap, path[0]);
                                                }
                                            }
                                        });
                                break;
                            case 5:
                                // Button 5 saves the poster without confirmation, under a name
                                // made of "dyzx_" and the current millisecond time.
                                ImageSaveUtils.saveImage(mInstance, bitmap, "dyzx_" + System.currentTimeMillis());
                                break;
                        }

                        // 关闭签到对话框
                        if (dialogRef != null) {
                            // Runs after every button unless the capture failed. The poster dialog
                            // therefore closes while any confirmation dialog opened above stays up
                            // for the user.
                            dialogRef.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Maps a two-digit month string to its English abbreviation. For example, "09" gives "Sep",
     * while any other input, including "9" without the leading zero, gives an empty string.
     */
    private String monthAbbr(String month) {
        if (month.equals("01")) {
            return "Jan";
        } else if (month.equals("02")) {
            return "Feb";
        } else if (month.equals("03")) {
            return "Mar";
        } else if (month.equals("04")) {
            return "Apr";
        } else if (month.equals("05")) {
            return "May";
        } else if (month.equals("06")) {
            return "Jun";
        } else if (month.equals("07")) {
            return "Jul";
        } else if (month.equals("08")) {
            return "Aug";
        } else if (month.equals("09")) {
            return "Sep";
        } else if (month.equals("10")) {
            return "Oct";
        } else if (month.equals("11")) {
            return "Nov";
        } else if (month.equals("12")) {
            return "Dec";
        }
        return "";
    }

    public static final String formatDate(String format) {
        // Formats the current system time with Android's DateFormat pattern. The activity uses
        // "yyyy-MM-dd" for the sign-in request and the poster, and "MM-dd" to match grid cells
        // against getDateNum.
        return DateFormat.format(format, System.currentTimeMillis()).toString();
    }

    /**
     * Sends today's date to the presenter. The result arrives in rspSignInData or rspDataError,
     * and both of them dismiss the loading indicator shown here.
     */
    private void signIn() {
        if (listPresenter != null) {
            LoadingUtils.show(mInstance);
            // 当前日期
            String date = formatDate("yyyy-MM-dd");
            listPresenter.StudentSignIn(date);
        }
    }

    @Override
    public void rspSignInData(AddFamilyInfo info) {
        // A code of 0 counts as success. It is also returned when the user has already signed in
        // today; in that case the message contains "已签到".
        if (info != null && info.getCode() == 0) {
            if (!info.getMsg().contains("已签到")) {
                // Adds the sign-in reward to the account points from the last list response; for
                // example, accountPoint 120 and taskna 5 show "125". It is skipped for an "already
                // signed" reply so the reward is not shown twice.
                checkInView.tvLearnNum.setText(String.valueOf(checkInView.info.getData().getAccountPoint() + checkInView.taskna));
            }
            LoadingUtils.dismiss();
            // The grid is updated locally first, then the poster is offered, then the week is
            // requested again. That response rebuilds the view, including the points total, from
            // server data.
            markTodaySigned();
            checkProtocolThenShare(info);
            requestWeekSignIn();
        } else {
            LoadingUtils.dismiss();
            ToastHelper.showTipToast(info.getMsg());
        }
    }

    /**
     * Reads only the "isNeedSignIn" extra. With no intent or no extras, needSignIn keeps its
     * default "1".
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        needSignIn = bundle.getString("isNeedSignIn", needSignIn);
    }

    /**
     * Builds a OnekeyShare request with a title and the bitmap. For QQ and QZone it also sets a
     * title link carrying the user's invite code and a text line, and uses the saved image path
     * when one is given. Of the three callbacks, only errors are logged.
     */
    public void shareToPlatform(String platformName, Bitmap bitmap, String imgPath) {
        OnekeyShare oks = new OnekeyShare();
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        oks.setTitle("晨光课堂");

        oks.setImageData(bitmap);
        if (platformName.equals(QZone.NAME) || platformName.equals(QQ.NAME)) {
            String content = "https://share.example/sharepage/page10.html?inviteCode=" + userInfo.getInviteCode() + "&sourceType=1";
            oks.setTitleUrl(content);
            oks.setText("您身边的家庭教育顾问");
            if (!TextUtils.isEmpty(imgPath)) {
                oks.setImagePath(imgPath);
            } else {
                oks.setImageData(bitmap);
            }
        }

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("wxy", "onError: " + platform.getName() + "===" + i + "===" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

        // The share UI is shown with MobSDK's context rather than the activity.
        oks.show(MobSDK.getContext());
    }

    /**
     * 在本地更新今天的打卡状态，无需发起接口请求
     */
    public void markTodaySigned() {
        // Updates the cached signInfo without a request. The first cell whose getDateNum equals
        // today's "MM-dd" gets isSignIn 1, then the whole list is handed to the adapter again.
        // Returns early when no list has arrived yet or the list is empty.
        if (signInfo == null || signInfo.getData().getSignData().size() <= 0) {
            return;
        }


        for (int i = 0; i < signInfo.getData().getSignData().size(); i++) {
            if (signInfo.getData().getSignData().get(i).getDateNum().equals(formatDate("MM-dd"))) {
                signInfo.getData().getSignData().get(i).setIsSignIn(1);
                break;
            }
        }

        // The list is handed over again even when no cell matched today. signAdapter must already
        // exist; initData creates it.
        signAdapter.setNewInstance(signInfo.getData().getSignData());
    }

    @Override
    public View getLayoutView() {
        // Creates the content view and the presenter together. The presenter must exist before
        // onResume's first request, or that request is skipped.
        checkInView = new CheckInView(mInstance);
        if (listPresenter == null) {
            listPresenter = new CheckInListFrgPresenter(mInstance);
            listPresenter.setView(this);
        }
        return checkInView;
    }

    @Override
    public void initData() {

        // currentUser starts from the cached user info and is replaced by rspUserInfoData.
        // showSharePoster reads its invite code and showOfflineDetails reads its teacher flag.
        currentUser = CacheStore.getUserInfo();
        // Converts 60dp to pixels; at a density of 3 this gives 180 px, which becomes the opaque
        // threshold of the scroll listener.
        scrollThreshold = ScreenUtils2.dp2px(mInstance, 60);

        checkInView.centerText.setText("学点");
        checkInView.centerTextdeta.setText("学点规则");
        // The same entries 8 and 4 of TrackingCodes.dpInPixels are applied again in the
        // scroll listener, so the padding does not change between states.
        checkInView.centerTextdeta.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(4));
        String misMine = getIntent().getStringExtra("misMine");
        misMine = TextUtils.isEmpty(misMine) ? "false" : misMine;
        Boolean isMyMine = Boolean.parseBoolean(misMine);
        if (livePresenter == null) {
            livePresenter = new LivePresenter(mInstance);
        }

        // Seven columns, so each grid row holds one week of days.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 7);
        checkInView.signView.setLayoutManager(manager);

        signAdapter = new SignListAdapter(mInstance);
        checkInView.signView.setAdapter(signAdapter);
        checkInView.signView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets a 0.5dp left offset, which leaves a thin gap between columns.
                outRect.left = ScreenUtils2.dp2px(mInstance, 0.5f);
            }
        });

        signAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Only tapping today's cell signs in; taps on other days do nothing. signInfo is
                // set here because the adapter only ever receives its list from signInfo.
                if (signInfo.getData().getSignData().get(position).getDateNum().equals(formatDate("MM-dd"))) {
                    signIn();
                }
            }
        });

    }

    @Override
    public void initListeners() {
        //禁用刷新时的加载更多
        checkInView.refreshLayout.setEnableAutoLoadMore(false);
        // Only pull-to-refresh is used on this page, so load-more is switched off both for
        // automatic triggering and for the footer gesture.
        checkInView.refreshLayout.setEnableLoadMore(false);

        checkInView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is finished at once instead of waiting. The week data
                // arrives later, in rspCheInListData.
                requestWeekSignIn();
                checkInView.refreshLayout.finishRefresh();
            }
        });

        ((MClassicsHeader) checkInView.refreshLayout.getRefreshHeader()).setiPullDownListener(new MClassicsHeader.IPullDownListener() {
            @Override
            public void pullDowningListener(RefreshState state) {
                // The title, back arrow and rule button always change visibility together, and
                // headerHidden records which of the two states they are in.
                if (!headerHidden) {
                    // 隐藏标题栏的标题、返回键和规则
                    checkInView.centerText.setVisibility(View.INVISIBLE);
                    checkInView.backImage.setVisibility(View.INVISIBLE);
                    checkInView.centerTextdeta.setVisibility(View.INVISIBLE);
                    headerHidden = true;
                } else {
                    // 重新显示标题栏的标题、返回键和规则
                    checkInView.centerText.setVisibility(View.VISIBLE);
                    checkInView.backImage.setVisibility(View.VISIBLE);
                    checkInView.centerTextdeta.setVisibility(View.VISIBLE);
                    headerHidden = false;
                }

            }
        });


        checkInView.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动阈值
                int threshold = scrollThreshold;

                // There are three bands. At or above the threshold the bar is opaque, with dark
                // text and back icon and the dark status bar style. Below 20 px it is transparent
                // with white text. In between, only the background and divider alpha follow
                // scrollY/threshold; for example, a 180 px threshold and a scrollY of 90 give an
                // alpha of 0.5.
                if (scrollY >= threshold) {
                    // 当滚动到顶部阈值之后，将背景颜色更改为白色，字体颜色为黑色
                    checkInView.bgView.setAlpha(1.0f);
                    checkInView.topLineV.setAlpha(1.0f);
                    checkInView.centerText.setTextColor(ContextCompat.getColor(CheckInActivity.this, R.color.black));
                    checkInView.centerTextdeta.setTextColor(ContextCompat.getColor(CheckInActivity.this, R.color.black));
                    // The rule button gets its rounded white background only in the opaque band;
                    // the middle band clears it again.
                    checkInView.centerTextdeta.setBackgroundResource(R.drawable.shape_round_white_30);
                    checkInView.centerTextdeta.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(4));
                    checkInView.backImage.setImageResource(R.mipmap.base_back);
                    setStatusBar(true);
                } else if (scrollY < 20) {
                    // 滚动回顶部附近时，将背景透明，字体颜色恢复为白色
                    checkInView.bgView.setAlpha(0.0f);
                    checkInView.topLineV.setAlpha(0.0f);
                    checkInView.centerText.setTextColor(ContextCompat.getColor(CheckInActivity.this, R.color.white));
                    checkInView.centerTextdeta.setTextColor(ContextCompat.getColor(CheckInActivity.this, R.color.white));
                    checkInView.centerTextdeta.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(4));
                    checkInView.backImage.setImageResource(R.mipmap.study_class_white_back);
                    setStatusBar(false);
                } else {
                    // 控制透明度的逐渐变化
                    checkInView.bgView.setAlpha((float) scrollY / threshold);
                    checkInView.topLineV.setAlpha((float) scrollY / threshold);
                    // In the middle band the text colours, back icon and status bar keep whatever
                    // the last outer band set; only the rule button's background is removed.
                    checkInView.centerTextdeta.setBackground(null);
                }
            }
        });

        checkInView.backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        checkInView.centerTextdeta.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Does nothing until a list response has arrived. It then opens that response's
                // rule link in the web page route, titled 学点规则.
                if (signInfo != null) {
                    Bundle bundl = new Bundle();
                    bundl.putString("title", "学点规则");
                    bundl.putString("url", signInfo.getData().getPointRuleLink());
                    RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundl, "0");
                }

            }
        });

        // The large sign-in button. InitData keeps it visible only while the sign-in task is
        // unfinished.
        checkInView.immSignIn.setOnClickListener(v -> {
            signIn();
        });

    }

    @Override
    public void initView() {
        // Reads the intent extras into needSignIn. setStatusBar(false) then matches the
        // transparent title state that the scroll listener also sets below 20 px.
        mIntent();
        setStatusBar(false);
        removeTopView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Publishes the displayed points text to AccountController when the page is left. This
        // includes any local increment made by rspSignInData.
        AccountController.getInstance().setAccountPoint(checkInView.tvLearnNum.getText().toString());
    }

    @Override
    protected void onResume() {
        // The week is requested each time the page comes to the foreground, so the grid and task
        // states are reloaded after returning from the task pages opened here.
        super.onResume();
        // 请求数据
        requestWeekSignIn();

    }

    @Override
    public void rspUserInfoData(UserInfoBean bean) {
        // Stores the fresh user both in the field and in the cache, then lets showOfflineDetails
        // decide between the correction dialog and the teacher-side toast.
        currentUser = bean;
        if (TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())) {
            CacheStore.saveUserInfo(currentUser);
        } else {
            CacheStore.saveUserInfo(currentUser);
        }

        showOfflineDetails();
    }

    @Override
    public void rspDataError(int status, String message) {
        // An empty message is replaced by a network hint. Any loading indicator from
        // requestUserInfo or signIn is also dismissed.
        if (TextUtils.isEmpty(message)) {
            message = "请检查您的网络是否正常";
        }
        LoadingUtils.dismiss();
        ToastHelper.showTipToast(message);
    }

    @Override
    public void rspCheInListData(SignInfo data) {
        // Stored before the check, so a failed response replaces earlier data. InitData must run
        // before the adapter gets the list, because it adds the point labels and today's flag to
        // the day entries.
        signInfo = data;
        if (signInfo != null && signInfo.getCode() == 0 && signInfo.getData() != null) {
            checkInView.InitData();
            signAdapter.setNewInstance(signInfo.getData().getSignData());
            // Automatic sign-in happens only when the caller passed isNeedSignIn "0" and InitData
            // left the button visible, meaning the sign-in task is unfinished.
            if (needSignIn.equals("0") && checkInView.immSignIn.getVisibility() == View.VISIBLE) {
                signIn();
            }
        } else {
            ToastHelper.showTipToast(signInfo.getMsg());
        }
    }

    /**
     * One task row: an icon on the left, the title and reward line stacked beside it, and an
     * action button on the right whose click is routed by the title text.
     */
    class MyItem extends FrameLayout {
        private TextView titleView;
        private TextView subTextView;
        private TextView actionText;
        public View divider;
        private ImageView icon;

        /**
         * true gives the filled red style used for "去完成", false the light style used for "已完成".
         * The given text is set in both cases.
         */
        public void setActionState(boolean actionState, String text) {
            if (actionState) {
                actionText.setTextColor(getResources().getColor(R.color.white));
                actionText.setBackgroundResource(R.drawable.shape_round_color_eb4035_30);
            } else {
                actionText.setTextColor(getResources().getColor(R.color.color_eb4035));
                actionText.setBackgroundResource(R.drawable.shape_round_color_fdebe6_50);
            }
            actionText.setText(text);
        }

        /**
         * Sets the title and a default reward line of the amount plus " 学点". Known titles then get
         * their own icon and unit suffix; for example, "签到" with "+5" shows "+5 学点/天". Unknown
         * titles keep the icon set in the constructor.
         */
        public void bindData(String title, String subText) {
            titleView.setText(title);
            subTextView.setText(subText + " 学点");
            if (title.equals("签到")) {
                icon.setImageResource(R.mipmap.ic_signin_bg);
                subTextView.setText(subText + " 学点/天");
            } else if (title.equals("邀请好友")) {
                icon.setImageResource(R.mipmap.invite_friends);
                subTextView.setText(subText + " 学点/人");
            } else if (title.equals("发布评论")) {
                icon.setImageResource(R.mipmap.post_comment);
                subTextView.setText(subText + " 学点/次（50字以上）");
            } else if (title.equals("评论")) {
                icon.setImageResource(R.mipmap.post_comment);
                subTextView.setText(subText + " 学点/次（50字以上）");
            } else if (title.equals("提交作业")) {
                icon.setImageResource(R.mipmap.submit_job);
                subTextView.setText(subText + " 学点/节（每节作业限1次）");
            } else if (title.equals("完善资料")) {
                icon.setImageResource(R.mipmap.post_info);
                subTextView.setText(subText + " 学点（仅限首次）");
            } else if (title.equals("发布问答")) {
                icon.setImageResource(R.mipmap.issue_release);
                subTextView.setText(subText + " 学点/次");
            } else if (title.equals("添加家人")) {
                icon.setImageResource(R.mipmap.start_family);
                subTextView.setText(subText + " 学点/人");
            } else if (title.equals("邀请亲友团")) {
                icon.setImageResource(R.mipmap.invite_a_friends);
                subTextView.setText(subText + " 学点/人");
            } else if (title.equals("批改作业")) {
                icon.setImageResource(R.mipmap.ic_task);
                subTextView.setText(subText + " 学点/节（同作业限1次）");
            } else if (title.equals("问题回答")) {
                icon.setImageResource(R.mipmap.question_answer);
                subTextView.setText(subText + " 学点/次（50字以上）");
            } else if (title.equals("记录家庭日志")) {
                icon.setImageResource(R.mipmap.ic_family_journal);
                subTextView.setText(subText + " 学点/次");
            } else if (title.equals("创建家庭")) {
                icon.setImageResource(R.mipmap.create_family);
                subTextView.setText(subText + " 学点");
            } else if (title.equals("打赏礼物")) {
                icon.setImageResource(R.mipmap.give_a_reward_icon);
                subTextView.setText(subText + " 学点");
            } else if (title.equals("成长学习计划")) {
                icon.setImageResource(R.mipmap.grow_up_learn_plan_icon);
                subTextView.setText(subText + " 学点/30分钟，每日最高20学点");
            }
        }

        public MyItem(@NonNull Context context) {
            super(context);
            // A fixed-height inner frame holds every part of the row. The divider, icon, text
            // column and action button are layered in it by gravity and margins from
            // LayoutParamsUtils.
            FrameLayout layout = new FrameLayout(context);
            addView(layout, LayoutParamsUtils.frameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 70));
            divider = new View(context);
            divider.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
            layout.addView(divider, LayoutParamsUtils.frameLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 0.5f, 0, 69, 0, 0));
            icon = new ImageView(context);
            icon.setImageResource(R.mipmap.daily_checkin);
            layout.addView(icon, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(40, 40, Gravity.CENTER_VERTICAL, 0, 8, 0, 8));
            LinearLayout textLaout = new LinearLayout(context);
            textLaout.setPadding(0,TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15));
            textLaout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(textLaout, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 52, 0, 0, 0));

            titleView = new TextView(context);
            textLaout.addView(titleView, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView.setTypeface(RippleUtils.secondaryTypeface);
            titleView.setTextSize(15);
            titleView.setTextColor(Color.BLACK);

            subTextView = new TextView(context);
            textLaout.addView(subTextView, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 2, 0, 0));
            subTextView.setTypeface(RippleUtils.secondaryTypeface);
            subTextView.setTextSize(12);
            subTextView.setTextColor(getResources().getColor(R.color.color_eb4035));

            actionText = new TextView(context);
            actionText.setTextColor(getResources().getColor(R.color.text_color_black));
            actionText.setTextSize(12);
            actionText.setTypeface(RippleUtils.secondaryTypeface);
            actionText.setGravity(Gravity.CENTER);
            // The action button compares the title text with each task name in turn. Titles
            // without a matching branch do nothing on click.
            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (titleView.getText().equals("邀请好友")) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/invitefriends", "0");
                    } else if (titleView.getText().equals("完善资料")) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/setac", "0");
                    } else if (titleView.getText().equals("邀请亲友团") || titleView.getText().equals("记录家庭日志")) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/familygup", "0");
                    } else if (titleView.getText().equals("签到")) {
                        signIn();
                    } else if (titleView.getText().equals("添加家人") || titleView.getText().equals("创建家庭")) {
                        // The add-family and create-family rows post two EventBus events and then
                        // start StudentMainActivity directly instead of using a route.
                        EventBus.getDefault().post(new CreateFamilyEvent(true));
                        EventBus.getDefault().post(new MainEvent(3, 0));
                        Intent intent = new Intent(mInstance, StudentMainActivity.class);
                        startActivity(intent);
                    } else if (titleView.getText().equals("问题回答")) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/questanswlistnew", "0");
                    } else if (titleView.getText().equals("发布问答")) {
                        // 是否认证老师
                        if (TextUtils.equals("0", CacheStore.getUserInfo().getIsAuth())) {
                            // Users whose isAuth is "0" get this dialog, whose button 1 leads to
                            // the certification form behind a rapid-click guard. Everyone else
                            // opens the question form with questionType "1".
                            DialogUtils.showDialog(mInstance, "", getString(R.string.unauthorized),
                                    "", "", new DialogClickListener() {
                                        @Override
                                        public void click(int btnPosition, Dialog dialogRef) {
                                            if (ActivityStack.isRapidClick()) {
                                                return;
                                            }

                                            if (btnPosition == 1) {
                                                RouteNavigator.navigateSimple(mInstance, "0",
                                                        "/activity/certifwriteinfo", "0");
                                            }
                                        }
                                    });
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("questionType", "1");
                            RouteNavigator.navigate(mInstance, "0", "/activity/quesask", bundle, "0");
                        }
                    } else if (titleView.getText().equals("提交作业")) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/studyclasslist", "0");
                    } else if (titleView.getText().equals("评论")) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/profcour", "0");
                    }else if (titleView.getText().equals("批改作业")) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }

                        // Goes through requestUserInfo, so showOfflineDetails decides on freshly
                        // loaded teacher data rather than the cached user.
                        requestUserInfo();
                    }else if (titleView.getText().equals("成长学习计划")) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }

                        ToastHelper.showActivityToast(mInstance, "成长学习计划");
                    }
                }
            });
            actionText.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(6));
            layout.addView(actionText, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        }
    }


    /**
     * Builds the whole page in code: a refresh layout holding a nested scroll view with the head
     * image, points text, detail link, sign-in button, week grid and task list. The floating title
     * bar is added last. The activity reads and changes its public fields directly.
     */
    public class CheckInView extends RelativeLayout {

        public TextView centerText;
        public TextView centerTextdeta;
        public TextView tvLearnNum;
        public ImageView backImage;

        public RecyclerView signView;
        public SmartRefreshLayout refreshLayout;
        public NestedScrollView nestedScrollView;
        private Context mContext;
        private LinearLayout btmContentView;
        /**
         * The most recently built task row. A non-null value means rows already exist, so InitData
         * clears the list before adding new ones.
         */
        private MyItem partSign = null;

        /**
         * Points to the same object as the activity's signInfo after InitData. rspSignInData reads
         * its account points.
         */
        private SignInfo info;
        /**
         * Reward of the "签到" task, found by InitData. It is added to the displayed points after a
         * new sign-in and shown on the share poster.
         */
        private int taskna;
        public ImageView immSignIn;
        public TextView titleText;
        public View topLineV;
        public View bgView;

        public CheckInView(Context context) {
            super(context);
            init(context);
        }

        public CheckInView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public CheckInView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public CheckInView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

        /**
         * Builds the "做任务赚学点" heading. InitData recreates it after clearing the list, so the
         * heading stays the first child.
         */
        public TextView listTitleTv() {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(getResources().getColor(R.color.text_color_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setText("做任务赚学点");
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            return textView;
        }

        /**
         * mContext must be set before createView, which uses it for every child view.
         */
        private void init(Context context) {
            mContext = context;
            createView();
        }

        /**
         * 根据签到信息初始化页面数据
         */
        private void InitData() {

            // Works on the activity's signInfo rather than a parameter. It is called from
            // rspCheInListData only after a successful response with data.
            if (signInfo == null) {
                return;
            }
            info = signInfo;
            //底部积分数组
            String[] signPoint = new String[]{"+5", "+5", "+5", "+5", "+5", "+5", "+5",};

            // Cycles through the seven labels, resetting n after the seventh; with 10 days,
            // entries 8 to 10 reuse labels 1 to 3. Every label is "+5".
            int n = 0;

            //处理每天的次数和积分数
            for (int i = 0; i < signInfo.getData().getSignData().size(); i++) {
                signInfo.getData().getSignData().get(i).setSignInfo(signPoint[n++]);

                if (n == 7) {
                    n = 0;
                }

                //判断今天
                if (signInfo.getData().getSignData().get(i).getDateNum().equals(formatDate("MM-dd"))) {
                    // Today's cell is flagged by matching its getDateNum against today's "MM-dd".
                    signInfo.getData().getSignData().get(i).setIsToday(1);
                }
            }

            //清空底部视图，重新设置视图
            if (partSign != null) {
                // On the first build partSign is null and the heading from createView is kept. On
                // later calls the old rows are removed and a fresh heading is added, so rows do
                // not pile up with each refresh.
                btmContentView.removeAllViews();
                btmContentView.addView(listTitleTv());
            }

            for (int i = 0; i < info.getData().getTaskData().size(); i++) {
                //针对签到的处理
                if (info.getData().getTaskData().get(i).getPointType().equals("签到")) {
                    // For the first "签到" task only: its reward goes into taskna, and the grid is
                    // placed 90dp below the details text, under the sign-in button. When the task
                    // is finished, the button is hidden and the grid moves up to 31dp.
                    taskna = info.getData().getTaskData().get(i).getRewardNum();
                    RelativeLayout.LayoutParams params = (LayoutParams) signView.getLayoutParams();
                    immSignIn.setVisibility(View.VISIBLE);
                    params.topMargin = ScreenUtils2.dp2px(mContext, 90);

                    if (info.getData().getTaskData().get(i).getIsFinishTask() == 1) {
                        immSignIn.setVisibility(View.GONE);
                        params.topMargin = ScreenUtils2.dp2px(mContext, 31);
                    }

                    break;
                }
            }
            // 移除列表中pointType为"完善资料"或"添加家人"的元素
            Iterator<SignInfo.TaskBean> iterator = info.getData().getTaskData().iterator();
            // Removal runs after the sign-in lookup and changes the response's own task list, so
            // these two task types never get rows.
            while (iterator.hasNext()) {
                SignInfo.TaskBean task = iterator.next();
                if (task.getPointType().equals("完善资料") || task.getPointType().equals("添加家人")) {
                    iterator.remove();
                }
            }

            //遍历底部信息
            for (int i = 1; i < info.getData().getTaskData().size(); i++) {

                // The loop starts at index 1, so the task at index 0 after removal gets no row.
                // With 5 remaining tasks, rows are built for indexes 1 to 4, and only the row for
                // index 4 hides its divider.
                partSign = new MyItem(mContext);
                btmContentView.addView(partSign, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 11, 0, 0));

                //判断是否为最后一条移除分割线
                if (i+1 == info.getData().getTaskData().size()) {
                    partSign.divider.setVisibility(View.GONE);
                } else {
                    partSign.divider.setVisibility(View.VISIBLE);
                }

                //初始化数据显示
                partSign.bindData(info.getData().getTaskData().get(i).getPointType(), "+" + info.getData().getTaskData().get(i).getRewardNum());

                //设置任务是否完成状态
                if (info.getData().getTaskData().get(i).getIsFinishTask() == 1) {
                    // Finished tasks show "已完成" in the light style and the others "去完成" in the
                    // filled style. Both kinds of row keep the same click handler.
                    partSign.setActionState(false, "已完成");
                } else {
                    partSign.setActionState(true, "去完成");
                }

            }

            // The points text is reset to the server total on every successful list response,
            // which replaces any local increment.
            tvLearnNum.setText(String.valueOf(info.getData().getAccountPoint()));

        }

        @SuppressLint("WrongConstant")
        private void createView() {
            setBackgroundColor(getResources().getColor(R.color.color_fae9cf));
            int width = ScreenUtils2.getScreenWidth(mContext);
            // sh is the status bar height. The title bar is made that much taller, and its
            // children are pushed down by it.
            int sh = ScreenUtils2.getStatusBarHeight(mContext);

            //页面规划
            refreshLayout = new SmartRefreshLayout(mContext);
            refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            addView(refreshLayout);

            // The header must be an MClassicsHeader, because initListeners casts the refresh
            // header to that type to attach the pull-down listener.
            MClassicsHeader header = new MClassicsHeader(mContext);
            header.mmTitleText.setTextColor(Color.parseColor("#ffffff"));
            refreshLayout.setRefreshHeader(header);
            refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));

            RelativeLayout xdTitleRlay = new RelativeLayout(mContext);
            RelativeLayout xdTitleRlay2 = new RelativeLayout(mContext);
            // The bar's height is entry 48 of TrackingCodes.dpInPixels plus the status
            // bar height, so its content sits below the status bar.
            xdTitleRlay2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48) + sh));
            // xdTitleRlay only wraps the fixed-height bar; it is added to the page at the end of
            // createView.
            xdTitleRlay.addView(xdTitleRlay2);

            //悬浮标题栏
            bgView = new View(mContext);
            bgView.setId(R.id.my_xd_title_rlay);
            bgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            bgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // The bar starts fully transparent; the scroll listener raises its alpha up to 1 as
            // the page scrolls.
            bgView.setAlpha(0);
            xdTitleRlay2.addView(bgView);

            //返回
            backImage = new ImageView(mContext);
            backImage.setId(R.id.my_medal_top_callback_iv);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, sh, 0, 0);
            backImage.setLayoutParams(layoutParams);
            backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
            backImage.setImageResource(R.mipmap.study_class_white_back);
            xdTitleRlay2.addView(backImage);

            //居中标题
            centerText = new TextView(mContext);
            centerText.setId(R.id.my_medal_top_title_tv);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textParams.setMargins(0, sh, 0, 0);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            centerText.setLayoutParams(textParams);
            centerText.setGravity(Gravity.CENTER); // 居中对齐
            centerText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            centerText.setTextSize(18);
            xdTitleRlay2.addView(centerText);

            //右侧规则容器
            RelativeLayout right = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutParams1.setMargins(0, sh, TrackingCodes.dpInPixels.get(15), 0); // setMargins(左, 上, 右, 下)
            layoutParams1.addRule(ALIGN_PARENT_RIGHT);
            right.setLayoutParams(layoutParams1);
            xdTitleRlay2.addView(right);

            //规则
            centerTextdeta = new TextView(mContext);
            RelativeLayout.LayoutParams textParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams2.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            centerTextdeta.setLayoutParams(textParams2);
            centerTextdeta.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            centerTextdeta.setTextSize(13);
            right.addView(centerTextdeta);


            //标题栏分割线
            topLineV = new View(mContext);
            topLineV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
            RelativeLayout.LayoutParams layoutParamsSize1 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // The divider line also starts invisible and fades together with bgView.
            topLineV.setAlpha(0);
            xdTitleRlay2.addView(topLineV, layoutParamsSize1);

            nestedScrollView = new NestedScrollView(mContext);
            nestedScrollView.setVerticalScrollBarEnabled(false);
            nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The scroll view is the refresh layout's content, so pulling at the top of it drives
            // the refresh header.
            refreshLayout.addView(nestedScrollView, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            RelativeLayout nestedScrollViewLay = new RelativeLayout(mContext);
            nestedScrollViewLay.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(5));
            nestedScrollView.addView(nestedScrollViewLay, LayoutParamsUtils.frameLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //------------滚动内容----------------------
            int hh = width * 503 / 563;
            // hh, computed just above, keeps a 563:503 width-to-height ratio from the screen width
            // using integer division; a width of 1080 gives 1080*503/563 = 964.
            View headBackView = new View(mContext);
            headBackView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hh));
            headBackView.setBackgroundResource(R.mipmap.sign_head_back);
            nestedScrollViewLay.addView(headBackView);

            //头部中间文字
            tvLearnNum = new TextView(mContext);
            tvLearnNum.setId(R.id.tv_learn_num);
            RelativeLayout.LayoutParams textParams3 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams3.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // The points text is placed from the vertical middle of the head image, raised by
            // entry 10 of TrackingCodes.dpInPixels.
            textParams3.topMargin = hh / 2 - TrackingCodes.dpInPixels.get(10);
            tvLearnNum.setLayoutParams(textParams3);
            tvLearnNum.setText("0");
            tvLearnNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLearnNum.setTypeface(FontUtils.getBebasTypeface(mContext));
            tvLearnNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            tvLearnNum.setTextColor(getResources().getColor(R.color.white));
            nestedScrollViewLay.addView(tvLearnNum);

            //学点明细入口
            TextView tvSignDetails = new TextView(mContext);
            tvSignDetails.setId(R.id.tv_sign_details);
            RelativeLayout.LayoutParams params1 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.addRule(BELOW, tvLearnNum.getId());
            params1.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
            tvSignDetails.setLayoutParams(params1);
            tvSignDetails.setPadding(0, ScreenUtils2.dp2px(mContext, 4), 0, ScreenUtils2.dp2px(mContext, 4));
            tvSignDetails.setTextColor(getResources().getColor(R.color.white));
            tvSignDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            nestedScrollViewLay.addView(tvSignDetails);
            tvSignDetails.setText("查看学点明细");
            tvSignDetails.setOnClickListener(checkInDateClickListener);

            //立即签到
            immSignIn = new ImageView(mContext);
            immSignIn.setId(R.id.iv_imm_sign_in);
            RelativeLayout.LayoutParams params2 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sits 31dp below the details text. signView starts 102dp below the same text until
            // InitData sets its margin to 90dp or 31dp.
            params2.topMargin = ScreenUtils2.dp2px(mContext, 31);
            params2.addRule(BELOW, tvSignDetails.getId());
            params2.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
            immSignIn.setLayoutParams(params2);
            immSignIn.setImageResource(R.mipmap.imm_sign_in_icon);
            nestedScrollViewLay.addView(immSignIn);

            //签到列表
            signView = new RecyclerView(mContext);
            RelativeLayout.LayoutParams params3 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params3.topMargin = ScreenUtils2.dp2px(mContext, 102);
            params3.leftMargin = ScreenUtils2.dp2px(mContext, 12);
            params3.rightMargin = ScreenUtils2.dp2px(mContext, 12);
            params3.addRule(BELOW, tvSignDetails.getId());
            params3.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
            signView.setLayoutParams(params3);
            signView.setId(R.id.tv_sign_grid);
            nestedScrollViewLay.addView(signView);

            //底部内容
            btmContentView = new LinearLayout(mContext);
            btmContentView.setOrientation(LinearLayout.VERTICAL);
            btmContentView.setBackgroundResource(R.drawable.shape_round_white_8);
            btmContentView.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
            RelativeLayout.LayoutParams params4 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params4.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
            // Anchored below the grid through the id that was set on signView.
            params4.addRule(BELOW, R.id.tv_sign_grid);
            nestedScrollViewLay.addView(btmContentView, params4);

            // The heading is the list's first child until InitData rebuilds the list.
            btmContentView.addView(listTitleTv());

            // Added after refreshLayout, so RelativeLayout draws the title bar on top of the
            // scrolling content.
            addView(xdTitleRlay);

        }

    }

}
