/*
 * Runs a screen that lists expert advice entries in pages of 15, with an advertising banner above
 * them, a total count and a label filter picked in a tag dialog. initData and pull-to-refresh fire
 * three separate presenter requests (banners, list, count), and each callback updates only its own
 * part of the view. The filter state firstLabel, fiveLabels and listMode is shared by the list
 * request, the count request and the video click handler. When a filtered first page comes back
 * empty, listMode switches to 1 and the list is fetched again without filters, under a "no match"
 * header. Two players are coordinated: the list item player held by the adapter and the
 * full-screen videoView1, with fullScreenState deciding which one pause and resume act on.
 */
package com.pridavan.dyzx.activity.student.expert;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.donkingliang.banner.CustomBanner;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.pridavan.dyzx.adapter.student.question.ExpertMovesAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.home.HomeBannerNewBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsCountBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.dialog.ExpertAdviceTagDialog;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertAdviceBannerView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCountView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertDothyListView;
import com.pridavan.dyzx.presenter.ExpertDothyPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.NoDataHeadView;
import com.pridavan.dyzx.view.student.expert.ExpertHomeView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Routed activity that implements ExpertHomeView's click listener and the player view callback;
 * initListeners uses the adapter that initView creates, so initView has to run before it.
 */
@Route(path = "/activity/expertAdvice")
public class ExpertAdviceActivity extends BaseActivity implements ExpertHomeView.OnClickListener , SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Created in getLayoutView and recreated lazily by each loader if it is still null, so every
     * request finds a presenter.
     */
    private ExpertDothyPresenter expertPresenter;
    /**
     * Created in initView; its selection callback applies the new filters and reloads. Set to null
     * in onDestroy.
     */
    private ExpertAdviceTagDialog tagDialog;
    /**
     * Created by initExpertAdapter; it also exposes playerView, the inline player that pause,
     * resume and full-screen handling act on.
     */
    private ExpertMovesAdapter adapter;
    /**
     * Set true on the first open of the dialog; once true, every later open dismisses the dialog
     * before showing it again.
     */
    private boolean tagDialogShown = false;
    /**
     * Builds the root view together with the header, the no-data view, both banner lists and the
     * presenter, which later methods use without null checks.
     */
    @Override
    public View getLayoutView() {
        expertHomeView = new ExpertHomeView(mInstance);
        noDataHeadView = new NoDataHeadView(mInstance);
        bannerList = new ArrayList<>();
        bannerImages = new ArrayList<>();
        expertPresenter = new ExpertDothyPresenter(mInstance);

        noDataView = new BaseNoDataView(mInstance);
        noDataView.setBgColor(R.color.white);
        return expertHomeView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        if (message instanceof VideoFullScreenEvent) {
        }
    }

    /**
     * Shows placeholders, then starts the banner, list and count requests with the filter empty
     * (listMode 0, no labels chosen yet).
     */
    @Override
    public void initData() {
        setPageTitle(R.string.study_list_expert_tips);
        setTopVis(1, View.GONE);

        listMode = 0;
        // The dash placeholder stays in place until loadSubscribeCount gets a successful reply.
        expertHomeView.tvNum.setText("--");
        // This header is added above the rows only in listMode 1, when unfiltered results stand in
        // for an empty filtered page.
        noDataHeadView.textTv.setText("暂无匹配内容\n为您推荐其它问题去看看");
        noDataHeadView.imgIv.setImageResource(R.mipmap.invited_no);

        loadBanners();
        getData();
        loadSubscribeCount();
    }


    @Override
    public void refresh() {

    }

    /**
     * Wires refresh, paging, banner, row and child clicks; the adapter must already exist because
     * it is dereferenced directly here.
     */
    @Override
    public void initListeners() {
        // Makes onStartFullScreenPlay and onStopFullScreenPlay of this activity fire for the
        // full-screen player.
        expertHomeView.videoView1.setPlayerViewCallback(this);

        expertHomeView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and filtered mode but keeps firstLabel and
                // fiveLabels, so the chosen filter is applied again.
                pageNum = 1;
                listMode = 0;
                loadBanners();
                getData();
                loadSubscribeCount();
            }
        });

        expertHomeView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request; the list callback appends rows
                // whenever pageNum is above 1.
                pageNum++;
                getData();
            }
        });

        expertHomeView.setOnClickListener(this);

        expertHomeView.banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object object) {
                // Ignores taps that ActivityStack reports as too rapid.
                if (ActivityStack.isRapidClick()) return;
                // Position indexes bannerList, which lines up with bannerImages because both are
                // filled from the same bean.getData() in order; an isRoute of 0 means the page is
                // not clickable.
                if (bannerList.get(position).getIsRoute() != 0) {
                    routeBannerClick(bannerList.get(position));
                }
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Skips the null placeholder rows that initExpertAdapter puts in before the first page
            // arrives.
            if (adapter.getData().get(position) == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", ((ExpertsSubscribeBean.ListBean) adapter.getData().get(position)).getId());
            bundle.putString("mSCExpert", "true");
            RouteNavigator.navigate(mInstance, "0", "/activity/expertAdviceDetail", bundle, "0");
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (adapter.getData().get(position) == null) return;
                // On the avatar, a non-empty teacherId opens the expert home page; otherwise the
                // studentId opens the personal home page.
                if (view.getId() == R.id.sc_Expert_sub_onehead) {
                    Bundle bundle = new Bundle();
                    String routePath = "";
                    if (!TextUtils.isEmpty(ExpertAdviceActivity.this.adapter.getData().get(position).getTeacherId())) {
                        bundle.putString("id", ExpertAdviceActivity.this.adapter.getData().get(position).getTeacherId());
                        routePath = "/activity/expertshome";
                    } else {
                        bundle.putString("id", ExpertAdviceActivity.this.adapter.getData().get(position).getStudentId());
                        routePath = "/activity/perhomepage";
                    }
                    RouteNavigator.navigate(mInstance, "0", routePath, bundle, "0");
                } else if (view.getId() == R.id.video_image_cover) {
                    // Playing requires a login. An item with no video storage or an empty play URL
                    // opens the detail page instead.
                    if (!CommonUtils.checkLogin(mInstance)) return;
                    if (ExpertAdviceActivity.this.adapter.getData().get(position).getVideoStorage() == null || TextUtils.isEmpty(ExpertAdviceActivity.this.adapter.getData().get(position).getVideoStorage().getPlayUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", ExpertAdviceActivity.this.adapter.getData().get(position).getId());
                        bundle.putString("mSCExpert", "true");
                        RouteNavigator.navigate(mInstance, "0", "/activity/expertAdviceDetail", bundle, "0");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", ExpertAdviceActivity.this.adapter.getData().get(position).getId());
                        // With a playable URL the video detail route is opened with entryType 5
                        // and the item id.
                        bundle.putString("entryType", "5");
                        // Filter ids are passed only in listMode 0; in fallback mode 1 the shown
                        // list is unfiltered, so no label ids go along.
                        if (listMode ==0) {
                            if (firstLabel!=null) {
                                bundle.putString("firstLabelId",firstLabel.getId());
                            }
                            // Joins the label ids with commas, for example ids 3 and 8 give "3,8";
                            // with no labels the string stays empty.
                            String fiveLabelIds = "";
                            if (fiveLabels!=null && fiveLabels.size() > 0) {
                                for (LabelListBean.DataBean label : fiveLabels) {
                                    if (TextUtils.isEmpty(fiveLabelIds)) {
                                        fiveLabelIds = label.getId();
                                    } else {
                                        fiveLabelIds = fiveLabelIds + "," + label.getId();
                                    }
                                }
                            }
                            bundle.putString("fiveLabelIds",fiveLabelIds);
                        }

                        RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
                    }
                }
            }
        });
    }

    /**
     * Creates the tag dialog, whose callback applies a selection, and then the adapter with its
     * placeholder rows.
     */
    @Override
    public void initView() {
        tagDialog = new ExpertAdviceTagDialog((firstLabel,fiveLabels)->{
            // A new selection always starts over at page 1 in filtered mode, so the first reply
            // replaces the list.
            pageNum = 1;
            listMode = 0;
            this.firstLabel = firstLabel;
            this.fiveLabels = fiveLabels;

            if (firstLabel!=null) {
                expertHomeView.tvAge.setText(firstLabel.getName());
            }

            // The cast throws if ivTag's parent does not give RelativeLayout params; the exception
            // is logged and the reload below still runs.
            try {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) expertHomeView.ivTag.getLayoutParams();
                expertHomeView.tvTag.setText("全部筛选");
                // With one or more labels the icon switches to the selected image sized by
                // dpInPixels key 10 and the text turns red; the count is written but kept hidden.
                if (fiveLabels!=null && fiveLabels.size() > 0) {
                    expertHomeView.ivTag.setImageResource(R.mipmap.ic_select_expert);
                    if (param!=null) {
                        param.width = TrackingCodes.dpInPixels.get(10);
                        param.height = TrackingCodes.dpInPixels.get(10);
                    }
                    expertHomeView.tvTagNum.setText(String.valueOf(fiveLabels.size()));
                    expertHomeView.tvTagNum.setVisibility(View.GONE);
                    expertHomeView.tvTag.setTextColor(getResources().getColor(R.color.color_eb4035));
                } else {
                    // With no labels the plain screen icon, sized by key 13, and grey text are
                    // restored.
                    expertHomeView.ivTag.setImageResource(R.mipmap.ic_screen);
                    if (param!=null) {
                        param.width = TrackingCodes.dpInPixels.get(13);
                        param.height = TrackingCodes.dpInPixels.get(13);
                    }
                    expertHomeView.tvTagNum.setVisibility(View.GONE);
                    expertHomeView.tvTag.setTextColor(getResources().getColor(R.color.color_666666));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            expertHomeView.tvAge.setTextColor(getResources().getColor(R.color.color_eb4035));
            // Reloads only the list and the count; the banner is not fetched again.
            reloadList();
        });
        // Must come after the dialog is set up and before initListeners, which registers listeners
        // on this adapter.
        initExpertAdapter();
    }

    /**
     * In full screen, back returns the player to window mode; only otherwise does it leave the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (expertHomeView.videoView1.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            expertHomeView.videoView1.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dispatches on the string tag of the clicked view, so every view passed here has to carry a
     * non-null tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getTag().toString()) {
            case "searchExpert":
                // Search is guarded against rapid clicks and requires login; type 2 is sent to the
                // search route.
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                RouteNavigator.navigate(mInstance, "0", "/activity/search", bundle, "1");
                break;
            // The age and tag entries open the same dialog, preloaded with the current selection.
            case "ageExpert":
            case "tagExpert":
                try {
                    // After the first open, the dialog is dismissed before it is shown again, so
                    // two shows never stack; any exception from dismiss or show is only logged.
                    if (tagDialog!=null && tagDialogShown) {
                        tagDialog.dismiss();
                    }
                    tagDialogShown = true;

                    if (tagDialog != null) {
                        tagDialog.setSelectedData(firstLabel,fiveLabels);
                        tagDialog.show(getSupportFragmentManager(),"expertSelect");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Releases both players, cancels countDownTimer if one is set, and dismisses the dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A player left in FLOAT mode is released but not reset, so its state is kept; other modes
        // are also reset.
        if (adapter!=null && adapter.getPlayerView()!=null) {
            adapter.getPlayerView().release();
            if (adapter.getPlayerView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                adapter.getPlayerView().resetPlayer();
            }
            adapter.getPlayerView().setProgressChangeCallBack(null);
        }
        if (expertHomeView!=null  && expertHomeView.videoView1!=null) {
            expertHomeView.videoView1.release();
            if (expertHomeView.videoView1.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                expertHomeView.videoView1.resetPlayer();
            }
        }
        // The timer is cancelled when present and the field is cleared either way.
        if (countDownTimer!=null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;

        // The dialog is dismissed only if it was ever shown; a failure is logged and the reference
        // is still cleared only on success.
        try {
            if (tagDialog!=null) {
                if (tagDialogShown) {
                    tagDialog.dismiss();
                }
                tagDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses whichever player fullScreenState marks as active.
     */
    @Override
    public void onPause() {
        super.onPause();
        pauseCurrentPlayer();
    }

    /**
     * Resumes the active player only if it was left in PAUSE; a player that is stopped or already
     * playing is not touched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (fullScreenState == 1) {
            if (expertHomeView!=null && expertHomeView.videoView1!=null && expertHomeView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                expertHomeView.videoView1.mWindowPlayer.mControllerCallback.onResume();
            }
        } else {
            if (adapter.playerView!=null && adapter.playerView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                adapter.playerView.mWindowPlayer.mControllerCallback.onResume();
            }
        }
    }

    @Override
    public void onReport() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFixedTime() {
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onSpeed() {
    }

    /**
     * Marks full screen as active so pause, resume and back act on videoView1; the top bar is
     * removed and the player stretched to match its parent.
     */
    @Override
    public void onStartFullScreenPlay() {
        fullScreenState = 1;
        removeTopView();
        expertHomeView.videoView1.setHideFixedTime();
        expertHomeView.videoView1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void playStop() {
    }

    @Override
    public void reStart() {
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void onsuspension() {
    }

    @Override
    public void onsuspeComment() {
    }

    /**
     * Restores the status bar and top view, pauses the full-screen player and clears
     * fullScreenState.
     */
    @Override
    public void onStopFullScreenPlay() {
        baseView.statuView.setVisibility(View.VISIBLE);
        baseView.topView.setVisibility(View.VISIBLE);
        expertHomeView.videoView1.onPause();
        fullScreenState = 0;
        // The elapsed-time label text of the full-screen player is read and converted by
        // DateUtils2.toSeconds, so the inline player seeks to where full screen stopped before it
        // resumes.
        String time = expertHomeView.videoView1.mWindowPlayer.mTvCurrent.getText().toString();
        if (adapter.playerView!=null) {
            adapter.playerView.mWindowPlayer.mControllerCallback.onSeekTo(DateUtils2.toSeconds(time));
            adapter.playerView.onResume();
        }
        // The full-screen view is hidden after handing playback back to the list player.
        expertHomeView.videoView1.setVisibility(View.GONE);
    }

    @Override
    public void onStartFloatWindowPlay() {
    }

    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onClickSmallReturnBtn() {
    }

    @Override
    public void playStart() {
    }

    @Override
    public void onAudioPlayer() {
    }

    @Override
    public void onProjectionScreen() {
    }

    private ExpertHomeView expertHomeView;

    /**
     * bannerList and bannerImages run in parallel: index i of each describes the same banner page.
     */
    private List<HomeBannerNewBean.DataBean> bannerList;
    private List<String> bannerImages;

    /**
     * Only cancelled in onDestroy; nothing here creates it.
     */
    private CountDownTimer countDownTimer;

    /**
     * One-based page number; reset to 1 by refresh and by a new filter selection.
     */
    private int pageNum = 1;
    private NoDataHeadView noDataHeadView;
    private BaseNoDataView noDataView;

    /**
     * 0 sends the chosen labels with the list request; 1 means a filtered first page came back
     * empty and the list now shows unfiltered rows under the no-match header.
     */
    private int listMode = 0;
    /**
     * firstLabel is the single age choice and fiveLabels the multi-label choice, both handed over
     * by the tag dialog; null means nothing is chosen.
     */
    private LabelListBean.DataBean firstLabel = null;
    private List<LabelListBean.DataBean> fiveLabels = null;

    /**
     * 1 while videoView1 is in full screen, otherwise 0; it selects which player pause and resume
     * act on.
     */
    private int fullScreenState = 0;

    /**
     * Pauses only a player in PLAYING state through its controller callback, the same path that
     * onResume uses to restart it.
     */
    public void pauseCurrentPlayer() {
        if (fullScreenState==1) {
            if (expertHomeView!=null && expertHomeView.videoView1!=null && expertHomeView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                expertHomeView.videoView1.mWindowPlayer.mControllerCallback.onPause();
            }
        } else {
            if (adapter.playerView!=null && adapter.playerView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                adapter.playerView.mWindowPlayer.mControllerCallback.onPause();
            }
        }
    }

    /**
     * The bundle is filled inside a Runnable posted to a Handler on the calling thread's looper,
     * so the navigation runs after the click handling has returned.
     */
    private void routeBannerClick(HomeBannerNewBean.DataBean bean) {
        Bundle y = new Bundle();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> parameterMap = null;
                try {
                    if (!TextUtils.isEmpty(bean.getRouteParameter())) {
                        // Only a parameter string containing "{" is parsed as JSON; anything else
                        // opens the route with an empty bundle.
                        if (bean.getRouteParameter().contains("{")) {
                            // Gson turns the JSON into a raw HashMap, where numbers become Double,
                            // so {"id":2} gives the string "2.0" after String.valueOf.
                            parameterMap = new Gson().fromJson(bean.getRouteParameter(), HashMap.class);
                            if (parameterMap != null && parameterMap.size() > 0) {
                                Iterator<String> iterator = parameterMap.keySet().iterator();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    String value = String.valueOf(parameterMap .get(key));
                                    y.putString(key, value);
                                }
                            }

                        }
                    }
                    // Sits inside the try, so a JSON parse failure is logged and no route is
                    // opened.
                    openBannerRoute(bean,y);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void openBannerRoute(HomeBannerNewBean.DataBean bean,Bundle y) {
        // StringUtils.substring returns null for null input rather than throwing, so a missing
        // route content falls through to openTarget.
        String substring = StringUtils.substring(bean.getRouteContent(), 0, 7);
        if (!TextUtils.isEmpty(bean.getRouteContent()) && ("http://".equalsIgnoreCase(substring) || "https:/".equalsIgnoreCase(substring))) {
            RouteNavigator.openWebPage(mInstance,"",bean.getRouteContent());
        }else {
            RouteNavigator.openTarget(mInstance, bean.getRouteContent(), y);
        }
    }

    /**
     * Requests banners of advertise type "5". Only a reply with code 0 and at least one item
     * replaces the banner; any other reply keeps the current pages.
     */
    private void loadBanners() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("advertiseType","5");

        if (expertPresenter==null) {
            expertPresenter = new ExpertDothyPresenter(mInstance);
        }

        expertPresenter.getExperAdviceBanner(params, new IExpertAdviceBannerView() {
            @Override
            public void getExpertAdviceBannerData(HomeBannerNewBean bean) {
                LoadingUtils.hideLoading();
                if (bean!=null) {
                    try {
                        // Any exception while applying the reply is swallowed, leaving the old
                        // banner.
                        if (bean.getCode() == 0 && bean.getData()!=null && bean.getData().size() > 0) {
                            bannerList = bean.getData();
                            // The image list is rebuilt and the banner set up inside a posted
                            // Runnable rather than inline.
                            AndroidUtilities.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The list is cleared first so that repeated refreshes do not
                                    // pile up duplicate pages.
                                    if (bannerImages!=null) {
                                        bannerImages.clear();
                                    }

                                    for (HomeBannerNewBean.DataBean b:bean.getData()) {
                                        bannerImages.add(b.getCoverImg());
                                    }
                                    setupBannerView();
                                }
                            });
                        }
                    } catch (Exception e) {

                    }
                }
            }

            // On failure a toast shows the message and both refresh indicators are stopped.
            @Override
            public void getExpertAdviceBannerError(int code, String Errormsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(Errormsg);
                expertHomeView.refreshLayout.finishRefresh();
                expertHomeView.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * An empty image list leaves the banner untouched. A single page is never auto-turned; two or
     * more turn with an interval of 3000.
     */
    private void setupBannerView() {
        if (bannerImages!=null && bannerImages.size() > 0) {
            expertHomeView.banner.setPages(new CustomBanner.ViewCreator<String>() {
                @Override
                public View createView(Context context, int position) {
                    ImageView im = new ImageView(context);
                    im.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    im.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    // Pause auto-scrolling while the user touches a page, resume on release
                    im.setOnTouchListener((view, event) -> {
                        // With only one page, any touch just keeps turning stopped.
                        if (bannerImages!=null && bannerImages.size() > 1) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                                expertHomeView.banner.stopTurning();
                            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                                expertHomeView.banner.startTurning(3000);
                            }
                        } else {
                            expertHomeView.banner.stopTurning();
                        }
                        // Returning false lets the touch through, so the banner's page click
                        // listener still gets taps.
                        return false;
                    });
                    return im;
                }

                @Override
                public void updateUI(Context context, View view, int position, String data) {
                    GlideImageUtils.getInstance().loadDrawable(context, data, (ImageView) view);
                }
            }, bannerImages);

            if (bannerImages.size() > 1) {
                expertHomeView.banner.startTurning(3000);
            } else {
                expertHomeView.banner.stopTurning();
            }
        }
    }

    /**
     * Used after a filter change; the caller has already reset pageNum and listMode.
     */
    private void reloadList() {
        getData();
        loadSubscribeCount();
    }

    /**
     * Unlike getData, this always sends the chosen labels, whatever the listMode, so the count
     * reflects the filter even while unfiltered fallback rows are shown.
     */
    private void loadSubscribeCount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("firstLabelId","");
        if (firstLabel!=null) {
            params.put("firstLabelId",firstLabel.getId());
        }

        String fiveLabelIds = "";
        if (fiveLabels!=null && fiveLabels.size() > 0) {
            for (LabelListBean.DataBean label : fiveLabels) {
                if (TextUtils.isEmpty(fiveLabelIds)) {
                    fiveLabelIds = label.getId();
                } else {
                    fiveLabelIds = fiveLabelIds + "," + label.getId();
                }
            }
        }
        params.put("fiveLabelIds",fiveLabelIds);

        if (expertPresenter==null) {
            expertPresenter = new ExpertDothyPresenter(mInstance);
        }

        expertPresenter.getExpertTotalCount(params, new IExpertCountView() {
            @Override
            public void getSubscribeCount(ExpertsCountBean bean) {
                LoadingUtils.hideLoading();
                if (bean!=null && bean.getCode() == 0 && bean.getData()!=null) {
                    // The count is shown exactly as returned; a failed or empty reply keeps the
                    // previous text, for example the initial dash.
                    expertHomeView.tvNum.setText(bean.getData().getCount());
                }
            }

            @Override
            public void getSubscribeCountError(int code, String Errormsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(Errormsg);
                expertHomeView.refreshLayout.finishRefresh();
                expertHomeView.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Shows loading and requests page pageNum of 15 rows; the label ids are empty unless listMode
     * is 0.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        params.put("firstLabelId", "");
        params.put("fiveLabelIds", "");

        if (listMode==0) {
            if (firstLabel!=null) {
                params.put("firstLabelId", firstLabel.getId());
            }
            String fiveLabelIds = "";
            if (fiveLabels!=null && fiveLabels.size() > 0) {
                for (LabelListBean.DataBean label : fiveLabels) {
                    if (TextUtils.isEmpty(fiveLabelIds)) {
                        fiveLabelIds = label.getId();
                    } else {
                        fiveLabelIds = fiveLabelIds + "," + label.getId();
                    }
                }
            }
            params.put("fiveLabelIds", fiveLabelIds);
        }

        if (expertPresenter==null) {
            expertPresenter = new ExpertDothyPresenter(mInstance);
        }

        expertPresenter.getSubscribeList(params, new IExpertDothyListView() {
            @Override
            public void getSubscribeList(ExpertsSubscribeBean bean) {
                LoadingUtils.hideLoading();
                expertHomeView.refreshLayout.finishRefresh();
                expertHomeView.refreshLayout.finishLoadMore();
                try {
                    // A first-page reply clears the rows (including placeholders), installs a
                    // fresh footer and drops headers, so a fallback header is only re-added when
                    // still needed.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        expertHomeView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        adapter.removeAllHeaderView();
                    }
                    // Footers are dropped on every reply so that a no-data footer from an earlier
                    // failure disappears.
                    adapter.removeAllFooterView();
                    if (bean.getCode() == 0) {
                        boolean hasAgeTag = false;
                        boolean hasTagTag = false;

                        // A first label counts as a filter only if its id is non-empty.
                        if (firstLabel!=null && !TextUtils.isEmpty(firstLabel.getId())) {
                            hasAgeTag = true;
                        }

                        // fiveLabels count as a filter when there are two or more, or exactly one
                        // with a non-empty id.
                        if ((fiveLabels!=null && fiveLabels.size() > 1) || (fiveLabels!=null && fiveLabels.size() == 1 && !TextUtils.isEmpty(fiveLabels.get(0).getId()))) {
                            hasTagTag = true;
                        }

                        // With no filter at all, any fallback state is dropped.
                        if (!hasAgeTag && !hasTagTag) {
                            listMode = 0;
                        }

                        if (bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
                            // In fallback mode the header is added only if the header layout has
                            // no children yet, so paging does not stack it.
                            if (listMode == 1 && (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().getChildCount() <= 0)) {
                                adapter.addHeaderView(noDataHeadView);
                            }
                            if (pageNum == 1) {
                                adapter.setNewInstance(bean.getData().getRows());
                            } else {
                                adapter.addData(bean.getData().getRows());
                            }
                            // Fifteen or more rows, a full page, re-enable load more; a shorter
                            // page leaves the no-more-data state as it was.
                            if (bean.getData().getRows().size() >= 15) {
                                expertHomeView.refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            // Filtered first page is empty: reload without filters and show the "no match" header
                            if (listMode != 1 && pageNum == 1) {
                                // Only a filter can trigger the fallback; the second request runs
                                // with listMode 1, so an empty unfiltered reply does not loop.
                                if (hasAgeTag || hasTagTag) {
                                    listMode = 1;
                                    getData();
                                }
                            }
                        }
                    } else {
                        // A non-zero code shows the server message and leaves the list as it is.
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while applying the reply, such as missing data, shows a
                    // no-data footer.
                    noDataView.setLoadShow("暂无数据", 1);
                    adapter.addFooterView(noDataView);
                }
            }

            // On failure loading stops, a toast appears, the indicators finish and the base class
            // shows the network error state.
            @Override
            public void getSubscribeLisError(int code, String Errormsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(Errormsg);
                expertHomeView.refreshLayout.finishRefresh();
                expertHomeView.refreshLayout.finishLoadMore();
                setLoadShow("接口请求失败，请检查网络", 0);
            }
        });
    }

    /**
     * Attaches a fresh adapter to the list and registers the avatar and video cover as child click
     * targets.
     */
    private void initExpertAdapter() {
        adapter = new ExpertMovesAdapter();
        expertHomeView.allAdviceListView.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.sc_Expert_sub_onehead,R.id.video_image_cover);

        // Empty placeholder rows until the first page arrives
        List<ExpertsSubscribeBean.ListBean> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        // The first successful page-1 reply replaces these null rows, and each click handler skips
        // them meanwhile.
        adapter.setNewInstance(list);
    }
}
