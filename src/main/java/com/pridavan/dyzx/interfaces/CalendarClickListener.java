/*
 * Notifies a listener of a calendar tap, passing the day as an int.
 */
package com.pridavan.dyzx.interfaces;

public interface CalendarClickListener {
    void click(int day);
}
