/*
 * Callback contract through which ClassChatPresenter delivers converted chat messages, send
 * status, homework details and notice-agreement outcomes to its screen.
 */
package www.yishanxiang.ui.activity.classchat;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.classes.ClassHomeWork;
import www.yishanxiang.ui.im.entity.message.BaseMessage;

public interface ClassChatView extends BaseView {

    /**
     * 消息回调
     * @param messageList
     * @param isNew
     */
    void onMessageList(List<BaseMessage> messageList, boolean isNew);


    void onSendMessageStatus(int code);



    void onInfo(ClassHomeWork root);


    void ableNotice();

    void noAbleNotice();
}
