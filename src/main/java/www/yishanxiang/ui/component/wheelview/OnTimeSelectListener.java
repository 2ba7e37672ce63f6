/*
 * Receives the chosen time on confirm, after the dialog has been dismissed.
 */
package www.yishanxiang.ui.component.wheelview;

import android.view.View;

import java.util.Date;

/**
 * Told the chosen time when the time picker's confirm button is tapped.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
