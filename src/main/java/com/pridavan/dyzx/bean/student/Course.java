/*
 * Holds one course's display, pricing, purchase, progress, teacher and live-room data as plain
 * fields. Each field has a get/set pair that stores and returns the value unchanged, with no
 * checks. Some accessor pairs are aliases. The BuyStste and BuyStatus pairs share buyStatus, the
 * CataloguesNum and TalkNum pairs share talkNum, and setType writes the same courseType as
 * setCourseType. A value written through one name is therefore read back through the other.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

/**
 * Unset int and long fields read as 0 and unset String fields as null, except shareTag. A 0 from
 * any numeric getter cannot be told apart from a value that was never set.
 */
public class Course implements Serializable {
    /**
     * Java serialization rejects a stream written under a different value, so changing this number
     * makes previously serialized Course objects unreadable. With it fixed, adding or removing
     * fields keeps older streams loadable, and missing fields take their defaults.
     */
    private static final long serialVersionUID = 27451648790861224L;

    private int courseType;//课程类型 1 大咖课 2 精品课 3导学课或点播课 4摸底考试 5 模拟考试 6 专题训练
    private String courseName;//课程名称
    private int classesNum;//课的个数
    private int isCoupon;//是否可用优惠券 1可用0无
    private int studyNum;//正在学习人数
    private String content;//内容
    private int isFree;//是否免费
    private int buyStatus;//购买状态
    private int joinNum;//加入学习人数
    private double payMoney;//当前价格
    private int isPoint;
    private long orderNo;
    private double pointMoney;
    private int courseNo;
    /**
     * Stored as float, while payMoney and pointMoney are double. Copying a double price in here
     * needs a cast and rounds to the nearest float, so 19.99 is not kept exactly.
     */
    private float viewMoney;
    private int payType;
    /**
     * Protected rather than private, so subclasses and classes in this package can read and write
     * url directly without going through setUrl.
     */
    protected String url;
    private int currentNo;
    private int status;
    private int flag;
    private int buyNum;//购买人数
    private int isDeposit;//是否开启学习保证金 1是0否
    private int isSPack;//是否包含单章练习权限 1是 0否
    private int isMPack;//是否包含摸底考试权限 1是 0否

    private String currentTitle;  //当前课次标题
    private int coursePartNo;

    //是否有优惠券
    private int isHasCoupon;
    private String imgUrl;//图片路径
    private String title;//课程标题
    private String subTitle;//课程副标题
    private String teacherImg;//老师图片URL
    private String teacherName;//老师姓名
    private String teacherInfo;//老师简介
    private String cityName;//城市名称
    private int teacherNo;//老师编号

    /**
     * No progress ratio is computed in this class. A caller dividing compleCou by totalCou must
     * guard against totalCou being 0, its default; 3 completed of 12 total gives 0.25.
     */
    private int totalCou;//总章数
    private int compleCou;//已完成章数

    private int welfareRecNo;//福利课程编号
    private String notice;
    private int playNum;//课次播放量
    private String currentImg;//课次图片地址
    private String currentSubTitle;//课次内容
    private String currentPosition;//课次播放位置
    private String currenTimelength;//当前课次时长
    private int liveNo;//直播间编号
    private String liveUrl, liveTitle;//直播间地址，直播间主题
    private int liveStatus;//直播间状态 1 准备中 2 正在直播 3 直播结束
    private String videoUrl;//视频地址
    /**
     * Separate from teacherNo even though both carry the same label. Each has its own accessor
     * pair, and neither setter updates the other.
     */
    private int teacherId;//老师编号
    private int isUpdateNum;//课程内容是否更新
    private int isLike;//是否喜欢
    /**
     * Both fields share one declaration and one label but hold independent values. They are also
     * independent of isMPack and isSPack, and their capitalised names surface as
     * getMPackAuth/getSPackAuth.
     */
    private int MPackAuth, SPackAuth;//是否有摸底考试权限
    private String classesPlanTitle;//规划课所属课程分类名
    private int classesPlanNo;//规划课编号
    /**
     * Starts as the empty string, so getShareTag returns "" on a fresh object instead of null. A
     * later setShareTag(null) removes that guarantee.
     */
    private String shareTag = "";
    private int isJoin;//1已加入课程2未加入课程
    private int isFollow;    //0未关注1 已关注
    private int isCollect;    //是否收藏该课:0未收藏 1已收藏
    /**
     * Kept as a String, unlike the int flags around it, so any check of its value compares text
     * rather than a number.
     */
    private String tagLib;//是否打标签1是 0否
    private int talkNum;//目录章节
    private String validataTime;//有效期
    private int isCash;//现金标记 1是0否
    private String viewTime;

