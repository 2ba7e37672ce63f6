/*
 * One goods line of an order: title, image, type name, buyer, quantity, unit price and order type.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OrderGoodsList as the server sends it; Gson fills the fields by name.
 */
public class OrderGoodsList implements Serializable {
    private String title;
    private int buyNum;
    private String imgUrl;
    private String typeName;
    /**
     * A double, so arithmetic on it is binary floating point: 3 times 0.1 gives
     * 0.30000000000000004. This class computes no line total from buyNum and unitPrice.
     */
    private double unitPrice;
    private int orderType;
    private String buyUser;

    public String getTitle() {
        return title;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getBuyUser() {
        return buyUser;
    }
}
