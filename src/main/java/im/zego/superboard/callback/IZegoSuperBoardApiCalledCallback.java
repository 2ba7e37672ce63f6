package im.zego.superboard.callback;

/**
 * Description: 接口调用结果回调 .
 * <p>
 */
public interface IZegoSuperBoardApiCalledCallback {

    /**
     * @param errorCode 错误码，0 为成功
     */
    void onApiCalledResult(int errorCode);
}
