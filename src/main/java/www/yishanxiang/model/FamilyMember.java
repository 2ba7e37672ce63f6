/*
 * Holds a member's name, phone and ID card number, set once by the three-argument constructor and
 * exposed only through getters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * A family member entered in the add-member form.
 */
public class FamilyMember implements Serializable {
    private String name;
    private String phone;
    private String idCard;

    public FamilyMember(String name, String phone, String idCard) {
        this.name = name;
        this.phone = phone;
        this.idCard = idCard;
    }

    /**
     * Leaves all three fields null; with no setters, only reflection-based filling can give them
     * values afterwards.
     */
    public FamilyMember() {
    }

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
