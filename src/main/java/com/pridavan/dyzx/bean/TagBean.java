/*
 * Carries a reply whose data is a list of selectable tags. Each tag has an id, a name, a label, a
 * value and a select mark, and the nested class also implements TagModel.
 */
package com.pridavan.dyzx.bean;

import com.pridavan.dyzx.view.tag.TagModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope (code, msg from BaseBean) with its payload under "data".
 */
public class TagBean extends BaseBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Needs to be Serializable, because the outer bean is Serializable and holds these items in
     * data.
     */
    public static class DataBean implements TagModel, Serializable {
        private String id;
        private String name;
        private String label;
        /**
         * value has a getter but no setter, unlike id, name and label.
         */
        private String value;
        /**
         * Starts false and changes only through setSelect, so it records the selection made on
         * this object.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        /**
         * Uses an is-prefixed getter because the field is a boolean.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
