package im.zego.superboard.callback;

import im.zego.superboard.model.ZegoSuperBoardSubViewModel;

/**
 * Description: 子视图翻页（滚动）监听 .
 * <p>
 */
public interface IZegoSuperBoardScrollChangedListener {

    /**
     * @param currentPage 当前页
     * @param pageCount   总页数
     * @param subViewModel 子视图描述信息
     */
    void onScrollChange(int currentPage, int pageCount, ZegoSuperBoardSubViewModel subViewModel);
}
