/*
 * Carries age-group categories as a tree. Each AgeGroup node holds a list of child nodes of the
 * same type plus its own id, parentId and categoryLevel, so callers walk it recursively. Only
 * select and categoryName can be changed after parsing.
 */
package com.pridavan.dyzx.bean.baike;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of BaikeModel.getAgeGroupInfoNew and BaikeModel.getAgeGroupInfo: code and msg come from
 * BaseBean, the payload is under data.
 */
public class AgeGroupBean extends BaseBean implements Serializable {
    /**
     * Null when never filled, and there is no setter, so callers should check for null before
     * walking it.
     */
    private List<AgeGroup> data;

    public List<AgeGroup> getData() {
        return data;
    }

    public static class AgeGroup implements Serializable {
        /**
         * Recursive: a null list and an empty list both leave no children to visit, so walkers
         * must guard against null.
         */
        private List<AgeGroup> children;
        private String id;
        /**
         * Holds the parent's id as text; nothing here checks that it matches a node in the tree.
         */
        private String parentId;
        /**
         * Starts false and changes only through setSelect.
         */
        private boolean select;
        private String categoryName;
        /**
         * An int defaulting to 0; its range is not checked here.
         */
        private int categoryLevel;

        public List<AgeGroup> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getCategoryLevel() {
            return categoryLevel;
        }
    }
}
