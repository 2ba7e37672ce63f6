/*
 * Holds one detail response as a tree of plain objects: an integer code, a message and a DataBean
 * payload. The payload carries price and certificate text plus a list of DirBean sections. Each
 * section lists CourseScheduleBean entries, and each entry lists LabelBean tags; the payload also
 * keeps its own top-level LabelBean list. Every setter only assigns, so nothing checks or links
 * values across levels. Only two getters substitute a value, the payload's buy discount and a
 * schedule's chapter number, each turning null or empty into "0"; until set, reference fields read
 * as null and the int code reads as 0.
 */
package com.pridavan.dyzx.bean.student.camp;

import android.text.TextUtils;

import java.util.List;

/**
 * The code field is a primitive int that starts at 0, so an unset code cannot be told apart from
 * an explicit 0 by this field alone.
 */
public class GoodParentsDetailBean {
    private int code;
    private DataBean data;
    private String msg;


    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One entry inside a DirBean's courseScheduleList. Every value is kept as text, including
     * chapterNumber, learningNumber and scheduleNum, so any arithmetic on them needs parsing
     * first.
     */
    public static class CourseScheduleBean {
        private String chapterNumber;
        private String courseType;
        private String courseTypeName;
        private String firstTeacherName;
        private String learningNumber;
        private String learningState;
        private String listCoverImg;
        private String scheduleId;
        private String scheduleNum;
        /**
         * Reuses LabelBean, the same type as the payload's firstLabelList, so a change to
         * LabelBean's shape affects both levels; null until set.
         */
        private List<LabelBean> thirdLabelList;

        public String getChapterNumber() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so either comes
            // back as "0". A single space has length 1 and is returned unchanged. Only the read is
            // defaulted: after setChapterNumber(null) the field itself still holds null.
            if (TextUtils.isEmpty(chapterNumber)) {
                return "0";
            }
            return chapterNumber;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public String getFirstTeacherName() {
            return firstTeacherName;
        }

        public String getLearningNumber() {
            return learningNumber;
        }

