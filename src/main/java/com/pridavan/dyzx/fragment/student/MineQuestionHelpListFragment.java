/*
 * Shows a paged question list fetched through MineFunctionPresenter, filtered by listType and
 * filterValue. lazyLoad builds the adapter with seven null rows, wires refresh, load-more and item
 * clicks, and requests page 1. loadQuestionList and handleQuestionData then replace or append rows
 * and swap the footer when a page comes back short. Like and delete results are posted as
 * QuestionChangeEvent and applied to rows in onMessageEvent, which also handles login,
 * new-question, comment-deletion and video events.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.student.question.MineQuestionHelpAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.AnswerDelCommentEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.QuestionAskEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.event.student.VideoWindowEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.minemodule.IDeleteQuestionAnswerView;
import com.pridavan.dyzx.interfaces.minemodule.IGetSubscribeListView;
import com.pridavan.dyzx.interfaces.minemodule.IThumbUpOrCancelView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.HomeAddMenuView;
import com.pridavan.dyzx.view.student.question.QuestionHelpListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 问答列表，按 listType 以标签、提问者或回答者筛选
 */
public class MineQuestionHelpListFragment extends BaseLazyFragment implements AdapterClickListener {

    /**
     * Created in getLayoutView; supplies the refresh layout, recycler view, empty view and text
     * layout used throughout.
     */
    public QuestionHelpListView listView;
    private MineQuestionHelpAdapter adapter;
    /**
     * Chooses the request filters in loadQuestionList; types 1 and 4 also report the total to the
     * adapter, and type 4 fully refreshes when a comment is deleted.
     */
    private int listType = 0;
    /**
     * 1-based page index: refresh paths reset it to 1 and load-more adds one, and callbacks
     * compare it with 1 to choose between replacing and appending rows.
     */
    private int pageNum = 1;
    /**
     * A value above 0 means a seek is still pending for the current video; it becomes -1 once
     * playback reaches it.
     */
    private int seekTime = 0;
    /**
     * Receives seven nulls in lazyLoad, which the adapter shows until page 1 replaces them.
     */
    private List<ExpertsSubscribeBean.ListBean> dataList = new ArrayList<>();
    //为 0 时禁用下拉刷新
    private int refreshState = -1;

    public MineQuestionHelpListFragment(int listType, String filterValue) {
        this.listType = listType;
        this.filterValue = filterValue;
    }

    private MineFunctionPresenter presenter;
    //按 listType 用作标签id、提问者id或回答者id
    private String filterValue;

