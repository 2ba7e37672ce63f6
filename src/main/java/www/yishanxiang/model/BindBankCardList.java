/*
 * Wraps a list of BindBankCardInfo cards under bankCardList.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * BindBankCardList as the server sends it; Gson fills the fields by name.
 */
public class BindBankCardList implements Serializable {
    /**
     * Null when the key is missing, so check for null first.
     */
    private List<BindBankCardInfo> bankCardList;

    public List<BindBankCardInfo> getBankCardList() {
        return bankCardList;
    }
}
