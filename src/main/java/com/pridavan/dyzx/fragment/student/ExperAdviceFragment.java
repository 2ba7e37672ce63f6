/*
 * Shows a paged list of expert-advice items, a count of matching experts, a banner and inline or
 * full-screen video, all inside a lazily loaded fragment. initData wires the tag-dialog callback,
 * seeds the adapter and fires the list and count requests. Refresh, load-more and the dialog then
 * drive loadSubscribeList through the shared pageNum, filterMode, firstLabel and fiveLabels
 * fields. When a label-filtered first page comes back empty, the list is re-requested unfiltered
 * with a no-match header. fullScreenState decides whether lifecycle pause and resume act on the
 * full-screen videoView1 or on the adapter's inline player.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.donkingliang.banner.CustomBanner;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.student.question.ExpertMovesAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.home.HomeBannerNewBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsCountBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.dialog.ExpertAdviceTagDialog;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCountView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertDothyListView;
import com.pridavan.dyzx.presenter.ExpertDothyPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.NoDataHeadView;
import com.pridavan.dyzx.view.student.expert.ExpertAdviceView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * Handles the header's tagged clicks and the player's callbacks, of which only the full-screen
 * start and stop events do work here.
 */
public class ExperAdviceFragment extends BaseLazyFragment implements ExpertAdviceView.OnClickListener,
        SuperPlayerView.OnSuperPlayerViewCallback {

    private ExpertAdviceView adviceView;
    private NoDataHeadView noDataHead;// 无内容提示
    private List<HomeBannerNewBean.DataBean> banners;//广告
    private ExpertMovesAdapter adapter;
    private ExpertDothyPresenter presenter;
    /**
     * Never started in the shown code; onDestroy cancels it and clears it if set.
     */
    private CountDownTimer countDownTimer;
    /**
     * One-based page index. Load-more increments it before the request, and the error callback
     * decrements it again, so a failed page is requested again on the next load-more.
     */
    private int pageNum = 1;
    /**
     * Holds the data of the last response that had at least one row; empty responses leave it
     * unchanged.
     */
    private ExpertsSubscribeBean.DataBean subscribeData;
    private BaseNoDataView emptyView;
    // 筛选 0:设置的默认标签筛选 1:全部筛选
    private int filterMode = 0;
    /**
     * Created in initData. Its callback is the only place where firstLabel and fiveLabels are
     * changed.
     */
    private ExpertAdviceTagDialog tagDialog;
    // 标签筛选弹窗是否已展示过
    private boolean tagDialogShown = false;
    // 1:全屏播放中 0:非全屏
    private int fullScreenState = 0;

    @Override
    public View getLayoutView() {
        // adviceView is created here; initData and initListeners dereference it and its child
        // views without null checks.
        adviceView = new ExpertAdviceView(mInstance);
        noDataHead = new NoDataHeadView(mInstance);
        banners = new ArrayList<>();
        new ArrayList<>();
        presenter = new ExpertDothyPresenter(mInstance);
        emptyView = new BaseNoDataView(mInstance);
        emptyView.setBgColor(R.color.white);
        return adviceView;
    }

    @Override
    public void initData() {
        removeTopView();

        // Runs when the dialog reports a selection. It goes back to page 1 and label-filtered
        // mode, stores the chosen labels, restyles the filter header and then reloads both the
        // list and the count.
        tagDialog = new ExpertAdviceTagDialog((mFirstLabel, mFiveLabels) -> {
            pageNum = 1;
            filterMode = 0;
            firstLabel = mFirstLabel;
            fiveLabels = mFiveLabels;
            if (firstLabel != null) {
                adviceView.tvAge.setText(firstLabel.getName());
            }
            try {
                // The cast assumes ivTag sits in a RelativeLayout. Any exception while restyling
                // is caught, so the reload below still runs.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adviceView.ivTag.getLayoutParams();
                adviceView.tvTag.setText("全部筛选");
                // With at least one extra label chosen, the icon switches to the selected image
                // and is sized from the dpInPixels entry under key 10. Otherwise the plain screen
                // icon uses key 13 and grey text.
                if (fiveLabels != null && fiveLabels.size() > 0) {
                    adviceView.ivTag.setImageResource(R.mipmap.ic_select_expert);
                    if (params != null) {
                        params.width = TrackingCodes.dpInPixels.get(10).intValue();
                        params.height = TrackingCodes.dpInPixels.get(10).intValue();
                    }
                    adviceView.tvTagNum.setText(String.valueOf(fiveLabels.size()));
                    // The count text is filled in, but the badge stays hidden in both branches.
                    adviceView.tvTagNum.setVisibility(View.GONE);
                    adviceView.tvTag.setTextColor(getResources().getColor(R.color.color_eb4035));
                } else {
                    adviceView.ivTag.setImageResource(R.mipmap.ic_screen);
                    if (params != null) {
                        params.width = TrackingCodes.dpInPixels.get(13).intValue();
                        params.height = TrackingCodes.dpInPixels.get(13).intValue();
                    }
                    adviceView.tvTagNum.setVisibility(View.GONE);
                    adviceView.tvTag.setTextColor(getResources().getColor(R.color.color_666666));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The age label turns red even when firstLabel is null and its text was left
            // unchanged.
            adviceView.tvAge.setTextColor(getResources().getColor(R.color.color_eb4035));
            reloadAll();
        });

        // Creates the adapter. initListeners, onResume and onStopFullScreenPlay use adapter
        // without a null check.
        initAdapter();

        filterMode = 0;
        // Placeholder shown until the count request succeeds; an error leaves it in place.
        adviceView.tvNum.setText("--");
        noDataHead.textTv.setText("暂无匹配内容\n为您推荐其它问题去看看");
        noDataHead.imgIv.setImageResource(R.mipmap.invited_no);

        resetFilter();
        // The list and count requests run independently, and both callbacks hide the loading
        // overlay.
        loadSubscribeList();
        loadExpertCount();
    }

    @Override
    public void initListeners() {
        // Lets this fragment receive full-screen start and stop events from videoView1.
        adviceView.videoView1.setPlayerViewCallback(this);

        adviceView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh returns to label mode. A fallback to unfiltered mode from an
                // earlier empty result is undone, and the labels are tried again.
                pageNum = 1;
                filterMode = 0;
                resetFilter();
                loadSubscribeList();
                loadExpertCount();
            }
        });

        adviceView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page advanced before the request; the error callback in loadSubscribeList rolls
                // it back.
                pageNum = pageNum + 1;
                loadSubscribeList();
            }
        });

        adviceView.setOnClickListener(this);

        adviceView.banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int i, Object o) {
                // Ignores rapid repeat taps and banners whose isRoute is 0; only routable banners
                // reach openBanner.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (banners.get(i).getIsRoute() == 0) {
                    return;
                }
                openBanner(banners.get(i));
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Rows can be null because initAdapter seeds null placeholders until the first page
            // arrives.
            if (adapter.getData().get(position) == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getData().get(position).getId());
            bundle.putString("mSCExpert", "true");
            RouteNavigator.navigate(mInstance, "0", "/activity/expertAdviceDetail", bundle, "0");
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (adapter.getData().get(position) == null) return;
                // Avatar tap: a non-empty teacherId opens the expert's home page; otherwise
                // studentId opens the personal home page.
                if (view.getId() == R.id.sc_Expert_sub_onehead) {
                    String url;
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(ExperAdviceFragment.this.adapter.getData().get(position).getTeacherId())) {
                        bundle.putString("id", ExperAdviceFragment.this.adapter.getData().get(position).getTeacherId());
                        url = "/activity/expertshome";
                    } else {
                        bundle.putString("id", ExperAdviceFragment.this.adapter.getData().get(position).getStudentId());
                        url = "/activity/perhomepage";
                    }
                    RouteNavigator.navigate(mInstance, "0", url, bundle, "0");
                } else if (view.getId() == R.id.video_image_cover) {
                    // Video playback requires login. A row without video storage or a play URL
                    // falls back to the same detail page as a row tap.
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                    if (ExperAdviceFragment.this.adapter.getData().get(position).getVideoStorage() == null
                            || TextUtils.isEmpty(ExperAdviceFragment.this.adapter.getData().get(position).getVideoStorage().getPlayUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", ExperAdviceFragment.this.adapter.getData().get(position).getId());
                        bundle.putString("mSCExpert", "true");
                        RouteNavigator.navigate(mInstance, "0", "/activity/expertAdviceDetail", bundle, "0");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ExperAdviceFragment.this.adapter.getData().get(position).getId());
                    // entryType "5" is sent always. The label ids are added only in label mode,
                    // matching the filter the list was loaded with.
                    bundle.putString("entryType", "5");
                    if (filterMode == 0) {
                        if (ExperAdviceFragment.this.firstLabel != null) {
                            bundle.putString("firstLabelId", ExperAdviceFragment.this.firstLabel.getId());
                        }
                        // Joins ids with commas, e.g. ids "3" and "7" give "3,7". Because the test
                        // is on the accumulated string, an empty first id is dropped: "" then "7"
                        // gives "7".
                        String ids2 = "";
                        if (ExperAdviceFragment.this.fiveLabels != null && fiveLabels.size() > 0) {
                            for (LabelListBean.DataBean e : ExperAdviceFragment.this.fiveLabels) {
                                if (TextUtils.isEmpty(ids2)) {
                                    ids2 = e.getId();
                                } else {
                                    ids2 = ids2 + "," + e.getId();
                                }
                            }
                        }
                        bundle.putString("fiveLabelIds", ids2);
                    }
                    RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Reloads page 1 with the current filter but does not refresh the expert count.
        LoadingUtils.showLoading(mInstance);
        pageNum = 1;
        loadSubscribeList();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's tag string, so each view routed here needs a non-null
        // tag.
        switch (v.getTag().toString()) {
            case "searchExpert":
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                Bundle bundles = new Bundle();
                // Opens search with type 2 after the rapid-click and login checks.
                bundles.putInt("type", 2);
                RouteNavigator.navigate(mInstance, "0", "/activity/search", bundles, "1");
                break;
            case "ageExpert":
            case "tagExpert":
                try {
                    // A dialog shown before is dismissed first. The current selection is pushed in
                    // before each show, so the dialog opens on the labels in use, and any
                    // exception from show or dismiss is caught.
                    if (tagDialog != null && tagDialogShown) {
                        tagDialog.dismiss();
                    }
                    tagDialogShown = true;
                    if (tagDialog != null) {
                        tagDialog.setSelectedData(firstLabel, fiveLabels);
                        tagDialog.show(getChildFragmentManager(), "expertSelect");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    // 暂停当前正在播放的视频
    public void pauseFullScreenPlayer() {
        // In full-screen mode only videoView1 is paused. Otherwise the adapter's inline player is
        // paused, and only when it is in PLAYING state.
        if (fullScreenState == 1) {
            if (adviceView != null && adviceView.videoView1 != null) {
                if (adviceView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    adviceView.videoView1.mWindowPlayer.mControllerCallback.onPause();
                }
            }
            return;
        }
        if (adapter.playerView != null) {
            if (adapter.playerView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                adapter.playerView.mWindowPlayer.mControllerCallback.onPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the inline player and detaches its progress callback. resetPlayer is skipped
        // while the player is in FLOAT mode.
        if (adapter != null && adapter.getPlayerView() != null) {
            adapter.getPlayerView().release();
            if (adapter.getPlayerView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                adapter.getPlayerView().resetPlayer();
            }
            adapter.getPlayerView().setProgressChangeCallBack(null);
        }
        // The full-screen player is released the same way, again skipping the reset in FLOAT mode.
        if (adviceView != null && adviceView.videoView1 != null) {
            adviceView.videoView1.release();
            if (adviceView.videoView1.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                adviceView.videoView1.resetPlayer();
            }
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        try {
            // Dismissal is attempted only if the dialog was ever shown; the reference is dropped
            // either way.
            if (tagDialog != null) {
                if (tagDialogShown) {
                    tagDialog.dismiss();
                }
                tagDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whichever player is active, chosen by fullScreenState.
        pauseFullScreenPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 读取当前是否为 全屏播放模式
        if (fullScreenState == 1) {
            // Mirrors pauseFullScreenPlayer: the player is resumed only when its state is PAUSE,
            // and full-screen mode returns without touching the inline player.
            if (adviceView != null && adviceView.videoView1 != null &&
                    adviceView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                adviceView.videoView1.mWindowPlayer.mControllerCallback.onResume();
            }
            return;
        }
        if (adapter.playerView != null &&
                adapter.playerView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
            adapter.playerView.mWindowPlayer.mControllerCallback.onResume();
        }
    }

    @Override
    public void onStartFullScreenPlay() {
        // The flag is set first, so lifecycle pause and resume now target videoView1. The top bar
        // is removed and videoView1 is stretched to fill its parent.
        fullScreenState = 1;
        removeTopView();
        adviceView.videoView1.setHideFixedTime();
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        adviceView.videoView1.setLayoutParams(params1);
    }

    @Override
    public void onStopFullScreenPlay() {
        // Restores the status and top bars that removeTopView hid when full screen started.
        baseView.statuView.setVisibility(View.VISIBLE);
        baseView.topView.setVisibility(View.VISIBLE);

        // The full-screen player is paused before the flag is cleared, so a later onPause acts on
        // the inline player.
        adviceView.videoView1.onPause();
        fullScreenState = 0;

        // Passes the playback position by text: the full-screen time label is parsed with
        // DateUtils2.toSeconds, and the inline player seeks there and resumes.
        String str = adviceView.videoView1.mWindowPlayer.mTvCurrent.getText().toString();
        if (adapter.playerView != null) {
            adapter.playerView.mWindowPlayer.mControllerCallback.onSeekTo(DateUtils2.toSeconds(str));
            adapter.playerView.onResume();
        }

        adviceView.videoView1.setVisibility(View.GONE);

    }

    @Override
    public void playStart() {
    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void reStart() {

    }


    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void playStop() {

    }

    @Override
    public void onFixedTime() {

    }

    @Override
    public void onProjectionScreen() {

    }

    @Override
    public void onSpeed() {

    }

    @Override
    public void onsuspension() {

    }

    @Override
    public void onsuspeComment() {

    }

    @Override
    public void onReport() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onAudioPlayer() {
    }

    // 刷新数据
    @Override
    public void refresh() {
        // Same reload as lazyLoad: overlay, page 1, current filter, no count request.
        LoadingUtils.showLoading(mInstance);
        pageNum = 1;
        loadSubscribeList();
    }

    private LabelListBean.DataBean firstLabel = null;
    private List<LabelListBean.DataBean> fiveLabels = null;

    private void resetFilter() {

    }

    /**
     * Called from the dialog callback after pageNum and filterMode have been reset.
     */
    private void reloadAll() {
        loadSubscribeList();
        loadExpertCount();
    }

    // 获取专家订阅问题列表
    private void loadSubscribeList() {
        // Both label params start empty, so in mode 1 the request goes out unfiltered. The page
        // size of 15 matches the full-page check in the success callback.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        params.put("firstLabelId", "");
        params.put("fiveLabelIds", "");
        // In mode 0 the labels are joined just as in the video-click handler, e.g. labels "3" and
        // "7" give fiveLabelIds "3,7".
        if (filterMode == 0) {
            if (firstLabel != null) {
                params.put("firstLabelId", firstLabel.getId());
            }
            String ids2 = "";
            if (fiveLabels != null && fiveLabels.size() > 0) {
                for (LabelListBean.DataBean e : fiveLabels) {
                    if (TextUtils.isEmpty(ids2)) {
                        ids2 = e.getId();
                    } else {
                        ids2 = ids2 + "," + e.getId();
                    }
                }
            }
            params.put("fiveLabelIds", ids2);
        }

        // Recreated lazily in case the presenter field is null when a load starts.
        if (presenter == null) {
            presenter = new ExpertDothyPresenter(mInstance);
        }
        presenter.getSubscribeList(params, new IExpertDothyListView() {
            @Override
            public void getSubscribeLisError(int code, String msg) {
                // Page 1 is never rolled back below 1; deeper pages step back one so load-more
                // retries them.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
                adviceView.refreshLayout.finishRefresh();
                adviceView.refreshLayout.finishLoadMore();
                setLoadShow("接口请求失败，请检查网络", 0);
            }

            @Override
            public void getSubscribeList(ExpertsSubscribeBean expertsSubscribeBean) {
                LoadingUtils.hideLoading();
                adviceView.refreshLayout.finishRefresh();
                adviceView.refreshLayout.finishLoadMore();
                try {
                    // A first page clears the list (including the seven null placeholders),
                    // restores the footer and drops the no-match header before new rows arrive.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        adviceView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        adapter.removeAllHeaderView();
                    }
                    adapter.removeAllFooterView();

                    if (expertsSubscribeBean.getCode() == 0) {
                        // A single extra label with an empty id does not count as a filter: [label
                        // id ""] gives hasFiveTag false, but two labels count whatever their ids.
                        boolean hasFirst = firstLabel != null && !TextUtils.isEmpty(firstLabel.getId());
                        boolean hasFiveTag = (fiveLabels != null && fiveLabels.size() > 1) ||
                                (fiveLabels != null && fiveLabels.size() == 1 && !TextUtils.isEmpty(fiveLabels.get(0).getId()));
                        // 如果带有筛选标签
                        if (hasFirst || hasFiveTag) {

                        } else {
                            // With no usable labels, label mode and unfiltered mode send the same
                            // request, so mode 0 is restored.
                            filterMode = 0;
                        }
                        if (expertsSubscribeBean.getData().getRows() == null ||
                                expertsSubscribeBean.getData().getRows().size() == 0) {
                            // An empty first page in label mode switches to mode 1 and re-requests
                            // unfiltered. The return skips the rest of this response, and mode 1
                            // cannot enter this branch again, so the retry happens at most once.
                            if (filterMode != 1) {
                                if (pageNum == 1 && (hasFirst || hasFiveTag)) {
                                    // 重新筛选数据
                                    filterMode = 1;
                                    loadSubscribeList();
                                    return;
                                }
                            }
                            // Any other empty result ends paging; on page 1 the list stays
                            // cleared.
                            adviceView.refreshLayout.setNoMoreData(true);
                            return;
                        }
                        subscribeData = expertsSubscribeBean.getData();

                        // In fallback mode the no-match header is added once; the child-count
                        // check stops later pages from adding it again.
                        if (filterMode == 1 && (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().getChildCount() <= 0)) {
                            adapter.addHeaderView(noDataHead);
                        }
                        // Page 1 replaces the adapter data; later pages append.
                        if (pageNum == 1) {
                            adapter.setNewInstance(expertsSubscribeBean.getData().getRows());
                        } else {
                            adapter.addData(expertsSubscribeBean.getData().getRows());
                        }
                        // Only a full page of 15 rows allows more loading. A shorter page marks
                        // the end of the data.
                        if (expertsSubscribeBean.getData().getRows().size() >= 15) {
                            adviceView.refreshLayout.setNoMoreData(false);
                        } else {
                            adviceView.refreshLayout.setNoMoreData(true);
                        }
                    } else {
                        ToastHelper.showTipToast(expertsSubscribeBean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, such as a null data object, shows
                    // the empty view as a list footer.
                    emptyView.setLoadShow("暂无数据", 1);
                    adapter.addFooterView(emptyView);
                }
            }
        });
    }

    // 获取符合筛选条件的专家总数
    private void loadExpertCount() {
        // The count always uses the selected labels, even after the list has fallen back to
        // unfiltered mode.
        HashMap<String, Object> params = new HashMap<>();
        params.put("firstLabelId", "");
        if (firstLabel != null) {
            params.put("firstLabelId", firstLabel.getId());
        }
        String ids2 = "";
        if (fiveLabels != null && fiveLabels.size() > 0) {
            for (LabelListBean.DataBean e : fiveLabels) {
                if (TextUtils.isEmpty(ids2)) {
                    ids2 = e.getId();
                } else {
                    ids2 = ids2 + "," + e.getId();
                }
            }
        }
        params.put("fiveLabelIds", ids2);

        if (presenter == null) {
            presenter = new ExpertDothyPresenter(mInstance);
        }
        presenter.getExpertTotalCount(params, new IExpertCountView() {
            @Override
            public void getSubscribeCount(ExpertsCountBean countBean) {
                // Only a code of 0 with non-null data updates the count; other responses leave the
                // previous text.
                LoadingUtils.hideLoading();
                if (countBean != null && countBean.getCode() == 0) {
                    if (countBean.getData() != null) {
                        adviceView.tvNum.setText(countBean.getData().getCount());
                    }
                }
            }

            @Override
            public void getSubscribeCountError(int code, String msg) {
                // Also ends any pending refresh or load-more, since the count error may arrive
                // while either is running.
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
                adviceView.refreshLayout.finishRefresh();
                adviceView.refreshLayout.finishLoadMore();
            }
        });
    }

    // 打开广告
    private void openBanner(HomeBannerNewBean.DataBean t) {
        Bundle bundle = new Bundle();
        // The routing is posted to a Handler, so it runs as a later message on the current
        // thread's looper, not inside the click callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A routeParameter containing "{" is parsed as a JSON object, and each entry
                    // is stored in the bundle as a string. Gson reads untyped numbers as doubles,
                    // so {"id":5} becomes "5.0". A parse error is caught and routing is skipped.
                    if (!TextUtils.isEmpty(t.getRouteParameter()) && t.getRouteParameter().contains("{")) {
                        HashMap linkQuery = new Gson().fromJson(t.getRouteParameter(), HashMap.class);
                        if (linkQuery != null && linkQuery.size() > 0) { // 遍历数据 存储数组
                            for (String key : (Set<String>) linkQuery.keySet()) {
                                String var = String.valueOf(linkQuery.get(key));
                                bundle.putString(key, var);
                            }
                        }
                    }
                    routeBanner(t, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void routeBanner(HomeBannerNewBean.DataBean t, Bundle bundle) {
        String subStr = StringUtils.substring(t.getRouteContent(), 0, 7);
        if (!TextUtils.isEmpty(t.getRouteContent()) && ("http://".equalsIgnoreCase(subStr) || "https:/".equalsIgnoreCase(subStr))) {
            RouteNavigator.openWebPage(mInstance, "", t.getRouteContent());
        } else {
            // Any other route content, including empty, goes to openTarget along with the parsed
            // bundle.
            RouteNavigator.openTarget(mInstance, t.getRouteContent(), bundle);
        }
    }

    private void initAdapter() {
        adapter = new ExpertMovesAdapter();
        adviceView.allAdviceListView.setAdapter(adapter);
        // Only these two child views raise onItemChildClick, which is why the listener checks just
        // these ids.
        adapter.addChildClickViewIds(R.id.sc_Expert_sub_onehead, R.id.video_image_cover);
        List<ExpertsSubscribeBean.ListBean> list = new ArrayList<>();
        // Seven null rows stand in until the first page arrives and replaces them. The click
        // listeners skip null rows.
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        adapter.setNewInstance(list);
    }
}
