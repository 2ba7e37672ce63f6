/*
 * Builds the follow feed: a recycler whose adapter renders SCFollow rows through four item
 * providers, with a header that holds an expert list. initData shows six placeholder rows, then a
 * two-second CountDownTimer clears the placeholders and swaps in eight rows built locally; each
 * pull-to-refresh restarts that timer. FollowChildClickListener handles row child taps and reads
 * followAdapter and followView directly. The video provider's player view is paused and resumed
 * with the fragment, torn down on a pause VideoEvent, and released in onDestroy along with both
 * timers.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.pridavan.dyzx.activity.student.SendCircleImgActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.MoreExpertsActivity;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionExpertFollowDetailProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionExpertFollowProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionExpertPicProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionFollowProvider;
import com.pridavan.dyzx.adapter.student.question.QuestionExpertTeamsAdapter;
import com.pridavan.dyzx.adapter.student.question.QuestionFollowAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.QuestionExpertBean;
import com.pridavan.dyzx.bean.student.QuestionFollowBean;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.view.student.question.QuestionFollowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class SCFollowFragment extends BaseLazyFragment {
	public static int TYPE_ONE = 1;
	public static int TYPE_ONE_ALT = 1;
	public static int TYPE_TWO = 2;
	public static int TYPE_THREE = 3;
	public static int TYPE_FOUR = 4;
	public static int TYPE_FIVE = 5;
	public static int TYPE_SIX = 6;
	public static int TYPE_SEVEN = 7;

	/**
	 * FollowChildClickListener reads these directly: it anchors its popup on followView and looks
	 * up rows in followAdapter.
	 */
	QuestionFollowView followView;
	QuestionFollowAdapter followAdapter;
	/**
	 * Kept so the lifecycle callbacks and the VideoEvent handler can reach its player view;
	 * getPlayerView() can return null, and every use checks it first.
	 */
	private QuestionFollowProvider playerProvider;
	/**
	 * Swaps the placeholders for the feed when it finishes; it is started in initData and again on
	 * each pull-to-refresh.
	 */
	private CountDownTimer refreshTimer;
	/**
	 * Shows linearLayout2 while it ticks and hides it when it finishes; it is created in
	 * initListeners.
	 */
	private CountDownTimer hideHeaderTimer;

	@Override
	public View getLayoutView() {
		followView = new QuestionFollowView(mInstance);
		return followView;
	}

	@Override
	protected void lazyLoad() {

	}
	//接收视频广播
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getMessage(VideoEvent event) {
		// Only the exact value "pause" triggers the teardown below.
		if (event.getPause().equals("pause")) {
			if (playerProvider.getPlayerView() != null){
				// Leaves the video row in its idle look before the player view is released: player
				// destroyed, state END, cover visible and position 0.
				playerProvider.getPlayerView().mSuperPlayer.destroy();
				playerProvider.getPlayerView().mWindowPlayer.mControllerCallback.onPause();
				playerProvider.getPlayerView().mWindowPlayer.updatePlayState(SuperPlayerDef.PlayerState.END);
				playerProvider.getPlayerView().mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
				playerProvider.getPlayerView().mSuperPlayer.seek(0);
				playerProvider.getPlayerView().mWindowPlayer.show();
				playerProvider.getPlayerView().mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
				playerProvider.getPlayerView().release();
			}
		}
	}

	@Override
	public void initData() {
		removeTopView();

		// initListeners registers the child-click listener on followAdapter, so it depends on
		// initData having run first.
		followAdapter = new QuestionFollowAdapter();

		followView.recyclerView.setAdapter(followAdapter);

		List<QuestionFollowBean.SCFollow> placehList = new ArrayList<>();
		List<QuestionFollowBean.SCFollow> followList = new ArrayList<>();
		ArrayList<String> images = new ArrayList<>();
		// Builds six placeholder rows (i from 1 to 6), each type 1 with a null name, and adds one
		// null entry to images per row.
		for (int i = 1; i < 7; i++) {
			QuestionFollowBean.SCFollow scFollow = new QuestionFollowBean.SCFollow();
			scFollow.setType(1);
			scFollow.setName(null);
			placehList.add(scFollow);
			images.add(null);
		}
		// Builds eight feed rows typed by index: 0→3, 1→2, 2→2, 3→1, 4→3, 5→1, 6→4, 7→3. All of
		// them share the same images list and name.
		for (int i = 0; i < 8; i++) {
			QuestionFollowBean.SCFollow scFollow = new QuestionFollowBean.SCFollow();
			if (i == 1) {
				scFollow.setType(2);
			}else if (i == 2){
				scFollow.setType(2);
			}else if (i == 3){
				scFollow.setType(1);
			}else if (i == 4){
				scFollow.setType(3);
			}else if (i == 5){
				scFollow.setType(1);
			}else if (i == 6){
				scFollow.setType(4);
			} else {
				scFollow.setType(3);
			}
			scFollow.setImages(images);
			scFollow.setName("琴音");
			followList.add(scFollow);
		}

		// Only the placeholders are added now; followList appears when refreshTimer finishes.
		followAdapter.addData(placehList);

		// playerProvider is kept in a field for video control; the other three providers stay
		// local and are captured by the timer so it can clear their placeholders.
		QuestionExpertFollowDetailProvider followDetailProvider = new QuestionExpertFollowDetailProvider();
		followAdapter.addItemProvider(followDetailProvider);
		QuestionExpertFollowProvider followProvider = new QuestionExpertFollowProvider();
		followAdapter.addItemProvider(followProvider);
		QuestionExpertPicProvider followPicProvider = new QuestionExpertPicProvider();
		followAdapter.addItemProvider(followPicProvider);
		playerProvider = new QuestionFollowProvider();
		followAdapter.addItemProvider(playerProvider);
		Log.i("devlog", "initData:aaaaa "+followView.getChildCount());

		// Fills one list with five sample experts, odd indices marked followed, and a second list
		// with five null entries.
		List<QuestionExpertBean.DataBean.ExpertTeamBean> exProList = new ArrayList<>();
		List<QuestionExpertBean.DataBean.ExpertTeamBean> exPlaceholderList = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			QuestionExpertBean.DataBean.ExpertTeamBean data = new QuestionExpertBean.DataBean.ExpertTeamBean();
			data.setHead("");
			data.setId("1");
			if (i % 2 == 1){
				data.setIsFollow(1);
			}
			data.setName("李文博");
			data.setTag("专注专业");
			data.setIntroduce("家庭教育讲师8年家庭教育经验");

			exPlaceholderList.add(null);

			exProList.add(data);
		}
		// linearLayout1 becomes the adapter's header, so it scrolls together with the rows.
		followAdapter.addHeaderView(followView.linearLayout1);
		QuestionExpertTeamsAdapter expertTeamsAdapter = new QuestionExpertTeamsAdapter();
		followView.expertRecyclerView.setAdapter(expertTeamsAdapter);
		expertTeamsAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				Intent intent = new Intent(mInstance, ExpertsHomeActivity.class);
				startActivity(intent);
			}
		});

		// Runs 2000 ms with 1000 ms ticks; only onFinish does work, so it acts as a two-second
		// delay, and start() launches it at once.
		refreshTimer = new CountDownTimer(200 * 10, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				// Empties the expert list and the providers' placeholder state before the feed
				// rows replace the placeholder rows.
				expertTeamsAdapter.removePlaceholders();
				expertTeamsAdapter.getData().clear();

				followDetailProvider.clearPlaceholders();
				followProvider.clearPlaceholders();

				// setList replaces the content instead of stacking it and notifies the full
				// change.
				followAdapter.setList(followList);
			}
		}.start();


	}

	@Override
	public void initListeners() {

		//发布动态
		followView.sendCircle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewClickInjector.viewOnClick(this, v);
				Intent intent = new Intent(mInstance, SendCircleImgActivity.class);
				mInstance.startActivity(intent);
			}
		});
		// Runs 2000 ms with 1000 ms ticks: each tick makes linearLayout2 visible and the finish
		// hides it.
		hideHeaderTimer = new CountDownTimer(1000 * 2, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				followView.linearLayout2.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFinish() {
				followView.linearLayout2.setVisibility(View.GONE);
			}
		};

		followView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Each pull-to-refresh reruns the two-second swap and resets the feed to
				// followList; the spinner ends at once, before the swap.
				refreshTimer.start();
				followView.refreshLayout.finishRefresh();
			}
		});

		followView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Load more ends immediately and adds no rows.
				followView.refreshLayout.finishLoadMore();
			}
		});

		// Only these ids produce child-click callbacks; FollowChildClickListener acts on more,
		// share and star, and the others fall through.
		followAdapter.addChildClickViewIds(R.id.image_sc_more,R.id.tv_sc_share,R.id.tv_sc_star,R.id.tv_sc_commit,R.id.tv_sc_follow);
		followAdapter.setOnItemChildClickListener(new FollowChildClickListener(SCFollowFragment.this));
		followView.expertHeadView.getWholeViews().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewClickInjector.viewOnClick(this, v);
				Intent intent = new Intent(mInstance, MoreExpertsActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void refresh() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("devlog","onDestroy: aaaa");
		boolean hasPlayerView = playerProvider != null && playerProvider.getPlayerView() != null;
		if (hasPlayerView) {
			playerProvider.getPlayerView().release();
			// A player in FLOAT mode is released but not reset.
			if (playerProvider.getPlayerView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
				playerProvider.getPlayerView().resetPlayer();
			}
		}

		// Cancelling keeps onFinish from calling setList after the fragment is destroyed; the
		// fields are nulled afterwards.
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
		refreshTimer = null;
		if (hideHeaderTimer != null) {
			hideHeaderTimer.cancel();
		}
		hideHeaderTimer = null;

	}

	@Override
	public void onPause() {
		super.onPause();
		pauseVideo();
	}

	@Override
	public void onResume() {
		super.onResume();
		resumeVideo();
	}

	public void resumeVideo(){
		boolean hasPlayerView = playerProvider != null && playerProvider.getPlayerView() != null;
		if (hasPlayerView) {
			// Only a paused video is resumed, so one that was never started or has ended stays as
			// it is.
			if (playerProvider.getPlayerView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE){
				playerProvider.getPlayerView().mWindowPlayer.mControllerCallback.onResume();
			}
		}
	}

	public void pauseVideo(){
		boolean hasPlayerView = playerProvider != null && playerProvider.getPlayerView() != null;
		if (hasPlayerView) {
			// Only a playing video is paused; paired with resumeVideo, this ties playback to
			// onPause and onResume.
			if (playerProvider.getPlayerView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING){
				playerProvider.getPlayerView().mWindowPlayer.mControllerCallback.onPause();
			}
		}
	}
}
