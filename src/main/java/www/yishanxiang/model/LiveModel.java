/*
 * A serializable bean of about thirty fields, read and written through plain getters and setters,
 * with value equality built from a fixed subset of them. Six String getters (title, teacherName,
 * liveTime, contentTitle, studyNum, viewState) replace a null field with an empty string and store
 * it, so a read can change state that equals and hashCode see later. equals and hashCode use the
 * same twenty fields. toString prints those same fields except isLiveManger. The remaining fields,
 * such as courseNo, isFree, buyStatus, liveType or beginTime, never affect comparison or printing.
 */
package www.yishanxiang.model;

import android.os.Build;

import java.io.Serializable;
import java.util.Objects;

/**
 * Equality ignores watchUrl and every field declared after endTime except isLiveManger. For
 * example, two objects with identical compared values but courseNo 1 and courseNo 2 are equal and
 * get the same hash.
 */
public class LiveModel implements Serializable {
    private int liveNo;//直播编号
    private String title;//标题
    private String subTitle;//副标题
    private String shareTag;//分享标签
    private String imgUrl;//封面
    private String pushUrl;//推流地址
    private String pullUrl;//拉流地址
    private String watchUrl;//回放地址
    private int teacherID;//老师编号
    private String teacherImg;//老师头像
    private String teacherName;//老师名称
    private int isFollow;//是否已关注
    private String liveTime;//直播时间
    private int isLiveTeacher;//是否直播老师
    private int status;//直播状态
    private int makeState;//直播操作状态
    private int sourceType;//直播类型
    /**
     * Held as a String here, while LivePayInfo keeps a field of the same name as a double, so
     * copying a value between the two needs a conversion.
     */
    private String diamondMoney;//钻石
    /**
     * This is the only boolean field. Its accessors are isSelect and setSelect, and it takes part
     * in equals and hashCode, so toggling it changes equality with an otherwise identical copy.
     */
    private boolean isSelect;//是否已选中
    private String endTime;//结束时间
    private String beginTime;//开始时间
    private int isHome;// 1: 推荐首页
    private int isLiveManger;//1:群管理员
    private int liveType;//直播类型 0普通直播
    private String contentTitle;//直播内容
    private String studyNum;//学习人数
    private int isFree;//是否收费 0 否 1收费 2 钻石
    private int courseNo;//课程编号
    private int buyStatus;//是否购买 1已购买
    private String viewState;//查看状态，true已查看，

    /**
     * Turns a null field into an empty string and keeps it, so later reads and any later
     * serialization of this object see the empty string instead of null.
     */
    public String getViewState() {
        if (viewState == null) {
            viewState = "";
        }
        return viewState;
    }

