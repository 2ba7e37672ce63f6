/*
 * Runs an online customer-service chat on top of ChatView. createView registers a chat config and
 * wires three listeners. startInitData shows a loading page and asks the presenter for common
 * questions, and that callback clears the page and requests history page 1. Outgoing text, photos
 * and tapped common questions are added to the chat first and then sent through the presenter.
 * Incoming messages, history pages and agent-join state return through the CustomerserviceView
 * callbacks, and errors arrive as numeric codes in onError.
 */
package www.yishanxiang.ui.activity.customerservice;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.PhotoSelectActivity;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.im.ChatView;
import www.yishanxiang.ui.im.MessageFactory;
import www.yishanxiang.ui.im.config.ChatConfig;
import www.yishanxiang.ui.im.config.ChatConfigManager;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.CustomerMessage;
import www.yishanxiang.ui.im.entity.message.ImageMessage;
import www.yishanxiang.ui.im.entity.message.TextMessage;
import www.yishanxiang.ui.im.view.MessageContainerView;
import www.yishanxiang.ui.im.view.ToolsView;
import www.yishanxiang.utils.LogUtils;

public class CustomerserviceActivity extends BaseActivity implements CustomerserviceView {

    /**
     * Starts at 1 and is only ever incremented, once per pull-down, so each pull asks for the next
     * older page; error code 104 retries the current value.
     */
    private int pageIndex = 1;//历史消息页码
    private ChatView chatView;
    private CustomerservicePresenter presenter;
    /**
     * A one-element buffer reused for each local message, cleared first so chatView.sendMessage
     * gets only the new message.
     */
    private ArrayList<BaseMessage> messages;

    @Override
    protected void onDestroy() {
        // Guarded so destroy is skipped when no presenter was created.
        if (presenter != null) {
            presenter.destory();
        }
        super.onDestroy();
    }

    @Override
    public View createView() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ChatConfig config = new ChatConfig();
        config.setShowAvatar(true);
        config.setShowName(true);
        config.setShowCustomer(true);
        config.setShowSending(false);
        // The config goes through ChatConfigManager, not through ChatView, and is set before the
        // ChatView is created.
        ChatConfigManager.setConfig(config);
        chatView = new ChatView(this);
        chatView.setOnChatListener(onChatListener);
        chatView.setOnMessageRefreshLoadListener(onMessageRefreshLoadListener);
        chatView.setOnCustomerMessageItemClickListener(onItemClickListener);
        linearLayout.addView(chatView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        presenter = new CustomerservicePresenter(this, null);
        return linearLayout;
    }

    @Override
    public void setData(Object datas) {

    }

    @Override
    public void startInitData() {
        showDefaultPager(DefaultPageView.DefaultType.LOADING, null);
        presenter.commonQuestion();
    }

    @Override
    public String getActionBarTitle() {
        return "在线客服";
    }

    private ChatView.OnChatListener onChatListener = new ChatView.OnChatListener() {
        @Override
        public void onSendText(String s) {
            // The first argument is a message-type code; this file passes 1 for text and 4 for an
            // image path.
            presenter.sendMessage(1, s);
        }

        @Override
        public void onSendVoice(String s, int i) {

        }

        @Override
        public void onToolClick(ToolsView.ToolType type) {
            // CUSTOMER requests a human agent and sets the "connecting" title at once;
            // onServiceJoin or error code 100 later updates or resets it. VIDEO and FILE do
            // nothing.
            if (type == ToolsView.ToolType.CUSTOMER) {
                presenter.serviceJoin();
                actionBarView.setTitleViewText("正在接入人工客服...");
            } else if (type == ToolsView.ToolType.PHOTO) {
                Intent intent = new Intent(CustomerserviceActivity.this, PhotoSelectActivity.class);
                // Request code 100 is the one onActivityResult checks.
                startActivityForResult(intent, 100);
            } else if (type == ToolsView.ToolType.VIDEO) {

            } else if (type == ToolsView.ToolType.FILE) {

            }
        }

        @Override
        public boolean checkPermission() {
            return false;
        }
    };

