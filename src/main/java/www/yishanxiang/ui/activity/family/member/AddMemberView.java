/*
 * Declares the callbacks of the add-member screen. AddMemberPresenter calls only setData,
 * addMemberSuccess and addMemberError, so the show methods are not reached from that presenter.
 */
package www.yishanxiang.ui.activity.family.member;

import www.yishanxiang.core.base.BaseView;

/**
 * The add family member screen: setData gets what the family may still add (AddFamilyInfo);
 * the other methods show the outcome of adding a member.
 */
public interface AddMemberView extends BaseView {

    void addMemberSuccess(boolean isChild);

    /**
     * code is the server status; error comes from AddMemberPresenter as server text or an empty
     * string, never null.
     */
    void addMemberError(int code, String error);

    void showUnregisteredDialog(String name);

    void showRecommendDialog();

    void showVerifiedDialog(String phone);

    void showFormation();

    void showHaveFamilyDialog();

    void showIsAddedDialog();

    void showSpouseNoRealName();

    void showChildrenUnRegisterPhone();
}
