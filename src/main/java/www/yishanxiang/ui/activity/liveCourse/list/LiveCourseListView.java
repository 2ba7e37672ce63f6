/*
 * Marker view type for the live course list that adds nothing to BaseView.
 */
package www.yishanxiang.ui.activity.liveCourse.list;

import www.yishanxiang.core.base.BaseView;

public interface LiveCourseListView extends BaseView {

}
