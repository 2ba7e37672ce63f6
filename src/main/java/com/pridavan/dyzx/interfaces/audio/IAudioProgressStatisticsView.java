/*
 * Receives audio progress statistics as one bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.audio;

import com.pridavan.dyzx.bean.student.AudioProgressStatisticsBean;

public interface IAudioProgressStatisticsView {

    void getProgressStatisticsData(AudioProgressStatisticsBean listBean);

    void getProgressStatisticsError(int code, String msg);
}
