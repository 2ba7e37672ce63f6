package im.zego.zegowhiteboard.callback;

import im.zego.zegowhiteboard.ZegoWhiteboardView;

/**
 * Description: 获取白板列表结果回调 .
 * <p>
 */
public interface IZegoWhiteboardGetListListener {

    /**
     * @param errorCode          错误码，0 为成功
     * @param whiteboardViewList 房间内的白板视图，失败时为空数组
     */
    void onGetList(int errorCode, ZegoWhiteboardView[] whiteboardViewList);
}
