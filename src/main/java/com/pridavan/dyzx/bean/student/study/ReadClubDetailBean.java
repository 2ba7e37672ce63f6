/*
 * Holds the details of one book club under data: text fields for its name, introduction, posters,
 * person in charge, address and area, plus a list of head-portrait strings, an id, a join flag and
 * a member count. getTotalMemberNums is the only getter that alters what was stored, returning "0"
 * when the count is null or empty. Every other getter returns its field exactly as set.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class ReadClubDetailBean extends BaseBean{
    /**
     * Null until setData is called; getData returns it as is, so callers must check it before
     * reading any detail.
     */
    private ClubDetails data;

    public ClubDetails getData() {
        return data;
    }

    public void setData(ClubDetails data) {
        this.data = data;
    }

    public static class ClubDetails{
        private String advertisePosterImg;//img链接
        private String bookClubIntroduce;//图书俱乐部简介
        private String bookClubName;//图书俱乐部名称
        private String bookClubPoster;//图书俱乐部海报
        private String createName;//图书俱乐部负责人
        private String detailAddress;//详细地址
        private String detailArea;//详细所在区域
        /**
         * May be null; the getter returns this same list reference, so changes a caller makes to
         * it are seen through this bean too.
         */
        private List<String> headPortraits;//活动头像列表
        private String id;//主键
        /**
         * A String here, while ReadClubActivity.isJoin is an int, so this flag has to be compared
         * as text.
         */
        private String isJoin;//当前登录用户是否参与活动或参与图书俱乐部
        private String totalMemberNums;//成员总人数

        public String getAdvertisePosterImg() {
            return advertisePosterImg;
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
            return createName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getDetailArea() {
            return detailArea;
        }

        public List<String> getHeadPortraits() {
            return headPortraits;
        }

        public String getId() {
            return id;
        }

        public String getIsJoin() {
            return isJoin;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either one becomes "0": a stored ""
         * reads as "0" and "12" reads as "12". A blank such as " " is not empty and is returned
         * unchanged.
         */
        public String getTotalMemberNums() {
            if(TextUtils.isEmpty(totalMemberNums))return "0";
            return totalMemberNums;
        }

        public void setAdvertisePosterImg(String advertisePosterImg) {
            this.advertisePosterImg = advertisePosterImg;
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

        public void setHeadPortraits(List<String> headPortraits) {
            this.headPortraits = headPortraits;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }

        public void setTotalMemberNums(String totalMemberNums) {
            this.totalMemberNums = totalMemberNums;
        }
    }
}
