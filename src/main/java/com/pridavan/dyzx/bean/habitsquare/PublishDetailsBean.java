/*
 * Holds a paged list of published posts, each with its text, its agreeNum, commentNum, shareNum
 * and viewNum counters, and its images. Unlike the other response classes beside it, it does not
 * extend BaseBean, so it carries only the data slot. Both lists start as empty ArrayLists, so a
 * freshly built DataDTO or RowsDTO can be iterated without a null check until a setter replaces
 * them.
 */
package com.pridavan.dyzx.bean.habitsquare;

import java.util.ArrayList;
import java.util.List;

public class PublishDetailsBean {

    /**
     * Null until setData runs, even though the lists inside DataDTO start non-null.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private int total;
        /**
         * Starts as an empty list so getRows returns a usable list by default; it becomes null
         * only if setRows(null) is called.
         */
        private List<RowsDTO> rows = new ArrayList<>();

        public List<RowsDTO> getRows() {
            return rows;
        }

        /**
         * total is an int that defaults to 0 and is kept apart from rows, so it need not equal
         * getRows().size().
         */
        public int getTotal() {
            return total;
        }

        /**
         * Stores the given reference without copying, so later changes to the caller's list show
         * up here, and changes made here show up in the caller's list.
         */
        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One post; its field names match the sample keys, plus nickName and personImg, which the
         * sample does not list and which stay null unless set.
         */
        public static class RowsDTO {
            /**
             * agreeNum : 0
             * circleContent : aaaaaaaaaa
             * circleType : 1
             * commentNum : 0
             * createBy :
             * createTime :
             * dateTime : 1610589104892
             * delFlag :
             * id : 448
             * imgUrlList : []
             * isAgree : N
             * isTrans : 0
             * relDataId :
             * shareNum : 0
             * studentId : 435
             * viewNum : 0
             */

            private int agreeNum;
            private String circleContent;
            /**
             * circleType and isTrans are int codes; the sample shows 1 and 0.
             */
            private int circleType;
            private int commentNum;
            private String createBy;
            private String createTime;
            /**
             * A long because the sample value has thirteen digits, far beyond the int maximum of
             * 2147483647; narrowing it to int would corrupt it.
             */
            private long dateTime;
            private String delFlag;
            private String id;
            /**
             * A String flag, shown as N in the sample, so compare it with equals on the text
             * rather than reading it as a boolean.
             */
            private String isAgree;
            private int isTrans;
            private String nickName;
            private String personImg;
            /**
             * relDataId and delFlag are Strings that the sample leaves empty.
             */
            private String relDataId;
            private int shareNum;
            private String studentId;
            private int viewNum;
            /**
             * Starts as an empty list like rows above, matching the empty array in the sample;
             * setImgUrlList swaps in the caller's list without copying.
             */
            private List<String> imgUrlList = new ArrayList<>();

            public int getAgreeNum() {
                return agreeNum;
            }

            public String getCircleContent() {
                return circleContent;
            }

            public int getCircleType() {
                return circleType;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public long getDateTime() {
                return dateTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public List<String> getImgUrlList() {
                return imgUrlList;
            }

            public String getIsAgree() {
                return isAgree;
            }

            public int getIsTrans() {
                return isTrans;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPersonImg() {
                return personImg;
            }

            public String getRelDataId() {
                return relDataId;
            }

            public int getShareNum() {
                return shareNum;
            }

            public String getStudentId() {
                return studentId;
            }

            public int getViewNum() {
                return viewNum;
            }

            public void setAgreeNum(int agreeNum) {
                this.agreeNum = agreeNum;
            }

            public void setCircleContent(String circleContent) {
                this.circleContent = circleContent;
            }

            public void setCircleType(int circleType) {
                this.circleType = circleType;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDateTime(long dateTime) {
                this.dateTime = dateTime;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgUrlList(List<String> imgUrlList) {
                this.imgUrlList = imgUrlList;
            }

            public void setIsAgree(String isAgree) {
                this.isAgree = isAgree;
            }

            public void setIsTrans(int isTrans) {
                this.isTrans = isTrans;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPersonImg(String personImg) {
                this.personImg = personImg;
            }

            public void setRelDataId(String relDataId) {
                this.relDataId = relDataId;
            }

            public void setShareNum(int shareNum) {
                this.shareNum = shareNum;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setViewNum(int viewNum) {
                this.viewNum = viewNum;
            }
        }
    }
}
