/*
 * Carries a single int type code, read through getType, and it is 0 when the data supplies none.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * PersonalSubjectTag as the server sends it; Gson fills the fields by name.
 */
public class PersonalSubjectTag implements Serializable {
    private int type;

    public int getType() {
        return type;
    }
}
