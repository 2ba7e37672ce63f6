/*
 * Models a list of carousel entries: the class extends BaseBean and adds only the data list, while
 * each DataBean describes one entry's image, ordering, enable status and where a tap leads, with
 * separate Android and iOS fields for waking another app. Four getters (belongRow, indexNo,
 * isBigImage, routeContentAndroid) replace a null or empty value with a fixed default. Every other
 * getter returns the stored value unchanged, so those may be null.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class CarouselBean extends BaseBean {

    /**
     * Null until setData is called or a response fills it; getData hands back this same list
     * reference, so changes made to it are seen through the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean{

        /**
         * Kept as a string; the getter maps null or empty to "1", so an entry with no row value is
         * treated as the small carousel.
         */
        private String belongRow;//0是大轮播图 1是小轮播图（指小图标）
        private String createBy;
        private String createTime;
        private String delFlag;
        private String fileId;
        private String id;
        private String imgPath;//文件路径
        private String imgSuffix;
        /**
         * Stored as text while indexWeight is an int; the getter turns a missing value into "1".
         */
        private String indexNo;
        private int indexWeight;//权重
        //轮播图跳转
        private String isBigImage;
        /**
         * Unlike the String flags, int fields such as this one read as 0 when never set, so an
         * absent value cannot be told apart from an explicit 0.
         */
        private int isRight;
        /**
         * Uses the same code table as jumpWay; because the field is an int, a missing value reads
         * as 0, which that table lists as opening a new page.
         */
        private int isRoute;//（0-新页面，1-当前页面在webview打开，2-不跳转，3-唤起APP）,
        private String jumpData;//传回的参数 字符串类型 String
        private String jumpDetail;//网页地址（跳转网址）  当 需要跳转到指定网页时，需要这个参数
        private String jumpPage;//APP内跳转，用这个
        private int jumpWay;//（0-新页面，1-当前页面在webview打开，2-不跳转，3-唤起APP）
        private int kkStatus;//（0-禁用，1-启用），
        private String kkTitle;
        private ParamsBean params;
        private String remark;
        //唤醒APP 参数
        private String routeContentAndroid;//路由内容（安卓端）  当箱子jumpWay为3时，需要这个参数
        private String routeContentIos;//routeContent（苹果端）
        private String routeParameterAndroid;//routeParameter（安卓端）
        private String routeParameterIos;//routeParameter（苹果端）
        private String searchValue;
        private String updateBy;
        private String updateTime;

        public String getBelongRow() {
            // TextUtils.isEmpty is true for null and for a zero-length string, so both give "1"; a
            // string of spaces is not empty and is returned as is.
            return TextUtils.isEmpty(belongRow) ? "1" : belongRow;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getFileId() {
            return fileId;
        }

        public String getId() {
            return id;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getImgSuffix() {
            return imgSuffix;
        }

        public String getIndexNo() {
            // Same rule as belongRow: null or "" becomes "1", so every entry lacking an index
            // reports "1".
            return TextUtils.isEmpty(indexNo) ? "1" : indexNo;
        }

        public int getIndexWeight() {
            return indexWeight;
        }

        public String getIsBigImage() {
            // Missing or empty becomes "0"; any other value, including unexpected text, passes
            // through unchanged.
            return TextUtils.isEmpty(isBigImage) ? "0" : isBigImage;
        }

        public int getIsRight() {
            return isRight;
        }

        public int getIsRoute() {
            return isRoute;
        }

        public String getJumpData() {
            return jumpData;
        }

        public String getJumpDetail() {
            return jumpDetail;
        }

        public String getJumpPage() {
            return jumpPage;
        }

        public int getJumpWay() {
            return jumpWay;
        }

        public int getKkStatus() {
            return kkStatus;
        }

        public String getKkTitle() {
            return kkTitle;
        }

        public ParamsBean getParams() {
            return params;
        }

        public String getRemark() {
            return remark;
        }

        public String getRouteContentAndroid() {
            // Returns "" rather than null, so callers can call String methods on the result
            // without a null check; the matching parameter getter below has no such default.
            return TextUtils.isEmpty(routeContentAndroid) ? "" : routeContentAndroid;
        }

        public String getRouteContentIos() {
            return routeContentIos;
        }

        public String getRouteParameterAndroid() {
            return routeParameterAndroid;
        }

        public String getRouteParameterIos() {
            return routeParameterIos;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Setters store exactly what they receive and defaults apply only on read, so
         * setBelongRow("") followed by getBelongRow() yields "1", not the empty string.
         */
        public void setBelongRow(String belongRow) {
            this.belongRow = belongRow;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public void setImgSuffix(String imgSuffix) {
            this.imgSuffix = imgSuffix;
        }

        public void setIndexNo(String indexNo) {
            this.indexNo = indexNo;
        }

        public void setIndexWeight(int indexWeight) {
            this.indexWeight = indexWeight;
        }

        public void setIsBigImage(String isBigImage) {
            this.isBigImage = isBigImage;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public void setIsRoute(int isRoute) {
            this.isRoute = isRoute;
        }

        public void setJumpData(String jumpData) {
            this.jumpData = jumpData;
        }

        public void setJumpDetail(String jumpDetail) {
            this.jumpDetail = jumpDetail;
        }

        public void setJumpPage(String jumpPage) {
            this.jumpPage = jumpPage;
        }

        public void setJumpWay(int jumpWay) {
            this.jumpWay = jumpWay;
        }

        public void setKkStatus(int kkStatus) {
            this.kkStatus = kkStatus;
        }

        public void setKkTitle(String kkTitle) {
            this.kkTitle = kkTitle;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRouteContentAndroid(String routeContentAndroid) {
            this.routeContentAndroid = routeContentAndroid;
        }

        public void setRouteContentIos(String routeContentIos) {
            this.routeContentIos = routeContentIos;
        }

        public void setRouteParameterAndroid(String routeParameterAndroid) {
            this.routeParameterAndroid = routeParameterAndroid;
        }

        public void setRouteParameterIos(String routeParameterIos) {
            this.routeParameterIos = routeParameterIos;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Declares no fields, so a params object carries no values and only its presence or
         * absence can be observed.
         */
        public static class ParamsBean {

        }
    }
}
