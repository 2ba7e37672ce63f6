/*
 * A BaseView that also acts as the swipe layout's refresh and load-more listener, and is handed
 * the status code of a mark-as-read request.
 */
package www.yishanxiang.ui.activity.messageNotification;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface MessageNotificationView extends  BaseView, OnLoadMoreListener,OnRefreshListener
{
    /**
     * 标记已读请求的结果
     * @param status 状态码
     */
    void onRead(int status);

}
