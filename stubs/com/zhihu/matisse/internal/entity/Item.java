// Stand-in for Matisse (com.zhihu.matisse, not served by Maven Central): only the members this app
// calls. The system document picker takes the place of Matisse's own gallery.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/** A picked file as the filters see it. */
public class Item {
    public final String mimeType;
    /** In bytes; -1 when unknown. */
    public final long size;
    private final Uri uri;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType == null ? "" : mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }
}
