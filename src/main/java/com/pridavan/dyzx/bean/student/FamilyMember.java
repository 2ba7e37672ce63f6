/*
 * Holds eight string fields for a family member, each public and also reachable through getters
 * and setters, so code may bypass the setters entirely. The no-argument constructor leaves every
 * field as the empty string, while the eight-argument constructor stores its arguments as given,
 * so passing null there yields null fields.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and adding
 * or removing members changes it.
 */
public class FamilyMember implements Serializable {
    /**
     * Needed explicitly because declaring the eight-argument constructor removes Java's implicit
     * default one.
     */
    public FamilyMember(){
    }
    public String name = "";
    public String phone = "";
    public String idCard = "";
    public String isname = "";
    public String isphone = "";
    public String isidCard = "";
    public String noname = "";
    public String noidCard = "";
    public String getIdCard() {
        return idCard;
    }

    public String getIsidCard() {
        return isidCard;
    }

    public String getIsname() {
        return isname;
    }

    public String getIsphone() {
        return isphone;
    }

    public String getName() {
        return name;
    }

    public String getNoidCard() {
        return noidCard;
    }

    public String getNoname() {
        return noname;
    }

    public String getPhone() {
        return phone;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsidCard(String isidCard) {
        this.isidCard = isidCard;
    }

    public void setIsname(String isname) {
        this.isname = isname;
    }

    public void setIsphone(String isphone) {
        this.isphone = isphone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoidCard(String noidCard) {
        this.noidCard = noidCard;
    }

    public void setNoname(String noname) {
        this.noname = noname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Field initializers assign "" first, then this body overwrites all eight fields, so none of
     * the "" defaults survive here.
     */
    public FamilyMember(String name, String phone, String idCard, String isname, String isphone,
        String isidCard, String noname, String noidCard) {
        super();
        this.name = name;
        this.phone = phone;
        this.idCard = idCard;
        this.isname = isname;
        this.isphone = isphone;
        this.isidCard = isidCard;
        this.noname = noname;
        this.noidCard = noidCard;
    }
}
