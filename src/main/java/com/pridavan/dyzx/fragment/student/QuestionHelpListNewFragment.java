/*
 * Shows a paged, pull-to-refresh list of help questions fetched through MineFunctionPresenter,
 * with the request filter chosen by the list type and filter value given at construction. lazyLoad
 * seeds the adapter with seven null placeholder rows, wires refresh, load-more and row clicks,
 * then asks for page 1; loadData's callbacks replace or append rows through showData and step
 * pageNum back when a later page fails. Like and delete taps call the server, and their results
 * come back as a QuestionChangeEvent that onMessageEvent applies to the matching rows, so those
 * rows are not edited in the request callbacks. onMessageEvent also reacts to login, new
 * questions, deleted comments and video events, and the adapter's current video view is paused in
 * onPause and released in onDestroy.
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
import com.pridavan.dyzx.adapter.student.question.QuestionHelpAdapter;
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
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.question.QuestionHelpListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Like and delete taps inside rows arrive through onAdapterClick, because lazyLoad registers this
 * fragment as the adapter's click listener.
 */
public class QuestionHelpListNewFragment extends BaseLazyFragment implements AdapterClickListener {
    /**
     * Created in getLayoutView; gives access to the recycler view, refresh layout, no-data view
     * and the header text views used by showData.
     */
    public QuestionHelpListView questionListView;
    private QuestionHelpAdapter adapter;
    private MineFunctionPresenter presenter;
    //列表类型，决定请求的筛选条件
    private int listType = 0;
    /**
     * One-based page index; raised before a load-more request and lowered again when that page
     * fails, so the next load-more asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Holds only the null placeholder rows handed to the adapter before the first response.
     */
    private List<ExpertsSubscribeBean.ListBean> dataList = new ArrayList<>();
    //视频回退进度
    private int seekPosition = 0;
    private String filterValue;//筛选条件  学科id或回复人id

    /**
     * The list type and filter value stay fixed for the fragment's life; filterValue is not sent
     * for type 1.
     */
    public QuestionHelpListNewFragment(int listtype, String filterValue) {
        this.listType = listtype;
        this.filterValue = filterValue;
    }

    @Override
    public View getLayoutView() {
        // The view is kept in the field and returned, so later code reaches its children through
        // questionListView.
        return questionListView = new QuestionHelpListView(mInstance);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        removeTopView();
    }

