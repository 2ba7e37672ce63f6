/*
 * Describes one live session together with the course it belongs to: the session and course
 * numbers, an owner flag, free-text live info, and two nested course descriptions, OnlineCourse2
 * and OfflineCourse2. Every getter here returns its field as set. Each String and both nested
 * objects read null until filled, and ints read 0. The two nested classes are static and
 * Serializable on their own, so the root can serialize with either or both present. Nothing in the
 * code ties courseNo to onlineCourse.getCourseNo() or offlineCourseNo to
 * offlineCourse.getCourseNo().
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class LiveCourseInfoRoot implements Serializable {

    private int liveNo;
    /**
     * Stays 0 until set; no code here maps it to a boolean, so any comparison belongs to the
     * caller.
     */
    private int isLiveManger;  //是否是该直播的拥有者
    private int courseNo;
    private int offlineCourseNo;
    private String liveInfo;
    /**
     * Either nested object can be null, so callers must check before reading through
     * getOnlineCourse() or getOfflineCourse().
     */
    private OnlineCourse2 onlineCourse;
    /**
     * The two nested classes differ in fields and are not interchangeable: OfflineCourse2 has
     * status, classesNo and joinNum, while OnlineCourse2 has payMoney, payType, talkNum, studyNum
     * and buyStatus.
     */
    private OfflineCourse2 offlineCourse;

    public int getIsLiveManger() {
        return isLiveManger;
    }

    public void setIsLiveManger(int isLiveManger) {
        this.isLiveManger = isLiveManger;
    }

    public int getLiveNo() {
        return liveNo;
    }

    public void setLiveNo(int liveNo) {
        this.liveNo = liveNo;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public int getOfflineCourseNo() {
        return offlineCourseNo;
    }

    public void setOfflineCourseNo(int offlineCourseNo) {
        this.offlineCourseNo = offlineCourseNo;
    }

    public String getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(String liveInfo) {
        this.liveInfo = liveInfo;
    }

    /**
     * Returns the stored reference, not a copy, so edits made through it change this object.
     */
    public OnlineCourse2 getOnlineCourse() {
        return onlineCourse;
    }

    public void setOnlineCourse(OnlineCourse2 onlineCourse) {
        this.onlineCourse = onlineCourse;
    }

    public OfflineCourse2 getOfflineCourse() {
        return offlineCourse;
    }

    public void setOfflineCourse(OfflineCourse2 offlineCourse) {
        this.offlineCourse = offlineCourse;
    }

    /**
     * 线上课程信息
     */
    public static class OnlineCourse2 implements Serializable {

        /**
         * Matches the top-level courseNo by name only; the two are set independently.
         */
        private int courseNo;   // 课程编号
        private String title;   // 标题
        private String subTitle;    // 副标题
        private String shareTag;    // 来源标签
        private int courseType; // 课程收费类型 1、免费 收费
        private String tagName; // 标签名称
        private String classifyName;    // 课程分类名称
        private String teacherName; // 老师名字
        private String imgUrl;  // 图片地址
        /**
         * An int, while LiveDetailData keeps payMoney as a double, so a value moved from there to
         * here loses any fraction when cast to int.
         */
        private int payMoney;   // 支付金额
        /**
         * basicNum, talkNum and studyNum are separate counters; nothing here compares studyNum
         * against basicNum, so any threshold check lives with the caller.
         */
        private int basicNum;   // 学习门槛人数
        private int payType;    // 1人之前买  2准备买
        private int talkNum;    // 当前群发言人数
        private int studyNum;   // 当前学习人数
        /**
         * Uses the same 1/2 coding as LiveListBean.buyStatus, while LiveDetailData's buyStatus
         * adds a third code, so a code of 3 from there is not listed here.
         */
        private int buyStatus;  // 1已购买 2 未购买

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

        public String getShareTag() {
            return shareTag;
        }

        public void setShareTag(String shareTag) {
            this.shareTag = shareTag;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(int payMoney) {
            this.payMoney = payMoney;
        }

        public int getBasicNum() {
            return basicNum;
        }

        public void setBasicNum(int basicNum) {
            this.basicNum = basicNum;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getTalkNum() {
            return talkNum;
        }

        public void setTalkNum(int talkNum) {
            this.talkNum = talkNum;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
        }

        public int getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(int buyStatus) {
            this.buyStatus = buyStatus;
        }
    }


    /**
     * 线下课程信息
     */
    public static class OfflineCourse2 implements Serializable {

        /**
         * The setter does not check the four listed codes, so any int can be stored and read back.
         */
        private int status;//课程状态 1使用中 2删除 3下架 4停售

        /**
         * Offline courses carry a classesNo that OnlineCourse2 lacks, so code that treats both
         * kinds alike must skip it for online ones.
         */
        private int classesNo;//课堂编号
        private String classifyName;// 课程分类名称
        private int courseNo;//课程编号
        private String title;//标题
        private String subTitle;//副标题
        private String shareTag;//来源标签

        private int courseType; // 课程收费类型 1、免费 收费
        private String teacherName; //老师名字
        private String imgUrl; //图片地址
        /**
         * The class holds this minimum and joinNum below without deriving anything from them; a
         * caller compares them, e.g. basicNum 20 with joinNum 12 leaves 8 short.
         */
        private int basicNum; //最低开课人数
        private int joinNum;//已加入课程人数

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getClassesNo() {
            return classesNo;
        }

        public void setClassesNo(int classesNo) {
            this.classesNo = classesNo;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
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

        public String getShareTag() {
            return shareTag;
        }

        public void setShareTag(String shareTag) {
            this.shareTag = shareTag;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getBasicNum() {
            return basicNum;
        }

        public void setBasicNum(int basicNum) {
            this.basicNum = basicNum;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }
    }
}
