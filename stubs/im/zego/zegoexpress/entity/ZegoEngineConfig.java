// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, vendor repository only, native core): only the members this app calls.
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
