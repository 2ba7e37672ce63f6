/*
 * A page of user comments: the comment list plus a separate rows count. Each comment carries its
 * number, like state, author, time and text, and holds its own list of replies with an author name
 * and text. Only isLike and likeNum on a comment have setters, so those two can change on the held
 * object after parsing, while the rest stay as received.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * LiveCommenData as the server sends it; Gson fills the fields by name.
 */
public class LiveCommenData implements Serializable {
    private List<LiveCommenData.UserCommentListBean> userCommentList;
    /**
     * Read from the JSON independently of the list; nothing here ties it to
     * userCommentList.size().
     */
    private int rows;

    public List<LiveCommenData.UserCommentListBean> getUserCommentList() {
        return userCommentList;
    }

    public int getRows() {
        return rows;
    }

    public static class UserCommentListBean implements Serializable {
        private int commentNo;
        private int isLike;
        private int likeNum;
        private String userImg;
        private String userName;
        /**
         * The creation time is kept as text, not a number, and nothing in this class parses it.
         */
        private String createTime;
        private String content;
        /**
         * Replies come from each comment's own userAnswerList array; a comment without that key
         * gets null here rather than an empty list.
         */
        private List<UserAnswerListBean> userAnswerList;

        public int getCommentNo() {
            return commentNo;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public List<UserAnswerListBean> getUserAnswerList() {
            return userAnswerList;
        }

        public static class UserAnswerListBean implements Serializable {
            private String userName;
            private String content;

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
