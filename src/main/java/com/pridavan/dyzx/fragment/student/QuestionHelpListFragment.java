/*
 * Shows a paged list of question-and-answer items. Each page of 15 comes from
 * MineFunctionPresenter, and listType decides which query parameters are sent. lazyLoad first
 * fills the adapter with placeholder rows, wires the refresh, load-more and click listeners, and
 * requests page 1. The first-page response replaces those rows, later pages append, and a short
 * page ends paging. Like and delete results are posted as QuestionChangeEvent through EventBus,
 * and onMessageEvent applies those events to the matching rows by id. The same handler also drives
 * the adapter's current inline video player.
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
import com.pridavan.dyzx.adapter.student.question.QuestionHelpAdapter;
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
import com.pridavan.dyzx.utils.RouteNavigator;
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
 * A lazily loaded list fragment. Nothing is fetched until lazyLoad runs, and pageNum and presenter
 * are shared by every request path.
 */
public class QuestionHelpListFragment extends BaseLazyFragment implements AdapterClickListener {
    public QuestionHelpListView listView;
    /**
     * Selects the request parameters in requestList and the empty-state header in showListResult.
     * Types 2, 3 and 4 send the same query and differ only in how the rows are handled.
     */
    private int listType = 0;
    /**
     * One-based page counter. Load-more increments it before the request, and a failed later page
     * decrements it again. So if page 2 fails, pageNum goes back from 2 to 1 and the next
     * load-more asks for page 2 again.
     */
    private int pageNum = 1;
    /**
     * Position taken from VideoWindowEvent.getSeek. The progress callback keeps seeking toward it,
     * then sets it to -1 so seeking stops.
     */
    private int seekPosition = 0;
    private QuestionHelpAdapter adapter;

    private MineFunctionPresenter presenter;
    /**
     * Holds null rows that the adapter shows before the first response arrives. The item click
     * handler ignores any null row.
     */
    private List<ExpertsSubscribeBean.ListBean> loadingItems = new ArrayList<>();//初始化数据
    /**
     * The rows of the most recent successful first page. switchTabUpData treats a non-empty list
     * as already loaded and skips its own request.
     */
    private List<ExpertsSubscribeBean.ListBean> currentRows = new ArrayList<>();//加载之后的数据
    /**
     * Sent as firstLabelId for type 0 and as replier for types 2 to 4. Types 1 and other values
     * never send it.
     */
    private String labelId;

