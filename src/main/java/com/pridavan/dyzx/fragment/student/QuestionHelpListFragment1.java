/*
 * Shows a paged list of questions of one of five kinds. Rows are loaded 15 at a time through
 * MineFunctionPresenter and shown by QuestionHelpAdapter1 inside a QuestionHelpListView that has
 * pull-to-refresh and load-more. When lazyLoad first runs it fills the list with seven null
 * placeholder rows, and the first page to arrive replaces them. A successful like or delete is not
 * applied to the row directly: it is posted as a QuestionChangeEvent, and onMessageEvent then
 * updates or removes the row with the matching id. The same handler also reloads the list, adjusts
 * reply counts and drives the adapter's current video view for pause and resume-with-seek events.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.os.Bundle;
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
import com.pridavan.dyzx.adapter.student.question.QuestionHelpAdapter1;
import com.pridavan.dyzx.base.BaseLazyFragment;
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
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.minemodule.IDeleteQuestionAnswerView;
import com.pridavan.dyzx.interfaces.minemodule.IGetSubscribeListView;
import com.pridavan.dyzx.interfaces.minemodule.IThumbUpOrCancelView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.question.QuestionHelpListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 【我问答的问题,我帮助的问题】
 */
public class QuestionHelpListFragment1 extends BaseLazyFragment implements AdapterClickListener {

    private int listType = 0;    //  0 问答(动态) 1 我问的  2 他人问题列表  3 搜索咨询   4 帮助我问的问题

    /**
     * Created in getLayoutView; initData, lazyLoad and every callback dereference it without a
     * null check, so it must exist before any of them runs.
     */
    public QuestionHelpListView listView;
    private QuestionHelpAdapter1 adapter;
    /**
     * One-based page number that loadQuestions sends. Its callbacks read it to choose between
     * replacing and appending rows. A failed later page decrements it, so the next load-more asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * Position the player is pushed to after a VideoWindowEvent. The value 0 or -1 means no seek
     * is pending; the progress callback sets it to -1 once the target is reached.
     */
    private int seekPosition = 0;

    private List<ExpertsSubscribeBean.ListBean> items = new ArrayList<>();   // 首次加载的占位数据
    private MineFunctionPresenter presenter;
    /**
     * Read only by initData, where the value 0 turns pull-to-refresh off; any other value leaves
     * it on.
     */
    private int refreshMode = -1;
    private String filterId;    // 问答动态的 firstLabelId，其余列表的 replier


    /**
     * listType picks the request filters in loadQuestions and the adapter's head mode. filterId is
     * sent as firstLabelId for type 0 and as replier for types 2 to 4; type 1 ignores it.
     */
    public QuestionHelpListFragment1(int listType, String filterId) {
        this.listType = listType;
        this.filterId = filterId;
    }

