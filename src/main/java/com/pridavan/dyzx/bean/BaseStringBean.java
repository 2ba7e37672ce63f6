package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * The envelope with an object payload shared by many small replies; DataBean holds the union of their fields.
 */
public class BaseStringBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
