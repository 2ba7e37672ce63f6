/*
 * Holds the upload reply, whose data is a list of strings directly rather than an object.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of YDoctorAiChatDetailsModel.uploadImg (ApiUrls.uploadsUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class YDoctorAiUpLoadImgResponse extends BaseBean implements Serializable {
    /**
     * Null when the reply omits it; otherwise one string per entry.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
