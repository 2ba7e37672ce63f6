/*
 * One bound bank card with its numbers, bank name and short name, plus a selected flag.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * BindBankCardInfo as the server sends it; Gson fills the fields by name.
 */
public class BindBankCardInfo implements Serializable {
    private String bankCardNo;
    private String cardNo;
    private String bankName;
    /**
     * selected is the only field with a setter, so a list screen can mark a card as chosen while
     * the server values stay as parsed.
     */
    private boolean selected;
    private String shortName;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getShortName() {
        return shortName;
    }
}
