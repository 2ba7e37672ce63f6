/*
 * Loads and converts class group chat messages from the Tencent IM SDK and runs the class-related
 * server calls for a ClassChatView. init binds a group conversation for chatId. Each messageList
 * call then fetches one page of pageSize messages, from the network or the local store, anchored
 * on lastMsg, into timValueCallBack. That callback drops revoked messages, updates the lastMsg
 * anchor and hands the page to exchangeMessage. exchangeMessage turns each SDK message into a
 * typed BaseMessage and delivers the list through onMessageList. The other public methods each
 * make one apiClient request and report its outcome back to the view.
 */
package www.yishanxiang.ui.activity.classchat;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.ClassGroupRoot;
import www.yishanxiang.model.classes.ClassHomeWork;
import www.yishanxiang.model.classes.ClassMessageBody;
import www.yishanxiang.ui.im.ImManager;
import www.yishanxiang.ui.im.config.ChatConfigManager;
import www.yishanxiang.ui.im.entity.ChatType;
import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.CourseMessage;
import www.yishanxiang.ui.im.entity.message.HomeWorkMessage;
import www.yishanxiang.ui.im.entity.message.ImageMessage;
import www.yishanxiang.ui.im.entity.message.LiveMessage;
import www.yishanxiang.ui.im.entity.message.TextMessage;
import www.yishanxiang.ui.im.entity.message.VideoMessage;
import www.yishanxiang.ui.im.entity.message.VoiceMessage;
import www.yishanxiang.utils.DeviceInfo;
import www.yishanxiang.utils.LogUtils;

public class ClassChatPresenter extends BasePresenter {

    /**
     * Numeric message-kind codes, from TXT = 1 up to LIVE = 8.
     */
    public static final int TXT = 0X01;
    public static final int IMG = 0X02;
    public static final int VOICE = 0X03;
    public static final int VIDEO = 0X04;
    public static final int SYSMSG = 0X05;
    public static final int HOMEWORK = 0X06;
    public static final int COURSE = 0X07;
    public static final int LIVE = 0x08;

    /**
     * Number of messages asked for by each page request in loadMessage and loadLocalMessage.
     */
    public int pageSize = 20;

    private TIMManager timManager;
    private TIMConversation conversation;
    /**
     * Paging anchor: null until the first non-empty page arrives, then set in timValueCallBack to
     * the element at index 0 of the processed page, so the next messageList call continues from
     * it.
     */
    private TIMMessage lastMsg;
    /**
     * The same object as baseView, already cast in the constructor; ableNotice reports through it
     * without the null check the other callbacks make on baseView.
     */
    private ClassChatView classChatView;

    private String chatId;

