/*
 * Asks the shared API client for the detail of one study class and hands the answer to the
 * ClassHomeWorkView. On success the raw data goes to setData, and on failure the status goes to
 * onError. The view is cast once in the constructor, so the BaseView passed in must be a
 * ClassHomeWorkView.
 */
package www.yishanxiang.ui.activity.classhomework;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the detail of a study class.
 */
public class ClassDetailPresenter extends BasePresenter {
    private final ClassHomeWorkView view;

    public ClassDetailPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The cast happens here, so a BaseView of any other type fails at construction with
        // ClassCastException, before any request is made.
        view = (ClassHomeWorkView) baseView;
    }

    public void classDetail(int studyClassNo) {
        ApplicationLoader.apiClient.classDetail(studyClassNo, new CcApiClient.OnCcListener() {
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
