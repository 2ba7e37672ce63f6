/*
 * Wraps one image address, set through the constructor or setUrl and read back unchanged.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * One uploaded image, posted by its address.
 */
public class ImageBean implements Serializable {
    private String url;

    public ImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
