/*
 * Callbacks an offline-course view receives: course data through BaseView, notifications through
 * the controller delegate, and seat loading results or an error code.
 */
package www.yishanxiang.ui.activity.offlineCourse;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.OfflineCourse;
import www.yishanxiang.model.OfflineCourseSeat;

public interface OfflineCourseView extends NotificationController.NotificationControllerDelegate, BaseView<OfflineCourse> {

    /**
     * 更新座位信息
     * @param seat
     */
    void onSeatData(OfflineCourseSeat seat);

    /**
     * 座位获取失败
     */
    void onSeatDataError(int code);
}
