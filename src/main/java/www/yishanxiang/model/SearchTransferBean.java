/*
 * One searched user row. Auth flag, id card number, welfare user number, name and phone are
 * read-only, while select has a setter, so a list can mark the chosen rows locally.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * SearchTransferBean as the server sends it; Gson fills the fields by name.
 */
public class SearchTransferBean implements Serializable {
    /**
     * Starts false in every new instance until setSelect changes it.
     */
    private boolean select;
    private int isAuth;
    private String idCardNo;
    private int welfareUserNo;
    private String userName;
    private String accountTel;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public int getWelfareUserNo() {
        return welfareUserNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccountTel() {
        return accountTel;
    }
}