    public void setViewState(String viewState) {
        this.viewState = viewState;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    /**
     * Uses the same write-back as getViewState. The count is kept as text, so no numeric parsing
     * or range check happens here.
     */
    public String getStudyNum() {
        if (studyNum == null) {
            studyNum = "";
        }
        return studyNum;
    }

    public void setStudyNum(String studyNum) {
        this.studyNum = studyNum;
    }

    /**
     * Uses the same write-back. contentTitle is outside equals and hashCode, so this only changes
     * what later reads return.
     */
    public String getContentTitle() {
        if (contentTitle == null) {
            contentTitle = "";
        }
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getIsHome() {
        return isHome;
    }

    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }

    /**
     * Unlike getLiveTime, this returns the stored value unchanged and may return null. Begin and
     * end times stay strings and are never parsed in this class.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getWatchUrl() {
        return watchUrl;
    }

    public void setWatchUrl(String watchUrl) {
        this.watchUrl = watchUrl;
    }

    /**
     * Prints fields in declaration order up to endTime, skipping watchUrl. Unset strings appear as
     * title='null', and diamondMoney is printed without quotes even though it is a String.
     */
    @Override
    public String toString() {
        return "LiveModel{" +
                "liveNo=" + liveNo +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", shareTag='" + shareTag + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                ", pullUrl='" + pullUrl + '\'' +
                ", teacherID=" + teacherID +
                ", teacherImg='" + teacherImg + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", isFollow=" + isFollow +
                ", liveTime='" + liveTime + '\'' +
                ", isLiveTeacher=" + isLiveTeacher +
                ", status=" + status +
                ", makeState=" + makeState +
                ", sourceType=" + sourceType +
                ", diamondMoney=" + diamondMoney +
                ", isSelect=" + isSelect +
                ", endTime='" + endTime + '\'' +
                '}';
    }

    public int getIsLiveManger() {
        return isLiveManger;
    }

    public void setIsLiveManger(int isLiveManger) {
        this.isLiveManger = isLiveManger;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDiamondMoney() {
        return diamondMoney;
    }

    public void setDiamondMoney(String diamondMoney) {
        this.diamondMoney = diamondMoney;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getMakeState() {
        return makeState;
    }

    public void setMakeState(int makeState) {
        this.makeState = makeState;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public int getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getTeacherName() {
        // Uses the same write-back. Because teacherName is compared in equals, an object whose
        // teacherName was null stops equalling an untouched copy once this getter runs on only one
        // of them.
        if (teacherName == null) {
            teacherName = "";
        }
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }


    public int getIsLiveTeacher() {
        return isLiveTeacher;
    }

    public void setIsLiveTeacher(int isLiveTeacher) {
        this.isLiveTeacher = isLiveTeacher;
    }

    public int getLiveNo() {
        return liveNo;
    }

    public void setLiveNo(int liveNo) {
        this.liveNo = liveNo;
    }

    public String getTitle() {
        // Uses the same write-back. title takes part in equals and in both hash branches, so
        // calling this getter on a null title changes the result of both.
        if (title == null) {
            title = "";
        }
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLiveTime() {
        // Uses the same write-back. liveTime is compared in equals and hashed in both branches, so
        // reading it can change equality with a copy that was never read.
        if (liveTime == null) {
            liveTime = "";
        }
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of any subclass is never equal to a
     * plain LiveModel, even with identical field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveModel m = (LiveModel) o;
        // All String fields are compared null-safely. They are read directly, not through the
        // defaulting getters, so a null field only equals a null field.
        return liveNo == m.liveNo &&
                teacherID == m.teacherID &&
                isFollow == m.isFollow &&
                isLiveTeacher == m.isLiveTeacher &&
                status == m.status &&
                makeState == m.makeState &&
                sourceType == m.sourceType &&
                Objects.equals(diamondMoney, m.diamondMoney) &&
                isSelect == m.isSelect &&
                isLiveManger == m.isLiveManger &&
                Objects.equals(title, m.title) &&
                Objects.equals(subTitle, m.subTitle) &&
                Objects.equals(shareTag, m.shareTag) &&
                Objects.equals(imgUrl, m.imgUrl) &&
                Objects.equals(pushUrl, m.pushUrl) &&
                Objects.equals(pullUrl, m.pullUrl) &&
                Objects.equals(teacherImg, m.teacherImg) &&
                Objects.equals(teacherName, m.teacherName) &&
                Objects.equals(liveTime, m.liveTime) &&
                Objects.equals(endTime, m.endTime);
    }

    /**
     * Branches on the running Android API level. Both branches hash only fields that equals
     * compares, so equal objects get equal hashes on either path.
     */
    @Override
    public int hashCode() {
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Objects.hash places the twenty values in an array and folds them with the
            // 31-multiplier rule, counting null as 0. The argument order therefore changes the
            // result.
            result = Objects.hash(liveNo, title, subTitle, shareTag, imgUrl, pushUrl, pullUrl,
                    teacherID, teacherImg, teacherName, isFollow, liveTime, isLiveTeacher, status, makeState, sourceType, diamondMoney, isSelect, endTime, isLiveManger);
        } else {
            // This expands to 31 * (sum of the five string hashes) + 17, so swapping values
            // between these fields keeps the hash. For example, all five set to "a" (hash 97)
            // gives 31 * 485 + 17 = 15052. The sums wrap silently on int overflow.
            result = 31 * title.hashCode() + 17
                    + 31 * imgUrl.hashCode()
                    + 31 * pushUrl.hashCode()
                    + 31 * pullUrl.hashCode()
                    + 31 * liveTime.hashCode();
        }
        return result;
    }
}
