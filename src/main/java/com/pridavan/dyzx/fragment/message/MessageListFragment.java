/*
 * Shows a paged list of messages with swipe-to-delete inside a MessageActivity, loading pages
 * through MineFunctionPresenter and reacting to EventBus events. Pull-to-refresh, refresh() and a
 * count -1 read event reset page to 1, and load-more raises it. loadMessages then sends that page
 * and either binds the result or lowers page again on failure. A confirmed swipe delete calls the
 * presenter, and on code 0 it posts a MessageDeleteEvent. getMessage handles that event type by
 * removing the item with that id from the adapter. The page field and the adapter's list are the
 * state that all these paths read and write.
 */
package com.pridavan.dyzx.fragment.message;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.message.MessageActivity;
import com.pridavan.dyzx.adapter.message.MessageListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.message.MessageListBean;
import com.pridavan.dyzx.event.student.MessageDeleteEvent;
import com.pridavan.dyzx.event.student.MessageReadEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.minemodule.IHomePageAllMessageView;
import com.pridavan.dyzx.interfaces.minemodule.ISingleMessageDeleteView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.message.MessageListView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class MessageListFragment extends BaseLazyFragment {
    /**
     * Built in getLayoutView; initData and every load callback reach the refresh layout and
     * recycler through it, so it must exist before they run.
     */
    private MessageListView messageListView;
    private MessageListAdapter adapter;
    /**
     * 1-based page for the next request: set to 1 on refresh and clearing, raised before
     * load-more, and lowered again when a later page fails so the next load-more asks for the same
     * page.
     */
    private int page = 1;
    /**
     * Holds only the most recently bound non-empty page, not the accumulated adapter data;
     * replaced on each successful bind.
     */
    public List<MessageListBean.DataBean.MsgInfo> msgInfos = null;
    /**
     * Created by whichever of loadMessages or deleteMessage runs first, then reused.
     */
    private MineFunctionPresenter presenter;


    /**
     * Adds one right-side delete item, 65dp rounded up to whole pixels and full row height, to
     * every row whatever the viewType.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = AndroidUtilities.dpToPxCeil(65.0F);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mInstance)
                    .setBackgroundColorResource(R.color.color_eb4035)
                    .setImage(R.mipmap.msg_del_icon)
                    .setText("")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Closes the open menu first, then for the right menu shows a confirmation; the message id is
     * read from the adapter only when the dialog reports index 1.
     */
    private OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            menuBridge.getPosition();
            // -1 is the right-hand swipe menu holding the delete item
            if (direction == -1) {
                DialogUtils.showConfirmDialog(mInstance, "", "确定删除该消息", "取消", "确定", false, new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        // When ActivityStack reports a rapid click the tap is dropped, so one
                        // dialog cannot send two delete requests.
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        if (index == 1) {
                            if (adapter != null) {
                                // position is the one captured when the menu item was clicked, but
                                // the list is read at confirm time.
                                String id = adapter.getData().get(position).getId();
                                deleteMessage(id);
                            }

                        }
                    }
                });
            }
        }

    };

    /**
     * Registered with the recycler in initData but ignores every selection change.
     */
    private OnItemStateChangedListener onItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state) {
        }
    };

    /**
     * Shows loading, then asks the presenter to delete one message. Success does not touch the
     * adapter here: code 0 posts MessageDeleteEvent with delType 1 and the id, which getMessage
     * turns into removeMessage. The server message is toasted for zero and non-zero codes alike,
     * and exceptions while reading the result are swallowed after loading is hidden.
     */
    private void deleteMessage(String messageId) {
        LoadingUtils.show(mInstance);
        if (presenter == null) {
            presenter = new MineFunctionPresenter(getActivity());
        }
        presenter.deleteSingleMessage(messageId, new ISingleMessageDeleteView() {
            @Override
            public void deleteSingleMessage(BaseBean result) {
                LoadingUtils.hide();
                try {
                    if (result.getCode() == 0) {
                        EventBus.getDefault().post(new MessageDeleteEvent(1, messageId));
                    }
                    ToastHelper.showTipToast(result.getMsg());
                } catch (Exception e) {
                }
            }

            @Override
            public void deleteSingleMessageError(int errorCode, String errorMsg) {
                // Hides loading and toasts the error; the list stays unchanged.
                LoadingUtils.hide();
                ToastHelper.showTipToast(errorMsg);
            }
        });
    }

    /**
     * Requests the current page. Both callbacks end the refresh and load-more animations, whatever
     * the outcome. A failure on page 1 replaces the list with a load view and hides the activity's
     * right image, while a failure on a later page rolls page back and toasts.
     */
    private void loadMessages() {
        LoadingUtils.show(mInstance);
        if (presenter == null) {
            presenter = new MineFunctionPresenter(getActivity());
        }
        presenter.getHomePageAllMessage(page, new IHomePageAllMessageView() {

            @Override
            public void getHomePageAllMessage(MessageListBean messageListBean) {
                messageListView.smartRefreshLayout.finishRefresh();
                messageListView.smartRefreshLayout.finishLoadMore();
                LoadingUtils.hide();
                try {
                    // A new first page puts back an MClassicsFooter, replacing the HomeFooterView
                    // set when an earlier load reached the end.
                    if (page == 1) {
                        messageListView.smartRefreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (messageListBean.getCode() != 0) {
                        if (page == 1) {
                            setLoadShow(messageListBean.getMsg(), 3);
                            activity.setRightImageVisible(false);
                        } else {
                            page--;
                            ToastHelper.showTipToast(messageListBean.getMsg());
                        }
                    } else {
                        bindMessageList(messageListBean);
                    }
                } catch (Exception exception) {

                }
            }

            @Override
            public void getHomePageAllMessageError(int errorCode, String errorMsg) {
                LoadingUtils.hide();
                if (page == 1) {
                    activity.setRightImageVisible(false);
                    // errorCode -1 shows the localized network-unreachable string instead of
                    // errorMsg.
                    if (errorCode == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(errorMsg, 0);
                    }
                } else {
                    page--;
                    ToastHelper.showTipToast(errorMsg);
                }
                messageListView.smartRefreshLayout.finishRefresh();
                messageListView.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Stores msgType under "type" in the arguments and keeps the activity through the one-argument
     * constructor.
     */
    public static MessageListFragment newInstance(int msgType, MessageActivity activity) {
        MessageListFragment messageListFragment = new MessageListFragment(activity);
        Bundle args = new Bundle();
        args.putInt("type", msgType);
        messageListFragment.setArguments(args);
        return messageListFragment;
    }

    /**
     * Used for setRightImageVisible after each load; set by the one-argument constructor, or by
     * onAttach when the host is a MessageActivity.
     */
    private MessageActivity activity;

    /**
     * With this constructor activity is set only by onAttach.
     */
    public MessageListFragment() {
    }

    public MessageListFragment(MessageActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MessageActivity) {
            activity = (MessageActivity) context;
        }
    }

    /**
     * Handles a code-0 response. Null or empty data on page 1 shows the "暂无消息" state, and on later
     * pages it ends load-more and swaps the footer. Non-empty data replaces the adapter list on
     * page 1 and is appended otherwise. Example: page 3 returning 9 items appends them, and since
     * 9 < 15 load-more stops; a full 15 keeps it enabled.
     */
    private void bindMessageList(MessageListBean messageListBean) {

        if (messageListBean.getData().getBaseMessageInfos() == null || messageListBean.getData().getBaseMessageInfos().size() == 0) {
            if (page == 1) {
                setLoadShow("暂无消息", 3);
                activity.setRightImageVisible(false);
            } else {
                messageListView.smartRefreshLayout.setNoMoreData(true);
                messageListView.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                messageListView.smartRefreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
            return;
        }

        activity.setRightImageVisible(true);
        setLoadGone();
        msgInfos = messageListBean.getData().getBaseMessageInfos();

        if (page == 1) {
            adapter.setNewInstance(messageListBean.getData().getBaseMessageInfos());
        } else {
            adapter.addData(messageListBean.getData().getBaseMessageInfos());
        }

        // fewer items than a full page means this was the last page
        if (messageListBean.getData().getBaseMessageInfos().size() < 15) {
            messageListView.smartRefreshLayout.setNoMoreData(true);
            messageListView.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            messageListView.smartRefreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
        }


    }

    /**
     * Opens the message details route with the id; an unread message (readStatus "0") also gets
     * type "1" in the bundle, while a read one gets no type key.
     */
    private void initItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                MessageListBean.DataBean.MsgInfo msgInfo = MessageListFragment.this.adapter.getData().get(position);
                msgInfo.getMessageContent();

                bundle.putString("id", msgInfo.getId());
                if (TextUtils.equals(msgInfo.getReadStatus(), "0")) {
                    bundle.putString("type", "1");
                }
                RouteNavigator.navigate(mInstance, "0", "/activity/msgdetails", bundle, "1");
            }
        });
    }


    @Override
    public View getLayoutView() {
        // initData dereferences messageListView, so this view has to be created before it.
        messageListView = new MessageListView(mInstance);
        return messageListView;
    }

    /**
     * Receives any posted object on the main thread and filters by class. MessageReadEvent count 0
     * marks every loaded item read locally, count -1 reloads from page 1, and other counts are
     * ignored. MessageDeleteEvent delType 0 clears the list, and delType 1 removes one id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        if (object instanceof MessageReadEvent) {
            MessageReadEvent messageReadEvent = (MessageReadEvent) object;
            if (messageReadEvent.getCount() == 0) {
                markAllRead();
            } else if (messageReadEvent.getCount() == -1) {
                page = 1;
                loadMessages();
            }
        } else if (object instanceof MessageDeleteEvent) {
            MessageDeleteEvent messageDeleteEvent = (MessageDeleteEvent) object;
            if (messageDeleteEvent.getDelType() == 0) {
                clearMessages();
            } else if (messageDeleteEvent.getDelType() == 1) {
                removeMessage(messageDeleteEvent.getMessageId());
            }
        }
    }

    /**
     * Creates the adapter and wires the recycler: swipe menu, vertical layout, menu and state
     * listeners, then the adapter. initItemClick, binding and the event handlers all use this
     * adapter, so initData must have run first.
     */
    @Override
    public void initData() {
        removeTopView();
        if (getArguments() != null) {
            getArguments().getInt("type");
        }
        adapter = new MessageListAdapter();
        messageListView.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        messageListView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));

        messageListView.recyclerView.setOnItemMenuClickListener(onItemMenuClickListener);
        messageListView.recyclerView.setOnItemStateChangedListener(onItemStateChangedListener);
        messageListView.recyclerView.setAdapter(adapter);

        // Reaching the list end triggers load-more on its own, which raises page and loads.
        messageListView.smartRefreshLayout.setEnableAutoLoadMore(true);
    }

    @Override
    public void initListeners() {
        initItemClick();
        messageListView.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadMessages();
            }
        });

        messageListView.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request; loadMessages lowers it again if this page
                // fails.
                page++;
                loadMessages();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        LoadingUtils.show(mInstance);
        loadMessages();
    }

    /**
     * Sets readStatus "1" on every loaded item and redraws all rows; no request is sent from here.
     */
    public void markAllRead() {
        List<MessageListBean.DataBean.MsgInfo> msgInfos = adapter.getData();
        for (int i = 0; i < msgInfos.size(); i++) {
            adapter.getData().get(i).setReadStatus("1");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Empties the adapter's own list in place, wraps that empty list in a new bean and binds it as
     * page 1. bindMessageList then shows the empty state and hides the right image.
     */
    public void clearMessages() {
        List<MessageListBean.DataBean.MsgInfo> msgInfos = adapter.getData();
        msgInfos.clear();
        MessageListBean messageListBean = new MessageListBean();
        MessageListBean.DataBean dataBean = new MessageListBean.DataBean();
        dataBean.setBaseMessageInfos(msgInfos);
        messageListBean.setData(dataBean);
        page = 1;
        bindMessageList(messageListBean);
    }

    @Override
    public void refresh() {
        page = 1;
        loadMessages();
    }

    /**
     * With more than one item, drops each entry whose id matches and redraws all rows. With one or
     * none it clears the list and binds it as an empty page 1, so the empty state shows.
     */
    public void removeMessage(String messageId) {
        List<MessageListBean.DataBean.MsgInfo> msgInfos = adapter.getData();
        if (msgInfos != null && msgInfos.size() > 1) {
            for (int i = 0; i < msgInfos.size(); i++) {
                if (TextUtils.equals(msgInfos.get(i).getId(), messageId)) {
                    adapter.getData().remove(i);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            msgInfos.clear();
            MessageListBean messageListBean = new MessageListBean();
            MessageListBean.DataBean dataBean = new MessageListBean.DataBean();
            dataBean.setBaseMessageInfos(msgInfos);
            messageListBean.setData(dataBean);
            page = 1;
            bindMessageList(messageListBean);
        }
    }
}
