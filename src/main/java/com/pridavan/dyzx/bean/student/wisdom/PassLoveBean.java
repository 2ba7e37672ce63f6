/*
 * Models a paged list of articles. PassLoveBean wraps one DataBean, which holds a total count as
 * text and a list of RowsBean entries. Each entry describes a single article with its title, link,
 * cover, read count and bookkeeping fields. All types implement Serializable so the graph can be
 * written with Java serialization, provided the list instances and the remark object placed in it
 * are serializable too. Several getters supply a value on read instead of returning null: total
 * and readNum fall back to "0", while articleTitle, linkAddress and simpleRemark fall back to "".
 * Setters always store exactly what they are given.
 */
package com.pridavan.dyzx.bean.student.wisdom;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PassLoveBean extends BaseBean implements Serializable {


    /**
     * data : {"rows":[{"articleTitle":"","createBy":"","createName":"","createTime":"","delFlag":"","id":"","indexWeight":"","linkAddress":"","listCoverImg":"","params":{},"readNum":"","remark":null,"searchValue":"","simpleRemark":"","updateBy":"","updateTime":""}],"total":""}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Rows and total are independent: nothing here checks that total matches rows.size(). getRows
     * returns null when no list was set.
     */
    public static class DataBean implements Serializable {
        /**
         * rows : [{"articleTitle":"","createBy":"","createName":"","createTime":"","delFlag":"","id":"","indexWeight":"","linkAddress":"","listCoverImg":"","params":{},"readNum":"","remark":null,"searchValue":"","simpleRemark":"","updateBy":"","updateTime":""}]
         * total :
         */

        private String total;
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public String getTotal() {

            // A null or empty total becomes "0", so a missing total reads as "0" and "25" reads as
            // "25". A caller that parses the result with Integer.parseInt avoids the exception an
            // empty string would raise, though non-numeric text such as "abc" still fails.
            if (TextUtils.isEmpty(total))

                return "0";
            else
                return total;


        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class RowsBean implements Serializable {
            /**
             * articleTitle :
             * createBy :
             * createName :
             * createTime :
             * delFlag :
             * id :
             * indexWeight :
             * linkAddress :
             * listCoverImg :
             * params : {}
             * readNum :
             * remark : null
             * searchValue :
             * simpleRemark :
             * updateBy :
             * updateTime :
             */

            private String articleTitle;
            private String createBy;
            private String createName;
            private String createTime;
            private String delFlag;
            private String id;
            private String indexWeight;
            private String linkAddress;
            private String listCoverImg;
            /**
             * ParamsBean declares no fields, so an instance carries no data beyond being present
             * or null.
             */
            private ParamsBean params;
            private String readNum;
            /**
             * Typed as Object, so its runtime type decides whether serializing the row succeeds;
             * Java serialization throws NotSerializableException for a referenced object that is
             * not Serializable.
             */
            private Object remark;
            private String searchValue;
            private String simpleRemark;
            private String updateBy;
            private String updateTime;

            public String getArticleTitle() {
                // Returns "" for null or empty, so callers can append or display the title without
                // a null check. A non-empty value, even whitespace, is returned as stored.
                if (TextUtils.isEmpty(articleTitle))

                    return "";
                else
                    return articleTitle;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateName() {
                return createName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getIndexWeight() {
                return indexWeight;
            }

            public String getLinkAddress() {

                // Same null-to-empty rule as the title. Since null never comes back, a caller
                // deciding whether a link exists must test for the empty string.
                if (TextUtils.isEmpty(linkAddress))

                    return "";
                else
                    return linkAddress;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public ParamsBean getParams() {
                return params;
            }

            public String getReadNum() {

                // Falls back to "0" rather than "", so a missing read count still shows as a
                // number. A stored non-numeric value is returned unchanged.
                if (TextUtils.isEmpty(readNum))

                    return "0";
                else
                    return readNum;
            }

            public Object getRemark() {
                return remark;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public String getSimpleRemark() {

                // Null or empty gives ""; any other text is returned as stored.
                if (TextUtils.isEmpty(simpleRemark))

                    return "";
                else
                    return simpleRemark;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndexWeight(String indexWeight) {
                this.indexWeight = indexWeight;
            }

            public void setLinkAddress(String linkAddress) {
                this.linkAddress = linkAddress;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setReadNum(String readNum) {
                this.readNum = readNum;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public void setSimpleRemark(String simpleRemark) {
                this.simpleRemark = simpleRemark;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Has no members; an instance stands only for the presence of params in a row.
             */
            public static class ParamsBean implements Serializable {
            }
        }
    }
}
