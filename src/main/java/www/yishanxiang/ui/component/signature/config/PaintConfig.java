/*
 * Holds the pen size level and colour as static fields, and reads stored values from a private
 * preferences file. The getters read the file on every call and never touch the static fields.
 */
package www.yishanxiang.ui.component.signature.config;

import android.content.Context;
import android.graphics.Color;

/**
 * Pen settings of the signature pad, kept in the preferences.
 */
public class PaintConfig {

    private static final String PREFS = "signature_config";

    /** Index of the pen size chosen last. */
    public static int paintTextLevel = 0;
    /** Pen colour. */
    public static int paintColor = Color.BLACK;

    public static int getPaintTextLevel(Context context) {
        // Falls back to 0, and to black in getPaintColor, when nothing was stored, matching the
        // field defaults.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("paintTextLevel", 0);
    }

    public static int getPaintColor(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("paintColor", Color.BLACK);
    }
}
