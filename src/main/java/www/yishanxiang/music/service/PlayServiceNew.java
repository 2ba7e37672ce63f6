/*
 * A bound service whose binder hands out the service instance; destroying the service stops both
 * the audio player and the sleep timer.
 */
package www.yishanxiang.music.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Keeps the process alive while audio plays; the playing itself is done by AudioPlayerNew.
 * Activities bind to it and reach the service through PlayBinder.
 */
public class PlayServiceNew extends Service {

    public class PlayBinder extends Binder {
        public PlayServiceNew getService() {
            return PlayServiceNew.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, and every binder returns this same service.
        return new PlayBinder();
    }

    @Override
    public void onDestroy() {
        // Stops playback and cancels the countdown so that neither outlives the service.
        AudioPlayerNew.getInstance().stopPlayer();
        QuitTimerNew.getInstance().stop();
        super.onDestroy();
    }
}
