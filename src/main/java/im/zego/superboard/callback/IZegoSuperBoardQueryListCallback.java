package im.zego.superboard.callback;

import java.util.HashMap;

import im.zego.superboard.model.ZegoSuperBoardSubViewModel;

/**
 * Description: 查询子视图列表结果回调 .
 * <p>
 */
public interface IZegoSuperBoardQueryListCallback {

    /**
     * @param errorCode        错误码，0 为成功
     * @param subViewModelList 已加载完成的子视图描述信息
     * @param extendInfo       扩展信息，SuperBoardSubViewCount 为房间内子视图总数
     */
    void onQuery(int errorCode, ZegoSuperBoardSubViewModel[] subViewModelList, HashMap<String, String> extendInfo);
}
