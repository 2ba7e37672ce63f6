/*
 * Holds one page of Baike list results: the outer class wraps a DataDTO that carries a total
 * count, a list of RowsDTO entries and an ExtraDataDTO with a share link. Each row can carry its
 * own list of RecommendSecondCategoryDTO items, giving three levels of nesting under data. All the
 * classes are plain Serializable holders with no logic, and only the row thumbnail has a default
 * value.
 */
package com.pridavan.dyzx.bean.baike;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class BaikeListBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs, so callers reading getData().getRows() must check both levels for
     * null.
     */
    private DataDTO data;
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable{

        private ExtraDataDTO extraData;
        /**
         * total is set independently of rows, so it can differ from rows.size(); nothing in this
         * class keeps the two in step.
         */
        private int total;
        private List<RowsDTO> rows;

        public ExtraDataDTO getExtraData() {
            return extraData;
        }

        public int getTotal() {
            return total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setExtraData(ExtraDataDTO extraData) {
            this.extraData = extraData;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * Single-field holder for shareLink; it sits beside rows rather than inside each row, so
         * one value is shared by every row of this result.
         */
        public static class ExtraDataDTO implements Serializable{

            private String shareLink;

            public String getShareLink() {
                return shareLink;
            }

            public void setShareLink(String shareLink) {
                this.shareLink = shareLink;
            }
        }

        public static class RowsDTO implements Serializable{

            private String baikeId;
            private String baikeTitle;
            private String id;
            private String secondKindsName;
            //百科缩略图
            private String thumbnail = "";
            /**
             * Unlike thumbnail, this per-row category list has no default and stays null until its
             * setter is called.
             */
            private List<RecommendSecondCategoryDTO> recommendSecondCategory;

            public String getBaikeId() {
                return baikeId;
            }

            public String getBaikeTitle() {
                return baikeTitle;
            }

            public String getId() {
                return id;
            }

            public List<RecommendSecondCategoryDTO> getRecommendSecondCategory() {
                return recommendSecondCategory;
            }

            public String getSecondKindsName() {
                return secondKindsName;
            }

            /**
             * Returns "" rather than null when no thumbnail was set, because the field starts as
             * an empty string; calling setThumbnail(null) still makes it null.
             */
            public String getThumbnail() {
                return thumbnail;
            }

            public void setBaikeId(String baikeId) {
                this.baikeId = baikeId;
            }

            public void setBaikeTitle(String baikeTitle) {
                this.baikeTitle = baikeTitle;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRecommendSecondCategory(List<RecommendSecondCategoryDTO> recommendSecondCategory) {
                this.recommendSecondCategory = recommendSecondCategory;
            }

            public void setSecondKindsName(String secondKindsName) {
                this.secondKindsName = secondKindsName;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            /**
             * An id and name pair for one category attached to a row; it is Serializable so that
             * the row graph stays serializable.
             */
            public static class RecommendSecondCategoryDTO implements Serializable{

                private String categoryName;
                private String id;

                public String getCategoryName() {
                    return categoryName;
                }

                public String getId() {
                    return id;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
