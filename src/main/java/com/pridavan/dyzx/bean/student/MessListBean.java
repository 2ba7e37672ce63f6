/*
 * Lists DataBean rows, each pairing a dictValue with an isClosed flag and an isAllClosed flag, all
 * kept as strings.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of InstationMessActivity.loadMessList (ApiUrls.selectMaskedStateUrl): code and msg come
 * from BaseBean, the payload is under data.
 */
public class MessListBean extends BaseBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The flags arrive as strings, so compare them with equals on the exact text sent, not
         * with ==, which checks identity.
         */
        private String isAllClosed;
        private String dictValue;
        private String isClosed;

        public String getIsAllClosed() {
            return isAllClosed;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getIsClosed() {
            return isClosed;
        }
    }
}
