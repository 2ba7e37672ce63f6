/*
 * Adds the seat-save success and error callbacks to BaseView.
 */
package www.yishanxiang.ui.activity.seat;

import www.yishanxiang.core.base.BaseView;

public interface SeatSelectView extends BaseView {
    void onSaveClassSeat();

    void onSaveClassSeatError(int code);
}
