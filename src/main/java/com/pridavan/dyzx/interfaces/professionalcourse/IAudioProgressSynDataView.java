/*
 * Has a single callback with no arguments, so the implementer gets no data or error details
 * through it.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

public interface IAudioProgressSynDataView {
    void getAudioProgressSynData();
}
