/*
 * Contract for the payment-success screen that adds nothing beyond BaseView.
 */
package www.yishanxiang.ui.activity.pay;

import www.yishanxiang.core.base.BaseView;

public interface PaySuccessView extends BaseView {

}
