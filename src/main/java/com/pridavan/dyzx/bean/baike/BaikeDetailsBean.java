/*
 * Holds one Baike entry's details as nested objects: the outer class carries a single DataDTO,
 * which holds the entry's text fields, counters and status plus a list of RecommendedContentDTO
 * items. Every class here is a plain holder with getters and setters and no logic, so nothing is
 * checked or defaulted: unset object fields stay null and unset int fields stay 0. All three
 * classes implement Serializable, so the whole graph can go through Java serialization as long as
 * the list placed in recommendedContent is itself serializable.
 */
package com.pridavan.dyzx.bean.baike;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class BaikeDetailsBean extends BaseBean implements Serializable {

    /**
     * The single payload; it is null until setData is called, so a chain like
     * getData().getBaikeTitle() needs a null check first.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance; it must stay Serializable
     * because the outer class's data field refers to it.
     */
    public static class DataDTO implements Serializable{

        private String ageLevel;
        /**
         * agreeNum, readNum and shareNum are primitives, so a value that was never set reads as 0
         * and cannot be told apart from a real zero.
         */
        private int agreeNum;
        private String baikeContent;
        private String baikeTitle;
        private String categoryName;
        private String combinedLevels;
        private String id;
        /**
         * isLiked is kept as a String rather than a boolean, so callers compare its text instead
         * of testing a flag.
         */
        private String isLiked;
        private int readNum;
        private int shareNum;
        /**
         * shelvesStatus is a plain int whose allowed values are not defined anywhere in this
         * class.
         */
        private int shelvesStatus;
        private String thumbnail;
        /**
         * May be null; the setter stores the list reference it receives, so later changes to that
         * list show through getRecommendedContent.
         */
        private List<RecommendedContentDTO> recommendedContent;

        public String getAgeLevel() {
            return ageLevel;
        }

        public int getAgreeNum() {
            return agreeNum;
        }

        public String getBaikeContent() {
            return baikeContent;
        }

        public String getBaikeTitle() {
            return baikeTitle;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCombinedLevels() {
            return combinedLevels;
        }

        public String getId() {
            return id;
        }

        public String getIsLiked() {
            return isLiked;
        }

        public int getReadNum() {
            return readNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getShelvesStatus() {
            return shelvesStatus;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public List<RecommendedContentDTO> getRecommendedContent() {
            return recommendedContent;
        }

        public void setAgeLevel(String ageLevel) {
            this.ageLevel = ageLevel;
        }

        public void setAgreeNum(int agreeNum) {
            this.agreeNum = agreeNum;
        }

        public void setBaikeContent(String baikeContent) {
            this.baikeContent = baikeContent;
        }

        public void setBaikeTitle(String baikeTitle) {
            this.baikeTitle = baikeTitle;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCombinedLevels(String combinedLevels) {
            this.combinedLevels = combinedLevels;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsLiked(String isLiked) {
            this.isLiked = isLiked;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public void setShelvesStatus(int shelvesStatus) {
            this.shelvesStatus = shelvesStatus;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setRecommendedContent(List<RecommendedContentDTO> recommendedContent) {
            this.recommendedContent = recommendedContent;
        }

        /**
         * One related entry, nested inside DataDTO and also Serializable; it carries both id and
         * baikeId as separate strings, and nothing here checks how they relate.
         */
        public static class RecommendedContentDTO implements Serializable{

            private String ageLevel;
            private String baikeId;
            private String baikeTitle;
            private String categoryName;
            private String id;
            private String thumbnail;

            public String getAgeLevel() {
                return ageLevel;
            }

            public String getBaikeId() {
                return baikeId;
            }

            public String getBaikeTitle() {
                return baikeTitle;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getId() {
                return id;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setAgeLevel(String ageLevel) {
                this.ageLevel = ageLevel;
            }

            public void setBaikeId(String baikeId) {
                this.baikeId = baikeId;
            }

            public void setBaikeTitle(String baikeTitle) {
                this.baikeTitle = baikeTitle;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }
    }
}
