/*
 * Holds one page of members: DataBean carries the rows and the total, and each RowBeans entry
 * carries a member's ids, names, portrait and phone. Unlike most reply beans here, some fields
 * have setters. That lets a page be flagged and lets rows be edited in place after parsing without
 * rebuilding the list. Everything without a setter keeps the value the reply carried.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of FamilyGrowUpListModel.getMemberList and FriendsAndRelativesListModel.getMemberList: code
 * and msg come from BaseBean, the payload is under data.
 */
public class MemberListBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * False by default, and only setPlacehData changes it, so readers can tell a page flagged
         * in code from one left as parsed.
         */
        private boolean placehData;
        private List<RowBeans> rows;
        /**
         * Sent separately from rows, so it can differ from rows.size(), for example 10 rows with
         * total 35.
         */
        private int total;

        public boolean isPlacehData() {
            return placehData;
        }

        public void setPlacehData(boolean placehData) {
            this.placehData = placehData;
        }

        public List<RowBeans> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Setters exist only for friendMemo and studentPhone, so those are the only row fields
         * that can change locally after parsing.
         */
        public static class RowBeans implements Serializable {
            private String friendMemo;
            private String headPortrait;
            private String friendshipGroupId;
            private String studentId;
            private String nickName;
            private String studentPhone;

            public String getFriendMemo() {
                return friendMemo;
            }

            public void setFriendMemo(String friendMemo) {
                this.friendMemo = friendMemo;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getFriendshipGroupId() {
                return friendshipGroupId;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }
        }
    }
}
