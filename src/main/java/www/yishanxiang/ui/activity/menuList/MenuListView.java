/*
 * Callbacks shared by MenuListActivity and each MenuPagerView: the view contract the presenter
 * reports to, adding course-type and course-page results to BaseView plus the load-more and
 * refresh listeners, each implementer using only what it needs.
 */
package www.yishanxiang.ui.activity.menuList;

import java.util.List;

import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.ClassifyList;
import www.yishanxiang.model.Course;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface MenuListView extends BaseView<Course>, OnLoadMoreListener, OnRefreshListener {
    void onCourseType(List<ClassifyList> data);

    void onCourseData(CcApiResult.MSCoursePager data);
}
