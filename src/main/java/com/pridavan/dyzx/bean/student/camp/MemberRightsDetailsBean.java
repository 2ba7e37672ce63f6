/*
 * Holds the member-rights detail payload as a DataBean attached to a BaseBean subclass. Both the
 * outer bean and DataBean implement Serializable, so the whole object can go through Java
 * serialization. DataBean stores every field as a String, and its setters assign without checks.
 * Thirteen of its nineteen getters normalise null or empty on read, returning "0" for some fields
 * and "" for others; the other six return the stored value, null included.
 */
package com.pridavan.dyzx.bean.student.camp;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * DataBean implements Serializable as well; without that, serializing an instance whose data is
 * non-null would throw NotSerializableException.
 */
public class MemberRightsDetailsBean extends BaseBean implements Serializable {
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All nineteen fields are Strings. Defaults apply only in the getters, so the fields
     * themselves keep null or "" exactly as they were set.
     */
    public static class DataBean implements Serializable {
        private String cardId;
        private String certificateId;
        private String certificateName;
        private String detailCover;
        private String electronicCertificateStatus;
        private String isHavingRights;
        private String learnApplePrice;
        private String learnPrice;
        private String listCoverImg;
        private String purchaseCount;
        private String rightsDetailInfo;
        private String rightsDirsNum;
        private String rightsId;
        private String rightsName;
        private String rightsTitle;
        private String rightsType;
        private String studentMemberRightsId;
        private String studyNumber;
        private String whetherSetCertificate;

        public String getCardId() {
            return cardId;
        }

        public String getCertificateId() {
            // Gives "" rather than null for a missing id, so callers can call equals or length on
            // the result without a null check. The same holds for certificateName just below.
            if (TextUtils.isEmpty(certificateId)) {
                return "";
            }
            return certificateId;
        }

        public String getCertificateName() {
            if (TextUtils.isEmpty(certificateName)) {
                return "";
            }
            return certificateName;
        }

        public String getDetailCover() {
            return detailCover;
        }

        public String getElectronicCertificateStatus() {
            // A missing status reads as "0", so a comparison with "0" treats an absent status the
            // same as an explicit "0". getIsHavingRights follows the same rule.
            if (TextUtils.isEmpty(electronicCertificateStatus)) {
                return "0";
            }
            return electronicCertificateStatus;
        }

        public String getIsHavingRights() {
            if (TextUtils.isEmpty(isHavingRights)) {
                return "0";
            }
            return isHavingRights;
        }

        public String getLearnApplePrice() {
            // Prices default to "0" on read: a null learnApplePrice gives "0", and
            // Double.parseDouble on that yields 0.0 instead of throwing. learnPrice below follows
            // the same rule.
            if (TextUtils.isEmpty(learnApplePrice)) {
                return "0";
            }
            return learnApplePrice;
        }

        public String getLearnPrice() {
            if (TextUtils.isEmpty(learnPrice)) {
                return "0";
            }
            return learnPrice;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getPurchaseCount() {
            if (TextUtils.isEmpty(purchaseCount)) {
                return "0";
            }
            return purchaseCount;
        }

        public String getRightsDetailInfo() {
            // Like the count fields, this one falls back to "0", not "", when null or empty.
            if (TextUtils.isEmpty(rightsDetailInfo)) {
                return "0";
            }
            return rightsDetailInfo;
        }

        public String getRightsDirsNum() {
            if (TextUtils.isEmpty(rightsDirsNum)) {
                return "0";
            }
            return rightsDirsNum;
        }

        public String getRightsId() {
            // No default is applied here. rightsId, cardId, detailCover, listCoverImg, rightsName
            // and rightsTitle can all come back null.
            return rightsId;
        }

        public String getRightsName() {
            return rightsName;
        }

        public String getRightsTitle() {
            return rightsTitle;
        }

        public String getRightsType() {
            if (TextUtils.isEmpty(rightsType)) {
                return "0";
            }
            return rightsType;
        }

        public String getStudentMemberRightsId() {
            // Falls back to "" rather than "0", unlike the numeric-looking fields, so a presence
            // test should check for an empty result rather than null.
            if (TextUtils.isEmpty(studentMemberRightsId)) {
                return "";
            }
            return studentMemberRightsId;
        }

        public String getStudyNumber() {
            if (TextUtils.isEmpty(studyNumber)) {
                return "0";
            }
            return studyNumber;
        }

        public String getWhetherSetCertificate() {
            if (TextUtils.isEmpty(whetherSetCertificate)) {
                return "";
            }
            return whetherSetCertificate;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCertificateId(String certificateId) {
            this.certificateId = certificateId;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public void setDetailCover(String detailCover) {
            this.detailCover = detailCover;
        }

        public void setElectronicCertificateStatus(String electronicCertificateStatus) {
            this.electronicCertificateStatus = electronicCertificateStatus;
        }

        public void setIsHavingRights(String isHavingRights) {
            this.isHavingRights = isHavingRights;
        }

        public void setLearnApplePrice(String learnApplePrice) {
            this.learnApplePrice = learnApplePrice;
        }

        public void setLearnPrice(String learnPrice) {
            this.learnPrice = learnPrice;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setPurchaseCount(String purchaseCount) {
            this.purchaseCount = purchaseCount;
        }

        public void setRightsDetailInfo(String rightsDetailInfo) {
            this.rightsDetailInfo = rightsDetailInfo;
        }

        public void setRightsDirsNum(String rightsDirsNum) {
            this.rightsDirsNum = rightsDirsNum;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public void setRightsTitle(String rightsTitle) {
            this.rightsTitle = rightsTitle;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public void setStudentMemberRightsId(String studentMemberRightsId) {
            this.studentMemberRightsId = studentMemberRightsId;
        }

        public void setStudyNumber(String studyNumber) {
            this.studyNumber = studyNumber;
        }

        public void setWhetherSetCertificate(String whetherSetCertificate) {
            this.whetherSetCertificate = whetherSetCertificate;
        }
    }
}
