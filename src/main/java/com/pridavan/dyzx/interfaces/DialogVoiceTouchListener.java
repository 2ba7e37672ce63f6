/*
 * Paired down and up callbacks, neither taking arguments, one for each edge of a touch.
 */
package com.pridavan.dyzx.interfaces;

public interface DialogVoiceTouchListener {
    void down();
    void up();

}
