/*
 * Holds an int status and a list of image entries, each wrapping one fileImg string. The list
 * stays null when the data has none, so check it before iterating.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * UploadAgreementStatusBean as the server sends it; Gson fills the fields by name.
 */
public class UploadAgreementStatusBean implements Serializable {
    private int status;
    private List<UploadAgreementStatusBean.ImgListBean> imgList;

    public int getStatus() {
        return status;
    }

    public List<UploadAgreementStatusBean.ImgListBean> getImgList() {
        return imgList;
    }

    public static class ImgListBean implements Serializable {
        private String fileImg;

        public String getFileImg() {
            return fileImg;
        }
    }
}