    @Override
    protected void lazyLoad() {
        // Seven null rows stand in as placeholders until the first page-1 response, which replaces
        // the adapter's list and clears them.
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        // The adapter exists only after lazyLoad runs, which is why onDestroy and the event
        // handlers check it for null.
        adapter = new QuestionHelpAdapter();
        adapter.setListType(listType);
        adapter.setNewInstance(dataList);
        questionListView.recyclerView.setAdapter(adapter);
        ItemDecoration decoration = new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_tr_10);
        questionListView.recyclerView.addItemDecoration(decoration);
        questionListView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list and restore the normal
                // footer.
                pageNum = 1;
                loadData();
            }
        });
        questionListView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding is kept by the base class; while it is set, load-more neither
                // requests nor changes pageNum.
                if (isLoadding) {
                    return;
                }
                pageNum += 1;
                loadData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Placeholder rows carry no question, so taps on them are ignored.
                if (QuestionHelpListNewFragment.this.adapter.getData().get(position) == null) {
                    return;
                }
                // Drops rapid repeated taps so the detail screen is not opened twice.
                if (ActivityStack.isFastClick()) {
                    return;
                }
                stopPlayback();
                Intent intent = new Intent(mInstance, QuestionDetailNewActivity.class);
                // The detail screen receives the question id under the key "id".
                intent.putExtra("id", QuestionHelpListNewFragment.this.adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setClickListener(this);
        loadData();
    }

    /**
     * Builds the request for the current pageNum and list type; the page size of 15 is the
     * threshold showData uses to detect the last page.
     */
    private void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        // Every handled type sends questionType "1"; types 2, 3 and 4 all use filterValue as the
        // replier.
        switch (listType) {
            case 0:
                //按学科筛选
                params.put("questionType", "1");
                params.put("firstLabelId", filterValue);
                break;
            case 1:
                //我的提问
                params.put("questionType", "1");
                params.put("isMineQuestion", 1);
                break;
            case 2:
            case 3:
            case 4:
                //按回复人筛选
                params.put("questionType", "1");
                params.put("replier", filterValue);
                break;
        }
        // Created on first use and shared by loadData, thumbUpItem and deleteItem.
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.getSubscribeList(params, new IGetSubscribeListView() {
            @Override
            public void getSubscribeList(ExpertsSubscribeBean bean) {
                cancelLoadingDialog();
                // Both indicators are finished, since the same callback serves pull-to-refresh and
                // load-more.
                questionListView.refreshLayout.finishRefresh();
                questionListView.refreshLayout.finishLoadMore();
                try {
                    // A page-1 response clears the rows, placeholders included, and puts back the
                    // classic footer in case an earlier no-more-data footer replaced it.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        adapter.clearPlaceholders();
                        questionListView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    // Code 0 is success. Otherwise page 1 shows the no-data layout with the server
                    // message, while a later page steps pageNum back: a failed page 3 leaves
                    // pageNum at 2, so the next load-more asks for 3 again.
                    if (bean.getCode() == 0) {
                        showData(bean);
                    } else {
                        if (pageNum == 1) {
                            showNoDataLay(questionListView.recyclerView, questionListView.baseNoDataView, bean.getMsg(), 1);
                        } else {
                            pageNum -= 1;
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getSubscribeListError(int code, String msg) {
                cancelLoadingDialog();
                // Code -1 gets the fixed network-unavailable text instead of the server message.
                if (pageNum == 1) {
                    if (code == -1) {
                        showNoDataLay(questionListView.recyclerView, questionListView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(questionListView.recyclerView, questionListView.baseNoDataView, msg, 0);
                    }
                } else {
                    pageNum -= 1;
                    ToastHelper.showTipToast(msg);
                }
                questionListView.refreshLayout.finishRefresh();
                questionListView.refreshLayout.finishLoadMore();
            }
        });
    }

    private void showData(ExpertsSubscribeBean bean) {
        // An empty page 1 shows the no-data layout, and types 1 and 4 also show the header text
        // with a count of "0"; an empty later page just ends load-more.
        if (bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
            if (pageNum == 1) {
                showNoDataLay(questionListView.recyclerView, questionListView.baseNoDataView, bean.getMsg(), 1);
                if (listType == 1) {
                    questionListView.layoutText.setVisibility(View.VISIBLE);
                    questionListView.textView.setText(String.format(getContext().getString(R.string.there_were_questions), "0"));
                    questionListView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);
                } else if (listType == 4) {
                    questionListView.layoutText.setVisibility(View.VISIBLE);
                    questionListView.textView.setText(String.format(getContext().getString(R.string.it_helped_individuals), "0"));
                    questionListView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);
                }
            } else {
                questionListView.refreshLayout.setNoMoreData(true);
                questionListView.refreshLayout.finishLoadMoreWithNoMoreData();
                questionListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            // The header text view is hidden once rows exist; types 1 and 4 show the total through
            // the adapter's header instead.
            questionListView.layoutText.setVisibility(View.GONE);
            showListLay(questionListView.recyclerView, questionListView.baseNoDataView);
            if (pageNum == 1) {
                if (listType == 1) {
                    adapter.setHeaderText(bean.getData().getTotal());
                } else if (listType == 4) {
                    adapter.setHeaderText(bean.getData().getTotal());
                }
                // Page 1 replaces the rows and later pages append them.
                adapter.setNewInstance(bean.getData().getRows());
            } else {
                adapter.addData(bean.getData().getRows());
            }
            // A page shorter than 15 is taken as the last. With 32 questions the pages hold 15, 15
            // and 2, and the third stops load-more; with exactly 30, page 3 comes back empty and
            // the empty-rows branch above stops it.
            if (bean.getData().getRows().size() < 15) {
                questionListView.refreshLayout.setNoMoreData(true);
                questionListView.refreshLayout.finishLoadMoreWithNoMoreData();
                questionListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    @Override
    public void onAdapterClick(int position, View view, int type) {
        if (ActivityStack.isFastClick()) {
            return;
        }
        // Type 0 likes or unlikes at once; type 1 deletes only after the confirm dialog; other
        // types are ignored.
        if (type == 0) {//点赞
            thumbUpItem(position);
        } else if (type == 1) {//删除
            DialogUtils.showDialog(mInstance, "", getString(R.string.sure_to_delete), "", "", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (ActivityStack.isFastClick()) {
                        return;
                    }
                    // Only the dialog button reported as 1 goes on to delete.
                    if (which == 1) {
                        deleteItem(position);
                    }
                }
            });
        }
    }

    /**
     * 点赞
     */
    private void thumbUpItem(final int position) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        // The row's current isAgree value is sent as addOrCancel, with bizType "3" for this kind
        // of item.
        params.put("addOrCancel", adapter.getData().get(position).getIsAgree());
        params.put("bizId", adapter.getData().get(position).getId());
        params.put("bizType", "3");
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.thumbUpOrCancel(params, new IThumbUpOrCancelView() {
            @Override
            public void thumbUpOrCancel(BaseBean bean) {
                LoadingUtils.dismissLoading();
                // The result is handled on a later turn of the current thread's message queue
                // rather than inside the presenter callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (bean.getCode() == 0) {
                                // isAgree "0" means the row was not liked before the request, so a
                                // type 0 event (liked) is posted with a toast; otherwise type 1
                                // (unliked). onMessageEvent then flips the flag and the count.
                                if (TextUtils.equals("0", adapter.getData().get(position).getIsAgree())) {
                                    ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                                    EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 0));
                                } else {
                                    EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 1));
                                }
                            } else {
                                ToastHelper.showTipToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void thumbUpOrCancelError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 删除条目
     */
    private void deleteItem(final int position) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        // Only the row's question id is sent to the delete call.
        params.put("id", adapter.getData().get(position).getId());
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.deleteQuestionAnswer(params, new IDeleteQuestionAnswerView() {
            @Override
            public void deleteQuestionAnswer(BaseBean bean) {
                LoadingUtils.dismissLoading();
                try {
                    // On success a type 3 change event is posted, and onMessageEvent removes the
                    // row with that id.
                    if (bean.getCode() == 0) {
                        if (TextUtils.equals("0", adapter.getData().get(position).getIsAgree())) {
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
            public void deleteQuestionAnswerError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The current video view is released; resetPlayer is skipped while the player is in FLOAT
        // mode, and the progress callback is cleared so the seek logic no longer runs.
        if (adapter != null && adapter.getCurrentVideoView() != null) {
            adapter.getCurrentVideoView().release();
            if (adapter.getCurrentVideoView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                adapter.getCurrentVideoView().resetPlayer();
            }
            adapter.getCurrentVideoView().setProgressChangeCallBack(null);
        }
    }

    @Override
    public void onMessageEvent(@NonNull Object event) {
        super.onMessageEvent(event);
        // Login reloads page 1 only after lazyLoad has run, since the adapter and listeners exist
        // only from then.
        if (event instanceof LoginEvent && isLazyLoaded) {
            pageNum = 1;
            loadData();
        }

        if (event instanceof VideoEvent) {
            // A "pause" event stops the player, seeks to 0 and shows the cover again before
            // releasing the view.
            if (((VideoEvent) event).getPause().equals("pause")) {
                if (adapter != null && adapter.getCurrentVideoView() != null) {
                    adapter.getCurrentVideoView().mSuperPlayer.destroy();
                    adapter.getCurrentVideoView().mWindowPlayer.mControllerCallback.onPause();
                    adapter.getCurrentVideoView().mWindowPlayer.updatePlayState(SuperPlayerDef.PlayerState.END);
                    adapter.getCurrentVideoView().mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
                    adapter.getCurrentVideoView().mSuperPlayer.seek(0);
                    adapter.getCurrentVideoView().mWindowPlayer.show();
                    adapter.getCurrentVideoView().mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
                    adapter.getCurrentVideoView().release();
                }
            }
        } else if (event instanceof AnswerDelCommentEvent) {
            // Type 4 reloads the whole list; other types lower the reply count of each row whose
            // id matches. replyNum is read with Integer.parseInt here, so it must be an integer
            // string, unlike the parseIntFloor reads below that fall back to 0.
            if (listType == 4) {
                questionListView.refreshLayout.autoRefresh();
            } else if (adapter != null) {
                String id = ((AnswerDelCommentEvent) event).getQuestionId();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i) != null && adapter.getData().get(i).getId().equals(id)) {
                        String replyNum = adapter.getData().get(i).getReplyNum();
                        if (!TextUtils.isEmpty(replyNum)) {
                            int num = Integer.parseInt(replyNum) - 1;
                            adapter.getData().get(i).setReplyNum(num + "");
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (event instanceof QuestionAskEvent) {
            // A newly asked question triggers a page-1 refresh.
            pageNum = 1;
            questionListView.refreshLayout.autoRefresh();
        } else if (event instanceof VideoWindowEvent) {
            VideoWindowEvent event1 = (VideoWindowEvent) event;
            try {
                // If the adapter recorded earlier progress, playback resumes; otherwise the
                // event's URL is played from the start.
                if (adapter.hasPlayedProgress) {
                    adapter.getCurrentVideoView().onResume();
                    adapter.hasPlayedProgress = false;
                } else {
                    adapter.getCurrentVideoView().play(event1.getVideoUrl(), "");
                }
                seekPosition = event1.getSeek();
                // Each progress tick seeks again until current reaches seekPosition. With a seek
                // of 30, a tick at 0 seeks to 30, and a later tick at 30 sets seekPosition to -1,
                // which stops further seeks.
                adapter.getCurrentVideoView().setProgressChangeCallBack(new SuperPlayerView.OnPlayProgressChange() {
                    @Override
                    public void onPlayProgress(long current, long duration) {
                        if (seekPosition > 0) {
                            if (current >= seekPosition) {
                                seekPosition = -1;
                            } else {
                                adapter.getCurrentVideoView().mSuperPlayer.seek(seekPosition);
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        // A separate if, so change events are applied regardless of the chain above.
        if (event instanceof QuestionChangeEvent) {
            if (adapter == null) {
                return;
            }
            QuestionChangeEvent event1 = (QuestionChangeEvent) event;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i) != null && TextUtils.equals(event1.getId(), adapter.getData().get(i).getId())) {
                    // Type 0 marks the row liked, requests the like animation and adds 1 to
                    // agreeNum; type 1 subtracts 1 and clears the flag; type 2 adds 1 to replyNum;
                    // type 3 removes the row. Non-numeric counts are read as 0.
                    if (event1.getType() == 0) {
                        adapter.getData().get(i).setIsAgree("1");
                        adapter.getData().get(i).setNeedAnimation(true);
                        adapter.getData().get(i).setAgreeNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0) + 1));
                    } else if (event1.getType() == 1) {
                        adapter.getData().get(i).setAgreeNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0) - 1));
                        adapter.getData().get(i).setIsAgree("0");
                    }else if(event1.getType() == 2){
                        adapter.getData().get(i).setReplyNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getReplyNum(), 0) + 1));
                    }else if(event1.getType() == 3){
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
        // Any playing video is paused when the fragment leaves the foreground.
        pauseVideoIfPlaying();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads page 1 with the loading dialog, which both loadData callbacks dismiss.
     */
    @Override
    public void refresh() {
        pageNum = 1;
        showLoaddingDialog();
        loadData();
    }

    public void stopPlayback() {
    }

    public void pauseVideoIfPlaying() {
        if (adapter != null && adapter.getCurrentVideoView() != null) {
            // Only a player in the PLAYING state is paused through its controller callback; any
            // other state goes to stopPlayback.
            if (adapter.getCurrentVideoView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                adapter.getCurrentVideoView().mWindowPlayer.mControllerCallback.onPause();
            } else {
                stopPlayback();
            }
        }
    }

}
