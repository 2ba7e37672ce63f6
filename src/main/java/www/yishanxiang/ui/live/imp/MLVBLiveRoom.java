/*
 * Abstract face of the audience-side live room; sharedInstance hands back the single
 * MLVBLiveRoomImpl. The expected order is setListener and setSelfProfile, then setPullUrl, then
 * enterRoom with a video view, and exitRoom or logout when leaving.
 */
package www.yishanxiang.ui.live.imp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import www.yishanxiang.ui.live.entity.MLVBCommonDef;

/**
 * A live room as the audience sees it: the stream played into a video view, and the room's
 * group chat. sharedInstance gives the one room of the process.
 */
public abstract class MLVBLiveRoom {

    /**
     * Every call returns the same object, which holds the application context rather than the
     * caller's.
     */
    public static MLVBLiveRoom sharedInstance(Context context) {
        return MLVBLiveRoomImpl.sharedInstance(context);
    }

    public abstract void setListener(IMLVBLiveRoomListener listener);

    public abstract void setSelfProfile(String userName, String avatarURL);

    /** The stream address that enterRoom plays. */
    public abstract void setPullUrl(String pullUrl);

    /**
     * Fails with onError when setPullUrl was never given a non-empty address.
     */
    public abstract void enterRoom(String roomID, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback);

    public abstract void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback);

    public abstract void logout();

    public abstract void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback);

    public abstract void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback);

    /**
     * SET stores value as is; INC and DEC expect a Number.
     */
    public abstract void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value, IMLVBLiveRoomListener.SetCustomInfoCallback callback);
}
