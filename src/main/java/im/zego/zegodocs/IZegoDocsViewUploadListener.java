package im.zego.zegodocs;

import java.util.HashMap;

/**
 * Description: 文件上传监听 .
 * <p>
 */
public interface IZegoDocsViewUploadListener {

    /**
     * @param state     1 上传中，2 转码
     * @param errorCode 错误码，0 为成功
     * @param infoMap   request_seq、upload_percent、upload_fileid 等信息
     */
    void onUpload(int state, int errorCode, HashMap<String, Object> infoMap);
}
