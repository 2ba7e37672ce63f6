/*
 * Serializable holder of thirty-two independent fields, mostly int counters and flags plus strings
 * and a nested list of CommAnswer, all set with no checks. Apart from getters and setters, the
 * only behavior is toString, which prints every field. Fields are declared between the methods
 * rather than in one block, so anyone adding one must also add it to toString by hand. No
 * serialVersionUID is declared, so the serialized form changes whenever fields are added or
 * removed.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable {
    private String nickName;
    /**
     * isFollow, isOwnCom, isOwn and isLike are ints rather than booleans, so any number is stored
     * as given, and no method reduces them to true or false.
     */
    private int isFollow;
    private int courseNo;
    private int answerNum;
    private int isOwnCom;
    private int questionNo;
    private String title;
    /**
     * costMoney is a double, so amounts such as 0.1 are held only approximately.
     */
    private double costMoney;
    private int acceptNum;
    private int commUserNo;
    /**
     * commentNo and commentsNo, declared further down, are two separate fields with separate
     * accessors. Setting one never changes the other, so callers must read the one their data
     * fills.
     */
    private int commentNo;
    /**
     * isLike is reachable through two accessor pairs, getIsLike/setIsLike and isLike/setLike. All
     * four read or write this same field, so a value set through either pair is seen by both.
     */
    private int isLike;
    private String userName;
    private String userImg;
    private String createTime;
    private String content;
    private int giveType;//赠送的东西类型
    private int giveNum;//赠送的数量

    public int getGiveType() {
        return giveType;
    }

    public void setGiveType(int giveType) {
        this.giveType = giveType;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

    /**
     * The setter stores the list reference given, so changes through the caller's reference show
     * here too; the field is null until set.
     */
    private List<CommAnswer> userAnswerList;//回答的子数据

    private int isOwn;//是否是自己

    private int practiceRecordNo;

    public List<CommAnswer> getUserAnswerList() {
        return userAnswerList;
    }

    public void setUserAnswerList(List<CommAnswer> userAnswerList) {
        this.userAnswerList = userAnswerList;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public int getPracticeRecordNo() {
        return practiceRecordNo;
    }

    public void setPracticeRecordNo(int practiceRecordNo) {
        this.practiceRecordNo = practiceRecordNo;
    }

    public int getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(int commentNo) {
        this.commentNo = commentNo;
    }

    public int getCommUserNo() {
        return commUserNo;
    }

    public void setCommUserNo(int commUserNo) {
        this.commUserNo = commUserNo;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsOwnCom() {
        return isOwnCom;
    }

    public void setIsOwnCom(int isOwnCom) {
        this.isOwnCom = isOwnCom;
    }

    public int getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(int questionNo) {
        this.questionNo = questionNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * realName is separate from nickName and userName; no method falls back from one to another
     * when one is null.
     */
    private String realName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(double costMoney) {
        this.costMoney = costMoney;
    }

    public int getAcceptNum() {
        return acceptNum;
    }

    public void setAcceptNum(int acceptNum) {
        this.acceptNum = acceptNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Like the other ints here, these numbers default to 0 when never set, so a stored 0 cannot be
     * told apart from an unset value.
     */
    private int friendsNo;
    private String userType;
    private int likeNum;
    private int friendsNoteNo;
    private String teacherName;
    private String teacherImg;
    private String type;
    private String remark;
    private int commentsNo;
    private int userNo;

    public int getFriendsNo() {
        return friendsNo;
    }

    public void setFriendsNo(int friendsNo) {
        this.friendsNo = friendsNo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Despite the is-prefix this returns an int. JavaBeans introspection treats is-methods as
     * getters only when they return boolean, so property tools see isLike only through getIsLike
     * and see setLike as a write-only like property.
     */
    public int isLike() {
        return isLike;
    }

    public void setLike(int isLike) {
        this.isLike = isLike;
    }

    public int getFriendsNoteNo() {
        return friendsNoteNo;
    }

    public void setFriendsNoteNo(int friendsNoteNo) {
        this.friendsNoteNo = friendsNoteNo;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCommentsNo(int commentsNo){
        this.commentsNo = commentsNo;
    }
    public int getCommentsNo(){
        return this.commentsNo;
    }
    public void setUserNo(int userNo){
        this.userNo = userNo;
    }
    public int getUserNo(){
        return this.userNo;
    }
    public void setUserName(String userName){
        this.userName = userName;
    }
    public String getUserName(){
        return this.userName;
    }
    public void setUserImg(String userImg){
        this.userImg = userImg;
    }
    public String getUserImg(){
        return this.userImg;
    }
    public void setContent(String content){
        this.content = content;
    }
    public String getContent(){
        return this.content;
    }
    public void setCreateTime(String createTime){
        this.createTime = createTime;
    }
    public String getCreateTime(){
        return this.createTime;
    }

    /**
     * Strings are wrapped in single quotes and numbers are not. userAnswerList is appended through
     * the list's own toString, so each nested CommAnswer prints however that class formats itself,
     * and a null list prints as null.
     */
    @Override
    public String toString() {
        return "Comment{" +
                "friendsNo=" + friendsNo +
                ", friendsNoteNo=" + friendsNoteNo +
                ", teacherName='" + teacherName + '\'' +
                ", teacherImg='" + teacherImg + '\'' +
                ", type='" + type + '\'' +
                ", remark='" + remark + '\'' +
                ", commentsNo=" + commentsNo +
                ", userNo=" + userNo +
                ", userType='" + userType + '\'' +
                ", likeNum=" + likeNum +
                ", isFollow=" + isFollow +
                ", courseNo=" + courseNo +
                ", answerNum=" + answerNum +
                ", isOwnCom=" + isOwnCom +
                ", nickName='" + nickName + '\'' +
                ", questionNo=" + questionNo +
                ", title='" + title + '\'' +
                ", realName='" + realName + '\'' +
                ", costMoney=" + costMoney +
                ", acceptNum=" + acceptNum +
                ", commUserNo=" + commUserNo +
                ", commentNo=" + commentNo +
                ", userName='" + userName + '\'' +
                ", userImg='" + userImg + '\'' +
                ", isLike=" + isLike +
                ", createTime='" + createTime + '\'' +
                ", content='" + content + '\'' +
                ", giveType=" + giveType +
                ", giveNum=" + giveNum +
                ", isOwn=" + isOwn +
                ", userAnswerList=" + userAnswerList +
                ", practiceRecordNo=" + practiceRecordNo +
                '}';
    }
}
