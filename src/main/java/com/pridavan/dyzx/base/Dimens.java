package com.pridavan.dyzx.base;

import java.util.List;

/**
 * Names of the dp-to-pixel table (see DimenList): entry i is i dp in pixels.
 */
public class Dimens {
    public static List<Integer> dpInPixels = DimenList.dimens;
    public static List<Integer> sizes = DimenList.dimens;
    public static List<Integer> dpMap = DimenList.dimens;
    public static List<Integer> dp = DimenList.dimens;
    public static List<Integer> dimensionValues = DimenList.dimens;
}
