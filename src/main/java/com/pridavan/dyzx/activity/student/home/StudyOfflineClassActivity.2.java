package com.pridavan.dyzx.activity.student.home;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.OnViewListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.presenter.StudyOfflineClassPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.study.StudyOfflineClassView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

import www.yishanxiang.R;

@Route(path = "/activity/stuofflinedetails")
public class StudyOfflineClassActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener {

    public RelativeLayout rootLayout;
    public StudyOfflineClassView classView;

    private StudyOfflineClassPresenter presenter;
    private String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pagerAdapter;
    private UserInfoBean userInfo;
    private StudyOfflineClassBean.DataBean courseDetail;
    private String jumpContent;
    private CastHandler castHandler;
    private LelinkServiceInfo selectedDevice;
    private List<LelinkServiceInfo> devices = new ArrayList<>();

    private String tipMessage;
    private boolean canShare = false;

    private void loadUserInfo() {
        showLoaddingDialog();
        presenter.getUserInfo(new IStudyOfflineUserInfoView() {
            @Override
            public void getUserInfoData(String text) {
                cancelLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    if (jsonObject.getInt("code") == 0) {
                        String data = jsonObject.getString("data");
                        userInfo = new Gson().fromJson(data, UserInfoBean.class);
                        if (TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())) {
                            CacheStore.saveUserInfo(userInfo);
                        } else {
                            CacheStore.saveUserInfo(userInfo);
                        }
                    } else {
                        // A non-zero code replaces the cached user with an empty UserInfoBean.
                        CacheStore.saveUserInfo(new UserInfoBean());
                    }
                } catch (Exception e) {

                }
                // Runs after success, a non-zero code and a parse exception alike, so the
                // permission check always follows the request.
                checkBuyPermission();
            }

            @Override
            public void getUserInfoError(int code, String msg) {
                cancelLoadingDialog();
                // The error path also goes on to the permission check, so it never waits on a
                // successful user fetch.
                checkBuyPermission();
            }
        });
    }

    private boolean shareEnabled2 = false;
    private boolean aiEnabled = false;

    private void adjustViewPagerLayout() {
        // Posted so the heights below are read after layout; read synchronously they can still be
        // 0 and the pager would be sized wrongly.
        classView.topLayout.post(new Runnable() {
            @Override
            public void run() {
                int vipLayoutHeight = classView.vipView.getHeight();
                // 测量结果为0时使用默认高度
                int vipLayoutHeight2 = vipLayoutHeight > 0 ? vipLayoutHeight : ScreenUtils2.dp2px(mInstance, 48.0F);
                // The top offset always reserves the vip row height, even when the row is hidden.
                // Only the height subtraction at viewheight depends on its visibility.
                int topLayoutHeight = classView.topLayout.getHeight() + vipLayoutHeight2;
                int vipLayoutHeight3 = classView.vipView.getVisibility() == View.VISIBLE ? vipLayoutHeight2 : 0;
                int bottom1, bottom = 0;
                // bottom1 is the bottom bar height. It is dropped only when AI is enabled and the
                // current tab is AI learn or AI practise.
                if (!aiEnabled) {
                    bottom1 = classView.bottomLayout.getHeight();
                } else {
                    bottom1 = classView.bottomLayout.getHeight();
                    // AI学习、AI练习页面不需要底部间距
                    if (tabTitles != null
                            && (TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_learn))
                            || TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_practise)))) {
                        bottom1 = 0;
                    }
                }
                int bottom2 = ScreenUtils2.dp2px(mInstance, 55.0F);
                int bottom3 = hideBottomPadding ? 0 : bottom2;
                // On the AI learn and AI practise tabs the bottom margin is 0 whatever aiEnabled
                // is. Otherwise it is 55dp unless hideBottomPadding is set. tabIndex must be a
                // valid index into tabTitles.
                bottom = tabTitles != null && (TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_learn))
                        || TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_practise))) ? 0 : bottom3;
                // Pager height is the space left under the video area. Example: classView 2000,
                // status bar 80, relativeLayout 400, bottom1 150, visible vip row 144 gives 2000 -
                // 80 - 400 - 150 - 144 = 1226 px.
                int viewheight = classView.getHeight() - ScreenUtils2.getStatusBarHeight(mInstance)
                        - (classView.relativeLayout.getHeight()) - bottom1 - vipLayoutHeight3;
                //动态调整
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) classView.coordinatorLayout.getLayoutParams();
                // Keeps the tab area anchored below the video container when its params are
                // reapplied.
                layoutParams2.addRule(RelativeLayout.BELOW, R.id.ll_study_class_video);
                layoutParams2.setMargins(0, 0, 0, bottom);
                classView.coordinatorLayout.setLayoutParams(layoutParams2);
                //动态调整后的间距
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, viewheight);
                params.setMargins(0, topLayoutHeight, 0, 0);
                // The pager gets fresh params on each call, so the scrolling behaviour must be
                // attached again every time.
                params.setBehavior(new CustomBehavior(mInstance));
                classView.viewPager.setLayoutParams(params);
            }
        });
    }

    private void showRefundDialog(String refundMessage) {
        DialogUtils.showDialogWithContentGravity(mInstance, "提示", refundMessage, "取消", "申请退定金", true, new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    // Only which == 1 opens the order list; any other button just closes the
                    // dialog.
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/orderlist", "0");
                }
            }
        });
    }

    private CourseAiPracticeDialog aiPracticeDialog;

    private List<String> tabTitles;
    private int tabIndex = 0;

    /**
     * 显示AI练习弹窗并暂停播放
     */
    private void showAiPracticeDialog(String pageId, String questionId) {
        // The dialog is only created and shown while aiPracticeDialog is null. Later calls just
        // pause playback.
        if (aiPracticeDialog == null) {
            aiPracticeDialog = new CourseAiPracticeDialog(pageId, questionId);
            aiPracticeDialog.show(getSupportFragmentManager(), "aiPractiseDialog");
        }
        pausePlayer();
    }

    private void showShareDialog() {
        // Guards run in order: feature flag, rapid-click debounce, then canShare. The tip toast
        // shows only when a message is set.
        if (!shareEnabled2) {
            return;
        }
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!canShare) {
            if (!TextUtils.isEmpty(tipMessage)) {
                ToastHelper.showTipToast(tipMessage);
            }
            return;
        }
        // Without a cached user or invite code the link carries an empty inviteCode value.
        UserInfoBean cacheUser = CacheStore.getUserInfo();
        String inviteCode = "";
        if (cacheUser != null) {
            if (!TextUtils.isEmpty(cacheUser.getInviteCode())) {
                inviteCode = cacheUser.getInviteCode();
            }
        }
        // The personal portrait is preferred; the general head portrait is the fallback.
        String realHead = courseDetail.getPersonalPortrait();
        if (TextUtils.isEmpty(realHead)) {
            realHead = courseDetail.getHeadPortrait();
        }
        String url = "https://share.example/sharepage/page5.html?id=" + courseDetail.getCourseScheduleId() + "&inviteCode=" + inviteCode + "&jumpContent=" + jumpContent;
        final ShareDialog shareDialog = new ShareDialog(2);
        shareDialog.setShareInfo(courseDetail.getCourseName(), realHead, Html.fromHtml(courseDetail.getCourseIntroduction(), null, null).toString(), url, courseDetail.getCourseId(), courseDetail.getCourseScheduleId(), "1");
        // Course type "5" is titled by name alone. Other types append a space and the schedule
        // number.
        String realTitle = TextUtils.equals(courseDetail.getCourseType(), "5") ? courseDetail.getCourseName() : courseDetail.getCourseName() + " " + courseDetail.getScheduleNum();
        String rightName = resolveRightsName();
        // The rights name appears on the poster only when a rights id exists.
        rightName = TextUtils.isEmpty(resolveRightsId()) ? "" : rightName;
        shareDialog.setPosterInfo(realTitle, courseDetail.getDetailCoverImg(), courseDetail.getTotalStudentNums(), rightName, null);
        // The short link arrives asynchronously while the dialog is already showing. On failure no
        // short link is set and the dialog keeps the long url.
        HttpUtils.getShortLink(mInstance, courseDetail.getCourseId(), courseDetail.getCourseScheduleId(), url, new HttpUtils.OnShortLinkCallback() {
            @Override
            public void onSuccess(String shorLinkUrl) {
                shareDialog.setShortLink(shorLinkUrl);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
        shareDialog.show(getSupportFragmentManager(), "share");
        shareDialog.setOnSendCircleListener(new OnViewListener() {
            @Override
            public void onViewClickListenter(View view) {
                shareDialog.dismiss();
                StudyClassListBean.ListBean listBean = new StudyClassListBean.ListBean();
                listBean.setCourseName(courseDetail.getCourseName());
                listBean.setCourseId(courseDetail.getCourseId());
                listBean.setIsVip(courseDetail.getIsVipCourse());
                listBean.setScheduleNum(courseDetail.getScheduleNum());
                // The circle post always marks the course type as "1", whatever courseDetail
                // reports.
                listBean.setCourseType("1");
                listBean.setListCoverImg(courseDetail.getListCoverImg());
                listBean.setStudentNums(courseDetail.getTotalStudentNums());
                listBean.setFirst_training_price(courseDetail.getFirstTrainingPrice());
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("data", listBean);
                RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", bundle1, "0");
            }
        });
    }

    /**
     * 为true时不保留底部间距
     */
    private boolean hideBottomPadding = false;
    /**
     * 投屏设置
     * */
    private void initScreenCast() {
        // 在需要的时候初始化Lelink SDK
        if (MyApplication.getInstance()!=null){
            // The SDK is initialised only when the application is not disabled. Listeners and the
            // connected-device lookup still run either way.
            if (!MyApplication.getInstance().isDisabled()) {
                MyApplication.getInstance().initLelink();
            }
        }
        setLelinkListeners();
        List<LelinkServiceInfo> connectedInfos = LelinkSourceSDK.getInstance().getConnectInfos();
        // The first already connected device is preselected and seeded into the device list before
        // any browse.
        if (connectedInfos != null && connectedInfos.size() > 0) {
            selectedDevice = connectedInfos.get(0);
            devices.add(selectedDevice);
        }
        classView.TvBuyLayout.setVisibility(View.VISIBLE);
        classView.TvBuyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                classView.searchDeviceLl.setVisibility(View.VISIBLE);
                classView.TvBuyText.setVisibility(View.GONE);
                // Stopping first restarts an ongoing browse instead of stacking a second one.
                LelinkSourceSDK.getInstance().stopBrowse();
                LelinkSourceSDK.getInstance().startBrowse();
                // Browsing is limited to one second. The collected devices then go to castHandler
                // as message 100, carrying the same list object.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LelinkSourceSDK.getInstance().stopBrowse();
                        // 发送消息给UI线程处理
                        if (castHandler != null) {
                            castHandler.sendMessage(Message.obtain(null, 100, devices));
                        }
                    }
                }, 1000);
            }
        });
        // The search state is shown straight away. The delayed click three seconds later starts
        // the first browse without user input.
        classView.searchDeviceLl.setVisibility(View.VISIBLE);
        classView.TvBuyText.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                classView.TvBuyText.performClick();
            }
        }, 3000);
    }

    /**
     * 分享按钮
     */
    private void initShareButton() {
        classView.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                showShareDialog();
            }
        });
    }
    //设置投屏监听
    private void setLelinkListeners() {
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);
        LelinkSourceSDK.getInstance().setPlayListener(playListener);
    }
    /**
     * 更新购买布局
     */
    private void updateBuyLayout(boolean showBuyLayout) {
        // Prices are read before any null check, so courseDetail must already be set when this
        // runs.
        classView.onlydepositPrice.setText("¥" + CommonUtils.formatCount(courseDetail.getMinDepositPrice()) + "起");
        classView.endPayPrice.setText("¥" + CommonUtils.formatCount(courseDetail.getBalancePaymentAmount()));
        // Every buy area starts hidden so each call shows only what the matching branch turns on.
        // With showBuyLayout false nothing stays visible.
        classView.buyRightsLayout.setVisibility(View.GONE);
        classView.buyLayout.setVisibility(View.GONE);
        classView.remindText.setVisibility(View.GONE);
        // Branches are tried in order and the first match wins. The first is the third plus a
        // deposit fee with payStatus "1", so it must stay ahead of the third. The fifth needs
        // payStatus "2", so it is only reached when isTraining is not "0".
        if (showBuyLayout) {
            classView.buyRightsLayout.setVisibility(View.GONE);
            classView.buyLayout.setVisibility(View.VISIBLE);
            // 会员课程、未持有权益、有定金且未支付定金
            if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsVipCourse())
                    && TextUtils.equals("0", courseDetail.getIsHavingVipMap())
                    && TextUtils.equals("0", courseDetail.getIsTraining())
                    && TextUtils.equals("0", courseDetail.getIsSettle())
                    && !TextUtils.isEmpty(resolveRightsId())
                    && TextUtils.equals("1", courseDetail.getIsDepositFee())
                    && TextUtils.equals("1", courseDetail.getPayStatus())
            ) {
                // 展示定金、课程价格和权益购买
                classView.buyRightsLayout.setVisibility(View.VISIBLE);
                classView.buyLayout.setVisibility(View.GONE);
                classView.onlydepositLay.setVisibility(View.VISIBLE);
                classView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                classView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1);
                classView.rightsLay.setVisibility(View.VISIBLE);
                classView.endPayLay.setVisibility(View.GONE);
            } else if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsDepositFee())
                    && TextUtils.equals("2", courseDetail.getPayStatus())
                    && TextUtils.equals("0", courseDetail.getIsTraining())) {
                // 已支付定金，提示补缴尾款
                classView.buyRightsLayout.setVisibility(View.VISIBLE);
                classView.buyLayout.setVisibility(View.GONE);
                classView.remindText.setVisibility(View.VISIBLE);
                classView.remindText.setText("您已支付定金，请尽快补缴尾款");
                classView.onlydepositLay.setVisibility(View.GONE);
                classView.onlyCoursePriceLay.setVisibility(View.GONE);
                classView.rightsLay.setVisibility(View.GONE);
                classView.endPayLay.setVisibility(View.VISIBLE);
            } else if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsVipCourse())
                    && TextUtils.equals("0", courseDetail.getIsHavingVipMap())
                    && TextUtils.equals("0", courseDetail.getIsTraining())
                    && TextUtils.equals("0", courseDetail.getIsSettle())
                    && !TextUtils.isEmpty(resolveRightsId())
            ) {
                // Returns early with buyLayout still visible from above. The buy button is
                // stretched to full width, relabelled and disabled instead of showing prices.
                if (isUnsettledSpecialCourse()) {
                    classView.pDisLlay.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) classView.buyText.getLayoutParams();
                    textLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    textLayoutParams.height = ScreenUtils2.dp2px(mInstance, 38.0F);
                    textLayoutParams.leftMargin = ScreenUtils2.dp2px(mInstance, 16.0F);
                    textLayoutParams.rightMargin = ScreenUtils2.dp2px(mInstance, 16.0F);
                    classView.buyText.setGravity(Gravity.CENTER);
                    classView.buyText.setText("此课程暂不支持购买");
                    updateBuyButtonBackground(false);
                    return;
                }
                // 展示课程价格和权益购买
                classView.buyRightsLayout.setVisibility(View.VISIBLE);
                classView.buyLayout.setVisibility(View.GONE);
                classView.onlydepositLay.setVisibility(View.GONE);
                classView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                classView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1_50);
                classView.rightsLay.setVisibility(View.VISIBLE);
                classView.endPayLay.setVisibility(View.GONE);
            } else if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsDepositFee())
                    && TextUtils.equals("1", courseDetail.getPayStatus())
                    && TextUtils.equals("0", courseDetail.getIsTraining())
                    && TextUtils.equals("0", courseDetail.getIsSettle())
            ) {
                // 有定金且未支付，展示定金和课程价格
                classView.buyRightsLayout.setVisibility(View.VISIBLE);
                classView.buyLayout.setVisibility(View.GONE);
                classView.onlydepositLay.setVisibility(View.VISIBLE);
                classView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                classView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_rt_rb_ff7d45_ff4e50_50);
                classView.rightsLay.setVisibility(View.GONE);
                classView.endPayLay.setVisibility(View.GONE);
                classView.onlyCoursePriceText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                classView.onlyCoursePrice.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            } else if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsDepositFee())
                    && TextUtils.equals("2", courseDetail.getPayStatus())
                    && !TextUtils.isEmpty(resolveRightsId())
                    && TextUtils.equals("1", courseDetail.getIsHavingVipMap())
                    && !TextUtils.isEmpty(courseDetail.getDepositCourseScheduleId())
                    && TextUtils.equals("0", courseDetail.getIsSettle())
            ) {
                // 已支付定金并持有权益，提示补缴尾款
                classView.buyRightsLayout.setVisibility(View.VISIBLE);
                classView.buyLayout.setVisibility(View.GONE);
                classView.remindText.setVisibility(View.VISIBLE);
                classView.remindText.setText("您已支付定金，请尽快补缴尾款");
                classView.onlydepositLay.setVisibility(View.GONE);
                classView.onlyCoursePriceLay.setVisibility(View.GONE);
                classView.rightsLay.setVisibility(View.GONE);
                classView.endPayLay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新价格信息
     */
    private void updatePriceInfo() {
        String realPrice = CommonUtils.formatCount(resolveLearnPrice());
        // The rights price comes from resolveLearnPrice, not from the course prices below.
        classView.rightsPrice.setText("¥" + realPrice);
        // Settled courses show the second training price and never get an active buy button.
        if (TextUtils.equals("1", courseDetail.getIsSettle())) {
            classView.priceText.setText(getString(R.string.mine_card_bag_club_cost_title) + ":");
            classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            // 课程价格
            classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            updateBuyButtonBackground(false);
        } else {
            classView.priceText.setText(getString(R.string.price_of_course) + ":");
            // Unsettled special courses show "暂无" in place of a price and get the same disabled
            // full-width button as in updateBuyLayout.
            if (isUnsettledSpecialCourse()) {
                classView.moneyText.setText("暂无");
                classView.onlyCoursePrice.setText("暂无");
                classView.pDisLlay.setVisibility(View.GONE);
                RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) classView.buyText.getLayoutParams();
                textLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                textLayoutParams.height = ScreenUtils2.dp2px(mInstance, 38.0F);
                textLayoutParams.leftMargin = ScreenUtils2.dp2px(mInstance, 16.0F);
                textLayoutParams.rightMargin = ScreenUtils2.dp2px(mInstance, 16.0F);
                classView.buyText.setGravity(Gravity.CENTER);
                classView.buyText.setText("此课程暂不支持购买");
                updateBuyButtonBackground(false);
            } else {
                classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getFirstTrainingPrice()));
                // 课程价格
                classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getFirstTrainingPrice()));
                if (TextUtils.equals("1", courseDetail.getScheduleStatus())) {
                    // A schedule with status "1" is only buyable while seats remain. A missing or
                    // unparsable count is treated as 0 and disables the button. Any other status
                    // leaves it enabled.
                    if (CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0) > 0) {
                        updateBuyButtonBackground(true);
                    } else {
                        updateBuyButtonBackground(false);
                    }
                } else {
                    updateBuyButtonBackground(true);
                }
            }
        }
    }
}
