/*
 * Hosts one CustomerLikeLeftView for each bound message: each bind clears the container, builds a
 * fresh left view, fills it from the message and adds it at full width. There is no type check
 * here. A message that is not a CustomerLikeMessage leaves the new view's text empty.
 */
package www.yishanxiang.ui.im.MessageItem.customer;

import android.content.Context;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.im.MessageItem.BaseLeftView;
import www.yishanxiang.ui.im.MessageItem.BaseMessageView;
import www.yishanxiang.ui.im.entity.message.BaseMessage;

public class CustomerLikeMessageView extends BaseMessageView {

    public CustomerLikeMessageView(Context context) {
        super(context);
    }

    @Override
    public void createContentView(BaseMessage message) {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        BaseLeftView likeLeftView = new CustomerLikeLeftView(mContext);
        likeLeftView.setData(message);
        container.addView(likeLeftView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
    }
}
