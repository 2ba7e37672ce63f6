/*
 * Serializable item with a title, an image URL, a user image URL, an int loveCordNo, an int imgHV
 * and a boolean selection flag, all set and returned unchanged.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class InviterPerBackRoot implements Serializable {
    private String title;
    private String imgUrl;
    private int loveCordNo;
    /**
     * Starts false on every new instance. The accessors are isSelect/setSelect, so bean-style
     * tools name this property select, not isSelect.
     */
    private boolean isSelect =false;
    private String userImgUrl;
    private int imgHV;

    public int getImgHV() {
        return imgHV;
    }

    public void setImgHV(int imgHV) {
        this.imgHV = imgHV;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setLoveCordNo(int loveCordNo) {
        this.loveCordNo = loveCordNo;
    }

    public int getLoveCordNo() {
        return loveCordNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
