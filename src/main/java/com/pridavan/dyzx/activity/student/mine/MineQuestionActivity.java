/*
 * Shows two question-help lists in tabs plus an embedded video player, which this class makes
 * visible on a fullscreen request and hides again when fullscreen ends. On a VideoFullScreenEvent
 * the player is shown, started, switched to fullscreen and paused, then a short timer seeks to the
 * requested position and resumes. When fullscreen ends, the activity reads the window player's
 * position, posts it back as a VideoWindowEvent and hides the player. The player reports to this
 * activity through SuperPlayerView callbacks, and only fullscreen start, fullscreen stop and
 * playStart do work.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.event.student.VideoWindowEvent;
import com.pridavan.dyzx.fragment.student.QuestionHelpListNewFragment;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.mine.MineQuestionView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

@Route(path = "/activity/minequestion")
public class MineQuestionActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {

	private MineQuestionView questionView;
	private List<Fragment> fragments = new ArrayList<>();//fragment集合
	private ViewPageAdapter pageAdapter;//分页适配器
	/**
	 * Delays the seek-and-resume step after a fullscreen request; onDestroy cancels it so its
	 * onFinish cannot touch the player after the screen is gone.
	 */
	private CountDownTimer countDownTimer;

	@Override
	public View getLayoutView() {
		questionView = new MineQuestionView(this);
		return questionView;
	}

	/**
	 * Takes any posted object on the main thread and acts only on VideoFullScreenEvent: it shows
	 * the player, plays the event's URL and name, clicks the window player's fullscreen button,
	 * then pauses.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getMessage(Object message) {
		if (message instanceof VideoFullScreenEvent) {
			VideoFullScreenEvent event = (VideoFullScreenEvent) message;
			questionView.videoView.setVisibility(View.VISIBLE);
			questionView.videoView.play(event.getVideoUrl(), event.getName());
			questionView.videoView.mWindowPlayer.mIvFullScreen.performClick();

			questionView.videoView.onPause();
			// With a 500 ms total and a 500 ms interval, onTick does nothing and onFinish runs
			// about half a second later, seeking the fullscreen player to event.getSeek() and
			// resuming playback.
			countDownTimer = new CountDownTimer(500, 500) {
				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					questionView.videoView.mFullScreenPlayer.mControllerCallback.onSeekTo(event.getSeek());
					questionView.videoView.onResume();
				}
			};
			countDownTimer.start();
		}
	}

	@Override
	public void refresh() {

	}

	@Override
	public void initListeners() {
		questionView.videoView.setPlayerViewCallback(this);

		questionView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				ViewClickInjector.tabLayoutOnTabSelected(this, tab);
				// Selected tab is bold, black and 17dip; an unselected tab is normal weight,
				// color_6d6d6d and 15dip. The cast needs a TextView custom view on every tab.
				TextView textView = (TextView) tab.getCustomView();
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
				ScreenUtils2.identityPx(mInstance, 17);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				TextView textView = (TextView) tab.getCustomView();
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
				ScreenUtils2.identityPx(mInstance, 15);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		questionView.backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewClickInjector.viewOnClick(this, v);
				finish();
			}
		});
	}

	@Override
	public void initView() {
		baseView.topView.setVisibility(View.GONE);

		List<String> titles = new ArrayList<>();
		titles.add(getString(R.string.mine_tiwen));
		titles.add(getString(R.string.mine_ask));

		// The first list is built with 1 and an empty string, the second with 4 and the current
		// user's id, so userInfo must be non-null by the time initView runs.
		fragments.add(new QuestionHelpListNewFragment(1, ""));//提问
		fragments.add(new QuestionHelpListNewFragment(4, userInfo.getUserId()));

		pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
			@Nullable
			@Override
			public CharSequence getPageTitle(int position) {
				return titles.get(position);
			}
		};
		questionView.viewPager.setAdapter(pageAdapter);
		// A limit of 4 exceeds the two pages, so both list fragments stay alive.
		questionView.viewPager.setOffscreenPageLimit(4);
		questionView.tabLayout.setupWithViewPager(questionView.viewPager);
		questionView.viewPager.setCurrentItem(0);
		//我的 tablayout 初始化
		((MtabLayout) questionView.tabLayout).setmTabTextSize(15);
		((MtabLayout) questionView.tabLayout).setEndPadding(20);
		((MtabLayout) questionView.tabLayout).setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
		((MtabLayout) questionView.tabLayout).addDataList(titles);
		// The first tab is styled by hand to match the selected look, since it is shown without
		// the user selecting it.
		TextView textView = (TextView) questionView.tabLayout.getTabAt(0).getCustomView();
		textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		textView.setTextColor(ContextCompat.getColor(this, R.color.black));
		ScreenUtils2.identityPx(mInstance, 17);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
	}

	@Override
	public void initData() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = null;
	}

	/**
	 * Callbacks with empty bodies take no action in this screen.
	 */
	@Override
	public void onsuspension() {

	}

	@Override
	public void onStartFullScreenPlay() {
		// Fullscreen stretches the player to fill its parent and hides the status view; the
		// LinearLayout params assume the player sits in a LinearLayout.
		questionView.videoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		baseView.statuView.setVisibility(View.GONE);
	}

	@Override
	public void onStartFloatWindowPlay() {

	}

	@Override
	public void onStopFullScreenPlay() {
		baseView.statuView.setVisibility(View.VISIBLE);
		questionView.videoView.onPause();
		// Reads the window player's position before hiding it: DateUtils2.toSeconds turns the
		// current-time label into seconds, and that value is sent with the seek bar progress in a
		// VideoWindowEvent so a subscriber can resume at the same point.
		String currentTime = questionView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
		int seekBarProgress = questionView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
		EventBus.getDefault().post(new VideoWindowEvent("", DateUtils2.toSeconds(currentTime), seekBarProgress));
		questionView.videoView.setVisibility(View.GONE);
	}

	@Override
	public void onClickFloatCloseBtn() {

	}

	@Override
	public void onClickSmallReturnBtn() {

	}

	@Override
	public void onReport() {

	}

	@Override
	public void onShare() {

	}

	@Override
	public void onFixedTime() {

	}

	@Override
	public void reStart() {

	}

	@Override
	public void onSpeed() {

	}

	@Override
	public void pauseVideo() {

	}

	@Override
	public void playStart() {
		/**
		 * 播放视频停止播放背景音乐
		 */
		stopAudio(true);
	}

	@Override
	public void playStop() {

	}

	@Override
	public void onProjectionScreen() {

	}

	@Override
	public void onAudioPlayer() {

	}

	@Override
	public void onsuspeComment() {

	}

	@Override
	public void onError() {

	}
}
