/*
 * Shows a paged list of questions fetched through MineFunctionPresenter, with like, delete and
 * inline video playback per row. lazyLoad fills the adapter with placeholder rows, wires refresh,
 * load-more and click listeners, then calls requestList, whose responses go through handleListData
 * to replace or extend the rows. Like and delete never edit rows directly: on success they post a
 * QuestionChangeEvent, and onMessageEvent applies it to the matching rows. The pageNum field is
 * shared by every request path. The adapter's playing video view is paused, released or re-seeked
 * from the lifecycle callbacks and video events.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.activity.student.wisdowcity.QuestionDetailNewActivity;
import com.pridavan.dyzx.adapter.student.question.MainQuestionHelpAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.event.student.AnswerDelCommentEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.QuestionAskEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.event.student.VideoWindowEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.minemodule.IDeleteQuestionAnswerView;
import com.pridavan.dyzx.interfaces.minemodule.IGetSubscribeListView;
import com.pridavan.dyzx.interfaces.minemodule.IThumbUpOrCancelView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.question.QuestionHelpListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * The listType and filterValue passed to the constructor fix which server filter requestList sends
 * for the life of the fragment.
 */
public class MainQuestionHelpListFragment extends BaseLazyFragment implements AdapterClickListener {

    /**
     * Public so code holding the fragment can reach the refresh layout, recycler view and
     * empty-state views that getLayoutView creates.
     */
    public QuestionHelpListView helpListView;
    // 列表类型：0 按标签，1 我的提问，2-4 按回答者
    private int listType = 0;
    /**
     * Stays null until lazyLoad runs, which is why the event handlers and onDestroy check it
     * before use.
     */
    private MainQuestionHelpAdapter adapter;
    /**
     * One-based page index: refresh paths reset it to 1, load-more increments it, and a failed
     * later page decrements it back, so a retry asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Created on first use by whichever request method runs first and reused after that.
     */
    private MineFunctionPresenter presenter;
    /**
     * Playback position that the progress callback keeps seeking toward: 0 means no pending seek,
     * and -1 marks that the target has been reached.
     */
    private int seekPosition = 0;
    /**
     * Holds the seven null placeholder rows shown before the first response; item clicks on null
     * rows are ignored.
     */
    private List<ExpertsSubscribeBean.ListBean> dataList = new ArrayList<>();
    /**
     * Label id for listType 0 or replier for types 2 to 4; unused for type 1.
     */
    private String filterValue;

    public MainQuestionHelpListFragment(int listType, String filterValue) {
        this.listType = listType;
        this.filterValue = filterValue;
    }

    @Override
    public void initListeners() {
    }

