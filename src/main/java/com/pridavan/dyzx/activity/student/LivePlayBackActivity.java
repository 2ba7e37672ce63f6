/*
 * Runs the live playback screen: a SuperPlayerView video area above a three-tab pager for course
 * introduction, interaction and questions, with a bottom input bar whose behaviour follows the
 * current page. initData builds the pager from the intent's "id", opens the interaction tab and
 * starts a countdown that fills the day, hour, minute and second fields of an AbnormalView.
 * initListeners wires the player callbacks, clicks and page changes. The page listener keeps
 * currentPage, which the input dialog callback reads to route text to the chat fragment or the
 * question fragment. onSpeed creates rateDialog, click applies the chosen speed, and onDestroy
 * stops the countdown and releases the player.
 */
package com.pridavan.dyzx.activity.student;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.dialog.LiveAnswerInputDialog;
import com.pridavan.dyzx.dialog.LiveGiftDialog;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.dialog.StudyAnswerVoiceDialog;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.fragment.student.LiveAskFragment;
import com.pridavan.dyzx.fragment.student.LiveIntroduceFragment;
import com.pridavan.dyzx.fragment.student.StudyAnswerFragment;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.LiveDialogInputStringListener;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.live.AbnormalView;
import com.pridavan.dyzx.view.student.live.LivePlayBackView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

