/*
 * Pairs a label with its value text, and the two-argument constructor is the only way to set them
 * because there are no setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * One label and value row of an order confirmation page.
 */
public class OrderSuccessData implements Serializable {
    private String name;
    private String data;

    public OrderSuccessData(String name, String data) {
        this.name = name;
        this.data = data;
    }

    /**
     * Leaves both fields null, so getName and getData return null.
     */
    public OrderSuccessData() {
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
