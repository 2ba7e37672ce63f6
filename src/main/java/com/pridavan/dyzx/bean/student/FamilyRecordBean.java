/*
 * Models a paged list of records. The outer bean holds one DataBean, which carries a total count,
 * a boolean flag and a list of RowsBean entries. Each row carries its text, its like and reply
 * counters, a list of ReplyListBean replies and a list of ImgListBean images. Every class in the
 * tree implements Serializable, as does every list element type, so a whole tree can go through
 * Java serialization provided the List objects themselves are serializable. Accessors store and
 * return values unchanged.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 成长日记bean
 */
public class FamilyRecordBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs, so callers must check it before reading total or rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total is a separate int from rows, so total can be 37 while rows holds a page of 10, and
     * nothing here keeps them in step. No serialVersionUID is declared, so Java computes one from
     * the class shape and adding or renaming fields changes it; fields from BaseBean take part in
     * serialization only if BaseBean is itself Serializable.
     */
    public static class DataBean implements Serializable {

        private int total;
        /**
         * Explicitly false for a new instance; setPlacehData is the only way it changes, and
         * changing it has no effect on total or rows.
         */
        private boolean isPlacehData = false;
        /**
         * Held by reference and null until set; setRows does not copy the list.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public boolean isPlacehData() {
            return isPlacehData;
        }

        /**
         * Named after the property placehData, so bean-style tools see placehData while the field
         * keeps its is prefix.
         */
        public void setPlacehData(boolean placehData) {
            isPlacehData = placehData;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The counters mix types: agreeNum is a String and replyNum is an int, so arithmetic on
         * agreeNum needs parsing first, and Integer.parseInt throws on null or non-numeric text.
         * replyNum is stored apart from replyList, which may hold a different number of entries.
         */
        public static class RowsBean implements Serializable {
            private String createTime;
            private String friendshipGroupId;//好友组ID
            private String studentId;//学生id
            private String diaryContent;//记事内容
            private String id;//记录ID
            private String agreeNum;//点赞数
            /**
             * isAgree and isPersonCheck are ints, not booleans, so any int is accepted and an
             * unset value reads as 0.
             */
            private int isAgree;//是否点赞

            private int replyNum;//回复数
            private int isPersonCheck;//是否审核
            private List<ReplyListBean> replyList;//回复记录

            private List<ImgListBean> imgList;

            private String friendMemo;//添加人的备注

            /**
             * These accessors sit above the showBtn declaration, which Java allows because field
             * order does not affect methods; showBtn starts at 0.
             */
            public int getShowBtn() {
                return showBtn;
            }

            public void setShowBtn(int showBtn) {
                this.showBtn = showBtn;
            }

            private int showBtn;//是否记录能删除
            /**
             * A plain int, default 0, tied to no other field. Its accessors keep the name as
             * spelled, getShwoItemPosition and setShwoItemPosition, so any renaming must change
             * every caller too.
             */
            private int shwoItemPosition;

            public String getCreateTime() {
                return createTime;
            }

            public String getFriendshipGroupId() {
                return friendshipGroupId;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getDiaryContent() {
                return diaryContent;
            }

            public String getId() {
                return id;
            }

            public String getAgreeNum() {
                return agreeNum;
            }

            public int getIsAgree() {
                return isAgree;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public int getIsPersonCheck() {
                return isPersonCheck;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public String getFriendMemo() {
                return friendMemo;
            }

            public int getShwoItemPosition() {
                return shwoItemPosition;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFriendshipGroupId(String friendshipGroupId) {
                this.friendshipGroupId = friendshipGroupId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setDiaryContent(String diaryContent) {
                this.diaryContent = diaryContent;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAgreeNum(String agreeNum) {
                this.agreeNum = agreeNum;
            }

            public void setIsAgree(int isAgree) {
                this.isAgree = isAgree;
            }

            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
            }

            public void setIsPersonCheck(int isPersonCheck) {
                this.isPersonCheck = isPersonCheck;
            }

            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            public void setImgList(List<ImgListBean> imgList) {
                this.imgList = imgList;
            }

            public void setFriendMemo(String friendMemo) {
                this.friendMemo = friendMemo;
            }

            public void setShwoItemPosition(int shwoItemPosition) {
                this.shwoItemPosition = shwoItemPosition;
            }

            /**
             * The four imageView ints are public, so code can write them directly without the
             * setters. The getters return whatever was last written either way, and all four start
             * at 0.
             */
            public static class ImgListBean implements Serializable {
                public int imageViewWidth;
                public int imageViewHeight;
                public int imageViewX;
                public int imageViewY;

                private String createTime;
                private String growingDiaryId;
                private String id;
                /**
                 * imgUrl is returned as stored, including null or empty text, so code that loads
                 * it must handle those cases.
                 */
                private String imgUrl;

                public int getImageViewWidth() {

                    return imageViewWidth;
                }

                public int getImageViewHeight() {
                    return imageViewHeight;
                }

                public int getImageViewX() {
                    return imageViewX;
                }

                public int getImageViewY() {
                    return imageViewY;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getGrowingDiaryId() {
                    return growingDiaryId;
                }

                public String getId() {
                    return id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImageViewWidth(int imageViewWidth) {

                    this.imageViewWidth = imageViewWidth;
                }

                public void setImageViewHeight(int imageViewHeight) {
                    this.imageViewHeight = imageViewHeight;
                }

                public void setImageViewX(int imageViewX) {
                    this.imageViewX = imageViewX;
                }

                public void setImageViewY(int imageViewY) {
                    this.imageViewY = imageViewY;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setGrowingDiaryId(String growingDiaryId) {
                    this.growingDiaryId = growingDiaryId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }
            }

            /**
             * Nothing here checks that growingDiaryId matches the id of the RowsBean whose
             * replyList contains this reply.
             */
            public static class ReplyListBean implements Serializable {

                private String createTime;
                private String friendMemo;
                private String growingDiaryId;//记录ID
                private String studentName;//回复人名
                private String replyPersonId;//回复人id
                private String id;
                /**
                 * This flag belongs to the reply and is independent of the owning row's
                 * isPersonCheck.
                 */
                private int isPersonCheck;
                private String replyContent;

                private String nickName;//评论人昵称

                public String getCreateTime() {
                    return createTime;
                }

                public String getFriendMemo() {
                    return friendMemo;
                }

                public String getGrowingDiaryId() {
                    return growingDiaryId;
                }

                public String getStudentName() {
                    return studentName;
                }

                public String getReplyPersonId() {
                    return replyPersonId;
                }

                public String getId() {
                    return id;
                }

                public int getIsPersonCheck() {
                    return isPersonCheck;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setFriendMemo(String friendMemo) {
                    this.friendMemo = friendMemo;
                }

                public void setGrowingDiaryId(String growingDiaryId) {
                    this.growingDiaryId = growingDiaryId;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public void setReplyPersonId(String replyPersonId) {
                    this.replyPersonId = replyPersonId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsPersonCheck(int isPersonCheck) {
                    this.isPersonCheck = isPersonCheck;
                }

                public void setReplyContent(String replyContent) {
                    this.replyContent = replyContent;
                }

                /**
                 * nickName stays null until set and is independent of studentName; neither setter
                 * fills the other.
                 */
                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getNickName() {
                    return nickName;
                }
            }
        }
    }
}
