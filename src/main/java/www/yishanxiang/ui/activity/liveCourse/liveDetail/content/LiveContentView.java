/*
 * View contract for the course session list page, with nothing beyond BaseView.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.content;

import www.yishanxiang.core.base.BaseView;

public interface LiveContentView extends BaseView {
}
