/*
 * Bundles one goods selection so it can travel between screens, with a getter and setter for each
 * part. Because it is Serializable, every ShopCartSp in select must also be serializable, or
 * writing the Transfer throws NotSerializableException.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;
import java.util.List;

/**
 * Goods selection handed between the mall screens in a Bundle (key "transfer"): the goods, the
 * chosen specifications and the picture.
 */
public class Transfer implements Serializable {
    private String selectGoods;
    /**
     * Holds the very list reference the setter was given. No copy is made here, so later changes
     * to that list show up in this object.
     */
    private List<ShopCartSp> select;
    private String goodsTitle;
    private String goodsNo;
    private String imgUrl;

    public String getSelectGoods() {
        return selectGoods;
    }

    public void setSelectGoods(String selectGoods) {
        this.selectGoods = selectGoods;
    }

    public List<ShopCartSp> getSelect() {
        return select;
    }

    public void setSelect(List<ShopCartSp> select) {
        this.select = select;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
