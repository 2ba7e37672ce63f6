/*
 * getData loads a pass record through mediumSelfuse by its welfareRecNo and hands the payload to
 * setData. mediumActivation sends the record number and the chosen members to the server. It
 * reports through activationSuccess or activationError.
 */
package www.yishanxiang.ui.activity.family.selfuse;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads a medium pass and activates it for the chosen members.
 */
public class MediumSelfusePresenter extends BasePresenter {
    private final MediumSelfuseView view;

    public MediumSelfusePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView does not implement the view type of this field.
        view = (MediumSelfuseView) baseView;
    }

    public void getData(int welfareRecNo) {
        ApplicationLoader.apiClient.mediumSelfuse(welfareRecNo, new CcApiClient.OnCcListener() {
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

    /**
     * Both arguments are strings here, although getData takes welfareRecNo as an int. userNos goes
     * out as one string exactly as given.
     */
    public void mediumActivation(String welfareRecNo, String userNos) {
        ApplicationLoader.apiClient.mediumActivation(welfareRecNo, userNos, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.activationSuccess();
                } else {
                    // The message is the server text when the payload is a String, otherwise null,
                    // so activationError must accept null.
                    view.activationError(result.getstatus(), result.getData() instanceof String ? (String) result.getData() : null);
                }
            }
        });
    }
}
