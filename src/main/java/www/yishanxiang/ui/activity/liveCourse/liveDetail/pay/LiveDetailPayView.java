/*
 * View contract for the live-course pay screen, with nothing beyond BaseView.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.pay;

import www.yishanxiang.core.base.BaseView;

public interface LiveDetailPayView extends BaseView {
}
