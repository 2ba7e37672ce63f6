/*
 * Holds a remark, an exam time and an int status; remark and examTime also have setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * ApplyState as the server sends it; Gson fills the fields by name.
 */
public class ApplyState implements Serializable {
    private String remark;
    private boolean have;
    private String examTime;
    /**
     * status is read-only here and keeps the number the server sent; a missing value parses as 0.
     */
    private int status;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public int getStatus() {
        return status;
    }
}
