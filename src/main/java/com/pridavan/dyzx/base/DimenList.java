package com.pridavan.dyzx.base;

import android.content.res.Resources;

import java.util.AbstractList;
import java.util.List;

/**
 * The dp-to-pixel table the views index by dp: entry i holds i dp in pixels, rounded as
 * ScreenUtils2.buildPixelList rounds it for TrackingCodes.dpInPixels. It reads the
 * display density on each get, so it is usable before any Context exists.
 */
public class DimenList extends AbstractList<Integer> {
    public static List<Integer> dimens = new DimenList();
    public static List<Integer> dp = dimens;

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("dp " + index);
        }
        return (int) (index * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public int size() {
        return 300;
    }
}
