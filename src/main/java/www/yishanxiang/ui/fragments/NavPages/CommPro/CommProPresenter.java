/*
 * Requests the list of help topics and passes the response data to the view's setData, or the
 * response status to onError when the request fails.
 */
package www.yishanxiang.ui.fragments.NavPages.CommPro;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the help topics.
 */
public class CommProPresenter extends BasePresenter {
    private final CommProView view;

    public CommProPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The cast requires the base view to implement CommProView; any other view fails here with
        // a ClassCastException.
        view = (CommProView) baseView;
    }

    public void getNetWork() {
        ApplicationLoader.apiClient.commonPro(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The data is passed through without a cast, so the view decides how to read
                    // it.
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
