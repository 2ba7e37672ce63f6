/*
 * Wraps one string value from the server behind a getter; it stays null when the JSON omits that
 * key.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * CustomTelList as the server sends it; Gson fills the fields by name.
 */
public class CustomTelList implements Serializable {
    private String codeValue;

    public String getCodeValue() {
        return codeValue;
    }
}
