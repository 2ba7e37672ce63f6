package www.yishanxiang.ui.activity.liveCourse.live;

import www.yishanxiang.core.base.BaseView;

/**
 * 直播view
 */
public interface LiveLessonLiveView extends BaseView {
}
