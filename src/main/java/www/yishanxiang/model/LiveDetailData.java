/*
 * Holds the detail view of a live course: course text and pricing, the viewer's purchase state, a
 * LiveInfoBean for the live session itself and a list of TeacherListBean entries. Several String
 * getters replace null with "" and store it, while others such as shareTag, imgUrl, videoUrl,
 * pushUrl, pullUrl and viewState pass null through. getTeacherList likewise creates and keeps an
 * empty list. liveInfo has no default and is null until set. All three classes are Serializable,
 * which the outer class needs for its bean field and list to serialize.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveDetailData implements Serializable {

    private int courseNo;
    private String title;
    private String subTitle;
    private String shareTag;
    private String imgUrl;
    private String videoUrl;
    /**
     * A double here, while the course-info classes store payMoney as int; printing it directly
     * shows a decimal part, e.g. 9.9 or 10.0.
     */
    private double payMoney;  //支付金额
    private int payType;
    private String courseInfo;
    private String content;
    private String buyLimitTime;
    private int buyNum;
    /**
     * Adds code 3 to the 1/2 coding used by the list and course-info classes, so code that maps
     * between them needs a case for 3.
     */
    private int buyStatus; //本人在该课程下的状态(购买状态 1已购买 2未购买 3使用中)
    /**
     * Separate from liveInfo.getStatus(); the two are set independently and nothing here keeps
     * them in step.
     */
    private int liveState; //直播课程状态 1进行中，2预告，3结束
    private LiveInfoBean liveInfo;
    /**
     * Java serialization of this list succeeds only if the list passed to setTeacherList and each
     * of its elements are serializable; the lazily created ArrayList is serializable.
     */
    private List<TeacherListBean> teacherList;

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public String getTitle() {
        if (title == null) title = "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        if (subTitle == null) subTitle = "";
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCourseInfo() {
        if (courseInfo == null) courseInfo = "";
        return courseInfo;
    }

    public void setCourseInfo(String courseInfo) {
        this.courseInfo = courseInfo;
    }

    public String getContent() {
        if (content == null) content = "";
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Unlike the other defaulting getters, this returns "" without writing it back, so the field
     * stays null and is serialized as null.
     */
    public String getBuyLimitTime() {
        return buyLimitTime == null ? "" : buyLimitTime;
    }

    public void setBuyLimitTime(String buyLimitTime) {
        this.buyLimitTime = buyLimitTime;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public LiveInfoBean getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveInfoBean liveInfo) {
        this.liveInfo = liveInfo;
    }

    /**
     * Stores the created list, so teachers added to the returned list remain on this object; after
     * setTeacherList(null) the next read resets it to a fresh empty list.
     */
    public List<TeacherListBean> getTeacherList() {
        if (teacherList == null) teacherList = new ArrayList<>();
        return teacherList;
    }

    public void setTeacherList(List<TeacherListBean> teacherList) {
        this.teacherList = teacherList;
    }

    public static class LiveInfoBean implements Serializable {
        /**
         * Stored as a long next to the String liveTime; the class never derives one from the
         * other, so both must be set for them to agree.
         */
        private long beginLongTime; //直播开始时间
        private int liveNo;
        /**
         * Repeats the outer buyStatus with the same codes; nothing here keeps them in step.
         */
        private int buyStatus; //本人在该课程下的状态(购买状态 1已购买 2未购买 3使用中)


        private int liveOwerNo;
        private int isFree;
        /**
         * Reads 0 when never set, which the note ties to the free case.
         */
        private int courseNo;  //如果是收费就有
        private String liveTime;
        private String title;
        /**
         * pushUrl and pullUrl have no default and return null when unset, so callers must check
         * them before use.
         */
        private String pushUrl;
        private String pullUrl;
        private String teacherName;
        private int status;
        private int makeNum;
        private String viewState;
        private String contentTitle;

        public int getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(int buyStatus) {
            this.buyStatus = buyStatus;
        }

        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public int getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(int courseNo) {
            this.courseNo = courseNo;
        }

        public long getBeginLongTime() {
            return beginLongTime;
        }

        public void setBeginLongTime(long beginLongTime) {
            this.beginLongTime = beginLongTime;
        }

        public String getLiveTime() {
            if (liveTime == null) liveTime = "";
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public int getLiveNo() {
            return liveNo;
        }

        public void setLiveNo(int liveNo) {
            this.liveNo = liveNo;
        }

        public String getTitle() {
            if (title == null) title = "";
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public int getLiveOwerNo() {
            return liveOwerNo;
        }

        public void setLiveOwerNo(int liveOwerNo) {
            this.liveOwerNo = liveOwerNo;
        }

        public String getTeacherName() {
            if (teacherName == null) teacherName = "";
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getContentTitle() {
            if (contentTitle == null) contentTitle = "";
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public int getMakeNum() {
            return makeNum;
        }

        public void setMakeNum(int makeNum) {
            this.makeNum = makeNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns null when unset, unlike the LiveListBean getter of the same name, which returns
         * "".
         */
        public String getViewState() {
            return viewState;
        }

        public void setViewState(String viewState) {
            this.viewState = viewState;
        }
    }

    /**
     * Serializable for the same reason as LiveInfoBean: the outer list holds these, and a
     * non-serializable element makes serializing the outer object fail.
     */
    public static class TeacherListBean implements Serializable {

        /**
         * Two ids are kept, teaUserNo and teacherNo; they are set separately and nothing here
         * relates them.
         */
        private int teaUserNo;
        private int teacherNo;
        private String teacherName;
        private String teacherImg;
        private String honor;
        private String tagLib;
        /**
         * Int flags with no codes noted; both read 0 until set.
         */
        private int isOwn;
        private int isFollow;

        public int getTeaUserNo() {
            return teaUserNo;
        }

        public void setTeaUserNo(int teaUserNo) {
            this.teaUserNo = teaUserNo;
        }

        public int getTeacherNo() {
            return teacherNo;
        }

        public void setTeacherNo(int teacherNo) {
            this.teacherNo = teacherNo;
        }

        /**
         * Only teacherName defaults to ""; teacherImg, honor and tagLib return null when unset.
         */
        public String getTeacherName() {
            if (teacherName == null) teacherName = "";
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

        public String getHonor() {
            return honor;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        public String getTagLib() {
            return tagLib;
        }

        public void setTagLib(String tagLib) {
            this.tagLib = tagLib;
        }

        public int getIsOwn() {
            return isOwn;
        }

        public void setIsOwn(int isOwn) {
            this.isOwn = isOwn;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }
    }
}