    /**
     * Deletes the row at position on the server; the row is removed only once the success event
     * comes back through onMessageEvent.
     */
    private void deleteItem(int position) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // The position is read again inside the callback, so the row at that index when the
        // response arrives is the one whose id is posted.
        map.put("id", adapter.getData().get(position).getId());
        if (null == presenter) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.deleteQuestionAnswer(map, new IDeleteQuestionAnswerView() {

            @Override
            public void deleteQuestionAnswer(BaseBean bean) {
                LoadingUtils.hideLoading();
                try {
                    if (bean.getCode() == 0) {
                        if (TextUtils.equals("0", adapter.getData().get(position).getIsAgree())) {
                            // Type 3 in QuestionChangeEvent means delete; posting through EventBus
                            // lets every registered list showing this question remove it, this one
                            // included.
                            EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 3));
                        } else {
                            EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 3));
                        }
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void deleteQuestionAnswerError(int code, String e) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(e);
            }
        });
    }

    /**
     * Builds the page request for the current pageNum and listType; every call site sets pageNum
     * first, because it is read here when the map is built.
     */
    private void requestList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Page size 15 is also the threshold handleListData uses to detect the last page.
        map.put("pageSize", 15);
        // A listType outside 0 to 4 sends only the paging keys.
        switch (listType) {
            case 1:
                map.put("questionType", "1");
                map.put("isMineQuestion", 1);
                break;
            case 0:
                map.put("questionType", "1");
                map.put("firstLabelId", filterValue);
                break;
            case 2:
            case 3:
            case 4:
                map.put("questionType", "1");
                map.put("replier", filterValue);
                break;
        }
        if (null == presenter) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.getSubscribeList(map, new IGetSubscribeListView() {

            @Override
            public void getSubscribeList(ExpertsSubscribeBean bean) {
                // Both refresh and load-more animations are finished, because the same callback
                // serves either gesture.
                cancelLoadingDialog();
                helpListView.refreshLayout.finishRefresh();
                helpListView.refreshLayout.finishLoadMore();
                try {
                    // Page 1 clears the rows, the placeholders and any no-more-data footer before
                    // the result is applied, so a refresh always starts from an empty list.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        adapter.clearPlaceholders();
                        helpListView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    if (bean.getCode() == 0) {
                        handleListData(bean);
                    } else {
                        if (pageNum == 1) {
                            showNoDataLay(helpListView.recyclerView, helpListView.baseNoDataView, bean.getMsg(), 1);
                        } else {
                            // Rolls back the increment from onLoadMore; for example, a failed page
                            // 3 leaves pageNum at 2, so the next load-more asks for 3 again.
                            pageNum = pageNum - 1;
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getSubscribeListError(int code, String e) {
                cancelLoadingDialog();
                if (pageNum == 1) {
                    // Code -1 replaces the server text with the localized can't-connect message.
                    if (code == -1) {
                        showNoDataLay(helpListView.recyclerView, helpListView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(helpListView.recyclerView, helpListView.baseNoDataView, e, 0);
                    }
                } else {
                    pageNum = pageNum - 1;
                    ToastHelper.showTipToast(e);
                }
                helpListView.refreshLayout.finishRefresh();
                helpListView.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Decides between empty state, replacement, append and end-of-list from the row count and the
     * current pageNum.
     */
    private void handleListData(ExpertsSubscribeBean bean) {
        // A null or empty page on page 1 is an empty list; on a later page it means the previous
        // page was the last.
        if (null == bean.getData().getRows() || bean.getData().getRows().size() == 0) {
            if (pageNum == 1) {
                showNoDataLay(helpListView.recyclerView, helpListView.baseNoDataView, bean.getMsg(), 1);
                // Only the my-questions (1) and type 4 lists show the count banner, here forced to
                // 0 with the ask icon.
                if (listType == 1) {
                    helpListView.layoutText.setVisibility(View.VISIBLE);
                    helpListView.textView.setText(String.format(getContext().getString(R.string.there_were_questions), "0"));
                    helpListView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);
                } else if (listType == 4) {
                    helpListView.layoutText.setVisibility(View.VISIBLE);
                    helpListView.textView.setText(String.format(getContext().getString(R.string.it_helped_individuals), "0"));
                    helpListView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);
                }
            } else {
                helpListView.refreshLayout.setNoMoreData(true);
                helpListView.refreshLayout.finishLoadMoreWithNoMoreData();
                // Swapping in HomeFooterView marks the end of the list; requestList puts
                // MClassicsFooter back on the next page-1 response.
                helpListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            helpListView.layoutText.setVisibility(View.GONE);
            showListLay(helpListView.recyclerView, helpListView.baseNoDataView);
            if (pageNum == 1) {
                if (listType == 1) {
                    // The header shows the server total, not the number of rows loaded so far.
                    adapter.setHeaderText(bean.getData().getTotal());
                } else if (listType == 4) {
                    adapter.setHeaderText(bean.getData().getTotal());
                }
                adapter.setNewInstance(bean.getData().getRows());
            } else {
                adapter.addData(bean.getData().getRows());
            }
            // A short page means the end: for example, 12 rows is below 15, so load-more is
            // closed; exactly 15 rows leaves it open and the following request may come back
            // empty.
            if (bean.getData().getRows().size() < 15) {
                helpListView.refreshLayout.setNoMoreData(true);
                helpListView.refreshLayout.finishLoadMoreWithNoMoreData();
                helpListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    /**
     * 点赞或取消点赞
     */
    private void thumbUpItem(int position) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // Sends the row's current isAgree as addOrCancel, so the server toggles the like from
        // whatever state the row shows.
        map.put("addOrCancel", adapter.getData().get(position).getIsAgree());
        map.put("bizId", adapter.getData().get(position).getId());
        // Business type "3" is also the type used for the QuestionChangeEvent ids this list
        // matches on.
        map.put("bizType", "3");
        if (null == presenter) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.thumbUpOrCancel(map, new IThumbUpOrCancelView() {

            @Override
            public void thumbUpOrCancel(BaseBean bean) {
                LoadingUtils.hideLoading();
                // The result is handled in a Runnable queued on the current thread's looper, after
                // the loading dialog is hidden.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (bean.getCode() != 0) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }
                            // isAgree "0" before the call means a like was just added, so event
                            // type 0 increments the count and only that case shows the icon toast;
                            // otherwise type 1 undoes the like.
                            if (TextUtils.equals("0", adapter.getData().get(position).getIsAgree())) {
                                ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                                EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 0));
                            } else {
                                EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 1));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void thumbUpOrCancelError(int code, String e) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(e);
            }
        });
    }

    @Override
    public View getLayoutView() {
        // The view is built fresh here and kept in helpListView, which all later methods use.
        helpListView = new QuestionHelpListView(mInstance);
        return helpListView;
    }

    @Override
    public void initData() {
        removeTopView();
    }

    /**
     * Runs the first time the fragment becomes visible; LoginEvent checks isLazyLoaded because
     * before this the adapter and listeners don't exist.
     */
    @Override
    protected void lazyLoad() {
        // Seven null rows act as loading placeholders until the first page arrives.
        for (int i = 0; i < 7; i++) {
            dataList.add(null);
        }
        adapter = new MainQuestionHelpAdapter();
        // The header type is the list type, so the adapter can vary its header for types 1 and 4.
        adapter.setHeaderType(listType);
        adapter.setNewInstance(dataList);
        helpListView.recyclerView.setAdapter(adapter);
        helpListView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh and autoRefresh both enter here, so they always restart at page
                // 1.
                pageNum = 1;
                requestList();
            }
        });
        helpListView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skips when the inherited isLoadding flag is set, so pageNum isn't advanced while
                // that flag is on.
                if (isLoadding) {
                    return;
                }
                pageNum = pageNum + 1;
                requestList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Placeholder rows are null and open nothing.
                if (null == MainQuestionHelpListFragment.this.adapter.getData().get(position)) {
                    return;
                }
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                stopVideoWindow();

                Intent intent = new Intent(mInstance, QuestionDetailNewActivity.class);
                // The detail screen gets only the question id.
                intent.putExtra("id", MainQuestionHelpListFragment.this.adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        adapter.setClickListener(this);
        requestList();
    }

    /**
     * Row button callback from the adapter: type 0 toggles the like, type 1 asks for confirmation
     * before deleting.
     */
    @Override
    public void onAdapterClick(int position, View view, int type) {
        if (ActivityStack.isRapidClick()) {
            return;
        }

        if (type == 0) {
            thumbUpItem(position);
        } else if (type == 1) {
            // The original position is captured by the dialog callback; deletion runs only when
            // button index 1 is pressed.
            DialogUtils.showDialog(mInstance, "", getString(R.string.sure_to_delete), "", "", new DialogClickListener() {
                @Override
                public void click(int position1, Dialog dialog) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    if (position1 == 1) {
                        deleteItem(position);
                    }
                }
            });
        }
    }

    public void stopVideoWindow() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter's player on destroy; resetPlayer is skipped when the player is in
        // FLOAT mode, and the progress callback is cleared so it no longer refers back to this
        // fragment.
        if (null != adapter && null != adapter.getPlayingVideoView()) {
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
        // After login the first page is reloaded, but only if lazyLoad has already run.
        if (event instanceof LoginEvent) {
            if (isLazyLoaded) {
                pageNum = 1;
                requestList();
            }
        }

        if (event instanceof VideoEvent) {

            // A "pause" VideoEvent stops the current video completely: the player is destroyed,
            // set to END with its cover shown, seeked to 0 and released.
            if (((VideoEvent) event).getPause().equals("pause")) {
                if (null != adapter && null != adapter.getPlayingVideoView()) {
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
        } else if (event instanceof AnswerDelCommentEvent) {
            // Type 4 lists reload fully when an answer is deleted; other lists decrement replyNum
            // on each row with the matching question id.
            if (listType == 4) {
                helpListView.refreshLayout.autoRefresh();
            } else if (null != adapter) {
                String questionId = ((AnswerDelCommentEvent) event).getQuestionId();

                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (null != adapter.getData().get(i) && adapter.getData().get(i).getId().equals(questionId)) {
                        String replyNum = adapter.getData().get(i).getReplyNum();
                        if (!TextUtils.isEmpty(replyNum)) {
                            // replyNum is parsed only when non-empty; the row keeps the parsed
                            // value minus one as text.
                            int replayNums = Integer.parseInt(replyNum);
                            int replayA = replayNums - 1;
                            adapter.getData().get(i).setReplyNum(replayA + "");
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (event instanceof QuestionAskEvent) {
            // autoRefresh triggers onRefresh, which sets page 1 and reloads with the new question
            // included.
            pageNum = 1;
            helpListView.refreshLayout.autoRefresh();
        } else if (event instanceof VideoWindowEvent) {
            // Restores playback in the list after the video was shown elsewhere: it resumes if
            // fullScreenProgressed is set, otherwise it replays the event's URL, and in both cases
            // seeks to the reported position.
            VideoWindowEvent eventVideo = (VideoWindowEvent) event;
            try {
                if (adapter.fullScreenProgressed) {
                    adapter.getPlayingVideoView().onResume();

                    adapter.fullScreenProgressed = false;
                    seekPosition = eventVideo.getSeek();
                } else {
                    adapter.getPlayingVideoView().play(eventVideo.getVideoUrl(), "");
                    seekPosition = eventVideo.getSeek();
                }

                // 播放进度未到目标位置前持续跳转
                adapter.getPlayingVideoView().setProgressChangeCallBack(new SuperPlayerView.OnPlayProgressChange() {
                    @Override
                    public void onPlayProgress(long currentTime, long totalTime) {
                        // Each progress tick before the target seeks again; for example, with a
                        // target of 30, a tick at 2 seeks to 30, and the first tick at 30 or later
                        // sets -1 and ends the seeking.
                        if (seekPosition > 0) {
                            if (currentTime >= seekPosition) {
                                seekPosition = -1;
                            } else {
                                adapter.getPlayingVideoView().mSuperPlayer.seek(seekPosition);
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        // Applies like, unlike, reply and delete results posted by this or other screens to every
        // row whose id matches.
        if (event instanceof QuestionChangeEvent) {
            if (null == adapter) return;
            QuestionChangeEvent questionChangeEvent = (QuestionChangeEvent) event;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (null != adapter.getData().get(i) && TextUtils.equals(questionChangeEvent.getId(), adapter.getData().get(i).getId())) {
                    if (questionChangeEvent.getType() == 0) {//点赞
                        adapter.getData().get(i).setIsAgree("1");
                        adapter.getData().get(i).setNeedAnimation(true);
                        // The like count is parsed with CommonUtils.parseIntFloor and stored back
                        // as text plus one; the animation flag lets the adapter animate this like.
                        int agress = CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0);
                        adapter.getData().get(i).setAgreeNum((agress + 1) + "");
                    } else if (questionChangeEvent.getType() == 1) {//取消点赞
                        int agress = CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0);
                        adapter.getData().get(i).setAgreeNum((agress - 1) + "");
                        adapter.getData().get(i).setIsAgree("0");
                    } else if (questionChangeEvent.getType() == 2) {//回复
                        int reply = CommonUtils.parseIntFloor(adapter.getData().get(i).getReplyNum(), 0);
                        adapter.getData().get(i).setReplyNum((reply + 1) + "");
                    } else if (questionChangeEvent.getType() == 3) {//删除
                        // Type 3 removes the row from the adapter list.
                        adapter.remove(adapter.getData().get(i));
                    }
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses a playing inline video.
        pauseVideoIfPlaying();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * External refresh entry: it returns to page 1 and shows the loading dialog that the request
     * callbacks close.
     */
    @Override
    public void refresh() {
        pageNum = 1;
        showLoaddingDialog();
        requestList();
    }

    /**
     * Pauses through the window player's controller callback only when the state is PLAYING; any
     * other state goes to stopVideoWindow.
     */
    public void pauseVideoIfPlaying() {
        if (null != adapter && null != adapter.getPlayingVideoView()) {
            if (adapter.getPlayingVideoView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                adapter.getPlayingVideoView().mWindowPlayer.mControllerCallback.onPause();
            } else {
                stopVideoWindow();
            }
        }
    }
}
