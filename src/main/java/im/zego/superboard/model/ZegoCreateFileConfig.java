package im.zego.superboard.model;

/**
 * Description: 创建文件视图的配置 .
 * <p>
 */
public class ZegoCreateFileConfig {

    /** 文件 ID */
    public String fileID = "";
}
