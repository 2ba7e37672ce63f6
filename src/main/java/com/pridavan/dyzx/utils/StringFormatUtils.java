package com.pridavan.dyzx.utils;

/**
 * Text formatting: formatWanNumber and trimWhitespace are TextHelper's.
 */
public class StringFormatUtils extends TextHelper {
}
