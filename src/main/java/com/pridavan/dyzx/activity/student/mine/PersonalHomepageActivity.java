/*
 * Shows a student's personal homepage for the "id" intent extra, loaded through
 * MineFunctionPresenter, with a header, three counters, a medal row, a share payload and three
 * fragment tabs. initData shows placeholders and a loading indicator, then calls getData; its
 * callback stores homeData and setData fills the views. Until that first successful response
 * homeData is null, so click handlers check it first. Follow state changes locally when an
 * ExpertFocusEvent arrives, and the owner can edit the motto through a dialog that reports back
 * via click. A hidden player view takes over fullscreen playback requested by VideoFullScreenEvent
 * and posts the position back in a VideoWindowEvent when fullscreen ends.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.adapter.student.mine.PersonalMedalAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.student.ExpertsHomeBean;
import com.pridavan.dyzx.dialog.PersonalHomepageAlterDilog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.event.student.VideoWindowEvent;
import com.pridavan.dyzx.fragment.student.MainQuestionHelpListFragment;
import com.pridavan.dyzx.fragment.student.MainSCCircleFragment;
import com.pridavan.dyzx.fragment.student.MineQuestionHelpListFragment;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.minemodule.IModifyTheMottoView;
import com.pridavan.dyzx.interfaces.minemodule.IStudentInformationView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.PersonalHomepageView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 个人主页界面
 */


