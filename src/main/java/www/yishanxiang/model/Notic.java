/*
 * Holds one notice's state: two boolean flags plus three text fields, accessed only through
 * getters and setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class Notic implements Serializable {
    private static final long serialVersionUID = -6668696270309676871L;

    /**
     * Both flags start false. Under JavaBeans naming their properties are close and view, since
     * the accessors are isClose/setClose and isView/setView.
     */
    private boolean isClose; // 是否关闭
    private boolean isView; // 当前广播是否看过
    /**
     * Kept as a String, so no date parsing happens here.
     */
    private String updateTime;
    private String updateTitle;
    private String messge;

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isView() {
        return isView;
    }

    public void setView(boolean isView) {
        this.isView = isView;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getMessge() {
        return messge;
    }

    public void setMessge(String messge) {
        this.messge = messge;
    }
}
