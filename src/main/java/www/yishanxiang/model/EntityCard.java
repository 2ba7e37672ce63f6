/*
 * Wraps an int card type code and maps it to an EntityCardType value whenever that value is read.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * 封装实体卡信息
 */

public class EntityCard implements Serializable {

    private int type;

    public EntityCard() {}

    public EntityCard(EntityCardType entityCardType){
        this.entityCardType = entityCardType;
    }

    public enum EntityCardType{
        NONE(-1),
        CARD_PACKAGE(1), //使用卡包
        YEAR_CARD(2),//使用年卡
        USED_CARD_PACKAGE(3), //卡包已失效
        USED_YEAR_CARD(4); //年卡已失效
        
        int  id;

        EntityCardType(int id){
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Starts at NONE; field initializers run before constructor bodies, so the one-argument
     * constructor's value replaces it.
     */
    private EntityCardType entityCardType = EntityCardType.NONE;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Derives the result from type and stores it back; for example, type 2 gives YEAR_CARD. For
     * any other code, such as 0, it returns the stored value, which is NONE unless set. A value
     * from setEntityCardType is overwritten whenever type is 1 to 4.
     */
    public EntityCardType getEntityCardType() {
        if(type == 1) entityCardType =  EntityCardType.CARD_PACKAGE;
        if(type == 2) entityCardType =  EntityCardType.YEAR_CARD;
        if(type == 3) entityCardType =  EntityCardType.USED_CARD_PACKAGE;
        if(type == 4) entityCardType =  EntityCardType.USED_YEAR_CARD;
        return entityCardType;
    }

    public void setEntityCardType(EntityCardType entityCardType) {
        this.entityCardType = entityCardType;
    }
}
