// Stand-in for the Lelink casting SDK (com.hpplay.sdk, not served by Maven Central): only the members this app calls.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Casting to TV receivers on the local network. There is no receiver here: a search reports an
 * empty list, nothing gets connected, and the play controls have nothing to act on.
 */
public final class LelinkSourceSDK {

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;
    private boolean debugMode;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Binds the SDK's local service; the stand-in has it in-process, so binding succeeds.
     */
    public void bindSdk(Context context, String appId, String appSecret, final IBindSdkListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Context, appId and appSecret go unused and the callback always gets true,
                // whereas the real SDK authorizes with them and can report false.
                listener.onBindCallback(true);
            }
        });
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        // Kept but never called, since nothing ever connects; the real SDK reports connects and
        // disconnects to it.
        connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
    }

    /**
     * Reports, on the main thread, a finished search that found no receiver.
     */
    public void startBrowse() {
        final IBrowseListener listener = browseListener;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBrowse(IBrowseListener.BROWSE_SUCCESS, new ArrayList<LelinkServiceInfo>());
            }
        });
    }

    public void stopBrowse() {
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>();
    }

    /**
     * Only a connected receiver can play; none ever is, so the request is dropped.
     */
    public void startPlayMedia(LelinkPlayerInfo playerInfo) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seekTo(int position) {
    }

    public void stopPlay() {
    }
}