    public int getBuyNum() {
        return buyNum;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    /**
     * Reads buyStatus, exactly as getBuyStatus does.
     */
    public int getBuyStste() {
        return buyStatus;
    }

    /**
     * Returns talkNum, the same value getTalkNum returns. No separate catalogue count is stored.
     */
    public int getCataloguesNum() {
        return talkNum;
    }

    public String getCityName() {
        return cityName;
    }

    public int getClassesNum() {
        return classesNum;
    }

    public int getClassesPlanNo() {
        return classesPlanNo;
    }

    public String getClassesPlanTitle() {
        return classesPlanTitle;
    }

    public int getCompleCou() {
        return compleCou;
    }

    public String getContent() {
        return content;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public int getCoursePartNo() {
        return coursePartNo;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCurrenTimelength() {
        return currenTimelength;
    }

    public String getCurrentImg() {
        return currentImg;
    }

    public int getCurrentNo() {
        return currentNo;
    }

    public String getCurrentPosition() {
        return currentPosition;
    }

    public String getCurrentSubTitle() {
        return currentSubTitle;
    }

    public String getCurrentTitle() {
        return currentTitle;
    }

    /**
     * Reads currentVoiceUrl, which is declared at the very end of the class. Java resolves
     * instance fields across the whole class body, so the placement has no effect.
     */
    public String getCurrentVoiceUrl() {
        return currentVoiceUrl;
    }

    public int getFlag() {
        return flag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsCash() {
        return isCash;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsFree() {
        return isFree;
    }

    /**
     * Reads isHasCoupon, which is a different field from isCoupon; this class never keeps the two
     * in step.
     */
    public int getIsHasCoupon() {
        return isHasCoupon;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsMPack() {
        return isMPack;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public int getIsSPack() {
        return isSPack;
    }

    public int getIsUpdateNum() {
        return isUpdateNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public int getLiveNo() {
        return liveNo;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public int getMPackAuth() {
        return MPackAuth;
    }

    public String getNotice() {
        return notice;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public int getPayType() {
        return payType;
    }

    public int getPlayNum() {
        return playNum;
    }

    public double getPointMoney() {
        return pointMoney;
    }

    public int getSPackAuth() {
        return SPackAuth;
    }

    public String getShareTag() {
        return shareTag;
    }

    public int getStatus() {
        return status;
    }

    /**
     * studyNum, joinNum and buyNum are three independent counters, and none is derived from
     * another here.
     */
    public int getStudyNum() {
        return studyNum;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTagLib() {
        return tagLib;
    }

    public int getTalkNum() {
        return talkNum;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTeacherInfo() {
        return teacherInfo;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getTeacherNo() {
        return teacherNo;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCou() {
        return totalCou;
    }

    public String getUrl() {
        return url;
    }

    public String getValidataTime() {
        return validataTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public float getViewMoney() {
        return viewMoney;
    }

    public String getViewTime() {
        return viewTime;
    }

    public int getWelfareRecNo() {
        return welfareRecNo;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    /**
     * Writes buyStatus just as setBuyStatus does, so whichever of the two runs last decides the
     * value.
     */
    public void setBuyStste(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    /**
     * Stores into talkNum. setCataloguesNum(5) followed by getTalkNum() returns 5, and a later
     * setTalkNum overwrites it.
     */
    public void setCataloguesNum(int cataloguesNum) {
        this.talkNum = cataloguesNum;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setClassesNum(int classesNum) {
        this.classesNum = classesNum;
    }

    public void setClassesPlanNo(int classesPlanNo) {
        this.classesPlanNo = classesPlanNo;
    }

    public void setClassesPlanTitle(String classesPlanTitle) {
        this.classesPlanTitle = classesPlanTitle;
    }

    public void setCompleCou(int compleCou) {
        this.compleCou = compleCou;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public void setCoursePartNo(int coursePartNo) {
        this.coursePartNo = coursePartNo;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCurrenTimelength(String currenTimelength) {
        this.currenTimelength = currenTimelength;
    }

    public void setCurrentImg(String currentImg) {
        this.currentImg = currentImg;
    }

    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setCurrentSubTitle(String currentSubTitle) {
        this.currentSubTitle = currentSubTitle;
    }

    public void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
    }

    public void setCurrentVoiceUrl(String currentVoiceUrl) {
        this.currentVoiceUrl = currentVoiceUrl;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsCash(int isCash) {
        this.isCash = isCash;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsCoupon(int isCoupon) {
        this.isCoupon = isCoupon;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsHasCoupon(int isHasCoupon) {
        this.isHasCoupon = isHasCoupon;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsMPack(int isMPack) {
        this.isMPack = isMPack;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public void setIsSPack(int isSPack) {
        this.isSPack = isSPack;
    }

    public void setIsUpdateNum(int isUpdateNum) {
        this.isUpdateNum = isUpdateNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setLiveNo(int liveNo) {
        this.liveNo = liveNo;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    /**
     * The parameter has the same capitalised name as the field, which is why the assignment needs
     * this.
     */
    public void setMPackAuth(int MPackAuth) {
        this.MPackAuth = MPackAuth;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public void setPointMoney(double pointMoney) {
        this.pointMoney = pointMoney;
    }

    public void setSPackAuth(int SPackAuth) {
        this.SPackAuth = SPackAuth;
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTagLib(String tagLib) {
        this.tagLib = tagLib;
    }

    public void setTalkNum(int talkNum) {
        this.talkNum = talkNum;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public void setTeacherInfo(String teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherNo(int teacherNo) {
        this.teacherNo = teacherNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCou(int totalCou) {
        this.totalCou = totalCou;
    }

    /**
     * Stores into courseType like setCourseType, since no separate type field exists. setType(2)
     * makes getCourseType() return 2.
     */
    public void setType(int type) {
        this.courseType = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidataTime(String validataTime) {
        this.validataTime = validataTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewMoney(float viewMoney) {
        this.viewMoney = viewMoney;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public void setWelfareRecNo(int welfareRecNo) {
        this.welfareRecNo = welfareRecNo;
    }

    /**
     * Leaves every field at its default: 0 for numbers, null for strings, and "" for shareTag.
     */
    public Course() {
    }

    /**
     * Fills only url; every other field keeps its default.
     */
    public Course(String url) {
        super();
        this.url = url;
    }

    public Course(String image, String name, int payCount) {
        super();
    }

    /**
     * Declared after the constructors but read and written by the accessors above. Its position in
     * the source changes neither behavior nor the serialized form.
     */
    private String currentVoiceUrl;//课次音频地址
}
