/*
 * Wraps badge data for one response: a badge count, the number of a newly granted badge held as
 * text, and the list of Badge objects.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class BadgeList implements Serializable{
    //徽章列表
    private int rows;   //徽章数量
    /**
     * Held as a String while Badge.honorNo is an int. Matching a badge therefore needs a
     * conversion, such as comparing with String.valueOf(badge.getHonorNo()).
     */
    private String isNewHonor;  //授予本次点击徽章 string类型，为当前获得新徽章的编号
    private List<Badge> honorList;

    public String getIsNewHonor() {
        return isNewHonor;
    }

    public void setIsNewHonor(String isNewHonor) {
        this.isNewHonor = isNewHonor;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public List<Badge> getHonorList() {
        return honorList;
    }

    public void setHonorList(List<Badge> honorList) {
        this.honorList = honorList;
    }
}
