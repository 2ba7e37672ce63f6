/*
 * View contract for the bank card picker: the base view with its onError callback.
 */
package www.yishanxiang.ui.activity.chooseCard;

import www.yishanxiang.core.base.BaseView;

public interface ChooseBankCardView  extends BaseView {
    @Override
    void onError(int result);
}
