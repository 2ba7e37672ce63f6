/*
 * A BaseMessageView subclass for action messages whose constructor only passes the context on to
 * the base class.
 */
package www.yishanxiang.ui.im.MessageItem.actionView;

import android.content.Context;

import www.yishanxiang.ui.im.MessageItem.BaseMessageView;
import www.yishanxiang.ui.im.entity.message.BaseMessage;

public class ActionMessageView extends BaseMessageView {

    public ActionMessageView(Context mContext) {
        super(mContext);
    }

    @Override
    public void createContentView(BaseMessage messageInfo) {


    }
}
