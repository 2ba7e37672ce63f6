/*
 * Shows a page with one fixed promotional video, a tall banner image, a set of entry tabs and a
 * footprint link. getLayoutView builds the view and initView creates the adapter; initData then
 * fills the banner and tabs, and initListeners wires the player and the click handlers. Both
 * initData and initListeners need the adapter from initView. The hasStarted flag is set on the
 * first play and gates the pause handling in onPause. The full-screen callbacks hide the
 * surrounding views and stretch the containers, and onStopFullScreenPlay restores the same views
 * and sizes.
 */
package com.pridavan.dyzx.activity.student.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.pridavan.dyzx.adapter.student.home.SpreadLoveAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.home.SpreadLoveTopBean;
import com.pridavan.dyzx.interfaces.OnViewListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.home.SpreadLoveView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 传播大爱
 */
@Route(path = "/activity/spreadlove")
public class SpreadLoveActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {

    private SpreadLoveView loveView;  //主视图
    private SpreadLoveAdapter adapter; //数据适配器
    /**
     * Set once playback first starts. Until then onPause and onResume return early, and reStart
     * may still start the video.
     */
    private boolean hasStarted = false;//是否已经开始播放视频
    /**
     * Fixed video played on the first start and again on each replay after END.
     */
    private String videoUrl = "http://vod.media-cdn.example/resources/trems/video/202201131016001.mp4";//视频播放地址
    private String coverUrl = "http://files.media-cdn.example/resources/trems/videoImg/1610504267652_01.jpg";//视频封面地址

    /**
     * Label used in the speed toast. It keeps its last value, so a speed outside the presets
     * repeats the previous label.
     */
    private String playSpeedText = "正常";//播放速度显示数据

