// Stand-in for Compressor (me.shouheng.compress, not served by Maven Central): only the members this
// app calls.
package me.shouheng.compress.listener;

import androidx.annotation.NonNull;

import java.io.File;

/** Told, on the main thread, when a compression starts and how it ended. */
public interface CompressListener {
    void onStart();

    void onSuccess(File result);

    void onError(@NonNull Throwable throwable);
}
