/*
 * Maps the two phases of a file upload to the int codes 1 and 2, which getState returns unchanged.
 */
package im.zego.superboard.enumType;

/**
 * Description: 文件上传状态 .
 * <p>
 */
public enum ZegoSuperBoardUploadFileState {
    /** 上传中 */
    Upload(1),
    /** 转码中 */
    Convert(2);

    private final int state;

    ZegoSuperBoardUploadFileState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
