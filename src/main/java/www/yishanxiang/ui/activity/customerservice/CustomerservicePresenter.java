/*
 * Drives a customer service chat screen by turning server replies into chat messages for
 * CustomerserviceView. Each public method starts one request through ApplicationLoader.apiClient
 * and answers in its listener, either with a view callback or with onError and a fixed code.
 * History records and answers both pass through toMessage, which picks a picture or text message
 * and a direction from the record's numbers. The presenter keeps the common-questions message and
 * two history counters between calls, which getHistoryTotal and getHistoryCount expose; their
 * difference is how many history messages are still not loaded.
 */
package www.yishanxiang.ui.activity.customerservice;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.CustomerMsg;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.CustomerMessage;
import www.yishanxiang.ui.im.entity.message.ImageMessage;
import www.yishanxiang.ui.im.entity.message.TextMessage;

/**
 * The customer service chat: the common questions, the history page by page, the smart answers
 * and the human agent. onError gets 100 agent not joined, 101 message not sent, 103 history
 * not loaded.
 */
public class CustomerservicePresenter extends BasePresenter {
    /**
     * The view given to the constructor, cast once; every listener reports to it.
     */
    private final CustomerserviceView view;
    /** The common questions, shown first in the chat. */
    public BaseMessage firstMessage;
    /**
     * Replaced by the total of each successful page. It keeps its last value when a page comes
     * back without a pager.
     */
    private int historyTotal;
    /**
     * Grows by the number of messages each successful page yields and is never reset, so loading
     * page 1 again adds to it rather than starting over; e.g. two pages of 20 give 40.
     */
    private int historyCount;

    public CustomerservicePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The cast throws ClassCastException if the view does not implement CustomerserviceView,
        // so a wrong view fails at construction rather than on the first reply.
        view = (CustomerserviceView) baseView;
    }

    /**
     * Fetches the common questions and wraps them as one received CUSTOMER message stamped with
     * the current time.
     */
    public void commonQuestion() {
        ApplicationLoader.apiClient.commonQuestion(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    CustomerMessage message = new CustomerMessage();
                    // The data is cast unchecked to a list of strings, so elements of another type
                    // would only fail where they are read.
                    message.setCustomerQuests((List<String>) result.getData());
                    message.setMessageType(MessageType.CUSTOMER);
                    message.setMessageDirection(MessageDirection.RECIVER);
                    // Divided by 1000 so the time is in seconds, the same unit toMessage gives
                    // history records.
                    message.setTime(System.currentTimeMillis() / 1000);
                    // Kept in the public field until destory clears it; a later call replaces it.
                    firstMessage = message;
                    view.commonQuestion(message);
                } else {
                    view.onError(101);
                }
            }
        });
    }

    public void historyMessage(int page) {
        ApplicationLoader.apiClient.customerHistory(page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    CcApiResult.CustomerHistoryMessagePager pager = (CcApiResult.CustomerHistoryMessagePager) result.getData();
                    List<BaseMessage> list = new ArrayList<>();
                    // A null pager or a null message list still yields an empty list, so on
                    // success the view is always called and historyCount adds 0.
                    if (pager != null) {
                        historyTotal = pager.getTotal();
                        if (pager.getHistoryCustomMsg() != null) {
                            for (CustomerMsg msg : pager.getHistoryCustomMsg()) {
                                // Records are converted in the order the server lists them;
                                // nothing is sorted here.
                                list.add(toMessage(msg));
                            }
                        }
                    }
                    // Counted after conversion, so each record counts once whatever its type.
                    historyCount += list.size();
                    view.onHistoryMessageList(list);
                } else {
                    view.onError(103);
                }
            }
        });
    }

    /**
     * Sends a message of the user (1 text, 4 picture); the answer, if any, goes to onMessage.
     */
    public void sendMessage(int type, String content) {
        // The same smartService request serves both sent messages and common questions; the type
        // is passed unchanged.
        ApplicationLoader.apiClient.smartService(type, content, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    CustomerMsg answer = (CustomerMsg) result.getData();
                    // An answer with null or empty content is dropped silently, so a reply without
                    // text never reaches onMessage, and neither does a picture answer with an
                    // empty url.
                    if (answer != null && !TextUtils.isEmpty(answer.getContent())) {
                        view.onMessage(toMessage(answer));
                    }
                } else {
                    view.onError(101);
                }
            }
        });
    }

    /**
     * Asks for the answer to a common question.
     */
    public void getReciverMessage(String question, int type) {
        // The parameters arrive as question then type but go to smartService as type then
        // question. Unlike sendMessage, any non-null answer is shown, even one with empty content.
        ApplicationLoader.apiClient.smartService(type, question, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    CustomerMsg answer = (CustomerMsg) result.getData();
                    if (answer != null) {
                        view.onMessage(toMessage(answer));
                    }
                } else {
                    view.onError(101);
                }
            }
        });
    }

    /**
     * Asks for a human agent: onServiceJoin(102) once one has joined.
     */
    public void serviceJoin() {
        // Nothing from the response body is read; success is reported with the fixed code 102.
        ApplicationLoader.apiClient.serviceJoin(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onServiceJoin(102);
                } else {
                    view.onError(100);
                }
            }
        });
    }

    /** Total number of history messages on the server. */
    public int getHistoryTotal() {
        return historyTotal;
    }

    /** Number of history messages loaded so far. */
    public int getHistoryCount() {
        return historyCount;
    }

    /** Nothing runs in the background between requests, so there is nothing to stop. */
    public void destory() {
        // Only the common-questions message is dropped. The history counters keep their values, so
        // a presenter used again after this counts on from them.
        firstMessage = null;
    }

    /**
     * A message of the chat from its server record: a picture (msgType 4) or a text, sent by the
     * user (sendType 1) or received.
     */
    private BaseMessage toMessage(CustomerMsg msg) {
        BaseMessage message;
        // Only msgType 4 becomes a picture, with the content used as its url; every other type,
        // including unknown ones, becomes text.
        if (msg.getMsgType() == 4) {
            ImageMessage image = new ImageMessage();
            image.setUrl(msg.getContent());
            message = image;
        } else {
            TextMessage text = new TextMessage();
            text.setMessageBody(msg.getContent());
            text.setMessageType(MessageType.TEXT);
            message = text;
        }
        // Only sendType 1 counts as sent by the user; any other value is shown as received.
        message.setMessageDirection(msg.getSendType() == 1 ? MessageDirection.SEND : MessageDirection.RECIVER);
        // createTime is divided by 1000 to match the seconds used in commonQuestion; e.g. 1500
        // gives 1, and the remainder is dropped.
        message.setTime(msg.getCreateTime() / 1000);
        return message;
    }
}