    private MessageContainerView.OnMessageRefreshLoadListener onMessageRefreshLoadListener = new MessageContainerView.OnMessageRefreshLoadListener() {
        @Override
        public void onLoadMore() {

        }

        @Override
        public void onRefresh() {
            // Incremented before the request, so the first pull after the initial page 1 loads
            // page 2.
            pageIndex += 1;
            presenter.historyMessage(pageIndex);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns null data and nothing is sent; resultCode is not checked.
        if (requestCode == 100 && data != null) {
            try {
                String path = data.getStringExtra("photo_path");
                // The image is shown locally first and then its path is sent with type 4. If
                // anything throws, the error is only logged, so the image can appear without
                // having been sent.
                ImageMessage imageMessage = MessageFactory.createImageMessage(path);
                if (messages == null) {
                    messages = new ArrayList<>();
                }
                messages.clear();
                messages.add(imageMessage);
                chatView.sendMessage(messages, false);
                presenter.sendMessage(4, path);
            } catch (Exception ex) {
                LogUtils.e("CustomerserviceActivity", ex);
            }
        }
    }

    @Override
    public void onError(int code) {
        dissDefaultPager();
        // Codes: 100 means joining failed (alert and title reset); 101 is only logged; 103 stops
        // the history spinner; 104 asks again for the current history page. Any other code only
        // dismisses the default page.
        if (code == 100) {
            showAlterDialog("客服接入失败,请重试", null);
            actionBarView.setTitleViewText("示例课堂客服.");
        } else if (code == 101) {
            // 消息获取失败
            LogUtils.d("customerservice", "消息获取失败");
        } else if (code == 103) {
            SwipeToLoadLayout swipeToLoadLayout = chatView.getSwipeToLoadLayout();
            if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                // Pull-down stays enabled only while the total exceeds the loaded count; e.g. 45
                // total and 20 loaded keeps it on, 20 of 20 turns it off.
                swipeToLoadLayout.setRefreshEnabled(presenter.getHistoryTotal() > presenter.getHistoryCount());
            }
        } else if (code == 104) {
            presenter.historyMessage(pageIndex);
        }
    }

    @Override
    public void onMessageList(List<BaseMessage> message) {
        if (message != null && !message.isEmpty()) {
            chatView.sendMessage(message, false);//接收到消息
        }
    }

    @Override
    public void onMessage(BaseMessage message) {
        if (message != null) {
            if (messages == null) {
                messages = new ArrayList<>();
            }
            messages.clear();
            messages.add(message);
            chatView.sendMessage(messages, false);//接收到消息
        }
    }

    @Override
    public void onServiceJoin(int type) {
        // 99 means a join is pending and 102 means an agent is connected; other values leave the
        // title as it is.
        if (type == 99) {
            actionBarView.setTitleViewText("正在接入人工客服...");
        } else if (type == 102) {
            actionBarView.setTitleViewText("人工客服已接入");
        }
    }

    @Override
    public void onHistoryMessageList(List<BaseMessage> message) {
        if (message != null && !message.isEmpty()) {
            // presenter.firstMessage is put at the front of the page only if the chat does not
            // already hold it, so it appears once. The list passed in is modified in place.
            if (presenter.firstMessage != null && !chatView.messageList().contains(presenter.firstMessage)) {
                message.add(0, presenter.firstMessage);
            }
            chatView.sendMessage(message, false);
        } else if (presenter.firstMessage != null) {
            List<BaseMessage> m = new ArrayList<>();
            if (!chatView.messageList().contains(presenter.firstMessage)) {
                m.add(0, presenter.firstMessage);
            }
            chatView.sendMessage(m, false);
        }
        SwipeToLoadLayout swipeToLoadLayout = chatView.getSwipeToLoadLayout();
        // Same spinner rule as error code 103, applied after a successful page.
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setRefreshEnabled(presenter.getHistoryTotal() > presenter.getHistoryCount() ? true : false);
        }
    }

    @Override
    public void commonQuestion(CustomerMessage message) {
        dissDefaultPager();
        presenter.historyMessage(pageIndex);
    }

    private BaseRecycleAdapter.OnItemClickListener<String, TextView> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<String, TextView>() {
        @Override
        public void onClick(String s, int position, TextView view) {
            if (s != null) {
                TextMessage textMessage = MessageFactory.createTextMessage(s);
                if (messages == null) {
                    messages = new ArrayList<>();
                }
                messages.clear();
                messages.add(textMessage);
                chatView.sendMessage(messages, false);//常见问题消息ui
                // The tapped question is shown as the user's text, then an answer is requested
                // with type 5.
                presenter.getReciverMessage(s, 5);//获取答复消息
            }
        }
    };
}
