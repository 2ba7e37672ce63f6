/*
 * Holds a single int count, shown as 10 in the sample comment, read and written through its getter
 * and setter.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class NoActiveVipCardNumBean implements Serializable{

    /**
     * notActiveNum : 10
     */

    private int notActiveNum;

    public int getNotActiveNum() {
        return notActiveNum;
    }

    public void setNotActiveNum(int notActiveNum) {
        this.notActiveNum = notActiveNum;
    }
}
