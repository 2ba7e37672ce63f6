/*
 * Serializable holder with plain accessors plus one derived value: getType turns the numeric
 * courseType into a Type constant. getType reads courseType on every call and has no setter, so
 * calling setCourseType changes what getType returns, and the two never disagree.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class Collection implements Serializable{
    private int courseNo;
    private int flag;
    private String imgUrl;
    private String title;
    private String subTitle;
    private int playNum;
    private int courseType;
    private String teacherName;
    /**
     * buyStste is a raw int; no method here interprets it.
     */
    private int buyStste;
    private int collectNo;
    private int studyNum;
    private String cataloguesNum;
    private int userNo;

    /**
     * The explicit serialVersionUID keeps serialized instances readable across compatible field
     * changes.
     */
    private static final long serialVersionUID = 1860532930504839582L;
    /**
     * Maps courseType 1 to VOICE, 2 to VIDEO, 3 to PRACTICE and 4 to OFFLINECOURSE. Every other
     * value falls through to NONE, including the default 0 of an unset field and any negative
     * number. For example, courseType 3 gives PRACTICE and courseType 5 gives NONE. A new kind
     * needs both a new branch here and a new constant in Type.
     */
    public Type getType(){
        if(courseType == 1) {
            return Type.VOICE;
        } else if(courseType == 2) {
            return Type.VIDEO;
        } else if(courseType == 3) {
            return Type.PRACTICE;
        } else if(courseType == 4) {
            return Type.OFFLINECOURSE;
        }
        return Type.NONE;
    }

    public int getBuyStste() {
        return buyStste;
    }

    public void setBuyStste(int buyStste) {
        this.buyStste = buyStste;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getCollectNo() {
        return collectNo;
    }

    public void setCollectNo(int collectNo) {
        this.collectNo = collectNo;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCataloguesNum() {
        return cataloguesNum;
    }

    public void setCataloguesNum(String cataloguesNum) {
        this.cataloguesNum = cataloguesNum;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }
}
