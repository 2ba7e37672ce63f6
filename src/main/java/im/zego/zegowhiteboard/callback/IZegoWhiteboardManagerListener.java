package im.zego.zegowhiteboard.callback;

import im.zego.zegowhiteboard.ZegoWhiteboardView;

import java.util.HashMap;

/**
 * Description: 白板管理类事件监听 .
 * <p>
 */
public interface IZegoWhiteboardManagerListener {

    /**
     * 错误回调
     *
     * @param errorCode 错误码
     */
    void onError(int errorCode);

    /**
     * 远端新增白板
     *
     * @param whiteboardView 新增的白板视图
     */
    void onWhiteboardAdded(ZegoWhiteboardView whiteboardView);

    /**
     * 远端删除白板
     *
     * @param whiteboardID 被删除的白板 ID
     */
    void onWhiteboardRemoved(long whiteboardID);

    /**
     * 远端切换白板
     *
     * @param whiteboardID 切换到的白板 ID
     * @param zOrder       切换后的 z 序
     */
    void onWhiteboardSwitched(long whiteboardID, long zOrder);

    /**
     * 房间状态变化，0 为登出，1 为登录
     *
     * @param roomID 房间 ID
     * @param status 房间状态
     */
    void onRoomStatusChanged(String roomID, int status);

    /**
     * 缩放、滚动权限变化
     *
     * @param authInfo 权限名与取值（1 允许，0 禁止）
     */
    void onWhiteboardAuthChanged(HashMap<String, Integer> authInfo);

    /**
     * 图形操作权限变化
     *
     * @param authInfo 权限名与取值（1 允许，0 禁止）
     */
    void onWhiteboardGraphicAuthChanged(HashMap<String, Integer> authInfo);
}
