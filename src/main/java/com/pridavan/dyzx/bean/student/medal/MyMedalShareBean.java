/*
 * Holds what a medal share shows. The outer bean wraps one DataBean and a boolean flag, and
 * DataBean carries the medal's id, name, icon and level, a reward remark, the student's id and
 * name, and a list of share options, each with a name and an image url. It only stores and returns
 * values; nothing is derived or checked.
 */
package com.pridavan.dyzx.bean.student.medal;

import androidx.annotation.Keep;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

@Keep
public class MyMedalShareBean extends BaseBean implements Serializable {

    private DataBean data;
    /**
     * Starts false and is only stored and returned here.
     */
    private boolean isPlacehData = false;

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String medalIcon;
        private String medalId;
        /**
         * Plain int, so it reads 0 when the level was never set.
         */
        private int medalLevel;
        private String medalName;
        private String rewardRemark;
        private String studentId;
        private String studentName;
        /**
         * Null until set; the setter stores the caller's list reference, so later changes to that
         * list show through getShareList.
         */
        private List<ShareBean> shareList;

        public String getMedalIcon() {
            return medalIcon;
        }

        public void setMedalIcon(String medalIcon) {
            this.medalIcon = medalIcon;
        }

        public String getMedalId() {
            return medalId;
        }

        public void setMedalId(String medalId) {
            this.medalId = medalId;
        }

        public int getMedalLevel() {
            return medalLevel;
        }

        public void setMedalLevel(int medalLevel) {
            this.medalLevel = medalLevel;
        }

        public String getMedalName() {
            return medalName;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public String getRewardRemark() {
            return rewardRemark;
        }

        public void setRewardRemark(String rewardRemark) {
            this.rewardRemark = rewardRemark;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public List<ShareBean> getShareList() {
            return shareList;
        }

        public void setShareList(List<ShareBean> shareList) {
            this.shareList = shareList;
        }

        /**
         * Must stay Serializable, since serializing the outer bean also writes every element of
         * shareList.
         */
        public static class ShareBean implements Serializable{

            private String shareTypeImgUrl;
            private String shareTypeName;

            public String getShareTypeImgUrl() {
                return shareTypeImgUrl;
            }

            public void setShareTypeImgUrl(String shareTypeImgUrl) {
                this.shareTypeImgUrl = shareTypeImgUrl;
            }

            public String getShareTypeName() {
                return shareTypeName;
            }

            public void setShareTypeName(String shareTypeName) {
                this.shareTypeName = shareTypeName;
            }
        }
    }
}
