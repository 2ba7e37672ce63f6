/*
 * Carries one detail record: a notice, three user strings, a list of price options and two course
 * lists, each list typed by a static class nested here. Every accessor only reads or writes its
 * field, so fields can be set in any order and unset ones stay null, 0 or false. All four classes
 * implement Serializable, so an instance and its lists can be serialized together as long as the
 * List implementations are serializable too.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure, and any
 * change to members changes it and breaks reading of previously serialized copies.
 */
public class OpenVIPDetailBean implements Serializable{



    private String notice;
    private String customNo;
    private String nickName;
    private String userImg;
    /**
     * Each list setter stores the given reference and each list getter returns it unchanged, so
     * edits through a returned list change this bean; the lists are null until set.
     */
    private List<OnlineCourseList> onlineCourseList;
    private List<OfflineCourseList> offlineCourseList;
    private List<MemberDetailsBean> memberDetails;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<OnlineCourseList> getOnlineCourseList() {
        return onlineCourseList;
    }

    public void setOnlineCourseList(List<OnlineCourseList> onlineCourseList) {
        this.onlineCourseList = onlineCourseList;
    }

    public List<OfflineCourseList> getOfflineCourseList() {
        return offlineCourseList;
    }

    public void setOfflineCourseList(List<OfflineCourseList> offlineCourseList) {
        this.offlineCourseList = offlineCourseList;
    }

    public String getCustomNo() {
        return customNo;
    }

    public void setCustomNo(String customNo) {
        this.customNo = customNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public List<MemberDetailsBean> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<MemberDetailsBean> memberDetails) {
        this.memberDetails = memberDetails;
    }

    /**
     * One price option: an id, a name, a key, one amount per platform and a selection flag that is
     * serialized with the rest.
     */
    public static class MemberDetailsBean implements Serializable{

        private int moneyParamNo;
        private String paramName;
        private String paramKey;
        /**
         * Both platform amounts are kept side by side; nothing in this class chooses one, so the
         * caller reads the getter that matches its platform.
         */
        private double iosMoney;
        private double androidMoney;
        /**
         * An ordinary field defaulting to false; the accessors isChoosed/setChoosed expose it as
         * the bean property "choosed", and nothing here keeps only one option in a list chosen.
         */
        private boolean isChoosed;

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        public int getMoneyParamNo() {
            return moneyParamNo;
        }

        public void setMoneyParamNo(int moneyParamNo) {
            this.moneyParamNo = moneyParamNo;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getParamKey() {
            return paramKey;
        }

        public void setParamKey(String paramKey) {
            this.paramKey = paramKey;
        }

        public double getAndroidMoney() {
            return androidMoney;
        }

        public void setAndroidMoney(double androidMoney) {
            this.androidMoney = androidMoney;
        }

        public double getIosMoney() {
            return iosMoney;
        }

        public void setIosMoney(double iosMoney) {
            this.iosMoney = iosMoney;
        }
    }

    /**
     * Has the same twelve fields as OfflineCourseList but shares no code with it, so a field added
     * to one must be added to the other by hand for the two to stay alike.
     */
    public static class OnlineCourseList  implements Serializable{

        private int courseNo;
        private String title;
        /**
         * payMoney is text here, unlike the double amounts in MemberDetailsBean, so any arithmetic
         * needs parsing that also handles null.
         */
        private String payMoney;
        private String courseInfo;
        private String teacherName;
        private String teacherImg;
        private int payType;
        private int courseType;
        /**
         * joinNum and classTimes are ints here, while the offline entry of OpenSMVIPDetailBean
         * keeps them as strings.
         */
        private int joinNum;
        private int classTimes;
        /**
         * payTypeName and payType are set separately; changing one does not update the other.
         */
        private String payTypeName;
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setCourseNo(int courseNo) {
            this.courseNo = courseNo;
        }

        public int getCourseNo() {
            return courseNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }


        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setCourseInfo(String courseInfo) {
            this.courseInfo = courseInfo;
        }

        public String getCourseInfo() {
            return courseInfo;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherImg(String teacherImg) {
            this.teacherImg = teacherImg;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getPayType() {
            return payType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public void setClassTimes(int classTimes) {
            this.classTimes = classTimes;
        }

        public int getClassTimes() {
            return classTimes;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getPayTypeName() {
            return payTypeName;
        }
    }

    /**
     * Structurally identical to OnlineCourseList, yet as a distinct type a List of one cannot be
     * assigned to a field typed for the other, so the compiler keeps online and offline lists
     * apart.
     */
    public static class OfflineCourseList implements Serializable {

        private int courseNo;
        private String title;
        /**
         * As in the online entry, payMoney is stored as a string, not a number.
         */
        private String payMoney;
        private String courseInfo;
        private String teacherName;
        private String teacherImg;
        private int payType;
        private int courseType;
        private int joinNum;
        private int classTimes;
        private String payTypeName;
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setCourseNo(int courseNo) {
            this.courseNo = courseNo;
        }

        public int getCourseNo() {
            return courseNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }


        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setCourseInfo(String courseInfo) {
            this.courseInfo = courseInfo;
        }

        public String getCourseInfo() {
            return courseInfo;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherImg(String teacherImg) {
            this.teacherImg = teacherImg;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getPayType() {
            return payType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public void setClassTimes(int classTimes) {
            this.classTimes = classTimes;
        }

        public int getClassTimes() {
            return classTimes;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getPayTypeName() {
            return payTypeName;
        }
    }
}
