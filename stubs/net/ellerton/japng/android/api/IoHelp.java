// Stand-in for japng's Android API (net.ellerton.japng, not served by Maven Central): only the members
// this app calls.
package net.ellerton.japng.android.api;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class IoHelp {
    private static final String ASSET_PREFIX = "/android_asset/";

    private IoHelp() {
    }

    /** Opens file:///android_asset/... from the app's assets and any other uri through the content resolver. */
    public static InputStream openStream(Context context, Uri uri) throws IOException {
        String path = uri.getPath();
        if ("file".equals(uri.getScheme()) && path != null && path.startsWith(ASSET_PREFIX)) {
            return context.getAssets().open(path.substring(ASSET_PREFIX.length()));
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("cannot open " + uri);
        }
        return in;
    }
}
