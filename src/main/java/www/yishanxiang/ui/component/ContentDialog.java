/*
 * Keeps BaseDialog's setup but stretches the window to full height.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog whose transparent window covers the whole screen; the content built in onCreate()
 * places its own parts, e.g. buttons along the bottom.
 */
public abstract class ContentDialog extends BaseDialog {

    public ContentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // This runs after BaseDialog's onCreate, so it overrides the WRAP_CONTENT height set
            // there. The gravity and transparent background stay.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