@Route(path = "/activity/liveplayback")
public class LivePlayBackActivity extends BaseActivity implements
        View.OnClickListener, //Android View 点击接口
        SuperPlayerView.OnSuperPlayerViewCallback,//直播播放界面交互
        DialogRateStringListener//速率菜单监听事件
{

    public LivePlayBackView livePlayBackView;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page on screen. It starts at 1, matching the interaction tab opened in
     * initData, and only pages 1 and 2 lead anywhere in the input callback.
     */
    private int currentPage = 1;
    private LiveAskFragment liveAskFragment;
    private StudyAnswerFragment studyAnswerFragment;
    private CountDownTimer countDownTimer;
    /**
     * Countdown in seconds, lowered by one on each timer tick and formatted into the remind view.
     */
    private long remainingSeconds = 1234567;
    private AbnormalView abnormalView;
    private RateDialog rateDialog;
    private ViewPageAdapter pageAdapter;

    /**
     * Speed label handed to RateDialog; it is either "正常" or a number string such as "1.5".
     */
    private String playRate = "正常";

    @Override
    public void click(String rate) {
        playRate = rate;
        // The rate must be a number string because it is parsed as a float; for example, "1.5"
        // sets 1.5x speed. The label "正常" plays at 1.0. rateDialog is assigned in onSpeed, which
        // opens the dialog that calls back here.
        livePlayBackView.videoView.mSuperPlayer.setRate(TextUtils.equals("正常", playRate) ? 1.0f : Float.parseFloat(playRate));
        // rateDialog is the instance created by the last onSpeed call.
        rateDialog.dismiss();
    }

    @Override
    public View getLayoutView() {
        livePlayBackView = new LivePlayBackView(this);
        return livePlayBackView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(DialogInputDestroyEvent event) {
        // Posted when the input dialog goes away. It runs on the main thread so the keyboard can
        // be hidden.
        hideKeyboard();
    }

    @Override
    public void initData() {
        baseView.statuView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.black));
        // Light status bar icons, to match the black status view set above.
        ImmersionBar.with(this)
                .keyboardEnable(key)
                .statusBarDarkFont(false, 0.2f)
                .init();
        setTopVis(2, View.GONE);
        setTopVis(1, View.GONE);

        // Title order must match fragment order and the page switch in initListeners: 0 is the
        // introduction, 1 the interaction page and 2 the questions page.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.study_class_introduce));//课程介绍
        titles.add(getString(R.string.live_interaction));//互动
        titles.add(getString(R.string.ask_question));//提问

        // The same live id goes to the introduction and question fragments; if the extra is
        // absent, both receive null.
        String id = getIntent().getStringExtra("id");

        liveAskFragment = new LiveAskFragment(id);
        studyAnswerFragment = new StudyAnswerFragment(null,false);

        fragments.add(new LiveIntroduceFragment(id));
        fragments.add(studyAnswerFragment);
        fragments.add(liveAskFragment);
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        livePlayBackView.viewPager.setAdapter(pageAdapter);
        // A limit of 4 exceeds the three pages, so all of them stay loaded.
        livePlayBackView.viewPager.setOffscreenPageLimit(4);
        // Opens on the interaction tab, and setupWithViewPager below builds the tabs from the
        // adapter titles and follows this page.
        livePlayBackView.viewPager.setCurrentItem(1);
        livePlayBackView.tabLayout.setupWithViewPager(livePlayBackView.viewPager);

        livePlayBackView.giftImage.setVisibility(View.VISIBLE);//默认显示礼物

        livePlayBackView.inputText.setText(R.string.live_input_text);//默认样式输入问题

        abnormalView = new AbnormalView(this);
        // The remind layout is built with the starting remaining seconds and added into
        // abnormalView before the timer starts refreshing its fields.
        View liveRemindView = abnormalView.initLiveRemind(false,remainingSeconds);
        abnormalView.addView(liveRemindView);

        // Total duration is remainingSeconds times 1000 ms, with a tick every second. The product
        // is computed as a long, so large second counts do not overflow int arithmetic.
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // The field is decremented rather than using the tick's millisecond argument, and
                // then formatted. The result must split on commas into at least four parts, in
                // day, hour, minute, second order, or the array access throws.
                --remainingSeconds;
                String time = livePlayBackView.formatLongToTimeStr(remainingSeconds);
                String[] strings = time.split(",");
                abnormalView.dayText.setText(strings[0]);
                abnormalView.hourText.setText(strings[1]);
                abnormalView.minuteText.setText(strings[2]);
                abnormalView.secondText.setText(strings[3]);
            }

            @Override
            public void onFinish() {

            }
        };
        // The timer keeps running until onDestroy cancels it.
        countDownTimer.start();

    }

    @Override
    public void initListeners() {
        livePlayBackView.videoView.setPlayerViewCallback(this);
        livePlayBackView.inputLayout.setOnClickListener(this);
        livePlayBackView.giftImage.setOnClickListener(this);
        abnormalView.backImage.setOnClickListener(this);
        abnormalView.screenImage.setOnClickListener(this);
        abnormalView.shareImage.setOnClickListener(this);
        livePlayBackView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the bottom bar. Page 1 shows it with the gift button and the chat
                // hint, and page 2 shows it without the gift and with the question hint.
                // forbiddenWords and noForbiddenWords switch the view's input state for each page.
                currentPage = position;
                switch (position) {
                    case 0://课程介绍
                        livePlayBackView.bottomLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        livePlayBackView.forbiddenWords();
                        livePlayBackView.bottomLayout.setVisibility(View.VISIBLE);
                        livePlayBackView.giftImage.setVisibility(View.VISIBLE);
                        livePlayBackView.inputText.setText(R.string.live_input_text);
                        break;
                    case 2:
                        livePlayBackView.noForbiddenWords();
                        livePlayBackView.bottomLayout.setVisibility(View.VISIBLE);
                        livePlayBackView.giftImage.setVisibility(View.GONE);
                        livePlayBackView.inputText.setText(R.string.study_answer_want_to_say);
                        break;
                    case 3:
                        livePlayBackView.bottomLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id.
        switch (view.getId()) {
            case R.id.live_back:
                finish();
                break;
            case R.id.live_click_refresh://加载失败，点击刷新
                livePlayBackView.refreshLayout.setVisibility(View.GONE);
                break;
            case R.id.live_gift:
                new LiveGiftDialog().show(getSupportFragmentManager(), "gift");
                break;
            case R.id.live_share:
                new ShareDialog().show(getSupportFragmentManager(), "share");
                break;
            case R.id.ll_study_class_answer_input:
               LiveAnswerInputDialog liveAnswerInputDialog =
                       new LiveAnswerInputDialog();
                liveAnswerInputDialog.setReplyName("");
                liveAnswerInputDialog.show(getSupportFragmentManager(), "input");
                // The listener is only called when the user submits, so setting it after show
                // still catches the text. Content goes to the chat on page 1 and to a question,
                // with the anonymous flag, on page 2; on page 0 it is dropped.
                liveAnswerInputDialog.setListener(new LiveDialogInputStringListener() {
                    @Override
                    public void click(String content,boolean mAnonymous) {
                        if (currentPage == 1) {//只有1才能发送普通消息
                            studyAnswerFragment.sendTextMessage(content);
                        } else if (currentPage == 2){
                            liveAskFragment.sendQuestion(content,mAnonymous);
                        }
                    }
                });

                Gson gson = new Gson();

                break;
            case R.id.ll_study_class_answer_voice:
                new StudyAnswerVoiceDialog().show(getSupportFragmentManager(), "voice");
                break;
            case R.id.tv_study_class_hand_homework:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/shhomework", "0");
                break;
            case R.id.tv_study_class_video_buy:
                livePlayBackView.videoBuyLayout.setVisibility(View.GONE);
                break;
            case R.id.live_list_live_remind:
                // Disabling the remind text stops a second tap, and its background and label
                // switch to the already-reminded state.
                livePlayBackView.remindText.setEnabled(false);
                livePlayBackView.remindText.setBackgroundResource(R.drawable.shape_round_color_666666_3);
                livePlayBackView.remindText.setText(getString(R.string.live_aleardy_live_remind));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen for window mode; a back press in any other mode closes the
        // screen.
        if (livePlayBackView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            livePlayBackView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void refresh() {

    }

    @Override
    public void onStartFullScreenPlay() {//切换横屏
        // Fullscreen makes the video fill its parent and hides the status view, and
        // onStopFullScreenPlay restores both.
        livePlayBackView.videoLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        baseView.statuView.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {//切换竖屏
        int w = ScreenUtils2.getScreenWidth(mInstance);
        // Window mode keeps a 377:212 ratio from the screen width using integer division; for
        // example, width 1080 gives 1080*212/377 = 607 px.
        int h = w * 212 / 377;
        livePlayBackView.videoLayout.setLayoutParams(new RelativeLayout.LayoutParams(w,h));
        baseView.statuView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {//播放失败

    }

    @Override
    public void onReport() {//上报

    }

    @Override
    public void onFixedTime() {//定时任务

    }

    @Override
    public void onClickSmallReturnBtn() {//小屏幕点击返回按钮
        finish();
    }

    @Override
    public void onClickFloatCloseBtn() {//悬浮窗点击关闭按钮

    }

    @Override
    public void onShare() {//分享
        new ShareDialog().show(getSupportFragmentManager(), "share");
    }

    /**
     * 速率弹出框
     */
    @Override
    public void onSpeed() {
        rateDialog = new RateDialog(this,playRate);
        rateDialog.show(getSupportFragmentManager(),"rate");
    }

    @Override
    public void onAudioPlayer() {//播放音频
    }

    @Override
    public void onProjectionScreen() {//投屏

    }

    @Override
    public void onsuspension() {//悬浮

    }

    @Override
    public void onStartFloatWindowPlay() {//悬浮播放

    }

    @Override
    public void playStart() {//直播开始播放
        // The screen stays on while playing, and playStop clears the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕高亮
        stopAudio(true);
    }

    @Override
    public void playStop() {//停止播放
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//取消保持屏幕高亮
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void reStart() {

    }

    @Override
    public void onsuspeComment() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the remind view after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;

        if (livePlayBackView != null && livePlayBackView.videoView != null) {
            livePlayBackView.videoView.release();
            // The player is released in every case but reset only when not in FLOAT mode, so a
            // player in a floating window is left as it is.
            if (livePlayBackView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                livePlayBackView.videoView.resetPlayer();
            }
        }
    }
}
