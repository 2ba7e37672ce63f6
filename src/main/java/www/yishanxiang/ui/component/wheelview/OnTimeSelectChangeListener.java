/*
 * Receives the picker's time after every wheel change, already clamped to range.
 */
package www.yishanxiang.ui.component.wheelview;

import java.util.Date;

/**
 * Told the time each time a wheel of the time picker turns.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
