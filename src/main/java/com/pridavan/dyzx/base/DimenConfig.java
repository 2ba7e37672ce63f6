package com.pridavan.dyzx.base;

import java.util.List;

/**
 * Names of the dp-to-pixel table (see DimenList): entry i is i dp in pixels.
 */
public class DimenConfig {
    public static List<Integer> dpInPixels = DimenList.dimens;
    public static List<Integer> dp = DimenList.dimens;
}