@Route(path = "/activity/perhomepage")
public class PersonalHomepageActivity extends BaseActivity implements DialogInputStringListener, SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Root view built in getLayoutView; every later step reaches child views through its public
     * fields.
     */
    private PersonalHomepageView personalHomepageView;

    /**
     * Profile from the last successful fetch; null until getData's callback reports code 0.
     */
    private ExpertsHomeBean.DataBean homeData;

    private MineFunctionPresenter presenter;

    /**
     * Placeholder overlay on the header views, shown in initData and cleared at the start of
     * setData.
     */
    private Broccoli broccoli;

    /**
     * Created in setData only when the page belongs to the viewer, so for other users it stays
     * null and tapping the motto opens no dialog.
     */
    private PersonalHomepageAlterDilog alterDilog;

    /**
     * 主页所属用户的id
     */
    private String id;

    /**
     * Scroll distance in pixels (60dp, set in initData) at which the top bar becomes fully opaque.
     */
    private int mVerticalOffset;
    private ViewPageAdapter pagerAdapter;
    /**
     * Tab fragments, filled by setViewPageNum; their order must match the title list built there.
     */
    private List<Fragment> pages = new ArrayList<>(); // Fragment页面列表
    /**
     * Tab to open first, read from the "tabIndex" extra.
     */
    private int positionIndex = 0;

    /**
     * The layout is built in code rather than inflated, and the reference is kept for all later
     * view access.
     */
    @Override
    public View getLayoutView() {
        personalHomepageView = new PersonalHomepageView(mInstance);
        return personalHomepageView;
    }

    @Override
    public void initView() {
        // Starts with setStatusBar(false), the same state the scroll listener uses when the header
        // is near the top.
        setStatusBar(false);
        removeTopView();
    }

    /**
     * Receives every posted object on the main thread and acts only on the two event types it
     * checks for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        if (object instanceof VideoFullScreenEvent) {
            // 进入全屏播放
            intoFullScreenPlay(object);
        }

        if (object instanceof ExpertFocusEvent) {
            ExpertFocusEvent expertFocusEvent = (ExpertFocusEvent) object;
            // Applies only when the event's id equals this page's student id; events for other
            // users, or arriving before data loads, are ignored.
            if (homeData != null && !TextUtils.isEmpty(homeData.getStudentId()) && TextUtils.equals(expertFocusEvent.getId(), homeData.getStudentId())) {
                // type 0 需要关注的    1  取消关注
                if (TextUtils.equals("0", expertFocusEvent.getType())) { // 关注
                    // Type "0" means the user is now followed: the flag becomes "1" and the count
                    // goes up by one, e.g. "12" becomes "13"; any other type reverses both.
                    homeData.setIsMineFollow("1");
                    homeData.setFollowNums(CommonUtils.parseIntFloor(homeData.getFollowNums(), 0) + 1 + "");
                } else {
                    homeData.setIsMineFollow("0");
                    homeData.setFollowNums(CommonUtils.parseIntFloor(homeData.getFollowNums(), 0) - 1 + "");
                }

                // Same styling as in setData, so the button looks the same whether set on load or
                // after an event; keep both in sync.
                if (TextUtils.equals("1", homeData.getIsMineFollow())) {
                    personalHomepageView.focusText.setBackgroundResource(R.drawable.shape_round_bg_30);
                    personalHomepageView.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
                    personalHomepageView.focusText.setText(getString(R.string.has_been_focused_on));
                    personalHomepageView.focusText.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(7));
                } else {
                    personalHomepageView.focusText.setBackgroundResource(R.drawable.shape_round_color_fd573a_30);
                    personalHomepageView.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                    personalHomepageView.focusText.setText(getString(R.string.focus_on));
                    personalHomepageView.focusText.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(7));
                }

                // Child 4 of the grid holds the follower count as its first child, the same index
                // setData uses.
                LinearLayout followLayout = (LinearLayout) personalHomepageView.gridLayout.getChildAt(4);
                TextView followNum = (TextView) followLayout.getChildAt(0);
                followNum.setText(homeData.getFollowNums());
            }
        }
    }

    /**
     * Starts the hidden player at the event's URL and position, clicks its fullscreen button to
     * switch modes, and pauses; the timer then seeks the fullscreen player to the same position
     * and resumes.
     */
    private void intoFullScreenPlay(Object object) {
        VideoFullScreenEvent fullScreenMessage = (VideoFullScreenEvent) object;
        personalHomepageView.videoView.setVisibility(View.VISIBLE);
        personalHomepageView.videoView.play(fullScreenMessage.getVideoUrl(), fullScreenMessage.getName());
        personalHomepageView.videoView.mSuperPlayer.seek(fullScreenMessage.getSeek());
        personalHomepageView.videoView.mWindowPlayer.mIvFullScreen.performClick();
        personalHomepageView.videoView.onPause();
        // One-shot 500 ms timer whose onTick does nothing; it is kept in a field so onDestroy can
        // cancel it before onFinish touches the player.
        timer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                personalHomepageView.videoView.mFullScreenPlayer.mControllerCallback.onSeekTo(fullScreenMessage.getSeek());
                personalHomepageView.videoView.onResume();
            }
        };
        timer.start();
    }

    /**
     * Built by buildShare once data arrives; until then it is null, and it is appended to the
     * share URL as-is.
     */
    private String contentJson; // 分享跳转参数的JSON

    @Override
    public void initData() {
        // Threshold for the header fade, e.g. 180px on a 3x screen.
        mVerticalOffset = ScreenUtils2.dp2px(mInstance, 60);
        id = getIntent().getStringExtra("id");
        // Defaults to 0, the first tab, when the extra is absent.
        positionIndex = getIntent().getIntExtra("tabIndex", 0);
        broccoli = new Broccoli()
                .addPlaceholders(personalHomepageView.headImage, personalHomepageView.nameText,
                        personalHomepageView.focusText, personalHomepageView.numText, personalHomepageView.saidText);
        broccoli.show();
        LoadingUtils.showLoading(mInstance);
        getData();
    }

    /**
     * Builds separate route parameters for each platform, serializes each to a JSON string, nests
     * those strings in a ShareMsgBean and serializes that into contentJson. If serialization
     * throws, contentJson keeps its previous value.
     */
    private void buildShare() {
        ShareMsgBean.RouteParameterAndroidBean routeParamBeanAndroid = new ShareMsgBean.RouteParameterAndroidBean();
        routeParamBeanAndroid.setId(id); // id

        ShareMsgBean.RouteParameterIosBean routeParamBeanIos = new ShareMsgBean.RouteParameterIosBean();
        routeParamBeanIos.setStudentId(id); // id
        routeParamBeanIos.setHomepageType("2"); // 2 学生  3 专家

        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("StPersonalHomePageViewController");
        shareMsgBean.setRouteContentAndroid("/activity/perhomepage");
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(routeParamBeanIos));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(routeParamBeanAndroid));

            contentJson = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delay timer used by intoFullScreenPlay; cancelled and cleared in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    public void initListeners() {
        personalHomepageView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated tap that isRapidClick reports as too quick.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

        personalHomepageView.videoView.setPlayerViewCallback(this);

        personalHomepageView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The app bar reports negative offsets while collapsing, so the absolute value is
                // compared.
                verticalOffset = Math.abs(verticalOffset);
                // Three bands: at or past the threshold the bar is opaque and the status bar flag
                // is true; below 20px it is transparent with the flag false; in between only the
                // alpha changes, e.g. offset 90 with a 180px threshold gives 0.5.
                if (verticalOffset >= mVerticalOffset) {
                    personalHomepageView.bgView.setAlpha(1);
                    personalHomepageView.centerText.setAlpha(1);
                    personalHomepageView.backImage.setImageResource(R.mipmap.base_back);
                    personalHomepageView.ivShare.setImageResource(R.mipmap.top_share);
                    setStatusBar(true);
                } else if (verticalOffset < 20) {
                    personalHomepageView.bgView.setAlpha(0);
                    personalHomepageView.centerText.setAlpha(0);
                    personalHomepageView.backImage.setImageResource(R.mipmap.base_back);
                    personalHomepageView.ivShare.setImageResource(R.mipmap.top_share);

                    setStatusBar(false);
                } else {
                    personalHomepageView.bgView.setAlpha(verticalOffset / (float) mVerticalOffset);
                    personalHomepageView.centerText.setAlpha(verticalOffset / (float) mVerticalOffset);
                }
            }
        });

        personalHomepageView.focusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Stops here when checkLogin reports the user is not logged in.
                if (!CommonUtils.checkLogin(mInstance)) { // 检查登录
                    return;
                }
                if (homeData == null || TextUtils.isEmpty(homeData.getStudentId())) {
                    return;
                }
                // Sends the current follow flag; the button is not restyled here, only in
                // getMessage when an ExpertFocusEvent for this student arrives.
                HttpUtils.followExpertSimple(mInstance, homeData.getStudentId(), homeData.getIsMineFollow());

            }
        });


        personalHomepageView.saidText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                if (!CommonUtils.checkLogin(mInstance)) { // 检查登录
                    return;
                }
                String said = getString(R.string.motto_hint);
                // The edit dialog opens only when the logged-in user's id equals the page id and
                // setData has created the dialog. It is prefilled with the motto, or with the hint
                // text when the motto is empty.
                if (TextUtils.equals(userInfo.getUserId(), id) && alterDilog != null) { // 自行完善设置个性签名
                    if (homeData != null) {
                        if (TextUtils.isEmpty(homeData.getMotto())) {
                            alterDilog.setInitialText(getString(R.string.motto_hint));
                        } else {
                            alterDilog.setInitialText(homeData.getMotto());
                            said = homeData.getMotto();
                        }
                    }
                    alterDilog.show(getSupportFragmentManager(), "said");
                }
                // This usage report is sent whether or not the dialog opened, carrying the current
                // motto or the hint text.
                HttpUtils.submitInformationUsage(mInstance, "8", said, "用于自行完善设置", "我的>发布，修改个性签名时");

            }
        });

        // Does nothing until the profile has loaded; the share URL carries the student id and the
        // contentJson built in setData.
        personalHomepageView.ivShare.setOnClickListener(v -> {
            if (homeData != null) {
                // 分享链接跳入h5界面
                String shareUrl = "https://share.example/sharepage/persionDetails.html?id=" + homeData.getStudentId() + "&pageType=1&jumpContent=" + contentJson;
                ShareDialog dialog = new ShareDialog(3);
                dialog.setShareContent(homeData.getNickName(), // 昵称
                        homeData.getPersonalPortrait(), // 头像
                        homeData.getMotto(), // 个性签名
                        shareUrl
                );
                dialog.show(getSupportFragmentManager(), "share");
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Created lazily and shared with alterSignature, whichever runs first.
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        // Both outcomes hide the loading indicator; only code 0 stores the data and fills the
        // page, and other codes show the server message.
        presenter.getStudentInformation(id, new IStudentInformationView() {
            @Override
            public void getStudentInformation(ExpertsHomeBean bean) {
                LoadingUtils.hideLoading();
                try {
                    if (bean.getCode() == 0) {
                        homeData = bean.getData();
                        setData();
                    } else {
                        ToastHelper.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getStudentInformationError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * The share payload is built first so the share button has contentJson, and placeholders are
     * cleared before real content goes in.
     */
    private void setData() {
        buildShare(); // 生成分享链接
        broccoli.clearAllPlaceholders();
        GlideImageUtils.getInstance().loadPeopleImage(mInstance, homeData.getPersonalPortrait(),
                personalHomepageView.headImage);
        // The same portrait is loaded into the header background with a transform.
        GlideImageUtils.getInstance().loadTransformedImage(mInstance, homeData.getPersonalPortrait(), personalHomepageView.bgImage, 13);

        // For the owner the follow button is hidden, the edit icon shown, the motto drawn with a
        // trailing icon, and the edit dialog created with this activity as its listener; other
        // viewers see plain motto text.
        if (TextUtils.equals("1", homeData.getIsOwner())) {
            personalHomepageView.focusText.setVisibility(View.GONE);
            personalHomepageView.saidIv.setVisibility(View.VISIBLE);
            String said = TextUtils.isEmpty(homeData.getMotto()) ? getString(R.string.motto_hint) : homeData.getMotto();
            setMottoText(personalHomepageView.saidText, said);
            alterDilog = new PersonalHomepageAlterDilog();
            alterDilog.setInputListener(this);
        } else {
            personalHomepageView.focusText.setVisibility(View.VISIBLE);
            personalHomepageView.saidIv.setVisibility(View.GONE);
            String said = TextUtils.isEmpty(homeData.getMotto()) ? getString(R.string.motto_hint) : homeData.getMotto();
            personalHomepageView.saidText.setText(said);
        }

        // 是否关注
        if (TextUtils.equals("1", homeData.getIsMineFollow())) {
            personalHomepageView.focusText.setBackgroundResource(R.drawable.shape_round_bg_30);
            personalHomepageView.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
            personalHomepageView.focusText.setText(getString(R.string.has_been_focused_on));
            personalHomepageView.focusText.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(7));
        } else {
            personalHomepageView.focusText.setBackgroundResource(R.drawable.shape_round_color_fd573a_30);
            personalHomepageView.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            personalHomepageView.focusText.setText(getString(R.string.focus_on));
            personalHomepageView.focusText.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(7));
        }
        // Grid children 0, 2 and 4 are LinearLayouts whose first child is the number text; the
        // other indices are not used here.
        LinearLayout existAnswerLayout = (LinearLayout) personalHomepageView.gridLayout.getChildAt(0);
        LinearLayout publishQuestionLayout = (LinearLayout) personalHomepageView.gridLayout.getChildAt(2);
        LinearLayout followLayout = (LinearLayout) personalHomepageView.gridLayout.getChildAt(4);

        TextView followNum = (TextView) followLayout.getChildAt(0);
        TextView publishQuestionNum = (TextView) publishQuestionLayout.getChildAt(0);
        TextView existAnswerNum = (TextView) existAnswerLayout.getChildAt(0);

        // 获赞数
        existAnswerNum.setText(homeData.getTotalAgreeNum());
        // Cell 0 shows the total agree count, cell 2 the user's own follow count and cell 4 the
        // follower count, whatever the local variable names say.
        publishQuestionNum.setText(homeData.getMyFollowNum());
        followNum.setText(homeData.getFollowNums());


        personalHomepageView.nameText.setText(homeData.getNickName());

        // 设置 勋章

        personalHomepageView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.HORIZONTAL, false));
        // Medals appear in a horizontal list from the profile's medal icon list.
        PersonalMedalAdapter personalMedalAdapter = new PersonalMedalAdapter();
        personalMedalAdapter.setNewInstance(homeData.getMedalIconList());
        personalHomepageView.recyclerView.setAdapter(personalMedalAdapter);
        personalHomepageView.recyclerView.addItemDecoration(new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_tr_10));

        personalHomepageView.centerText.setText(homeData.getNickName());
        // Header height depends on the text just set, so the pager is repositioned before the tabs
        // are attached.
        adjViewPagerLayout();
        setViewPageNum(); // 设置列表页面
    }

    /**
     * 调节viewPager位置
     */
    private void adjViewPagerLayout() {
        // Posted so it runs after layout, when scrLayout has a measured height. The pager's top
        // margin is that height plus 41dp, e.g. 600px + 123px at 3x gives 723px, and a
        // CustomBehavior is attached to it.
        personalHomepageView.scrLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        int height = personalHomepageView.scrLayout.getHeight() + ScreenUtils2.dp2px(mInstance, 41);
                        // 获取 viewPager 的布局参数，并设置顶部距离和滚动行为
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) personalHomepageView.viewPager.getLayoutParams();
                        layoutParams.setMargins(0, height, 0, 0);
                        CustomBehavior fooBehavior = new CustomBehavior(mInstance);
                        layoutParams.setBehavior(fooBehavior);
                        // 设置更新后的布局参数给 viewPager
                        personalHomepageView.viewPager.setLayoutParams(layoutParams);
                    }
                });
    }

    /**
     * 设置列表页面
     */
    private void setViewPageNum() {
        // Titles are looked up by position in getPageTitle, so their order must match the pages
        // added below.
        List<String> fragmentTitles = new ArrayList<>();
        fragmentTitles.add(getString(R.string.question_circle));
        fragmentTitles.add(getString(R.string.question));
        fragmentTitles.add(getString(R.string.answer));
        // Each tab fragment gets the page's student id along with an int argument passed through
        // unchanged.
        MainSCCircleFragment stuDialogueFaceToFaceFragment = new MainSCCircleFragment(3, homeData.getStudentId());
        pages.add(stuDialogueFaceToFaceFragment);

        // 提问列表
        MineQuestionHelpListFragment stuQuestionHelpListFragment = new MineQuestionHelpListFragment(1, homeData.getStudentId());
        pages.add(stuQuestionHelpListFragment);

        // 答疑列表
        MainQuestionHelpListFragment answerQuestionHelpListFragment = new MainQuestionHelpListFragment(3, homeData.getStudentId());
        pages.add(answerQuestionHelpListFragment);

        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), pages) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return fragmentTitles.get(position);
            }
        };
        personalHomepageView.viewPager.setAdapter(pagerAdapter);
        // A limit of 5 exceeds the three pages, so all tabs stay alive once created.
        personalHomepageView.viewPager.setOffscreenPageLimit(5);

        personalHomepageView.tabLayout.setupWithViewPager(personalHomepageView.viewPager);

        // Opens the tab requested by the "tabIndex" extra.
        personalHomepageView.viewPager.setCurrentItem(positionIndex);
    }

    /**
     * 完善个人信息，更改个性签名
     */
    private void alterSignature(String said) {
        // Empty input is ignored, with no request and no loading indicator.
        if (TextUtils.isEmpty(said)) {
            return;
        }
        String input = "";
        try {
            // Whitespace is removed by TextHelper and then trimmed; if that throws, input stays an
            // empty string.
            input = TextHelper.trimWhitespace(said).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        // Copy for use inside the anonymous callback, which needs an effectively final variable.
        String finalInput = input;
        presenter.modifyTheMotto(input, new IModifyTheMottoView() {
            @Override
            public void modifyTheMotto(BaseBean bean) {
                LoadingUtils.hideLoading();
                try {
                    // On code 0 the local profile and the text are updated, and the pager is
                    // repositioned because a longer or shorter motto can change the header height.
                    if (bean.getCode() == 0) {
                        homeData.setMotto(finalInput);
                        setMottoText(personalHomepageView.saidText, finalInput);
                        adjViewPagerLayout();
                    } else {
                        ToastHelper.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void modifyTheMottoError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Appends three spaces and replaces the last one with the edit icon at its intrinsic size,
     * baseline aligned. For example, "Hi" becomes "Hi   " (length 5) and the span covers index 4
     * to 5. Null views and empty text are skipped.
     */
    public void setMottoText(TextView textView, String input) {
        if (textView == null || TextUtils.isEmpty(input)) {
            return;
        }
        input = input + "   ";
        try {
            // 创建 Drawable 对象，并设置宽高
            Drawable drawable = getResources().getDrawable(R.mipmap.persona_alter);
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);

            SpannableString ss = new SpannableString(input);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            ss.setSpan(imageSpan, input.length() - 1, input.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the motto dialog with the entered text.
     */
    @Override
    public void click(String input) {
        alterSignature(input);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from seeking and resuming the player after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);
        // After a login the page list is emptied and the profile fetched again; setData then adds
        // the three fragments again under a new adapter.
        if (object instanceof LoginEvent) {
            pages.clear();
            getData();
        }
    }

    // 全屏播放
    @Override
    public void onStartFullScreenPlay() {
        // 设置 视频播放 全屏
        personalHomepageView.videoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Pauses playback, reads the small player's time label (converted to seconds by
     * DateUtils2.toSeconds) and its seek bar progress, posts them in a VideoWindowEvent and hides
     * the player again.
     */
    @Override
    public void onStopFullScreenPlay() {
        // 设置小窗口
        personalHomepageView.videoView.onPause();
        String currentTime = personalHomepageView.videoView.mWindowPlayer.mTvCurrent.getText().toString(); // 当前的播放时间
        int seek = personalHomepageView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
        EventBus.getDefault().post(new VideoWindowEvent("", DateUtils2.toSeconds(currentTime), seek));
        personalHomepageView.videoView.setVisibility(View.GONE);
    }

    /**
     * This callback and most that follow do nothing on this page; playStart is the exception.
     */
    @Override
    public void pauseVideo() {
    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onAudioPlayer() {

    }

    /**
     * When video playback starts, the base class's stopAudio(true) is called.
     */
    @Override
    public void playStart() {
        stopAudio(true);
    }

    @Override
    public void playStop() {

    }

    @Override
    public void onsuspension() {

    }

    @Override
    public void onsuspeComment() {

    }

    @Override
    public void reStart() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onProjectionScreen() {

    }

    @Override
    public void onSpeed() {

    }

    @Override
    public void onFixedTime() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onReport() {

    }
}
