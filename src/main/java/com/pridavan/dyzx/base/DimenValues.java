package com.pridavan.dyzx.base;

import java.util.List;

/**
 * Name of the dp-to-pixel table (see DimenList): entry i is i dp in pixels.
 */
public class DimenValues {
    public static List<Integer> dpInPixels = DimenList.dimens;
}