    /**
     * Only stores the list type and label; no view or adapter exists until getLayoutView and
     * lazyLoad run.
     */
    public QuestionHelpListFragment(int listType, String labelId, int index) {//listType标题：1为我的提问;2我的解答;3我的订阅;4我服务的;0位知识课程
        this.listType = listType;
        this.labelId = labelId;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public View getLayoutView() {
        // listView is assigned only here, and every later method dereferences its refreshLayout,
        // recyclerView and text views.
        listView = new QuestionHelpListView(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        removeTopView();//移除父布局的头部view
        // Lets the user pull down, which triggers the refresh listener installed in lazyLoad.
        listView.refreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void lazyLoad() {
        //item为空的容器数据
        loadingItems.add(null);
        loadingItems.add(null);
        loadingItems.add(null);
        loadingItems.add(null);
        loadingItems.add(null);
        loadingItems.add(null);
        loadingItems.add(null);
        adapter = new QuestionHelpAdapter();
        adapter.setListType(listType);
        // Shows the placeholder list until the page-1 response clears it.
        adapter.setNewInstance(loadingItems);
        listView.recyclerView.setAdapter(adapter);
        //添加刷新事件
        listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageNum = 1;
                requestList();
            }
        });
        //添加上拉加载
        listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While isLoadding is set, the gesture is ignored and pageNum stays unchanged.
                if (isLoadding) {
                    return;
                }
                pageNum++;
                requestList();//网络请求
            }
        });
        //详情
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // Null rows are placeholders with no id, so a tap on one does nothing.
                if (QuestionHelpListFragment.this.adapter.getData().get(i) == null) {
                    return;
                }
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                stopVideo();
                //跳转到详情
                Bundle b = new Bundle();
                // The detail route gets the tapped row's id under the key "id".
                b.putString("id", QuestionHelpListFragment.this.adapter.getData().get(i).getId());
                RouteNavigator.navigate(mInstance, "0", "/activity/quesDetail", b, "0");
            }
        });
        //适配器点击监听
        adapter.setClickListener(this);
        // The first request is sent only after every listener is attached, so the response finds
        // the adapter already wired.
        requestList();
    }

    /*
    * 列表
    * */
    private void requestList() {
        // pageSize 15 must match the "fewer than 15" end-of-list check in showListResult.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        // Any listType other than 0 to 4 sends only the paging values and no questionType.
        switch (listType) {
            case 0:
                //课程问答
                params.put("isQuestAnsw", "1");
                params.put("questionType", "1");
                params.put("firstLabelId", labelId);
                break;
            case 1:
                //问答|我的提问
                params.put("questionType", "1");
                params.put("isMineQuestion", 1);
                break;
            case 2:
            case 3:
            case 4:
                //帮助|解答|订阅|我服务的
                params.put("questionType", "1");
                params.put("replier", labelId);
                break;
            default:
        }

        // Created on first use; thumbUp and deleteItem reuse the same instance.
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.getSubscribeList(params, new IGetSubscribeListView() {
            @Override
            public void getSubscribeList(ExpertsSubscribeBean bean) {
                // Clears the loading dialog and both refresh indicators before the result is
                // checked, whatever the outcome.
                cancelLoadingDialog();
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
                try {
                    // On page 1 the adapter is emptied and its placeholders cleared. The footer is
                    // also set back to MClassicsFooter, replacing the HomeFooterView that an
                    // earlier end of paging put there.
                    if (pageNum == 1) {
                        if (null != adapter) {
                            adapter.setNewInstance(new ArrayList<>());//清空服务器数据，本地占位数据一直存在
                            //清空占位数据
                            adapter.clearPlaceholders();
                            listView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        }
                    }
                    //请求正确也可能没数据
                    if (bean.getCode() == 0) {
                        showListResult(bean);
                    } else {
                        // A failed first page shows the no-data view with the server message. A
                        // failed later page only rolls back pageNum and shows a toast.
                        if (pageNum == 1) {
                            //请求失败
                            showNoDataLay(listView.recyclerView, listView.baseNoDataView, bean.getMsg(), 1);
                        } else {
                            pageNum--;
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getSubscribeListError(int code, String msg) {
                cancelLoadingDialog();
                if (pageNum == 1) {
                    //第一次的时候需要网络请求screen
                    if (code == -1) {
                        showNoDataLay(listView.recyclerView, listView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(listView.recyclerView, listView.baseNoDataView, msg, 0);
                    }
                } else {
                    pageNum--;
                    ToastHelper.showTipToast(msg);
                }
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Applies a successful page in one of four ways: empty first page, empty later page, filled
     * first page, or filled later page.
     */
    private void showListResult(ExpertsSubscribeBean bean) {
        //有数据时情况,分为刷新或者加载更多
        if (bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
            // An empty first page shows the no-data view. Types 4 and 1 also show the top count
            // bar with the value "0" and the question icon.
            if (pageNum == 1) {
                showNoDataLay(listView.recyclerView, listView.baseNoDataView, bean.getMsg(), 1);
                if (listType == 4) {
                    //帮助他的人
                    listView.layoutText.setVisibility(View.VISIBLE);//显示个数
                    listView.textView.setText(String.format(getContext().getString(R.string.it_helped_individuals), "0"));
                    listView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);//图标
                } else if (listType == 1) {
                    listView.layoutText.setVisibility(View.VISIBLE);//显示顶部
                    listView.textView.setText(String.format(getContext().getString(R.string.there_were_questions), "0"));
                    //图片
                    listView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);//图标
                }
            } else {
                //结束刷新
                listView.refreshLayout.setNoMoreData(true);
                // An empty later page means the previous page happened to be exactly 15 rows long,
                // so paging is closed here.
                listView.refreshLayout.finishLoadMoreWithNoMoreData();
                listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            //有数据
            listView.layoutText.setVisibility(View.GONE);//隐藏个数显示
            showListLay(listView.recyclerView, listView.baseNoDataView);
            // Page 1 for types 1 and 4 passes the server total to the adapter as header text. The
            // rows then replace the list and are kept in currentRows.
            if (pageNum == 1) {
                if (listType == 1) {
                    adapter.setHeaderText(bean.getData().getTotal());
                } else if (listType == 4) {
                    adapter.setHeaderText(bean.getData().getTotal());
                }
                //刷新，直接赋值
                currentRows = bean.getData().getRows();
                adapter.setNewInstance(bean.getData().getRows());
            } else {
                //加载，添加数据
                adapter.addData(bean.getData().getRows());
            }
            //添加没有更多数据了
            if (bean.getData().getRows().size() < 15) {
                //没有数据了，但是请求了数据，显示最后一次刷新,记得清空一下
                listView.refreshLayout.setNoMoreData(true);
                listView.refreshLayout.finishLoadMoreWithNoMoreData();//是否有更多数据
                listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    @Override
    public void onAdapterClick(int position, View view, int tag) {
        // Every adapter action is dropped on a rapid repeat click or when checkLogin fails. Tag 0
        // likes, 1 deletes and 2 shares.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        switch (tag) {
            case 0:
                //点赞| 不在验证是文章，还是提问
                thumbUp(position);
                break;
            case 1:
                //删除
                DialogUtils.showDialog(mInstance, "", getString(R.string.sure_to_delete), "", "", new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        if (i == 1) {
                            deleteItem(position);
                        }
                    }
                });
                break;
            case 2:
                //分享
                UserInfoBean item = CacheStore.getUserInfo();
                String inviteCode = "";
                if (item != null && !TextUtils.isEmpty(item.getInviteCode())) {
                    inviteCode = item.getInviteCode();
                }
                String shareUrl = adapter.getData().get(position).getShareUrl();//分享链接
                ShareDialog share = new ShareDialog(3);
                // The link has the form shareUrl?id=<id>&inviteCode=<code>; with id "42" and no
                // code it ends in "?id=42&inviteCode=".
                share.setShareInfo(adapter.getData().get(position).getQuestionTitle(), "", adapter.getData().get(position).getQuestionContent(), shareUrl + "?id=" + adapter.getData().get(
                                position)
                        .getId() + "&inviteCode=" + inviteCode, "", adapter.getData().get(
                                position)
                        .getId());//问答链接
                share.show(getChildFragmentManager(), "share");
                break;
            default:
        }
    }

    /*
     * 点赞/解答
     * */
    private void thumbUp(int position) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        // Sends the row's current isAgree value, so the server infers whether this is a like or an
        // unlike from the state before the tap.
        params.put("addOrCancel", adapter.getData().get(position).getIsAgree());
        params.put("bizId", adapter.getData().get(position).getId());
        params.put("bizType", "3");
        params.put("authorId", adapter.getData().get(position).getStudentId());
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        // The row itself is not edited here; the count and flag change only when the posted
        // QuestionChangeEvent is handled.
        presenter.thumbUpOrCancel(params, new IThumbUpOrCancelView() {
            @Override
            public void thumbUpOrCancel(final BaseBean bean) {
                LoadingUtils.dismiss();
                // The handling is queued on the calling thread's message queue and runs after this
                // callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (bean.getCode() == 0) {
                                // "0" before the call meant not yet liked, so success posts type 0
                                // (like); any other value posts type 1 (unlike).
                                if (TextUtils.equals("0", adapter.getData().get(position).getIsAgree())) {
                                    ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                                    //点赞
                                    EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 0));
                                } else {
                                    //取消点赞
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
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    private void deleteItem(int position) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        // Only the row id is sent. On success a type 3 QuestionChangeEvent is posted, and the
        // handler for it removes the row.
        params.put("id", adapter.getData().get(position).getId());
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.deleteQuestionAnswer(params, new IDeleteQuestionAnswerView() {
            @Override
            public void deleteQuestionAnswer(BaseBean bean) {
                LoadingUtils.dismiss();
                try {
                    if (bean.getCode() == 0) {
                        //删除列表数据  更新列表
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
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the adapter's current player if one exists. A player in FLOAT mode is not
        // reset, and the progress callback is detached.
        super.onDestroy();
        //停止播放
        if (null != adapter) {
            if (adapter.getCurrentVideoView() != null) {
                adapter.getCurrentVideoView().release();
                if (adapter.getCurrentVideoView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                    adapter.getCurrentVideoView().resetPlayer();
                }
                adapter.getCurrentVideoView().setProgressChangeCallBack(null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment pauses a playing video; see pausePlayer.
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LoginEvent) {
            // A login change reloads page 1, but only after lazyLoad has built the adapter.
            if (isLazyLoaded) {
                pageNum = 1;
                requestList();
            }
        }

        if (event instanceof VideoEvent) {
            // A "pause" VideoEvent destroys the player and marks the window player as ended. It
            // also shows the cover, seeks to 0 and releases the view, so the next play starts
            // over.
            if (((VideoEvent) event).getPause().equals("pause")) {
                if (null != adapter) {
                    if (adapter.getCurrentVideoView() != null) {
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
            }
        } else if (event instanceof AnswerDelCommentEvent) {//删除回复
            // Type 4 lists reload completely. Other types subtract one reply from every row whose
            // id matches, so "5" becomes "4", and then redraw the whole list.
            if (listType == 4) {
                listView.refreshLayout.autoRefresh();
            } else if (adapter != null) {
                String questionId = ((AnswerDelCommentEvent) event).getQuestionId();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i) != null && adapter.getData().get(i).getId().equals(questionId)) {
                        String animal = adapter.getData().get(i).getReplyNum();
                        if (!TextUtils.isEmpty(animal)) {
                            int num = Integer.parseInt(animal);
                            adapter.getData().get(i).setReplyNum(num - 1 + "");
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (event instanceof QuestionAskEvent) {
            // autoRefresh starts the refresh animation and fires the listener from lazyLoad, which
            // requests page 1.
            pageNum = 1;
            listView.refreshLayout.autoRefresh();

        } else if (event instanceof VideoWindowEvent) {
            // Playback uses the adapter's current video view. Any exception while starting it is
            // swallowed.
            VideoWindowEvent videoEvent = (VideoWindowEvent) event;
            //问答中视频
            try {
                // A view that has played before is resumed and the flag is cleared; otherwise the
                // event's URL is played from the start. Either way the seek target is stored.
                if (adapter.hasPlayedProgress) {//如果播放过视频，暂停之后再开始
                    adapter.getCurrentVideoView().onResume();
                    adapter.hasPlayedProgress = false;
                    seekPosition = videoEvent.getSeek();
                } else {
                    adapter.getCurrentVideoView().play(videoEvent.getVideoUrl(), "");
                    seekPosition = videoEvent.getSeek();
                }

                adapter.getCurrentVideoView().setProgressChangeCallBack(new SuperPlayerView.OnPlayProgressChange() {
                    @Override
                    public void onPlayProgress(long current, long duration) {
                        // Each progress tick seeks again until current reaches the target, then
                        // sets the target to -1. A target of 0 or less never seeks.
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

        // Finds each row whose id matches and updates only that row. Counts are parsed with a
        // default of 0 and written back as strings.
        if (event instanceof QuestionChangeEvent) {
            if (adapter == null) {
                return;
            }
            QuestionChangeEvent changeEvent = (QuestionChangeEvent) event;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i) != null && TextUtils.equals(changeEvent.getId(), adapter.getData().get(i).getId())) {
                    // Type 0 marks the row liked, turns on its animation flag and adds one to
                    // agreeNum, so "7" becomes "8". Type 1 subtracts one and clears the flag.
                    if (changeEvent.getType() == 0) {
                        //点赞
                        adapter.getData().get(i).setIsAgree("1");
                        adapter.getData().get(i).setNeedAnimation(true);
                        adapter.getData().get(i).setAgreeNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0) + 1) + "");
                    } else if (changeEvent.getType() == 1) {
                        //取消点赞
                        adapter.getData().get(i).setAgreeNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0) - 1) + "");
                        adapter.getData().get(i).setIsAgree("0");
                    } else if (changeEvent.getType() == 2) {
                        // Type 2 adds a reply, type 3 removes the row, and type 6 adds one to
                        // shareNum. Any other type only redraws the matched row.
                        adapter.getData().get(i).setReplyNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getReplyNum(), 0) + 1) + "");
                    } else if (changeEvent.getType() == 3) {
                        adapter.remove(adapter.getData().get(i));
                    } else if (changeEvent.getType() == 6) {
                        //分享
                        adapter.getData().get(i).setShareNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getShareNum(), 0) + 1) + "");
                    }
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Unlike reload, this shows the loading dialog, which the response handlers then cancel.
        pageNum = 1;
        showLoaddingDialog();
        requestList();
    }

    public void switchTabUpData() {
        // Skips the request when a first page has already been loaded, so switching back to this
        // tab keeps the list where it was.
        if (currentRows != null && currentRows.size() > 0) {
            return;
        }
        pageNum = 1;
        requestList();
    }

    public void reload() {
        // Same as refresh, but without the loading dialog.
        pageNum = 1;
        requestList();
    }

    public void pausePlayer() {
        if (null != adapter) {
            if (adapter.getCurrentVideoView() != null) {
                // A player in the PLAYING state is paused through its controller callback; in any
                // other state stopVideo is called instead.
                if (adapter.getCurrentVideoView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    adapter.getCurrentVideoView().mWindowPlayer.mControllerCallback.onPause();
                } else {
                    stopVideo();
                }
            }
        }
    }

    public void stopVideo() {

    }
}
