/*
 * Nests three levels: data holds a total exchange count and an exchangeRecord page, and that
 * page's rows list the individual exchange entries. Both callers named above read this same shape,
 * so renaming a field affects both of them. None of the classes has a setter, so every value comes
 * only from the parsed reply.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of HealthBankModel.getExchangeRecordAndNum and EmotionBankModel.getExchangeRecordAndNum:
 * code and msg come from BaseBean, the payload is under data.
 */
public class ExchangeRecordAndNumBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ExchangeRecordBean exchangeRecord;
        /**
         * The top-level count is kept as a string, unlike the int exchangeNum in each row, so
         * callers must parse it before doing arithmetic.
         */
        private String exchangeNum;

        public ExchangeRecordBean getExchangeRecord() {
            return exchangeRecord;
        }

        public String getExchangeNum() {
            return exchangeNum;
        }

        public static class ExchangeRecordBean implements Serializable {
            /**
             * Null when the reply omits rows, so an adapter fed from it must guard against that.
             */
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean implements Serializable {
                private String id;
                private String createTime;
                private String useExplain;
                /**
                 * These are numeric codes whose meaning is decided by the reader, and a missing
                 * value reads as 0, which cannot be told apart from a real 0.
                 */
                private int exchangeType;
                private int exchangeNum;

                public String getId() {
                    return id;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getUseExplain() {
                    return useExplain;
                }

                public int getExchangeType() {
                    return exchangeType;
                }

                public int getExchangeNum() {
                    return exchangeNum;
                }
            }
        }
    }
}
