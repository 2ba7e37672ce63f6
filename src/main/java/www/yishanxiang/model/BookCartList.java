/*
 * One cart line: goods number, title, image, quantity, price and point values, plus edit, check
 * and delete flags.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * BookCartList as the server sends it; Gson fills the fields by name.
 */
public class BookCartList implements Serializable {
    /**
     * isEdit, isCheck and delete have setters, so a cart screen can toggle them per line; the
     * goods and price values stay as parsed.
     */
    private int isEdit;
    private int isCheck;
    private boolean delete;
    private int num;
    /**
     * payMoney is text, while viewMoney is a double and pointMoney an int, so payMoney must be
     * converted before any arithmetic.
     */
    private String payMoney;
    private int isPoint;
    private int pointMoney;
    private int goodsNo;
    private String imgUrl;
    private String title;
    private double viewMoney;

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getNum() {
        return num;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public int getPointMoney() {
        return pointMoney;
    }

    public int getGoodsNo() {
        return goodsNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public double getViewMoney() {
        return viewMoney;
    }
}
