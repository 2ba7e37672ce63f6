/*
 * Holds a paged list of evaluation systems: the outer bean wraps a DataBean with a total and a
 * list of RowsBean rows, plus an isPlacehData flag that starts false. Each row carries ids, names,
 * an introduction, cover image, creation time, activation and family fields, and a validity
 * status. Two getters normalize their strings with TextUtils.isEmpty, which treats null and
 * zero-length alike: getLink falls back to an empty string and getType falls back to "0". The
 * other getters return fields as stored.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EvaluaSystemListBean extends BaseBean implements Serializable {

    private DataBean data;
    private boolean isPlacehData = false;

    public DataBean getData() {
        return data;
    }

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPlacehData(boolean isPlacehData) {
        this.isPlacehData = isPlacehData;
    }

    public static class DataBean implements Serializable {

        /**
         * A reported count kept apart from rows; it is not computed from the list and stays 0 if
         * never set.
         */
        private int total;
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsBean implements Serializable {

            private String evaluateSystemId;
            private String evaluateSystemName;
            private String systemBriefIntroduction;
            /**
             * The initializer makes an unset link empty, but setLink(null) can still store null,
             * which is why getLink checks again.
             */
            private String link = "";
            /**
             * Follows the same pattern as link, except that getType substitutes "0" rather than an
             * empty string.
             */
            private String type = "";
            private String isEvaluateSystemCodeRecord;
            private String createTime;
            private String listCoverImg;
            /**
             * Both activeType and validStatus are primitive ints, so a row whose setters were
             * never called reports 0 for them.
             */
            private int activeType;
            private String isHaveFamily;//是否有家庭
            private String activeFamilyNumbers;
            private int validStatus;
            private String codeActiveId;

            public String getActiveFamilyNumbers() {
                return activeFamilyNumbers;
            }

            public int getActiveType() {
                return activeType;
            }

            public String getCodeActiveId() {
                return codeActiveId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEvaluateSystemId() {
                return evaluateSystemId;
            }

            public String getEvaluateSystemName() {
                return evaluateSystemName;
            }

            public String getIsEvaluateSystemCodeRecord() {
                return isEvaluateSystemCodeRecord;
            }

            public String getIsHaveFamily() {
                return isHaveFamily;
            }

            /**
             * Returns "" for both null and "", so callers can concatenate or compare the result
             * without a null check; any other value, for example "abc", is returned untouched.
             */
            public String getLink() {
                if (TextUtils.isEmpty(link)) {
                    return "";
                } else {
                    return link;
                }
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public String getSystemBriefIntroduction() {
                return systemBriefIntroduction;
            }

            /**
             * Example: a stored type of null or "" yields "0", while "2" yields "2", so the result
             * is never null or empty.
             */
            public String getType() {
                if (TextUtils.isEmpty(type)) {
                    return "0";
                } else {
                    return type;
                }
            }

            public int getValidStatus() {
                return validStatus;
            }

            public void setActiveFamilyNumbers(String activeFamilyNumbers) {
                this.activeFamilyNumbers = activeFamilyNumbers;
            }

            public void setActiveType(int activeType) {
                this.activeType = activeType;
            }

            public void setCodeActiveId(String codeActiveId) {
                this.codeActiveId = codeActiveId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEvaluateSystemId(String evaluateSystemId) {
                this.evaluateSystemId = evaluateSystemId;
            }

            public void setEvaluateSystemName(String evaluateSystemName) {
                this.evaluateSystemName = evaluateSystemName;
            }

            public void setIsEvaluateSystemCodeRecord(String isEvaluateSystemCodeRecord) {
                this.isEvaluateSystemCodeRecord = isEvaluateSystemCodeRecord;
            }

            public void setIsHaveFamily(String isHaveFamily) {
                this.isHaveFamily = isHaveFamily;
            }

            /**
             * Accepts null without complaint; normalization happens only on read, in getLink.
             */
            public void setLink(String link) {
                this.link = link;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setSystemBriefIntroduction(String systemBriefIntroduction) {
                this.systemBriefIntroduction = systemBriefIntroduction;
            }

            /**
             * Stores the value as given, empty included; getType later maps an empty or null value
             * to "0".
             */
            public void setType(String type) {
                this.type = type;
            }

            public void setValidStatus(int validStatus) {
                this.validStatus = validStatus;
            }
        }
    }
}
