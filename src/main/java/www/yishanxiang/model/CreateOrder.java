/*
 * Carries the number of an order the server created; it is a long, so values beyond int range
 * still parse.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * CreateOrder as the server sends it; Gson fills the fields by name.
 */
public class CreateOrder implements Serializable {
    private long orderNo;

    public long getOrderNo() {
        return orderNo;
    }
}