    /**
     * 初始化倍速监听事件,不同的速度做不同的数据展示
     */
    private void initSpeedListener() {
        // The full-screen player reports speed changes here. The label is picked by exact float
        // equality against seven preset speeds, and the toast is shown even when no preset
        // matches.
        loveView.videoView.mFullScreenPlayer.setOnSpeedChangeLinstenter(new FullScreenPlayer.OnSpeedChangeLinstenter() {
            @Override
            public void speedChanage(float normal) {

                if (normal == 0.5f) {
                    playSpeedText = "0.5";
                } else if (normal == 0.75f) {
                    playSpeedText = "0.75";
                } else if (normal == 1f) {
                    playSpeedText = "正常";
                } else if (normal == 1.25f) {
                    playSpeedText = "1.25";
                } else if (normal == 1.5f) {
                    playSpeedText = "1.5";
                } else if (normal == 2f) {
                    playSpeedText = "2";
                } else if (normal == 3f) {
                    playSpeedText = "3";
                }
                Toast.makeText(getApplicationContext(), "已切换至" + playSpeedText + "倍速播放", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 视频暂停继续点击事件,点击后做暂停播放,继续播放视频处理
     */
    private void onPlayPauseClick(View v) {
        // The full-screen button is hidden in initListeners and is revealed on the first tap of
        // the pause button.
        loveView.videoView.mWindowPlayer.mIvFullScreen.setVisibility(View.VISIBLE);
        // A state other than END, PLAYING or PAUSE only reveals the full-screen button and changes
        // nothing else.
        if (loveView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
            // A replay after the end counts as a start, so onPause will pause it again.
            hasStarted = true;
            //重新播放
            loveView.videoView.play(videoUrl, " ");
        } else if (loveView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
            //如果播放中，则暂停
            loveView.videoView.mWindowPlayer.mControllerCallback.onPause();
        } else if (loveView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
            //如果是暂停，则继续
            loveView.videoView.mWindowPlayer.mControllerCallback.onResume();
        }
    }


    /**
     * 初始化顶部的大图,按地址中的宽高比例计算图片高度
     */
    private void initTopImage() {
        // The available width is the screen width minus entry 30 of the dimension table; the image
        // keeps the source's aspect ratio.
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance) - TrackingCodes.dimensionValues.get(30);
        String s = "https://static-content.bucket-regions.storage.example/App_bigImage/%E4%BC%A0%E7%88%B1%E9%95%BF%E5%9B%BE.png?width=750&height=14523";
        // The fixed offsets slice the width (750) and height (14523) query values out of this
        // literal, so they must move if the address changes. A slice that fails to parse falls
        // back to 1.0.
        String w = s.substring(114, 117);
        String h = s.substring(125);
        float parseWidth = CommonUtils.parseFloatOrDefault(w, 1.0f);
        float parseHeight = CommonUtils.parseFloatOrDefault(h, 1.0f);
        // For example, 14523 / 750 ≈ 19.36, so an available width of 1000 px gives an image height
        // of about 19364 px.
        float pro = parseHeight / parseWidth;
        int imageViewHeight = (int) (screenWidth * pro);

        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageViewHeight);
        loveView.imageView.setLayoutParams(lParams);

        // Loads the same address whose size values were parsed above.
        GlideImageUtils.getInstance().loadDrawable(mInstance, "https://static-content.bucket-regions.storage.example/App_bigImage/%E4%BC%A0%E7%88%B1%E9%95%BF%E5%9B%BE.png?width=750&height=14523", loveView.imageView);

    }

    /**
     * 顶部入口的点击事件
     */
    private void onCourseItemClick(View v) {
        // Rapid repeat taps are dropped before any navigation happens.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The cases match the view ids given to each tab in initData; an id with no case does
        // nothing.
        switch (v.getId()) {

            case R.id.tv_spread_love_readclub:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/readclub", "0");
                break;

            case R.id.tv_public_welfare_course://公益课程
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/npwelfare", "0");
                break;

            case R.id.tv_sspread_love_woods:
                // The web-page entries each pass a title, a page address and sourceAc "1" to the
                // "/activity/x5web" route.
                bundle.putString("title", getString(R.string.spread_love_watch_dunhuang));
                bundle.putString("url", "https://pages.media-web.example/sharepage/page11.html?idName=CAGY-HYL-2021-0001");
                bundle.putString("sourceAc", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
                break;

            case R.id.spread_love_traditional_culture:
                bundle.putString("title", getString(R.string.spread_love_traditional_culture));
                bundle.putString("url", "https://pages.media-web.example/sharepage/page11.html?idName=CAGY--20211111-001");
                bundle.putString("sourceAc", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
                break;

            case R.id.tv_spread_love_rural:
                bundle.putString("title", getString(R.string.spread_love_rural));
                bundle.putString("url", "https://pages.media-web.example/sharepage/page11.html?idName=CAGY-20211111-001");
                bundle.putString("sourceAc", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
                break;

            case R.id.tv_spread_love_vacation:
                bundle.putString("title", getString(R.string.spread_love_vacation));
                bundle.putString("url", "https://pages.media-web.example/sharepage/page11.html?idName=CAGY-20211111-004");
                bundle.putString("sourceAc", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
                break;

            default:
                break;
        }
    }

    @Override
    public View getLayoutView() {
        // loveView is created here, and every later setup method dereferences it.
        loveView = new SpreadLoveView(this);
        return loveView;
    }

    @Override
    public void initData() {

        //初始化顶部大图
        initTopImage();

        // Each tab carries its title string, the view id that onCourseItemClick switches on, and
        // its icon.
        List<SpreadLoveTopBean> tabs = new ArrayList<>();
        tabs.add(new SpreadLoveTopBean(R.string.study_tab_reading_group, R.id.tv_spread_love_readclub, R.mipmap.spread_love_readclub));
        tabs.add(new SpreadLoveTopBean(R.string.public_love_course, R.id.tv_public_welfare_course, R.mipmap.public_welfare_course));
        tabs.add(new SpreadLoveTopBean(R.string.spread_love_watch_dunhuang, R.id.tv_sspread_love_woods, R.mipmap.spread_love_woods));
        tabs.add(new SpreadLoveTopBean(R.string.spread_love_traditional_culture, R.id.spread_love_traditional_culture, R.mipmap.spread_love_traditional_culture));
        tabs.add(new SpreadLoveTopBean(R.string.spread_love_rural, R.id.tv_spread_love_rural, R.mipmap.spread_love_rural));
        tabs.add(new SpreadLoveTopBean(R.string.spread_love_vacation, R.id.tv_spread_love_vacation, R.mipmap.spread_love_vacation));
        // Needs the adapter created in initView.
        adapter.addData(tabs);
    }

    @Override
    public void initListeners() {
        //初始化播放器倍速的监听事件
        initSpeedListener();

        //默认展示视频封面图
        GlideImageUtils.getInstance().loadCenterCrop(mInstance, coverUrl, loveView.videoView.mWindowPlayer.videoCover);

        // 隐藏全屏按钮
        loveView.videoView.mWindowPlayer.mIvFullScreen.setVisibility(View.GONE);
        //隐藏全屏界面的部分按钮
        loveView.videoView.mFullScreenPlayer.screenImage.setVisibility(View.GONE);
        // The full-screen chapter, next, share and title controls stay hidden for this single
        // fixed video.
        loveView.videoView.mFullScreenPlayer.playerChapter.setVisibility(View.GONE);
        loveView.videoView.mFullScreenPlayer.mPlayNext.setVisibility(View.GONE);
        loveView.videoView.mFullScreenPlayer.mIvShare.setVisibility(View.GONE);
        loveView.videoView.mFullScreenPlayer.mTvTitle.setVisibility(View.GONE);
        //设置播放和暂停按钮的监听事件
        loveView.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayPauseClick(v);
            }
        });

        //点击顶部入口跳转对应页面
        adapter.setOnViewListener(new OnViewListener() {
            @Override
            public void onViewClickListenter(View v) {
                onCourseItemClick(v);
            }
        });

        // Registers this activity for the player callbacks below, such as full-screen,
        // float-window, start and stop events.
        loveView.videoView.setPlayerViewCallback(this);
        //传播大爱足迹监听
        loveView.footprintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Uses the same rapid-click guard as the tab entries before opening the footprint
                // list route.
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/passlovelist", "0");
            }
        });

    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText(R.string.home_spread_love);

        //设置适配器
        adapter = new SpreadLoveAdapter();
        // The adapter is created here, and initData and initListeners both use it afterwards.
        loveView.recyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh() {

    }


    @Override
    public void onBackPressed() {
        if (loveView != null && loveView.videoView != null) {
            // In full-screen mode, back returns to the window player instead of leaving the page.
            if (loveView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                loveView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickFloatCloseBtn() {
        if (loveView != null && loveView.videoView != null) {
            //在点击悬浮窗关闭按钮，则需要注销监听
            PlayerViewManager.getInstance().unregister(loveView.videoView);
            // The player is unregistered from PlayerViewManager before it is reset and the page
            // finishes.
            loveView.videoView.resetPlayer();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loveView != null && loveView.videoView != null) {
            loveView.videoView.release();
            // Reset is skipped in floating-window mode, which is also the mode that onPause leaves
            // playing.
            if (loveView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                loveView.videoView.resetPlayer();
            }
        }
        loveView.videoView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!hasStarted) {
            return;
        }
        // Floating-window playback and a finished video are left alone. Only a started video in
        // window or full-screen mode is paused when the page leaves the foreground.
        if (loveView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT && loveView.videoView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
            loveView.videoView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasStarted) {
            return;
        }
    }

    // 开启小窗模式监听
    @Override
    public void onStartFloatWindowPlay() {
        // Launches the home screen, which moves this page to the background once floating playback
        // starts.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    // 开始全屏播放
    @Override
    public void onStartFullScreenPlay() {
        // Everything around the player is hidden so the stretched containers can fill the screen;
        // onStopFullScreenPlay makes each of these views visible again.
        baseView.statuView.setVisibility(View.GONE);
        baseView.topView.setVisibility(View.GONE);
        loveView.imageView.setVisibility(View.GONE);
        loveView.recyclerView.setVisibility(View.GONE);
        loveView.footprintTv.setVisibility(View.GONE);

        ScreenUtils2.getScreenHeight(mInstance);
        ScreenUtils2.getScreenWidth(mInstance);

        //双重嵌套
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The scroll view, the layout and the card are each set to MATCH_PARENT so the video card
        // fills the screen through the nested containers.
        loveView.scrollView.setLayoutParams(linearParams);

        //设置layout同样尺寸大小
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loveView.layout.setLayoutParams(frameLayoutParams);

        //把视频层的显示进行全屏拉伸式显示效果
        LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loveView.cardView.setLayoutParams(linear);
        // The card has square corners in full screen; onStopFullScreenPlay sets the radius back to
        // 8.
        loveView.cardView.setRadius(0);

        // The video view's height is set to the screen width in pixels.
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getScreenWidth(mInstance));
        loveView.videoView.setLayoutParams(videoParams);

        loveView.videoView.setHideSpeedAndFixedTime();

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loveView.videoView.mFullScreenPlayer.getWidth() > 0 && loveView.videoView.mTXCloudVideoView.getHWVideoView().getWidth() > 0) {
                    loveView.videoView.mFullScreenPlayer.getWidth();
                    loveView.videoView.mTXCloudVideoView.getHWVideoView().getWidth();
                }
            }
        }, 500);
    }

