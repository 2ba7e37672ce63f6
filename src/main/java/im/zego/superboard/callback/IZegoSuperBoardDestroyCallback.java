package im.zego.superboard.callback;

/**
 * Description: 子视图销毁结果回调 .
 * <p>
 */
public interface IZegoSuperBoardDestroyCallback {

    /**
     * @param errorCode 错误码，0 为成功
     */
    void onViewDestroyed(int errorCode);
}
