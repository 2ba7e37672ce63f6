/*
 * Receives the audio course list bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.audio;

import com.pridavan.dyzx.bean.student.AudioListDataBean;

public interface IAudioCourseListView {

    void getCourseListData(AudioListDataBean listBean);

    void getCourseListError(int code, String msg);
}
