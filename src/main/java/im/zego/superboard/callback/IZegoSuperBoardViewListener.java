package im.zego.superboard.callback;

import android.util.Size;

import im.zego.superboard.model.ZegoSuperBoardSubViewModel;

/**
 * Description: 当前子视图翻页与尺寸变化监听 .
 * <p>
 */
public interface IZegoSuperBoardViewListener {

    /**
     * @param currentPage  当前页
     * @param pageCount    总页数
     * @param subViewModel 子视图描述信息
     */
    void onScrollChange(int currentPage, int pageCount, ZegoSuperBoardSubViewModel subViewModel);

    /**
     * @param visibleSize  可见区域大小
     * @param subViewModel 子视图描述信息
     */
    void onSizeChange(Size visibleSize, ZegoSuperBoardSubViewModel subViewModel);
}
