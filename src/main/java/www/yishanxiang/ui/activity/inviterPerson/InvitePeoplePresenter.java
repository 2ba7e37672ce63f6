/*
 * Fetches the list of invitation pictures and records the picture a user shares, both through
 * ApplicationLoader.apiClient. The listener of each request passes the server's answer to
 * InviterPersonView when it arrives.
 */
package www.yishanxiang.ui.activity.inviterPerson;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.InviterPerBackRoot;

/**
 * Loads the invitation pictures and saves the picture the user shares.
 */
public class InvitePeoplePresenter extends BasePresenter {
    private final InviterPersonView view;

    public InvitePeoplePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement InviterPersonView, or this cast throws a ClassCastException.
        view = (InviterPersonView) baseView;
    }

    public void getData() {
        ApplicationLoader.apiClient.inviterBackList(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The list is cast unchecked, so elements of another type fail only later,
                    // when the screen reads one.
                    view.setData((List<InviterPerBackRoot>) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void saveUserShareImg(int type, int loveCordNo, String url) {
        ApplicationLoader.apiClient.saveUserShareImg(type, loveCordNo, url, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.uploadImgSuccess();
                } else {
                    // No status is passed on failure, so the screen cannot tell one failure from
                    // another.
                    view.uploadImgError();
                }
            }
        });
    }
}
