package com.pridavan.dyzx.utils;

/**
 * Sharing a picture to a platform: ShareHelper's shareImage.
 */
public class ShareUtils extends ShareHelper {
}
