/*
 * Passes the radius with a margin of 0 and CornerType.TOP, so the bottom corners stay square.
 */
package com.pridavan.dyzx.utils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Rounds the two top corners of a picture by the given pixels.
 */
public class TopRoundedCornersTransformation extends RoundedCornersTransformation {

    public TopRoundedCornersTransformation(int radius) {
        super(radius, 0, CornerType.TOP);
    }
}
