package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * The server's reply envelope: code (0 or 200 for success) and msg. The payload under "data" is
 * declared by each subclass with its own type, so this class holds no data field; Gson would
 * reject a subclass that declared "data" a second time.
 */
public class BaseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
