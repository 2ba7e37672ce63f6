/*
 * Holds what is needed to present a shared evaluation paper: its number, titles, share tag and
 * image, a list of User objects and a row count, all through plain accessors with no checks.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class EvaluationShare implements Serializable {
    private static final long serialVersionUID = 6378189174328774836L;
    private int paperNo;
    private String title;
    private String subTitle;
    private String shareTag;
    private String paperImg;//试卷图片
    /**
     * The list is stored and returned as given, without copying, and is null until set.
     */
    private List<User> shareUser;

    /**
     * rows is set on its own and is not computed from the size of shareUser, so the two can
     * disagree.
     */
    private int rows;

    public int getPaperNo() {
        return paperNo;
    }

    public void setPaperNo(int paperNo) {
        this.paperNo = paperNo;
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

    public String getShareTag() {
        return shareTag;
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    public String getPaperImg() {
        return paperImg;
    }

    public void setPaperImg(String paperImg) {
        this.paperImg = paperImg;
    }

    public List<User> getShareUser() {
        return shareUser;
    }

    public void setShareUser(List<User> shareUser) {
        this.shareUser = shareUser;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
