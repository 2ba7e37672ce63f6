// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, vendor repository only, native core): only the members this app calls.
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoLogConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * The real-time audio/video engine. The stand-in loads no native library and joins no room: it
 * keeps the one engine instance and the settings it is given.
 */
public class ZegoExpressEngine {

    private static ZegoExpressEngine engine;
    private static ZegoEngineConfig engineConfig;
    private static ZegoLogConfig logConfig;
    private static ZegoRoomMode roomMode;

    private final ZegoEngineProfile profile;
    private final IZegoEventHandler eventHandler;
    private ZegoVideoMirrorMode videoMirrorMode;
    private ZegoOrientation appOrientation;
    private String roomID;
    private ZegoUser user;
    private ZegoRoomConfig roomConfig;

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        this.profile = profile;
        this.eventHandler = eventHandler;
    }

    /**
     * Creates the engine, or returns the one already created.
     */
    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(profile, eventHandler);
        }
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        synchronized (ZegoExpressEngine.class) {
            engine = null;
        }
        if (callback != null) {
            callback.onDestroyCompletion();
        }
    }

    public static synchronized void setEngineConfig(ZegoEngineConfig config) {
        engineConfig = config;
    }

    public static synchronized void setLogConfig(ZegoLogConfig config) {
        logConfig = config;
    }

    public static synchronized void setRoomMode(ZegoRoomMode mode) {
        roomMode = mode;
    }

    /**
     * This method and setAppOrientation only store their value here; the ZEGO SDK applies them to
     * the video it captures, previews and publishes.
     */
    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
        videoMirrorMode = mode;
    }

    public void setAppOrientation(ZegoOrientation orientation) {
        appOrientation = orientation;
    }

    /**
     * Logs in to the room. The stand-in joins nothing: it keeps the room, the user and the config.
     */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        this.roomID = roomID;
        this.user = user;
        this.roomConfig = config;
    }

    /**
     * The roomID argument is ignored here, and whatever room was logged in is cleared, unlike the
     * SDK, which logs out of the room it names.
     */
    public void logoutRoom(String roomID) {
        this.roomID = null;
        this.user = null;
        this.roomConfig = null;
    }
}
