/*
 * Holds the response of a search for join candidates. The nested DataBean carries a flag, a
 * message and a list of F2JoinCandidateBean entries. isFlagSuccess checks the flag. getList
 * returns the list as stored, so callers must handle null.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * F2 搜索家族小家族加入申请列表。
 */
public class F2SearchJoinBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String flag;

        private List<F2JoinCandidateBean> list;

        private String msg;

        public String getFlag() {
            return flag == null ? "" : flag;
        }

        public List<F2JoinCandidateBean> getList() {
            return list;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        /**
         * True only for the exact flag "1". Null, "", or any other value gives false.
         */
        public boolean isFlagSuccess() {
            return "1".equals(getFlag());
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setList(List<F2JoinCandidateBean> list) {
            this.list = list;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
