/*
 * Builds a chat screen: a message list stacked over an input bar, a divider and a hidden tools
 * panel, with a recording overlay centred above them. Input events land in onInputListener, which
 * opens or closes the tools panel, turns text and finished recordings into messages for
 * sendMessage, and passes them on to an optional OnChatListener. sendMessage hands each message to
 * ImManager with the configured room id and the current chatType, then adds it to the visible list
 * either at once or after a class status reply. When the IM send succeeds, forceRefresh waits 300
 * ms and rewrites the list with every message marked as sent. onDestory stops voice playback and
 * cancels a pending scroll.
 */
package www.yishanxiang.ui.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.classes.ClassHomeWork;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.im.config.ChatConfigManager;
import www.yishanxiang.ui.im.entity.ChatType;
import www.yishanxiang.ui.im.entity.SendStatus;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.util.VoicePlayController;
import www.yishanxiang.ui.im.view.BaseInputView;
import www.yishanxiang.ui.im.view.InputToolView;
import www.yishanxiang.ui.im.view.InputToolVoiceView;
import www.yishanxiang.ui.im.view.MessageContainerView;
import www.yishanxiang.ui.im.view.ToolsView;
import www.yishanxiang.ui.im.view.VoiceRecorderDialog;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class ChatView extends KeyboardListenRelativeLayout {
    /**
     * Message list that fills the space above the input bar; forceRefresh rewrites the messages it
     * holds.
     */
    private final MessageContainerView messageContainerView;
    /**
     * Either the voice-capable or the text-only input bar, chosen once in the constructor; voice
     * features cast it to InputToolVoiceView.
     */
    private final BaseInputView inputView;
    /**
     * Panel of extra tools below the input bar. It starts hidden and is hidden again by list taps,
     * edit box taps, tool picks and the left button.
     */
    private final ToolsView toolsView;
    /**
     * Overlay that shows recording time and tips; it stays INVISIBLE except while a recording
     * runs.
     */
    private final VoiceRecorderDialog recorderDialog;
    /**
     * Read by each sendMessage and passed to ImManager; it is null until setChatType is called.
     */
    private ChatType chatType;//聊天类型
    /**
     * Delay in milliseconds before the list scrolls to the bottom after the edit box is tapped.
     */
    private int delayedTime = 300;
    private OnChatListener onChatListener;

    /**
     * A tap on the message list closes the keyboard and the tools panel together.
     */
    private MessageContainerView.OnMessageListClickListener onMessageListClickListener = new MessageContainerView.OnMessageListClickListener() {
        @Override
        public void onClick() {
            AndroidUtilities.hideKeyboard(inputView.getEditText());
            toolsView.setVisibility(GONE);
        }
    };

    /**
     * Builds a vertical column of list, input bar, divider and tools panel, then places the
     * recorder overlay on top of it in this view.
     */
    public ChatView(Context context) {
        super(context);
        setFitsSystemWindows(true);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        messageContainerView = new MessageContainerView(context);
        messageContainerView.setOnMessageListClickListener(onMessageListClickListener);
        // Height 0 with weight 1 gives the list whatever height the other rows leave, so it
        // shrinks when the tools panel appears.
        linearLayout.addView(messageContainerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1.0F));

        //底部输入切换button
        if (ChatConfigManager.getConfig().isCanSendVoice()) {
            // The input bar type is decided here from the chat config and is not swapped later.
            inputView = new InputToolVoiceView(context);
        } else {
            inputView = new InputToolView(context);
        }

        inputView.setOnInputListener(onInputListener);
        linearLayout.addView(inputView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        //分割线
        DivLinView divLinView = new DivLinView(context);
        linearLayout.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        toolsView = new ToolsView(context);
        toolsView.setVisibility(GONE);
        toolsView.setOnToolsClickListener(toolsClickListener);
        linearLayout.addView(toolsView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        recorderDialog = new VoiceRecorderDialog(context);
        recorderDialog.setVisibility(INVISIBLE);
        // Added to this view rather than to the column, so it floats centred over the chat instead
        // of taking a row.
        addView(recorderDialog, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /**
     * Stops the shared voice player and drops any pending bottom scroll, so none runs after the
     * chat is torn down.
     */
    public void onDestory() {
        VoicePlayController.getInstance().release();
        ApplicationLoader.handler.removeCallbacks(contentScrollBottomRun);
    }

    public void setForbidden(){
        // Only the voice input bar supports the forbidden state; with the text-only bar this does
        // nothing.
        if (inputView instanceof InputToolVoiceView ){
            ((InputToolVoiceView) inputView).setForbidden();
        }
    }

    public void setOnMessageRefreshLoadListener(MessageContainerView.OnMessageRefreshLoadListener onMessageRefreshLoadListener) {
        messageContainerView.setOnMessageRefreshLoadListener(onMessageRefreshLoadListener);
    }

    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return messageContainerView.getSwipeToLoadLayout();
    }

    //按钮布局
    public void toolsShow(boolean show) {
        // Shows or hides the input bar itself; the tools panel is not touched.
        inputView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Sends the given message by the same path as a typed one, including the IM send.
     */
    public void init(BaseMessage baseMessage) {
        sendMessage(baseMessage);
    }

    public List<BaseMessage> messageList() {
        return messageContainerView.messageList();
    }

    public void setOnCustomerMessageItemClickListener(BaseRecycleAdapter.OnItemClickListener listener) {
        messageContainerView.setOnItemListener(listener);
    }

    public void setOnChatListener(OnChatListener onChatListener) {
        this.onChatListener = onChatListener;
    }

    public interface OnChatListener {
        void onToolClick(ToolsView.ToolType tools);

        void onSendText(String charSequence);

        void onSendVoice(String path, int duration);

        /**
         * If this returns false, or no listener is set, onVoice ignores every recording event.
         */
        boolean checkPermission();
    }

    /**
     * Forwards the chosen tool, then closes the panel whether or not a listener is set.
     */
    private ToolsView.OnToolsClickListener toolsClickListener = new ToolsView.OnToolsClickListener() {
        @Override
        public void onToolClick(ToolsView.ToolType toolType) {
            if (onChatListener != null) {
                onChatListener.onToolClick(toolType);
            }
            toolsView.setVisibility(GONE);
        }
    };
    /**
     * Kept as one field so the same instance can be posted by onEdieTextClick and removed in
     * onDestory.
     */
    private Runnable contentScrollBottomRun = new Runnable() {
        @Override
        public void run() {
            messageContainerView.scrollBottom();
        }
    };

    private BaseInputView.OnInputListener onInputListener = new BaseInputView.OnInputListener() {
        @Override
        public void onEdieTextClick() {
            // Scrolls after delayedTime rather than at once, giving the layout that long to change
            // after the tap.
            ApplicationLoader.handler.postDelayed(contentScrollBottomRun, delayedTime);
            toolsView.setVisibility(GONE);
        }

        @Override
        public void onSend(String charSequence) {// 发送文字消息
            // Null or empty text is dropped. Otherwise the message goes through sendMessage before
            // the listener is told.
            if (!TextUtils.isEmpty(charSequence)) {
                sendTextMessage(charSequence);
                if (onChatListener != null) {
                    onChatListener.onSendText(charSequence);
                }
            }
        }

        @Override
        public void onMore() {
            messageContainerView.scrollBottom();
            // isShown is true only when the panel and all its parents are visible, so each press
            // flips the panel between shown and gone.
            toolsView.setVisibility(toolsView.isShown() ? GONE : VISIBLE);
        }

        @Override
        public void onLeftBtn(InputToolVoiceView.MenuType menuType) {
            toolsView.setVisibility(GONE);
        }

        @Override
        public void onVoice(InputToolVoiceView.RecordVoiceStatus recordVoiceStatus, int second, String path) {
            if (recorderDialog == null){
                return;
            }

            // Permission is asked on every event, not just START, so a denial stops the handling
            // of later events too.
            if (onChatListener == null || !onChatListener.checkPermission()){
                return;
            }

            if (recordVoiceStatus == InputToolVoiceView.RecordVoiceStatus.START) {
                // Stops message playback so it does not overlap the recording, then shows the
                // overlay bound to the input bar's recorder.
                VoicePlayController.getInstance().stopPlayVoice();
                recorderDialog.setVisibility(VISIBLE);
                recorderDialog.setRecorder(((InputToolVoiceView) inputView).getRecorder());
            } else if (recordVoiceStatus == InputToolVoiceView.RecordVoiceStatus.CANCLE) {
                recorderDialog.setVisibility(INVISIBLE);
            } else if (recordVoiceStatus == InputToolVoiceView.RecordVoiceStatus.END) {
                recorderDialog.setVisibility(INVISIBLE);
                ((InputToolVoiceView) inputView).setVoiceTipStyle("按住 说话", -1);
                // At END, second 10 shows a no-permission tip and 11 a too-short tip, and neither
                // sends. Any other value is sent as the duration, so 6 sends a 6-second voice
                // message.
                if (second == 10) {
                    recorderDialog.setTip("没有权限录音");
                    return;
                } else if (second == 11) {
                    recorderDialog.setTip("录音时间太短");
                    return;
                } else {
                    sendVoiceMessage(path, second);
                    if (onChatListener != null) {
                        onChatListener.onSendVoice(path, second);
                    }
                    LogUtils.d("ClassChatActivity-chatview","timelength:"+second);
                }
            } else if (recordVoiceStatus == InputToolVoiceView.RecordVoiceStatus.RECORDING) {
                // While recording, 13 and 14 switch the tip to release-to-cancel and
                // release-to-send; other values only update the time.
                recorderDialog.setTime(second);
                if (second == 13) {
                    recorderDialog.setTip("松开 取消发送");
                } else if (second == 14) {
                    recorderDialog.setTip("松开 发送");
                }
            }else if (recordVoiceStatus == InputToolVoiceView.RecordVoiceStatus.TIMEEND) {
                // Sends the recording like END does, but without the 10 and 11 checks.
                recorderDialog.setVisibility(INVISIBLE);
                ((InputToolVoiceView) inputView).setVoiceTipStyle("按住 说话", -1);
                sendVoiceMessage(path, second);
                if (onChatListener != null) {
                    onChatListener.onSendVoice(path, second);
                }
                LogUtils.d("ClassChatActivity-chatview","timelength:"+second);
            }
        }
    };

    private void sendTextMessage(String charSequence) {
        // Wraps the text in a message from MessageFactory and sends it like any other message.
        BaseMessage baseMessage = MessageFactory.createTextMessage(
                charSequence);
        sendMessage(baseMessage);

    }

    public void sendImageMessage(String img_path) {
        sendMessage(MessageFactory.createImageMessage(img_path));
    }

    private void sendVoiceMessage(String path, int second) {
        sendMessage(MessageFactory.createSendVoiceMessage(path, second));
    }

    private void sendHomeWorkMessage(String homeWorkId, String homeWorkContent) {
    }

    /**
     * Only success leads to forceRefresh; an error is logged and leaves send statuses as they are.
     */
    private TIMValueCallBack timValueCallBack = new TIMValueCallBack() {
        @Override
        public void onError(int i, String s) {
            LogUtils.d("ClassChatActivity-chatview", "消息发送到腾讯回调send message error:" + i + ",msg:" + s);
        }

        @Override
        public void onSuccess(Object o) {
            LogUtils.d("ClassChatActivity-chatview", "消息发送到腾讯回调send message success");
            forceRefresh();
        }
    };

    public void sendMessage(BaseMessage baseMessage) {
        // The IM send always happens first; the checks below only decide whether the message is
        // added to the local list.
        ImManager.getInstance().sendMessage(String.valueOf(ChatConfigManager.getConfig().getRoomId()), chatType, baseMessage.getV2TIMMessage(), timValueCallBack);

        // With voice enabled and a class id set, the local append waits for the class status
        // reply; otherwise it happens at once.
        if (ChatConfigManager.getConfig().isCanSendVoice()
                && !TextUtils.isEmpty(ChatConfigManager.getConfig().getClassId())) {
            ApplicationLoader.apiClient.newTaskTip(ChatConfigManager.getConfig().getClassId(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult apiResult) {
                    if (apiResult.isOk()) {
                        ClassHomeWork classHomeWork = (ClassHomeWork) apiResult.getData();
                        // Appends only when getIsAbleTalk and getIsForbidden are both non-zero. If
                        // either is 0, the input bar is set forbidden and the message is not
                        // shown. A reply that is not ok does neither.
                        if (classHomeWork.getIsAbleTalk() != 0 && classHomeWork.getIsForbidden() != 0) {
                            List<BaseMessage> list = new ArrayList<>();
                            list.add(baseMessage);
                            messageContainerView.appendList(list);
                            messageContainerView.scrollBottom();
                        } else {
                            setForbidden();
                        }
                    }
                }
            });
        } else {
            List<BaseMessage> list = new ArrayList<>();
            list.add(baseMessage);
            messageContainerView.appendList(list);
            messageContainerView.scrollBottom();
        }
    }

    public void sendMessage(List<BaseMessage> list) {
        // Shorthand that replaces the whole list and scrolls to the bottom.
        sendMessage(list, true);
    }

    public void sendMessage(List<BaseMessage> list, boolean isScrollToBottom) {
        // Null or empty lists are ignored. true replaces the list, false adds to it, and both end
        // with a scroll to the bottom.
        if (list != null && !list.isEmpty()) {
            if (isScrollToBottom) {
                messageContainerView.setList(list);
            } else {
                messageContainerView.addList(list);
            }
            messageContainerView.scrollBottom();
        }
    }

    public void refresh(List<BaseMessage> list, boolean loadMore) {
        // A load-more batch goes through addMoreList with no scroll; other batches are appended
        // and the list jumps to the bottom.
        if (loadMore) {
            messageContainerView.addMoreList(list);

        } else {
            messageContainerView.appendList(list);
            messageContainerView.scrollBottom();
        }
    }

    public void appendMessage(List<BaseMessage> list) {
        // Scrolls only when the list is already at the bottom, so a reader who has scrolled up
        // stays where they are.
        messageContainerView.appendList(list);
        //还有更多新数据的时候不刷新到底部
        if (messageContainerView.isVisBottom()) {
            messageContainerView.scrollBottom();
        }
    }

    /**
     * 发送腾讯消息再初始化list数据，有时候状态不刷新，强制刷新
     */
    public void forceRefresh() {
        // Waits 300 ms on the shared handler, then on the UI thread marks every listed message
        // SUCCESS and sets the list again.
        ApplicationLoader.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        List<BaseMessage> list = messageList();
                        if (list != null && !list.isEmpty()) {
                            // The new list is separate from the one messageList returned, but the
                            // message objects in it are the same ones.
                            List<BaseMessage> baseMessages = new ArrayList<>();
                            baseMessages.addAll(list);
                            for (BaseMessage message : baseMessages) {
                                message.setSendStatus(SendStatus.SUCCESS);
                            }
                            messageContainerView.setList(baseMessages);
                        }
                    }
                });
            }
        }, 300L);
    }
}