    //删除问答
    final void deleteQuestion(int position) {
        // Reached from ConfirmDeleteListener with the row index that was captured when the delete
        // popup opened; the loading indicator is hidden in both callbacks.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", adapter.getData().get(position).getId());
        // The presenter is created lazily by whichever of the three request methods runs first and
        // is reused after that.
        if (presenter == null)
            presenter = new MineFunctionPresenter(mInstance);
        presenter.deleteQuestionAnswer(params, new IDeleteQuestionAnswerView() {
            @Override
            public void deleteQuestionAnswer(BaseBean basebean) {
                LoadingUtils.hideLoading();
                try {
                    // Code 0 means success, and a type 3 QuestionChangeEvent is posted for the
                    // row's id; the adapter is not changed here, and the row is removed by the
                    // type 3 branch of onMessageEvent.
                    if (basebean.getCode() == 0) {
                        if (TextUtils.equals("0", adapter.getData().get(position).getIsAgree()))
                            EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 3));
                        else
                            EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 3));
                    } else {
                        // A nonzero code only shows the server message; the row stays in place.
                        ToastHelper.showTipToast(basebean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void deleteQuestionAnswerError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }


    private void loadQuestionList() {
        // Builds one page request; each call reads the current pageNum, so callers set pageNum
        // before calling.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // This page size must match the 15 that handleQuestionData uses to detect the last page.
        params.put("pageSize", 15);
        // Example: listType 1 with filterValue "7" sends studentId=7, while listTypes 2 to 4 send
        // questionType 1 and replier=filterValue.
        switch (listType) {
            case 0:
                params.put("isQuestAnsw", "1");
                params.put("questionType", "1");
                params.put("firstLabelId", filterValue);
                break;
            case 1:
                params.put("studentId", filterValue);
                break;
            case 2:
            case 3:
            case 4:
                params.put("questionType", "1");
                params.put("replier", filterValue);
                break;
            // Any other listType sends only the paging parameters.
            default:
                break;
        }

        if (presenter == null)
            presenter = new MineFunctionPresenter(mInstance);
        presenter.getQuestionList(params, new IGetSubscribeListView() {
            @Override
            public void getSubscribeList(ExpertsSubscribeBean response) {
                // Both the success and error callbacks end the refresh and load-more animations so
                // the layout does not stay in a loading state.
                cancelLoadingDialog();
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
                try {
                    // On page 1 the old rows, including the initial null rows, are dropped and the
                    // MClassicsFooter is restored, because an earlier short page may have switched
                    // to HomeFooterView.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        adapter.clearPlaceholders();
                        listView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    if (response.getCode() == 0) {
                        handleQuestionData(response);
                    } else {
                        // A failed first page replaces the list with the empty view, while a
                        // failed later page only shows a toast and keeps the rows already loaded.
                        if (pageNum == 1) {
                            showNoDataLay(listView.recyclerView, listView.baseNoDataView, response.getMsg(), 1);
                        } else {
                            ToastHelper.showTipToast(response.getMsg());
                        }
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void getSubscribeListError(int code, String msg) {
                cancelLoadingDialog();
                if (pageNum == 1) {
                    // Code -1 replaces the server message with the string resource
                    // the_network_cannot_be_connected.
                    if (code == -1) {
                        showNoDataLay(listView.recyclerView, listView.baseNoDataView,
                                getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(listView.recyclerView, listView.baseNoDataView, msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
            }
        });
    }

    private void handleQuestionData(ExpertsSubscribeBean response) {
        // An empty page 1 shows the empty view; an empty later page means the previous page was
        // the last one, so load-more is closed.
        if (response.getData().getRows() == null || response.getData().getRows().size() == 0) {
            if (pageNum == 1) {
                showNoDataLay(listView.recyclerView, listView.baseNoDataView, response.getMsg(), 1);
            } else {
                listView.refreshLayout.setNoMoreData(true);
                listView.refreshLayout.finishLoadMoreWithNoMoreData();
                listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            listView.layoutText.setVisibility(View.GONE);
            showListLay(listView.recyclerView, listView.baseNoDataView);
            if (pageNum == 1) {
                // List types 1 and 4 pass the total count to the adapter before the first page's
                // rows are set.
                if (listType == 1) {
                    adapter.onKeywordChanged(response.getData().getTotal());
                } else if (listType == 4) {
                    adapter.onKeywordChanged(response.getData().getTotal());
                }
                adapter.setNewInstance(response.getData().getRows());
            } else {
                adapter.addData(response.getData().getRows());
            }
            // A page shorter than 15 rows is the last one. For example, 12 rows on page 3 are
            // appended, then load-more is disabled and the footer switches to HomeFooterView.
            if (response.getData().getRows().size() < 15) {
                listView.refreshLayout.setNoMoreData(true);
                listView.refreshLayout.finishLoadMoreWithNoMoreData();
                listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    //点赞或取消点赞
    private void toggleAgree(int position) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        // addOrCancel sends the row's current isAgree value, so the server sees the state before
        // the toggle; bizType is always "3".
        params.put("addOrCancel", adapter.getData().get(position).getIsAgree());
        params.put("bizId", adapter.getData().get(position).getId());
        params.put("bizType", "3");
        params.put("authorId", adapter.getData().get(position).getStudentId());

        if (presenter == null)
            presenter = new MineFunctionPresenter(mInstance);
        presenter.thumbUpOrCancel(params, new IThumbUpOrCancelView() {
            @Override
            public void thumbUpOrCancel(BaseBean basebean) {
                LoadingUtils.hideLoading();
                // The result is handled through a Handler on the calling thread's looper, so it
                // runs after the current callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (basebean.getCode() == 0) {

                                // isAgree still holds the value from before the request, because
                                // the row changes only when onMessageEvent handles the event. Here
                                // "0" means the row was just liked: a tip toast is shown and a
                                // type 0 event is posted, and otherwise a type 1 event is posted.
                                if (TextUtils.equals("0", adapter.getData().get(position).getIsAgree())) {
                                    ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                                    EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 0));
                                } else {
                                    EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 1));
                                }
                            } else {
                                ToastHelper.showTipToast(basebean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            }

            @Override
            public void thumbUpOrCancelError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    @Override
    public View getLayoutView() {
        // The view is created here, and listView is accessed only after this has run.
        listView = new QuestionHelpListView(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        removeTopView();
        listView.refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh is enabled by default and turned off only when refreshState is 0.
        if (refreshState == 0) {
            listView.refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void lazyLoad() {

        // Seven null rows give the list content before the first response arrives; item clicks on
        // them are ignored, and page 1 replaces them.
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);

        adapter = new MineQuestionHelpAdapter();
        // The adapter receives the list type before any data is set.
        adapter.onPositionChanged(listType);
        adapter.setNewInstance(dataList);
        listView.recyclerView.setAdapter(adapter);

        listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts again from page 1.
                pageNum = 1;
                loadQuestionList();
            }
        });

        listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding is inherited state; when it is set, load-more does nothing and
                // pageNum is left unchanged.
                if (isLoadding)
                    return;
                pageNum = pageNum + 1;
                loadQuestionList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter0, @NonNull View view, int position) {
                // Null rows are skipped here, so the initial rows cannot open a detail page.
                if (adapter.getData().get(position) == null) {
                    return;
                }

                if (ActivityStack.isRapidClick()) {
                    return;
                }

                //跳转问答详情
                resetVideo();
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getData().get(position).getId());
                RouteNavigator.navigate(mInstance, "0", "/activity/quesDetail", bundle, "0");
            }
        });
        // Button clicks inside a row are routed to onAdapterClick with a view code.
        adapter.setClickListener(this);

        // The first page is requested only after the adapter and listeners are in place.
        loadQuestionList();
    }

    public void resetVideo() {

    }

    @Override
    public void onAdapterClick(int position, View itemView, int view) {
        // Every action first passes the rapid-click and login guards. View code 0 toggles the
        // like, 1 opens the delete popup, and 2 shares the question.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        if (view == 0) {
            //点赞按钮被点击
            toggleAgree(position);
        } else if (view == 1) {
            //弹出 删除按钮 及选中事件
            showDeleteMenu(itemView, position);

        } else if (view == 2) {
            String inviteCode = "";
            // The invite code stays empty unless the cached user info has a non-empty one.
            UserInfoBean userInfo = CacheStore.getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
                inviteCode = userInfo.getInviteCode();
            }

            //分享问题答的方法
            String shareUrl = adapter.getData().get(position).getShareUrl();
            ShareDialog shareDialog = new ShareDialog(3);
            shareDialog.setShareContent(adapter.getData().get(position).getQuestionTitle(),
                    "", adapter.getData().get(position).getQuestionContent(),
                    shareUrl + "?id=" + adapter.getData().get(position).getId() + "&inviteCode=" + inviteCode);
            shareDialog.show(getChildFragmentManager(), "share");
        }
    }

    @Override
    public void onDestroy() {
        // Only the video view the adapter currently holds is handled: it is released, reset unless
        // it is in floating mode, and its progress callback is cleared.
        super.onDestroy();
        //退出该页面时，判断是否有视频在播放，有的话就关闭
        if (adapter != null && adapter.getPlayingVideoView() != null) {
            adapter.getPlayingVideoView().release();
            if (adapter.getPlayingVideoView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                adapter.getPlayingVideoView().resetPlayer();
            }
            adapter.getPlayingVideoView().setProgressChangeCallBack(null);
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);

        // A login refreshes page 1 only after lazyLoad has run, because the adapter and listeners
        // do not exist before then.
        if (event instanceof LoginEvent) {
            if (isLazyLoaded) {
                pageNum = 1;
                loadQuestionList();
            }
        }

        if (event instanceof VideoEvent) {
            // For a "pause" event the current player is destroyed, marked as ended, rewound with
            // its cover shown, and released.
            if (((VideoEvent) event).getPause().equals("pause")) {
                //关闭视频
                if (adapter != null) {
                    if (adapter.getPlayingVideoView() != null) {
                        adapter.getPlayingVideoView().mSuperPlayer.destroy();
                        adapter.getPlayingVideoView().mWindowPlayer.mControllerCallback.onPause();
                        adapter.getPlayingVideoView().mWindowPlayer.updatePlayState(SuperPlayerDef.PlayerState.END);
                        adapter.getPlayingVideoView().mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
                        adapter.getPlayingVideoView().mSuperPlayer.seek(0);
                        adapter.getPlayingVideoView().mWindowPlayer.show();
                        adapter.getPlayingVideoView().mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
                        adapter.getPlayingVideoView().release();
                    }
                }
            }
        } else if (event instanceof AnswerDelCommentEvent) {
            // For list type 4 a comment deletion reloads the whole list; other types decrement the
            // reply count of each row whose id matches.
            if (listType == 4) {
                listView.refreshLayout.autoRefresh();
            } else if (adapter != null) {
                String id = ((AnswerDelCommentEvent) event).getQuestionId();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (null != adapter.getData().get(i) && adapter.getData().get(i).getId().equals(id)) {
                        String ss = adapter.getData().get(i).getReplyNum();
                        if (!TextUtils.isEmpty(ss)) {
                            // For example, a reply count of "5" becomes "4"; an empty count is
                            // left unchanged.
                            int ii = Integer.parseInt(ss) - 1;
                            adapter.getData().get(i).setReplyNum(ii + "");
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (event instanceof QuestionAskEvent) {
            // A newly asked question restarts from page 1 and triggers the layout's own refresh.
            pageNum = 1;
            listView.refreshLayout.autoRefresh();
        } else if (event instanceof VideoWindowEvent) {
            try {
                VideoWindowEvent event0 = (VideoWindowEvent) event;
                // If the adapter has recorded seek progress, the existing player resumes and the
                // flag is cleared; otherwise the event's URL is played from the start. In both
                // cases the target position is taken from the event.
                if (adapter.hasSeekProgress) {
                    adapter.getPlayingVideoView().onResume();
                    adapter.hasSeekProgress = false;
                    seekTime = event0.getSeek();
                } else {
                    adapter.getPlayingVideoView().play(event0.getVideoUrl(), "");
                    seekTime = event0.getSeek();
                }
                // The progress callback keeps seeking until playback reaches the target position.
                // For example, with seekTime 30, progress 5 seeks to 30, and progress 31 sets
                // seekTime to -1 so no further seeks happen.
                adapter.getPlayingVideoView().setProgressChangeCallBack(new SuperPlayerView.OnPlayProgressChange() {
                    @Override
                    public void onPlayProgress(long l, long l1) {
                        if (seekTime > 0) {
                            if (l >= seekTime) {
                                seekTime = -1;
                            } else {
                                adapter.getPlayingVideoView().mSuperPlayer.seek(seekTime);
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        //点赞、取消点赞、回复数和删除的变化
        if (event instanceof QuestionChangeEvent) {
            // Events that arrive before lazyLoad has created the adapter are dropped.
            if (adapter == null) {
                return;
            }
            QuestionChangeEvent event0 = (QuestionChangeEvent) event;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (null != adapter.getData().get(i) && TextUtils.equals(event0.getId(), adapter.getData().get(i).getId())) {
                    // Type 0 marks the row liked, starts its animation and adds one to the like
                    // count. Type 1 subtracts one and marks it not liked, type 2 adds one reply,
                    // and type 3 removes the row. For example, a like count of "4" becomes "5" for
                    // type 0.
                    if (event0.getType() == 0) {
                        adapter.getData().get(i).setIsAgree("1");
                        adapter.getData().get(i).setNeedAnimation(true);

                        int n0 = CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0);
                        n0 = n0 + 1;
                        adapter.getData().get(i).setAgreeNum(n0 + "");
                    } else if (event0.getType() == 1) {
                        int n0 = CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0);
                        n0 = n0 - 1;
                        adapter.getData().get(i).setAgreeNum(n0 + "");
                        adapter.getData().get(i).setIsAgree("0");
                    } else if (event0.getType() == 2) {
                        int n0 = CommonUtils.parseIntFloor(adapter.getData().get(i).getReplyNum(), 0);
                        n0 = n0 + 1;
                        adapter.getData().get(i).setReplyNum(n0 + "");
                    } else if (event0.getType() == 3) {
                        adapter.remove(adapter.getData().get(i));
                    }

                    // Each matching index is redrawn after its row has been updated.
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses any playing video through pauseVideo.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void pauseVideo() {

        if (adapter != null) {
            if (adapter.getPlayingVideoView() != null) {
                // A playing video is paused through its controller callback; any other state calls
                // resetVideo, whose body is empty here.
                if (adapter.getPlayingVideoView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    adapter.getPlayingVideoView().mWindowPlayer.mControllerCallback.onPause();
                } else {
                    resetVideo();
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Unlike a pull refresh, this path shows the loading dialog before reloading page 1.
        pageNum = 1;
        showLoaddingDialog();
        loadQuestionList();
    }

    /**
     * 显示删除菜单
     */
    public void showDeleteMenu(View itemView, int position) {
        try {
            // If no inflater service is available, no menu is shown.
            LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (mLayoutInflater == null) {
                return;
            }
            HomeAddMenuView view = new HomeAddMenuView(getContext());
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            // The menu view is reduced to a single "删除" text entry with the delete icon on its
            // start side.
            view.imageView0.setVisibility(View.GONE);
            view.sendCircle.setVisibility(View.GONE);
            view.setGravity(Gravity.CENTER);
            view.suspension.setText("删除");
            view.suspension.setTextSize(14);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            view.suspension.setLayoutParams(params);
            view.suspension.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_del_cir, 0, 0, 0);
            // The padding comes from entries 0 and 7 of TrackingCodes.dpInPixels, and the width
            // from entry 27 converted with ScreenUtils2.dp2px.
            view.suspension.setPadding(TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(7));
            int width = ScreenUtils2.dp2px(getContext(), TrackingCodes.dpInPixels.get(27));
            final PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // The popup takes focus but ignores touches outside it, so it closes through the back
            // key or the delete tap.
            popupWindow.setOutsideTouchable(false);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The back key is consumed to close the popup; other keys pass through.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // The delete tap receives the popup and the row index, so it can close the popup and
            // later delete that row.
            view.suspension.setOnClickListener(new DeleteClickListener(this, popupWindow, position));
            // The popup opens below the item view, shifted 130 pixels to the left.
            popupWindow.showAsDropDown(itemView, -130, 0);
        } catch (Exception e) {
            // Any failure while building or showing the popup is only printed, and the row is left
            // unchanged.
            e.printStackTrace();
        }

    }


}
