/*
 * Models a response with its own integer code, message and a DataBean. The DataBean carries three
 * string flags or counts plus two map objects of the same shape, ZYueMapBean and ZYouMapBean. Most
 * string getters turn a null or empty field into a fixed fallback, so callers get "" or "0"
 * instead of null. Object getters and the id fields are returned as stored. Callers reading a map
 * must first check that the map itself is non-null.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

/**
 * Declares code and msg itself and does not extend BaseBean. Any shared handling written against
 * BaseBean will not accept this type.
 */
public class BasePreferredBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner payload. The string getters map both null and "" to "" through TextUtils.isEmpty, so
     * an empty check by the caller covers the missing case too.
     */
    public static class DataBean {
        public String getIsHaveZYouRight() {
            if (TextUtils.isEmpty(isHaveZYouRight)) {
                return "";
            } else {
                return isHaveZYouRight;
            }
        }

        public String getIsZYueRight() {
            if (TextUtils.isEmpty(isZYueRight)) {
                return "";
            } else {
                return isZYueRight;
            }
        }

        /**
         * Falls back to "" rather than "0". A caller that parses this count as a number must
         * handle the empty string itself.
         */
        public String getRemainedTalkCount() {
            if (TextUtils.isEmpty(remainedTalkCount)) {
                return "";
            } else {
                return remainedTalkCount;
            }
        }

        private String isHaveZYouRight;
        private String remainedTalkCount;
        /**
         * ZYueMap and ZYouMap stay null when not set. getZYueMap and getZYouMap return them
         * without substitution.
         */
        private ZYueMapBean ZYueMap;
        private ZYouMapBean ZYouMap;
        private String isZYueRight;

        public void setIsHaveZYouRight(String isHaveZYouRight) {
            this.isHaveZYouRight = isHaveZYouRight;
        }

        public void setRemainedTalkCount(String remainedTalkCount) {
            this.remainedTalkCount = remainedTalkCount;
        }

        public void setZYueMap(ZYueMapBean ZYueMap) {
            this.ZYueMap = ZYueMap;
        }

        public void setZYouMap(ZYouMapBean ZYouMap) {
            this.ZYouMap = ZYouMap;
        }

        public void setIsZYueRight(String isZYueRight) {
            this.isZYueRight = isZYueRight;
        }

        public ZYueMapBean getZYueMap() {
            return ZYueMap;
        }

        public ZYouMapBean getZYouMap() {
            return ZYouMap;
        }

        /**
         * One of two classes with identical fields and defaults. A change to one does not carry
         * over to ZYouMapBean.
         */
        public static class ZYueMapBean {
            /**
             * Returns "" when isSupportPreOrder is null or empty, so an equality test against a
             * flag value simply fails rather than throwing.
             */
            public String getIsSupportPreOrder() {
                if (TextUtils.isEmpty(isSupportPreOrder)) {
                    return "";
                } else {
                    return isSupportPreOrder;
                }
            }

            /**
             * A missing remainSecond reads as "0". For example, a null field returns "0" and a
             * stored "45" returns "45", so the result is never null.
             */
            public String getRemainSecond() {
                if (TextUtils.isEmpty(remainSecond)) {
                    return "0";
                } else {
                    return remainSecond;
                }
            }

            /**
             * Same "0" fallback as getRemainSecond. An unset deposit status is indistinguishable
             * from a stored "0".
             */
            public String getDepositPayStatus() {
                if (TextUtils.isEmpty(depositPayStatus)) {
                    return "0";
                } else {
                    return depositPayStatus;
                }
            }

            /**
             * Returns "" for a null or empty rightsId.
             */
            public String getRightsId() {
                if (TextUtils.isEmpty(rightsId)) {
                    return "";
                } else {
                    return rightsId;
                }
            }

            /**
             * id and studenId have no fallback and may return null.
             */
            public String getId() {
                return id;
            }

            public String getStudenId() {
                return studenId;
            }

            private String isSupportPreOrder;
            private String remainSecond;
            private String depositPayStatus;
            private String rightsId;
            private String id;
            private String studenId;

            public void setIsSupportPreOrder(String isSupportPreOrder) {
                this.isSupportPreOrder = isSupportPreOrder;
            }

            public void setRemainSecond(String remainSecond) {
                this.remainSecond = remainSecond;
            }

            public void setDepositPayStatus(String depositPayStatus) {
                this.depositPayStatus = depositPayStatus;
            }

            public void setRightsId(String rightsId) {
                this.rightsId = rightsId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStudenId(String studenId) {
                this.studenId = studenId;
            }
        }

        /**
         * Same fields and fallbacks as ZYueMapBean: "" for isSupportPreOrder and rightsId, "0" for
         * remainSecond and depositPayStatus, and raw values for id and studenId.
         */
        public static class ZYouMapBean {
            public String getIsSupportPreOrder() {
                if (TextUtils.isEmpty(isSupportPreOrder)) {
                    return "";
                } else {
                    return isSupportPreOrder;
                }
            }

            /**
             * Returns "0" when remainSecond is null or empty, matching ZYueMapBean.
             */
            public String getRemainSecond() {
                if (TextUtils.isEmpty(remainSecond)) {
                    return "0";
                } else {
                    return remainSecond;
                }
            }

            public String getDepositPayStatus() {
                if (TextUtils.isEmpty(depositPayStatus)) {
                    return "0";
                } else {
                    return depositPayStatus;
                }
            }

            public String getRightsId() {
                if (TextUtils.isEmpty(rightsId)) {
                    return "";
                } else {
                    return rightsId;
                }
            }

            public String getId() {
                return id;
            }

            public String getStudenId() {
                return studenId;
            }

            private String isSupportPreOrder;
            private String remainSecond;
            private String depositPayStatus;
            private String rightsId;
            private String id;
            private String studenId;

            public void setIsSupportPreOrder(String isSupportPreOrder) {
                this.isSupportPreOrder = isSupportPreOrder;
            }

            public void setRemainSecond(String remainSecond) {
                this.remainSecond = remainSecond;
            }

            public void setDepositPayStatus(String depositPayStatus) {
                this.depositPayStatus = depositPayStatus;
            }

            public void setRightsId(String rightsId) {
                this.rightsId = rightsId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStudenId(String studenId) {
                this.studenId = studenId;
            }
        }
    }
}
