/*
 * Holds a DataBean describing one update record: String fields such as versionNo, appVersionNo,
 * updateContent, downloadUrl and audit fields, int fields such as osType and isForceUdpate, an
 * empty ParamsBean, and a list of AppUpdateDialogListBean label/value pairs. Every getter except
 * AppUpdateDialogListBean.getDictValue returns the stored value as is. All classes implement
 * Serializable, so ParamsBean and the list elements serialize with the wrapper.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CheckUpdataBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String searchValue;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private ParamsBean params;
        /**
         * id is a String while osType and the flag fields are ints, so comparisons on id are text
         * comparisons.
         */
        private String id;
        private int osType;
        private String versionNo;
        private String appVersionNo;
        private String updateContent;
        private String downloadUrl;
        private String fileSize;
        /**
         * The int fields here read 0 when never set, so an absent flag looks the same as an
         * explicit 0.
         */
        private int isForceUdpate;
        private int shelvesStatus;
        private int isCdnSpeed;
        private String delFlag;
        /**
         * May be null, since there is no empty-list default; callers that iterate it must check
         * first.
         */
        private List<AppUpdateDialogListBean> appUpdateDialogList;

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOsType() {
            return osType;
        }

        public void setOsType(int osType) {
            this.osType = osType;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public String getAppVersionNo() {
            return appVersionNo;
        }

        public void setAppVersionNo(String appVersionNo) {
            this.appVersionNo = appVersionNo;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public int getIsForceUdpate() {
            return isForceUdpate;
        }

        public void setIsForceUdpate(int isForceUdpate) {
            this.isForceUdpate = isForceUdpate;
        }

        public int getShelvesStatus() {
            return shelvesStatus;
        }

        public void setShelvesStatus(int shelvesStatus) {
            this.shelvesStatus = shelvesStatus;
        }

        public int getIsCdnSpeed() {
            return isCdnSpeed;
        }

        public void setIsCdnSpeed(int isCdnSpeed) {
            this.isCdnSpeed = isCdnSpeed;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public List<AppUpdateDialogListBean> getAppUpdateDialogList() {
            return appUpdateDialogList;
        }

        public void setAppUpdateDialogList(List<AppUpdateDialogListBean> appUpdateDialogList) {
            this.appUpdateDialogList = appUpdateDialogList;
        }

        /**
         * Has no fields, so an instance carries no data. It still implements Serializable, so a
         * non-null params does not break serialization of DataBean.
         */
        public static class ParamsBean implements Serializable {
        }

        public static class AppUpdateDialogListBean implements Serializable {
            /**
             * dictLabel : 下载速度：10M~50 M/S
             * dictValue : 50
             */

            private String dictLabel;
            private String dictValue;

            public String getDictLabel() {
                return dictLabel;
            }

            public void setDictLabel(String dictLabel) {
                this.dictLabel = dictLabel;
            }

            public String getDictValue() {
                // Only null is replaced: a null dictValue returns "1", but "" is returned as ""
                // because this uses == null rather than TextUtils.isEmpty; "50" returns "50".
                return dictValue == null ? "1" : dictValue;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }
        }
    }
}
