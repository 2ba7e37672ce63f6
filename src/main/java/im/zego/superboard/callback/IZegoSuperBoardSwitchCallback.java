package im.zego.superboard.callback;

/**
 * Description: 子视图切换结果回调 .
 * <p>
 */
public interface IZegoSuperBoardSwitchCallback {

    /**
     * @param errorCode 错误码，0 为成功
     */
    void onViewSwitched(int errorCode);
}
