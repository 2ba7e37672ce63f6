/*
 * Holds an amount, a name, a phone text and an int state, with plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class OCBuyUserInfo implements Serializable {
    private static final long serialVersionUID = -6965924556423848938L;
    /**
     * courseMoney : 3000
     * userName :
     * accountTel :
     */

    private double courseMoney;
    private String userName;
    private String accountTel;
    /**
     * Absent from the sample comment above; it defaults to 0 when never set.
     */
    private int signState;

    /**
     * The sample shows 3000, a whole number, but the value is held as a double, so fractional
     * amounts are kept too.
     */
    public double getCourseMoney() {
        return courseMoney;
    }

    public void setCourseMoney(double courseMoney) {
        this.courseMoney = courseMoney;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccountTel() {
        return accountTel;
    }

    public void setAccountTel(String accountTel) {
        this.accountTel = accountTel;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }
}
