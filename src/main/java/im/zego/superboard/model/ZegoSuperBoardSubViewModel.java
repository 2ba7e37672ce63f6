package im.zego.superboard.model;

import im.zego.superboard.enumType.ZegoSuperBoardFileType;

/**
 * Description: 子视图（白板或文件视图）的描述信息 .
 * <p>
 */
public class ZegoSuperBoardSubViewModel {

    /** 名称 */
    public String name = "";

    /** 创建时间 */
    public long createTime;

    /** 文件 ID，纯白板为空 */
    public String fileID = "";

    /** 文件类型 */
    public ZegoSuperBoardFileType fileType = ZegoSuperBoardFileType.Unknown;

    /** 子视图唯一 ID */
    public String uniqueID = "";
}
