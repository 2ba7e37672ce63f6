/*
 * Holds live comments with their replies. The outer bean wraps a DataDTO whose rows list holds
 * RowsBean comments, and each RowsBean carries its own list of CommentReplyListDTO replies. Both
 * the comment and reply beans turn the stored createTime into a string on read: they parse it with
 * the pattern yyyy-MM-dd HH:mm:ss through DateUtils2.parseMillis and pass the resulting
 * milliseconds to DateUtils2.formatTimeAgo. Both also return "0" for an empty thumbUpNum, and each
 * carries its own needAnimation flag, written only by its setter.
 */
package com.pridavan.dyzx.bean.student.live;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.utils.DateUtils2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * data stays null until setData is called, so getData().getRows() on a fresh instance throws
 * NullPointerException.
 */
public class PassLoveCommentBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * rows may be null, and total is an independent int that defaults to 0. Nothing here checks
     * that total matches rows.size().
     */
    public static class DataDTO {

        private List<RowsBean> rows;
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * One comment. RowsBean is nested directly in PassLoveCommentBean rather than inside DataDTO,
     * and DataDTO.rows refers to it. Its reply type is nested inside it.
     */
    public static class RowsBean {
        /**
         * params : {}
         * commentContent : 直播评论
         * commentPerson : 评论人姓名
         * commentPersonId : 评论人ID
         * commentPersonImg : 评论人头像
         * commentReplyList : [{"delFlag":"删除状态","deleteReason":"删除原因","id":"回复评论ID","params":{},"replyContent":"回复评论","replyPerson":"回复人姓名","replyPersonId":"回复人ID","replyPersonImg":"回复人头像","teacherId":"老师ID","thumbUpNum":"点赞数量","thumbUpStatus":"点赞状态0,未点赞，1，已点赞","type":"是否是老师（1,老师回复，2,家长回复）"}]
         * createTime : 1925-2-5
         * delFlag : 删除状态
         * deleteReason : 删除原因
         * id : 回复评论ID
         * isMineFollow : 是否关注评论人（0,未关注，1,已关注）",
         * isMySelf : 是否是自己发的评论（0,不是，1,是）",
         * isTeacher : 是否是老师评论（1,是，2,不是）",
         * memorabiliaId : 直播ID
         * replyTotal : 回复评论都
         * teacherId : 老师ID
         * thumbUpNum : 点赞数量
         * thumbUpStatus : 点赞状态0,未点赞，1，已点赞
         */

        private String commentContent;
        private String commentPerson;
        private String commentPersonId;
        private String commentPersonImg;
        private String createTime;
        private String delFlag;
        private String deleteReason;
        private String id;
        private String isMineFollow;
        private String isMySelf;
        private String isTeacher;
        private String memorabiliaId;
        private String replyTotal;
        private String teacherId;
        private String thumbUpNum;
        private String thumbUpStatus;
        /**
         * needAnimation is not among the sample fields. It defaults to false and changes only
         * through setNeedAnimation.
         */
        private boolean needAnimation;
        private List<CommentReplyListDTO> commentReplyList;

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentPerson() {
            return commentPerson;
        }

        public String getCommentPersonId() {
            return commentPersonId;
        }

        public String getCommentPersonImg() {
            return commentPersonImg;
        }

        /**
         * Creates and stores an empty ArrayList when the field is null, so the result is never
         * null and items added to it stay on this comment. After setCommentReplyList(null), the
         * next call creates a fresh empty list again.
         */
        public List<CommentReplyListDTO> getCommentReplyList() {
            if (commentReplyList == null) {
                commentReplyList = new ArrayList<>();
            }
            return commentReplyList;
        }

        /**
         * No getter returns the raw createTime: this one returns formatTimeAgo of the parsed
         * milliseconds. As a result, setCreateTime followed by getCreateTime does not give back
         * the set value, and the text is parsed again on every call.
         */
        public String getCreateTime() {
            // parse starts at 0 so that startTime = parse below is definitely assigned, and yields
            // 0 when parseMillis throws ParseException.
            long parse = 0;
            long startTime = 0;
            // A null or empty createTime skips parsing and leaves startTime at 0. A text that
            // parseMillis rejects also ends at 0, after the stack trace is printed, so in both
            // cases formatTimeAgo receives 0 instead of an error.
            if (!TextUtils.isEmpty(createTime)) {
                try {
                     parse = DateUtils2.parseMillis(createTime, "yyyy-MM-dd HH:mm:ss");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startTime = parse;
            }
            String formatTimeAgo = DateUtils2.formatTimeAgo(startTime);
            return formatTimeAgo;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getDeleteReason() {
            return deleteReason;
        }

        public String getId() {
            return id;
        }

        public String getIsMineFollow() {
            return isMineFollow;
        }

        public String getIsMySelf() {
            return isMySelf;
        }

        public String getIsTeacher() {
            return isTeacher;
        }

        public String getMemorabiliaId() {
            return memorabiliaId;
        }

        public String getReplyTotal() {
            return replyTotal;
        }

        public String getTeacherId() {
            return teacherId;
        }

        /**
         * Returns "0" for null or empty, so this cannot return null. getReplyTotal and
         * getThumbUpStatus have no such fallback and can return null.
         */
        public String getThumbUpNum() {
            if (TextUtils.isEmpty(thumbUpNum)) {
                return "0";
            }
            return thumbUpNum;
        }

        public String getThumbUpStatus() {
            return thumbUpStatus;
        }

        public boolean isNeedAnimation() {
            return needAnimation;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentPerson(String commentPerson) {
            this.commentPerson = commentPerson;
        }

        public void setCommentPersonId(String commentPersonId) {
            this.commentPersonId = commentPersonId;
        }

        public void setCommentPersonImg(String commentPersonImg) {
            this.commentPersonImg = commentPersonImg;
        }

        public void setCommentReplyList(List<CommentReplyListDTO> commentReplyList) {
            this.commentReplyList = commentReplyList;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setDeleteReason(String deleteReason) {
            this.deleteReason = deleteReason;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsMineFollow(String isMineFollow) {
            this.isMineFollow = isMineFollow;
        }

        public void setIsMySelf(String isMySelf) {
            this.isMySelf = isMySelf;
        }

        public void setIsTeacher(String isTeacher) {
            this.isTeacher = isTeacher;
        }

        public void setMemorabiliaId(String memorabiliaId) {
            this.memorabiliaId = memorabiliaId;
        }

        public void setReplyTotal(String replyTotal) {
            this.replyTotal = replyTotal;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setThumbUpNum(String thumbUpNum) {
            this.thumbUpNum = thumbUpNum;
        }

        public void setThumbUpStatus(String thumbUpStatus) {
            this.thumbUpStatus = thumbUpStatus;
        }

        public void setNeedAnimation(boolean needAnimation) {
            this.needAnimation = needAnimation;
        }

        /**
         * One reply. Beyond the fields listed in its sample, it stores commentId, createTime,
         * isMySelf and isTeacher, each returned as set with no default.
         */
        public static class CommentReplyListDTO {
            /**
             * params : {}
             * delFlag : 删除状态
             * deleteReason : 删除原因
             * id : 回复评论ID
             * replyContent : 回复评论
             * replyPerson : 回复人姓名
             * replyPersonId : 回复人ID
             * replyPersonImg : 回复人头像
             * teacherId : 老师ID
             * thumbUpNum : 点赞数量
             * thumbUpStatus : 点赞状态0,未点赞，1，已点赞
             * type : 是否是老师（1,老师回复，2,家长回复）
             */

            private String delFlag;
            private String deleteReason;
            private String id;
            private String replyContent;
            private String replyPerson;
            private String replyPersonId;
            private String replyPersonImg;
            private String teacherId;
            private String thumbUpNum;
            private String thumbUpStatus;
            private String type;
            private String commentId;
            private String createTime;
            private String isMySelf;
            private String isTeacher;

            /**
             * This flag is separate from the parent RowsBean's needAnimation: setting one leaves
             * the other unchanged, and both start as false.
             */
            private boolean needAnimation; // 是否执行动画


            public String getCommentId() {
                return commentId;
            }

            /**
             * Same conversion as RowsBean.getCreateTime. A null, empty or unparseable createTime
             * gives formatTimeAgo(0); otherwise the parsed milliseconds are passed on. The raw
             * value cannot be read back through any getter.
             */
            public String getCreateTime() {
                long parse = 0;
                long startTime = 0;
                if (!TextUtils.isEmpty(createTime)) {
                    try {
                        parse = DateUtils2.parseMillis(createTime, "yyyy-MM-dd HH:mm:ss");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    startTime = parse;
                }
                return DateUtils2.formatTimeAgo(startTime);
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getDeleteReason() {
                return deleteReason;
            }

            public String getId() {
                return id;
            }

            public String getIsMySelf() {
                return isMySelf;
            }

            public String getIsTeacher() {
                return isTeacher;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public String getReplyPerson() {
                return replyPerson;

            }

            public String getReplyPersonId() {
                return replyPersonId;
            }

            public String getReplyPersonImg() {
                return replyPersonImg;
            }

            public String getTeacherId() {
                return teacherId;
            }

            /**
             * Same "0" fallback as the comment's getThumbUpNum. A whitespace-only count is
             * returned unchanged, because TextUtils.isEmpty does not trim.
             */
            public String getThumbUpNum() {
                if (TextUtils.isEmpty(thumbUpNum)) {
                    return "0";
                }
                return thumbUpNum;
            }

            public String getThumbUpStatus() {
                return thumbUpStatus;
            }

            /**
             * type is returned as set, with no default, so an unset reply gives null here rather
             * than either of the codes listed in the sample.
             */
            public String getType() {
                return type;
            }

            public boolean isNeedAnimation() {
                return needAnimation;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setDeleteReason(String deleteReason) {
                this.deleteReason = deleteReason;
            }

            public void setId(String id) {
                this.id = id;
            }


            public void setIsMySelf(String isMySelf) {
                this.isMySelf = isMySelf;
            }

            public void setIsTeacher(String isTeacher) {
                this.isTeacher = isTeacher;
            }

            public void setNeedAnimation(boolean needAnimation) {
                this.needAnimation = needAnimation;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public void setReplyPerson(String replyPerson) {
                this.replyPerson = replyPerson;
            }

            public void setReplyPersonId(String replyPersonId) {
                this.replyPersonId = replyPersonId;
            }

            public void setReplyPersonImg(String replyPersonImg) {
                this.replyPersonImg = replyPersonImg;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            public void setThumbUpNum(String thumbUpNum) {
                this.thumbUpNum = thumbUpNum;
            }

            public void setThumbUpStatus(String thumbUpStatus) {
                this.thumbUpStatus = thumbUpStatus;
            }

            public void setType(String type) {
                this.type = type;
            }

            public static class ParamsDTO {
            }
        }

        public static class ParamsDTO {
        }


    }
}
