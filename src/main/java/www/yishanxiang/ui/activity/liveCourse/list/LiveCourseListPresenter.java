/*
 * Requests one page of live courses of the given type through ApplicationLoader.apiClient. When
 * the answer arrives, the listener passes it uncast to LiveCourseListView, or passes the server
 * status to onError on failure.
 */
package www.yishanxiang.ui.activity.liveCourse.list;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the live courses of a kind page by page.
 */
public class LiveCourseListPresenter extends BasePresenter {
    private final LiveCourseListView view;

    public LiveCourseListPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement LiveCourseListView, or this cast throws.
        view = (LiveCourseListView) baseView;
    }

    public void initData(int page, int type) {
        ApplicationLoader.apiClient.liveCourseList(page, type, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
