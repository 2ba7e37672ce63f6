// Stand-in for Matisse (com.zhihu.matisse, not served by Maven Central): only the members this app
// calls. The system document picker takes the place of Matisse's own gallery.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

/** A check each picked item must pass: return null to accept it, or the reason to refuse it. */
public abstract class Filter {
    public abstract IncapableCause filter(Context context, Item item);
}
