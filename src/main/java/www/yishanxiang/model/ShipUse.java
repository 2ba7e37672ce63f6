/*
 * Holds an award money total as a double and a list of orders. Each order has a title, user name,
 * finish time and paid amount as text.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * ShipUse as the server sends it; Gson fills the fields by name.
 */
public class ShipUse implements Serializable {
    private double awardMoney;
    /**
     * Stays null when never filled, so guard it before looping.
     */
    private List<ShipUse.ShipUseOrder> awardList;

    public double getAwardMoney() {
        return awardMoney;
    }

    public List<ShipUse.ShipUseOrder> getAwardList() {
        return awardList;
    }

    public static class ShipUseOrder implements Serializable {
        private String title;
        private String userName;
        private String orderFinish;
        /**
         * Named payMoney, whereas ShipHave's items use orderMoney, and each name must match its
         * own data key.
         */
        private String payMoney;

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public String getOrderFinish() {
            return orderFinish;
        }

        public String getPayMoney() {
            return payMoney;
        }
    }
}
