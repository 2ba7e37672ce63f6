/*
 * Models a paged list of rights rows: the outer bean holds a DataBean with a total count and a
 * list of RowsBean entries, each a set of text fields behind plain accessors.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FindStudentMemberRightsBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * total is independent of rows, so it need not equal rows.size().
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean implements Serializable {

            private String rightType;
            private String rightsName;
            /**
             * validEndTime is plain text; no date parsing or expiry check happens here.
             */
            private String validEndTime;
            private String id;
            private String rightsShortName;

            /**
             * Only null maps to "": the check is == null, so an empty string is returned as it is
             * and the result is never null. getRightsShortName works the same way, while
             * getRightsName, getValidEndTime and getId return raw values that may be null.
             */
            public String getRightType() {
                return rightType == null ? "" : rightType;
            }

            public String getRightsName() {
                return rightsName;
            }

            public String getValidEndTime() {
                return validEndTime;
            }

            public String getId() {
                return id;
            }

            public String getRightsShortName() {
                return rightsShortName == null ? "" : rightsShortName;
            }

            public void setRightType(String rightType) {
                this.rightType = rightType;
            }

            public void setRightsName(String rightsName) {
                this.rightsName = rightsName;
            }

            public void setValidEndTime(String validEndTime) {
                this.validEndTime = validEndTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRightsShortName(String rightsShortName) {
                this.rightsShortName = rightsShortName;
            }
        }
    }
}
