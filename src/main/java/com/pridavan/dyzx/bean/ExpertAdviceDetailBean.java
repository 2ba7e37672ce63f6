/*
 * Holds an expert's answer to a question: the question title and content, the supplementary answer
 * text, student and teacher fields, a first label, a list of further labels and an optional video.
 * The outer class adds only the data payload on top of BaseBean. DataBean and both nested types
 * implement Serializable, so a DataBean can be written out as one object graph, for example as a
 * Serializable extra. A few getters turn null or empty strings into a default value, and the rest
 * return stored values as they are.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ExpertAdviceDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serialization walks every field, so fiveLabelList and videoStorage can be written only
     * because their element and field types implement Serializable too; the list instance itself
     * must also be a serializable List such as ArrayList, or writing the object throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String detailSupplyAnswer;
        private String firstLabelId;
        private String firstLabelName;
        private List<FiveLabelListBean> fiveLabelList;
        private String headPortrait;
        private String id;
        private String listCoverImg;
        private String nickName;
        private String questionContent;
        private String questionTitle;
        private String studentId;
        private String teacherId;
        private String teacherName;
        private VideoStorageBean videoStorage;

        /**
         * Returns "" for null or empty so the text can be shown directly; getNickName and
         * getTeacherName follow the same pattern, while the other String getters here may return
         * null.
         */
        public String getDetailSupplyAnswer() {
            if (TextUtils.isEmpty(detailSupplyAnswer)) {
                return "";
            }
            return detailSupplyAnswer;
        }

        public String getFirstLabelId() {
            return firstLabelId;
        }

        public String getFirstLabelName() {
            return firstLabelName;
        }

        /**
         * Returns the stored list reference, possibly null, with no copy.
         */
        public List<FiveLabelListBean> getFiveLabelList() {
            return fiveLabelList;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getNickName() {
            if (TextUtils.isEmpty(nickName)) {
                return "";
            }
            return nickName;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            if (TextUtils.isEmpty(teacherName)) {
                return "";
            }
            return teacherName;
        }

        /**
         * Null when no video was set, so callers must check it before reading its fields.
         */
        public VideoStorageBean getVideoStorage() {
            return videoStorage;
        }

        public void setDetailSupplyAnswer(String detailSupplyAnswer) {
            this.detailSupplyAnswer = detailSupplyAnswer;
        }

        public void setFirstLabelId(String firstLabelId) {
            this.firstLabelId = firstLabelId;
        }

        public void setFirstLabelName(String firstLabelName) {
            this.firstLabelName = firstLabelName;
        }

        public void setFiveLabelList(List<FiveLabelListBean> fiveLabelList) {
            this.fiveLabelList = fiveLabelList;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setVideoStorage(VideoStorageBean videoStorage) {
            this.videoStorage = videoStorage;
        }

        /**
         * One label entry; labelLevel is kept as a String and is not checked against any range.
         */
        public static class FiveLabelListBean implements Serializable {

            private String id;
            private String labelLevel;
            private String labelName;

            public String getId() {
                return id;
            }

            public String getLabelLevel() {
                return labelLevel;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLabelLevel(String labelLevel) {
                this.labelLevel = labelLevel;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }

        /**
         * Video details; coverImg, playUrl and videoUrl are returned as stored, possibly null.
         */
        public static class VideoStorageBean implements Serializable {

            private String coverImg;
            private String id;
            private String isVertical;
            private String playUrl;
            private String videoUrl;

            public String getCoverImg() {
                return coverImg;
            }

            public String getId() {
                return id;
            }

            /**
             * Defaults to "0" for null or empty, so a missing flag reads the same as an explicit
             * "0"; any other text, for example "1", passes through unchanged.
             */
            public String getIsVertical() {
                if (TextUtils.isEmpty(isVertical)) {
                    return "0";
                }
                return isVertical;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsVertical(String isVertical) {
                this.isVertical = isVertical;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
