/*
 * Asks ApplicationLoader.apiClient for one page of the courses recommended with a live course. The
 * answer goes uncast to LiveRecommView, or the server status goes to onError, when the listener
 * runs.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.recommend;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the courses recommended with a live course page by page.
 */
public class LiveRecommPresenter extends BasePresenter {
    private final LiveRecommView view;

    public LiveRecommPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement LiveRecommView, or this cast throws a ClassCastException.
        view = (LiveRecommView) baseView;
    }

    public void initData(int courseNo, int page) {
        ApplicationLoader.apiClient.liveRecommendCourseList(courseNo, page, new CcApiClient.OnCcListener() {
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
