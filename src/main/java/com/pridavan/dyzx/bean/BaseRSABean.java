package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * The envelope whose payload is the server's RSA public key text.
 */
public class BaseRSABean extends BaseBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
