/*
 * Holds a nearby read-club listing. The outer object wraps one ReadClubBean, which carries a club
 * count, an area string, a total and a list of NearReadBean rows describing one club each.
 * NearReadBean guards two getters, createName and isJoin, against null or empty values; its other
 * getters return fields as stored and may yield null. A second nested type, NearActivityBean, uses
 * int id and isJoin fields with no fallbacks. It is a separate type from the NearActivityBean in
 * StudyReadClubActivityBean, whose fields are all strings.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class StudyReadClubBean extends BaseBean {

    /**
     * Null until set. getData has no fallback, so callers must check it before reading nested
     * values.
     */
    private ReadClubBean data;

    public ReadClubBean getData() {
        return data;
    }

    public void setData(ReadClubBean data) {
        this.data = data;
    }

    /**
     * Same shape as the activity listing's ReadClubBean but without extraData and with rows typed
     * as NearReadBean, so the two payloads are not interchangeable.
     */
    public static class ReadClubBean implements Serializable {

        /**
         * Primitive int, so an absent count reads as 0.
         */
        private int clubNum;
        private String detailArea;
        /**
         * May be null. getRows hands back this same list reference rather than a copy.
         */
        private List<NearReadBean> rows;
        private String total;

        public int getClubNum() {
            return clubNum;
        }

        public String getDetailArea() {
            return detailArea;
        }

        public List<NearReadBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setClubNum(int clubNum) {
            this.clubNum = clubNum;
        }

        public void setDetailArea(String detailArea) {
            this.detailArea = detailArea;
        }

        public void setRows(List<NearReadBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class NearReadBean implements Serializable {

            private String activityListCoverImg;
            private String bookClubIntroduce;
            private String bookClubName;
            private String bookClubPoster;
            private String createName;
            private String detailAddress;
            private String detailArea;
            private String id;
            /**
             * Starts as "0", so a newly constructed row holds the same value the getter would
             * otherwise supply.
             */
            private String isJoin = "0";
            private String listCoverImg;
            private String searchValue;

            public String getActivityListCoverImg() {
                return activityListCoverImg;
            }

            public String getBookClubIntroduce() {
                return bookClubIntroduce;
            }

            public String getBookClubName() {
                return bookClubName;
            }

            public String getBookClubPoster() {
                return bookClubPoster;
            }

            public String getCreateName() {
                // Returns "" instead of null, so the creator name can be shown or concatenated
                // without a null check.
                if (TextUtils.isEmpty(createName)) return "";
                return createName;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getDetailArea() {
                return detailArea;
            }

            public String getId() {
                return id;
            }

            public String getIsJoin() {
                // The field initializer alone is not enough: setIsJoin(null) or setIsJoin("")
                // overwrites it, and this check turns both back into "0".
                if (TextUtils.isEmpty(isJoin)) return "0";
                return isJoin;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public void setActivityListCoverImg(String activityListCoverImg) {
                this.activityListCoverImg = activityListCoverImg;
            }

            public void setBookClubIntroduce(String bookClubIntroduce) {
                this.bookClubIntroduce = bookClubIntroduce;
            }

            public void setBookClubName(String bookClubName) {
                this.bookClubName = bookClubName;
            }

            public void setBookClubPoster(String bookClubPoster) {
                this.bookClubPoster = bookClubPoster;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public void setDetailArea(String detailArea) {
                this.detailArea = detailArea;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsJoin(String isJoin) {
                this.isJoin = isJoin;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }
        }

        /**
         * Unlike the string-based rows, id and isJoin are primitive ints, so unset values read as
         * 0 and the getters need no fallback.
         */
        public static class NearActivityBean implements Serializable {

            private String address;
            private String content;
            private String cover;
            private int id;
            private int isJoin;
            private String name;
            private String time;

            public String getAddress() {
                return address;
            }

            public String getContent() {
                return content;
            }

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
