/*
 * Callbacks the customer-service presenter uses to push results to the chat screen: live message
 * lists, single messages, history pages, agent-join state codes and the common-questions message.
 */
package www.yishanxiang.ui.activity.customerservice;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.CustomerMessage;

public interface CustomerserviceView extends BaseView {

    void onMessageList(List<BaseMessage> message);

    void onHistoryMessageList(List<BaseMessage> message);

    void onMessage(BaseMessage message);

    void onServiceJoin(int type);

    void commonQuestion(CustomerMessage message);
}
