package im.zego.superboard.callback;

import androidx.annotation.NonNull;

import im.zego.superboard.enumType.ZegoSuperBoardCacheFileState;

import java.util.HashMap;

/**
 * Description: 文件缓存监听器 .
 * <p>
 */
public interface IZegoSuperBoardCacheFileListener {
    /**
     * 文件缓存结果回调
     *
     * @param state 缓存文件状态
     * @param errorCode 缓存文件失败时的错误码
     * @param extendedData 扩展参数内容
     */

    void onCache(ZegoSuperBoardCacheFileState state, int errorCode, @NonNull HashMap<String, Object> extendedData);
}
