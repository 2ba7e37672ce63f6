/*
 * Transfer payment view contract, adding nothing to OrderView.
 */
package www.yishanxiang.ui.activity.family.transfer;

import www.yishanxiang.ui.activity.order.OrderView;

public interface TransferPayView extends OrderView {

}
