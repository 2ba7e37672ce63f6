/*
 * Marker view interface for the recommendation page, adding nothing to BaseView.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.recommend;

import www.yishanxiang.core.base.BaseView;

public interface LiveRecommView extends BaseView {
}
