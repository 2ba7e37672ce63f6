/*
 * Response holder whose isSuccess treats code 0 or 200 as success.
 */
package com.pridavan.dyzx.bean.checkin;

public class AiCommentAddRespBean {
    public int code;
    public String msg;
    public String data;

    public boolean isSuccess() {
        return code == 0 || code == 200;
    }
}
