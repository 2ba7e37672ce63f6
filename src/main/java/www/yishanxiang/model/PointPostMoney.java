/*
 * Serializable pair made of an int point limit and a double postage amount, exposed through plain
 * accessors with no checks between the two.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class PointPostMoney implements Serializable {
    private int limtPoint;
    private double postMoney;

    public int getLimtPoint() {
        return limtPoint;
    }

    public void setLimtPoint(int limtPoint) {
        this.limtPoint = limtPoint;
    }

    public double getPostMoney() {
        return postMoney;
    }

    public void setPostMoney(double postMoney) {
        this.postMoney = postMoney;
    }
}
