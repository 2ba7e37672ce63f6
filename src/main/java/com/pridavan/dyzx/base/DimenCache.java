package com.pridavan.dyzx.base;

import java.util.List;

/**
 * Names of the dp-to-pixel table (see DimenList): entry i is i dp in pixels.
 */
public class DimenCache {
    public static List<Integer> dpToPx = DimenList.dimens;
    public static List<Integer> sizes = DimenList.dimens;
}
