/*
 * Marker interface adding nothing to OrderView for the family payment screen.
 */
package www.yishanxiang.ui.activity.family.pay;

import www.yishanxiang.ui.activity.order.OrderView;

public interface FamilyPayView extends OrderView {
}
