/*
 * Describes one book for sale: goods number, titles, share tag, image, author, a basic count,
 * several prices and a deposit option. All amounts are separate doubles, and nothing here ties
 * them to each other or to isPoint.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class BookList implements Serializable {

    /**
     * Keep this value when making compatible field changes. If it differs from the one in a
     * serialized copy, deserialization throws InvalidClassException.
     */
    private static final long serialVersionUID = -7289127978265720506L;
    private int goodsNo;    //商品号
    /**
     * pointMoney reads 0 both when no deposit applies and when a deposit of 0 was set. This flag
     * is what tells those two cases apart.
     */
    private int isPoint;    //是否有定金  '0'不支持定金 1 支持定金
    private String title;    //图书标题
    private String subTitle; //子标题
    private String shareTag; //分享标签
    private String imgUrl;   //图片
    private String teacherName; //作者
    /**
     * No derived amount is stored here. For example, a discount of viewMoney 59.0 minus payMoney
     * 39.0, which gives 20.0, has to be computed by the caller.
     */
    private double costMoney;   //成本金额
    private double payMoney;      //商品金额
    private double viewMoney;      //原价
    private double pointMoney;      //定金
    private int basicNum;  //图书定义数量

    public double getPointMoney() {
        return pointMoney;
    }

    public void setPointMoney(double pointMoney) {
        this.pointMoney = pointMoney;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public int getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(int goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShareTag() {
        return shareTag;
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(double costMoney) {
        this.costMoney = costMoney;
    }

    public double getViewMoney() {
        return viewMoney;
    }

    public void setViewMoney(double viewMoney) {
        this.viewMoney = viewMoney;
    }

    public int getBasicNum() {
        return basicNum;
    }

    public void setBasicNum(int basicNum) {
        this.basicNum = basicNum;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
