/*
 * Audience-side room built on one TXLivePlayer and one main-thread Handler, made once for the
 * process. enterRoom stops any earlier play, binds the given view and plays the stored pull
 * address, and exitRoom stops it again. Every result goes back to the caller by posting its
 * callback to the main looper. Chat sends answer with an error, and room fields live only in a
 * local map.
 */
package www.yishanxiang.ui.live.imp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

import www.yishanxiang.ui.live.entity.MLVBCommonDef;
import www.yishanxiang.utils.LogUtils;

/**
 * The live room over the LiteAV player and the IM SDK. The player plays the pull address into
 * the room's video view; room messages go through the IM group of the room, so they fail while
 * the IM SDK is not logged in.
 */
public class MLVBLiveRoomImpl extends MLVBLiveRoom {

    private static final String TAG = "MLVBLiveRoomImpl";
    private static MLVBLiveRoomImpl instance;

    private final Context context;
    /**
     * Posting every callback here keeps them on the main thread and after the calling method
     * returns, even when that call came from the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXLivePlayer mTXLivePlayer;
    private IMLVBLiveRoomListener listener;
    /**
     * Starts as "" and setPullUrl turns null into "", so the isEmpty check in enterRoom never sees
     * null.
     */
    private String pullUrl = "";
    private String roomID;
    private String selfName;
    private String selfAvatar;
    private TXCloudVideoView videoView;
    /**
     * In-memory only; logout empties it, and nothing here sends it anywhere.
     */
    private final Map<String, Object> customInfo = new HashMap<>();

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the long-lived singleton never holds on to an
            // activity.
            instance = new MLVBLiveRoomImpl(context.getApplicationContext());
        }
        return instance;
    }

    private MLVBLiveRoomImpl(Context context) {
        this.context = context;
        // One player for the life of the process, reused for every room entered.
        mTXLivePlayer = new TXLivePlayer(context);
    }

    public TXLivePlayer getmTXLivePlayer() {
        return mTXLivePlayer;
    }

    @Override
    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelfProfile(String userName, String avatarURL) {
        this.selfName = userName;
        this.selfAvatar = avatarURL;
    }

    @Override
    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl == null ? "" : pullUrl;
    }

    @Override
    public void enterRoom(String roomID, TXCloudVideoView view, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // No address means nothing to play, so the caller gets onError(-1) on the main thread and
        // no state changes.
        if (pullUrl.isEmpty()) {
            handler.post(() -> {
                if (callback != null) callback.onError(-1, "no pull url");
            });
            return;
        }
        this.roomID = roomID;
        this.videoView = view;
        LogUtils.d(TAG, "enterRoom " + roomID + " play " + pullUrl);
        // A started player ignores startPlay, even while paused (LivePullActivity re-enters on
        // resume after pausing it), so any earlier play is stopped first.
        mTXLivePlayer.stopPlay(true);
        mTXLivePlayer.setPlayerView(view);
        // An address starting with "rtmp" plays as RTMP; any other address, such as an http one
        // ending in .flv, plays as FLV.
        mTXLivePlayer.startPlay(pullUrl, pullUrl.startsWith("rtmp") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        handler.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    @Override
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // stopPlay(true) also clears the last frame from the view; the room and view are forgotten
        // even if nothing was playing.
        mTXLivePlayer.stopPlay(true);
        roomID = null;
        videoView = null;
        handler.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    @Override
    public void logout() {
        // Does not stop the player; exitRoom is what stops playback.
        roomID = null;
        customInfo.clear();
    }

    @Override
    public void sendRoomTextMsg(String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        // Whatever the message, this posts ERR_SDK_NOT_LOGGED_IN to the callback and sends
        // nothing.
        handler.post(() -> {
            if (callback != null) callback.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "IM SDK is not logged in");
        });
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        // Same as sendRoomTextMsg: the command and body are not used, and the callback gets the
        // not-logged-in error.
        handler.post(() -> {
            if (callback != null) callback.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "IM SDK is not logged in");
        });
    }

    /**
     * Keeps a field of the room: SET stores the value, INC and DEC add to or subtract from a
     * number.
     */
    @Override
    public void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value, final IMLVBLiveRoomListener.SetCustomInfoCallback callback) {
        if (op == MLVBCommonDef.CustomFieldOp.SET) {
            // Any object, including null, replaces the old value.
            customInfo.put(key, value);
        } else if (value instanceof Number) {
            Object old = customInfo.get(key);
            // A missing or non-numeric old value counts as 0, so INC 1 on a new key stores 1, and
            // DEC 3 on 5 stores 2; results are stored as Long.
            long current = old instanceof Number ? ((Number) old).longValue() : 0;
            long step = ((Number) value).longValue();
            customInfo.put(key, op == MLVBCommonDef.CustomFieldOp.INC ? current + step : current - step);
        }
        // Success is reported even when INC or DEC got a non-number value and nothing was stored.
        handler.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }
}
