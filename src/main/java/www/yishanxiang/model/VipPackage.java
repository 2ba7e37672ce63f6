/*
 * Adds to EntityCard a batch record number, the count not yet active as text, and the owner's
 * name, phone and creation time. Under Java serialization the inherited fields are written only if
 * EntityCard itself is Serializable.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * VipPackage as the server sends it; Gson fills the fields by name.
 */
public class VipPackage extends EntityCard implements Serializable {
    private int vipcardBatchRecordNo;
    private String noActiveNum;
    private String ownerName;
    private String ownerTel;
    private String createTime;

    public int getVipcardBatchRecordNo() {
        return vipcardBatchRecordNo;
    }

    public String getNoActiveNum() {
        return noActiveNum;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public String getCreateTime() {
        return createTime;
    }
}