    /**
     * 删除问题
     */
    private void deleteQuestion(int position) {
        // Both the success and the error callback dismiss this loading indicator.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", adapter.getData().get(position).getId());
        // The presenter is created by whichever request runs first and is then reused by the other
        // two request methods.
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.deleteQuestionAnswer(params, new IDeleteQuestionAnswerView() {
            @Override
            public void deleteQuestionAnswer(BaseBean bean) {
                LoadingUtils.dismissLoading();
                try {
                    // Success does not remove the row here. The posted type 3 event reaches
                    // onMessageEvent, which removes the row whose id matches.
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
            public void deleteQuestionAnswerError(int errorCode, String errorMessage) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(errorMessage);
            }
        });
    }

    /**
     * Fetches page number `page` with 15 rows per page. Callers set page first: refresh and the
     * events set it to 1, and load-more increments it. Results go through handleListResult.
     */
    private void loadQuestions() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 15);
        // Types 2, 3 and 4 fall through to the same filter by replier. A listType outside 0 to 4
        // sends only the paging fields.
        switch (listType) {
            case 0:
                // 问答动态
                params.put("isQuestAnsw", "1");
                params.put("questionType", "1");
                params.put("firstLabelId", filterId);
                break;
            case 1:
                // 我问的问题
                params.put("questionType", "1");
                params.put("isMineQuestion", 1);
                break;
            case 2:
                // 他人的问题列表
            case 3:
                // 搜索
            case 4:
                // 帮助我的
                params.put("questionType", "1");
                params.put("replier", filterId);
                break;
        }

        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.getSubscribeList(params, new IGetSubscribeListView() {
            @Override
            public void getSubscribeList(ExpertsSubscribeBean result) {
                cancelLoadingDialog();
                // Both indicators are finished on every response, because the same request serves
                // pull-to-refresh and load-more.
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
                try {
                    // On page 1 the placeholders and old rows are cleared before the result is
                    // applied. The footer is also swapped back, because the end-of-list branch in
                    // handleListResult installs a HomeFooterView.
                    if (page == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        adapter.clearPlaceholders();
                        listView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (result.getCode() == 0) {
                        handleListResult(result);
                    } else {
                        if (page == 1) {
                            showNoDataLay(listView.recyclerView, listView.baseNoDataView,
                                    result.getMsg(), 1);
                        } else {
                            // Undoing the increment made by load-more keeps page equal to the last
                            // page that loaded.
                            page--;
                            ToastHelper.showTipToast(result.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getSubscribeListError(int errorCode, String errorMessage) {
                cancelLoadingDialog();
                if (page == 1) {
                    // Error code -1 shows the app's own no-network text instead of the server
                    // message.
                    if (errorCode == -1) {
                        showNoDataLay(listView.recyclerView, listView.baseNoDataView,
                                getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(listView.recyclerView, listView.baseNoDataView,
                                errorMessage, 0);
                    }
                } else {
                    page--;
                    ToastHelper.showTipToast(errorMessage);
                }
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Expects result.getData() to be present. With no rows, page 1 shows the empty view and later
     * pages mark the end of the list. With rows, page 1 replaces the adapter data and later pages
     * append. A page shorter than 15 rows also marks the end.
     */
    private void handleListResult(ExpertsSubscribeBean result) {
        if (result.getData().getRows() == null || result.getData().getRows().size() == 0) {
            if (page == 1) {
                showNoDataLay(listView.recyclerView, listView.baseNoDataView,
                        result.getMsg(), 1);
                // Only the "my questions" (1) and "helped me" (4) lists show a header, and an
                // empty list formats the count as "0".
                if (listType == 1) {
                    listView.layoutText.setVisibility(View.VISIBLE);
                    listView.textView.setText(String.format(getContext().getString(R.string.there_were_questions), "0"));
                    listView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);
                } else if (listType == 4) {
                    listView.layoutText.setVisibility(View.VISIBLE);
                    listView.textView.setText(String.format(getContext().getString(R.string.it_helped_individuals), "0"));
                    listView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);
                }
            } else {
                // An empty later page means the previous page ended exactly at the total. For
                // example, with 30 rows, pages 1 and 2 hold 15 each and page 3 comes back empty
                // and lands here.
                listView.refreshLayout.setNoMoreData(true);
                listView.refreshLayout.finishLoadMoreWithNoMoreData();
                listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            listView.layoutText.setVisibility(View.GONE);
            showListLay(listView.recyclerView, listView.baseNoDataView);
            if (page == 1) {
                if (listType == 1) {
                    // The header count comes from the server's total, not from the number of rows
                    // loaded so far.
                    adapter.setHeadText(result.getData().getTotal());
                } else if (listType == 4) {
                    adapter.setHeadText(result.getData().getTotal());
                }
                adapter.setNewInstance(result.getData().getRows());
            } else {
                adapter.addData(result.getData().getRows());
            }
            // A short page is taken as the last one. For example, with 32 rows, page 3 returns 2
            // rows; 2 is less than 15, so load-more stops without asking for page 4.
            if (result.getData().getRows().size() < 15) {
                listView.refreshLayout.setNoMoreData(true);
                listView.refreshLayout.finishLoadMoreWithNoMoreData();
                listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    /**
     * 点赞/取消点赞问题
     */
    private void thumbUpQuestion(int position) {
        // Sends the row's current isAgree value as addOrCancel, together with the question id, the
        // author's student id and bizType "3".
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("addOrCancel", adapter.getData().get(position).getIsAgree());
        params.put("bizId", adapter.getData().get(position).getId());
        params.put("bizType", "3");
        params.put("authorId", adapter.getData().get(position).getStudentId());
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.thumbUpOrCancel(params, new IThumbUpOrCancelView() {
            @Override
            public void thumbUpOrCancel(BaseBean bean) {
                LoadingUtils.dismissLoading();
                // new Handler() binds to the looper of the thread running this callback, so the
                // row check runs as a later message on that thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (bean.getCode() == 0) {
                                // isAgree "0" means the row was not liked before this request.
                                // That case shows the like toast and posts type 0, which sets
                                // isAgree to "1" and adds one like. Otherwise type 1 is posted,
                                // which removes one like and sets isAgree to "0".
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
            public void thumbUpOrCancelError(int errorCode, String errorMessage) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(errorMessage);
            }
        });
    }

    @Override
    public void initListeners() {
    }

    @Override
    public View getLayoutView() {
        listView = new QuestionHelpListView(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        // Pull-to-refresh is first enabled, then disabled again only when refreshMode is 0.
        removeTopView();
        // 支持下拉刷新
        listView.refreshLayout.setEnableRefresh(true);
        if (refreshMode == 0) {
            listView.refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    protected void lazyLoad() {

        // Seven null rows act as loading placeholders. onItemClick and the event loops skip null
        // rows, and the first page-1 response clears them.
        items.add(null);
        items.add(null);
        items.add(null);
        items.add(null);
        items.add(null);
        items.add(null);
        items.add(null);
        adapter = new QuestionHelpAdapter1();
        // The head mode is the list type itself, which lets the adapter tell the types with a
        // header (1 and 4) from the rest.
        adapter.setHeadMode(listType);
        adapter.setNewInstance(items);
        listView.recyclerView.setAdapter(adapter);
        listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadQuestions();
            }
        });
        listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is skipped while the inherited isLoadding flag is set, so page cannot
                // move ahead of a request still in progress.
                if (isLoadding) return;
                page++;
                loadQuestions();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps on placeholder rows do nothing.
                if (QuestionHelpListFragment1.this.adapter.getData().get(position) == null) {
                    return;
                }
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                //跳转详情
                stopPlayback();
                Bundle bundle = new Bundle();
                bundle.putString("id", QuestionHelpListFragment1.this.adapter.getData().get(position).getId());
                RouteNavigator.navigate(mInstance, "0", "/activity/quesDetail", bundle, "0");
            }
        });
        adapter.setClickListener(this);
        loadQuestions();
    }

    @Override
    public void onAdapterClick(int position, View childView, int childId) {
        if (ActivityStack.isRapidClick())
            return;
        if (childId == 0) {
            // 点赞
            thumbUpQuestion(position);
        } else if (childId == 1) {
            // 删除
            DialogUtils.showDialog(mInstance, "", getString(R.string.sure_to_delete), "", "", new DialogClickListener() {
                @Override
                public void click(int item, Dialog dialog) {
                    if (ActivityStack.isRapidClick()) return;
                    // In this dialog callback, item 1 is the confirming choice; any other item
                    // does nothing.
                    if (item == 1) {
                        deleteQuestion(position);
                    }
                }
            });
        } else if (childId == 2) {
            //分享
            String inviteCode = "";
            // The invite code stays empty when no cached user or code exists, and the link then
            // ends with "inviteCode=".
            UserInfoBean userInfoBean = CacheStore.getUserInfo();
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode())) {
                inviteCode = userInfoBean.getInviteCode();
            }
            // The link is built from the row's share URL. For example, question id 42 with invite
            // code ABC gives shareUrl + "?id=42&inviteCode=ABC".
            String url = adapter.getData().get(position).getShareUrl();
            ShareDialog shareDialog = new ShareDialog(3);
            shareDialog.setShareContent(adapter.getData().get(position).getQuestionTitle(), "",
                    adapter.getData().get(position).getQuestionContent(), url + "?id=" + adapter.getData().get(position).getId() + "&inviteCode=" + inviteCode);
            shareDialog.show(getChildFragmentManager(), "share");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The current video view is released when the fragment is destroyed. resetPlayer is
        // skipped in floating-window mode.
        if (adapter != null && adapter.getCurrentVideoView() != null) {
            //页面销毁时，释放整个视频资源
            adapter.getCurrentVideoView().release();
            if (adapter.getCurrentVideoView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                // 只有在非悬浮窗模式下才需要调用 resetPlayer 清除数据
                adapter.getCurrentVideoView().resetPlayer();
            }
            // Dropping the callback stops it from reaching back into this fragment's adapter after
            // destruction.
            adapter.getCurrentVideoView().setProgressChangeCallBack(null);
        }
    }

    @Override
    public void onMessageEvent(Object message) {
        super.onMessageEvent(message);
        // A login reloads the list only after lazyLoad has run, because the adapter and listeners
        // are created there.
        if (message instanceof LoginEvent && isLazyLoaded) {
            page = 1;
            loadQuestions();
        }
        if (message instanceof VideoEvent) {
            // The "pause" command stops the player completely. It destroys the player, shows the
            // cover, seeks back to 0 and releases the view, so the next play starts from the
            // beginning.
            if (((VideoEvent) message).getPause().equals("pause")) {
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
        } else if (message instanceof AnswerDelCommentEvent) {
            // The "helped me" list (type 4) reloads everything after a comment is deleted. The
            // other lists only lower the reply count of the matching rows.
            if(listType == 4){
                listView.refreshLayout.autoRefresh();
            }else if (adapter != null) {
                // 删除评论后对应问题的评论数减一
                String qusetionId = ((AnswerDelCommentEvent) message).getQuestionId();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i) != null && adapter.getData().get(i).getId().equals(qusetionId)) {
                        String num = adapter.getData().get(i).getReplyNum();
                        if (!TextUtils.isEmpty(num)) {
                            // For example, a reply count of "5" becomes "4". An empty count is
                            // left unchanged.
                            int n = Integer.parseInt(num) - 1;
                            adapter.getData().get(i).setReplyNum(n + "");
                        }
                    }
                }
                // One full rebind after the loop covers every row that changed.
                adapter.notifyDataSetChanged();
            }
        }
        if (message instanceof QuestionAskEvent) {
            // autoRefresh fires the onRefresh listener set in lazyLoad, which also sets page to 1
            // and calls loadQuestions.
            page = 1;
            listView.refreshLayout.autoRefresh();
        }

        if (message instanceof VideoWindowEvent) {
            VideoWindowEvent event = ((VideoWindowEvent) message);
            try {
                // If the adapter flags progressSeen, the current video resumes and the flag is
                // cleared. Otherwise the event's URL starts playing afresh. In both cases the
                // event's seek value is stored for the progress callback below.
                if (adapter.progressSeen) {
                    adapter.getCurrentVideoView().onResume();
                    adapter.progressSeen = false;
                    seekPosition = event.getSeek();
                } else {
                    adapter.getCurrentVideoView().play(event.getVideoUrl(), "");
                    seekPosition = event.getSeek();
                }

                // Each progress tick below the target seeks again, until playback reaches it. For
                // example, with a target of 30, a tick at 0 seeks to 30; a later tick at 30 or
                // more sets seekPosition to -1 and stops the seeking.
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
        if (message instanceof QuestionChangeEvent) {
            if (adapter == null) {
                return;
            }
            QuestionChangeEvent event = (QuestionChangeEvent) message;
            // Event types 0 and 1 mark a row as liked and unliked, adjusting agreeNum by one. Type
            // 2 adds one reply, and type 3 removes the row. Every non-null row with the event's id
            // is updated.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i) != null && TextUtils.equals(event.getId(), adapter.getData().get(i).getId())) {
                    if (event.getType() == 0) {
                        adapter.getData().get(i).setIsAgree("1");
                        adapter.getData().get(i).setNeedAnimation(true);
                        // needAnimation is set only when a like is added, so the adapter can
                        // animate that change. For example, an agreeNum of "7" becomes "8".
                        adapter.getData().get(i).setAgreeNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0) + 1) + "");
                    } else if (event.getType() == 1) {
                        adapter.getData().get(i).setAgreeNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0) - 1) + "");
                        adapter.getData().get(i).setIsAgree("0");
                    } else if (event.getType() == 2) {
                        adapter.getData().get(i).setReplyNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getReplyNum(), 0) + 1) + "");
                    } else if (event.getType() == 3) {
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
        // Leaving the screen pauses or stops the current video through pausePlayer.
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refresh() {
        // Reloads page 1 with the fragment's loading dialog, which the response callbacks cancel.
        page = 1;
        showLoaddingDialog();
        loadQuestions();
    }

    public void pausePlayer() {
        // A video that is playing is paused through its controller callback. A video in any other
        // state goes to stopPlayback, whose body is empty here.
        if (adapter != null && adapter.getCurrentVideoView() != null) {
            if (adapter.getCurrentVideoView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                adapter.getCurrentVideoView().mWindowPlayer.mControllerCallback.onPause();
            } else {
                stopPlayback();
            }
        }
    }

    public void stopPlayback() {
    }


}
