/*
 * Delivery details of an order: receiver, phone, address, the order's own number, payment and
 * delivery times, carrier and tracking number, all Strings with getters only.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OrderDeliverInfo as the server sends it; Gson fills the fields by name.
 */
public class OrderDeliverInfo implements Serializable {
    private String receiveTel;
    private String receiveUser;
    private String address;
    private String orderOwnNo;
    private String payTime;
    /**
     * Each field is null when the JSON omits it, so callers check before showing these values; the
     * times stay as text and nothing here parses or orders them.
     */
    private String deliveryTime;
    private String company;
    private String logisticsNumber;

    public String getReceiveTel() {
        return receiveTel;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderOwnNo() {
        return orderOwnNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getCompany() {
        return company;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }
}
