/*
 * The outer class has no fields of its own and only scopes the nested Woods row. Woods has a
 * getter and a setter for every field, so a row can be filled one field at a time. Year and month
 * are strings, so ordering rows by date means comparing text or parsing it first.
 */
package com.pridavan.dyzx.bean.student.home;

import java.io.Serializable;

/**
 * Holder of the Woods rows (title, content, type, year and month) of the woods timeline.
 */
public class WoodsBean implements Serializable {
    public static class Woods implements Serializable {
        private String title;
        private String content;
        /**
         * This is an int, so a row whose type was never set reads as 0.
         */
        private int type;
        private String year;
        private String month;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }
}