        public String getLearningState() {
            return learningState;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getScheduleNum() {
            return scheduleNum;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this bean; it
         * is null when no list was set.
         */
        public List<LabelBean> getThirdLabelList() {
            return thirdLabelList;
        }

        public void setChapterNumber(String chapterNumber) {
            this.chapterNumber = chapterNumber;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }

        public void setFirstTeacherName(String firstTeacherName) {
            this.firstTeacherName = firstTeacherName;
        }

        public void setLearningNumber(String learningNumber) {
            this.learningNumber = learningNumber;
        }

        public void setLearningState(String learningState) {
            this.learningState = learningState;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public void setThirdLabelList(List<LabelBean> thirdLabelList) {
            this.thirdLabelList = thirdLabelList;
        }
    }

    /**
     * Middle level of the tree: one section of DataBean.dirList holding its own CourseScheduleBean
     * list, with dirName and dirTitle kept as separate text fields and no defaults.
     */
    public static class DirBean {
        private List<CourseScheduleBean> courseScheduleList;
        private String dirName;
        private String dirTitle;

        /**
         * May return null when the section had no schedule list, so code walking dirList, then
         * courseScheduleList, then thirdLabelList needs a null check at each of the three levels.
         */
        public List<CourseScheduleBean> getCourseScheduleList() {
            return courseScheduleList;
        }

        public String getDirName() {
            return dirName;
        }

        public String getDirTitle() {
            return dirTitle;
        }

        public void setCourseScheduleList(List<CourseScheduleBean> courseScheduleList) {
            this.courseScheduleList = courseScheduleList;
        }

        public void setDirName(String dirName) {
            this.dirName = dirName;
        }

        public void setDirTitle(String dirTitle) {
            this.dirTitle = dirTitle;
        }
    }

    /**
     * Tag entry used both in the payload's firstLabelList and in each schedule's thirdLabelList.
     * The select flag is a primitive boolean, so it reads false until setSelect(true) is called,
     * and it is the only field here that is not text.
     */
    public static class LabelBean {
        private String labelId;
        private String labelName;
        private boolean select;

        public String getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Payload of the detail response. Prices, rates and counts are all Strings with no parsing or
     * validation, and getBuyDiscount is its only getter that substitutes a default.
     */
    public static class DataBean {
        private String buyDiscount;
        private String cardPrice;
        private String certificateName;
        private String courseNumber;
        private String detailCover;
        /**
         * Top of the chain from DirBean to CourseScheduleBean to LabelBean; null until set, and
         * getDirList returns this same list object.
         */
        private List<DirBean> dirList;
        private String dirNumber;
        private String discountRate;
        private String electronicCertificateStatus;
        private String examPrice;
        /**
         * Label list at payload level, held separately from each schedule's thirdLabelList even
         * though both contain LabelBean.
         */
        private List<LabelBean> firstLabelList;
        private String id;
        private String introduceInfo;
        private String needExamPrice;
        private String rightsCover;
        private String rightsName;
        private String rightsTitle;
        private String studentMemberRightsId;
        private String studyNumber;
        private String totalDiscountPrice;
        private String totalPrice;
        private String validTime;

        public String getBuyDiscount() {
            // Null or empty reads as "0", so a caller that passes this to Integer.parseInt or
            // Double.parseDouble gets zero instead of a NumberFormatException for a missing value.
            // A non-empty value that is not numeric is still returned as is.
            if (TextUtils.isEmpty(buyDiscount)) {
                return "0";
            }
            return buyDiscount;
        }

        public String getCardPrice() {
            return cardPrice;
        }

        public String getCertificateName() {
            return certificateName;
        }

        public String getCourseNumber() {
            return courseNumber;
        }

        public String getDetailCover() {
            return detailCover;
        }

        public List<DirBean> getDirList() {
            return dirList;
        }

        public String getDirNumber() {
            return dirNumber;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public String getElectronicCertificateStatus() {
            return electronicCertificateStatus;
        }

        public String getExamPrice() {
            return examPrice;
        }

        public List<LabelBean> getFirstLabelList() {
            return firstLabelList;
        }

        public String getId() {
            return id;
        }

        public String getIntroduceInfo() {
            return introduceInfo;
        }

        public String getNeedExamPrice() {
            return needExamPrice;
        }

        public String getRightsCover() {
            return rightsCover;
        }

        public String getRightsName() {
            return rightsName;
        }

        public String getRightsTitle() {
            return rightsTitle;
        }

        public String getStudentMemberRightsId() {
            return studentMemberRightsId;
        }

        public String getStudyNumber() {
            return studyNumber;
        }

        public String getTotalDiscountPrice() {
            return totalDiscountPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setBuyDiscount(String buyDiscount) {
            this.buyDiscount = buyDiscount;
        }

        public void setCardPrice(String cardPrice) {
            this.cardPrice = cardPrice;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public void setCourseNumber(String courseNumber) {
            this.courseNumber = courseNumber;
        }

        public void setDetailCover(String detailCover) {
            this.detailCover = detailCover;
        }

        public void setDirList(List<DirBean> dirList) {
            this.dirList = dirList;
        }

        public void setDirNumber(String dirNumber) {
            this.dirNumber = dirNumber;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        public void setElectronicCertificateStatus(String electronicCertificateStatus) {
            this.electronicCertificateStatus = electronicCertificateStatus;
        }

        public void setExamPrice(String examPrice) {
            this.examPrice = examPrice;
        }

        public void setFirstLabelList(List<LabelBean> firstLabelList) {
            this.firstLabelList = firstLabelList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduceInfo(String introduceInfo) {
            this.introduceInfo = introduceInfo;
        }

        public void setNeedExamPrice(String needExamPrice) {
            this.needExamPrice = needExamPrice;
        }

        public void setRightsCover(String rightsCover) {
            this.rightsCover = rightsCover;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public void setRightsTitle(String rightsTitle) {
            this.rightsTitle = rightsTitle;
        }

        public void setStudentMemberRightsId(String studentMemberRightsId) {
            this.studentMemberRightsId = studentMemberRightsId;
        }

        public void setStudyNumber(String studyNumber) {
            this.studyNumber = studyNumber;
        }

        public void setTotalDiscountPrice(String totalDiscountPrice) {
            this.totalDiscountPrice = totalDiscountPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }
    }
}
