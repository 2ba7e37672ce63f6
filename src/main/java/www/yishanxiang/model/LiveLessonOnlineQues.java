/*
 * The outer class declares no fields, so it only scopes LiveQuestListBean, which is one posted
 * question with the author's image and name, a time, a title and a body.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * LiveLessonOnlineQues as the server sends it; Gson fills the fields by name.
 */
public class LiveLessonOnlineQues implements Serializable {
    /**
     * Static and Serializable, so Gson can build lists of it without an outer instance and those
     * lists can pass through Java serialization.
     */
    public static class LiveQuestListBean implements Serializable {
        private String userImg;
        private String userName;
        private String createTime;
        private String title;
        private String content;

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
