/*
 * Requests one page of the user's feedback history and passes the outcome to the screen. On
 * success the screen's setData gets a MyFeedBackRoot; otherwise onError gets the status code. The
 * view is the BaseView given to the constructor, cast once, so the caller must implement
 * MyFeecbackView.
 */
package www.yishanxiang.ui.activity.myfeedback;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.MyFeedBackRoot;

/**
 * Loads the feedback the user sent, with the answers, page by page.
 */
public class MyFeedBackPresenter extends BasePresenter {
    private final MyFeecbackView view;

    public MyFeedBackPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The cast throws ClassCastException at construction if the screen does not implement
        // MyFeecbackView.
        view = (MyFeecbackView) baseView;
    }

    /**
     * The page number is forwarded unchanged; tracking which page to ask for next is left to the
     * caller.
     */
    public void getNetWork(int page) {
        ApplicationLoader.apiClient.feedBackHis(page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData((MyFeedBackRoot) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
