/*
 * Carries a single url string from the server; it stays null when the JSON lacks that key.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * FamilyEvaluationAllResult as the server sends it; Gson fills the fields by name.
 */
public class FamilyEvaluationAllResult implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
