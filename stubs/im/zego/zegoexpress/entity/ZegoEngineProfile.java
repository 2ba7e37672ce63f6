// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, vendor repository only, native core): only the members this app calls.
package im.zego.zegoexpress.entity;

import android.app.Application;

import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {
    public long appID;
    public String appSign;
    public ZegoScenario scenario;
    public Application application;
}
