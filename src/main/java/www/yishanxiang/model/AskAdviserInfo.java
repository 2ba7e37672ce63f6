/*
 * Pairs a single paramValue string with a list of Consultant items under askAdviserList.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * AskAdviserInfo as the server sends it; Gson fills the fields by name.
 */
public class AskAdviserInfo implements Serializable {
    private String paramValue;
    /**
     * Null when the key is missing.
     */
    private List<Consultant> askAdviserList;

    public String getParamValue() {
        return paramValue;
    }

    public List<Consultant> getAskAdviserList() {
        return askAdviserList;
    }
}
