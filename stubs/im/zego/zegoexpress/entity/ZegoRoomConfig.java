// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, vendor repository only, native core): only the members this app calls.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public String token = "";
}
