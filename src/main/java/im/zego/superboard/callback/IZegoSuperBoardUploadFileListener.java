package im.zego.superboard.callback;

import androidx.annotation.NonNull;

import im.zego.superboard.enumType.ZegoSuperBoardUploadFileState;

import java.util.HashMap;

/**
 * Description: 文件上传监听器 .
 * <p>
 */
public interface IZegoSuperBoardUploadFileListener {
    /**
     * 上传文件结果回调
     *
     * @param state 上传文件状态
     * @param errorCode 上传文件失败时的错误码
     * @param extendedData 扩展参数内容
     */
    void onUpload(ZegoSuperBoardUploadFileState state, int errorCode, @NonNull HashMap<String, Object> extendedData);
}
