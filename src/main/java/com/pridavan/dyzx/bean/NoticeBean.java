/*
 * The outer class declares no fields; all the data sits in the nested ListBean, whose entries
 * callers build themselves through its constructor.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * Notices shown in a scrolling banner.
 */
public class NoticeBean implements Serializable {

    public static class ListBean implements Serializable {
        private String id;
        private String title;
        /**
         * Held as text exactly as passed in; nothing here parses or formats it.
         */
        private String create_time;

        public ListBean(String id, String title, String create_time) {
            this.id = id;
            this.title = title;
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
