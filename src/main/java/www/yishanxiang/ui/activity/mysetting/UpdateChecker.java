/*
 * Asks the server for the latest version and reports to a SettingView. checkupSucc gets the
 * CheckUpdate on success, and checkupFail gets the status code otherwise. Whether an update is
 * needed is decided by the view, not here.
 */
package www.yishanxiang.ui.activity.mysetting;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.CheckUpdate;

/**
 * Asks the server for the newest version of the app, for the about screen.
 */
public class UpdateChecker extends BasePresenter {
    private final SettingView view;

    public UpdateChecker(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The cast throws ClassCastException at construction if the screen does not implement
        // SettingView.
        view = (SettingView) baseView;
    }

    public void checkUpdate() {
        ApplicationLoader.apiClient.checkUpdate(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.checkupSucc((CheckUpdate) result.getData());
                } else {
                    view.checkupFail(result.getstatus());
                }
            }
        });
    }
}