    // 停止全屏播放,即恢复填充之前的原样式
    @Override
    public void onStopFullScreenPlay() {

        //头部title恢复
        baseView.topView.setVisibility(View.VISIBLE);

        //双重嵌套恢复到原样式
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // Restores the weighted scroll container, with margins from dimension table entries 15 and
        // 5.
        linearParams.weight = 1.0f;
        linearParams.setMargins(TrackingCodes.dimensionValues.get(15), TrackingCodes.dimensionValues.get(15), TrackingCodes.dimensionValues.get(15), TrackingCodes.dimensionValues.get(5));
        loveView.scrollView.setLayoutParams(linearParams);

        //设置layout同样尺寸大小
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        // For example, a 1080 px wide screen where 30 dp is 90 px gives (1080 − 90) × 19.6 = 19404
        // px for the content layout.
        int height = (int) ((screenWidth - ScreenUtils2.dp2px(mInstance, 30.0f)) * 19.6f);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        loveView.layout.setLayoutParams(frameLayoutParams);

        int screenHeight = ScreenUtils2.getScreenHeight(mInstance) - ScreenUtils2.dp2px(mInstance, 60.0f);
        // The card's width is the screen height minus 60 dp, and its height is 114/200 of that.
        // For example, 2000 px gives a height of 1140 px; multiplying before the integer division
        // keeps the truncation small.
        LinearLayout.LayoutParams linearCard = new LinearLayout.LayoutParams(screenHeight, screenHeight * 114 / 200);
        linearCard.topMargin = TrackingCodes.dimensionValues.get(132);
        loveView.cardView.setLayoutParams(linearCard);
        loveView.cardView.setRadius(8);

        //图片的显示恢复正常
        baseView.statuView.setVisibility(View.VISIBLE);
        loveView.imageView.setVisibility(View.VISIBLE);
        loveView.recyclerView.setVisibility(View.VISIBLE);
        loveView.footprintTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void reStart() {
        if (!hasStarted) {
            // Because of the flag, only the first call starts the video.
            hasStarted = true;
            loveView.videoView.play(videoUrl, " ");
        }
    }

    @Override
    public void playStart() {
        Window window = getWindow();
        // Keeps the screen on while the video plays; playStop clears the same flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopAudio(true);
    }

    @Override
    public void playStop() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onShare() {

    }

    @Override
    public void onReport() {

    }

    @Override
    public void onSpeed() {

    }

    @Override
    public void onAudioPlayer() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onFixedTime() {

    }

    @Override
    public void onProjectionScreen() {

    }

    @Override
    public void onsuspension() {

    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void onsuspeComment() {

    }

    @Override
    public void onError() {

    }
}
