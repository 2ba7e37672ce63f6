/*
 * Adds bank-card bind callbacks to the raw BaseView: bindData for the result and bindSuce for the
 * flag.
 */
package www.yishanxiang.ui.activity.cardVer;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.BindBankCardSucc;

public interface CardVerView extends BaseView {
    void bindData(BindBankCardSucc data);
    void bindSuce(boolean succ);
}
