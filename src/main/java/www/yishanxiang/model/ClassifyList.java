/*
 * A tag name with its number.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * ClassifyList as the server sends it; Gson fills the fields by name.
 */
public class ClassifyList implements Serializable {
    private String tagName;
    /**
     * tagNo is a long, unlike the int numbers in the other models, so keep it as a long when
     * passing it on.
     */
    private long tagNo;

    public String getTagName() {
        return tagName;
    }

    public long getTagNo() {
        return tagNo;
    }
}
