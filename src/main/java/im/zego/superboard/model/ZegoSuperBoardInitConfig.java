package im.zego.superboard.model;

/**
 * Description: SuperBoard 初始化配置 .
 * <p>
 */
public class ZegoSuperBoardInitConfig {

    /** 应用 ID */
    public long appID;

    /** 应用签名，与 token 二选一 */
    public String appSign = "";

    /** 鉴权 token，与 appSign 二选一 */
    public String token = "";

    /** 用户 ID */
    public String userID = "";

    /** 是否使用测试环境 */
    public boolean isTestEnv = false;
}
