package com.example.media.utils;

import com.example.item.util.DensityUtil;

/**
 * dp to whole pixels: DensityUtil under the name its callers import.
 */
public class DensityUtils extends DensityUtil {
}
