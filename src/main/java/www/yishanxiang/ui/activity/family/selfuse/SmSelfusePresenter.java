/*
 * getData loads a pass record by its welfareRecNo through the same mediumSelfuse request that
 * MediumSelfusePresenter uses. smallActivation sends the record number and the chosen members
 * through smallActivation. Replies go to SmSelfuseView as setData, onError, activationSuccess or
 * activationError.
 */
package www.yishanxiang.ui.activity.family.selfuse;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads a small pass and activates it for the chosen members.
 */
public class SmSelfusePresenter extends BasePresenter {
    private final SmSelfuseView view;

    public SmSelfusePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not a SmSelfuseView.
        view = (SmSelfuseView) baseView;
    }

    /**
     * Only activation goes to a different request than the medium pass screen.
     */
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
     * The record number arrives as a String here, although getData takes an int; userNos goes out
     * as one string as given.
     */
    public void smallActivation(String welfareRecNo, String userNos) {
        ApplicationLoader.apiClient.smallActivation(welfareRecNo, userNos, new CcApiClient.OnCcListener() {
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
