/*
 * View contract for the seat success screen, adding nothing to BaseView.
 */
package www.yishanxiang.ui.activity.seat.success;

import www.yishanxiang.core.base.BaseView;

public interface SeatSuccessView extends BaseView {
}
