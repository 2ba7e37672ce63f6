/*
 * Requests one page of offline courses. CcApiResult.OfflineCourseListPager goes to
 * OfflineCourseListView.setData on success, or the status code goes to onError. The page number is
 * forwarded unchanged, and choosing the next page is up to the caller.
 */
package www.yishanxiang.ui.activity.offlinecourselist;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the offline courses page by page.
 */
public class OfflineCourseListPresenter extends BasePresenter {
    private final OfflineCourseListView view;

    public OfflineCourseListPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The cast throws ClassCastException at construction if the screen does not implement
        // OfflineCourseListView.
        view = (OfflineCourseListView) baseView;
    }

    public void getData(int page) {
        ApplicationLoader.apiClient.offlineCourseList(page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData((CcApiResult.OfflineCourseListPager) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
