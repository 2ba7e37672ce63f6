/*
 * A serializable pair of int values with plain accessors. Both default to 0 until set.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/*促销*/
public class MainTipMessage implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms readable across compatible edits.
     */
    private static final long serialVersionUID = -7552203995654643415L;

    private int giveType;

    private int giveNum;


    public int getGiveType() {
        return giveType;
    }

    public void setGiveType(int giveType) {
        this.giveType = giveType;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

}
