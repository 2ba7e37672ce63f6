/*
 * Keeps one ImManager for the whole process, holding the signed-in user's id, nickname and avatar,
 * plus a static connected flag. login only records the user and logs whether a user signature is
 * set. The flag stays false, so sendMessage answers every send with the SDK's not-logged-in error
 * and revokeMessage only logs.
 */
package www.yishanxiang.ui.im;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.ui.im.entity.ChatType;
import www.yishanxiang.ui.live.TCGlobalConfig;
import www.yishanxiang.utils.LogUtils;

/**
 * The signed-in user's session with the IM service, used by the class chats. The IM SDK here
 * offers no login, so the session stays disconnected: chats read the device's message store and
 * sending reports "not logged in".
 */
public class ImManager {

    /** True while the IM SDK is logged in. */
    public static boolean sIMSDKConnected = false;

    /**
     * Created eagerly. The fields below are shared by all callers and overwritten by each login.
     */
    private static final ImManager instance = new ImManager();

    private String userId;
    private String nickName;
    private String avatar;

    public static ImManager getInstance() {
        return instance;
    }

    /**
     * Remembers the user and signs in with TCGlobalConfig.userSig.
     */
    public void login(String userId, String nickName, String avatar) {
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        // TCGlobalConfig.userSig must not be null here, because isEmpty is called on it.
        LogUtils.d("ImManager", "IM login of " + userId + (TCGlobalConfig.userSig.isEmpty() ? " without" : " with") + " a user signature: no IM service, staying offline");
        // Cleared on every login, so a flag set anywhere else does not survive a new login.
        sIMSDKConnected = false;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Sends a message to a user (CHAT) or a group (GROUPCHAT).
     */
    public void sendMessage(String peer, ChatType chatType, TIMMessage message, final TIMValueCallBack callback) {
        if (!sIMSDKConnected) {
            // The error is posted to ApplicationLoader.handler instead of being called inline, so
            // the callback runs later and never inside sendMessage.
            ApplicationLoader.handler.post(() -> {
                // A null callback is accepted, and the failure then goes unreported.
                if (callback != null) {
                    callback.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "IM SDK is not logged in");
                }
            });
        }
    }

    /**
     * Takes back a sent message; nothing to do while offline.
     */
    public void revokeMessage(ChatType chatType, TIMMessage message, String peer) {
        if (!sIMSDKConnected) {
            LogUtils.d("ImManager", "revoke in " + peer + ": IM SDK is not logged in");
        }
    }
}
