/*
 * Receives the requested watermark data bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.WaterMarkAndCourseData;

public interface WaterMarkView {
    /**
     * 请求水印数据回调
     */
    void rspWatermarkData(WaterMarkAndCourseData data);
    void rspWatermarkDataError(int code, String msg);
}
