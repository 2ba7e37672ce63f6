/*
 * Screen operations for family study: showing the agreement and identity dialogs, opening the
 * add-member and welfare pages, and reporting the result of an agreement request.
 */
package www.yishanxiang.ui.activity.family;

import www.yishanxiang.core.base.BaseView;

public interface FamilyStudyView extends BaseView {

    void showPactDialog(String title, String doctText, int status);

    void jumpAddMember();

    void jumpWelfare();

    void showIdentityDialog();

    void agreeAgreementSuccess();

    void agreeAgreementError(String msg);
}
