/*
 * Wraps one result string, which is the only field here with both a getter and a setter, so it can
 * also be filled by hand.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * QRCode as the server sends it; Gson fills the fields by name.
 */
public class QRCode implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
