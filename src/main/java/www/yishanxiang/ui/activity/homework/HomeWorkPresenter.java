/*
 * Sends a practice for a course part, or a question about a course, to the server through
 * ApplicationLoader.apiClient. The listener reports the outcome to HomeWorkView as a number code.
 * Results reach the screen only through view.onError, for success as well as failure.
 */
package www.yishanxiang.ui.activity.homework;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Submits a practice of a course part, or a question about a course.
 */
public class HomeWorkPresenter extends BasePresenter {
    private final HomeWorkView view;

    public HomeWorkPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The cast requires the screen passed in to implement HomeWorkView; any other BaseView
        // throws a ClassCastException here.
        view = (HomeWorkView) baseView;
    }

    public void commitCoursePractice(int courseNo, int courseContentNo, String title, String content) {
        ApplicationLoader.apiClient.commitCoursePractice(courseNo, courseContentNo, title, content, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // Success and failure are told apart only by the code: 501 or 502 here, and 503 or
                // 504 for a question.
                if (result.isOk()) {
                    view.onError(501);
                } else {
                    view.onError(502);
                }
            }
        });
    }

    public void commitQuestion(int courseNo, String title, String content) {
        ApplicationLoader.apiClient.commitQuestion(courseNo, title, content, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onError(503);
                } else {
                    view.onError(504);
                }
            }
        });
    }
}
