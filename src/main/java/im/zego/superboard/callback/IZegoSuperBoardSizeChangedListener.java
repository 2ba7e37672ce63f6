package im.zego.superboard.callback;

import android.util.Size;

import im.zego.superboard.model.ZegoSuperBoardSubViewModel;

/**
 * Description: 子视图可见区域大小变化监听 .
 * <p>
 */
public interface IZegoSuperBoardSizeChangedListener {

    /**
     * @param visibleSize  可见区域大小
     * @param subViewModel 子视图描述信息
     */
    void onSizeChange(Size visibleSize, ZegoSuperBoardSubViewModel subViewModel);
}
