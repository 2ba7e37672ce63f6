/*
 * Asks ApplicationLoader.apiClient for one page of a live course's lessons. The answer goes uncast
 * to LiveContentView, or the server status goes to onError, when the listener runs.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.content;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the lessons of a live course page by page.
 */
public class LiveContentPresenter extends BasePresenter {
    private final LiveContentView view;

    public LiveContentPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement LiveContentView, or this cast throws a ClassCastException.
        view = (LiveContentView) baseView;
    }

    public void initData(int courseNo, int page) {
        ApplicationLoader.apiClient.liveCourseCatalogList(courseNo, page, new CcApiClient.OnCcListener() {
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
