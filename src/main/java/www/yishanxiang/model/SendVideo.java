/*
 * Wraps only a list of shot video exam entries. Each entry holds a video number, status code,
 * cover image URL, title, view state, file size and creation time. The outer list is null until
 * filled, and getShotVideoExamList returns the stored list itself.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * SendVideo as the server sends it; Gson fills the fields by name.
 */
public class SendVideo implements Serializable {
    private List<SendVideo.ShotVideoExamListBean> shotVideoExamList;

    public List<SendVideo.ShotVideoExamListBean> getShotVideoExamList() {
        return shotVideoExamList;
    }

    public static class ShotVideoExamListBean implements Serializable {
        private int videoNo;
        private int status;
        private String coverUrl;
        private String title;
        private String viewState;
        /**
         * An int, so its range ends at 2147483647, and the unit is not given in this class.
         */
        private int fileSize;
        private String createTime;

        public int getVideoNo() {
            return videoNo;
        }

        public int getStatus() {
            return status;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getViewState() {
            return viewState;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
