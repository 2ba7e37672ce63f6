package im.zego.superboard.callback;

import androidx.annotation.Nullable;

import im.zego.superboard.model.ZegoSuperBoardSubViewModel;

/**
 * Description: 画板文件创建回调 .
 * <p>
 */
public interface IZegoSuperBoardCreateCallback {

    /**
     * 创建结果回调
     *
     * @param errorCode 错误码
     * @param subViewModel 子视图描述信息
     */
    void onViewCreated(int errorCode, @Nullable ZegoSuperBoardSubViewModel subViewModel);


}
