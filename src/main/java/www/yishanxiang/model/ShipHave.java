/*
 * Holds an award money total as a double and a list of award items. Each item has the user's name
 * and phone, title, finish time and order money as text.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * ShipHave as the server sends it; Gson fills the fields by name.
 */
public class ShipHave implements Serializable {
    /**
     * A double, while each item's orderMoney is a String, so checking the total against the items
     * needs parsing.
     */
    private double awardMoney;
    /**
     * Null when the data has no list.
     */
    private List<ShipHave.HaveAwardItem> awardList;

    public double getAwardMoney() {
        return awardMoney;
    }

    public List<ShipHave.HaveAwardItem> getAwardList() {
        return awardList;
    }

    public static class HaveAwardItem implements Serializable {
        private String userName;
        private String accountTel;
        private String title;
        private String orderFinish;
        private String orderMoney;

        public String getUserName() {
            return userName;
        }

        public String getAccountTel() {
            return accountTel;
        }

        public String getTitle() {
            return title;
        }

        public String getOrderFinish() {
            return orderFinish;
        }

        public String getOrderMoney() {
            return orderMoney;
        }
    }
}
