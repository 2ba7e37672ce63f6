/*
 * Callbacks for a live-lesson mute request: success carries a typed result, failure a message.
 */
package www.yishanxiang.ui.activity.liveCourse.live;

import www.yishanxiang.core.base.BaseView;

/**
 * 直播禁言
 */
public interface LiveLessonView<T> extends BaseView {
    public void onForibiddened(T result) ;

    public void onForbiddenFail(String str) ;

}
