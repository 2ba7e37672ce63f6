/*
 * Serves two shapes of the same data: a single question in a paper (questionNo, description,
 * selectOptionList, answerNo) and a paper or exam summary (paperNo, title, paperImg, joinExamNum,
 * examNum and others). EvaluationInfo uses this type for both of its lists. Fields outside the
 * group in use stay at their defaults, null or 0, unless set. There is no logic beyond getters and
 * setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class Evaluation implements Serializable {
    /**
     * Pins the serialization version; changing it breaks reading of instances serialized under the
     * old value.
     */
    private static final long serialVersionUID = -1873900698587202539L;
    private int examNo;//评测编码
    private int questionNo;//题序
    private String description;//问题描述

    /**
     * exNo is separate from examNo; both are plain ints and no method relates them.
     */
    private int exNo;
    private String createTime;
    private int roleType;
    private String examTag;
    private int paperNo;
    private String title;
    private String paperImg;
    private int fitType;
    /**
     * Both counts are stored as given, not derived from selectOptionList or any other field.
     */
    private int joinExamNum;// 参与人数
    private int examNum;// 答完的题目数
    private String paperDescription;// 试卷描述



    /**
     * shareTag and subTitle are declared apart from the other fields but behave like them: plain
     * text that is null until set.
     */
    private String shareTag;
    private String subTitle;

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

    /**
     * 该题目属性选项列表
     */
    private List<EvaluationChoice> selectOptionList;

    /**
     * 用户所选答案
     */
    private int answerNo;


    public int getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(int questionNo) {
        this.questionNo = questionNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * object; it is null until set.
     */
    public List<EvaluationChoice> getSelectOptionList() {
        return selectOptionList;
    }

    public void setSelectOptionList(List<EvaluationChoice> selectOptionList) {
        this.selectOptionList = selectOptionList;
    }

    public int getExamNo() {
        return examNo;
    }

    public void setExamNo(int examNo) {
        this.examNo = examNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getExNo() {
        return exNo;
    }

    public void setExNo(int exNo) {
        this.exNo = exNo;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    /**
     * answerNo is a single int, so a question records one chosen answer; it is 0 until set.
     */
    public int getAnswerNo() {
        return answerNo;
    }

    public void setAnswerNo(int answerNo) {
        this.answerNo = answerNo;
    }

    public String getExamTag() {
        return examTag;
    }

    public void setExamTag(String examTag) {
        this.examTag = examTag;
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

    public String getPaperImg() {
        return paperImg;
    }

    public void setPaperImg(String paperImg) {
        this.paperImg = paperImg;
    }

    public int getFitType() {
        return fitType;
    }

    public void setFitType(int fitType) {
        this.fitType = fitType;
    }

    public int getJoinExamNum() {
        return joinExamNum;
    }

    public void setJoinExamNum(int joinExamNum) {
        this.joinExamNum = joinExamNum;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public String getPaperDescription() {
        return paperDescription;
    }

    public void setPaperDescription(String paperDescription) {
        this.paperDescription = paperDescription;
    }
}
