// Stand-in for Matisse (com.zhihu.matisse, not served by Maven Central): only the members this app
// calls. The system document picker takes the place of Matisse's own gallery.
package com.zhihu.matisse.internal.entity;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/** Why a filter refused an item, and how to tell the user. */
public class IncapableCause {
    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;

    private final int form;
    private final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        if (cause == null) {
            return;
        }
        // Every form but DIALOG toasts here; Matisse's class also has a NONE form, which shows
        // nothing.
        if (cause.form == DIALOG) {
            new AlertDialog.Builder(context).setMessage(cause.message).setPositiveButton(android.R.string.ok, null).show();
        } else {
            Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
        }
    }
}
