package im.zego.superboard.model;

/**
 * Description: 创建纯白板的配置 .
 * <p>
 */
public class ZegoCreateWhiteboardConfig {

    /** 白板名称 */
    public String name = "";

    /** 页数，各页左右相连 */
    public int pageCount = 1;

    /** 每页宽高比中的宽 */
    public int perPageWidth = 16;

    /** 每页宽高比中的高 */
    public int perPageHeight = 9;
}
