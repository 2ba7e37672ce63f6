/*
 * Read-only contact record of a study user: name, phone number and a remark, each as text and null
 * when absent.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * StudyUserForContact as the server sends it; Gson fills the fields by name.
 */
public class StudyUserForContact implements Serializable {
    private String userName;
    private String telPhone;
    private String remark;

    public String getUserName() {
        return userName;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public String getRemark() {
        return remark;
    }
}
