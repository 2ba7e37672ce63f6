/*
 * Describes a paged list of people: the bean extends BaseBean, carries a DataBean with a list of
 * RowsBean rows and a total, and adds a local isPlacehData flag. All three classes implement
 * Serializable and hold plain fields, and RowsBean replaces empty values with "" or "0" on read
 * for four of its getters.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ResellPersonSelectBean extends BaseBean implements Serializable {

    private DataBean data;
    /**
     * Starts false and changes only through setPlacehData; nothing in these classes derives it
     * from the row data.
     */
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

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }


    public static class DataBean implements Serializable {

        private List<RowsBean> rows;
        /**
         * Stored separately from rows and never derived from the list, so it need not equal
         * rows.size().
         */
        private int total;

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

            private String createTime;
            private String headPortrait;
            private String id;
            private String identityCardNo; //身份证号
            private String isAuth;
            private String name;
            private String phone;

            /**
             * createTime, identityCardNo and name fall back to "" when null or empty, so a row
             * with none of them set still yields non-null text.
             */
            public String getCreateTime() {
                return TextUtils.isEmpty(createTime) ? "" : createTime;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getId() {
                return id;
            }

            public String getIdentityCardNo() {
                return TextUtils.isEmpty(identityCardNo) ? "" : identityCardNo;
            }

            /**
             * An unset isAuth reads as "0", the same as an explicit "0".
             */
            public String getIsAuth() {
                return TextUtils.isEmpty(isAuth) ? "0" : isAuth;
            }

            public String getName() {
                return TextUtils.isEmpty(name) ? "" : name;
            }

            /**
             * headPortrait, id and phone have no fallback and can return null.
             */
            public String getPhone() {
                return phone;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIdentityCardNo(String identityCardNo) {
                this.identityCardNo = identityCardNo;
            }

            public void setIsAuth(String isAuth) {
                this.isAuth = isAuth;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
