package www.yishanxiang.model;

import java.io.Serializable;

/**
 * FamilyMember as the server sends it; Gson fills the fields by name.
 */
public class FamilyMember implements Serializable {
    private String name;
    private String phone;
    private String idCard;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdCard() {
        return idCard;
    }
}
