/*
 * Serializable description of a gift pack: its number and type, a title and subtitle, a start
 * time, a description text and two int state values. Every field is a plain stored value with a
 * matching getter and setter; nothing parses, compares or validates them.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class IsReceiveRoot implements Serializable {
	private static final long serialVersionUID = -6163436968151749204L;
	private int giftPackNo;
    private int giftPackType;
    private String title;
    private String subTitle;
    /**
     * beginTime is kept as a String, so no date format is enforced here, and ordering or comparing
     * times needs parsing elsewhere.
     */
    private String beginTime;
    private String giftPackDescribe;
    /**
     * giftGetState and youngHeroState are independent ints: setting one never changes the other,
     * and both read 0 until set.
     */
    private int giftGetState;
    private int youngHeroState;

    public int getGiftPackNo() {
        return giftPackNo;
    }

    public void setGiftPackNo(int giftPackNo) {
        this.giftPackNo = giftPackNo;
    }

    public int getGiftPackType() {
        return giftPackType;
    }

    public void setGiftPackType(int giftPackType) {
        this.giftPackType = giftPackType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getGiftPackDescribe() {
        return giftPackDescribe;
    }

    public void setGiftPackDescribe(String giftPackDescribe) {
        this.giftPackDescribe = giftPackDescribe;
    }

    public int getGiftGetState() {
        return giftGetState;
    }

    public void setGiftGetState(int giftGetState) {
        this.giftGetState = giftGetState;
    }

    public int getYoungHeroState() {
        return youngHeroState;
    }

    public void setYoungHeroState(int youngHeroState) {
        this.youngHeroState = youngHeroState;
    }
}
