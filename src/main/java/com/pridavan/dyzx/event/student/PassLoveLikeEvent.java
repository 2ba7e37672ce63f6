/*
 * Carries a type code plus an id and a subId; the constructor sets all three together, and each
 * can be replaced through a setter.
 */
package com.pridavan.dyzx.event.student;

public class PassLoveLikeEvent {
    private  String id;
    private  String subId;
    private int type;//type==1代表更新点赞，//type==2代表更新评论

    /**
     * type comes first in the parameter list, followed by id and subId; none of the values are
     * validated.
     */
    public PassLoveLikeEvent(int type, String id,String subId){
        this.id=id;
        this.type=type;
        this.subId=subId;
    }

    public String getId() {
        return id;
    }

    public String getSubId() {
        return subId;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
