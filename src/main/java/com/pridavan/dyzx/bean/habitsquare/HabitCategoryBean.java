/*
 * Holds a list of habit categories, each with a level number, an id, two display names and a
 * selection flag.
 */
package com.pridavan.dyzx.bean.habitsquare;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class HabitCategoryBean extends BaseBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private int categoryLevel;
        private String id;
        /**
         * level4Name and level5Name start as "", so their getters return empty text rather than
         * null unless a setter is given null.
         */
        private String level4Name = "";
        private String level5Name = "";
        /**
         * isSelect starts false and changes only through setSelect; because the getter is isSelect
         * and the setter is setSelect, JavaBeans naming pairs them as a boolean property called
         * select.
         */
        private boolean isSelect = false;

        public int getCategoryLevel() {
            return categoryLevel;
        }

        public String getId() {
            return id;
        }

        public String getLevel4Name() {
            return level4Name;
        }

        public String getLevel5Name() {
            return level5Name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setCategoryLevel(int categoryLevel) {
            this.categoryLevel = categoryLevel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel4Name(String level4Name) {
            this.level4Name = level4Name;
        }

        public void setLevel5Name(String level5Name) {
            this.level5Name = level5Name;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
