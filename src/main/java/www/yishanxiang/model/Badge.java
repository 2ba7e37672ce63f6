/*
 * Describes one badge: its number, whether the user has earned it, an image path, a name and the
 * rule for earning it. BadgeList carries these objects in its honorList.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * 徽章的信息
 */

public class Badge implements Serializable {

    private int honorNo;  //徽章编号
    /**
     * The setter stores any int. Nothing in this class limits the value to 0 or 1, so a reader
     * must decide how to treat other values.
     */
    private int isGetHonor; //0未获得1获得
    private String honorUrl;    //图片路径
    private String honorName;   //徽章名称
    private String honorGetRule;    //徽章获取规则

    public int getHonorNo() {
        return honorNo;
    }

    public void setHonorNo(int honorNo) {
        this.honorNo = honorNo;
    }

    public int getIsGetHonor() {
        return isGetHonor;
    }

    public void setIsGetHonor(int isGetHonor) {
        this.isGetHonor = isGetHonor;
    }

    public String getHonorUrl() {
        return honorUrl;
    }

    public void setHonorUrl(String honorUrl) {
        this.honorUrl = honorUrl;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public String getHonorGetRule() {
        return honorGetRule;
    }

    public void setHonorGetRule(String honorGetRule) {
        this.honorGetRule = honorGetRule;
    }
}
