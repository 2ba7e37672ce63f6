/*
 * Reports the error code of a request to cancel an upload.
 */
package im.zego.zegodocs;

/**
 * Description: 取消上传结果回调 .
 * <p>
 */
public interface IZegoDocsViewCancelUploadListener {

    void onCancelUpload(int errorCode);
}
