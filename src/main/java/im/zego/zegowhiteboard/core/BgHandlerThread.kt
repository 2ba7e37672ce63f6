/*
 * Supplies one lazily created, process-wide background HandlerThread; getLooper2 starts it on
 * first call under a lock, so concurrent first callers cannot start it twice.
 */
package im.zego.zegowhiteboard.core

import android.os.HandlerThread
import android.os.Looper

class BgHandlerThread: HandlerThread("BgHandlerThread") {
    companion object {
        val instance: BgHandlerThread by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BgHandlerThread()
        }

        // Starts the shared thread on first use.
        @Synchronized
        fun getLooper2(): Looper {
            if (!instance.isAlive) {
                instance.start()
            }
            return instance.looper
        }
    }
}
