// Stand-in for Matisse (com.zhihu.matisse, not served by Maven Central): only the members this app
// calls. The system document picker takes the place of Matisse's own gallery.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The settings of one pick. Gallery-only settings (counting, orientation, thumbnails) have no effect. */
public final class SelectionCreator {
    /** The last picker started, whose filters obtainResult applies. */
    private static SelectionCreator lastStarted;

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private final List<Filter> filters = new ArrayList<>();
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null");
        }
        filters.add(filter);
        return this;
    }

    /** Opens the system picker for the chosen types; the result comes to onActivityResult. */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = new String[mimeTypes.size()];
        String common = null;
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.mimeTypeName;
            String prefix = type.mimeTypeName.substring(0, type.mimeTypeName.indexOf('/'));
            common = common == null || common.equals(prefix) ? prefix : "*";
        }
        intent.setType(common == null ? "*/*" : common + "/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        // Matisse's gallery stops the user at maxSelectable, but the system picker only learns
        // whether more than one item is allowed, and obtainResult does not trim the list, so more
        // items may come back.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        // Matisse runs filters as items are tapped in its gallery; here they run only in
        // obtainResult, with the filters of the picker started most recently by any Matisse
        // instance.
        lastStarted = this;
        activity.startActivityForResult(intent, requestCode);
    }

    static List<Uri> applyFilters(List<Uri> picked) {
        SelectionCreator creator = lastStarted;
        Activity activity = creator == null ? null : creator.matisse.getActivity();
        if (activity == null || creator.filters.isEmpty()) {
            return picked;
        }
        List<Uri> accepted = new ArrayList<>();
        for (Uri uri : picked) {
            Item item = new Item(uri, activity.getContentResolver().getType(uri), sizeOf(activity, uri));
            IncapableCause refused = null;
            for (Filter filter : creator.filters) {
                refused = filter.filter(activity, item);
                if (refused != null) {
                    break;
                }
            }
            if (refused == null) {
                accepted.add(uri);
            } else {
                IncapableCause.handleCause(activity, refused);
            }
        }
        return accepted;
    }

    private static long sizeOf(Activity activity, Uri uri) {
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }
}