    /**
     * baseView must implement ClassChatView, or the cast throws ClassCastException;
     * ClassInfoActivity passes itself and a null MediumSelfuseView.
     */
    public ClassChatPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        classChatView = (ClassChatView) baseView;
    }

    /**
     * Must run before messageList: until it does, conversation is null and both load methods
     * return without requesting anything. Only chatId is used here, as the peer of the group
     * conversation.
     */
    public void init(String chatId, int loadType, ChatType chatType) {

        this.chatId = chatId;

        timManager = TIMManager.getInstance();

        conversation = timManager.getConversation(TIMConversationType.Group, chatId);
    }

    /**
     * Forwards pushed messages to exchangeMessage with isNew true, so the view can tell them apart
     * from pages loaded on demand.
     */
    private TIMMessageListener timMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            LogUtils.e("ClassChatActivity-ClassChatPresenter", "新消息监听-im onNewMessages->" + msgs.size());
            return exchangeMessage(msgs, true);
        }
    };

    /**
     * 加载消息回调
     */
    private TIMValueCallBack<List<TIMMessage>> timValueCallBack = new TIMValueCallBack<List<TIMMessage>>() {
        @Override
        public void onError(int code, String desc) {
            LogUtils.d("ClassChatActivity-ClassChatPresenter", "加载消息回调-onError-error code+" + code + ",msg=" + desc);
        }

        @Override
        public void onSuccess(List<TIMMessage> msgs) {
            LogUtils.d("ClassChatActivity-ClassChatPresenter", "加载消息回调-onSuccess-" + msgs.size());
            if (msgs != null) {
                //过滤被撤回的消息
                List<TIMMessage> timMsgs = new ArrayList<>(msgs);
                // Works on a copy and removes through the Iterator, since removing from a list
                // inside a for-each loop would throw ConcurrentModificationException.
                Iterator<TIMMessage> iterator = timMsgs.iterator();
                while (iterator.hasNext()) {
                    TIMMessage timMessage = iterator.next();
                    if (timMessage.getMessageLocator().isRevokedMsg()) {
                        iterator.remove();
                    }
                }

                LogUtils.e("ClassChatActivity-ClassChatPresenter", "加载消息回调-success size=" + timMsgs.size());

                // An empty page, for instance when every message in it was revoked, leaves lastMsg
                // unchanged and sends nothing to the view.
                if (timMsgs.size() > 0) {

                    String systemModel = DeviceInfo.getSystemModel();
                    if (systemModel != null && (systemModel.contains("oppo") || systemModel.contains("OPPO"))) {
                        List<TIMMessage> timsList2 = new ArrayList<>(timMsgs);
                        Collections.reverse(timsList2);
                    } else {
                        Collections.reverse(timMsgs);
                    }

                    // With the list reversed, index 0 holds the message that was last in the SDK's
                    // page; e.g. a page [m1, m2, m3] becomes [m3, m2, m1] and m3 becomes the
                    // anchor for the next load.
                    lastMsg = timMsgs.get(0);
                    LogUtils.e("ClassChatActivity-ClassChatPresenter", "加载消息回调-last msg " + lastMsg.getMsgId() + "time:" +
                            lastMsg.timestamp());

                    // Pages are passed with isNew false; the boolean result is ignored here.
                    exchangeMessage(timMsgs, false);
                }
            }
        }
    };


    /**
     * Converts SDK messages into BaseMessage objects in input order and calls onMessageList
     * whenever baseView is set, even with an empty list; a null input list sends nothing. A
     * message is kept only if its conversation peer equals the configured room id and its first
     * element maps to a known kind, and every kept message is marked as received. The return value
     * is always false.
     */
    private boolean exchangeMessage(List<TIMMessage> timMessages, boolean isNew) {
        if (timMessages != null) {
            LogUtils.e("ClassChatActivity-ClassChatPresenter", "exchangeMessage-chatId->" + chatId);
            List<BaseMessage> messageList = new ArrayList<>();

            for (TIMMessage timMessage : timMessages) {
                LogUtils.e("ClassChatActivity-ClassChatPresenter", "exchangeMessage-群名->" + timMessage.getConversation().getPeer());
                // The filter compares against ChatConfigManager's room id, not the chatId passed
                // to init.
                if (ChatConfigManager.getConfig().getRoomId().equals(timMessage.getConversation().getPeer())) {
                    BaseMessage baseMessage = null;
                    int index = 0;
                    // Only element 0 decides the message kind; any further elements are not
                    // examined here.
                    if (timMessage.getElement(index) != null) {
                        int type = timMessage.getElement(index).getType().value();

                        if (type == TIMElemType.Text.value()) {//文字
                            baseMessage = new TextMessage();
                        } else if (type == TIMElemType.Image.value()) {//图片
                            baseMessage = new ImageMessage();
                        } else if (type == TIMElemType.Video.value()) {//视频
                            baseMessage = new VideoMessage();
                        } else if (type == TIMElemType.Sound.value()) {//语音
                            baseMessage = new VoiceMessage();
                        } else if (type == TIMElemType.Custom.value()) {//自定义

                            // Custom payloads are UTF-8 JSON whose type field is a numeric string.
                            // That number is compared with MessageType ids to pick the course,
                            // live or homework message class.
                            TIMCustomElem timCustomElem = (TIMCustomElem) timMessage.getElement(index);
                            try {
                                String text = new String(timCustomElem.getData(), "UTF-8");
                                Gson gson = new Gson();
                                ClassMessageBody classMessageBody = gson.fromJson(text, ClassMessageBody.class);
                                if (classMessageBody != null) {
                                    int messageType = Integer.parseInt(classMessageBody.getType());
                                    if (messageType == MessageType.COURSE.getId()) {
                                        baseMessage = new CourseMessage();
                                    } else if (messageType == MessageType.LIVE.getId()) {
                                        baseMessage = new LiveMessage();
                                    } else if (messageType == MessageType.HOMEWORK.getId()) {
                                        baseMessage = new HomeWorkMessage();
                                    }
                                }
                            } catch (Exception exception) {
                                LogUtils.e("ClassChatActivity-ClassChatPresenter", "消息解析异常-->" + exception);
                            }

                        } else {
                            // A first element of any other type skips this message only; the
                            // rest of the batch is still converted.
                            continue;
                        }

                        // Null here means a custom message that failed to parse or matched no
                        // known type.
                        if (baseMessage != null) {
                            baseMessage.setV2TIMMessage(timMessage);
                            baseMessage.setMessageDirection(MessageDirection.RECIVER);
                            baseMessage.setMessageType(baseMessage.getMessageType());
                            messageList.add(baseMessage);
                        }
                    }
                }
            }

            // Also runs when every message was filtered out, delivering an empty list.
            if (baseView != null) ((ClassChatView) baseView).onMessageList(messageList, isNew);
        }

        return false;
    }

    /**
     * Posts a class message to the server rather than through the IM SDK; the view gets 1 on
     * success or the server's status code otherwise.
     */
    public void sendMessage(int toStudyClassNo, int msgTemplate, String msgBody, int msgType) {
        ApplicationLoader.apiClient.sendClassMsg(toStudyClassNo, msgTemplate, msgBody, msgType, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                if (ccApiResult.isOk()) {
                    if (baseView != null) ((ClassChatView) baseView).onSendMessageStatus(1);
                } else {
                    if (baseView != null)
                        ((ClassChatView) baseView).onSendMessageStatus(ccApiResult.getstatus());
                }
            }
        });
    }

    /**
     * Fetches task details for taskNo, sent as its decimal string; success delivers a
     * ClassHomeWork to onInfo, failure passes the status to onError.
     */
    public void wrokInfo(int taskNo) {
        ApplicationLoader.apiClient.newTaskTip(taskNo + "", new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {

                if (ccApiResult.isOk()) {
                    ClassHomeWork classHomeWork = (ClassHomeWork) ccApiResult.getData();

                    if (baseView != null) ((ClassChatView) baseView).onInfo(classHomeWork);

                } else {
                    if (baseView != null) baseView.onError(ccApiResult.getstatus());
                }
            }
        });
    }


    /**
     * Uses the network when ImManager reports the IM SDK connected, otherwise the local message
     * store; both requests use the same lastMsg anchor and feed timValueCallBack.
     */
    public void messageList() {
        if (ImManager.sIMSDKConnected) {
            loadMessage(lastMsg);
        } else {
            loadLocalMessage(lastMsg);
        }
    }

    private void loadMessage(TIMMessage lastMessage) {
        if (conversation != null) {
            conversation.getMessage(pageSize, lastMessage, timValueCallBack);
        }
    }

    private void loadLocalMessage(TIMMessage lastMessage) {
        if (conversation != null) {
            conversation.getLocalMessage(pageSize, lastMessage, timValueCallBack);
        }
    }


    /**
     * Success delivers the ClassGroupRoot through setData, which ClassInfoActivity uses to fill
     * its screen; failure passes the status to onError.
     */
    public void classGroupDetail(int studyClassNo) {
        ApplicationLoader.apiClient.classGroupDetail(studyClassNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                if (ccApiResult.isOk()) {
                    ClassGroupRoot root = (ClassGroupRoot) ccApiResult.getData();
                    if (baseView != null) {
                        ((ClassChatView) baseView).setData(root);
                    }

                } else {
                    if (baseView != null) baseView.onError(ccApiResult.getstatus());
                }
            }
        });
    }


    /**
     * Status 2000 counts as success; any other status calls noAbleNotice.
     */
    public void ableNotice(int groupId) {
        ApplicationLoader.apiClient.agreeGroupNotice(groupId, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                if (ccApiResult.getstatus() == 2000) {
                    classChatView.ableNotice();
                } else {
                    classChatView.noAbleNotice();
                }
            }
        });
    }

}
