/*
 * Adds nothing to FamilyPayPresenter, so a transfer order goes through the same amount, order and
 * payment calls, including exchangePay.
 */
package www.yishanxiang.ui.activity.family.transfer;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.ui.activity.family.pay.FamilyPayPresenter;

/**
 * Pays a transfer order: the amount to pay, the order, and WeChat, Alipay or other payment, the
 * same calls as the family study order.
 */
public class TransferPayPresenter extends FamilyPayPresenter {

    /**
     * The baseView must implement OrderView, since the inherited constructor casts it.
     */
    public TransferPayPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
    }
}
