package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OrderSuccessData as the server sends it; Gson fills the fields by name.
 */
public class OrderSuccessData implements Serializable {
    private String name;
    private String data;

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
