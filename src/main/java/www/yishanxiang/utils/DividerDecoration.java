package www.yishanxiang.utils;

import android.content.Context;

/**
 * List dividers as DividerItemDecoration; without arguments a 1 px light grey line below each
 * item.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration() {
        super(null, 0, 1, 0xfff0f0f0);
    }

    public DividerDecoration(Context context, int orientation, int size, int color) {
        super(context, orientation, size, color);
    }
}
