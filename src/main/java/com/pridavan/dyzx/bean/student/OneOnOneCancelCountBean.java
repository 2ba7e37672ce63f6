/*
 * data is a bare int rather than an object, and a missing value reads as 0, just like a real zero
 * count.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of OneOnOneCampApi.getCancelCount (ApiUrls.getCancelCountUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class OneOnOneCancelCountBean extends BaseBean implements Serializable {
    private int data;

    public int getData() {
        return data;
    }
}
