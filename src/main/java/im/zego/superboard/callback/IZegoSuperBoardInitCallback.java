package im.zego.superboard.callback;

/**
 * Description: SuperBoard 初始化结果回调 .
 * <p>
 */
public interface IZegoSuperBoardInitCallback {

    /**
     * @param errorCode 错误码，0 为成功
     */
    void onInit(int errorCode);
}
