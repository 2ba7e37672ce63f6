/*
 * Pairs an int limtPoint with a double postMoney in a serializable bean; as a double, postMoney
 * cannot hold every decimal amount exactly.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

public class PointPostMoney implements Serializable {

    private int limtPoint;
    private double postMoney;

    public int getLimtPoint() {
        return limtPoint;
    }

    public double getPostMoney() {
        return postMoney;
    }

    public void setLimtPoint(int limtPoint) {
        this.limtPoint = limtPoint;
    }

    public void setPostMoney(double postMoney) {
        this.postMoney = postMoney;
    }
}
