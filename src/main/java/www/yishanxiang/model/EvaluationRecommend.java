/*
 * Holds the summary of a recommended evaluation paper: its number, titles, description, two image
 * values, a share tag and an answer count, each with a plain getter and setter.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class EvaluationRecommend implements Serializable {
    /**
     * Fixed version for serialization; older stored objects can be read back only while it is
     * unchanged.
     */
    private static final long serialVersionUID = -1151293729093505690L;
    private int examNum;//答题人数
    private int paperNo;
    private String title;
    private String subTitle;
    private String paperDescription;// 试卷描述
    private String paperImg;//试卷图片
    private String shareTag;//试卷标记
    /**
     * descImg sits beside paperImg as a second image string, and the two are independent.
     */
    private String descImg;

    public String getDescImg() {
        return descImg;
    }

    public void setDescImg(String descImg) {
        this.descImg = descImg;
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

    public String getPaperDescription() {
        return paperDescription;
    }

    public void setPaperDescription(String paperDescription) {
        this.paperDescription = paperDescription;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    /**
     * Static, so it is called on the class and bean introspection does not treat it as an instance
     * property; it just returns the constant above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
