/*
 * Holds a reply whose data is a plain string rather than an object, returned as-is by getData.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of YDoctorAiChatDetailsModel.getGreetingUser (ApiUrls.getGreetingUrl): code and msg come
 * from BaseBean, the payload is under data.
 */
public class YDoctorAiGreetingUserResponse extends BaseBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
