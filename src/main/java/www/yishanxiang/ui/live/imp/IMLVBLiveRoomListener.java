/*
 * Listener and callback contract of the live room. The room reports room-wide events through the
 * top-level methods. Each call that finishes later answers through its own nested callback with
 * either onError or onSuccess. In MLVBLiveRoomImpl those callbacks are posted to the main looper,
 * so they run on the main thread after the call has returned.
 */
package www.yishanxiang.ui.live.imp;

import android.os.Bundle;

import www.yishanxiang.ui.live.entity.AnchorInfo;
import www.yishanxiang.ui.live.entity.AudienceInfo;

/**
 * Events of a live room, and the callbacks of its calls.
 */
public interface IMLVBLiveRoomListener {

    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    /**
     * Plain text chat sent to the room, with the sender's id, name and avatar as separate strings.
     */
    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * Custom message; cmd is a string command that the receiver uses to tell message kinds apart.
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    /**
     * Each nested callback has the same shape: one error with a code and text, or success with no
     * data.
     */
    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
