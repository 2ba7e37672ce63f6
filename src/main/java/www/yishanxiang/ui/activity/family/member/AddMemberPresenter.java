/*
 * getData fetches through addFamilyInfo what the family may still add and hands the raw payload to
 * setData. addFamilyMember sends the entered person and reports success or failure to
 * AddMemberView. Only addMemberSuccess and addMemberError are reached from here.
 */
package www.yishanxiang.ui.activity.family.member;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads what the family may still add and adds a member.
 */
public class AddMemberPresenter extends BasePresenter {
    private final AddMemberView view;

    public AddMemberPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not an AddMemberView.
        view = (AddMemberView) baseView;
    }

    public void getData() {
        ApplicationLoader.apiClient.addFamilyInfo(new CcApiClient.OnCcListener() {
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
     * No input checks happen here; name, phone and idNo reach the server exactly as given.
     */
    public void addFamilyMember(String name, String phone, String idNo, boolean isChild) {
        // isChild goes to the server as 1 or 0, so true sends 1. The same flag is handed back to
        // addMemberSuccess so the view knows which kind was added.
        ApplicationLoader.apiClient.addFamilyMember(name, phone, idNo, isChild ? 1 : 0, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.addMemberSuccess(isChild);
                } else {
                    // code is the server status, and the message is the server text or empty when
                    // the payload is not a String.
                    view.addMemberError(result.getstatus(), result.getData() instanceof String ? (String) result.getData() : "");
                }
            }
        });
    }
}
