/*
 * Fetches one page of the user's questions through the shared API client. It hands the data, or
 * the failure status, to the MyQuestionView. It keeps no list of its own, so joining pages
 * together is up to the view.
 */
package www.yishanxiang.ui.activity.question;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the questions of the user page by page.
 */
public class MyQuestionPresenter extends BasePresenter {
    private final MyQuestionView view;

    public MyQuestionPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The base view must implement MyQuestionView, or this cast throws ClassCastException when
        // the presenter is built.
        view = (MyQuestionView) baseView;
    }

    /**
     * page goes to the API client as given, with no check on its range.
     */
    public void getData(int page) {
        ApplicationLoader.apiClient.myQuestion(page, new CcApiClient.OnCcListener() {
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
