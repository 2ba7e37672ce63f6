package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * The envelope with a text payload, e.g. "0" or an amount.
 */
public class BaseAmaoutBean extends BaseBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
