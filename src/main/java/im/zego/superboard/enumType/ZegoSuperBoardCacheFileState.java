/*
 * Pairs each cache state with its int code, read back through getState: Cached is 0 and Caching is
 * 1.
 */
package im.zego.superboard.enumType;

/**
 * Description: 文件缓存状态 .
 * <p>
 */
public enum ZegoSuperBoardCacheFileState {
    /** 已缓存 */
    Cached(0),
    /** 缓存中 */
    Caching(1);

    private final int state;

    ZegoSuperBoardCacheFileState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
